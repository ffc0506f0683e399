/*
 * Database test screen: five buttons run insert, delete, update, query and clear against the
 * Bookkeeping DAO reached through DBManager.INSTANCE, and each outcome is written to the log.
 * Creating the screen also requests a banner express ad, and the load listener gets this activity.
 * The static accessors at the end give listener classes that hold only a reference to the activity
 * a way to call the private bindExpressAd and to read and write adInteracted and lastShowTime.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.util.Logger;

import java.util.Random;

public final class GreenDaoTestUI extends BaseActivity implements View.OnClickListener {
    /**
     * Created in initViewsAndBannerAd; if the SDK hands back null, no banner request is made.
     */
    private TTAdNative adNative;
    /**
     * Only the static accessors below write or read this field, along with lastShowTime.
     */
    private boolean adInteracted;
    private long lastShowTime;
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427385);
        setTitle("测试数据库");
        initViewsAndBannerAd();
    }

    private void initViewsAndBannerAd() {
        ((Button) findViewById(R.id.bt_add)).setOnClickListener(this);
        ((Button) findViewById(R.id.bt_delet)).setOnClickListener(this);
        ((Button) findViewById(R.id.bt_edit)).setOnClickListener(this);
        ((Button) findViewById(R.id.bt_query)).setOnClickListener(this);
        ((Button) findViewById(R.id.bt_clear)).setOnClickListener(this);
        // The ad native must exist before loadBannerExpressAd can be called on it, so it is
        // created first and null-checked below.
        adNative = TTAdSdk.getAdManager().createAdNative(this);
        // The accepted express view size and image size are both 600 by 150, so the banner is
        // requested in a single aspect ratio.
        AdSlot adSlot = new AdSlot.Builder().setCodeId("930592595").setSupportDeepLink(true).setExpressViewAcceptedSize(600.0f, 150.0f).setImageAcceptedSize(600, 150).build();
        if (this.adNative != null) {
            TTAdNative nativeAd = this.adNative;
            nativeAd.loadBannerExpressAd(adSlot, new AdLoadListener(this));
        }
    }

    @Override
    public void onClick(View v) {
        Bookkeeping bookkeeping;
        StringBuilder stringBuilder;
        String str;
        // A null view gives a null id, so no branch below matches and the click does nothing.
        Integer clickedId = v != null ? Integer.valueOf(v.getId()) : null;
        int id = R.id.bt_add;
        // id is reused as a scratch variable that holds each button's id in turn, as the
        // comparisons go down the chain.
        if (clickedId != null && clickedId.intValue() == id) {
            bookkeeping = new Bookkeeping();
            // The money is a whole part from 0 to 99 plus a fraction in [0, 1). For example, 42
            // plus 0.37 gives 42.37, so the value always falls in [0, 100).
            bookkeeping.setMoney(((double) new Random().nextInt(100)) + new Random().nextDouble());
            // nextInt(10) gives a type from 0 to 9.
            bookkeeping.setType(new Random().nextInt(10));
            bookkeeping.setTargetTime(System.currentTimeMillis());
            bookkeeping.setRemark("备注: " + new Random().nextInt(100));
            bookkeeping.setPic("");
            bookkeeping.setCreateTime(System.currentTimeMillis());
            bookkeeping.setUpdateTime(System.currentTimeMillis());
            // insert returns the new row's key, and that key is what gets logged.
            long insert = DBManager.INSTANCE.getBookkeepingDao().insert(bookkeeping);
            stringBuilder = new StringBuilder();
            stringBuilder.append("hhh---,insert:");
            stringBuilder.append(insert);
            Logger.info(stringBuilder.toString());
        } else {
            id = R.id.bt_delet;
            if (clickedId != null && clickedId.intValue() == id) {
                Long l;
                // On an empty table the method returns early, so get(0) below never runs on an
                // empty list.
                if (DBManager.INSTANCE.getBookkeepingDao().loadAll().isEmpty()) {
                    return;
                }
                // The first row returned by loadAll is deleted by its id, and that same id goes to
                // the log.
                bookkeeping = (Bookkeeping) DBManager.INSTANCE.getBookkeepingDao().loadAll().get(0);
                if (bookkeeping != null) {
                    l = bookkeeping.getId();
                } else {
                    l = null;
                }
                DBManager.INSTANCE.getBookkeepingDao().deleteByKey(l);
                stringBuilder = new StringBuilder();
                stringBuilder.append("hhh---,delete:");
                stringBuilder.append(l);
                Logger.info(stringBuilder.toString());
            } else {
                id = R.id.bt_edit;
                if (clickedId != null && clickedId.intValue() == id) {
                    if (DBManager.INSTANCE.getBookkeepingDao().loadAll().isEmpty()) {
                        return;
                    }
                    // Each edit adds the prefix again to the first row's remark, so "备注: 5"
                    // becomes "update---备注: 5" and then "update---update---备注: 5".
                    Bookkeeping updateBean = (Bookkeeping) DBManager.INSTANCE.getBookkeepingDao().loadAll().get(0);
                    updateBean.setRemark("update---" + updateBean.getRemark());
                    updateBean.setUpdateTime(System.currentTimeMillis());
                    DBManager.INSTANCE.getBookkeepingDao().update(updateBean);
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("hhh---,update:");
                    stringBuilder.append(updateBean.getId());
                    Logger.info(stringBuilder.toString());
                } else {
                    id = R.id.bt_query;
                    if (clickedId != null && clickedId.intValue() == id) {
                        // Each stored row is logged through its toString.
                        Iterable bookkeepings = DBManager.INSTANCE.getBookkeepingDao().loadAll();
                        for (Object element : bookkeepings) {
                            Logger.info("hhh---,query item:" + ((Bookkeeping) element));
                        }
                    } else {
                        id = R.id.bt_clear;
                        if (clickedId != null && clickedId.intValue() == id) {
                            // deleteAll empties the whole table, and there is no confirmation
                            // step.
                            DBManager.INSTANCE.getBookkeepingDao().deleteAll();
                            str = "hhh---,clear";
                            Logger.info(str);
                        }
                    }
                }
            }
        }
    }

    /**
     * Attaches the interaction listener to every ad. The download listener is attached only when
     * the ad reports interaction type 4.
     */
    private void bindExpressAd(TTNativeExpressAd ad) {
        TTNativeExpressAd expressAd = ad;
        expressAd.setExpressInteractionListener(new GreenDaoAdInteractionListener(this));
        if (expressAd.getInteractionType() == 4) {
            expressAd.setDownloadListener(new AdDownloadListener(this));
        }
    }

    /**
     * Has no members and a private constructor; the class holds its only instance in the static
     * Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    // Accessors used by the ad listeners
    public static final void setLastShowTime(GreenDaoTestUI ui, long time) {
        ui.lastShowTime = time;
    }

    /**
     * Gives code outside the class access to the private bindExpressAd for a loaded ad.
     */
    public static final void bindAd(GreenDaoTestUI ui, TTNativeExpressAd ad) {
        ui.bindExpressAd(ad);
    }

    /**
     * Paired with isAdInteracted, so listener classes can share this flag through the activity.
     */
    public static final void setAdInteracted(GreenDaoTestUI ui, boolean interacted) {
        ui.adInteracted = interacted;
    }

    public static final boolean isAdInteracted(GreenDaoTestUI ui) {
        return ui.adInteracted;
    }

    /**
     * Returns the value most recently stored with setLastShowTime, or 0 if it has never been set.
     */
    public static final long getLastShowTime(GreenDaoTestUI ui) {
        return ui.lastShowTime;
    }
}
