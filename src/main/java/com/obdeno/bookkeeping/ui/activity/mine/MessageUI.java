/*
 * Message center screen. onCreate sets the layout and title bar, then requests the message index.
 * Once the reply arrives, MessageObserver writes the list, views and adapter into this activity's
 * fields.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.MessageBean;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.ui.activity.mine.adapter.MessageAdapter;
import com.obdeno.bookkeeping.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心界面
 */
public class MessageUI extends BaseActivity {
    /**
     * Set by MessageObserver on a successful reply; null until then.
     */
    RecyclerView recyclerView;
    LinearLayout emptyView;

    MessageAdapter adapter;
    List<MessageBean.ListBean> messages;

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, MessageUI.class, false, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_message);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.general_translucent_FF158097));
        StatusBarUtil.setLightMode(this);
        setCashTitleTheme(R.color.general_translucent_FF158097);
        setTitle("消息中心");
        initView();
        loadMessages();
    }

    private void initView() {
    }

    private void loadMessages() {
        // Starts as an empty list so messages is non-null while the request is pending; a 200
        // reply replaces it with the server's list.
        messages = new ArrayList<>();
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.index(), new MessageObserver(this, this, false, false), 0L);
    }
}
