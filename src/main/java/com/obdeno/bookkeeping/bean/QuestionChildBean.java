/*
 * Holds one name, set only by the constructor, with no setter to change it.
 */
package com.obdeno.bookkeeping.bean;

public class QuestionChildBean {
    private String mName;

    public QuestionChildBean(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
