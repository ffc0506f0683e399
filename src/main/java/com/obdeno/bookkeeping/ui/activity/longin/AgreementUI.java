/*
 * Activity that shows the user agreement and privacy policy fetched from the server. onCreate sets
 * the layout and title, then initViews binds the close button and WebView and at once calls
 * loadProtocol. loadProtocol subscribes to the protocol request with an AgreementObserver. On
 * success that observer calls buildHtml and loads the result into webView, so webView must be
 * assigned before the request is started.
 */
package com.obdeno.bookkeeping.ui.activity.longin;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.util.ActivityNavigator;

public class AgreementUI extends BaseActivity {


    /**
     * Package-visible so AgreementObserver can load the page into it once the response arrives.
     */
    WebView webView;

    /**
     * Wraps the server-supplied body markup in a full HTML document. Its viewport meta fits the
     * device width and blocks zoom, and its style caps images at 100% width so wide images do not
     * overflow the page.
     */
    String buildHtml(String protocol) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                " <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + protocol + end;
    }

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, AgreementUI.class, false, null);
    }

    private void initViews() {
        Button btn_close = findViewById(R.id.btn_close);
        // Assigned before loadProtocol runs, so the observer finds the WebView set when the
        // response comes back.
        webView = findViewById(R.id.webView);
        loadProtocol();

        btn_close.setOnClickListener(new AgreementCloseListener(this));
    }

    public void loadProtocol() {
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.protocol(), new AgreementObserver(this, this, false, false), 0L);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_register_agreement);
        setTitle("记账宝-用户协议及隐私政策");
        setTitleTheme(R.color.blue);
        initViews();
    }
}
