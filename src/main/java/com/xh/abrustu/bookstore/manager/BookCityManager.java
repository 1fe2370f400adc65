/*
 * Builds the book city's filter lists of subjects, grades, textbook versions and stages from a
 * JSON config read through PaperDBManager. Each configured id is matched against
 * QuestionUserTypeBean dictionary rows from the local database. init() parses the config and fills
 * the lists, and the getters hand them out. The getAvailable methods scan the parsed config's
 * grouped textbook results to report which stage, subject or grade ids actually have books. One
 * lazily created instance holds all of this state.
 */
package com.xh.abrustu.bookstore.manager;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.xh.abrustu.greendao.QuestionUserTypeBeanDao;
import com.xh.abrustu.knowledgegraph.manager.DepthStudyManager;
import com.xh.abrustu.spelling.bean.DepthStudyConfigResponseBean;
import com.xh.common.constants.QuestionTypeMap;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.rules.BookSubjectRule;
import com.xh.common.user.UserManager;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BookCityManager extends DepthStudyManager {

    /**
     * Created on the first getInstance() call and reused after that.
     */
    static BookCityManager instance;

    /**
     * Stage dictionary rows in config order. This stays null until init() assigns it, and init()
     * sets it to an empty list when the config is missing or malformed.
     */
    private List<QuestionUserTypeBean> stageList;

    /**
     * Private, so instances come only from getInstance().
     */
    private BookCityManager() {
    }

    @Override
    protected void init() {
        // A null or empty string takes the final else branch, which leaves all four lists empty
        // but non-null.
        String strConfig = PaperDBManager.getBookCityConfig();
        if(!TextUtils.isEmpty(strConfig)){
            Gson gson = new Gson();
            try {
                config = gson.fromJson(strConfig, DepthStudyConfigResponseBean.class);
            } catch (JsonSyntaxException e) {
                // On malformed JSON all four lists are reset to empty and the rest of the parsing
                // is skipped, so the getters still return non-null lists.
                e.printStackTrace();
                subjectList = new ArrayList<>();
                gradeList = new ArrayList<>();
                bookVersionList = new ArrayList<>();
                stageList = new ArrayList<>();
                return;
            }

            // One SparseArray serves all four lookups. It is cleared before each one so that an id
            // from one dictionary cannot resolve to a row from another.
            SparseArray<QuestionUserTypeBean> sparseArray = new SparseArray<>();
            // These subject ids are filtered out of the subject list only; grades, versions and
            // stages ignore them.
            ArrayList<Integer> hiddenList = BookSubjectRule.getInstance().getSubjectList();

            //科目表
            List<Integer> subjectList = config.getSubjectId();
            if (!Utils.isListEmpty(subjectList)) {
                sparseArray.clear();
                // The config's id count is an upper bound on the size, since unknown or hidden ids
                // are dropped.
                this.subjectList = new ArrayList<>(subjectList.size());
                List<QuestionUserTypeBean> subjectFromDb = getSubjectFromDb();
                for (int i = 0; i < subjectFromDb.size(); i++) {
                    QuestionUserTypeBean bean = subjectFromDb.get(i);
                    // Indexes the database rows by id so that each configured id is a single
                    // lookup.
                    sparseArray.append(bean.getId(), bean);
                }

                // The result follows config order, not database order. Example: with config [3, 1,
                // 9], database rows for 1 and 3, and 1 in hiddenList, the list becomes [3].
                for (int i = 0; i < subjectList.size(); i++) {
                    QuestionUserTypeBean questionUserTypeBean = sparseArray.get(subjectList.get(i));
                    //图谱屏蔽
                    if (questionUserTypeBean != null && !hiddenList.contains(questionUserTypeBean.getId())) {
                        this.subjectList.add(questionUserTypeBean);
                    }
                }
            } else {
                this.subjectList = new ArrayList<>();
            }

            //年级表
            List<Integer> gradeList = config.getGrade();
            if (!Utils.isListEmpty(gradeList)) {
                sparseArray.clear();
                this.gradeList = new ArrayList<>(gradeList.size());
                List<QuestionUserTypeBean> gradeFromDb = getGradeFromDb();
                for (int i = 0; i < gradeFromDb.size(); i++) {
                    QuestionUserTypeBean bean = gradeFromDb.get(i);
                    sparseArray.append(bean.getId(), bean);
                }

                // Grades, versions and stages use the same lookup without the hidden filter, so
                // any id with no database row is simply skipped.
                for (int i = 0; i < gradeList.size(); i++) {
                    QuestionUserTypeBean questionUserTypeBean = sparseArray.get(gradeList.get(i));
                    if (questionUserTypeBean != null) {
                        this.gradeList.add(questionUserTypeBean);
                    }
                }
            } else {
                this.gradeList = new ArrayList<>();
            }

            //课本版本表
            List<Integer> bookVersionList = config.getBookVersion();
            if (!Utils.isListEmpty(bookVersionList)) {
                sparseArray.clear();
                this.bookVersionList = new ArrayList<>(bookVersionList.size());
                List<QuestionUserTypeBean> bookVersionFromDb = getBookVersionFromDb();
                for (int i = 0; i < bookVersionFromDb.size(); i++) {
                    QuestionUserTypeBean bean = bookVersionFromDb.get(i);
                    sparseArray.append(bean.getId(), bean);
                }

                for (int i = 0; i < bookVersionList.size(); i++) {
                    QuestionUserTypeBean questionUserTypeBean = sparseArray.get(bookVersionList.get(i));
                    if (questionUserTypeBean != null) {
                        this.bookVersionList.add(questionUserTypeBean);
                    }
                }
            } else {
                this.bookVersionList = new ArrayList<>();
            }

            //学段表
            List<Integer> stageList = config.getStages();
            if (!Utils.isListEmpty(stageList)) {
                sparseArray.clear();
                this.stageList = new ArrayList<>(stageList.size());
                List<QuestionUserTypeBean> stageFromDb = getStageFromDb();
                for (int i = 0; i < stageFromDb.size(); i++) {
                    QuestionUserTypeBean bean = stageFromDb.get(i);
                    // append is fastest when keys arrive in ascending order, which
                    // getStageFromDb's orderAsc(Id) provides; otherwise SparseArray falls back to
                    // a normal put.
                    sparseArray.append(bean.getId(), bean);
                }

                for (int i = 0; i < stageList.size(); i++) {
                    QuestionUserTypeBean questionUserTypeBean = sparseArray.get(stageList.get(i));
                    if (questionUserTypeBean != null) {
                        this.stageList.add(questionUserTypeBean);
                    }
                }
            } else {
                this.stageList = new ArrayList<>();
            }
        }else {
            subjectList = new ArrayList<>();
            gradeList = new ArrayList<>();
            bookVersionList = new ArrayList<>();
            stageList = new ArrayList<>();
        }


    }

    @Override
    public List<QuestionUserTypeBean> getSubjectList() {
        // For school-fabricated users the config-derived subject list is replaced by the "subject"
        // dictionary. The field is overwritten, so the replacement also persists for later reads.
        if(UserManager.getInstance().isSchoolFabricated()){
            subjectList = QuestionTypeMap.getDictionaryListByType("subject");
        }
        return subjectList;
    }

    @Override
    public List<QuestionUserTypeBean> getGradeList() {
        return gradeList;
    }

    public List<QuestionUserTypeBean> getStageList() {
        return stageList;
    }

    /**
     * 获取学段表
     */
    public List<QuestionUserTypeBean> getStageFromDb() {
        // Selects dictionary rows whose ParamType is "stage", sorted by ascending id.
        return DBUtil.getQuestionUserTypeTable().queryBuilder()
                .where(QuestionUserTypeBeanDao.Properties.ParamType.eq("stage"))
                .orderAsc(QuestionUserTypeBeanDao.Properties.Id)
                .list();
    }

    /**
     * 获取书城上架图书的学段列表
     */
    public HashSet<Integer> getAvailableStageIds() {

        // The HashSet collapses duplicates, because many textbook groups share one stage. Without
        // a parsed config the set comes back empty.
        HashSet<Integer> ids = new HashSet<>();
        if (config != null && config.getGroupTextBookResult() != null) {
            for (DepthStudyConfigResponseBean.GroupTextBookResult bean : config.getGroupTextBookResult()) {
                ids.add(bean.getStageId());
            }
        }
        return ids;
    }

    /**
     * 获取一个学段下的学科列表
     */
    public HashSet<Integer> getAvailableSubjectIdsByStage(int stageId) {
        HashSet<Integer> ids = new HashSet<>();
        if (config == null || config.getGroupTextBookResult() == null) {
            return ids;
        }
        for (DepthStudyConfigResponseBean.GroupTextBookResult bean : config.getGroupTextBookResult()) {
            if (bean.getStageId() == stageId) {
                ids.add(bean.getSubjectId());
            }
        }
        return ids;
    }

    /**
     * 获取一个学科下的学段列表
     */
    public HashSet<Integer> getAvailableStageIdsBySubject(int subjectId) {
        HashSet<Integer> ids = new HashSet<>();
        if (config == null || config.getGroupTextBookResult() == null) {
            return ids;
        }
        for (DepthStudyConfigResponseBean.GroupTextBookResult bean : config.getGroupTextBookResult()) {
            if (bean.getSubjectId() == subjectId) {
                ids.add(bean.getStageId());
            }
        }
        return ids;
    }

    /**
     * Grade ids come only from groups that match both the stage and the subject. With the example
     * groups above, stage 1 and subject 3 yield the grade of that one group.
     */
    public HashSet<Integer> getAvailableGradeIdsByStageAndSubject(int stageId, int subjectId) {

        HashSet<Integer> ids = new HashSet<>();
        if (config == null || config.getGroupTextBookResult() == null) {
            return ids;
        }
        for (DepthStudyConfigResponseBean.GroupTextBookResult bean : config.getGroupTextBookResult()) {
            if (bean.getStageId() == stageId && bean.getSubjectId() == subjectId) {
                ids.add(bean.getGradeId());
            }
        }
        return ids;
    }

    public static BookCityManager getInstance() {
        if (instance == null) {
            instance = new BookCityManager();
        }
        return instance;
    }
}
