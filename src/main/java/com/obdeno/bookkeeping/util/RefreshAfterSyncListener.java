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
        public void onSyncStart() {}

        @Override
        public void onSyncFinished() {
            host.helper.syncPresenter.startSync();
            EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
            EventBus.getDefault().post(CmdEvent.REFRESH_VERIFICATION);
            App.instance.getHomeActivity().bootstrap();
        }
    }
