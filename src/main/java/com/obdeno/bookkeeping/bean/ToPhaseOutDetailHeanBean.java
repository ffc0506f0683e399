/*
 * A field-less list item whose item type is always 3.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ToPhaseOutDetailHeanBean  implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 3;
    }
}
