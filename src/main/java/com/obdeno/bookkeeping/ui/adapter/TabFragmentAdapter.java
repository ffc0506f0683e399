/*
 * ViewPager adapter over a settable fragment list and title array, with the same paging and title
 * lookup as FragmentTabPagerAdapter2 but no null checks on arguments. The page count comes from
 * the fragment list, and titles are read at the same position.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class TabFragmentAdapter extends FragmentStatePagerAdapter{
    /**
     * Both defaults are empty, so the pager shows no pages until setFragments is called, and any
     * title lookup throws until setTitles supplies enough entries.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private String titles[] = {};

    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Neither setter notifies the pager; it reads the new values when it next queries the adapter.
     */
    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The array must be at least as long as the fragment list, or this throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }
}
