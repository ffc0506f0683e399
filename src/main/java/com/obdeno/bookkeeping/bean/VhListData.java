/*
 * Row of a multi-type list that carries a layout resource id and the child entries shown when the
 * row is expanded. Its item type is written by set_itemType and read back through getItemType and
 * get_itemType.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class VhListData implements MultiItemEntity {

    private int _itemType;

    @NotNull
    private Integer resid = 0;//布局id

    public final void setResid(@NotNull Integer resId) {
        this.resid = resId;

    }

    @NotNull
    public final Integer getResid() {
        return this.resid;
    }
    @NotNull
    private List<MultiItemEntity> multiItemEntitys=new ArrayList<>();//展开的子项集合

    public final void setMultiItemEntitys(@NotNull List<MultiItemEntity> multiItemEntitys) {
        // Keeps a reference to the caller's list rather than a copy, so later changes to that list
        // show up here.
        this.multiItemEntitys=multiItemEntitys;
    }

    @NotNull
    public final List<MultiItemEntity> getMultiItemEntitys() {
    return this.multiItemEntitys;
    }


    public final void set_itemType(int it) {
        this._itemType = it;

    }

    public final int get_itemType() {

        return this._itemType;

    }
    public int getItemType() {
        return this._itemType;
    }


}
