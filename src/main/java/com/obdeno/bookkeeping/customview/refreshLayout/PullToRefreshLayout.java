/*
 * Wraps a RecyclerView and a loading layout in a swipe-to-refresh container and tracks page-based
 * loading. setAdapter attaches the adapter and layout manager. setPtrListener routes pull-down
 * refresh, load-more and the reload button to the caller's OnPtrListener and keeps pageIndex in
 * step with them. The caller fetches the page given by getPageIndex and reports back through
 * setResultData, which replaces or appends items, shows the empty state and decides whether more
 * pages remain, or through setError, which shows the failure and steps the page back. setAdapter
 * has to be called before setPtrListener and setResultData.
 */
package com.obdeno.bookkeeping.customview.refreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.customview.LoadingLayout;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.util.Logger;

import java.util.List;

public class PullToRefreshLayout extends SwipeRefreshLayout {

    private RecyclerView rv_list;
    /**
     * Scaled touch slop, read in onFinishInflate.
     */
    private int mTouchSlop;
    /**
     * X position of the last ACTION_DOWN, against which each move is measured.
     */
    private float mPrevX;
    /**
     * pageIndex is 1-based and names the page being fetched; totalPager is derived in
     * setResultData from the reported total and limit, the page size.
     */
    private int pageIndex = 1, totalPager = 0, limit = 20;
    private OnPtrListener ptrListener = null;
    private BaseQuickAdapter mAdapter = null;
    private BaseActivity mActivity = null;
    private RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(),
            RecyclerView.VERTICAL, false);
    private LoadingLayout loading_layout;
    /**
     * Passed to loadMoreEnd to choose whether the end footer is hidden.
     */
    private boolean loadMoreEndViewGone = false;
    /**
     * Enabled state last requested through setEnabled, restored after each result or error.
     */
    private boolean isEnable = true;
    /**
     * True while another page may be fetched, as decided by setResultData.
     */
    private boolean haveMore = true;
    /**
     * Empty-state image and text, both replaceable through setEmptyRes.
     */
    private int errPic = R.mipmap.ic_empty;
    private String errMsg = "暂无数据";
    private boolean showButton = true;

    public PullToRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public PullToRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPrevX = MotionEvent.obtain(event).getX();
                break;
            case MotionEvent.ACTION_MOVE:
                final float eventX = event.getX();
                float xDiff = Math.abs(eventX - mPrevX);
                // 横向滑动超过阈值时不拦截
                if (xDiff > mTouchSlop) {
                    return false;
                }
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        rv_list = findViewById(R.id.rv_list);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        loading_layout = findViewById(R.id.loading_layout);
        // The loading layout starts visible and covers the list until the first result arrives.
        loading_layout.setVisibility(VISIBLE);

        // 设置刷新交替色
        setColorSchemeColors(getContext().getResources().getColor(R.color.colorPrimary));
    }

    public void setItemButton() {
        // Scrolls to the last item and needs setAdapter to have run.
        rv_list.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    public RecyclerView getRecyclerView() {
        return rv_list;
    }

    public void setPtrListener(final OnPtrListener ptrListener) {
        // A null listener is ignored and leaves any earlier wiring in place.
        if (ptrListener == null) {
            return;
        }
        this.ptrListener = ptrListener;
        // 设置下拉刷新监听器
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down always restarts from page 1, so the next setResultData replaces the
                // data.
                pageIndex = 1;
                ptrListener.onRefresh();
                Logger.info("hhh---,refresh");
            }
        });

        // 为了防止执行多次加载下一页的方法，这里判断如果在刷新时就不执行加载方法
        if (mAdapter != null) {
            // The hook is attached only if an adapter already exists, which is why setAdapter
            // comes first.
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (!isRefreshing()) {
                        mAdapter.setEnableLoadMore(true);
                        // pageIndex is advanced before the callback so the caller reads the page
                        // to fetch; setError steps it back if that load fails.
                        pageIndex++;
                        ptrListener.onLoadMore();
                        Logger.info("hhh---,loadMore");
                    }
                }
            }, rv_list);
        }
        loading_layout.getReloadButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry from the error screen restarts at page 1 and shows the loading state, so
                // setError treats a repeat failure as a full-screen one.
                pageIndex = 1;
                loading_layout.startLoading();
                ptrListener.onRefresh();
            }
        });
    }

    @Override
    public void setEnabled(boolean enable) {
        isEnable = enable;
        super.setEnabled(enable);
    }

    public interface OnPtrListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        // The manager is stored as well as applied, so a later setAdapter reuses it instead of the
        // default vertical one.
        layoutManager = layout;
        rv_list.setLayoutManager(layout);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLimit(int limitst) {
        limit = limitst;
    }

    public LoadingLayout getLoading_layout() {
        return loading_layout;
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }

    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(BaseActivity mActivityst, BaseQuickAdapter adapter) {
        mActivity = mActivityst;
        mAdapter = adapter;
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv_list.setAdapter(mAdapter);
        rv_list.setLayoutManager(layoutManager);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setCoinBtClickListener(LoadingLayout.OnCoinBtClickListener coinBtClickListener) {
        loading_layout.setCoinBtClickListener(coinBtClickListener);
    }

    public TextView getCustomBtn() {
        return loading_layout.getCustomButton();
    }

    public TextView getRetryBtn() {
        return loading_layout.getReloadButton();
    }

    public void setEmptyRes(int resid, String message) {
        // Empty text or a non-positive id keeps the current value; message must not be null.
        if (!message.isEmpty()) {
            errMsg = message;
        }
        if (resid > 0) {
            errPic = resid;
        }
    }

    public void setLoadMoreEndViewGone(boolean loadGone) {
        loadMoreEndViewGone = loadGone;
    }

    public void setResultData(Context context, List list, int totalSize, boolean btn) {
        // The flag set here stays in force for later calls too.
        showButton = btn;
        setResultData(context, list, totalSize);
    }

    public void setPageIndex(int pager) {
        pageIndex = pager;
    }

    public boolean getHaveMore() {
        return haveMore;
    }

    public boolean disableShowButton() {
        // Always returns false after clearing the flag.
        showButton = false;
        return showButton;
    }

    public void setResultData(Context context, List list, int totalSize) {
        // Nothing is updated, not even the refresh indicator, when no activity was given to
        // setAdapter or it is closing.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        totalSize = totalSize <= 0 ? 0 : totalSize;
        // Rounds up: a total of 45 with limit 20 gives 3 pages, 40 gives 2, and a negative total
        // counts as 0.
        totalPager = totalSize % limit > 0 ? (totalSize / limit + 1) : totalSize / limit;
        if (pageIndex == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        if (mAdapter.getData().size() == 0) { // 列表无数据
            loading_layout.noDataLOading(errPic, errMsg, context);
            loading_layout.setVisibility(VISIBLE);
            // The reload button is kept for failures, so the empty state hides it.
            loading_layout.getReloadButton().setVisibility(GONE);
            haveMore = false;
            if (showButton) {
                loading_layout.showButton();
            }
        } else {
            // More remains only when this page is before the last and came back full: page 2 of 3
            // with 20 items keeps load-more open, while page 3 ends it.
            if (pageIndex < totalPager && list.size() >= limit) {
                mAdapter.loadMoreComplete();
                haveMore = true;
            } else {
                mAdapter.loadMoreEnd(loadMoreEndViewGone);// 加载更多end,是否隐藏
                haveMore = false;
            }
            loading_layout.setVisibility(GONE);
        }
        // Both branches end the refresh and restore the requested enabled state.
        setRefreshing(false);
        setEnabled(isEnable);
    }

    public void setError(String error, int code) {
        if (mActivity != null) {
            mActivity.dismissDialog();
        }
        setRefreshing(false);
        // A visible loading state means the list's first load failed, so the error screen is shown
        // and paging resets to 1.
        if (loading_layout.isLoading()) {
            loading_layout.failedLoading(error, code);
            setEnabled(isEnable);
            pageIndex = 1;// 加载失败的时候重置pageIndex=1
        } else {
            setEnabled(isEnable);
            if (mAdapter != null) {
                mAdapter.loadMoreFail();
            }
            // A failed load-more undoes the increment from onLoadMoreRequested, while a failed
            // pull-down at page 1 only shows a toast.
            if (pageIndex > 1) {
                pageIndex--;
            } else {
                ToastUtil.Companion.showToast(error);
            }
        }
    }
}
