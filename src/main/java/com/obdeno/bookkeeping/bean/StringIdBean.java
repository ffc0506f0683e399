package com.obdeno.bookkeeping.bean;

/** Result of the sync/record write endpoints; callers read only the Response status. */
public class StringIdBean {
}
