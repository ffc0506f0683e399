/*
 * A TapListener bound to one tab index. A double tap only notifies the strip's tab click listener.
 * A confirmed single tap switches the pager to that tab, records it as current, scrolls the strip
 * to it with no offset, and then notifies the listener.
 */
package com.obdeno.bookkeeping.widget.tabstripv;

import android.view.MotionEvent;

class TabStripTapListener implements DoubleSingleClickView.TapListener{
    final PagerSlidingTabStrip strip;
    final int position;

    TabStripTapListener(PagerSlidingTabStrip pagerSlidingTabStrip, int i) {
        strip = pagerSlidingTabStrip;
        position = i;
    }

    @Override
    public void onDoubleTap(MotionEvent motionEvent) {
        if (strip.tabClickListener != null) {
            strip.tabClickListener.onTabDoubleClick(position);
        }
    }

    @Override
    public void onSingleTapConfirmed(MotionEvent motionEvent) {
        strip.userScrolling = false;
        // The strip's smoothScroll flag decides whether the pager animates to the tapped page.
        strip.pager.setCurrentItem(position, strip.smoothScroll);
        strip.currentPosition = position;
        strip.scrollToChild(position, 0);
        if (strip.tabClickListener != null) {
            strip.tabClickListener.onTabClick(position);
        }
    }
}
