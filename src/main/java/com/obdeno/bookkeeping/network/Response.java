/*
 * Generic envelope for each server reply: status code, server time, typed Result, error texts, and
 * an isCache flag that marks offline data.
 */
package com.obdeno.bookkeeping.network;

/**
 * 返回数据基类
 *
 * @param <T> the result 返回对象Bean
 */
public class Response<T> {
    /**
     * 返回码, 200成功
     */
    public int Status;
    /**
     * 服务器请求时间
     */
    public long ServerTime;
    /**
     * 返回数据Bean
     */
    public T Result;
    public String errmsg;
    /**
     * XtmObserver and ToPhaseOutObserver show this field to the user, not errmsg.
     */
    public String ErrorMsg;
    public Boolean success;

    /**
     * 是否是离线数据
     */
    public Boolean isCache = false;


    @Override
    public String toString() {
        // Prints errmsg but leaves out ErrorMsg.
        return "Response{" +
                "Status=" + Status +
                ", ServerTime=" + ServerTime +
                ", Result=" + Result +
                ", errmsg='" + errmsg + '\'' +
                ", success=" + success +
                ", isCache=" + isCache +
                '}';
    }

}
