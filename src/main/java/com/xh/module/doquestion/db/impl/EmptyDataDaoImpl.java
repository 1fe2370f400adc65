/*
 * Reads and writes EmptyDataBean rows through greenDAO. Rows are keyed by student work id,
 * question id, empty index and area, and a TchProof or StuProof value of 1, 2 or 3 counts as a
 * proofread mark. One lazily created instance supplies the DAO to BaseWorkDao, and the methods
 * that touch the table reach it through getInstance(), either with save or with builder() queries.
 * Queries over many student work ids pass the ids to CommonUtils.queryList together with a lambda
 * that builds the query for the ids it is given. Some lookups build beans in memory when no row
 * matches, while createNewProofread and setEmptyLocalRestReviseCorrect write changes back through
 * saveData.
 */
package com.xh.module.doquestion.db.impl;

import android.text.TextUtils;

import com.xh.module.doquestion.db.core.BaseWorkDao;
import com.xh.module.doquestion.greendao.DaoSession;
import com.xh.module.doquestion.greendao.EmptyDataBeanDao;
import com.xh.module.doquestion.question.api.IEmptyData;
import com.xh.module.doquestion.question.bean.EmptyDataBean;
import com.xh.module.doquestion.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class EmptyDataDaoImpl extends BaseWorkDao {
    /**
     * The private constructor leaves InstanceHolder as the only place an instance is made.
     */
    private EmptyDataDaoImpl() {
    }

    private static final class InstanceHolder {
        /**
         * The JVM initializes this holder class on the first call to getInstance, so the instance
         * is created once and only when first needed.
         */
        private static final EmptyDataDaoImpl INSTANCE = new EmptyDataDaoImpl();
    }

    public static EmptyDataDaoImpl getInstance() {
        return EmptyDataDaoImpl.InstanceHolder.INSTANCE;
    }

    /**
     * This is the hook BaseWorkDao calls with a generic session. The cast throws
     * ClassCastException if the session is not this module's DaoSession.
     */
    @Override
    protected AbstractDao getDao(AbstractDaoSession session) {
        return getDao((DaoSession) session);
    }

    protected AbstractDao<EmptyDataBean, Long> getDao(DaoSession session) {
        return session.getEmptyDataBeanDao();
    }

    /**
     * A null bean is ignored, so callers can pass a lookup result without checking it first.
     */
    public static void saveData(EmptyDataBean bean) {
        if (bean == null) {
            return;
        }
        getInstance().save(bean);
    }

    /**
     * Null and empty lists return before save is called, so no store call is made for nothing to
     * write.
     */
    public static void saveData(List<EmptyDataBean> beanList) {
        if (beanList == null || beanList.size() <= 0) {
            return;
        }
        getInstance().save(beanList);
    }

    /**
     * Only null is rejected here, not an empty string, so an empty id runs a query that matches
     * rows stored with an empty id.
     */
    public static List<EmptyDataBean> readData(String studentWorkId, String questionId) {
        if (studentWorkId == null || questionId == null) {
            return null;
        }

        return getInstance().builder().where(EmptyDataBeanDao.Properties.StudentWorkId.eq(studentWorkId),
                EmptyDataBeanDao.Properties.QuestionId.eq(questionId)).list();
    }

    /**
     * 查询学生SW下的所有空或者流程数据
     */
    public static List<EmptyDataBean> readData(String studentWorkId) {
        if (studentWorkId == null) {
            return null;
        }

        return getInstance().builder().where(EmptyDataBeanDao.Properties.StudentWorkId.eq(studentWorkId)).list();
    }

    /**
     * 查询同一个topic下的流程数据
     */
    public static List<EmptyDataBean> readData(String questionId, Collection<String> studentWorkIds) {
        // On bad input this returns null rather than an empty list, so callers must check for
        // null.
        if (TextUtils.isEmpty(questionId)) {
            return null;
        }

        if (studentWorkIds == null || studentWorkIds.size() == 0) {
            return null;
        }

        // The ids go to queryList, and each call of the lambda matches its ids with IN and
        // requires the same questionId.
        return CommonUtils.INSTANCE.queryList(studentWorkIds, ids -> {
            QueryBuilder<EmptyDataBean> queryBuilder = getInstance().builder().where(EmptyDataBeanDao.Properties.StudentWorkId.in(ids),
                    EmptyDataBeanDao.Properties.QuestionId.eq(questionId));
            Query<EmptyDataBean> query = queryBuilder.build();
            return query.list();
        });
    }

    public static List<EmptyDataBean> readData(List<String> studentWorkIds) {
        // Each lambda call sorts by EmptyIndex ascending. There is no null check on
        // studentWorkIds, so that case is handled by queryList. Ordering across separate lambda
        // calls depends on how queryList joins the results.
        return CommonUtils.INSTANCE.queryList(studentWorkIds, ids -> {
            QueryBuilder<EmptyDataBean> queryBuilder = getInstance().builder().where(EmptyDataBeanDao.Properties.StudentWorkId.in(ids));
            queryBuilder.orderAsc(EmptyDataBeanDao.Properties.EmptyIndex);
            Query<EmptyDataBean> query = queryBuilder.build();
            return query.list();
        });
    }

    /**
     * Returns the stored row if one exists, otherwise a new bean that is not saved here. A caller
     * that changes it must call saveData to persist it.
     */
    public static EmptyDataBean getEmptyDataBeanOrAutoCreate(String studentWorkId, String questionId, int emptyIndex, int area) {
        EmptyDataBean bean = queryBean(studentWorkId, questionId, emptyIndex, area);
        if (bean == null) {
            return autoCreateEmptyDataBean(studentWorkId, questionId, emptyIndex, area);
        } else {
            return bean;
        }
    }

    /**
     * The result holds exactly one bean per distinct id in studentWorkIds. Stored rows are used
     * where found, and new unsaved beans fill the gaps.
     */
    public static Collection<EmptyDataBean> getEmptyDataBeenOrAutoCreate(Set<String> studentWorkIds, String questionId, int emptyIndex, int area) {
        Map<String, EmptyDataBean> map = new HashMap<>(studentWorkIds.size());
        List<EmptyDataBean> beanList = queryBeen(studentWorkIds, questionId, emptyIndex, area);
        if (beanList != null) {
            for (EmptyDataBean bean : beanList) {
                // If two stored rows share a student work id, the later one in the list replaces
                // the earlier one in the map.
                map.put(bean.getStudentWorkId(), bean);
            }
        }

        // Example: ids {A, B} with a stored row only for A returns A's stored bean plus a fresh
        // bean for B with the same questionId, emptyIndex and area.
        for (String s : studentWorkIds) {
            EmptyDataBean bean = map.get(s);
            if (bean != null) {
                continue;
            } else {
                bean = autoCreateEmptyDataBean(s, questionId, emptyIndex, area);
            }

            map.put(s, bean);
        }

        return map.values();
    }

    /**
     * Only builds the bean with the constructor. No save call happens here.
     */
    public static EmptyDataBean autoCreateEmptyDataBean(String studentWorkId, String questionId, int emptyIndex, int area) {
        EmptyDataBean bean = new EmptyDataBean(studentWorkId, questionId, emptyIndex, area);
        return bean;
    }

    /**
     * Empty or null ids return null, which getEmptyDataBeanOrAutoCreate treats as not found.
     */
    private static EmptyDataBean queryBean(String studentWorkId, String questionId, int emptyIndex, int area) {
        if (TextUtils.isEmpty(studentWorkId)) {
            return null;
        }

        if (TextUtils.isEmpty(questionId)) {
            return null;
        }

        List<EmptyDataBean> beanList = getInstance().builder()
                .where(EmptyDataBeanDao.Properties.StudentWorkId.eq(studentWorkId),
                        EmptyDataBeanDao.Properties.QuestionId.eq(questionId),
                        EmptyDataBeanDao.Properties.EmptyIndex.eq(emptyIndex),
                        EmptyDataBeanDao.Properties.Area.eq(area))
                .list();
        // If several rows share all four keys, the first one the query returns is used and the
        // rest are ignored.
        if (beanList != null && beanList.size() > 0) {
            return beanList.get(0);
        }

        return null;
    }

    private static List<EmptyDataBean> queryBeen(Collection<String> studentWorkIds, String questionId, int emptyIndex, int area) {
        // Returns null for an empty questionId. getEmptyDataBeenOrAutoCreate then treats every id
        // as missing and creates new beans for all of them.
        if (TextUtils.isEmpty(questionId)) {
            return null;
        }

        return CommonUtils.INSTANCE.queryList(studentWorkIds, ids -> {
            QueryBuilder<EmptyDataBean> queryBuilder = getInstance().builder()
                    .where(EmptyDataBeanDao.Properties.StudentWorkId.in(ids),
                            EmptyDataBeanDao.Properties.QuestionId.eq(questionId),
                            EmptyDataBeanDao.Properties.EmptyIndex.eq(emptyIndex),
                            EmptyDataBeanDao.Properties.Area.eq(area));
            Query<EmptyDataBean> query = queryBuilder.build();
            return query.list();

        });
    }


    /**
     * 查询老师评分，判为正确，可加分或不可加分，
     */
    public static List<EmptyDataBean> queryProofreadByTch(Collection<String> studentWorkIds, String questionId, Integer emptyIndex) {
        if (TextUtils.isEmpty(questionId)) {
            return null;
        }

        // Matches only area 2 rows whose TchProof is 1, 2 or 3. The extra where call adds an AND
        // on EmptyIndex, so passing null searches every index.
        return CommonUtils.INSTANCE.queryList(studentWorkIds, ids -> {
            QueryBuilder<EmptyDataBean> queryBuilder = getInstance().builder()
                    .where(EmptyDataBeanDao.Properties.StudentWorkId.in(ids),
                            EmptyDataBeanDao.Properties.QuestionId.eq(questionId),
                            EmptyDataBeanDao.Properties.Area.eq(2),
                            EmptyDataBeanDao.Properties.TchProof.in(1, 2, 3));

            if (emptyIndex != null) {
                queryBuilder.where(EmptyDataBeanDao.Properties.EmptyIndex.eq(emptyIndex));
            }

            return queryBuilder.list();
        });
    }

    /**
     * 查询老师打分的单独校对数据
     */
    public static List<EmptyDataBean> queryProofreadByTch(Map<String, Integer> studentWorkIdSet, String questionId) {
        if (TextUtils.isEmpty(questionId)) {
            return null;
        }
        if (studentWorkIdSet == null) {
            return null;
        }

        // Queries by the map's keys, then keeps a row only when its emptyIndex equals the Integer
        // stored for its student work id. Example: {A→1} keeps A's row with index 1 and drops its
        // row with index 0.
        return CommonUtils.INSTANCE.queryList(studentWorkIdSet.keySet(), ids -> {
            List<EmptyDataBean> list = getInstance().builder()
                    .where(EmptyDataBeanDao.Properties.StudentWorkId.in(ids),
                            EmptyDataBeanDao.Properties.QuestionId.eq(questionId),
                            EmptyDataBeanDao.Properties.Area.eq(2),
                            EmptyDataBeanDao.Properties.TchProof.in(1, 2, 3))
                    .list();
            List<EmptyDataBean> resultList = new ArrayList<>();
            for (EmptyDataBean bean : list) {
                if (studentWorkIdSet.get(bean.getStudentWorkId()) == bean.getEmptyIndex()) {
                    resultList.add(bean);
                }
            }
            return resultList;

        });
    }

    public static List<EmptyDataBean> queryProofreadByTch(Collection<String> studentWorkIdSet) {
        // This overload has no question filter, so it returns teacher-proofread area 2 rows across
        // all questions of the given student works.
        return CommonUtils.INSTANCE.queryList(studentWorkIdSet, ids -> getInstance().builder()
                .where(EmptyDataBeanDao.Properties.StudentWorkId.in(ids),
                        EmptyDataBeanDao.Properties.Area.eq(2),
                        EmptyDataBeanDao.Properties.TchProof.in(1, 2, 3)).list());
    }

    /**
     * 获取老师改分数据
     */
    public static List<EmptyDataBean> queryResetReviseByTch(Collection<String> studentWorkIdSet, String questionId, Integer emptyIndex) {
        // Unlike the proofread queries, this one has no TchProof filter, so every area 2 row for
        // the question comes back. A null emptyIndex leaves the index unfiltered.
        return CommonUtils.INSTANCE.queryList(studentWorkIdSet, ids -> {
            QueryBuilder<EmptyDataBean> builder = getInstance().builder();
            builder.where(EmptyDataBeanDao.Properties.StudentWorkId.in(ids),
                    EmptyDataBeanDao.Properties.QuestionId.eq(questionId),
                    EmptyDataBeanDao.Properties.Area.eq(2));

            if (emptyIndex != null) {
                builder.where(EmptyDataBeanDao.Properties.EmptyIndex.eq(emptyIndex));
            }

            return builder.list();
        });
    }

    /**
     * 查询老批我评没有校对的填空数据
     */
    public static List<EmptyDataBean> queryNotProof(String studentWorkId) {
        if (TextUtils.isEmpty(studentWorkId)) {
            return null;
        }

        // In SQL, NOT IN yields no match for a NULL column, so a null TchProof or StuProof is
        // matched separately; rows with null or a value outside 1..3 are returned.
        QueryBuilder<EmptyDataBean> builder = getInstance().builder();
        // A row comes back only when neither TchProof nor StuProof is 1, 2 or 3. Example: TchProof
        // 0 with StuProof 2 is excluded, while both being null is included.
        return builder.where(EmptyDataBeanDao.Properties.StudentWorkId.eq(studentWorkId),
                EmptyDataBeanDao.Properties.Area.eq(2),
                builder.or(EmptyDataBeanDao.Properties.TchProof.isNull(), EmptyDataBeanDao.Properties.TchProof.notIn(1, 2, 3)),
                builder.or(EmptyDataBeanDao.Properties.StuProof.isNull(), EmptyDataBeanDao.Properties.StuProof.notIn(1, 2, 3))).list();
    }

    /**
     * 查询老师没有校对的填空数据
     */
    public static List<EmptyDataBean> queryCanProof(String studentWorkId) {
        if (TextUtils.isEmpty(studentWorkId)) {
            return null;
        }

        // As above, a null TchProof does not satisfy notIn, so it is matched separately; rows
        // with null or a value outside 1..3 come back.
        QueryBuilder<EmptyDataBean> builder = getInstance().builder();
        // StuProof is not checked here, so a row with TchProof null and StuProof 2 is returned,
        // unlike in queryNotProof.
        return builder.where(EmptyDataBeanDao.Properties.StudentWorkId.eq(studentWorkId),
                EmptyDataBeanDao.Properties.Area.eq(2),
                builder.or(EmptyDataBeanDao.Properties.TchProof.isNull(), EmptyDataBeanDao.Properties.TchProof.notIn(1, 2, 3))).list();
    }

    /**
     * 查询我做的题
     */
    public static List<EmptyDataBean> queryDone(String studentWorkId) {
        if (TextUtils.isEmpty(studentWorkId)) {
            return null;
        }

        // Returns area 2 rows whose ExistDoing is true. Rows with ExistDoing false or null are
        // left out.
        return getInstance().builder().where(EmptyDataBeanDao.Properties.StudentWorkId.eq(studentWorkId),
                EmptyDataBeanDao.Properties.Area.eq(2),
                EmptyDataBeanDao.Properties.ExistDoing.eq(true)).list();
    }

    /**
     * 此SW此topic是否有改分
     */
    public static boolean isHaveRevise(String studentWorkId, String questionId) {
        if (TextUtils.isEmpty(studentWorkId)) {
            return false;
        }

        if (TextUtils.isEmpty(questionId)) {
            return false;
        }

        // Counting avoids loading entities. Any single area 3 row with ExistRevise true makes the
        // result true.
        long count = getInstance().builder().where(EmptyDataBeanDao.Properties.StudentWorkId.eq(studentWorkId),
                EmptyDataBeanDao.Properties.QuestionId.eq(questionId),
                EmptyDataBeanDao.Properties.Area.eq(3),
                EmptyDataBeanDao.Properties.ExistRevise.eq(true)).count();
        return count > 0;
    }


    /**
     * 查询SW下的多个topic的改分数量
     */
    public static int getRevisedCount(String studentWorkId, Set<String> questionIds) {
        if (TextUtils.isEmpty(studentWorkId)) {
            return 0;
        }

        if (questionIds == null || questionIds.isEmpty()) {
            return 0;
        }

        // Several matching rows can share a question, so they are collapsed by questionId before
        // counting.
        List<EmptyDataBean> list = getInstance().builder().where(EmptyDataBeanDao.Properties.StudentWorkId.eq(studentWorkId),
                EmptyDataBeanDao.Properties.QuestionId.in(questionIds),
                EmptyDataBeanDao.Properties.Area.eq(3),
                EmptyDataBeanDao.Properties.ExistRevise.eq(true)).list();
        Map<String, EmptyDataBean> map = new HashMap<>();
        if (list != null) {
            for (EmptyDataBean bean : list) {
                map.put(bean.getQuestionId(), bean);
            }
        }

        // The result is the number of distinct questions, not rows. Example: rows for q1, q1 and
        // q2 give 2.
        return map.size();
    }

    /**
     * 创建新的校对标记
     */
    public static void createNewProofread(Collection<String> studentWorkIds, String questionId, int emptyIndex, int status, Double writeScore, String writeScoreText) {
        if (TextUtils.isEmpty(questionId)) {
            return;
        }
        if (studentWorkIds == null || studentWorkIds.isEmpty()) {
            return;
        }

        // Loads the existing area 2 rows for this question and index across all the given student
        // works.
        List<EmptyDataBean> list = CommonUtils.INSTANCE.queryList(studentWorkIds, ids -> {
            return getInstance().builder().where(EmptyDataBeanDao.Properties.StudentWorkId.in(ids),
                    EmptyDataBeanDao.Properties.QuestionId.eq(questionId),
                    EmptyDataBeanDao.Properties.Area.eq(2),
                    EmptyDataBeanDao.Properties.EmptyIndex.eq(emptyIndex)).list();
        });
        // Starts with every requested id. Ids that already have a row are removed below, so the
        // ids left over are the ones that need a new row.
        List<String> stuworks = new ArrayList<>(studentWorkIds);
        List<EmptyDataBean> mUpdateList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            int count = list.size();
            // The loop walks backwards so that list.remove(index) never shifts an element that has
            // not been visited yet.
            for (int index = count - 1; index >= 0; index--) {
                try {
                    EmptyDataBean bean = list.get(index);
                    Integer tchProof = bean.getTchProof();
                    // A row counts as unproofread when TchProof is null or outside 1 to 3. Only
                    // those rows get the new status and scores, so an existing teacher mark is
                    // never overwritten.
                    boolean noneProof = tchProof == null;
                    if (!noneProof) {
                        if (tchProof == 1 || tchProof == 2 || tchProof == 3) {
                            noneProof = false;
                        } else {
                            noneProof = true;
                        }
                    }
                    if (noneProof) {
                        bean.setTchProof(status);
                        bean.setWriteScore(writeScore);
                        bean.setWriteScoreText(writeScoreText);
                        mUpdateList.add(bean);
                    }
                    //已有数据的SW无需再新建
                    stuworks.remove(bean.getStudentWorkId());
                    list.remove(index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Example: ids {A, B, C} with rows A (TchProof null) and B (TchProof 2). A is updated, B
        // is left alone, C is created with area 2, and A and C are saved together.
        for (String studentWorkId : stuworks) {
            EmptyDataBean emptyDataBean = new EmptyDataBean(studentWorkId, questionId, emptyIndex, 2);
            emptyDataBean.setTchProof(status);
            emptyDataBean.setWriteScore(writeScore);
            emptyDataBean.setWriteScoreText(writeScoreText);
            mUpdateList.add(emptyDataBean);
        }

        saveData(mUpdateList);

    }

    public static void delete(Collection<String> stuWorkIds) {
        if (stuWorkIds == null || stuWorkIds.size() <= 0) {
            return;
        }

        try {
            // Runs a single SQL delete. Entities already loaded stay attached to the greenDAO
            // identity scope. Any exception is printed and swallowed, so callers get no signal
            // that the delete failed.
            getInstance().builder().where(EmptyDataBeanDao.Properties.StudentWorkId.in(stuWorkIds))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Map<String, Boolean> queryChangeReviseQuestion(String studentWorkId) {
        if (TextUtils.isEmpty(studentWorkId)) {
            return null;
        }

        Map<String, Boolean> revised = new HashMap<>();
        // Loads every row of the student work and keeps only areas 2 and 3. The stored value is
        // the ExistRevise value, which may be null.
        List<EmptyDataBean> list = getInstance().builder().where(EmptyDataBeanDao.Properties.StudentWorkId.eq(studentWorkId)).list();
        if (list != null && !list.isEmpty()) {
            for (EmptyDataBean bean : list) {
                int area = bean.getArea();
                if (area != 2 && area != 3) {
                    continue;
                }
                revised.put(getKey(bean.getStudentWorkId(), bean.getQuestionId(), bean.getEmptyIndex(), bean.getArea()), bean.getExistRevise());
            }
        }
        return revised;
    }

    /**
     * Builds keys in the form studentWorkId_questionId_emptyIndex_area. Example: ("s1", "q9", 0,
     * 2) gives "s1_q9_0_2". The same format is used by queryChangeReviseQuestion,
     * getRevisedEmptyMap and getStuAllEmptyData.
     */
    private static String getKey(String studentWorkId, String questionId, int emptyIndex, int area) {
        StringBuilder builder = new StringBuilder();
        builder.append(studentWorkId).append("_").append(questionId).append("_").append(emptyIndex).append("_").append(area);
        return builder.toString();
    }

    public static void setEmptyLocalRestReviseCorrect(String studentworkId, String topicId, int emptyIndex, boolean isCorrect) {
        if (TextUtils.isEmpty(studentworkId)) {
            return;
        }
        if (TextUtils.isEmpty(topicId)) {
            return;
        }

        List<EmptyDataBean> list = getInstance().builder().where(EmptyDataBeanDao.Properties.StudentWorkId.eq(studentworkId),
                EmptyDataBeanDao.Properties.QuestionId.eq(topicId),
                EmptyDataBeanDao.Properties.Area.eq(2)).list();
        EmptyDataBean bean = null;
        if (list != null && list.size() > 0) {
            for (EmptyDataBean dataBean : list) {
                // Looks for the area 2 row with the requested index. If there is none, a new bean
                // is created, and it is added to the list so its new state counts in the check
                // below.
                if (dataBean.getEmptyIndex() == emptyIndex) {
                    bean = dataBean;
                    break;
                }
            }
            if (bean == null) {
                bean = new EmptyDataBean(studentworkId, topicId, emptyIndex, 2);
            }
            // When a matching row was found, this adds a second reference to the same object. That
            // does not change the any-true result below.
            list.add(bean);
        } else {
            bean = new EmptyDataBean(studentworkId, topicId, emptyIndex, 2);
        }
        // The state is set before the scan, so the bean being saved already contributes its new
        // value.
        bean.setLocalRestState(isCorrect);
        if (list != null && list.size() > 0) {
            boolean isRestRevised = false;
            // The topic counts as reset-revised if any area 2 row of it has a local reset state or
            // a RestRevise equal to TRUE. A null RestRevise counts as false.
            for (EmptyDataBean dataBean : list) {
                isRestRevised = dataBean.isLocalRestState() || Boolean.TRUE.equals(dataBean.isRestRevise());
                if (isRestRevised)
                    break;
            }
            TopicDataDaoImpl.setResetRevised(studentworkId, topicId, isRestRevised);
        } else {
            // With no stored rows, the new bean is the only one, so its isCorrect value decides
            // the topic flag directly.
            TopicDataDaoImpl.setResetRevised(studentworkId, topicId, isCorrect);
        }
        // The topic flag is written before this bean is saved.
        saveData(bean);
    }

    public static Map<String, IEmptyData> getRevisedEmptyMap(Map<String, IEmptyData> existWriteEmptyData) {
        Map<String, IEmptyData> revisedMap = new HashMap<>();
        if (existWriteEmptyData == null) {
            return revisedMap;
        }
        Collection<IEmptyData> values = existWriteEmptyData.values();
        for (IEmptyData emptyData : values) {
            boolean isRevised = false;
            Integer teach = emptyData.getTchProof();
            Integer stu = emptyData.getStuProof();

            // Revised means TchProof is 2 or 3, or there is no teacher verdict (null or 0) and
            // StuProof is 2 or 3. Example: teacher 1 with student 3 is not revised, while teacher
            // 0 with student 2 is revised.
            if (teach == null) {
                if (stu != null) {
                    if (stu == 3 || stu == 2) {
                        isRevised = true;
                    }
                }
            } else {
                if (teach == 0) {
                    if (stu != null) {
                        if (stu == 3 || stu == 2) {
                            isRevised = true;
                        }
                    }
                } else {
                    if (teach == 3 || teach == 2) {
                        isRevised = true;
                    }
                }
            }

            if (isRevised) {
                String key = getKey(emptyData.getStudentWorkId(), emptyData.getQuestionId(), emptyData.getEmptyIndex(), emptyData.getArea());
                revisedMap.put(key, emptyData);
            }

        }

        return revisedMap;

    }

    /**
     * Returns a list, not a map. It keeps area 2 rows whose ExistRevise is set, whether true or
     * false.
     */
    public static List<IEmptyData> getExistRevisedEmptyMap(String studentWorkId) {
        List<EmptyDataBean> list = getInstance().builder().where(EmptyDataBeanDao.Properties.StudentWorkId.eq(studentWorkId),
                EmptyDataBeanDao.Properties.Area.eq(2)).list();
        List<IEmptyData> beanList = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (EmptyDataBean bean : list) {
                if (bean.isExistRevise() != null) {
                    beanList.add(bean);
                }
            }
        }

        return beanList;
    }

    public static Map<String, IEmptyData> getStuAllEmptyData(String studentWorkId) {
        Map<String, IEmptyData> map = new HashMap<>();
        // The map is keyed by getKey, so each stored row has one entry. The area check repeats the
        // query's Area filter.
        List<EmptyDataBean> list = getInstance().builder().where(EmptyDataBeanDao.Properties.StudentWorkId.eq(studentWorkId),
                EmptyDataBeanDao.Properties.Area.eq(2)).list();
        if (list != null) {
            for (EmptyDataBean bean : list) {
                if (bean.getArea() != 2) {
                    continue;
                }
                map.put(getKey(bean.getStudentWorkId(), bean.getQuestionId(), bean.getEmptyIndex(), bean.getArea()), bean);
            }
        }
        return map;
    }

    public static List<IEmptyData> getTopicEmptyData(String studentWorkId, String questionId) {
        List<EmptyDataBean> list = getInstance().builder().where(EmptyDataBeanDao.Properties.StudentWorkId.eq(studentWorkId),
                EmptyDataBeanDao.Properties.QuestionId.eq(questionId),
                EmptyDataBeanDao.Properties.Area.eq(2)).list();
        // Copies the rows into a new List of IEmptyData. Returns null only if the query result
        // itself is null.
        if (list != null) {
            return new ArrayList<IEmptyData>(list);
        }
        return null;
    }

    public static List<EmptyDataBean> queryResults(Set<String> studentworkIds, Set<String> topicId) {
        if (studentworkIds == null || studentworkIds.size() <= 0) {
            return null;
        }
        if (topicId == null || topicId.size() <= 0) {
            return null;
        }
        // Returns null when either set is null or empty. Every group of student work ids is
        // matched against the full set of topic ids.
        return CommonUtils.INSTANCE.queryList(studentworkIds, studentworkId -> getInstance().builder()
                .where(EmptyDataBeanDao.Properties.StudentWorkId.in(studentworkId),
                        EmptyDataBeanDao.Properties.QuestionId.in(topicId))
                .list());

    }
}
