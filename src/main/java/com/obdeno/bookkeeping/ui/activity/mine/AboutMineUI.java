/*
 * Shows the About screen with the app version, an upgrade link and upgrade text fetched by tag.
 * onCreate sets the layout and status bar colours, then initView binds the views before
 * loadUpgradeText starts the request whose reply goes to AboutObserver. The upgrade link is shown
 * only when UserSettings holds a version that AppDownloader reports as an upgrade;
 * AboutMineClickListener handles clicks on it. checkUpgrade runs the downloader with
 * AboutDismissCallback.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.AppDownloader;
import com.obdeno.bookkeeping.util.UserSettings;

public class AboutMineUI extends BaseActivity {

    private TextView versionText;
    TextView contentText;
    private TextView upgradeText;

    /**
     * Static entry that forwards to the private getHtmlData, so other classes in this package can
     * wrap HTML for this screen.
     */
    static String access$1500(AboutMineUI ui, String s) {
        return ui.getHtmlData(s);
    }

    /**
     * Wraps a fragment in a full page whose viewport matches the device width and disables zoom,
     * and whose style caps images at 100% width so they shrink to fit. For example, "<p>x</p>"
     * becomes the head string, then "<p>x</p>", then "</body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        return head + bodyHTML + "</body></html>";
    }

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, AboutMineUI.class, false, null);
    }

    /**
     * Any exception while creating or starting the download is printed and swallowed, so the About
     * screen stays open.
     */
    final void checkUpgrade() {
        try {
            new AppDownloader(this, this).download(false, true, new AboutDismissCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        versionText = findViewById(R.id.about_version);
        contentText = findViewById(R.id.dialog_content);
        upgradeText = findViewById(R.id.about_upgrade_text);
        upgradeText.setOnClickListener(new AboutMineClickListener(this));
        // When the stored new version is not an upgrade, the link is set to GONE and takes no
        // space in the layout.
        if (!AppDownloader.Companion.isUpgradeAvailable(UserSettings.getNewVersion())) {
            upgradeText.setVisibility(View.GONE);
        } else upgradeText.setVisibility(View.VISIBLE);
        versionText.setText(App.instance.getVersionName(this));
    }

    public void loadUpgradeText() {
        // Asks for the info stored under the tag UpgradeText; AboutObserver is created with
        // progress and error display both on.
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.getInfoByTag("UpgradeText"), new AboutObserver(this, this, true, true), 0L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_resource_about);
        com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.colorAboutBg));
        com.jaeger.library.StatusBarUtil.setLightMode(this);
        setCashTitleTheme(R.color.colorAboutBg);
        setTitle("关于我们");
        initView();
        loadUpgradeText();
    }
}
