/*
 * Builds a bottom-sheet text input inside a BottomDialog, with up to three preset chips, a clear
 * button and keyboard handling. Instances come from delegation, which inflates the layout and runs
 * initView; the plain constructor alone leaves the views and the dialog null. show opens the
 * dialog, sets the hint and raises the keyboard after a short delay. Done or dismiss closes the
 * keyboard and the dialog, and the dismiss handler then calls okButtonClick. That handler calls
 * the listener directly, so setOnButtonClickListener must come before the first dismissal.
 */
package com.obdeno.bookkeeping.customview;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.bookkeeping.R;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetBar implements View.OnClickListener, TextView.OnEditorActionListener {

    private Context mContext;
    private BottomDialog mDialog;
    private ImageView iv_all_delete;
    private FrameLayout mFrameLayout;
    private View mRootView;
    private EditText mEditText;
    private TextView tv_breakfast;
    private TextView tv_lunch;
    private TextView tv_supper;
    /**
     * Chip text by position; onClick reads index 0, 1 or 2 to match the three chips.
     */
    private List<String> listTwo;

    private OnDialogButtonClickListener buttonClickListner;

    public BottomSheetBar(Context context) {
        this.mContext = context;
    }

    private void initView(List<String> list) {
        // A copy, so later changes to the caller's list do not change what the chips insert.
        listTwo = new ArrayList<>(list);
        mFrameLayout = (FrameLayout) mRootView.findViewById(R.id.emojicons);
        mEditText = (EditText) mRootView.findViewById(R.id.mTitle);
        mEditText.setHorizontallyScrolling(false);
        mEditText.setMaxLines(Integer.MAX_VALUE);
        mEditText.setOnEditorActionListener(this);

        iv_all_delete = (ImageView) mRootView.findViewById(R.id.iv_all_delete);
        iv_all_delete.setOnClickListener(this);

        LinearLayout ll_tab = (LinearLayout) mRootView.findViewById(R.id.ll_tab);
        if (list.size() == 0) {
            ll_tab.setVisibility(View.GONE);
        } else {
            ll_tab.setVisibility(View.VISIBLE);
        }

        tv_breakfast = (TextView) mRootView.findViewById(R.id.tv_breakfast);
        tv_lunch = (TextView) mRootView.findViewById(R.id.tv_lunch);
        tv_supper = (TextView) mRootView.findViewById(R.id.tv_supper);

        tv_breakfast.setOnClickListener(this);
        tv_lunch.setOnClickListener(this);
        tv_supper.setOnClickListener(this);

        // Shows the first N chips for N up to 3; a list of 4 or more matches no case, so no chip
        // gets text even though the tab row is visible.
        switch (list.size()) {
            case 0:
                break;
            case 1:
                tv_breakfast.setVisibility(View.VISIBLE);
                tv_breakfast.setText(list.get(0));
                break;
            case 2:
                tv_breakfast.setVisibility(View.VISIBLE);
                tv_breakfast.setText(list.get(0));
                tv_lunch.setVisibility(View.VISIBLE);
                tv_lunch.setText(list.get(1));
                break;
            case 3:
                tv_breakfast.setVisibility(View.VISIBLE);
                tv_breakfast.setText(list.get(0));
                tv_lunch.setVisibility(View.VISIBLE);
                tv_lunch.setText(list.get(1));
                tv_supper.setVisibility(View.VISIBLE);
                tv_supper.setText(list.get(2));
                break;
        }

        // setContentView here runs BottomDialog's initialize, which the later show depends on.
        mDialog = new BottomDialog(mContext, R.style.BottomSheetEdit, false);
        mDialog.setContentView(mRootView);

        // This replaces BottomDialog's own dismiss listener; only its hide callback still
        // collapses the sheet. It closes the keyboard, hides the frame and then notifies the
        // listener.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                closeKeyboard(mEditText);
                mFrameLayout.setVisibility(View.GONE);
                Log.i("mDialog", mEditText.getText().toString());
                buttonClickListner.okButtonClick();
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field has text.
                if (s.length() > 0) {
                    iv_all_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_all_delete.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Ignores this instance's state and returns a new, ready instance, so callers must keep the
     * returned object, e.g. new BottomSheetBar(ctx).delegation(ctx, list).show(hint, text).
     */
    public BottomSheetBar delegation(Context context, List<String> list) {

        BottomSheetBar mBottomSheetBar = new BottomSheetBar(context);
        // Inflated without a parent; BottomDialog attaches it when setContentView runs.
        mBottomSheetBar.mRootView = LayoutInflater.from(context).inflate(R.layout.post_comment_bottom_dialog_content, null, false);
        mBottomSheetBar.initView(list);
        return mBottomSheetBar;
    }

    private void closeKeyboard(EditText editText) {
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void dismiss() {
        closeKeyboard(mEditText);
        mDialog.dismiss();
    }

    /**
     * Empty text gives ""; other text is trimmed, so "  hi " gives "hi" and "   " gives "".
     */
    public String getCommentText() {
        String commentText = mEditText.getText().toString();
        if (TextUtils.isEmpty(commentText))
            return "";
        else
            return commentText.trim();
    }

    @Override
    public void onClick(View v) {

        // A chip click replaces the whole field with its preset, which also fires the watcher that
        // shows the clear icon.
        switch (v.getId()) {
            case R.id.iv_all_delete:
                mEditText.setText("");
                break;
            case R.id.tv_breakfast:
                mEditText.setText(listTwo.get(0));
                break;
            case R.id.tv_lunch:
                mEditText.setText(listTwo.get(1));
                break;
            case R.id.tv_supper:
                mEditText.setText(listTwo.get(2));
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false lets the keyboard's default handling of the action run after the
        // dismissal.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            dismiss();
        }
        return false;
    }

    public void setOnButtonClickListener(OnDialogButtonClickListener buttonClickListener) {
        this.buttonClickListner = buttonClickListener;
    }

    public void show(String mMessageId, String mCommentContent) {
        mDialog.show();
        // String concatenation turns a null id into the literal hint "null".
        mEditText.setHint("" + mMessageId);
        // The 50 ms delay asks for the keyboard after the dialog window is attached, which a
        // request made at once may not find.
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftKeyboard(mEditText);
            }
        }, 50);
    }

    private void showSoftKeyboard(View view) {
        if (view == null)
            return;
        // showSoftInput acts on a focused view, so the view is made focusable and focused first.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        if (!view.isFocused()) {
            view.requestFocus();
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);

    }


    public void showEmoji() {
        // Tapping the text field hides the frame; until this is called, taps leave the frame as it
        // is.
        mEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFrameLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 底部评论弹出框按钮点击事件
     */
    public interface OnDialogButtonClickListener {
        /**
         * Called after every dismissal of the dialog, whether it came from Done, dismiss or a
         * swipe.
         */
        void okButtonClick();

        void cancelButtonClick();

    }
}
