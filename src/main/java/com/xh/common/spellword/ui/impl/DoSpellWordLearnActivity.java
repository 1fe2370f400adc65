/*
 * Runs one learning question at a time. initView passes the launch extras to a
 * DoSpellWordExercisePresenter and then calls readyToSelectTopic; from then on the presenter calls
 * back through IDoSpellWordExerciseView. showQuestion gives each question to the
 * LearnSpellWordLayout with a callback that turns submit, unable-to-answer and audio events into
 * presenter calls, and judgeRightOrWrong and showCorrectAnswer then mark the result in the layout
 * and header. Back presses, the grade page, the next-topic step and the resume and pause lifecycle
 * steps are all handed to the presenter.
 */
package com.xh.common.spellword.ui.impl;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.spelling.widget.SoundManager;
import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.base.BaseActivity;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.spellword.bean.CheckOutBean;
import com.xh.common.spellword.bean.ChosenAnswer;
import com.xh.common.spellword.bean.QuestionInfoBean;
import com.xh.common.spellword.common.db.spellwordbean.QuestionAnswer;
import com.xh.common.spellword.common.util.SpellWordTopicUtil;
import com.xh.common.spellword.common.view.LayoutDataSourceBean;
import com.xh.common.spellword.common.view.callback.AbstractLearnCallBack;
import com.xh.common.spellword.common.view.questionview.LearnSpellWordLayout;
import com.xh.common.spellword.presenter.impl.DoSpellWordExercisePresenter;
import com.xh.common.spellword.ui.IDoSpellWordExerciseView;
import com.xh.common.util.DialogUtil;
import com.xh.common.widget.DoSpellWordDialog;
import com.xh.common.widget.SelectQuestionJudgeDialog;

import java.util.List;

/**
 * The inherited presenter field is cast to DoSpellWordExercisePresenter throughout, which holds
 * because initPresenter creates that type.
 */
public class DoSpellWordLearnActivity extends BaseActivity implements IDoSpellWordExerciseView {

    /**
     * Filled in by DoSpellWordLearnActivity_ViewBinding, which looks it up under R.id.learn_layout
     * and sets it back to null on unbind.
     */
    @BindView(R2.id.learn_layout)
    LearnSpellWordLayout learnLayout;

    @Override
    public int getLayoutResId() {
        // This layout must contain a LearnSpellWordLayout with id learn_layout, because the
        // binding requires that view.
        return R.layout.activity_do_spell_word_learn;
    }

    @Override
    public void initView() {
        // Sets the back listener, then gives the presenter the intent extras before
        // readyToSelectTopic, so topic selection can use the launch arguments.
        AppMethodBeat.i(140052);
        // The header's left image acts as the back button and goes through onBackPressed, and so
        // through the presenter.
        mHeadWidget.setLeftImgOnClickListener(v -> {
            AppMethodBeat.i(140076);
            onBackPressed();
            // Records the click with the Sensors Data auto-track helper.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(140076);
        });
        ((DoSpellWordExercisePresenter) presenter).initExtra(getIntent().getExtras());
        ((DoSpellWordExercisePresenter) presenter).readyToSelectTopic();
        AppMethodBeat.o(140052);
    }

    @Override
    protected void onResume() {
        // Forwards resume to the presenter after the superclass has run, and onPause does the same
        // for pause; either call is skipped while presenter is null.
        AppMethodBeat.i(140054);
        super.onResume();
        if (null != presenter)
            ((DoSpellWordExercisePresenter) presenter).onResume();
        AppMethodBeat.o(140054);
    }

    @Override
    protected void onPause() {
        AppMethodBeat.i(140055);
        super.onPause();
        if (null != presenter)
            ((DoSpellWordExercisePresenter) presenter).onPause();
        AppMethodBeat.o(140055);
    }


    @Override
    public DoSpellWordExercisePresenter initPresenter() {
        AppMethodBeat.i(140056);
        // Creates the presenter whose type every cast in this class relies on.
        DoSpellWordExercisePresenter doSpellWordExercisePresenter = new DoSpellWordExercisePresenter();
        AppMethodBeat.o(140056);
        return doSpellWordExercisePresenter;
    }

    @Override
    public void showTipDialogAndClose(String tip) {
        AppMethodBeat.i(140057);
        // The dialog has only a confirm button, and confirming calls finish, so a failed topic
        // draw always ends this screen; tip is appended to a fixed prefix.
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(this, null, "啊喔~抽题失败," + tip, "好的，知道了", (dialog, which) -> {
            AppMethodBeat.i(140075);
            finish();
            AppMethodBeat.o(140075);
        });
        AppMethodBeat.o(140057);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the screen closes only if the presenter's backPre finishes it,
        // and with a null presenter back does nothing.
        AppMethodBeat.i(140058);
        if (null != presenter)
            ((DoSpellWordExercisePresenter) presenter).backPre(this);
        AppMethodBeat.o(140058);
    }

    @Override
    public boolean showQuestion(String title, QuestionInfoBean questionInfoBean) {
        AppMethodBeat.i(140059);
        mHeadWidget.setTitleText(title);

        // The layout takes its data through a LayoutDataSourceBean, which here carries the
        // question and scene value 100.
        LayoutDataSourceBean dataSourceBean = new LayoutDataSourceBean();
        dataSourceBean.setDataSource(questionInfoBean);
        dataSourceBean.setScene(100);
        // A new callback is built for each question, and each event reads presenter at the time it
        // fires, so an event is dropped if presenter is null then.
        learnLayout.setDataSource(dataSourceBean, new AbstractLearnCallBack<ChosenAnswer>() {
            @Override
            public void submit(ChosenAnswer answer) {
                AppMethodBeat.i(113613);
                if (null != presenter) {
                    ((DoSpellWordExercisePresenter) presenter).submit(answer);
                }
                AppMethodBeat.o(113613);
            }

            @Override
            public void unableToDoQuestion() {
                AppMethodBeat.i(113606);
                if (null != presenter) {
                    // Being unable to answer is sent as an ordinary submit whose selected index is
                    // -1, which is how the presenter receives the no-choice case.
                    ChosenAnswer answer = new ChosenAnswer();
                    answer.setSelectedIndex(-1);
                    ((DoSpellWordExercisePresenter) presenter).submit(answer);
                }
                AppMethodBeat.o(113606);
            }

            @Override
            public void playAudio(String audioId) {
                AppMethodBeat.i(113608);
                if (null != presenter) {
                    ((DoSpellWordExercisePresenter) presenter).playSound(audioId);
                }
                AppMethodBeat.o(113608);
            }

        });
        AppMethodBeat.o(140059);
        // Always reports success, since no path in this method returns false.
        return true;
    }

    @Override
    public void setAnswerAndUnableKnowClick(boolean selfKnow) {
        AppMethodBeat.i(140063);
        // The null check skips the call when learnLayout has not been bound or has already been
        // cleared by unbind.
        if (learnLayout != null) {
            learnLayout.setAnswerAndUnableKnowClick(selfKnow);
        }
        AppMethodBeat.o(140063);
    }

    @Override
    public void showAnswerErrorDialog(CatalogTagBean catalogTagBean, DoSpellWordDialog.DialogBean bean,
                                      DialogUtil.CallBack callBack) {
        AppMethodBeat.i(140068);
        // Only bean's title and confirm text are used, and callBack goes straight to the dialog.
        DoSpellWordDialog.showAnswerErrorDialog(this, bean.getTitle(),
                catalogTagBean, bean.getConfirmText(), callBack);
        AppMethodBeat.o(140068);
    }

    @Override
    public void showGradePage() {
        AppMethodBeat.i(140069);
        // The presenter opens the report page with this activity as the context.
        if (null != presenter)
            ((DoSpellWordExercisePresenter) presenter).jumpToSchoolReport(this);
        AppMethodBeat.o(140069);
    }

    @Override
    public void showWrongTopics(Long useTime) {
        AppMethodBeat.i(140070);
        // useTime is not read here; the call only moves the presenter to its next topic.
        if (null != presenter)
            ((DoSpellWordExercisePresenter) presenter).nextTopic();
        AppMethodBeat.o(140070);
    }

    @Override
    public void judgeRightOrWrong(CheckOutBean checkOutBean) {
        AppMethodBeat.i(140071);
        // Marking is left to the layout, which gets the whole CheckOutBean.
        learnLayout.judgeRightOrWrong(checkOutBean);
        AppMethodBeat.o(140071);
    }

    @Override
    public void showCorrectAnswer(QuestionInfoBean questionInfoBean) {
        AppMethodBeat.i(140061);
        // The header's right text becomes the user-type label, a comma and the answer content, so
        // label X and answer "apple" give "X,apple"; with no QuestionAnswer the header stays as it
        // was, and getQuestionBean must not return null.
        QuestionAnswer questionAnswer = questionInfoBean.getQuestionAnswer();
        if (null != questionAnswer) {
            mHeadWidget.setRightText(
                    SpellWordTopicUtil.getUserType(questionInfoBean.getQuestionBean().getQuestionUserType()) +
                            "," + questionAnswer.getAnswerContent());
        }
        AppMethodBeat.o(140061);
    }

    @Override
    public void isShowNormalPerfect(int count, int remainCount) {

    }

    @Override
    public void showAboveFivePerfectUI(int count, DialogUtil.CallBack callBack) {

    }

    @Override
    public void resetProgressBar() {

    }

    @Override
    public void checkAnswerText(String result) {

    }

    @Override
    public void isClickNextTopicLayout(boolean flag) {

    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(140072);
        // Stops all sounds in the shared SoundManager before destruction, so audio started for a
        // question does not keep playing after the screen is gone.
        SoundManager.getInstance().stopAll();
        super.onDestroy();
        AppMethodBeat.o(140072);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Lets the superclass handle the focus change first, then reports it to Matrix tracing.
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }

    @Override
    public void showNormalPerfectUI(int errorCount) {

    }

    @Override
    public void updateCostTimeCountdown(int totalTime, int rightTime, int wrongTime) {

    }

    @Override
    public void startEvaluateByReadQuestion(List<String> keywords, String answerContent) {

    }

    @Override
    public void showAccuracyFailDialog() {

    }
}
