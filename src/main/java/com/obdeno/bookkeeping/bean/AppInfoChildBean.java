/*
 * A list entry for the multi-item adapter, holding an app name and a selection flag. Unlike the
 * fixed-type items, its view type is a field that starts at 1281 and can be changed with
 * setItemType.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class AppInfoChildBean implements MultiItemEntity {

    /**
     * Starts as an empty string, so reading it before setAppName gives "" rather than null.
     */
    private String appName = "";
    private boolean isSelected;
    private int itemType = 1281;

    public final String getAppName() {
        return appName;
    }

    @Override
    public final int getItemType() {
        return itemType;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
