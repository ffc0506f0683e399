/*
 * Wraps a SendAuth.Resp from the open SDK in a mutable holder, so the response can travel as one
 * event object.
 */
package com.obdeno.bookkeeping.bean.event;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WeixinLoginReturnEvent {

    private SendAuth.Resp resp;

    public SendAuth.Resp getResp() {
        return resp;
    }

    public void setResp(SendAuth.Resp resp) {
        this.resp = resp;
    }

}
