/*
 * Reads, saves and deletes ConvertHistory rows keyed by a String work key, through one lazily
 * created instance that uses the session BaseWorkDao shares. readData by single key, saveData and
 * delete return early on null or empty input before touching the DAO; the list read passes its
 * keys straight to CommonUtils.queryList.
 */
package com.xh.module.doquestion.db.impl;

import android.text.TextUtils;

import com.xh.module.doquestion.db.core.BaseWorkDao;
import com.xh.module.doquestion.greendao.ConvertHistoryDao;
import com.xh.module.doquestion.greendao.DaoSession;
import com.xh.module.doquestion.question.bean.ConvertHistory;
import com.xh.module.doquestion.utils.CommonUtils;

import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class ConvertHistoryDaoImpl extends BaseWorkDao<ConvertHistory, String> {

    /**
     * Holder idiom: the instance is created once, the first time getInstance touches this nested
     * class.
     */
    private static final class InstanceHolder {

        static final ConvertHistoryDaoImpl INSTANCE = new ConvertHistoryDaoImpl();
    }

    public static ConvertHistoryDaoImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ConvertHistoryDaoImpl() {
    }

    @Override
    protected AbstractDao<ConvertHistory, String> getDao(DaoSession daoSession) {
        return daoSession.getConvertHistoryDao();
    }

    public static ConvertHistory readData(String workKey) {
        // A null or empty key returns null without running a query.
        if (TextUtils.isEmpty(workKey)) return null;
        return getInstance().query(workKey);
    }

    public static List<ConvertHistory> readData(Collection<String> workKeyList) {
        // The lambda runs a WorkKey IN query over the keys that queryList hands it and returns the
        // matching rows.
        return CommonUtils.INSTANCE.queryList(workKeyList,
                workKeys -> getInstance().builder().
                        where(ConvertHistoryDao.Properties.WorkKey.in(workKeys))
                        .list());
    }

    public static void saveData(List<ConvertHistory> convertHistories) {
        if (convertHistories == null || convertHistories.size() <= 0) return;
        getInstance().save(convertHistories);
    }

    public static void delete(Collection<String> workKeyList) {
        if (workKeyList == null || workKeyList.size() <= 0) return;
        try {
            // Removes every row whose WorkKey is in the list with one delete statement, leaving
            // already loaded entities attached to the session's identity scope; any exception is
            // printed and swallowed.
            getInstance().builder().where(ConvertHistoryDao.Properties.WorkKey.in(workKeyList))
                    .buildDelete().
                    executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
