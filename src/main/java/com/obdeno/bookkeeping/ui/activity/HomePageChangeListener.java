/*
 * Keeps the bottom navigation in step with swipes on the home ViewPager. The selected page picks
 * the menu item at the same index, which is checked, given its selected icon and logged as a
 * MobclickAgent event.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obdeno.bookkeeping.ClickEvent;
import com.obdeno.bookkeeping.R;
import com.umeng.analytics.MobclickAgent;

public final class HomePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final HomeUI homeUI;

    HomePageChangeListener(HomeUI homeUI) {
        this.homeUI = homeUI;
    }

    @Override
    public void onPageSelected(int position) {
        // The page position is used directly as a menu index, so pager pages and menu items must
        // stay in the same order.
        // The task centre page (after the five tabs) has no menu item.
        if (position >= ((BottomNavigationView) homeUI.findViewById(R.id.navigation)).getMenu().size()) return;
        MenuItem item = ((BottomNavigationView) homeUI.findViewById(R.id.navigation)).getMenu().getItem(position);
        // Item 2131231359 is neither checked nor has setMenuIcons called for it;
        // HomeNavigationItemListener handles that item in its own last case.
        if (item.getItemId() != 2131231359) {
            homeUI.setMenuIcons();
            item.setChecked(true);
        }
        // The icons here match those set for the same ids in HomeNavigationItemListener, so a
        // swipe and a tap end with the same icon.
        switch (item.getItemId()) {
            case 2131231355:
                MobclickAgent.onEvent(homeUI, ClickEvent.click_bill_menu.getEventName());
                item.setIcon(2131558410);
                return;
            case 2131231356:
                MobclickAgent.onEvent(homeUI, ClickEvent.click_cash_menu.getEventName());
                item.setIcon(2131558412);
                return;
            case 2131231357:
                MobclickAgent.onEvent(homeUI, ClickEvent.click_finance_menu.getEventName());
                item.setIcon(2131558414);
                return;
            case 2131231358:
                MobclickAgent.onEvent(homeUI, ClickEvent.click_mine_menu.getEventName());
                item.setIcon(2131558416);
                return;
            // Item 2131231359 falls here, so swiping to its page logs nothing.
            default:
                return;
        }
    }
}
