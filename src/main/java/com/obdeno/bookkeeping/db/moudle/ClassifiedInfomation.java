/*
 * Holds one classification entry for a multi-item list. It carries two identifiers (a boxed
 * indexId and an int Id), display fields, a parent reference, several flags and two ordering ints.
 * getItemType returns a fixed 0. isSelected is outside the constructor and changes only through
 * setSelected, while booksType and Scene are public fields that can be changed directly.
 */
package com.obdeno.bookkeeping.db.moudle;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 资产类型表
 */
public class ClassifiedInfomation implements MultiItemEntity {
    /**
     * Separate from the int Id below. It is boxed, so it can be null, while Id defaults to 0.
     */
    private Long indexId;

    private int Id;
    private String Name;
    private String Type;
    private String IconId;
    private String CreateTime;
    private String allSonStat;
    private boolean isUse;
    private boolean isUseSubclass;
    /**
     * A string, unlike the boolean isSelected; the two are set and read separately.
     */
    private String isChecked;
    private String Parent;
    /**
     * Not a constructor parameter, so it starts false on both constructors.
     */
    private boolean isSelected;
    private String Status;
    /**
     * Public like Scene below, so either can be changed without its setter.
     */
    public Long booksType;
    private int IndexSuperclass;
    private int Index;
    public Long Scene;


    public ClassifiedInfomation() {
    }

    /**
     * The argument order differs from the field order: scene comes before indexSuperclass and
     * index, although the Scene field is declared after them. Positional callers must follow this
     * signature. isSelected is not set here.
     */
    public ClassifiedInfomation(Long indexId, int id, String name, String type, String iconId, String createTime, String allSonStat, boolean isUse, boolean isUseSubclass, String isChecked, String parent, String status, Long booksType, Long scene, int indexSuperclass, int index) {
        this.indexId = indexId;
        Id = id;
        Name = name;
        Type = type;
        IconId = iconId;
        CreateTime = createTime;
        this.allSonStat = allSonStat;
        this.isUse = isUse;
        this.isUseSubclass = isUseSubclass;
        this.isChecked = isChecked;
        Parent = parent;
        Status = status;
        this.booksType = booksType;
        Scene = scene;
        IndexSuperclass = indexSuperclass;
        Index = index;
    }

    public String getAllSonStat() {
        return this.allSonStat;
    }

    public Long getBooksType() {
        return this.booksType;
    }

    public String getCreateTime() {
        return this.CreateTime;
    }

    public String getIconId() {
        return this.IconId;
    }

    public int getId() {
        return this.Id;
    }

    public int getIndex() {
        return this.Index;
    }

    public Long getIndexId() {
        return this.indexId;
    }

    public int getIndexSuperclass() {
        return this.IndexSuperclass;
    }

    public String getIsChecked() {
        return this.isChecked;
    }

    public boolean getIsUse() {
        return this.isUse;
    }

    public boolean getIsUseSubclass() {
        return this.isUseSubclass;
    }

    @Override
    public int getItemType() {
        // Always 0, distinct from the 1 of Bookkeeping and the 1538 of AccountManagement.
        return 0;
    }

    public String getName() {
        return this.Name;
    }

    public String getParent() {
        return this.Parent;
    }

    public Long getScene() {
        return this.Scene;
    }

    public String getStatus() {
        return this.Status;
    }

    public String getType() {
        return this.Type;
    }

    /**
     * Reads the only flag that neither constructor sets; it is false unless setSelected(true) ran.
     */
    public boolean isSelected() {
        return this.isSelected;
    }

    public void setAllSonStat(String allSonStat) {
        this.allSonStat = allSonStat;
    }

    public void setBooksType(Long booksType) {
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

    public void setIndexId(Long indexId) {
        this.indexId = indexId;
    }

    public void setIndexSuperclass(int IndexSuperclass) {
        this.IndexSuperclass = IndexSuperclass;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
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

    public void setScene(Long Scene) {
        this.Scene = Scene;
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

    @Override
    public String toString() {
        // Includes isSelected but leaves out Scene, so two entries that differ only in Scene print
        // the same.
        return "ClassifiedInfomation{" + "indexId=" + indexId + ", Id=" + Id + ", Name='" + Name + '\'' + ", Type='" + Type + '\'' + ", IconId='" + IconId + '\'' + ", CreateTime='" + CreateTime + '\'' + ", allSonStat='" + allSonStat + '\'' + ", isUse=" + isUse + ", isUseSubclass=" + isUseSubclass + ", isChecked='" + isChecked + '\'' + ", Parent='" + Parent + '\'' + ", isSelected=" + isSelected + ", Status='" + Status + '\'' + ", booksType=" + booksType + ", IndexSuperclass=" + IndexSuperclass + ", Index=" + Index + '}';
    }
}
