/*
 * Intercepts every OkHttp call to log the request, add shared query parameters, a Bearer
 * Authorization header and an MD5 hash, and to fall back to a cached body when the device is
 * offline. intercept first logs the request, then addParams builds the signed request. Online, GET
 * responses are read, written to mCacheManager under the unsigned URL and rebuilt, while other
 * methods pass straight through. Offline, a 200 response is built from the cached text for that
 * URL. Every result then passes through logForResponse, which may swap in a fresh body after
 * reading the old one.
 */
package com.obdeno.bookkeeping.network.BetaInterceptor

import android.text.TextUtils
import com.obdeno.bookkeeping.network.cache.CacheBean
import com.obdeno.bookkeeping.App
import com.obdeno.bookkeeping.network.cache.CacheManager
import com.obdeno.bookkeeping.util.AppConfig
import com.obdeno.bookkeeping.util.Logger
import com.obdeno.bookkeeping.util.Md5Util
import com.obdeno.bookkeeping.util.NetworkUtil
import com.obdeno.bookkeeping.util.UserSettings
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import java.io.IOException

/**
 * showResponse decides whether logForResponse reads and prints text response bodies; when false
 * only url, code, protocol and message are logged.
 */
class BetaInterceptor(private val showResponse: Boolean = true) : Interceptor {
    /**
     * Cache keyed by the request URL string: GET bodies are written here while online and read
     * back when the network is unavailable.
     */
    private val mCacheManager: CacheManager = CacheManager(App.instance)

    //用来添加get请求的参数，每个接口都要添加的参数 appid 70 和...
    private fun addParams(n: Request): Request {
        Logger.info("hhh---,System.currentTimeMillis() = ${System.currentTimeMillis()}")
        Logger.info("hhh---,getServiceTimeDiff = ${UserSettings.getServiceTimeDiff()}")
        // Adds appid 70, apptype bk, the device id, the channel and the current time in whole
        // seconds, so 12345678 ms becomes time=12345.
        var oldFullUrl = n.url
        var newFullUrl = oldFullUrl.newBuilder()
            .addQueryParameter("appid", "70").addQueryParameter("apptype", "bk")
            .addQueryParameter("deviceid", UserSettings.getDeviceId())
            .addQueryParameter("channel", AppConfig.ServerConfig.INSTANCE.channel)
            .addQueryParameter("time", (System.currentTimeMillis() / 1000).toString())
            .build()
        /**
         * 新建一个request，加上Authorization头并换成带公共参数的url
         */
        val build = n.newBuilder()
            .header("Authorization", "Bearer ${UserSettings.getToken()}")
            .url(newFullUrl)
            .build()

        // The hash is added in a second pass because getHash reads the time parameter from the URL
        // built above; hashing the incoming request n would find no time value.
        var newFullUrl2 = build.url.newBuilder()
            .addQueryParameter("hash", getHash(build))
            .build()

        val build2 = build.newBuilder()
            .url(newFullUrl2)
            .build()
        // The result carries the Authorization header plus all six added parameters, hash last.
        return build2
    }

    companion object {
        val TAG = "OkHttpUtils"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        Logger.info("hhh---,intercept")
        var request = chain.request()

        // The key is taken before addParams runs, so the changing time and hash parameters do not
        // make every call a new key and an offline lookup can find what an earlier online GET to
        // the same URL stored.
        val cacheKey = request.url.toString()

        //打印请求信息
        logForRequest(request)

        //组装公共参数到request
        var build2 = addParams(request)

        val result: Response
        //拦截根据网络状态来决策是否有网络
        if (NetworkUtil.isNetworkAvailable(App.instance)) {
            // Only GET responses are cached; any other method is returned as received.
            if (build2.method == "GET") {
                val response = chain.proceed(build2)
                var mediaType = response.body?.contentType()
                // string() reads the body to the end and closes it, so the response below is
                // rebuilt with a new body made from the same text and media type.
                val content: String? = response.body?.string()
                val cacheBean = CacheBean(System.currentTimeMillis(), content ?: "")
                Logger.info("hhh---,cacheBean = $cacheBean")
                // A null body is cached as an empty string together with the current time in
                // milliseconds.
                mCacheManager.writeCache(cacheKey, cacheBean)
                //修改响应的body
                result = response.newBuilder()
                    .body(ResponseBody.create(mediaType, content!!))
                    .build()
            } else {
                result = chain.proceed(build2)
            }
        } else {
            // Offline path: the body stays empty when there is no cached text or the text does not
            // end in a closing brace.
            var cacheContent: String = ""
            val cache = mCacheManager.getCache(cacheKey).content
            // Example: cached {"a":1} becomes {"a":1,"isCache":true}, so callers can tell the data
            // came from the cache.
            if (!TextUtils.isEmpty(cache) && cache.endsWith("}")) {
                //有缓存内容时追加isCache字段
                cacheContent = cache.substring(0, cache.length - 1) + ",\"isCache\":true}"
            }
            // The built response is tied to the original request, not build2, so its logged url
            // has no added parameters and the status is always 200 with the message 缓存.
            Logger.info("hhh---,cacheContent = $cacheContent")
            //用缓存内容构建response
            result = Response.Builder()
                .body(
                    ResponseBody.create(
                        "application/json;charset=UTF-8".toMediaTypeOrNull(),
                        cacheContent
                    )
                )
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("缓存")
                .build()
        }
        // logForResponse may return a new Response whose body replaces the one it read, so its
        // return value has to be used rather than result.
        return logForResponse(result)
    }

    private fun getHash(n: Request): String {
        // encodedPath has no query string; for a path /api/v1.2.0/user/info the part after v1.2.0/
        // is user/info, and if v1.2.0/ is absent substringAfter returns the whole path.
        var url = n.url.encodedPath
        var str =
            "YOUR_HASH_SECRET" + "v1.2.0" + url.substringAfter("v1.2.0/") + "70" + UserSettings.getDeviceId() + AppConfig.ServerConfig.INSTANCE.channel + n.url.queryParameter("time")

        // The input is the fixed prefix, version, path part, appid, device id, channel and the
        // time parameter joined with no separators; the MD5 hex digest is lowercased.
        val hash = Md5Util.md5(str).toLowerCase()
        Logger.info("hhh---,hash = $hash")
        return hash
    }

    private fun logForRequest(n: Request) {
        // Any exception while logging is printed and dropped, so a logging failure does not stop
        // the request.
        try {

            val method = n.method
            val headers = n.headers
            Logger.error("method : $method")
            if (headers.size > 0) {
                val header = "headers : ${headers.toString()}"
                Logger.error(header)
            }
            val requestBody = n.body
            if (requestBody != null) {
                val mediaType = requestBody.contentType()
                if (mediaType != null) {
                    Logger.error("requestBody's contentType : $mediaType")
                    // Only text-like bodies, as decided by isText, are read into the log; others
                    // get a placeholder line.
                    if (isText(mediaType)) {
                        val resp = bodyToString(n)
                        Logger.error("requestBody's content : $resp")
                    } else {
                        Logger.error("requestBody's content :  maybe [file part] , too large too print , ignored!")
                    }
                }
            }
            Logger.error("========request'log=======end")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //返回日志信息和修改返回值
    private fun logForResponse(t: Response): Response {
        try {
            Logger.error("========response'log=======")
            // The copy shares its body with t, so reading clone.body below also consumes the body
            // of t.
            val build = t.newBuilder()
            val clone = build.build()
            Logger.error("url : " + clone.request.url)
            Logger.error("code : ${clone.code}")
            Logger.error("protocol : ${clone.protocol}")
            if (!TextUtils.isEmpty(clone.message)) {
                Logger.error("message : ${clone.message}")
            }
            if (showResponse) {
                val body = clone.body
                if (body != null) {
                    val mediaType = body.contentType()
                    if (mediaType != null) {
                        Logger.error("responseBody's contentType : $mediaType")
                        if (isText(mediaType)) {
                            // After string() the original body is used up, which is why the return
                            // below builds a response with a new body from resp instead of
                            // returning t.
                            val resp = body.string()
                            Logger.error("responseBody's content : $resp")
                            return t.newBuilder()
                                .body(ResponseBody.create(mediaType, resp))
                                .build()
                        } else {
                            Logger.error("responseBody's content :  maybe [file part] , too large too print , ignored!")
                        }
                    }
                }
            }
            // When the body is not text, is missing or showResponse is false, t itself is returned
            // unread.
            Logger.error("========response'log=======end")
        } catch (e: java.lang.Exception) {
        }
        return t
    }

    private fun isText(g1: MediaType): Boolean {
        // Example: application/json;charset=UTF-8 has type application but subtype json, so it
        // counts as text; image/png returns false.
        if (g1.type == "text") {
            return true
        }
        val subtype = g1.subtype
        if (subtype != null && (subtype == "json" || subtype == "xml" ||
                    subtype == "html" || subtype == "webviewhtml")
        )
            return true
        return false
    }

    private fun bodyToString(n: Request): String {
        try {
            // The body is written into an in-memory okio Buffer and decoded as UTF-8; an
            // IOException yields a fixed message instead of the content.
            val copy = n.newBuilder().build()
            val buffer = Buffer()
            copy.body!!.writeTo(buffer)
            return buffer.readUtf8()
        } catch (e: IOException) {
            return "something error when show requestBody."
        }

    }
}
