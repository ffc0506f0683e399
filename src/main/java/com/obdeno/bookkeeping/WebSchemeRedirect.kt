package com.obdeno.bookkeeping

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.UriMatcher
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.FileProvider
import app.util.ToastUtil
import com.obdeno.bookkeeping.ui.activity.GameUI
import com.obdeno.bookkeeping.ui.activity.GoldPKUI
import com.obdeno.bookkeeping.ui.activity.GuessIdiomActivity
import com.obdeno.bookkeeping.ui.activity.InvitefriendsUI
import com.obdeno.bookkeeping.ui.activity.WelcomeUI
import com.obdeno.bookkeeping.ui.activity.WheelSurfUI
import com.obdeno.bookkeeping.ui.activity.XwGameActivity
import com.obdeno.bookkeeping.util.FileUtils
import com.obdeno.bookkeeping.util.Logger
import com.obdeno.bookkeeping.util.Md5Util
import com.obdeno.bookkeeping.util.NoProguard
import com.obdeno.bookkeeping.util.UserSettings
import com.obdeno.bookkeeping.util.download.DownloadHelper
import java.io.File
import java.net.MalformedURLException
import java.net.URL
import java.security.NoSuchAlgorithmException
import java.util.regex.Pattern

/**
 * The constructor is private, and all behavior lives in the companion object.
 */
class WebSchemeRedirect private constructor() : NoProguard {
    /**
     * Each entry's ordinal is its UriMatcher code, and handleUri maps a code back through
     * values()[index]. Entries can therefore be added or reordered with no other change.
     */
    enum class UrlRoute private constructor(pathValue: String?) {
        NONE(null),
        MAIN("/main"),
        GAME("/game"),
        TASK("/task"),
        INDEX("/index"),
        MINE("/mine"),
        WHEEL_SURF("/wheelSurf"),
        RECOMMEND("/recommend"),
        COIN_PK("/coinPk"),
        GUESS("/guess"),
        XIAN_WAN("/xianwan"),
        GAME_DETAIL("/gameDetail"),
        CHART("/chart");

        val path: String
        val authority: String


        init {
            // A null path becomes an empty string, and every route shares the same authority.
            this.path = pathValue ?: ""
            this.authority = OPENURL_AUTHORITY
        }
    }

    companion object {
        private var OPENURL_AUTHORITY = "app"

        private val ID_PATTERN =
            Pattern.compile("/(\\d+)")

        /**
         * Starts with NO_MATCH, so match returns -1 for any Uri whose authority and path were not
         * registered.
         */
        private val URI_MATCHER = UriMatcher(UriMatcher.NO_MATCH)

        // Every route except NONE is registered with its ordinal as the match code
        init {
            for (route in UrlRoute.values()) {
                if (route != UrlRoute.NONE) {
                    registerUriPath(route.authority, route.path, route.ordinal)
                }
            }
        }

        /**
         * Moves the task that holds the given activity to the front; flags 0 requests no extra
         * behavior.
         */
        private fun bringToFront(context: Context, activity: Activity) {
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.moveTaskToFront(activity.taskId, 0)
        }

        private fun launchApkInstaller(context: Context, file: File) {
            val uriForFile = FileProvider.getUriForFile(
                context,
                App.instance.packageName + ".fileProvider",
                file
            )
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Intent.ACTION_VIEW
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive")
            val packageManager = context.packageManager
            // Grants read and write access to every activity that can handle the install intent,
            // on top of the read flag on the intent itself.
            val resInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                context.grantUriPermission(
                    packageName,
                    uriForFile,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            context.startActivity(intent)
        }

        /**
         * Builds a content Uri from API 24 on and a plain file Uri below it. Both paths add
         * FLAG_ACTIVITY_NEW_TASK because they start from the application context, not an activity.
         */
        fun installApk(file: File) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                launchApkInstaller(App.instance, file)
            } else {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Intent.ACTION_VIEW
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                App.instance.startActivity(intent)
            }
        }

        private fun downloadAndInstall(url: String) {
            var dirPath: String
            try {
                // If getExternalFilesDir returns null, the !! throws and the catch falls back to
                // internal files storage, giving the same other_apk subfolder there.
                dirPath =
                        App.instance.getExternalFilesDir(null)!!.absolutePath + "/other_apk/"
            } catch (e: Exception) {
                e.printStackTrace()
                dirPath = App.instance.filesDir.absolutePath + "/other_apk/"
            }

            var apkName: String
            try {
                // Naming the file by the MD5 of the URL makes repeated requests for one URL share
                // a single file.
                apkName = Md5Util.md5(url) + ".apk"
            } catch (e: NoSuchAlgorithmException) {
                apkName = ""
                e.printStackTrace()
            }

            Logger.info("hhh---,path: $dirPath$apkName")

            val file = File(dirPath + apkName)
            // A file that already exists and passes isValidApk is installed without downloading.
            // Otherwise the download writes to this same path and hands the file to
            // DownloadSuccessTask.
            if (file.exists() && FileUtils.isValidApk(App.instance, file.path)) {
                installApk(file)
                return
            }
            DownloadHelper.download(url, file, DownloadSuccessTask(file))

        }

        private fun registerUriPath(authority: String, path: String?, code: Int) {
            var p = path
            // Strips one leading slash because UriMatcher paths are registered without it; for
            // example, "/wheelSurf" registers as "wheelSurf".
            if (p != null && p[0] == '/') {
                p = p.substring(1)
            }
            URI_MATCHER.addURI(authority, p, code)
        }

        fun handleUri(
            context: Activity,
            uri: Uri,
            bundle: Bundle?,
            launchFallback: Boolean,
            showTitleBar: Boolean,
            needTogShareBtn: Boolean
        ): Boolean {
            // Forwards with colorPrimary as the theme.
            return handleUri(
                context,
                uri,
                bundle,
                launchFallback,
                showTitleBar,
                needTogShareBtn,
                R.color.colorPrimary
            )
        }


        fun handleUri(
            context: Activity,
            uri: Uri,
            bundle: Bundle?,
            launchFallback: Boolean,
            showTitleBar: Boolean,
            needTogShareBtn: Boolean = false,
            theme: Int = R.color.colorPrimary
        ): Boolean {
            Logger.info("bundle = $bundle")
            val localBundle = bundle ?: Bundle()
            val localIntent = Intent()
            localIntent.data = uri
            // The scheme plays no part in matching; only authority "app" and the path are
            // compared.
            val index = URI_MATCHER.match(uri)
            // Maps NO_MATCH (-1) and any out-of-range code to NONE.
            val urlRoute = if (index >= 0 && index < UrlRoute.values().size) UrlRoute.values()[index] else UrlRoute.NONE
            Logger.info("hhh---,handleWebClick = $urlRoute")
            when (urlRoute) {

                // With no stored device id, WelcomeUI is started. Otherwise the top BaseActivity's
                // task is brought forward, which needs App to have one registered, because of the
                // !!.
                WebSchemeRedirect.UrlRoute.MAIN -> if (TextUtils.isEmpty(UserSettings.getDeviceId())) {
                    val welcomeIntent = Intent()
                    welcomeIntent.setClass(context, WelcomeUI::class.java)
                    context.startActivity(welcomeIntent)
                } else {
                    val topActivity = App.instance.getTopBaseActivity()
                    bringToFront(context, topActivity!!)
                }

                // INDEX, TASK, MINE and CHART only switch fragments on the home activity. If it is
                // absent they do nothing, yet still return true through the final return.
                WebSchemeRedirect.UrlRoute.INDEX -> {
                    val homeActivity = App.instance.getHomeActivity()
                    homeActivity?.toggleCalendarFragment()
                }
                WebSchemeRedirect.UrlRoute.TASK -> {
                    val mainActivity = App.instance.getHomeActivity()
                    mainActivity?.toggleTaskFragment()
                }
                // Routes that start an activity return true right away.
                WebSchemeRedirect.UrlRoute.GAME -> {
                    GameUI.start(context, "")
                    return true
                }

                WebSchemeRedirect.UrlRoute.MINE -> {
                    val homeActivity = App.instance.getHomeActivity()
                    homeActivity?.toggleStatisticsFragment()
                }
                WebSchemeRedirect.UrlRoute.CHART -> {
                    val homeActivity = App.instance.getHomeActivity()
                    homeActivity?.toggleAccountFragment()
                }

                WebSchemeRedirect.UrlRoute.GAME_DETAIL -> {
                    // The query key "Id" is case-sensitive; a missing value opens GameUI with an
                    // empty id, like the GAME route.
                    val gameDetailsId = uri.getQueryParameter("Id")
                    if (gameDetailsId != null) {
                        GameUI.start(context,gameDetailsId)
                    } else {
                        GameUI.start(context, "")
                    }
                    return true
                }
                WebSchemeRedirect.UrlRoute.WHEEL_SURF -> {
                    WheelSurfUI.start(context)
                    return true
                }
                WebSchemeRedirect.UrlRoute.RECOMMEND -> {
                    InvitefriendsUI.launchInvite(context, false)
                    return true
                }
                WebSchemeRedirect.UrlRoute.COIN_PK -> {
                    GoldPKUI.launch(context)
                    return true
                }
                WebSchemeRedirect.UrlRoute.GUESS -> {
                    GuessIdiomActivity.start(context)
                    return true
                }

                WebSchemeRedirect.UrlRoute.XIAN_WAN -> {
                    XwGameActivity.launchXwGame(App.instance.getHomeActivity())
                    return true
                }

                else -> {
                    // Unmatched links return false when fallback is off, leaving them to the
                    // caller.
                    if (!launchFallback) {
                        return false
                    }
                    // An unmatched link with the app's own prefix shows a toast and counts as
                    // handled, without opening a web page.
                    if (uri.toString().startsWith("bk://app/")) {
                        ToastUtil.showToast("请安装新版后重试")
                        return true
                    }
                    // With showTitleBar false, the top BaseActivity's task is brought to the front
                    // first; handleUriString always passes false here.
                    if (!showTitleBar) {
                        val mainActivity = App.instance.getTopBaseActivity()!!
                        bringToFront(context, mainActivity)
                    }
                    try {
                        val webUrl = uri.toString()
                        // Constructing a URL checks the string first. A scheme java.net.URL does
                        // not know throws MalformedURLException, and handleUri then returns false.
                        val url = URL(webUrl)
                        AppWebActivity.launch(context, webUrl, theme)
                        return true
                    } catch (e: MalformedURLException) {
                        e.printStackTrace()
                        return false
                    }

                }
            }
            return true
        }

        @JvmOverloads fun handleUriString(context: Activity, uri: String?, launchFallback: Boolean, theme: Int = R.color.colorPrimary): Boolean {
            var isHandle = false
            if (!TextUtils.isEmpty(uri)) {
                if (uri!!.endsWith(".apk")) {
                    downloadAndInstall(uri)
                    isHandle = true
                } else {
                    val replaceApiKey = Uri.parse(uri)
                    isHandle = handleUri(context, replaceApiKey, null, launchFallback, false, false, theme)
                }
            }
            return isHandle
        }
    }
}
