/*
 * Keeps a student's collected questions in a local greenDAO table, keyed by question ID alone.
 * Server responses and single collect requests are turned into rows, and each is matched to a
 * stored row by question ID so insertOrUpdate replaces it instead of duplicating it. Stored rows
 * can be paged by subject, creation-time range, collect status and type through an async session
 * whose result comes back on the main thread. Rows can also be retyped one at a time or deleted in
 * bulk by type.
 */
package com.xh.common.helper;

import android.text.TextUtils;

import com.xh.abrustu.greendao.StudentCollectQuestionBeanDao;
import com.xh.abrustu.networkapi.entity.CollectQuestionResp;
import com.xh.abrustu.networkapi.entity.CollectRequest;
import com.xh.common.db.DBCore;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.StudentCollectQuestionBean;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.http.strategy.LogUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 学生收藏数据辅助类
 */

public class StudentCollectHelper {

    /**
     * 根据题目ID得到收藏的状态数据
     *
     * @param questionId
     * @return
     */
    public static StudentCollectQuestionBean getCollectStatus(String questionId) {
        // Matching is by question ID only, so the same question under another subject finds this
        // row. An empty bean, never null, stands for "not found".
        if (TextUtils.isEmpty(questionId) ) {
            return new StudentCollectQuestionBean();
        }
        List<StudentCollectQuestionBean> list = DBUtil.getStudentCollectQuestionBeanTable().queryBuilder()
                .where(StudentCollectQuestionBeanDao.Properties.QuestionId.eq(questionId))
                .build()
                .list();
        if (!Utils.isListEmpty(list)) {
            return list.get(0);
        }
        return new StudentCollectQuestionBean();
    }

    /**
     * 更新或者重新插入数据
     *
     * @param records
     */
    public static void updateOrInsertData(List<CollectQuestionResp> records) {
        if (Utils.isListEmpty(records)) {
            LogUtils.d("没有需要更新数据");
            return;
        }
        List<StudentCollectQuestionBean> studentCollectQuestionBeans = new ArrayList<>();
        for (CollectQuestionResp questionResp : records) {
            StudentCollectQuestionBean studentCollectQuestionBean = new StudentCollectQuestionBean();
            studentCollectQuestionBean.setQuestionId(questionResp.getQuestionId());
            studentCollectQuestionBean.setSubjectId(questionResp.getSubjectId());
            // Only the first type in the response list is kept. An empty list leaves the type ID
            // unset.
            if (!Utils.isListEmpty(questionResp.getTypeList())) {
                studentCollectQuestionBean.setTypeId(questionResp.getTypeList().get(0));
            }
            studentCollectQuestionBean.setCollectStatus(questionResp.getCollect());
            studentCollectQuestionBean.setCreateTime(questionResp.getCreateTime());
            studentCollectQuestionBean.setUpdateTime(questionResp.getUpdateTime());
            studentCollectQuestionBean.setStudentAnswer(questionResp.getStudentAnswer());
            studentCollectQuestionBean.setAnswerType(questionResp.getAnswerType());
            studentCollectQuestionBean.setScene(questionResp.getScene());
            studentCollectQuestionBeans.add(studentCollectQuestionBean);
        }
        // This runs one query per record. Copying the stored primary key makes insertOrUpdate
        // overwrite that row, while records with no stored row are inserted fresh.
        for (StudentCollectQuestionBean question : studentCollectQuestionBeans) {
            List<StudentCollectQuestionBean> list = DBUtil.getStudentCollectQuestionBeanTable().queryBuilder()
                    .where(StudentCollectQuestionBeanDao.Properties.QuestionId.eq(question.getQuestionId()))
                    .build()
                    .list();
            if (!Utils.isListEmpty(list)) {
                question.setId(list.get(0).getId());
            }
        }
        //插入或者更新
        DBUtil.getStudentCollectQuestionBeanTable().insertOrUpdate(studentCollectQuestionBeans);
    }

    public static void update(StudentCollectQuestionBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getQuestionId())) {
            return;
        }

        List<StudentCollectQuestionBean> list = DBUtil.getStudentCollectQuestionBeanTable().queryBuilder()
                .where(StudentCollectQuestionBeanDao.Properties.QuestionId.eq(bean.getQuestionId()))
                .build()
                .list();
        // Only the collect status, type and update time are copied onto the stored row. Its
        // creation time and answer fields are kept, so collecting a question again does not reset
        // when it was first collected.
        if (!Utils.isListEmpty(list)) {
            list.get(0).setCollectStatus(bean.getCollectStatus());
            list.get(0).setTypeId(bean.getTypeId());
            list.get(0).setUpdateTime(bean.getUpdateTime());
            bean = list.get(0);
        }
        DBUtil.getStudentCollectQuestionBeanTable().insertOrUpdate(bean);
    }

    /**
     * 转变为数据库所存储的数据
     * @param collectRequest
     * @param time
     * @return
     */
    public static StudentCollectQuestionBean toTeacherCollectQuestionBean(CollectRequest collectRequest, long time) {
        StudentCollectQuestionBean questionBean = new StudentCollectQuestionBean();
        // Null is returned when there is no type. Otherwise the first type in the list becomes the
        // row's type.
        if (Utils.isListEmpty(collectRequest.getTypeList())) {
            return null;
        }
        questionBean.setTypeId(collectRequest.getTypeList().get(0));
        questionBean.setSubjectId(collectRequest.getSubjectId());
        questionBean.setCollectStatus(collectRequest.getCollect());
        questionBean.setQuestionId(collectRequest.getQuestionId());
        questionBean.setUpdateTime(time);
        questionBean.setStudentAnswer(collectRequest.getStudentAnswer());
        questionBean.setAnswerType(collectRequest.getAnswerType());
        questionBean.setScene(collectRequest.getScene());
        // Creation time is set only when the status is 1 (collected). The paging query filters on
        // this time and on status 1, so it decides where the question sorts and whether it falls
        // inside a time window.
        if (collectRequest.getCollect() == 1) {
            questionBean.setCreateTime(time);
        }
        return questionBean;
    }

    public static void deleteCollectData(String typeId) {
        if (TextUtils.isEmpty(typeId)) {
            return;
        }
        // Bulk delete in SQL. Instances of these rows already loaded into the session cache stay
        // attached, so they can still be served from the cache afterwards.
        DBUtil.getStudentCollectQuestionBeanTable().queryBuilder()
                .where(StudentCollectQuestionBeanDao.Properties.TypeId.eq(typeId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
    /**
     * 分页查询收藏题目
     *
     * @param pageNum
     * @return
     */
    public void queryCollectQuestions(int pageNum, int pageSize, CollectSelectionsBean collectSelectionsBean, Function1<List<StudentCollectQuestionBean>, Unit> function) {
        // This is an instance method. The listener is set before the query is queued, and it runs
        // on the main thread. A null result is turned into an empty list, so the callback always
        // receives a list.
        AsyncSession asyncSession = DBCore.getDaoSession().startAsyncSession();
        asyncSession.setListenerMainThread(operation -> {
            List<StudentCollectQuestionBean> list = (List<StudentCollectQuestionBean>) operation.getResult();
            if (list == null) {
                list = new ArrayList<>();
            }
            function.invoke(list);
        });

        // The default window runs from 0 to now. A supplied array is used only if it has at least
        // two entries, and only its first two are read, as inclusive creation-time bounds.
        long[] timeInterval = {0, System.currentTimeMillis()};
        if (collectSelectionsBean.getTimeInterval() != null && collectSelectionsBean.getTimeInterval().length >= 2) {
            timeInterval = collectSelectionsBean.getTimeInterval();
        }
        QueryBuilder<StudentCollectQuestionBean> qb = DBUtil.getStudentCollectQuestionBeanTable().queryBuilder();
        WhereCondition whereCondition = qb.and(StudentCollectQuestionBeanDao.Properties.SubjectId.eq(collectSelectionsBean.getSubjectId()),
                StudentCollectQuestionBeanDao.Properties.CreateTime.ge(timeInterval[0]),
                StudentCollectQuestionBeanDao.Properties.CreateTime.le(timeInterval[1]),
                StudentCollectQuestionBeanDao.Properties.CollectStatus.eq(1));

        // A null type list means no type filter. A non-null list restricts results to those types,
        // combined with subject, time window and status 1.
        if (collectSelectionsBean.getTypeIdList() != null) {
            qb.where(whereCondition
                    , StudentCollectQuestionBeanDao.Properties.TypeId.in(collectSelectionsBean.getTypeIdList()));
        } else {
            qb.where(whereCondition);
        }
        // Pages start at 1. With page 3 and size 20 the offset is 40, giving rows 41 to 60 in
        // newest-first creation order.
        int offset = (pageNum - 1) * pageSize;
        asyncSession.queryList(qb.limit(pageSize).offset(offset).
                orderDesc(StudentCollectQuestionBeanDao.Properties.CreateTime).build());
    }

    public void updateQuestionCollectType(String questionId, String typeId) {
        // Only the first row for the question is retyped, and nothing happens if no row exists.
        // The loaded entity already has its key, so update can write it directly.
        List<StudentCollectQuestionBean> list = DBUtil.getStudentCollectQuestionBeanTable().queryBuilder()
                .where(StudentCollectQuestionBeanDao.Properties.QuestionId.eq(questionId))
                .list();
        if (!Utils.isListEmpty(list)) {
            StudentCollectQuestionBean bean = list.get(0);
            bean.setTypeId(typeId);
            DBUtil.getStudentCollectQuestionBeanTable().update(bean);
        }
    }

    /**
     * 获取当前最新的收藏时间
     * @return
     */
    public static long getMaxUpdateTime() {
        // Loads every row newest first and takes the head. An empty table yields 0.
        List<StudentCollectQuestionBean> list =  DBUtil.getStudentCollectQuestionBeanTable().queryBuilder()
                .orderDesc(StudentCollectQuestionBeanDao.Properties.UpdateTime)
                .list();
        if (!Utils.isListEmpty(list)) {
            return list.get(0).getUpdateTime();
        }
        return 0;
    }


}
