/*
 * Looks up the names of dictionary entries stored in the local QuestionUserTypeBean table. Each
 * row is keyed by an id together with a paramType such as questionUserType, subject, grade or
 * textBookVersion. Question type names pass through an in-memory SparseArray cache that starts
 * empty. Single lookups fill it, and so does loading the full questionUserType list, so after
 * getQuestionUserTypeMap runs, getQuestionTypeName can answer from memory. A second, fixed array
 * maps system question type codes 1 to 10 to labels. The remaining lookups query the table on
 * every call and cache nothing.
 */
package com.xh.common.constants;

import android.text.TextUtils;
import android.util.SparseArray;

import com.xh.abrustu.greendao.QuestionUserTypeBeanDao;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.util.Utils;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QuestionTypeMap {

    /**
     * Maps questionUserType id to name for the life of the process. Nothing here clears it, so a
     * name changed in the table after it is cached is not seen again.
     */
    private static final SparseArray<String> QUESTIONTYPEMAP;

    static {
        QUESTIONTYPEMAP = new SparseArray<>();
    }

    /**
     * Fixed labels for system question type codes 1 (choice) to 10 (sentence breaking); codes
     * outside that range have no entry.
     */
    private static final SparseArray<String> QUESTIONSYSTEMTYPEMAP;

    static {
        QUESTIONSYSTEMTYPEMAP = new SparseArray<>();
        QUESTIONSYSTEMTYPEMAP.put(1, "选择题");
        QUESTIONSYSTEMTYPEMAP.put(2, "判断题");
        QUESTIONSYSTEMTYPEMAP.put(3, "填空题（主）");
        QUESTIONSYSTEMTYPEMAP.put(4, "填空题（客）");
        QUESTIONSYSTEMTYPEMAP.put(5, "简答题");
        QUESTIONSYSTEMTYPEMAP.put(6, "解答题");
        QUESTIONSYSTEMTYPEMAP.put(7, "阅读题");
        QUESTIONSYSTEMTYPEMAP.put(8, "混合题");
        QUESTIONSYSTEMTYPEMAP.put(9, "听力题");
        QUESTIONSYSTEMTYPEMAP.put(10, "断句题");
    }

    /**
     * Returns the shared array itself, so a put or remove by any caller affects every later
     * caller.
     */
    public static SparseArray<String> getQuestionsystemtypemap() {
        return QUESTIONSYSTEMTYPEMAP;
    }

    /**
     * Checks the cache first, then queries one row with this id and paramType questionUserType. A
     * found name is cached. A row whose name is null or empty fails the cache check, so that id is
     * queried again on every call.
     */
    public static String getQuestionTypeName(int questionType) {
        String questionTypeName = QUESTIONTYPEMAP.get(questionType);
        if (!TextUtils.isEmpty(questionTypeName)) {
            return questionTypeName;
        }

        List<QuestionUserTypeBean> questionUserTypeBeanList = DBUtil.getQuestionUserTypeTable()
                .queryBuilder()
                .where(QuestionUserTypeBeanDao.Properties.Id.eq(questionType),
                        QuestionUserTypeBeanDao.Properties.ParamType.eq("questionUserType"))
                .limit(1).list();
        // A miss returns the placeholder 暂无 without caching it, so later calls for the same id
        // query again.
        if (Utils.isListEmpty(questionUserTypeBeanList)) {
            return "暂无";
        }

        QuestionUserTypeBean questionUserTypeBean = questionUserTypeBeanList.get(0);
        String name = questionUserTypeBean.getName();
        QUESTIONTYPEMAP.put(questionType, name);
        return name;
    }

    /**
     * Loads every questionUserType row into a new map and also into the cache; if ids repeat, the
     * last row's name wins in both. An empty or null result gives an empty map, not null.
     */
    public static Map<Integer, String> getQuestionUserTypeMap() {
        List<QuestionUserTypeBean> questionUserTypeBeanList = DBUtil.getQuestionUserTypeTable()
                .queryBuilder()
                .where(QuestionUserTypeBeanDao.Properties.ParamType.eq("questionUserType"))
                .list();
        Map<Integer, String> map = new HashMap<>();
        if (questionUserTypeBeanList != null && !questionUserTypeBeanList.isEmpty()) {
            for (QuestionUserTypeBean bean : questionUserTypeBeanList) {
                int id = bean.getId();
                String name = bean.getName();
                map.put(id, name);
                QUESTIONTYPEMAP.put(id, name);
            }
        }
        return map;
    }

    /**
     * Uncached lookup with paramType subject. It returns an empty string on a miss, not the 暂无
     * placeholder used for question types.
     */
    public static String getSubjectName(int subjectId) {
        List<QuestionUserTypeBean> questionUserTypeBeanList = DBUtil.getQuestionUserTypeTable()
                .queryBuilder()
                .where(QuestionUserTypeBeanDao.Properties.Id.eq(subjectId),
                        QuestionUserTypeBeanDao.Properties.ParamType.eq("subject"))
                .limit(1).list();
        if (Utils.isListEmpty(questionUserTypeBeanList)) {
            return "";
        }
        QuestionUserTypeBean questionUserTypeBean = questionUserTypeBeanList.get(0);
        return questionUserTypeBean.getName();
    }

    /**
     * Generic single-row lookup by paramType and id; returns null on a miss rather than a
     * placeholder.
     */
    public static QuestionUserTypeBean getDictionaryData(String paramType, int id) {
        List<QuestionUserTypeBean> questionUserTypeBeanList = DBUtil.getQuestionUserTypeTable()
                .queryBuilder()
                .where(QuestionUserTypeBeanDao.Properties.Id.eq(id),
                        QuestionUserTypeBeanDao.Properties.ParamType.eq(paramType))
                .limit(1).list();
        if (Utils.isListEmpty(questionUserTypeBeanList)) {
            return null;
        }
        return questionUserTypeBeanList.get(0);
    }

    /**
     * Returns the query result as it is, with no ordering applied.
     */
    public static List<QuestionUserTypeBean> getDictionaryListByType(String paramType) {

        List<QuestionUserTypeBean> questionUserTypeBeanList = DBUtil.getQuestionUserTypeTable()
                .queryBuilder()
                .where(QuestionUserTypeBeanDao.Properties.ParamType.eq(paramType))
                .list();
        return questionUserTypeBeanList;
    }

    /**
     * 通过学科id值获取本地学科的详细信息
     */
    public static List<QuestionUserTypeBean> getSubjectByIds(Set<Integer> subjectIdList) {
        // A null or empty set returns null rather than an empty list. Otherwise it returns the
        // subject rows whose ids are in the set, sorted by ascending id; ids with no row are
        // simply absent.
        if (subjectIdList == null || subjectIdList.isEmpty()) {
            return null;
        }
        List<QuestionUserTypeBean> questionUserTypeBeanList = DBUtil.getQuestionUserTypeTable()
                .queryBuilder()
                .where(QuestionUserTypeBeanDao.Properties.ParamType.eq("subject"),
                        QuestionUserTypeBeanDao.Properties.Id.in(subjectIdList))
                .orderAsc(QuestionUserTypeBeanDao.Properties.Id)
                .list();
        return questionUserTypeBeanList;
    }

    /**
     * 通过年级id值获取本地年级的详细信息
     */
    public static List<QuestionUserTypeBean> getGradeByIds(Set<Integer> grades) {
        // Same contract as getSubjectByIds, for paramType grade.
        if (grades == null || grades.isEmpty()) {
            return null;
        }
        List<QuestionUserTypeBean> questionUserTypeBeanList = DBUtil.getQuestionUserTypeTable()
                .queryBuilder()
                .where(QuestionUserTypeBeanDao.Properties.ParamType.eq("grade"),
                        QuestionUserTypeBeanDao.Properties.Id.in(grades))
                .orderAsc(QuestionUserTypeBeanDao.Properties.Id)
                .list();
        return questionUserTypeBeanList;
    }

    /**
     * 通过教材id值获取本地教材的详细信息
     */
    public static List<QuestionUserTypeBean> getTextbookByIds(Set<Integer> globalIdList) {
        // A null or empty set returns null.
        if (globalIdList == null || globalIdList.isEmpty()) {
            return null;
        }
        List<QuestionUserTypeBean> questionUserTypeBeanList = DBUtil.getQuestionUserTypeTable()
                .queryBuilder()
                .where(QuestionUserTypeBeanDao.Properties.ParamType.eq("textBookVersion"),
                        QuestionUserTypeBeanDao.Properties.Id.in(globalIdList))
                .orderAsc(QuestionUserTypeBeanDao.Properties.Id)
                .list();
        // A matching count means every requested id was found, so the sorted rows are returned
        // unchanged.
        if (questionUserTypeBeanList == null || questionUserTypeBeanList.size() == globalIdList.size()) {
            return questionUserTypeBeanList;
        }
        //本地字典表中可能关联的教材不存在，给个默认值
        Set<Integer> questionUserTypeBeanIdSet = new LinkedHashSet<>();
        // Collects the ids that were found, then appends a placeholder for each missing requested
        // id, in the set's iteration order, after the sorted rows. Example: a request for {5, 7,
        // 9} with rows for 5 and 9 gives [5, 9, 7], where 7 is named 教材7 and has an empty
        // dictionaryId.
        for (QuestionUserTypeBean quBean : questionUserTypeBeanList) {
            questionUserTypeBeanIdSet.add(quBean.getId());
        }
        for (Integer globalId : globalIdList) {
            if (!questionUserTypeBeanIdSet.contains(globalId)) {
                QuestionUserTypeBean questionUserTypeBean = new QuestionUserTypeBean();
                questionUserTypeBean.setId(globalId);
                questionUserTypeBean.setDictionaryId("");
                questionUserTypeBean.setParamType("textBookVersion");
                questionUserTypeBean.setName("教材" + globalId);
                questionUserTypeBeanList.add(questionUserTypeBean);
            }
        }
        return questionUserTypeBeanList;
    }
}
