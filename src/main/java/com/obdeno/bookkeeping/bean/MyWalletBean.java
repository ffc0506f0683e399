package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** One page of the wallet's cash and coin records. */
public class MyWalletBean {
    private int Total;
    private List<ListBean> List;

    public int getTotal() { return Total; }

    public List<ListBean> getList() { return List; }

    /** A wallet record (item type 1); a non-empty StatusName marks a withdrawal. */
    public static class ListBean implements MultiItemEntity {
        private String Name;
        private String CreateTime;
        private String StatusName;
        private String Cash;

        public String getName() { return Name; }

        public String getCreateTime() { return CreateTime; }

        public String getStatusName() { return StatusName; }

        public String getCash() { return Cash; }

        @Override
        public int getItemType() { return 1; }
    }
}
