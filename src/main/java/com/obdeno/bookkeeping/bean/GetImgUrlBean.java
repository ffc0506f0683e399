package com.obdeno.bookkeeping.bean;

/** Uploaded image address returned by Category/upload. */
public class GetImgUrlBean {
    private String ImgUrl;

    public String getImgUrl() { return ImgUrl; }
}
