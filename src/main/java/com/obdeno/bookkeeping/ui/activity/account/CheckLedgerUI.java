/*
 * Shows the detail of one bookkeeping record and lets it be deleted. Launcher.start packs type,
 * id, name and amount into extras, and initViews reads them back. initViews loads the Bookkeeping
 * row by id, follows its accountId to an AccountManagement row, then follows that row's booksId to
 * a BooksScene row, and fills the screen from all three. The after-balance, and whether the
 * inflows or the outflow row is shown, depend on both the account type and the record type. The
 * delete tap goes to DeleteConfirmListener, while deleteDialog is held here behind public
 * accessors.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.AccountManagementDao;
import com.obdeno.bookkeeping.db.entity.BookkeepingDao;
import com.obdeno.bookkeeping.db.entity.BooksSceneDao;
import com.obdeno.bookkeeping.db.moudle.AccountManagement;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.db.moudle.BooksScene;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.DateUtil;
import com.obdeno.bookkeeping.util.DecimalCalculator;
import com.obdeno.bookkeeping.util.DialogHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

@RequiresApi(api = 23)
public final class CheckLedgerUI extends BaseActivity {
    /**
     * The record's stored afterMoney, or "0.00" when that is empty; both balance computations
     * start from it.
     */
    private String beforeBalance = "";
    /**
     * Confirmation dialog kept on the activity so other code can set and read it through the
     * accessors below; null until set.
     */
    private DialogHelper.CustomDialog deleteDialog;

    /**
     * Chooses rows by booksType: "2" makes both the before and after balance rows visible, "1"
     * makes the note row visible, and any other value changes nothing. The switch compares hash
     * codes first (49 and 50 are the String hash codes of "1" and "2") and then confirms with
     * equals, so a different string that shares a hash falls through.
     */
    private final void updateTypeVisibility(String str) {
        int hashCode = str.hashCode();
        if (hashCode != 49) {
            if (hashCode == 50 && str.equals("2")) {
                ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.cl_before_balance);
                Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "cl_before_balance");
                constraintLayout.setVisibility(View.VISIBLE);
                ConstraintLayout constraintLayout2 = (ConstraintLayout) findViewById(R.id.cl_after_balance);
                Intrinsics.checkExpressionValueIsNotNull(constraintLayout2, "cl_after_balance");
                constraintLayout2.setVisibility(View.VISIBLE);
            }
        } else if (str.equals("1")) {
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_note);
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "rl_note");
            relativeLayout.setVisibility(View.VISIBLE);
        }
    }

    private final void initViews() {
        ((LinearLayout) findViewById(R.id.ll_back)).setOnClickListener(new CheckLedgerCloseListener(this));
        Resources resources = getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        // One bold typeface from the app's assets is applied to all five amount texts.
        Typeface akrobatBold = Typeface.createFromAsset(resources.getAssets(), "Akrobat-Bold.otf");
        TextView textView = (TextView) findViewById(R.id.tv_net_asset);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_net_asset");
        textView.setTypeface(akrobatBold);
        TextView textView2 = (TextView) findViewById(R.id.tv_inflows);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tv_inflows");
        textView2.setTypeface(akrobatBold);
        TextView textView3 = (TextView) findViewById(R.id.tv_check_out_of);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "tv_check_out_of");
        textView3.setTypeface(akrobatBold);
        TextView textView4 = (TextView) findViewById(R.id.tv_before_balance);
        Intrinsics.checkExpressionValueIsNotNull(textView4, "tv_before_balance");
        textView4.setTypeface(akrobatBold);
        TextView textView5 = (TextView) findViewById(R.id.tv_after_balance);
        Intrinsics.checkExpressionValueIsNotNull(textView5, "tv_after_balance");
        textView5.setTypeface(akrobatBold);
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        // Without extras the screen keeps its layout defaults and no delete listener is set.
        if (extras != null) {
            String booksType = extras.getString("booksType");
            String booksName = extras.getString("booksName");
            String booksMoney = extras.getString("booksMoney");
            Intrinsics.checkExpressionValueIsNotNull(booksMoney, "extras.getString(\"booksMoney\")");
            // Minus signs are removed for display, so "-12.50" shows as "12.50".
            String money = kotlin.text.StringsKt.replace(booksMoney, "-", "", false);
            long bookkeepingId = extras.getLong("booksId");
            // booksType must be present; a null here fails the Kotlin check with an exception
            // before any row is chosen.
            Intrinsics.checkExpressionValueIsNotNull(booksType, "booksType");
            updateTypeVisibility(booksType);
            TextView textView6 = (TextView) findViewById(R.id.tv_asset_eye);
            Intrinsics.checkExpressionValueIsNotNull(textView6, "tv_asset_eye");
            textView6.setText(booksName);
            TextView textView7 = (TextView) findViewById(R.id.tv_net_asset);
            Intrinsics.checkExpressionValueIsNotNull(textView7, "tv_net_asset");
            textView7.setText(money);
            // Three lookups are chained: the record by the booksId extra, the account by the
            // record's accountId, and the book by the account's booksId. unique() gives null when
            // no row matches, which then fails the not-null checks below. The id strings are
            // parsed with Long.parseLong, so a non-numeric value throws NumberFormatException.
            QueryBuilder<Bookkeeping> queryBuilder = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
            queryBuilder.where(BookkeepingDao.Properties.Id.eq(Long.valueOf(bookkeepingId)));
            Bookkeeping bookkeeping = queryBuilder.unique();
            QueryBuilder<AccountManagement> queryBuilder2 = DBManager.INSTANCE.getAccountManagementDao().queryBuilder();
            Property accountIdProperty = AccountManagementDao.Properties.Id;
            Intrinsics.checkExpressionValueIsNotNull(bookkeeping, "bookkeepingUnique");
            String accountId = bookkeeping.getAccountId();
            Intrinsics.checkExpressionValueIsNotNull(accountId, "bookkeepingUnique.accountId");
            queryBuilder2.where(accountIdProperty.eq(Long.valueOf(Long.parseLong(accountId))));
            AccountManagement accountManagement = queryBuilder2.unique();
            QueryBuilder<BooksScene> queryBuilder3 = DBManager.INSTANCE.getBooksSceneDao().queryBuilder();
            Property booksIdProperty = BooksSceneDao.Properties.Id;
            Intrinsics.checkExpressionValueIsNotNull(accountManagement, "accountManagementUnique");
            String booksId = accountManagement.getBooksId();
            Intrinsics.checkExpressionValueIsNotNull(booksId, "accountManagementUnique.booksId");
            queryBuilder3.where(booksIdProperty.eq(Long.valueOf(Long.parseLong(booksId))));
            BooksScene booksScene = queryBuilder3.unique();
            TextView textView8 = (TextView) findViewById(R.id.tv_books);
            Intrinsics.checkExpressionValueIsNotNull(textView8, "tv_books");
            Intrinsics.checkExpressionValueIsNotNull(booksScene, "uniqueBooksScene");
            textView8.setText(booksScene.getName());
            TextView textView9 = (TextView) findViewById(R.id.tv_account);
            Intrinsics.checkExpressionValueIsNotNull(textView9, "tv_account");
            textView9.setText(accountManagement.getAccountName());
            TextView textView10 = (TextView) findViewById(R.id.tv_time);
            Intrinsics.checkExpressionValueIsNotNull(textView10, "tv_time");
            Long createTime = bookkeeping.getCreateTime();
            Intrinsics.checkExpressionValueIsNotNull(createTime, "bookkeepingUnique.createTime");
            // createTime must be set; it is formatted by DateUtil.formatMillis with the flag true.
            textView10.setText(DateUtil.formatMillis(createTime.longValue(), true));
            String afterMoney;
            // TextUtils.isEmpty treats null and "" alike, so either becomes "0.00" and the
            // arithmetic below always has a number to start from.
            if (TextUtils.isEmpty(bookkeeping.getAfterMoney())) {
                afterMoney = "0.00";
            } else {
                afterMoney = bookkeeping.getAfterMoney();
                Intrinsics.checkExpressionValueIsNotNull(afterMoney, "bookkeepingUnique.afterMoney");
            }
            this.beforeBalance = afterMoney;
            TextView textView11 = (TextView) findViewById(R.id.tv_before_balance);
            Intrinsics.checkExpressionValueIsNotNull(textView11, "tv_before_balance");
            textView11.setText(this.beforeBalance);
            // amount drops both signs, so "+8.00" and "-8.00" both become "8.00". It fills
            // whichever of the inflows or outflow rows is made visible.
            String amount = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(money, "-", "", false), "+", "", false);
            // For account type "1", a type 2 record adds its money to the before-balance and shows
            // the inflows row. Any other record type subtracts the money and shows the outflow
            // row. With a before-balance of "100.00" and money 30, that gives 100 plus 30 or 100
            // minus 30, as computed by DecimalCalculator.
            if (Intrinsics.areEqual(accountManagement.getAccountType(), "1")) {
                if (bookkeeping.getType() == 2) {
                    TextView textView12 = (TextView) findViewById(R.id.tv_after_balance);
                    Intrinsics.checkExpressionValueIsNotNull(textView12, "tv_after_balance");
                    textView12.setText(DecimalCalculator.add2(this.beforeBalance, String.valueOf(bookkeeping.getMoney())));
                    ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.cl_inflows);
                    Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "cl_inflows");
                    constraintLayout.setVisibility(View.VISIBLE);
                    TextView textView13 = (TextView) findViewById(R.id.tv_inflows);
                    Intrinsics.checkExpressionValueIsNotNull(textView13, "tv_inflows");
                    textView13.setText(amount);
                } else {
                    TextView textView14 = (TextView) findViewById(R.id.tv_after_balance);
                    Intrinsics.checkExpressionValueIsNotNull(textView14, "tv_after_balance");
                    textView14.setText(DecimalCalculator.subtract(DecimalCalculator.add2(this.beforeBalance), DecimalCalculator.add2(String.valueOf(bookkeeping.getMoney()))));
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) findViewById(R.id.cl_check_out_of);
                    Intrinsics.checkExpressionValueIsNotNull(constraintLayout2, "cl_check_out_of");
                    constraintLayout2.setVisibility(View.VISIBLE);
                    TextView textView15 = (TextView) findViewById(R.id.tv_check_out_of);
                    Intrinsics.checkExpressionValueIsNotNull(textView15, "tv_check_out_of");
                    textView15.setText(amount);
                }
            } else {
                // Other account types hold a debt, so the balance captions are relabelled
                ((TextView) findViewById(R.id.tv_after_balance_type)).setText("修改后欠款");
                ((TextView) findViewById(R.id.tv_before_balance_type)).setText("修改前欠款");
                // Under the debt captions the pairing is reversed from the branch above: any type
                // but 1 subtracts the money and shows the inflows row, while type 1 adds it and
                // shows the outflow row.
                if (bookkeeping.getType() != 1) {
                    TextView textView16 = (TextView) findViewById(R.id.tv_after_balance);
                    Intrinsics.checkExpressionValueIsNotNull(textView16, "tv_after_balance");
                    textView16.setText(DecimalCalculator.subtract(DecimalCalculator.add2(this.beforeBalance), DecimalCalculator.add2(String.valueOf(bookkeeping.getMoney()))));
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) findViewById(R.id.cl_inflows);
                    Intrinsics.checkExpressionValueIsNotNull(constraintLayout3, "cl_inflows");
                    constraintLayout3.setVisibility(View.VISIBLE);
                    TextView textView17 = (TextView) findViewById(R.id.tv_inflows);
                    Intrinsics.checkExpressionValueIsNotNull(textView17, "tv_inflows");
                    textView17.setText(amount);
                } else {
                    TextView textView19 = (TextView) findViewById(R.id.tv_after_balance);
                    Intrinsics.checkExpressionValueIsNotNull(textView19, "tv_after_balance");
                    textView19.setText(DecimalCalculator.add2(String.valueOf(bookkeeping.getMoney()), this.beforeBalance));
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) findViewById(R.id.cl_check_out_of);
                    Intrinsics.checkExpressionValueIsNotNull(constraintLayout4, "cl_check_out_of");
                    constraintLayout4.setVisibility(View.VISIBLE);
                    TextView textView20 = (TextView) findViewById(R.id.tv_check_out_of);
                    Intrinsics.checkExpressionValueIsNotNull(textView20, "tv_check_out_of");
                    textView20.setText(amount);
                }
            }
            TextView textView23 = (TextView) findViewById(R.id.tv_note_context);
            Intrinsics.checkExpressionValueIsNotNull(textView23, "tv_note_context");
            // The remark and the picture are set without checks; setImageURI receives the stored
            // pic string.
            textView23.setText(bookkeeping.getRemark());
            ((SimpleDraweeView) findViewById(R.id.sdv_item)).setImageURI(bookkeeping.getPic());
            ((TextView) findViewById(R.id.tv_delete)).setOnClickListener(new DeleteConfirmListener(this, bookkeeping, bookkeepingId));
        }
    }

    public final void setDeleteDialog(DialogHelper.CustomDialog customDialog) {
        this.deleteDialog = customDialog;
    }

    public final DialogHelper.CustomDialog getDeleteDialog() {
        return this.deleteDialog;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427375);
        hideTitleBar();
        // The status bar is made translucent over the toolbar and switched to light mode before
        // the views are filled.
        StatusBarUtil.setTranslucentForImageView(this, 0, (Toolbar) findViewById(R.id.toolbar_product_detail));
        StatusBarUtil.setLightMode(this);
        initViews();
    }

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Packs the four values under the keys initViews reads. Renaming a key on only one side
         * leaves that extra null on the detail screen.
         */
        public final void start(Context context, String booksType, long booksId, String booksName, String booksMoney) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(booksType, "booksType");
            Intrinsics.checkParameterIsNotNull(booksName, "booksName");
            Intrinsics.checkParameterIsNotNull(booksMoney, "booksMoney");
            Bundle bundle = new Bundle();
            bundle.putString("booksType", booksType);
            bundle.putString("booksName", booksName);
            bundle.putString("booksMoney", booksMoney);
            bundle.putLong("booksId", booksId);
            ActivityNavigator.startActivity(context, CheckLedgerUI.class, false, bundle);
        }
    }

    /**
     * Shared Launcher instance; the static start below just forwards to it.
     */
    public static final Launcher launcher = new Launcher(null);

    public static final void start(Context context, String booksType, long booksId, String booksName, String booksMoney) {
        launcher.start(context, booksType, booksId, booksName, booksMoney);
    }
}
