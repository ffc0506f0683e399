/*
 * Serves a swipeable set of fragments and their tab titles from a list and an array that callers
 * set. The page count comes from the fragment list alone. The instantiate, destroy and
 * primary-item overrides only defer to FragmentStatePagerAdapter.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class FragmentTabPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The array starts empty, so any page title requested before setTitles supplies at least one
     * entry per fragment throws ArrayIndexOutOfBoundsException.
     */
    private String titles[] = {};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public FragmentTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Stores the caller's list itself rather than a copy; after a change, the pager needs
     * notifyDataSetChanged to pick it up.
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
