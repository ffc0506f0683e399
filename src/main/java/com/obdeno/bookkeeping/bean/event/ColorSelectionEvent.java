package com.obdeno.bookkeeping.bean.event;

/** Posted when a ledger colour pair is chosen. */
public class ColorSelectionEvent {
    private int[] colors;

    public int[] getColors() { return colors; }

    public void setColors(int[] colors) { this.colors = colors; }
}
