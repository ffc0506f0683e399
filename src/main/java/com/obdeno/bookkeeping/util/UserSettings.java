/*
 * Static accessors for user session, account, ad and display settings, all stored through
 * AppPreferences under fixed keys. Plain text is stored as-is, numbers as decimal strings, flags
 * as booleans, and beans or lists as Gson JSON. clearUserInfo and saveUserInfo reset and fill the
 * profile keys together, and isLoggedIn and getPhoneBindFlag both derive from the stored login
 * phone.
 */
package com.obdeno.bookkeeping.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.obdeno.bookkeeping.bean.AdHistoryBean;
import com.obdeno.bookkeeping.bean.AdInfoRet;
import com.obdeno.bookkeeping.bean.StartRet;
import com.obdeno.bookkeeping.bean.UserInfoRet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserSettings {
    private static final String LOGGING_TYPE = "loggingType";
    public static void setLoggingStatusType(String loggingStatusType){
        AppPreferences.getInstance().putString(LOGGING_STATUS_TYPE,loggingStatusType);
    }
    public static String getLoggingStatusType(){
        return StringUtils.nullToEmpty(AppPreferences.getInstance().getString3(LOGGING_STATUS_TYPE));
    }
    private static final String LOGGING_STATUS_TYPE = "loggingStatusType";
    public static void setLoggingType(String loggingType) {
        AppPreferences.getInstance().putString(LOGGING_TYPE, loggingType);
    }
    /**
     * With logout true the token and synchronization time are cleared too; with false, as
     * saveUserInfo uses, they are kept. Every other profile and account key is reset, and each
     * setter commits on its own.
     */
    public static void clearUserInfo(boolean logout) {
        if (logout) {
            setToken("");
            setSynchronizationTime(0);
        }
        //用户信息
        setUserName("");
        setUserId("");
        setNickname("");
        setLoginPhone("");
        setSex("");
        setAvatarUrl("");
        setPasswordStatus(0);//是否设置密码
        //账号信息
        setWxNickName("");
        setWxOpenId("");
        setWxUnionId("");
        setIsNew("0");
        setLoggingType("");//当前登录方式
    }
    //手机绑定状态 0:已绑定;1:未绑定;
    public static String getPhoneBindFlag(){//通过loginPhone是否为空判断是否绑定
        // Any non-empty stored login phone counts as bound ("0"); an empty or missing one gives
        // "1".
        return ( !TextUtils.isEmpty(UserSettings.getLoginPhone())) ?"0":"1";
    }
    private static final String LOGIN_PHONE = "loginPhone";
    public static void setLoginPhone(String loginPhone) {
        AppPreferences.getInstance().putString(LOGIN_PHONE, loginPhone);
    }
    public static String getLoginPhone(){
        return StringUtils.nullToEmpty(AppPreferences.getInstance().getString3(LOGIN_PHONE));
    }
    public static void setIsNew(String isNew) {
        AppPreferences.getInstance().putString("isNew", isNew);
    }
    public static void setWxNickName(String nickname) {
        AppPreferences.getInstance().putString("wxNickName", nickname);
    }

    public static  void setWxOpenId(String openId){
        AppPreferences.getInstance().putString("wxOpenId", openId);
    }

    public static void setWxUnionId(String unionId) {
        AppPreferences.getInstance().putString("wxUnionId", unionId);
    }

    public static void setDeviceId(String deviceId) {
        AppPreferences.getInstance().putString("deviceId", deviceId);
    }

    public static String getDeviceId() { return StringUtils.nullToEmpty(AppPreferences.getInstance().getString3("deviceId"));}

    public static long getServiceTimeDiff() {
        // Stored as a decimal string with default "0"; a stored value that is not a number, such
        // as "", makes Long.parseLong throw NumberFormatException.
        return Long.parseLong(AppPreferences.getInstance().getString2("servicetimeDiff","0"));
    }

    public static void setServiceTimeDiff(long serviceTimeDiff) {
        // Stored as text, for example 1500 becomes "1500".
        AppPreferences.getInstance().putString("servicetimeDiff",""+serviceTimeDiff);
    }

    public static void setLastStartTime(long diff) {
        AppPreferences.getInstance().putString("LastStartTime",""+diff);
    }
    public static long getLastStartTime() {
        // Same parsing rule as getServiceTimeDiff: default "0", and non-numeric text throws.
        return Long.parseLong(AppPreferences.getInstance().getString2("LastStartTime","0"));
    }

    public static void setAdParameter(StartRet.AdParameterBean adParameterBean) {
        AppPreferences.getInstance().putString("AdParameter", new Gson().toJson(adParameterBean));
    }
    public static StartRet.AdParameterBean getAdParameter() {
        String contest = AppPreferences.getInstance().getString3("AdParameter");
        // A missing key reads as "", which Gson turns into null, so a fresh default bean is
        // returned instead.
        StartRet.AdParameterBean tabHistoryBean = new Gson().fromJson(StringUtils.nullToEmpty(contest),StartRet.AdParameterBean.class);
        if(tabHistoryBean == null){
            tabHistoryBean = new StartRet.AdParameterBean();
        }
        return tabHistoryBean;
    }

    public static void setShareInfo(StartRet.WeiXinBean weiXinBean) {
        AppPreferences.getInstance().putString("shareInfo", new Gson().toJson(weiXinBean));
    }
    public static StartRet.WeiXinBean getShareInfo() {
        String contest = AppPreferences.getInstance().getString3("shareInfo");
        // Same fallback as getAdParameter: missing or empty JSON gives a new default bean.
        StartRet.WeiXinBean weiXinBean= new Gson().fromJson(StringUtils.nullToEmpty(contest),StartRet.WeiXinBean.class);
        if(weiXinBean == null){
            weiXinBean = new StartRet.WeiXinBean();
        }
        return weiXinBean;
    }
    public static void saveUserInfo(UserInfoRet retModel) {
        //不清除Token、同步时间
        clearUserInfo(false);
        String wxOpenId = retModel.getData().getOpenid();
        String mobile = retModel.getData().getMobile();
        //账号信息
        setWxOpenId(wxOpenId);
        // The response's nickname is stored under USER_NAME and its realname under the "nickname"
        // key.
        setUserName(retModel.getData().getNickname());
        //用户信息
        setUserId(retModel.getData().getId());
        setNickname(retModel.getData().getRealname());
        setLoginPhone(retModel.getData().getMobile());
        setSex("" + retModel.getData().getGender());
        setAvatarUrl(retModel.getData().getAvatar());
        // Login type becomes "1" when the response has no mobile number and "0" otherwise.
        setLoggingType(TextUtils.isEmpty(mobile)?"1":"0");//当前登录方式
    }
    public static String getJpushToken(){
        return StringUtils.nullToEmpty(AppPreferences.getInstance().getString3(JPUSH_TOKEN));
    }
    public static void setJpushToken(String jpushToken) {
        AppPreferences.getInstance().putString(JPUSH_TOKEN, jpushToken);
    }

    public static void setEmptyKeyValue(String jpushToken) {
        AppPreferences.getInstance().putString("", jpushToken);
    }
    public static void setAutoWheel(Boolean hasAutoReminder) {
        // The Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
        AppPreferences.getInstance().putBoolean("AutoWheel", hasAutoReminder);
    }

    public static Boolean getAutoWheel() {
        // Defaults to true until a value has been saved.
        return AppPreferences.getInstance().getBoolean2("AutoWheel", true);
    }

    public static void setAvatarUrl(String avatarUrl) {
        AppPreferences.getInstance().putString("avatarUrl", avatarUrl);
    }

    public static String getAvatarUrl() {
        return StringUtils.nullToEmpty(AppPreferences.getInstance().getString3("avatarUrl"));
    }

    public static void setSex(String sex) {
        AppPreferences.getInstance().putString("sex", sex);
    }

    public static void setScreenAdInfo(ArrayList<AdInfoRet.BannerAdItem> screenAdInfo) {
        AppPreferences.getInstance().putString("screenAdInfo", new Gson().toJson(screenAdInfo));
    }
    public static ArrayList<AdInfoRet.BannerAdItem> getScreenAdInfo() {
        String tabHistoryBean = AppPreferences.getInstance().getString3("screenAdInfo");
        // A missing key reads as "", which Gson parses to null, so an empty list is returned; the
        // element type comes from BannerAdListToken.
        ArrayList<AdInfoRet.BannerAdItem> tabHistoryBeanArrayList =  new Gson().fromJson(tabHistoryBean,new BannerAdListToken().getType());
        if(tabHistoryBeanArrayList == null){
            tabHistoryBeanArrayList = new ArrayList<AdInfoRet.BannerAdItem>();
        }
        return tabHistoryBeanArrayList;
    }
    public static void setAdHistory(HashMap<String, Integer> adHistory) {
        // The map is wrapped in an AdHistoryBean before serializing, and getAdHistory unwraps it
        // the same way.
        AdHistoryBean adHistoryBean = new AdHistoryBean();
        adHistoryBean.setHistoryMap(adHistory);
        AppPreferences.getInstance().putString("AdHistory", new Gson().toJson(adHistoryBean));
    }
    public static HashMap<String,Integer> getAdHistory(){
        String tabHistoryBean = AppPreferences.getInstance().getString3("AdHistory");
        AdHistoryBean tabHistoryBeanArrayList = new Gson().fromJson(tabHistoryBean,
                AdHistoryBean.class);
        // With no stored JSON, the result is whatever getHistoryMap gives on a freshly built bean.
        if(tabHistoryBeanArrayList == null){
            tabHistoryBeanArrayList = new AdHistoryBean();
        }
        return tabHistoryBeanArrayList.getHistoryMap();
    }

    public static void setSearchHistory(List<AdHistoryBean.TabHistoryBean> searchHistory) {
        // Stored inside an AdHistoryBean under its own key, separate from the ad history map.
        AdHistoryBean adHistoryBean = new AdHistoryBean();
        adHistoryBean.setHistoryList(searchHistory);
        AppPreferences.getInstance().putString("SearchHistory", new Gson().toJson(adHistoryBean));
    }

    public static List<AdHistoryBean.TabHistoryBean> getSearchHistory() {
        String tabHistoryBean = AppPreferences.getInstance().getString3("SearchHistory");
        AdHistoryBean tabHistoryBeanArrayList = new Gson().fromJson(tabHistoryBean,
                AdHistoryBean.class);
        if(tabHistoryBeanArrayList == null){
            tabHistoryBeanArrayList = new AdHistoryBean();
        }
        return tabHistoryBeanArrayList.getHistoryList();
    }


    public static String getSex() {
        return StringUtils.nullToEmpty(AppPreferences.getInstance().getString3("sex"));
    }

    public static void setNickname(String nickname) {
        AppPreferences.getInstance().putString("nickname", nickname);
    }

    public static String getNickname() {
        return StringUtils.nullToEmpty(AppPreferences.getInstance().getString3("nickname"));
    }

    public static void setUserId(String userId) {
        AppPreferences.getInstance().putString("userid", userId);
    }

    public static String getUserId() {
        // Returns the raw stored text, "" when missing.
        return AppPreferences.getInstance().getString3("userid");
    }



    public static void setToken(String token) {
        AppPreferences.getInstance().putString("token", token);
    }

    public static String getToken() {
        return AppPreferences.getInstance().getString3("token");
    }

    public static void setPasswordStatus(int isSetPassword) {
        // Stored as an int, unlike most numeric values here, which are kept as strings.
        AppPreferences.getInstance().putInt("isSetPassword", isSetPassword);
    }

    public static void setShowPrompt(String isShow) {
        AppPreferences.getInstance().putString("ShowPrompt", isShow);
    }

    public static String getShowPrompt() {
        // Defaults to "0" when never set.
        return AppPreferences.getInstance().getString2("ShowPrompt", "0");
    }
    public static void setShowWaterStripes(Boolean isShow) {
        AppPreferences.getInstance().putBoolean("ShowWaterStripes", isShow);
    }

    public static boolean isShowWaterStripes() {
        return AppPreferences.getInstance().getBoolean2("ShowWaterStripes", true);
    }

    public static void setBillAdvertising(String billAdvertising) {
        AppPreferences.getInstance().putString("billAdvertising", billAdvertising);
    }
    public static String getBillAdvertising() {
        return AppPreferences.getInstance().getString3("billAdvertising");
    }
    public static void setBillAdvertisingUrl(String billAdvertisingUrl) {
        AppPreferences.getInstance().putString("billAdvertisingUrl", billAdvertisingUrl);
    }
    public static String getBillAdvertisingUrl() {
        return AppPreferences.getInstance().getString3("billAdvertisingUrl");
    }

    public static boolean isFirstOpen() {
        // True until setFirstOpen(false) has been saved.
        return AppPreferences.getInstance().getBoolean2("firstOpen", true);
    }
    public static void setFirstOpen(boolean isFirst) {
        AppPreferences.getInstance().putBoolean("firstOpen", isFirst);
    }
    public static void setCalendarProviderManager(String CalendarProviderManager) {
        AppPreferences.getInstance().putString("CalendarProviderManager", CalendarProviderManager);
    }
    public static String getCalendarProviderManager() {
        return AppPreferences.getInstance().getString3("CalendarProviderManager");
    }
    public static void setNewVersion(String newVersion) {
        AppPreferences.getInstance().putString("newVersion", newVersion);
    }


    public static String getNewVersion() {
        return StringUtils.nullToEmpty(AppPreferences.getInstance().getString3("newVersion"));
    }

    public static void setSynchronizationTime(long synchronizationTime) {

        Log.i("setSynchronizationTime","11111");
        AppPreferences.getInstance().putString("synchronizationTime",""+synchronizationTime);
    }
    public static long getSynchronizationTime() {
        // Default "0"; clearUserInfo(true) stores 0, so this reads back as 0 after logout.
        return Long.parseLong(AppPreferences.getInstance().getString2("synchronizationTime",""+0));
    }


    private static final String JPUSH_TOKEN = "jpushToken";
    private static final String USER_NAME = "USER_NAME";
    public static String getUserName() {
        return StringUtils.nullToEmpty(AppPreferences.getInstance().getString3(USER_NAME));
    }
    public static void setUserName(String username){
        AppPreferences.getInstance().putString(USER_NAME, username);
    }
    public static String getWxOpenId(){
        return StringUtils.nullToEmpty(AppPreferences.getInstance().getString3("wxOpenId"));
    }

    public static boolean isLoggedIn() {
        // getPhoneBindFlag returns only "0" or "1", so the first check always passes and the
        // result is true exactly when a login phone is stored; an account with no login phone
        // counts as not logged in.
        return !getPhoneBindFlag().isEmpty()&&!getPhoneBindFlag().equals("1");
    }
}
