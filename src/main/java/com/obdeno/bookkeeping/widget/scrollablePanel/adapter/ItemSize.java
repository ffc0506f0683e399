/*
 * Decorated measured width and height cached once per item view type.
 */
package com.obdeno.bookkeeping.widget.scrollablePanel.adapter;

/**
 * item视图实际的宽度和高度
 */
public class ItemSize {

    public int width;
    public int height;

    public ItemSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
