/*
 * Persists and reads per-question student records in a greenDAO table, keyed by work key and
 * question id, through one lazily created instance. A static helper turns a sparse array of answer
 * results into a JSON list of field-by-field copies and stores it as the record's student answer.
 * Queries filter on the work key alone or together with the question id. A static bulk delete
 * removes every record whose work key is in a given collection, printing and swallowing any
 * failure.
 */
package com.xh.module.doquestion.db.impl;

import android.util.SparseArray;

import com.alibaba.android.arouter.utils.TextUtils;
import com.google.gson.Gson;
import com.xh.module.doquestion.bean.StudentQuestionBean;
import com.xh.module.doquestion.db.core.BaseWorkDao;
import com.xh.module.doquestion.greendao.DaoSession;
import com.xh.module.doquestion.greendao.StudentQuestionBeanDao;
import com.xh.questiontype.bean.QTResultEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;

public class StudentQuestionDaoImpl extends BaseWorkDao {

    /**
     * Walks the array by index, so results are serialized in ascending key order and the keys
     * themselves are dropped: entries at keys 3 and 7 become a two-element JSON array. A null
     * array returns the bean untouched, while an empty one stores "[]". The bean must be non-null
     * whenever results are given.
     */
    public static StudentQuestionBean storeToStudentQuestionBean(StudentQuestionBean studentQuestionBean, SparseArray<QTResultEntity> resultEntities){
        if (resultEntities == null) {
            return studentQuestionBean;
        }
        List<QTResultEntity> entities = new ArrayList<>(resultEntities.size());
        for (int i = 0, size = resultEntities.size(); i < size; i++) {
            // Looking a key up by its own keyAt(i) yields the value at index i. A null value
            // stored in the array would throw inside the copy.
            QTResultEntity resultEntity = resultEntities.get(resultEntities.keyAt(i));
            QTResultEntity copyResultEntity = lowCopyNewQtResultEntity(resultEntity);
            entities.add(copyResultEntity);
        }
        studentQuestionBean.setStudentAnswer(new Gson().toJson(entities));
        return studentQuestionBean;
    }

    /**
     * Builds a fresh entity and carries over only the fields set below. Any other field of
     * QTResultEntity keeps the value a new instance has and never reaches the stored JSON.
     */
    private static QTResultEntity lowCopyNewQtResultEntity(QTResultEntity resultEntity){
        QTResultEntity copyEntity = new QTResultEntity();
        copyEntity.setIndex(resultEntity.getIndex());
        copyEntity.setStuReply(resultEntity.getStuReply());
        copyEntity.setStuReviseData(resultEntity.getStuReviseData());
        copyEntity.setTchCorrect(resultEntity.getTchCorrect());
        copyEntity.setTchCorrectReviseData(resultEntity.getTchCorrectReviseData());
        copyEntity.setProofreadResult(resultEntity.getProofreadResult());
        copyEntity.setInputType(resultEntity.getInputType());
        copyEntity.setShowProofreadRed(resultEntity.isShowProofreadRed());
        copyEntity.setRepeatRevise(resultEntity.isRepeatRevise());
        copyEntity.setTchRepeatRevise(resultEntity.isTchRepeatRevise());
        copyEntity.setShowAnswerImg(resultEntity.isShowAnswerImg());
        copyEntity.setSeekHelp(resultEntity.isSeekHelp());
        copyEntity.setSectionIndex(resultEntity.getSectionIndex());
        copyEntity.setSectionProofreadResult(resultEntity.getSectionProofreadResult());
        copyEntity.setAnswerImgLeftMargin(resultEntity.getAnswerImgLeftMargin());
        copyEntity.setAnswerImgTopMargin(resultEntity.getAnswerImgTopMargin());
        return copyEntity;
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization makes that creation happen once even across threads.
     */
    private static final class InstanceHolder {
        static final StudentQuestionDaoImpl INSTANCE = new StudentQuestionDaoImpl();
    }

    public static StudentQuestionDaoImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private StudentQuestionDaoImpl() {
    }

    // Narrows the generic session to this module's DaoSession
    @Override
    protected AbstractDao getDao(AbstractDaoSession session) {
        return getDao((DaoSession) session);
    }

    /**
     * Typed overload that supplies the StudentQuestionBean DAO, whose primary key is a Long.
     */
    protected AbstractDao<StudentQuestionBean, Long> getDao(DaoSession session) {
        return session.getStudentQuestionBeanDao();
    }

    /**
     * Returns null for an empty work key or question id, or when nothing matches. If several rows
     * match, the first in query order wins.
     */
    public StudentQuestionBean queryStudentQuestionBean(String workKey, String questionId) {
        if (TextUtils.isEmpty(workKey) || TextUtils.isEmpty(questionId)) {
            return null;
        }
        List<StudentQuestionBean> beans = builder().where(StudentQuestionBeanDao.Properties.WorkKey.eq(workKey), StudentQuestionBeanDao.Properties.QuestionId.eq(questionId)).list();
        if (beans == null || beans.isEmpty()) {
            return null;
        }
        return beans.get(0);
    }

    /**
     * An empty work key gives null rather than an empty list; otherwise the query's list is
     * returned as is.
     */
    public List<StudentQuestionBean> queryStudentQuestionBeans(String workKey) {
        if (TextUtils.isEmpty(workKey)) {
            return null;
        }
        List<StudentQuestionBean> beans = builder().where(StudentQuestionBeanDao.Properties.WorkKey.eq(workKey)).list();
        return beans;
    }

    public static void delete(Collection<String> workKeys) {
        if (workKeys == null || workKeys.size() <= 0) {
            return;
        }
        try {
            // executeDeleteWithoutDetachingEntities removes the rows in SQL but leaves any
            // already-loaded entities in greenDAO's identity scope.
            getInstance().builder().where(StudentQuestionBeanDao.Properties.WorkKey.in(workKeys)).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
