/*
 * Activity for recording a new bill or editing an existing one, with the amount typed on a custom
 * keypad as an arithmetic expression that is evaluated on every digit, dot or delete press. An
 * empty editId in the launch extras means a new bill; otherwise the bill found by book scene and
 * creation time fills the form. onClick edits expressionBuilder, toPostfix turns that text into a
 * postfix token queue, and evaluatePostfix reduces the queue to the shown result. Saving writes a
 * Bookkeeping row through DBManager, hands its id to UpdateBillPresenter and posts a CmdEvent that
 * this activity also receives to reload its category grid.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.BillOneBean;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.customview.BottomSheetBar;
import com.obdeno.bookkeeping.customview.CustomDatePicker;
import com.obdeno.bookkeeping.customview.PageIndicatorView;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.AccountManagementDao;
import com.obdeno.bookkeeping.db.entity.BookkeepingDao;
import com.obdeno.bookkeeping.db.entity.BooksSceneDao;
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao;
import com.obdeno.bookkeeping.db.moudle.AccountManagement;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.db.moudle.BooksScene;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.ui.activity.keepaccounts.adapter.KeepAccountsAdapter;
import com.obdeno.bookkeeping.ui.activity.mine.PhotoPickActivity;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.BookkeepingStats;
import com.obdeno.bookkeeping.util.DateUtil;
import com.obdeno.bookkeeping.util.DialogHelper;
import com.obdeno.bookkeeping.util.FastClickGuard;
import com.obdeno.bookkeeping.util.PeriodPicker;
import com.obdeno.bookkeeping.util.AppConfig;
import com.obdeno.bookkeeping.util.UpdateBillPresenter;
import app.hint.HintUtils;

import okhttp3.MediaType;
import org.greenrobot.greendao.query.QueryBuilder;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for every keypad and form view and as the page listener of the
 * category grid, so both routes work on this instance's state.
 */
public class KeepAccountsUI extends BaseActivity implements View.OnClickListener, PagerGridLayoutManager.PageListener {
    /**
     * gridRows times gridColumns gives 10 cells per page, the same 10 that loadCategories divides
     * by when sizing the page indicator; changing one without the other puts pages and dots out of
     * step.
     */
    private int gridRows = 2;
    private int gridColumns = 5;

    /**
     * Last page reported by onPageSelect; onEventStepInfo scrolls back to it after a reload so the
     * grid keeps its position.
     */
    private int currentPage = 0;
    RecyclerView categoryRecycler;
    private PagerGridLayoutManager gridLayoutManager;
    private PageIndicatorView pageIndicator;
    public int state = 0;
    /**
     * selectedClassifyId is the category saved with the bill. editId comes from the launch extras
     * and is the category id of the bill being edited; it is empty for a new bill, and every mode
     * branch tests exactly that.
     */
    String selectedClassifyId, editId;
    TextView confirmView;
    private View tab1Indicator, tab2Indicator;
    private TextView tab1Label, tab2Label;
    private ImageView panelToggleIcon;
    private LinearLayout panelLayout;
    KeepAccountsAdapter categoryAdapter;
    TextView categoryNameView, accountNameView;
    ImageView photoButton;
    private String[] photoOptions = {"拍照", "从相册中选择",};
    private boolean keepOpen = true;
    private boolean panelVisible = true;
    private int defaultPage = 1;
    /**
     * Local path or remote URL of the attached picture; empty means none, and saving stores
     * whatever it holds.
     */
    String picPath = "";
    private CustomDatePicker datePicker;
    /**
     * currentTime is set only for a new bill and seeds the date picker; targetTime is the bill
     * date in millis, loaded from the edited bill or recomputed from dateView on save.
     */
    private long currentTime, targetTime;
    TextView dateView, remarkView;

    private TextPaint tab1Paint, tab2Paint;
    BottomSheetBar remarkSheet;
    private ArrayList<String> recentRemarks;
    /**
     * Static, and written as a side effect by containsOperator before canAppendDecimalPoint reads
     * it; if the two run in any other order, the value comes from an older expression.
     */
    private static int lastOperatorIndex = -1;
    private TextView expressionView, resultView;

    ClassifiedInfomation selectedCategory;

    /**
     * createTime holds the edited bill's creation time so that an update keeps it; editCreateTime
     * is the launch value used to find that bill.
     */
    private Long createTime;
    DialogHelper.CustomDialog dialog;
    private long editCreateTime;
    private List<AccountManagement> accountManagements;
    /**
     * The typed expression and the single source for both the upper display and the evaluation;
     * toPostfix reads its characters directly.
     */
    private StringBuilder expressionBuilder = new StringBuilder();
    /**
     * Working stacks, queue and buffer for conversion and evaluation; each is cleared at the start
     * of its use, so their contents matter only within one call.
     */
    Stack<Double> operandStack = new Stack<>();
    Stack<Character> operatorStack = new Stack<>();
    Queue<String> postfixQueue = new LinkedList<>();
    StringBuilder numberBuffer = new StringBuilder();
    private String pic;
    BooksScene booksScene;

    /**
     * Items for the category grid: the selected top-level categories followed by one trailing
     * BillOneBean, which is why the selection loops stop at size() - 1 before casting.
     */
    ArrayList<MultiItemEntity> listItems;
    List<ClassifiedInfomation> subCategories;
    private List<ClassifiedInfomation> topClassifies;
    /**
     * 1 or 2, set by the two tabs or by the edited bill's type; it picks the category type that is
     * loaded, and value 1 passes true to getAccountManagements in the account picker.
     */
    int billType = 1;

    /**
     * Numbers are pushed; each operator pops the right operand, then the left one, and pushes
     * their result. An operator with too few operands ends the evaluation early: with none it
     * returns 0, with one it returns that value, so the queue "5 +" from a trailing plus yields 5.
     * poll empties the queue, and toPostfix refills it on the next call.
     */
    private double evaluatePostfix(Queue<String> expression) {
        operandStack.clear();
        double result = 0;
        // The size is read once because poll shrinks the queue inside the loop.
        int size = expression.size();

        for (int i = 0; i < size; i++) {
            String token = expression.poll();
            if (!isOperator(token)) {
                // Double.valueOf throws NumberFormatException on a malformed token; onClick
                // catches it and shows the error text.
                operandStack.push(Double.valueOf(token));
            } else {
                if (operandStack.isEmpty()) {
                    return 0;
                }
                double rightOperand = operandStack.pop();
                if (operandStack.isEmpty()) {
                    return rightOperand;
                }
                double leftOperand = operandStack.pop();
                switch (token) {
                    case "+":
                        result = leftOperand + rightOperand;
                        break;
                    case "-":
                        result = leftOperand - rightOperand;
                        break;
                    case "*":
                        result = leftOperand * rightOperand;
                        break;
                    case "/":
                        // Dividing by zero gives Infinity or NaN rather than an exception; onClick
                        // checks for both.
                        result = leftOperand / rightOperand;
                        break;
                }
                operandStack.push(result);
            }

        }
        // A non-empty expression always produces at least one token, and short operators return
        // early, so the stack holds a value here for any input onClick evaluates.
        return operandStack.peek();

    }

    /**
     * Multiplication and division rank above addition and subtraction; any other character also
     * ranks 2.
     */
    private int operatorPriority(char operator) {
        return operator == '+' || operator == '-' ? 1 : 2;
    }

    private boolean isOperator(String str) {
        return str.equals("+") || str.equals("-") || str.equals("*") || str.equals("/");
    }

    /**
     * Pass an empty or null editId for a new bill, or the bill's category id and creation time to
     * edit it; initViews reads both back under the same keys.
     */
    public static void launch(Context context, String editId, long CreateTime) {
        Bundle bundle = new Bundle();
        bundle.putString("editId", editId);
        bundle.putLong("CreateTime", CreateTime);
        ActivityNavigator.startActivity(context, KeepAccountsUI.class, false, bundle);
    }

    /**
     * Clears the expression display and shows a zero result; callers that need the state to match
     * also reset expressionBuilder.
     */
    private void resetAmountViews(TextView amountExprView, TextView amountResultView) {
        amountExprView.setText("");
        amountResultView.setText("0.00");
    }

    /**
     * Maps the EXIF orientation tag to degrees, for example ORIENTATION_ROTATE_90 gives 90; an
     * empty path, an IOException or any other orientation, mirrored ones included, gives 0.
     */
    public static int readPhotoRotation(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Runs the two stages in order; toPostfix reads expressionBuilder, so expr must be its current
     * text.
     */
    private double evaluateExpression(String expr) {
        return evaluatePostfix(toPostfix(expr));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, which looks up every view by id.
        setContentView(2131427391);
        transparentBgEnable();
        // Balanced by the unregister in onDestroy; CmdEvent posts then reach onEventStepInfo on
        // the main thread.
        EventBus.getDefault().register(this);
        initViews();

    }

    /**
     * Rebuilds listItems and topClassifies for the current book scene from rows that are checked
     * ("1"), in use, of the requested type and have status "0", in IndexSuperclass order. Both
     * lists are replaced with new objects, so callers must hand listItems to the adapter again, as
     * the tab handlers and onEventStepInfo do.
     */
    void loadCategories(final int type) {
        listItems = new ArrayList<>();
        topClassifies = new ArrayList<>();
        QueryBuilder<ClassifiedInfomation> query = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
        query.where(ClassifiedInfomationDao.Properties.BooksType.eq(booksScene.getId()));
        // initViews rewrites this flag in edit mode, and that is how the edited bill's category
        // level decides which categories appear here.
        query.where(ClassifiedInfomationDao.Properties.IsChecked.eq("1"));
        query.orderAsc(ClassifiedInfomationDao.Properties.IndexSuperclass);
        List<ClassifiedInfomation> listApp = query.list();
        for (int i = 0; i < listApp.size(); i++) {
            if (listApp.get(i).getIsUse()) {
                String status = listApp.get(i).getStatus();
                if (listApp.get(i).getType().equals(String.valueOf(type)) && status.equals("0")) {
                    topClassifies.add(listApp.get(i));

                }
            }
        }
        listItems.addAll(topClassifies);
        // The trailing BillOneBean counts toward the page total computed below.
        BillOneBean oneBean = new BillOneBean();
        listItems.add(oneBean);
        double size = listItems.size();
        Log.i("size", size+"");
        // ten items per page; one page needs no indicator
        if (size < 11) {
            pageIndicator.initIndicator(0);
        } else {
            // Ceiling of size / 10: with 23 items, 23 / 10 gives 2 and the remainder 3 raises it
            // to 3 pages.
            int intSize = (int) size / 10;
            if (size % 10 != 0) {
                intSize++;
            }
            pageIndicator.initIndicator(intSize);
        }
    }

    @Override
    public void onPageSelect(int i) {
        currentPage = i;
        pageIndicator.setSelectedPage(i);
    }

    @Override
    public void onPageSizeChanged(int i) {
    }

    /**
     * Opens PhotoPickActivity directly when storage access is granted and requests it otherwise;
     * both paths use request code 200, while onActivityResult reacts to result code 333.
     */
    final void checkExtraStoragePermission() {
        List<String> toList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, AppConfig.PermissionType.EXTRA_STORAGE.getPermission()) != PackageManager.PERMISSION_GRANTED) {
            toList.add(AppConfig.PermissionType.EXTRA_STORAGE.getPermission());
        }

        if (toList.isEmpty()) {
            Intent inten = new Intent();
            inten.setClass(this, PhotoPickActivity.class);
            startActivityForResult(inten, 200);
        } else {
            ActivityCompat.requestPermissions(this, toList.toArray(new String[toList.size()]), 200);
        }
    }

    /**
     * Builds one multipart body per path, each labelled image/png, and sends them all in a single
     * call whose reply goes to ImgUrlObserver. Each map key splices the file name into the part
     * name, so two paths with the same file name collapse into one entry. An empty list still
     * sends the request with no parts.
     */
    public void uploadImages(List<String> images) {
        final Map<String, okhttp3.RequestBody> uploadParams = new HashMap<>();

        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                File file = new File(images.get(i));
                okhttp3.RequestBody requestFile = okhttp3.RequestBody.create(MediaType.parse("image/png"), file);
                String sb = "img\"; filename=\"" +
                        file.getName();
                uploadParams.put(sb, requestFile);
            }
        }

        XtmHttp.INSTANCE.toSubscribe(App.xtmService.getImgUrl(uploadParams), new ImgUrlObserver(this, this, false, false), 0L);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 333) {
            String picturePath = data.getStringExtra("data_return");
            picPath = picturePath;
            KeepAccountsUI.readPhotoRotation(picPath);
            BitmapFactory.decodeFile(picPath);
            if (!TextUtils.isEmpty(picPath)) {
                photoButton.setBackgroundResource(2131558549);
                Uri.parse("file://" + picturePath);
                List<String> list = new ArrayList<>();
                list.add(picPath);
                uploadImages(list);
            }
        }
    }

    /**
     * Validates the result text, resolves the bill date from dateView, finds the account by its
     * shown name, then inserts a new Bookkeeping row or updates the edited one. entryType 1 clears
     * the form for another bill and entryType 2 closes the screen. The result text must parse as a
     * number; a negative amount is rejected and zero asks for an amount.
     */
    private void saveBookkeeping(int entryType) {
        String resultAmount = resultView.getText().toString();
        if (Double.valueOf(resultAmount) < 0) {
            HintUtils.showText("输入的金额有误");
            return;
        }
        if (Double.valueOf(resultAmount) == 0) {
            HintUtils.showText("请输入金额");
            return;
        }
        String dateString = dateView.getText().toString();
        // Relative labels become a yyyy-MM-dd string so that DateUtil.parseMillis returns the
        // start of that day as DateUtil parses it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        String itemRemark = remarkView.getText().toString();
        String accountName = accountNameView.getText().toString().trim();

        long currentTimeMillis = System.currentTimeMillis();
        // 今天 (today) uses the current date, while 昨天 (yesterday) and 前天 (day before yesterday)
        // subtract one and two days from the same Calendar. Any other text without 天 is a dotted
        // date that is turned into dash form. Text that contains 天 but is none of these three
        // leaves targetTime unchanged.
        if (dateString.equals("今天")) {
            calendar = Calendar.getInstance();
            targetTime = DateUtil.parseMillis(sdf.format(calendar.getTime()), false);
        }
        if (dateString.equals("昨天")) {
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            targetTime = DateUtil.parseMillis(sdf.format(calendar.getTime()), false);
        }
        if (dateString.equals("前天")) {
            calendar.add(Calendar.DAY_OF_YEAR, -2);
            targetTime = DateUtil.parseMillis(sdf.format(calendar.getTime()), false);
        }
        if (!dateString.contains("天"))
            targetTime = DateUtil.parseMillis(dateString.replace(".", "-"), false);
        // The account is matched by book, IsDelete true and the exact trimmed text of
        // accountNameView; unique() returns null when nothing matches and throws when several do,
        // and its id is read below in both modes.
        QueryBuilder<AccountManagement> queryBuilder = DBManager.INSTANCE.getAccountManagementDao().queryBuilder();
        queryBuilder.where(AccountManagementDao.Properties.BooksId.eq(booksScene.getId()));
        queryBuilder.where(AccountManagementDao.Properties.IsDelete.eq(true));
        queryBuilder.where(AccountManagementDao.Properties.AccountName.eq(accountName));
        AccountManagement queryAccount = queryBuilder.unique();
        if (TextUtils.isEmpty(editId)) {

//            如果是新建记账
            Bookkeeping bookkeeping = new Bookkeeping();
            bookkeeping.setType(billType);
            if (!TextUtils.isEmpty(resultAmount)) {
                bookkeeping.setMoney(Double.valueOf(resultAmount));
            }
            bookkeeping.setTargetTime(targetTime);
            Log.i("targetTime", DateUtil.formatMillis(targetTime, false));
            Log.i("pic", picPath);
            bookkeeping.setPic(picPath);
            bookkeeping.setRemark(itemRemark);
            bookkeeping.setClassify(selectedClassifyId);
            // Every bill saved here gets IsDelete true, the same value the account and book-scene
            // queries filter on.
            bookkeeping.setIsDelete(true);
            bookkeeping.setAccountId(queryAccount.getId().toString());
            bookkeeping.setBooksType(booksScene.getId());

            QueryBuilder<ClassifiedInfomation> queryBuilders = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
            queryBuilders.where(ClassifiedInfomationDao.Properties.BooksType.eq(booksScene.getId()));
            queryBuilders.where(ClassifiedInfomationDao.Properties.Id.eq(selectedClassifyId));
            List<ClassifiedInfomation> listClassify = queryBuilders.list();
            // The selected category row gives the parent stored on the bill; an empty parent marks
            // a top-level category, which is then stored as its own parent.
            ClassifiedInfomation appMessage = listClassify.get(0);
            String parent = appMessage.getParent();

            if (parent.equals("")) {
                bookkeeping.setClassifyParent(selectedClassifyId);
            } else {
                bookkeeping.setClassifyParent(appMessage.getParent());
            }
            bookkeeping.setCreateTime(currentTimeMillis);
            bookkeeping.setUpdateTime(currentTimeMillis);
            DBManager.INSTANCE.getBookkeepingDao().insert(bookkeeping);
            // The new row's id is recovered by reading all bills ordered by Id descending and
            // taking the first, which relies on the insert producing the largest id.
            QueryBuilder<Bookkeeping> queryBills = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
            queryBills.orderDesc(BookkeepingDao.Properties.Id);
            List<Bookkeeping> list = queryBills.list();
            Long id = list.get(0).getId();
            new UpdateBillPresenter(this).addBill(id);

            // Stay-open mode clears the amount, remark and picture and reloads the three recent
            // remarks, but keeps the category, account and date for the next bill.
            if (entryType == 1) {
                resetAmountViews(expressionView, resultView);
                remarkView.setText("");
                expressionBuilder.setLength(0);
                loadRecentRemarks();
                picPath = "";
                photoButton.setBackgroundResource(2131558548);
                HintUtils.showText("保存成功！继续记下一笔吧~");
            }
            if (entryType == 2) {
                App.Companion.getInstance().finishCurrentActivity();
            }
            // Posted for both entry types; this activity is subscribed too, so in stay-open mode
            // onEventStepInfo reloads its category grid.
            EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
            return;
        }
//       如果是编辑记账
        QueryBuilder<Bookkeeping> queryBuilders = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
        queryBuilders.where(BookkeepingDao.Properties.BooksType.eq(booksScene.getId()));
        // The edited bill is found by book scene and the creation time passed at launch, so that
        // pair must identify one row for unique().
        queryBuilders.where(BookkeepingDao.Properties.CreateTime.eq(editCreateTime));
        Bookkeeping bookkeeping = queryBuilders.unique();
        bookkeeping.setType(billType);
        if (!TextUtils.isEmpty(resultAmount)) {
            bookkeeping.setMoney(Double.valueOf(resultAmount));
        }
        bookkeeping.setTargetTime(targetTime);
        Log.i("targetTime", DateUtil.formatMillis(targetTime, false));
        bookkeeping.setPic(picPath);
        bookkeeping.setRemark(itemRemark);
        bookkeeping.setClassify(selectedClassifyId);
        QueryBuilder<ClassifiedInfomation> builders = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
        builders.where(ClassifiedInfomationDao.Properties.BooksType.eq(booksScene.getId()));
        builders.where(ClassifiedInfomationDao.Properties.Id.eq(selectedClassifyId));
        List<ClassifiedInfomation> listClassify = builders.list();
        ClassifiedInfomation appMessage = listClassify.get(0);
        String parent = appMessage.getParent();
        if (parent.equals("")) {
            bookkeeping.setClassifyParent(selectedClassifyId);
        } else {
            bookkeeping.setClassifyParent(appMessage.getParent());
        }
        // createTime was loaded in initViews from the same row, so the original creation time is
        // written back while UpdateTime moves to now.
        bookkeeping.setCreateTime(createTime);
        bookkeeping.setIsDelete(true);
        bookkeeping.setUpdateTime(currentTimeMillis);
        bookkeeping.setAccountId(queryAccount.getId().toString());
        DBManager.INSTANCE.getBookkeepingDao().update(bookkeeping);
        Long id = bookkeeping.getId();
        // Edits go through updateBill followed by syncAll, while new bills go through addBill.
        UpdateBillPresenter updateBillPresenter = new UpdateBillPresenter(this);
        updateBillPresenter.updateBill(id);
        updateBillPresenter.syncAll();
        if (entryType == 1) {
            resetAmountViews(expressionView, resultView);
            remarkView.setText("");
            expressionBuilder.setLength(0);
            loadRecentRemarks();
            picPath = "";
            photoButton.setBackgroundResource(2131558548);
            HintUtils.showText("保存成功！继续记下一笔吧~");
        }
        // Unlike the new-bill path, an edit posts the refresh event only when it closes the
        // screen.
        if (entryType == 2) {
            EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
            finish();
        }
    }

    /**
     * Digit, dot and delete keys break out of the switch to the shared tail that redisplays and
     * re-evaluates the expression; every other case returns directly. A NumberFormatException
     * during evaluation shows 错误 (error) in resultView.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onClick(View v) {
        DecimalFormat df;
        String formattedValue = null;
        double result;
        try {
            expressionView.getText().toString();

            switch (v.getId()) {
                case R.id.iv_common_back:
                    return;
                case 2131231268:
                    // Switches to type 1: selects the first account from the true list, reloads
                    // type-1 categories, marks the first one selected and posts a scroll to the
                    // top of the grid.
                    billType = 1;
                    accountManagements = BookkeepingStats.INSTANCE.getAccountManagements(true);
                    if (accountManagements.size() > 0) {
                        accountNameView.setText(accountManagements.get(0).getAccountName());
                    }
                    categoryRecycler.post(new ScrollToTopTask(this));
                    tab1Paint.setFakeBoldText(true);
                    tab2Paint.setFakeBoldText(false);
                    tab2Label.setTextColor(Color.parseColor("#999999"));
                    tab2Indicator.setVisibility(View.INVISIBLE);
                    tab1Label.setTextColor(Color.parseColor("#333333"));
                    tab1Indicator.setVisibility(View.VISIBLE);
                    // clear() acts on the old list; loadCategories then assigns a new one, so
                    // setNewData must receive the new reference.
                    listItems.clear();
                    loadCategories(1);
                    categoryAdapter.setNewData(listItems);
                    // The loop stops before the trailing BillOneBean, since casting it would fail.
                    // When there are no categories the loop does nothing, and the earlier
                    // selectedClassifyId and category name remain.
                    for (int i = 0; i < listItems.size() - 1; i++) {
                        ClassifiedInfomation appMessage = (ClassifiedInfomation) listItems.get(i);
                        if (i == 0) {
                            appMessage.setSelected(true);
                            categoryNameView.setText(appMessage.getName());
                            selectedClassifyId = String.valueOf(appMessage.getId());
                        } else {
                            appMessage.setSelected(false);
                        }
                    }
                    return;
                case 2131231275:
                    billType = 2;
                    accountManagements = BookkeepingStats.INSTANCE.getAccountManagements(false);
                    if (accountManagements.size() > 0) {
                        accountNameView.setText(accountManagements.get(0).getAccountName());
                    }
                    listItems.clear();
                    loadCategories(2);
                    categoryAdapter.setNewData(listItems);
                    categoryRecycler.post(new ScrollToTopDelayTask(this));

                    tab1Paint.setFakeBoldText(false);
                    tab2Paint.setFakeBoldText(true);
                    tab1Label.setTextColor(Color.parseColor("#999999"));
                    tab1Indicator.setVisibility(View.INVISIBLE);
                    tab2Label.setTextColor(Color.parseColor("#333333"));
                    tab2Indicator.setVisibility(View.VISIBLE);
                    for (int i = 0; i < listItems.size() - 1; i++) {
                        ClassifiedInfomation appMessage1 = (ClassifiedInfomation) listItems.get(i);
                        if (i == 0) {
                            appMessage1.setSelected(true);
                            categoryNameView.setText(appMessage1.getName());
                            selectedClassifyId = String.valueOf(appMessage1.getId());

                        } else {
                            appMessage1.setSelected(false);

                        }
                    }
                    return;
                // This id closes the screen without saving.
                case 2131231249:
                    finish();
                    return;
                case 2131231467:
                    // Toggles the panel and swaps the toggle icon; panelVisible mirrors the
                    // current visibility.
                    if (panelVisible) {
                        panelLayout.setVisibility(View.INVISIBLE);
                        panelToggleIcon.setBackgroundResource(2131558652);
                        panelVisible = false;
                    } else {
                        panelLayout.setVisibility(View.VISIBLE);
                        panelToggleIcon.setBackgroundResource(2131558582);
                        panelVisible = true;
                    }
                    return;
                case 2131231451:
                    // For a new bill the picker opens on currentTime and when editing on the
                    // bill's own date; the choice comes back through DatePickCallback.
                    if (TextUtils.isEmpty(editId)) {
                        datePicker.show(DateUtil.formatMillis(currentTime, false));
                    } else {
                        datePicker.show(DateUtil.formatMillis(targetTime, false));
                    }
                    return;
                case 2131231256:
                    showPhotoOptions();
                    return;
                case 2131231437:
                    // Delete removes the last character and then goes on to re-evaluation; on an
                    // empty expression it only resets the result text.
                    int currentLength = expressionBuilder.length();
                    if (currentLength == 0) {
                        resultView.setText("0.00");
                        return;
                    }
                    expressionView.setText(expressionBuilder.deleteCharAt(currentLength - 1));
                    break;
                case 2131231990:
                    // Plus and minus need a non-empty expression, and appendOperator replaces a
                    // trailing operator, so "3+" followed by minus becomes "3-". These cases
                    // redisplay without re-evaluating, so the result still shows the value from
                    // before the operator.
                    if (expressionBuilder.toString().length() != 0) {
                        appendOperator("+");
                        expressionView.setText(expressionBuilder);
                    }
                    return;
                case 2131231991:
                    if (expressionBuilder.toString().length() != 0) {
                        appendOperator("-");
                        expressionView.setText(expressionBuilder);
                    }
                    return;
                case 2131231933:
                    // Nothing happens while FastClickGuard reports a fast click for this id. The
                    // button text decides the action: 取消 (cancel) closes the screen and 完成 (done)
                    // saves and closes, which requires at least one top-level category.
                    if (!FastClickGuard.isFastClick(2131231933)) {
                        String confirm = confirmView.getText().toString();
                        if (confirm.equals("取消")) {
                            finish();
                        } else if (confirm.equals("完成")) {
                            if (topClassifies.size() == 0) {
                                HintUtils.showText("没有大类选择，先去添加大类");
                                return;
                            }
                            saveBookkeeping(2);
                        }
                    }
                    return;
                case 2131232035:
                    // Each digit first passes checkDecimalPlaces, which refuses a third digit
                    // after the dot of the current number: "12.34" blocks another digit, but
                    // "12.34+" allows one.
                    if (!checkDecimalPlaces(expressionBuilder.toString())) {
                        return;
                    }
                    expressionBuilder.append("1");
                    break;
                case 2131232147:
                    if (!checkDecimalPlaces(expressionBuilder.toString())) {
                        return;
                    }
                    expressionBuilder.append("2");
                    break;
                case 2131232133:
                    if (!checkDecimalPlaces(expressionBuilder.toString())) {
                        return;
                    }
                    expressionBuilder.append("3");
                    break;
                case 2131231949:
                    if (!checkDecimalPlaces(expressionBuilder.toString())) {
                        return;
                    }
                    expressionBuilder.append("4");
                    break;
                case 2131231946:
                    if (!checkDecimalPlaces(expressionBuilder.toString())) {
                        return;
                    }
                    expressionBuilder.append("5");
                    break;
                case 2131232119:
                    if (!checkDecimalPlaces(expressionBuilder.toString())) {
                        return;
                    }
                    expressionBuilder.append("6");
                    break;
                case 2131232109:
                    if (!checkDecimalPlaces(expressionBuilder.toString())) {
                        return;
                    }
                    expressionBuilder.append("7");
                    break;
                case 2131231930:
                    if (!checkDecimalPlaces(expressionBuilder.toString())) {
                        return;
                    }
                    expressionBuilder.append("8");
                    break;
                case 2131232027:
                    if (!checkDecimalPlaces(expressionBuilder.toString())) {
                        return;
                    }
                    expressionBuilder.append("9");
                    break;
                case 2131232170:
                    if (!checkDecimalPlaces(expressionBuilder.toString())) {
                        return;
                    }
                    expressionBuilder.append("0");
                    break;
                // A dot needs both the decimal-place check and canAppendDecimalPoint, which allows
                // one dot per number. An empty expression, or one ending in an operator, gets "0."
                // so the number still parses; for example "3+" becomes "3+0.".
                case 2131231926:
                    if (!checkDecimalPlaces(expressionBuilder.toString())) {
                        return;
                    }
                    if (!canAppendDecimalPoint(expressionBuilder.toString())) {
                        return;
                    }
                    int lens = expressionBuilder.length();
                    if (lens == 0) {
                        expressionBuilder.append("0.");
                        break;
                    } else {
                        if (isOperator(expressionBuilder.charAt(lens - 1) + "")) {
                            expressionBuilder.append("0.");
                            break;
                        } else {
                            expressionBuilder.append(".");
                            break;
                        }
                    }
                case 2131231835:
                    // Each label is the account name with the total from sumMoneyByAccountType; a
                    // leading minus moves in front of the currency sign, so "-12.5" becomes
                    // "-￥12.5". The chosen entry comes back through CategoryNameCallback.
                    boolean isIncome;
                    if (billType == 1) {
                        isIncome = true;
                    } else {
                        isIncome = false;
                    }
                    accountManagements = BookkeepingStats.INSTANCE.getAccountManagements(isIncome);
                    ArrayList<String> accountNameList = new ArrayList<>();
                    for (AccountManagement accountManagement : accountManagements) {
                        String totalAmount = BookkeepingStats.INSTANCE.sumMoneyByAccountType(accountManagement.getId(), accountManagement.getAccountType());
                        if (totalAmount.contains("-")) {
                            totalAmount = "-￥" + totalAmount.substring(1);
                            accountNameList.add(accountManagement.getAccountName() + "(" + totalAmount + ")");
                        } else {
                            accountNameList.add(accountManagement.getAccountName() + "(￥" + totalAmount + ")");
                        }
                    }
                    PeriodPicker.INSTANCE.showPicker(this, accountNameList, new CategoryNameCallback(this), 0);
                    return;

                case 2131232094:
                    // Opens the remark sheet; the entered text returns through
                    // CommentDialogListener.
                    remarkSheet.show("备注一下...", "hint");
                    remarkSheet.setOnButtonClickListener(new CommentDialogListener(this));
                    return;
                default:
                    break;
            }
            // Shared tail, reached only by the digit, dot and delete keys.
            expressionView.setText(expressionBuilder);
            if (expressionBuilder.length() == 0) {
                resetAmountViews(expressionView, resultView);
                return;
            }
            // The pattern keeps up to 15 fraction digits without grouping, and Locale.ROOT forces
            // a dot separator, so 0.1+0.2 (0.30000000000000004) prints as "0.3" before
            // formatAmount.
            df = new DecimalFormat("###.###############", new DecimalFormatSymbols(Locale.ROOT));
            result = evaluateExpression(expressionBuilder.toString());
            // Infinite or NaN results, such as those from dividing by zero, show 不能除以0 (cannot
            // divide by 0).
            if (Double.isNaN(result) || Double.isInfinite(result)) {
                resultView.setText("不能除以0");
                return;
            }
        } catch (NumberFormatException e) {
            resultView.setText("错误");
            e.printStackTrace();
            return;
        }
        try {
            formattedValue = df.format(result);
        } catch (Exception e) {
            System.out.println("错误！");
        }

        try {
            // A value that rounds to negative zero formats as "-0" and is shown as 0.00 instead.
            resultView.setText(!"-0".equals(formattedValue) ?
                    PeriodPicker.INSTANCE.formatAmount(formattedValue) : "0.00");
        } catch (NumberFormatException e) {
            resultView.setText("错误");
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the number at the end of the expression already has two digits after its
     * dot. Each plus and minus becomes a "seat " marker; the text is split on "seat" and the last
     * piece is measured: "12.3" gives 4 - 2 = 2, so one more digit is allowed, while "12.34" gives
     * 3 and is refused. The space left by a marker shifts length and dot index equally.
     * Multiplication and division are not split points.
     */
    private boolean checkDecimalPlaces(String expression) {
        if (expression.endsWith("\\+") || expression.endsWith("-")) {
            return true;
        }
        expression = expression.replaceAll("\\+", "seat ").replaceAll("-", "seat ");
        String[] expStr = expression.split("seat");
        if (expStr.length <= 0) {
            return true;
        }

        int decimalPointIndex = expStr[expStr.length - 1].lastIndexOf(".");
        if (decimalPointIndex == -1) {
            return true;
        }

        if (expStr[expStr.length - 1].length() - decimalPointIndex <= 2) {
            return true;
        } else {
            if (expression.endsWith("\\+") || expression.endsWith("-")) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Reads the launch extras and loads the checked book scene, then in edit mode rewrites
     * category check flags before any view is built. It wires the views to onClick, fills the form
     * from the edited bill, builds the paged grid, selects the category and default account, and
     * sets up the date picker. The order matters, because loadCategories needs pageIndicator and
     * the rewritten flags.
     */
    private void initViews() {
        Bundle bundle = getIntent().getExtras();
        editId = bundle.getString("editId");
        editCreateTime = bundle.getLong("CreateTime");
        QueryBuilder<BooksScene> queryBuilder = DBManager.INSTANCE.getBooksSceneDao().queryBuilder();
        queryBuilder.where(BooksSceneDao.Properties.IsDelete.eq(true));
        queryBuilder.where(BooksSceneDao.Properties.IsChecked.eq(true));
        // Exactly one book scene must be both IsDelete and IsChecked true; unique() returns null
        // for none and throws for several, and booksScene is dereferenced throughout below.
        booksScene = queryBuilder.unique();

        // Edit mode controls which categories loadCategories shows through their IsChecked flag. A
        // top-level category is set to "1" and its children to "2". For a child, its parent is set
        // to "2", the child itself to "1" and its siblings to "2". The child list is saved in one
        // transaction by updateInTx.
        if (!TextUtils.isEmpty(editId)) {
            QueryBuilder<ClassifiedInfomation> queryBuilder2 = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
            queryBuilder2.where(ClassifiedInfomationDao.Properties.BooksType.eq(booksScene.getId()));
            queryBuilder2.where(ClassifiedInfomationDao.Properties.Id.eq(editId));
            ClassifiedInfomation message = queryBuilder2.unique();
            List<ClassifiedInfomation> list;
            if (TextUtils.isEmpty(message.getParent())) {
                message.setIsChecked("1");
                DBManager.INSTANCE.getClassifiedInfomationDao().update(message);
                QueryBuilder<ClassifiedInfomation> queryBuilder4 = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                queryBuilder4.where(ClassifiedInfomationDao.Properties.BooksType.eq(booksScene.getId()));
                queryBuilder4.where(ClassifiedInfomationDao.Properties.Parent.eq(editId));
                list = queryBuilder4.list();
                for (int j = 0; j < list.size(); j++) {
                    list.get(j).setIsChecked("2");
                }
            } else {
                QueryBuilder<ClassifiedInfomation> queryBuilder1 = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                queryBuilder1.where(ClassifiedInfomationDao.Properties.BooksType.eq(booksScene.getId()));
                queryBuilder1.where(ClassifiedInfomationDao.Properties.Id.eq(message.getParent()));
                message = queryBuilder1.unique();
                message.setIsChecked("2");
                DBManager.INSTANCE.getClassifiedInfomationDao().update(message);
                QueryBuilder<ClassifiedInfomation> queryBuilder3 = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                queryBuilder3.where(ClassifiedInfomationDao.Properties.BooksType.eq(booksScene.getId()));
                queryBuilder3.where(ClassifiedInfomationDao.Properties.Parent.eq(message.getId()));
                list = queryBuilder3.list();
                for (int j = 0; j < list.size(); j++) {
                    ClassifiedInfomation child = list.get(j);
                    if (String.valueOf(child.getId()).equals(editId)) {
                        child.setIsChecked("1");
                    } else {
                        child.setIsChecked("2");
                    }
                }
            }
            DBManager.INSTANCE.getClassifiedInfomationDao().updateInTx(list);
        }
        loadRecentRemarks();

        LinearLayout incomeTab = findViewById(2131231268);
        incomeTab.setOnClickListener(this);
        tab1Label = findViewById(2131231940);
        tab1Indicator = findViewById(2131232212);

        LinearLayout expenseTab = findViewById(2131231275);
        expenseTab.setOnClickListener(this);
        tab2Label = findViewById(2131231960);
        tab2Indicator = findViewById(2131232214);

        tab1Paint = tab1Label.getPaint();
        tab2Paint = tab2Label.getPaint();
        tab1Paint.setFakeBoldText(true);

        pageIndicator = findViewById(2131231390);

        RelativeLayout toggleButton = findViewById(2131231467);
        panelToggleIcon = findViewById(2131231168);
        toggleButton.setOnClickListener(this);
        panelLayout = findViewById(2131231281);

        LinearLayout dateLayout = findViewById(2131231249);
        dateLayout.setOnClickListener(this);

        LinearLayout accountLayout = findViewById(2131231451);
        accountLayout.setOnClickListener(this);
        dateView = findViewById(2131231889);

        accountNameView = findViewById(2131231835);
        accountNameView.setOnClickListener(this);
        // The sheet receives recentRemarks as loadRecentRemarks built it above, so that call must
        // come first.
        remarkSheet = new BottomSheetBar(this).delegation(this, recentRemarks);

        remarkView = findViewById(2131232094);
        remarkView.setOnClickListener(this);
        photoButton = findViewById(2131231144);
        RelativeLayout photoButtonLayout = findViewById(2131231256);
        photoButtonLayout.setOnClickListener(this);

        expressionView = findViewById(2131232090);
        resultView = findViewById(2131232096);
        confirmView = findViewById(2131231933);
        confirmView.setOnClickListener(this);
        TextView keypad1 = findViewById(2131232035);
        TextView keypad2 = findViewById(2131232147);
        TextView keypad3 = findViewById(2131232133);
        TextView keypad4 = findViewById(2131231949);
        TextView keypad5 = findViewById(2131231946);
        TextView keypad6 = findViewById(2131232119);
        TextView keypad7 = findViewById(2131232109);
        TextView keypad9 = findViewById(2131232027);
        TextView keypad8 = findViewById(2131231930);
        TextView keypad0 = findViewById(2131232170);
        TextView keypadDot = findViewById(2131231926);
        TextView keypadAdd = findViewById(2131231990);
        TextView keypadSub = findViewById(2131231991);
        RelativeLayout keypadDelete = findViewById(2131231437);
        TextView amountView = findViewById(2131231842);
        keypad1.setOnClickListener(this);
        keypad2.setOnClickListener(this);
        keypad3.setOnClickListener(this);
        keypad4.setOnClickListener(this);
        keypad5.setOnClickListener(this);
        keypad6.setOnClickListener(this);
        keypad7.setOnClickListener(this);
        keypad9.setOnClickListener(this);
        keypad8.setOnClickListener(this);
        keypad0.setOnClickListener(this);
        keypadDot.setOnClickListener(this);
        amountView.setOnClickListener(this);
        keypadAdd.setOnClickListener(this);
        keypadSub.setOnClickListener(this);
        keypadDelete.setOnClickListener(this);

        // Loads a bundled font for the keypad and amount displays; createFromAsset throws if the
        // asset is missing.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Akrobat-Bold.otf");
        keypad1.setTypeface(typeface);
        keypad2.setTypeface(typeface);
        keypad3.setTypeface(typeface);
        keypad4.setTypeface(typeface);
        keypad5.setTypeface(typeface);
        keypad6.setTypeface(typeface);
        keypad7.setTypeface(typeface);
        keypad8.setTypeface(typeface);
        keypad9.setTypeface(typeface);
        keypad0.setTypeface(typeface);
        keypadDot.setTypeface(typeface);
        amountView.setTypeface(typeface);
        keypadAdd.setTypeface(typeface);
        keypadSub.setTypeface(typeface);
        resultView.setTypeface(typeface);
        expressionView.setTypeface(typeface);

        // Records whether the edited bill's own account was shown, so that the default account
        // below does not overwrite it.
        boolean billAccountShown = false;
        if (!TextUtils.isEmpty(editId)) {
            QueryBuilder<Bookkeeping> queryBuilder6 = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
            queryBuilder6.where(BookkeepingDao.Properties.BooksType.eq(booksScene.getId()));
            queryBuilder6.where(BookkeepingDao.Properties.CreateTime.eq(editCreateTime));
            Bookkeeping message1 = queryBuilder6.unique();

            QueryBuilder<ClassifiedInfomation> queryBuilder7 = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
            queryBuilder7.where(ClassifiedInfomationDao.Properties.BooksType.eq(booksScene.getId()));
            queryBuilder7.where(ClassifiedInfomationDao.Properties.Id.eq(editId));
            ClassifiedInfomation classifiedInfomation = queryBuilder7.unique();

            // A bill with an account id shows that account; the id text must parse as an integer
            // for the lookup.
            if (!TextUtils.isEmpty(message1.getAccountId())) {
                QueryBuilder<AccountManagement> queryBuilders = DBManager.INSTANCE.getAccountManagementDao().queryBuilder();
                queryBuilders.where(AccountManagementDao.Properties.BooksId.eq(booksScene.getId()));
                queryBuilders.where(AccountManagementDao.Properties.Id.eq(Integer.valueOf(message1.getAccountId())));
                AccountManagement appMessage1 = queryBuilders.unique();
                accountNameView.setText(appMessage1.getAccountName());
                billAccountShown = true;
            }
            // The stored amount appears as Double text, so 12.5 shows as "12.5", while
            // expressionBuilder stays empty; the first digit typed starts a new expression whose
            // result replaces it.
            resultView.setText(String.valueOf(message1.getMoney()));
            int type = message1.getType();
            String remark = message1.getRemark();
            remarkView.setText(remark);
            targetTime = message1.getTargetTime();
            pic = message1.getPic();
            createTime = message1.getCreateTime();
            String targetTimeString = DateUtil.formatMillis(targetTime, false);
            // DateUtil's dash format is shown with dots; saveBookkeeping converts it back.
            dateView.setText(targetTimeString.replace("-", "."));
            picPath = pic;

            selectedClassifyId = editId;
            if (type == 1) {
                billType = 1;
                tab1Paint.setFakeBoldText(true);
                tab2Paint.setFakeBoldText(false);
                tab2Label.setTextColor(Color.parseColor("#999999"));
                tab2Indicator.setVisibility(View.INVISIBLE);
                tab1Label.setTextColor(Color.parseColor("#333333"));
                tab1Indicator.setVisibility(View.VISIBLE);
            } else {
                billType = 2;
                tab1Paint.setFakeBoldText(false);
                tab2Paint.setFakeBoldText(true);
                tab1Label.setTextColor(Color.parseColor("#999999"));
                tab1Indicator.setVisibility(View.INVISIBLE);
                tab2Label.setTextColor(Color.parseColor("#333333"));
                tab2Indicator.setVisibility(View.VISIBLE);
            }
            // A picture path without "http" is treated as a local file and uploaded again.
            if (!TextUtils.isEmpty(picPath)) {
                photoButton.setBackgroundResource(2131558549);
                if (!picPath.contains("http")) {
                    List<String> list2 = new ArrayList<>();
                    list2.add(picPath);
                    uploadImages(list2);
                }
                remarkView.setText(remark);
            }
        }
        // Two rows by five columns; PagerGridSnapHelper makes scrolling settle on whole pages.
        gridLayoutManager = new PagerGridLayoutManager(gridRows, gridColumns, 1);
        categoryRecycler = findViewById(2131231420);
        gridLayoutManager.setPageListener(this);
        categoryRecycler.setLayoutManager(gridLayoutManager);
        PagerGridSnapHelper snapHelper = new PagerGridSnapHelper();
        snapHelper.attachToRecyclerView(categoryRecycler);
        categoryNameView = findViewById(2131232127);

        // Loaded with billType, which edit mode may have set to 2 above. For a new bill the first
        // category is selected; in edit mode the one whose id equals editId is selected and
        // scrolled into view by a task posted after layout.
        loadCategories(billType);
        for (int i = 0; i < (listItems.size() - 1); i++) {
            ClassifiedInfomation appMessage = (ClassifiedInfomation) listItems.get(i);
            if (TextUtils.isEmpty(editId)) {
                if (i == 0) {
                    appMessage.setSelected(true);
                    categoryNameView.setText(appMessage.getName());
                    selectedClassifyId = String.valueOf(appMessage.getId());
                } else {
                    appMessage.setSelected(false);
                }
            } else {
                if (String.valueOf(appMessage.getId()).equals(editId)) {
                    categoryRecycler.post(new ScrollToPositionTask(this, i));
                    appMessage.setSelected(true);
                    categoryNameView.setText(appMessage.getName());
                    selectedClassifyId = String.valueOf(appMessage.getId());
                } else {
                    appMessage.setSelected(false);
                }
            }
        }
        categoryAdapter = new KeepAccountsAdapter(listItems, this);
        categoryAdapter.setOnItemClickListener(new CategoryItemClickListener(this));
        categoryRecycler.setAdapter(categoryAdapter);
        // When no bill account was shown, the first account from the true list becomes the
        // default.
        accountManagements = BookkeepingStats.INSTANCE.getAccountManagements(true);
        if (!billAccountShown && accountManagements.size() > 0) {
            accountNameView.setText(accountManagements.get(0).getAccountName());
        }

        initDatePicker();
    }

    /**
     * For a new bill the date starts as today and is shown as 今天, which saveBookkeeping turns back
     * into today's date; in edit mode dateView and targetTime were already set from the bill. The
     * picker's range bounds are parsed by DateUtil, and the chosen date comes back through
     * DatePickCallback.
     */
    private void initDatePicker() {
        long beginTimestamp = DateUtil.parseMillis("1971-01-01", false);
        long endTimestamp = DateUtil.parseMillis("2109-12-01", false);
        if (TextUtils.isEmpty(editId)) {
            currentTime = System.currentTimeMillis();
        }
        if (TextUtils.isEmpty(editId)) {
            DateUtil.formatMillis(currentTime, false);
            dateView.setText("今天");
        }

        datePicker = new CustomDatePicker(this, new DatePickCallback(this), beginTimestamp, endTimestamp);
        datePicker.setCancelable(true);
        datePicker.setCanShowPreciseTime(false);
        datePicker.setScrollLoop(false);
        datePicker.setCanShowAnim(true);
    }

    /**
     * Wires the top and bottom views of a bottom dialog to CameraOptionClickListener and
     * StoragePermissionClickListener; each listener receives the dialog.
     */
    private void showPhotoOptions() {
        DialogHelper.CustomDialog photoDialog = DialogHelper.INSTANCE.createBottomDialog(this);
        View cameraView = photoDialog.getTopView();
        View albumView = photoDialog.getBottomView();
        cameraView.setOnClickListener(new CameraOptionClickListener(this, photoDialog));
        albumView.setOnClickListener(new StoragePermissionClickListener(this, photoDialog));
        photoDialog.show();

    }

    /**
     * Appends an operator so that at most one stands between numbers. Plus, times and divide are
     * ignored on an empty expression and replace a trailing operator. Minus may start an
     * expression or follow times or divide as a sign, as in "3*-2", but replaces a trailing plus
     * or minus.
     */
    private void appendOperator(String operator) {
        int length = expressionBuilder.length();
        switch (operator) {
            case "+":
            case "*":
            case "/":
                if (length == 0) {
                    return;
                }
                if (!isOperator(expressionBuilder.charAt(length - 1) + "")) {
                    break;
                }
                // a trailing operator is replaced instead of adding a second one
                expressionBuilder.replace(length - 1, length, operator);
                return;
            case "-":
                if (length == 0) {
                    expressionBuilder.append("-");
                    return;
                }
                if (expressionBuilder.charAt(length - 1) == '*' || expressionBuilder.charAt(length - 1) == '/') {
                    break;
                }
                if (!isOperator(expressionBuilder.charAt(length - 1) + "")) {
                    break;
                }
                expressionBuilder.replace(length - 1, length, operator);
                return;
            default:
                return;
        }
        expressionBuilder.append(operator);
    }

    /**
     * A character joins the current number when it is a digit or a dot, when it is at the start,
     * or when it follows an operator, which makes a leading or post-operator minus a sign. On an
     * operator, the pending number is queued, stacked operators of equal or higher rank move to
     * the queue, and the new one is pushed; leftovers are flushed at the end. "1+2-3" gives 1 2 +
     * 3 -, and "3*-2" gives 3 -2 *.
     */
    public Queue<String> toPostfix(String expr) {
        operatorStack.clear();
        int len = expr.length();
        char c = ' ';
        numberBuffer.setLength(0);
        postfixQueue.clear();
        for (int i = 0; i < len; i++) {
            // Characters are read from expressionBuilder for expr.length() positions, so the two
            // must hold the same text.
            c = expressionBuilder.charAt(i);
            if (c >= '0' && c <= '9' || c == '.' || i == 0 || isOperator(expressionBuilder.charAt(i - 1) + "")) {
                numberBuffer.append(c);
            } else {
                String item = numberBuffer.toString();
                postfixQueue.add(item);
                numberBuffer.setLength(0);
                if (!operatorStack.isEmpty()) {
                    while (!operatorStack.isEmpty()) {
                        char peek = operatorStack.peek();
                        if (operatorPriority(peek) >= operatorPriority(c)) {
                            postfixQueue.add(peek + "");
                            operatorStack.pop();
                        } else {
                            break;
                        }
                    }
                }
                operatorStack.push(c);
            }
        }
        if (numberBuffer.length() != 0) {
            postfixQueue.add(numberBuffer.toString());
        }
        // When the expression has no operator, the last character goes onto the stack rather than
        // the queue, so the queue holds just the number: "12.5" yields one token. The next call
        // clears the stack.
        if (operatorStack.isEmpty()) {
            operatorStack.push(c);
        } else {
            while (!operatorStack.isEmpty()) {
                char topOp = operatorStack.peek();
                postfixQueue.add(topOp + "");
                operatorStack.pop();
            }
        }
        return postfixQueue;
    }

    /**
     * Allows a dot only when the current number has none: with no operator that means no dot
     * anywhere, and otherwise the last operator must come after the last dot. "1.5+2" (dot at 1,
     * operator at 3) allows it, while "1+2.5" (operator at 1, dot at 3) does not. containsOperator
     * must run first because it sets lastOperatorIndex.
     */
    private static boolean canAppendDecimalPoint(String expr) {
        int len = expr.length();
        int dotIndex = -1;
        for (int i = len - 1; i >= 0; i--) {
            if ('.' == expr.charAt(i)) {
                dotIndex = i;
                break;
            }
        }
        boolean containsOp = containsOperator(expr);
        if (containsOp) {
            if (lastOperatorIndex > dotIndex) {
                return true;
            } else {
                return false;
            }
        } else {
            if (dotIndex == -1) {
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * Scans from the end, so the first match is the last operator, and its index goes into the
     * static lastOperatorIndex; when false is returned, that field keeps its previous value.
     */
    private static boolean containsOperator(String expr) {
        int length = expr.length();
        for (int i = length - 1; i >= 0; i--) {
            if ('+' == expr.charAt(i)) {
                lastOperatorIndex = i;
                return true;
            }
            if ('-' == expr.charAt(i)) {
                lastOperatorIndex = i;
                return true;
            }
            if ('*' == expr.charAt(i)) {
                lastOperatorIndex = i;
                return true;
            }
            if ('/' == expr.charAt(i)) {
                lastOperatorIndex = i;
                return true;
            }
        }
        return false;
    }

    /**
     * Collects up to three non-empty remarks from bills of every book scene, newest creation time
     * first, for the remark sheet; it reads every bill to do so.
     */
    private void loadRecentRemarks() {
        recentRemarks = new ArrayList<>();

        QueryBuilder<Bookkeeping> queryBuilder = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
        queryBuilder.orderDesc(BookkeepingDao.Properties.CreateTime);
        List<Bookkeeping> list = queryBuilder.list();

        for (int j = 0; j < list.size(); j++) {
            if (recentRemarks.size() < 3) {
                String itemRemark = list.get(j).getRemark();
                if (TextUtils.isEmpty(itemRemark)) {
                    continue;
                }
                recentRemarks.add(itemRemark);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so EventBus drops its reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for any CmdEvent, including the one this screen posts after saving.
     * It reloads categories for the current type, gives the new list to the adapter and returns
     * the grid to the last selected page; it does not set any selection flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventStepInfo(CmdEvent event) {

        loadCategories(billType);
        categoryAdapter.setNewData(listItems);
        gridLayoutManager.scrollToPage(currentPage);
    }
}
