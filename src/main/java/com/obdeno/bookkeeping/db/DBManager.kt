/*
 * init must run before any getter, or the lateinit session throws
 * UninitializedPropertyAccessException. It opens or creates the private database file and creates
 * any table still missing. It then builds one DaoSession, whose DAOs every getter returns.
 */
package com.obdeno.bookkeeping.db

import android.content.Context
import com.obdeno.bookkeeping.db.entity.AccountManagementDao
import com.obdeno.bookkeeping.db.entity.BookkeepingDao
import com.obdeno.bookkeeping.db.entity.BooksSceneDao
import com.obdeno.bookkeeping.db.entity.BudgetDataDao
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao
import com.obdeno.bookkeeping.db.entity.DaoSession
import org.greenrobot.greendao.database.StandardDatabase
import org.greenrobot.greendao.identityscope.IdentityScopeType

/** Opens the app database once at start (App.onCreate) and hands out its DAOs. */
object DBManager {
    private const val DB_NAME = "bookkeeping.db"
    private lateinit var daoSession: DaoSession

    /**
     * Lets Java call DBManager.init directly, without INSTANCE.
     */
    @JvmStatic
    fun init(context: Context) {
        val db = StandardDatabase(context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null))
        // True adds only missing tables, so existing tables and their rows are kept on every
        // start.
        DaoSession.createAllTables(db, true)
        // The Session identity scope caches loaded entities by key, so loading the same row twice
        // in this session gives the same object.
        daoSession = DaoSession(db, IdentityScopeType.Session)
    }

    fun getBookkeepingDao(): BookkeepingDao = daoSession.bookkeepingDao

    fun getBooksSceneDao(): BooksSceneDao = daoSession.booksSceneDao

    fun getAccountManagementDao(): AccountManagementDao = daoSession.accountManagementDao

    fun getBudgetDataDao(): BudgetDataDao = daoSession.budgetDataDao

    fun getClassifiedInfomationDao(): ClassifiedInfomationDao = daoSession.classifiedInfomationDao
}
