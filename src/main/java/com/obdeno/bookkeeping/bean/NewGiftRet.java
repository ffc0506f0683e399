package com.obdeno.bookkeeping.bean;

/** Answer to App/Task/newGift: the new-user gift or the day's sign-in reward. */
public class NewGiftRet {
    private int isNew;
    private String newUser;
    private String newSign;
    private String signCash;
    private SignInfoBean signInfo;

    public int getIsNew() { return isNew; }

    public String getNewUser() { return newUser; }

    public String getNewSign() { return newSign; }

    public String getSignCash() { return signCash; }

    public SignInfoBean getSignInfo() { return signInfo; }

    /** The day's sign-in: isSign 1 once signed, isCash 1 when the reward is cash rather than coins. */
    public static class SignInfoBean {
        private int isSign;
        private int signCount;
        private int isCash;
        private String cash;
        private String coin;
        private String signDesc;

        public int getIsSign() { return isSign; }

        public int getSignCount() { return signCount; }

        public int getIsCash() { return isCash; }

        public String getCash() { return cash; }

        public String getCoin() { return coin; }

        public String getSignDesc() { return signDesc; }
    }
}
