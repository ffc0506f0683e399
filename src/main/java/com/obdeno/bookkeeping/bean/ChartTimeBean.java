package com.obdeno.bookkeeping.bean;

/** A year or month tab of the bill statistics; time holds the number as text. */
public class ChartTimeBean {
    private String time;

    public String getTime() { return time; }

    public void setTime(String time) { this.time = time; }
}
