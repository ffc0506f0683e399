/*
 * Runs HomeUI's finance tab against the test server's bank and product data and checks two things:
 * what the screens show, and which requests they send. Requests are read back either with last()
 * or by slicing requests() from a count saved before the action. The @Before setup accepts
 * consent, starts HomeUI directly, switches to the finance tab, finds the FinanceFragment and
 * silences its timer and handler, selects tag 0 and drains pending activity starts. This way each
 * test's next() sees only what that test starts. Screen-opening clicks go through tap() or item(),
 * which first zero the last-click times in ClickThrottle and RapidClickGuard. Entries that need a
 * signed-in user open LoginByPhoneUI until login() sets a phone.
 */
package com.obdeno.bookkeeping;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obdeno.bookkeeping.ui.activity.HomeUI;
import com.obdeno.bookkeeping.ui.fragment.FinanceFragment;
import com.obdeno.bookkeeping.util.RapidClickGuard;
import com.obdeno.bookkeeping.util.UserSettings;
import com.obdeno.bookkeeping.widget.ClickThrottle;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import stubserver.StandInServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 38-45: wealth products from HomeUI's finance tab against the stand-in server's banks and products. */
@RunWith(RobolectricTestRunner.class)
public class FinanceTest {
    /**
     * The root of the window holding the finance tab, reached from rv_hot_bank, so searches in it
     * cover the whole screen.
     */
    private View finance;
    private FinanceFragment fragment;

    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Before
    public void start() throws Exception {
        AppRun.launch();
        AppRun.idle(3000);
        // A dialog must be showing after about 3 s, or this line throws; its consent button is the
        // only step taken before HomeUI.
        AppRun.find(AppRun.dialog().getWindow().getDecorView(), "同意").performClick();
        AppRun.idle(2000);
        // HomeUI is built from its own intent instead of following the guide screens.
        Activity home = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), HomeUI.class));
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_2);
        AppRun.idle(2000);
        finance = home.findViewById(R.id.rv_hot_bank).getRootView();
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments())
            if (f instanceof FinanceFragment) fragment = (FinanceFragment) f;
        // With the timer stopped and the handler's callbacks and messages removed, idle() runs
        // nothing the fragment posted for later, which keeps the product list and requests stable.
        fragment.getTimer().stop();
        fragment.getHandler().removeCallbacksAndMessages(null);
        // Every test starts on the first tag; the first test then switches to tag 1 and checks the
        // change.
        fragment.selectTag(0);
        // Builds and discards every activity already started, so the queue is empty when a test
        // starts.
        while (AppRun.next() != null) { }
    }

    private static void reset() throws Exception {
        ClickThrottle.INSTANCE.setLastClickTime(0);
        // RapidClickGuard keeps its time in a private static field, so it is reached through
        // reflection; setLong with a null target only works on a static field.
        Field f = RapidClickGuard.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0);
    }

    /**
     * Returns the activity the click started, or null if it started none.
     */
    private static Activity tap(View v) throws Exception {
        reset();
        v.performClick();
        AppRun.idle(1500);
        return AppRun.next();
    }

    /** Taps item pos of a list the way its item listener (touch or adapter) hears it; returns the screen it opens. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Activity item(RecyclerView rv, int pos) throws Exception {
        reset();
        BaseQuickAdapter a = (BaseQuickAdapter) rv.getAdapter();
        // RecyclerView keeps its touch listeners in the private field mOnItemTouchListeners. Any
        // of them that is the adapter library's touch-based OnItemClickListener gets the click
        // directly, and the adapter's own item listener is called too if one is set. A list wired
        // either way therefore reacts, and both run when both exist.
        Field f = RecyclerView.class.getDeclaredField("mOnItemTouchListeners");
        f.setAccessible(true);
        for (Object l : (List<?>) f.get(rv)) if (l instanceof OnItemClickListener) ((OnItemClickListener) l).onSimpleItemClick(a, rv, pos);
        if (a.getOnItemClickListener() != null) a.getOnItemClickListener().onItemClick(a, rv, pos);
        AppRun.idle(1500);
        return AppRun.next();
    }

    /** Taps the list row (a RecyclerView child) showing text. */
    private static void row(View root, String text) throws Exception {
        // Matches text that contains the given words and is shown, unlike AppRun.find, which needs
        // the exact text.
        View v = has(root, text);
        assertNotNull(text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        tap(v);
    }

    private static View has(View v, String text) {
        // isShown() also requires every ancestor to be visible, so rows on hidden pages are
        // skipped.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = has(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Hands the result the screen b finished with back to the screen a that started it for a result. */
    private static void back(Activity a, Activity b) {
        // Robolectric matches b's intent to the request a made when it started b, then calls a's
        // onActivityResult with b's result code and data.
        shadowOf(a).receiveResult(b.getIntent(), shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
    }

    private static String all(Activity a) {
        // The joined text also serves as the message of the failing assertion, so a failure prints
        // what the screen showed.
        return AppRun.texts(a.getWindow().getDecorView()).toString();
    }

    private static void login() {
        UserSettings.setLoginPhone("13800000000");
    }

    /**
     * No login here, so every product and bank entry must send the user to LoginByPhoneUI. The
     * home must show tag 0's product and both hot banks, but not tag 1's product until that tag is
     * picked.
     */
    @Test
    public void financeHomeShowsBannerTagsProductsAndHotBanks() throws Exception {
        assertEquals("FinancialBanner", AppRun.server.last("App/Adv/getInfoByCateTag").get("cateTag"));
        assertNotNull(AppRun.server.last("Financial/Index/getInfo"));
        String t = AppRun.texts(finance).toString();
        assertTrue(t, t.contains("高收益") && t.contains("宁银年年盈") && t.contains("工商银行") && t.contains("招商银行"));
        assertFalse(t, t.contains("工银三年定期存款"));
        assertEquals(2, fragment.getBankAdapter().getData().size());
        item(finance.findViewById(R.id.rv_special_tag), 1);
        assertEquals(1, fragment.getSelectedPosition());
        assertTrue(AppRun.texts(finance).toString().contains("工银三年定期存款"));
        assertEquals("LoginByPhoneUI", tap(finance.findViewById(R.id.ll_bank_rank)).getClass().getSimpleName());
        assertEquals("LoginByPhoneUI", item(finance.findViewById(R.id.rv_hot_bank), 0).getClass().getSimpleName());
        assertEquals("LoginByPhoneUI", item(finance.findViewById(R.id.rv_product_recommend), 0).getClass().getSimpleName());
        assertEquals("LoginByPhoneUI", tap(finance.findViewById(R.id.tv_more)).getClass().getSimpleName());
        assertEquals("LoginByPhoneUI", tap(finance.findViewById(R.id.ll_product_comparison)).getClass().getSimpleName());
    }

    @Test
    public void hotBanksStillLayOutAfterSwitchingToAStaggeredGrid() throws Exception {
        RecyclerView rv = finance.findViewById(R.id.rv_hot_bank);
        // Span count 1 laid out horizontally; the explicit measure and layout at 1080 × 300 give
        // it room for both banks, and both must become child views.
        rv.setLayoutManager(new androidx.recyclerview.widget.StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 300);
        assertEquals(2, rv.getChildCount());
    }

    /**
     * Opening the product list must request every type's first page of 20. The list must then open
     * product 31, and a re-created list must request each type's first page again.
     */
    @Test
    public void productListPagesEachTypeAndOpensDetail() throws Exception {
        login();
        int n = AppRun.server.requests().size();
        Activity list = tap(finance.findViewById(R.id.tv_more));
        assertEquals("ProductListUI", list.getClass().getSimpleName());
        AppRun.idle(1500);
        java.util.Set<String> types = new java.util.TreeSet<>();
        for (StandInServer.Request q : AppRun.server.requests().subList(n, AppRun.server.requests().size()))
            if (q.path.equals("Financial/Product/getList")) types.add(q.get("type") + q.get("page") + "/" + q.get("limit"));
        assertEquals("[a1/20, b1/20, c1/20, d1/20]", types.toString());
        String t = all(list);
        assertTrue(t, t.contains("低风险") && t.contains("宁银年年盈"));
        assertEquals("ProductDetailUI", item(list.findViewById(R.id.rv_list), 0).getClass().getSimpleName());
        AppRun.idle(1500);
        assertEquals("31", AppRun.server.last("Financial/Product/getInfo").get("id"));
        ActivityController<? extends Activity> again = Robolectric.buildActivity(list.getClass(), list.getIntent()).setup();
        AppRun.idle(1500);
        n = AppRun.server.requests().size();
        again.recreate(); // as after a rotation: the system re-creates each page, which keeps its type
        AppRun.idle(1500);
        types.clear();
        for (StandInServer.Request q : AppRun.server.requests().subList(n, AppRun.server.requests().size()))
            if (q.path.equals("Financial/Product/getList")) types.add(q.get("type") + q.get("page") + "/" + q.get("limit"));
        assertEquals("[a1/20, b1/20, c1/20, d1/20]", types.toString());
    }

    /**
     * The detail of the first recommended product must load product 31 and its FAQ, show four
     * sections and some FAQ groups, refuse an online buy with a toast, and open the earnings
     * estimate and the comparison.
     */
    @Test
    public void productDetailShowsSectionsFaqEstimateAndOfflineBuy() throws Exception {
        login();
        Activity d = item(finance.findViewById(R.id.rv_product_recommend), 0);
        assertEquals("ProductDetailUI", d.getClass().getSimpleName());
        AppRun.idle(1500);
        assertEquals("31", AppRun.server.last("Financial/Product/getInfo").get("id"));
        assertNotNull(AppRun.server.last("App/Currency/problem"));
        assertTrue(all(d), all(d).contains("宁银年年盈") && all(d).contains("计息规则") && all(d).contains("按日计息，到期一次性兑付。"));
        assertEquals(4, ((com.obdeno.bookkeeping.ui.activity.ProductDetailUI) d).getViewList().size());
        assertFalse(((com.obdeno.bookkeeping.ui.activity.ProductDetailUI) d).getQuestionGroups().isEmpty());
        tap(d.findViewById(R.id.tv_buy));
        assertEquals("请前往您所在地的银行门店购买本产品", ShadowToast.getTextOfLatestToast());
        assertEquals("线下银行购入", ((TextView) d.findViewById(R.id.tv_buy)).getText().toString());
        tap(d.findViewById(R.id.rl_earning_calculate));
        assertEquals("31", AppRun.server.last("Financial/IntelligentRecom/calculator").get("productid"));
        String dl = AppRun.texts(AppRun.dialog().getWindow().getDecorView()).toString();
        assertTrue(dl, dl.contains("42.00"));
        View kb = AppRun.dialog().getWindow().getDecorView();
        // The keypad appends one digit per key, so 2, 5, 0, 0, 0 becomes 25000, sent once the
        // equals key is tapped.
        for (int key : new int[]{R.id.tv_two, R.id.tv_five, R.id.tv_zero, R.id.tv_zero, R.id.tv_zero}) kb.findViewById(key).performClick();
        tap(kb.findViewById(R.id.tv_equal));
        assertEquals("25000", AppRun.server.last("Financial/IntelligentRecom/calculator").get("deposit"));
        assertEquals("ProductComparisonUI", tap(d.findViewById(R.id.tv_comparison)).getClass().getSimpleName());
    }

    /**
     * Typing one character must ask for suggestions (type 2) listing a bank and a product. A
     * search from the keyboard must ask with type 1. All three choices must land in the search
     * history, which is shown again and can be cleared.
     */
    @Test
    public void searchSuggestsBanksAndProductsKeepsAClearableHistory() throws Exception {
        Activity s = tap(finance.findViewById(R.id.edittext));
        assertEquals("SearchWealthManagementUI", s.getClass().getSimpleName());
        TextView ed = s.findViewById(R.id.ed_top_edittext);
        ed.setText("工");
        AppRun.idle(1500);
        assertEquals("2", AppRun.server.last("Financial/Product/seach").get("type"));
        String t = all(s);
        assertTrue(t, t.contains("工商银行") && t.contains("工银添利宝"));
        // Login comes before the suggestion rows are tapped, so they open their screens instead of
        // the login page.
        login();
        RecyclerView sl = s.findViewById(R.id.rv_list);
        assertEquals("SearchResultUI", item(sl, 0).getClass().getSimpleName());
        assertEquals("ProductDetailUI", item(sl, 1).getClass().getSimpleName());
        // 3 is EditorInfo.IME_ACTION_SEARCH, the keyboard's search key.
        ed.onEditorAction(3);
        AppRun.idle(1500);
        Activity v = AppRun.next();
        assertEquals("VagueSearchResultUI", v.getClass().getSimpleName());
        AppRun.idle(1500);
        assertEquals("1", AppRun.server.last("Financial/Product/seach").get("type"));
        assertTrue(String.valueOf(((com.obdeno.bookkeeping.ui.activity.VagueSearchResultUI) v).getResultList().size()), ((com.obdeno.bookkeeping.ui.activity.VagueSearchResultUI) v).getResultList().size() >= 6);
        List<com.obdeno.bookkeeping.bean.AdHistoryBean.TabHistoryBean> h = UserSettings.getSearchHistory();
        // Builds "name,type" for the first three history entries: the bank with type 1, the
        // product with type 2, then the typed keyword with type 3.
        assertEquals("工商银行,1 工银添利宝,2 工,3", h.get(0).getTabName() + "," + h.get(0).getType() + " " + h.get(1).getTabName() + "," + h.get(1).getType() + " " + h.get(2).getTabName() + "," + h.get(2).getType());
        s.finish();
        s = tap(finance.findViewById(R.id.edittext));
        assertTrue(all(s), all(s).contains("工"));
        tap(s.findViewById(R.id.tv_delete));
        assertTrue(UserSettings.getSearchHistory().isEmpty());
    }

    /**
     * The bank ranking must list banks, and its first row must open bank 1's products. Re-created
     * pages must each request their own sort. A hot bank must open bank 2's products, and from
     * there a product detail and a second product.
     */
    @Test
    public void bankRankingSortsAndOpensABanksProducts() throws Exception {
        login();
        Activity r = tap(finance.findViewById(R.id.ll_bank_rank));
        assertEquals("BankRankUI", r.getClass().getSimpleName());
        AppRun.idle(1500);
        assertNotNull(AppRun.server.last("Financial/Bank/ranking"));
        String t = all(r);
        assertTrue(t, t.contains("工商银行") && t.contains("网商银行"));
        assertEquals("SearchResultUI", item(r.findViewById(R.id.rv_list), 0).getClass().getSimpleName());
        assertEquals("1", AppRun.server.last("Financial/Product/getByBankId").get("bankid"));
        ActivityController<? extends Activity> again = Robolectric.buildActivity(r.getClass(), r.getIntent()).setup();
        AppRun.idle(1500);
        int n = AppRun.server.requests().size();
        again.recreate(); // as after a rotation: the re-created pages keep their sort
        AppRun.idle(1500);
        // A TreeSet drops repeated sorts, so the check needs each of the four sorts at least once.
        java.util.Set<String> sorts = new java.util.TreeSet<>();
        for (StandInServer.Request q : AppRun.server.requests().subList(n, AppRun.server.requests().size()))
            if (q.path.equals("Financial/Bank/ranking")) sorts.add(q.get("sort"));
        assertEquals("[a, b, c, d]", sorts.toString());
        Activity b = item(finance.findViewById(R.id.rv_hot_bank), 1);
        assertEquals("SearchResultUI", b.getClass().getSimpleName());
        AppRun.idle(1500);
        assertEquals("2", AppRun.server.last("Financial/Product/getByBankId").get("bankid"));
        assertTrue(all(b), all(b).contains("招银季季开"));
        assertEquals("90日年化", ((TextView) b.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("ProductDetailUI", tap(b.findViewById(R.id.bt_constraint)).getClass().getSimpleName());
        AppRun.idle(1500);
        assertEquals("22", AppRun.server.last("Financial/Product/getInfo").get("id"));
        item(b.findViewById(R.id.rv_view), 1);
        assertEquals("21", AppRun.server.last("Financial/Product/getInfo").get("id"));
    }

    /**
     * The earnings rank needs a login. A product found through search and added must show in the
     * rank. Its figures must follow the amount and the period: with 50000, "2100.00" and then, at
     * 180 days, "1035.62". Both match 50000 × 0.042 = 2100 for a year and 2100 × 180 / 365 ≈
     * 1035.62.
     */
    @Test
    public void earningsRankAddsSearchedProductsAndRanksByAmount() throws Exception {
        assertEquals("LoginByPhoneUI", tap(finance.findViewById(R.id.ll_earnings_rank)).getClass().getSimpleName());
        login();
        Activity e = tap(finance.findViewById(R.id.ll_earnings_rank));
        assertEquals("EarningsRankUI", e.getClass().getSimpleName());
        assertNotNull(AppRun.server.last("Financial/Product/incomeRank"));
        assertEquals(View.VISIBLE, e.findViewById(R.id.rl_empty_layout).getVisibility());
        Activity add = tap(e.findViewById(R.id.tv_add_product));
        assertEquals("AddEarmingsUI", add.getClass().getSimpleName());
        assertNotNull(AppRun.server.last("Financial/Product/incomeInRankList"));
        TextView ed = add.findViewById(R.id.ed_top_edittext);
        ed.setText("宁银");
        ed.onEditorAction(3);
        AppRun.idle(1500);
        Activity s = AppRun.next();
        assertEquals("SearchProductResultUI", s.getClass().getSimpleName());
        AppRun.idle(1500);
        assertEquals("3", AppRun.server.last("Financial/Product/seach").get("type"));
        row(s.getWindow().getDecorView(), "宁银年年盈");
        tap(s.findViewById(R.id.tv_add_product));
        assertEquals("您已选中1个产品。", ShadowToast.getTextOfLatestToast());
        // The search screen's result reaches the add screen only through back(), since no real
        // activity stack returns it.
        back(add, s);
        tap(add.findViewById(R.id.tv_add_product));
        assertEquals("31", AppRun.server.last("Financial/Product/addIncomeInRank").get("productids"));
        AppRun.idle(1500);
        assertTrue(all(e), all(e).contains("宁银年年盈"));
        TextView amount = e.findViewById(R.id.ed_left_edittext);
        amount.setText("50000");
        amount.onEditorAction(3);
        AppRun.idle(1500);
        assertEquals("50000", AppRun.server.last("Financial/Product/incomeRank").get("amount"));
        assertTrue(all(e), all(e).contains("2100.00"));
        tap(e.findViewById(R.id.ll_invest_date));
        ((com.obdeno.bookkeeping.ui.activity.EarningsRankUI) e).getPeriodPicker().returnData();
        AppRun.idle(1500);
        assertEquals("180", AppRun.server.last("Financial/Product/incomeRank").get("day"));
        assertEquals("6个月", ((TextView) e.findViewById(R.id.tv_year)).getText() + "" + ((TextView) e.findViewById(R.id.tv_year_unit)).getText());
        assertTrue(all(e), all(e).contains("1035.62"));
        // With the amount emptied, the search key gives a toast instead of a request.
        amount.setText("");
        amount.onEditorAction(3);
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Selecting two listed products and a third from search must give a count of 3 and a
     * comparison of ids 31, 22 and 41 in that order. A re-created screen must still count one
     * chosen product after one row is picked.
     */
    @Test
    public void comparisonOfSelectedProductsShowsSideBySide() throws Exception {
        login();
        Activity c = tap(finance.findViewById(R.id.ll_product_comparison));
        assertEquals("ProductComparisonUI", c.getClass().getSimpleName());
        AppRun.idle(1500);
        assertNotNull(AppRun.server.last("Financial/ProductCompare/selectProduct"));
        assertNotNull(AppRun.server.last("Financial/Product/getList"));
        tap(c.findViewById(R.id.tv_add_product));
        assertEquals("选择不能为空！", ShadowToast.getTextOfLatestToast());
        row(c.getWindow().getDecorView(), "宁银年年盈");
        row(c.getWindow().getDecorView(), "招银季季开");
        TextView ed = c.findViewById(R.id.ed_top_edittext);
        ed.onEditorAction(3);
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());
        ed.setText("网商");
        // Zeroed again because this search follows the previous action with no tap() in between.
        reset();
        ed.onEditorAction(3);
        AppRun.idle(1500);
        Activity s = AppRun.next();
        AppRun.idle(1500);
        row(s.getWindow().getDecorView(), "网商月月利");
        tap(s.findViewById(R.id.tv_add_product));
        back(c, s);
        // Two rows picked on this screen plus one returned from the search result.
        assertEquals("3", ((TextView) c.findViewById(R.id.tv_select_num)).getText().toString());
        Activity r = tap(c.findViewById(R.id.tv_add_product));
        assertEquals("AddProductComparisonUI", r.getClass().getSimpleName());
        AppRun.idle(1500);
        assertEquals("31,22,41", AppRun.server.last("Financial/ProductCompare/comparison").get("selectid"));
        String t = all(r);
        assertTrue(t, t.contains("宁银年年盈") && t.contains("招银季季开") && t.contains("核心指标对比") && t.contains("综合评分"));
        // Guards against the settlement label being shown with its "T+" prefix doubled.
        assertTrue(t, t.contains("T+1") && !t.contains("T+T+"));
        ActivityController<? extends Activity> again = Robolectric.buildActivity(c.getClass(), c.getIntent()).setup();
        AppRun.idle(1500);
        again.recreate(); // as after a rotation: the re-created pages still report a chosen product
        AppRun.idle(1500);
        row(again.get().getWindow().getDecorView(), "宁银年年盈");
        assertEquals("1", ((TextView) again.get().findViewById(R.id.tv_select_num)).getText().toString());
    }

    /**
     * The smart plan needs a login. Two answers must send questions 12 and 22 and lead to a plan.
     * The plan item must open rule 2's details, and its calculator must send deposit 10000 over
     * 365 days for group 1, showing 391.67.
     */
    @Test
    public void smartPlanAnswersLeadToAPlanAndItsEstimate() throws Exception {
        assertEquals("LoginByPhoneUI", tap(finance.findViewById(R.id.ll_smart_solution)).getClass().getSimpleName());
        login();
        Activity n = tap(finance.findViewById(R.id.ll_smart_solution));
        assertEquals("NoopsycheUI", n.getClass().getSimpleName());
        assertNotNull(AppRun.server.last("Financial/IntelligentRecom/first"));
        tap(AppRun.find(n.getWindow().getDecorView(), "一到三年"));
        assertEquals("12", AppRun.server.last("Financial/IntelligentRecom/answer").get("qusId"));
        tap(AppRun.find(n.getWindow().getDecorView(), "10%以内"));
        assertEquals("22", AppRun.server.last("Financial/IntelligentRecom/answer").get("qusId"));
        String t = all(n);
        assertTrue(t, t.contains("稳健方案"));
        RecyclerView rv = n.findViewById(R.id.rv_list);
        BaseQuickAdapter a = (BaseQuickAdapter) rv.getAdapter();
        int pos = 0;
        while (((com.chad.library.adapter.base.entity.MultiItemEntity) a.getData().get(pos)).getItemType() != 1283) pos++;
        a.getOnItemChildClickListener().onItemChildClick(a, rv, pos);
        AppRun.idle(1500);
        Activity d = AppRun.next();
        assertEquals("NoopsycheDetailsUI", d.getClass().getSimpleName());
        AppRun.idle(1500);
        assertEquals("2", AppRun.server.last("Financial/IntelligentRecom/ruleInfo").get("ruleid"));
        assertTrue(all(d), all(d).contains("235.00") && all(d).contains("工银三年定期存款"));
        Activity k = tap(d.findViewById(R.id.ll_calculate));
        assertEquals("CalculateKeyBoardEarningsUI", k.getClass().getSimpleName());
        ((TextView) k.findViewById(R.id.ed_deposit)).setText("10000");
        tap(k.findViewById(R.id.hint_view));
        // The calculator request is read after tapping hint_view, which sends the deposit typed
        // into ed_deposit.
        StandInServer.Request r = AppRun.server.last("Financial/IntelligentRecom/calculator");
        assertEquals("10000", r.get("deposit"));
        assertEquals("365", r.get("day"));
        assertEquals("1", r.get("groupid"));
        assertEquals("391.67", ((TextView) k.findViewById(R.id.tv_expectation)).getText().toString());
    }

    /**
     * A 500 from product info must still let the detail screen open, with the estimate refused by
     * a toast. A 500 from the ranking must show the busy message on the ranking screen.
     */
    @Test
    public void serverErrorsLeaveScreensUsable() throws Exception {
        login();
        AppRun.server.fail("Financial/Product/getInfo", 500);
        try {
            Activity d = item(finance.findViewById(R.id.rv_product_recommend), 0);
            AppRun.idle(1500);
            tap(d.findViewById(R.id.rl_earning_calculate));
            assertEquals("当前产品为空！", ShadowToast.getTextOfLatestToast());
            AppRun.server.fail("Financial/Bank/ranking", 500);
            Activity r = tap(finance.findViewById(R.id.ll_bank_rank));
            AppRun.idle(1500);
            assertTrue(all(r), all(r).contains("服务器繁忙"));
        } finally {
            AppRun.server.fail("Financial/Product/getInfo", 0);
            AppRun.server.fail("Financial/Bank/ranking", 0);
        }
    }
}
