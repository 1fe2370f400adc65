/*
 * Runs one exercise session on top of the base presenter. At the start it marks one random
 * question as a surprise. After each checked answer it updates the consecutive wrong and right
 * counts and saves them to the game bean and the model. At the last topic it decides whether to
 * jump to the consecutive-mistake screen or show the consecutive-rights dialog. The surprise timer
 * and the cost-time timer share one Disposable slot in mExtraFields, and cancelCountdown frees
 * that slot. Back navigation and onDestroy clear the surprise flag on the current question when
 * the status is 8 or 9. Every return path closes AppMethodBeat.o with the same id its
 * AppMethodBeat.i opened.
 */
package com.xh.common.doexercise.presenter.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.main.event.UploadStuReplyEvent;
import com.xh.brush.util.BrushToastUtil;
import com.xh.common.base.XHApplication;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.doexercise.beans.DoExerciseExtraFields;
import com.xh.common.doexercise.ui.IDoExerciseView;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.rules.ScoreLevelRule;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.xhcore.common.util.XHLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class DoExercisePresenter extends BaseDoExercisePresenter<IDoExerciseView> {
    /**
     * Per-session state: counters, dialog flags, surprise time limit, the exit-while-proofread
     * flag and the single timer Disposable. It is created in onPostInit, so every hook that
     * dereferences it depends on that hook having run first.
     */
    private DoExerciseExtraFields mExtraFields;
    private final String TAG = "DoExerciseActivity";

    @Override
    public void onPostInit() {
        AppMethodBeat.i(142278);
        mExtraFields = new DoExerciseExtraFields();
        AppMethodBeat.o(142278);
    }

    /**
     * Hook for the first game bean initialisation; its only work is choosing the surprise
     * question.
     */
    @Override
    public void onPostFirstInitGameBean() {
        AppMethodBeat.i(142279);
        selectSurpriseQuestion();
        AppMethodBeat.o(142279);
    }

    /**
     * 选取一个题目标记为惊喜题
     */
    private void selectSurpriseQuestion() {
        AppMethodBeat.i(142281);
        // No question is marked for high school users, for books that are neither science nor
        // knowledge, for lists of zero or one question, or for gameType 2 (the type
        // isForStrengthen reports).
        if (UserManager.getInstance().isHighSchool()) {
            AppMethodBeat.o(142281);
            return;
        }
        if (!BookUtil.isScience(bookId) && !BookUtil.isKnowledge(bookId)) {
            AppMethodBeat.o(142281);
            return;
        }
        if (Utils.isListEmpty(questionBeanList) || questionBeanList.size() == 1 || gameType == 2) { //题特别少的不用惊喜题
            AppMethodBeat.o(142281);
            return;
        }
        // Questions with upLevelType 2 can't be chosen. For example, 5 questions with two of type
        // 2 leave 3 candidates, and nextInt(3) returns 0 to 2. The candidate list holds the same
        // bean references, so the flag lands on the bean in questionBeanList. If every question
        // has type 2, none is marked.
        List<StudentQuestionBean> canBeSelectedList = new ArrayList<>();
        for (StudentQuestionBean studentQuestionBean : questionBeanList) {
            if (studentQuestionBean.getUpLevelType() != 2) {
                canBeSelectedList.add(studentQuestionBean);
            }
        }
        if (!Utils.isListEmpty(canBeSelectedList)) {
            Random rand = new Random();
            StudentQuestionBean surpriseQuestionBean = canBeSelectedList.get(rand.nextInt(canBeSelectedList.size()));
            surpriseQuestionBean.setSurprise(true);
            // indexOf plus one gives the 1-based question number for the log.
            XHLog.d(TAG, "惊喜题题号：%d", questionBeanList.indexOf(surpriseQuestionBean) + 1);
        }
        AppMethodBeat.o(142281);
    }

    @Override
    public void onPostInitGameBean() {
        AppMethodBeat.i(142282);
        // Restores the counters from the saved game bean so a resumed game continues its streaks.
        // With no bean, mExtraFields keeps whatever counters it already holds.
        if(mStudentGameBean == null){
            AppMethodBeat.o(142282);
            return;
        }
        mExtraFields.setContinuousMistakes(mStudentGameBean.getContinuousMistakes());
        mExtraFields.setContinuousRights(mStudentGameBean.getContinuousRights());
        AppMethodBeat.o(142282);
    }

    @Override
    public boolean onPreLastTopicEnd() {
        AppMethodBeat.i(142283);
        // The result is inverted: it is false when a jump or dialog was just triggered and true
        // when nothing was shown.
        boolean bool = !showContinuousMistakeOrRightsDialog();
        AppMethodBeat.o(142283);
        return bool;
    }

    /**
     * 根据情况显示连续答错连续答对弹窗
     */
    private boolean showContinuousMistakeOrRightsDialog() {
        AppMethodBeat.i(142284);
        // Returns true only when it opened a screen or dialog. The mistake check runs before the
        // rights check, so when both flags are set the mistake screen wins.
        if (mView == null) {
            AppMethodBeat.o(142284);
            return false;
        }
        if (!BookUtil.isScience(bookId) && !BookUtil.isKnowledge(bookId)) {
            AppMethodBeat.o(142284);
            return false;
        }
        //显示答错几道的弹窗
        if (!isHaveNoNextQuestion()) {  //解析完成后显示答错弹窗
            if (mExtraFields.isShouldShowContinuousMistake()) {
                turnToContinuousMistakeActivity();
                AppMethodBeat.o(142284);
                return true;
            }
        } else {
            if (mExtraFields.getContinuousMistakes() == ScoreLevelRule.getContinuousMistakeLimit2(bookId) && mExtraFields.isShouldShowContinuousMistake()) {
                turnToContinuousMistakeActivity();
                AppMethodBeat.o(142284);
                return true;
            }
        }

        //显示答对几道的弹窗
        if (gameType != 2) {
            if (mExtraFields.isShouldShowContinuousRights()) {
                mView.showContinuousRightsDialog();
                AppMethodBeat.o(142284);
                return true;
            }
        }
        AppMethodBeat.o(142284);
        return false;
    }

    /**
     * 跳转到连续答错弹窗
     */
    private void turnToContinuousMistakeActivity() {
        AppMethodBeat.i(142285);
        if (mView == null) {
            AppMethodBeat.o(142285);
            return;
        }
        // On reaching the second limit, the saved mistake time is reset before the jump. The
        // in-memory counter is not reset, so the jump still receives the limit value.
        if (mExtraFields.getContinuousMistakes() == ScoreLevelRule.getContinuousMistakeLimit2(bookId)) {
            resetContinuousMistakeAndRights();
        }
        jumpToContinuousMistakeActivityIml(mExtraFields.getContinuousMistakes(), mExtraFields.getContinuousMistakesTime());
        AppMethodBeat.o(142285);
    }

    @Override
    void onPostShowResultLayout(boolean isForExercise) {

    }

    @Override
    void onPostLastTopicEnd() {
        AppMethodBeat.i(142286);
        uploadLastQuestionStuReply();
        AppMethodBeat.o(142286);
    }

    /**
     * 上传最后一道题学生填写的答案
     */
    private void uploadLastQuestionStuReply() {
        AppMethodBeat.i(142287);
        // Needs a current question id and a student user. The event sends the book type, the game
        // id from mStudentGameBean and the question id to EventBus subscribers, so
        // mStudentGameBean must be non-null at this point.
        if (TextUtils.isEmpty(curQuestionId)) {
            AppMethodBeat.o(142287);
            return;
        }
        if (!XHApplication.isStudent()) {
            AppMethodBeat.o(142287);
            return;
        }
        UploadStuReplyEvent uploadStuReplyEvent = new UploadStuReplyEvent();
        uploadStuReplyEvent.setBookType(bookType);
        uploadStuReplyEvent.setGameId(mStudentGameBean.getKId());
        uploadStuReplyEvent.setQuestionId(curQuestionId);
        EventBus.getDefault().post(uploadStuReplyEvent);
        AppMethodBeat.o(142287);
    }

    @Override
    boolean onPreNextTopic() {
        AppMethodBeat.i(142288);
        // curIndex must be a valid index here. The surprise countdown starts whenever the bean at
        // curIndex carries the surprise flag.
        StudentQuestionBean questionBean = questionBeanList.get(curIndex);
        if (questionBean.isSurprise()) {
            beginSurpriseCountdown();
        }
        // English books only. costTime is in seconds and timeConsuming is in milliseconds. For
        // example, costTime 20 with 25000 ms spent gives 20000 <= 25000, so the answer is
        // auto-submitted and the timer stops. With 5000 ms spent the countdown starts instead. A
        // costTime of zero or less skips both.
        if (BookUtil.isEnglish(bookId)) {
            int costTime = mModel.getCostTime();
            long timeConsuming = questionBean.getTimeConsuming();
            if (costTime > 0) {
                if ((costTime * 1000) <= timeConsuming) { //因为是单位是秒，所以转化成毫秒
                    if (mView != null) {
                        mView.submit(true);
                    }
                    cancelCountdown();
                } else {
                    beginCostTimeCountdown(costTime, timeConsuming);
                }
            }
        }
        AppMethodBeat.o(142288);
        return false;
    }

    /**
     * 开始做题倒计时
     */
    private void beginCostTimeCountdown(int costTime, long timeConsuming) {
        AppMethodBeat.i(142289);
        // Starts only while the shared slot is empty, so a running surprise countdown blocks this
        // one and the reverse is also true.
        if (mExtraFields.getDisposable() == null) {
            mExtraFields.setSurpriseLimitTime(ScoreLevelRule.getSurpriseTime(bookId, mModel.getDifficulty(), mModel.getQuestionSystemType()));
            // Ticks every 20 ms starting at once. The tick count is offset by timeConsuming / 20,
            // so 5000 ms already spent makes the first value 250: the elapsed time resumes in 20
            // ms steps. The view also receives costTime and the step of 20.
            mExtraFields.setDisposable(Observable.interval(0, 20, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(count -> {
                        AppMethodBeat.i(142308);
                        XHLog.d("倒计时", String.valueOf(count));
                        if (mView != null) {
                            ((IDoExerciseView) mView).updateCostTimeCountdown((int) (count + (timeConsuming / 20)), costTime, 20);
                        }
                        AppMethodBeat.o(142308);
                    }));
        }
        AppMethodBeat.o(142289);
    }

    @Override
    public void beginSurpriseCountdown() {
        AppMethodBeat.i(142290);
        // Science and knowledge books only. The time limit is refreshed on every call, but a new
        // timer is created only when the slot is empty. The score is truncated to int.
        if (BookUtil.isScience(bookId) || BookUtil.isKnowledge(bookId)) {
            final int surpriseScore = (int) ScoreLevelRule.getSurpriseScore(bookId);
            mExtraFields.setSurpriseLimitTime(ScoreLevelRule.getSurpriseTime(bookId, mModel.getDifficulty(), mModel.getQuestionSystemType()));
            if (mExtraFields.getDisposable() == null) {
                // Ticks every 50 ms. The view receives the raw tick count together with the limit
                // in seconds and the score, and works out the remaining time itself.
                mExtraFields.setDisposable(Observable.interval(0, 50, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(count -> {
                            AppMethodBeat.i(142306);
                            XHLog.d("倒计时", String.valueOf(count));
                            if (mView != null) {
                                ((IDoExerciseView) mView).updateSurpriseCountdown(count.intValue(), mExtraFields.getSurpriseLimitTime(), surpriseScore);
                            }
                            AppMethodBeat.o(142306);
                        }));
            }
        }
        AppMethodBeat.o(142290);
    }

    @Override
    public void onPostShowResultLayoutForNotNeedProofreadTopic() {
        AppMethodBeat.i(142291);
        if (mView != null) {
            // Passes the current consecutive-right count and the threshold from ScoreLevelRule, so
            // the result layout can show progress toward the bonus.
            mView.showResultLayoutForContinuousRight(mExtraFields.getContinuousRights(), ScoreLevelRule.getContinuityCount(bookId));
        }
        AppMethodBeat.o(142291);
    }

    @Override
    protected void preStoreQuestionWhenFinish() {

    }

    @Override
    public void onPreUpdateDBQuestion(int curDoProblemStatus) {
        AppMethodBeat.i(142293);
        // The counters are updated before judgeSurprise runs, and both read curProofreadResult for
        // the answer just checked.
        updateContinuousMistakesAndRights(curDoProblemStatus);
        judgeSurprise(curDoProblemStatus);
        AppMethodBeat.o(142293);
    }

    @Override
    public void onPostNextTopic() {

    }

    /***
     * 计算连续错题和连续对题，搜索过的题目不记为连续错题和连续答对题
     */
    private void updateContinuousMistakesAndRights(int curDoProblemStatus) {
        AppMethodBeat.i(142295);
        // Counts only for science and knowledge books, and only at status 10 or after an exit
        // during proofreading (the flag is set when leaving at status 9). A wrong answer raises
        // the mistake count and zeroes the right count; a right answer does the reverse, so after
        // each update at least one of them is 0.
        if ((BookUtil.isScience(bookId) || BookUtil.isKnowledge(bookId)) && (curDoProblemStatus == 10 || mExtraFields.isExitWhileProofread())) {
            if (!curProofreadResult.isProofreadResult()) { //回答错误
                mExtraFields.setContinuousMistakes(mExtraFields.getContinuousMistakes() + 1);
                mExtraFields.setContinuousRights(0);
            } else {
                mExtraFields.setContinuousMistakes(0);
                mExtraFields.setContinuousRights(mExtraFields.getContinuousRights() + 1);
            }
            final int continuousCount = ScoreLevelRule.getContinuityCount(bookId);  //连续答几道可以成就判定
            final int continuousMistakeLimit1 = ScoreLevelRule.getContinuousMistakeLimit1(bookId); //连错几道显示弹窗
            final int continuousMistakeLimit2 = ScoreLevelRule.getContinuousMistakeLimit2(bookId);//连错达到第二上限时结束本关
            // Copied into the game bean, which updateGameBean2DB saves at the end of this block.
            mStudentGameBean.setContinuousMistakes(mExtraFields.getContinuousMistakes());
            mStudentGameBean.setContinuousRights(mExtraFields.getContinuousRights());
            XHLog.d("连错、连对", "连错计数：%d，连对计数：%d", mExtraFields.getContinuousMistakes(), mExtraFields.getContinuousRights());
            // The equality checks fire only on the exact count. For example, with limits 3 and 5:
            // the third miss sets the flag and records a timestamp, the fourth clears the flag,
            // and the fifth sets it again, marks the bean status 8 and deletes the selected
            // questions. If the two limits are equal, only the first branch runs.
            if (mExtraFields.getContinuousMistakes() == continuousMistakeLimit1) {  //连错达到第一上限
                mExtraFields.setShouldShowContinuousMistake(true);
                // The timestamp is recorded and sent to the model only while a next question
                // exists.
                if (!isHaveNoNextQuestion()) { //避免最后一道题连错也没关系了，重复显示弹窗
                    mExtraFields.setContinuousMistakesTime(System.currentTimeMillis());
                    mModel.updateContinuousMistakeTime(String.valueOf(subjectId), mStudentGameBean.getKId(), mExtraFields.getContinuousMistakes(), mExtraFields.getContinuousMistakesTime(), homeworkId);
                }
            } else if (mExtraFields.getContinuousMistakes() == continuousMistakeLimit2) {  //连错达到第二上限
                mExtraFields.setShouldShowContinuousMistake(true);
                mStudentGameBean.setStatus(8);
                mModel.deleteSelectQuestion(bookId, homeworkId, homeworkType, gameType == 2);
            } else {
                mExtraFields.setShouldShowContinuousMistake(false);
            }
            double continuityScore = mStudentGameBean.getContinuityScore();
            // A continuityScore of 0 means the bonus hasn't been awarded, so it is granted at most
            // once per game bean. For example, curIndex 4 and continuousCount 3 give a first index
            // of 2, so questions 2 to 4 are flagged as continuity and each is saved. The dialog
            // flag is set only if at least one of those has an upLevelType other than 2. A
            // negative first index flags nothing and leaves the dialog flag false.
            if (mExtraFields.getContinuousRights() >= continuousCount && continuityScore == 0) {  //已经连续答对了几道，且0表示未加过分
                int firstContinuousIndex = curIndex - continuousCount + 1;
                boolean shouldShowContinuousRights = false;
                if (firstContinuousIndex >= 0 && curIndex < questionBeanList.size()) {
                    for (int i = firstContinuousIndex; i <= curIndex; i++) {
                        StudentQuestionBean questionBean = questionBeanList.get(i);
                        questionBean.setContinuity(true);
                        if (questionBean.getUpLevelType() != 2) {
                            shouldShowContinuousRights = true;
                        }
                        mModel.updateStudentQuestion(questionBean);
                    }
                }
                if (shouldShowContinuousRights) {
                    if (BookUtil.isScience(bookId) || BookUtil.isKnowledge(bookId)) {
                        mStudentGameBean.setContinuityScore(ScoreLevelRule.getContinuityScore(bookId));
                    }
                }
                mExtraFields.setShouldShowContinuousRights(shouldShowContinuousRights);
            } else {
                mExtraFields.setShouldShowContinuousRights(false);
            }
            mModel.updateGameBean2DB(mStudentGameBean);
        }
        AppMethodBeat.o(142295);
    }

    /**
     * 判断惊喜题是否完成
     */
    private void judgeSurprise(int curDoProblemStatus) {
        AppMethodBeat.i(142296);
        StudentQuestionBean questionBean = questionBeanList.get(curIndex);
        // The in-time result is computed only while it is still false; once true it isn't
        // recomputed. Status 8 skips the check. For example, a start time t with a 30 s limit
        // gives a deadline of t + 30000 ms.
        if (curDoProblemStatus != 8 && questionBean.isSurprise() && !mExtraFields.isSuripriseFinishInTime()) {
            long endTime = suripriseDoProblemTime + mExtraFields.getSurpriseLimitTime() * 1000;
            long curTime = System.currentTimeMillis();
            mExtraFields.setSuripriseFinishInTime(curTime <= endTime);
        }
        // At status 10 for science and knowledge books, the surprise flag stays only if the answer
        // is right and was in time; otherwise it is cleared.
        if ((BookUtil.isScience(bookId) || BookUtil.isKnowledge(bookId)) && questionBean.isSurprise() && curDoProblemStatus == 10) {
            if (curProofreadResult.isProofreadResult() && mExtraFields.isSuripriseFinishInTime()) {
                questionBean.setSurprise(true);
            } else {
                questionBean.setSurprise(false);
            }
        }
        AppMethodBeat.o(142296);
    }

    @Override
    public void onPreOperateWhenGameFinish() {
        AppMethodBeat.i(142297);
        resetContinuousMistakeAndRights();
        AppMethodBeat.o(142297);
    }

    /**
     * 清空连续答错记录
     */
    @Override
    public void resetContinuousMistakeAndRights() {
        AppMethodBeat.i(142298);
        // gameType 5 resets the match record by match and subject through PaperDBManager; every
        // other type resets the mistake time by subject and homework through the model.
        if (gameType == 5) {
            PaperDBManager.resetMatchContinuousMistake(matchId, subjectId);
        } else {
            mModel.resetContinuousMistakeTime(String.valueOf(subjectId), homeworkId);
        }
        AppMethodBeat.o(142298);
    }

    @Override
    public void backPre(Activity activity) {
        AppMethodBeat.i(142299);
        // super.backPre runs first. A finished game uses a blank bean instead of indexing the
        // list. Statuses 8 and 9 choose the confirm message; any other status stops the timer and
        // closes at once with no dialog. The surprise warning needs both the flag and the time
        // still within the limit.
        super.backPre(activity);
        StudentQuestionBean surpriseQuestionBean;
        if (isFinishOneGame()) {
            surpriseQuestionBean = new StudentQuestionBean();
        } else {
            surpriseQuestionBean = questionBeanList.get(curIndex);
        }
        String message;
        if (curDoProblemStatus == 8) {
            boolean supriseDoneInTime = System.currentTimeMillis() <= suripriseDoProblemTime + mExtraFields.getSurpriseLimitTime() * 1000;
            if (surpriseQuestionBean.isSurprise() && supriseDoneInTime) {
                message = "该题为惊喜题，退出后将变成普通题型，是否退出？";
            } else {
                message = "退出后重新进入可继续做题，是否退出？";
            }
        } else if (curDoProblemStatus == 9) {
            message = "退出后这道题会被认为自判错，是否退出？";
        } else {
            cancelCountdown();
            activity.finish();
            AppMethodBeat.o(142299);
            return;
        }
        final StudentQuestionBean surpriseQuestionBean2 = surpriseQuestionBean;
        // curDoProblemStatus is a field, so the callback reads its value at click time. At 8 and 9
        // the surprise flag is cleared and the question is stored; 9 also sets the
        // exit-while-proofread flag so the next counter update still counts this question. An
        // exception shows a toast and leaves the activity open.
        SelectQuestionJudgeDialog.showCustomCenterDialog(activity, null, message, "确定", (button, extraObj) -> {
            AppMethodBeat.i(142304);
            try {
                if (curDoProblemStatus == 8) {
                    mExtraFields.setExitWhileProofread(false);
                    surpriseQuestionBean2.setSurprise(false);
                    storeQuestionBeforeNext(curDoProblemStatus, true);
                } else if (curDoProblemStatus == 9) {
                    mExtraFields.setExitWhileProofread(true);
                    surpriseQuestionBean2.setSurprise(false);
                    storeQuestionBeforeNext(curDoProblemStatus, true);
                } else {
                    mExtraFields.setExitWhileProofread(false);
                }
                isBackPre = true; //设置点击了返回箭头，点了会则不存入
                cancelCountdown();
                activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
                BrushToastUtil.showErrorToast(activity, e.getMessage());
            }
            AppMethodBeat.o(142304);
        });
        AppMethodBeat.o(142299);
    }

    @Override
    public boolean isForStrengthen() {
        return gameType == 2;
    }

    @Override
    public void onDismissContinuousRightsDialog() {
        AppMethodBeat.i(142301);
        // The flag is cleared before submit so a later last-topic check won't show the rights
        // dialog again.
        mExtraFields.setShouldShowContinuousRights(false);
        submit(true);
        AppMethodBeat.o(142301);
    }

    @Override
    public void cancelCountdown() {
        AppMethodBeat.i(142302);
        // May be called before onPostInit has created the fields. The slot is set back to null
        // after disposing so that either countdown can start again.
        if (mExtraFields == null) {
            AppMethodBeat.o(142302);
            return;
        }
        if (mExtraFields.getDisposable() != null) {
            mExtraFields.getDisposable().dispose();
            mExtraFields.setDisposable(null);
        }
        AppMethodBeat.o(142302);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(142303);
        super.onDestroy();
        // The bounds guard covers an empty list or an out-of-range index. This mirrors the confirm
        // path in backPre but saves the bean directly through updateStudentQuestion, without a
        // dialog.
        if (!Utils.isListEmpty(questionBeanList) && curIndex >= 0 && curIndex < questionBeanList.size()) {
            StudentQuestionBean surpriseQuestionBean = questionBeanList.get(curIndex);
            if (surpriseQuestionBean != null) {
                if (curDoProblemStatus == 8) {
                    mExtraFields.setExitWhileProofread(false);
                    surpriseQuestionBean.setSurprise(false);
                    mModel.updateStudentQuestion(surpriseQuestionBean);
                } else if (curDoProblemStatus == 9) {
                    mExtraFields.setExitWhileProofread(true);
                    surpriseQuestionBean.setSurprise(false);
                    mModel.updateStudentQuestion(surpriseQuestionBean);
                } else {
                    mExtraFields.setExitWhileProofread(false);
                }
            }
        }
        AppMethodBeat.o(142303);
    }
}
