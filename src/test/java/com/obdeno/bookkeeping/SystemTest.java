package com.obdeno.bookkeeping;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import com.tencent.mm.opensdk.constants.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obdeno.bookkeeping.ui.activity.HomeUI;
import com.obdeno.bookkeeping.ui.activity.WelcomeUI;
import com.obdeno.bookkeeping.ui.activity.mine.AboutMineUI;
import com.obdeno.bookkeeping.ui.activity.mine.PhotoPickActivity;
import com.obdeno.bookkeeping.ui.activity.mine.SetUI;
import com.obdeno.bookkeeping.util.DialogHelper;
import com.obdeno.bookkeeping.util.Md5Util;
import com.obdeno.bookkeeping.util.ShareHelper;
import com.obdeno.bookkeeping.util.UserSettings;
import com.obdeno.bookkeeping.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 64–70: update, promoted APK, push, deep links, keep-alive notification, photo picking, WeChat share. */
@RunWith(RobolectricTestRunner.class)
public class SystemTest {
    /**
     * The MIME type every installer intent must carry.
     */
    private static final String APK = "application/vnd.android.package-archive";
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Before
    public void reset() throws Exception {
        // The server reports version 0 with no URL before each test, so an update prompt appears
        // only when a test sets a newer version. The about-screen test shows that 0 is answered as
        // the latest version.
        AppRun.server.version("0", "0", null);
        // App.activityTracker and the injected WeChat API outlive a test, so both are emptied
        // here.
        App.activityTracker.activities.clear();
        ShareHelper.setWxApi(null);
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear(); // FileProvider keeps the first test's folders
    }

    private HomeUI home() throws Exception {
        AppRun.launch();
        AppRun.idle(3000);
        AppRun.find(AppRun.dialog().getWindow().getDecorView(), "同意").performClick();
        AppRun.idle(2000);
        // HomeUI is started explicitly after consent, and idled until its tabs are set up.
        HomeUI home = (HomeUI) AppRun.start(new Intent(app, HomeUI.class));
        AppRun.idle(1500);
        return home;
    }

    private Intent drain() {
        Intent last = null;
        // Pulls every pending started-activity intent and keeps the last, so earlier launches
        // cannot leak into the next check. Returns null when nothing was started.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) last = i;
        return last;
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));
    }

    private void assertInstaller(Intent i, String path) {
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(APK, i.getType());
        // The content URI combines the FileProvider authority, the external_files root, and the
        // path below getExternalFilesDir.
        assertEquals("content://com.obdeno.bookkeeping.fileProvider/external_files/" + path, i.getData().toString());
    }

    @Test
    public void homeOffersUpdateDownloadsWithProgressAndOpensInstaller() throws Exception {
        AppRun.server.version("2", "0", null);
        File apk = new File(app.getExternalFilesDir(null), "apk/bookkeeping_2.apk");
        apk.getParentFile().mkdirs();
        // A 10-byte placeholder sits where the download lands. The final length > 100 check shows
        // the download replaced it instead of reusing it.
        Files.write(apk.toPath(), "not an apk".getBytes());
        HomeUI home = home();
        assertNotNull(AppRun.server.last("Common/Init/checkVersion"));
        Dialog d = AppRun.dialog();
        assertTrue(AppRun.texts(d.getWindow().getDecorView()).contains("发现新版本"));
        drain();
        AppRun.find(d.getWindow().getDecorView(), "立即更新").performClick();
        // Runs main-looper tasks one at a time, at most 100, until notification 10 appears. This
        // way the 0% progress view is caught before the finished download removes it.
        for (int i = 0; i < 100 && notifications().getNotification(10) == null && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(AppRun.texts(notifications().getNotification(10).contentView.apply(app, null)).contains("下载进度 0%"));
        AppRun.idle(2000);
        assertNotNull(AppRun.server.last("download/app.apk"));
        // Once the download is done, the progress notification is gone and the installer intent
        // points at the file named after version 2.
        assertNull(notifications().getNotification(10));
        assertInstaller(drain(), "apk/bookkeeping_2.apk");
        assertTrue(apk.length() > 100);
    }

    @Test
    public void forcedUpdateAtStartDownloadsBehindProgressAndInstalls() throws Exception {
        AppRun.server.version("3", "3", null);
        AppRun.launch();
        AppRun.idle(3000);
        Dialog sheet = AppRun.dialog();
        // The start-up sheet names version 3. Its btn_register button starts the download, with no
        // consent or home() step before it.
        assertTrue(AppRun.texts(sheet.getWindow().getDecorView()).contains("3"));
        drain();
        sheet.findViewById(R.id.btn_register).performClick();
        AppRun.idle(2000);
        assertNotNull(AppRun.server.last("download/app.apk"));
        assertInstaller(drain(), "apk/bookkeeping_3.apk");
    }

    @Test
    public void setAndAboutOfferStoredVersionAndReportLatestOrFailedDownload() throws Exception {
        // The URL points at download/none.apk, a download this test expects to fail and report
        // with a toast.
        AppRun.server.version("2", "0", AppRun.server.baseUrl() + "download/none.apk");
        AppRun.launch();
        AppRun.idle(3000);
        // SetUI shows the about badge once a newer version is known from the start-up check.
        assertEquals(View.VISIBLE, AppRun.start(new Intent(app, SetUI.class)).findViewById(R.id.iv_set_about_badge).getVisibility());
        Activity about = AppRun.start(new Intent(app, AboutMineUI.class));
        about.findViewById(R.id.about_upgrade_text).performClick();
        AppRun.idle(1500);
        AppRun.find(AppRun.dialog().getWindow().getDecorView(), "立即更新").performClick();
        AppRun.idle(2000);
        assertNotNull(AppRun.server.last("download/none.apk"));
        assertEquals("下载失败,请重试", ShadowToast.getTextOfLatestToast());
        // With the server version back at 0, the same button reports that the current version is
        // the latest.
        AppRun.server.version("0", "0", null);
        about.findViewById(R.id.about_upgrade_text).performClick();
        AppRun.idle(1500);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appGridAndWebPageApkLinksDownloadAndOpenInstaller() throws Exception {
        HomeUI home = home();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_3);
        AppRun.idle(2000);
        RecyclerView grid = home.findViewById(R.id.rv_app);
        BaseQuickAdapter adapter = (BaseQuickAdapter) grid.getAdapter();
        drain();
        // Item 0 of the app grid downloads the server APK, stored under apk/ with the MD5 of its
        // URL as the file name.
        adapter.getOnItemClickListener().onItemClick(adapter, grid, 0);
        AppRun.idle(2000);
        String url = AppRun.server.baseUrl() + "download/app.apk", name = "apk/" + Md5Util.md5(url) + ".apk";
        assertNotNull(AppRun.server.last("download/app.apk"));
        assertTrue(new File(app.getExternalFilesDir(null), name).length() > 100);
        assertInstaller(drain(), name);

        Activity page = Robolectric.buildActivity(AppWebActivity.class, new Intent().putExtra("url", "about:blank")).setup().get();
        WebView web = page.findViewById(R.id.wvWeb);
        // The web page's client claims the same URL by returning true. It stores its own copy
        // under other_apk/ with the same MD5 name, so the two downloads do not share a file.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
        AppRun.idle(2000);
        name = "other_apk/" + Md5Util.md5(url) + ".apk";
        assertEquals("下载成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(app.getExternalFilesDir(null), name).length() > 100);
        assertInstaller(drain(), name);
    }

    @Test
    public void pushTokenIsStoredAndUploadedAndMessageNotifiesToBlankActivity() throws Exception {
        AppRun.launch();
        AppRun.idle(3000);
        // The broadcasts use the push SDK's actions with the app's package as category. The
        // registration id must be stored and uploaded as the device token.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION").addCategory(app.getPackageName()).putExtra("cn.jpush.android.REGISTRATION_ID", "rid42"));
        AppRun.idle(1500);
        assertEquals("rid42", UserSettings.getJpushToken());
        assertEquals("rid42", AppRun.server.last("Common/Init/addDeviceToken").get("token"));
        Intent message = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(app.getPackageName()).putExtra("cn.jpush.android.MESSAGE", "本月账单已生成");
        // new Intent(message) copies the intent, so the {} extra goes only on the copy. With no
        // jumpProtocol in it, no notification is posted.
        app.sendBroadcast(new Intent(message).putExtra("cn.jpush.android.EXTRA", "{}"));
        AppRun.idle(500);
        assertEquals(0, notifications().size());
        // Now the original gets a jumpProtocol. The notification's tap intent targets
        // BlankActivity and carries that link as Push_Url.
        app.sendBroadcast(message.putExtra("cn.jpush.android.EXTRA", "{\"jumpProtocol\":\"bk://app/mine\"}"));
        AppRun.idle(500);
        Notification n = notifications().getAllNotifications().get(0);
        assertEquals("本月账单已生成", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(BlankActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("bk://app/mine", tap.getStringExtra("Push_Url"));
    }

    @Test
    public void deepLinksOpenWelcomeWhenColdAndRouteEveryAppPathWhenWarm() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bk://app/mine"));
        assertEquals(BlankActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        home();
        AppRun.idle(3000);
        drain();
        // With no tracked activities, the link counts as cold: BlankActivity forwards to WelcomeUI
        // with the link as data. Starting that intent ends on HomeUI at page 4 for /mine.
        App.activityTracker.activities.clear();
        Robolectric.buildActivity(BlankActivity.class, link).setup();
        Intent cold = drain();
        assertEquals(WelcomeUI.class.getName(), cold.getComponent().getClassName());
        assertEquals("bk://app/mine", cold.getDataString());
        AppRun.start(cold);
        AppRun.idle(3000);
        HomeUI home = (HomeUI) AppRun.next();
        assertEquals(4, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        Map<String, String> got = new LinkedHashMap<>(), want = new LinkedHashMap<>();
        // Now warm, each route except NONE is opened with ?Id=7, after the pager is reset to page
        // 0 and old intents are drained. The result is recorded as the started activity's simple
        // class name (the regex strips the package), or as tab plus the pager page when nothing
        // was started.
        for (WebSchemeRedirect.UrlRoute r : WebSchemeRedirect.UrlRoute.values()) {
            if (r == WebSchemeRedirect.UrlRoute.NONE) continue;
            home.setCurrentPage(0);
            drain();
            Robolectric.buildActivity(BlankActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("bk://app" + r.getPath() + "?Id=7"))).setup();
            AppRun.idle(300);
            Intent next = drain();
            got.put(r.getPath(), next != null ? next.getComponent().getClassName().replaceAll(".*\\.", "") : "tab" + ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        }
        String[] routes = {"/main", "tab0", "/game", "GameUI", "/task", "tab5", "/index", "tab2", "/mine", "tab4", "/wheelSurf", "WheelSurfUI",
                "/recommend", "LoginByWeChatUI", "/coinPk", "GoldPKUI", "/guess", "GuessIdiomActivity", "/xianwan", "XwGameActivity", "/gameDetail", "GameUI", "/chart", "tab1"};
        // Consecutive pairs of routes build the expected map. Map equality ignores order, and
        // LinkedHashMap keeps insertion order in a failure message.
        for (int i = 0; i < routes.length; i += 2) want.put(routes[i], routes[i + 1]);
        assertEquals(want, got);
        // An unknown path shows the install-a-newer-version toast and starts nothing.
        Robolectric.buildActivity(BlankActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("bk://app/nothing"))).setup();
        assertEquals("请安装新版后重试", ShadowToast.getTextOfLatestToast());
        assertNull(drain());
        // A Push_Url extra with no link data opens AppWebActivity with that address as its url
        // extra.
        Bundle push = new Bundle();
        push.putString("Push_Url", "https://example.com/a");
        Robolectric.buildActivity(BlankActivity.class, new Intent().putExtras(push)).setup();
        Intent web = drain();
        assertEquals(AppWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/a", web.getStringExtra("url"));
    }

    @Test
    public void keepAliveServiceShowsRedPacketCountdownWithTaskLink() throws Exception {
        HomeUI home = home();
        // home() has already started KeepLiveService. Its intent is taken from the shadow, and the
        // service is built and started by hand.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(KeepLiveService.class.getName(), started.getComponent().getClassName());
        KeepLiveService service = Robolectric.buildService(KeepLiveService.class, started).create().startCommand(0, 1).get();
        AppRun.idle(1500);
        assertNotNull(AppRun.server.last("App/CoinOrder/getRedPacketCoin"));
        Notification n = shadowOf(service).getLastForegroundNotification();
        View v = n.contentView.apply(app, null);
        assertTrue(AppRun.texts(v).toString(), AppRun.texts(v).get(0).startsWith("距离下一次领红包："));
        assertEquals("bk://app/task", shadowOf(n.contentIntent).getSavedIntent().getStringExtra("Push_Url"));
        // With the coin request failing, REFRESH_COIN is posted and the countdown timer is
        // cancelled. The finally block lifts the failure even if a step throws, before the
        // notification text is checked.
        AppRun.server.fail("App/CoinOrder/getRedPacketCoin", 500);
        try {
            org.greenrobot.eventbus.EventBus.getDefault().post(com.obdeno.bookkeeping.bean.event.CmdEvent.REFRESH_COIN);
            service.getCountDownTimer().cancel();
            AppRun.idle(1500);
        } finally {
            AppRun.server.fail("App/CoinOrder/getRedPacketCoin", 0);
        }
        assertTrue(AppRun.texts(shadowOf(service).getLastForegroundNotification().contentView.apply(app, null)).contains("你有一个红包待领取"));
        service.onDestroy();
    }

    /** A MediaStore for the pick screen: the rows a gallery holds. */
    public static class Media extends ContentProvider {
        /**
         * Static, so rows written by image() reach the provider instance Robolectric creates. The
         * grid test clears it before adding its images.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Selection, arguments and sort order are ignored, so every row comes back under the
            // caller's projection. Each row must have as many values as the projection has
            // columns, or MatrixCursor.addRow throws IllegalArgumentException.
            MatrixCursor c = new MatrixCursor(projection);
            for (Object[] r : rows) c.addRow(r);
            return c;
        }

        @Override
        public String getType(Uri uri) { return null; }

        @Override
        public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override
        public int delete(Uri uri, String s, String[] a) { return 0; }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private File image(String path, int size) throws Exception {
        File f = new File(app.getCacheDir(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Each file is a real 8x8 PNG, so decoding and cropping get valid image data.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Each row holds the path, the file name, a value falling by one from 1000, one rising
        // from 1, and the given size. For the grid test's three images this gives 1000/1, 999/2
        // and 998/3.
        Media.rows.add(new Object[]{f.getPath(), f.getName(), 1000L - Media.rows.size(), Media.rows.size() + 1, size});
        return f;
    }

    @Test
    public void photoPickGridListsGalleryAndReturnsTheChosenPath() throws Exception {
        AppRun.launch();
        Media.rows.clear();
        File first = image("DCIM/Camera/a.png", 20000);
        image("Pictures/tiny.png", 500);
        image("Pictures/b.png", 30000);
        // Registered under the media authority, so the pick screen's MediaStore queries reach
        // Media.
        Robolectric.setupContentProvider(Media.class, "media");
        PhotoPickActivity pick = Robolectric.buildActivity(PhotoPickActivity.class, new Intent(app, PhotoPickActivity.class)).setup().get();
        AppRun.idle(1500);
        GridView grid = pick.findViewById(R.id.image_grid);
        // Three rows are served, but the 500-size image is left out of the grid, leaving two.
        assertEquals(2, grid.getAdapter().getCount());
        // Confirming with nothing selected keeps the screen open. After item 0 is selected,
        // confirming finishes with code 333 and the first image's path as data_return.
        pick.findViewById(R.id.btnConfirm).performClick();
        assertFalse(pick.isFinishing());
        grid.performItemClick(null, 0, 0);
        pick.findViewById(R.id.btnConfirm).performClick();
        assertEquals(333, shadowOf(pick).getResultCode());
        assertEquals(first.getPath(), shadowOf(pick).getResultIntent().getStringExtra("data_return"));
    }

    @Test
    public void imagePickAsksPermissionsAndReturnsCroppedGalleryPath() throws Exception {
        AppRun.launch();
        AppRun.idle(1000);
        AboutMineUI host = (AboutMineUI) AppRun.start(new Intent(app, AboutMineUI.class));
        String[] got = new String[1];
        host.openCamera(p -> got[0] = p);
        ShadowActivity.PermissionsRequest camera = shadowOf(host).getLastRequestedPermission();
        assertEquals("android.permission.CAMERA", camera.requestedPermissions[0]);
        // -1 is PERMISSION_DENIED, so refusing the camera shows the camera-permission toast.
        host.onRequestPermissionsResult(camera.requestCode, camera.requestedPermissions, new int[]{-1});
        assertEquals("你已拒绝拍照权限，请在设置或安全中心里开启", ShadowToast.getTextOfLatestToast());
        host.setCropMode(true);
        // With crop mode on, the dialog's bottom choice asks for storage access, and refusing it
        // shows the storage-permission toast.
        host.openPhoto(p -> got[0] = p);
        ((DialogHelper.CustomDialog) AppRun.dialog()).getBottomView().performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        assertEquals("你已拒绝存储权限，请在设置或安全中心里开启", ShadowToast.getTextOfLatestToast());
        // The permissions are also granted in the shadow, so a check made after the result passes.
        // The same request is then answered with 0, PERMISSION_GRANTED, which starts ACTION_PICK.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File src = image("Pictures/c.png", 20000);
        // The picked image comes back as a file URI, and the host answers by starting the crop
        // screen. UCropActivity then runs with that intent, and its result code and intent are
        // handed back to the host.
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(src)));
        ShadowActivity.IntentForResult crop = shadowOf(host).getNextStartedActivityForResult();
        Activity cropper = Robolectric.buildActivity(com.qbaobei.ucrop.UCropActivity.class, crop.intent).setup().get();
        shadowOf(host).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The path handed to the callback lies under the external cache dir, and holds the source
        // PNG's bytes.
        assertTrue(got[0].startsWith(host.getExternalCacheDir().getPath()));
        assertArrayEquals(Files.readAllBytes(src.toPath()), Files.readAllBytes(new File(got[0]).toPath()));
    }

    @Test
    public void mineShareSendsWebPageToWeChatFriendAndTimelineAndResultComesBack() throws Exception {
        HomeUI home = home();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_3);
        AppRun.idle(2000);
        // With no API injected, the top share choice only reports that WeChat is not installed.
        home.findViewById(R.id.rl_share).performClick();
        ((DialogHelper.CustomDialog) AppRun.dialog()).getTopView().performClick();
        AppRun.idle(1000);
        assertEquals("请安装微信app以后再使用此功能", ShadowToast.getTextOfLatestToast());
        List<SendMessageToWX.Req> sent = new ArrayList<>();
        // A proxy stands in for IWXAPI. Each sendReq request is recorded, boolean methods answer
        // true, int methods answer a fixed value, and the rest answer null.
        ShareHelper.setWxApi((IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (p, m, a) -> {
            if (m.getName().equals("sendReq")) sent.add((SendMessageToWX.Req) a[0]);
            return m.getReturnType() == boolean.class ? Boolean.TRUE : m.getReturnType() == int.class ? 0x28000000 : null;
        }));
        // The first pass uses the top choice and the second the bottom; they must map to the
        // session and timeline scenes.
        for (int i = 0; i < 2; i++) {
            Thread.sleep(1100);
            home.findViewById(R.id.rl_share).performClick();
            DialogHelper.CustomDialog share = (DialogHelper.CustomDialog) AppRun.dialog();
            (i == 0 ? share.getTopView() : share.getBottomView()).performClick();
            AppRun.idle(2000);
        }
        assertEquals(2, sent.size());
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.get(0).scene);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.get(1).scene);
        // The sent web page carries the share link, the title and a thumbnail; the server log
        // shows img/share.png was fetched.
        assertEquals(UserSettings.getShareInfo().getLinkUrl(), ((WXWebpageObject) sent.get(0).message.mediaObject).webpageUrl);
        assertEquals("一起来记账", sent.get(0).message.title);
        assertNotNull(sent.get(0).message.thumbData);
        assertNotNull(AppRun.server.last("img/share.png"));
        ShareHelper.setWxApi(null);
        // A cancelled response is written into a Bundle and delivered to WXEntryActivity, together
        // with content, SDK version, package and checksum extras. The activity must toast the
        // cancel string and finish.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        Activity entry = AppRun.start(new Intent(app, WXEntryActivity.class).putExtras(b).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", Build.SDK_INT).putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, pkg)));
        assertEquals(app.getString(R.string.wx_share_cancel), ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }
}
