/*
 * Runs once after the tab strip is laid out. It unregisters itself, moves the strip to the pager's
 * current page, and, when tabs are expanded, splits the spare width evenly into left and right
 * padding for each tab before restyling them.
 */
package com.obdeno.bookkeeping.widget.tabstripv;

import android.view.ViewTreeObserver;

class TabStripLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PagerSlidingTabStrip strip;

    TabStripLayoutListener(PagerSlidingTabStrip pagerSlidingTabStrip) {
        strip = pagerSlidingTabStrip;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first stops later layout passes from adding the title widths again.
        strip.getViewTreeObserver().removeGlobalOnLayoutListener(this);

        strip.currentPosition = strip.pager.getCurrentItem();
        strip.scrollToChild(strip.currentPosition, 0);

        if (strip.expandTabs) {
            // 根据标题总宽度平均分配每个标签的左右内边距
            for (int i = 0; i < strip.tabCount; i++) {
                String name = strip.pager.getAdapter().getPageTitle(i).toString();
                strip.textPaint.setTextSize(strip.tabTextSize);
                strip.totalTitleWidth += (int) strip.textPaint.measureText(name, 0, name.length());
            }

            if (strip.totalTitleWidth > 0) {
                // For example, a width of 1080 with titles totalling 480 across 4 tabs gives
                // (1080-480)/4/2 = 75 px on each side.
                strip.tabPadding = (strip.getMeasuredWidth() - strip.totalTitleWidth) / strip.tabCount / 2;
            }
        }

        strip.updateTabStyles();
    }
}
