/*
 * Holds one text value, content, read through a getter only.
 */
package com.obdeno.bookkeeping.bean;

public class AboutBean {

    private String content;

    public String getContent() {
        return content;
    }
}
