/*
 * ViewPager adapter backed by a caller-supplied list of fragments and an array of tab titles; the
 * page count comes from the fragment list alone. FragmentStatePagerAdapter creates pages through
 * getItem and may destroy and restore their state as the user pages. Parameters are checked with
 * Kotlin's Intrinsics, which throw on null arguments.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentTabPagerAdapter2 extends FragmentStatePagerAdapter {
    /**
     * Starts empty, so getCount() is 0 until setFragments is called.
     */
    private ArrayList<Fragment> fragments = new ArrayList();
    private String[] titles;

    /**
     * Replaces the list reference; neither setter notifies the pager, so it sees the change only
     * when it next queries the adapter.
     */
    public final void setFragments(ArrayList<Fragment> mFragments) {
        Intrinsics.checkParameterIsNotNull(mFragments, "mFragments");
        this.fragments = mFragments;
    }

    public final void setTitles(String[] mTitles) {
        Intrinsics.checkParameterIsNotNull(mTitles, "mTitles");
        this.titles = mTitles;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        Intrinsics.checkParameterIsNotNull(object, "object");
        super.destroyItem(container, position, object);
    }

    public int getCount() {
        return this.fragments.size();
    }

    public Fragment getItem(int position) {
        Object fragment = this.fragments.get(position);
        Intrinsics.checkExpressionValueIsNotNull(fragment, "mFragments[position]");
        return (Fragment)fragment;
    }

    public CharSequence getPageTitle(int position) {
        // Titles are indexed by page position, so the array must be at least as long as the
        // fragment list; with the empty default any title lookup throws
        // ArrayIndexOutOfBoundsException.
        return this.titles[position];
    }

    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkParameterIsNotNull(container, "arg0");
        Object item = super.instantiateItem(container, position);
        Intrinsics.checkExpressionValueIsNotNull(item, "super.instantiateItem(arg0, position)");
        return item;
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        Intrinsics.checkParameterIsNotNull(object, "object");
        super.setPrimaryItem(container, position, object);
    }

    public FragmentTabPagerAdapter2(FragmentManager fm) {
        super(fm);
        Intrinsics.checkParameterIsNotNull(fm, "fm");
        // An empty array rather than null, so the field is never null.
        this.titles = new String[0];
    }
}
