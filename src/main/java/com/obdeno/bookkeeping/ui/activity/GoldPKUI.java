/*
 * Hosts two fragments, tagged gold_pk and pk_rank, in one frame and switches between them,
 * toggling four header title and subtitle views to match the visible one. Fragments are looked up
 * by tag before any are created, and then gold_pk is shown while pk_rank is hidden. Tab taps and
 * switchTab both flip the fragments and the labels. The loading state comes from BaseActivity:
 * startLoading begins it, and onDataLoaded or showNetworkError ends it.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.ad.view.AdBannerLayout;
import com.obdeno.bookkeeping.ui.fragment.GoldPkFragment;
import com.obdeno.bookkeeping.ui.fragment.PkRankFragment;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.DialogHelper;

public class GoldPKUI extends BaseActivity implements View.OnClickListener {


    private SimpleDraweeView avatarImage;
    /**
     * Both are set in initViews, reused from the FragmentManager when already present; onClick and
     * switchTab expect both to be non-null.
     */
    GoldPkFragment goldFragment;
    PkRankFragment pkFragment;
    private RelativeLayout pkTabLayout, goldTabLayout;
    private TextView pkTitleView, pkSubtitleView, goldTitleView, goldSubtitleView;

    public static void launch(Context context) {
        ActivityNavigator.startActivity(context, GoldPKUI.class, false, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427384);
        transparentBgEnable();
        initViews();
    }

    private void initViews() {
        FragmentManager fm = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager restores fragments by tag, so
        // looking them up first avoids adding a second copy of each into R.id.frame.
        goldFragment = (GoldPkFragment) fm.findFragmentByTag("gold_pk");
        pkFragment = (PkRankFragment) fm.findFragmentByTag("pk_rank");
        FragmentTransaction beginTransaction = fm.beginTransaction();
        if (goldFragment == null) {
            goldFragment = new GoldPkFragment();
            beginTransaction.add(R.id.frame, goldFragment, "gold_pk");
        }
        if (pkFragment == null) {
            pkFragment = new PkRankFragment();
            beginTransaction.add(R.id.frame, pkFragment, "pk_rank");
        }
        // gold_pk is the visible fragment when the screen first appears.
        beginTransaction.show(goldFragment).hide(pkFragment);
        beginTransaction.commit();
        pkTabLayout = (RelativeLayout) findViewById(R.id.pk_tab_layout);
        pkTabLayout.setOnClickListener(this);
        goldTabLayout = (RelativeLayout) findViewById(R.id.gold_tab_layout);
        goldTabLayout.setOnClickListener(this);

        pkTitleView = (TextView) findViewById(R.id.pk_title);
        pkSubtitleView = (TextView) findViewById(R.id.pk_subtitle);
        goldTitleView = (TextView) findViewById(R.id.gold_title);
        goldSubtitleView = (TextView) findViewById(R.id.gold_subtitle);
        ((ImageView) findViewById(R.id.pk_back_layout)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.pk_description_button)).setOnClickListener(this);
        // setAvatarUrl uses this view, so it must not be called before initViews has run.
        avatarImage = (SimpleDraweeView) findViewById(R.id.pk_user_avatar);

        ((AdBannerLayout) findViewById(R.id.ad_banner_layout)).loadBanner(this, "GoldPkBanner", 330, 220, null);
        // The loading state starts here and receives GoldPkClickListener.
        startLoading(new GoldPkClickListener(this));
    }

    public void setAvatarUrl(String avatarUrl) {
        // The image is loaded from the given URI string.
        avatarImage.setImageURI(avatarUrl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping pk_tab_layout shows gold_pk and hides pk_rank, the same result as switchTab
            // with a non-zero index.
            case R.id.pk_tab_layout:
                getSupportFragmentManager().beginTransaction().show(goldFragment).hide(pkFragment).commit();
                pkTitleView.setVisibility(View.VISIBLE);
                pkSubtitleView.setVisibility(View.GONE);
                goldTitleView.setVisibility(View.GONE);
                goldSubtitleView.setVisibility(View.VISIBLE);
                break;
            // Tapping gold_tab_layout gives the same result as switchTab(0): pk_rank visible,
            // gold_pk hidden.
            case R.id.gold_tab_layout:
                getSupportFragmentManager().beginTransaction().show(pkFragment).hide(goldFragment).commit();
                pkTitleView.setVisibility(View.GONE);
                pkSubtitleView.setVisibility(View.VISIBLE);
                goldTitleView.setVisibility(View.VISIBLE);
                goldSubtitleView.setVisibility(View.GONE);
                break;
            case R.id.pk_back_layout:
                finish();
                break;
            case R.id.pk_description_button:
                // Shows the reward rules from a string resource as HTML in a dialog titled 奖励规则.
                DialogHelper.INSTANCE.showHtmlDialog(GoldPKUI.this, "奖励规则",
                        getResources().getString(2131689583));
                break;
        }
    }

    /**
     * Index 0 shows pk_rank, and any other value, negatives included, shows gold_pk.
     */
    public void switchTab(int idx) {
        if (idx == 0) {
            getSupportFragmentManager().beginTransaction().show(pkFragment).hide(goldFragment).commit();
            pkTitleView.setVisibility(View.GONE);
            pkSubtitleView.setVisibility(View.VISIBLE);
            goldTitleView.setVisibility(View.VISIBLE);
            goldSubtitleView.setVisibility(View.GONE);
        } else {
            getSupportFragmentManager().beginTransaction().show(goldFragment).hide(pkFragment).commit();
            pkTitleView.setVisibility(View.VISIBLE);
            pkSubtitleView.setVisibility(View.GONE);
            goldTitleView.setVisibility(View.GONE);
            goldSubtitleView.setVisibility(View.VISIBLE);
        }
    }

    public void onDataLoaded() {
        loadSuccess();
    }

    public void showNetworkError() {
        // Passes 404 as the error code to BaseActivity's loadError, together with a fixed message
        // about a network problem.
        loadError("咦？网络开小差了，快去检查一下网络设置吧",404);
    }
}
