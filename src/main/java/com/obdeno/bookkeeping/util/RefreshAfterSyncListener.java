/*
 * After a verification succeeds, restarts classification sync through the host's user store, posts
 * the data and verification refresh events, then reruns the home activity's bootstrap; a sent code
 * needs no action.
 */
package com.obdeno.bookkeeping.util;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.login.LoginPresenter;

import org.greenrobot.eventbus.EventBus;

class RefreshAfterSyncListener implements LoginPresenter.LoginByCodeView {
        final LogoutObserver host;

        RefreshAfterSyncListener(LogoutObserver lo){
           host=lo;
        }

        @Override
        public void onCodeSent() {}

        @Override
        public void onVerifySuccess() {
            host.helper.userStore.startClassifySync();
            EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
            EventBus.getDefault().post(CmdEvent.REFRESH_VERIFICATION);
            App.instance.getHomeActivity().bootstrap();
        }
    }
