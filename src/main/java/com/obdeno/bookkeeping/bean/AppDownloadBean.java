package com.obdeno.bookkeeping.bean;

import java.util.List;

/** Recommended apps shown on the Mine tab; jump is a download or web address. */
public class AppDownloadBean {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String Name;
        private String ImgUrl;
        private String jump;

        public String getName() { return Name; }

        public String getImgUrl() { return ImgUrl; }

        public String getJump() { return jump; }
    }
}
