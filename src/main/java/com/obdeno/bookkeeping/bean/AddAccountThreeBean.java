/*
 * Carries no data; each instance only reports item type 1539 to the adapter.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AddAccountThreeBean implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 1539;
    }

}
