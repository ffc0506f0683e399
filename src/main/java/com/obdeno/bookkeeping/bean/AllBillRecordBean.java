/*
 * Holds a bill-record result: a count kept as a String and a list of Bookkeeping entries. It also
 * has a nested ListBean, a plain record with an id, a book type, a target time, a type code, an
 * int money value, two category names, a remark, a picture string, two timestamps and a delete
 * flag.
 */
package com.obdeno.bookkeeping.bean;

import com.obdeno.bookkeeping.db.moudle.Bookkeeping;

import java.util.List;

/**
 * No field has an initializer, so both getters return null until set. The setters accept null
 * without checks.
 */
public class AllBillRecordBean {

    /**
     * Kept as a String, not a number, so callers must parse it. Nothing here checks it against the
     * size of List.
     */
    private String Count;
    /**
     * Named List like the java.util type it uses. This compiles because Java looks up field names
     * and type names separately.
     */
    private List<Bookkeeping> List;

    public String getCount() {
        return Count;
    }

    public void setCount(String Count) {
        this.Count = Count;
    }

    public List<Bookkeeping> getList() {
        return List;
    }

    public void setList(List<Bookkeeping> List) {
        this.List = List;
    }

    /**
     * Standalone record, separate from the outer list. getList returns Bookkeeping objects, not
     * this type.
     */
    public static class ListBean {

        private int id;
        /**
         * A long, while type below is an int.
         */
        private long booksType;
        private long targetTime;
        private int type;
        /**
         * Held as an int, so the record itself stores no fractional part.
         */
        private int money;
        private String classify;
        private String classifyParent;
        private String remark;
        private String pic;
        private long updateTime;
        private long createTime;
        private boolean isDelete;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getBooksType() {
            return booksType;
        }

        public void setBooksType(long booksType) {
            this.booksType = booksType;
        }

        public long getTargetTime() {
            return targetTime;
        }

        public void setTargetTime(long targetTime) {
            this.targetTime = targetTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getClassify() {
            return classify;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public String getClassifyParent() {
            return classifyParent;
        }

        public void setClassifyParent(String classifyParent) {
            this.classifyParent = classifyParent;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * The getter is isIsDelete: the usual is prefix added to the field name isDelete.
         */
        public boolean isIsDelete() {
            return isDelete;
        }

        public void setIsDelete(boolean isDelete) {
            this.isDelete = isDelete;
        }
    }
}
