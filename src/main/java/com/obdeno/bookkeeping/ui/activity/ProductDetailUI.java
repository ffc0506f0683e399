/*
 * Shows one product's details. The launcher sends a logged-out user to phone login, opens the
 * product's web link, or starts this activity with a product ID. onCreate reads that ID, styles
 * the step labels, wires clicks and the app bar listener, then requests the detail.
 * ProductDetailObserver and ProblemListObserver are given this activity, and the public setters,
 * getters and addSection are how other classes fill its state. Clicks then use the selected
 * product and deposit detail to open the earnings calculator, the comparison screen or a purchase
 * path, and onDestroy drops what the activity holds.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.WebSchemeRedirect;
import com.obdeno.bookkeeping.ad.locker.DimenUtils;
import com.obdeno.bookkeeping.bean.AddProductComparisonBean;
import com.obdeno.bookkeeping.bean.ProductDetailBean;
import com.obdeno.bookkeeping.bean.QuestionGroupBean;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.ui.activity.longin.LoginByPhoneUI;
import com.obdeno.bookkeeping.ui.adapter.QuestionExpandableAdapter;
import com.obdeno.bookkeeping.ui.adapter.ViewListPagerAdapter;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.DialogHelper;
import com.obdeno.bookkeeping.util.Logger;
import com.obdeno.bookkeeping.util.RapidClickGuard;
import com.obdeno.bookkeeping.util.UserSettings;
import com.obdeno.bookkeeping.widget.AppBarStateListener;
import com.obdeno.bookkeeping.widget.ExpandableListViewForScrollView;

import app.util.ToastUtil;
import com.jaeger.library.StatusBarUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ProductDetailUI extends BaseActivity implements View.OnClickListener {
    /**
     * Shared launcher; callers open this screen through companion.start.
     */
    public static final ProductDetailUI.Companion companion = new ProductDetailUI.Companion((DefaultConstructorMarker) null);
    private ViewListPagerAdapter detailAdapter;
    private QuestionExpandableAdapter questionAdapter;
    private String productId = "";
    private Typeface typeface;
    /**
     * viewList and titles grow together in addSection, so index i of titles labels view i.
     */
    private ArrayList<View> viewList = new ArrayList<>();
    /**
     * Final, so the same list is handed out by getQuestionGroups for the activity's life; it is
     * only filled or cleared in place.
     */
    private final ArrayList<QuestionGroupBean> questionGroups = new ArrayList<QuestionGroupBean>();
    private ArrayList<String> titles = new ArrayList<>();

    /**
     * Static hook that forwards an app bar state change to applyToolbarState.
     */
    public static final void onAppBarStateChanged(ProductDetailUI ui, AppBarStateListener.State state, int verticalOffset) {
        ui.applyToolbarState(state, verticalOffset);
    }

    /**
     * Both stay null until set through their setters; openEarningCalculator needs both.
     */
    private AddProductComparisonBean.ListBean selectedProduct;
    private ProductDetailBean.DepositBean depositDetail;

    /**
     * When expanded, the toolbar is transparent and the status bar is made translucent over it, so
     * what lies under the toolbar shows through. Any other state gets a white toolbar and a white
     * status bar with overlay alpha 0. Light mode is applied afterwards in every case.
     */
    private final void applyToolbarState(AppBarStateListener.State state, int verticalOffset) {
        if (state == AppBarStateListener.State.EXPANDED) {
            // State.EXPANDED
            Toolbar toolbar = findViewById(R.id.toolbar_product_detail);
            // A missing toolbar only skips the colour change.
            if (toolbar != null) {
                toolbar.setBackgroundColor(getResources().getColor(R.color.color_ff_transparent));
            }
            StatusBarUtil.setTranslucentForImageView(this, 0, (Toolbar) findViewById(R.id.toolbar_product_detail));
        } else {
            Toolbar toolbar = findViewById(R.id.toolbar_product_detail);
            if (toolbar != null) {
                int color = Color.parseColor("#FFFFFF");
                toolbar.setBackgroundColor(color);
            }
            StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        }
        StatusBarUtil.setLightMode(this);
    }

    /**
     * With no selected product, this only shows a toast. A product with no deposit detail throws
     * NullPointerException instead of opening the dialog, so setDepositDetail has to have run
     * before this click.
     */
    private final void openEarningCalculator() {
        AddProductComparisonBean.ListBean product = this.selectedProduct;
        if (product == null) {
            ToastUtil.INSTANCE.showToast("当前产品为空！");
        } else {
            ProductDetailBean.DepositBean deposit = this.depositDetail;
            if (deposit == null) {
                Intrinsics.throwNpe();
            }
            DialogHelper.INSTANCE.showInvestCalculatorDialog(this, product, deposit);
        }
    }

    private final void loadProductDetail() {
        Logger.error("mProductId : " + productId);
        // ProductDetailObserver receives this activity for both of its first two arguments, with
        // both flags false.
        XtmHttp.INSTANCE.toSubscribe(App.Companion.getXtmService().getProductDetail(productId), new ProductDetailObserver(this, this, false, false), 0L);
    }

    public final void setDepositDetail(ProductDetailBean.DepositBean depositDetail) {
        this.depositDetail = depositDetail;
    }

    public final void setDetailAdapter(ViewListPagerAdapter detailAdapter) {
        this.detailAdapter = detailAdapter;
    }

    public final void setSelectedProduct(AddProductComparisonBean.ListBean selectedProduct) {
        this.selectedProduct = selectedProduct;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * There are three outcomes. Without a login, phone login opens with an empty argument.
         * buyType 1 hands detailsLink to WebSchemeRedirect, or shows a toast when the link is null
         * or empty. Any other buyType starts this activity with productId in the extras, which
         * onCreate requires. context, productId and detailsLink must be non-null on every branch,
         * or the checks throw.
         */
        public final void start(Context context, String productId, int buyType, String detailsLink) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(productId, "productId");
            Intrinsics.checkParameterIsNotNull(detailsLink, "detailsLink");
            if (!UserSettings.isLoggedIn()) {
                LoginByPhoneUI.start(context, "");
            } else if (buyType == 1) {
                if (TextUtils.isEmpty((CharSequence) detailsLink)) {
                    ToastUtil.INSTANCE.showToast("产品详情链接为空！");
                    return;
                }

                // context is cast to Activity here, so on this branch it must be one or the cast
                // throws ClassCastException.
                WebSchemeRedirect.Companion.handleUriString((Activity) context, detailsLink, true, R.color.base_color_orange);
            } else {
                Bundle extras = new Bundle();
                // The key must match the one onCreate reads.
                extras.putString("productId", productId);
                ActivityNavigator.startActivity(context, ProductDetailUI.class, false, extras);
            }

        }

    }

    /**
     * Adds one page: a TextView holding content, plus its title. Null or empty content adds
     * nothing to either list, so both stay the same length; title must still be non-null. Padding
     * is 16dp left and right and 10dp top and bottom, converted to pixels for this screen's
     * density.
     */
    public final void addSection(String title, String content) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        if (TextUtils.isEmpty((CharSequence) content)) {

        } else {
            TextView textView = new TextView(this);
            textView.setText((CharSequence) content);
            textView.setPadding(DimenUtils.dp2px(this, 16.0F), DimenUtils.dp2px(this, 10.0F), DimenUtils.dp2px(this, 16.0F), DimenUtils.dp2px(this, 10.0F));
            this.titles.add(title);
            this.viewList.add(textView);
        }

    }

    public final ArrayList<QuestionGroupBean> getQuestionGroups() {
        return questionGroups;
    }

    public final ViewListPagerAdapter getDetailAdapter() {

        return detailAdapter;
    }

    public final QuestionExpandableAdapter getQuestionAdapter() {
        return questionAdapter;
    }

    /**
     * Fetches the question list; ProblemListObserver receives this activity twice, with both flags
     * false.
     */
    public final void loadQuestions() {
        XtmHttp.INSTANCE.toSubscribe(App.Companion.getXtmService().problem(), new ProblemListObserver(this, this, false, false), 0L);
    }

    public final ArrayList<View> getViewList() {
        return viewList;
    }


    /**
     * A click inside the RapidClickGuard window is dropped whole, whatever view it came from.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        if (RapidClickGuard.isRapidClick()) {
        } else {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.rl_earning_calculate:
                    openEarningCalculator();
                    break;
                case R.id.tv_comparison:
                    // Does nothing until a product has been set.
                    if (selectedProduct != null) {
                        // mask 4: the third argument takes its default value
                        ProductComparisonUI.Companion.start(this, selectedProduct.getId(), null);
                    }

                    break;
                case R.id.tv_buy:
                    // buyType 1 relabels the button and opens the buy link through
                    // WebSchemeRedirect, or only shows a toast when the link is null or empty.
                    // buyType 0 or 2 relabels the button for bank purchase and shows a toast
                    // saying to buy at a local bank branch. Other buyType values, or no product,
                    // leave the screen unchanged.
                    if (selectedProduct != null) {
                        if (selectedProduct.getBuyType() == 1) {
                            if (TextUtils.isEmpty((CharSequence) selectedProduct.getBuyLink())) {
                                ToastUtil.INSTANCE.showToast("购入链接为空！");
                            } else {
                                TextView buyView = (TextView) this.findViewById(R.id.tv_buy);
                                Intrinsics.checkExpressionValueIsNotNull(buyView, "tv_buy");
                                buyView.setText("立即购入");
                                WebSchemeRedirect.Companion.handleUriString(this, selectedProduct.getBuyLink(), true, R.color.base_color_orange);
                            }
                        } else if (selectedProduct != null && selectedProduct.getBuyType() == 0 || selectedProduct != null && selectedProduct.getBuyType() == 2) {
                            TextView buyView = (TextView) this.findViewById(R.id.tv_buy);
                            Intrinsics.checkExpressionValueIsNotNull(buyView, "tv_buy");
                            buyView.setText("线下银行购入");
                            ToastUtil.INSTANCE.showToast("请前往您所在地的银行门店购买本产品");
                        }
                    }
                    break;
                default:
            }
        }
    }

    /**
     * The product ID is read first and the views are styled and wired; the detail request comes
     * last, after the question adapter and click listeners exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.product_detail_ui);
        this.hideTitleBar();
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        // Starting without extras throws; Companion.start supplies a Bundle with productId.
        if (extras == null) {
            Intrinsics.throwNpe();
        }

        String id = extras.getString("productId");
        // A Bundle without productId throws here, so productId is non-null from here on.
        Intrinsics.checkExpressionValueIsNotNull(id, "extras!!.getString(\"productId\")");
        this.productId = id;
        // Loads the Bebas font from assets once and applies it to the four step labels below;
        // onDestroy drops the reference.
        this.typeface = Typeface.createFromAsset(this.getAssets(), "Bebas_Regular.otf");
        TextView stepView = (TextView) this.findViewById(R.id.product_detatil_authentication_step);
        Intrinsics.checkExpressionValueIsNotNull(stepView, "product_detatil_authentication_step");
        stepView.setTypeface(this.typeface);
        stepView = (TextView) this.findViewById(R.id.tv_product_detatil_authentication_step);
        Intrinsics.checkExpressionValueIsNotNull(stepView, "tv_product_detatil_authentication_step");
        stepView.setTypeface(this.typeface);
        stepView = (TextView) this.findViewById(R.id.tv_product_detatil_up_rechange_step);
        Intrinsics.checkExpressionValueIsNotNull(stepView, "tv_product_detatil_up_rechange_step");
        stepView.setTypeface(this.typeface);
        stepView = (TextView) this.findViewById(R.id.tv_product_detatil_buy_step);
        Intrinsics.checkExpressionValueIsNotNull(stepView, "tv_product_detatil_buy_step");
        stepView.setTypeface(this.typeface);
        // Starts with the same status bar look as the expanded branch of applyToolbarState.
        StatusBarUtil.setTranslucentForImageView(this, 0, (Toolbar) this.findViewById(R.id.toolbar_product_detail));
        StatusBarUtil.setLightMode(this);
        ((AppBarLayout) this.findViewById(R.id.appBarLayout)).addOnOffsetChangedListener(new ProductDetailAppBarListener(this));
        // The adapter is created before the list is bound to it; onDestroy nulls this field.
        this.questionAdapter = new QuestionExpandableAdapter(this);
        ((ExpandableListViewForScrollView) this.findViewById(R.id.rv_question)).setAdapter(questionAdapter);
        ExpandableListViewForScrollView questionList = (ExpandableListViewForScrollView) this.findViewById(R.id.rv_question);
        Intrinsics.checkExpressionValueIsNotNull(questionList, "rv_question");
        // Nested scrolling is off, so the question list moves with the surrounding page instead of
        // scrolling on its own.
        questionList.setNestedScrollingEnabled(false);
        ((ImageView) this.findViewById(R.id.iv_back)).setOnClickListener((View.OnClickListener) this);
        ((RelativeLayout) this.findViewById(R.id.rl_earning_calculate)).setOnClickListener((View.OnClickListener) this);
        ((TextView) this.findViewById(R.id.tv_comparison)).setOnClickListener((View.OnClickListener) this);
        ((TextView) this.findViewById(R.id.tv_buy)).setOnClickListener((View.OnClickListener) this);
        // An empty ID skips the request, leaving the detail unfilled.
        if (!TextUtils.isEmpty((CharSequence) this.productId)) {
            this.loadProductDetail();
        }

    }

    @Override
    protected void onDestroy() {
        // After the framework teardown, adapters, typeface and selected product are nulled and the
        // three lists emptied, so this instance stops holding them.
        super.onDestroy();
        this.detailAdapter = (ViewListPagerAdapter) null;
        this.questionAdapter = (QuestionExpandableAdapter) null;
        this.typeface = (Typeface) null;
        this.viewList.clear();
        this.questionGroups.clear();
        this.titles.clear();
        this.selectedProduct = (AddProductComparisonBean.ListBean) null;
    }

}
