/*
 * View contract for an exercise-answering screen. It covers a countdown update given minutes,
 * seconds and time left; fetching and showing a question by id, where showQuestion returns a
 * boolean; moving between topics; access to the QTQuestionView; judging a CheckOutBean; and
 * several dialogs and result screens. Several dialog and perfect-score methods take a
 * DialogUtil.CallBack from the caller.
 */
package com.xh.common.chinesebasics.ui;

import com.xh.common.base.IBasicView;
import com.xh.common.chinesebasics.bean.CheckOutBean;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.util.DialogUtil;
import com.xh.common.widget.DoSpellWordDialog;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;

public interface IDoChineseBasicExerciseView extends IBasicView {
    void updateCostTimeCountdown(int nowMin, int nowSec, int leftTime);


    void getQuestion();

    boolean showQuestion(String questionId, QTQuestion question);

    void isClickNextTopicLayout(boolean isBackPrevious);




    QTQuestionView getQuestionView();

    void judgeRightOrWrong(CheckOutBean checkOutBean);

    void showTipDialogAndClose(String content);

    void showAnswerErrorDialog(CatalogTagBean catalogTagBean, DoSpellWordDialog.DialogBean dialogBean, DialogUtil.CallBack callBack);

    void showNormalDialog(DoSpellWordDialog.DialogBean dialogBean, DialogUtil.CallBack callBack);

    void showNormalPerfectUI(int accuracy);

    void showAboveFivePerfectUI(int accuracy, DialogUtil.CallBack callBack);

    void isShowNormalPerfect(int doQuestionTime, int state);

    void showAccuracyFailDialog();

    void showWrongTopics(Long catalogId);

    void checkAnswerText(String isTrue);

    void showGradePage();

    void setAnswerAndUnableKnowClick(boolean isCorrect);


}
