/*
 * Wraps a single String, field, as a list item whose getItemType always returns 1537, the same for
 * every instance regardless of field.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AddAccountOneBean implements MultiItemEntity {

    private String field;

    public AddAccountOneBean(String field) {
        this.field = field;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    @Override
    public int getItemType() {
        return 1537;
    }
}
