/*
 * Keeps one DoWorkStateBean per work key recording the current do-work type, written as an
 * insert-or-update on that key, and deletes it by key, through a singleton over the shared
 * BaseWorkDao session.
 */
package com.xh.module.doquestion.db.impl;

import com.alibaba.android.arouter.utils.TextUtils;
import com.xh.module.doquestion.bean.DoWorkStateBean;
import com.xh.module.doquestion.db.core.BaseWorkDao;
import com.xh.module.doquestion.greendao.DaoSession;

import org.greenrobot.greendao.AbstractDao;

public class DoWorkStateDaoImpl extends BaseWorkDao<DoWorkStateBean, String> {

    private static final class InstanceHolder {

        static final DoWorkStateDaoImpl INSTANCE = new DoWorkStateDaoImpl();
    }

    public static DoWorkStateDaoImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private DoWorkStateDaoImpl() {
    }

    @Override
    protected AbstractDao<DoWorkStateBean, String> getDao(DaoSession daoSession) {
        return daoSession.getDoWorkStateBeanDao();
    }

    public static void setCurrentDoWorkType(String workKey, int doWorkType) {
        // Read then write: an existing row keeps its other fields and only gets the new type, a
        // missing row starts as a fresh bean, and an empty key does nothing.
        if (TextUtils.isEmpty(workKey)) return;
        DoWorkStateBean bean = getInstance().query(workKey);
        if (bean == null) {
            bean = new DoWorkStateBean();
        }
        bean.setWorkKey(workKey);
        bean.setDoWorkType(doWorkType);
        getInstance().save(bean);
    }

    public static void delete(String workKey) {
        if (TextUtils.isEmpty(workKey)) return;
        getInstance().deleteByKey(workKey);
    }

}
