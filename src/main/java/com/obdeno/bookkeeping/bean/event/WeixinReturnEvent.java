package com.obdeno.bookkeeping.bean.event;

/** Posted with the WeChat error code after a share. */
public class WeixinReturnEvent {
    private int returnCode;

    public void setReturnCode(int returnCode) { this.returnCode = returnCode; }
}
