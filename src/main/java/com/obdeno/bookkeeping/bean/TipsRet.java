package com.obdeno.bookkeeping.bean;

/** Result type of XtmService.getGoldCoinStrategy; no caller reads its content. */
public class TipsRet {
}
