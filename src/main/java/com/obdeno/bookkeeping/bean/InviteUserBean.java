/*
 * Wraps the list of users the current user invited; each entry carries only an avatar address and
 * a nickname to display.
 */
package com.obdeno.bookkeeping.bean;

import java.util.List;

/** Users the current user has invited. */
public class InviteUserBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String avatar;
        private String nickName;

        public String getAvatar() { return avatar; }

        public String getNickName() { return nickName; }
    }
}
