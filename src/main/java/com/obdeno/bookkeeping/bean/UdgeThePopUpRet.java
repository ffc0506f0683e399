/*
 * Holds two int values, banner and video, with plain accessors; each reads 0 until its setter
 * runs.
 */
package com.obdeno.bookkeeping.bean;

public class UdgeThePopUpRet {
    /**
     * 横幅广告
     */
    private int banner;
    /**
     * 激励广告
     */
    private int video;

    public int getBanner() {
        return banner;
    }

    public int getVideo() {
        return video;
    }

    public void setBanner(int banner) {
        this.banner = banner;
    }

    public void setVideo(int video) {
        this.video = video;
    }
}
