package com.obdeno.bookkeeping.util;

import android.util.Log;

import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.AccountManagementDao;
import com.obdeno.bookkeeping.db.entity.BookkeepingDao;
import com.obdeno.bookkeeping.db.entity.BooksSceneDao;
import com.obdeno.bookkeeping.db.moudle.AccountManagement;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.db.moudle.BooksScene;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Queries and default data for bookkeeping records and accounts.
 */
public final class BookkeepingStats {

    public static final BookkeepingStats INSTANCE = new BookkeepingStats();

    private BookkeepingStats() {
    }

    /**
     * Totals the money of the bookkeeping records of one account.
     *
     * <p>For account type {@code "1"} records with {@code type == 1} are subtracted
     * and all others added; for every other account type it is the other way round.
     *
     * @param accountId   the ID of the account whose bookkeeping records to sum
     * @param accountType the type of the account
     * @return the total as a string, starting from {@code "0.00"}
     */
    public final String sumMoneyByAccountType(long accountId, String accountType) {
        QueryBuilder<Bookkeeping> query = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
        query.where(BookkeepingDao.Properties.AccountId.eq(accountId));
        query.where(BookkeepingDao.Properties.IsDelete.eq(true));
        List<Bookkeeping> bookkeepings = query.list();

        String total = "0.00";
        for (Bookkeeping bookkeeping : bookkeepings) {
            if ("1".equals(accountType)) {
                String amount = (bookkeeping.getType() == 1)
                        ? DecimalCalculator.INSTANCE.add2(total, "-" + bookkeeping.getMoney())
                        : DecimalCalculator.INSTANCE.add2(total, "" + bookkeeping.getMoney());
                total = amount;
            } else {
                String amount = (bookkeeping.getType() != 1)
                        ? DecimalCalculator.INSTANCE.add2(total, "-" + bookkeeping.getMoney())
                        : DecimalCalculator.INSTANCE.add2(total, "" + bookkeeping.getMoney());
                total = amount;
            }
        }
        return total;
    }

    /**
     * Returns the bookkeeping records of the checked books scene that have an
     * account ID, ordered by target time and then update time.
     *
     * @return the bookkeeping records of the checked scene
     */
    public final List<Bookkeeping> getCheckedBookkeepings() {
        QueryBuilder<BooksScene> sceneQuery = DBManager.INSTANCE.getBooksSceneDao().queryBuilder();
        sceneQuery.where(BooksSceneDao.Properties.IsDelete.eq(true));
        sceneQuery.where(BooksSceneDao.Properties.IsChecked.eq(true));
        BooksScene checkedScene = sceneQuery.unique();

        QueryBuilder<Bookkeeping> bookkeepingQuery =
                DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
        bookkeepingQuery.where(BookkeepingDao.Properties.BooksType.eq(checkedScene.getId()));
        bookkeepingQuery.where(BookkeepingDao.Properties.IsDelete.eq(true));
        bookkeepingQuery.where(BookkeepingDao.Properties.AccountId.isNull());
        bookkeepingQuery.orderDesc(BookkeepingDao.Properties.TargetTime);
        bookkeepingQuery.orderDesc(BookkeepingDao.Properties.UpdateTime);
        return bookkeepingQuery.list();
    }

    /**
     * Returns the accounts of the checked books scene, ordered by account icon.
     *
     * <p>If {@code initializeFlag} is {@code true}, all accounts of the scene are
     * returned. Otherwise the accounts of type {@code "1"} come first, followed by
     * the accounts with icon 12.
     *
     * @param initializeFlag whether to return all accounts of the scene
     * @return list of account management records
     */
    public final List<AccountManagement> getAccountManagements(boolean initializeFlag) {
        QueryBuilder<BooksScene> sceneQuery = DBManager.INSTANCE.getBooksSceneDao().queryBuilder();
        sceneQuery.where(BooksSceneDao.Properties.IsDelete.eq(true));
        sceneQuery.where(BooksSceneDao.Properties.IsChecked.eq(true));
        BooksScene checkedScene = sceneQuery.unique();

        if (initializeFlag) {
            Log.i("hhh--", "initializeAccount==" + checkedScene.getId());
            QueryBuilder<AccountManagement> accountQuery =
                    DBManager.INSTANCE.getAccountManagementDao().queryBuilder();
            accountQuery.where(AccountManagementDao.Properties.BooksId.eq(checkedScene.getId()));
            accountQuery.where(AccountManagementDao.Properties.IsDelete.eq(true));
            accountQuery.orderAsc(AccountManagementDao.Properties.AccountIcon);
            return accountQuery.list();
        } else {
            QueryBuilder<AccountManagement> expenseQuery =
                    DBManager.INSTANCE.getAccountManagementDao().queryBuilder();
            expenseQuery.where(AccountManagementDao.Properties.BooksId.eq(checkedScene.getId()));
            expenseQuery.where(AccountManagementDao.Properties.IsDelete.eq(true));
            expenseQuery.where(AccountManagementDao.Properties.AccountType.eq("1"));
            expenseQuery.orderAsc(AccountManagementDao.Properties.AccountIcon);
            List<AccountManagement> result = expenseQuery.list();

            QueryBuilder<AccountManagement> investmentQuery =
                    DBManager.INSTANCE.getAccountManagementDao().queryBuilder();
            investmentQuery.where(AccountManagementDao.Properties.BooksId.eq(checkedScene.getId()));
            investmentQuery.where(AccountManagementDao.Properties.IsDelete.eq(true));
            investmentQuery.where(AccountManagementDao.Properties.AccountIcon.eq(12));
            investmentQuery.orderAsc(AccountManagementDao.Properties.AccountIcon);
            List<AccountManagement> investments = investmentQuery.list();
            result.addAll(investments);

            return result;
        }
    }

    /**
     * Creates the default accounts for every books scene that has no accounts yet.
     *
     * <p>Template indices 0-4 and 6-8 get account type {@code "1"}, all others
     * {@code "2"}. The IDs of the created accounts are then handed to an
     * {@link UpdateAccountPresenter}.
     */
    public final void initializeDefaultAccounts() {
        QueryBuilder<BooksScene> sceneQuery = DBManager.INSTANCE.getBooksSceneDao().queryBuilder();
        sceneQuery.where(BooksSceneDao.Properties.IsDelete.eq(true));
        List<BooksScene> scenes = sceneQuery.list();

        for (BooksScene scene : scenes) {
            QueryBuilder<AccountManagement> existingQuery =
                    DBManager.INSTANCE.getAccountManagementDao().queryBuilder();
            existingQuery.where(AccountManagementDao.Properties.BooksId.eq(scene.getId()));
            int count = existingQuery.list().size();

            if (count == 0) {
                int templateSize = AppConfig.INSTANCE.getCategoryNames().size();
                for (int index = 0; index < templateSize; index++) {
                    String accountType;
                    switch (index) {
                        case 0: case 1: case 2: case 3:
                        case 4: case 6: case 7: case 8:
                            accountType = "1";
                            break;
                        default:
                            accountType = "2";
                            break;
                    }
                    AccountManagement account = new AccountManagement();
                    account.setAccountIcon(index);
                    account.setAccountName(AppConfig.INSTANCE.getCategoryNames().get(index));
                    account.setArrearsNum("0.00");
                    account.setBooksId(String.valueOf(scene.getId().longValue()));
                    account.setIsDelete(true);
                    account.setBeforeChangeBalanceOf("0.00");
                    account.setModifiedBalanceOf("");
                    account.setArrearsNumAfter("");
                    account.setCardIssuers("");
                    account.setLineCredit("0.00");
                    account.setBillingDate("");
                    account.setRepaymentDate("");
                    account.setReimbursementMeans("");
                    account.setReimbursementAmount("");
                    account.setCreateTime(System.currentTimeMillis());
                    account.setUpdateTime(System.currentTimeMillis());
                    account.setAccountType(accountType);
                    DBManager.INSTANCE.getAccountManagementDao().insert(account);
                    EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
                }

                QueryBuilder<AccountManagement> insertedQuery =
                        DBManager.INSTANCE.getAccountManagementDao().queryBuilder();
                insertedQuery.where(AccountManagementDao.Properties.BooksId.eq(scene.getId()));
                List<AccountManagement> inserted = insertedQuery.list();

                for (AccountManagement item : inserted) {
                    pendingSyncTask = new UpdateAccountPresenter();
                    if (pendingSyncTask != null) {
                        pendingSyncTask.addAccount(item.getId());
                    }
                }
                if (pendingSyncTask != null) {
                    pendingSyncTask.syncAll();
                }
            }
        }
    }

    /**
     * Presenter that receives the IDs of the default accounts created in
     * {@link #initializeDefaultAccounts()}.
     */
    private static UpdateAccountPresenter pendingSyncTask;
}
