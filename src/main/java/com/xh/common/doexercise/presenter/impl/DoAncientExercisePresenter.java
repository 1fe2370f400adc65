/*
 * Runs a two-level exercise in which every question is played twice. Level one (even index) shows
 * only the first sub-question, and level two (odd index) shows the remaining sub-questions.
 * onPostFirstInitGameBean builds the doubled list. onPreNextTopic shows an optional introduction
 * before the first level and ends the game early if the first sub-question scores under 60% or
 * there is no second level. A translation quota, keyed by bookId and homeworkId, is persisted
 * through PaperDBManager. It is cleared, along with the duplicated record, when the game finishes.
 */
package com.xh.common.doexercise.presenter.impl;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;

import com.xh.brush.util.BrushToastUtil;
import com.xh.common.db.tableBean.StudentEnglishQuestionBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.doexercise.presenter.IDoAncientExercisePresenter;
import com.xh.common.doexercise.ui.IDoAncientExerciseView;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTResultEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 文言文闯关做题
 */
public class DoAncientExercisePresenter extends BaseDoExercisePresenter<IDoAncientExerciseView>
        implements IDoAncientExercisePresenter {
    /**
     * Starts at 8 and is replaced by the class setting when that setting is nonzero; it is passed
     * to PaperDBManager.getTranslateNum when the remaining count is loaded.
     */
    private int maxTranslateNum;
    /**
     * Remaining translations; loaded in onPostInit and lowered only by translateNumDecrease.
     */
    private int curTranslateNum;

    /**
     * Holds the first 50 characters of each text already charged, so a repeated translation of the
     * same text costs nothing.
     */
    private HashSet<String> hashTranslatedStringMap;
    /**
     * True only while the introduction is on screen; the next onPreNextTopic call clears it.
     */
    boolean isShowIntroduction = false;

    public DoAncientExercisePresenter() {
        maxTranslateNum = 8;
        curTranslateNum = 0;
        // A setting of 0 keeps the default, so 0 gives 8 translations and 5 gives 5.
        int i = TopicUtil.getClassSettingParms().getClassicalTranslateCount();
        if (i != 0) {
            maxTranslateNum = i;
        }
    }

    @Override
    void onPostInitGameBean() {

    }

    @Override
    void onPostInit() {
        // Restores the remaining count and the charged-text set saved by translateNumDecrease, so
        // the quota carries over when the same book and homework are reopened.
        int num = PaperDBManager.getTranslateNum(bookId, homeworkId, maxTranslateNum);
        hashTranslatedStringMap = PaperDBManager.getTranslateStringMap(bookId, homeworkId);
        curTranslateNum = num;
    }

    @Override
    void onPostFirstInitGameBean() {
        // 每道题复制一份，分成两关
        List<StudentQuestionBean> results = new ArrayList<>();
        // Each bean is followed by a copy rebuilt through StudentEnglishQuestionBean: [A, B]
        // becomes [A, A', B, B']. This places every first level at an even index, which
        // isAncientFirstLevel depends on.
        for (int i = 0; i < questionBeanList.size(); i++) {
            StudentQuestionBean bean = questionBeanList.get(i);
            results.add(bean);
            StudentEnglishQuestionBean englishQuestionBean = StudentEnglishQuestionBean.fromStudentQuestionBean(bean);
            StudentQuestionBean newBean = StudentEnglishQuestionBean.toStudentQuestionBean(englishQuestionBean);
            results.add(newBean);
        }
        questionBeanList = results;
    }

    @Override
    void onPostShowResultLayoutForNotNeedProofreadTopic() {
    }

    @Override
    protected String getNextTopic() {
        return "下一关";
    }

    @Override
    boolean onPreNextTopic() {
        // A press made while the introduction is showing only clears the flag and returns false,
        // the same result as when there is no introduction.
        if (isShowIntroduction) {
            isShowIntroduction = false;
            return false;
        }

        // At index 0, a non-empty introduction from the model is shown once and true is returned;
        // with no view attached, the method falls through to false.
        if (getCurIndex() == 0) {
            String introduction = mModel.getIntroduction();
            if (TextUtils.isEmpty(introduction)) {
                return false;
            }
            if (mView != null) {
                isShowIntroduction = true;
                mView.showIntroduction(introduction);
                return true;
            }
        } else {
            // Zero or one sub-question means level two would have nothing to show, so the game
            // ends here, as it does when the first level fails.
            boolean isNoNeedQuestion = Utils.isListEmpty(curQtSonQuestions) || curQtSonQuestions.size() == 1;

            if (!isTheFirstHurdlePass() || isNoNeedQuestion) {
                operateWhenGameFinish();
                return true;
            }
        }
        return false;
    }

    @Override
    boolean onPreLastTopicEnd() {
        return true;
    }

    @Override
    void onPostLastTopicEnd() {
    }

    /**
     * 第一道子题的答对率是否达到60%
     */
    private boolean isTheFirstHurdlePass() {
        // Returns false when there are no sub-questions, the first one is null, or
        // dealChoiceQuestion gives no results.
        if (Utils.isListEmpty(curQtSonQuestions)) return false;
        QTQuestion qtQuestion = curQtSonQuestions.get(0);
        if (qtQuestion == null) return false;
        SparseArray<QTResultEntity> lastQuestionResultEntitys = TopicUtil.dealChoiceQuestion(qtQuestion);
        if (lastQuestionResultEntitys == null || lastQuestionResultEntitys.size() == 0) return false;

        int rightNum = 0;
        for (int i = 0; i < lastQuestionResultEntitys.size(); i++) {
            QTResultEntity qtResultEntity = lastQuestionResultEntitys.get(lastQuestionResultEntitys.keyAt(i));
            // Replaces a null reply with an empty string on the result entity itself, so this
            // check also changes the stored results.
            if (qtResultEntity.getStuReply() == null) {
                qtResultEntity.setStuReply("");
            }

            // Only a proofread result of 1 counts as right. For example, 3 right of 5 gives 0.6
            // and passes, while 2 of 4 gives 0.5 and fails.
            if (qtResultEntity.getProofreadResult() == 1) {
                rightNum++;
            }
        }
        double rightRate = rightNum * 1.0 / lastQuestionResultEntitys.size();
        return rightRate >= 0.6;
    }

    /**
     * 当前是否为文言文第一关
     * 双数下标---第一关
     * 单数下标---第二关
     */
    boolean isAncientFirstLevel() {
        // Relies on the pairing from onPostFirstInitGameBean: index 0 is level one of the first
        // question and index 1 is its level two.
        return getCurIndex() % 2 == 0;
    }

    @Override
    public boolean isForStrengthen() {
        return false;
    }

    @Override
    protected boolean showQuestion() {
        if (mView != null) {
            // 显示关卡数
            mView.showLevelInfo(isAncientFirstLevel());

            // With no view attached, nothing is shown and false is returned.
            if (Utils.isListEmpty(curQtSonQuestions)) { // 没有子题时只显示主题
                return ((IDoAncientExerciseView) mView).showQuestion(curQtQuestion, null);
            } else {
                // 第一关只显示第一道子题，第二关显示其余子题
                List<QTQuestion> list = new ArrayList<>();
                if (isAncientFirstLevel()) {
                    list.add(curQtSonQuestions.get(0));
                } else {
                    // With sub-questions [S0, S1, S2], level one shows [S0] and level two shows
                    // the subList view [S1, S2]. Assigning the result back to curQtSonQuestions
                    // means later checks in this topic see only the sub-questions for this level.
                    list = curQtSonQuestions.subList(1, curQtSonQuestions.size());
                }
                curQtSonQuestions = list;
                return ((IDoAncientExerciseView) mView).showQuestion(curQtQuestion, curQtSonQuestions);
            }
        }
        return false;
    }

    @Override
    void onPostNextTopic() {
        if (mView != null ) {
            mView.showBtnSubmitHideIntroduction();
        }

    }

    @Override
    public boolean isCanShowSubmitRemindDialog() {
        // Level one never offers the submit reminder; level two follows the base rule.
        if (isAncientFirstLevel()) {
            return false;
        }
        return super.isCanShowSubmitRemindDialog();
    }

    @Override
    public boolean isShowProofreadResultForNotNeedProofread() {
        // The result is shown after a failed proofread, at any level-two step, or at level one
        // when there is no second level.
        if (curProofreadResult != null && !curProofreadResult.isProofreadResult()) {
            return true;
        }
        if (!isAncientFirstLevel()) {
            //如果是文言文第二关卡
            return true;
        }
        return Utils.isListEmpty(curQtSonQuestions) || curQtSonQuestions.size() == 1;
    }

    @Override
    protected ProofreadResult getProofreadResult(QTQuestion question, List<QTQuestion> curQtSonQuestions) {
        ProofreadResult proofreadResult = super.getProofreadResult(question, curQtSonQuestions);
        if (!isAncientFirstLevel()) {
            //如果是文言文第二关卡

            if (proofreadResult != null) {
                // At level two, one question is added to both the total and the right count, so 2
                // of 3 becomes 3 of 4. Pass or fail is then decided again by the model.
                proofreadResult.setCount(proofreadResult.getCount() + 1);
                proofreadResult.setRightNum(proofreadResult.getRightNum() + 1);
                // Game type 5 judges against correctRate; other types judge using the book and
                // homework settings.
                if (gameType == 5) {

                    //5为赛题
                    proofreadResult.setProofreadResult(mModel.isQuestionRight(proofreadResult.getRightNum(),
                            proofreadResult.getCount(), correctRate));
                } else {
                    proofreadResult.setProofreadResult(mModel.isQuestionRight(bookId, homeworkId,
                            proofreadResult.getRightNum(), proofreadResult.getCount()));
                }
            }

        }
        return proofreadResult;
    }


    @Override
    protected void preStoreQuestionWhenFinish() {
    }

    @Override
    public void onDismissContinuousRightsDialog() {
    }

    @Override
    public void resetContinuousMistakeAndRights() {
        // Only game type 5 has match streak state to reset.
        if (gameType == 5) {
            PaperDBManager.resetMatchContinuousMistake(matchId, subjectId);
        }
    }

    @Override
    void onPreOperateWhenGameFinish() {
        if (Utils.isListEmpty(questionBeanList)) return;
        StudentQuestionBean bean = questionBeanList.get(0);
        String id = bean.getQuestionId();
        int count = mModel.countQuestionBean(id, bean.getGameId(), bean.getCatalogId());
        // When the database holds more than one record for the first question, the duplicate at
        // the head of the list is merged into the next one. For example, 40 and 25 become 65 on
        // the remaining bean, which is updated before the removed bean is deleted.
        if (count > 1) {
            // 合并复制出来的题：耗时累加到下一条，删除第一条
            StudentQuestionBean removedBean = questionBeanList.remove(0);
            long cost = removedBean.getTimeConsuming();
            bean = questionBeanList.get(0);
            bean.setTimeConsuming(bean.getTimeConsuming() + cost);
            mModel.updateStudentQuestion(bean);
            mModel.deleteQuestion(removedBean);
        }
        // Deletes the saved quota and charged texts for this book and homework, so the next
        // onPostInit starts from maxTranslateNum again.
        PaperDBManager.deleteTranslateNum(bookId, homeworkId);
        PaperDBManager.deleteTranslateMap(bookId, homeworkId);

    }

    @Override
    void onPostShowResultLayout(boolean isShowResultLayout) {
        if (!isShowResultLayout) return;
        if (mView != null) {
            mView.showResult(isAncientFirstLevel(), isShowResultLayout);
        }
    }

    @Override
    public void backPre(Activity activity) {
        super.backPre(activity);
        // When isFinishOneGame is true, a new empty bean is used instead of indexing
        // questionBeanList.
        StudentQuestionBean studentQuestionBean = isFinishOneGame() ? new StudentQuestionBean()
                : questionBeanList.get(curIndex);
        String title = "";
        // Status 8 warns that the user can resume after re-entering, and status 9 warns that the
        // question will count as self-judged wrong. Any other status exits at once without a
        // dialog.
        if (curDoProblemStatus == 8) {
            title = "退出后重新进入可继续做题，是否退出？";
        } else if (curDoProblemStatus == 9) {
            title = "退出后这道题会被认为自判错，是否退出？";
        } else {
            // 不在自判状态下， 能退出
            cancelCountdown();
            activity.finish();
            return;
        }
        StudentQuestionBean finalStudentQuestionBean = studentQuestionBean;
        SelectQuestionJudgeDialog.showCustomCenterDialog(activity, null,
                title, "确定", (dialog, which) -> {
                    try {
                        // On confirm, the surprise flag is cleared and the question is stored
                        // before isBackPre is set and the activity finishes. If storing throws, an
                        // error toast is shown and the activity stays open.
                        if (curDoProblemStatus == 8) {
                            finalStudentQuestionBean.setSurprise(false);
                            storeQuestionBeforeNext(curDoProblemStatus, true);
                        } else if (curDoProblemStatus == 9) {
                            finalStudentQuestionBean.setSurprise(false);
                            storeQuestionBeforeNext(curDoProblemStatus, true);
                        }
                        isBackPre = true;
                        cancelCountdown();
                        activity.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        BrushToastUtil.showErrorToast(activity, e.getMessage());
                    }
                });
    }


    @Override
    public void beginSurpriseCountdown() {
    }

    @Override
    public void cancelCountdown() {
    }

    /**
     * 开始闯关
     */
    public void startBreakThrough() {
        // Calls the base nextTopicIml directly; when it returns false, the view is not switched to
        // pen mode.
        if (!super.nextTopicIml()) {
            return;
        }
        if (mView != null) {
            mView.setToPen();
        }
    }

    public boolean isShowIntroduction() {
        return isShowIntroduction;
    }

    @Override
    public int getCurTranslateNum() {
        return curTranslateNum;
    }

    @Override
    public int translateNumDecrease(String translateString) {
        // Return codes: 2 means no charge (empty or already-charged text), 3 means the quota is
        // used up, and 1 means charged and saved. With one translation left, a new text returns 1,
        // another new text returns 3, and repeating the first returns 2.
        if (TextUtils.isEmpty(translateString)) return 2;
        if (hashTranslatedStringMap == null) hashTranslatedStringMap = new HashSet<>();
        // Texts that share their first 50 characters are treated as the same text.
        if (translateString.length() > 50) translateString = translateString.substring(0, 50);
        if (hashTranslatedStringMap.contains(translateString)) {
            // 上次已经计算过此篇数据的翻译次数 不需要次数 减少
            return 2;
        }
        if (curTranslateNum <= 0) {
            return 3;
        }
        curTranslateNum--;
        hashTranslatedStringMap.add(translateString);
        PaperDBManager.saveTranslateNum(bookId, homeworkId, curTranslateNum);
        PaperDBManager.saveTranslateStringMap(bookId, homeworkId, hashTranslatedStringMap);
        return 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The index is checked against the list bounds before the current bean is read. Only
        // statuses 8 and 9 clear the surprise flag and write the bean back.
        if (!Utils.isListEmpty(questionBeanList) && curIndex >= 0 && curIndex < questionBeanList.size()) {
            StudentQuestionBean bean = questionBeanList.get(curIndex);
            if (bean != null) {
                if (curDoProblemStatus == 8) {
                    bean.setSurprise(false);
                    mModel.updateStudentQuestion(bean);
                } else if (curDoProblemStatus == 9) {
                    bean.setSurprise(false);
                    mModel.updateStudentQuestion(bean);
                }
            }
        }
    }

    @Override
    void onPreUpdateDBQuestion(int curIndex) {
    }
}
