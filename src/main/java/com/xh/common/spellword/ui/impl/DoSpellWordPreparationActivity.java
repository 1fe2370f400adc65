/*
 * Runs a press-and-hold spelling read-aloud screen: the presenter receives the intent extras,
 * selects a topic and calls back showQuestion, which fills the preparation layout and routes its
 * audio-play and submit callbacks to the presenter. Holding the read control starts the ripple and
 * asks the presenter to evaluate, and releasing stops or cancels the voice engine. Evaluation
 * itself starts when startEvaluateByReadQuestion passes reference texts and a media path to
 * startEvaluate, which registers a fresh engine callback before each start. The touch listener,
 * the engine callback and the presenter's evaluating flag share the timing fields and isCanceled,
 * so results, errors and stops all clear the flag and hide progress.
 */
package com.xh.common.spellword.ui.impl;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.xh.abrustu.spelling.widget.SoundManager;
import com.xh.brush.view.RippleBackground;
import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.base.BaseActivity;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.spellword.bean.CheckOutBean;
import com.xh.common.spellword.bean.ChosenAnswer;
import com.xh.common.spellword.bean.QuestionInfoBean;
import com.xh.common.spellword.common.util.SpellWordTopicUtil;
import com.xh.common.spellword.common.view.LayoutDataSourceBean;
import com.xh.common.spellword.common.view.callback.AbstractPreparationCallBack;
import com.xh.common.spellword.common.view.questionview.PreparationSpellWordLayout;
import com.xh.common.spellword.presenter.impl.DoSpellWordExercisePresenter;
import com.xh.common.spellword.ui.IDoSpellWordExerciseView;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.DialogUtil;
import com.xh.common.widget.DoSpellWordDialog;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.voicengine.VoiceEngine;
import com.xh.voicengine.core.Callback;
import com.xh.voicengine.entity.MeasureResult;
import com.xh.voicengine.entity.StartObject;
import com.xh.voicengine.utils.MaxRecoderCalc;
import com.xh.xhcore.common.http.strategy.LogUtils;

import java.util.List;

/**
 * Several methods of the shared exercise view contract have empty bodies here, so presenter calls
 * to them change nothing on this screen.
 */
public class DoSpellWordPreparationActivity extends BaseActivity<IDoSpellWordExerciseView, DoSpellWordExercisePresenter> implements IDoSpellWordExerciseView {

    @BindView(R2.id.preparation_layout)
    PreparationSpellWordLayout preparationLayout;
    @BindView(R2.id.rippleBackground)
    RippleBackground rippleBackground;
    /**
     * Time of the last accepted press, in milliseconds; the release handler subtracts it to get
     * the hold length, and a short cancel moves it forward to the release time.
     */
    protected long curDoProblemTime;
    @BindView(R2.id.img_voice)
    ImageView ivVoice;
    /**
     * Time of the last release; it starts at zero, so the first press is always far more than 1000
     * ms past it and is accepted.
     */
    private long upTime;
    @BindView(R2.id.iv_read_result)
    ImageView ivReadResult;
    /**
     * Set on every release and read by onResult, so a result that arrives after a short, cancelled
     * hold does not show the score icon.
     */
    private boolean isCanceled = false;

    @Override
    public DoSpellWordExercisePresenter initPresenter() {
        return new DoSpellWordExercisePresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_do_spell_word_preparation;
    }

    @Override
    public void initView() {
        mHeadWidget.setLeftImgOnClickListener(v -> onBackPressed());
        // The extras reach the presenter before it selects a topic, and the touch listener is
        // installed after that request.
        presenter.initExtra(getIntent().getExtras());
        presenter.readyToSelectTopic();
        initViewEvent();
    }

    // Hold to read aloud: press starts the evaluation, release stops it; releases under 500 ms cancel it.
    private void initViewEvent() {
        preparationLayout.setReadQuestionEvent((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // ignore presses that follow the last release too quickly
                    if (System.currentTimeMillis() - upTime < 1000L) {
                        // Returning false leaves this gesture unconsumed, so the matching release
                        // does not reach this listener. Example: a release at 10000 ms followed by
                        // a press at 10600 ms is 600 ms apart and is dropped.
                        return false;
                    }
                    curDoProblemTime = System.currentTimeMillis();
                    if (rippleBackground != null && !rippleBackground.isRippleAnimationRunning()) {
                        rippleBackground.startRippleAnimation();
                    }
                    if (presenter != null) {
                        presenter.startEvaluateByReadQuestion();
                    }
                    LogUtils.d(DoSpellWordPreparationActivity.class.getSimpleName(), "startEvaluate");
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (rippleBackground != null) {
                        rippleBackground.stopRippleAnimation();
                    }
                    // Hold length in milliseconds. Example: a press at 2000 and a release at 2400
                    // give 400, below 500, so the cancel branch runs; a release at 2700 gives 700
                    // and stops the engine normally.
                    float timeConsumingUp = System.currentTimeMillis() - curDoProblemTime;
                    if (timeConsumingUp < 500) {
                        presenter.restoreCountDown();
                        curDoProblemTime = System.currentTimeMillis();
                        LogUtils.d(DoSpellWordPreparationActivity.class.getSimpleName(), "cancel,timeConsumingUp:" + timeConsumingUp);
                        // The flag is set before the engine is cancelled, so a result delivered
                        // after the cancel is already marked as one to hide.
                        isCanceled = true;
                        VoiceEngine.cancel();
                        CustomToastUtil.showInfoToast("说话时间太短");
                    } else {
                        // Progress is shown only while the presenter reports an evaluation in
                        // progress; onResult, onError and onStopped hide it again.
                        if (presenter.isOnEvaluating()) {
                            showProgress();
                        }
                        LogUtils.d(DoSpellWordPreparationActivity.class.getSimpleName(), "stop,timeConsuming");
                        isCanceled = false;
                        VoiceEngine.stop();
                    }
                    // Both branches record the release, which starts the 1000 ms lockout checked
                    // on the next press.
                    upTime = System.currentTimeMillis();
                    break;
                default:
                    break;

            }
            return true;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void updateCostTimeCountdown(int totalTime, int userTime, int wrongTime) {

    }

    @Override
    public void showTipDialogAndClose(String errorTips) {
        // The dialog offers no cancel, and confirming it closes the screen, because no question
        // could be drawn.
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(this, null, "啊喔~抽题失败," + errorTips, "好的，知道了", (i, o) -> {
            finish();
        });

    }

    @Override
    public void onBackPressed() {
        // Both the hardware back key and the header's left image end up here, so the presenter
        // decides how the screen is left.
        if (presenter != null) {
            presenter.backPre(this);
        }
    }

    @Override
    public boolean showQuestion(String subject, QuestionInfoBean questionInfoBean) {
        // The question is wrapped with scene 100 for the layout, and the layout's play and submit
        // actions are forwarded to the presenter; the method always reports true.
        mHeadWidget.setTitleText(subject);
        LayoutDataSourceBean layoutDataSourceBean = new LayoutDataSourceBean();
        layoutDataSourceBean.setDataSource(questionInfoBean);
        layoutDataSourceBean.setScene(100);
        preparationLayout.setDataSource(layoutDataSourceBean, new AbstractPreparationCallBack<ChosenAnswer>() {
            @Override
            public void playAudio(String audioUrl) {
                if (presenter != null) {
                    presenter.playSound(audioUrl);
                }
            }

            @Override
            public void submit(ChosenAnswer answer) {
                if (presenter != null) {
                    presenter.submit(answer);
                }
            }
        });
        return true;
    }

    /**
     * Replaces the engine's callback on every evaluation start; each handler posts its work to the
     * UI thread with runOnUiThread, so view and presenter state is changed there.
     */
    private void setCallBack() {
        VoiceEngine.setCallback(new Callback() {
            @Override
            public void onError(int errorId, String message) {
                runOnUiThread(() -> {
                    LogUtils.d(DoSpellWordPreparationActivity.class.getSimpleName(),"code:"+errorId+",message:"+message);
                    // An error ends the evaluation and hides progress, and confirming the dialog
                    // restarts the countdown.
                    presenter.setOnEvaluating(false);
                    hideProgress();
                    LogUtils.d(DoSpellWordPreparationActivity.class.getSimpleName(),"onAudioError:" + errorId+" message:"+message);
                    DoSpellWordDialog.showCustomCenterDialog(DoSpellWordPreparationActivity.this, "评测异常", "读分评测异常，请重读，做题时间已重新计算。", "好的，知道了", (which, object) -> {
                        presenter.restCountDown();
                    });
                });
            }

            @Override
            public void onResult(String text, MeasureResult result) {
                runOnUiThread(() -> {
                    hideProgress();
                    presenter.setOnEvaluating(false);
                    // A null result leaves the icon as it was; otherwise the score and the
                    // presenter's current pass score select the icon through SpellWordTopicUtil.
                    if (result != null) {
                        Integer score = result.getScore();
                        LogUtils.d(DoSpellWordPreparationActivity.class.getSimpleName(),"measureResult:"+new Gson().toJson(result));
                        if (!isCanceled && null != ivReadResult) {
                            if (ivReadResult.getVisibility() != View.VISIBLE) {
                                ivReadResult.setVisibility(View.VISIBLE);
                            }
                            ivReadResult.setImageResource(SpellWordTopicUtil.showReadResultIcon(score, presenter.getCurPassScore()));
                        }
                    }
                });
            }

            @Override
            public void onVolumeChanged(int volume) {
                runOnUiThread(() -> {
                    LogUtils.d(DoSpellWordPreparationActivity.class.getSimpleName(),
                            "volume:" + volume);
                });
            }

            @Override
            public void onStarted() {
                runOnUiThread(() -> {
                    LogUtils.d(DoSpellWordPreparationActivity.class.getSimpleName(),
                            "onStarted:");
                });
            }

            @Override
            public void onData(byte[] data, int size) {
                runOnUiThread(() -> {
                    LogUtils.d(DoSpellWordPreparationActivity.class.getSimpleName(),
                            "onData:");
                });
            }

            @Override
            public void onStopped() {
                runOnUiThread(() -> {
                    LogUtils.d(DoSpellWordPreparationActivity.class.getSimpleName(),
                            "onStopped:");
                    // Stopping ends the evaluation and asks the presenter to reveal the correct
                    // answer, whatever the score turned out to be.
                    presenter.setOnEvaluating(false);
                    presenter.showCorrectAnswer();
                    hideProgress();
                });
            }

        });
    }

    /**
     * refText must hold at least one entry: an empty list takes the single-text branch, and get(0)
     * then throws IndexOutOfBoundsException.
     */
    public void startEvaluate(List<String> refText, String filePath) {
        setCallBack();
        StartObject startObject = new StartObject()
                .setLocalFile(false)
                .setMediaPath(filePath);
        // several reference texts use core type 3, a single one core type 6
        if (refText.size() > 1) {
            startObject
                    .setCoreType(3)
                    .setMaxRecorderTime(MaxRecoderCalc.calc(VoiceEngine.getDefEngineDelegateType(), 3, 15))
                    .setRefTextList(refText);
        } else {
            startObject
                    .setCoreType(6)
                    .setMaxRecorderTime(MaxRecoderCalc.calc(VoiceEngine.getDefEngineDelegateType(), 6, 15))
                    .setRefText(refText.get(0));
        }
        VoiceEngine.log(startObject.toString());
        VoiceEngine.start(startObject);
    }

    @Override
    public void checkAnswerText(String answer) {

    }

    @Override
    public void showCorrectAnswer(QuestionInfoBean topic) {

    }

    @Override
    public void resetProgressBar() {

    }

    @Override
    public void isShowNormalPerfect(int preTrueRate, int isTuringTime) {

    }

    @Override
    public void isClickNextTopicLayout(boolean b) {

    }

    /**
     * Forwarded unchanged to the layout, which owns the answer and the unknown-word controls.
     */
    @Override
    public void setAnswerAndUnableKnowClick(boolean b) {
        preparationLayout.setAnswerAndUnableKnowClick(b);
    }

    @Override
    public void startEvaluateByReadQuestion(List<String> refText, String filePath) {
        startEvaluate(refText, filePath);
    }

    @Override
    public void showAccuracyFailDialog() {

    }

    @Override
    public void showNormalPerfectUI(int passPoint) {

    }

    @Override
    public void showAboveFivePerfectUI(int passPoint, DialogUtil.CallBack callBack) {

    }

    @Override
    public void showAnswerErrorDialog(CatalogTagBean bean, DoSpellWordDialog.DialogBean dialogBean, DialogUtil.CallBack callBack) {
        DoSpellWordDialog.showAnswerErrorDialog(this, dialogBean.getTitle(), bean, dialogBean.getConfirmText(), callBack);
    }

    @Override
    public void showGradePage() {
        if (presenter != null) {
            presenter.jumpToSchoolReport(DoSpellWordPreparationActivity.this);
        }
    }

    @Override
    public void showWrongTopics(Long catalogId) {
        // The catalog id is not read; this screen simply advances to the next topic.
        if (presenter != null) {
            presenter.nextTopic();
        }
    }

    @Override
    public void judgeRightOrWrong(CheckOutBean checkOutBean) {
        if (presenter != null) {
            // The header's right text shows the presenter's wrong-word count after each judgement.
            mHeadWidget.setRightText(presenter.getWrongWordCount());
        }
    }

    @Override
    protected void onDestroy() {
        // Playing sounds are stopped and the engine is cancelled before the base class tears the
        // activity down.
        SoundManager.getInstance().stopAll();
        VoiceEngine.cancel(true);
        super.onDestroy();
    }
}
