package com.obdeno.bookkeeping.bean;

/** WeChat mini-program target of a share: fallback web page, program id and page path. */
public class MiniAppShare {
    private String webUrl;
    private String appId;
    private String pageUrl;

    public String getWebUrl() { return webUrl; }

    public String getAppId() { return appId; }

    public String getPageUrl() { return pageUrl; }
}
