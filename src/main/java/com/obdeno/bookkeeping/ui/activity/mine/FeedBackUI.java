/*
 * Feedback screen where the user types text and taps submit. The text is sent with the logged-in
 * phone number through XtmHttp to the question endpoint, and FeedBackObserver handles the reply.
 * onCreate must set the layout before initView looks up the input and button, since findViewById
 * finds views only in the content that has been set.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.ToastUtil;
import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.UserSettings;

/**
 * 意见反馈界面
 */
public class FeedBackUI extends BaseActivity implements View.OnClickListener {

    private EditText contentInput;
    private TextView submitButton;

    /**
     * Opens this screen through ActivityNavigator with no extras.
     */
    public static void start(Context context) {
        ActivityNavigator.startActivity(context, FeedBackUI.class, false, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_feed);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.general_translucent_FF158097));
        StatusBarUtil.setLightMode(this);
        setCashTitleTheme(R.color.general_translucent_FF158097);
        setTitle("意见反馈");
        initView();
    }

    private void initView() {
        //反馈内容
        contentInput = (EditText) findViewById(R.id.et_feedContent);
        //提交按钮
        submitButton = (TextView) findViewById(R.id.tv_feedSumit);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_feedSumit:
                submitFeedback();
                break;
        }
    }

    /**
     * 提交意见反馈
     */
    private void submitFeedback() {
        String content = contentInput.getText().toString();
        // Only a truly empty string is rejected here; whitespace-only text such as "  " passes and
        // is submitted.
        if (content.isEmpty()) {
            ToastUtil.INSTANCE.showToast("内容不能为空");
            return;
        }
        // The phone number is read when submit is tapped, so it reflects the login state at that
        // moment rather than at screen creation.
        String phone = UserSettings.getLoginPhone();
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.question(content, phone), new FeedBackObserver(this, this, false, false), 0L);
    }
}
