package com.obdeno.bookkeeping.bean;

/** Result of the PK new-user check; callers read only the Response status. */
public class NewUserDialog {
}
