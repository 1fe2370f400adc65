/*
 * Holds one DaoSession in a static field shared by every subclass, so DbServiceImpl sets it once
 * and each DAO singleton reads it through getDaoSession.
 */
package com.xh.module.doquestion.db.core;

import com.xh.module.doquestion.db.AbstractBaseDao;
import com.xh.module.doquestion.greendao.DaoSession;

public abstract class BaseWorkDao<B, K>
        extends AbstractBaseDao<B, K, DaoSession> {

    private static DaoSession daoSession;

    public static void setDaoSession(DaoSession daoSession) {
        BaseWorkDao.daoSession = daoSession;
    }

    public static boolean isInit() {
        return daoSession != null;
    }

    public static void resetDaoSession() {
        daoSession = null;
    }

    @Override
    protected final DaoSession getDaoSession() {
        return daoSession;
    }
}
