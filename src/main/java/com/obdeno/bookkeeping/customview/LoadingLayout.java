/*
 * An overlay that switches between a loading spinner, a failure or empty panel (icon, text and
 * reload button) and hidden. startLoading hides a caller-supplied list of content views, and
 * stopLoading shows them again. Each state method writes mStatus at once on the calling thread and
 * hands the view changes to the UI thread through runCallBack. The child views come from
 * onFinishInflate, which must have run before any state method or showButton is called. An
 * optional extra button forwards clicks to a registered OnCoinBtClickListener.
 */
package com.obdeno.bookkeeping.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.obdeno.bookkeeping.R;

import java.util.ArrayList;

public class LoadingLayout extends NestedScrollView {
    /**
     * Read only when the button enabled by showButton is clicked, so it can be set before or after
     * showButton.
     */
    private OnCoinBtClickListener coinBtClickListener;

    public void setCoinBtClickListener(OnCoinBtClickListener coinBtClickListener) {
        this.coinBtClickListener = coinBtClickListener;
    }

    /**
     * FAILED covers both the error display and the no-data display.
     */
    public enum Status {
        NOT_LOADED, LOADING, FAILED
    }

    private LinearLayout mProgressLayout;
    private ProgressBar mProgressView;
    private TextView mFailedView;
    private TextView mReloadButton;
    private TextView mCustomButton;
    private LinearLayout ll_load;
    private Button btn;

    /**
     * Volatile so that getStatus on another thread sees the latest write. The status is set before
     * the UI change is posted, so it can run ahead of what is visible.
     */
    private volatile Status mStatus = Status.NOT_LOADED;

    /**
     * startLoading hides these views and stopLoading shows them again; the failure methods leave
     * them as they are.
     */
    private ArrayList<View> mBindViewList = new ArrayList<>();


    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * runOnUiThread runs the action at once when already on the UI thread, and otherwise queues
     * it. For other contexts, View.post queues it on the view's message queue.
     */
    private void runCallBack(@NonNull Runnable action) {
        Context context = getContext();
        if (context instanceof Activity)
            ((Activity) context).runOnUiThread(action);
        else
            this.post(action);
    }


    public void addBindView(@NonNull View view) {
        // Hidden as soon as it is bound, so content stays out of view until stopLoading.
        mBindViewList.add(view);
        view.setVisibility(GONE);
    }


    public void failLoading(final int res, final String errormsg, final View.OnClickListener onClickListener) {
        // A resource id of 0 or less returns early, changing neither the status nor the views.
        if (res <= 0) {
            return;
        }
        mStatus = Status.FAILED;

        runCallBack(new Runnable() {
            @Override
            public void run() {
                LoadingLayout.this.setBackgroundColor(getContext().getResources().getColor(2131034169));
                LoadingLayout.this.setVisibility(View.VISIBLE);
                LoadingLayout.this.mProgressLayout.setVisibility(View.GONE);
                LoadingLayout.this.mFailedView.setVisibility(View.VISIBLE);
                LoadingLayout.this.mReloadButton.setVisibility(View.VISIBLE);
                // A null listener leaves any listener set earlier on the reload button in place.
                if (onClickListener != null) {
                    LoadingLayout.this.mReloadButton.setOnClickListener(onClickListener);
                }

                Drawable drawable = getResources().getDrawable(res);
                // setCompoundDrawables draws nothing without bounds, so they are set to the
                // drawable's minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                LoadingLayout.this.mFailedView.setCompoundDrawables(null, drawable, null, null);
                LoadingLayout.this.mFailedView.setText(errormsg);

            }
        });
    }

    /**
     * 加载框失败显示 默认
     *
     * @param res      Progress失败图片
     * @param errormsg Progress文字
     */
    public void failedLoading(final int res, final String errormsg) {
        failLoading(res, errormsg, null);
    }

    public void failedLoading(final String errormsg, int resCode) {
        mStatus = Status.FAILED;
        String msg = errormsg;
        // A code of 404 or 408 replaces errormsg with a fixed network message; any other code
        // shows errormsg. Both cases use the same fixed icon.
        failedLoading(2131558763, resCode == 404 || resCode == 408 ? "找不到网络了\n“别紧张，试试看刷新页面”" : msg);

    }

    public OnCoinBtClickListener getCoinBtClickListener() {
        return coinBtClickListener;
    }

    public TextView getCustomButton() {
        return mCustomButton;
    }

    public TextView getFailedView() {
        return mFailedView;
    }

    public ProgressBar getProgressView() {
        return mProgressView;
    }

    public TextView getReloadButton() {
        return mReloadButton;
    }

    public Status getStatus() {
        return mStatus;
    }

    public boolean isLoading() {
        // Reflects the visible views rather than mStatus, so it is still false between
        // startLoading and the run of its posted action.
        return this.getVisibility() == View.VISIBLE && mProgressLayout.getVisibility() == View.VISIBLE;
    }


    public void noDataLOading(final int res, final String errormsg, Context context) {
        noDatafailLoading(res, errormsg, null);
    }

    /**
     * Shows the same panel as failLoading but sets no listener on the reload button.
     */
    public void noDatafailLoading(final int res, final String errormsg, Context context) {
        if (res <= 0) {
            return;
        }
        mStatus = Status.FAILED;
        runCallBack(new Runnable() {
            @Override
            public void run() {
                LoadingLayout.this.setBackgroundColor(getContext().getResources().getColor(2131034169));
                LoadingLayout.this.setVisibility(View.VISIBLE);
                LoadingLayout.this.mProgressLayout.setVisibility(View.GONE);
                LoadingLayout.this.mFailedView.setVisibility(View.VISIBLE);
                LoadingLayout.this.mReloadButton.setVisibility(View.VISIBLE);

                Drawable drawable = getResources().getDrawable(res);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                LoadingLayout.this.mFailedView.setCompoundDrawables(null, drawable, null, null);
                mFailedView.setText(errormsg);

            }
        });


    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mProgressLayout = (LinearLayout) findViewById(R.id.load_progress);
        ll_load = (LinearLayout) findViewById(R.id.ll_load);
        // The empty listener makes the overlay consume taps, so views underneath do not get them
        // while it is shown.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mProgressView = (ProgressBar) findViewById(R.id.load_progress_bar);
        mFailedView = (TextView) findViewById(R.id.load_failed);
        mReloadButton = (TextView) findViewById(2131231331);
        mCustomButton = (TextView) findViewById(R.id.load_btn_custom);
        btn = findViewById(2131231883);

    }


    /**
     * Each call replaces the button's click listener. The registered listener is looked up at
     * click time and skipped if it is null.
     */
    public void showButton() {
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (coinBtClickListener != null) {
                    coinBtClickListener.onCoinBtClick(v);
                }
            }
        });
    }

    public interface OnCoinBtClickListener {
        void onCoinBtClick(View v);
    }


    public void startLoading() {
        mStatus = Status.LOADING;
        runCallBack(new Runnable() {
            @Override
            public void run() {
                // Uses a different background colour from the failure panel, along with showing
                // the spinner and hiding the failure views.
                LoadingLayout.this.setBackgroundColor(getContext().getResources().getColor(2131034419));
                LoadingLayout.this.setVisibility(View.VISIBLE);
                LoadingLayout.this.mProgressLayout.setVisibility(View.VISIBLE);
                LoadingLayout.this.mFailedView.setVisibility(View.GONE);
                LoadingLayout.this.mReloadButton.setVisibility(View.GONE);
                for (View view : mBindViewList)
                    view.setVisibility(View.GONE);
            }
        });
    }


    public void stopLoading() {
        mStatus = Status.NOT_LOADED;
        runCallBack(new Runnable() {
            @Override
            public void run() {
                // Hides the whole overlay as well as its parts, then shows every bound view again.
                LoadingLayout.this.setVisibility(View.GONE);
                LoadingLayout.this.mProgressLayout.setVisibility(View.GONE);
                LoadingLayout.this.mFailedView.setVisibility(View.GONE);
                LoadingLayout.this.mReloadButton.setVisibility(View.GONE);
                for (View view : mBindViewList)
                    view.setVisibility(View.VISIBLE);
            }
        });
    }

}
