/*
 * Holds one string, numberString, which is null until setNumberString stores a value.
 */
package com.obdeno.bookkeeping.bean;

public class BillBean {
    private String numberString;


    public String getNumberString() {
        return numberString;
    }

    public void setNumberString(String numberString) {
        this.numberString = numberString;
    }
}
