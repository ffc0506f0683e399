/*
 * Has no fields; its only behaviour is to report view type 2.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BillTwoBean implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 2;
    }
}
