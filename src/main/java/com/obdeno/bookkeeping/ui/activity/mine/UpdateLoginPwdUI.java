/*
 * Screen for changing the login password: three edits for old, new and confirmed password, a clear
 * icon beside each, and a submit button that posts the change through XtmHttp. Clicks on all four
 * views come back to the one onClick, which dispatches on view id.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.util.ActivityNavigator;

public class UpdateLoginPwdUI extends BaseActivity implements View.OnClickListener {
    Button submitButton;
    private EditText confirmPwdEdit;
    private EditText newPwdEdit;
    private EditText oldPwdEdit;
    ImageView clearConfirmIcon, clearNewIcon, clearOldIcon;
    /**
     * These strings, not the edit contents, are what submitPassword sends; the clear icons reset
     * them to empty.
     */
    String confirmPwd = "";
    String newPwd = "";
    String oldPwd = "";

    public static void launch(Context context) {
        // Starts this screen through ActivityNavigator with no extras.
        ActivityNavigator.startActivity(context, UpdateLoginPwdUI.class, false, null);
    }

    private void submitPassword() {
        // The three fields are sent exactly as they stand, in old, new, confirm order, with
        // UpdateLoginPwdObserver handling the reply.
        XtmHttp.INSTANCE.toSubscribe(App.xtmLoginService.UpdatePwd(oldPwd, newPwd, confirmPwd), new UpdateLoginPwdObserver(this, this, true, true), 0L);
    }

    private void addTextWatchers() {
        oldPwdEdit.addTextChangedListener(new NewPwdWatcher(this));
        newPwdEdit.addTextChangedListener(new ConfirmPwdWatcher(this));
        confirmPwdEdit.addTextChangedListener(new OldPwdWatcher(this));
    }

    private void initView() {
        this.oldPwdEdit = (EditText) findViewById(2131231015);
        this.newPwdEdit = (EditText) findViewById(2131231014);
        this.confirmPwdEdit = (EditText) findViewById(2131231010);
        this.submitButton = (Button) findViewById(2131230831);
        this.submitButton.setOnClickListener(this);
        this.clearConfirmIcon = (ImageView) findViewById(2131231151);
        this.clearNewIcon = (ImageView) findViewById(2131231153);
        this.clearOldIcon = (ImageView) findViewById(2131231154);
        this.clearOldIcon.setOnClickListener(this);
        this.clearNewIcon.setOnClickListener(this);
        this.clearConfirmIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The default branch ignores clicks from any other view.
        switch (v.getId()) {
            case 2131230831:
                submitPassword();
                return;
            case 2131231151:
                // Every clear case empties the stored string and the edit, and puts the submit
                // button back on the same background drawable; setText also notifies the watcher
                // on that edit.
                this.confirmPwd = "";
                this.confirmPwdEdit.setText("");
                this.submitButton.setBackground(getResources().getDrawable(2131165498));
                return;
            case 2131231153:
                this.newPwd = "";
                this.newPwdEdit.setText("");
                this.submitButton.setBackground(getResources().getDrawable(2131165498));
                return;
            case 2131231154:
                this.oldPwd = "";
                this.oldPwdEdit.setText("");
                this.submitButton.setBackground(getResources().getDrawable(2131165498));
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427417);
        StatusBarUtil.setColor(this, getResources().getColor(2131034119));
        StatusBarUtil.setLightMode(this);
        setCashTitleTheme(2131034119);
        setTitle("修改密码");
        // initView has to come first: addTextWatchers dereferences the edits it assigns, and would
        // throw on null fields otherwise.
        initView();
        addTextWatchers();
    }
}
