/*
 * Idiom-guessing game screen. The player taps characters from a five-column grid into four answer
 * slots; once all four are filled, the answer is checked locally by its ending and, if it passes,
 * submitted to the server. Game data comes from XtmHttp requests for idiom info, the next idiom,
 * answer submission, prompts, skipping and restarting, and each request is handled by its own
 * observer that receives this activity. listDate backs the grid adapter, correct holds the answer
 * characters and optionTexts the candidates, while slot1Index to slot4Index record which grid cell
 * fills each slot. inputStep and inputMode steer fillSlot, and EventBus CmdEvents trigger reloads
 * after a reward dialog closes or the coin balance changes.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.ad.view.AdBannerLayout;
import com.obdeno.bookkeeping.ads.provider.AdLoader;
import com.obdeno.bookkeeping.bean.GussTextBean;
import com.obdeno.bookkeeping.bean.IdiomInfoBean;
import com.obdeno.bookkeeping.bean.NextIdiomBean;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.customview.GussProgressView;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.ui.adapter.GuessTextAdapter;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.DialogHelper;

import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuessIdiomActivity extends BaseActivity implements View.OnClickListener {

    private TextView slot1Text;
    private TextView slot2Text;
    private TextView slot3Text;
    private TextView slot4Text;
    private RecyclerView letterGrid;
    SimpleDraweeView cornerImage;
    private TextView rulesText;
    TextView coinText;
    TextView timesText;
    private AdBannerLayout bannerLayout;
    private TextView videoButton;
    private TextView extraVideoButton;

    private Button button1;

    private TextView tipText1;

    private TextView tipText2;

    private TextView tipText3;

    private Button button2;
    private Button button3;
    private RelativeLayout contentLayout1;
    private RelativeLayout contentLayout2;
    private RelativeLayout contentLayout3;
    private ImageView questionIcon1;
    private ImageView questionIcon2;
    private ImageView questionIcon3;
    private ImageView backButton;
    GussProgressView progressView;
    private TextView titleText;

    GuessTextAdapter gussAdapter;

    private GussTextBean bean;

    /**
     * Passed as the question id to postAnswer, fetchPrompt and skipIdiom.
     */
    String idiomId;

    /**
     * Suffix a completed answer must end with to pass isCorrectAnswer before it is submitted.
     */
    String expectedEnding;

    /**
     * Backs the grid adapter. An entry's visibility marks whether its character is still free to
     * tap, and becomes false while a slot holds it.
     */
    List<GussTextBean> listDate = new ArrayList<>();
    private List<GussTextBean> listTextBean = new ArrayList<>();

    NextIdiomBean nextIdiom;
    List<String> correct = new ArrayList<>(); // 答案
    private List<IdiomInfoBean.ExtraBean> extraList = new ArrayList<>();
    /**
     * Grid position of the character in each slot, or -1 when the slot is empty. fillSlot skips
     * these positions when it searches by text, and tapping a slot makes the cell at its position
     * visible again.
     */
    private int slot1Index, slot2Index, slot3Index;
    private int slot4Index;
    int pendingIndex;
    int hintCount, retryCount;
    int videoCount = -1; // 剩余激励视频次数，-1 表示不可用
    /**
     * Chooses what happens when a reward dialog closes: 0 loads the next idiom, and any other
     * value restarts the game.
     */
    int skipCount;

    /**
     * 候选字
     */
    List<String> optionTexts = new ArrayList<>();
    /** The names the observers and listeners use for the grid list, answer, candidates and adapter. */
    final List<GussTextBean> letters = listDate;
    /**
     * selectedChars is the same list object as correct, and answerChars the same object as
     * optionTexts, so a change made through either name is seen through the other; reassigning
     * correct or optionTexts would break that link.
     */
    final List<String> selectedChars = correct, answerChars = optionTexts;
    GuessTextAdapter letterAdapter;


    /**
     * 0 means the next fillSlot starts a fresh round and clears all slots; otherwise it holds one
     * more than the slot argument of the last fill.
     */
    int inputStep;
    int inputMode = 0; // 0: 按位置填入, 1: 填入第一个空位

    List<IdiomInfoBean.ExtraBean> extraItems = new ArrayList<>();


    public static void start(Context context) {
        ActivityNavigator.startActivity(context, GuessIdiomActivity.class, false, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427386);
        // The activity registers before anything else so that CmdEvents reach onEvent while it is
        // alive; onDestroy unregisters it. Views and the adapter are bound before the two requests
        // are sent.
        EventBus.getDefault().register(this);
        transparentBgEnable();
        initView();
        loadIdiomInfo();
        fetchNextIdiom();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


    /**
     * RPC 获取成语信息
     */
    public void loadIdiomInfo() {

        // The same request is sent again when a REFRESH_COIN event arrives.
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.getIdiomInfo(), new GuessIdiomInfoObserver(this, this, false, true), 0L);

    }

    /***
     * RPC 获取下一成语
     */
    public void fetchNextIdiom() {
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.getNextIdiom(), new NextIdiomObserver(this, this, false, true), 0L);
    }

    /**
     * RPC 提交答案
     */
    public void postAnswer(String answer) {
        // Reached only through checkAnswer, and only after isCorrectAnswer has accepted the text.
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.postAnswerSubmit(idiomId, answer), new AnswerSubmitObserver(this, this, false, true), 0L);
    }


    /***
     * RPC 获取提示
     */
    public void fetchPrompt() {
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.prompt(idiomId), new GuessIdiomPromptObserver(this, this, false, true), 0L);
    }

    /***
     * 跳过
     */
    public void skipIdiom() {
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.gussSkip(idiomId), new SkipQuestionObserver(this, this, false, true), 0L);
    }

    /**
     * 继续游戏
     */
    public void restartGame() {
        // onEvent calls this when a reward dialog closes while skipCount is not 0.
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.restart(), new GuessIdiomSkipObserver(this, this, false, true), 0L);
    }

    /***
     * 初始化视图
     */
    private void initView() {
        backButton = (ImageView) findViewById(2131231073);
        cornerImage = (SimpleDraweeView) findViewById(cn.jpush.client.android.R.id.imgView);
        rulesText = (TextView) findViewById(2131232184);
        coinText = (TextView) findViewById(2131232180);
        timesText = (TextView) findViewById(2131232181);
        slot1Text = (TextView) findViewById(2131232175);
        slot2Text = (TextView) findViewById(2131232177);
        slot3Text = (TextView) findViewById(2131232176);
        slot4Text = (TextView) findViewById(2131232174);
        bannerLayout = (AdBannerLayout) findViewById(2131231022);
        videoButton = (TextView) findViewById(2131232183);
        extraVideoButton = (TextView) findViewById(2131232185);
        letterGrid = (RecyclerView) findViewById(2131231414);
        button1 = (Button) findViewById(2131231140);
        button2 = (Button) findViewById(2131231141);
        button3 = (Button) findViewById(2131231142);
        contentLayout1 = (RelativeLayout) findViewById(2131231522);
        contentLayout2 = (RelativeLayout) findViewById(2131231523);
        contentLayout3 = (RelativeLayout) findViewById(2131231524);
        questionIcon1 = (ImageView) findViewById(2131231218);
        questionIcon2 = (ImageView) findViewById(2131231219);
        questionIcon3 = (ImageView) findViewById(2131231220);
        titleText = (TextView) findViewById(2131231849);
        tipText1 = (TextView) findViewById(2131232068);
        tipText2 = (TextView) findViewById(2131232069);
        tipText3 = (TextView) findViewById(2131232070);
        // Five columns, so a set of 20 candidate characters is laid out as four rows of five.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        letterGrid.setLayoutManager(layoutManager);
        // The grid does not scroll on its own inside its parent.
        letterGrid.setNestedScrollingEnabled(false);
        // Both fields refer to one adapter built on listDate, so edits to listDate show up only
        // after one of the notify calls.
        gussAdapter = letterAdapter = new GuessTextAdapter(this, listDate);
        letterGrid.setAdapter(gussAdapter);
        gussAdapter.setOnItemSelectListener(new GuessIdiomItemClickListener(this));

        progressView = (GussProgressView) findViewById(2131231055);

        // Type 0 makes videoButton the visible choice when the screen opens.
        updateVideoButtons(0);
        bannerLayout.loadBanner(this, "GuessBanner", 336, 224, null);
        backButton.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        rulesText.setOnClickListener(this);
        slot1Text.setOnClickListener(this);
        slot2Text.setOnClickListener(this);
        slot3Text.setOnClickListener(this);
        slot4Text.setOnClickListener(this);
        extraVideoButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
    }

    /**
     * 切换显示的视频按钮
     *
     * @param videoType 0: 显示 videoButton  1: 显示 extraVideoButton
     */
    void updateVideoButtons(int videoType) {
        // Any value other than 0 or 1 leaves both buttons as they are.
        if (videoType == 0) {
            videoButton.setVisibility(View.VISIBLE);
            extraVideoButton.setVisibility(View.GONE);
        } else if (videoType == 1) {
            videoButton.setVisibility(View.GONE);
            extraVideoButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 供回调类切换视频按钮
     */
    static void switchVideoButtons(GuessIdiomActivity activity, int videoType) {
        // Static so callback classes holding only the activity can switch the buttons.
        activity.updateVideoButtons(videoType);
    }

    /**
     * 把一个字填入槽位，填满四个字后校验答案
     *
     * @param text        要填入的字
     * @param slot        槽位序号 (0-3)
     * @param letterIndex 字在候选列表中的位置，-1 表示按文字查找
     */
    final void fillSlot(String text, int slot, int letterIndex) {
        // The first character of a round clears whatever the previous round left in the slots.
        if (inputStep == 0) {
            resetSlots();
        }
        int matchedIndex = -1;
        // With letterIndex -1 the grid is searched by text. The first matching cell not already
        // held by a slot is hidden, and matchedIndex keeps its position. For example, matches at 2
        // and 7 hide only cell 2 and store 2.
        if (!TextUtils.isEmpty(text) && letterIndex == -1) {
            for (int index = 0; index < listDate.size(); index++) {
                if (listDate.get(index).getText().equals(text) && index != slot1Index && index != slot2Index
                        && index != slot3Index && index != slot4Index) {
                    listDate.get(index).setVisibile(false);
                    gussAdapter.notifyDataSetChanged();
                    matchedIndex = index;
                    break;
                }
            }
        }
        // Mode 0 writes into the slot named by the slot argument; a value outside 0 to 3 writes
        // nothing but still updates inputStep below.
        if (inputMode == 0) {
            if (slot == 0) {
                slot1Text.setText(text);
                // With letterIndex -1 the position found by the text search is stored, which stays
                // -1 when no free cell matched. Any other letterIndex is stored as given, and this
                // method hides no cell for it.
                slot1Index = letterIndex == -1 ? matchedIndex : letterIndex;
            } else if (slot == 1) {
                slot2Text.setText(text);
                slot2Index = letterIndex == -1 ? matchedIndex : letterIndex;
            } else if (slot == 2) {
                slot3Text.setText(text);
                slot3Index = letterIndex == -1 ? matchedIndex : letterIndex;
            } else if (slot == 3) {
                slot4Text.setText(text);
                slot4Index = letterIndex == -1 ? matchedIndex : letterIndex;
            }
        } else if (!TextUtils.isEmpty(slot1Text.getText().toString())) {
            if (TextUtils.isEmpty(slot2Text.getText().toString())) {
                slot2Text.setText(text);
                slot2Index = letterIndex == -1 ? matchedIndex : letterIndex;
            } else if (TextUtils.isEmpty(slot3Text.getText().toString())) {
                slot3Text.setText(text);
                slot3Index = letterIndex == -1 ? matchedIndex : letterIndex;
            } else if (TextUtils.isEmpty(slot4Text.getText().toString())) {
                slot4Text.setText(text);
                slot4Index = letterIndex == -1 ? matchedIndex : letterIndex;
            }
        } else {
            slot1Text.setText(text);
            slot1Index = letterIndex == -1 ? matchedIndex : letterIndex;
        }
        // Four one-character slots join into "一心一意" once all are filled. An empty slot shortens
        // the string, so the check waits for more input.
        String answer = slot1Text.getText().toString() + slot2Text.getText().toString() + slot3Text.getText().toString()
                + slot4Text.getText().toString();
        if (answer.length() >= 4) {
            // Both counters return to their starting values so that the next round begins with a
            // clear and positional filling.
            inputStep = 0;
            inputMode = 0;
            checkAnswer(answer);
        } else {
            // In mode 1 this still uses the slot argument, not the slot that was actually filled.
            inputStep = slot + 1;
        }
    }

    private void showWrongAnswer() {
        // Every grid cell becomes visible again. The slot texts stay on screen until the next
        // fillSlot, which sees inputStep 0 set by checkAnswer and clears them.
        ToastUtil.INSTANCE.showToast("答错啦，再想想吧~");
        int sz = listDate.size();
        for (int i = 0; i < sz; i++) {
            listDate.get(i).setVisibile(true);
            gussAdapter.notifyItemChanged(i);
        }
        gussAdapter.notifyDataSetChanged();

    }

    /**
     * 把答案依次填入槽位
     */
    final void showAnswer() {
        // All slots are cleared and every cell is made visible first, so the text search below can
        // use any cell.
        resetSlots();
        int i = 0;
        for (int index = 0; index < listDate.size(); index++) {
            listDate.get(index).setVisibile(true);
            gussAdapter.notifyItemChanged(index);
        }
        if (correct != null) {
            for (; i < correct.size(); i++) {
                // The text search lets a repeated character take a different cell each time. For
                // "一心一意" with 一 at cells 0 and 3, slot 0 takes cell 0 and slot 2 takes cell 3.
                // When the fourth character lands, fillSlot calls checkAnswer itself.
                fillSlot(correct.get(i), i, -1);
            }
            // This runs after the loop, so it overrides the mode 0 that fillSlot sets once four
            // characters are in.
            inputMode = 1;
        }
    }

    /**
     * 用候选字重建字格
     */
    final void refreshOptions() {
        // The slots are cleared first so that their stored positions cannot point into the rebuilt
        // list.
        resetSlots();
        if (listDate != null) {
            listDate.clear();
        }
        if (optionTexts != null) {
            // One visible bean per candidate, in candidate order, so a grid position equals the
            // candidate's index in optionTexts.
            for (int i = 0; i < optionTexts.size(); i++) {
                bean = new GussTextBean();
                bean.setText(optionTexts.get(i));
                bean.setVisibile(true);
                listDate.add(bean);
                listTextBean.add(bean);
            }
        }
        gussAdapter.notifyDataSetChanged();
    }

    Boolean isCorrectAnswer(String answer) {
        // Only the ending is compared. With expectedEnding "意", any answer ending in 意 passes and
        // is sent through postAnswer.
        return answer.endsWith(expectedEnding);
    }

    public void checkAnswer(String answer) {
        // Reset before either branch, so the next character after a wrong answer starts a fresh
        // round.
        inputStep = 0;
        if (isCorrectAnswer(answer)) {
            postAnswer(answer);
        } else {
            showWrongAnswer();
        }
    }

    /**
     * Delivered on the main thread, which lets the handlers below touch views and start requests
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CmdEvent cmdEvent) {
        if (cmdEvent == CmdEvent.REWARD_DIALOG_DISMISS) {
            if (skipCount == 0) {
                loadNextIdiom();
            } else {
                restartGame();
            }
        } else if (cmdEvent == CmdEvent.REFRESH_COIN) {
            loadIdiomInfo();
        }
    }

    public void loadNextIdiom() {
        fetchNextIdiom();
    }


    /**
     * 重置所有槽位
     */
    final void resetSlots() {
        // Positions go back to -1 together with the texts, so the text search in fillSlot again
        // treats every cell as free.
        slot1Text.setText("");
        slot2Text.setText("");
        slot3Text.setText("");
        slot4Text.setText("");
        slot1Index = -1;
        slot2Index = -1;
        slot3Index = -1;
        slot4Index = -1;
    }

    @Override
    public void onClick(View v) {
        // A tap on a filled slot clears it, makes its grid cell visible again and marks that cell
        // as selected in the adapter. A tap on an empty slot returns at once, because its position
        // is -1.
        switch (v.getId()) {
            case 2131232175:
                if (TextUtils.isEmpty(slot1Text.getText().toString())) {
                    return;
                }
                slot1Text.setText("");
                gussAdapter.setSelectedPosition(slot1Index);
                listDate.get(slot1Index).setVisibile(true);
                gussAdapter.notifyItemChanged(slot1Index);
                // Switches to mode 1, so the next character fills the first empty slot instead of
                // following the slot number.
                inputMode = 1;
                break;
            case 2131232177:
                if (TextUtils.isEmpty(slot2Text.getText().toString())) {
                    return;
                }
                slot2Text.setText("");
                gussAdapter.setSelectedPosition(slot2Index);
                listDate.get(slot2Index).setVisibile(true);
                gussAdapter.notifyItemChanged(slot2Index);
                inputMode = 1;
                break;
            case 2131232176:
                if (TextUtils.isEmpty(slot3Text.getText().toString())) {
                    return;
                }
                slot3Text.setText("");
                gussAdapter.setSelectedPosition(slot3Index);
                listDate.get(slot3Index).setVisibile(true);
                gussAdapter.notifyItemChanged(slot3Index);
                inputMode = 1;
                break;
            case 2131232174:
                if (TextUtils.isEmpty(slot4Text.getText().toString())) {
                    return;
                }
                slot4Text.setText("");
                gussAdapter.setSelectedPosition(slot4Index);
                listDate.get(slot4Index).setVisibile(true);
                gussAdapter.notifyItemChanged(slot4Index);
                inputMode = 1;
                break;
            case 2131232184:
                // The rules text comes from a string resource formatted with the app name.
                DialogHelper.INSTANCE.showHtmlDialog(this, "活动规则", getResources().getString(2131689584, getResources().getString(com.qq.e.R.string.app_name)));
                break;
            case 2131232183:
                // A positive count shows the reward video; -1 means the count is unavailable, so
                // nothing happens; 0 shows the toast.
                if (videoCount > 0) {
                    AdLoader.instance.showRewardVideo(this, "GuessVideo", new GuessVideoCallback(this));
                } else if (videoCount != -1) {
                    ToastUtil.INSTANCE.showToast("今日次数已用完，明天继续吧");
                }
                break;
            case 2131232185:
                if (videoCount > 0) {
                    // The step is reset before the video, so the next character after it starts a
                    // fresh round.
                    inputStep = 0;
                    AdLoader.instance.showRewardVideo(this, "GuessVideo", new GuessIdiomRetryListener(this));
                } else {
                    ToastUtil.INSTANCE.showToast("今日次数已用完，明天继续吧");
                }
                break;
            case 2131231073:
                finish();
                break;
        }
    }

}
