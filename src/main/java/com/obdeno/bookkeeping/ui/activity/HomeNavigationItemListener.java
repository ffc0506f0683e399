/*
 * Decides what happens when a home-screen bottom-navigation item is selected. It either switches
 * the CustomViewPager page and swaps the item's icon, or, when a password is set and verification
 * is pending, shows the fragment from HomeUI.getHomeFragment and posts a VerificationEvent over
 * EventBus naming the destination. The return value tells BottomNavigationView whether to mark the
 * item selected, and false is returned while verification is shown.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obdeno.bookkeeping.ClickEvent;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.event.VerificationEvent;
import com.obdeno.bookkeeping.customview.CustomViewPager;
import com.obdeno.bookkeeping.ui.activity.keepaccounts.KeepAccountsUI;
import com.obdeno.bookkeeping.ui.fragment.GestureVerifyFragment;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

final class HomeNavigationItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final HomeUI homeUI;

    HomeNavigationItemListener(HomeUI homeUI) {
        this.homeUI = homeUI;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        VerificationEvent verificationEvent;
        FragmentTransaction beginTransaction;
        GestureVerifyFragment verifyFragment;
        // setMenuIcons runs before every case, so the setIcon calls below are applied after it.
        homeUI.setMenuIcons();
        switch (item.getItemId()) {
            case 2131231355:
                homeUI.updateBottomMenu(true);
                // With no password there is no check: the pager jumps to page 0 without animation
                // (false) and the icon is swapped.
                if (homeUI.getPassword().length() == 0) {
                    ((CustomViewPager) homeUI.findViewById(R.id.viewpager)).setCurrentItem(0, false);
                    item.setIcon(2131558410);
                    return true;
                } else if (homeUI.getVerification().equals("2") || homeUI.getVerification().length() == 0) {
                    verificationEvent = new VerificationEvent();
                    verificationEvent.setType("home");
                    // The fragment is shown over the pager, and the event type "home" names this
                    // case; the second case posts "chat" instead.
                    beginTransaction = homeUI.getSupportFragmentManager().beginTransaction();
                    verifyFragment = HomeUI.getHomeFragment(homeUI);
                    if (verifyFragment == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    beginTransaction.show(verifyFragment).commit();
                    EventBus.getDefault().post(verificationEvent);
                    // Returning false leaves the previous item selected while verification is on
                    // screen.
                    return false;
                } else {
                    ((CustomViewPager) homeUI.findViewById(R.id.viewpager)).setCurrentItem(0, false);
                    item.setIcon(2131558410);
                    return true;
                }
            // Same three-way rule as the first case, but for pager page 1 and event type "chat".
            case 2131231356:
                homeUI.updateBottomMenu(true);
                if (homeUI.getPassword().length() == 0) {
                    ((CustomViewPager) homeUI.findViewById(R.id.viewpager)).setCurrentItem(1, false);
                    item.setIcon(2131558412);
                    return true;
                } else if (homeUI.getVerification().equals("2") || homeUI.getVerification().length() == 0) {
                    verificationEvent = new VerificationEvent();
                    verificationEvent.setType("chat");
                    beginTransaction = homeUI.getSupportFragmentManager().beginTransaction();
                    verifyFragment = HomeUI.getHomeFragment(homeUI);
                    if (verifyFragment == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    beginTransaction.show(verifyFragment).commit();
                    EventBus.getDefault().post(verificationEvent);
                    return false;
                } else {
                    ((CustomViewPager) homeUI.findViewById(R.id.viewpager)).setCurrentItem(1, false);
                    item.setIcon(2131558412);
                    return true;
                }
            // This case and the next skip the password check: they hide the verification fragment,
            // then show pages 3 and 4.
            case 2131231357:
                homeUI.updateBottomMenu(true);
                beginTransaction = homeUI.getSupportFragmentManager().beginTransaction();
                verifyFragment = HomeUI.getHomeFragment(homeUI);
                if (verifyFragment == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                beginTransaction.hide(verifyFragment).commit();
                ((CustomViewPager) homeUI.findViewById(R.id.viewpager)).setCurrentItem(3, false);
                item.setIcon(2131558414);
                return true;
            case 2131231358:
                homeUI.updateBottomMenu(true);
                beginTransaction = homeUI.getSupportFragmentManager().beginTransaction();
                verifyFragment = HomeUI.getHomeFragment(homeUI);
                if (verifyFragment == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                beginTransaction.hide(verifyFragment).commit();
                ((CustomViewPager) homeUI.findViewById(R.id.viewpager)).setCurrentItem(4, false);
                item.setIcon(2131558416);
                return true;
            // Pager page 2 has no case of its own; this item either opens KeepAccountsUI or, when
            // the iv_center image is not visible, shows page 2.
            case 2131231359:
                VerificationEvent keepEvent;
                if (((ImageView) homeUI.findViewById(R.id.iv_center)).getVisibility() == View.VISIBLE) {
                    if (homeUI.getPassword().length() != 0) {
                        // With a password set and verification done, it logs the analytics event,
                        // opens KeepAccountsUI, calls updateBottomMenu(false) itself and returns
                        // at once.
                        if (!homeUI.getVerification().equals("2") && homeUI.getVerification().length() != 0) {
                            MobclickAgent.onEvent(homeUI, ClickEvent.click_addbill_menu.getEventName());
                            KeepAccountsUI.launch(homeUI, "", 0L);
                            homeUI.updateBottomMenu(false);
                            return true;
                        }
                        // Unlike the tab cases, the "keep" event is posted before the verification
                        // fragment is shown, and true is still returned.
                        keepEvent = new VerificationEvent();
                        keepEvent.setType("keep");
                        EventBus.getDefault().post(keepEvent);
                        beginTransaction = homeUI.getSupportFragmentManager().beginTransaction();
                        verifyFragment = HomeUI.getHomeFragment(homeUI);
                        if (verifyFragment == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        beginTransaction.show(verifyFragment).commit();
                    } else {
                        // With no password the bill screen opens directly, without the analytics
                        // event.
                        KeepAccountsUI.launch(homeUI, "", 0L);
                    }
                } else {
                    beginTransaction = homeUI.getSupportFragmentManager().beginTransaction();
                    verifyFragment = HomeUI.getHomeFragment(homeUI);
                    if (verifyFragment == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    beginTransaction.hide(verifyFragment).commit();
                    ((CustomViewPager) homeUI.findViewById(R.id.viewpager)).setCurrentItem(2, false);
                }
                // Every path through this case calls updateBottomMenu(false), while the four tab
                // cases pass true.
                homeUI.updateBottomMenu(false);
                return true;
            default:
                return false;
        }
    }
}
