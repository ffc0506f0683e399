/*
 * Holds one row of a multi-type list: a title, a description, an attached object of any type and a
 * selected flag. It also stores an item type, which getItemType reports so a multi-item adapter
 * can pick the row's layout.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.jetbrains.annotations.NotNull;

public class VhData implements MultiItemEntity {

    /**
     * Backing value for getItemType. It stays 0 until setItemType or set_itemType is called.
     */
    private int _itemType;
    @NotNull
    private String describe = "";//描述文字
    @NotNull
    private String title = "";//标题文字
    @NotNull
    private Object anyObject = new Object();//任意对象
    private boolean isSelect;//是否选中

    public final boolean isSelect() {
        return isSelect;
    }

    public final void setSelect(boolean select) {
        isSelect = select;
    }

    @NotNull
    public final Object getAnyObject() {
        return anyObject;
    }

    public final void setAnyObject(@NotNull Object anyObject) {
        this.anyObject = anyObject;
    }

    @NotNull
    public final String getDescribe() {
        return describe;
    }

    public final void setDescribe(@NotNull String describe) {
        this.describe = describe;
    }

    /**
     * Writes the same field as set_itemType, so the two setters can be used interchangeably.
     */
    public final void setItemType(int it) {
        this._itemType = it;
    }


    public final void set_itemType(int it) {
        this._itemType = it;

    }

    public final int get_itemType() {

        return this._itemType;

    }

    @Override
    public int getItemType() {
        return this._itemType;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    public final void setTitle(@NotNull String title) {
        this.title = title;
    }

}
