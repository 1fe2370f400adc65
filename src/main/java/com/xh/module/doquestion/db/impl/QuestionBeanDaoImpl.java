/*
 * Reads and deletes question records through greenDAO, using a lazily created singleton on
 * BaseWorkDao with String keys. Lists by id set are fetched through CommonUtils.queryList and
 * child questions by parent id, and each query sorts ascending by QuestionIndex.
 */
package com.xh.module.doquestion.db.impl;

import com.alibaba.android.arouter.utils.TextUtils;
import com.xh.module.doquestion.bean.QuestionBean;
import com.xh.module.doquestion.db.core.BaseWorkDao;
import com.xh.module.doquestion.greendao.DaoSession;
import com.xh.module.doquestion.greendao.QuestionBeanDao;
import com.xh.module.doquestion.utils.CommonUtils;

import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class QuestionBeanDaoImpl extends BaseWorkDao<QuestionBean, String> {

    private static final class InstanceHolder {
        static final QuestionBeanDaoImpl INSTANCE = new QuestionBeanDaoImpl();
    }

    public static QuestionBeanDaoImpl getInstance() {
        return QuestionBeanDaoImpl.InstanceHolder.INSTANCE;
    }

    private QuestionBeanDaoImpl() {}

    protected AbstractDao<QuestionBean, String> getDao(DaoSession session) {
        return session.getQuestionBeanDao();
    }

    /**
     * 根据题目Ids获取题目集合
     * @param questionIds 题目Ids
     * @return 题目集合
     */
    public static List<QuestionBean> getQuestionList(Collection<String> questionIds) {
        // A null or empty id collection returns null instead of an empty list.
        if (questionIds == null || questionIds.size() <= 0) {
            return null;
        }

        // Each query the lambda builds sorts by QuestionIndex; the order of the combined list
        // depends on how queryList merges the results.
        return CommonUtils.INSTANCE.queryList(questionIds, keys -> getInstance().builder()
            .where(QuestionBeanDao.Properties.QuestionId.in(keys))
            .orderAsc(QuestionBeanDao.Properties.QuestionIndex)
            .list());
    }

    /**
     * 根据parentId获取子题目
     * @param questionId parentId
     */
    public static List<QuestionBean> getChildQuestionList(String questionId) {
        if (TextUtils.isEmpty(questionId)) {
            return null;
        }

        // Only direct children are returned, meaning rows whose ParentQuestionId equals the given
        // id, and not their own children.
        return getInstance().builder().where(QuestionBeanDao.Properties.ParentQuestionId.eq(questionId))
            .orderAsc(QuestionBeanDao.Properties.QuestionIndex)
            .list();
    }

    /**
     * 删除题目列表
     * @param questionIds 题目Ids
     */
    public static void delete(Collection<String> questionIds) {
        if (questionIds != null && questionIds.size() > 0) {
            try {
                getInstance().builder().where(QuestionBeanDao.Properties.QuestionId.in(questionIds)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            } catch (Exception e) {
                // Failures are printed and swallowed, so callers cannot tell whether the rows were
                // removed.
                e.printStackTrace();
            }
        }
    }
}
