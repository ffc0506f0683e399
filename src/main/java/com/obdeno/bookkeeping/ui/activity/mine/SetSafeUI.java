/*
 * Screen for drawing a gesture password. onCreate reads the "type" extra into mode, and initView
 * wires a two-panel layout whose next button switches from the first panel to the second. initView
 * also reads the saved password from the "spref" preferences and gives the Lock9View a
 * GestureLockCallback bound to this activity. Leaving through the back key or the close icon
 * writes an empty password and tmp_password and an error_count of 5, then finishes.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.customview.LinkageGroup;
import com.obdeno.bookkeeping.customview.Lock9View;
import com.obdeno.bookkeeping.util.ActivityNavigator;

/**
 * 设置手势密码
 *
 */
public class SetSafeUI extends BaseActivity implements View.OnClickListener {


    private LinearLayout firstPanel;
    private LinearLayout secondPanel;

    private Button nextButton;
    /**
     * Taken from the "type" extra. launch always supplies a bundle, which onCreate needs because
     * it calls getExtras() directly.
     */
    String mode;//界面标识
    LinkageGroup linkageGroup;
    TextView hintText;
    TextView tipText;
    Lock9View lockView;

    SharedPreferences preferences;
    private String savedPassword;
    boolean pending = false;
    private ImageView closeButton;
    private ImageView lockIcon;

    /**
     * Puts the given type under "type" so that onCreate can read it into mode.
     */
    public static void launch(Context context, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        ActivityNavigator.startActivity(context, SetSafeUI.class, false, bundle);
    }
    private void initView() {
        firstPanel = (LinearLayout) findViewById(R.id.first_panel);
        secondPanel = (LinearLayout) findViewById(R.id.second_panel);
        nextButton = (Button) findViewById(R.id.bt_next);
        nextButton.setOnClickListener(this);
        closeButton = (ImageView) findViewById(R.id.close);
        closeButton.setOnClickListener(this);
        lockIcon = (ImageView) findViewById(R.id.iv_lock_icon);
        linkageGroup = (LinkageGroup) findViewById(R.id.lg_lg_body);
        hintText = (TextView) findViewById(R.id.pt_text_hint);
        tipText = (TextView) findViewById(R.id.pt_text_verify_tip);
        lockView = (Lock9View) findViewById(R.id.lock);

        preferences = getSharedPreferences("spref", MODE_PRIVATE);
        // Reads an empty string when no password has been stored.
        savedPassword = preferences.getString("password", "");

        // Shows the linkage group and hides the lock icon while the gesture is being set.
        linkageGroup.setVisibility(View.VISIBLE);
        lockIcon.setVisibility(View.GONE);

        // The callback gets this activity, so it can reach the package-visible views, preferences
        // and mode.
        lockView.setGestureCallback(new GestureLockCallback(this));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The reset runs only on ACTION_UP, so one back press writes the preferences once rather
        // than on both down and up; the event still goes on to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // Each value is written through its own editor and committed synchronously, before
                // finish is called.
                preferences.edit().putString("password", "").commit();
                preferences.edit().putString("tmp_password", "").commit();
                preferences.edit().putInt("error_count", 5).commit();
                finish();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Moves from the first panel to the second panel.
            case R.id.bt_next:
                firstPanel.setVisibility(View.GONE);
                secondPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.close:
                preferences.edit().putString("password", "").commit();
                preferences.edit().putString("tmp_password", "").commit();
                preferences.edit().putInt("error_count", 5).commit();
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_set_gesture);
        mode = getIntent().getExtras().getString("type");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.cash_bg));
        StatusBarUtil.setLightMode(this);
        setCashTitleTheme(R.color.cash_bg);
        setTitle("设置手势密码");
        initView();

    }


}
