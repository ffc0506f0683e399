// Stand-in for the CM game SDK's GameView: the game list, one plain game row; a tap reports the click and opens the game.
package com.cmcm.cmgame;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class GameView extends FrameLayout {
    public GameView(Context context) {
        super(context);
    }

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(Activity activity) {
        b_2.activity = activity;
        TextView game = new TextView(activity);
        game.setText(b_2.GAME_NAME);
        game.setTextSize(16);
        game.setGravity(Gravity.CENTER_VERTICAL);
        game.setPadding(48, 0, 48, 0);
        game.setMinHeight(144);
        game.setOnClickListener(v -> {
            if (b_2.gameClickCallback != null) {
                b_2.gameClickCallback.a(b_2.GAME_NAME, b_2.GAME_ID);
            }
            b_2.b(b_2.GAME_ID);
        });
        removeAllViews();
        addView(game, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
