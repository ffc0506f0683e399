/*
 * A list item that reports view type 2 and groups billing entries. It holds a long time, a balance
 * string and a list of TopBean rows. Each TopBean describes one entry through its classify, icon
 * id, type, name, figure, content and creation time. The list is read and written through getTips
 * and setTips rather than accessors named after the field.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BillingEntriesBean implements MultiItemEntity {

    private long time;
    private String balance;
    /**
     * Null until setTips runs; getTips returns this same list object, so changes made through it
     * affect the bean.
     */
    private List<TopBean> topBeans;

    public String getBalance() {
        return balance;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    public long getTime() {
        return time;
    }

    public List<TopBean> getTips() {
        return topBeans;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTips(List<TopBean> topBeans) {
        this.topBeans = topBeans;
    }


    /**
     * TopBean does not implement MultiItemEntity, so it reports no view type of its own.
     */
    public static class TopBean {


        private String classify;
        /**
         * Id is a boxed Long, so unlike the primitive createTime it can be null, and it stays null
         * until setId is called.
         */
        private Long Id;
        private String iconId;
        private String Type;
        private String billingName;
        private String figure;
        private String Content;
        private long createTime;

        public String getBillingName() {
            return billingName;
        }

        public String getClassify() {
            return classify;
        }

        public String getContent() {
            return Content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getFigure() {
            return figure;
        }

        public String getIconId() {
            return iconId;
        }

        public Long getId() {
            return Id;
        }

        public String getType() {
            return Type;
        }

        public void setBillingName(String billingName) {
            this.billingName = billingName;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setFigure(String figure) {
            this.figure = figure;
        }

        public void setIconId(String iconId) {
            this.iconId = iconId;
        }

        public void setId(Long Id) {
            this.Id = Id;
        }

        public void setType(String Type) {
            this.Type = Type;
        }
    }
}
