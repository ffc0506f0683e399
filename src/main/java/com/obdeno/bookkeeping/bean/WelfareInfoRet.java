/*
 * Response model with two parts: a list of task entries and a sign-in summary. Each ListBean
 * carries a task's display text, coin reward, status, button label, jump link and image.
 * SignInfoBean carries a sign-in flag and a count. Both classes only store values through getters
 * and setters and contain no other logic.
 */
package com.obdeno.bookkeeping.bean;

import java.util.List;

public class WelfareInfoRet {

    /**
     * Null until setList is called; nothing here creates an empty list.
     */
    private List<ListBean> list;

    private SignInfoBean signInfo;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public SignInfoBean getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(SignInfoBean signInfo) {
        this.signInfo = signInfo;
    }

    /**
     * Field names start with a capital letter, while the getters and setters use camelCase, so
     * anything that maps by field name sees the capitalised names, such as JumpUrl and Coin.
     */
    public static class ListBean {

        private String JumpUrl;
        private String Desc;
        /**
         * The coin reward is a String, not a number, so summing rewards across tasks needs parsing
         * first.
         */
        private String Coin;
        /**
         * Stored as a raw int with no named constants here; a new ListBean starts with 0.
         */
        private int TaskStatus;
        private String ButtonTxt;
        private String CoinTypeId;
        private String Id;
        private String Type;
        private String Name;
        private String MinImg;
        /**
         * Also a raw int that starts at 0, not a boolean.
         */
        private int IsOwn;
        private String AppNo;
        private String CreateTime;
        private String Notes;

        public String getAppNo() {
            return AppNo;
        }

        public void setAppNo(String appNo) {
            AppNo = appNo;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getNotes() {
            return Notes;
        }

        public void setNotes(String notes) {
            Notes = notes;
        }

        public String getJumpUrl() {
            return JumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            JumpUrl = jumpUrl;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String desc) {
            Desc = desc;
        }

        public String getCoin() {
            return Coin;
        }

        public void setCoin(String coin) {
            Coin = coin;
        }

        public int getTaskStatus() {
            return TaskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            TaskStatus = taskStatus;
        }

        public String getButtonTxt() {
            return ButtonTxt;
        }

        public void setButtonTxt(String buttonTxt) {
            ButtonTxt = buttonTxt;
        }

        public String getCoinTypeId() {
            return CoinTypeId;
        }

        public void setCoinTypeId(String coinTypeId) {
            CoinTypeId = coinTypeId;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getMinImg() {
            return MinImg;
        }

        public void setMinImg(String minImg) {
            MinImg = minImg;
        }

        public int getIsOwn() {
            return IsOwn;
        }

        public void setIsOwn(int isOwn) {
            IsOwn = isOwn;
        }
    }

    /**
     * Sign-in summary: isSign is an int flag rather than a boolean, and signCount is an int count;
     * both start at 0.
     */
    public static class SignInfoBean {

        private int isSign;
        private int signCount;

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public int getSignCount() {
            return signCount;
        }

        public void setSignCount(int signCount) {
            this.signCount = signCount;
        }
    }
}
