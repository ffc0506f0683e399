/*
 * Has no fields; its only behaviour is to report view type 4 to the multi-item adapter.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BillFourBean implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 4;
    }
}
