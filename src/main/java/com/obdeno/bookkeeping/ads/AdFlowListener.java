/*
 * No-op callback base for the failure, close and reward outcomes of an ad flow.
 */
package com.obdeno.bookkeeping.ads;

public class AdFlowListener {
    public void onAdFailed() {
    }

    public void onAdClosed() {
    }

    public void onRewarded() {
    }
}
