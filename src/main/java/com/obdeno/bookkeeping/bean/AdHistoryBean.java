/*
 * Keeps a String-to-Integer map and a list of TabHistoryBean entries, both created empty so
 * getters never return null unless a setter is handed null. The list is public and also has a
 * setter, so code may replace it either way.
 */
package com.obdeno.bookkeeping.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdHistoryBean {
    private HashMap<String,Integer> historyMap = new HashMap<>();
    public List<TabHistoryBean>     historyList = new ArrayList<>();

    public List<TabHistoryBean> getHistoryList() {
        return historyList;
    }

    public HashMap<String, Integer> getHistoryMap() {
        return historyMap;
    }

    public void setHistoryList(List<TabHistoryBean> historyList) {
        this.historyList = historyList;
    }

    public void setHistoryMap(HashMap<String, Integer> historyMap) {
        this.historyMap = historyMap;
    }

    public static class TabHistoryBean{
        private String id;
        private String tabName;
        private String type;
        /**
         * Public fields without accessors; DetailsType starts at 2 and DetailsLink at an empty
         * string for each new entry.
         */
        public  int    DetailsType = 2;
        public  String DetailsLink = "";  //链接地址

        public String getId() {
            return id;
        }

        public String getTabName() {
            return tabName;
        }

        public String getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
