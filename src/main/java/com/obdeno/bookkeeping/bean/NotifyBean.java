/*
 * Holds a total kept as text and a list of ListBean entries, each made of seven strings. Every
 * member is a plain field with a getter and setter, and all start null.
 */
package com.obdeno.bookkeeping.bean;

import java.util.List;

public class NotifyBean {

    /**
     * Total is set independently of List and is never checked against the list's size.
     */
    private String Total;
    /**
     * The field shares the name List with the type. Java reads List<ListBean> as the type and a
     * bare List in an expression as this field, which is why getList and setList compile.
     */
    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public String getTotal() {
        return Total;
    }

    public void setList(List<ListBean> list) {
        List = list;
    }

    public void setTotal(String total) {
        Total = total;
    }

    /**
     * One entry of seven strings. None of them is parsed or validated here, and the time values
     * are kept exactly as they arrive.
     */
    public static class ListBean {

        private String Id;
        private String UserId;
        private String ShowTime;
        private String Time;
        private String Type;
        private String CreateTime;
        private String UpdateTime;

        public String getCreateTime() {
            return CreateTime;
        }

        public String getId() {
            return Id;
        }

        public String getShowTime() {
            return ShowTime;
        }

        public String getTime() {
            return Time;
        }

        public String getType() {
            return Type;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public String getUserId() {
            return UserId;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setShowTime(String showTime) {
            ShowTime = showTime;
        }

        public void setTime(String time) {
            Time = time;
        }

        public void setType(String type) {
            Type = type;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }
    }
}
