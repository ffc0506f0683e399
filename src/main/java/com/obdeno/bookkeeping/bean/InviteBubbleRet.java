package com.obdeno.bookkeeping.bean;

/** The user's own invite code. */
public class InviteBubbleRet {
    private String inviteCode;

    public String getInviteCode() { return inviteCode; }
}
