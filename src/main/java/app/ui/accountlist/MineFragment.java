package app.ui.accountlist;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseFragment;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.AppDownloadBean;
import com.obdeno.bookkeeping.bean.MessageBean;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.ui.adapter.AppDownloadAdapter;
import com.obdeno.bookkeeping.util.DateUtil;
import com.obdeno.bookkeeping.util.ShareHelper;
import com.obdeno.bookkeeping.util.SharePlatform;
import com.obdeno.bookkeeping.util.UserSettings;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public final class MineFragment extends BaseFragment {
    /**
     * Maps view ids to found views. It is created lazily and cleared in onDestroyView, so views
     * from an old layout are not reused.
     */
    private HashMap viewCache;
    private AppDownloadAdapter appDownloadAdapter;
    /**
     * Reset to an empty list on each message load, then replaced by the server's list in
     * MessageObserver.
     */
    private List<? extends MessageBean.ListBean> messageList;

    private final void loadAppDownloads() {
        XtmHttp.INSTANCE.toSubscribe(App.Companion.getXtmService().getCalculatorApp(),
                new AppDownloadObserver(this, this, false, false),
                0L);
    }

    /**
     * Runs from onViewCreated, onResume and LOGIN or REFRESH_COIN events, so user info and
     * messages reload each time.
     */
    private final void refreshData() {
        refreshUserInfo();
        loadMessages();
    }

    /**
     * Until the response arrives, getMessageList returns this empty list rather than the previous
     * one.
     */
    private final void loadMessages() {
        messageList = new ArrayList<>();
        XtmHttp.INSTANCE.toSubscribe(App.Companion.getXtmService().index(),
                new MessageObserver(this, this, false, false),
                0L);
    }

    /**
     * 刷新或加载用户信息
     */
    private final void refreshUserInfo() {
        // An empty nickname leaves both name and avatar as they were, while initView sets them
        // unconditionally.
        if (!TextUtils.isEmpty(UserSettings.getNickname())) {
            TextView tvMineName = (TextView) findCachedView(R.id.tv_mine_name);
            Intrinsics.checkExpressionValueIsNotNull(tvMineName, "tv_mine_name");
            tvMineName.setText(UserSettings.getNickname());
            SimpleDraweeView draweeView = (SimpleDraweeView) findCachedView(R.id.sdv_mine_head);
            draweeView.setImageURI(UserSettings.getAvatarUrl()); //为sdv添加uri
        }
    }

    private final void initView() {
        TextView tvMybalance = (TextView) findCachedView(R.id.tv_my_balance);
        Intrinsics.checkExpressionValueIsNotNull(tvMybalance, "tv_my_balance");
        Resources resources = getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "getResources()");
        // A missing font asset makes createFromAsset throw, and the view setup stops here.
        tvMybalance.setTypeface(Typeface.createFromAsset(resources.getAssets(), "DINMittelschrift.otf"));
        TextView tvMineName = (TextView) findCachedView(R.id.tv_mine_name);
        Intrinsics.checkExpressionValueIsNotNull(tvMineName, "tv_mine_name");
        tvMineName.setText(UserSettings.getNickname());
        SimpleDraweeView draweeView = (SimpleDraweeView) findCachedView(R.id.sdv_mine_head);
        draweeView.setImageURI(UserSettings.getAvatarUrl()); //为sdv添加uri
        long localSynchronizationTime = UserSettings.getSynchronizationTime();
        // The stored sync time is scaled by 1000 before formatting, e.g. 1500 becomes 1500000.
        // Zero or a negative value hides the sync row.
        if (localSynchronizationTime > 0L) {
            LinearLayout llSysdata = (LinearLayout) findCachedView(R.id.ll_sysdata);
            Intrinsics.checkExpressionValueIsNotNull(llSysdata, "ll_sysdata");
            llSysdata.setVisibility(View.VISIBLE);
            TextView tvSysdata = (TextView) findCachedView(R.id.tv_sysdata);
            Intrinsics.checkExpressionValueIsNotNull(tvSysdata, "tv_sysdata");
            tvSysdata.setText(DateUtil.formatDateTimeDot(localSynchronizationTime * 1000L));
        } else {
            LinearLayout llSysdata2 = (LinearLayout) findCachedView(R.id.ll_sysdata);
            Intrinsics.checkExpressionValueIsNotNull(llSysdata2, "ll_sysdata");
            llSysdata2.setVisibility(View.GONE);
        }
        ((TextView) findCachedView(R.id.tv_mine_name)).setOnClickListener(new UserNameClickListener(this));
        ((SimpleDraweeView) findCachedView(R.id.sdv_mine_head)).setOnClickListener(new HeadClickListener(this));
        StatusBarUtil.setLightMode(getActivity());
        ((RelativeLayout) findCachedView(R.id.rl_set)).setOnClickListener(new SettingClickListener(this));
        ((RelativeLayout) findCachedView(R.id.ll_messige)).setOnClickListener(new MessageClickListener(this));
        ((RelativeLayout) findCachedView(R.id.rl_feedback)).setOnClickListener(new FeedbackClickListener(this));
        ((RelativeLayout) findCachedView(R.id.rl_help)).setOnClickListener(new HelpClickListener(this));
        ((RelativeLayout) findCachedView(R.id.rl_share)).setOnClickListener(new ShareClickListener(this));
        ((RelativeLayout) findCachedView(R.id.rl_sysdata)).setOnClickListener(new LoginSyncClickListener(this));
        ((RelativeLayout) findCachedView(R.id.rl_invite_code)).setOnClickListener(new InviteClickListener(this));
        ((TextView) findCachedView(R.id.user_prompt)).setOnClickListener(new InviteLoginClickListener(this));
        ((RelativeLayout) findCachedView(R.id.rl_my_walle)).setOnClickListener(new WalletClickListener(this));
        ((RelativeLayout) findCachedView(R.id.rl_play_center)).setOnClickListener(new GameEntryClickListener(this));
        // The request starts before the adapter below exists. AppDownloadObserver skips the update
        // while the adapter is null.
        loadAppDownloads();
        List mData = new ArrayList<AppDownloadBean.ListBean>();
        // Four app icons per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        RecyclerView rvApp = (RecyclerView) findCachedView(R.id.rv_app);
        rvApp.setLayoutManager(gridLayoutManager);
        // Starts empty; AppDownloadObserver swaps in server data later.
        appDownloadAdapter = new AppDownloadAdapter(R.layout.item_rv_app_downloads, mData);
        RecyclerView rvApp2 = (RecyclerView) findCachedView(R.id.rv_app);
        rvApp2.setAdapter(appDownloadAdapter);
        BaseQuickAdapter adapter = appDownloadAdapter;
        if (adapter != null) {
            adapter.setOnItemClickListener(new DownloadItemClickListener(this));
        }
    }

    /**
     * Static entry point for ShareClickListener to reach the private dialog method.
     */
    public static final void shareContent(MineFragment fragment, String title, String content, String imgUrl, String linkUrl) {
        fragment.showShareDialog(title, content, imgUrl, linkUrl);
    }

    /**
     * An empty title or description falls back to the app name. Image and link URLs are passed on
     * as given, even when empty.
     */
    private final void showShareDialog(String title, String context, String imgUrl, String linkUrl) {
        ShareHelper.ShareItem shareItem = new ShareHelper.ShareItem();
        if (TextUtils.isEmpty(title)) {
            title = getString(com.qq.e.R.string.app_name);
            Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.app_name)");
        }
        if (TextUtils.isEmpty(context)) {
            context = getString(com.qq.e.R.string.app_name);
            Intrinsics.checkExpressionValueIsNotNull(context, "getString(R.string.app_name)");
        }
        shareItem.setTitle(title);
        shareItem.setDescription(context);
        shareItem.setImageUrl(imgUrl);
        shareItem.setUrl(linkUrl);
        ShareHelper shareHelper = new ShareHelper(getActivity());
        shareHelper.setShareItem(shareItem);
        ShareHelper.shareWithDefaults(shareHelper, SharePlatform.ALL, "\u5206\u4eab\u7ed9\u597d\u53cb", 0, null, null, 28, null);
    }

    public final AppDownloadAdapter getAppDownloadAdapter() {
        return appDownloadAdapter;
    }

    public final List<MessageBean.ListBean> getMessageList() {
        return (List<MessageBean.ListBean>) messageList;
    }

    public final void setMessageList(List<? extends MessageBean.ListBean> list) {
        messageList = list;
    }

    /**
     * Returns null when the fragment has no root view, before onCreateView or after onDestroyView,
     * and callers here use the result directly. An id that is not found is stored as null and
     * looked up again on the next call.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_mine, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onViewCreated. The subscription lasts past each view, which
        // may be rebuilt in between.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so a recreated layout is looked up afresh.
        clearViewCache();
    }

    /**
     * Delivered on the main thread because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(CmdEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Events other than LOGIN, REFRESH_COIN and REFRESH_DATA_ONE are ignored, and so is any
        // event while the view is gone: onViewCreated loads all of it again.
        if (getView() == null) {
            return;
        }
        switch (event) {
            case LOGIN:
            case REFRESH_COIN:
                refreshData();
                break;
            // Updates only the sync row, using the same scaling and hiding rule as initView.
            case REFRESH_DATA_ONE:
                long localSynchronizationTime = UserSettings.getSynchronizationTime();
                if (localSynchronizationTime > 0) {
                    LinearLayout llSysdata = (LinearLayout) findCachedView(R.id.ll_sysdata);
                    Intrinsics.checkExpressionValueIsNotNull(llSysdata, "ll_sysdata");
                    llSysdata.setVisibility(View.VISIBLE);
                    TextView tvSysdata = (TextView) findCachedView(R.id.tv_sysdata);
                    Intrinsics.checkExpressionValueIsNotNull(tvSysdata, "tv_sysdata");
                    tvSysdata.setText(DateUtil.formatDateTimeDot(localSynchronizationTime * 1000L));
                } else {
                    LinearLayout llSysdata2 = (LinearLayout) findCachedView(R.id.ll_sysdata);
                    Intrinsics.checkExpressionValueIsNotNull(llSysdata2, "ll_sysdata");
                    llSysdata2.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The check prevents a second registration when the view is recreated while the fragment
        // lives on.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView must run first so the views and listeners exist before data is loaded into
        // them.
        initView();
        refreshData();
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
