/*
 * Holds a set of string values: a protocol, an access token with its token type and expiry, a
 * secret, a version and an error message. Every field is a String, expires_in included, so any
 * time arithmetic needs parsing first. The getters and setters store and return values unchanged,
 * and all fields start null.
 */
package com.obdeno.bookkeeping.bean;

public class BaseBean {

    private String protocol;

    private String access_token;
    private String token_type;
    private String expires_in;
    private String secret;
    private String version;

    private String ErrorMsg;

    public String getAccess_token() {
        return access_token;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getSecret() {
        return secret;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getVersion() {
        return version;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
