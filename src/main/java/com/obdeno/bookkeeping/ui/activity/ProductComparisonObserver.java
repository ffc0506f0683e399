/*
 * Builds the product comparison page from the network response. On status 200 with a result, it
 * appends sections to the AddProductComparisonUI entity list in a fixed order. First come the
 * chosen products, an add-product row and a product grid, then the core, common and bank
 * indicators, each only when present. It ends with a data-source footer and gives the entities to
 * the adapter. A status-200 response with no result shows the empty layout instead.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.ProductComparisonResultBean;
import com.obdeno.bookkeeping.bean.VhData;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.ui.adapter.ProductComparisonAdapter;

final public class ProductComparisonObserver extends XtmObserver<ProductComparisonResultBean> {

    ProductComparisonObserver(AddProductComparisonUI addProductComparisonUI, IBaseNetView netView, boolean show, boolean error) {
        super(netView, show, error);
        productComparisonUI = addProductComparisonUI;
    }

    final AddProductComparisonUI productComparisonUI;
    @Override
    public void onNext(Response<ProductComparisonResultBean> t) {
        super.onNext(t);

        if (t.Status == 200){
            if (t.Result != null){
                if (!t.Result.getList().isEmpty()){
                    // The selected products are stored on the screen before they are listed as
                    // product rows.
                    productComparisonUI.setSelectedProducts(t.Result.getList());
                    productComparisonUI.addListSection(ProductComparisonAdapter.Companion.getTypeProductList(),t.Result.getList(),ProductComparisonAdapter.Companion.getTypeProductRow());
                    productComparisonUI.addTitle("",ProductComparisonAdapter.Companion.getTypeAddProduct());
                    productComparisonUI.addTitle("所有对比产品",ProductComparisonAdapter.Companion.getTypeDescribe2());
                    // Summary data is cleared before it is refilled, so it holds one category
                    // entry per product in this response. Each entry uses the product name as its
                    // title and the product id as its description.
                    productComparisonUI.getSummaryData().clear();
                    for (ProductComparisonResultBean.ListBean data : t.Result.getList()) {
                        VhData entity = new VhData();
                        entity.setTitle(data.getProductName());
                        entity.setDescribe(data.getId());
                        entity.set_itemType(ProductComparisonAdapter.Companion.getTypeCategory());
                        productComparisonUI.getSummaryData().add(entity);
                    }
                    productComparisonUI.addListSection(ProductComparisonAdapter.Companion.getTypeGridList(),productComparisonUI.getSummaryData(),ProductComparisonAdapter.Companion.getTypeCategory());
                }

                // Each core metric becomes a labelled summary section with its own tag type and
                // value format. For example, expected return uses the yuan type, interest-bearing
                // time uses the days type, and redemption time uses the grade type.
                if (t.Result.getCore() != null){
                    productComparisonUI.addTitle("核心指标对比",ProductComparisonAdapter.Companion.getTypeDescribe2());
                    productComparisonUI.addSummarySection("综合评分",ProductComparisonAdapter.Companion.getTypeTagA(), t.Result.getCore().getSummary(),ProductComparisonAdapter.Companion.getTypeSummaryScore());
                    productComparisonUI.addSummarySection("预计收益",ProductComparisonAdapter.Companion.getTypeTagVisible(),t.Result.getCore().getExpect(),ProductComparisonAdapter.Companion.getTypeSummaryYuan());
                    productComparisonUI.addSummarySection("产品风险",ProductComparisonAdapter.Companion.getTypeTagC(), t.Result.getCore().getRisk(),ProductComparisonAdapter.Companion.getTypeSummaryPlain());
                    productComparisonUI.addSummarySection("计息时效",ProductComparisonAdapter.Companion.getTypeDescribe(), t.Result.getCore().getBearingday(),ProductComparisonAdapter.Companion.getTypeSummaryDays());
                    productComparisonUI.addSummarySection("赎回时长",ProductComparisonAdapter.Companion.getTypeTagE(), t.Result.getCore().getEffective(),ProductComparisonAdapter.Companion.getTypeSummaryGrade());
                }

                // The common and bank sections follow the core block, each under its own heading,
                // and are skipped when their lists are empty.
                if (!t.Result.getCommon().isEmpty()){
                    productComparisonUI.addTitle("基础指标对比",ProductComparisonAdapter.Companion.getTypeDescribe2());
                    productComparisonUI.addListSection(ProductComparisonAdapter.Companion.getTypeVerticalList(),t.Result.getCommon(),ProductComparisonAdapter.Companion.getTypeCommonProduct());
                }

                if (!t.Result.getBank().isEmpty()){
                    productComparisonUI.addTitle("银行指标对比",ProductComparisonAdapter.Companion.getTypeDescribe2());
                    productComparisonUI.addListSection(ProductComparisonAdapter.Companion.getTypeTitleList(),t.Result.getBank(),ProductComparisonAdapter.Companion.getTypeBank());
                }

                // The footer is added whenever a result exists, even if every section above was
                // skipped.
                productComparisonUI.addTitle("数据来源：各银行公开数据",ProductComparisonAdapter.Companion.getTypeFooter());

                // setNewData receives the whole accumulated entity list; if the adapter does not
                // exist yet, nothing is displayed here.
                if (productComparisonUI.getAdapter() != null) {
                    productComparisonUI.getAdapter().setNewData(productComparisonUI.getEntities());
                }

            }else {
                // The empty layout is shown only if it is found in the current view.
                RelativeLayout rlEmpty = productComparisonUI.findViewById(R.id.rl_empty_layout);
                if (rlEmpty != null){
                    rlEmpty.setVisibility(View.VISIBLE);
                }
            }
        }

    }
}
