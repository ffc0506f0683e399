package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of type 3, the same value BillThreeBean reports; it carries no data.
 */
public class BottomBean implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 3;
    }
}
