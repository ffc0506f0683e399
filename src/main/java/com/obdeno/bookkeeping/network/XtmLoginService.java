package com.obdeno.bookkeeping.network;

import com.obdeno.bookkeeping.bean.BaseBean;
import com.obdeno.bookkeeping.bean.GetToKenRet;
import com.obdeno.bookkeeping.bean.MsgBean;
import com.obdeno.bookkeeping.bean.UserInfoRet;

import rx.Observable;

import org.json.JSONObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 登录相关接口
 */
public interface XtmLoginService {

    /**
     * 1.发送验证码
     *
     * @param mobile 手机号
     */
    @GET("sms/send")
    Observable<Response<JSONObject>> sendSMS(@Query("mobile") String mobile);
    /**
     * 2.手机注册
     *
     * @param mobile   手机号
     * @param password 密码
     * @param code     验证码
     * @param apptype  apptype:IOS  android
     */
    @FormUrlEncoded
    @POST("auth/bind_guest")
    Observable<Response<GetToKenRet>> registerAccount(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code, @Field("apptype") String apptype);


    /**
     * 3.手机密码登录
     *
     * @param mobile   手机号
     * @param password 密码
     * @param apptype  apptype:IOS  android
     */
    @FormUrlEncoded
    @POST("auth/login")
    Observable<Response<GetToKenRet>> phoneLogin(@Field("mobile") String mobile, @Field("password") String password, @Field("apptype") String apptype);


    /**
     * 4.微信登录
     */
    @GET("auth/me")
    Observable<Response<UserInfoRet>> wxLogin();

    /**
     * 5.退出登录
     */
    @POST("auth/logout")
    Observable<Response<UserInfoRet>> logout();

    /**
     * 6.微信code换取token
     *
     * @param code    微信code
     * @param deviceid 设备id
     * @param apptype apptype: IOS安卓
     */
    @FormUrlEncoded
    @POST("auth/callback")
    Observable<Response<GetToKenRet>> wxLoginGetToken(@Field("code") String code, @Field("apptype") String apptype,@Field("deviceid") String deviceid);


    /**
     * 6获取用户游客的token
     */
    @FormUrlEncoded
    @POST("auth/guest")
    Observable<Response<GetToKenRet>> guestLogin(@Field("deviceid") String deviceid,@Field("apptype") String apptype);


    /**
     * 7.修改用户信息
     *
     * @param avatar   头像
     * @param realname 昵称
     * @param gender   性别(性别:0女1男)
     */
    @FormUrlEncoded
    @POST("auth/edit")
    Observable<Response<BaseBean>> UpdateUserInfo(@Field("avatar") String avatar, @Field("realname") String realname, @Field("gender") String gender);

    /**
     * 8.绑定微信
     */
    @FormUrlEncoded
    @POST("auth/bind_wx")
    Observable<Response<BaseBean>> bindWx(@Field("code") String code);

    /**
     * 10.校验原密码
     *
     * @param password 原始密码
     */
    @FormUrlEncoded
    @POST("auth/password/check")
    Observable<Response<BaseBean>> checkPwd(@Field("password") String password);

    /**
     * 11.修改密码
     *
     * @param oldPwd  原密码
     * @param newPwd  新密码
     * @param confirm 确认密码
     */
    @FormUrlEncoded
    @POST("auth/password")
    Observable<Response<BaseBean>> UpdatePwd(@Field("old_password") String oldPwd, @Field("new_password") String newPwd, @Field("c_password") String confirm);

    /**
     * 12.忘记密码修改密码
     *
     * @param mobile  手机号
     * @param code  验证码
     * @param password 新密码
     * @param apptype apptype
     */
    @FormUrlEncoded
    @POST("auth/password/forget")
    Observable<Response<MsgBean>> changePassword(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password,@Field("apptype") String apptype);

  /**
     * 13.bindMobile
     *
     * @param mobile
     * @param code
     * @param password
     * @param is_new
     * @param apptype
     */
    @FormUrlEncoded
    @POST("auth/bind")
    Observable<Response<GetToKenRet>> bindMobile(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password, @Field("is_new") String is_new, @Field("apptype") String apptype);
}
