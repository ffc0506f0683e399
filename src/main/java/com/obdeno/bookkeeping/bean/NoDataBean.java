package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** Empty-list placeholder row; item type 2 is the "no data" row in MyWalletAdapter and SearchWealthManagementAdapter. */
public class NoDataBean implements MultiItemEntity {
    @Override
    public int getItemType() { return 2; }
}
