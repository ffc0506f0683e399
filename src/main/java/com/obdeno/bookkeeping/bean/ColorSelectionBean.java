/*
 * Pairs an int array of colors with a selection flag. setColors stores the array reference itself,
 * so later changes the caller makes show through getColors.
 */
package com.obdeno.bookkeeping.bean;

public class ColorSelectionBean {
    private int[] colors;
    private boolean selection;

    public int[] getColors() {
        return colors;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public boolean isSelection() {
        return selection;
    }

    public void setSelection(boolean selection) {
        this.selection = selection;
    }
}
