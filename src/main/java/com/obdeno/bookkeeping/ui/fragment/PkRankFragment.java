/*
 * Shows today's PK ranking. The layout is inflated, the list and click targets are wired, and then
 * a ranking request is sent. RankingObserver handles the reply by writing into this fragment's
 * package-visible fields: it fills the items list, the activity text views, the empty and content
 * layouts and the countdown timer. initViews must therefore run before loadData, and the timer is
 * cancelled when the fragment is destroyed.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseFragment;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.ui.activity.RealTimePKListUI;
import com.obdeno.bookkeeping.ui.activity.ToPhaseOutUI;
import com.obdeno.bookkeeping.ui.adapter.PKListAdapter;

import java.util.ArrayList;
import java.util.List;

public class PkRankFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Shared with RankingObserver, which appends the header and ranking rows. The list is created
     * in onViewCreated before the adapter wraps it.
     */
    List<MultiItemEntity> items;
    PKListAdapter adapter;
    TextView signCountView;
    TextView bonusPoolView;
    TextView activityNameView;
    TextView titleView;
    /**
     * Created or replaced by RankingObserver, and cancelled and cleared in onDestroy so it stops
     * ticking once the fragment is gone.
     */
    CountDownTimer countDownTimer;
    RelativeLayout emptyLayout;
    RelativeLayout contentLayout;

    private RecyclerView recyclerView;
    private int pageIndex = 1;

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        // Vertical scrolling is off, so this list does not scroll on its own.
        recyclerView.setLayoutManager(new NoScrollLayoutManager(this, getActivity()));
        adapter = new PKListAdapter(items);
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.contentLayout).setOnClickListener(this);
        view.findViewById(R.id.tv_clear_one).setOnClickListener(this);
        view.findViewById(R.id.commit).setOnClickListener(this);
        signCountView = view.findViewById(R.id.signCountView);
        bonusPoolView = view.findViewById(R.id.bonus_pool_view);
        activityNameView = view.findViewById(R.id.foot_name);
        titleView = view.findViewById(R.id.daily_title);
        emptyLayout = view.findViewById(R.id.empty_layout);
        contentLayout = view.findViewById(R.id.content_layout);
    }

    public void loadData() {
        // The reply goes to RankingObserver, which also receives this fragment as its network
        // view.
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.todaysRanking(),
                new RankingObserver(this, this, false, true), 0L);
    }

    @Override
    public void onClick(View view) {
        // The content area opens the real-time PK list, while the clear and commit buttons both
        // open the same phase-out screen.
        switch (view.getId()){
            case R.id.contentLayout:
                RealTimePKListUI.start(getActivity());
                break;
            case R.id.tv_clear_one:
            case R.id.commit:
                ToPhaseOutUI.start(getActivity());
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rank, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list must exist before initViews builds the adapter on it, and the views must exist
        // before the observer started by loadData writes to them.
        items = new ArrayList<>();
        initViews(view);
        loadData();
    }
}
