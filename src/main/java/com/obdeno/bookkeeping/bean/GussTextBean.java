package com.obdeno.bookkeeping.bean;

/** One candidate character cell of the idiom quiz; hidden once it is placed in a slot. */
public class GussTextBean {
    private String text;
    private boolean visibile;

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }

    public boolean isVisibile() { return visibile; }

    public void setVisibile(boolean visibile) { this.visibile = visibile; }
}
