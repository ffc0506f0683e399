/*
 * Help center screen showing a list of common questions. onCreate sets the layout and title bar,
 * then starts the problem request. On success, ProblemObserver fills this activity's fields: it
 * finds the RecyclerView and attaches a ProblemAdapter with a vertical LinearLayoutManager.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.ProblemBean;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.util.ActivityNavigator;

import java.util.List;

/**
 * 帮助中心界面
 */
public class HelpCenterUI extends BaseActivity implements View.OnClickListener {
    /**
     * These stay null until ProblemObserver assigns them from a successful reply; onCreate does
     * not set them.
     */
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    ProblemAdapter adapter;
    List<ProblemBean.ListBean> problems;

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, HelpCenterUI.class, false, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_helpcenter);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.general_translucent_FF158097));
        StatusBarUtil.setLightMode(this);
        setCashTitleTheme(R.color.general_translucent_FF158097);
        setTitle("常见问题");
        // The request starts before initView. The list views are bound later by
        // ProblemObserver.onNext, after setContentView has already run.
        loadProblems();
        initView();
    }

    private void initView() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 加载帮助类问题
     */
    private void loadProblems() {
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.problem(), new ProblemObserver(this, this, false, false), 0L);
    }
}
