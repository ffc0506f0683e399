/*
 * Shows a coin count beside a coin icon that spins without end, and passes taps on the count area
 * to a caller's listener. Child views are found once inflation completes, which also starts the
 * spin, so setCoin works only after that.
 */
package com.obdeno.bookkeeping.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.util.Rotate3dAnimation;

public class RightTopCoinLayout extends RelativeLayout {
    private ImageView iv_coin;
    private LinearLayout ll_coin_container;
    private TextView tv_coin;

    public RightTopCoinLayout(Context context) {
        super(context);
    }

    public RightTopCoinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightTopCoinLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RightTopCoinLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ll_coin_container = (LinearLayout) findViewById(R.id.ll_coin_container);
        tv_coin = (TextView) findViewById(R.id.tv_coin);
        iv_coin = (ImageView) findViewById(R.id.iv_coin);
        iv_coin.clearAnimation();
        // Posting defers the animation start to the view's message queue rather than running it
        // during inflation.
        iv_coin.post(new Runnable() {
            @Override
            public void run() {
                Animation anim = new Rotate3dAnimation();
                // -1 equals Animation.INFINITE, so each one-second turn repeats forever.
                anim.setRepeatCount(-1);
                anim.setDuration(1000L);
                iv_coin.startAnimation(anim);
            }
        });
    }

    public void setCoin(String text, final View.OnClickListener listener) {
        tv_coin.setText(text);
        ll_coin_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be non-null, since it is called directly on each tap.
                listener.onClick(v);
            }
        });
    }
}
