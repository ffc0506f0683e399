/*
 * A list item that reports view type 3 and carries a url and a jumpUrl.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BillThreeBean implements MultiItemEntity {

    /**
     * These fields are public, so they can be read or written directly as well as through the
     * accessors below.
     */
    public String url;
    public String jumpUrl;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
