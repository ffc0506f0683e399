package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A row of the category sort grid: a page title (type 1, id -1) or a category (type 2). */
public class MultipleItem implements MultiItemEntity {
    private int itemType;
    private int spanSize;
    private String content;
    private String iconId;
    private int id;

    public MultipleItem(int itemType, int spanSize, String content, String iconId, int id) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
        this.iconId = iconId;
        this.id = id;
    }

    @Override
    public int getItemType() { return itemType; }

    public int getSpanSize() { return spanSize; }

    public String getContent() { return content; }

    public String getIconId() { return iconId; }

    public int getId() { return id; }
}
