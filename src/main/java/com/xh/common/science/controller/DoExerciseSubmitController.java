/*
 * Drives the submit step of one exercise question and, when a game ends, the scoring of the whole
 * game. submit chooses a path by whether the current question, or any sub-question of a compound
 * one, needs proofreading. Each path moves the question through scene types (4 finished, 2
 * proofreading), sometimes only after a confirmation dialog. It then records the outcome with
 * storeQuestionBeforeNext and hands control back through DoExerciseSubmitCallback. All state is
 * shared through ExerciseEntity (curIndex into questionBeanList, curQtQuestion and its
 * sub-questions, curProofreadResult, scores and the game bean), so getProofreadResult must run
 * before scores are derived and stored. operateWhenGameFinish totals the stored question beans
 * into the game bean, saves it and opens the next screen.
 */
package com.xh.common.science.controller;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.brush.controller.BaseController;
import com.xh.brush.util.BrushToastUtil;
import com.xh.common.db.DBUtil;
import com.xh.common.db.FileUtil;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.doexercise.presenter.impl.BaseDoExercisePresenter;
import com.xh.common.exception.DoExerciseException;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.rules.ScoreLevelRule;
import com.xh.common.science.entity.ExerciseEntity;
import com.xh.common.science.helper.ScienceDbHelper;
import com.xh.common.science.helper.ScienceDialogHelper;
import com.xh.common.science.util.AppUtil;
import com.xh.common.science.util.ScienceActivityUtil;
import com.xh.common.science.util.ScienceUtils;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DoExerciseSubmitController extends BaseController {

    /**
     * Collaborators and shared exercise state, all handed in by the caller; methods here read and
     * write entity directly instead of returning most of their results.
     */
    protected ScienceDbHelper dbHelper;
    protected ScienceDialogHelper dialogHelper;
    protected ExerciseEntity entity;

    public DoExerciseSubmitController(Context context, ExerciseEntity entity, ScienceDbHelper dbHelper, ScienceDialogHelper dialogHelper) {
        super(context);
        this.entity = entity;
        this.dbHelper = dbHelper;
        this.dialogHelper = dialogHelper;
    }

    /**
     * Assigned at the start of each submit. Dialog click handlers queued by submit read this field
     * only when they fire, so a newer submit call changes the target of handlers that are still
     * pending.
     */
    public DoExerciseSubmitCallback doExerciseSubmitCallback;

    /**
     * Only the single-question path catches its failures. They are reported and shown to the user,
     * and no submit step runs. On the compound path, DoExerciseException reaches the caller.
     */
    public void submit(boolean isCostTimeEnd, DoExerciseSubmitCallback callback) throws DoExerciseException {
        doExerciseSubmitCallback = callback;
        // For a compound question the branch depends on the sub-questions, not on the parent's own
        // type; one sub-question that needs proofreading is enough to send the whole question down
        // the proofreading path.
        if (entity.isComplexQuestion) {
            assignSonQuestionList();
            if (!Utils.isListEmpty(entity.curQtSonQuestionsForTmp)) {
                submitNeedProofread(isCostTimeEnd);
            } else {
                submitNotNeedProofread(isCostTimeEnd);
            }
        } else {
            try {
                // A missing question is logged with book and question ids and then thrown, so the
                // catch below turns it into a crash report and a toast.
                if (null == entity.curQtQuestion ) {
                    LocalLogManager.getInstance().write("DoExerciseSubmitController=>submit",
                            String.format("bookId:%s curQuestionId:%s", entity.bookId, entity.curQuestionId));
                    throw new DoExerciseException("curQtQuestion为空,请联系云帆老师");
                }
                QTQuestionContent qtQuestionContent = entity.curQtQuestion.getQTQuestionEntity().getQuestionContent();
                LocalLogManager.getInstance().write("DoExerciseSubmitController=>submit",
                        String.format("bookId:%s curQuestionId:%s", entity.bookId, entity.curQuestionId));
                if (qtQuestionContent == null) {
                    throw  new DoExerciseException("QuestionContent为空,请联系云帆老师");
                }
                // The single-question path never rebuilds curQtSonQuestionsForTmp; only the
                // question system type of the parent decides the path.
                if (TopicUtil.isNotNeedProofread(qtQuestionContent.getQuestionSystemType())) {
                    submitNotNeedProofread(isCostTimeEnd);
                } else {
                    submitNeedProofread(isCostTimeEnd);
                }
            } catch (Exception e) {
                String msg = String.format("异常上报:bookId:%s curQuestionId:%s", entity.bookId, entity.curQuestionId);
                msg += " exception:" + e.getMessage();
                CrashReport.postCatchedException( new Throwable(msg));
                BrushToastUtil.showErrorToast(context, e.getMessage());
            }
        }
    }

    /**
     * Rebuilds curQtSonQuestionsForTmp from scratch on each call as the in-order subset of
     * curQtSonQuestions whose content is present and whose type needs proofreading. Sub-questions
     * with null content are left out. Example: if only the second of three sub-questions needs
     * proofreading, the list holds just that one.
     */
    public void assignSonQuestionList() {

        entity.curQtSonQuestionsForTmp = new ArrayList<>();
        for (int i = 0; i < entity.curQtSonQuestions.size(); i++) {
            QTQuestionContent qtQuestionContent = entity.curQtSonQuestions.get(i).getQTQuestionEntity().getQuestionContent();
            if (qtQuestionContent != null && !TopicUtil.isNotNeedProofread(qtQuestionContent.getQuestionSystemType())) {
                entity.curQtSonQuestionsForTmp.add(entity.curQtSonQuestions.get(i));
            }
        }
    }

    /**
     * 需要校对的题走此方法
     */
    private void submitNeedProofread(boolean isCostTimeEnd) throws DoExerciseException {
        final QTQuestion curQtQuestion = entity.curQtQuestion;
        // Scene type 4 means the question is already in its finished scene, so pressing submit
        // again only moves on to the next topic.
        int sceneType = curQtQuestion.getSceneType();
        if (sceneType == 4) {
            doExerciseSubmitCallback.nextTopic();
        } else if (sceneType == 2) { // 校对场景提交
            // Every entry must carry a proofreading mark before the result is final; the tip
            // dialog leaves the question in scene 2 with nothing stored.
            if (!judgeProofreadProblemFinish(curQtQuestion)) {
                dialogHelper.showTipDialog("题目还有小题没有校对，请检查");
                return;
            }
            // Order matters: the result is computed first because both score methods read it and
            // storeQuestionBeforeNext persists it along with the scores.
            entity.curProofreadResult = getProofreadResult(curQtQuestion, entity.curQtSonQuestions);
            entity.curScore = getCurScore(entity.questionBeanList.get(entity.curIndex), entity.curProofreadResult);
            entity.curUpLevelScore = getCurUpLevelScore(entity.questionBeanList.get(entity.curIndex), entity.curProofreadResult);
            // Status 10 makes storeQuestionBeforeNext save the answers, store status 2 and run the
            // streak and surprise updates.
            entity.curDoProblemStatus = 10;
            storeQuestionBeforeNext(entity.curDoProblemStatus, true);
            // Switching to scene 4 after storing means a repeated submit on this question falls
            // into the first branch and only calls nextTopic.
            curQtQuestion.setSceneType(4);
            if (entity.isComplexQuestion) { // 复合题的情况下，改变小题状态
                for (int i = 0; i < entity.curQtSonQuestions.size(); i++) {
                    entity.curQtSonQuestions.get(i).setSceneType(4);
                }
            }
            doExerciseSubmitCallback.nextTopic();
        } else { //点的是，本题完成
            // When time has run out the question is accepted even if some parts are unanswered.
            if (judgeDoingProblemFinish(curQtQuestion) || isCostTimeEnd) { //需要校对，所以需要判断做题完成
                if (isCostTimeEnd) {
                    // The submit work runs inside the dialog's click handler, so it happens only
                    // after the user confirms, and a DoExerciseException there becomes a toast
                    // instead of reaching submit's caller.
                    dialogHelper.showCostTimeEndDialog(v -> {
                        try {
                            submitNeedProofreadWhenDoingProblemIml(curQtQuestion);
                        } catch (DoExerciseException e) {
                            BrushToastUtil.showErrorToast(context, e.getMessage());
                        }
                    });
                } else if (BookUtil.isEnglish(entity.bookId)) {//英语这里弹出一个二次确认
                    dialogHelper.showSubmitRemindDialog("", v -> {
                        try {
                            submitNeedProofreadWhenDoingProblemIml(curQtQuestion);
                        } catch (DoExerciseException e) {
                            BrushToastUtil.showErrorToast(context, e.getMessage());
                        }
                    });
                } else {
                    // No dialog here, so a DoExerciseException propagates to submit, which catches
                    // it only on the single-question path.
                    submitNeedProofreadWhenDoingProblemIml(curQtQuestion);
                }
            } else {
                dialogHelper.showTipDialog("题目还有小题没有做完，请检查");
            }
        }
    }

    /**
     * 不需要校对的题走此方法
     */
    private void submitNotNeedProofread(boolean isCostTimeEnd) {
        final QTQuestion curQtQuestion = entity.curQtQuestion;
        // There is no scene-2 branch on this path, so any scene other than 4 is treated as still
        // answering.
        int sceneType = curQtQuestion.getSceneType();
        if (sceneType == 4) {
            doExerciseSubmitCallback.nextTopic();
        } else {
            if (judgeDoingProblemFinish(curQtQuestion) || isCostTimeEnd) {
                if (isCostTimeEnd) {
                    dialogHelper.showCostTimeEndDialog(v -> {
                        try {
                            submitNotNeedProofreadWhenDoingProblemIml(curQtQuestion);
                        } catch (DoExerciseException e) {
                            BrushToastUtil.showErrorToast(context, e.getMessage());
                        }
                    });
                } else if (BookUtil.isEnglish(entity.bookId)) { //英语单选题提交作答加个二次验证
                    dialogHelper.showSubmitRemindDialog("", v -> {
                        try {
                            submitNotNeedProofreadWhenDoingProblemIml(curQtQuestion);
                        } catch (DoExerciseException e) {
                            BrushToastUtil.showErrorToast(context, e.getMessage());
                        }
                    });
                } else {
                    // Unlike the proofreading path, this direct call also catches
                    // DoExerciseException, so this method itself never throws.
                    try {
                        submitNotNeedProofreadWhenDoingProblemIml(curQtQuestion);
                    } catch (DoExerciseException e) {
                        BrushToastUtil.showErrorToast(context, e.getMessage());
                    }
                }
            } else {
                dialogHelper.showTipDialog("题目还有小题没有做完，请检查");
            }
        }
    }


    /**
     * 做完了不需要校对的题，情况
     */
    private void submitNotNeedProofreadWhenDoingProblemIml(QTQuestion curQtQuestion) throws DoExerciseException {
        doExerciseSubmitCallback.cancelCountdown();
        // 题目进入完成场景
        curQtQuestion.setSceneType(4);
        if (entity.isComplexQuestion) { // 复合题的情况下，改变小题状态
            for (int i = 0; i < entity.curQtSonQuestions.size(); i++) {
                entity.curQtSonQuestions.get(i).setSceneType(4);
            }
        }
        entity.curProofreadResult = getProofreadResult(curQtQuestion, entity.curQtSonQuestions);
        entity.curScore = getCurScore(entity.questionBeanList.get(entity.curIndex), entity.curProofreadResult);
        entity.curUpLevelScore = getCurUpLevelScore(entity.questionBeanList.get(entity.curIndex), entity.curProofreadResult);
        entity.curDoProblemStatus = 10;
        storeQuestionBeforeNext(entity.curDoProblemStatus, true);
        // For English the recursive submitNotNeedProofread(false) now sees scene 4 and calls
        // nextTopic, skipping the refreshed view; other books redraw the finished scene without
        // the proofreading animation.
        if (BookUtil.isEnglish(entity.bookId)) { //英语再调用提交方法，直接进入下一题
            submitNotNeedProofread(false);
        } else {
            doExerciseSubmitCallback.updateView(curQtQuestion, entity.curQtSonQuestions, false);
        }
    }


    /**
     * 做完了需要校对的题，情况
     */
    private void submitNeedProofreadWhenDoingProblemIml(QTQuestion curQtQuestion) throws DoExerciseException {
        // Moves the question to status 9 and scene 2 instead of finishing it.
        // storeQuestionBeforeNext(9, false) then records it as provisionally wrong with zero right
        // marks and status 9, without saving answers. The view is refreshed, animated, with only
        // the sub-questions that need proofreading.
        doExerciseSubmitCallback.cancelCountdown();
        setProofreadSceneForQuestion(curQtQuestion);

        if (PreferenceUtil.isShowProofreadDialog()) {
            dialogHelper.showProofreadDialog();
        }
        storeQuestionBeforeNext(entity.curDoProblemStatus, false);
        doExerciseSubmitCallback.updateView(curQtQuestion, entity.curQtSonQuestionsForTmp, true);
    }

    /**
     * Sets status 9 on the entity and resets the parent's selected index to 0. For compound
     * questions only the sub-questions in curQtSonQuestionsForTmp switch to scene 2; the others
     * keep their current scene.
     */
    public void setProofreadSceneForQuestion(QTQuestion curQtQuestion) {
        entity.curDoProblemStatus = 9;
        // 题目进入校对场景
        curQtQuestion.setSceneType(2);
        curQtQuestion.getQTQuestionEntity().setSelectedIndex(0);
        if (entity.isComplexQuestion && !Utils.isListEmpty(entity.curQtSonQuestionsForTmp)) { // 复合题的情况下，改变小题状态
            for (int i = 0; i < entity.curQtSonQuestionsForTmp.size(); i++) {
                entity.curQtSonQuestionsForTmp.get(i).setSceneType(2);
            }
        }
    }


    /**
     * 判断题目是否做完
     */
    public boolean judgeDoingProblemFinish(QTQuestion question) {
        SparseArray<QTResultEntity> doExerciseResults = TopicUtil.dealChoiceQuestion(question);
        if (!judgeDoingProblemFinishIml(doExerciseResults)) {
            return false;
        }
        if (entity.isComplexQuestion) {
            for (int i = 0; i < entity.curQtSonQuestions.size(); i++) {
                doExerciseResults = TopicUtil.dealChoiceQuestion(entity.curQtSonQuestions.get(i));
                if (!judgeDoingProblemFinishIml(doExerciseResults)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 判断题目的小题是否都已做完，仅判断答案是否都已作答
     */
    private boolean judgeDoingProblemFinishIml(SparseArray<QTResultEntity> doExerciseResults) {
        if (doExerciseResults == null) {
            return false;
        }
        // 去掉下标与键不一致的残留项
        for (int i = 0; i < doExerciseResults.size(); i++) {
            if (doExerciseResults.indexOfKey(i) != i) {
                doExerciseResults.removeAt(i);
            }
        }

        int size = doExerciseResults.size();
        if (size == 0) {
            return true;
        }
        int doFinishSize = 0;
        QTResultEntity qtResultEntity;
        for (int i = 0; i < size; i++) {
            // After the cleanup, keys are read as positions 0 to size-1; a key with no entry
            // yields null, which counts as unanswered.
            qtResultEntity = doExerciseResults.get(i);
            if (qtResultEntity != null && !TextUtils.isEmpty(qtResultEntity.getStuReply())) {
                doFinishSize++;
            }
        }
        return doFinishSize >= size;
    }

    /**
     * 保存当前题目的做题状态
     */
    public void storeQuestionBeforeNext(int curDoProblemStatus, boolean needStoreAnswer) throws DoExerciseException {
        StudentQuestionBean studentQuestionBean = entity.questionBeanList.get(entity.curIndex);

        if (curDoProblemStatus == 9 || curDoProblemStatus == 8
        ) { // 如果是校对阶段提交的状态
            // Before proofreading is done the result is forced to wrong with zero right marks, so
            // the stored provisional score is always the wrong-answer score.
            entity.curProofreadResult = getProofreadResult(entity.curQtQuestion, entity.curQtSonQuestions);
            entity.curProofreadResult.setRightNum(0);
            entity.curProofreadResult.setProofreadResult(false);
            entity.curScore = getCurScore(studentQuestionBean, entity.curProofreadResult);
            entity.curUpLevelScore = getCurUpLevelScore(studentQuestionBean, entity.curProofreadResult);
        }
        // Answers are stored before the crosshead fields below, so the counts from
        // curProofreadResult overwrite the ones storeStudentAnswer2StudentQuestionBean wrote for
        // this bean.
        if (needStoreAnswer) {
            storeStudentAnswer(studentQuestionBean, curDoProblemStatus);
        }
        studentQuestionBean.setCrossheadCount(entity.curProofreadResult.getCount());
        studentQuestionBean.setCrossheadRight(entity.curProofreadResult.getRightNum());
        studentQuestionBean.setRight(entity.curProofreadResult.isProofreadResult() ? 1 : 0);
        studentQuestionBean.setScore(entity.curScore);
        studentQuestionBean.setUpLevelScore(entity.curUpLevelScore);

        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes. Example:
        // start 10,000 and now 70,000 add 60,000 ms; a negative span, or one of 86,400,000 ms or
        // more, is stored as exactly 24 hours.
        long curTimeConsuming = SystemClock.elapsedRealtime() - entity.curDoProblemTime;
        // 时间异常   1.差值为负；2.相差24小时以上
        if (curTimeConsuming < 0 || curTimeConsuming >= 24 * 60 * 60 * 1000) {
            curTimeConsuming = 24 * 60 * 60 * 1000;
        }

        studentQuestionBean.setTimeConsuming(studentQuestionBean.getTimeConsuming() + curTimeConsuming);

        // Restarting the clock splits time between calls, so the answering phase and the
        // proofreading phase each add their own span to the same bean.
        entity.curDoProblemTime = SystemClock.elapsedRealtime();

        // Status 10 maps to stored status 2 and status 9 is kept as 9; for any other value the
        // bean's status is left unchanged.
        if (curDoProblemStatus == 10) {
            studentQuestionBean.setStatus(2);
        } else if (curDoProblemStatus == 9) {
            studentQuestionBean.setStatus(curDoProblemStatus);
        }
        // The streak and surprise updates run before the final database write, and both read the
        // curProofreadResult settled above.
        updateContinuousMistakesAndRights(curDoProblemStatus);
        judgeSurprise(curDoProblemStatus);
        studentQuestionBean.setDifficulty(entity.difficulty);
        dbHelper.updateStudentQuestion(studentQuestionBean);
    }

    /**
     * The deadline is checked at the first status other than 8, and once the in-time flag is true
     * it is not checked again. Example: start 100,000 ms and a 30 s limit give a deadline of
     * 130,000 ms of wall-clock time. At status 10, for science or knowledge books, the surprise
     * mark stays only if the answer was right and in time; otherwise it is cleared and
     * operateWhenGameFinish no longer counts it.
     */
    private void judgeSurprise(int curDoProblemStatus) {
        StudentQuestionBean curQuestion = entity.questionBeanList.get(entity.curIndex);

        if (curDoProblemStatus != 8 && curQuestion.isSurprise() && !entity.mExtraFields.isSuripriseFinishInTime()) {
            long suripriseTime = entity.suripriseDoProblemTime + entity.mExtraFields.getSurpriseLimitTime() * 1000;
            long curTime = System.currentTimeMillis();
            entity.mExtraFields.setSuripriseFinishInTime(curTime <= suripriseTime);
        }
        if ((BookUtil.isScience(entity.bookId) || BookUtil.isKnowledge(entity.bookId))
                && curQuestion.isSurprise()
                && curDoProblemStatus == 10) {
            if (entity.curProofreadResult.isProofreadResult() && entity.mExtraFields.isSuripriseFinishInTime()) {
                curQuestion.setSurprise(true);
            } else {
                curQuestion.setSurprise(false);
            }
        }
    }

    /**
     * Only science and knowledge books at status 10 take part. A wrong answer grows the mistake
     * streak and zeroes the right streak. A right answer zeroes mistakes and grows the right
     * streak only if enabled. Both streaks are copied to the game bean, which is saved at the end.
     */
    private void updateContinuousMistakesAndRights(int curDoProblemStatus) {
        if ((BookUtil.isScience(entity.bookId)
                || BookUtil.isKnowledge(entity.bookId))
                && curDoProblemStatus == 10) {
            if (!entity.curProofreadResult.isProofreadResult()) {
                entity.mExtraFields.setContinuousMistakes(entity.mExtraFields.getContinuousMistakes() + 1);
                entity.mExtraFields.setContinuousRights(0);
            } else {
                entity.mExtraFields.setContinuousMistakes(0);
                if (entity.continuousRightsEnabled) {
                    entity.mExtraFields.setContinuousRights(entity.mExtraFields.getContinuousRights() + 1);
                }
            }
            int continuousRightsThreshold = ScoreLevelRule.getContinuityCount(entity.bookId);
            int continuousWrongsThreshold = ScoreLevelRule.getContinuousMistakeLimit1(entity.bookId);
            int continuousWrongsThreshold2 = ScoreLevelRule.getContinuousMistakeLimit2(entity.bookId);

            entity.mStudentGameBean.setContinuousMistakes(entity.mExtraFields.getContinuousMistakes());
            entity.mStudentGameBean.setContinuousRights(entity.mExtraFields.getContinuousRights());

            // The mistake limits are compared by equality, so each fires only on the answer that
            // reaches it, not on later mistakes. At the first limit the rest prompt is suppressed
            // in a match unless wrongRest is set, and the rest start time is recorded only when a
            // next question exists.
            if (entity.mExtraFields.getContinuousMistakes() == continuousWrongsThreshold) {

                if (!TextUtils.isEmpty(entity.matchId) && !entity.wrongRest) { // 比赛模式下不弹出连错时间框
                    entity.mExtraFields.setShouldShowContinuousMistake(false);
                } else {
                    entity.mExtraFields.setShouldShowContinuousMistake(true);
                }

                if (!isHaveNoNextQuestion()) {
                    long currTime = System.currentTimeMillis();
                    entity.mExtraFields.setContinuousMistakesTime(currTime);
                    if (!TopicUtil.isSkipRest(entity.bookId)) {
                        ScienceUtils.updateContinuousMistakeTime(entity, entity.mStudentGameBean.getKId(),
                                entity.mExtraFields.getContinuousMistakes(),
                                entity.mExtraFields.getContinuousMistakesTime());
                    }
                }
            } else if (entity.mExtraFields.getContinuousMistakes() == continuousWrongsThreshold2) {
                // At the second limit, unless the book skips rest, the prompt is shown and the
                // game bean is marked status 8.
                if (!TopicUtil.isSkipRest(entity.bookId)) {
                    entity.mExtraFields.setShouldShowContinuousMistake(true);
                    entity.mStudentGameBean.setStatus(8);
                    dbHelper.deleteSelectQuestion(entity.bookId, entity.homeworkId, entity.homeworkType, entity.gameType == 2);//连错终止时需要删除以后的小题做无效处理
                }
            } else {
                entity.mExtraFields.setShouldShowContinuousMistake(false);
            }

            double curContinuousScore = entity.mStudentGameBean.getContinuityScore();
            // The right-streak bonus is granted at most once per game because it requires
            // continuityScore still at 0. Example: threshold 3 with curIndex 5 marks questions 3,
            // 4 and 5 as continuity; with curIndex 1, index would be -1 and nothing is marked.
            if (entity.mExtraFields.getContinuousRights() >= continuousRightsThreshold &&
                    curContinuousScore == 0) {
                int index = entity.curIndex - continuousRightsThreshold + 1;
                int isFirstUpLevel = 0;
                if (index >= 0 && entity.curIndex < entity.questionBeanList.size()) {
                    for (; index <= entity.curIndex; index++) {
                        StudentQuestionBean studentQuestionBean = entity.questionBeanList.get(index);
                        studentQuestionBean.setContinuity(true);
                        // Both the bonus and the prompt need at least one marked question whose
                        // upLevelType is not 2.
                        if (studentQuestionBean.getUpLevelType() != 2) {
                            isFirstUpLevel = 1;
                        }
                        dbHelper.updateStudentQuestion(studentQuestionBean);
                    }
                }
                if (isFirstUpLevel != 0) {
                    if (BookUtil.isScience(entity.bookId) || BookUtil.isKnowledge(entity.bookId)) {
                        double continuityScoreChange = ScoreLevelRule.getContinuityScore(entity.bookId);
                        entity.mStudentGameBean.setContinuityScore(continuityScoreChange);
                    }
                }
                entity.mExtraFields.setShouldShowContinuousRights(isFirstUpLevel != 0);
            } else {
                entity.mExtraFields.setShouldShowContinuousRights(false);
            }
            // The game bean is saved on every status-10 answer of these books, whether or not a
            // threshold was hit.
            dbHelper.updateGameBean2DB(entity.mStudentGameBean);
        }
    }

    /**
     * 存储学生做题结果
     */

    private void storeStudentAnswer(StudentQuestionBean studentQuestionBean, int curDoProblemStatus) throws DoExerciseException {
        // 保存学生作答
        storeStudentAnswer(studentQuestionBean, curDoProblemStatus, false);
    }

    /**
     * 存储学生做题结果
     */
    private void storeStudentAnswer(StudentQuestionBean studentQuestionBean, int curDoProblemStatus, boolean isFastStore) throws DoExerciseException {
        // A fast store keeps an interim status 9 on the parent; the normal path leaves the
        // parent's status to storeQuestionBeforeNext.
        if (isFastStore) {
            if (curDoProblemStatus == 9) {
                studentQuestionBean.setStatus(curDoProblemStatus);
            }
        }
        storeStudentAnswer2StudentQuestionBean(studentQuestionBean, entity.curQtQuestion.getQTQuestionEntity().getResultDataSparse(), isFastStore, curDoProblemStatus);
        if (entity.isComplexQuestion) {
            // Existing sub-question rows are loaded and keyed by question id so that each
            // sub-question updates its own row. A missing row gets a new bean that inherits game,
            // book, catalog, parent id and user type from the parent. If two rows share an id, the
            // later one in the list wins.
            List<StudentQuestionBean> studentQuestionBeanList = dbHelper.querySonStudentQuestionByParentQuestionId(studentQuestionBean.getGameId(),
                    studentQuestionBean.getQuestionId());
            Map<String, StudentQuestionBean> questionBeanMap = new HashMap<>();
            if (!Utils.isListEmpty(studentQuestionBeanList)) {
                for (int i = 0; i < studentQuestionBeanList.size(); i++) {
                    questionBeanMap.put(studentQuestionBeanList.get(i).getQuestionId(), studentQuestionBeanList.get(i));
                }
            }

            for (int i = 0; i < entity.curQtSonQuestions.size(); i++) {
                QTQuestion sonQuestion = entity.curQtSonQuestions.get(i);
                QTQuestionEntity qtQuestionEntity = sonQuestion.getQTQuestionEntity();

                StudentQuestionBean sonStudentQuestionBean = questionBeanMap.get(qtQuestionEntity.getQuestionContent().getQuestionId());
                if (sonStudentQuestionBean == null) {
                    sonStudentQuestionBean = new StudentQuestionBean();
                    sonStudentQuestionBean.setGameId(studentQuestionBean.getGameId());
                    sonStudentQuestionBean.setQuestionId(qtQuestionEntity.getQuestionContent().getQuestionId());
                    sonStudentQuestionBean.setBookId(studentQuestionBean.getBookId());
                    sonStudentQuestionBean.setCatalogId(studentQuestionBean.getCatalogId());
                    sonStudentQuestionBean.setParentQuestionId(studentQuestionBean.getQuestionId());
                    sonStudentQuestionBean.setType(qtQuestionEntity.getQuestionContent().getQuestionSystemType());
                    sonStudentQuestionBean.setUserType(studentQuestionBean.getUserType());
                }
                // Each sub-question is judged on its own by passing a null list, which takes the
                // single-question branch of getProofreadResult.
                boolean isProofreadResult = getProofreadResult(sonQuestion, null).isProofreadResult();
                sonStudentQuestionBean.setRight(isProofreadResult ? 1 : 0);
                //复合题设置题目标记
                sonStudentQuestionBean.setSpecialQuestionType(studentQuestionBean.getSpecialQuestionType());

                storeStudentAnswer2StudentQuestionBean(sonStudentQuestionBean, qtQuestionEntity.getResultDataSparse(), isFastStore, curDoProblemStatus);

                // Status 10 stores 2; status 9 stores 9 only on a fast store and 2 otherwise; any
                // other status keeps what the bean already had.
                if (curDoProblemStatus == 10) {
                    sonStudentQuestionBean.setStatus(2);
                } else if (curDoProblemStatus == 9) {
                    sonStudentQuestionBean.setStatus(isFastStore ? curDoProblemStatus : 2);
                }
                dbHelper.updateStudentQuestion(sonStudentQuestionBean);
            }
        }
    }

    /**
     * Builds the stored answer JSON from copies of the result entities and counts entries with
     * proofread result 1 as right. Nothing changes when the array is null. Example: three entries
     * marked 1, 0, 1 give crosshead count 3 and right count 2.
     */
    private void storeStudentAnswer2StudentQuestionBean(StudentQuestionBean studentQuestionBean, SparseArray<QTResultEntity> qtResultEntities,
                                                        boolean isFastStore, int curDoProblemStatus) throws DoExerciseException {
        if (qtResultEntities == null) {
            return;
        }
        List<QTResultEntity> newQTResultEntities = new ArrayList<>(qtResultEntities.size());
        int totalCount = 0;
        int rightCount = 0;
        for (int i = 0; i < qtResultEntities.size(); i++) {
            QTResultEntity qtResultEntity = lowCopyNewQTResultEntity(qtResultEntities.get(qtResultEntities.keyAt(i)));

            newQTResultEntities.add(qtResultEntity);
            byte isProofreadResult = qtResultEntity.getProofreadResult();
            if (isProofreadResult == 1) {
                rightCount++;
            }
            boolean isSonQuestion = TopicUtil.isSonQuestion(studentQuestionBean);
            boolean isScience = (BookUtil.isScience(entity.bookId) || BookUtil.isKnowledge(entity.bookId)
                    || BookUtil.isExamScience(entity.bookId));
            // For a sub-question of a science-type book under objective calculation, the red mark
            // follows the parent's overall result: a right parent lets a right entry go unmarked,
            // a wrong parent keeps the mark.
            if (isSonQuestion && PaperDBManager.isObjectiveCalculate() && isScience && entity.curProofreadResult != null) {
                isSonQuestion = !entity.curProofreadResult.isProofreadResult();
            }
            // English always keeps the red mark; other books drop it only for an entry judged
            // right that is not treated as a sub-question.
            boolean isNeedShowProofreadRed = true;
            if (!BookUtil.isEnglish(entity.bookId)) {
                if (isProofreadResult == 1 && !isSonQuestion) {
                    isNeedShowProofreadRed = false;
                }
            }
            // Red marks are only ever set at status 10, and the second rule below can turn the
            // mark on independently of this one.
            if (curDoProblemStatus == 10 && isNeedShowProofreadRed) { //在讲解界面，增加红色符号
                qtResultEntity.setShowProofreadRed(true);
            }
            boolean isShowReferee = false;
            // Books of the wrong-question repository always show the mark; other books show it
            // when the referee module is off.
            if (BookUtil.isWrongRepository(entity.bookId)) {
                isShowReferee = true;
            } else {
                isShowReferee = !ModuleConfigManager.getInstance().isRefereeOpen();
            }
            if (curDoProblemStatus == 10 && isShowReferee) {
                qtResultEntity.setShowProofreadRed(true);
            }
            totalCount++;
        }

        Gson gson = new Gson();
        String answer = gson.toJson(newQTResultEntities);
        // For types that need proofreading, the JSON is written through FileUtil and every copy's
        // stuReply is replaced by the returned name before serializing again, so the stored answer
        // holds that name; other types keep their replies inline and get answer type 2.
        if (!TopicUtil.isNotNeedProofread(studentQuestionBean.getType())) {
            String pictureName = FileUtil.writeHandWrite2File(entity.bookId, answer);

            for (int i = 0; i < newQTResultEntities.size(); i++) {
                QTResultEntity qtResultEntity = newQTResultEntities.get(i);
                qtResultEntity.setStuReply(pictureName);
            }
            answer = gson.toJson(newQTResultEntities);
            studentQuestionBean.setAnswerType(1);
        } else {
            studentQuestionBean.setAnswerType(2);
        }
        studentQuestionBean.setCrossheadCount(totalCount);
        studentQuestionBean.setCrossheadRight(rightCount);
        studentQuestionBean.setStudentAnswer(answer);
    }

    /***
     * 创建一个新的QTResultEntity
     *
     * @param qtResultEntity 需要copy的QTResultEntity
     * @return 新的QTResultEntity
     */
    private QTResultEntity lowCopyNewQTResultEntity(QTResultEntity qtResultEntity) {
        QTResultEntity newQTResultEntitity = new QTResultEntity();
        newQTResultEntitity.setIndex(qtResultEntity.getIndex());
        newQTResultEntitity.setStuReply(qtResultEntity.getStuReply());
        newQTResultEntitity.setStuReviseData(qtResultEntity.getStuReviseData());
        newQTResultEntitity.setTchCorrect(qtResultEntity.getTchCorrect());
        newQTResultEntitity.setTchCorrectReviseData(qtResultEntity.getTchCorrectReviseData());
        newQTResultEntitity.setProofreadResult(qtResultEntity.getProofreadResult());
        newQTResultEntitity.setInputType(qtResultEntity.getInputType());
        newQTResultEntitity.setShowProofreadRed(qtResultEntity.isShowProofreadRed());
        newQTResultEntitity.setRepeatRevise(qtResultEntity.isRepeatRevise());
        newQTResultEntitity.setTchRepeatRevise(qtResultEntity.isTchRepeatRevise());
        newQTResultEntitity.setShowAnswerImg(qtResultEntity.isShowAnswerImg());
        newQTResultEntitity.setSeekHelp(qtResultEntity.isSeekHelp());
        newQTResultEntitity.setSectionIndex(qtResultEntity.getSectionIndex());
        newQTResultEntitity.setSectionProofreadResult(qtResultEntity.getSectionProofreadResult());

        newQTResultEntitity.setAnswerImgLeftMargin(qtResultEntity.getAnswerImgLeftMargin());
        newQTResultEntitity.setAnswerImgTopMargin(qtResultEntity.getAnswerImgTopMargin());
        newQTResultEntitity.setAnswerImgScale(qtResultEntity.getAnswerImgScale());
        return newQTResultEntitity;
    }


    /**
     * 获取当前题的成绩
     */
    public double getCurScore(StudentQuestionBean originStudentQuestionBean, BaseDoExercisePresenter.ProofreadResult proofreadResult) {
        int upLevelType = originStudentQuestionBean.getUpLevelType();
        double curScore = 0;
        if (upLevelType == 0 || upLevelType == 1) {
            if (proofreadResult.isProofreadResult()) {
                curScore = ScoreLevelRule.getSingleProblemScore(entity.bookId);
            }
        } else if (upLevelType == 2) {
            if (!proofreadResult.isProofreadResult()) {
                int minusScore = ScoreLevelRule.getSingleProblemScore(entity.bookId);
                curScore = 0 - minusScore;
            }
        } else {
            if (proofreadResult.isProofreadResult()) {
                curScore = ScoreLevelRule.getSingleProblemScore(entity.bookId);
            }
        }
        return curScore;
    }

    /**
     * 判断校对场景是否做完
     */
    public boolean judgeProofreadProblemFinish(QTQuestion question) {
        SparseArray<QTResultEntity> doExerciseResults = TopicUtil.dealChoiceQuestion(question);
        if (!judgeProofreadProblemFinishIml(doExerciseResults)) {
            return false;
        }
        if (entity.isComplexQuestion) {
            for (int i = 0; i < entity.curQtSonQuestions.size(); i++) {
                doExerciseResults = TopicUtil.dealChoiceQuestion(entity.curQtSonQuestions.get(i));
                if (!judgeProofreadProblemFinishIml(doExerciseResults)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 判断校对场景小题是否都做完
     */
    private boolean judgeProofreadProblemFinishIml(SparseArray<QTResultEntity> doExerciseResults) {
        if (doExerciseResults == null) {
            return false;
        }
        int size = doExerciseResults.size();
        if (size == 0) {
            return true;
        }
        int unProofreadSize = 0;
        QTResultEntity qtResultEntity;
        for (int i = 0; i < size; i++) {
            qtResultEntity = doExerciseResults.valueAt(i);

            if (qtResultEntity.getProofreadResult() == 0) {
                unProofreadSize++;
            }
        }
        return unProofreadSize == 0;
    }

    /**
     * 获取校对结果（复合题会传入小题集合，单题传空）
     */
    public BaseDoExercisePresenter.ProofreadResult getProofreadResult(QTQuestion curQtQuestion, List<QTQuestion> curQtSonQuestions) {
        BaseDoExercisePresenter.ProofreadResult ret = new BaseDoExercisePresenter.ProofreadResult();
        List<QTResultEntity> resultDatas = new ArrayList<>();
        // Parent entries are collected even for compound questions, but only the single-question
        // branch uses them.
        SparseArray<QTResultEntity> resultDataSparse = TopicUtil.dealChoiceQuestion(curQtQuestion);
        if (resultDataSparse != null) {
            for (int i = 0; i < resultDataSparse.size(); i++) {
                resultDatas.add(resultDataSparse.get(resultDataSparse.keyAt(i)));
            }
        }

        int count;
        int rightNum = 0;
        boolean hasProofreadRight = false;
        if (!Utils.isListEmpty(curQtSonQuestions)) { //复合题
            count = curQtSonQuestions.size();
            if (count == 0) {
                return ret;
            }
            for (int i = 0; i < curQtSonQuestions.size(); i++) {
                QTQuestion qtQuestion = curQtSonQuestions.get(i);

                boolean isProofreadResult = getProofreadResult(qtQuestion, null).isProofreadResult();
                if (isProofreadResult) {
                    rightNum++;
                    QTQuestionContent qtQuestionContent = qtQuestion.getQTQuestionEntity().getQuestionContent();
                    if (!TopicUtil.isNotNeedProofread(qtQuestionContent.getQuestionSystemType())) {
                        hasProofreadRight = true;
                    }
                }
            }
        } else { //单题
            count = resultDatas.size();
            if (count == 0) {
                return ret;
            }
            for (int i = 0; i < count; i++) {
                if (resultDatas.get(i).getProofreadResult() == 1) {//判对
                    rightNum++;
                }
            }
        }

        boolean isProofreadResult = ScoreLevelRule.isQuestionRightNew(entity.bookId, rightNum, count);
        ret.setProofreadResult(isProofreadResult);
        ret.setRightNum(rightNum);
        ret.setCount(count);
        // Side effect on the current question bean: a right compound question with a right
        // proofreading sub-question gets special type 2, which storeStudentAnswer copies to the
        // sub-question rows and operateWhenGameFinish reads under objective calculation.
        if (hasProofreadRight && isProofreadResult) { //有需校对的小题判对时标记题目
            entity.questionBeanList.get(entity.curIndex).setSpecialQuestionType(2);
        }
        return ret;
    }

    /**
     * Returns a step of +1 or -1 toward the new outcome, or 0 when the old level score is already
     * at that bound. Example: right with old 0.5 gives 1, right with old 1.0 gives 0, and wrong
     * with old -1.0 gives 0.
     */
    public double getCurUpLevelScore(StudentQuestionBean originStudentQuestionBean, BaseDoExercisePresenter.ProofreadResult proofreadResult) {
        double curUpLevelScore;
        if (proofreadResult.isProofreadResult() && (originStudentQuestionBean.getOldUpLevelScore() < 1.0)) {
            curUpLevelScore = 1;
        } else if (!proofreadResult.isProofreadResult() && (originStudentQuestionBean.getOldUpLevelScore() > -1.0)) {
            curUpLevelScore = -1;
        } else {
            curUpLevelScore = 0;
        }
        return curUpLevelScore;
    }

    /**
     * 游戏结束了，操作的数据有以下几个：
     * 更新游戏结束时间
     * 更新游戏得分
     * 更新游戏状态
     * 更新游戏的提升分数
     * 更新游戏剩余的题为废弃题
     */
    public void operateWhenGameFinish() {
        // A second call within the double-click window returns at once with nothing saved and no
        // navigation.
        if (Utils.isFastDoubleClickForSecond(this.getClass().getCanonicalName())) {
            return;
        }
        if (!TopicUtil.isSkipRest(entity.bookId)) {
            PreferenceUtil.resetContinuousMistakeTime(String.valueOf(entity.subjectId), entity.homeworkId);
        }
        double score = 0;
        double upLevelScore = 0;
        double newScore = 0;
        double penddingScore = 0;
        double upLevelPenddingScore = 0;
        int newQuestionRight = 0;
        int oldQuestionRight = 0;
        int timeConsuming = 0;
        double judgeCount = 0;
        double mSurpriseScore = 0;

        // Starts at 1 and drops to 0 once any proofreading question carries the continuity mark;
        // that keeps the continuity bonus out of score but not out of newScore.
        int isHasContinuity = 1;
        int isHasSurpriseRight = 0;

        int needRoundNumber = 0;
        for (int i = 0; i < entity.questionBeanList.size(); i++) {
            StudentQuestionBean questionBean = entity.questionBeanList.get(i);
            int type = questionBean.getType();
            int specialType = questionBean.getSpecialQuestionType();
            boolean notNeedProofread = TopicUtil.isNotNeedProofread(type);
            // With objective calculation on, the split uses TopicUtil.isObjectiveCalculate on type
            // and special type instead of type alone.
            if (PaperDBManager.isObjectiveCalculate()) { //客观题计算需要单独处理
                notNeedProofread = TopicUtil.isObjectiveCalculate(type, specialType);
            }
            // Questions that need no proofreading, and all English ones, add their score and level
            // score to both totals and count rights in both counters. The others always add to the
            // new totals, add to score only when wrong, and add to penddingScore and judgeCount
            // when right.
            if (notNeedProofread || BookUtil.isEnglish(entity.bookId)) {
                score += questionBean.getScore();
                newScore += questionBean.getScore();
                upLevelPenddingScore += questionBean.getUpLevelScore();
                upLevelScore += questionBean.getUpLevelScore();
                if (questionBean.getRight() == 1) {
                    oldQuestionRight += 1;
                    newQuestionRight += 1;
                }
                if (questionBean.isSurprise()) {
                    isHasSurpriseRight = 1;
                }
            } else {
                ++needRoundNumber;
                newScore += questionBean.getScore();
                upLevelScore += questionBean.getUpLevelScore();
                if (questionBean.getRight() == 0) {
                    score += questionBean.getScore();
                    upLevelPenddingScore += questionBean.getUpLevelScore();
                } else {
                    newQuestionRight += 1;
                    penddingScore += questionBean.getScore();
                    judgeCount += 1;
                }
                if (questionBean.isContinuity()) {
                    isHasContinuity = 0;
                }
            }
            // Milliseconds are truncated to whole seconds per question before summing, so 1,500 ms
            // and 1,800 ms add up to 2 s, not 3.
            timeConsuming += questionBean.getTimeConsuming() / 1000;
            //公布分数
            if (questionBean.isSurprise() && mSurpriseScore == 0) {
                mSurpriseScore = ScoreLevelRule.getSurpriseScore(entity.bookId);
            }
        }

        if (BookUtil.isScience(entity.bookId) ||
                BookUtil.isKnowledge(entity.bookId) ||
                BookUtil.isExamScience(entity.bookId)) {
            double continuityScore = entity.mStudentGameBean.getContinuityScore();
            if (isHasContinuity != 0) {
                score += continuityScore;
            }
            if (isHasSurpriseRight != 0) {
                score += mSurpriseScore;
            }
            newScore += continuityScore + mSurpriseScore;
            entity.mStudentGameBean.setSurpriseScore(mSurpriseScore);
        }
        entity.mStudentGameBean.setScore(score);
        entity.mStudentGameBean.setNewScore(newScore);
        entity.mStudentGameBean.setPenddingScore(penddingScore);
        entity.mStudentGameBean.setQuestionRight(oldQuestionRight);
        entity.mStudentGameBean.setNewQuestionRight(newQuestionRight);
        entity.mStudentGameBean.setTimeConsuming(timeConsuming);
        entity.mStudentGameBean.setLocalId(AppUtil.getLocalId());
        entity.mStudentGameBean.setUpLevelScore(upLevelPenddingScore);
        entity.mStudentGameBean.setNewUpLevelScore(upLevelScore);
        entity.mStudentGameBean.setUpLevelPenddingScore(judgeCount);
        entity.mStudentGameBean.setJudgeCount((int) judgeCount);
        boolean needSubtractionRound = false;
        // English games take accuracy, right flag and question type from the first question bean
        // only, and end with status 2 when right and 8 otherwise.
        if (BookUtil.isEnglish(entity.bookId)) {
            if (!Utils.isListEmpty(entity.questionBeanList)) {
                StudentQuestionBean studentQuestionBean = entity.questionBeanList.get(0);
                int accuracy = Utils.getAccuracyInt(studentQuestionBean.getCrossheadRight(), studentQuestionBean.getCrossheadCount());
                entity.mStudentGameBean.setAccuracy(accuracy);
                entity.mStudentGameBean.setRight(studentQuestionBean.getRight());
                entity.mStudentGameBean.setQuestionType(studentQuestionBean.getUserType());
            }
            boolean isGameRight = entity.mStudentGameBean.getRight() == 1;
            entity.mStudentGameBean.setStatus(isGameRight
                    ? 2 : 8);
            int deleteSize = dbHelper.deleteSelectQuestionForEnglish(entity.bookId, entity.homeworkId, entity.homeworkType, isGameRight);
            entity.mStudentGameBean.setFailCount(deleteSize);
            //还有连错条的逻辑
            int failCount = dbHelper.increaseEnglishFailNum(entity.bookId, isGameRight);
            // Every third failure counted by increaseEnglishFailNum (3, 6, 9 and so on) starts a
            // rest, unless the book skips rest, and sends the user to the mistake screen instead
            // of the report.
            if (failCount > 0 && failCount % 3 == 0) {
                if (!TopicUtil.isSkipRest(entity.bookId)) {
                    needSubtractionRound = true;
                    ScienceUtils.updateContinuousMistakeTime(entity, -1L, 3, System.currentTimeMillis());
                }
            }
        } else {
            entity.mStudentGameBean.setStatus(2);
            dbHelper.deleteSelectQuestion(entity.bookId, entity.homeworkId,
                    entity.homeworkType, entity.gameType == 2);//游戏结束时删除选题数据
            entity.mStudentGameBean.setQuestionCount(entity.questionBeanList.size());
            if (!TextUtils.isEmpty(entity.homeworkId)) {
                HomeWorkResBean homeWorkResBean = dbHelper.getHomeworkBean(entity.homeworkId);
                if (!TextUtils.isEmpty(entity.homeworkId) && homeWorkResBean != null) {
                    if (entity.questionBeanList.size() != 0) {
                        // Example: 7 right out of 10 questions gives 70.0; a homework accuracy
                        // above that marks the game status 8. The size check skips this for an
                        // empty list.
                        double completeRate = newQuestionRight * 1.0 / entity.questionBeanList.size() * 100;
                        if (completeRate < homeWorkResBean.getAccuracy()) {
                            entity.mStudentGameBean.setStatus(8);
                        }
                    }
                }
            }
            //比赛规则：客观题未达到正确率,游戏将会作废
            if (!TextUtils.isEmpty(entity.matchId) && BookUtil.isObject(entity.bookId, entity.bookType)) {
                double correctPercent = newQuestionRight * 1.0 / entity.questionBeanList.size() * 100;
                if (correctPercent < entity.correctRate) {
                    entity.mStudentGameBean.setStatus(8);
                }
            }
        }

        // The game bean is saved before the hit-point update and before any screen opens.
        DBUtil.getStudentGameTable().update(entity.mStudentGameBean);

        if (needRoundNumber != 0) {
            // updateStudentHp receives the number of questions in this game that needed
            // proofreading.
            dbHelper.updateStudentHp(needRoundNumber);
        }
        if (needSubtractionRound) {
            // Navigation needs an Activity context; with any other context the data is saved but
            // no screen opens.
            if (context instanceof Activity) {
                ScienceActivityUtil.jumpToContinuousMistakeActivityIml((Activity) context, entity, 3,
                        System.currentTimeMillis());
            }
        } else {
            if (context instanceof Activity) {
                ScienceActivityUtil.jumpToSchoolReport((Activity) context, entity); // 跳转成绩报告
            }
        }
    }


    /**
     * True when curIndex is at the last position or beyond. Example: size 5 with curIndex 4 gives
     * true and curIndex 3 gives false; an empty list gives true for any curIndex of 0 or more.
     */
    public boolean isHaveNoNextQuestion() {
        return entity.curIndex + 1 >= entity.questionBeanList.size();
    }

    /**
     * Builds a new game bean from the entity without saving it. It also rewrites an empty
     * homeworkId on the entity to null, so later TextUtils.isEmpty checks still treat it as
     * absent. The exercise id falls back to the database value when the entity has none.
     */
    public StudentGameBean initStudentGameBean() {
        StudentGameBean studentGameBean = new StudentGameBean();
        studentGameBean.setBookId(entity.bookId);
        studentGameBean.setMatchId(entity.matchId);
        studentGameBean.setCorrectRate(entity.correctRate);
        studentGameBean.setCreateTime(System.currentTimeMillis());
        if (TextUtils.isEmpty(entity.homeworkId)) {
            entity.homeworkId = null;
        }
        studentGameBean.setHomeWorkId(entity.homeworkId);

        studentGameBean.setIsHomeWork(entity.gameType);
        studentGameBean.setUpdateTime(System.currentTimeMillis());
        // The long user id is narrowed to int here.
        studentGameBean.setStudentId((int) UserManager.getInstance().getLongUserId());
        studentGameBean.setClassId(dbHelper.getClassId());
        if (entity.excerciseId != null) {
            studentGameBean.setExerciseId(entity.excerciseId);
        } else {
            studentGameBean.setExerciseId(dbHelper.getExerciseId());
        }
        // Source difficulty and source question id are set together, and only when a source
        // difficulty is present.
        if (entity.sourceDifficulty != null) {
            studentGameBean.setSourceDifficulty(entity.sourceDifficulty);
            studentGameBean.setSourceQuestionId(entity.examWrongQuestionId);
        }
        studentGameBean.setVersionId(entity.versionId);
        studentGameBean.setSubjectId(entity.subjectId);
        studentGameBean.setBookName(entity.bookName);
        studentGameBean.setBookType(String.valueOf(entity.bookType));
        studentGameBean.setClientVersion("v3.45.23.20260630");
        studentGameBean.setExamCaptureType(entity.examCaptureType);
        studentGameBean.setExamId(entity.examId);
        studentGameBean.setExamNodeIdListJson(entity.examNodeIdList);
        studentGameBean.setExamWrongQuestionId(entity.examWrongQuestionId);
        if (!TextUtils.isEmpty(entity.homeworkId)) {
            HomeWorkResBean homeWork = TopicUtil.getHomeWork(entity.homeworkId);
            if (homeWork != null) {
                studentGameBean.setRedo(homeWork.getRedo());
            }
        }
        studentGameBean.setNodeCaptureType(entity.nodeCaptureType);
        // A non-empty reanswerQuestionId sets wrong capture type 2; otherwise the field keeps its
        // default.
        if (!TextUtils.isEmpty(entity.reanswerQuestionId)) {
            studentGameBean.setWrongCaptureType(2);
        }
        return studentGameBean;
    }

    /**
     * 随机选择一道惊喜题
     */
    public void selectSurpriseQuestion() {
        if (UserManager.getInstance().isHighSchool()) {
            return;
        }
        if ((BookUtil.isScience(entity.bookId) || BookUtil.isKnowledge(entity.bookId)) && entity.surpriseEnabled) {
            if (!Utils.isListEmpty(entity.questionBeanList) && entity.questionBeanList.size() != 1) {//大于一题
                if (entity.gameType == 2) {
                    return;
                }
                List<StudentQuestionBean> suprisedQuestionList = new ArrayList<>();
                for (StudentQuestionBean question : entity.questionBeanList) {
                    if (question.getUpLevelType() != 2) {
                        suprisedQuestionList.add(question);
                    }
                }
                if (!Utils.isListEmpty(suprisedQuestionList)) {
                    Random rand = new Random();
                    int index = rand.nextInt(suprisedQuestionList.size());
                    StudentQuestionBean studentQuestionBean = suprisedQuestionList.get(index);
                    studentQuestionBean.setSurprise(true);
                }
            }
        }
    }

    /**
     * 快速存储数据
     *
     * @throws DoExerciseException
     */
    public void storeFastQuestion() throws DoExerciseException {
        if (entity.curIndex < 0 || entity.curIndex >= entity.questionBeanList.size()) {
            return;
        }
        if (TextUtils.isEmpty(entity.curQuestionId)) {
            return;
        }
        if (null == entity.curQtQuestion) {
            return;
        }

        StudentQuestionBean studentQuestionBean = entity.questionBeanList.get(entity.curIndex);
        storeStudentAnswer(studentQuestionBean, entity.curDoProblemStatus, true);
        if (entity.curDoProblemStatus == 8) {
            long timeLen = SystemClock.elapsedRealtime() - entity.curDoProblemTime;
            studentQuestionBean.setTimeConsuming(studentQuestionBean.getTimeConsuming() + timeLen);
        }
        dbHelper.updateStudentQuestion(studentQuestionBean);
    }

    /**
     * Hooks on the screen side that the submit flow calls: cancelCountdown before a finished or
     * proofreading transition is stored, updateView to redraw after such a transition, and
     * nextTopic to move on.
     */
    public interface DoExerciseSubmitCallback {

        /**
         * needProofreadAnim is true only when entering the proofreading scene, and the list passed
         * then holds only the sub-questions that need proofreading.
         */
        void updateView(final QTQuestion curQtQuestion, final List<QTQuestion> curQtSonQuestions, boolean needProofreadAnim);

        void cancelCountdown();

        void nextTopic();
    }

}
