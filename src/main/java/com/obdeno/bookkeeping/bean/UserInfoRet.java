/*
 * Wraps one DataBean holding profile-style values as strings. These include id, nickname, avatar,
 * gender, age, realname, is_guest, city, coin, unionid, openid, mobile, timestamps and platform,
 * plus access_token and amount. The outer class only holds the DataBean reference, so getData()
 * returns null until setData is called. Callers must check that before reading any field.
 */
package com.obdeno.bookkeeping.bean;

public class UserInfoRet {

    /**
     * Single reference to the inner holder; replacing it with setData swaps every value at once.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a String, including age, coin, amount and is_guest, so a numeric or yes/no
     * reading needs a parse by the caller; "0" and "false" are both non-empty strings and neither
     * counts as false by itself.
     */
    public static class DataBean {

        private String id;
        private String nickname;
        private String avatar;
        private String gender;
        private String age;
        private String realname;
        private String is_guest;
        private String city;
        private String coin;
        private String unionid;
        private String openid;
        private String mobile;
        /**
         * created_at and updated_at are kept as raw text; no date format is parsed or enforced
         * here.
         */
        private String created_at;
        private String updated_at;
        private String platform;

        /**
         * 这个返回值为Token
         */
        private String access_token;
        /**
         * Returns the stored token string unchanged; it is null until setAccess_token runs.
         */
        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }



        /**
         * 余额
         */
        private String amount;

        /**
         * Returns amount as text; convert it before arithmetic, since "1.5" + "2" concatenates to
         * "1.52" rather than adding to 3.5.
         */
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }



        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getIs_guest() {
            return is_guest;
        }

        public void setIs_guest(String is_guest) {
            this.is_guest = is_guest;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }
    }
}
