/*
 * Shows the user's scheduled reminders, loaded from the server through XtmHttp and App.xtmService.
 * Adding and deleting also go through that service, and each reply is handled by an observer
 * object built with a reference to this activity. onCreate binds the views, starts the list
 * request and prebuilds a time picker. setupRecyclerView attaches an adapter over notifyList and
 * adds the touch and drag helpers only once, guarded by itemTouchHelper, so calling it again after
 * a reload just swaps the adapter.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.NotifyBean;
import com.obdeno.bookkeeping.customview.DefaultDialog;
import com.obdeno.bookkeeping.customview.SwipeRecyclerView;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.ui.activity.mine.adapter.NotifyAdapter;
import com.obdeno.bookkeeping.util.ActivityNavigator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 定时提醒
 */
public class ClockUI extends BaseActivity {

    SwipeRecyclerView recyclerView;
    private LinearLayout notifyBackLayout;
    LinearLayout notifyEmptyLayout;

    TimePickerView timePicker;

    List<NotifyBean.ListBean> notifyList;
    NotifyAdapter notifyAdapter;
    ItemTouchHelper itemTouchHelper;
    private Context context = ClockUI.this;

    /**
     * A null or empty pattern falls back to "yyyy-MM-dd HH:mm:ss"; each call makes a new
     * SimpleDateFormat in the default locale.
     */
    public static String formatDate(Date date, String pattern) {
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, ClockUI.class, false, null);
    }

    private void addNotify(String time) {
        // Sends the time string to the server; the reply goes to AddSuccessObserver, which holds
        // this activity.
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.addNotify(time), new AddSuccessObserver(this, ClockUI.this, false, false), 0L);
    }

    final void inputShortDate(String time) { addNotify(time); }

    final void deleteNotify(String id) {
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.delete(id), new ClockDeleteObserver(this, ClockUI.this, false, false), 0L);
    }

    //删除提醒
    final void showDeleteDialog(String id) {
        // The hint text gets ClockDismissClickListener, and the clear button gets
        // ClockSaveClickListener with the reminder id and the dialog. setCancelable(false) stops
        // the back key and outside taps from closing the dialog.
        DefaultDialog defaultDialog;
        int dialogResId;
        View defaultView = getLayoutInflater().inflate(R.layout.showask_cleardata_dialog, null);
        dialogResId = R.style.ASKDIALOG;
        defaultDialog = new DefaultDialog(this, 0, 0, defaultView, dialogResId);
        TextView txtCancel = defaultDialog.findViewById(R.id.tv_askdialog_hint);
        txtCancel.setOnClickListener(new ClockDismissClickListener(this, defaultDialog));
        TextView txtsave = defaultDialog.findViewById(R.id.tv_askdialog_clearbutton);
        txtsave.setOnClickListener(new ClockSaveClickListener(this,id,defaultDialog));
        defaultDialog.setCancelable(false);
        defaultDialog.show();
    }

    final void loadNotifyList(){
        // notifyList starts empty before each request, and ClockNotifyObserver handles the reply.
        notifyList = new ArrayList<>();
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.Notify(), new ClockNotifyObserver(this, ClockUI.this, false, false), 0L);

    }
    /**
     * Only builds the picker and stores it in timePicker; it is not displayed here. The setType
     * flags cover year, month, day, hours, minutes and seconds in that order, so only hours and
     * minutes appear, with empty unit labels.
     */
    private void showTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new TimeSelectListener(this));
        pvTime.setDate(selectedDate);
        pvTime.setLayoutRes(R.layout.date_picker_custom_time, new PickerLayoutListener(this));
        pvTime.isDialog(true);
        pvTime.setLabel("", "", "", "", "", "");
        pvTime.setLineSpacingMultiplier(2F);
        pvTime.setType(new boolean[]{false, false, false, true, true, false});
        pvTime.isCenterLabel(false);
        pvTime.setDividerColor(getResources().getColor(R.color.activitybackgroustwo));
        timePicker = pvTime.build();
    }


    final void setupRecyclerView() {
        //设置RecycleView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        notifyAdapter = new NotifyAdapter(this, notifyList);
        recyclerView.setAdapter(notifyAdapter);
        // The touch listener, ItemDragCallback and ItemTouchHelper are attached only on the first
        // call, so later calls do not stack them on the same view.
        if (itemTouchHelper == null) {
            recyclerView.addOnItemTouchListener(new DragTouchCallback(this, recyclerView));
            //实现拖动的类
            ItemDragCallback itemTouch = new ItemDragCallback(this);
            itemTouchHelper = new ItemTouchHelper(itemTouch);
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }
        recyclerView.setRightClickListener(new RightClickListener(this));
    }

    private void initView() {
        recyclerView = findViewById(R.id.notify_recycler);
        notifyBackLayout = findViewById(R.id.notifyBackLayout);
        notifyEmptyLayout = findViewById(R.id.notify_empty_layout);
        notifyBackLayout.setOnClickListener(new ClockClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary));
        StatusBarUtil.setLightMode(this);
        setCashTitleTheme(R.color.colorPrimary);
        setTitle("定时提醒");

        initView();
        loadNotifyList();
        showTimePicker();
    }
}
