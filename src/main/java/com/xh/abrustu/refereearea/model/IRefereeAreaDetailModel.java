/*
 * Declares the data operations behind the referee question screen. Server requests for questions,
 * line-up position, skips, submissions and appeals report through an HttpCallBack instead of a
 * return value. Local database reads and writes cover judge questions and the saved judge student
 * record. A JudgeStudentBean links the two sides, since restoring, converting and looking up a
 * question each take one.
 */
package com.xh.abrustu.refereearea.model;

import com.xh.abrustu.refereearea.bean.RefereeBean;
import com.xh.common.db.tableBean.JudgeQuestion;
import com.xh.common.db.tableBean.JudgeStudentBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requestBean.JudgeStudentSubmitReqBean;
import com.xh.common.http.requestBean.ReportAppealReasonReqBean;
import com.xh.common.http.requestBean.SkipQuestionReqBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.questiontype.bean.QTQuestion;

import java.util.List;

/**
 * 裁判区抄题的model
 */
public interface IRefereeAreaDetailModel {
    /**
     * 得到裁判题
     */
    void getJudgeQuestionFromServer(int oldSeqId, RequestCallBack.HttpCallBack callBack);

    /**
     * 检裁判没答完的题目
     *
     * @return
     */
    List<StudentQuestionBean> queryJudgeStudentList();

    /**
     * 得到当前裁判去的线位置
     */
    void getStudentLineUp(int oldSeqId, RequestCallBack.HttpCallBack callBack);


    /**
     * Stores a JudgeStudentBean locally and returns nothing, so this signature gives the caller no
     * sign of success or failure.
     */
    void saveJudgeStudentBeanToDB(JudgeStudentBean judgeStudentBean);

    /**
     * 恢复judgeQuestion
     */
    JudgeQuestion restoreJudgeQuestion(JudgeStudentBean judgeStudentBean);

    /**
     * 生成QTQuestion
     */
    QTQuestion convertJudgeQuestion(JudgeQuestion judgeQuestion, JudgeStudentBean judgeStudentBean);

    /**
     * Builds a RefereeBean synchronously from a match id, an id and a type string, unlike the
     * server calls here, which answer through callbacks.
     */
    RefereeBean getQTSonQuestionList(String matchId, String id, String type);

    /**
     * 清空裁判数据库
     */
    void clearJudgeStudentDb();

    /**
     * 获取当前裁判数据
     */
    JudgeStudentBean getSavedJudgeStudentBean();

    /**
     * Asks for a red package by notice id; the outcome arrives at the listener as a String rather
     * than as a return value.
     */
    void requestRedPackage(String noticeId, AbstractOnApiListener<String> scoreBeanAbstractOnApiListener);

    /**
     * Returns the user's credit synchronously as a plain int.
     */
    int getUserInfoCredit();

    /**
     * get相应难度的AA题
     */
    int getDifficulty();

    /**
     * 跳过当前题目
     */
    void skipOneJudgeTopic(SkipQuestionReqBean skipQuestionReqBean, RequestCallBack.HttpCallBack callBack);

    /**
     * 保存裁判题目
     */
    void saveJudgeQuestion2Db(List<JudgeQuestion> judgeQuestionlist);

    /**
     * 从本地db读取裁判题目
     */
    List<JudgeQuestion> queryJudgeQuestionList(List<String> questionIds);

    /**
     * 从本地DB查找一个题目数据
     */
    JudgeQuestion getJudgeQuestion(String judgeQuestionId, JudgeStudentBean judgeStudentBean);

    /**
     * 从本地DB中查找一个QTQuestion
     */
    QTQuestion getOneQuestion(String childQuestionId,String parentQuestionId);

    /**
     * 向服务器提交答案
     */
    void submitOneJudgeTopic(JudgeStudentSubmitReqBean judgeAnswer, RequestCallBack.HttpCallBack callBack);

    /**
     * Returns the stored judge student records with no filter parameter, in contrast to
     * queryJudgeQuestionList, which narrows its result by question ids.
     */
    List<JudgeStudentBean> queryJudgeBeanList();

    /**
     * 申请投诉
     */
    void reportAppealReason(ReportAppealReasonReqBean reportAppealReasonReqBean, RequestCallBack.HttpCallBack callBack);
}
