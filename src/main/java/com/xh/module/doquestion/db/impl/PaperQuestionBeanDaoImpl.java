/*
 * Gives PaperQuestionBean records a greenDAO-backed singleton access object with String keys; it
 * adds nothing to BaseWorkDao except the choice of DAO.
 */
package com.xh.module.doquestion.db.impl;

import com.xh.module.doquestion.bean.PaperQuestionBean;
import com.xh.module.doquestion.db.core.BaseWorkDao;
import com.xh.module.doquestion.greendao.DaoSession;
import com.xh.module.doquestion.greendao.PaperQuestionBeanDao;

import org.greenrobot.greendao.AbstractDao;

public class PaperQuestionBeanDaoImpl extends BaseWorkDao<PaperQuestionBean, String> {

    private static final class InstanceHolder {
        static final PaperQuestionBeanDaoImpl INSTANCE = new PaperQuestionBeanDaoImpl();
    }

    public static PaperQuestionBeanDaoImpl getInstance() {
        return PaperQuestionBeanDaoImpl.InstanceHolder.INSTANCE;
    }

    private PaperQuestionBeanDaoImpl() {}

    /**
     * Picks the session's PaperQuestionBeanDao as the DAO behind this class.
     */
    protected AbstractDao<PaperQuestionBean, String> getDao(DaoSession session) {
        return session.getPaperQuestionBeanDao();
    }
}
