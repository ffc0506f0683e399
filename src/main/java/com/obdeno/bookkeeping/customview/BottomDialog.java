/*
 * Extends the Material bottom sheet dialog so that it opens fully expanded and dismisses itself
 * when swiped hidden. The constructor sets the keyboard mode and, if asked, a translucent status
 * bar. setContentView(View) finds the sheet's BottomSheetBehavior through the content view's
 * parent. It then installs a state callback and a dismiss listener that both return the sheet to
 * collapsed. show uses that behavior, so setContentView(View) must run before show.
 */
package com.obdeno.bookkeeping.customview;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomDialog extends BottomSheetDialog {

    /**
     * Set only by initialize; null before setContentView(View) or when the parent carries no
     * behavior.
     */
    private BottomSheetBehavior behavior;

    public BottomDialog(@NonNull Context context, int themeResId, boolean translucentStatus) {
        super(context, themeResId);
        Window window = getWindow();
        if (window != null) {
            // Keeps the keyboard hidden when the window opens and resizes the window when the
            // keyboard appears.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // 沉浸式状态栏
            if (translucentStatus) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    private void initialize(View view) {
        // initialize bottom sheet
        ViewGroup viewParent = (ViewGroup) view.getParent();
        // The parent must carry CoordinatorLayout.LayoutParams, otherwise this cast throws
        // ClassCastException.
        behavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) viewParent
                .getLayoutParams()).getBehavior();

        if (behavior == null) {
            return;
        }

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss();
                    // Resetting to collapsed after dismissing keeps the sheet from being left
                    // hidden when the dialog is shown again.
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initialize(view);

        // Dialog keeps a single dismiss listener, so a later setOnDismissListener call replaces
        // this reset.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (behavior != null) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Expanding after super.show makes the sheet open at full height instead of the peek
        // height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

}
