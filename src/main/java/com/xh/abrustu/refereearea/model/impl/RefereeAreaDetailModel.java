/*
 * Serves the referee-area detail screen by reading and writing the local judge tables and by
 * forwarding network calls. Questions to judge are looked up first in the cached judge-question
 * table and then in a per-book question database, and are turned into display questions through
 * TopicUtil. Each lookup stores the question's difficulty in a shared field that getDifficulty
 * returns, so that getter only has meaning after getOneQuestion or convertJudgeQuestion has run.
 * The student being judged is kept as one row in the judge-student table, and its current question
 * is also stored as JSON, so restoreJudgeQuestion can rebuild it when the question row is gone.
 * Submit, skip, queue, appeal and red-package requests go straight to the HTTP layer with the
 * caller's callback.
 */
package com.xh.abrustu.refereearea.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.xh.abrustu.greendao.JudgeQuestionDao;
import com.xh.abrustu.greendao.JudgeStudentBeanDao;
import com.xh.abrustu.refereearea.bean.RefereeBean;
import com.xh.abrustu.refereearea.model.IRefereeAreaDetailModel;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.DBUtil;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.tableBean.JudgeQuestion;
import com.xh.common.db.tableBean.JudgeStudentBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.doexercise.beans.SpecialStudentAnswerBean;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requestBean.JudgeStudentSubmitReqBean;
import com.xh.common.http.requestBean.ReportAppealReasonReqBean;
import com.xh.common.http.requestBean.SkipQuestionReqBean;
import com.xh.common.http.requests.JudgeManagerRequest;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.user.UserManager;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.questiontype.bean.QTQuestion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class RefereeAreaDetailModel implements IRefereeAreaDetailModel {

    /**
     * Shared state, set as a side effect of question lookups and read by getDifficulty. It starts
     * at 0 and keeps its previous value when a lookup fails before it reaches a question.
     */
    private int difficulty;

    @Override
    public List<StudentQuestionBean> queryJudgeStudentList() {
        // Returns every cached student-question row, with no filter.
        return DBUtil.getStudentQuestionTable().queryAll();
    }

    /**
     * Callers that take element 0 get the row with the largest KId.
     */
    @Override
    public List<JudgeStudentBean> queryJudgeBeanList() {
        // 按照ID从大到小排序
        return DBUtil.getJudgeStudentTable().queryBuilder().orderDesc(JudgeStudentBeanDao.Properties.KId).list();
    }

    @Override
    public QTQuestion getOneQuestion(String bookId, String questionId) {
        // This lookup also updates the difficulty field, so getDifficulty reflects this question
        // afterwards.
        QuestionBean questionBean = getQTQuestionEntity(bookId, questionId);
        if (questionBean == null)
            return null;

        QTQuestion qtQuestion = TopicUtil.getQtQuestionForDoing(questionBean, TopicUtil.getQTQuestionEntityList());

        return qtQuestion;
    }

    @Override
    public QTQuestion convertJudgeQuestion(JudgeQuestion judgeQuestion, JudgeStudentBean judgeStudentBean) {
        // Difficulty is recorded before the null check, so it changes even when the conversion
        // then fails.
        QuestionBean questionBean = Utils.toQuestionBean(judgeQuestion);
        difficulty = judgeQuestion.getDifficulty();
        if (questionBean == null)
            return null;

        // The student's data is applied to the question bean before the display question is built,
        // because the display question is created from that bean.
        TopicUtil.correctQuestionAnswer(Utils.toStudentQuestionBean(judgeStudentBean), questionBean);

        QTQuestion qtQuestion = TopicUtil.getQtQuestionForDoing(questionBean, TopicUtil.getQTQuestionEntityList());

        return qtQuestion;
    }

    @Override
    public JudgeStudentBean getSavedJudgeStudentBean() {
        // Takes the first row in table order; saveJudgeStudentBeanToDB empties the table before it
        // inserts, so in that flow there is one row.
        List<JudgeStudentBean> judgeStudentBeans = DBUtil.getJudgeStudentTable().queryAll();
        if (!Utils.isListEmpty(judgeStudentBeans)) {
            return judgeStudentBeans.get(0);
        }
        return null;
    }

    /**
     * The cached judge-question table wins, taking the first match by question id, and bookId is
     * ignored on that path. Otherwise the per-book database is queried, and only when that book
     * exists locally.
     */
    private QuestionBean getQTQuestionEntity(String bookId, String questionId) {
        List<JudgeQuestion> judgeQuestionList = DBUtil.getJudgeQuestionTable().queryBuilder().where(JudgeQuestionDao.Properties.QuestionId.eq(questionId)).limit(1).list();
        QuestionBean questionBean = null;
        if (!Utils.isListEmpty(judgeQuestionList)) {
            JudgeQuestion judgeQuestion = judgeQuestionList.get(0);
            questionBean = Utils.toQuestionBean(judgeQuestion);
            difficulty = judgeQuestion.getDifficulty();
        } else {
            // With no book database there is no source left, so the method returns null and leaves
            // difficulty unchanged.
            if (!DBForQuestionUtil.checkBookExist(bookId))
                return null;
            questionBean = DBForQuestionUtil.getTQuestionHelper(bookId).queryByQuestionId(questionId);
            if (questionBean == null) return null;
            difficulty = questionBean.getDifficulty();
        }
        return questionBean;
    }

    /**
     * Rebuilds the question from the JSON that saveJudgeStudentBeanToDB stored. An empty string
     * gives null, and malformed JSON is only logged, also giving null. A successful parse is
     * written back into the bean through setQuestionResult.
     */
    @Override
    public JudgeQuestion restoreJudgeQuestion(JudgeStudentBean judgeStudentBean) {
        String judegeQuestionJson = judgeStudentBean.getJudegeQuestionJson();
        if (TextUtils.isEmpty(judegeQuestionJson))
            return null;

        Gson gson = new Gson();
        JudgeQuestion judgeQuestion = null;
        try {
            judgeQuestion = gson.fromJson(judegeQuestionJson, JudgeQuestion.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        if (judgeQuestion != null) {
            judgeStudentBean.setQuestionResult(judgeQuestion);
        }

        return judgeQuestion;
    }

    @Override
    public JudgeQuestion getJudgeQuestion(String questionId, JudgeStudentBean judgeStudentBean) {
        JudgeQuestion judgeQuestion = null;
        try {
            // The greenDAO unique() call throws when more than one row matches. The catch then
            // logs the error, skips the JSON fallback and returns null.
            judgeQuestion = (JudgeQuestion) DBUtil.getJudgeQuestionTable().queryBuilder()
                    .where(JudgeQuestionDao.Properties.QuestionId.eq(questionId)).unique();
            if (judgeQuestion == null) {
                // 从缓存的json中恢复题目
                judgeQuestion = restoreJudgeQuestion(judgeStudentBean);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return judgeQuestion;
    }

    @Override
    public int getDifficulty() {
        // Value from the most recent lookup or conversion; see the field.
        return difficulty;
    }

    @Override
    public void submitOneJudgeTopic(JudgeStudentSubmitReqBean judgeStudentSubmitReqBean, RequestCallBack.HttpCallBack httpCallBack) {
        JudgeManagerRequest.submitStudentJudge(judgeStudentSubmitReqBean, httpCallBack);
    }

    @Override
    public void skipOneJudgeTopic(SkipQuestionReqBean skipQuestionReqBean, RequestCallBack.HttpCallBack httpCallBack) {
        JudgeManagerRequest.skipJudgeQuestion(skipQuestionReqBean, httpCallBack);
    }

    @Override
    public void clearJudgeStudentDb() {
        // Clears both judge tables together, the same pair that
        // RefereeAreaModel.clearRefereeDbData clears.
        DBUtil.getJudgeStudentTable().deleteAll();
        DBUtil.getJudgeQuestionTable().deleteAll();
    }

    @Override
    public void saveJudgeQuestion2Db(List<JudgeQuestion> judgeQuestionList) {
        // Each question's answer files are serialized into their own string column before insert.
        // Any stored row with the same question id is deleted first, so the list replaces rather
        // than duplicates. For example, with stored A and a list of A and B, the old A is deleted,
        // then A and B are inserted.
        Gson gson = new Gson();
        for (int i = 0; i < judgeQuestionList.size(); i++) {
            JudgeQuestion judgeQuestion = judgeQuestionList.get(i);
            judgeQuestion.setAnswerFile2Db(gson.toJson(judgeQuestion.getAnswerFiles()));
            DBUtil.getJudgeQuestionTable().queryBuilder()
                    .where(JudgeQuestionDao.Properties.QuestionId.eq(judgeQuestion.getQuestionId()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
        // All rows are inserted in one transaction; duplicate ids within the list itself would
        // both be inserted.
        DBUtil.getJudgeQuestionTable().insertInTx(judgeQuestionList);
    }

    @Override
    public List<JudgeQuestion> queryJudgeQuestionList(List<String> q1Ids) {
        // A null or empty list is replaced by a new empty list, so the IN clause is never built
        // from null.
        if (Utils.isListEmpty(q1Ids)) {
            q1Ids = new ArrayList<>();
        }
        return DBUtil.getJudgeQuestionTable().queryBuilder().where(JudgeQuestionDao.Properties.QuestionId.in(q1Ids)).list();
    }

    @Override
    public void getStudentLineUp(int judgeTopicState, RequestCallBack.HttpCallBack httpCallBack) {
        JudgeManagerRequest.getStudentLineUp(judgeTopicState, httpCallBack);
    }

    @Override
    public void getJudgeQuestionFromServer(int from, RequestCallBack.HttpCallBack httpCallBack) {
        JudgeManagerRequest.getStudentJudgeTopic(from, httpCallBack);
    }

    @Override
    public int getUserInfoCredit() {
        // Reads the first user-info row; a missing row and a null credit both give 0.
        UserInfoBean userInfoBean = (UserInfoBean) DBUtil.getUserInfoTable().queryBuilder().limit(1).unique();
        int credit = 0;
        if (userInfoBean != null) {
            Integer creditInteger = userInfoBean.getCredit();
            if (creditInteger != null) {
                credit = creditInteger;
            }
        }
        return credit;
    }

    @Override
    public RefereeBean getQTSonQuestionList(String bookId, String questionIds, String balckListId) {
        // An empty id string gives an empty RefereeBean with no lists set.
        if (TextUtils.isEmpty(questionIds))
            return new RefereeBean();
        RefereeBean refereeBean = new RefereeBean();

        // Ids are comma-separated, for example "q1,q2,q3"; only ids with a cached judge-question
        // row produce questions.
        String[] split = questionIds.split(",");
        List<QTQuestion> showQtQuestions = new ArrayList<>();
        List<QTQuestion> hideQtQuestions = new ArrayList<>();
        List<JudgeQuestion> judgeQuestions = DBUtil.getJudgeQuestionTable().queryBuilder().where(JudgeQuestionDao.Properties.QuestionId.in(Arrays.asList(split))).list();

        if (!Utils.isListEmpty(judgeQuestions)) {
            // Map of recovered answers keyed by question id, loaded for the given blacklist id.
            HashMap<String, SpecialStudentAnswerBean> recoverSpecialStudentAnswerDataList = TopicUtil.getRecoverSpecialStudentAnswerDataList(balckListId);
            for (JudgeQuestion judgeQuestion : judgeQuestions) {
                QuestionBean questionBean = Utils.toQuestionBean(judgeQuestion);
                boolean notNeedProofread = TopicUtil.isNotNeedProofread(questionBean.getQuestionSystemType());
                // 是否存在用户答案
                SpecialStudentAnswerBean specialStudentAnswerBean = recoverSpecialStudentAnswerDataList.get(judgeQuestion.getQuestionId());

                QTQuestion qtQuestion = TopicUtil.getQtQuestionForProofred(questionBean, TopicUtil.getQTQuestionEntityList());

                // A question is shown only when it needs proofreading, has a recovered answer, and
                // that answer's right flag is 1; its stored answer is then restored into it. All
                // other questions go to the hidden list.
                if (!notNeedProofread && specialStudentAnswerBean != null && specialStudentAnswerBean.getRight() == 1) {
                    // 需要批改同时用户已经有答案了
                    TopicUtil.recoverStudentAnswerDataForRefereeArea(bookId, qtQuestion, specialStudentAnswerBean.getStudentAnswer());
                    showQtQuestions.add(qtQuestion);
                } else {
                    hideQtQuestions.add(qtQuestion);
                }
            }
            // Size counts every matched row, shown and hidden together.
            refereeBean.setSize(judgeQuestions.size());
            refereeBean.setShowQtQuestions(showQtQuestions);
            refereeBean.setHideQtQuestions(hideQtQuestions);
        }
        return refereeBean;
    }

    @Override
    public void saveJudgeStudentBeanToDB(JudgeStudentBean judgeStudentBean) {
        // Old student rows are deleted first, so only this student remains. Its question list is
        // saved through saveJudgeQuestion2Db.
        DBUtil.getJudgeStudentTable().deleteAll();
        List<JudgeQuestion> questionResultList = judgeStudentBean.getQuestionResultList();

        saveJudgeQuestion2Db(questionResultList);
        Gson gson = new Gson();

        try {
            // The current question and the blank list are stored as JSON columns so they can be
            // restored later. Serialization errors are only logged, and the bean is inserted
            // anyway.
            judgeStudentBean.setJudegeQuestionJson(gson.toJson(judgeStudentBean.getQuestionResult()));
            judgeStudentBean.setBlankDtosJson(gson.toJson(judgeStudentBean.getBlankDtos()));

        } catch (Exception e) {
            e.printStackTrace();
        }

        DBUtil.getJudgeStudentTable().insert(judgeStudentBean);


    }

    @Override
    public void reportAppealReason(ReportAppealReasonReqBean reportAppealReasonReqBean, RequestCallBack.HttpCallBack httpCallBack) {
        // When UserManager reports empty, nothing is sent and the callback is never called.
        if (UserManager.getInstance().isNotEmpty()) {
            String userId = UserManager.getInstance().getUserId();
            // Builds "/api/v1/report/student/<userId>/type/0/description", with the type fixed at
            // 0.
            final String url = String.format(Locale.getDefault(), "%s/report/student/%s/type/%d/description",
                    "/api/v1", userId, 0);
            HttpBaseReq.requestPost("SA101010", url, reportAppealReasonReqBean, httpCallBack);
        }
    }

    @Override
    public void requestRedPackage(String redPackageId, AbstractOnApiListener<String> listener) {
        // Forwards the request unchanged; the listener receives the result.
        JudgeManagerRequest.getRedPackageValue(redPackageId, listener);

    }
}
