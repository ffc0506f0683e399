/*
 * Holds one icon choice for the category editor: an IconId string and a selection flag. The flag
 * starts false until setIsSelection changes it.
 */
package com.obdeno.bookkeeping.bean;

/**
 * 分类编辑界面数据加载
 */
public class EditCategoriesBean {
    private boolean isSelection;
    private String IconId;

    public String getIconId() {
        return IconId;
    }

    public void setIconId(String IconId) {
        this.IconId = IconId;
    }

    public boolean getIsSelection() {
        return isSelection;
    }

    public void setIsSelection(boolean isSelection) {
        this.isSelection = isSelection;
    }
}
