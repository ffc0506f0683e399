/*
 * Pairs a count string with a list of BudgetData records. The nested ListBean is a flat budget row
 * with category and target strings, an int id and parentId, and a long month. Nothing here checks
 * or links the values, and setList shares the caller's list rather than copying it.
 */
package com.obdeno.bookkeeping.bean;

import com.obdeno.bookkeeping.db.moudle.BudgetData;

import java.util.List;

public class BuggetBean {

    private String Count;
    private List<BudgetData> List;

    public String getCount() {
        return Count;
    }

    public List<BudgetData> getList() {
        return List;
    }

    public void setCount(String Count) {
        this.Count = Count;
    }

    public void setList(List<BudgetData> List) {
        this.List = List;
    }

    public static class ListBean {

        private String category;
        private int id;
        /**
         * month is a long and target is a String, so a target amount must be parsed before it can
         * be compared. parentId defaults to 0 until it is set.
         */
        private long month;
        private int parentId;
        private String target;

        public String getCategory() {
            return category;
        }

        public int getId() {
            return id;
        }

        public long getMonth() {
            return month;
        }

        public int getParentId() {
            return parentId;
        }

        public String getTarget() {
            return target;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMonth(long month) {
            this.month = month;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setTarget(String target) {
            this.target = target;
        }
    }
}
