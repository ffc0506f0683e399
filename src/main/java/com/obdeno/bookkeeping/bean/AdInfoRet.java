/*
 * Holds a list of BannerAdItem entries and an item type, so both the container and each banner can
 * sit in a multi-type list adapter through MultiItemEntity.getItemType. The list starts empty
 * rather than null. Each level stores its type in a _itemType field that two setter names write
 * and two getter names read, so setItemType and set_itemType are interchangeable.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public final class AdInfoRet implements MultiItemEntity {
    private List<BannerAdItem> list = new ArrayList<>();
    /**
     * Defaults to 0 until a setter runs; getItemType returns whatever either setter stored last.
     */
    private int    _itemType;


    /**
     * Reports the stored type to the adapter; the caller must set it first or every container
     * reports 0.
     */
    @Override
    public int getItemType() {
        return this._itemType;
    }

    public final void setItemType(int itemType) {
        this._itemType = itemType;
    }

    public final List<BannerAdItem> getList() {
        return list;
    }

    public final void setList(List<BannerAdItem> list) {
        this.list = list;
    }



    public final int get_itemType() {
        return _itemType;
    }

    public final void set_itemType(int itemType) {
        _itemType = itemType;
    }

    public static final class BannerAdItem implements MultiItemEntity {
        /**
         * String fields start as empty strings, so getters return non-null text unless a setter
         * was given null.
         */
        private String Id = "";
        private String JumpUrl = "";
        private String ImgUrl = "";
        private String ShowStartTime = "";
        private String ShowEndTime = "";
        private String AdvType = "";
        private String ApiPlatform = "";
        private String ApiPlatformId ="";

        public final int getLTime() {
            return LTime;
        }

        public final void setLTime(int lTime) {
            LTime = lTime;
        }

        /**
         * Int here, while the matching LTime in AdInfoRetBean.ListBean is a String, so copying
         * between them needs a parse that handles empty or non-numeric text.
         */
        private int LTime;
        private int _itemType;


        public final String getId() {
            return this.Id;
        }

        public final void setId(String id) {
            this.Id = id;
        }


        public final String getJumpUrl() {
            return this.JumpUrl;
        }

        public final void setJumpUrl(String jumpUrl) {
            this.JumpUrl = jumpUrl;
        }

        public final String getImgUrl() {
            return this.ImgUrl;
        }

        public final void setImgUrl(String imgUrl) {
            this.ImgUrl = imgUrl;
        }

        public final String getShowStartTime() {
            return this.ShowStartTime;
        }

        public final void setShowStartTime(String showStartTime) {
            this.ShowStartTime = showStartTime;
        }

        public final String getShowEndTime() {
            return this.ShowEndTime;
        }

        public final void setShowEndTime(String showEndTime) {
            this.ShowEndTime = showEndTime;
        }

        public final String getAdvType() {
            return this.AdvType;
        }

        public final void setAdvType(String advType) {
            this.AdvType = advType;
        }

        public final int get_itemType() {
            return this._itemType;
        }

        public final void set_itemType(int itemType) {
            _itemType = itemType;
        }

        /**
         * Same effect as set_itemType; both write _itemType, which getItemType returns to the
         * adapter.
         */
        public final void setItemType(int itemType) {
            _itemType = itemType;
        }

        public final String getApiPlatform() {
            return this.ApiPlatform;
        }

        public final void setApiPlatform(String apiPlatform) {
            this.ApiPlatform = apiPlatform;
        }

        public final String getApiPlatformId() {
            return this.ApiPlatformId;
        }

        public final void setApiPlatformId(String apiPlatformId) {
            this.ApiPlatformId = apiPlatformId;
        }

        @Override
        public int getItemType() {
            return _itemType;
        }

    }
}
