/*
 * Keeps per-question usage data for each student work in a greenDAO table, reached through one
 * lazily created instance: a help flag, a revise state and accumulated use time. Writers go
 * through queryOrAutoCreate, which loads the matching row or builds an unsaved bean, then change
 * one field and save only when the value actually changes. Reads return lists or id sets, with
 * null standing for rejected input or no match. Lists of work ids are handed to
 * CommonUtils.queryList together with a lambda that runs an IN query on the list it receives.
 */
package com.xh.module.doquestion.db.impl;

import android.text.TextUtils;

import com.xh.module.doquestion.db.core.BaseWorkDao;
import com.xh.module.doquestion.greendao.DaoSession;
import com.xh.module.doquestion.greendao.TopicDataBeanDao;
import com.xh.module.doquestion.question.bean.TopicDataBean;
import com.xh.module.doquestion.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;

public class TopicDataDaoImpl extends BaseWorkDao {

    private static final class InstanceHolder {
        static final TopicDataDaoImpl INSTANCE = new TopicDataDaoImpl();
    }

    private TopicDataDaoImpl() {
    }


    public static TopicDataDaoImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // Narrows the generic session to this module's DaoSession
    @Override
    protected AbstractDao getDao(AbstractDaoSession session) {
        return getDao((DaoSession) session);
    }

    protected AbstractDao<TopicDataBean, Long> getDao(DaoSession session) {
        return session.getTopicDataBeanDao();
    }

    /**
     * Null or empty input is a no-op; anything else goes to the base class save.
     */
    private static void saveData(TopicDataBean topicData) {
        if (topicData == null) {
            return;
        }
        getInstance().save(topicData);
    }

    private static void saveData(List<TopicDataBean> topicDatas) {
        if (topicDatas == null || topicDatas.size() <= 0) {
            return;
        }
        getInstance().save(topicDatas);
    }

    /**
     * Only moves the flag from false to true; nothing here clears it. Empty ids or an
     * already-helped row skip the write.
     */
    public static void setHelped(String studentWorkId, String questionId) {
        TopicDataBean topicDataBean = queryOrAutoCreate(studentWorkId, questionId);
        if (topicDataBean == null || topicDataBean.isHelped()) {
            return;
        }
        topicDataBean.setHelped(true);
        saveData(topicDataBean);
    }

    public static void setResetRevised(String studentWorkId, String questionId, boolean reset) {
        TopicDataBean topicDataBean = queryOrAutoCreate(studentWorkId, questionId);
        if (topicDataBean == null) {
            return;
        }
        // A reset maps to state 2, otherwise to 0. A freshly created bean is saved only when its
        // initial state differs from that target.
        int reviseState = reset ? 2 : 0;
        if (topicDataBean.getReviseState() == reviseState) {
            return;
        }
        topicDataBean.setReviseState(reviseState);
        saveData(topicDataBean);
    }

    /**
     * Batch form of the method above. It loads every existing row for this question among the
     * given works and indexes them by work id; if two rows share a work id, the later one in the
     * list wins. For example, with works A (stored 2), B (stored 0) and C (no row) and reset true,
     * A is skipped, B is changed to 2, and C is created at 2. B and C are then written in a single
     * save.
     */
    public static void setResetRevised(Collection<String> studentWorkIds, String questionId, boolean reset) {
        if (studentWorkIds == null || studentWorkIds.size() <= 0 || TextUtils.isEmpty(questionId)) {
            return;
        }
        List<TopicDataBean> topicDataBeans = CommonUtils.INSTANCE.queryList(studentWorkIds,
                list -> getInstance().builder().where(TopicDataBeanDao.Properties.StudentWorkId.in(list),
                        TopicDataBeanDao.Properties.QuestionId.eq(questionId)).list());
        Map<String, TopicDataBean> topicDataBeanMap = new HashMap<>();
        if (topicDataBeans != null) {
            for (TopicDataBean dataBean : topicDataBeans) {
                topicDataBeanMap.put(dataBean.getStudentWorkId(), dataBean);
            }
        }
        List<TopicDataBean> needSaveDataBeans = new ArrayList<>();
        int reviseState = reset ? 2 : 0;
        for (String studentWorkId : studentWorkIds) {
            TopicDataBean dataBean = topicDataBeanMap.get(studentWorkId);
            if (dataBean == null) {
                dataBean = new TopicDataBean(studentWorkId, questionId);
                dataBean.setReviseState(reviseState);
                needSaveDataBeans.add(dataBean);
            } else {
                if (dataBean.getReviseState() == reviseState) {
                    continue;
                }
                dataBean.setReviseState(reviseState);
                needSaveDataBeans.add(dataBean);
            }
        }
        saveData(needSaveDataBeans);
    }

    private static final long MIN_USER_TIME = 100; // 不超过这个时间的不保存useTime到数据库

    public static void addUseTime(String studentWorkId, String questionId, long useTime) {
        // The comparison is inclusive, so exactly 100 is dropped and 101 is added. Otherwise the
        // time accumulates: a stored 500 plus 150 becomes 650.
        if (useTime <= MIN_USER_TIME) {
            return;
        }
        TopicDataBean topicDataBean = queryOrAutoCreate(studentWorkId, questionId);
        if (topicDataBean == null) {
            return;
        }
        topicDataBean.setUseTime(topicDataBean.getUseTime() + useTime);
        saveData(topicDataBean);
    }

    /**
     * Only null is rejected here; an empty string is queried as is.
     */
    public static List<TopicDataBean> readData(String studentWorkId) {
        if (studentWorkId == null) {
            return null;
        }
        List<TopicDataBean> topicDataBeans = getInstance().builder().where(TopicDataBeanDao.Properties.StudentWorkId.eq(studentWorkId)).list();
        return topicDataBeans;
    }

    public static List<TopicDataBean> readData(List<String> studentWorkId) {
        List<TopicDataBean> topicDataBeans = CommonUtils.INSTANCE.queryList(studentWorkId,
                list -> getInstance().builder().where(TopicDataBeanDao.Properties.StudentWorkId.in(list)).list());
        return topicDataBeans;
    }

    /**
     * Returns the ids, among the given works, whose row for this question is in state 2. It
     * returns null, never an empty set, when the question id is empty or nothing matches.
     */
    public static Set<String> queryResetRevise(Collection<String> studentWorkIds, String questionId) {
        if (TextUtils.isEmpty(questionId)) {
            return null;
        }
        List<TopicDataBean> topicDataBeans = CommonUtils.INSTANCE.queryList(studentWorkIds,
                list -> getInstance().builder().where(TopicDataBeanDao.Properties.StudentWorkId.in(list),
                        TopicDataBeanDao.Properties.QuestionId.eq(questionId),
                        TopicDataBeanDao.Properties.ReviseState.eq(2)).list());
        if (topicDataBeans != null && topicDataBeans.size() > 0) {
            Set<String> ids = new HashSet<>();
            for (TopicDataBean bean : topicDataBeans) {
                ids.add(bean.getStudentWorkId());
            }
            return ids;
        }
        return null;
    }

    /**
     * The created bean is not written here; callers persist it through saveData only when they
     * change something, so a no-op call leaves no row behind.
     */
    private static TopicDataBean queryOrAutoCreate(String studentWorkId, String questionId) {
        if (TextUtils.isEmpty(studentWorkId) || TextUtils.isEmpty(questionId)) {
            return null;
        }
        TopicDataBean bean = queryBean(studentWorkId, questionId);
        if (bean == null) {
            bean = new TopicDataBean(studentWorkId, questionId);
        }
        return bean;
    }

    /**
     * No input check; returns the first matching row in query order, or null.
     */
    public static TopicDataBean queryBean(String studentWorkId, String questionId) {
        List<TopicDataBean> topicDataBeans = getInstance().builder().where(TopicDataBeanDao.Properties.StudentWorkId.eq(studentWorkId), TopicDataBeanDao.Properties.QuestionId.eq(questionId)).list();
        TopicDataBean topicDataBean = null;
        if (topicDataBeans != null && topicDataBeans.size() > 0) {
            topicDataBean = topicDataBeans.get(0);
        }
        return topicDataBean;
    }

    /**
     * Collects the question ids whose row for this work has the help flag set; returns null for an
     * empty id or when no rows match.
     */
    public static Set<String> queryHelpedIds(String studentWorkId) {
        if (TextUtils.isEmpty(studentWorkId)) {
            return null;
        }
        List<TopicDataBean> dataBeans = getInstance().builder().where(TopicDataBeanDao.Properties.StudentWorkId.eq(studentWorkId), TopicDataBeanDao.Properties.Helped.eq(true)).list();
        if (dataBeans != null && dataBeans.size() > 0) {
            Set<String> ids = new HashSet<>();
            for (TopicDataBean bean : dataBeans) {
                ids.add(bean.getQuestionId());
            }
            return ids;
        }
        return null;
    }

    public static void delete(Collection<String> workKeys) {
        if (workKeys == null || workKeys.size() <= 0) {
            return;
        }
        try {
            // The given keys are matched against the StudentWorkId column. Failures are printed
            // and swallowed, so the caller cannot tell whether anything was removed.
            getInstance().builder().where(TopicDataBeanDao.Properties.StudentWorkId.in(workKeys)).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
