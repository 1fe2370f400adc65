/*
 * Reads and writes local collect rows for questions in a greenDAO table, matched by subject ID
 * plus question ID. Lookups hand back an empty bean instead of null. The write paths treat a
 * non-empty question ID on that bean as proof that a stored row exists. They then reuse the stored
 * row's key or the row itself, so insertOrUpdate replaces that row rather than adding a second
 * one.
 */
package com.xh.common.helper;

import android.text.TextUtils;

import com.xh.abrustu.greendao.CollectQuestionBeanDao;
import com.xh.abrustu.networkapi.entity.CollectRequest;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.CollectQuestionBean;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.http.strategy.LogUtils;

import java.util.List;

/**
 * 收藏数据辅助类
 */

public class CollectHelper {

    public static void saveCollect() {

    }

    /**
     * 根据题目ID得到收藏的状态数据
     *
     * @param questionId
     * @return
     */
    public static CollectQuestionBean getCollectStatus(int subjectId,String questionId) {
        // A missing question ID or a zero subject ID skips the query. The result is then the same
        // empty bean as for "not found", so callers only check getQuestionId.
        if (TextUtils.isEmpty(questionId) || subjectId == 0) {
            return new CollectQuestionBean();
        }
        List<CollectQuestionBean> list = DBUtil.getCollectQuestionBeanTable().queryBuilder()
                .where(CollectQuestionBeanDao.Properties.QuestionId.eq(questionId),
                        CollectQuestionBeanDao.Properties.SubjectId.eq(subjectId))
                .build()
                .list();
        // Only the first match is used if several rows share the subject and question.
        if (!Utils.isListEmpty(list)) {
            return list.get(0);
        }
        return new CollectQuestionBean();
    }

    /**
     * 更新或者重新插入数据
     *
     * @param records
     */
    public static void updateOrInsertData(List<CollectQuestionBean> records) {
        if (Utils.isListEmpty(records)) {
            LogUtils.d("没有需要更新数据");
            return;
        }

        // Each incoming record takes the primary key of its stored twin. A record with no stored
        // twin keeps its own key, which decides whether insertOrUpdate inserts it or replaces an
        // existing row.
        for (CollectQuestionBean question : records) {
            CollectQuestionBean oldBean = getCollectStatus(question.getSubjectId(),question.getQuestionId());
            if (!TextUtils.isEmpty(oldBean.getQuestionId())) {
                question.setId(oldBean.getId());
            }
        }
        //插入或者更新
        DBUtil.getCollectQuestionBeanTable().insertOrUpdate(records);
    }

    public static void update(CollectQuestionBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getQuestionId())) {
            return;
        }

        // When a row exists, only the collect flag and update time are copied onto it, and the
        // other fields of the passed bean are dropped. When no row exists, the passed bean is
        // stored as given.
        CollectQuestionBean oldBean = getCollectStatus(bean.getSubjectId(),bean.getQuestionId());
        if (!TextUtils.isEmpty(oldBean.getQuestionId())) {
            oldBean.setCollect(bean.getCollect());
            oldBean.setUpdateTime(bean.getUpdateTime());
            bean = oldBean;
        }
        DBUtil.getCollectQuestionBeanTable().insertOrUpdate(bean);
    }

    /**
     * 转变为数据库所存储的数据
     * @param collectRequest
     * @param time
     * @return
     */
    public static CollectQuestionBean toCollectQuestionBean(CollectRequest collectRequest,long time) {
        CollectQuestionBean questionBean = new CollectQuestionBean();
        // An empty type list gives null even though the type is not copied onto the bean, so
        // callers must handle null.
        if (Utils.isListEmpty(collectRequest.getTypeList())) {
            return null;
        }
        questionBean.setSubjectId(collectRequest.getSubjectId());
        questionBean.setCollect(collectRequest.getCollect());
        questionBean.setQuestionId(collectRequest.getQuestionId());
        questionBean.setUpdateTime(time);
        return questionBean;
    }

    /**
     * 获取当前最新的收藏时间
     * @return
     */
    public static long getMaxUpdateTime() {
        // Loads every row newest first and takes the head. An empty table yields 0.
        List<CollectQuestionBean> list =  DBUtil.getCollectQuestionBeanTable().queryBuilder()
                .orderDesc(CollectQuestionBeanDao.Properties.UpdateTime)
                .list();
        if (!Utils.isListEmpty(list)) {
            return list.get(0).getUpdateTime();
        }
        return 0;
    }

}
