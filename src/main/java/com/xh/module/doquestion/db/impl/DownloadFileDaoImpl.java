/*
 * Deletes DownloadFileBean rows whose Url matches any of the given remote URLs, through a
 * singleton DAO over the session that BaseWorkDao shares.
 */
package com.xh.module.doquestion.db.impl;

import com.xh.module.doquestion.db.core.BaseWorkDao;
import com.xh.module.doquestion.file.download.bean.DownloadFileBean;
import com.xh.module.doquestion.greendao.DaoSession;
import com.xh.module.doquestion.greendao.DownloadFileBeanDao;

import java.util.Collection;

import org.greenrobot.greendao.AbstractDao;

public class DownloadFileDaoImpl extends BaseWorkDao<DownloadFileBean, String> {

    private static final class InstanceHolder {

        static final DownloadFileDaoImpl INSTANCE = new DownloadFileDaoImpl();
    }

    public static DownloadFileDaoImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private DownloadFileDaoImpl() {
    }

    @Override
    protected AbstractDao<DownloadFileBean, String> getDao(DaoSession daoSession) {
        return daoSession.getDownloadFileBeanDao();
    }

    public static void delete(Collection<String> remoteUrlList) {
        // A null or empty list returns early, since an IN clause with no values has nothing to
        // match.
        if (remoteUrlList == null || remoteUrlList.size() <= 0) return;
        try {
            // One bulk delete statement; entities already loaded stay attached to the session, and
            // any failure is printed and swallowed.
            getInstance().builder().where(DownloadFileBeanDao.Properties.Url.in(remoteUrlList))
                    .buildDelete().
                    executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
