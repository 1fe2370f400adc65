/*
 * Callbacks a presenter drives while a student works through questions: drawing tools, header
 * texts, timers, dialogs, result layouts and question rendering. Dialog methods that take a
 * DialogUtil.CallBack report the user's choice through that callback, not through a return value.
 * showQuestion is the only method that returns a value.
 */
package com.xh.common.doexercise.ui;

import com.xh.common.base.IBasicView;
import com.xh.common.util.DialogUtil;
import com.xh.questiontype.bean.QTQuestion;

import java.util.List;

public interface IDoExerciseView extends IBasicView {

    void initAndroidBugUtil(QTQuestion q);

    /**
     * setToGeometry, setToPen and setToEraser each switch the active drawing tool, one tool per
     * call.
     */
    void setToGeometry();

    void setToPen();

    void setToEraser();

    void setTopicIndexText(String topicIndexText);

    void showLecture();

    void showTopFunctionButtons(Boolean zy);

    void hideFunctionButtons();

    void setTopicScoreText(String topicScoreText);

    void setTopicCollectText2Default();

    void setTopicCollectText2Collected();

    void showContinuousRightsDialog();

    void showCostTimeEndDialog(DialogUtil.CallBack callBack);

    void showResultLayoutForSelfProofread();

    void showProofreadLayout();

    void showProofreadDialog();

    void setTopicDifficultyText(String topicDifficultyText, boolean visible);

    void recoverHeadViewColor();

    void hideLecture();

    /**
     * The countdown arrives already split into hours, minutes and seconds, so the view does no
     * time arithmetic.
     */
    void updateCostTimeCountdown(int hour, int minute, int second);

    void showResultLayoutForContinuousRight(int rightTimes, int rightDefault);

    void showResultLayout(boolean isPass, String thisMoneyStr, String failInfo);

    boolean showQuestion(QTQuestion q, List<QTQuestion> wrongQuestionList);

    void gameFinish();

    void jump2Player(String videoUrl, String intro);

    void showPlayer(String field);

    void onQuestionViewTextSizeChanged();

    void hideResultLayout();

    void showTipDialog(String information);

    void setSubmitTxt(String penciledTxt);

    void getQuestion();

    /**
     * Takes the same split hour, minute and second shape as updateCostTimeCountdown.
     */
    void updateSurpriseCountdown(int hour, int minute, int second);

    void showSubmitRemindDialog(String text, DialogUtil.CallBack callBack);

    /**
     * Takes the same parameters as showQuestion and is used when the scene type has changed.
     */
    void showQuestionWhenSceneTypeChanged(QTQuestion q, List<QTQuestion> wrongQuestionList);

    void showTipDialogAndClose(String information);

    void submit(boolean needProofread);
}
