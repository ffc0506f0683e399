/*
 * Expandable top-level list row whose children are BillingEntriesBean items. It reports item type
 * 0 and level 0 to the adapter.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class WeekEntryBean extends AbstractExpandableItem<BillingEntriesBean> implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
