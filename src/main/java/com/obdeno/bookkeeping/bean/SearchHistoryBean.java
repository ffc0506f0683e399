/*
 * Wraps a list of AdHistoryBean.TabHistoryBean as one multi-item list entry that always reports
 * item type 1283.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchHistoryBean implements MultiItemEntity {

    private List<? extends AdHistoryBean.TabHistoryBean> data;

    @Override
    public int getItemType() {
        return 1283;
    }

    /**
     * Throws through Intrinsics.throwNpe if setListData has not run yet, so callers must set the
     * list first; otherwise returns the stored list itself, cast from its wildcard type.
     */
    public final List<AdHistoryBean.TabHistoryBean> getListData() {
        if (this.data == null) {
            Intrinsics.throwNpe();
            throw (RuntimeException) null;
        }
        return (List) this.data;
    }

    public final void setListData(List<? extends AdHistoryBean.TabHistoryBean> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
    }
}
