/*
 * Mutable holder for the state of one exercise session. It carries fixed book and subject data,
 * homework and marking-system identifiers, and the question currently drawn with its sub-questions
 * and grading result. It also holds game and reward flags and progress values for the current
 * question. All fields are public and there is no logic, so callers read and write them directly;
 * ScienceNetworkHelper.exeGetTopics, for example, fills curQtQuestion from curQuestionId.
 */
package com.xh.common.science.entity;

import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.doexercise.beans.DoExerciseExtraFields;
import com.xh.common.doexercise.presenter.impl.BaseDoExercisePresenter;
import com.xh.questiontype.bean.QTQuestion;

import java.util.List;

public class ExerciseEntity {

    /**
     * # ---------- 以下为练习作业考试固有信息 ------------
     */
    public String bookId;
    public int subjectId;
    public int versionId;
    public int questionSystemType;
    public int grade; // 年级
    /**
     * Boxed and not initialized, so it stays null until set, unlike the int difficulty below,
     * which defaults to 0.
     */
    public Double sourceDifficulty;
    public int difficulty;                           // 难度
    public int homeworkNum;                          // 练习中的总共的题目数
    public int questionUserType;                     // 题目所属类型

    /**
     * # ---------- 以下为作业系统部分信息 ------------
     */
    public String homeworkId;
    public int homeworkType;                         // 作业类型

    /**
     * # ---------- 以下为阅卷系统部分信息 ------------
     */
    public String examWrongQuestionId;               // 抽本题的ID
    public String examId;                            // 考试的ID
    public int examCaptureType;
    /**
     * Boxed Long, null until a caller sets it.
     */
    public Long excerciseId;                                // 阅卷提交时使用的excerciseId
    public String reanswerQuestionId;                // 当前本题的父题对应的重做题

    public String matchId;
    /**
     * exeGetTopics reads the fetched question back by this id and quotes it in every error
     * message, so it must be set before that call.
     */
    public String curQuestionId;                     // 当前的题目 id

    /**
     * # ---------- 以下为后台带来的信息 ------------
     */
    public QTQuestion curQtQuestion;       // 当前绘制的题目
    public List<QTQuestion> curQtSonQuestions;
    public List<QTQuestion> curQtSonQuestionsForTmp;
    public DoExerciseExtraFields mExtraFields; // 额外信息
    public boolean isComplexQuestion;              // 是否是复合题
    public StudentGameBean mStudentGameBean;     // 游戏实体类
    public boolean continuousRightsEnabled;       // 是否有连对特权
    public boolean surpriseEnabled;               // 是否有惊喜
    public String introduction;                   // 提示语
    public double curUpLevelScore;
    public List<StudentQuestionBean> questionBeanList; //试题数据
    public int credit;
    public double curScore;
    public int correctRate;
    public boolean wrongRest;        // 错题是否加强
    public boolean isBackPressed;
    public BaseDoExercisePresenter.ProofreadResult curProofreadResult; //试题批改结果
    public String bookName;           //练习册名字
    public int bookType;         //教材体系类型
    /**
     * Stored as one String, not a list.
     */
    public String examNodeIdList;                 // 考试走知识点获取题目时使用

    /** ----------以下是为启动批作绘制流程创建的---------- **/
    public int curIndex;                      // 当前的题目的index
    public int curDoProblemStatus;            // 当前做题的状态
    public long curDoProblemTime;             // 当前题目的时间
    public long suripriseDoProblemTime;       // 惊喜时间
    public int gameType;                      // 游戏类型

    /**
     * Boxed and not initialized, so it is null until a caller sets it.
     */
    public Integer source;   // 来源页面

    /**
     * Boxed like source, so null means no type has been set.
     */
    public Integer nodeCaptureType;   // 抽题类型
}
