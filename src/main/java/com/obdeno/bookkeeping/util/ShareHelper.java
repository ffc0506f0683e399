/*
 * Sends share content to the WeChat SDK, either straight away for one platform or through a dialog
 * whose two views each start a share. A caller sets a ShareItem, then calls share; dispatchShare
 * makes sure the app is installed, shareWithThumbnail picks a thumbnail, and shareByPlatform
 * chooses between a mini program, an image or a web page message. One IWXAPI is held in a static
 * field and shared by every ShareHelper, created and registered on first use by Companion or
 * shareWeixinImage. Static accessors expose private state and steps to helper classes such as
 * LoadShareImageTask.
 */
package com.obdeno.bookkeeping.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.MiniAppShare;
import app.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public final class ShareHelper {

    public static final Companion COMPANION = new Companion();
    /**
     * Static, so every ShareHelper and every helper class works with the same registered API
     * object.
     */
    private static IWXAPI wxApi;
    /**
     * Must be set through setShareItem before any single-platform share; the share paths read it
     * without a null check.
     */
    private ShareItem shareItem;
    /**
     * Stored on each share call so helpers can read it back through getCallback.
     */
    private ShareCallback callback;
    private Activity activity;


    public ShareHelper(Activity activity) {
        this.activity = activity;

    }

    public final void setShareItem(ShareItem shareItem) {
        this.shareItem = shareItem;
    }

    /**
     * With ALL, nothing is sent here: a dialog is shown and its top and bottom views start the two
     * share kinds when tapped. Any other platform goes straight to dispatchShare. With ALL, a null
     * activity or title, or a dialog lacking its message, top or bottom view, throws
     * NullPointerException.
     */
    public final void share(SharePlatform siteType, String titleCacheDir, @DrawableRes int msgCacheDir, String content, ShareCallback callback) {
        this.callback = callback;
        ArrayList<SharePlatform> list = new ArrayList<>();
        if (siteType == SharePlatform.ALL) {
            list.add(SharePlatform.WEIXIN_FRIEND);
            list.add(SharePlatform.WEIXIN);
            DialogHelper dialogHelper = DialogHelper.INSTANCE;
            Activity activity = this.activity;
            if (activity == null) {
                throw new NullPointerException();
            }
            String title = titleCacheDir;
            if (titleCacheDir == null) {
                throw new NullPointerException();
            }
            DialogHelper.CustomDialog dialog = dialogHelper.createShareDialog(activity, title, msgCacheDir, "", "", "", "");
            dialog.show();
            TextView messageView = dialog.getMessageView();
            if (messageView == null) {
                throw new NullPointerException();
            }
            // The content is parsed as HTML, so markup in it is rendered as styled text.
            messageView.setText(Html.fromHtml(content));
            View topView = dialog.getTopView();
            if (topView == null) {
                throw new NullPointerException();
            }
            topView.setOnClickListener(new ShareWeixinFriendClickListener(this, dialog));
            View bottomView = dialog.getBottomView();
            if (bottomView == null) {
                throw new NullPointerException();
            }
            bottomView.setOnClickListener(new ShareWeixinClickListener(this, dialog));
        } else {
            dispatchShare(siteType);
        }
    }

    /**
     * For the four WEIXIN values, the API is created if needed and the installed check runs; when
     * the app is installed, control falls through into the SINA_WEIBO case and reaches
     * shareWithThumbnail. QQ and QZONE values call methods with empty bodies, so nothing is sent.
     */
    private final void dispatchShare(SharePlatform siteType) {
        switch (siteType) {
            case WEIXIN:
            case WEIXIN_INVITE:
            case WEIXIN_FRIEND:
            case WEIXIN_FRIEND_INVITE:
                // The return value is not needed; the call makes sure the static wxApi exists and
                // is registered before it is read on the next line.
                COMPANION.getOrCreateApi();
                if (!wxApi.isWXAppInstalled()) {
                    ToastUtil.INSTANCE.showToast("请安装微信app以后再使用此功能");
                    return;
                }
            case SINA_WEIBO:
            case SINA_WEIBO_INVITE:
                shareWithThumbnail(siteType);
                break;
            case QQ_FRIEND:
            case QQ_FRIEND_INVITE:

                shareQq();
                break;
            case TENCENT_QZONE:
            case TENCENT_QZONE_INVITE:

                shareQzone();
                break;
            default:
                break;
        }

    }

    /**
     * Sends the full bitmap as an image message with a 150-pixel square thumbnail. isFriend true
     * targets the chat session scene; false targets the timeline, which is refused with a toast
     * when the installed app reports a support value below the constant.
     */
    private final void shareWeixinImage(Bitmap thumbnail, boolean isFriend) {
        if (wxApi == null) {
            // Unlike shareMiniProgram, this path creates and registers the API itself, so it works
            // even when nothing called getOrCreateApi first.
            wxApi = WXAPIFactory.createWXAPI(App.Companion.getInstance(), AppConfig.WeChatConfig.INSTANCE.getAppId(), true);
            boolean isRegister = wxApi.registerApp(AppConfig.WeChatConfig.INSTANCE.getAppId());
            Logger.info("weixin  isRegister = " + isRegister);
        }

        Logger.info("shareWX start");
        WXMediaMessage msg = new WXMediaMessage();

        WXImageObject imageObject = new WXImageObject(thumbnail);
        msg.mediaObject = imageObject;

        // The transaction id is a fixed prefix plus the current millis, which keeps ids distinct
        // between sends.
        String transaction = "jf" + System.currentTimeMillis();
        Bitmap thumb = COMPANION.createThumbnail(thumbnail, 150);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.scene = SendMessageToWX.Req.WXSceneSession;
        if (!isFriend) {
            // 低于此版本的微信不支持分享到朋友圈
            if (wxApi.getWXAppSupportAPI() < 553779201) {
                ToastUtil.INSTANCE.showResToast(R.string.timeline_not_supported);
                return;
            }
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        req.transaction = transaction;
        req.message = msg;
        wxApi.sendReq(req);
    }

    /**
     * 分享网页到微信
     */
    private final void shareWebpage(boolean isFriend, Bitmap thumbnail) {
        // The return value is not needed; the call only makes sure the static wxApi exists before
        // it is used below.
        COMPANION.getOrCreateApi();

        WXMediaMessage msg = new WXMediaMessage();
        WXWebpageObject webpage = new WXWebpageObject();
        // shareItem supplies the url, title and description, so it must be set beforehand or this
        // line throws NullPointerException.
        webpage.webpageUrl = shareItem.getUrl();

        msg.mediaObject = webpage;
        String transaction = "video" + System.currentTimeMillis();

        msg.title = shareItem.getTitle();
        msg.description = shareItem.getDescription();
        msg.setThumbImage(thumbnail);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.scene = SendMessageToWX.Req.WXSceneSession;
        if (!isFriend) {
            // 低版本微信不支持分享到朋友圈
            if (wxApi.getWXAppSupportAPI() < 553779201) {
                Toast.makeText(activity, R.string.timeline_not_supported, Toast.LENGTH_LONG).show();
                return;
            }
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        req.transaction = transaction;
        req.message = msg;
        wxApi.sendReq(req);
    }


    /**
     * With no image URL, the bundled app icon becomes the thumbnail and the share runs at once.
     * Otherwise LoadShareImageTask is built with that icon as a fallback and the share is left to
     * the task.
     */
    private final void shareWithThumbnail(SharePlatform siteType) {
        if (TextUtils.isEmpty(shareItem.getImageUrl())) {
            Activity activity = this.activity;
            if (activity == null) {
                throw new NullPointerException();
            }

            // This branch checks for a null activity; the branch below reads
            // activity.getResources() without that check.
            Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon);
            shareByPlatform(siteType, icon);
            return;
        }

        Bitmap defaultIcon = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon);
        LoadShareImageTask loadShareImageTask = new LoadShareImageTask(this, siteType, defaultIcon);
        loadShareImageTask.execute(new Void[0]);
    }

    /**
     * Only the four WEIXIN values do anything; every other platform falls to default and sends
     * nothing. For a mini program item, the friend variants send a mini program card and the
     * others send the thumbnail as a timeline image. For other items a web page is sent, to the
     * session for friend variants and to the timeline otherwise.
     */
    private final void shareByPlatform(SharePlatform siteType, Bitmap thumbnail) {
        switch (siteType) {
            case WEIXIN:
            case WEIXIN_INVITE:
            case WEIXIN_FRIEND:
            case WEIXIN_FRIEND_INVITE:
                if (shareItem.isMiniProgram()) {
                    if (siteType == SharePlatform.WEIXIN_FRIEND || siteType ==

                            SharePlatform.WEIXIN_FRIEND_INVITE) {

                        this.shareMiniProgram(thumbnail);
                    } else {

                        this.shareWeixinImage(thumbnail, false);

                    }
                } else {
                    boolean isFriend = siteType == SharePlatform.WEIXIN_FRIEND || siteType == SharePlatform.WEIXIN_FRIEND_INVITE;
                    this.shareWebpage(isFriend, thumbnail);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads the static wxApi without creating it, so an earlier call such as dispatchShare must
     * already have run getOrCreateApi. A null MiniAppShare only logs and sends nothing. A null
     * thumbnail throws NullPointerException before the send.
     */
    private final void shareMiniProgram(Bitmap thumbnail) {
        if (shareItem.getMiniAppShare() == null) {
            Logger.info("MiniAppShare is null");
            return;
        }
        WXMiniProgramObject miniProgramObj;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj = new WXMiniProgramObject());

        miniProgramObj.webpageUrl = shareItem.getMiniAppShare().getWebUrl(); // 兼容低版本的网页链接
        miniProgramObj.userName = shareItem.getMiniAppShare().getAppId();     // 小程序原始id
        miniProgramObj.path = shareItem.getMiniAppShare().getPageUrl();            // 小程序页面的路径

        msg.title = shareItem.getTitle();                    // 小程序消息title
        msg.description = shareItem.getDescription();               // 小程序消息desc
        if (thumbnail == null) {
            throw new NullPointerException();
        }
        msg.thumbData = IconUriUtil.toBytes(thumbnail);   // 小程序消息封面图片
        String transaction = "jf" + System.currentTimeMillis();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.transaction = transaction;
        req.message = msg;

        wxApi.sendReq(req);
    }

    // 每次缩小为 0.8 倍，直到图片字节数小于 maxKb
    private final Bitmap scaleToSize(Bitmap bitmap, int maxKb) {
        // Each pass scales both sides by 0.8, so the byte count falls to about 64% of the last
        // pass until it drops below maxKb * 1024 bytes.
        Bitmap result = bitmap;
        while (result.getByteCount() >= maxKb * 1024) {
            Matrix matrix = new Matrix();
            matrix.setScale(0.8F, 0.8F);
            result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, true);
        }
        return result;
    }

    private final void shareQq() {
    }

    private final void shareQzone() {
    }

    // 供同包中的其它类访问私有成员
    public static final Bitmap compressBitmap(ShareHelper helper, Bitmap bitmap, int maxKb) {
        return helper.scaleToSize(bitmap, maxKb);
    }

    public static final ShareCallback getCallback(ShareHelper helper) {
        return helper.callback;
    }

    public static final IWXAPI getWxApi() {
        return wxApi;
    }

    public static final void setWxApi(IWXAPI api) {
        wxApi = api;
    }

    /**
     * Runs the same path as a non-ALL share call, including the installed check for WEIXIN values.
     */
    public static final void shareTo(ShareHelper helper, SharePlatform siteType) {
        helper.dispatchShare(siteType);
    }

    /**
     * Skips the install check and image loading and sends with the given thumbnail, as
     * shareWithThumbnail does once it has one.
     */
    public static final void shareTo(ShareHelper helper, SharePlatform siteType, Bitmap thumbnail) {
        helper.shareByPlatform(siteType, thumbnail);
    }

    public static final ShareItem getShareItem(ShareHelper helper) {
        return helper.shareItem;
    }

    // mask 中置位的参数使用默认值
    public static void shareWithDefaults(ShareHelper helper, SharePlatform siteType, String title, int iconRes, String content,
                                         ShareCallback callback, int mask, Object marker) {
        // Bit 2 sends a null title, bit 4 icon 0, bit 8 empty content and bit 16 a null callback.
        // With ALL, a null title makes share throw NullPointerException. Example: mask 8 keeps
        // title, icon and callback but sends "" as content.
        helper.share(siteType, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? 0 : iconRes, (mask & 8) != 0 ? "" : content,
                (mask & 0x10) != 0 ? null : callback);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Scales the bitmap to thumbSize wide with its aspect ratio kept, then crops a centred
         * square whose side is the shorter scaled side, capped at thumbSize. Example: 300x600 with
         * thumbSize 150 scales to 150x300 (600*150/300), then crops 150x150 starting at y =
         * (300-150)/2 = 75. A null bitmap returns null.
         */
        public final Bitmap createThumbnail(Bitmap bmp, int thumbSize) {
            if (bmp == null) {
                return null;
            }
            Logger.info("init height = " + bmp.getHeight() + "-- width = " + bmp.getWidth());
            // Integer division truncates the height, so a very wide source can scale to a height
            // of 0.
            int scaledHeight = bmp.getHeight() * thumbSize / bmp.getWidth();
            Logger.info("init height = " + scaledHeight);
            Bitmap scaled = Bitmap.createScaledBitmap(bmp, thumbSize, scaledHeight, true);

            int w = scaled.getWidth();
            int h = scaled.getHeight();
            Logger.info("init w = " + w + "--h = " + h);
            int i = w < thumbSize ? w : thumbSize;
            int j = w;
            if (w > h) {
                j = h;
            }

            if (j > i) {
                j = i;
            }

            // 从中心裁剪出正方形
            return Bitmap.createBitmap(scaled, w > h ? (w - h) / 2 : 0, w > h ? 0 : (h - w) / 2, j, j, null, false);
        }

        /**
         * Creates and registers the shared API on the first call only, and returns the same object
         * on later calls.
         */
        public final IWXAPI getOrCreateApi() {
            if (ShareHelper.wxApi == null) {
                ShareHelper.wxApi = WXAPIFactory.createWXAPI(App.Companion.getInstance(), AppConfig.WeChatConfig.INSTANCE.getAppId(), true);
                IWXAPI api = ShareHelper.wxApi;
                if (api == null) {
                    throw new NullPointerException();
                }
                api.registerApp(AppConfig.WeChatConfig.INSTANCE.getAppId());
            }

            IWXAPI api = ShareHelper.wxApi;
            if (api == null) {
                throw new NullPointerException();
            }

            return api;
        }

        /**
         * Uses the same lazy create-and-register step as getOrCreateApi before asking whether the
         * app is installed.
         */
        public final boolean isWeixinInstalled() {
            if (ShareHelper.wxApi == null) {
                ShareHelper.wxApi = WXAPIFactory.createWXAPI(App.Companion.getInstance(), AppConfig.WeChatConfig.INSTANCE.getAppId(), true);
                IWXAPI api = ShareHelper.wxApi;
                if (api == null) {
                    throw new NullPointerException();
                }

                api.registerApp(AppConfig.WeChatConfig.INSTANCE.getAppId());
            }

            IWXAPI api = ShareHelper.wxApi;
            if (api == null) {
                throw new NullPointerException();
            }
            return api.isWXAppInstalled();
        }

        /**
         * Tries lossless PNG first; while the result is over maxSize * 1024 bytes it re-encodes as
         * JPEG at quality 100, 90 and so on down to 20. It stops when the size fits or quality
         * would reach 10, so the result can still exceed the limit. Example: maxSize 32 means
         * anything over 32768 bytes is retried.
         */
        public final byte[] compressToBytes(Bitmap bitmap, int maxSize) {
            ByteArrayOutputStream output = (new ByteArrayOutputStream());
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            Logger.info("hhh---,bitmap2Bytes = " + output.toByteArray().length / 1024 + "kb");
            while (true) {
                if(!(output.toByteArray().length > maxSize * 1024) || options == 10){
                    break;
                }
                output.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, output);
                options -= 10;
            }
            byte[] bytes = output.toByteArray();
            return bytes;
        }
    }

    /**
     * Plain holder whose values are read by the share methods; a null imageUrl counts as empty and
     * selects the bundled icon.
     */
    public static final class ShareItem {


        private String url;
        private String title;
        private String description;
        private String imageUrl;
        private boolean miniProgram;
        private MiniAppShare miniAppShare;


        public final String getDescription() {
            return this.description;
        }

        public final void setDescription(String v) {
            this.description = v;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final void setImageUrl(String v) {
            this.imageUrl = v;
        }

        public final MiniAppShare getMiniAppShare() {
            return this.miniAppShare;
        }

        public final void setUrl(String v) {
            url = v;
        }

        public final String getUrl() {
            return url;
        }

        public final void setTitle(String v) {
            title = v;
        }

        public final String getTitle() {
            return title;
        }
        public final boolean isMiniProgram() {
            return this.miniProgram;
        }
    }




    /**
     * Passed to share and read back through getCallback.
     */
    public interface ShareCallback {
        //完成分享的回调
        public void onShare(SharePlatform site);
    }
}
