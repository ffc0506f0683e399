/*
 * Holds one record as plain mutable properties: seventeen String fields, each with a getter that
 * returns the field and a setter that stores its argument unchanged. Nothing is set at
 * construction, so every field reads null until its setter runs. No setter here checks for null or
 * format, unlike the neighbouring beans that call Intrinsics checks. Values such as Sort, Status
 * and the two times stay as text, so any number or date parsing falls to the caller.
 */
package com.obdeno.bookkeeping.bean;

public class RecommendRet {

    /**
     * Fields keep a leading capital, so reflection on field names sees Id, while the accessors
     * getId and setId imply a property named id.
     */
    private String Id;
    private String AppNo;
    private String Type;
    private String Notes;
    private String ButtonTxt;
    private String JumpUrl;
    private String Recommend;
    private String Name;
    private String IsOwn;
    private String Status;
    /**
     * Sort is a String, so comparing two records by it orders them as text: "10" sorts before "9"
     * unless the caller parses it first.
     */
    private String Sort;
    private String RecommendImg;
    private String MinImg;
    private String Desc;
    private String Tag;
    /**
     * CreateTime and UpdateTime are not checked for any format; whatever string is set comes back
     * unchanged.
     */
    private String CreateTime;
    private String UpdateTime;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getAppNo() {
        return AppNo;
    }

    public void setAppNo(String AppNo) {
        this.AppNo = AppNo;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String Notes) {
        this.Notes = Notes;
    }

    public String getButtonTxt() {
        return ButtonTxt;
    }

    public void setButtonTxt(String ButtonTxt) {
        this.ButtonTxt = ButtonTxt;
    }

    public String getJumpUrl() {
        return JumpUrl;
    }

    public void setJumpUrl(String JumpUrl) {
        this.JumpUrl = JumpUrl;
    }

    public String getRecommend() {
        return Recommend;
    }

    public void setRecommend(String Recommend) {
        this.Recommend = Recommend;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getIsOwn() {
        return IsOwn;
    }

    public void setIsOwn(String IsOwn) {
        this.IsOwn = IsOwn;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String Sort) {
        this.Sort = Sort;
    }

    public String getRecommendImg() {
        return RecommendImg;
    }

    public void setRecommendImg(String RecommendImg) {
        this.RecommendImg = RecommendImg;
    }

    public String getMinImg() {
        return MinImg;
    }

    public void setMinImg(String MinImg) {
        this.MinImg = MinImg;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String Tag) {
        this.Tag = Tag;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }
}
