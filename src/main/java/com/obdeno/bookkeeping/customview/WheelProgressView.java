/*
 * Shows today's draw count and four reward boxes whose unlock state follows that count.
 * onFinishInflate collects each box's background layout, image and button into three parallel
 * lists, so index 0 to 3 means box a to d in all of them. setData reads each box's threshold and
 * claimed flag, works out how many boxes are reached, and hands that to setProgress to paint,
 * enable and shake them. It then rebinds each button so that a click on an unclaimed box opens the
 * reward dialog through getBoxReward. setData relies on onFinishInflate having run first.
 */
package com.obdeno.bookkeeping.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ToastUtil;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.ad.view.AdDialogs;
import com.obdeno.bookkeeping.bean.WheelInfoRet;

import java.util.ArrayList;

/**
 * 抽奖进度view
 */
public class WheelProgressView extends LinearLayout {
    /**
     * Background layouts of the four boxes, coloured by whether each box is reached.
     */
    private ArrayList<RelativeLayout> wheelList1 = new ArrayList<>();
    /**
     * Box images, enabled only for reached boxes.
     */
    private ArrayList<ImageView> wheelList2 = new ArrayList<>();
    /**
     * Box buttons, which carry the box artwork, the shake animation and the click that claims the
     * reward.
     */
    private ArrayList<Button> wheelList3 = new ArrayList<>();
    private TextView tv_already_count;
    private TextView tv_progress1;
    private TextView tv_progress2;
    private TextView tv_progress3;
    private TextView tv_progress4;

    /**
     * 获取宝箱奖励
     */
    private void getBoxReward(String id, String coin) {
        // Passes the coin amount and the box key ("a" to "d") to the dialog shown over the topmost
        // activity.
        AdDialogs.INSTANCE.showBoxDialog(App.instance.getTopBaseActivity(), coin, id);
    }

    /**
     * @param currentCount 已达到的宝箱数
     * @param aHave        a,b,c,d宝箱是否领取的标志位
     */
    private void setProgress(int currentCount, int aHave, int bHave, int cHave, int dHave) {
        // With currentCount 2, boxes 0 and 1 are painted as reached and boxes 2 and 3 as locked.
        for (int i = 0; i < wheelList1.size(); i++) {
            // Stops any shake left from an earlier call, so a box claimed since then no longer
            // moves.
            wheelList3.get(i).clearAnimation();
            if (i < currentCount) {
                wheelList1.get(i).setBackgroundColor(Color.parseColor("#F5A623"));
                wheelList2.get(i).setEnabled(true);
                wheelList3.get(i).setEnabled(true);
                // Artwork is looked up by name, so box index i uses the mipmap named box(i+1) in
                // the app package.
                int boxId = getResources().getIdentifier("box" + (i + 1), "mipmap", App.instance.getPackageName());
                wheelList3.get(i).setBackgroundResource(boxId);
            } else {
                wheelList1.get(i).setBackgroundColor(Color.parseColor("#385DED"));
                wheelList2.get(i).setEnabled(false);
                wheelList3.get(i).setEnabled(false);
                // Every locked box shares one placeholder image and cannot be clicked, because its
                // button is disabled.
                wheelList3.get(i).setBackgroundResource(R.mipmap.ic_wheel_no_reward);
            }
        }
        // The same animation object is started on every box that shakes.
        Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.box_shake_anim);
        //加载下加抖动状态
        if (currentCount > 0 && aHave == 0) {
            wheelList3.get(0).startAnimation(shakeAnimation);
        }
        if (currentCount > 1 && bHave == 0) {
            wheelList3.get(1).startAnimation(shakeAnimation);
        }
        if (currentCount > 2 && cHave == 0) {
            wheelList3.get(2).startAnimation(shakeAnimation);
        }
        if (currentCount > 3 && dHave == 0) {
            wheelList3.get(3).startAnimation(shakeAnimation);
        }
    }


    public WheelProgressView(Context context) {
        super(context);
    }

    public WheelProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tv_already_count = findViewById(R.id.tv_already_count);
        tv_progress1 = findViewById(R.id.tv_progress1);
        tv_progress2 = findViewById(R.id.tv_progress2);
        tv_progress3 = findViewById(R.id.tv_progress3);
        tv_progress4 = findViewById(R.id.tv_progress4);
        wheelList1.add((RelativeLayout) findViewById(R.id.box_level1_rl));
        wheelList1.add((RelativeLayout) findViewById(R.id.box_level2_rl));
        wheelList1.add((RelativeLayout) findViewById(R.id.box_level3_rl));
        wheelList1.add((RelativeLayout) findViewById(R.id.box_level4_rl));
        wheelList2.add((ImageView) findViewById(R.id.wheel_box_is_open1));
        wheelList2.add((ImageView) findViewById(R.id.wheel_box_is_open2));
        wheelList2.add((ImageView) findViewById(R.id.wheel_box_is_open3));
        wheelList2.add((ImageView) findViewById(R.id.wheel_box_is_open4));
        wheelList3.add((Button) findViewById(R.id.getReward1));
        wheelList3.add((Button) findViewById(R.id.getReward2));
        wheelList3.add((Button) findViewById(R.id.getReward3));
        wheelList3.add((Button) findViewById(R.id.getReward4));
    }

    public void setData(WheelInfoRet.InfoBean infoBean) {
        int alreadyCount = infoBean.getAlreadyCount();
        // The count is wrapped in a font tag so it shows in the same highlight colour as the
        // reached boxes.
        tv_already_count.setText(Html.fromHtml("今日已抽奖<br/><font color=\"#F5A623\">" + alreadyCount + "</font> 次"));
        WheelInfoRet.InfoBean.TreasureBean progressBean = infoBean.getTreasure();
        int aCount = progressBean.getA().getCount();
        int aHave = progressBean.getA().getIsHave();
        int bCount = progressBean.getB().getCount();
        int bHave = progressBean.getB().getIsHave();
        int cCount = progressBean.getC().getCount();
        int cHave = progressBean.getC().getIsHave();
        int dCount = progressBean.getD().getCount();
        int dHave = progressBean.getD().getIsHave();
        // Numbers are turned into strings because setText(int) would read the value as a string
        // resource id.
        tv_progress1.setText(aCount + "");
        tv_progress2.setText(bCount + "");
        tv_progress3.setText(cCount + "");
        tv_progress4.setText(dCount + "");
        // Thresholds are checked from d down, which assumes they ascend: with a=5, b=10, c=20,
        // d=30 and alreadyCount 12, only the b test passes, giving 2; a count below 5 leaves 0.
        int currentCount = 0;
        if (alreadyCount >= dCount) {
            currentCount = 4;
        } else if (alreadyCount >= cCount) {
            currentCount = 3;
        } else if (alreadyCount >= bCount) {
            currentCount = 2;
        } else if (alreadyCount >= aCount) {
            currentCount = 1;
        }
        setProgress(currentCount, aHave, bHave, cHave, dHave);
        // Listeners are replaced on every setData call, so each click sees the claimed flags and
        // coins from the latest data.
        for (int i = 0; i < wheelList3.size(); i++) {
            final int finalI = i;
            wheelList3.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finalI maps the button to its box: 0 is a, 1 is b, and so on.
                    switch (finalI) {
                        case 0:
                            // A flag of 1 means already claimed and only shows a toast; any other
                            // value opens the reward dialog.
                            if (aHave == 1) {
                                ToastUtil.Companion.showToast("此宝箱已领取~");
                                return;
                            } else
                                getBoxReward("a", progressBean.getA().getCoin() + "");
                            break;
                        case 1:
                            if (bHave == 1) {
                                ToastUtil.Companion.showToast("此宝箱已领取~");
                                return;
                            } else
                                getBoxReward("b", progressBean.getB().getCoin() + "");
                            break;
                        case 2:
                            if (cHave == 1) {
                                ToastUtil.Companion.showToast("此宝箱已领取~");
                                return;
                            } else
                                getBoxReward("c", progressBean.getC().getCoin() + "");
                            break;
                        case 3:
                            if (dHave == 1) {
                                ToastUtil.Companion.showToast("此宝箱已领取~");
                                return;
                            } else
                                getBoxReward("d", progressBean.getD().getCoin() + "");
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }
}
