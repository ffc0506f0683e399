/*
 * Routes rows of view type 1281 to bindItem after casting them to VhData. The protected
 * constructor starts the base adapter with a null list and registers no layouts, and bindItem sets
 * no views.
 */
package com.obdeno.bookkeeping.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obdeno.bookkeeping.bean.VhData;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProductRecommendChildAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Holds 1281, the same value that convert matches as a literal.
     */
    private static int productType = 1281;

    public static final Companion Companion = new Companion(null);


    protected ProductRecommendChildAdapter() {
        // Starts with no data, so rows have to be supplied later through the base adapter.
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        switch (helper.getItemViewType()) {

            case 1281:
                Object data = item;
                // Any 1281 row that is not a VhData throws ClassCastException.
                this.bindItem(helper, (VhData) data);
                break;
        }
    }

    private void bindItem(BaseViewHolder helper, VhData item) {

    }


    public static final class Companion {
        private Companion() {
        }

        // $FF: synthetic method
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
