/*
 * Declares the callbacks that drive a spelling-word exercise screen: showing a question and its
 * correct answer, marking a CheckOutBean, error and accuracy dialogs, perfect-count and timing
 * updates, and moving on to the grade page or the next topics. DoSpellWordLearnActivity implements
 * it and passes its user events to a DoSpellWordExercisePresenter.
 */
package com.xh.common.spellword.ui;

import com.xh.common.base.IBasicView;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.spellword.bean.CheckOutBean;
import com.xh.common.spellword.bean.QuestionInfoBean;
import com.xh.common.util.DialogUtil;
import com.xh.common.widget.DoSpellWordDialog;

import java.util.List;

public interface IDoSpellWordExerciseView extends IBasicView {
    void showTipDialogAndClose(String tip);

    /**
     * DoSpellWordLearnActivity's version binds the question to its layout and always returns true.
     */
    boolean showQuestion(String title, QuestionInfoBean questionInfoBean);

    void setAnswerAndUnableKnowClick(boolean selfKnow);

    /**
     * DoSpellWordLearnActivity reads only the title and confirm text from bean, so bean must not
     * be null there.
     */
    void showAnswerErrorDialog(CatalogTagBean catalogTagBean, DoSpellWordDialog.DialogBean bean,
                               DialogUtil.CallBack callBack);

    void showNormalPerfectUI(int count);

    void showGradePage();

    void showWrongTopics(Long useTime);

    void judgeRightOrWrong(CheckOutBean checkOutBean);

    void showCorrectAnswer(QuestionInfoBean questionInfoBean);

    void isShowNormalPerfect(int count, int remainCount);

    void resetProgressBar();

    void checkAnswerText(String result);

    void isClickNextTopicLayout(boolean flag);

    void showAboveFivePerfectUI(int count, DialogUtil.CallBack
            callBack);

    void showAccuracyFailDialog();

    void updateCostTimeCountdown(int totalTime, int rightTime, int wrongTime);

    void startEvaluateByReadQuestion(List<String> keywords, String answerContent);
}
