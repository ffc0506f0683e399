/*
 * Maps ClassifiedInfomation objects to rows of one SQLite table for greenDAO. Each Property's
 * ordinal is the column's place in createTable and its cursor column at offset plus ordinal, and
 * it is one less than its bind position, so bindValues and both readEntity methods must keep that
 * order. Nullable Long and String fields are written only when set and come back null from NULL
 * columns; int and boolean fields use NOT NULL columns. The key is indexId in _id, which an insert
 * fills in through updateKeyAfterInsert.
 */
package com.obdeno.bookkeeping.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CLASSIFIED_INFOMATION".
 */
public class ClassifiedInfomationDao extends AbstractDao<ClassifiedInfomation, Long> {

    public static final String TABLENAME = "CLASSIFIED_INFOMATION";

    /**
     * Properties of entity ClassifiedInfomation, in the order of its full constructor.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; "_id INTEGER PRIMARY KEY" makes this column
         * SQLite's rowid.
         */
        public final static Property IndexId = new Property(0, Long.class, "indexId", true, "_id");
        /**
         * A plain int column, separate from the _id key.
         */
        public final static Property Id = new Property(1, int.class, "Id", false, "ID");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property Type = new Property(3, String.class, "Type", false, "TYPE");
        public final static Property IconId = new Property(4, String.class, "IconId", false, "ICON_ID");
        public final static Property CreateTime = new Property(5, String.class, "CreateTime", false, "CREATE_TIME");
        public final static Property AllSonStat = new Property(6, String.class, "allSonStat", false, "ALL_SON_STAT");
        /**
         * Booleans are stored as INTEGER 1 or 0.
         */
        public final static Property IsUse = new Property(7, boolean.class, "isUse", false, "IS_USE");
        public final static Property IsUseSubclass = new Property(8, boolean.class, "isUseSubclass", false, "IS_USE_SUBCLASS");
        public final static Property IsChecked = new Property(9, String.class, "isChecked", false, "IS_CHECKED");
        public final static Property Parent = new Property(10, String.class, "Parent", false, "PARENT");
        public final static Property Status = new Property(11, String.class, "Status", false, "STATUS");
        public final static Property BooksType = new Property(12, Long.class, "booksType", false, "BOOKS_TYPE");
        public final static Property Scene = new Property(13, Long.class, "Scene", false, "SCENE");
        public final static Property IndexSuperclass = new Property(14, int.class, "IndexSuperclass", false, "INDEX_SUPERCLASS");
        /**
         * INDEX is an SQL keyword, which is why createTable double-quotes every column name.
         */
        public final static Property Index = new Property(15, int.class, "Index", false, "INDEX");
    }


    public ClassifiedInfomationDao(DaoConfig config) {
        super(config);
    }

    /**
     * The form that takes the session; DaoSession uses it.
     */
    public ClassifiedInfomationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // DaoSession.createAllTables passes true here, so an existing table is left as it is.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order must follow the Properties ordinals, because readEntity reads by position.
        db.execSQL("CREATE TABLE " + constraint + "\"CLASSIFIED_INFOMATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: indexId
                "\"ID\" INTEGER NOT NULL ," + // 1: Id
                "\"NAME\" TEXT," + // 2: Name
                "\"TYPE\" TEXT," + // 3: Type
                "\"ICON_ID\" TEXT," + // 4: IconId
                "\"CREATE_TIME\" TEXT," + // 5: CreateTime
                "\"ALL_SON_STAT\" TEXT," + // 6: allSonStat
                "\"IS_USE\" INTEGER NOT NULL ," + // 7: isUse
                "\"IS_USE_SUBCLASS\" INTEGER NOT NULL ," + // 8: isUseSubclass
                "\"IS_CHECKED\" TEXT," + // 9: isChecked
                "\"PARENT\" TEXT," + // 10: Parent
                "\"STATUS\" TEXT," + // 11: Status
                "\"BOOKS_TYPE\" INTEGER," + // 12: booksType
                "\"SCENE\" INTEGER," + // 13: Scene
                "\"INDEX_SUPERCLASS\" INTEGER NOT NULL ," + // 14: IndexSuperclass
                "\"INDEX\" INTEGER NOT NULL );"); // 15: Index
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS lets the drop run on a database without this table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLASSIFIED_INFOMATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClassifiedInfomation entity) {
        // Wraps the Android statement so both bind paths share the routine below.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClassifiedInfomation entity) {
        // Every parameter starts as NULL. A field skipped below therefore stores NULL instead of a
        // value left from an earlier bind on the same statement.
        stmt.clearBindings();
        Long indexId = entity.getIndexId();
        // A null indexId leaves _id NULL, and SQLite then picks the next rowid;
        // updateKeyAfterInsert copies it back.
        if (indexId != null) {
            stmt.bindLong(1, indexId);
        }
        // Primitive, so it is always bound.
        stmt.bindLong(2, entity.getId());
        bindString(stmt, 3, entity.getName());
        bindString(stmt, 4, entity.getType());
        bindString(stmt, 5, entity.getIconId());
        bindString(stmt, 6, entity.getCreateTime());
        bindString(stmt, 7, entity.getAllSonStat());
        // True is 1 and false is 0; reading treats any nonzero value as true.
        stmt.bindLong(8, entity.getIsUse() ? 1L : 0L);
        stmt.bindLong(9, entity.getIsUseSubclass() ? 1L : 0L);
        bindString(stmt, 10, entity.getIsChecked());
        bindString(stmt, 11, entity.getParent());
        bindString(stmt, 12, entity.getStatus());
        Long booksType = entity.getBooksType();
        if (booksType != null) {
            stmt.bindLong(13, booksType);
        }
        Long scene = entity.getScene();
        if (scene != null) {
            stmt.bindLong(14, scene);
        }
        stmt.bindLong(15, entity.getIndexSuperclass());
        // Bind positions are 1-based: Index has ordinal 15, so it goes to position 16.
        stmt.bindLong(16, entity.getIndex());
    }

    /**
     * Skips null, which leaves the parameter NULL from clearBindings.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the entity's first column, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ClassifiedInfomation readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the same code reads a cursor
        // whose columns are shifted, for example by another table's columns in front. With offset
        // 0, NAME is column 2.
        return new ClassifiedInfomation( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // indexId
                cursor.getInt(offset + 1), // Id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Type
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // IconId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CreateTime
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // allSonStat
                cursor.getShort(offset + 7) != 0, // isUse
                cursor.getShort(offset + 8) != 0, // isUseSubclass
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // isChecked
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Parent
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Status
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // booksType
                cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // Scene
                cursor.getInt(offset + 14), // IndexSuperclass
                cursor.getInt(offset + 15) // Index
        );
    }

    /**
     * Refills an existing object from the cursor, field for field, using the same positions as the
     * constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, ClassifiedInfomation entity, int offset) {
        entity.setIndexId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Primitive fields use NOT NULL columns, so they are read without an isNull check.
        entity.setId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIconId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAllSonStat(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsUse(cursor.getShort(offset + 7) != 0);
        entity.setIsUseSubclass(cursor.getShort(offset + 8) != 0);
        entity.setIsChecked(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setParent(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBooksType(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setScene(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setIndexSuperclass(cursor.getInt(offset + 14));
        entity.setIndex(cursor.getInt(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(ClassifiedInfomation entity, long rowId) {
        // Puts the new rowid into the entity, so later updates and deletes find its row.
        entity.setIndexId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ClassifiedInfomation entity) {
        // Null for a null entity.
        return entity != null ? entity.getIndexId() : null;
    }

    @Override
    public boolean hasKey(ClassifiedInfomation entity) {
        // False while indexId is null, as for an entity not yet inserted.
        return entity.getIndexId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
