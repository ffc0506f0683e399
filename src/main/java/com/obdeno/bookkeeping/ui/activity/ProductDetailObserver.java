/*
 * Receives the product-detail network response and writes it into the views of a ProductDetailUI.
 * onNext first hands the response to the base observer. Then, only for status 200 with a non-null
 * result and product, it fills the header texts, the deposit rate table, the rule tabs, the bank
 * block and the origin line. It hides the table, the tabs or the bank block when the data that
 * block needs is missing. Every view is found through the UI's findViewById, and the UI's view
 * list and pager adapter are shared state rebuilt on each response. loadQuestions on the UI runs
 * once the bank block is done.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.AddProductComparisonBean;
import com.obdeno.bookkeeping.bean.ProductDetailBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.ui.adapter.ViewListPagerAdapter;
import com.obdeno.bookkeeping.widget.TabStyles;
import com.obdeno.bookkeeping.widget.WrapContentHeightViewPager;
import com.obdeno.bookkeeping.widget.tabstripv.PagerSlidingTabStrip;

//产品详情 观察者
public final class ProductDetailObserver
        extends XtmObserver<ProductDetailBean> {

    /**
     * Keeps the UI for later view writes; the net view and the two flags go unchanged to
     * XtmObserver, and their handling happens in the base class.
     */
    ProductDetailObserver(ProductDetailUI ui, 
                          IBaseNetView view, 
                          boolean firstOption, 
                          boolean secondOption) {
        super(view, firstOption, secondOption);
        this.productDetailUi = ui;
    }
    /**
     * Target of every write in onNext: all view lookups, the view list, the detail adapter, the
     * selected product and the deposit detail go through this activity.
     */
    final ProductDetailUI productDetailUi;

    //网络获取产品详情回调
    @Override
    public void onNext(Response<ProductDetailBean> t) {
        // Runs the base observer's handling before any status check, so it happens for every
        // response, including non-200 ones.
        super.onNext(t);
        // Only status 200 with a non-null Result changes the screen; any other status leaves all
        // views as they were.
        if (t.Status == 200) {
            if (t.Result != null) {
                // Selected product and deposit detail are stored before the product check below,
                // so they are updated even when the response has no product.
                productDetailUi.setSelectedProduct(t.Result.getProduct());//设置选中产品信息

                productDetailUi.setDepositDetail(t.Result.getDeposit());//设置存款产品详情属性信息（利率信息）

                //顶部信息
                if (t.Result.getProduct() != null) {
                    //银行名称
                    TextView tv_bank_name = (TextView) productDetailUi.findViewById(R.id.tv_bank_name);

                    // Each field below is read through a fresh getProduct() call followed by its
                    // own null check that throws NullPointerException; with an unchanged Result
                    // these checks pass, because the outer check already held.
                    AddProductComparisonBean.ListBean product = t.Result.getProduct();
                    if (product == null) {
                        throw new NullPointerException();
                    }

                    // The bank name from the product is shown as given in the header; the
                    // bank-info block further down uses its own name field.
                    tv_bank_name.setText(product.getBankName());

                    //产品名称
                    TextView tv_product_name = (TextView) productDetailUi.findViewById(R.id.tv_product_name);

                    product = t.Result.getProduct();
                    if (product == null) {
                        throw new NullPointerException();
                    }

                    tv_product_name.setText(product.getProductName());

                    //购买方式
                    product = t.Result.getProduct();
                    if (product == null) {
                        throw new NullPointerException();
                    }

                    // Buy type picks the tv_buy label: 1 sets the immediate-purchase text, 0 or 2
                    // the offline-bank text, and any other value leaves the label unchanged.
                    if (product.getBuyType() == 1/*立即购入*/) {
                        TextView tvBuy = (TextView) productDetailUi.findViewById(R.id.tv_buy);
                        tvBuy.setText("立即购入");
                    } else {
                        product = t.Result.getProduct();
                        if (product == null) {
                            throw new NullPointerException();
                        }

                        // A type of 0 counts as offline directly; only when it is not 0 is the
                        // type read again and compared with 2, so both values reach the same
                        // label.
                        boolean offline = product.getBuyType() == 0;
                        if (!offline) {
                            product = t.Result.getProduct();
                            if (product == null) {
                                throw new NullPointerException();
                            }
                            offline = product.getBuyType() == 2/*线下银行购入*/;
                        }

                        if (offline) {
                            TextView tvBuy = (TextView) productDetailUi.findViewById(R.id.tv_buy);
                            tvBuy.setText("线下银行购入");
                        }
                    }

                    // text is reused below for the yield label, the term text and the origin line.
                    String text;
                    //预期收益率
                    TextView tv_percent = (TextView) productDetailUi.findViewById(R.id.tv_percent);
                    product = t.Result.getProduct();
                    if (product == null) {
                        throw new NullPointerException();
                    }
                    // The minimum annualized income string goes to the view as given, with no
                    // percent sign or formatting added here.
                    tv_percent.setText(product.getAnnualizedIncomeMin());
                    //年化收益或7日年化收益
                    product = t.Result.getProduct();
                    if (product == null) {
                        throw new NullPointerException();
                    }
                    String incomeSort = product.getIncomeSort();
                    // Hash switch plus equals works like a string switch: 49 and 50 are the hash
                    // codes of "1" and "2". "1" shows the annual-yield label and "2" the 7-day
                    // label. Other values leave tv_year unchanged, and a null incomeSort throws
                    // NullPointerException at hashCode().
                    switch (incomeSort.hashCode()) {
                        case 49:
                            if (incomeSort.equals("1")) {
                                text = "年化收益";
                                TextView tvYear = (TextView) productDetailUi.findViewById(R.id.tv_year);
                                tvYear.setText(text);
                            }
                            break;
                        case 50:
                            if (incomeSort.equals("2")) {
                                text = "7日年化";
                                TextView tvYear7d = (TextView) productDetailUi.findViewById(R.id.tv_year);
                                tvYear7d.setText(text);
                            }
                    }

                    //投资期限
                    TextView tv_invest_data_value = (TextView) productDetailUi.findViewById(R.id.tv_invest_data_value);
                    // Term text is the day count followed by the 天 unit; for example an
                    // investmentDays of 90 gives "90天". The leading empty append adds nothing.
                    StringBuilder builder = (new StringBuilder()).append("");
                    product = t.Result.getProduct();
                    if (product == null) {
                        throw new NullPointerException();
                    }

                    text = builder.append(product.getInvestmentDays()).append("天").toString();
                    tv_invest_data_value.setText(text);

                    //起点金额
                    TextView tv_start_mark_value = (TextView) productDetailUi.findViewById(R.id.tv_start_mark_value);
                    // Start amount gets the 元 unit appended, for example a purchase amount of
                    // 50000 gives "50000元".
                    builder = (new StringBuilder()).append("");
                    product = t.Result.getProduct();
                    if (product == null) {
                        throw new NullPointerException();
                    }
                    String startAmount = builder.append(product.getPurchaseAmountNew()).append("元").toString();
                    tv_start_mark_value.setText(startAmount);
                    //风险评级
                    product = t.Result.getProduct();
                    if (product == null) {
                        throw new NullPointerException();
                    }

                    String riskText;
                    String riskType = product.getRiskType();
                    // Codes R1 to R5 map to five labels from low to high risk. An unknown code
                    // leaves tv_risk_explain_value unchanged, and a null riskType throws
                    // NullPointerException from the string switch.
                    switch (riskType) {
                        case "R1":
                            riskText = "低风险";
                            TextView riskViewR1 = (TextView) productDetailUi.findViewById(R.id.tv_risk_explain_value);
                            riskViewR1.setText(riskText);
                            break;
                        case "R2":
                            riskText = "中低风险";
                            TextView riskViewR2 = (TextView) productDetailUi.findViewById(R.id.tv_risk_explain_value);
                            riskViewR2.setText(riskText);
                            break;
                        case "R3":
                            riskText = "中风险";
                            TextView riskViewR3 = (TextView) productDetailUi.findViewById(R.id.tv_risk_explain_value);
                            riskViewR3.setText(riskText);
                            break;
                        case "R4":
                            riskText = "中高风险";
                            TextView riskViewR4 = (TextView) productDetailUi.findViewById(R.id.tv_risk_explain_value);
                            riskViewR4.setText(riskText);
                            break;
                        case "R5":
                            riskText = "高风险";
                            TextView riskViewR5 = (TextView) productDetailUi.findViewById(R.id.tv_risk_explain_value);
                            riskViewR5.setText(riskText);
                    }

                    TableLayout hiddenTable;
                    // The deposit rate table is shown only when a deposit object exists and the
                    // product attribute equals 2; in both other cases it is set to GONE.
                    if (t.Result.getDeposit() != null) {
                        product = t.Result.getProduct();
                        if (product == null) {
                            throw new NullPointerException();
                        }

                        if (product.getAttribute() == 2) {
                            TableLayout depositTable = (TableLayout) productDetailUi.findViewById(R.id.tableLayout);
                            depositTable.setVisibility(View.VISIBLE);
                            //存款金额
                            TextView tvDeposit = (TextView) productDetailUi.findViewById(R.id.tv_deposit);
                            ProductDetailBean.DepositBean depositForAmount = t.Result.getDeposit();
                            if (depositForAmount == null) {
                                throw new NullPointerException();
                            }
                            // Amount and time come straight from the deposit object with no unit
                            // added.
                            tvDeposit.setText(depositForAmount.getAmount());
                            TextView tvDepositData = (TextView) productDetailUi.findViewById(R.id.tv_deposit_data);

                            ProductDetailBean.DepositBean depositForTime = t.Result.getDeposit();
                            if (depositForTime == null) {
                                throw new NullPointerException();
                            }
                            tvDepositData.setText(depositForTime.getTime());

                            //余额宝利率
                            TextView tvRateOne = (TextView) productDetailUi.findViewById(R.id.tv_rate_one);
                            ProductDetailBean.DepositBean deposit = t.Result.getDeposit();
                            if (deposit == null) {
                                throw new NullPointerException();
                            }

                            // Each rate and income pair falls back to an empty string when its
                            // sub-object (yuebao, fixed or current) is missing, so a partial
                            // deposit still fills the table without throwing.
                            String rateOne = deposit.getYuebao() != null ? deposit.getYuebao().getRate() : "";
                            tvRateOne.setText(rateOne);

                            //余额宝收益
                            TextView tvPredictEarningsOne = (TextView) productDetailUi.findViewById(R.id.tv_predict_earnings_one);
                            deposit = t.Result.getDeposit();
                            if (deposit == null) {
                                throw new NullPointerException();
                            }

                            String incomeOne = deposit.getYuebao() != null ? deposit.getYuebao().getIncome() : "";
                            tvPredictEarningsOne.setText(incomeOne);
                            //定期利率
                            TextView tvRateTwo = (TextView) productDetailUi.findViewById(R.id.tv_rate_two);
                            deposit = t.Result.getDeposit();
                            if (deposit == null) {
                                throw new NullPointerException();
                            }

                            String rateTwo = deposit.getFixed() != null ? deposit.getFixed().getRate() : "";
                            tvRateTwo.setText(rateTwo);

                            //定期利率收益
                            TextView tvPredictEarningsTwo = (TextView)productDetailUi.findViewById(R.id.tv_predict_earnings_two);
                            deposit = t.Result.getDeposit();
                            if (deposit == null) {
                                throw new NullPointerException();
                            }

                            String incomeTwo = deposit.getFixed() != null/*定期利率*/ ? deposit.getFixed().getIncome() : "";
                            tvPredictEarningsTwo.setText(incomeTwo);
                            //活期利息
                            TextView tvRateThree = (TextView) productDetailUi.findViewById(R.id.tv_rate_three);
                            deposit = t.Result.getDeposit();
                            if (deposit == null) {
                                throw new NullPointerException();
                            }

                            String rateThree = deposit.getCurrent() != null ? deposit.getCurrent().getRate() : "";
                            tvRateThree.setText(rateThree);
                            //活期利息收益
                            TextView tvPredictEarningsThree = (TextView) productDetailUi.findViewById(R.id.tv_predict_earnings_three);
                            deposit = t.Result.getDeposit();
                            if (deposit == null) {
                                throw new NullPointerException();
                            }

                            String incomeThree = deposit.getCurrent() != null ? deposit.getCurrent().getIncome() : "";
                            tvPredictEarningsThree.setText(incomeThree);
                        } else {
                            hiddenTable = (TableLayout) productDetailUi.findViewById(R.id.tableLayout);
                            hiddenTable.setVisibility(View.GONE);
                        }
                    } else {
                        hiddenTable = (TableLayout) productDetailUi.findViewById(R.id.tableLayout);
                        hiddenTable.setVisibility(View.GONE);
                    }

                    // The shared view list is cleared before the four rule sections are added, so
                    // a repeated response does not stack new pages onto the old ones.
                    productDetailUi.getViewList().clear();
                    ProductDetailUI ui = productDetailUi;
                    product = t.Result.getProduct();
                    if (product == null) {
                        throw new NullPointerException();
                    }


                    // Each rule goes through Html.fromHtml(...).toString(), which strips tags and
                    // decodes entities into plain text before it is added under its title.
                    // Sections are added in the order interest, withdrawal, insurance, other.
                    ui.addSection("计息规则", Html.fromHtml(product.getInterestRule()).toString());
                    ui = productDetailUi;
                    product = t.Result.getProduct();
                    if (product == null) {
                        throw new NullPointerException();
                    }


                    ui.addSection("支取规则", Html.fromHtml(product.getDrawRule()).toString());
                    ui = productDetailUi;
                    product = t.Result.getProduct();
                    if (product == null) {
                        throw new NullPointerException();
                    }


                    ui.addSection("保险保证", Html.fromHtml(product.getInsuranceGuarantee()).toString());
                    ui = productDetailUi;
                    product = t.Result.getProduct();
                    if (product == null) {
                        throw new NullPointerException();
                    }


                    ui.addSection("其它规则", Html.fromHtml(product.getOtherRule()).toString());
                    // Tabs and pager are wired only when the list holds at least one view; with an
                    // empty list both the tab strip and the pager are hidden instead.
                    if (productDetailUi.getViewList().size() > 0) {

                        TabStyles tabStyles = TabStyles.INSTANCE;
                        PagerSlidingTabStrip pagerSts = (PagerSlidingTabStrip) productDetailUi.findViewById(R.id.pagerSts);

                        // The activity's resources are passed so the tab style can read its colors
                        // and sizes from them.
                        Resources resources = productDetailUi.getResources();

                        //第三个参数取默认值
                        TabStyles.applyGrayTabStyle$default(tabStyles, pagerSts, resources, false, 4, null);

                        // A new adapter wraps the current view list and is stored on the UI; the
                        // pager then receives it back through getDetailAdapter().
                        productDetailUi.setDetailAdapter(new ViewListPagerAdapter(productDetailUi.getViewList()));

                        ViewPager viewPager = (WrapContentHeightViewPager) productDetailUi.findViewById(R.id.vp_viewpager);

                        viewPager.setAdapter(productDetailUi.getDetailAdapter());
                        PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) productDetailUi.findViewById(R.id.pagerSts);
                        if (tabStrip == null) {
                            throw new NullPointerException();
                        }

                        // The strip is bound only after the pager has its adapter, so it attaches
                        // to a pager that already holds the new pages.
                        tabStrip.setViewPager((WrapContentHeightViewPager) productDetailUi.findViewById(R.id.vp_viewpager));
                    } else {
                        // The same ids are looked up again and cast to HorizontalScrollView and
                        // ViewGroup here only to call setVisibility.
                        HorizontalScrollView tabStripView = (PagerSlidingTabStrip) productDetailUi.findViewById(R.id.pagerSts);
                        tabStripView.setVisibility(View.GONE);

                        ViewGroup pagerGroup = (WrapContentHeightViewPager) productDetailUi.findViewById(R.id.vp_viewpager);
                        pagerGroup.setVisibility(View.GONE);
                    }

                    // The bank-info check below decides between filling the bank block and hiding
                    // it.
                    product = t.Result.getProduct();
                    if (product == null) {
                        throw new NullPointerException();
                    }

                    // With bank info present, its logo goes to both the header icon and the
                    // recommendation icon. Its name, contact and intro then fill the
                    // recommendation block.
                    if (product.getBankInfo() != null) {
                        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) productDetailUi.findViewById(R.id.sdv_bank_appIcon);
                        product = t.Result.getProduct();
                        if (product == null) {
                            throw new NullPointerException();
                        }
                        if (product.getBankInfo() == null) {
                            throw new NullPointerException();
                        }
                        // SimpleDraweeView takes the logo as a URI string and loads the image from
                        // it.
                        simpleDraweeView.setImageURI(product.getBankInfo().getLogo());



                        SimpleDraweeView sdv_recommend_bank_icon = (SimpleDraweeView) productDetailUi.findViewById(R.id.sdv_recommend_bank_icon);
                        product = t.Result.getProduct();
                        if (product == null) {
                            throw new NullPointerException();
                        }

                        if (product.getBankInfo() == null) {
                            throw new NullPointerException();
                        }

                        sdv_recommend_bank_icon.setImageURI(product.getBankInfo().getLogo());
                        TextView tvRecommendBankName = (TextView) productDetailUi.findViewById(R.id.tv_recommend_bank_name);

                        product = t.Result.getProduct();
                        if (product == null) {
                            throw new NullPointerException();
                        }

                        if (product.getBankInfo() == null) {
                            throw new NullPointerException();
                        }

                        tvRecommendBankName.setText(product.getBankInfo().getBankName());

                        TextView tvBankTel = (TextView) productDetailUi.findViewById(R.id.tv_bank_tel);

                        product = t.Result.getProduct();
                        if (product == null) {
                            throw new NullPointerException();
                        }

                        if (product.getBankInfo() == null) {
                            throw new NullPointerException();
                        }

                        // The contact value is shown as plain text.
                        tvBankTel.setText(product.getBankInfo().getContact());

                        TextView tvRecommendDescribe = (TextView) productDetailUi.findViewById(R.id.tv_recommend_describe);

                        product = t.Result.getProduct();
                        if (product == null) {
                            throw new NullPointerException();
                        }

                        if (product.getBankInfo() == null) {
                            throw new NullPointerException();
                        }

                        tvRecommendDescribe.setText(product.getBankInfo().getIntro());
                    } else {
                        // Without bank info, the divider, title row, bank layout and description
                        // are all set to GONE, so no empty bank block stays on screen.
                        View bankTopLine = productDetailUi.findViewById(R.id.view_line_bank_top);

                        bankTopLine.setVisibility(View.GONE);

                        LinearLayout bankTitleLayout = (LinearLayout) productDetailUi.findViewById(R.id.ll_bank_title_layout);

                        bankTitleLayout.setVisibility(View.GONE);

                        RelativeLayout bankLayout = (RelativeLayout) productDetailUi.findViewById(R.id.rl_bank_layout);

                        bankLayout.setVisibility(View.GONE);

                        TextView tvRecommendDescribe = (TextView) productDetailUi.findViewById(R.id.tv_recommend_describe);

                        tvRecommendDescribe.setVisibility(View.GONE);
                    }

                    // Questions are loaded only after a status-200 response that carries a
                    // product, once every section above has been filled.
                    productDetailUi.loadQuestions();

                    TextView tvProductOrigin = (TextView) productDetailUi.findViewById(R.id.tv_product_origin);
                    // Origin line wraps the product's bank name between two fixed phrases; for
                    // example a bank name of ABC gives "本产品由ABC提供".
                    builder = (new StringBuilder()).append("本产品由");
                    product = t.Result.getProduct();
                    if (product == null) {
                        throw new NullPointerException();
                    }

                    text = builder.append(product.getBankName()).append("提供").toString();
                    tvProductOrigin.setText(text);
                }

            }
        }
    }
}
