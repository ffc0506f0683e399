/*
 * A first-level category row in an expandable list. It extends the library's
 * AbstractExpandableItem so it can hold ExpenditureSubclassBean children and track whether it is
 * expanded. It reports level 0 and item type 0, and adds id, name, IconId, Parent and two boolean
 * flags.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 一级分类
 */
public class ExpenditureClassifyBean extends AbstractExpandableItem<ExpenditureSubclassBean> implements MultiItemEntity {
    private String id;
    private String name;
    private String IconId;
    private String Parent;
    /**
     * isStart and isClassify default to false. Their setters drop the "is" prefix and are named
     * setStart and setClassify.
     */
    private boolean isStart;
    private boolean isClassify;

    /**
     * Level 0 marks this as the top of the expandable tree. The child beans report item type 2
     * against this bean's 0, so a multi-type adapter can tell the two row kinds apart.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }


    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public boolean isClassify() {
        return isClassify;
    }

    public void setClassify(boolean classify) {
        isClassify = classify;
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
}
