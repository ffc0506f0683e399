/*
 * Wraps a list of InfoBean records under the field info. Each InfoBean is a serializable row of
 * String fields (id, name, account name, description, icon URL, sort, visibility, status, and
 * create and update times) plus an isSelect flag. Setters store values unchanged, and info is null
 * until setInfo is called.
 */
package com.obdeno.bookkeeping.bean;

import java.io.Serializable;
import java.util.List;

public class BooksTypeAddBean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * InfoBean implements Serializable, so all of its fields, isSelect included, go into its
     * serialized form; the outer BooksTypeAddBean does not implement it.
     */
    public static class InfoBean implements Serializable {
        private String Id;
        private String Name;
        private String AccountName;
        private String Desc;
        private String IconUrl;
        /**
         * Sort is a String, so if it is compared as text, "10" comes before "9".
         */
        private String Sort;
        private String IsShow;
        private String Status;
        private String CreateTime;
        private String UpdateTime;
        /**
         * isSelect is a boolean that defaults to false and is not part of toString's output.
         */
        private boolean isSelect;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getAccountName() {
            return AccountName;
        }

        public String getDesc() {
            return Desc;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public String getSort() {
            return Sort;
        }

        public String getIsShow() {
            return IsShow;
        }

        public String getStatus() {
            return Status;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setAccountName(String accountName) {
            AccountName = accountName;
        }

        public void setDesc(String desc) {
            Desc = desc;
        }

        public void setIconUrl(String iconUrl) {
            IconUrl = iconUrl;
        }

        public void setSort(String sort) {
            Sort = sort;
        }

        public void setIsShow(String isShow) {
            IsShow = isShow;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Prints the ten String fields and leaves out isSelect. UpdateTime is printed without the
         * quotes the other fields get, so a null UpdateTime shows as null while a null Name shows
         * as 'null'.
         */
        @Override
        public String toString() {
            return "InfoBean{" +
                    "Id='" + Id + '\'' +
                    ", Name='" + Name + '\'' +
                    ", AccountName='" + AccountName + '\'' +
                    ", Desc='" + Desc + '\'' +
                    ", IconUrl='" + IconUrl + '\'' +
                    ", Sort='" + Sort + '\'' +
                    ", IsShow='" + IsShow + '\'' +
                    ", Status='" + Status + '\'' +
                    ", CreateTime='" + CreateTime + '\'' +
                    ", UpdateTime=" + UpdateTime +
                    '}';
        }
    }
}
