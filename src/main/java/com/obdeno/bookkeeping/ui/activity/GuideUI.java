/*
 * Guide screen shown full screen with the action bar hidden. It inflates one page for each
 * guide_N_bg mipmap image, counting up from 1 until a name is not found, and shows the pages in a
 * ViewPager with an indicator. A countdown of five seconds with a tick every second starts once
 * the pages are set up, and the last page shows a skip view. openHome passes the launch intent's
 * data and isPush flag on to HomeUI and finishes this screen. The timer is cancelled when it is
 * restarted and in onDestroy.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class GuideUI extends AppCompatActivity {

    ViewPager viewPager;

    List<View> listViews;

    private ViewPagerIndicator viewPagerIndicator;

    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before the content is set, so this comes ahead of
        // setContentView. The flags then make the window full screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(2131427387);
        hideActionBar();
        initGuidePages();
        // Lets the ad SDK request its runtime permissions if they have not been granted.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);

    }

    protected void hideActionBar() {
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.hide();
        }
    }

    protected void initGuidePages() {
        listViews = new ArrayList<>();
        int i = 1;
        // 依次加载 guide_N_bg 图片，直到找不到为止
        while (true) {
            // getIdentifier returns 0 when no resource has the name. So guide_1_bg to guide_3_bg
            // present with guide_4_bg missing gives three pages, and a missing guide_1_bg gives
            // none.
            int resId = getResources().getIdentifier("guide_" + i + "_bg", "mipmap", getPackageName());
            if (resId != 0) {
                // Each page is inflated without a parent, and the pager adapter adds it to the
                // container later.
                View viewItem = View.inflate(this, 2131427515, null);
                ImageView imageView = (ImageView) viewItem.findViewById(2131231167);
                imageView.setImageResource(resId);
                listViews.add(viewItem);
            } else {
                break;
            }
            i++;
        }

        viewPager = (ViewPager) findViewById(2131231379);
        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(listViews);
        viewPager.setAdapter(pagerAdapter);
        viewPagerIndicator = (ViewPagerIndicator) findViewById(2131231085);
        viewPagerIndicator.setViewPager(viewPager);
        // The indicator is given the pager a second time, now with the page count.
        viewPagerIndicator.setViewPager(viewPager, listViews.size());

        startSkipTimer();

        viewPager.addOnPageChangeListener(new GuideUIPageChangeListener(this));


    }

    final void startSkipTimer() {
        CountDownTimer timer = this.countDownTimer;
        // Any running countdown is cancelled first, so only one timer is ever active for this
        // screen.
        if (timer != null) {
            timer.cancel();
            this.countDownTimer = null;
        }
        // Runs for 5000 ms with a tick every 1000 ms; the timer class receives this activity.
        countDownTimer = new GuideUICountDownTimer(this, 5000L, 1000L);
        countDownTimer.start();
    }

    final void openHome() {
        Intent intent = new Intent(this, HomeUI.class);
        // The data and the isPush flag are forwarded, with isPush set to false when the launch
        // intent lacks it.
        intent.setData(getIntent().getData());
        intent.putExtra("isPush", getIntent().getBooleanExtra("isPush", false));
        startActivity(intent);
        // Finishing removes the guide from the back stack, so Back does not return to it.
        finish();
    }

    /**
     * Serves views that were inflated in advance, so pages are reused rather than recreated.
     */
    class GuidePagerAdapter extends PagerAdapter {

        private List<View> pages;
        final GuideUI ui = GuideUI.this;

        GuidePagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null page list counts as zero pages.
            return pages != null ? pages.size() : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pages.get(position);
            // Only the last page makes the skip view visible and gives it a click listener.
            if (position == pages.size() - 1) {
                TextView skip = (TextView) view.findViewById(2131230812);
                skip.setVisibility(View.VISIBLE);
                skip.setOnClickListener(new GuideUIRetryClickListener(this));
            }
            // The stored View itself is both added and returned, which lets isViewFromObject match
            // by identity.
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the countdown from firing after the activity is destroyed.
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
            this.countDownTimer = null;
        }
    }
}
