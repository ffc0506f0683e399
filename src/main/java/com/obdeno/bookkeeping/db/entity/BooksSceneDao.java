/*
 * Maps BooksScene objects to rows of the BOOKS_SCENE SQLite table for greenDAO's AbstractDao,
 * which calls these methods when it inserts, updates, loads or refreshes entities. Four things
 * must stay aligned: the Properties ordinals, the column order in createTable, the bind positions
 * (ordinal plus one) and the cursor offsets (ordinal). Adding or moving a column means changing
 * all four together. Nullable Long and String fields are written only when non-null, while the int
 * and boolean fields fill NOT NULL columns and are always written. The DaoSession given to the
 * two-argument constructor is kept so that each attached entity can be handed it.
 */
package com.obdeno.bookkeeping.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obdeno.bookkeeping.db.moudle.BooksScene;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "BOOKS_SCENE".
 */
public class BooksSceneDao extends AbstractDao<BooksScene, Long> {

    /**
     * Table name used by createTable and dropTable, and exposed for code that builds raw SQL
     * against this table.
     */
    public static final String TABLENAME = "BOOKS_SCENE";
    /**
     * Session handed to entities in attachEntity; it stays null when the one-argument constructor
     * is used.
     */
    private DaoSession daoSession;

    /**
     * Properties of entity BooksScene.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is both the cursor column index read in readEntity and one less than the
         * bind position. For example, Sort has ordinal 5, binds at position 6 and is read at
         * offset + 5.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property SceneId = new Property(1, Long.class, "sceneId", false, "SCENE_ID");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property Desc = new Property(3, String.class, "Desc", false, "DESC");
        public final static Property IconId = new Property(4, String.class, "IconId", false, "ICON_ID");
        public final static Property Sort = new Property(5, String.class, "Sort", false, "SORT");
        public final static Property IsShow = new Property(6, String.class, "IsShow", false, "IS_SHOW");
        public final static Property Status = new Property(7, String.class, "Status", false, "STATUS");
        public final static Property CreateTime = new Property(8, String.class, "CreateTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(9, String.class, "UpdateTime", false, "UPDATE_TIME");
        /**
         * The int and boolean properties from here to IsChecked match the NOT NULL INTEGER
         * columns, so they never hold null.
         */
        public final static Property StartColors = new Property(10, int.class, "startColors", false, "START_COLORS");
        public final static Property EndColors = new Property(11, int.class, "endColors", false, "END_COLORS");
        public final static Property IsDelete = new Property(12, boolean.class, "isDelete", false, "IS_DELETE");
        public final static Property IsChecked = new Property(13, boolean.class, "isChecked", false, "IS_CHECKED");
        public final static Property SceneName = new Property(14, String.class, "sceneName", false, "SCENE_NAME");
        public final static Property AccountId = new Property(15, String.class, "accountId", false, "ACCOUNT_ID");
    }

    ;


    public BooksSceneDao(DaoConfig config) {
        super(config);
    }

    public BooksSceneDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone instead of making the statement
        // fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is INTEGER PRIMARY KEY, it is SQLite's rowid alias, so a row inserted with a
        // NULL _id gets a fresh rowid automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOKS_SCENE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"SCENE_ID\" INTEGER," + // 1: sceneId
                "\"NAME\" TEXT," + // 2: Name
                "\"DESC\" TEXT," + // 3: Desc
                "\"ICON_ID\" TEXT," + // 4: IconId
                "\"SORT\" TEXT," + // 5: Sort
                "\"IS_SHOW\" TEXT," + // 6: IsShow
                "\"STATUS\" TEXT," + // 7: Status
                "\"CREATE_TIME\" TEXT," + // 8: CreateTime
                "\"UPDATE_TIME\" TEXT," + // 9: UpdateTime
                "\"START_COLORS\" INTEGER NOT NULL ," + // 10: startColors
                "\"END_COLORS\" INTEGER NOT NULL ," + // 11: endColors
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 12: isDelete
                "\"IS_CHECKED\" INTEGER NOT NULL ," + // 13: isChecked
                "\"SCENE_NAME\" TEXT," + // 14: sceneName
                "\"ACCOUNT_ID\" TEXT);"); // 15: accountId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping an absent table does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOKS_SCENE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BooksScene entity) {
        // Clearing first makes each skipped null field bind as NULL, rather than keeping a value
        // left from an earlier use of the same statement.
        stmt.clearBindings();

        // A null id leaves position 1 unbound, so SQLite assigns a new rowid on insert, which
        // updateKeyAfterInsert then copies back.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }

        Long sceneId = entity.getSceneId();
        if (sceneId != null) {
            stmt.bindLong(2, sceneId);
        }

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }

        String Desc = entity.getDesc();
        if (Desc != null) {
            stmt.bindString(4, Desc);
        }

        String IconId = entity.getIconId();
        if (IconId != null) {
            stmt.bindString(5, IconId);
        }

        String Sort = entity.getSort();
        if (Sort != null) {
            stmt.bindString(6, Sort);
        }

        String IsShow = entity.getIsShow();
        if (IsShow != null) {
            stmt.bindString(7, IsShow);
        }

        String Status = entity.getStatus();
        if (Status != null) {
            stmt.bindString(8, Status);
        }

        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(9, CreateTime);
        }

        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(10, UpdateTime);
        }
        // Primitive fields are bound without null checks because their columns are NOT NULL.
        stmt.bindLong(11, entity.getStartColors());
        stmt.bindLong(12, entity.getEndColors());
        // Booleans are stored as 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(13, entity.getIsDelete() ? 1L : 0L);
        stmt.bindLong(14, entity.getIsChecked() ? 1L : 0L);

        String sceneName = entity.getSceneName();
        if (sceneName != null) {
            stmt.bindString(15, sceneName);
        }

        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(16, accountId);
        }
    }

    /**
     * Same binding as the SQLiteStatement version, but for greenDAO's DatabaseStatement wrapper.
     * Both overloads must change together so the two statement paths write identical rows.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BooksScene entity) {
        stmt.clearBindings();

        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id.longValue());
        }

        Long sceneId = entity.getSceneId();
        if (sceneId != null) {
            stmt.bindLong(2, sceneId.longValue());
        }

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }

        String Desc = entity.getDesc();
        if (Desc != null) {
            stmt.bindString(4, Desc);
        }

        String IconId = entity.getIconId();
        if (IconId != null) {
            stmt.bindString(5, IconId);
        }

        String Sort = entity.getSort();
        if (Sort != null) {
            stmt.bindString(6, Sort);
        }

        String IsShow = entity.getIsShow();
        if (IsShow != null) {
            stmt.bindString(7, IsShow);
        }

        String Status = entity.getStatus();
        if (Status != null) {
            stmt.bindString(8, Status);
        }

        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(9, CreateTime);
        }

        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(10, UpdateTime);
        }
        stmt.bindLong(11, entity.getStartColors());
        stmt.bindLong(12, entity.getEndColors());
        stmt.bindLong(13, entity.getIsDelete() ? 1L : 0L);
        stmt.bindLong(14, entity.getIsChecked() ? 1L : 0L);

        String sceneName = entity.getSceneName();
        if (sceneName != null) {
            stmt.bindString(15, sceneName);
        }

        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(16, accountId);
        }
    }

    /**
     * Calls the base attach first, then gives the entity this DAO's session so it can reach other
     * DAOs.
     */
    @Override
    protected final void attachEntity(BooksScene entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key at the entity's first column, returning null when that column
        // is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BooksScene readEntity(Cursor cursor, int offset) {
        // The offset is the index of this entity's first column in the cursor row. With offset 0,
        // Name comes from column 2 and accountId from column 15.
        BooksScene entity = new BooksScene( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // sceneId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Desc
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // IconId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Sort
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // IsShow
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Status
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CreateTime
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // UpdateTime
                cursor.getInt(offset + 10), // startColors
                cursor.getInt(offset + 11), // endColors
                cursor.getShort(offset + 12) != 0, // isDelete
                cursor.getShort(offset + 13) != 0, // isChecked
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),// sceneName
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15)// accountId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BooksScene entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSceneId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIconId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSort(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsShow(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUpdateTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStartColors(cursor.getInt(offset + 10));
        entity.setEndColors(cursor.getInt(offset + 11));
        entity.setIsDelete(cursor.getShort(offset + 12) != 0);
        entity.setIsChecked(cursor.getShort(offset + 13) != 0);

        entity.setSceneName(cursor.isNull(14 + offset) ? null : cursor.getString(14 + offset));
        entity.setAccountId(cursor.isNull(15 + offset) ? null : cursor.getString(15 + offset));
    }

    @Override
    protected final Long updateKeyAfterInsert(BooksScene entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BooksScene entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BooksScene entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
