package com.obdeno.bookkeeping.bean;

/** Token returned by the sign-in endpoints. */
public class GetToKenRet {
    private String access_token;
    private String token_type;

    public String getAccess_token() { return access_token; }

    public String getToken_type() { return token_type; }
}
