/*
 * Models a two-level category tree: the outer bean holds a List of ListBean categories, and each
 * ListBean holds a SonList of SonListBean children. The outer bean and ListBean implement the
 * BaseRecyclerViewAdapterHelper MultiItemEntity interface, so a multi-type adapter can show them,
 * and both report item type 0. SonListBean does not implement it, so children are reached only
 * through their parent's SonList. All identifiers, flags and timestamps are Strings stored as set,
 * with no parsing or validation.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 分类信息
 */
public class ClassifiedInformationBean implements MultiItemEntity {

    /**
     * Named List like its type. It stays null until setList runs, so iteration needs a null check.
     */
    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * Returns 0, the same type that ListBean reports, so an adapter keyed on item type cannot tell
     * this wrapper from a category row.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * One category. Its fields match SonListBean's, except that it has no Parent or PId and it
     * carries the SonList of children.
     */
    public static class ListBean implements MultiItemEntity {

        private String Id;
        private String Name;
        private String IconId;
        private String Status;
        private String Scene;
        private String Type;
        private String CreateTime;
        private String UncheckIcon;
        private String SelectIcon;
        /**
         * Stays null until setSonList runs, so a category with no children may hold null rather
         * than an empty list, depending on what the setter received.
         */
        private List<SonListBean> SonList;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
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

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getScene() {
            return Scene;
        }

        public void setScene(String Scene) {
            this.Scene = Scene;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getUncheckIcon() {
            return UncheckIcon;
        }

        public void setUncheckIcon(String UncheckIcon) {
            this.UncheckIcon = UncheckIcon;
        }

        public String getSelectIcon() {
            return SelectIcon;
        }

        public void setSelectIcon(String SelectIcon) {
            this.SelectIcon = SelectIcon;
        }

        public List<SonListBean> getSonList() {
            return SonList;
        }

        public void setSonList(List<SonListBean> SonList) {
            this.SonList = SonList;
        }

        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * A child category. Parent and PId are separate String fields, each stored on its own, so
         * nothing here keeps them in step with each other or with the parent's Id.
         */
        public static class SonListBean {

            private String Id;
            private String Parent;
            private String Name;
            private String IconId;
            private String Status;
            private String PId;
            private String Scene;
            private String Type;
            private String CreateTime;
            private String UncheckIcon;
            private String SelectIcon;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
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

            public String getStatus() {
                return Status;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public String getPId() {
                return PId;
            }

            public void setPId(String PId) {
                this.PId = PId;
            }

            public String getScene() {
                return Scene;
            }

            public void setScene(String Scene) {
                this.Scene = Scene;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getUncheckIcon() {
                return UncheckIcon;
            }

            public void setUncheckIcon(String UncheckIcon) {
                this.UncheckIcon = UncheckIcon;
            }

            public String getSelectIcon() {
                return SelectIcon;
            }

            public void setSelectIcon(String SelectIcon) {
                this.SelectIcon = SelectIcon;
            }
        }
    }
}
