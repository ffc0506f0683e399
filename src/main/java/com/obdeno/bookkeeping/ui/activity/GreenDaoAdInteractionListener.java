/*
 * Handles the render and interaction callbacks of the express ad loaded for GreenDaoTestUI. Both
 * render outcomes log the time elapsed since the last show time stored when the ad was loaded. On
 * success, the rendered view is placed in the express container. Failure, click and show events
 * only show a toast.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obdeno.bookkeeping.R;

import app.util.ToastUtil;

public final class GreenDaoAdInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    GreenDaoAdInteractionListener(GreenDaoTestUI greenDaoTestUI) {
        this.greenDaoTestUI=greenDaoTestUI;
    }

    final GreenDaoTestUI greenDaoTestUI;

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        long loadTime = System.currentTimeMillis() - GreenDaoTestUI.getLastShowTime(greenDaoTestUI);
        Log.e("ExpressView", "render suc:" + loadTime);
        ToastUtil.INSTANCE.showToast("渲染成功");
        ((FrameLayout) greenDaoTestUI.findViewById(R.id.express_container)).removeAllViews();
        ((FrameLayout) greenDaoTestUI.findViewById(R.id.express_container)).addView(view);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        long loadTime = System.currentTimeMillis() - GreenDaoTestUI.getLastShowTime(greenDaoTestUI);
        Log.e("ExpressView", "render fail:" + loadTime);
        ToastUtil.INSTANCE.showToast(msg + " code:" + code);
    }

    @Override
    public void onAdClicked(View view, int type) {
        ToastUtil.INSTANCE.showToast("广告被点击");
    }

    @Override
    public void onAdShow(View view, int type) {
        ToastUtil.INSTANCE.showToast("广告展示");
    }
}
