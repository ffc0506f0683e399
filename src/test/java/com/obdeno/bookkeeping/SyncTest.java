/*
 * Exercises the queues that send local writes to the test server, and the restore that refills
 * local tables after a login. Each test starts the app, registers a fresh phone number over HTTP
 * and logs in through LoginByPhoneUI. It then writes rows through DBManager and hands their ids to
 * a presenter, which sends them and keeps unsent entries as JSON in PrefsHelper under its own key.
 * AppRun.server records requests and can be made to fail a path. This lets the tests check what
 * stays queued when a send fails, or when a change is queued while another send is still waiting
 * for its reply.
 */
package com.obdeno.bookkeeping;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.accountlist.MineFragment;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.BookkeepingDao;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.db.moudle.BudgetData;
import com.obdeno.bookkeeping.ui.activity.HomeUI;
import com.obdeno.bookkeeping.ui.activity.longin.LoginByPhoneUI;
import com.obdeno.bookkeeping.util.PrefsHelper;
import com.obdeno.bookkeeping.util.RecordSyncManager;
import com.obdeno.bookkeeping.util.UpdateBillPresenter;
import com.obdeno.bookkeeping.util.UpdateBooksScenePresenter;
import com.obdeno.bookkeeping.util.UpdateClassifyPresenter;
import com.obdeno.bookkeeping.util.UpdateBudgetPresenter;
import com.obdeno.bookkeeping.util.UserSettings;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 35-37: queued upload of local writes, and restore after login. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    /**
     * Bumped by each register() call, so successive calls produce different phone numbers.
     */
    private static int users;

    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    /**
     * Launches the app, accepts the first-run dialog through its 同意 button and idles long enough
     * for start-up requests to finish before a test writes anything.
     */
    private static Activity start() throws Exception {
        Activity a = AppRun.launch();
        AppRun.idle(3000);
        AppRun.find(AppRun.dialog().getWindow().getDecorView(), "同意").performClick();
        AppRun.idle(6000);
        return a;
    }

    private static String register() throws Exception {
        // The first call yields 13800001001: seven fixed digits, then 1000 + 1.
        String mobile = "1380000" + (1000 + ++users);
        call("sms/send?mobile=" + mobile);
        // The SMS code is read back from the test server. bind_guest then sets the password abc123
        // that login() types.
        call("auth/bind_guest?mobile=" + mobile + "&code=" + AppRun.server.smsCode(mobile) + "&password=abc123");
        return mobile;
    }

    private static void call(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server.baseUrl() + path).openConnection();
        // The body is read in full. HttpURLConnection throws IOException here on an error status,
        // which fails the calling test.
        c.getInputStream().readAllBytes();
        c.disconnect();
    }

    private static void login(String mobile) throws Exception {
        // Both fields share the id et_input, so each is looked up inside its own wrapper layout.
        Activity ui = Robolectric.buildActivity(LoginByPhoneUI.class).setup().get();
        ((EditText) ui.findViewById(R.id.ll_phone).findViewById(R.id.et_input)).setText(mobile);
        ((EditText) ui.findViewById(R.id.ll_password).findViewById(R.id.et_input)).setText("abc123");
        ui.findViewById(R.id.bt_login).performClick();
        AppRun.idle(6000);
    }

    /**
     * The remark is "sync" plus the double's string form: 12.5 gives sync12.5 and 44 gives
     * sync44.0, which later assertions look for on the server and after a restore. The row is
     * inserted first because addBill takes the id the insert returns.
     */
    private static long bill(Activity a, double money) throws Exception {
        Bookkeeping b = new Bookkeeping();
        b.setMoney(money);
        b.setRemark("sync" + money);
        b.setType(1);
        b.setClassify("1");
        b.setBooksType(1);
        b.setIsDelete(true);
        b.setTargetTime(System.currentTimeMillis());
        b.setCreateTime(System.currentTimeMillis());
        b.setUpdateTime(System.currentTimeMillis());
        long id = DBManager.INSTANCE.getBookkeepingDao().insert(b);
        new UpdateBillPresenter(a).addBill(id);
        AppRun.idle(2000);
        return id;
    }

    /**
     * Returns "" when nothing was ever saved under the key. After a successful send, the tests
     * expect the saved queue to read [].
     */
    private static String queue() {
        return PrefsHelper.getInstance().getString("UpdateBillPresenter", "");
    }

    @Test
    public void loggedInBillGoesUpWithBillType1AndLeavesQueue() throws Exception {
        Activity a = start();
        login(register());
        assertTrue(UserSettings.isLoggedIn());
        bill(a, 12.5);
        // The request must come from the add just made, so it is matched on its path, its billType
        // and the remark inside recordData.
        assertTrue(AppRun.server.requests().stream().anyMatch(r -> r.path.equals("App/Category/setBillData")
                && "1".equals(r.get("billType")) && r.get("recordData").contains("sync12.5")));
        assertEquals("[]", queue());
    }

    @Test
    public void failedUploadStaysQueuedUntilManualSync() throws Exception {
        Activity a = start();
        bill(a, 3);
        // Before login, the bill is not queued: no entry in the saved JSON carries a type field.
        assertFalse(queue().contains("type"));
        login(register());
        // setBillData now answers 500, so the 4.0 bill's add stays queued as a type 1 entry.
        AppRun.server.fail("App/Category/setBillData", 500);
        bill(a, 4);
        AppRun.server.fail("App/Category/setBillData", 0);
        assertTrue(queue().contains("\"type\":\"1\""));
        // MineFragment is hosted in a fresh HomeUI. Clicking its rl_sysdata row sends the waiting
        // queue, which must end empty, with some status text shown.
        HomeUI home = Robolectric.buildActivity(HomeUI.class).setup().get();
        MineFragment mine = new MineFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        AppRun.idle(2000);
        mine.getView().findViewById(R.id.rl_sysdata).performClick();
        AppRun.idle(3000);
        assertEquals("[]", queue());
        assertFalse(((TextView) mine.getView().findViewById(R.id.tv_sysdata)).getText().toString().isEmpty());
    }

    @Test
    public void billsComeBackAfterWipeAndLogin() throws Exception {
        Activity a = start();
        String mobile = register();
        login(mobile);
        bill(a, 7);
        bill(a, 8);
        // Wiping the table and logging in again must bring both bills back. The restore request
        // carries billType 5, and the books scenes are refilled too.
        DBManager.INSTANCE.getBookkeepingDao().deleteAll();
        login(mobile);
        List<Bookkeeping> back = DBManager.INSTANCE.getBookkeepingDao().loadAll();
        assertEquals(2, back.size());
        assertFalse(DBManager.INSTANCE.getBooksSceneDao().loadAll().isEmpty());
        assertTrue(AppRun.server.requests().stream().anyMatch(r -> r.path.equals("App/Category/getAllBillRecord") && "5".equals(r.get("billType"))));
        // The same round trip for a budget: it is queued with enqueueAdd, wiped locally, and
        // recognised after the next login by its target 500.
        long budget = DBManager.INSTANCE.getBudgetDataDao().insert(new BudgetData(null, 1L, "500", "", true, 1L));
        new UpdateBudgetPresenter(a).enqueueAdd(budget);
        AppRun.idle(2000);
        DBManager.INSTANCE.getBudgetDataDao().deleteAll();
        login(mobile);
        assertEquals("500", DBManager.INSTANCE.getBudgetDataDao().loadAll().get(0).getTarget());
    }

    @Test
    public void allPagesOfBillsComeBackAfterWipeAndLogin() throws Exception {
        start();
        String mobile = register();
        long now = System.currentTimeMillis();
        // These 150 rows go into the table without any presenter. After the wipe they can only
        // return if the first login sent them up, and the exact count means a paged restore must
        // fetch every page.
        for (int i = 0; i < 150; i++)
            DBManager.INSTANCE.getBookkeepingDao().insert(new Bookkeeping(null, 1, 1, "1", null, now, "page" + i, null, now, now, true, 1, null, null, null));
        login(mobile);
        DBManager.INSTANCE.getBookkeepingDao().deleteAll();
        login(mobile);
        assertEquals(150, DBManager.INSTANCE.getBookkeepingDao().count());
    }

    /** The queue saved under key holds just this entry; it is emptied, as the saved queues outlive a test. */
    static void assertQueued(String key, long id, String type, long scene) {
        // Read and cleared before the assertEquals, so the emptying happens even when the
        // comparison throws. For example, id 5, type "2", scene 0 must match
        // [{"id":5,"type":"2","scene":0}] exactly, field order included.
        String saved = PrefsHelper.getInstance().getString(key, "");
        PrefsHelper.getInstance().putString(key, "");
        assertEquals("[{\"id\":" + id + ",\"type\":\"" + type + "\",\"scene\":" + scene + "}]", saved);
    }

    @Test
    public void billChangeQueuedWhileAnUploadIsInFlightStaysQueued() throws Exception {
        Activity a = start();
        login(register());
        long kept = bill(a, 55);
        long now = System.currentTimeMillis();
        // kept was already sent by bill(). A second bill's add is sent, and before its reply
        // arrives kept is updated. That reply must clear only the entry it carried, leaving kept's
        // type 2 entry.
        new UpdateBillPresenter(a).addBill(DBManager.INSTANCE.getBookkeepingDao().insert(new Bookkeeping(null, 1, 1, "1", null, now, "inflight", null, now, now, true, 1, null, null, null)));
        new UpdateBillPresenter(a).updateBill(kept);
        AppRun.idle(2000);
        assertQueued("UpdateBillPresenter", kept, "2", 0);
    }

    @Test
    public void billChangeQueuedWhileABatchIsInFlightStaysQueued() throws Exception {
        Activity a = start();
        login(register());
        long first = bill(a, 56), second = bill(a, 57), later = bill(a, 58);
        UpdateBillPresenter presenter = new UpdateBillPresenter(a);
        // The updates to first and second go out as one batch via syncAll. The update to later is
        // queued while that batch waits for its reply, and must survive the reply.
        presenter.updateBill(first);
        presenter.updateBill(second);
        presenter.syncAll();
        presenter.updateBill(later);
        AppRun.idle(2000);
        assertQueued("UpdateBillPresenter", later, "2", 0);
    }

    @Test
    public void sceneEditQueuedWhileAnAddIsInFlightStaysQueued() throws Exception {
        start();
        login(register());
        long scene = DBManager.INSTANCE.getBooksSceneDao().loadAll().get(0).getId();
        // An add and an edit name the same scene id. The add's reply must not drop the edit queued
        // behind it, even though both carry one id.
        new UpdateBooksScenePresenter().enqueueAdd(scene);
        new UpdateBooksScenePresenter().enqueueEdit(scene);
        AppRun.idle(2000);
        assertQueued("UpdateBooksScenePresenter", scene, "2", 0);
    }

    @Test
    public void categoryChangeQueuedWhileASyncIsInFlightStaysQueued() throws Exception {
        Activity a = start();
        login(register());
        UpdateClassifyPresenter classify = new UpdateClassifyPresenter(a);
        // The second argument comes back as the entry's scene, 1 here. Category 2 is queued after
        // syncNow has already sent category 1.
        classify.queueClassifyUpdate(1L, 1L);
        classify.syncNow();
        classify.queueClassifyUpdate(2L, 1L);
        AppRun.idle(2000);
        assertQueued("UpdateClassifyPresenter", 2, "2", 1);
    }

    /** The batch of both fails, so only the reply to the add alone changes the queue. */
    @Test
    public void budgetEditQueuedWhileAnAddIsInFlightStaysQueued() throws Exception {
        Activity a = start();
        login(register());
        long edited = DBManager.INSTANCE.getBudgetDataDao().insert(new BudgetData(null, 1L, "500", "", true, 1L));
        long added = DBManager.INSTANCE.getBudgetDataDao().insert(new BudgetData(null, 1L, "600", "", true, 1L));
        AppRun.server.fail("App/Category/updateBillRecords", 500);
        new UpdateBudgetPresenter(a).enqueueAdd(added);
        new UpdateBudgetPresenter(a).enqueueEdit(edited);
        AppRun.idle(2000);
        AppRun.server.fail("App/Category/updateBillRecords", 0);
        assertQueued("UpdateBudgetPresenter", edited, "2", 0);
    }

    /** The later batch, which also holds the edit, fails, so only the earlier batch's reply changes the queue. */
    @Test
    public void budgetEditQueuedWhileABatchIsInFlightStaysQueued() throws Exception {
        Activity a = start();
        login(register());
        long first = DBManager.INSTANCE.getBudgetDataDao().insert(new BudgetData(null, 1L, "100", "", true, 1L));
        long second = DBManager.INSTANCE.getBudgetDataDao().insert(new BudgetData(null, 1L, "200", "", true, 1L));
        long edited = DBManager.INSTANCE.getBudgetDataDao().insert(new BudgetData(null, 1L, "300", "", true, 1L));
        AppRun.server.fail("App/Category/setBillData", 500);
        // This add fails, leaving first queued, so the next enqueueAdd sends first and second
        // together as the earlier batch.
        new UpdateBudgetPresenter(a).enqueueAdd(first);
        AppRun.idle(2000);
        AppRun.server.fail("App/Category/setBillData", 0);
        AppRun.server.fail("App/Category/updateBillRecords", 500);
        new UpdateBudgetPresenter(a).enqueueAdd(second);
        new UpdateBudgetPresenter(a).enqueueEdit(edited);
        AppRun.idle(2000);
        AppRun.server.fail("App/Category/updateBillRecords", 0);
        assertQueued("UpdateBudgetPresenter", edited, "2", 0);
    }

    @Test
    public void failedAddSentInADeleteBatchComesBackLive() throws Exception {
        Activity a = start();
        String mobile = register();
        login(mobile);
        long deleted = bill(a, 33);
        // The 33 bill has already been sent. setBillData now fails, so the 44 bill's add stays
        // queued.
        AppRun.server.fail("App/Category/setBillData", 500);
        bill(a, 44);
        AppRun.server.fail("App/Category/setBillData", 0);
        Bookkeeping b = DBManager.INSTANCE.getBookkeepingDao().load(deleted);
        // The flag on the sent bill is cleared before deleteBill. syncAll then sends the queued
        // add and the delete together, which must empty the queue and reach deletBillRecords.
        b.setIsDelete(false);
        DBManager.INSTANCE.getBookkeepingDao().update(b);
        new UpdateBillPresenter(a).deleteBill(deleted);
        new UpdateBillPresenter(a).syncAll();
        AppRun.idle(2000);
        assertEquals("[]", queue());
        assertNotNull(AppRun.server.last("App/Category/deletBillRecords"));
        DBManager.INSTANCE.getBookkeepingDao().deleteAll();
        // After a wipe and a fresh login, only the 44 bill comes back with the flag true. The add
        // that first failed reached the server inside the delete batch, and the 33 bill is not
        // restored with the flag true.
        login(mobile);
        List<Bookkeeping> live = DBManager.INSTANCE.getBookkeepingDao().queryBuilder().where(BookkeepingDao.Properties.IsDelete.eq(true)).list();
        assertEquals(1, live.size());
        assertEquals("sync44.0", live.get(0).getRemark());
    }

    @Test
    public void localBudgetGoesUpWhenTheServerHasNone() throws Exception {
        start();
        String mobile = register();
        // The budget is written before any login and is never queued. The wipe and second login
        // show that the first login pushed it up, because the server held none.
        DBManager.INSTANCE.getBudgetDataDao().insert(new BudgetData(null, 1L, "777", "", true, 1L));
        login(mobile);
        DBManager.INSTANCE.getBudgetDataDao().deleteAll();
        login(mobile);
        List<BudgetData> back = DBManager.INSTANCE.getBudgetDataDao().loadAll();
        assertEquals(1, back.size());
        assertEquals("777", back.get(0).getTarget());
    }

    @Test
    public void billDeletedInABatchLeavesTheLocalTable() throws Exception {
        Activity a = start();
        login(register());
        long deleted = bill(a, 55);
        AppRun.server.fail("App/Category/setBillData", 500);
        bill(a, 66);
        AppRun.server.fail("App/Category/setBillData", 0);
        // Here the flag is left unchanged. The batch carrying the failed add and the delete must
        // still empty the queue and remove the deleted row locally, so load returns null.
        new UpdateBillPresenter(a).deleteBill(deleted);
        new UpdateBillPresenter(a).syncAll();
        AppRun.idle(2000);
        assertEquals("[]", queue());
        assertNull(DBManager.INSTANCE.getBookkeepingDao().load(deleted));
    }

    @Test
    public void failedRecordSyncIsReportedAsFailure() throws Exception {
        // An array element lets the anonymous callback count failures across both rounds.
        int[] failures = {0};
        RecordSyncManager.SyncCallback callback = new RecordSyncManager.SyncCallback() {
            @Override public void onSuccess() {}
            @Override public void onFailure() { failures[0]++; }
        };
        String[] paths = {"addBillRecords", "updateBillRecords", "deletBillRecords"};
        for (String path : paths) AppRun.server.fail("App/Category/" + path, 500);
        // Each of statuses 1, 2 and 3 goes through syncRecord while all three record paths answer
        // 500. Each call must report exactly one failure, 3 in all.
        for (String status : new String[]{"1", "2", "3"}) new RecordSyncManager().syncRecord("1", status, "[]", 0L, callback);
        AppRun.idle(2000);
        for (String path : paths) AppRun.server.fail("App/Category/" + path, 0);
        assertEquals(3, failures[0]);
        // No server listens on port 1: each request ends in a network error.
        App.xtmService = new retrofit2.Retrofit.Builder().baseUrl("http://127.0.0.1:1/").addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create()).build().create(com.obdeno.bookkeeping.network.XtmService.class);
        // With App.xtmService rebuilt against the unreachable port, this round fails at the
        // network instead of with a status, taking the count to 6.
        for (String status : new String[]{"1", "2", "3"}) new RecordSyncManager().syncRecord("1", status, "[]", 0L, callback);
        AppRun.idle(2000);
        assertEquals(6, failures[0]);
    }
}
