package com.obdeno.bookkeeping.bean.event;

/** Address of the category icon zip. */
public class ZIPbean {
    private String info;

    public String getInfo() { return info; }
}
