/*
 * Response model nested three levels deep. WheelInfoRet wraps one InfoBean, which holds counters
 * and coin figures plus a TreasureBean. The TreasureBean in turn holds four slots, a, b, c and d,
 * that have the same shape. Each slot class has the same three int fields, coin, count and isHave,
 * but each is declared as its own type. Because of that, code cannot handle the slots through one
 * shared type or loop over them, and must read each getter separately. All of these classes only
 * store values.
 */
package com.obdeno.bookkeeping.bean;

public class WheelInfoRet {

    /**
     * Null until setInfo is called, so a chain such as getInfo().getTreasure().getA() can hit null
     * at every level and must check each step.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        /**
         * The four counts are primitive ints, so an unset value reads as 0 rather than null.
         */
        private int alreadyCount;
        private int balanceCoin;
        private int restCount;
        private int tadayCoin;
        /**
         * Null until setTreasure is called, even when the int counters above are filled.
         */
        private TreasureBean treasure;

        public int getAlreadyCount() {
            return alreadyCount;
        }

        public void setAlreadyCount(int alreadyCount) {
            this.alreadyCount = alreadyCount;
        }

        public int getBalanceCoin() {
            return balanceCoin;
        }

        public void setBalanceCoin(int balanceCoin) {
            this.balanceCoin = balanceCoin;
        }

        public int getRestCount() {
            return restCount;
        }

        public void setRestCount(int restCount) {
            this.restCount = restCount;
        }

        public int getTadayCoin() {
            return tadayCoin;
        }

        public void setTadayCoin(int tadayCoin) {
            this.tadayCoin = tadayCoin;
        }

        public TreasureBean getTreasure() {
            return treasure;
        }

        public void setTreasure(TreasureBean treasure) {
            this.treasure = treasure;
        }

        /**
         * Holds one object per slot; the getter for any slot that was never set returns null.
         */
        public static class TreasureBean {
            private ABean a;
            private BBean b;
            private CBean c;
            private DBean d;

            public ABean getA() {
                return a;
            }

            public void setA(ABean a) {
                this.a = a;
            }

            public BBean getB() {
                return b;
            }

            public void setB(BBean b) {
                this.b = b;
            }

            public CBean getC() {
                return c;
            }

            public void setC(CBean c) {
                this.c = c;
            }

            public DBean getD() {
                return d;
            }

            public void setD(DBean d) {
                this.d = d;
            }

            /**
             * One slot's values: coin, count and isHave, all ints starting at 0; isHave is an int
             * flag, not a boolean.
             */
            public static class ABean {
                private int coin;
                private int count;
                private int isHave;

                public int getCoin() {
                    return coin;
                }

                public void setCoin(int coin) {
                    this.coin = coin;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public int getIsHave() {
                    return isHave;
                }

                public void setIsHave(int isHave) {
                    this.isHave = isHave;
                }
            }

            /**
             * Same three int fields as ABean, so a change to one slot's shape has to be repeated
             * in BBean, CBean and DBean to keep all four alike.
             */
            public static class BBean {

                private int coin;
                private int count;
                private int isHave;

                public int getCoin() {
                    return coin;
                }

                public void setCoin(int coin) {
                    this.coin = coin;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public int getIsHave() {
                    return isHave;
                }

                public void setIsHave(int isHave) {
                    this.isHave = isHave;
                }
            }

            /**
             * Identical in shape to ABean and BBean, with the same getters and setters.
             */
            public static class CBean {

                private int coin;
                private int count;
                private int isHave;

                public int getCoin() {
                    return coin;
                }

                public void setCoin(int coin) {
                    this.coin = coin;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public int getIsHave() {
                    return isHave;
                }

                public void setIsHave(int isHave) {
                    this.isHave = isHave;
                }
            }

            /**
             * Last of the four slot types; its fields match ABean's one for one.
             */
            public static class DBean {

                private int coin;
                private int count;
                private int isHave;

                public int getCoin() {
                    return coin;
                }

                public void setCoin(int coin) {
                    this.coin = coin;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public int getIsHave() {
                    return isHave;
                }

                public void setIsHave(int isHave) {
                    this.isHave = isHave;
                }
            }
        }
    }
}
