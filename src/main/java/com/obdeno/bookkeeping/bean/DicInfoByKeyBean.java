package com.obdeno.bookkeeping.bean;

import java.util.List;

/** Key/value entries of a server dictionary (invite settings, withdrawal amounts, tips). */
public class DicInfoByKeyBean {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String Key;
        private String Value;

        public String getKey() { return Key; }

        public String getValue() { return Value; }
    }
}
