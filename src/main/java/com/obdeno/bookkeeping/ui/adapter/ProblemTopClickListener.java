/*
 * Click handler for a top problem tag: only when its type is "5" does it set the tag bean's record
 * flag and the parent bean's click flag to "2", then pass the tag id to the adapter's
 * OnTagClickListener. Any other type leaves the click without effect.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.obdeno.bookkeeping.bean.ProblemTopBean;
import com.obdeno.bookkeeping.util.ScreenUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProblemTopClickListener implements View.OnClickListener {
    
    final String type;
    final ProblemTopBean.TopBean topBean;
    final String id;
    final NoopsycheAdapter adapter;
    final List list;
    final ScreenUtil helper;
    final ProblemTopBean problemTop;
    final ViewGroup.MarginLayoutParams layoutParams;
    
    ProblemTopClickListener(String type,
                            ProblemTopBean.TopBean topBean,
                            String id,
                            NoopsycheAdapter adapter,
                            List list,
                            ScreenUtil helper,
                            ProblemTopBean problemTop,
                            ViewGroup.MarginLayoutParams layoutParams) {
        this.type = type;
        this.topBean = topBean;
        this.id = id;
        this.adapter = adapter;
        this.list = list;
        this.helper = helper;
        this.problemTop = problemTop;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onClick(View view) {
        // Intrinsics.areEqual is null-safe, so a null type simply falls through and nothing
        // happens.
        if (Intrinsics.areEqual(type, "5")) {
            ProblemTopBean.TopBean it = topBean;
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            // Both flags are set before the callback, so the listener sees the updated beans.
            it.setIsRecord("2");
            problemTop.setIsClick("2");

            // Reads the adapter's private click listener through its static accessor.
            NoopsycheAdapter.OnTagClickListener clickListener = NoopsycheAdapter.access$getClickListener$p(adapter);
            if (clickListener != null) {
                String id1 = id;
                Intrinsics.checkExpressionValueIsNotNull(id1, "id");
                clickListener.onTagClick(id1);
            } else {
                // With no listener registered Intrinsics.throwNpe throws NullPointerException, and
                // the flags set above stay changed.
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
