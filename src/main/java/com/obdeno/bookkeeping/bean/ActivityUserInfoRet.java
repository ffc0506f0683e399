/*
 * Wraps one Info object that carries an int flag and two nested records, Last and Now, each a set
 * of String values with its own accessors. Nothing is built by default: info, last and now all
 * start null, so a caller chaining getInfo().getNow() must check each step. Data flows one way,
 * from the outer object to Info to Last or Now, with no shared state or required call order.
 */
package com.obdeno.bookkeeping.bean;

public class ActivityUserInfoRet {

    private Info info;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public static class Info {

        /**
         * Int, so it reads 0 when never set; callers cannot tell an unset flag from an explicit 0.
         */
        private int isShow;
        private Last last;
        private Now now;

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public Last getLast() {
            return last;
        }

        public void setLast(Last last) {
            this.last = last;
        }

        public Now getNow() {
            return now;
        }

        public void setNow(Now now) {
            this.now = now;
        }

        public static class Last {

            /**
             * Rank, coin and status are all Strings here, so any numeric comparison or sum needs
             * parsing first and must handle null or non-numeric text.
             */
            private String activitieName;
            private String rank;
            private String rewardCoin;
            private String status;

            public String getActivitieName() {
                return activitieName;
            }

            public void setActivitieName(String activitieName) {
                this.activitieName = activitieName;
            }

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getRewardCoin() {
                return rewardCoin;
            }

            public void setRewardCoin(String rewardCoin) {
                this.rewardCoin = rewardCoin;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        public static class Now {

            /**
             * Like Last, every value is a String; Now has coin and upCoin where Last has
             * rewardCoin and status, so the two are not interchangeable.
             */
            private String activitieName;
            private String coin;
            private String rank;
            private String upCoin;

            public String getActivitieName() {
                return activitieName;
            }

            public void setActivitieName(String activitieName) {
                this.activitieName = activitieName;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getUpCoin() {
                return upCoin;
            }

            public void setUpCoin(String upCoin) {
                this.upCoin = upCoin;
            }
        }
    }
}
