/*
 * Holds a scene record that can also act as a greenDAO entity. __setDaoSession stores a DaoSession
 * and takes BooksSceneDao from it. After that, refresh, update and delete work on this object
 * through that DAO, and getChildrenBeanList loads the related BudgetData rows through
 * BudgetDataDao, using this object's Id. While no session is attached, each of those four methods
 * throws DaoException. The child list is cached after the first load and is queried again only
 * after resetChildrenBeanList clears it.
 */
package com.obdeno.bookkeeping.db.moudle;

import com.obdeno.bookkeeping.db.entity.BooksSceneDao;
import com.obdeno.bookkeeping.db.entity.BudgetDataDao;
import com.obdeno.bookkeeping.db.entity.DaoSession;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * 资产类型表
 */
public class BooksScene {
    /**
     * Key passed to the BudgetData child query in getChildrenBeanList.
     */
    private  Long Id;
//  分类信息ID
    private   Long sceneId;
//名字
    private String Name;
//说明
    private String Desc;
//图标
    private String IconId;
//排序
    private String Sort;
//显示或隐藏
    private String IsShow;
//    状态
    private String Status;
//    创建时间
    private String CreateTime;
//    更新时间
    private String UpdateTime;
    /**
     * startColors and endColors are plain ints that are stored and returned; no method here
     * interprets them.
     */
    private int startColors;
    private int endColors;
    private boolean  isDelete;
    private boolean  isChecked;
    private  String sceneName;
    private String  accountId;

    /**
     * A null value means "not loaded yet". getChildrenBeanList fills it on demand, and
     * resetChildrenBeanList sets it back to null.
     */
    private List<BudgetData> childrenBeanList;

    /**
     * No session is attached here, so refresh, update, delete and the first getChildrenBeanList
     * call throw DaoException until __setDaoSession runs.
     */
    public BooksScene(){

    }


    /**
     * Takes no child list and no session; the children load lazily, and attaching the DAO is a
     * separate step.
     */
    public BooksScene(Long id, Long sceneId, String name, String desc, String iconId, String sort, String isShow, String status, String createTime, String updateTime, int startColors, int endColors, boolean isDelete, boolean isChecked, String sceneName, String accountId) {
        Id = id;
        this.sceneId = sceneId;
        Name = name;
        Desc = desc;
        IconId = iconId;
        Sort = sort;
        IsShow = isShow;
        Status = status;
        CreateTime = createTime;
        UpdateTime = updateTime;
        this.startColors = startColors;
        this.endColors = endColors;
        this.isDelete = isDelete;
        this.isChecked = isChecked;
        this.sceneName = sceneName;
        this.accountId = accountId;
    }


    public String getAccountId() {
        return this.accountId;
    }


    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */

    public List<BudgetData> getChildrenBeanList() {
        // Only the first call, or the first call after a reset, reaches the database; later calls
        // return the cached list.
        if (childrenBeanList == null) {
            // Reads the field once into a local, so the null check and the use below see the same
            // session even if __setDaoSession runs in between.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BudgetDataDao targetDao = daoSession.getBudgetDataDao();
            // Runs the query outside the lock, so two threads may both query at once; only the
            // result that lands first is kept.
            List<BudgetData> childrenBeanListNew = targetDao._queryBooksScene_ChildrenBeanList(Id);
            // Uses the same monitor as the synchronized resetChildrenBeanList, so a reset cannot
            // overlap this check-and-assign.
            synchronized (this) {
                if (childrenBeanList == null) {
                    childrenBeanList = childrenBeanListNew;
                }
            }
        }
        // Returns the field rather than childrenBeanListNew, so a caller that lost the race still
        // gets the list that was stored.
        return childrenBeanList;
    }

    public String getCreateTime() {
        return this.CreateTime;
    }

    public String getDesc() {
        return this.Desc;
    }

    public int getEndColors() {
        return this.endColors;
    }

    public String getIconId() {
        return this.IconId;
    }

    public Long getId() {
        return this.Id;
    }

    public boolean getIsChecked() {
        return this.isChecked;
    }

    public boolean getIsDelete() {
        return this.isDelete;
    }

    public String getIsShow() {
        return this.IsShow;
    }

    public String getName() {
        return this.Name;
    }

    public Long getSceneId() {
        return this.sceneId;
    }

    public String getSceneName() {
        return this.sceneName;
    }

    public String getSort() {
        return this.Sort;
    }

    public int getStartColors() {
        return this.startColors;
    }

    public String getStatus() {
        return this.Status;
    }

    public String getUpdateTime() {
        return this.UpdateTime;
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}.
     Entity must attached to an entity context.
     */
    public void refresh() {
        // myDao is set only by __setDaoSession with a non-null session; otherwise this throws
        // before touching the database.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // greenDAO refresh reloads this object's columns from the database, replacing any local
        // changes that were not saved.
        myDao.refresh(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public synchronized void resetChildrenBeanList() {
        // Only clears the cache; the next getChildrenBeanList call queries again, which needs an
        // attached session.
        childrenBeanList = null;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public void setEndColors(int endColors) {
        this.endColors = endColors;
    }

    public void setIconId(String IconId) {
        this.IconId = IconId;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsShow(String IsShow) {
        this.IsShow = IsShow;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setSceneId(Long sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setSort(String Sort) {
        this.Sort = Sort;
    }

    public void setStartColors(int startColors) {
        this.startColors = startColors;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

/** Convenient call for {@link AbstractDao#update(Object)}.
Entity must attached to an entity context.
*/
public void update() {
        // Same attachment check as refresh and delete.
        if (myDao == null) {
        throw new DaoException("Entity is detached from DAO context");
        }
        // Writes this object's current field values to its row through BooksSceneDao.
        myDao.update(this);
        }

// KEEP METHODS - put your custom methods here
@Override
public String toString() {
        // Reads fields directly and never calls getChildrenBeanList, so it neither queries the
        // database nor throws when detached. It omits accountId and the child list.
        return "BooksScene{" +
        "Id=" + Id +
        ", sceneId=" + sceneId +
        ", Name='" + Name + '\'' +
        ", Desc='" + Desc + '\'' +
        ", IconId='" + IconId + '\'' +
        ", Sort='" + Sort + '\'' +
        ", IsShow='" + IsShow + '\'' +
        ", Status='" + Status + '\'' +
        ", CreateTime='" + CreateTime + '\'' +
        ", UpdateTime='" + UpdateTime + '\'' +
        ", startColors=" + startColors +
        ", endColors=" + endColors +
        ", isDelete=" + isDelete +
        ", isChecked=" + isChecked +
        ", sceneName='" + sceneName + '\'' +
        '}';
        }
// KEEP METHODS END
private transient DaoSession daoSession;

/**
 * Both DAO references are transient, so Java serialization skips them and a deserialized copy
 * comes back detached.
 */
private transient BooksSceneDao myDao;
    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the object: both the session and myDao become null.
        this.daoSession = daoSession;
        // myDao always comes from the session stored just above, so the two stay consistent.
        myDao = daoSession != null ? daoSession.getBooksSceneDao() : null;
        }

        /**
         * Needs an attached session like refresh and update; the child list is not cleared here.
         */
        public void delete() {
        if (myDao == null) {
        throw new DaoException("Entity is detached from DAO context");
        }
        // Removes this object's row through BooksSceneDao.
        myDao.delete(this);
        }
        }
