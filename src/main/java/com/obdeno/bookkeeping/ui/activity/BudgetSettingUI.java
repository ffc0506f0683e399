/*
 * Screen for entering or editing the budget of the currently checked books scene within a time
 * range given by the launcher. On creation it loads any budget row whose month lies in that range,
 * pre-fills the amount field and category label from it, and wires listeners for the category row,
 * the numeric keyboard, the amount field and the next button. The three-entry category picker is
 * built afterwards and reached by other classes through getPickerView, while getCategories and
 * getAmountBuilder expose the label list and the amount buffer. Saving is left to
 * SaveBudgetListener, which receives the loaded budget (or null) together with the scene and the
 * range.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.BooksSceneDao;
import com.obdeno.bookkeeping.db.entity.BudgetDataDao;
import com.obdeno.bookkeeping.db.moudle.BooksScene;
import com.obdeno.bookkeeping.db.moudle.BudgetData;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.KeyboardUtil;
import com.obdeno.bookkeeping.widget.LastInputEditText;
import com.obdeno.bookkeeping.widget.NumKeyBoardView;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;

/**
 * 预算设置
 */
public final class BudgetSettingUI extends BaseActivity {

    /**
     * Labels for the picker; cleared and refilled each time initCategoryPicker runs, then handed
     * to the picker as its options.
     */
    private ArrayList<String> categories = new ArrayList<>();

    /**
     * Stays null until initCategoryPicker builds it during onCreate.
     */
    private OptionsPickerView<String> pickerView;

    /**
     * Text of the amount being entered; seeded with the stored target when an existing budget is
     * loaded.
     */
    private StringBuilder amountBuilder = new StringBuilder();

    /**
     * The only launcher instance, since Launcher's constructor is private.
     */
    public static final BudgetSettingUI.Launcher launcher = new BudgetSettingUI.Launcher();

    /**
     * Returns the activity's own buffer rather than a copy, so changes made through it are seen by
     * the activity.
     */
    public static final StringBuilder getAmountBuilder(BudgetSettingUI instance) {


        return instance.amountBuilder;

    }

    /**
     * Delegates to the shared launcher.
     */
    public static final void start(Context context, long timeOne, long timeTwo) {
        launcher.start(context, timeOne, timeTwo);
    }


    /**
     * Needs setContentView to have run, since every view is looked up by id, and needs the intent
     * to carry extras under timeOne and timeTwo as Launcher.start puts them; without extras the
     * bundle is null and the reads throw.
     */
    private final void initBudgetViews() {

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        long timeOne = bundle.getLong("timeOne");
        long timeTwo = bundle.getLong("timeTwo");
        ((LastInputEditText) findViewById(R.id.ed_money))
                .setTypeface(Typeface.createFromAsset(getResources().getAssets(), "Akrobat-Black.otf"));


        // Finds the scene row with both IsDelete and IsChecked true; greenDAO's unique() returns
        // null when nothing matches and throws when more than one row does.
        QueryBuilder<BooksScene> booksBuilder = DBManager.INSTANCE.getBooksSceneDao().queryBuilder();
        booksBuilder.where(BooksSceneDao.Properties.IsDelete.eq(true));
        booksBuilder.where(BooksSceneDao.Properties.IsChecked.eq(true));

        BooksScene checkedScene = booksBuilder.unique();
        QueryBuilder<BudgetData> builder =
                DBManager.INSTANCE.getBudgetDataDao().queryBuilder();
        // Budget of that scene whose Month lies between timeOne and timeTwo inclusive; when none
        // exists budget is null and saving inserts a new row.
        builder.where(BudgetDataDao.Properties.ParentId.eq(checkedScene.getId()));
        builder.where(BudgetDataDao.Properties.Month.between(timeOne, timeTwo));
        BudgetData budget = builder.unique();


        // For an existing budget, show its target and category and seed amountBuilder with the
        // same target so the buffer matches the text shown.
        if (budget != null) {
            String category = budget.getCategory();
            String target = budget.getTarget();
            ((LastInputEditText) findViewById(R.id.ed_money)).setText(target);
            ((TextView) findViewById(R.id.tv_budget_category)).setText(category);
            this.amountBuilder.append(target);
        }

        ((RelativeLayout) findViewById(R.id.rl_budget_category)).setOnClickListener(new BudgetSettingClickListener(this));

        ((NumKeyBoardView) findViewById(R.id.num_key_board)).setListener(new BudgetKeyBoardListener(this));

        ((LastInputEditText) findViewById(R.id.ed_money)).setOnClickListener((new KeyboardClickListener(this)));

        ((LastInputEditText) findViewById(R.id.ed_money)).setOnFocusChangeListener((new KeyboardFocusListener(this)));

        ((TextView) findViewById(R.id.bt_next))
                .setOnClickListener(new SaveBudgetListener(this, budget, timeOne, checkedScene, timeTwo));
    }


    public final ArrayList<String> getCategories() {

        return this.categories;
    }


    /**
     * Null until initCategoryPicker has run.
     */
    public final OptionsPickerView<String> getPickerView() {
        return this.pickerView;
    }


    /**
     * setContentView has to come before initBudgetViews, which finds views by id; the picker is
     * built after the views are wired, and the amount field is bound to KeyboardUtil last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_budget_setting);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorWhiteF5));
        StatusBarUtil.setLightMode(this);

        setTitleTheme(R.color.colorWhiteF5);
        setTitle("预算设置");
        this.initBudgetViews();
        this.initCategoryPicker();

        LastInputEditText moneyText = (LastInputEditText) findViewById(R.id.ed_money);
        KeyboardUtil.bind(moneyText, this);
    }


    /**
     * Rebuilds the picker over three fixed labels. The initial selection is categories.size() / 2,
     * which for three entries gives 3 / 2 = 1, so the middle label starts selected. Picks are
     * reported to a BudgetCategoryPickListener holding this activity.
     */
    private final void initCategoryPicker() {
        categories.clear();
        categories.add("支出");
        categories.add("结余");
        categories.add("收入");
        if (!categories.isEmpty()) {

            OptionsPickerBuilder
                    optionsPickerBuilder = new OptionsPickerBuilder(this, new BudgetCategoryPickListener(this));
            optionsPickerBuilder.setLayoutRes(R.layout.layout_select_time_view, null);
            optionsPickerBuilder.setContentTextSize(20);
            optionsPickerBuilder.setDividerColor(getResources().getColor(R.color.colorGray33));
            optionsPickerBuilder.setSelectOptions(categories.size() / 2);
            optionsPickerBuilder.setBgColor(Color.parseColor("#FEFFFE"));
            optionsPickerBuilder.setTitleBgColor(Color.parseColor("#F8F9F8"));
            optionsPickerBuilder.setCancelColor(Color.parseColor("#666666"));
            optionsPickerBuilder.setSubmitColor(Color.parseColor("#FFBE0E"));
            optionsPickerBuilder.setLineSpacingMultiplier(2.0F);
            optionsPickerBuilder.setTextColorCenter(Color.parseColor("#333333"));
            optionsPickerBuilder.isCenterLabel(false);
            optionsPickerBuilder.setOutSideColor(Color.TRANSPARENT);
            // Kept in the field so that getPickerView can return it, and the option list is
            // attached only after build() has returned a view.
            this.pickerView = optionsPickerBuilder.build();
            OptionsPickerView<String> picker = this.pickerView;

            if (picker != null) {
                picker.setPicker(this.categories);
            }
        }

    }


    /**
     * Packs the time range into a Bundle under the keys that initBudgetViews reads back, then
     * starts the activity through ActivityNavigator.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public final void start(Context context, long timeOne, long timeTwo) {
            Bundle bundle = new Bundle();
            bundle.putLong("timeOne", timeOne);
            bundle.putLong("timeTwo", timeTwo);
            ActivityNavigator.startActivity(context, BudgetSettingUI.class, false, bundle);
        }
    }

}
