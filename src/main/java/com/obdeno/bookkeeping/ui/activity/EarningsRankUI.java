/*
 * Shows a ranked list of earnings loaded from the incomeRank service call for a start and end
 * date. onCreate sets up the status bar, click handlers, app bar listener, period picker and list,
 * then fires the first load. Later loads come from a REFRESH_EARNINGS event on the EventBus. The
 * collapsing app bar reports its state through dispatchBarState, which recolours the toolbar and
 * status bar. Launcher is the entry point and sends logged-out users to phone login instead.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.appbar.AppBarLayout;
import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.ad.locker.DimenUtils;
import com.obdeno.bookkeeping.bean.AppInfoChildBean;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.ui.activity.longin.LoginByPhoneUI;
import com.obdeno.bookkeeping.ui.adapter.EarningsBankAdapter;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.Logger;
import com.obdeno.bookkeeping.util.UserSettings;
import com.obdeno.bookkeeping.widget.AppBarStateListener;
import com.obdeno.bookkeeping.widget.NoDoubleClickKt;
import com.obdeno.bookkeeping.widget.decoration.SpacingItemDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class EarningsRankUI extends BaseActivity {

    private final int rankType = 1;
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private ArrayList<String> periodLabels = new ArrayList<String>();
    private ArrayList<AppInfoChildBean> rankItems = new ArrayList<AppInfoChildBean>();
    private AppBarStateListener.State appBarState;
    private com.bigkoo.pickerview.view.OptionsPickerView<String> periodPicker;
    /**
     * loadIncomeRank sends these two values to incomeRank unchanged, reading them at the moment it
     * is called.
     */
    private String startDate = "";
    private String endDate = "";
    private EarningsBankAdapter earningsAdapter;
    /**
     * Companion is the single shared Launcher, and its private constructor means other code must
     * go through this field.
     */
    public static final Launcher Companion = new Launcher();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427378);
        hideTitleBar();
        // This registration is paired with the unregister in onDestroy, and without it onEvent
        // would never receive refresh commands.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        extras.getString("title");
        extras.getLong("booksTypeId");
        // The toolbar starts translucent, which is the same look applyBarState restores for
        // EXPANDED.
        StatusBarUtil.setTranslucentForImageView(this, 0, (Toolbar) findViewById(R.id.toolbar_product_list));
        StatusBarUtil.setLightMode(this);
        NoDoubleClickKt.setNoDoubleClickListener((TextView) findViewById(R.id.tv_left), new EarningsRankFinishAction(this));
        NoDoubleClickKt.setNoDoubleClickListener((RelativeLayout) findViewById(R.id.ll_invest_date), new EarningsRankPickerAction(this));

        ((AppBarLayout) findViewById(R.id.appBarLayout)).addOnOffsetChangedListener(new EarningsRankOffsetListener(this));
        // initRecyclerView creates earningsAdapter, so it has to run before the first
        // loadIncomeRank, and getEarningsAdapter returns null until it has run.
        initPeriodPicker();
        initRecyclerView();
        bindListeners();
        loadIncomeRank();
    }

    public final void bindListeners() {
        ((EditText) findViewById(R.id.ed_left_edittext)).setOnEditorActionListener(new EarningsRankEditorActionListener(this));
        NoDoubleClickKt.setNoDoubleClickListener((TextView) findViewById(R.id.tv_add_product), new EarningsRankOpenAddAction(this));
    }

    public final void initRecyclerView() {
        ((RecyclerView) findViewById(R.id.rv_list)).setLayoutManager(new LinearLayoutManager(this));
        ArrayList<MultiItemEntity> rankList = new ArrayList<MultiItemEntity>();
        earningsAdapter = new EarningsBankAdapter(rankList);
        ((RecyclerView) findViewById(R.id.rv_list)).setAdapter(earningsAdapter);
        ((RecyclerView) findViewById(R.id.rv_list)).setHasFixedSize(true);
        ((RecyclerView) findViewById(R.id.rv_list)).setNestedScrollingEnabled(false);

        // Removing any existing decoration at index 0 first means a second call to
        // initRecyclerView replaces the spacing instead of stacking another one.
        if (((RecyclerView) findViewById(R.id.rv_list)).getItemDecorationCount() > 0) {
            ((RecyclerView) findViewById(R.id.rv_list)).removeItemDecorationAt(0);
        }
        ((RecyclerView) findViewById(R.id.rv_list)).addItemDecoration(
                new SpacingItemDecoration(DimenUtils.dp2px(this, 14f), 0, getResources().getColor(2131034349), true));

        ((RecyclerView) findViewById(R.id.rv_list)).addOnItemTouchListener(new EarningsRankItemClickListener(this));
    }

    /**
     * Fills periodLabels with eight fixed periods, from 1天 to 5年, and builds the options picker
     * over them.
     */
    private final void initPeriodPicker() {
        // Clearing the list first keeps it at eight entries if this method runs again.
        periodLabels.clear();
        periodLabels.add("1天");
        periodLabels.add("7天");
        periodLabels.add("1个月");
        periodLabels.add("3个月");
        periodLabels.add("6个月");
        periodLabels.add("1年");
        periodLabels.add("3年");
        periodLabels.add("5年");
        if (!periodLabels.isEmpty()) {
            com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OptionsPickerListener(this));
            builder.setLayoutRes(2131427660, null);
            builder.setContentTextSize(20);
            builder.setDividerColor(getResources().getColor(2131034116));
            // The initial selection is the middle index: 8 labels / 2 = 4, which selects 6个月.
            builder.setSelectOptions(periodLabels.size() / 2);
            builder.setBgColor(Color.parseColor("#FEFFFE"));
            builder.setTitleBgColor(Color.parseColor("#F8F9F8"));
            builder.setCancelColor(Color.parseColor("#666666"));
            builder.setSubmitColor(Color.parseColor("#FFBE0E"));
            builder.setLineSpacingMultiplier(2.0F);
            builder.setTextColorCenter(Color.parseColor("#525256"));
            builder.isCenterLabel(false);
            builder.setOutSideColor(Color.TRANSPARENT);
            periodPicker = builder.build();
            com.bigkoo.pickerview.view.OptionsPickerView<String> picker = periodPicker;
            // The built picker is checked before setPicker attaches the labels as its single
            // column of options.
            if (picker != null) {
                picker.setPicker(periodLabels);
            }
        }
    }

    // Lets the app bar offset listener forward state changes to the private handler.
    public static final void dispatchBarState(EarningsRankUI ui, AppBarStateListener.State state) {
        ui.applyBarState(state);
    }

    /**
     * EXPANDED uses the toolbar colour resource and a translucent status bar. Any other state
     * paints both the toolbar and the status bar solid #FFCA00.
     */
    private final void applyBarState(AppBarStateListener.State state) {
        Logger.debug("state=" + state);
        if (state == AppBarStateListener.State.EXPANDED) {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_product_list);
            if (toolbar != null) {
                toolbar.setBackgroundColor(getResources().getColor(2131034349));
            }
            StatusBarUtil.setTranslucentForImageView(this, 0, (Toolbar) findViewById(R.id.toolbar_product_list));
        } else {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_product_list);
            if (toolbar != null) {
                toolbar.setBackgroundColor(Color.parseColor("#FFCA00"));
            }
            StatusBarUtil.setColor(this, Color.parseColor("#FFCA00"), 0);
        }
        // Light mode is set after either branch, so both states end with the same status bar mode
        // whichever colour call ran.
        StatusBarUtil.setLightMode(this);
    }

    public final void setAppBarState(AppBarStateListener.State state) {
        appBarState = state;
    }

    /**
     * Set the start and end dates before calling loadIncomeRank to query a new range.
     */
    public final void setStartDate(String str) {
        startDate = str;
    }

    public final void setEndDate(String str) {
        endDate = str;
    }

    public final String getStartDate() {
        return startDate;
    }

    /**
     * Each call subscribes a new EarningsRankObserver to the incomeRank request using the current
     * date range, and the two false flags are passed on to the observer's base class.
     */
    public final void loadIncomeRank() {
        XtmHttp.INSTANCE.toSubscribe(App.companion.getXtmService().incomeRank(startDate, endDate),
                new EarningsRankObserver(this, this, false, false), 0L);
    }

    public final String getEndDate() {
        return endDate;
    }

    public final EarningsBankAdapter getEarningsAdapter() {
        return earningsAdapter;
    }

    public final ArrayList<String> getPeriodLabels() {
        return periodLabels;
    }

    public final com.bigkoo.pickerview.view.OptionsPickerView<String> getPeriodPicker() {
        return periodPicker;
    }


    /**
     * Runs on the main thread. Only REFRESH_EARNINGS triggers a reload; other commands are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(CmdEvent cmdEvent) {
        if (cmdEvent == CmdEvent.REFRESH_EARNINGS) {
            loadIncomeRank();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to an activity that has been
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    public static final class Launcher {
        private Launcher() {
        }

        public final void launch(Context context) {
            // Logged-out users are sent to phone login with an empty argument, and the rank screen
            // is not opened.
            if (!UserSettings.isLoggedIn()) {
                LoginByPhoneUI.start(context, "");
                return;
            }
            // Logged-in users open the screen with an empty Bundle.
            ActivityNavigator.startActivity(context, EarningsRankUI.class, false, new Bundle());
        }
    }
}
