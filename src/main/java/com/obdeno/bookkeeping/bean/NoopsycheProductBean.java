/*
 * Holds a product answer: two text flags, lists of problem and tip items typed from NoopsycheBean,
 * and a list of ProductBean groups, each carrying its own ProductListBean entries. ProductBean and
 * ButtonBean implement MultiItemEntity with codes 1283 and 1284, so both can be rows of one
 * multi-type adapter list. Apart from two fields in ProductListBean, no field has an initializer,
 * so every list and string starts null.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class NoopsycheProductBean {
    private String isAgain;
    private String isEnd;
    private List<NoopsycheBean.ProblemBean> problem;
    private List<NoopsycheBean.TipsBean> tips;
    /**
     * The field is named Product with a capital letter. setProduct assigns it without "this." and
     * still works because its parameter is spelled product, which differs in case.
     */
    private List<ProductBean> Product;

    public String getIsAgain() {
        return isAgain;
    }

    public String getIsEnd() {
        return isEnd;
    }

    public List<NoopsycheBean.ProblemBean> getProblem() {
        return problem;
    }

    public List<ProductBean> getProduct() {
        return Product;
    }

    public List<NoopsycheBean.TipsBean> getTips() {
        return tips;
    }

    public void setIsAgain(String isAgain) {
        this.isAgain = isAgain;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public void setProblem(List<NoopsycheBean.ProblemBean> problem) {
        this.problem = problem;
    }

    public void setProduct(List<ProductBean> product) {
        Product = product;
    }

    public void setTips(List<NoopsycheBean.TipsBean> tips) {
        this.tips = tips;
    }

    public static class TipsBean {

        private String Content;
        private String Id;
        private String Type;

        public String getContent() {
            return Content;
        }

        public String getId() {
            return Id;
        }

        public String getType() {
            return Type;
        }

        public void setContent(String content) {
            Content = content;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setType(String type) {
            Type = type;
        }
    }

    public static class ProductBean implements MultiItemEntity {

        private String GroupId;
        private String RuleId;
        private String Time;
        private List<ProductListBean> ProductList;

        public String getGroupId() {
            return GroupId;
        }

        /**
         * Returns the fixed view-type code 1283. The group, together with its nested ProductList,
         * makes up one adapter row, because ProductListBean is not a MultiItemEntity.
         */
        @Override
        public int getItemType() {
            return 1283;
        }

        public List<ProductListBean> getProductList() {
            return ProductList;
        }

        public String getRuleId() {
            return RuleId;
        }

        public String getTime() {
            return Time;
        }

        public void setGroupId(String groupId) {
            GroupId = groupId;
        }

        public void setProductList(List<ProductListBean> productList) {
            ProductList = productList;
        }

        public void setRuleId(String ruleId) {
            RuleId = ruleId;
        }

        public void setTime(String time) {
            Time = time;
        }

        /**
         * Plain entry inside a ProductBean. DetailsType and DetailsLink are public fields with no
         * accessors, read and written directly, defaulting to 2 and "". The three private fields
         * start null.
         */
        public static class ProductListBean {

            private String Id;
            private String ProductName;
            private String BankName;
            public int DetailsType = 2;
            public String DetailsLink = "";

            public String getBankName() {
                return BankName;
            }

            public String getId() {
                return Id;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setBankName(String bankName) {
                BankName = bankName;
            }

            public void setId(String id) {
                Id = id;
            }

            public void setProductName(String productName) {
                ProductName = productName;
            }
        }
    }

    /**
     * Carries no data, so only its code 1284 matters; a multi-type adapter can add it as a row of
     * its own.
     */
    public static class ButtonBean implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 1284;
        }
    }
}
