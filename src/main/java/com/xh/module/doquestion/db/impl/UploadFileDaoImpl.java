/*
 * Gives static access, through one lazily created instance, to the greenDAO table of upload file
 * records, whose primary key is a String. Records can be looked up by local path and deleted by
 * URL. Both operations treat a null or empty collection as nothing to do.
 */
package com.xh.module.doquestion.db.impl;

import com.xh.module.doquestion.db.core.BaseWorkDao;
import com.xh.module.doquestion.file.upload.bean.UploadFileBean;
import com.xh.module.doquestion.greendao.DaoSession;
import com.xh.module.doquestion.greendao.UploadFileBeanDao;
import com.xh.module.doquestion.utils.CommonUtils;

import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;

public class UploadFileDaoImpl extends BaseWorkDao {

    private static final class InstanceHolder {
        static final UploadFileDaoImpl INSTANCE = new UploadFileDaoImpl();
    }

    public static UploadFileDaoImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private UploadFileDaoImpl() {
    }

    // Narrows the generic session to this module's DaoSession
    @Override
    protected AbstractDao getDao(AbstractDaoSession session) {
        return getDao((DaoSession) session);
    }

    protected AbstractDao<UploadFileBean, String> getDao(DaoSession session) {
        return session.getUploadFileBeanDao();
    }

    /**
     * Deletes rows whose Url is in the collection. Exceptions are printed and swallowed, and
     * loaded entities stay in greenDAO's identity scope.
     */
    public static void delete(Collection<String> urls) {
        if (urls == null || urls.size() <= 0) {
            return;
        }
        try {
            getInstance().builder().where(UploadFileBeanDao.Properties.Url.in(urls)).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches on the Path column, not the Url used by delete. Returns null for empty input,
     * otherwise whatever CommonUtils.queryList returns from the IN query.
     */
    public static List<UploadFileBean> getUploadFiles(Collection<String> paths) {
        if (paths == null || paths.size() <= 0) {
            return null;
        }
        List<UploadFileBean> beans = CommonUtils.INSTANCE.queryList(paths,
                list -> getInstance().builder().where(UploadFileBeanDao.Properties.Path.in(list)).list());
        return beans;
    }

}
