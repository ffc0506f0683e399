package com.obdeno.bookkeeping.bean.event;

/** Tells the gesture lock which action ("home", "chat", "keep") waits for verification. */
public class VerificationEvent {
    private String type;

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }
}
