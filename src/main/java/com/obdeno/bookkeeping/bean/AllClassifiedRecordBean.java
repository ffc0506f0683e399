/*
 * Carries a count and a list of ClassifiedInfomation records. The nested ListBean is a separate
 * flat holder for one classification row, with text fields, display flags and a toString that
 * prints the row. Neither class checks or converts values: each setter stores its argument as
 * given, null included, and each getter returns the stored reference. A list passed to setList is
 * therefore shared between the caller and the bean, not copied.
 */
package com.obdeno.bookkeeping.bean;

import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;

import java.util.List;

public class AllClassifiedRecordBean {

    /**
     * Count is held as a String rather than a number, so callers must parse it before doing
     * arithmetic; it is null until setCount is called.
     */
    private String Count;
    /**
     * A field named List can sit beside the java.util.List type because Java keeps variable names
     * and type names apart; a bare List in an expression in this class means this field. It is
     * null until setList is called.
     */
    private List<ClassifiedInfomation> List;

    public String getCount() {
        return Count;
    }

    public List<ClassifiedInfomation> getList() {
        return List;
    }

    public void setCount(String Count) {
        this.Count = Count;
    }

    public void setList(List<ClassifiedInfomation> List) {
        this.List = List;
    }

    /**
     * Int fields default to 0, booleans to false and Strings to null until their setters run.
     */
    public static class ListBean {

        private String CreateTime;
        private String IconId;
        private int Id;
        private int Index;
        private int IndexSuperclass;
        private String Name;
        private String Parent;
        /**
         * Scene and booksType are long while Id, Index and IndexSuperclass are int, so values that
         * fit one may not fit the other.
         */
        private long Scene;
        private String Status;
        private String Type;
        private String allSonStat;
        /**
         * isChecked is a String while isSelected, isUse and isUseSubclass are booleans, so it
         * holds whatever text the caller stores rather than true or false.
         */
        private String isChecked;
        private boolean isSelected;
        private boolean isUse;
        private boolean isUseSubclass;
        private long booksType;


        public String getAllSonStat() {
            return allSonStat;
        }

        public long getBooksType() {
            return booksType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getIconId() {
            return IconId;
        }

        public int getId() {
            return Id;
        }

        public int getIndex() {
            return Index;
        }

        public int getIndexSuperclass() {
            return IndexSuperclass;
        }

        public String getIsChecked() {
            return isChecked;
        }

        public String getName() {
            return Name;
        }

        public String getParent() {
            return Parent;
        }

        public String getStatus() {
            return Status;
        }

        public String getType() {
            return Type;
        }

        /**
         * isIsSelected and isSelected both read the same isSelected field, and setIsSelected and
         * setSelected both write it, so either accessor pair sees the other's changes.
         */
        public boolean isIsSelected() {
            return isSelected;
        }

        public boolean isIsUse() {
            return isUse;
        }

        public boolean isIsUseSubclass() {
            return isUseSubclass;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setAllSonStat(String allSonStat) {
            this.allSonStat = allSonStat;
        }

        public void setBooksType(long booksType) {
            this.booksType = booksType;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setIconId(String IconId) {
            this.IconId = IconId;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setIndex(int Index) {
            this.Index = Index;
        }

        public void setIndexSuperclass(int IndexSuperclass) {
            this.IndexSuperclass = IndexSuperclass;
        }

        public void setIsChecked(String isChecked) {
            this.isChecked = isChecked;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public void setIsUse(boolean isUse) {
            this.isUse = isUse;
        }

        public void setIsUseSubclass(boolean isUseSubclass) {
            this.isUseSubclass = isUseSubclass;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setParent(String Parent) {
            this.Parent = Parent;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        /**
         * Prints the fields in a fixed order but leaves out Scene, so two rows that differ only in
         * Scene print the same. String fields are wrapped in single quotes, so a null Name prints
         * as 'null', the same as the text null.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "CreateTime='" + CreateTime + '\'' +
                    ", IconId='" + IconId + '\'' +
                    ", Id=" + Id +
                    ", Index=" + Index +
                    ", IndexSuperclass=" + IndexSuperclass +
                    ", Name='" + Name + '\'' +
                    ", Parent='" + Parent + '\'' +
                    ", Status='" + Status + '\'' +
                    ", Type='" + Type + '\'' +
                    ", allSonStat='" + allSonStat + '\'' +
                    ", isChecked='" + isChecked + '\'' +
                    ", isSelected=" + isSelected +
                    ", isUse=" + isUse +
                    ", isUseSubclass=" + isUseSubclass +
                    ", booksType=" + booksType +
                    '}';
        }
    }
}
