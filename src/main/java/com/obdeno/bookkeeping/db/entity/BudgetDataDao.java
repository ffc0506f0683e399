/*
 * Maps BudgetData objects to rows of the BUDGET_DATA SQLite table for greenDAO's AbstractDao,
 * binding fields into insert and update statements and rebuilding objects from cursor rows. The
 * Properties ordinals, createTable's column order, the bind positions and the cursor offsets must
 * stay aligned. Rows are tied to a BooksScene through PARENT_ID, which is NOT NULL. The
 * _queryBooksScene_ChildrenBeanList method lists the rows for one parent id through a query that
 * is built once and then reused.
 */
package com.obdeno.bookkeeping.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obdeno.bookkeeping.db.moudle.BudgetData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/** DAO for table "BUDGET_DATA". */
public class BudgetDataDao extends AbstractDao<BudgetData, Long> {

  public static final String TABLENAME = "BUDGET_DATA";

  /** Properties of entity BudgetData.<br/>
   Can be used for QueryBuilder and for referencing column names.*/
  public static class Properties {
    /**
     * Each ordinal is the cursor index read in readEntity, and ordinal plus one is the bind
     * position. For example, Category at ordinal 3 binds at position 4.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Month = new Property(1, Long.class, "month", false, "MONTH");
    public final static Property Target = new Property(2, String.class, "target", false, "TARGET");
    public final static Property Category = new Property(3, String.class, "category", false, "CATEGORY");
    public final static Property IsDelete = new Property(4, boolean.class, "isDelete", false, "IS_DELETE");
    /**
     * parentId is a boxed Long, but its column is NOT NULL, and reads always produce a non-null
     * value.
     */
    public final static Property ParentId = new Property(5, Long.class, "parentId", false, "PARENT_ID");
  };

  /**
   * Built on first use inside a synchronized block, then shared by every later call.
   */
  private Query<BudgetData> booksScene_ChildrenBeanListQuery;

  public BudgetDataDao(DaoConfig config) {
    super(config);
  }
  
  public BudgetDataDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
  }

  /** Creates the underlying database table. */
  public static void createTable(Database db, boolean ifNotExists) {
    String constraint = ifNotExists? "IF NOT EXISTS ": "";
    // A NULL _id on insert gets a new rowid from SQLite, because _id is INTEGER PRIMARY KEY.
    db.execSQL("CREATE TABLE " + constraint + "\"BUDGET_DATA\" (" + //
        "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
        "\"MONTH\" INTEGER," + // 1: month
        "\"TARGET\" TEXT," + // 2: target
        "\"CATEGORY\" TEXT," + // 3: category
        "\"IS_DELETE\" INTEGER NOT NULL ," + // 4: isDelete
        "\"PARENT_ID\" INTEGER NOT NULL );"); // 5: parentId
  }

  /** Drops the underlying database table. */
  public static void dropTable(Database db, boolean ifExists) {
    String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUDGET_DATA\"";
    db.execSQL(sql);
  }

  @Override
  protected final void bindValues(SQLiteStatement stmt, BudgetData entity) {
    // Clearing makes each skipped null field bind as NULL instead of keeping an earlier value.
    stmt.clearBindings();
 
    Long id = entity.getId();
    if (id != null) {
      stmt.bindLong(1, id);
    }
 
    Long month = entity.getMonth();
    if (month != null) {
      stmt.bindLong(2, month);
    }
 
    String target = entity.getTarget();
    if (target != null) {
      stmt.bindString(3, target);
    }
 
    String category = entity.getCategory();
    if (category != null) {
      stmt.bindString(4, category);
    }
    // The boolean is stored as 1 or 0 in a NOT NULL column.
    stmt.bindLong(5, entity.getIsDelete() ? 1L: 0L);
    // getParentId() is unboxed here, so a null parentId throws NullPointerException instead of
    // binding; callers must set it before inserting or updating.
    stmt.bindLong(6, entity.getParentId());
  }

  @Override
  protected final void bindValues(DatabaseStatement stmt, BudgetData entity) {
    stmt.clearBindings();
 
    Long id = entity.getId();
    if (id != null) {
      stmt.bindLong(1, id.longValue());
    }
 
    Long month = entity.getMonth();
    if (month != null) {
      stmt.bindLong(2, month.longValue());
    }
 
    String target = entity.getTarget();
    if (target != null) {
      stmt.bindString(3, target);
    }
 
    String category = entity.getCategory();
    if (category != null) {
      stmt.bindString(4, category);
    }
    stmt.bindLong(5, entity.getIsDelete() ? 1L: 0L);
    // Same rule as the SQLiteStatement overload: parentId must be non-null.
    stmt.bindLong(6, entity.getParentId().longValue());
  }
  
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
  
  @Override
  public BudgetData readEntity(Cursor cursor, int offset) {
    // Columns are read at offset + ordinal. The id, month, target and category columns become null
    // when NULL, while isDelete is nonzero-means-true.
    BudgetData entity = new BudgetData( //
        cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
        cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // month
        cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // target
        cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // category
        cursor.getShort(offset + 4) != 0, // isDelete
        Long.valueOf(cursor.getLong(offset + 5)) // parentId
    );
    return entity;
  }
   
  @Override
  public void readEntity(Cursor cursor, BudgetData entity, int offset) {
    entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    entity.setMonth(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    entity.setTarget(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    entity.setCategory(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    entity.setIsDelete(cursor.getShort(offset + 4) != 0);
    entity.setParentId(cursor.getLong(offset + 5));
  }
  @Override
  protected final Long updateKeyAfterInsert(BudgetData entity, long rowId) {
    entity.setId(rowId);
    return rowId;
  }
  
  @Override
  public Long getKey(BudgetData entity) {
    if(entity != null) {
      return entity.getId();
    } else {
      return null;
    }
  }

  @Override
  public boolean hasKey(BudgetData entity) {
    // A null id means the entity has no row yet; the entity itself must be non-null.
    return entity.getId() != null;
  }

  @Override
  protected final boolean isEntityUpdateable() {
    return true;
  }
  
  /** Internal query listing the budget data whose parent id is the given BooksScene id. */
  public List<BudgetData> _queryBooksScene_ChildrenBeanList(Long parentId) {
    // Synchronizing on the DAO ensures concurrent first calls build the shared query only once.
    synchronized (this) {
      if (booksScene_ChildrenBeanListQuery == null) {
        QueryBuilder<BudgetData> queryBuilder = queryBuilder();
        // The condition is on PARENT_ID, and its value is supplied on each call by setParameter
        // below.
        queryBuilder.where(BudgetDataDao.Properties.ParentId.eq(null));
        booksScene_ChildrenBeanListQuery = queryBuilder.build();
      }
    }
    // forCurrentThread returns a query instance owned by the calling thread, so setting its
    // parameter does not disturb other threads using the shared query.
    Query<BudgetData> query = booksScene_ChildrenBeanListQuery.forCurrentThread();
    // Parameter 0 is the PARENT_ID condition, so only rows whose parent id equals the given id are
    // returned. For example, 3 lists the budget rows of BooksScene 3.
    query.setParameter(0, parentId);
    return query.list();
  }

}
