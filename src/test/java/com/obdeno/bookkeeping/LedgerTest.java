/*
 * Robolectric tests for budgets, ledgers (BooksScene) and categories (ClassifiedInfomation),
 * started from HomeUI. Each test calls home() to walk from launch to HomeUI and then drives
 * screens by clicks, adapter listeners, reflection on private fields or synthetic touch events.
 * Results are checked in the DAOs of DBManager.INSTANCE and, for synced changes, in requests
 * recorded by AppRun.server. Ledger 1 is the ledger present after the start flow; addLedger
 * inserts more. The helpers menu, click, manage, idView and find work on whatever dialog or view
 * tree is current, so they must be called right after the step that shows it.
 */
package com.obdeno.bookkeeping;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.BudgetDataDao;
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao;
import com.obdeno.bookkeeping.db.moudle.BooksScene;
import com.obdeno.bookkeeping.db.moudle.BudgetData;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;
import com.obdeno.bookkeeping.ui.activity.BudgetSettingUI;
import com.obdeno.bookkeeping.ui.activity.HomeUI;
import com.obdeno.bookkeeping.ui.activity.keepaccounts.EditCategoriesUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 15–21: budget, ledgers and categories from HomeUI. */
@RunWith(RobolectricTestRunner.class)
public class LedgerTest {
    @BeforeClass
    public static void server() throws Exception {
        // Started once for the whole class in @BeforeClass rather than once per test.
        AppRun.startServer();
    }

    /** Runs the start flow (consent, guide) up to HomeUI. */
    static HomeUI home() throws Exception {
        Activity a = AppRun.launch();
        // Runs up to 40 rounds of 1000 ms; each round clicks 同意 and 立即体验 wherever they appear (the
        // dialog if one shows, else the activity) and follows any newly started activity. If
        // HomeUI never arrives, the cast at the end throws ClassCastException.
        for (int i = 0; i < 40 && !(a instanceof HomeUI); i++) {
            AppRun.idle(1000);
            View root = AppRun.dialog() != null ? AppRun.dialog().getWindow().getDecorView() : a.getWindow().getDecorView();
            for (String t : new String[]{"同意", "立即体验"}) {
                View v = AppRun.find(root, t);
                if (v != null) v.performClick();
            }
            Activity n = AppRun.next();
            if (n != null) a = n;
        }
        AppRun.idle(2000);
        return (HomeUI) a;
    }

    @Test
    public void budgetIsSavedForLedgerAndMonth() throws Exception {
        HomeUI home = home();
        // search_lay_icon opens BudgetSettingUI for the current ledger and month.
        home.findViewById(R.id.search_lay_icon).performClick();
        Activity ui = AppRun.next();
        assertTrue(ui instanceof BudgetSettingUI);
        ((EditText) ui.findViewById(R.id.ed_money)).setText("1500");
        ui.findViewById(R.id.bt_next).performClick();
        // ParentId 1 ties the budget to ledger 1; exactly one row with target "1500" must exist,
        // and the screen finishes after saving.
        List<BudgetData> all = DBManager.INSTANCE.getBudgetDataDao().queryBuilder().where(BudgetDataDao.Properties.ParentId.eq(1L)).list();
        assertEquals(1, all.size());
        assertEquals("1500", all.get(0).getTarget());
        assertTrue(ui.isFinishing());
    }

    @Test
    public void createdLedgerHasTemplateCategories() throws Exception {
        HomeUI home = home();
        // The last position of the books adapter opens BooksTypeAddUI rather than an existing
        // ledger.
        home.onItemClick(home.getBooksAdapter(), home.getWindow().getDecorView(), home.getBooksAdapter().getData().size() - 1);
        Activity add = AppRun.next();
        AppRun.idle(2000);
        com.chad.library.adapter.base.BaseQuickAdapter adapter = (com.chad.library.adapter.base.BaseQuickAdapter)
                ((androidx.recyclerview.widget.RecyclerView) find(add.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class)).getAdapter();
        assertFalse(adapter.getData().isEmpty());
        ((com.obdeno.bookkeeping.ui.activity.BooksTypeAddUI) add).onItemClick(adapter, null, 0);
        Activity op = AppRun.next();
        ((EditText) op.findViewById(R.id.et_books_type_operation)).setText("旅行账");
        // Colour preset 3 is expected to save start 0xFF6D9EE8 and end 0xFF65D4EE.
        pickColour(op, 3);
        op.findViewById(R.id.bt_next_phone).performClick();
        AppRun.idle(3000);
        // The new ledger gets id 2, and the template's categories are stored with BooksType 2.
        BooksScene scene = DBManager.INSTANCE.getBooksSceneDao().load(2L);
        assertNotNull(scene);
        assertEquals("旅行账", scene.getName());
        assertEquals(0xFF6D9EE8, (int) scene.getStartColors());
        assertEquals(0xFF65D4EE, (int) scene.getEndColors());
        assertFalse(DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder().where(ClassifiedInfomationDao.Properties.BooksType.eq(2L)).list().isEmpty());
    }

    /** Opens BooksTypeColorSelectionUI from the ledger screen and picks the preset at the position. */
    static void pickColour(Activity op, int position) throws Exception {
        // rl_books_type_operation opens the colour picker, and picking a preset finishes that
        // picker at once.
        op.findViewById(R.id.rl_books_type_operation).performClick();
        Activity colours = AppRun.next();
        com.chad.library.adapter.base.BaseQuickAdapter a = (com.chad.library.adapter.base.BaseQuickAdapter)
                ((androidx.recyclerview.widget.RecyclerView) colours.findViewById(R.id.rv_books_color_selection)).getAdapter();
        // The adapter's listener is called directly, so the position need not be laid out on
        // screen.
        a.getOnItemClickListener().onItemClick(a, null, position);
        assertTrue(colours.isFinishing());
    }

    @Test
    public void editedLedgerIsRenamedRecolouredAndSynced() throws Exception {
        HomeUI home = home();
        // A login phone is set so that saving the ledger also sends setBillData.
        com.obdeno.bookkeeping.util.UserSettings.setLoginPhone("13800000000");
        manage(home, 0, R.id.tv_edit);
        Activity op = AppRun.next();
        assertEquals("日常账本", ((EditText) op.findViewById(R.id.et_books_type_operation)).getText().toString());
        ((EditText) op.findViewById(R.id.et_books_type_operation)).setText("");
        op.findViewById(R.id.bt_next_phone).performClick();
        assertEquals("请输入账本名称!", ShadowToast.getTextOfLatestToast());
        AppRun.idle(3000);
        ((EditText) op.findViewById(R.id.et_books_type_operation)).setText("家庭账");
        // Preset 0 is expected to save start colour 0xFFF7A02F.
        pickColour(op, 0);
        op.findViewById(R.id.bt_next_phone).performClick();
        AppRun.idle(1000);
        BooksScene scene = DBManager.INSTANCE.getBooksSceneDao().load(1L);
        assertEquals("家庭账", scene.getName());
        assertEquals(0xFFF7A02F, (int) scene.getStartColors());
        // The upload's recordData carries the new name, and the drawer list on HomeUI shows it.
        assertTrue(AppRun.server.last("App/Category/setBillData").get("recordData").contains("家庭账"));
        assertTrue(AppRun.texts(home.findViewById(R.id.rv_books)).contains("家庭账"));
    }

    @Test
    public void lastLedgerCannotBeDeleted() throws Exception {
        HomeUI home = home();
        manage(home, 0, R.id.tv_delete);
        assertEquals("记账本至少保留一个!", ShadowToast.getTextOfLatestToast());
        // Ledger 1 remains after the refused delete, with getIsDelete still true.
        assertTrue(DBManager.INSTANCE.getBooksSceneDao().load(1L).getIsDelete());
    }

    @Test
    public void categoryEditPersists() throws Exception {
        HomeUI home = home();
        // The first category of ledger 1; its type, the title 编辑 and its id are passed to the edit
        // screen.
        ClassifiedInfomation c = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder().where(ClassifiedInfomationDao.Properties.BooksType.eq(1L)).limit(1).unique();
        EditCategoriesUi.start(home, Integer.parseInt(c.getType()), "编辑", String.valueOf(c.getId()));
        Activity ui = AppRun.next();
        ((EditText) ui.findViewById(R.id.categories_name_layout).findViewById(R.id.password_edit)).setText("宵夜");
        ui.findViewById(R.id.rightTitle).performClick();
        AppRun.idle(1000);
        // Rows are loaded by indexId, the DAO key, which differs from the category id used
        // elsewhere.
        assertEquals("宵夜", DBManager.INSTANCE.getClassifiedInfomationDao().load(c.getIndexId()).getName());
    }

    static BooksScene addLedger(long id) {
        // The id also names the ledger, e.g. 2 gives 账本2, with parent 1L.
        BooksScene b = new BooksScene(id, 1L, "账本" + id, "", "", "", "1", "0", "", "", -548817, -735922, true, false, "日常生活", "");
        DBManager.INSTANCE.getBooksSceneDao().insert(b);
        // REFRESH_DATA_ONE is posted on the default EventBus after the insert.
        org.greenrobot.eventbus.EventBus.getDefault().post(com.obdeno.bookkeeping.bean.event.CmdEvent.REFRESH_DATA_ONE);
        return b;
    }

    @Test
    public void pastMonthBudgetIsRefused() throws Exception {
        HomeUI home = home();
        // The month is made to look past by setting the fragment's private endMillis 40 days back
        // (86400000 ms per day × 40).
        Object f = home.getSupportFragmentManager().getFragments().stream().filter(x -> x instanceof com.obdeno.bookkeeping.ui.fragment.MonthBillFragment).findFirst().get();
        java.lang.reflect.Field end = f.getClass().getDeclaredField("endMillis");
        end.setAccessible(true);
        end.set(f, System.currentTimeMillis() - 86400000L * 40);
        home.findViewById(R.id.search_lay_icon).performClick();
        // The budget icon then shows a toast and starts no activity.
        assertEquals("不可设置以往月份预算!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppRun.next());
    }

    @Test
    public void switchingLedgerFetchesItsCategoriesAndMovesTheCheck() throws Exception {
        HomeUI home = home();
        addLedger(2L);
        AppRun.idle(500);
        // Position 1 is the ledger just added; switching to it requests getMenu with booksType 2
        // and marks it checked.
        home.onItemClick(home.getBooksAdapter(), home.getWindow().getDecorView(), 1);
        AppRun.idle(2000);
        assertEquals("2", AppRun.server.last("App/Category/getMenu").get("booksType"));
        assertTrue(DBManager.INSTANCE.getBooksSceneDao().load(2L).getIsChecked());
        // A local category for ledger 2 is inserted under the unused key 99999 before switching to
        // ledger 2 again.
        ClassifiedInfomation c = new ClassifiedInfomation();
        c.setIndexId(99999L);
        c.setId(999);
        c.setName("餐饮");
        c.setType("1");
        c.setBooksType(2L);
        DBManager.INSTANCE.getClassifiedInfomationDao().insert(c);
        home.onItemClick(home.getBooksAdapter(), home.getWindow().getDecorView(), 1);
        AppRun.idle(1000);
        // After the second switch the check stays on ledger 2 and is off ledger 1.
        assertTrue(DBManager.INSTANCE.getBooksSceneDao().load(2L).getIsChecked());
        assertFalse(DBManager.INSTANCE.getBooksSceneDao().load(1L).getIsChecked());
    }

    @Test
    public void switchingToALedgerWithServerCategoriesAddsThemBesideTheLocalOnes() throws Exception {
        HomeUI home = home();
        addLedger(2L);
        ClassifiedInfomation c = new ClassifiedInfomation();
        c.setId(1);
        c.setName("餐饮");
        c.setType("1");
        c.setBooksType(2L);
        // Uploads one category for ledger 2 through RecordSyncManager, so that switching to ledger
        // 2 finds it on the server.
        new com.obdeno.bookkeeping.util.RecordSyncManager().syncRecord("2", "1", new com.google.gson.Gson().toJson(java.util.Collections.singletonList(c)), 2L,
                new com.obdeno.bookkeeping.util.RecordSyncManager.SyncCallback() {
                    @Override public void onSuccess() {}
                    @Override public void onFailure() {}
                });
        AppRun.idle(1000);
        long before = DBManager.INSTANCE.getClassifiedInfomationDao().count();
        home.onItemClick(home.getBooksAdapter(), home.getWindow().getDecorView(), 1);
        AppRun.idle(2000);
        // Switching adds exactly that one row beside the local ones: the count goes from before to
        // before + 1.
        assertEquals(before + 1, DBManager.INSTANCE.getClassifiedInfomationDao().count());
        assertTrue(DBManager.INSTANCE.getBooksSceneDao().load(2L).getIsChecked());
    }

    @Test
    public void deletingCheckedLedgerMovesTheCheck() throws Exception {
        HomeUI home = home();
        addLedger(2L);
        AppRun.idle(500);
        manage(home, 0, R.id.tv_delete);
        // After the delete is confirmed, getIsDelete on ledger 1 is false and the check moves to
        // ledger 2.
        click(AppRun.dialog().getWindow().getDecorView(), "确认删除");
        assertFalse(DBManager.INSTANCE.getBooksSceneDao().load(1L).getIsDelete());
        assertTrue(DBManager.INSTANCE.getBooksSceneDao().load(2L).getIsChecked());
    }

    @Test
    public void stoppingCategoryStopsItAndItsSubcategories() throws Exception {
        HomeUI home = home();
        com.obdeno.bookkeeping.ui.activity.keepaccounts.SortManagementUI.start(home);
        Activity ui = AppRun.next();
        java.lang.reflect.Field f = ui.getClass().getDeclaredField("classifyAdapter");
        f.setAccessible(true);
        com.chad.library.adapter.base.BaseQuickAdapter a = (com.chad.library.adapter.base.BaseQuickAdapter) f.get(ui);
        // Finds the first top-level category, skipping other row types; no such row ends in
        // IndexOutOfBoundsException.
        int pos = 0;
        while (!(a.getData().get(pos) instanceof com.obdeno.bookkeeping.bean.ExpenditureClassifyBean)) pos++;
        String id = ((com.obdeno.bookkeeping.bean.ExpenditureClassifyBean) a.getData().get(pos)).getId();
        // A finger tap in the middle of the category's row opens it, showing its subcategories under it.
        androidx.recyclerview.widget.RecyclerView grid = ui.findViewById(R.id.expendIture_recycler);
        View row = grid.findViewHolderForAdapterPosition(pos).itemView;
        // DOWN and UP share the time t and the row's centre point, so the list treats them as one
        // tap rather than a drag or a long press.
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP})
            grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f, 0));
        AppRun.idle(500);
        // Once opened, the row right after the category holds one of its subcategories.
        assertTrue(a.getData().get(pos + 1) instanceof com.obdeno.bookkeeping.bean.ExpenditureSubclassBean);
        // idView gives the child-click listener a view with the layout id, as if that part of the
        // row had been tapped.
        a.getOnItemChildClickListener().onItemChildClick(a, idView(ui, R.id.item_expenditure_classification_layout), pos);
        menu("停用分类");
        // Matches rows of ledger 1 that are either the category or its children; status "1" marks
        // them stopped.
        List<ClassifiedInfomation> rows = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder().where(ClassifiedInfomationDao.Properties.BooksType.eq(1L),
                DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder().or(ClassifiedInfomationDao.Properties.Id.eq(id), ClassifiedInfomationDao.Properties.Parent.eq(id))).list();
        assertTrue(rows.size() > 1);
        for (ClassifiedInfomation r : rows) assertEquals("1", r.getStatus());
        f = ui.getClass().getDeclaredField("blockAdapter");
        f.setAccessible(true);
        com.chad.library.adapter.base.BaseQuickAdapter block = (com.chad.library.adapter.base.BaseQuickAdapter) f.get(ui);
        // The stopped category shows at position 1 of the stopped list.
        assertEquals(id, ((com.obdeno.bookkeeping.bean.BlockUpExpenditureClassifyBean) block.getData().get(1)).getId());
        block.getOnItemChildClickListener().onItemChildClick(block, idView(ui, R.id.item_expenditure_classification_layout), 1);
        // Enabling it again sets status "0" on all of those rows and empties the stopped list.
        menu("启用分类");
        for (ClassifiedInfomation r : DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder().where(ClassifiedInfomationDao.Properties.BooksType.eq(1L),
                DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder().or(ClassifiedInfomationDao.Properties.Id.eq(id), ClassifiedInfomationDao.Properties.Parent.eq(id))).list()) assertEquals("0", r.getStatus());
        assertTrue(block.getData().isEmpty());
    }

    /** Picks the entry with this label in the action menu now showing. */
    static void menu(String label) {
        com.chad.library.adapter.base.BaseQuickAdapter menu = (com.chad.library.adapter.base.BaseQuickAdapter)
                ((androidx.recyclerview.widget.RecyclerView) find(AppRun.dialog().getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class)).getAdapter();
        // Linear search by label in the showing menu's adapter; an absent label runs past the end
        // and throws IndexOutOfBoundsException.
        int i = 0;
        while (!label.equals(((com.obdeno.bookkeeping.bean.EditorsChoiceBean) menu.getData().get(i)).getName())) i++;
        menu.getOnItemClickListener().onItemClick(menu, null, i);
    }

    static List<ClassifiedInfomation> children(String id) {
        // Direct subcategories of the category with this id in ledger 1.
        return DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder().where(ClassifiedInfomationDao.Properties.BooksType.eq(1L), ClassifiedInfomationDao.Properties.Parent.eq(id)).list();
    }

    @Test
    public void categoryMenuStopsAllSubcategoriesAndDeletes() throws Exception {
        HomeUI home = home();
        com.obdeno.bookkeeping.ui.activity.keepaccounts.SortManagementUI.start(home);
        Activity ui = AppRun.next();
        java.lang.reflect.Field f = ui.getClass().getDeclaredField("classifyAdapter");
        f.setAccessible(true);
        com.chad.library.adapter.base.BaseQuickAdapter a = (com.chad.library.adapter.base.BaseQuickAdapter) f.get(ui);
        List<String> ids = new java.util.ArrayList<>();
        // Takes the first two top-level categories: the first gets 停用全部子类, the second 删除分类 with
        // confirmation.
        for (int pos = 0; pos < a.getData().size() && ids.size() < 2; pos++) {
            if (!(a.getData().get(pos) instanceof com.obdeno.bookkeeping.bean.ExpenditureClassifyBean)) continue;
            ids.add(((com.obdeno.bookkeeping.bean.ExpenditureClassifyBean) a.getData().get(pos)).getId());
            a.getOnItemChildClickListener().onItemChildClick(a, idView(ui, R.id.item_expenditure_classification_layout), pos);
            if (ids.size() == 1) menu("停用全部子类");
            else {
                menu("删除分类");
                click(AppRun.dialog().getWindow().getDecorView(), "确认删除");
            }
        }
        // Stopping all subcategories sets allSonStat "1" on the parent and status "1" on each
        // child.
        assertEquals("1", DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder().where(ClassifiedInfomationDao.Properties.BooksType.eq(1L), ClassifiedInfomationDao.Properties.Id.eq(ids.get(0))).unique().getAllSonStat());
        assertFalse(children(ids.get(0)).isEmpty());
        for (ClassifiedInfomation r : children(ids.get(0))) assertEquals("1", r.getStatus());
        // The deleted category and its children are kept with isUse false and vanish from the
        // adapter.
        assertFalse(DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder().where(ClassifiedInfomationDao.Properties.BooksType.eq(1L), ClassifiedInfomationDao.Properties.Id.eq(ids.get(1))).unique().getIsUse());
        for (ClassifiedInfomation r : children(ids.get(1))) assertFalse(r.getIsUse());
        for (Object o : a.getData())
            if (o instanceof com.obdeno.bookkeeping.bean.ExpenditureClassifyBean) assertFalse(ids.get(1).equals(((com.obdeno.bookkeeping.bean.ExpenditureClassifyBean) o).getId()));
    }

    @Test
    public void newCategoryAndSubcategoryAreStoredWithIconAndSynced() throws Exception {
        HomeUI home = home();
        com.obdeno.bookkeeping.util.UserSettings.setLoginPhone("13800000000");
        com.obdeno.bookkeeping.ui.activity.keepaccounts.SortManagementUI.start(home);
        Activity ui = AppRun.next();
        ui.findViewById(R.id.add_layout).performClick();
        Activity add = AppRun.next();
        // Saving without a name is refused with the 请输入大类名 toast.
        add.findViewById(R.id.rightTitle).performClick();
        assertEquals("请输入大类名", ShadowToast.getTextOfLatestToast());
        AppRun.idle(3000);
        ((EditText) add.findViewById(R.id.categories_name_layout).findViewById(R.id.password_edit)).setText("宠物");
        com.chad.library.adapter.base.BaseQuickAdapter icons = (com.chad.library.adapter.base.BaseQuickAdapter)
                ((androidx.recyclerview.widget.RecyclerView) add.findViewById(R.id.classify_icon_rv)).getAdapter();
        assertTrue(icons.getData().size() > 1);
        // Icon position 1 is chosen so the saved icon differs from the first one in the list.
        icons.getOnItemClickListener().onItemClick(icons, null, 1);
        String icon = ((com.obdeno.bookkeeping.bean.EditCategoriesBean) icons.getData().get(1)).getIconId();
        add.findViewById(R.id.rightTitle).performClick();
        AppRun.idle(1000);
        ClassifiedInfomation c = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder().where(ClassifiedInfomationDao.Properties.BooksType.eq(1L), ClassifiedInfomationDao.Properties.Name.eq("宠物")).unique();
        assertEquals(icon, c.getIconId());
        // An empty parent marks a top-level category; addMenu's menuData carries its name.
        assertEquals("", c.getParent());
        assertTrue(AppRun.server.last("App/Category/addMenu").get("menuData").contains("宠物"));
        java.lang.reflect.Field f = ui.getClass().getDeclaredField("classifyAdapter");
        f.setAccessible(true);
        com.chad.library.adapter.base.BaseQuickAdapter a = (com.chad.library.adapter.base.BaseQuickAdapter) f.get(ui);
        int pos = 0;
        while (!(a.getData().get(pos) instanceof com.obdeno.bookkeeping.bean.ExpenditureClassifyBean) || !"宠物".equals(((com.obdeno.bookkeeping.bean.ExpenditureClassifyBean) a.getData().get(pos)).getName())) pos++;
        a.getOnItemChildClickListener().onItemChildClick(a, idView(ui, R.id.item_expenditure_classification_layout), pos);
        menu("添加子类");
        Activity sub = AppRun.next();
        ((EditText) sub.findViewById(R.id.showWindow).findViewById(R.id.editCategoriesStringView)).setText("猫粮");
        sub.findViewById(R.id.rightTitle).performClick();
        AppRun.idle(1000);
        // The subcategory is stored under the new category's id with a non-empty icon and is also
        // sent through addMenu.
        List<ClassifiedInfomation> kids = children(String.valueOf(c.getId()));
        assertEquals(1, kids.size());
        assertEquals("猫粮", kids.get(0).getName());
        assertFalse(kids.get(0).getIconId().isEmpty());
        assertTrue(AppRun.server.last("App/Category/addMenu").get("menuData").contains("猫粮"));
    }

    @Test
    public void reorderRewritesCategoryIndex() throws Exception {
        HomeUI home = home();
        // Opens the sort screen for type 1.
        com.obdeno.bookkeeping.ui.activity.keepaccounts.SortUI.start(home, 1);
        Activity ui = AppRun.next();
        com.chad.library.adapter.base.BaseQuickAdapter a = (com.chad.library.adapter.base.BaseQuickAdapter)
                ((androidx.recyclerview.widget.RecyclerView) ui.findViewById(R.id.grid_list)).getAdapter();
        // Swaps items in the adapter's data directly, with no drag gesture.
        java.util.Collections.swap(a.getData(), 1, 2);
        int first = ((com.obdeno.bookkeeping.bean.MultipleItem) a.getData().get(1)).getId();
        ui.findViewById(R.id.rightTitle).performClick();
        ClassifiedInfomation c = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder().where(ClassifiedInfomationDao.Properties.BooksType.eq(1L), ClassifiedInfomationDao.Properties.Id.eq(first)).unique();
        // The item now at position 1 is saved with index 0, one less than its position.
        assertEquals(0, c.getIndex());
        assertTrue(ui.isFinishing());
    }

    /** Clicks the last clickable view (or clickable parent) showing the text. */
    static void click(View root, String text) {
        // The last matching text view wins, so with several matches the deepest or latest in the
        // tree is used.
        View hit = null;
        for (View v : all(root, new java.util.ArrayList<>()))
            if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) hit = v;
        while (!hit.hasOnClickListeners()) hit = (View) hit.getParent();
        hit.performClick();
    }

    static List<View> all(View v, List<View> out) {
        // Depth-first, parent before children; the list is filled and returned in that order.
        out.add(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) all(((android.view.ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Taps 管理 in the drawer, then the view with the id on the ledger card at the position. */
    static void manage(HomeUI home, int position, int id) throws Exception {
        // Opens ledger management, then waits 300 ms before the card's view holder is read.
        home.findViewById(R.id.tv_books_manage).performClick();
        AppRun.idle(300);
        ((androidx.recyclerview.widget.RecyclerView) home.findViewById(R.id.rv_books)).findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    static View idView(Activity a, int id) {
        // A detached view that carries only the id, handed to child-click listeners as the clicked
        // view.
        View v = new View(a);
        v.setId(id);
        return v;
    }

    static View find(View root, Class<?> cls) {
        // Depth-first search that can return the root itself; null when no view matches.
        if (cls.isInstance(root)) return root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = find(((android.view.ViewGroup) root).getChildAt(i), cls);
                if (v != null) return v;
            }
        return null;
    }
}
