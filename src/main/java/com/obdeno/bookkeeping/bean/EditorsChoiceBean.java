/*
 * Pairs an int rstId with a name string. Both are stored and returned exactly as given, with no
 * checks.
 */
package com.obdeno.bookkeeping.bean;

/**
 * 编辑精选
 */
public class EditorsChoiceBean {
    private int rstId;
    private String name;

    public int getRstId() {
        return rstId;
    }

    public void setRstId(int rstId) {
        this.rstId = rstId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
