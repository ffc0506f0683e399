/*
 * Describes one row for a multi-item adapter: an Id, Type, Content and typeAnswer, a click flag,
 * and a nested list of TopBean entries. getItemType returns a fixed constant, so every instance
 * gets the same view type whatever its data. The nested entries are read and written through
 * getTips and setTips, which both use the topBeans field.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ProblemTopBean implements MultiItemEntity {
    private String Id;
    private String Type;
    private String Content;
    private String typeAnswer;
    /**
     * Starts as "1" on each new instance. Within this class only setIsClick changes it.
     */
    private String isClick = "1";
    /**
     * Null until setTips is called. getTips returns this same list.
     */
    private List<TopBean> topBeans;

    public String getContent() {
        return Content;
    }

    public String getId() {
        return Id;
    }

    public String getIsClick() {
        return isClick;
    }

    @Override
    public int getItemType() {
        // view type of this entry in the multi-item adapter
        return 1282;
    }

    public List<TopBean> getTips() {
        return topBeans;
    }

    public String getType() {
        return Type;
    }

    public String getTypeAnswer() {
        return typeAnswer;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }

    public void setTips(List<TopBean> tips) {
        this.topBeans = tips;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setTypeAnswer(String typeAnswer) {
        this.typeAnswer = typeAnswer;
    }


    /**
     * Child entry of the tips list, with its own Id, Type and Content.
     */
    public static class TopBean {

        private String Id;
        private String Type;
        private String Content;
        /**
         * Defaults to "1" like isClick in the outer class. Only setIsRecord changes it.
         */
        private String isRecord = "1";

        public String getContent() {
            return Content;
        }

        public String getId() {
            return Id;
        }

        public String getIsRecord() {
            return isRecord;
        }

        public String getType() {
            return Type;
        }

        public void setContent(String content) {
            Content = content;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setIsRecord(String isRecord) {
            this.isRecord = isRecord;
        }

        public void setType(String type) {
            Type = type;
        }
    }
}
