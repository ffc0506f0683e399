/*
 * Profile screen that shows the stored nickname, user id, avatar and gender from UserSettings and
 * lets the user edit them. Avatar changes go through an action sheet to either the camera callback
 * or PhotoPickActivity; a picked file comes back in onActivityResult, is shown and saved locally,
 * then uploaded as multipart. Gender and name edits are sent with updateUserInfo, and logout is
 * confirmed in a dialog whose buttons are handled by separate listener classes.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.ClickEvent;
import com.obdeno.bookkeeping.customview.DefaultDialog;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.AppConfig;
import com.obdeno.bookkeeping.util.UserSettings;
import com.alnerio.actionsheet.ActionSheet;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserInfoUI extends BaseActivity implements View.OnClickListener {
    private TextView accountText;
    SimpleDraweeView avatarView;
    /**
     * Sheet labels for take photo and pick from album, added in this order.
     */
    private String[] avatarOptions = {"拍照", "从相册中选择"};
    private Context context;
    /**
     * Labels for male and female, shown in this order in the gender sheet.
     */
    private String[] genderOptions = {"男", "女"};
    private TextView genderText;
    private RelativeLayout editAvatarRow;
    private RelativeLayout editGenderRow;
    private RelativeLayout editNameRow;
    private SharedPreferences prefs;
    private TextView logoutButton;
    TextView nameText;
    /**
     * Package-visible id passed to UpdateUserInfo; it starts empty.
     */
    String userId = "";

    public static int readImageRotation(String str) {
        int rotation = 0;
        // An empty or null path returns 0 without opening the file.
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            // Maps an EXIF orientation to degrees: 3 gives 180, 6 gives 90, 8 gives 270, and any
            // other value, including the default 1, gives 0.
            switch (new ExifInterface(str).getAttributeInt("Orientation", 1)) {
                case 3:
                    rotation = 180;
                    break;
                case 6:
                    rotation = 90;
                    break;
                case 8:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            // An unreadable file is logged and treated as unrotated, returning 0.
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * Returns a rotated copy and recycles the source, so callers must switch to the return value;
     * if createBitmap runs out of memory, the unrotated source is returned and kept.
     */
    public static Bitmap rotateBitmap(int degree, Bitmap source) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotate = null;
        try {
            rotate = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        if (rotate == null) {
            rotate = source;
        }
        // When createBitmap hands back the source itself, it must not be recycled, since it is
        // also the result.
        if (source != rotate) {
            source.recycle();
        }
        return rotate;
    }

    public static void launch(Context context) {
        ActivityNavigator.startActivity(context, UserInfoUI.class, false, null);
    }

    /**
     * Sends name and sex with this.userId; onGenderSelected passes an empty name.
     */
    final void updateUserInfo(String name, String sex) {
        XtmHttp.INSTANCE.toSubscribe(App.xtmLoginService.UpdateUserInfo(this.userId, name, sex), new UserInfoSaveObserver(this, this, true, true), 0L);
    }

    /**
     * Option 1 opens the camera with AvatarPickCallback, option 2 goes through the storage
     * permission check, and other values do nothing.
     */
    final void onAvatarSourceSelected(int destinationIndex) {
        switch (destinationIndex) {
            case 1:
                openCamera(new AvatarPickCallback(this));
                return;
            case 2:
                checkExtraStoragePermission();
                return;
            default:
                return;
        }
    }

    private void checkExtraStoragePermission() {
        List<String> neededPermissions = new ArrayList<>();
        // A result other than 0 (PERMISSION_GRANTED) means the storage permission is missing.
        if (ContextCompat.checkSelfPermission(this, AppConfig.PermissionType.EXTRA_STORAGE.getPermission()) != 0) {
            neededPermissions.add(AppConfig.PermissionType.EXTRA_STORAGE.getPermission());
        }
        // With the permission held, PhotoPickActivity is started for request code 200; otherwise
        // the permission is requested under the same code 200.
        if (neededPermissions.isEmpty()) {
            Intent intent = new Intent();
            intent.setClass(this, PhotoPickActivity.class);
            startActivityForResult(intent, 200);
            return;
        }
        ActivityCompat.requestPermissions(this, (String[]) neededPermissions.toArray(new String[neededPermissions.size()]), 200);
    }

    final void onGenderSelected(int position) {
        String gender;
        switch (position) {
            // Position 1 stores sex code "1" and shows 男, position 2 stores "0" and shows 女; any
            // other position returns before anything is saved or sent.
            case 1:
                gender = "1";
                this.genderText.setText("男");
                break;
            case 2:
                gender = "0";
                this.genderText.setText("女");
                break;
            default:
                return;
        }
        // The choice is saved locally first, then sent with an empty name, e.g. picking female
        // sends name "" and sex "0".
        UserSettings.setSex(gender);
        updateUserInfo("", gender);
    }

    private void showAvatarSheet() {
        ActionSheet actionsheet = new ActionSheet(this.context);
        actionsheet.builder();
        actionsheet.setCancelable(false);
        actionsheet.setCanceledOnTouchOutside(true);
        for (String item : this.avatarOptions) {
            // Each item gets its own UserInfoSheetListener instance built with this activity.
            actionsheet.addSheetItem(item, ActionSheet.ItemStyle.Yellwd, new UserInfoSheetListener(this));
        }
        actionsheet.show();
    }

    private void showNameDialog() {
        View view = getLayoutInflater().inflate(2131427647, null);
        DefaultDialog dialog = new DefaultDialog(this, 0, 0, view, 2131755213);
        EditText userNameEdit = (EditText) dialog.findViewById(2131231013);
        // The edit is prefilled with the name currently shown and handed to the save listener
        // together with the dialog.
        userNameEdit.setText(this.nameText.getText().toString());
        ((TextView) dialog.findViewById(2131231891)).setOnClickListener(new UserInfoDismissClickListener(this, dialog));
        ((TextView) dialog.findViewById(2131231904)).setOnClickListener(new UserInfoSaveClickListener(this, userNameEdit, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showLogoutDialog() {
        View view = getLayoutInflater().inflate(2131427655, null);
        // Same DefaultDialog construction as the name dialog, with a different layout and a logout
        // listener on the confirm button.
        DefaultDialog dialog = new DefaultDialog(this, 0, 0, view, 2131755213);
        ((TextView) dialog.findViewById(2131231891)).setOnClickListener(new DismissDialogListener(this, dialog));
        ((TextView) dialog.findViewById(2131231904)).setOnClickListener(new UserInfoLogoutClickListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showGenderSheet() {
        ActionSheet actionsheet = new ActionSheet(this.context);
        actionsheet.builder();
        actionsheet.setCancelable(false);
        actionsheet.setCanceledOnTouchOutside(true);
        for (String item : this.genderOptions) {
            actionsheet.addSheetItem(item, ActionSheet.ItemStyle.Yellwd, new UserInfoSheetAltListener(this));
        }
        actionsheet.show();
    }

    private void initView() {
        // Opens the private "spref" preferences; the rest of the screen reads its values from
        // UserSettings.
        this.prefs = getSharedPreferences("spref", Context.MODE_PRIVATE);
        this.genderText = (TextView) findViewById(2131232110);
        this.editAvatarRow = (RelativeLayout) findViewById(2131231465);
        this.editNameRow = (RelativeLayout) findViewById(2131231484);
        this.editGenderRow = (RelativeLayout) findViewById(2131231499);
        this.logoutButton = (TextView) findViewById(2131232036);
        this.nameText = (TextView) findViewById(2131232156);
        this.nameText.setText(UserSettings.getNickname());
        this.accountText = (TextView) findViewById(2131232155);
        this.accountText.setText(UserSettings.getUserId());
        this.avatarView = (SimpleDraweeView) findViewById(2131231579);
        this.avatarView.setImageURI(UserSettings.getAvatarUrl());
        // Sex code 1 shows 男 (male), 0 shows 女 (female) and 2 shows 未知 (unknown); any other value
        // leaves the label as laid out.
        if (UserSettings.getSex().equals("1")) {
            this.genderText.setText("男");
        } else if (UserSettings.getSex().equals("0")) {
            this.genderText.setText("女");
        } else if (UserSettings.getSex().equals("2")) {
            this.genderText.setText("未知");
        }
        this.editAvatarRow.setOnClickListener(this);
        this.editNameRow.setOnClickListener(this);
        this.editGenderRow.setOnClickListener(this);
        this.logoutButton.setOnClickListener(this);
    }

    public void uploadAvatar(List<String> files) {
        Map<String, RequestBody> params = new HashMap<>();
        // Each path becomes one image/png part whatever its real format; two files with the same
        // name share a key, so the later one replaces the earlier in the map.
        if (files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                File file = new File(files.get(i));
                // the part key also carries the multipart file name
                params.put("img\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            }
        }
        // The request is sent even for an empty list, with no parts.
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.getImgUrl(params), new AvatarUploadObserver(this, this, false, false), 0L);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 333 is handled, for any request code, and data must then be non-null.
        if (resultCode == 333) {
            String part = data.getStringExtra("data_return");
            Bitmap decoded = BitmapFactory.decodeFile(part);
            if (decoded != null) {
                rotateBitmap(readImageRotation(part), decoded);
            }
            if (!TextUtils.isEmpty(part)) {
                Uri uri = Uri.parse("file://" + part);
                this.avatarView.setImageURI(uri);
                UserSettings.setAvatarUrl(uri + "");
                List<String> files = new ArrayList<>();
                files.add(part);
                uploadAvatar(files);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Avatar and logout clicks log an analytics event before opening their sheet or dialog;
        // name and gender clicks go straight to theirs.
        switch (v.getId()) {
            case 2131231465:
                MobclickAgent.onEvent(this, ClickEvent.click_Head_btn.getEventName());
                showAvatarSheet();
                return;
            case 2131231484:
                showNameDialog();
                return;
            case 2131231499:
                showGenderSheet();
                return;
            case 2131232036:
                MobclickAgent.onEvent(this, ClickEvent.click_out_btn.getEventName());
                showLogoutDialog();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427418);
        // Set before initView so the action sheets, built later with this.context, have a context.
        this.context = this;
        StatusBarUtil.setColor(this, getResources().getColor(2131034119));
        StatusBarUtil.setLightMode(this);
        setCashTitleTheme(2131034119);
        setTitle("个人信息");
        initView();
    }
}
