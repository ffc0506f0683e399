/*
 * A progress widget for daily correct answers, with a row of four reward box slots whose first
 * three are driven by the data passed in. onFinishInflate collects each slot's container, icon and
 * button into three parallel lists. setData then reads each box's threshold and claimed flag and
 * works out how many boxes are unlocked. setProgress recolours, enables and shakes the slots to
 * match. The click listeners that setData attaches either show a toast or open the reward dialog
 * through getBoxReward. setData needs onFinishInflate to have run first, because it uses the views
 * found there.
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
import com.obdeno.bookkeeping.bean.IdiomInfoBean;

import java.util.ArrayList;
import java.util.List;

public class GussProgressView extends LinearLayout {

    /**
     * These three lists are parallel: index i in each one is the same box slot, added in order 1
     * to 4 in onFinishInflate, and setProgress and setData rely on that shared indexing.
     */
    private ArrayList<RelativeLayout> wheelList1 = new ArrayList();
    private ArrayList<ImageView> wheelList2 = new ArrayList();
    private ArrayList<Button> wheelList3 = new ArrayList();
    private TextView tv_already_count;
    private TextView tv_progress1;
    private TextView tv_progress2;
    private TextView tv_progress3;
    private TextView tv_progress4;

    public GussProgressView(Context context) {
        super(context);

    }

    public GussProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public GussProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Opens the reward dialog on the current top activity; boxType is the letter "a", "b" or "c"
     * for the clicked box, and count is that box's threshold as text.
     */
    private void getBoxReward(String boxType, String coin, String mss, String count) {
        AdDialogs.INSTANCE.showBoxRewardDialog(App.instance.getTopBaseActivity(), coin, boxType, mss, count);
    }

    /**
     * Boxes below {@code pos} are unlocked; unlocked boxes that are not yet claimed get the animation.
     */
    private void setProgress(int pos, int aHave, int bHave, int cHave) {
        // Every slot first has its animation cleared, so a slot that should no longer shake stops.
        // Slots with index below pos get the highlight colour, enabled views and a named drawable.
        // The rest get the grey colour and disabled views.
        for (int i = 0; i < wheelList1.size(); i++) {
            wheelList3.get(i).clearAnimation();
            if (i < pos) {
                wheelList1.get(i).setBackgroundColor(Color.parseColor("#F5A623"));
                wheelList2.get(i).setEnabled(true);
                wheelList3.get(i).setEnabled(true);
                // The drawable is resolved by name at runtime, e.g. i = 1 looks up mipmap "box2";
                // getIdentifier returns 0 when no such resource exists.
                int drawableId = getResources().getIdentifier("box" + (i + 1), "mipmap", App.instance.getPackageName());
                wheelList3.get(i).setBackgroundResource(drawableId);

            } else {
                wheelList1.get(i).setBackgroundColor(Color.parseColor("#C1C8C7"));
                wheelList2.get(i).setEnabled(false);
                wheelList3.get(i).setEnabled(false);
                wheelList3.get(i).setBackgroundResource(2131558424);
            }
        }
        // One Animation instance is shared by every shaking button. Only the first three slots can
        // shake, and only when their status is 0. For example, pos = 2, aHave = 1 and bHave = 0
        // shakes just the second button.
        Animation operatingAnim = AnimationUtils.loadAnimation(App.instance, R.anim.shake_anim);
        if (pos > 0) {
            if (aHave == 0) {
                wheelList3.get(0).startAnimation(operatingAnim);
            }
        }
        if (pos > 1) {
            if (bHave == 0) {
                wheelList3.get(1).startAnimation(operatingAnim);
            }
        }
        if (pos > 2) {
            if (cHave == 0) {
                wheelList3.get(2).startAnimation(operatingAnim);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views exist only once inflation has finished, so the lookups are done here
        // rather than in the constructors.
        tv_already_count = findViewById(R.id.tv_already_count);
        tv_progress1 = findViewById(R.id.tv_progress1);
        tv_progress2 = findViewById(R.id.tv_progress2);
        tv_progress3 = findViewById(R.id.tv_progress3);
        tv_progress4 = findViewById(R.id.tv_progress4);

        wheelList1.add((RelativeLayout) findViewById(R.id.rl_progress1));
        wheelList1.add((RelativeLayout) findViewById(R.id.rl_progress2));
        wheelList1.add((RelativeLayout) findViewById(R.id.rl_progress3));
        wheelList1.add((RelativeLayout) findViewById(R.id.rl_progress4));

        wheelList2.add((ImageView) findViewById(R.id.iv_progress1));
        wheelList2.add((ImageView) findViewById(R.id.iv_progress2));
        wheelList2.add((ImageView) findViewById(R.id.iv_progress3));
        wheelList2.add((ImageView) findViewById(R.id.iv_progress4));

        wheelList3.add((Button) findViewById(R.id.btn_box1));
        wheelList3.add((Button) findViewById(R.id.btn_box2));
        wheelList3.add((Button) findViewById(R.id.btn_box3));
        wheelList3.add((Button) findViewById(R.id.btn_box4));

    }

    public void setData(List<IdiomInfoBean.ExtraBean> boxes, int readyCount) {
        // The count text is set before the size check, so it still updates when the box data is
        // missing or short.
        tv_already_count.setText(Html.fromHtml("今日已答对<br/><font color=\"#F5A623\">" + readyCount + "</font> 题"));
        // With null or fewer than three entries, the slots keep their previous look and no click
        // listeners are attached or replaced.
        if (boxes == null || boxes.size() < 3) {
            return;
        }
        // Each entry's count is the number of correct answers needed to unlock that box, and its
        // status is the flag that the click handler compares with 1 as already claimed.
        int aTypeCount = boxes.get(0).getCount();
        int aHave = boxes.get(0).getStatus();
        int bTypeCount = boxes.get(1).getCount();
        int bHave = boxes.get(1).getStatus();
        int cTypeCount = boxes.get(2).getCount();
        int cHave = boxes.get(2).getStatus();

        tv_progress1.setText(aTypeCount + "");
        tv_progress2.setText(bTypeCount + "");
        tv_progress3.setText(cTypeCount + "");

        // Thresholds are tested from the highest down, so the first match gives the number of
        // unlocked boxes. For example, with counts 5, 10 and 20 and readyCount 12, the 20 test
        // fails and the 10 test passes, giving pos 2.
        if (readyCount >= cTypeCount) {
            setProgress(3, aHave, bHave, cHave);
        } else if (readyCount >= bTypeCount) {
            setProgress(2, aHave, bHave, cHave);
        } else if (readyCount >= aTypeCount) {
            setProgress(1, aHave, bHave, cHave);
        } else {
            setProgress(0, aHave, bHave, cHave);
        }

        // setOnClickListener replaces any earlier listener, so each call leaves the buttons using
        // the latest values. The loop covers all four buttons, but the switch handles only indices
        // 0 to 2.
        for (int i = 0; i < wheelList3.size(); i++) {
            // Copied into a final local because the anonymous listener can only capture
            // effectively final variables.
            final int index = i;
            wheelList3.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (index) {
                        case 0:
                            // The claimed check comes before the threshold check, so a claimed box
                            // always shows the claimed toast.
                            if (aHave == 1) {
                                ToastUtil.INSTANCE.showToast("此宝箱已领取~");
                            } else {
                                if (readyCount >= aTypeCount) {
                                    // The dialog message names the next box's threshold,
                                    // bTypeCount, as the goal for more rewards.
                                    getBoxReward("a",
                                            boxes.get(0).getCoin() + "", "今日已答对" + aTypeCount + "题，答对" + bTypeCount + "题可获得更多奖励", String.valueOf(aTypeCount));
                                } else {
                                    ToastUtil.INSTANCE.showToast("请继续答题~");
                                }
                            }

                            break;
                        case 1:
                            if (bHave == 1) {
                                ToastUtil.INSTANCE.showToast("此宝箱已领取~");
                                // Returning here has the same effect as breaking, since nothing
                                // follows the switch.
                                return;
                            }
                            if (readyCount >= bTypeCount) {
                                getBoxReward("b",
                                        boxes.get(1).getCoin() + "", "今日已答对" + bTypeCount + "题，答对" + cTypeCount + "题可获得更多奖励", String.valueOf(bTypeCount));
                            } else {
                                ToastUtil.INSTANCE.showToast("请继续答题~");
                            }

                            break;
                        case 2:
                            if (cHave == 1) {
                                ToastUtil.INSTANCE.showToast("此宝箱已领取~");
                                return;
                            }
                            if (readyCount >= cTypeCount) {
                                // The third box is the last one with data, so its message says
                                // that every box for today has been collected instead of naming a
                                // next threshold.
                                getBoxReward("c",
                                        boxes.get(2).getCoin() + "", "您已经领完今日所有宝箱", String.valueOf(cTypeCount));
                            } else {
                                ToastUtil.INSTANCE.showToast("请继续答题~");
                            }

                            break;
                    }
                }
            });
        }
    }
}
