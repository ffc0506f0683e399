/*
 * Opens a URL in a WebView screen started through launch, which passes the URL and a colour
 * resource as extras. onCreate colours the title bar, wires the close and reload buttons, turns on
 * JavaScript and DOM storage, and attaches a progress chrome client. It also attaches a
 * WebViewClient that hands every navigation to WebSchemeRedirect and copies the page title into
 * the screen title. The back key steps back through the page history before leaving the screen.
 */
package com.obdeno.bookkeeping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * In-app browser for web links the scheme redirect does not handle itself: title bar in the given
 * colour with close and reload buttons, a load progress bar, and app links inside the page routed
 * back through WebSchemeRedirect.
 */
public class AppWebActivity extends BaseActivity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_THEME = "theme";

    public static void launch(Context context, String url, int theme) {
        Intent intent = new Intent(context, AppWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_THEME, theme);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_web);
        // Falls back to colorPrimary when no theme extra was passed.
        int theme = getIntent().getIntExtra(EXTRA_THEME, R.color.colorPrimary);
        setTitleTheme(theme);
        setCloseImg(R.mipmap.web_close, new CloseClickListener(this));
        setRefreshImg(R.mipmap.icon_refresh, new ReloadClickListener(this));
        WebView webView = findViewById(R.id.wvWeb);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself, and false lets it
                // load here. The same theme colour is passed on to the redirect.
                return WebSchemeRedirect.Companion.handleUriString(AppWebActivity.this, url, false, theme);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Keeps the current title when the page has none.
                if (view.getTitle() != null) {
                    setTitle(view.getTitle());
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        WebView webView = findViewById(R.id.wvWeb);
        // Steps back in the page history while there is any. Only when there is none does the
        // default back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
