/*
 * Holds a list of entries, each with an Id, Title and Content string, and has no logic beyond
 * getters and setters.
 */
package com.obdeno.bookkeeping.bean;

import java.util.List;

public class ProblemBean {


    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Fields are public and default to "", so a fresh entry returns no nulls. Setters or direct
     * field writes can still store null.
     */
    public static class ListBean {

        public String Id = "";
        public String Title = "";
        public String Content = "";

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }
    }
}
