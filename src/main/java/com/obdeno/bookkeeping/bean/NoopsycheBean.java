package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** Smart-recommendation step: tips, the next question's entries, or the recommended products. */
public class NoopsycheBean {
    private String isAgain;
    private List<ProblemBean> problem;
    private List<TipsBean> tips;
    private List<NoopsycheProductBean.ProductBean> Product;

    public String getIsAgain() { return isAgain; }

    public List<ProblemBean> getProblem() { return problem; }

    public List<TipsBean> getTips() { return tips; }

    public List<NoopsycheProductBean.ProductBean> getProduct() { return Product; }

    /** A tip row, item type 1281 of NoopsycheAdapter. */
    public static class TipsBean implements MultiItemEntity {
        private String Content;

        public String getContent() { return Content; }

        @Override
        public int getItemType() { return 1281; }
    }

    /** A question (Type "4") or one of its answers. */
    public static class ProblemBean {
        private String Id;
        private String Content;
        private String Type;

        public String getId() { return Id; }

        public String getContent() { return Content; }

        public String getType() { return Type; }
    }
}
