// Stand-in for the CM game SDK's static facade (obfuscated name kept): one plain game. b(gameId) opens it as a plain
// full-screen view with a close button; closing it reports the seconds played to the registered play-time callback.
package com.cmcm.cmgame;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class b_2 {
    static final String GAME_ID = "game1";
    static final String GAME_NAME = "小游戏";
    static Activity activity;
    static j gameClickCallback;
    static n playTimeCallback;

    private b_2() {
    }

    public static void a(j gameClickCallback) {
        b_2.gameClickCallback = gameClickCallback;
    }

    public static void a(n playTimeCallback) {
        b_2.playTimeCallback = playTimeCallback;
    }

    public static void b(String gameId) {
        long start = SystemClock.elapsedRealtime();
        Dialog game = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        LinearLayout view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        TextView name = new TextView(activity);
        name.setText(GAME_NAME);
        name.setGravity(Gravity.CENTER);
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> game.dismiss());
        view.addView(name);
        view.addView(close);
        game.setContentView(view);
        game.setOnDismissListener(d -> {
            if (playTimeCallback != null) {
                playTimeCallback.a(gameId, (int) ((SystemClock.elapsedRealtime() - start) / 1000));
            }
        });
        game.show();
    }

    public static void g() {
    }

    public static void h() {
    }

    public static void i() {
    }

    public static void j() {
    }
}
