/*
 * Carries a count and a list of BooksScene records. The nested ListBean is a flat holder for one
 * scene row: name, description, visibility, status and time strings, two int colour values, and
 * checked and deleted flags. Setters store values unchanged and getters return them as stored, so
 * a list given to setList is shared, not copied.
 */
package com.obdeno.bookkeeping.bean;

import com.obdeno.bookkeeping.db.moudle.BooksScene;

import java.util.List;

public class AllSceneRecordBean {

    /**
     * The count is text, not a number; it is null until set.
     */
    private String Count;
    /**
     * Named List like the type; in expressions in this class the name means this field. It is null
     * until setList runs.
     */
    private List<BooksScene> List;

    public String getCount() {
        return Count;
    }

    public List<BooksScene> getList() {
        return List;
    }

    public void setCount(String Count) {
        this.Count = Count;
    }

    public void setList(List<BooksScene> List) {
        this.List = List;
    }


    /**
     * Both an Id/Name pair and a sceneId/sceneName pair are kept here; the class never copies one
     * into the other, so each must be set on its own.
     */
    public static class ListBean {

        private String CreateTime;
        private String Desc;
        private int Id;
        private String IsShow;
        private String Name;
        private String Status;
        private String UpdateTime;
        /**
         * endColors and startColors are plain ints; nothing here ties them together or limits
         * their range, and both default to 0.
         */
        private int endColors;
        private boolean isChecked;
        private boolean isDelete;
        private int sceneId;
        private String sceneName;
        private int startColors;

        public String getCreateTime() {
            return CreateTime;
        }

        public String getDesc() {
            return Desc;
        }

        public int getEndColors() {
            return endColors;
        }

        public int getId() {
            return Id;
        }

        public String getIsShow() {
            return IsShow;
        }

        public String getName() {
            return Name;
        }

        public int getSceneId() {
            return sceneId;
        }

        public String getSceneName() {
            return sceneName;
        }

        public int getStartColors() {
            return startColors;
        }

        public String getStatus() {
            return Status;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        /**
         * The boolean getters are named isIsChecked and isIsDelete and pair with setIsChecked and
         * setIsDelete.
         */
        public boolean isIsChecked() {
            return isChecked;
        }

        public boolean isIsDelete() {
            return isDelete;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public void setEndColors(int endColors) {
            this.endColors = endColors;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public void setIsDelete(boolean isDelete) {
            this.isDelete = isDelete;
        }

        public void setIsShow(String IsShow) {
            this.IsShow = IsShow;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setSceneId(int sceneId) {
            this.sceneId = sceneId;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        public void setStartColors(int startColors) {
            this.startColors = startColors;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }
    }
}
