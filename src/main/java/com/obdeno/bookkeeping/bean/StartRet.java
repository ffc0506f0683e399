/*
 * Holds a set of startup values as one object graph. It contains a device id, several URL and
 * message strings, a list of AdInfoRet.BannerAdItem entries, and five nested static holders: a
 * stop-server notice, update details, calendar text, WeiXin content and ad parameters. Every
 * member is a plain getter and setter pair with no checks. Any reference field left unset reads as
 * null, and the int fields inside the nested holders read as 0. Callers must null-check each
 * nested holder before reading through it, since getStopServer() and the others return whatever
 * was last set, or null.
 */
package com.obdeno.bookkeeping.bean;

import java.util.ArrayList;

public class StartRet {

    private String DeviceId;
    /**
     * StopServer, Update, Document, WeiXin and AdParameter are independent references; setting one
     * never fills in the others.
     */
    private StopServerBean StopServer;
    private UpdateBean Update;
    private DocumentBean Document;
    private WeiXinBean WeiXin;
    private AdParameterBean AdParameter;
    private String JzzbPayUrl;
    /**
     * The list object itself is stored by setAppScreen and handed back by getAppScreen, so changes
     * a caller makes to it show up in this object too; it stays null until set.
     */
    private ArrayList<AdInfoRet.BannerAdItem> AppScreen;

    public String getTaskUrl() {
        return TaskUrl;
    }

    public void setTaskUrl(String taskUrl) {
        TaskUrl = taskUrl;
    }

    public String getTaoPassword() {
        return TaoPassword;
    }

    public void setTaoPassword(String taoPassword) {
        TaoPassword = taoPassword;
    }

    /**
     * Declared below their accessors; Java resolves fields regardless of position, so TaskUrl and
     * TaoPassword behave exactly like the fields declared above.
     */
    private String TaskUrl;
    private String TaoPassword;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    /**
     * ErrorMsg is a plain string, null until set; nothing here ties its presence to whether the
     * other fields are filled.
     */
    private String ErrorMsg;



    public String getJzzbPayUrl() {
        return JzzbPayUrl;
    }

    public void setJzzbPayUrl(String jzzbPayUrl) {
        JzzbPayUrl = jzzbPayUrl;
    }


    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String DeviceId) {
        this.DeviceId = DeviceId;
    }

    public StopServerBean getStopServer() {
        return StopServer;
    }

    public void setStopServer(StopServerBean StopServer) {
        this.StopServer = StopServer;
    }

    public UpdateBean getUpdate() {
        return Update;
    }

    public void setUpdate(UpdateBean Update) {
        this.Update = Update;
    }

    public DocumentBean getDocument() {
        return Document;
    }

    public void setDocument(DocumentBean Document) {
        this.Document = Document;
    }

    public WeiXinBean getWeiXin() {
        return WeiXin;
    }

    public void setWeiXin(WeiXinBean WeiXin) {
        this.WeiXin = WeiXin;
    }

    public AdParameterBean getAdParameter() {
        return AdParameter;
    }

    public void setAdParameter(AdParameterBean AdParameter) {
        this.AdParameter = AdParameter;
    }

    public ArrayList<AdInfoRet.BannerAdItem> getAppScreen() {
        return AppScreen;
    }

    public void setAppScreen(ArrayList<AdInfoRet.BannerAdItem> AppScreen) {
        this.AppScreen = AppScreen;
    }

    /**
     * Pairs an int Code with a Msg string; Code reads 0 when never set, so a caller cannot tell an
     * unset code from an explicit 0.
     */
    public static class StopServerBean {

        private int Code;
        private String Msg;

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }
    }

    /**
     * Version codes are held as Strings, not numbers, so comparing them needs a parse first: as
     * text "10" sorts before "9", while as ints 10 is greater than 9.
     */
    public static class UpdateBean {

        private String DownUrl;
        private String LowMsg;
        private String LowVerCode;
        private String VerCode;
        private String VerMsg;

        public String getDownUrl() {
            return DownUrl;
        }

        public void setDownUrl(String DownUrl) {
            this.DownUrl = DownUrl;
        }

        public String getLowMsg() {
            return LowMsg;
        }

        public void setLowMsg(String LowMsg) {
            this.LowMsg = LowMsg;
        }

        public String getLowVerCode() {
            return LowVerCode;
        }

        public void setLowVerCode(String LowVerCode) {
            this.LowVerCode = LowVerCode;
        }

        public String getVerCode() {
            return VerCode;
        }

        public void setVerCode(String VerCode) {
            this.VerCode = VerCode;
        }

        public String getVerMsg() {
            return VerMsg;
        }

        public void setVerMsg(String VerMsg) {
            this.VerMsg = VerMsg;
        }
    }

    /**
     * Two strings for one calendar entry, each null until its setter runs.
     */
    public static class DocumentBean {

        private String CalendarContent;
        private String CalendarTitle;

        public String getCalendarContent() {
            return CalendarContent;
        }

        public void setCalendarContent(String CalendarContent) {
            this.CalendarContent = CalendarContent;
        }

        public String getCalendarTitle() {
            return CalendarTitle;
        }

        public void setCalendarTitle(String CalendarTitle) {
            this.CalendarTitle = CalendarTitle;
        }
    }

    /**
     * Groups four strings under WeiXin: Content, ImgUrl, LinkUrl and Title; no URL format is
     * checked here.
     */
    public static class WeiXinBean {

        private String Content;
        private String ImgUrl;
        private String LinkUrl;
        private String Title;

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }

    /**
     * Four ints, a plain and a Splash variant for each of Kvalue and Nvalue; each reads 0 until
     * set, so a 0 cannot be told apart from a missing value.
     */
    public static class AdParameterBean {

        private int Kvalue;
        private int KvalueSplash;
        private int Nvalue;
        private int NvalueSplash;

        public int getKvalue() {
            return Kvalue;
        }

        public void setKvalue(int Kvalue) {
            this.Kvalue = Kvalue;
        }

        public int getKvalueSplash() {
            return KvalueSplash;
        }

        public void setKvalueSplash(int KvalueSplash) {
            this.KvalueSplash = KvalueSplash;
        }

        public int getNvalue() {
            return Nvalue;
        }

        public void setNvalue(int Nvalue) {
            this.Nvalue = Nvalue;
        }

        public int getNvalueSplash() {
            return NvalueSplash;
        }

        public void setNvalueSplash(int NvalueSplash) {
            this.NvalueSplash = NvalueSplash;
        }
    }

}
