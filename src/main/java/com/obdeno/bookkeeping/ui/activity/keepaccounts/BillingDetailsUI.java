/*
 * Detail screen for one bill. start() packs a category id and a creation time into the launch
 * bundle; onCreate registers with EventBus and calls initViews, which reads them back, binds the
 * views and runs loadData. loadData finds the checked book scene, then the bill by that book and
 * its creation time, then the bill's account and category. It fills the date, weekday, icon, name,
 * signed amount, remark and picture. Any CmdEvent reruns loadData, and clicks open a delete
 * dialog, a picture preview or the edit screen.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.AccountManagementDao;
import com.obdeno.bookkeeping.db.entity.BookkeepingDao;
import com.obdeno.bookkeeping.db.entity.BooksSceneDao;
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao;
import com.obdeno.bookkeeping.db.moudle.AccountManagement;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.db.moudle.BooksScene;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.AppConfig;
import com.obdeno.bookkeeping.util.DateUtil;
import com.obdeno.bookkeeping.util.DialogHelper;
import com.obdeno.bookkeeping.util.IconUriUtil;
import com.obdeno.bookkeeping.util.PeriodPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class BillingDetailsUI extends BaseActivity implements View.OnClickListener {

    /**
     * The dialog opened last. The delete dialog and the picture preview are both stored here, so
     * opening one replaces the reference to the other.
     */
    DialogHelper.CustomDialog dialog;
    private long createTime;
    private String picPath;
    private String classifyId;
    private TextView nameText;
    private BooksScene booksScene;
    Bookkeeping bookkeeping;
    private TextView dateText;
    private TextView moneyText;
    private TextView remarkText;
    private TextView accountText;
    private SimpleDraweeView iconView;
    private SimpleDraweeView picView;

    /**
     * Returns "周" plus the weekday character for a yyyy-MM-dd string; only one of the seven checks
     * can match. If parsing fails, the stack trace is printed and the calendar still holds the
     * current time, so today's weekday is returned.
     */
    private String getWeekday(String date) {


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            Date date1 = format.parse(date);
            calendar.setTime(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Object result;
        result = "周";
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            result = result + "日";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            result = result + "一";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            result = result + "二";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            result = result + "三";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            result = result + "四";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            result = result + "五";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            result = result + "六";
        }

        return (String) result;

    }

    /**
     * The keys "GsonBean" and "CreateTime" must match those read in initViews; the category id
     * travels under "GsonBean".
     */
    public static void start(Context context, String classifyId, long createTime) {
        Bundle bundle = new Bundle();
        bundle.putString("GsonBean", classifyId);
        bundle.putLong("CreateTime", createTime);
        ActivityNavigator.startActivity(context, BillingDetailsUI.class, false, bundle);
    }

    /**
     * Each lookup uses greenDAO's unique(), which throws if more than one row matches. A missing
     * row gives null, and the later getId, getAccountId or getter calls on it then throw.
     */
    private void loadData() {
        QueryBuilder<BooksScene> queryBuilder = DBManager.INSTANCE.getBooksSceneDao().queryBuilder();
        queryBuilder.where(BooksSceneDao.Properties.IsDelete.eq(true));
        queryBuilder.where(BooksSceneDao.Properties.IsChecked.eq(true));
        this.booksScene = queryBuilder.unique();
        QueryBuilder<Bookkeeping> queryBuilder2 = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
        // The bill is found by its creation time within the checked book, so the creation time
        // acts as the bill's key inside a book.
        queryBuilder2.where(BookkeepingDao.Properties.BooksType.eq(this.booksScene.getId()));
        queryBuilder2.where(BookkeepingDao.Properties.CreateTime.eq(Long.valueOf(this.createTime)));
        this.bookkeeping = queryBuilder2.unique();
        QueryBuilder<AccountManagement> queryBuilder3 = DBManager.INSTANCE.getAccountManagementDao().queryBuilder();
        queryBuilder3.where(AccountManagementDao.Properties.BooksId.eq(this.booksScene.getId()));
        queryBuilder3.where(AccountManagementDao.Properties.Id.eq(this.bookkeeping.getAccountId()));
        AccountManagement accountManagements = queryBuilder3.unique();
        QueryBuilder<ClassifiedInfomation> queryBuilder4 = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
        queryBuilder4.where(ClassifiedInfomationDao.Properties.BooksType.eq(this.booksScene.getId()));
        // On the first load this uses the category id from the launch bundle. Below, classifyId is
        // overwritten with the bill's own classify value, so later reloads and the edit screen use
        // that value.
        queryBuilder4.where(ClassifiedInfomationDao.Properties.Id.eq(this.classifyId));
        ClassifiedInfomation classifiedInfomation = queryBuilder4.unique();
        if (!TextUtils.isEmpty(accountManagements.getAccountName())) {
            accountText.setText("账户：" + accountManagements.getAccountName());
        }
        Long targetTime = bookkeeping.getTargetTime();
        // The target time is formatted as a date string and parsed back to get the weekday. The
        // label reads month-day, then two spaces, then a weekday such as 周三.
        String weekday = getWeekday(DateUtil.formatMillis(targetTime, false));
        dateText.setText(DateUtil.formatMonthDay(targetTime) + "  " + weekday);
        iconView.setImageURI(IconUriUtil.getIconUri(classifiedInfomation.getIconId(), AppConfig.INSTANCE.getShortFlag()));
        nameText.setText(classifiedInfomation.getName());
        int type = bookkeeping.getType();
        classifyId = bookkeeping.getClassify();
        String value1 = String.valueOf(bookkeeping.getMoney());
        // Type 1 is shown with a leading minus; every other type is shown unsigned.
        if (type == 1) {
            moneyText.setText("-" + PeriodPicker.INSTANCE.formatAmount(value1));
        } else {
            moneyText.setText("" + PeriodPicker.INSTANCE.formatAmount(value1));
        }
        remarkText.setText(bookkeeping.getRemark());
        picPath = bookkeeping.getPic();
        // picPath is dereferenced by contains() below, so a null picture path throws; an empty one
        // hides the picture view.
        Log.i("pic", picPath);
        if (!picPath.contains("http")) {//本地文件
            if (!TextUtils.isEmpty(picPath)) {
                Uri imageUri = Uri.parse("file://" + picPath);
                picView.setVisibility(View.VISIBLE);
                picView.setImageURI(imageUri);
            } else {
                picView.setVisibility(View.GONE);
            }
        } else {//网络图片
            if (!TextUtils.isEmpty(picPath)) {
                picView.setVisibility(View.VISIBLE);
                picView.setImageURI(picPath);
            } else {
                picView.setVisibility(View.GONE);

            }
        }

    }


    /**
     * Binds views, so it must run after setContentView. loadData at the end needs classifyId and
     * createTime already read from the bundle.
     */
    private void initViews() {
        Bundle bundle = getIntent().getExtras();
        classifyId = bundle.getString("GsonBean");
        createTime = bundle.getLong("CreateTime");

        dateText = (TextView) findViewById(R.id.tv_date);
        iconView = (SimpleDraweeView) findViewById(R.id.img_icon);
        nameText = (TextView) findViewById(R.id.tv_name);
        moneyText = (TextView) findViewById(R.id.tv_money);
        remarkText = (TextView) findViewById(R.id.tv_remark_tip);
        picView = (SimpleDraweeView) findViewById(R.id.sd_pic);
        picView.setOnClickListener(this);
        accountText = (TextView) findViewById(R.id.tv_account);
        RelativeLayout options = (RelativeLayout) findViewById(R.id.options);
        options.setOnClickListener(this);

        loadData();
    }


    @Override
    public void onClick(View v) {
        int id;
        // The right title button and actionCancel both open the delete confirmation, the picture
        // opens a preview of picPath, and the options row opens KeepAccountsUI with the current
        // category id and creation time.
        switch (id = v.getId()) {
            case R.id.rightTitle:
            case R.id.actionCancel:
                // The delete dialog is kept in the dialog field, the same field the image preview reuses.
                dialog = DialogHelper.INSTANCE.createActionDialog(BillingDetailsUI.this , "确认删除", "删除账单明细后数据不可恢复，请再次确认是否删除", "取消", "确认删除",
                        true, new DismissClickListener(BillingDetailsUI.this), new RestoreClickListener(BillingDetailsUI.this),true);
                dialog.show();
                break;
            case R.id.sd_pic:
                dialog = DialogHelper.INSTANCE.createImageDialog(BillingDetailsUI.this, picPath);
                dialog.show();

                break;
            case R.id.options:
                KeepAccountsUI.launch(BillingDetailsUI.this, classifyId, createTime);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_details);
        setTitle("账单详情");
        setTitleTheme(R.color.themeColor);
        // Registers this activity as the click listener for the right title's delete button.
        setRightTitle("删除",this,R.color.white);
        // Registered before initViews and unregistered in onDestroy, so events posted while the
        // screen exists, for example after the bill is edited, rerun loadData.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the main thread because it updates views; it reloads for any CmdEvent value without
     * checking which command was posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventStepInfo(CmdEvent cmdEven) {
        //有数据变化就刷新
        loadData();
    }
}
