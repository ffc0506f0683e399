package com.obdeno.bookkeeping.util;

import android.app.Activity;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.bean.StartRet;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.network.XtmObserver;

import app.util.ToastUtil;

/**
 * Checks for a new version (Common/Init/checkVersion) and offers it; version codes are compared
 * with this app's versionCode.
 */
public final class AppDownloader {
    public static final Companion Companion = new Companion();
    private final Activity activity;
    private final IBaseNetView view;

    public AppDownloader(Activity activity, IBaseNetView view) {
        this.activity = activity;
        this.view = view;
    }

    /** Downloads an app from url and opens its installer. */
    public final void download(String url) {
        new AppUpdater(activity).downloadApk(url);
    }

    /** A required update: the dialog cannot be closed. */
    public final void download(String version, String content, String url) {
        new AppUpdater(activity).showUpdate(version, content, url, true);
    }

    public final void download(boolean showLoading, boolean showLatest, DismissListener listener) {
        checkUpdate(showLoading, showLatest, listener);
    }

    /** Offers a newer version; otherwise toasts when showLatest and tells listener that no dialog opens. */
    public final void checkUpdate(boolean showLoading, boolean showLatest, DismissListener listener) {
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.checkVersion(), new XtmObserver<StartRet.UpdateBean>(view, showLoading, false) {
            @Override
            public void onNext(Response<StartRet.UpdateBean> t) {
                super.onNext(t);
                StartRet.UpdateBean update = t.Result;
                if (t.Status == 200 && update != null && Companion.isNewVersion(update.getVerCode())) {
                    UserSettings.setNewVersion(update.getVerCode());
                    new AppUpdater(activity).showUpdate(update.getVerCode(), update.getVerMsg(), update.getDownUrl(), Companion.needsUpdate(update.getLowVerCode()));
                    return;
                }
                if (showLatest) {
                    ToastUtil.showToast("当前已是最新版本");
                }
                if (listener != null) {
                    listener.dismiss();
                }
            }
        }, 0L);
    }

    public interface DismissListener {
        void dismiss();
    }

    public static final class Companion {
        private Companion() {
        }

        /** True when versionCode is a number above this app's versionCode. */
        public final boolean isNewVersion(String versionCode) {
            try {
                return Integer.parseInt(versionCode.trim()) > AppInfo.getVersionCode(App.instance);
            } catch (RuntimeException e) {
                return false;
            }
        }

        public final boolean isUpgradeAvailable(String versionCode) {
            return isNewVersion(versionCode);
        }

        /** True when this app is older than the lowest version the server still accepts. */
        public final boolean needsUpdate(String lowVersionCode) {
            return isNewVersion(lowVersionCode);
        }
    }
}
