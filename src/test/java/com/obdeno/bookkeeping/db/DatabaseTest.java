/*
 * Checks the greenDAO schema on a bare Application, so that DBManager.init is the only setup that
 * runs. roundTrip fills every mapped property of an empty entity through reflection, inserts the
 * row, clears the DAO's cache and reads the row back from SQLite, comparing each field. A second
 * test checks the soft-delete rule, where a true isDelete marks a live row, and the budget list
 * that hangs off a ledger.
 */
package com.obdeno.bookkeeping.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import com.obdeno.bookkeeping.db.entity.BookkeepingDao;
import com.obdeno.bookkeeping.db.moudle.AccountManagement;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.db.moudle.BooksScene;
import com.obdeno.bookkeeping.db.moudle.BudgetData;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The five greenDAO tables and the app's soft-delete rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseTest {

    @Before
    public void setUp() {
        // Robolectric gives each test a fresh application, so the database is opened again for
        // every test.
        DBManager.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Matches a DAO Property to the entity's Java field by name, ignoring case, and makes the
     * field writable; it fails with an AssertionError when no field matches.
     */
    private static Field field(Object entity, Property p) {
        for (Field f : entity.getClass().getDeclaredFields()) {
            if (f.getName().equalsIgnoreCase(p.name)) {
                f.setAccessible(true);
                return f;
            }
        }
        throw new AssertionError("no field for " + p.name);
    }

    /** Gives every mapped column its own value, writes the row, and reads it back from the table. */
    @SuppressWarnings("unchecked")
    private static <T> void roundTrip(AbstractDao<T, Long> dao, T entity) throws Exception {
        for (Property p : dao.getProperties()) {
            // Each property gets a distinct value from its ordinal n = ordinal + 1: Long and long
            // get 1000 + n, int gets 100 + n, double gets n + 0.25, boolean gets true for odd n,
            // and any other type gets the string "v" + n. Any other boxed type would also get a
            // String, and Field.set would throw.
            int n = p.ordinal + 1;
            Class<?> t = p.type;
            Object v = t == Long.class || t == long.class ? (Object) (1000L + n) : t == int.class ? (Object) (100 + n)
                    : t == double.class ? (Object) (n + 0.25) : t == boolean.class ? (Object) (n % 2 == 1) : "v" + n;
            field(entity, p).set(entity, v);
        }
        dao.insert(entity);
        // detachAll empties greenDAO's identity scope, so the load below must read the table and
        // cannot return the cached instance.
        dao.detachAll();
        // The key property has ordinal 0, so it was given 1000 + 1 = 1001; loading that id finds
        // the row just written.
        T read = dao.load(1000L + 1);
        for (Property p : dao.getProperties()) {
            assertEquals(dao.getTablename() + "." + p.columnName, field(entity, p).get(entity), field(read, p).get(read));
        }
    }

    @Test
    public void opensAllTablesAndEveryColumnReadsBack() throws Exception {
        List<String> tables = new ArrayList<>();
        // sqlite_master lists every table in the database file; only the five entity tables are
        // required, so extra tables do not fail the check.
        try (Cursor c = DBManager.INSTANCE.getBookkeepingDao().getDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type = ?", new String[]{"table"})) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        assertTrue(tables.toString(), tables.containsAll(Arrays.asList("BOOKKEEPING", "BOOKS_SCENE", "ACCOUNT_MANAGEMENT", "BUDGET_DATA", "CLASSIFIED_INFOMATION")));
        roundTrip(DBManager.INSTANCE.getBookkeepingDao(), new Bookkeeping());
        roundTrip(DBManager.INSTANCE.getBooksSceneDao(), new BooksScene());
        roundTrip(DBManager.INSTANCE.getAccountManagementDao(), new AccountManagement());
        roundTrip(DBManager.INSTANCE.getBudgetDataDao(), new BudgetData());
        roundTrip(DBManager.INSTANCE.getClassifiedInfomationDao(), new ClassifiedInfomation());
    }

    @Test
    public void deletedRowsLeaveTheAppsListsAndBudgetsHangOffTheirLedger() {
        BookkeepingDao dao = DBManager.INSTANCE.getBookkeepingDao();
        Bookkeeping kept = new Bookkeeping(null, 12.5, 1, "3", "1", 5L, "lunch", null, 5L, 5L, true, 7L, null, null, null);
        Bookkeeping gone = new Bookkeeping(null, 30, 1, "3", "1", 6L, "taxi", null, 6L, 6L, true, 7L, null, null, null);
        dao.insert(kept);
        dao.insert(gone);
        // Marking gone with isDelete false keeps its row in the table; the app's list query,
        // filtered on IsDelete equal to true, sees only kept, while a query on the ledger alone
        // still counts both rows.
        gone.setIsDelete(false);
        dao.update(gone);
        List<Bookkeeping> live = dao.queryBuilder().where(BookkeepingDao.Properties.BooksType.eq(7L))
                .where(BookkeepingDao.Properties.IsDelete.eq(true)).orderDesc(BookkeepingDao.Properties.TargetTime).list();
        assertEquals(1, live.size());
        assertEquals("lunch", live.get(0).getRemark());
        assertEquals(2, dao.queryBuilder().where(BookkeepingDao.Properties.BooksType.eq(7L)).list().size());

        BooksScene scene = new BooksScene(null, 1L, "日常", "", "", "1", "1", "1", "", "", 0, 0, true, true, "日常", null);
        DBManager.INSTANCE.getBooksSceneDao().insert(scene);
        // Budgets point at their ledger through the last argument; the second budget points at
        // scene.getId() + 1, so it must not show up under this ledger.
        DBManager.INSTANCE.getBudgetDataDao().insert(new BudgetData(null, 1L, "500", "", true, scene.getId()));
        DBManager.INSTANCE.getBudgetDataDao().insert(new BudgetData(null, 1L, "80", "3", true, scene.getId() + 1));
        assertEquals("500", DBManager.INSTANCE.getBooksSceneDao().load(scene.getId()).getChildrenBeanList().get(0).getTarget());
        // The scene object that was inserted also resolves its budget list to the single matching
        // row.
        assertEquals(1, scene.getChildrenBeanList().size());
    }
}
