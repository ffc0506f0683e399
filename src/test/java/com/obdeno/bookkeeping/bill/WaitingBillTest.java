package com.obdeno.bookkeeping.bill;

import android.app.Activity;

import com.obdeno.bookkeeping.AppRun;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.ui.activity.account.WaitingAccountBillUI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.*;

/** Job 10: WaitingAccountBillUI lists the current ledger's bills that have no account. */
@RunWith(RobolectricTestRunner.class)
public class WaitingBillTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Test
    public void billWithoutAccountIsListed() throws Exception {
        BillTest.home();
        bill(1);
        Activity waiting = Robolectric.buildActivity(WaitingAccountBillUI.class).setup().get();
        AppRun.idle(500);
        List<String> shown = AppRun.texts(waiting.findViewById(R.id.ptrLayout));
        assertTrue(shown.toString(), shown.contains("-7.00"));
    }

    /** Inserts a live 7.00 expense in category 101 with no account into ledger booksType. */
    static Bookkeeping bill(long booksType) {
        Bookkeeping bill = new Bookkeeping();
        bill.setType(1);
        bill.setMoney(7.0);
        bill.setClassify("101");
        bill.setClassifyParent("101");
        bill.setBooksType(booksType);
        bill.setIsDelete(true);
        bill.setTargetTime(System.currentTimeMillis());
        bill.setCreateTime(System.currentTimeMillis());
        bill.setUpdateTime(System.currentTimeMillis());
        DBManager.INSTANCE.getBookkeepingDao().insert(bill);
        return bill;
    }
}
