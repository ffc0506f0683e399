/*
 * A list item that reports view type 0 for one expenditure classification, carrying id, icon id
 * and name strings plus an isStart flag.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BlockUpExpenditureClassifyBean implements MultiItemEntity {

    private String id;

    private String IconId;

    private String name;

    /**
     * False by default; setStart writes it and isStart reads it.
     */
    private boolean isStart;

    public String getId() {
        return id;
    }

    public String getIconId() {
        return IconId;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIconId(String IconId) {
        this.IconId = IconId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStart(boolean start) {
        isStart = start;
    }
}
