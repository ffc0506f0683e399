/*
 * Holds one account row as a list item of type 1538 that can also be Java-serialized: an id,
 * display name, image id, account id and amount. The constructor sets all five values, and setters
 * can change each one afterwards.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class AddAccountTwoBean implements MultiItemEntity, Serializable {

    private int id;
    private String fieldName;
    private String imageId;
    /**
     * Boxed Long, so it may be null, unlike id, which is an int; unboxing a null accountId into a
     * long throws NullPointerException.
     */
    private Long accountId;
    private String amounAccount;

    public AddAccountTwoBean(int id, String fieldName, String imageId, Long accountId, String amounAccount) {
        this.imageId = imageId;
        this.fieldName = fieldName;
        this.id = id;
        this.accountId = accountId;
        this.amounAccount = amounAccount;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getAmounAccount() {
        return amounAccount;
    }

    public void setAmounAccount(String amounAccount) {
        this.amounAccount = amounAccount;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    @Override
    public int getItemType() {
        return 1538;
    }

}
