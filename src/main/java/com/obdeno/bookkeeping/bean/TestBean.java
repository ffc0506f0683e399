/*
 * A field-less list item whose item type is always 1.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TestBean implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 1;
    }
}
