/*
 * Holds a list of ListBean records, each a flat set of advertisement fields with getters and
 * setters. Every field starts null, including the list itself, so callers must check getList()
 * before iterating. Most values are typed as String, even ones such as LTime, Sorted and ShowTimes
 * that look numeric, and three are typed as Object. Several names match fields of
 * AdInfoRet.BannerAdItem, which uses an int LTime and empty-string defaults instead.
 */
package com.obdeno.bookkeeping.bean;

import java.util.List;

public class AdInfoRetBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Plain record with no logic; a setter stores exactly what it is given, and nothing checks
     * that ShowStartTime precedes ShowEndTime or that Status holds a known value.
     */
    public static class ListBean {

        private String AdvType;
        private String ApiPlatform;
        private String ApiPlatformId;
        private String CateTag;
        private String ChannelId;
        private String CreateTime;
        /**
         * CreatorId, UpdateId and UpdateTime are Object, so whatever is stored, whether a String,
         * a number, a map or null, comes back unchanged and a caller must check its runtime type
         * before casting.
         */
        private Object CreatorId;
        private String Id;
        private String ImgUrl;
        private String JumpUrl;
        /**
         * Stored as text; converting it to the int used by BannerAdItem.setLTime needs
         * Integer.parseInt or similar and must handle null.
         */
        private String LTime;
        private String Name;
        /**
         * Times are kept as raw Strings with no enforced format, so any comparison needs the
         * caller to parse them first.
         */
        private String ShowEndTime;
        private String ShowStartTime;
        private String ShowTimes;
        private String ShowType;
        /**
         * Sorted and ShowTimes are Strings as well, so sorting records by them compares text
         * unless they are parsed first; for example "10" sorts before "9" as text.
         */
        private String Sorted;
        private String Status;
        private Object UpdateId;
        private Object UpdateTime;

        public String getAdvType() {
            return AdvType;
        }

        public void setAdvType(String AdvType) {
            this.AdvType = AdvType;
        }

        public String getApiPlatform() {
            return ApiPlatform;
        }

        public void setApiPlatform(String ApiPlatform) {
            this.ApiPlatform = ApiPlatform;
        }

        public String getApiPlatformId() {
            return ApiPlatformId;
        }

        public void setApiPlatformId(String ApiPlatformId) {
            this.ApiPlatformId = ApiPlatformId;
        }

        public String getCateTag() {
            return CateTag;
        }

        public void setCateTag(String CateTag) {
            this.CateTag = CateTag;
        }

        public String getChannelId() {
            return ChannelId;
        }

        public void setChannelId(String ChannelId) {
            this.ChannelId = ChannelId;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Object getCreatorId() {
            return CreatorId;
        }

        public void setCreatorId(Object CreatorId) {
            this.CreatorId = CreatorId;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getJumpUrl() {
            return JumpUrl;
        }

        public void setJumpUrl(String JumpUrl) {
            this.JumpUrl = JumpUrl;
        }

        public String getLTime() {
            return LTime;
        }

        public void setLTime(String LTime) {
            this.LTime = LTime;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getShowEndTime() {
            return ShowEndTime;
        }

        public void setShowEndTime(String ShowEndTime) {
            this.ShowEndTime = ShowEndTime;
        }

        public String getShowStartTime() {
            return ShowStartTime;
        }

        public void setShowStartTime(String ShowStartTime) {
            this.ShowStartTime = ShowStartTime;
        }

        public String getShowTimes() {
            return ShowTimes;
        }

        public void setShowTimes(String ShowTimes) {
            this.ShowTimes = ShowTimes;
        }

        public String getShowType() {
            return ShowType;
        }

        public void setShowType(String ShowType) {
            this.ShowType = ShowType;
        }

        public String getSorted() {
            return Sorted;
        }

        public void setSorted(String Sorted) {
            this.Sorted = Sorted;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public Object getUpdateId() {
            return UpdateId;
        }

        public void setUpdateId(Object UpdateId) {
            this.UpdateId = UpdateId;
        }

        public Object getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(Object UpdateTime) {
            this.UpdateTime = UpdateTime;
        }
    }
}
