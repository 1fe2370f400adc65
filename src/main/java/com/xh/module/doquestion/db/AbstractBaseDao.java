/*
 * Wraps a greenDAO dao in null-checked CRUD methods for one entity type B with key K. A subclass
 * supplies the current session and builds the dao from it. getDao caches that dao and rebuilds it
 * whenever the session object changes. Most public methods first call hasDaoSession and quietly
 * return 0, null, false or nothing when there is no session. Exceptions from greenDAO are printed
 * and passed to the restart hook instead of being thrown. deleteAll skips the session check, and
 * builder throws instead of returning.
 */
package com.xh.module.doquestion.db;

import com.xh.response.libcommon.extension.ToastExtendKt;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.query.QueryBuilder;

public abstract class AbstractBaseDao
        <B, K, D extends AbstractDaoSession> {

    /**
     * Cached dao and the session it was built from; getDao assigns them together, which is how it
     * notices a session switch.
     */
    private AbstractDao<B, K> dao;
    private D session;

    /**
     * Builds the dao from the session and keeps it while that session is the connected one (a new
     * user's database gets new daos). A null session or dao shows a toast and throws
     * NullPointerException.
     */
    private AbstractDao<B, K> getDao() {
        D daoSession = getDaoSession();
        // Sessions are compared by reference, so any new session object, even for the same
        // database, forces a new dao.
        if (dao == null || daoSession != session) {
            if (daoSession == null) {
                ToastExtendKt.toast("程序出错了，请重新打开应用(-1)", false);
                throw new NullPointerException("DaoSession == null 请先连接数据库");
            }
            // Calls the subclass's abstract overload, not this private no-argument method.
            dao = getDao(daoSession);
            session = daoSession;
        }
        if (dao == null) {
            ToastExtendKt.toast("程序出错了，请重新打开应用(-1)", false);
            throw new NullPointerException("dao == null");
        }
        // Clears the dao's identity scope on every access, so loads build fresh entity objects
        // instead of returning instances cached by earlier calls.
        dao.detachAll();
        return dao;
    }

    /**
     * 重启
     */
    protected void restart() {
    }

    /**
     * 获取DaoSession
     */
    protected abstract D getDaoSession();

    /**
     * 获取dao
     *
     * @param daoSession
     * @return dao
     */
    protected abstract AbstractDao<B, K> getDao(D daoSession);

    /**
     * 检测DaoSession
     *
     * @return
     */
    protected boolean hasDaoSession() {
        // Asks the subclass afresh on each call, so every public method rechecks the session;
        // getDao then fetches it once more.
        return getDaoSession() != null;
    }

//  ============start  增加数据的三个方法 start============

    /**
     * 增加单个数据(主键相同会覆盖)
     *
     * @return 插入行的id，失败为0
     */
    public final long save(B b) {
        // Besides a failed write, 0 is also returned when there is no session or the entity is
        // null.
        if (!hasDaoSession()) return 0;
        if (b != null) {
            try {
                return getDao().insertOrReplace(b);
            } catch (Exception e) {
                e.printStackTrace();
                // restart is an empty hook in this class; a subclass may override it to recover,
                // and the method still falls through to return 0.
                restart();
            }
        }
        return 0;
    }

    /**
     * 增加多个数据
     */
    public final void save(B[] bs) {
        if (!hasDaoSession()) return;
        if (bs != null && bs.length > 0) {
            try {
                // The InTx variants run the whole batch in one transaction, so the entities are
                // written or rolled back together.
                getDao().insertOrReplaceInTx(bs);
            } catch (Exception e) {
                e.printStackTrace();
                restart();
            }
        }
    }

    /**
     * 增加多个数据
     */
    public final void save(List<B> list) {
        if (!hasDaoSession()) return;
        if (list != null && list.size() > 0) {
            try {
                getDao().insertOrReplaceInTx(list);
            } catch (Exception e) {
                e.printStackTrace();
                restart();
            }
        }
    }

    /**
     * 使用唯一键删除数据
     */
    public final void deleteByKey(K key) {
        if (!hasDaoSession()) return;
        if (key != null) {
            try {
                getDao().deleteByKey(key);
            } catch (Exception e) {
                e.printStackTrace();
                restart();
            }
        }
    }

    /**
     * 删除数据
     */
    public final void delete(B b) {
        if (!hasDaoSession()) return;
        if (b != null) {
            try {
                getDao().delete(b);
            } catch (Exception e) {
                e.printStackTrace();
                restart();
            }
        }
    }

    /**
     * 删除多个数据
     */
    public final void delete(B[] bs) {
        if (!hasDaoSession()) return;
        // Unlike save, an empty array is still handed to deleteInTx; only null is skipped.
        if (bs != null) {
            try {
                getDao().deleteInTx(bs);
            } catch (Exception e) {
                e.printStackTrace();
                restart();
            }
        }
    }

    /**
     * 删除一堆数据
     */
    public final void delete(List<B> bs) {
        if (!hasDaoSession()) return;
        if (bs != null) {
            try {
                getDao().deleteInTx(bs);
            } catch (Exception e) {
                e.printStackTrace();
                restart();
            }
        }
    }

    /**
     * 删除所有的数据
     */
    public final void deleteAll() {
        // With no session, getDao shows its toast and throws NullPointerException, which the catch
        // below swallows like any other failure.
        try {
            getDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
            restart();
        }
    }

    /**
     * 使用主键查找数据
     */
    public final B query(K key) {
        if (!hasDaoSession()) return null;
        if (key == null) return null;
        try {
            // load gives null when no row has this key, just as the no-session and null-key paths
            // do.
            return getDao().load(key);
        } catch (Exception e) {
            e.printStackTrace();
            restart();
        }
        return null;
    }

    /**
     * 查询一堆数据
     */
    public final List<B> queryAll() {
        if (!hasDaoSession()) return null;
        try {
            return getDao().loadAll();
        } catch (Exception e) {
            e.printStackTrace();
            restart();
        }
        return null;
    }

    /**
     * 构建
     */
    public final QueryBuilder<B> builder() {
        // Throws instead of returning null, so callers get either a builder or an exception.
        if (!hasDaoSession()) {
            throw new RuntimeException("builder DaoSession == null 请先连接数据库");
        }
        try {
            return QueryBuilderWrap.internalCreate(getDao());
        } catch (Exception e) {
            e.printStackTrace();
            restart();
        }
        // Reached only after a caught failure; it reuses the no-session message even when the
        // session exists.
        throw new RuntimeException("builder DaoSession == null 请先连接数据库");
    }

    /**
     * 获得数据量
     */
    public final long count() {
        if (!hasDaoSession()) return 0;
        try {
            return getDao().count();
        } catch (Exception e) {
            e.printStackTrace();
            restart();
        }
        return 0;
    }

    /**
     * 更新数据从数据库中
     */
    public final void refresh(B b) {
        if (!hasDaoSession()) return;
        if (b != null) {
            try {
                // Overwrites the entity's fields with the values currently stored for its key.
                getDao().refresh(b);
            } catch (Exception e) {
                e.printStackTrace();
                restart();
            }
        }
    }

    /**
     * 将实体从Dao的缓存中分离
     */
    public final boolean detach(B b) {
        if (!hasDaoSession()) return false;
        if (b != null) {
            try {
                return getDao().detach(b);
            } catch (Exception e) {
                e.printStackTrace();
                restart();
            }
        }
        return false;
    }
}
