/*
 * Declares the app's server API for Retrofit, which builds the implementation at runtime. Each
 * method turns its relative path and its @Query values (GET) or @Field values (form-encoded POST)
 * into one request. The type inside Observable<Response<T>> names the model the reply is decoded
 * into. Every method returns that wrapper, which is the shape XtmHttp.toSubscribe accepts. Several
 * paths are declared more than once with different result types: five methods use
 * App/Category/getAllBillRecord and three use Financial/Product/seach. In those cases the request
 * is identical for identical arguments, and only the decoded model changes.
 */
package com.obdeno.bookkeeping.network

import com.obdeno.bookkeeping.bean.AboutBean
import com.obdeno.bookkeeping.bean.AccountBean
import com.obdeno.bookkeeping.bean.ActivityUserInfoRet
import com.obdeno.bookkeeping.bean.AdInfoRet
import com.obdeno.bookkeeping.bean.AdInfoRetBean
import com.obdeno.bookkeeping.bean.AddCoinRet
import com.obdeno.bookkeeping.bean.AddProductComparisonBean
import com.obdeno.bookkeeping.bean.AllBillRecordBean
import com.obdeno.bookkeeping.bean.AllClassifiedRecordBean
import com.obdeno.bookkeeping.bean.AllSceneRecordBean
import com.obdeno.bookkeeping.bean.AnswerSubmitBean
import com.obdeno.bookkeeping.bean.AppDownloadBean
import com.obdeno.bookkeeping.bean.BankListBean
import com.obdeno.bookkeeping.bean.BaseBean
import com.obdeno.bookkeeping.bean.BooksTypeAddBean
import com.obdeno.bookkeeping.bean.BuggetBean
import com.obdeno.bookkeeping.bean.CalculateKeyBoardBean
import com.obdeno.bookkeeping.bean.ChangeCashBean
import com.obdeno.bookkeeping.bean.ChangeCashInfoRet
import com.obdeno.bookkeeping.bean.ClassifiedInformationBean
import com.obdeno.bookkeeping.bean.ClickTurntableRet
import com.obdeno.bookkeeping.bean.DicInfoByKeyBean
import com.obdeno.bookkeeping.bean.EventRegistrationBean
import com.obdeno.bookkeeping.bean.FinancePageBean
import com.obdeno.bookkeeping.bean.GetGameCoinRet
import com.obdeno.bookkeeping.bean.GetGoldIsRet
import com.obdeno.bookkeeping.bean.GetImgUrlBean
import com.obdeno.bookkeeping.bean.GoldDetailsBean
import com.obdeno.bookkeeping.bean.GoldInfoBean
import com.obdeno.bookkeeping.bean.IdiomInfoBean
import com.obdeno.bookkeeping.bean.IncomeRankListBean
import com.obdeno.bookkeeping.bean.InviteBubbleRet
import com.obdeno.bookkeeping.bean.InviteUserBean
import com.obdeno.bookkeeping.bean.MessageBean
import com.obdeno.bookkeeping.bean.MyWalletBean
import com.obdeno.bookkeeping.bean.NewGiftRet
import com.obdeno.bookkeeping.bean.NewUserDialog
import com.obdeno.bookkeeping.bean.NextIdiomBean
import com.obdeno.bookkeeping.bean.NoopsycheBean
import com.obdeno.bookkeeping.bean.NoopsycheDetailsBean
import com.obdeno.bookkeeping.bean.NoopsycheProductBean
import com.obdeno.bookkeeping.bean.NotifyBean
import com.obdeno.bookkeeping.bean.PKListFragmentBean
import com.obdeno.bookkeeping.bean.PresentationDetailsBean
import com.obdeno.bookkeeping.bean.ProblemBean
import com.obdeno.bookkeeping.bean.ProductComparisonResultBean
import com.obdeno.bookkeeping.bean.ProductDetailBean
import com.obdeno.bookkeeping.bean.RecommendRet
import com.obdeno.bookkeeping.bean.SearchNowBean
import com.obdeno.bookkeeping.bean.SearchResultBankBean
import com.obdeno.bookkeeping.bean.StartRet
import com.obdeno.bookkeeping.bean.StringIdBean
import com.obdeno.bookkeeping.bean.TipsRet
import com.obdeno.bookkeeping.bean.ToPhaseOutBean
import com.obdeno.bookkeeping.bean.ToPhaseOutDetailBean
import com.obdeno.bookkeeping.bean.UdgeThePopUpRet
import com.obdeno.bookkeeping.bean.VagueSearchNowBean
import com.obdeno.bookkeeping.bean.WheelInfoRet
import com.obdeno.bookkeeping.bean.XwRevenueBean
import com.obdeno.bookkeeping.bean.event.ZIPbean
import com.obdeno.bookkeeping.bean.getMenuClassifieRecordBean
import com.obdeno.bookkeeping.bean.promptBean
import com.obdeno.bookkeeping.bean.skipBean

import okhttp3.RequestBody

import rx.Observable

import org.json.JSONObject

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * Query and field keys come from the annotation strings, not from Kotlin parameter names. Renaming
 * a parameter changes nothing on the wire, but editing an annotation changes the request, so keys
 * such as seach, Scene, Content and Mobile must keep their exact spelling and case.
 * App/CoinOrder/coinJibuInfo is declared twice, once as POST decoding GoldInfoBean and once as GET
 * decoding GetGoldIsRet, so the HTTP method is part of what separates them.
 */
interface XtmService {


    /**
     * 添加设备devToken
     */
    @FormUrlEncoded
    @POST("Common/Init/addDeviceToken")
    fun addDeviceToken(
        @Field("token") token:String
    ): Observable<Response<String>>


    /**
     * APP 启动
     */
    @GET("Common/Init/start")
    fun start(
        @Query("width") width: String,
        @Query("height") height: String
    ): Observable<Response<StartRet>>


    /**
     * 检测版本更新
     */
    @GET("Common/Init/checkVersion")
    fun checkVersion(): Observable<Response<StartRet.UpdateBean>>


    /**
     * 字典信息
     */
    @GET("Common/Common/getDicInfoByKey")
    fun getDicInfoByKey(@Query("key") key: String): Observable<Response<DicInfoByKeyBean>>


    /**
     * 获取个人界面广告链接
     *
     */
    @FormUrlEncoded
    @POST("App/Adv/getInfoByCateTag")
    fun getInfoByCateTag(
        @Field("cateTag") cateTag: String
    ): Observable<Response<AdInfoRet>>

    /**
     * 获取banner广告
     */
    @FormUrlEncoded
    @POST("App/Adv/getInfoByCateTag")
    fun getInfoByCateTagBanner(
        @Field("cateTag") cateTag: String
    ): Observable<Response<AdInfoRetBean>>




    /**
     * 添加脚印
     */
    @GET("Financial/Product/addIncomeInRank")
    fun addIncomeInRank(
        @Query("productids") productids: String
    ): Observable<Response<Any>>

    /**
     * 活动信息
     */
    @GET("App/Activitie/info")
    fun informationOfRegistration(): Observable<Response<EventRegistrationBean>>


    /**
     * 活动用户信息
     */
    @GET("App/Activitie/userInfo")
    fun activityUserInfo(): Observable<Response<ActivityUserInfoRet>>


    /**
     * 今日PK榜
     */
    @GET("App/Activitie/leaderboard")
    fun todaysRanking(): Observable<Response<PKListFragmentBean>>


    /**
     * 上期PK榜目录
     */
    @GET("App/Activitie/allActivitie")
    fun previousRankingCatalogue(): Observable<Response<ToPhaseOutBean>>


    /**
     * 上期PK榜详情
     */
    @GET("App/Activitie/showActivitie")
    fun previousRankingCatalogueDetail(
        @Query("activitieDate") activitieDate: String
    ): Observable<Response<ToPhaseOutDetailBean>>

    /**
     * 历史收益榜
     */

    @GET("Financial/Product/incomeInRankList")
    fun incomeInRankList(@Query("seach") seach: String): Observable<Response<AddProductComparisonBean>>


    /**
     * 当日收益榜
     */
    @GET("Financial/Product/incomeRank")
    fun incomeRank(
        @Query("amount") amount: String,
        @Query("day") day: String
    ): Observable<Response<IncomeRankListBean>>

    /**
     * Loads the finance home data with a plain GET that takes no parameters, so every call
     * requests the same URL. The reply is decoded as FinancePageBean.
     */
    @GET("Financial/Index/getInfo")
    fun financePage(): Observable<Response<FinancePageBean>>


    /**
     * Shares Financial/Product/seach with financeVagueSeach and financeProductResultSeach; this
     * variant sends only two keys and decodes into SearchNowBean. For example, financeSeach("abc",
     * "1") requests Financial/Product/seach?seach=abc&type=1. Retrofit URL-encodes each value, so
     * callers pass raw text.
     */
    @GET("Financial/Product/seach")
    fun financeSeach(
        @Query("seach") search: String,
        @Query("type") type: String
    ):Observable<Response<SearchNowBean>>

    /**
     * For the same arguments this builds exactly the request financeSeach builds; only the model
     * differs (VagueSearchNowBean), so the method chosen decides how the reply is read. Changing
     * the path or keys here without changing the sibling methods means the three calls no longer
     * reach one endpoint.
     */
    @GET("Financial/Product/seach")
    fun financeVagueSeach(
        @Query("seach") search: String,
        @Query("type") type: String
    ):Observable<Response<VagueSearchNowBean>>



    /**
     * 列表
     */
    @GET("Financial/Product/seach")
    fun financeProductResultSeach(
        @Query("seach") search: String,
        @Query("type") type: String,
        @Query("amount") amount: String,
        @Query("day") day: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ):Observable<Response<AddProductComparisonBean>>


    /**
     * 产品详情
     */
    @GET("Financial/Product/getInfo")
    fun getProductDetail(
        @Query("id") queryId: String
    ): Observable<Response<ProductDetailBean>>

    /**
     * Pages through products. Retrofit turns the Int arguments into text, so getProductList("2",
     * 1, 10) requests Financial/Product/getList?type=2&page=1&limit=10; the Kotlin name typeid is
     * sent under the key type. The reply uses AddProductComparisonBean, the same model as
     * incomeInRankList, financeProductResultSeach and productCompareList, so changing that class
     * affects all four calls.
     */
    @GET("Financial/Product/getList")
    fun getProductList(
        @Query("type") typeid: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Observable<Response<AddProductComparisonBean>>


    /**
     * 风险测试
     */
    @GET("Financial/IntelligentRecom/first")
    fun intelligentRecomFirst(
        @Query("starttype") starttype: String
    ):Observable<Response<NoopsycheBean>>

    /**
     * Sends one string under the key qusId and decodes the reply as NoopsycheProductBean. This is
     * a different model from the NoopsycheBean returned by intelligentRecomFirst, so each step of
     * this flow must use the matching method.
     */
    @GET("Financial/IntelligentRecom/answer")
    fun intelligentRecomAnswer(
        @Query("qusId") qusId: String
    ):Observable<Response<NoopsycheProductBean>>


    /**
     * Sends ruleid and groupid as query keys and decodes NoopsycheDetailsBean. The calculator call
     * below posts the same two names as form fields and declares every field with an empty-string
     * default. Kotlin fills those defaults at the call site, so an omitted argument is still sent
     * as an empty value rather than dropped, since Retrofit skips only null field values.
     */
    @GET("Financial/IntelligentRecom/ruleInfo")
    fun intelligentRecomRuleInfo(
        @Query("ruleid") ruleid: String,
        @Query("groupid") groupid: String
    ):Observable<Response<NoopsycheDetailsBean>>

    /**
     * 对比
     */

    @FormUrlEncoded
    @POST("Financial/IntelligentRecom/calculator")
    fun intelligentRecomCalculator(
        @Field("deposit") deposit: String = "",
        @Field("financial") financial: String = "",
        @Field("day") day: String = "",
        @Field("ruleid") ruleid: String = "",
        @Field("groupid") groupid: String = "",
        @Field("productid") productid: String = ""
    ):Observable<Response<CalculateKeyBoardBean>>


    /**
     * Passes one string under the key seachids; no joining or splitting happens here. The reply is
     * decoded into AddProductComparisonBean, shared with getProductList and the search-list call.
     */
    @GET("Financial/ProductCompare/selectProduct")
    fun productCompareList(
        @Query("seachids") seachids: String
    ):Observable<Response<AddProductComparisonBean>>


    /**
     * Takes a single string under the key selectid and returns ProductComparisonResultBean.
     * Nothing here ties this call to productCompareList, so any order between the two is set by
     * the caller.
     */
    @GET("Financial/ProductCompare/comparison")
    fun productComparisonResult(
        @Query("selectid") selectid: String
    ):Observable<Response<ProductComparisonResultBean>>

    /**
     * 搜索银行详情
     */

    @GET("Financial/Bank/ranking")
    fun getBankList(
        @Query("sort") sort: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ):Observable<Response<BankListBean>>


    /**
     * The Kotlin parameter bankId is sent under the lowercase key bankid. For example,
     * getByBankId("7") requests Financial/Product/getByBankId?bankid=7 and decodes
     * SearchResultBankBean.
     */
    @GET("Financial/Product/getByBankId")
    fun getByBankId(@Query("bankid") bankId: String):Observable<Response<SearchResultBankBean>>

    /**
     * 计算器引流
     */

    @GET("Financial/Index/getCalculator")
    fun getCalculatorApp():Observable<Response<AppDownloadBean>>

    /**
     * 金币提现/储蓄玩法弹框
     */
    @GET("App/Adv/gameCoin")
    fun gameCoin(): Observable<Response<UdgeThePopUpRet>>

    /**
     * 任务赚取金币弹框
     */
    @GET("App/Adv/taskCoin")
    fun taskCoin(): Observable<Response<UdgeThePopUpRet>>

    /**
     * 日常收益奖励弹框
     */
    @GET("App/Adv/drawCoin")
    fun drawCoin(): Observable<Response<UdgeThePopUpRet>>

    /**
     * 获取我的邀请数据
     */
    @GET("App/Invite/myInvites")
    fun getMyInvite(): Observable<Response<InviteUserBean>>

    /**
     * 邀请过程泡泡气泡
     */
    @GET("App/Invite/inviteBubble")
    fun inviteBubble(): Observable<Response<InviteBubbleRet>>

    @POST("App/Currency/version")
    fun version(): Observable<Response<BaseBean>>

    /*=========币转现==========*/
    /**
     * 现金币转现金页面必传数据
     */
    @GET("App/CashLog/getChangeInfo")
    fun getChangeInfo(): Observable<Response<ChangeCashInfoRet>>

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("App/CashLog/withdrawalCash")
    fun withdrawalCash(@Field("withdrawType") type: String): Observable<Response<BaseBean>>

    /**
     * 我的钱包
     */
    @GET("App/CashLog/getCashAndCoinCashList")
    fun getCashAndCoinCashList(@Query("page") page: Int): Observable<Response<MyWalletBean>>

    /**
     * 兑换记录
     */
    @GET("App/CashLog/getExchangeList")
    fun getExchangeList(@Query("page") page: Int, @Query("limit") limit: Int): Observable<Response<ChangeCashBean>>

    /**
     * 自动转现
     */
    @GET("App/CashLog/exchangeCash")
    fun exchangeCash(): Observable<Response<JSONObject>>

    /**
     * 任务—邀新
     */
    @FormUrlEncoded
    @POST("App/Invite/invite")
    fun getInvite(@Field("code") code: String): Observable<Response<BaseBean>>

    /**
     * 余额明细
     */
    @GET("App/CashLog/getPageList")
    fun getPageLists(@Query("page") page: Int, @Query("limit") limit: Int): Observable<Response<PresentationDetailsBean>>


    /**
     * Uses the same parameter key and the same DicInfoByKeyBean result as getDicInfoByKey, but its
     * own path. Both replies must therefore fit that one model, and editing DicInfoByKeyBean
     * affects both calls.
     */
    @GET("App/CashLog/getPriceChoicey")
    fun getPriceChoicey(@Query("key") key: String): Observable<Response<DicInfoByKeyBean>>

    /**
     * 闲玩明细数据
     */
    @GET("App/XianWan/getPageList")
    fun getxwPageList(@Query("page") page: Int): Observable<Response<XwRevenueBean>>

    /**
     * 提现规则呢说明
     */
    @POST("App/Currency/protocol")
    fun protocol(): Observable<Response<BaseBean>>

    /**
     * 常见问题列表
     */
    @POST("App/Currency/problem")
    fun problem(): Observable<Response<ProblemBean>>

    /**
     * 隐私政策
     */
    @POST("App/Currency/secret")
    fun secret(): Observable<Response<BaseBean>>

    @FormUrlEncoded
    @POST("App/Currency/getInfoByTag")
    fun getInfoByTag(@Field("tag") tag: String): Observable<Response<AboutBean>>


    /**
     *意见反馈
     */
    @FormUrlEncoded
    @POST("App/Feedback/mQuestion")
    fun question(
        @Field("Content") Content:String,
        @Field("Mobile") Mobile:String
    ):Observable<Response<BaseBean>>



    /**
     * 数据迁移类目列表
     */
    @GET("App/Category/getAllBillRecord")
    fun getAllBillRecord(@Query("page") page: Int,
                         @Query("limit") limit: Int,
                         @Query("billType") type: String
    ): Observable<Response<AllBillRecordBean>>

    /**
     * 全部账本
     */
    @GET("App/Category/getAllBillRecord")
    fun getAllAccount(@Query("page") page: Int,
                         @Query("limit") limit: Int,
                         @Query("billType") type: String
    ): Observable<Response<AccountBean>>

    /**
     * 全部预算
     */
    @GET("App/Category/getAllBillRecord")
    fun getAllBudget(@Query("page") page: Int,
                      @Query("limit") limit: Int,
                      @Query("billType") type: String
    ): Observable<Response<BuggetBean>>
    /**
     * 场景类目
     */
    @GET("App/Category/getCategoryScene")
    fun getCategoryScene(): Observable<Response<BooksTypeAddBean>>

    /**
     * 全部场景类目
     */
    @GET("App/Category/getAllBillRecord")
    fun getAllSceneRecord(@Query("page") page: Int,
                      @Query("limit") limit: Int,
                      @Query("billType") type: String
    ): Observable<Response<AllSceneRecordBean>>

    /**
     * 全部分类
     */
    @GET("App/Category/getAllBillRecord")
    fun getAllClassifieRecord(@Query("page") page: Int,
                         @Query("limit") limit: Int,
                         @Query("billType") type: String
    ): Observable<Response<AllClassifiedRecordBean>>

    /**
     * 设置账单信息二级分类
     */
    @GET("App/Category/getAll")
    fun getClassifiedInformation(@Query("type") type: String,
                                 @Query("Scene") Scene: String
                                 ): Observable<Response<ClassifiedInformationBean>>

    /**
     * 录入设置一次性数据迁移上传数据
     */
    @FormUrlEncoded
    @POST("App/Category/setBillData")
    fun setBillData(@Field("recordData") recordData: String,
                    @Field("type") type: String,
                    @Field("billType") type2: String
                    ): Observable<Response<StringIdBean>>


    /**
     * 根据账本类型获取分类信息
     */
    @FormUrlEncoded
    @POST("App/Category/getMenu")
    fun getMenuClassifieRecord(@Field("booksType") type: String): Observable<Response<getMenuClassifieRecordBean>>


    /**
     * 积分列表
     */


    @GET("App/CoinOrder/getPageList")
    fun getPageList(@Query("page") page: Int,@Query("limit") limit:Int):Observable<Response<GoldDetailsBean>>

    /**
     * 获取当前coin阶段信息
     */

    @POST("App/CoinOrder/coinJibuInfo")
    fun coinJibuInfo(): Observable<Response<GoldInfoBean>>
    /*
    获取积分是否满
     */
    @GET("App/CoinOrder/coinJibuInfo")
    fun getGoldIs():Observable<Response<GetGoldIsRet>>

    /*
    添加积分
     */
    @FormUrlEncoded
    @POST("App/CoinOrder/add")
    fun addCoin(@Field("type") type:Int, @Field("relationId") relationId:Int = 0,
                @Field("second") second:Int = 0, @Field("box") box:String = ""): Observable<Response<AddCoinRet>>





    /*=========通知消息==========*/
    /**
     * 记账提醒时间
     */
    @GET("App/Notify/list")
    fun Notify(): Observable<Response<NotifyBean>>

    /**
     * 消息中心
     */
    @GET("App/Notify/index")
    fun index(): Observable<Response<MessageBean>>

    /**
     * 添加记账提醒
     */
    @FormUrlEncoded
    @POST("App/Notify/addNotify")
    fun addNotify(@Field("time") time: String): Observable<Response<BaseBean>>

    /**
     * 删除提醒消息
     */
    @FormUrlEncoded
    @POST("App/Notify/delete")
    fun delete(@Field("id") id: String): Observable<Response<BaseBean>>

    /**
     * 添加类目
     */
    @FormUrlEncoded
    @POST("App/Category/addMenu")
    fun addMenu(@Field("booksType") type1: String,
                @Field("menuData") type2: String,
                ):Observable<Response<StringIdBean>>

    /*=========成语玩法==========*/
    /**
     * 获取答题页面信息
     */
    @GET("App/Idiom/index")
    fun getIdiomInfo(): Observable<Response<IdiomInfoBean>>

    /**
     * 成语接龙
     */
    @GET("App/Idiom/getNextIdiom")
    fun getNextIdiom(): Observable<Response<NextIdiomBean>>

    /**
     * 提交答案
     */
    @FormUrlEncoded
    @POST("App/Idiom/submit")
    fun postAnswerSubmit(@Field("id") id: String,
                       @Field("answer") answer: String
    ): Observable<Response<AnswerSubmitBean>>


    /**
     * 第三方广告变现奖励
     */
    @FormUrlEncoded
    @POST("App/Idiom/extraReward")
    fun extraReward(@Field("count_key") key: String): Observable<Response<skipBean>>


    /**
     * 跳过当前成语
     */
    @FormUrlEncoded
    @POST("App/Idiom/skip")
    fun gussSkip(@Field("id") id: String): Observable<Response<skipBean>>

    /**
     * 游戏重新开始
     */
    @POST("App/Idiom/restart")
    fun restart(): Observable<Response<skipBean>>

    /**
     * 提示
     */
    @GET("App/Idiom/prompt")
    fun prompt(@Query("id") id: String): Observable<Response<promptBean>>

    /**
     * 获取apk图片
     */
    @GET("App/Category/getImgZip")
    fun getImgZipe():Observable<Response<ZIPbean>>

    /**
     * 上传图片
     */
    @Multipart
    @POST("App/Category/upload")
    @JvmSuppressWildcards
    fun getImgUrl(@PartMap map: Map<String, RequestBody>? ): Observable<Response<GetImgUrlBean>>


    /**
     * 添加账单
     */
    @FormUrlEncoded
    @POST("App/Category/addBillRecords")
    fun addBillRecords(@Field("recordDataAll") recordData: String,
                       @Field("billType") type: String
    ): Observable<Response<StringIdBean>>

    /**
     * A parameterless GET decoded into NewGiftRet. The URL never varies, so any difference between
     * replies comes from server-side state rather than from this call.
     */
    @GET("App/Task/newGift")
    fun newGift(): Observable<Response<NewGiftRet>>

    /**
     * 红包刷新金币
     */
    @GET("App/CoinOrder/getRedPacketCoin")
    fun getRedPacketCoin(): Observable<Response<AddCoinRet>>

    /**
     * 更新账单
     */
    @FormUrlEncoded
    @POST("App/Category/updateBillRecords")
    fun updateRecords(@Field("recordDataAll") recordData: String,
                     @Field("billType") type: String
    ): Observable<Response<StringIdBean>>

    /**
     * 删除账单
     */
    @FormUrlEncoded
    @POST("App/Category/deletBillRecords")
    fun deletRecords(@Field("recordDataAll") recordData: String,
                      @Field("billType") type: String
    ): Observable<Response<StringIdBean>>

    /**
     * The Kotlin parameter seconds is sent under the key second, converted from Int;
     * getGameCoin(30) requests App/CoinOrder/getGameCoin?second=30. addCoin also has a field named
     * second, but it is a form field in a POST with a default of 0, so the two are encoded
     * differently.
     */
    @GET("App/CoinOrder/getGameCoin")
    fun getGameCoin(@Query("second") seconds: Int): Observable<Response<GetGameCoinRet>>

    /**
     * 获取金币攻略
     */
    @GET("App/CoinOrder/protocol")
    fun getGoldCoinStrategy(): Observable<Response<TipsRet>>

    /**
     * 获取幸运转盘数据列表
     */
    @GET("App/Turntable/getInfo")
    fun wheelInfo(): Observable<Response<WheelInfoRet>>

    /**
     * 幸运转盘抽奖
     */
    @GET("App/Turntable/clickTurntable")
    fun clickTurntable(): Observable<Response<ClickTurntableRet>>

    /**
     * 弹新人福利弹框
     */
    @GET("App/Activitie/isNewUser")
    fun isNewUser(): Observable<Response<NewUserDialog>>

    /**
     * 今日推荐
     */
    @GET("App/Task/recommend")
    fun recommend(): Observable<Response<RecommendRet>>

}
