/*
 * Pages a fixed list of ready-made views. instantiateItem adds the view for a position to the
 * container and returns the view itself as the page key. isViewFromObject matches keys by
 * identity, and destroyItem removes the view again. Titles come from four fixed rule-section
 * labels.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ViewListPagerAdapter extends PagerAdapter {
    private ArrayList<View> views;
    private ArrayList<String> titles;

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        Intrinsics.checkParameterIsNotNull(arg0, "arg0");
        Intrinsics.checkParameterIsNotNull(arg1, "arg1");
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        // Gives the same result as views.size(); an empty list gives 0 pages.
        return !this.views.isEmpty() ? this.views.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the fourth label throw IndexOutOfBoundsException, so a fifth or later
        // view has no usable title.
        return this.titles.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        Intrinsics.checkParameterIsNotNull(object, "object");
        container.removeView((View) this.views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        // Index 0 puts the view first among the container's children.
        container.addView((View) this.views.get(position), 0);
        View view = this.views.get(position);
        Intrinsics.checkExpressionValueIsNotNull(view, "mListViews[position]");
        return view;
    }

    public ViewListPagerAdapter(ArrayList<View> mListViews) {
        super();
        Intrinsics.checkParameterIsNotNull(mListViews, "mListViews");
        this.views = mListViews;
        this.titles = CollectionsKt.arrayListOf(new String[]{"计息规则", "支取规则", "保险保证", "其他规则"});
    }
}
