/*
 * Wraps one InfoBean describing an event: signCount, banner, isSign, bonusPool, endTime,
 * numberCoin, signCoin and activitieName. Most fields are Strings, and isSign and endTime are
 * ints. The wrapper adds no logic beyond its accessors.
 */
package com.obdeno.bookkeeping.bean;

public class EventRegistrationBean {

    /**
     * Stays null until setInfo runs, so getInfo().getX() chains need a null check first.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private String signCount;
        private String banner;
        /**
         * isSign and endTime are ints and read as 0 when never set, while the String amounts stay
         * null. No value is rejected.
         */
        private int isSign;
        private String bonusPool;
        private int endTime;
        private String numberCoin;
        private String signCoin;
        /**
         * Spelled activitieName as it stands. Renaming the field alone leaves the accessor names
         * unchanged, so the two would no longer match.
         */
        private String activitieName;

        public String getSignCount() {
            return signCount;
        }

        public void setSignCount(String signCount) {
            this.signCount = signCount;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public String getBonusPool() {
            return bonusPool;
        }

        public void setBonusPool(String bonusPool) {
            this.bonusPool = bonusPool;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public String getNumberCoin() {
            return numberCoin;
        }

        public void setNumberCoin(String numberCoin) {
            this.numberCoin = numberCoin;
        }

        public String getSignCoin() {
            return signCoin;
        }

        public void setSignCoin(String signCoin) {
            this.signCoin = signCoin;
        }

        public String getActivitieName() {
            return activitieName;
        }

        public void setActivitieName(String activitieName) {
            this.activitieName = activitieName;
        }
    }
}
