/*
 * A second-level category row for the same expandable list. It has the same id, name, IconId,
 * Parent and isStart fields as the first-level bean, but no children and no isClassify flag.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 二级分类
 */
public class ExpenditureSubclassBean implements MultiItemEntity{
    private String id;
    private String name;
    private String IconId;
    private String Parent;
    private boolean isStart;

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconId() {
        return IconId;
    }

    public void setIconId(String IconId) {
        this.IconId = IconId;
    }

    public String getParent() {
        return Parent;
    }

    public void setParent(String Parent) {
        this.Parent = Parent;
    }

    /**
     * Returns 2, unlike the first-level bean's 0, so a multi-type adapter can give child rows
     * their own layout.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
