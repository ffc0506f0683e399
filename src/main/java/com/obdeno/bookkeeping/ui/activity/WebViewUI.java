/*
 * Full-screen page that loads the URL passed under "h5Url" into a WebView. Companion.start stores
 * the URL in the extras. onCreate sets the layout and calls initWebView, which reads the URL back,
 * starts loading it and then configures the view's settings. The back key steps through the web
 * view's history before it leaves the screen.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.util.ActivityNavigator;

public final class WebViewUI extends BaseActivity {
   public static final WebViewUI.Companion companion = new WebViewUI.Companion();

   private final void initWebView() {
      Intent intent = this.getIntent();
      Bundle extras = intent.getExtras();

      // The extras written by Companion.start are read directly here, with no check for a missing
      // bundle.
      String url = extras.getString("h5Url");
      ((WebView)this.findViewById(R.id.wv_webview)).loadUrl(url);
      WebSettings settings = ((WebView)this.findViewById(R.id.wv_webview)).getSettings();
      settings.setJavaScriptEnabled(true);
      // Wide viewport together with overview mode lays the page out at its declared width and
      // zooms it out to fit the screen.
      settings.setUseWideViewPort(true);
      settings.setLoadWithOverviewMode(true);
      settings.setSupportZoom(true);
      // Pinch zoom works through the built-in controls, while the on-screen zoom buttons stay
      // hidden.
      settings.setBuiltInZoomControls(true);
      settings.setDisplayZoomControls(false);
      // Mode 1 is LOAD_CACHE_ELSE_NETWORK. Cached content is used when present, even if it has
      // expired, and the network is used only otherwise.
      settings.setCacheMode(1);
      settings.setAllowFileAccess(true);
      settings.setJavaScriptCanOpenWindowsAutomatically(true);
      settings.setLoadsImagesAutomatically(true);
      settings.setDefaultTextEncodingName("utf-8");
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.transparentBgEnable();
      this.setContentView(R.layout._activity_h5_webview);
      this.initWebView();
   }

   // the back key navigates back inside the web view while it has history
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      if (keyCode == KeyEvent.KEYCODE_BACK && ((WebView)this.findViewById(R.id.wv_webview)).canGoBack()) {
         ((WebView)this.findViewById(R.id.wv_webview)).goBack();
         // Returning true consumes the key, so the activity stays open while it moves back a page.
         return true;
      } else {
         return super.onKeyDown(keyCode, event);
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public final void start(Context context, String url) {
         Bundle bundle = new Bundle();
         bundle.putString("h5Url", url);
         ActivityNavigator.startActivity(context, WebViewUI.class, false, bundle);
      }
   }
}
