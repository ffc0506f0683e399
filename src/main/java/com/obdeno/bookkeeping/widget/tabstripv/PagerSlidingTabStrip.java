/*
 * Builds one tab per adapter page in a horizontal LinearLayout and keeps the strip in step with
 * the pager through a page change listener. Scrolling moves the strip so the current tab is
 * centred; while the user drags, it also slides the indicator toward the next tab. Selecting a
 * page restyles the titles. setViewPager must come after the pager has its adapter, because the
 * tab count is read only there.
 */
package com.obdeno.bookkeeping.widget.tabstripv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Scrollable row of page titles for a ViewPager, with an indicator under the current page. Sizes
 * given to the setters are in dp (text sizes in sp).
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    public interface OnTabClickListener {
        void onTabClick(int position);

        void onTabDoubleClick(int position);
    }

    /**
     * The scroll view's only child. Each of its children is a tab whose first child is the title
     * TextView, which updateTabStyles relies on.
     */
    private final LinearLayout tabsContainer;
    final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    ViewPager pager;
    OnTabClickListener tabClickListener;
    int tabCount;
    int currentPosition;
    /**
     * How far the pager has moved from currentPosition toward the next page, from 0 to 1. It stays
     * 0 unless the user is dragging.
     */
    private float currentPositionOffset;
    boolean expandTabs;
    /**
     * Set by a drag and kept until the pager settles, so only scrolls made with a finger move the
     * indicator gradually.
     */
    boolean userScrolling;
    boolean smoothScroll = true;
    int tabTextSize = sp(14);
    int totalTitleWidth;
    int tabPadding = dp(20);
    private int tabMargin;
    private int textColor = Color.parseColor("#333333");
    private int selectedTextColor = Color.parseColor("#333333");
    private int selectedTabTextStyle = Typeface.NORMAL;
    private int indicatorColor = Color.parseColor("#333333");
    private int indicatorHeight = dp(3);
    private int underlineColor = Color.TRANSPARENT;
    private int underlineHeight;
    private int dividerColor = Color.TRANSPARENT;
    private int dividerPaddingTopBottom = dp(12);
    private boolean fadeEnabled;
    /**
     * Extra scale for the selected title: 0.2 draws it at 1.2 times its size.
     */
    private float zoomMax;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setWillNotDraw(false) is needed because a ViewGroup skips onDraw by default, and the
        // indicator is drawn there.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private int dp(float value) {
        // Truncates toward zero: 3 dp at density 2.75 is 8.25, which gives 8 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int sp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                // Programmatic page changes also report offsets; ignoring them makes the indicator
                // jump to the new tab rather than slide.
                currentPositionOffset = userScrolling ? positionOffset : 0;
                View tab = tabsContainer.getChildAt(position);
                // The pixel offset is the fraction times the current tab's width, so halfway past
                // a 100 px tab the strip scrolls 50 px further.
                scrollToChild(position, tab == null ? 0 : (int) (currentPositionOffset * tab.getWidth()));
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateTabStyles();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // SETTLING keeps the flag only if a drag already set it, so an animated
                // setCurrentItem, which goes straight to SETTLING, leaves it false.
                userScrolling = state == ViewPager.SCROLL_STATE_DRAGGING || (userScrolling && state == ViewPager.SCROLL_STATE_SETTLING);
                // Once the pager is idle, the indicator and the scroll snap to the settled page
                // and any leftover fraction is dropped.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    currentPositionOffset = 0;
                    scrollToChild(pager.getCurrentItem(), 0);
                    invalidate();
                }
            }
        });
        tabsContainer.removeAllViews();
        // A null adapter gives no tabs. Otherwise each page title becomes one tab, and a null
        // title is shown as empty text.
        tabCount = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        totalTitleWidth = 0;
        for (int i = 0; i < tabCount; i++) {
            TextView title = new TextView(getContext());
            CharSequence text = pager.getAdapter().getPageTitle(i);
            title.setText(text == null ? "" : text);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine();
            // The title is wrapped so that taps on the tab reach a TabStripTapListener holding
            // that tab's index.
            DoubleSingleClickView tab = new DoubleSingleClickView(getContext());
            tab.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            tab.setDoubleSingleClickListener(new TabStripTapListener(this, i));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        updateTabStyles();
        getViewTreeObserver().addOnGlobalLayoutListener(new TabStripLayoutListener(this));
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        currentPositionOffset = 0;
        if (pager != null) {
            pager.setCurrentItem(position, false);
        }
        updateTabStyles();
        scrollToChild(position, 0);
        invalidate();
    }

    void scrollToChild(int position, int offset) {
        View tab = tabsContainer.getChildAt(position);
        if (tab == null) {
            return;
        }
        int x = tab.getLeft() + offset;
        // The tab is centred by subtracting half the free width: a 100 px tab at left 300 in a 400
        // px strip scrolls to 300 - 150 = 150. The first tab with no offset scrolls to its own
        // left edge.
        if (position > 0 || offset > 0) {
            x -= (getWidth() - tab.getWidth()) / 2;
        }
        scrollTo(x, 0);
    }

    void updateTabStyles() {
        // Reapplies margin, padding, text size, colour, style, fade and zoom to every tab from the
        // fields, so each style setter only changes a field and calls this.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            params.leftMargin = tabMargin;
            params.rightMargin = tabMargin;
            tab.setLayoutParams(params);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            TextView title = (TextView) ((ViewGroup) tab).getChildAt(0);
            boolean selected = i == currentPosition;
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
            title.setTextColor(selected ? selectedTextColor : textColor);
            title.setTypeface(Typeface.DEFAULT, selected ? selectedTabTextStyle : Typeface.NORMAL);
            title.setAlpha(fadeEnabled && !selected ? 0.6f : 1f);
            title.setScaleX(selected ? 1 + zoomMax : 1);
            title.setScaleY(selected ? 1 + zoomMax : 1);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the tabs exist or when currentPosition has no tab.
        if (tabCount == 0 || tabsContainer.getChildAt(currentPosition) == null) {
            return;
        }
        int height = getHeight();
        paint.setColor(underlineColor);
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        View tab = tabsContainer.getChildAt(currentPosition);
        // The indicator spans the tab minus its padding and moves toward the next tab by the
        // offset. With offset 0.5, a tab from 0 to 100, a next tab from 100 to 220 and padding 20,
        // left is 20 + 0.5 × (120 - 20) = 70 and right is 80 + 0.5 × (200 - 80) = 140.
        float left = tab.getLeft() + tabPadding;
        float right = tab.getRight() - tabPadding;
        View next = tabsContainer.getChildAt(currentPosition + 1);
        if (next != null && currentPositionOffset > 0) {
            left += currentPositionOffset * (next.getLeft() + tabPadding - left);
            right += currentPositionOffset * (next.getRight() - tabPadding - right);
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);
        paint.setColor(dividerColor);
        // Draws a 1 px divider at the right edge of every tab except the last, inset top and
        // bottom by dividerPaddingTopBottom.
        for (int i = 0; i < tabCount - 1; i++) {
            View child = tabsContainer.getChildAt(i);
            canvas.drawRect(child.getRight(), dividerPaddingTopBottom, child.getRight() + 1, height - dividerPaddingTopBottom, paint);
        }
    }

    public void setShouldExpand(boolean shouldExpand) {
        // Only stores the flag; no tab is restyled here.
        expandTabs = shouldExpand;
    }

    public void setTextSize(int textSizeSp) {
        tabTextSize = sp(textSizeSp);
        updateTabStyles();
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabStyles();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        updateTabStyles();
    }

    public void setSelectedTabTextStyle(int style) {
        selectedTabTextStyle = style;
        updateTabStyles();
    }

    public void setTabPaddingLeftRight(int paddingDp) {
        tabPadding = dp(paddingDp);
        updateTabStyles();
    }

    public void setTabMarginLeftRight(int marginDp) {
        tabMargin = dp(marginDp);
        updateTabStyles();
    }

    public void setIndicatorColor(int color) {
        // Indicator, underline and divider values are read only in onDraw, so these setters only
        // redraw.
        indicatorColor = color;
        invalidate();
    }

    public void setIndicatorHeight(int heightDp) {
        indicatorHeight = dp(heightDp);
        invalidate();
    }

    public void setUnderlineColor(int color) {
        underlineColor = color;
        invalidate();
    }

    public void setUnderlineHeight(int heightDp) {
        underlineHeight = dp(heightDp);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerPaddingTopBottom(int paddingDp) {
        dividerPaddingTopBottom = dp(paddingDp);
        invalidate();
    }

    public void setFadeEnabled(boolean enabled) {
        fadeEnabled = enabled;
        updateTabStyles();
    }

    public void setZoomMax(float zoom) {
        zoomMax = zoom;
        updateTabStyles();
    }
}
