// Stand-in for SmartRefreshLayout 1.x: a FrameLayout whose content can be pulled down to reveal a header and, once released past the trigger height, starts a refresh.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Handles only a header pulled down from the top; SmartRefreshLayout also has footers, load-more
 * and nested scrolling, none of which exist here.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout, RefreshKernel {
    private OnRefreshListener refreshListener;
    private RefreshHeader header;
    private RefreshState state = RefreshState.None;
    private int headerHeight = DensityUtil.dp2px(100);
    private float dragRate = 0.5f;
    private float triggerRate = 1f;
    private int reboundDuration = 300;
    private float downY;
    private int offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // Attributes reach only FrameLayout; SmartRefreshLayout reads its own srl attributes, such
        // as drag rate and header height, from the layout XML.
        super(context, attrs);
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        header.getView().setTranslationY(-headerHeight);
        header.onInitialized(this, headerHeight, (int) (headerHeight * 2.5f));
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(float heightDp) {
        headerHeight = DensityUtil.dp2px(heightDp);
        if (header != null) {
            header.getView().getLayoutParams().height = headerHeight;
            header.getView().setTranslationY(-headerHeight);
        }
        return this;
    }

    @Override
    public RefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setHeaderTriggerRate(float rate) {
        triggerRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setReboundDuration(int duration) {
        reboundDuration = duration;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (header != null && state == RefreshState.Refreshing) {
            // The delay onFinish returns is ignored and the rebound starts at once;
            // SmartRefreshLayout waits that long so the header can show its finished state.
            header.onFinish(this, true);
        }
        moveTo(RefreshState.None, 0);
        return this;
    }

    private void setState(RefreshState newState) {
        if (state != newState) {
            RefreshState old = state;
            state = newState;
            if (header != null) {
                header.onStateChanged(this, old, newState);
            }
        }
    }

    private void moveTo(RefreshState newState, int target) {
        setState(newState);
        offset = target;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float y = (header != null && child == header.getView() ? -headerHeight : 0) + target;
            child.animate().translationY(y).setDuration(reboundDuration).start();
        }
    }

    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (header == null || getChildAt(i) != header.getView()) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        View content = content();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && state != RefreshState.Refreshing
                && ev.getY() - downY > 8 && (content == null || !content.canScrollVertically(-1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int trigger = (int) (headerHeight * triggerRate);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == RefreshState.Refreshing) {
                    return true;
                }
                offset = (int) Math.max(0, Math.min((ev.getY() - downY) * dragRate, headerHeight * 2.5f));
                setState(offset == 0 ? RefreshState.None : offset >= trigger ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.setTranslationY((header != null && child == header.getView() ? -headerHeight : 0) + offset);
                }
                if (header != null) {
                    header.onMoving(true, offset / (float) headerHeight, offset, headerHeight, (int) (headerHeight * 2.5f));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == RefreshState.ReleaseToRefresh) {
                    if (header != null) {
                        header.onReleased(this, headerHeight, (int) (headerHeight * 2.5f));
                        header.onStartAnimator(this, headerHeight, (int) (headerHeight * 2.5f));
                    }
                    moveTo(RefreshState.Refreshing, headerHeight);
                    if (refreshListener != null) {
                        refreshListener.onRefresh(this);
                    }
                } else if (state != RefreshState.Refreshing) {
                    moveTo(RefreshState.None, 0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
