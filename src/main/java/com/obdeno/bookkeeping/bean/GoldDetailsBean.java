package com.obdeno.bookkeeping.bean;

/** Result type of XtmService.getPageList; no caller reads its content. */
public class GoldDetailsBean {
}
