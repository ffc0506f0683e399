/*
 * Runs the invite-friends screen. onCreate inflates the layout, binds views and click handlers in
 * initView, and starts four network requests in loadInviteData whose observers receive this
 * activity. It then reads the showInviteCodeDialog flag from the launch extras and starts loading
 * with an InviteClickListener. Every click on this screen goes through one onClick switch. The two
 * tabs toggle the rule and invite panels, and the other targets open the rule or poster dialog,
 * share a text message to WeChat, or copy share text to the clipboard. Fields such as inviteCode,
 * shareText, qrUrl, countryCode and the reward coins start empty and are read when those actions
 * run.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.GlideImageLoader;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.DicInfoByKeyBean;
import com.obdeno.bookkeeping.bean.InviteUserBean;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.ui.activity.longin.LoginByWeChatUI;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.ClipboardCopier;
import com.obdeno.bookkeeping.customview.DefaultDialog;
import com.obdeno.bookkeeping.util.ShareHelper;
import com.obdeno.bookkeeping.util.UserSettings;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

public class InvitefriendsUI extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private LinearLayout wechatShareLayout;
    private LinearLayout ruleLayout;
    private LinearLayout inviteLayout;
    private TextView ruleTab;
    private TextView inviteTab;
    private LinearLayout posterLayout;
    private TextView ruleTextButton;
    private TextView shareButton;
    private Typeface dinTypeface;
    RecyclerView rulesRecycler;
    TextView invitedCountText;
    TextView inviteCodeText;
    LinearLayoutManager layoutManager;
    RecyclerView friendsRecycler;
    ImageView closeImage;
    /**
     * Shown after a plus sign in the invite-code dialog; while empty, the label reads just "+".
     */
    String countryCode = "";
    /**
     * Loaded into the poster dialog's image by GlideImageLoader.
     */
    String qrUrl = "";
    List<DicInfoByKeyBean.ListBean> inviteConfigList = new ArrayList<>();
    List<DicInfoByKeyBean.ListBean> inviteSkillList = new ArrayList<>();
    List<InviteUserBean.DataBean> invitedUsers = new ArrayList<>();
    /**
     * Spliced, together with repeatRewardCoins, into the rule dialog's second line; while empty,
     * that sentence shows no numbers.
     */
    String firstRewardCoins = "";
    String repeatRewardCoins = "";
    /**
     * Substituted for the placeholder text inviteCode in both shareText and inviteShareText.
     */
    String inviteCode = "";
    /**
     * Boxed flag taken from the launch extras; it stays null until onCreate sets it.
     */
    Boolean showInviteCodeDialog;
    ImageView ruleImage;
    TextView titleText;
    String shareText = "";
    /**
     * Template copied to the clipboard by the share_text tap, after the placeholder is replaced.
     */
    String inviteUrl = "";
    String inviteShareText = "";
    /**
     * Fetched again from ShareHelper on each WeChat share.
     */
    IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_main_layout);
        hideTitleBar();
        // initView must run before loadInviteData, which sets a typeface on titleText using fields
        // that initView assigns.
        initView();
        loadInviteData();
        // Expects the extras bundle that launchInvite supplies; an absent key reads as false.
        this.showInviteCodeDialog = Boolean.valueOf(getIntent().getExtras().getBoolean("showInviteCodeDialog"));
        startLoading(new InviteClickListener(this));
    }

    public static void launchInvite(Context context, Boolean showInviteCodeDialog) {
        // When the phone-bind flag equals "1", the user is sent to WeChat login instead and this
        // screen is not opened.
        if (TextUtils.equals(UserSettings.getPhoneBindFlag(), "1")) {
            LoginByWeChatUI.start(context);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("showInviteCodeDialog", showInviteCodeDialog.booleanValue());
        // The bundle carries the flag that onCreate reads back.
        ActivityNavigator.startActivity(context, InvitefriendsUI.class, false, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private String appendTimestamp(String oriString) {
        // Appends the current millisecond count, so "Text" becomes "Text" followed by the digits
        // of System.currentTimeMillis(); a null input yields the digits alone.
        return oriString == null ? String.valueOf(System.currentTimeMillis()) : oriString + System.currentTimeMillis();
    }

    final void loadInviteData() {
        this.titleText.setTypeface(this.dinTypeface);
        // Four independent requests are subscribed with a zero delay: the inviteConfig and
        // inviteSkill dictionary entries, the user's own invites, and the invite bubble. Results
        // arrive through observers that hold this activity, and no order between them is enforced
        // here.
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.getDicInfoByKey("inviteConfig"), new DicInfoObserver(this, this, true, true), 0L);

        XtmHttp.INSTANCE.toSubscribe(App.xtmService.getDicInfoByKey("inviteSkill"), new InviteDicObserver(this, this, true, true), 0L);

        XtmHttp.INSTANCE.toSubscribe(App.xtmService.getMyInvite(), new InviteUserObserver(this, this, true, true), 0L);
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.inviteBubble(), new InviteBubbleObserver(this, this, true, true), 0L);
    }

    private void initView() {
        // The font is loaded from the app assets by file name; createFromAsset throws if the asset
        // cannot be found.
        this.dinTypeface = Typeface.createFromAsset(getAssets(), "DINMittelschrift.otf");
        this.invitedCountText = findViewById(R.id.invited_count);
        this.inviteCodeText = findViewById(R.id.tv_code);
        this.closeImage = findViewById(R.id.invite_anim_close_image);
        this.ruleImage = findViewById(R.id.invited_rule_image);
        this.backButton = findViewById(R.id.iv_title_back);
        this.ruleTextButton = findViewById(R.id.title_rule_text);
        this.ruleTab = findViewById(R.id.invited_rule_tab);
        this.inviteTab = findViewById(R.id.invite_friend_tab);
        this.titleText = findViewById(R.id.tv_roll_title);
        this.shareButton = findViewById(R.id.share_text);
        this.ruleLayout = findViewById(R.id.invited_rule_layout);
        this.inviteLayout = findViewById(R.id.invited_invite_layout);
        this.wechatShareLayout = findViewById(R.id.share_wechat_layout);
        this.posterLayout = findViewById(R.id.share_poster_layout);
        // Seven views share this activity as their listener; onClick tells them apart by view id.
        this.backButton.setOnClickListener(this);
        this.ruleTextButton.setOnClickListener(this);
        this.ruleTab.setOnClickListener(this);
        this.inviteTab.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        this.wechatShareLayout.setOnClickListener(this);
        this.posterLayout.setOnClickListener(this);
    }

    private void showPosterDialog() {
        // Inflated without a parent and wrapped in a DefaultDialog with the hintDialog style.
        View dialogView = getLayoutInflater().inflate(R.layout.customer_qrcode_dialog_layout, null);
        DefaultDialog dialog = new DefaultDialog(this, 0, 0, dialogView, R.style.hintDialog);
        ImageView closeButton = dialog.findViewById(R.id.dialog_customer_palet_close);
        ImageView qrImage = dialog.findViewById(R.id.customer_pal_qrcode_image);
        new GlideImageLoader().a(this, this.qrUrl, qrImage, 0);
        closeButton.setOnClickListener(new PosterDialogDismissListener(this, dialog));
        // Not cancelable, so the back key leaves it open; the close button's listener dismisses
        // it.
        dialog.setCancelable(false);
        dialog.show();
    }

    final void showInputCodeDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.invite_friend_input_dialog_layout, null);
        DefaultDialog dialog = new DefaultDialog(this, 0, 0, dialogView, R.style.hintDialog);
        EditText inputEdit = dialog.findViewById(R.id.dialog_customer_palet_input);
        TextView countryCodeText = dialog.findViewById(R.id.tv_country_code);
        // A plus sign is prefixed, so country code 86 shows as "+86".
        countryCodeText.setText("+" + this.countryCode);
        Button confirmBtn = dialog.findViewById(R.id.confirm_button);
        confirmBtn.setOnClickListener(new InviteCodeConfirmListener(this, inputEdit, dialog));
        Button cancelBtn = dialog.findViewById(R.id.cancel_button);
        cancelBtn.setOnClickListener(new InviteCodeCancelListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
        // Posted so the runnable runs on the input view after show() has returned, not during this
        // call.
        inputEdit.post(new FocusInputRunnable(this, inputEdit));
    }

    private void showRuleDialog() {
        View dialogview = getLayoutInflater().inflate(R.layout.invite_friend_rule_dialog_layout, null);
        DefaultDialog dialog = new DefaultDialog(this, 0, 0, dialogview, R.style.hintDialog);
        ImageView closeimage = dialog.findViewById(R.id.dialog_customer_palet_close);
        TextView textview2 = dialog.findViewById(R.id.redpack_rule_text2);
        // The reward amounts come from the two coin fields; for example, 100 and 50 give
        // "…获得100金币…获得50金币奖励…".
        String text2 = "2、首次邀请好友可以获得" + this.firstRewardCoins + "金币，后续每成功邀请一位好友获得" + this.repeatRewardCoins + "金币奖励，邀请人数无上限";
        textview2.setText(text2);
        TextView textview5 = dialog.findViewById(R.id.redpack_rule_text5);
        // The app name is read through the ad SDK package's resource class com.qq.e.R, not the
        // app's own R.
        String str = "5、本活动最终解释权归" + getResources().getString(com.qq.e.R.string.app_name) + "官方所有";
        textview5.setText(str);
        closeimage.setOnClickListener(new RuleDialogDismissListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    public void submitInviteCode(String inviteCode, Dialog dialog) {
        // This method neither dismisses the dialog nor checks the code; the dialog goes to
        // InviteResultObserver along with the request.
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.getInvite(inviteCode), new InviteResultObserver(this, this, true, true, dialog), 0L);
    }

    public void shareToWeChat() {
        this.wxApi = ShareHelper.COMPANION.getOrCreateApi();
        // A null or empty template sends nothing and shows no hint.
        if (this.shareText != null && this.shareText.length() != 0) {
            // the share template carries the placeholder "inviteCode" for the user's own code
            String shareText = this.shareText.replace("inviteCode", this.inviteCode);

            WXTextObject textObj = new WXTextObject();
            textObj.text = shareText;
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = textObj;
            msg.description = shareText;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            // Gives each request a transaction string made of "Text" plus the current millisecond
            // count.
            req.transaction = this.appendTimestamp("Text");
            // WXSceneSession targets a chat session rather than Moments or favourites.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            this.wxApi.sendReq(req);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; ids not listed fall to default and do nothing.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.invited_rule_tab:
                // The two tabs only swap visibility, showing one layout and setting the other to
                // GONE.
                ruleLayout.setVisibility(View.VISIBLE);
                inviteLayout.setVisibility(View.GONE);
                break;
            case R.id.invite_friend_tab:
                ruleLayout.setVisibility(View.GONE);
                inviteLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.title_rule_text:
                showRuleDialog();
                break;
            case R.id.share_wechat_layout:
                this.shareToWeChat();
                break;
            case R.id.share_poster_layout:
                this.showPosterDialog();
                break;
            case R.id.share_text:
                // Uses inviteShareText rather than shareText. replace swaps every occurrence, so
                // "code: inviteCode" with code 8A becomes "code: 8A".
                String copiedmsg = this.inviteShareText.replace("inviteCode", this.inviteCode);
                ClipboardCopier copier = new ClipboardCopier(getApplicationContext(), copiedmsg);
                copier.copy();
                break;
            default:
                break;
        }
    }
}
