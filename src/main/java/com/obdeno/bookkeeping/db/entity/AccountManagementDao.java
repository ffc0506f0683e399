/*
 * Maps AccountManagement objects to rows of the ACCOUNT_MANAGEMENT SQLite table for greenDAO's
 * AbstractDao, which drives inserts, loads and updates through the overrides here. Writes go
 * through one of two bindValues overloads, which copy each getter into statement parameter ordinal
 * + 1. Reads go through readEntity, which pulls the same fields back from cursor column offset +
 * ordinal. Properties, createTable, both bind overloads and both readEntity methods must keep one
 * field order, so adding or moving a field means changing all of them. The _id key is copied back
 * into the entity after insert by updateKeyAfterInsert.
 */
package com.obdeno.bookkeeping.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obdeno.bookkeeping.db.moudle.AccountManagement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ACCOUNT_MANAGEMENT".
*/
public class AccountManagementDao extends AbstractDao<AccountManagement, Long> {

    /**
     * Must stay equal to the table name written into createTable and dropTable, which spell it out
     * in their SQL rather than reading this constant.
     */
    public static final String TABLENAME = "ACCOUNT_MANAGEMENT";

    /**
     * Properties of entity AccountManagement.
    */
    public static class Properties {
        /**
         * Each Property records ordinal, Java type, field name, whether it is the primary key, and
         * SQL column; the ordinal is the cursor offset used by readEntity and one less than the
         * bind index, e.g. BooksId has ordinal 1, is bound at parameter 2 and read from column
         * offset + 1. Id maps to _id, which acts as SQLite's rowid alias because it is declared
         * INTEGER PRIMARY KEY.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BooksId = new Property(1, String.class, "booksId", false, "BOOKS_ID");
        public final static Property AccountName = new Property(2, String.class, "accountName", false, "ACCOUNT_NAME");
        public final static Property CardIssuers = new Property(3, String.class, "cardIssuers", false, "CARD_ISSUERS");
        public final static Property BeforeChangeBalanceOf = new Property(4, String.class, "beforeChangeBalanceOf", false, "BEFORE_CHANGE_BALANCE_OF");
        public final static Property ModifiedBalanceOf = new Property(5, String.class, "modifiedBalanceOf", false, "MODIFIED_BALANCE_OF");
        public final static Property ArrearsNum = new Property(6, String.class, "arrearsNum", false, "ARREARS_NUM");
        public final static Property ArrearsNumAfter = new Property(7, String.class, "arrearsNumAfter", false, "ARREARS_NUM_AFTER");
        public final static Property LineCredit = new Property(8, String.class, "lineCredit", false, "LINE_CREDIT");
        public final static Property BillingDate = new Property(9, String.class, "billingDate", false, "BILLING_DATE");
        public final static Property RepaymentDate = new Property(10, String.class, "repaymentDate", false, "REPAYMENT_DATE");
        public final static Property ReimbursementMeans = new Property(11, String.class, "reimbursementMeans", false, "REIMBURSEMENT_MEANS");
        public final static Property ReimbursementAmount = new Property(12, String.class, "reimbursementAmount", false, "REIMBURSEMENT_AMOUNT");
        /**
         * AccountIcon is a primitive int, so its column is NOT NULL and it is bound and read with
         * no null check.
         */
        public final static Property AccountIcon = new Property(13, int.class, "accountIcon", false, "ACCOUNT_ICON");
        public final static Property AccountType = new Property(14, String.class, "accountType", false, "ACCOUNT_TYPE");
        public final static Property CreateTime = new Property(15, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(16, Long.class, "updateTime", false, "UPDATE_TIME");
        /**
         * IsDelete is kept as INTEGER 0 or 1 and turned back into a boolean by comparing with
         * zero.
         */
        public final static Property IsDelete = new Property(17, boolean.class, "isDelete", false, "IS_DELETE");
    }


    public AccountManagementDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a DaoSession; the session is handed to the base class along
     * with the config.
     */
    public AccountManagementDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Balances, amounts and dates are TEXT columns, so SQL comparisons or ORDER BY on them
        // compare strings, e.g. '100' sorts before '20'. Only ACCOUNT_ICON, the two timestamps and
        // IS_DELETE are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_MANAGEMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BOOKS_ID\" TEXT," + // 1: booksId
                "\"ACCOUNT_NAME\" TEXT," + // 2: accountName
                "\"CARD_ISSUERS\" TEXT," + // 3: cardIssuers
                "\"BEFORE_CHANGE_BALANCE_OF\" TEXT," + // 4: beforeChangeBalanceOf
                "\"MODIFIED_BALANCE_OF\" TEXT," + // 5: modifiedBalanceOf
                "\"ARREARS_NUM\" TEXT," + // 6: arrearsNum
                "\"ARREARS_NUM_AFTER\" TEXT," + // 7: arrearsNumAfter
                "\"LINE_CREDIT\" TEXT," + // 8: lineCredit
                "\"BILLING_DATE\" TEXT," + // 9: billingDate
                "\"REPAYMENT_DATE\" TEXT," + // 10: repaymentDate
                "\"REIMBURSEMENT_MEANS\" TEXT," + // 11: reimbursementMeans
                "\"REIMBURSEMENT_AMOUNT\" TEXT," + // 12: reimbursementAmount
                "\"ACCOUNT_ICON\" INTEGER NOT NULL ," + // 13: accountIcon
                "\"ACCOUNT_TYPE\" TEXT," + // 14: accountType
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 15: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 16: updateTime
                "\"IS_DELETE\" INTEGER NOT NULL );"); // 17: isDelete
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so dropping a table that is absent does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_MANAGEMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountManagement entity) {
        // The statement can be reused for many entities, so old bindings are cleared first;
        // otherwise a field that is null now would keep the value bound for the previous entity
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, and on insert SQLite then assigns a new rowid to
        // _id, which updateKeyAfterInsert writes back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String booksId = entity.getBooksId();
        if (booksId != null) {
            stmt.bindString(2, booksId);
        }
 
        String accountName = entity.getAccountName();
        if (accountName != null) {
            stmt.bindString(3, accountName);
        }
 
        String cardIssuers = entity.getCardIssuers();
        if (cardIssuers != null) {
            stmt.bindString(4, cardIssuers);
        }
 
        String beforeChangeBalanceOf = entity.getBeforeChangeBalanceOf();
        if (beforeChangeBalanceOf != null) {
            stmt.bindString(5, beforeChangeBalanceOf);
        }
 
        String modifiedBalanceOf = entity.getModifiedBalanceOf();
        if (modifiedBalanceOf != null) {
            stmt.bindString(6, modifiedBalanceOf);
        }
 
        String arrearsNum = entity.getArrearsNum();
        if (arrearsNum != null) {
            stmt.bindString(7, arrearsNum);
        }
 
        String arrearsNumAfter = entity.getArrearsNumAfter();
        if (arrearsNumAfter != null) {
            stmt.bindString(8, arrearsNumAfter);
        }
 
        String lineCredit = entity.getLineCredit();
        if (lineCredit != null) {
            stmt.bindString(9, lineCredit);
        }
 
        String billingDate = entity.getBillingDate();
        if (billingDate != null) {
            stmt.bindString(10, billingDate);
        }
 
        String repaymentDate = entity.getRepaymentDate();
        if (repaymentDate != null) {
            stmt.bindString(11, repaymentDate);
        }
 
        String reimbursementMeans = entity.getReimbursementMeans();
        if (reimbursementMeans != null) {
            stmt.bindString(12, reimbursementMeans);
        }
 
        String reimbursementAmount = entity.getReimbursementAmount();
        if (reimbursementAmount != null) {
            stmt.bindString(13, reimbursementAmount);
        }
        // Bound unconditionally because the int cannot be null, filling the NOT NULL ACCOUNT_ICON
        // column.
        stmt.bindLong(14, entity.getAccountIcon());
 
        String accountType = entity.getAccountType();
        if (accountType != null) {
            stmt.bindString(15, accountType);
        }
        // Both timestamps are bound with no null check, filling the NOT NULL CREATE_TIME and
        // UPDATE_TIME columns.
        stmt.bindLong(16, entity.getCreateTime());
        stmt.bindLong(17, entity.getUpdateTime());
        // SQLite has no boolean type, so the flag is written as 1 or 0; readEntity reverses this
        // with getShort != 0.
        stmt.bindLong(18, entity.getIsDelete() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountManagement entity) {
        // Same mapping as the SQLiteStatement overload but through greenDAO's DatabaseStatement;
        // any change to one overload must be made in the other, or rows written through the two
        // paths would differ.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String booksId = entity.getBooksId();
        if (booksId != null) {
            stmt.bindString(2, booksId);
        }
 
        String accountName = entity.getAccountName();
        if (accountName != null) {
            stmt.bindString(3, accountName);
        }
 
        String cardIssuers = entity.getCardIssuers();
        if (cardIssuers != null) {
            stmt.bindString(4, cardIssuers);
        }
 
        String beforeChangeBalanceOf = entity.getBeforeChangeBalanceOf();
        if (beforeChangeBalanceOf != null) {
            stmt.bindString(5, beforeChangeBalanceOf);
        }
 
        String modifiedBalanceOf = entity.getModifiedBalanceOf();
        if (modifiedBalanceOf != null) {
            stmt.bindString(6, modifiedBalanceOf);
        }
 
        String arrearsNum = entity.getArrearsNum();
        if (arrearsNum != null) {
            stmt.bindString(7, arrearsNum);
        }
 
        String arrearsNumAfter = entity.getArrearsNumAfter();
        if (arrearsNumAfter != null) {
            stmt.bindString(8, arrearsNumAfter);
        }
 
        String lineCredit = entity.getLineCredit();
        if (lineCredit != null) {
            stmt.bindString(9, lineCredit);
        }
 
        String billingDate = entity.getBillingDate();
        if (billingDate != null) {
            stmt.bindString(10, billingDate);
        }
 
        String repaymentDate = entity.getRepaymentDate();
        if (repaymentDate != null) {
            stmt.bindString(11, repaymentDate);
        }
 
        String reimbursementMeans = entity.getReimbursementMeans();
        if (reimbursementMeans != null) {
            stmt.bindString(12, reimbursementMeans);
        }
 
        String reimbursementAmount = entity.getReimbursementAmount();
        if (reimbursementAmount != null) {
            stmt.bindString(13, reimbursementAmount);
        }
        stmt.bindLong(14, entity.getAccountIcon());
 
        String accountType = entity.getAccountType();
        if (accountType != null) {
            stmt.bindString(15, accountType);
        }
        stmt.bindLong(16, entity.getCreateTime());
        stmt.bindLong(17, entity.getUpdateTime());
        stmt.bindLong(18, entity.getIsDelete() ? 1L: 0L);
    }

    @Override
    public Long getKey(AccountManagement entity) {
        // A null entity gives a null key rather than an exception, and an entity never inserted
        // also gives null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AccountManagement entity) {
        // Unlike getKey this dereferences entity, so it needs a non-null argument; true means the
        // entity already carries an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True tells the base DAO that entities of this type may be changed in place, as
        // updateKeyAfterInsert does when it sets the id.
        return true;
    }
    
    @Override
    public AccountManagement readEntity(Cursor cursor, int offset) {
        // Column offset + i holds the field with ordinal i, where offset is the index of this
        // entity's first column in the row: with offset 0 accountIcon is column 13, with offset 5
        // it is column 18. Nullable columns are tested with isNull first so NULL becomes a Java
        // null. Arguments must follow the constructor's parameter order, which is the ordinal
        // order.
        AccountManagement entity = new AccountManagement( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // booksId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accountName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cardIssuers
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // beforeChangeBalanceOf
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // modifiedBalanceOf
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // arrearsNum
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // arrearsNumAfter
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lineCredit
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // billingDate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // repaymentDate
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // reimbursementMeans
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // reimbursementAmount
            cursor.getInt(offset + 13), // accountIcon
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // accountType
            cursor.getLong(offset + 15), // createTime
            cursor.getLong(offset + 16), // updateTime
            cursor.getShort(offset + 17) != 0 // isDelete
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AccountManagement entity, int offset) {
        // Refills an existing object in place instead of creating one, reading the same columns as
        // the constructor form, so both readEntity methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBooksId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccountName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCardIssuers(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBeforeChangeBalanceOf(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setModifiedBalanceOf(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setArrearsNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setArrearsNumAfter(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLineCredit(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBillingDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRepaymentDate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setReimbursementMeans(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setReimbursementAmount(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAccountIcon(cursor.getInt(offset + 13));
        entity.setAccountType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCreateTime(cursor.getLong(offset + 15));
        entity.setUpdateTime(cursor.getLong(offset + 16));
        // Any nonzero value in IS_DELETE reads as true, not only 1.
        entity.setIsDelete(cursor.getShort(offset + 17) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AccountManagement entity, long rowId) {
        // rowId is the value SQLite gave _id on insert; storing it on the entity makes hasKey true
        // afterwards, and the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0 without building an entity; a NULL _id gives
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    

}
