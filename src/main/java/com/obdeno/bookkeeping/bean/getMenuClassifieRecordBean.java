/*
 * Response model whose only stored data is a list of ClassifiedInfomation records, read and
 * written through getInfo and setInfo. It also declares a nested InfoBean with fields such as
 * Name, IconId, Parent and Type, three ordering indexes and several selection flags. The outer
 * list is typed to ClassifiedInfomation rather than InfoBean, so no InfoBean values are held by
 * this class itself.
 */
package com.obdeno.bookkeeping.bean;

import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;

import java.util.List;

public class getMenuClassifieRecordBean {

    /**
     * Null until setInfo is called. setInfo stores the given list itself, so later edits to that
     * list show through getInfo.
     */
    private List<ClassifiedInfomation> info;

    public List<ClassifiedInfomation> getInfo() {
        return info;
    }

    public void setInfo(List<ClassifiedInfomation> info) {
        this.info = info;
    }

    /**
     * Standalone holder whose fields mix capitalised names such as Id and Name with camelCase ones
     * such as indexId and booksType.
     */
    public static class InfoBean {

        private int Id;
        private String Type;
        private int Scene;
        /**
         * Status and isChecked are Strings rather than booleans or ints, so any checks on them
         * compare text.
         */
        private String Status;
        /**
         * Index, IndexSuperclass and indexId are three separate ints; setting one never changes
         * the others.
         */
        private int Index;
        private int IndexSuperclass;
        private String Parent;
        private String Name;
        private String IconId;
        private String CreateTime;
        private String isChecked;
        private int indexId;
        /**
         * The three boolean flags start false. Their getters follow the isIsX pattern, such as
         * isIsSelected, which JavaBeans introspection reads as a property named isSelected.
         */
        private boolean isSelected;
        private boolean isUse;
        private boolean isUseSubclass;
        /**
         * Int starting at 0 with no constants defined for it here.
         */
        private int booksType;

        public int getBooksType() {
            return booksType;
        }

        public void setBooksType(int booksType) {
            this.booksType = booksType;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }


        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getParent() {
            return Parent;
        }

        public void setParent(String Parent) {
            this.Parent = Parent;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getIconId() {
            return IconId;
        }

        public void setIconId(String IconId) {
            this.IconId = IconId;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(String isChecked) {
            this.isChecked = isChecked;
        }

        public int getIndexId() {
            return indexId;
        }

        public void setIndexId(int indexId) {
            this.indexId = indexId;
        }

        public boolean isIsSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public boolean isIsUse() {
            return isUse;
        }

        public void setIsUse(boolean isUse) {
            this.isUse = isUse;
        }

        public boolean isIsUseSubclass() {
            return isUseSubclass;
        }

        public void setIsUseSubclass(boolean isUseSubclass) {
            this.isUseSubclass = isUseSubclass;
        }

        public int getScene() {
            return Scene;
        }

        public void setScene(int scene) {
            Scene = scene;
        }

        public int getIndex() {
            return Index;
        }

        public void setIndex(int index) {
            Index = index;
        }

        public int getIndexSuperclass() {
            return IndexSuperclass;
        }

        public void setIndexSuperclass(int indexSuperclass) {
            IndexSuperclass = indexSuperclass;
        }
    }

}
