/*
 * Carries the user's messages as a single list, each entry with a title, body, image address and
 * creation time, all kept as text.
 */
package com.obdeno.bookkeeping.bean;

import java.util.List;

/** The user's messages. */
public class MessageBean {
    private List<ListBean> List;

    public List<ListBean> getList() { return List; }

    public static class ListBean {
        private String Title;
        private String Content;
        private String Img;
        private String CreateTime;

        public String getTitle() { return Title; }

        public String getContent() { return Content; }

        public String getImg() { return Img; }

        public String getCreateTime() { return CreateTime; }
    }
}
