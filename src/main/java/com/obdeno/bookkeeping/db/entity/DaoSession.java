/*
 * Builds the five DAOs on one database, each with its own DaoConfig and the caller's identity
 * scope. It registers each DAO under its entity class, so the session's generic calls that take an
 * entity or entity class reach the right one. createAllTables is static and needs no session, so
 * tables can be created before the session exists, as DBManager does. The getters return the
 * instances made in the constructor.
 */
package com.obdeno.bookkeeping.db.entity;

import com.obdeno.bookkeeping.db.moudle.AccountManagement;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.db.moudle.BooksScene;
import com.obdeno.bookkeeping.db.moudle.BudgetData;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/** Holds one DAO per entity table, all on the same database. */
public class DaoSession extends AbstractDaoSession {

    private final AccountManagementDao accountManagementDao;
    private final BookkeepingDao bookkeepingDao;
    private final BooksSceneDao booksSceneDao;
    private final BudgetDataDao budgetDataDao;
    private final ClassifiedInfomationDao classifiedInfomationDao;

    public DaoSession(Database db, IdentityScopeType type) {
        super(db);
        accountManagementDao = new AccountManagementDao(config(db, AccountManagementDao.class, type), this);
        bookkeepingDao = new BookkeepingDao(config(db, BookkeepingDao.class, type), this);
        booksSceneDao = new BooksSceneDao(config(db, BooksSceneDao.class, type), this);
        budgetDataDao = new BudgetDataDao(config(db, BudgetDataDao.class, type), this);
        classifiedInfomationDao = new ClassifiedInfomationDao(config(db, ClassifiedInfomationDao.class, type), this);
        // Registration maps the entity class to its DAO; without it, the session's insert, update,
        // delete and load calls for that class fail to find a DAO.
        registerDao(AccountManagement.class, accountManagementDao);
        registerDao(Bookkeeping.class, bookkeepingDao);
        registerDao(BooksScene.class, booksSceneDao);
        registerDao(BudgetData.class, budgetDataDao);
        registerDao(ClassifiedInfomation.class, classifiedInfomationDao);
    }

    private static DaoConfig config(Database db, Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // DaoConfig reads the DAO class's static TABLENAME and Properties by reflection, so each
        // DAO must declare both.
        DaoConfig config = new DaoConfig(db, daoClass);
        // Session gives each DAO an entity cache keyed by primary key; IdentityScopeType.None
        // gives none.
        config.initIdentityScope(type);
        return config;
    }

    /** Creates the five tables through each DAO's createTable. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AccountManagementDao.createTable(db, ifNotExists);
        BookkeepingDao.createTable(db, ifNotExists);
        BooksSceneDao.createTable(db, ifNotExists);
        BudgetDataDao.createTable(db, ifNotExists);
        ClassifiedInfomationDao.createTable(db, ifNotExists);
    }

    public AccountManagementDao getAccountManagementDao() {
        return accountManagementDao;
    }

    public BookkeepingDao getBookkeepingDao() {
        return bookkeepingDao;
    }

    public BooksSceneDao getBooksSceneDao() {
        return booksSceneDao;
    }

    public BudgetDataDao getBudgetDataDao() {
        return budgetDataDao;
    }

    public ClassifiedInfomationDao getClassifiedInfomationDao() {
        return classifiedInfomationDao;
    }
}
