/*
 * Maps Bookkeeping records to rows of the BOOKKEEPING table for greenDAO's AbstractDao. bindValues
 * copies getters into statement parameters numbered ordinal + 1, and readEntity builds or refills
 * an object from cursor columns offset + ordinal. Properties, createTable, both bindValues
 * overloads and both readEntity methods list the fifteen fields in one order, which all of them
 * must keep. The _id key is assigned by SQLite on insert and copied back through
 * updateKeyAfterInsert.
 */
package com.obdeno.bookkeeping.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obdeno.bookkeeping.db.moudle.Bookkeeping;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BOOKKEEPING".
*/
public class BookkeepingDao extends AbstractDao<Bookkeeping, Long> {

    public static final String TABLENAME = "BOOKKEEPING";

    /**
     * Properties of entity Bookkeeping.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key and maps to _id, SQLite's rowid alias because it is declared
         * INTEGER PRIMARY KEY.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Money is a primitive double kept as REAL and bound and read without a null check,
         * whereas AfterMoney at ordinal 14 is a nullable TEXT column.
         */
        public final static Property Money = new Property(1, double.class, "money", false, "MONEY");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Classify = new Property(3, String.class, "classify", false, "CLASSIFY");
        public final static Property ClassifyParent = new Property(4, String.class, "classifyParent", false, "CLASSIFY_PARENT");
        public final static Property TargetTime = new Property(5, Long.class, "targetTime", false, "TARGET_TIME");
        public final static Property Remark = new Property(6, String.class, "remark", false, "REMARK");
        public final static Property Pic = new Property(7, String.class, "pic", false, "PIC");
        public final static Property UpdateTime = new Property(8, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property CreateTime = new Property(9, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property IsDelete = new Property(10, boolean.class, "isDelete", false, "IS_DELETE");
        /**
         * BooksType is a primitive long in an INTEGER NOT NULL column, always bound at parameter
         * 12 and read from column offset + 11.
         */
        public final static Property BooksType = new Property(11, long.class, "booksType", false, "BOOKS_TYPE");
        public final static Property AccountId = new Property(12, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property WaterType = new Property(13, String.class, "waterType", false, "WATER_TYPE");
        public final static Property AfterMoney = new Property(14, String.class, "afterMoney", false, "AFTER_MONEY");
    }


    public BookkeepingDao(DaoConfig config) {
        super(config);
    }
    
    public BookkeepingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CLASSIFY is the only TEXT column declared NOT NULL; the other NOT NULL columns hold the
        // number, flag and time fields, while CLASSIFY_PARENT, REMARK, PIC, ACCOUNT_ID, WATER_TYPE
        // and AFTER_MONEY may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOKKEEPING\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MONEY\" REAL NOT NULL ," + // 1: money
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"CLASSIFY\" TEXT NOT NULL ," + // 3: classify
                "\"CLASSIFY_PARENT\" TEXT," + // 4: classifyParent
                "\"TARGET_TIME\" INTEGER NOT NULL ," + // 5: targetTime
                "\"REMARK\" TEXT," + // 6: remark
                "\"PIC\" TEXT," + // 7: pic
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 8: updateTime
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 9: createTime
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 10: isDelete
                "\"BOOKS_TYPE\" INTEGER NOT NULL ," + // 11: booksType
                "\"ACCOUNT_ID\" TEXT," + // 12: accountId
                "\"WATER_TYPE\" TEXT," + // 13: waterType
                "\"AFTER_MONEY\" TEXT);"); // 14: afterMoney
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOKKEEPING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Bookkeeping entity) {
        // Clearing first stops values from the entity last bound to this statement from staying in
        // the parameters that are skipped below for null fields.
        stmt.clearBindings();
 
        // With no id, parameter 1 stays NULL and SQLite picks the next rowid for _id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindDouble(2, entity.getMoney());
        stmt.bindLong(3, entity.getType());
        // classify is bound with no null check, matching its NOT NULL column;
        // SQLiteStatement.bindString throws IllegalArgumentException on null, so the entity needs
        // a classify value before it is saved.
        stmt.bindString(4, entity.getClassify());
 
        String classifyParent = entity.getClassifyParent();
        if (classifyParent != null) {
            stmt.bindString(5, classifyParent);
        }
        stmt.bindLong(6, entity.getTargetTime());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(8, pic);
        }
        stmt.bindLong(9, entity.getUpdateTime());
        stmt.bindLong(10, entity.getCreateTime());
        // Stored as 1 or 0; readEntity treats any nonzero value as true.
        stmt.bindLong(11, entity.getIsDelete() ? 1L: 0L);
        stmt.bindLong(12, entity.getBooksType());
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(13, accountId);
        }
 
        String waterType = entity.getWaterType();
        if (waterType != null) {
            stmt.bindString(14, waterType);
        }
 
        String afterMoney = entity.getAfterMoney();
        if (afterMoney != null) {
            stmt.bindString(15, afterMoney);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Bookkeeping entity) {
        // Must mirror the SQLiteStatement overload parameter by parameter, since the base DAO may
        // write through either one and a mismatch would store different rows depending on the path
        // taken.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindDouble(2, entity.getMoney());
        stmt.bindLong(3, entity.getType());
        stmt.bindString(4, entity.getClassify());
 
        String classifyParent = entity.getClassifyParent();
        if (classifyParent != null) {
            stmt.bindString(5, classifyParent);
        }
        stmt.bindLong(6, entity.getTargetTime());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(8, pic);
        }
        stmt.bindLong(9, entity.getUpdateTime());
        stmt.bindLong(10, entity.getCreateTime());
        stmt.bindLong(11, entity.getIsDelete() ? 1L: 0L);
        stmt.bindLong(12, entity.getBooksType());
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(13, accountId);
        }
 
        String waterType = entity.getWaterType();
        if (waterType != null) {
            stmt.bindString(14, waterType);
        }
 
        String afterMoney = entity.getAfterMoney();
        if (afterMoney != null) {
            stmt.bindString(15, afterMoney);
        }
    }

    @Override
    public Long getKey(Bookkeeping entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Bookkeeping entity) {
        // Needs a non-null entity; false means the entity has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Bookkeeping readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order, which matches the ordinals; e.g. with offset 3,
        // money comes from column 4 and afterMoney from column 17. classify at offset + 3 is read
        // with no isNull test, relying on its NOT NULL column.
        Bookkeeping entity = new Bookkeeping( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getDouble(offset + 1), // money
            cursor.getInt(offset + 2), // type
            cursor.getString(offset + 3), // classify
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // classifyParent
            cursor.getLong(offset + 5), // targetTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // remark
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pic
            cursor.getLong(offset + 8), // updateTime
            cursor.getLong(offset + 9), // createTime
            cursor.getShort(offset + 10) != 0, // isDelete
            cursor.getLong(offset + 11), // booksType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // accountId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // waterType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // afterMoney
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Bookkeeping entity, int offset) {
        // Refills an existing object in place from the same columns as the constructor form, so
        // both readEntity methods must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMoney(cursor.getDouble(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setClassify(cursor.getString(offset + 3));
        entity.setClassifyParent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTargetTime(cursor.getLong(offset + 5));
        entity.setRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPic(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpdateTime(cursor.getLong(offset + 8));
        entity.setCreateTime(cursor.getLong(offset + 9));
        // getShort(...) != 0 turns the stored 0 or 1 back into a boolean.
        entity.setIsDelete(cursor.getShort(offset + 10) != 0);
        entity.setBooksType(cursor.getLong(offset + 11));
        entity.setAccountId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWaterType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAfterMoney(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Bookkeeping entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity so getKey and hasKey see it afterwards,
        // and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key column, mapping a NULL _id to null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    

}
