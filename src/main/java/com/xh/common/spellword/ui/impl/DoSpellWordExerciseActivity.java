/*
 * Runs the word-spelling exercise screen. It shows one question at a time through
 * ExerciseSpellWordLayout and takes either a typed answer or, for read-aloud questions, a
 * press-and-hold recording that VoiceEngine scores. DoSpellWordExercisePresenter drives the flow:
 * initView has it read the extras and pick a topic, and it then calls back into view methods such
 * as showQuestion, updateCostTimeCountdown, showCorrectAnswer and the dialog methods. The
 * microphone touch listener and the VoiceEngine callback share isCanceled, upTime and
 * curDoProblemTime. setCallBack must run before VoiceEngine.start. The countdown is paused while a
 * recording is evaluated and restored on stop, error or result.
 */
package com.xh.common.spellword.ui.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.spelling.widget.SoundManager;
import com.xh.brush.view.RippleBackground;
import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.aspectj.annotation.Operation;
import com.xh.common.base.BaseActivity;
import com.xh.common.db.FileUtil;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.spellword.bean.CheckOutBean;
import com.xh.common.spellword.bean.ChosenAnswer;
import com.xh.common.spellword.bean.QuestionInfoBean;
import com.xh.common.spellword.common.db.spellwordbean.QuestionAnswer;
import com.xh.common.spellword.common.util.SpellWordTopicUtil;
import com.xh.common.spellword.common.view.LayoutDataSourceBean;
import com.xh.common.spellword.common.view.callback.AbstractExerciseCallBack;
import com.xh.common.spellword.common.view.questionview.ExerciseSpellWordLayout;
import com.xh.common.spellword.presenter.impl.DoSpellWordExercisePresenter;
import com.xh.common.spellword.ui.IDoSpellWordExerciseView;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.DialogUtil;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.BalloonProgressbar;
import com.xh.common.widget.CustomToast;
import com.xh.common.widget.DoSpellWordDialog;
import com.xh.common.widget.NormalPerfectCount;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.questiontype.utils.InputMethodUtils;
import com.xh.voicengine.VoiceEngine;
import com.xh.voicengine.core.Callback;
import com.xh.voicengine.entity.MeasureResult;
import com.xh.voicengine.entity.StartObject;
import com.xh.voicengine.utils.MaxRecoderCalc;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.strategy.LogUtils;

import java.util.List;

/**
 * 类说明 ：单词拼写做题页面
 */

public class DoSpellWordExerciseActivity extends BaseActivity implements IDoSpellWordExerciseView {
    /**
     * In this class the next-topic button only serves as a touch area where a tap does not hide
     * the soft keyboard in hideKeyboard.
     */
    @BindView(R2.id.btn_next_topic)
    Button btnNextTopic;


    @BindView(R2.id.exercise_layout)
    ExerciseSpellWordLayout exerciseLayout;
    /**
     * Source of the typed answer in submit; updateTitle clears it for every new question.
     */
    @BindView(R2.id.et_input_text)
    EditText mEditInputText;
    @BindView(R2.id.rippleBackground)
    RippleBackground rippleBackground;
    @BindView(R2.id.iv_voice)
    ImageView ivVoice;
    /**
     * Plays back the latest recording; it is disabled from release until onResult re-enables it,
     * and afterRead or cancelRead decide its visibility.
     */
    @BindView(R2.id.iv_voice_preview)
    ImageView ivVoicePreview;
    /**
     * Shows the remaining answer time; updateTitle hides it for each new question and the first
     * countdown tick shows it again.
     */
    @BindView(R2.id.balloon_progressbar)
    BalloonProgressbar mBalloonProgressbar;
    /**
     * Another touch area that keeps the soft keyboard open in hideKeyboard.
     */
    @BindView(R2.id.img_topic_voice)
    ImageView mImgTopicVoice;
    /**
     * Container of the perfect-answer streak; isShowNormalPerfect shows it but never hides it.
     */
    @BindView(R2.id.ll_perfect)
    ViewGroup mLLPerfect;
    @BindView(R2.id.ll_perfect_count)
    NormalPerfectCount mLLPerfectCount;
    /**
     * Shows the 60-point pass line together with the current read score, rebuilt by
     * initReadQuestionPass.
     */
    @BindView(R2.id.tv_read_question_pass)
    TextView mTvReadQuestionPass;

    /**
     * Kept only so onDestroy can dismiss the streak dialog if it is still open.
     */
    private Dialog continuousPerfectDialog;

    /**
     * Read from the extras in initPresenter_2 and used only as the key for the local log entry
     * when a recording file is missing; stays null without extras.
     */
    private String bookId;
    /**
     * Time of the last accepted press on the microphone, used on release to measure how long it
     * was held.
     */
    protected long curDoProblemTime;
    /**
     * Time-over dialog from answerEnd, dismissed when showQuestion shows the next question.
     */
    private Dialog endDialog;
    /**
     * Time of the last release; a new press less than 1000 ms later is ignored.
     */
    private long upTime;

    private final String TAG = "VoiceEvaluatingResult";
    /**
     * Set by the touch listener just before VoiceEngine.cancel or stop, and read in onResult to
     * choose between saving the score and only restoring the preview button.
     */
    private boolean isCanceled = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_do_spell_word_exercise;
    }

    /**
     * Delegates to initPresenter_2, which also captures bookId from the extras before creating the
     * presenter.
     */
    @Override
    public XhBasePresenter initPresenter() {
        return initPresenter_2();
    }

    /**
     * Hands the intent extras to the presenter before asking it to select a topic, then wires the
     * recording and playback listeners.
     */
    @Override
    public void initView() {
        mHeadWidget.setLeftImgOnClickListener(view -> onBackPressed());
        ((DoSpellWordExercisePresenter) presenter).initExtra(getIntent().getExtras());
        ((DoSpellWordExercisePresenter) presenter).readyToSelectTopic();
        initViewEvent();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            ((DoSpellWordExercisePresenter) presenter).onResume();
        }
    }

    /**
     * Installs a fresh engine callback each time startEvaluate runs, replacing the previous one.
     * Every event is posted with runOnUiThread because the handlers touch views and the presenter.
     */
    private void setCallBack() {
        VoiceEngine.setCallback(new Callback() {
            @Override
            public void onStarted() {
                runOnUiThread(() -> {
                    LogUtils.d(DoSpellWordExerciseActivity.class.getSimpleName(), "onStarted:");
                });
            }

            @Override
            public void onData(byte[] data, int sampleRate) {
                runOnUiThread(() -> {
                    LogUtils.d(DoSpellWordExerciseActivity.class.getSimpleName(), "onData:");

                });
            }

            // On a plain stop the evaluating flag is cleared, the countdown resumes, the presenter
            // shows the correct answer and the progress indicator is dismissed.
            @Override
            public void onStopped() {
                runOnUiThread(() -> {
                    LogUtils.d(DoSpellWordExerciseActivity.class.getSimpleName(), "onStopped:");
                    ((DoSpellWordExercisePresenter) presenter).setOnEvaluating(false);
                    ((DoSpellWordExercisePresenter) presenter).restoreCountDown();
                    ((DoSpellWordExercisePresenter) presenter).showCorrectAnswer();
                    hideProgress();
                });
            }

            // Resets the same state as onStopped, then shows a dialog saying the timing restarts;
            // confirming it calls restCountDown on the presenter.
            @Override
            public void onError(int errorCode, String message) {
                runOnUiThread(() -> {
                    ((DoSpellWordExercisePresenter) presenter).setOnEvaluating(false);
                    ((DoSpellWordExercisePresenter) presenter).restoreCountDown();
                    hideProgress();
                    LogUtils.d(DoSpellWordExerciseActivity.class.getSimpleName(), "onAudioError:" + errorCode + " message:" + message);
                    DoSpellWordDialog.showCustomCenterDialog(DoSpellWordExerciseActivity.this, "评测异常", "读分评测异常，请重读，做题时间已重新计算。", "好的，知道了", (which, obj) -> {
                        ((DoSpellWordExercisePresenter) presenter).restCountDown();
                    });
                });

            }

            @Override
            public void onVolumeChanged(int volume) {
                runOnUiThread(() -> {
                    LogUtils.d(DoSpellWordExerciseActivity.class.getSimpleName(), "volume:" + volume);
                });
            }

            // When measureResult is null only the reset happens, and the preview button stays
            // disabled.
            @Override
            public void onResult(String filePath, MeasureResult measureResult) {
                runOnUiThread(() -> {
                    hideProgress();
                    ((DoSpellWordExercisePresenter) presenter).setOnEvaluating(false);
                    ((DoSpellWordExercisePresenter) presenter).restoreCountDown();
                    if (measureResult != null) {
                        Integer readScore = measureResult.getScore();
                        LogUtils.d("VoiceEvaluatingResult:","readScore:"+readScore);
                        LogUtils.d(DoSpellWordExerciseActivity.class.getSimpleName(), "measureResult:" + new Gson().toJson(measureResult));
                        // A press that was too short set isCanceled, so its late result is not
                        // saved; cancelRead only restores the preview button from the previous
                        // answer.
                        if (!isCanceled) {
                            afterRead(readScore, measureResult.getFilePath());
                        } else {
                            cancelRead();
                        }
                        ivVoicePreview.setEnabled(true);
                    }
                });
            }
        });
    }

    /**
     * Chooses the engine mode from the number of reference texts. More than one uses core type 3
     * with the whole list, and exactly one uses core type 6 with that text, e.g. ["apple"] gives
     * type 6 with ref "apple". An empty list reaches refList.get(0) and throws
     * IndexOutOfBoundsException. The maximum record time comes from MaxRecoderCalc with the engine
     * type, the core type and 15.
     */
    public void startEvaluate(List<String> refList, String coreFile) {
        // Registering the callback before start makes sure the events of this recording reach this
        // activity.
        setCallBack();
        StartObject startObject = new StartObject()
                .setLocalFile(false)
                .setMediaPath(coreFile);
        if (refList.size() > 1) {
            startObject.setCoreType(3)
                    .setMaxRecorderTime(MaxRecoderCalc.calc(VoiceEngine.getDefEngineDelegateType(), 3, 15))
                    .setRefTextList(refList);
        } else {
            startObject.setCoreType(6)
                    .setMaxRecorderTime(MaxRecoderCalc.calc(VoiceEngine.getDefEngineDelegateType(), 6, 15))
                    .setRefText(refList.get(0));
        }
        VoiceEngine.log(startObject.toString());
        VoiceEngine.start(startObject);
    }

    @Override
    public void startEvaluateByReadQuestion(List<String> refList, String coreFile) {
        startEvaluate(refList, coreFile);
    }

    /**
     * A null score is treated as 0. The score is converted to float, shown in the pass-line text
     * and stored with the file path in the presenter's read answer. A missing file is only logged
     * under bookId, and the answer is still saved.
     */
    private void afterRead(Integer readScore, String realFilePath) {
        ivVoicePreview.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_voice_preview).setVisibility(View.VISIBLE);
        if (readScore == null) {
            readScore = 0;
        }
        ChosenAnswer answer = ((DoSpellWordExercisePresenter) presenter).getReadAnswer();
        float floatScore = readScore;
        initReadQuestionPass(floatScore);
        answer.setSayFilePath(realFilePath);
        answer.setScore(floatScore);
        if (!FileUtil.isFileExist(realFilePath)) {
            LocalLogManager.getInstance().write(bookId, "copy失败实际文件没有生成:" + realFilePath);
        }

        ((DoSpellWordExercisePresenter) presenter).saveReadAnswer(answer);

    }

    /**
     * The preview button is shown only if an earlier answer with a non-empty file path exists; the
     * label below it copies the button's visibility.
     */
    private void cancelRead() {
        ChosenAnswer answer = ((DoSpellWordExercisePresenter) presenter).getReadAnswer();
        if (!(answer == null || TextUtils.isEmpty(answer.getSayFilePath()))) {
            ivVoicePreview.setVisibility(View.VISIBLE);
        } else {
            ivVoicePreview.setVisibility(View.GONE);
        }
        findViewById(R.id.tv_voice_preview).setVisibility(ivVoicePreview.getVisibility());
    }


    private void initViewEvent() {
        // 录音
        ivVoice.setOnTouchListener((v, event) -> {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 距上次松开1000毫秒内按压无效
                    if (System.currentTimeMillis() - upTime < 1000) {
                        return false;
                    }

                    // Stored so the release branch can tell a too-short press from a real
                    // recording.
                    curDoProblemTime = System.currentTimeMillis();

                    if (ivVoice != null) {
                        ivVoice.setImageResource(R.drawable.btn_read_pressed);
                    }
                    // 波纹动画
                    if (rippleBackground != null && !rippleBackground.isRippleAnimationRunning()) {
                        rippleBackground.startRippleAnimation();
                    }
                    if (ivVoicePreview != null) {
                        ivVoicePreview.setTag(null);
                    }


                    // The presenter starts recording through startEvaluateByReadQuestion, which
                    // comes back to startEvaluate with the reference texts.
                    if (presenter != null) {
                        ((DoSpellWordExercisePresenter) presenter).startEvaluateByReadQuestion();
                    }
                    LogUtils.d("VoiceEvaluatingResult", "startEvaluate");
                    break;
                // Cancel and up share one release path, so a gesture taken over by a parent still
                // stops the animation and the engine.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (ivVoice != null) {
                        ivVoice.setImageResource(R.drawable.btn_read_default);
                    }
                    if (rippleBackground != null) {
                        rippleBackground.stopRippleAnimation();
                    }
                    // Hold time in ms. Under 500 counts as too short: isCanceled is set before
                    // VoiceEngine.cancel, the countdown is restored and a toast is shown. E.g.
                    // press at 10000 and release at 10300 gives 300, which is cancelled.
                    float timeConsumingUp = System.currentTimeMillis() - curDoProblemTime;
                    if (timeConsumingUp < 500) {
                        ((DoSpellWordExercisePresenter) presenter).restoreCountDown();
                        curDoProblemTime = System.currentTimeMillis();
                        LogUtils.d("VoiceEvaluatingResult:", "cancel,timeConsumingUp:" + timeConsumingUp);
                        isCanceled = true;
                        VoiceEngine.cancel();
                        CustomToastUtil.showInfoToast("说话时间太短");
                    } else {
                        // For a long enough hold, if the presenter is still evaluating, the
                        // countdown is paused and a progress indicator shown until the callback
                        // restores them.
                        if (((DoSpellWordExercisePresenter) presenter).isOnEvaluating()) {
                            ((DoSpellWordExercisePresenter) presenter).cancelCountdown();
                            showProgress();
                        }
                        if (ivVoicePreview != null) {
                            ivVoicePreview.setEnabled(false);
                        }
                        LogUtils.d("VoiceEvaluatingResult:", "stop,timeConsuming");
                        isCanceled = false;
                        VoiceEngine.stop();
                    }
                    // Recorded on both branches so the 1000 ms guard applies after short presses
                    // too.
                    upTime = System.currentTimeMillis();
                    break;
                default:
                    break;
            }
            // Consuming the gesture keeps the later move, up and cancel events coming to this
            // listener.
            return true;
        });

        // 回放录音
        ivVoicePreview.setOnClickListener(v -> {
            ChosenAnswer answer = ((DoSpellWordExercisePresenter) presenter).getReadAnswer();
            if (answer == null) {
                return;
            }
            String fileUrl = answer.getSayFilePath();
            if (TextUtils.isEmpty(fileUrl)) {
                CustomToast.show("语音文件未找到,请重新录制!");
                return;
            }
            ((DoSpellWordExercisePresenter) presenter).playLocalSound(fileUrl);
        });
    }

    /**
     * Reads the book id only when extras exist and always returns a new presenter.
     */
    public DoSpellWordExercisePresenter initPresenter_2() {
        if (getIntent().getExtras() != null) {
            bookId = getIntent().getExtras().getString("KEY_BOOK_ID");
        }
        return new DoSpellWordExercisePresenter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            ((DoSpellWordExercisePresenter) presenter).onPause();
        }
    }

    /**
     * Dismisses the streak dialog and lets the presenter clean up and stop all sounds. Then it
     * cancels the engine and clears the callback before super.onDestroy, so later engine events no
     * longer reach this activity.
     */
    @Override
    protected void onDestroy() {
        if (continuousPerfectDialog != null) {
            continuousPerfectDialog.dismiss();
            continuousPerfectDialog = null;
        }
        if (presenter != null) {
            ((DoSpellWordExercisePresenter) presenter).onDestroy();
            SoundManager.getInstance().stopAll();
        }
        VoiceEngine.cancel(true);
        VoiceEngine.setCallback(null);
        super.onDestroy();
    }

    /**
     * 提交当前题目答案
     */
    public void submit(boolean isTimeOver) {
        // Returns quietly when the input field is not bound.
        if (mEditInputText == null) {
            return;
        }
        ChosenAnswer answer;
        // Typed questions get a new ChosenAnswer built from the input text, and read questions
        // reuse the presenter's read answer. isTimeOver is true only when answerEnd's dialog
        // triggers the call.
        if (!((DoSpellWordExercisePresenter) presenter).isReadQuestion()) {
            String context = mEditInputText.getText().toString();
            answer = new ChosenAnswer();
            answer.setAnswerContext(context);
        } else {
            answer = ((DoSpellWordExercisePresenter) presenter).getReadAnswer();
        }
        answer.setTimeOver(isTimeOver);
        ((DoSpellWordExercisePresenter) presenter).submit(answer);
    }

    /**
     * 校验输入文字合法性验证失败
     *
     * @param text
     */
    @Override
    public void checkAnswerText(String text) {
        // Validation messages from the presenter are only shown as a toast.
        CustomToastUtil.showInfoToast(text);
    }


    /**
     * 同步设置答案的显示 & 设置看答案 不会了不可点
     *
     * @param isShow
     */
    @Override
    public void setAnswerAndUnableKnowClick(boolean isShow) {
        exerciseLayout.setAnswerAndUnableKnowClick(isShow);
    }


    /**
     * 抽题失败，展示提示信息
     *
     * @param message
     */
    @Override
    public void showTipDialogAndClose(String message) {
        // The dialog has no cancel option; confirming it closes the screen, because no question
        // could be loaded.
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(DoSpellWordExerciseActivity.this, null, "啊喔~抽题失败," + message, "好的，知道了", (i, o) -> {
            finish();
        });

    }


    /**
     * 更新标题
     *
     * @param title
     */
    public void updateTitle(String title) {
        // Resets per-question state: title, progress bar colour and visibility, the typed text,
        // and the pass-line score shown as 0.
        mHeadWidget.setTitleText(title);
        if (mBalloonProgressbar != null) {
            mBalloonProgressbar.resetPaintColor();
            mBalloonProgressbar.setVisibility(View.INVISIBLE);

        }
        if (mEditInputText != null) {
            mEditInputText.setText("");
        }

        initReadQuestionPass(0);
    }


    /**
     * 配置同步显示题目
     *
     * @param title
     * @param source
     * @return
     */
    @Override
    public boolean showQuestion(String title, QuestionInfoBean source) {
        updateTitle(title);
        boolean isShowChToEnAudio = true;
        // Only questions of user type 1201 ask the presenter whether the audio is shown; all
        // others always show it.
        if (1201 == source.getQuestionBean().getQuestionUserType() && presenter != null) {
            isShowChToEnAudio = ((DoSpellWordExercisePresenter) presenter).isShowChToEnAudio();
        }
        final LayoutDataSourceBean sourceBean = new LayoutDataSourceBean();
        sourceBean.setDataSource(source);
        // Scene 100 is the exercise scene passed to the layout.
        sourceBean.setScene(100);
        sourceBean.setShowChToEnAudio(isShowChToEnAudio);
        // The layout's callback routes audio playback to the presenter and in-layout submission to
        // submit(false).
        exerciseLayout.setDataSource(sourceBean, new AbstractExerciseCallBack<Object>() {
            @Override
            public void playAudio(String audioUrl) {
                ((DoSpellWordExercisePresenter) presenter).playSound(audioUrl);
            }

            @Override
            public void submit(Object o) {
                DoSpellWordExerciseActivity.this.submit(false);
            }

        });
        // A time-over dialog from the previous question is closed once the new one is shown; the
        // method always returns true.
        Utils.dismissDialog(endDialog);
        return true;
    }

    private void initReadQuestionPass(float readScore) {
        // Builds HTML so the score appears in red; the float is printed with a decimal, e.g. 85
        // becomes "85.0".
        String text = "60分通过，当前 <font color=\"#ff2929\">" + readScore + "</font> 分";
        mTvReadQuestionPass.setText(Html.fromHtml(text));
    }

    /**
     * 跳转成绩报告页
     */
    @Override
    public void showGradePage() {
        // The keyboard is hidden before the presenter opens the report page.
        InputMethodUtils.hideSoftInput(mEditInputText);
        if (presenter != null) {
            ((DoSpellWordExercisePresenter) presenter).jumpToSchoolReport(this);
        }
    }

    @Operation(operationName = "进入错题重答页")
    @Override
    public void showWrongTopics(Long topicId) {
        // topicId is not used; the presenter opens the wrong-question page.
        if (presenter != null) {
            ((DoSpellWordExercisePresenter) presenter).jumpToWrongQuestionAnswer(this);
        }
    }

    @Override
    public void updateCostTimeCountdown(int time, int describeTime, int scene) {
        // time is elapsed milliseconds and describeTime is the limit in seconds; each tick also
        // saves progress through the presenter.
        if (mBalloonProgressbar.getVisibility() != View.VISIBLE) {
            mBalloonProgressbar.setVisibility(View.VISIBLE);
        }
        ((DoSpellWordExercisePresenter) presenter).saveCurProgress(time);
        int totalTime = describeTime * 1000;
        int timeDiff = (totalTime - time) / 1000;
        // E.g. describeTime 60 gives totalTime 60000; at time 45500, timeDiff is 14500/1000 = 14
        // and the text shows 15 seconds. Once time reaches the total it shows 0.
        String txt = TimeUtil.getFormatTime2(time < totalTime ? timeDiff + 1 : 0);
        mBalloonProgressbar.setMax(totalTime);
        mBalloonProgressbar.setProgress(time);
        mBalloonProgressbar.setTxt(txt);
        if (time <= totalTime) {
            int downTime = totalTime / 1000;
            // Limits of 120 s or more switch colour in the last 30 s. Shorter limits switch when
            // less than 40% remains, e.g. 60 s switches below 24 s.
            if (downTime >= 120) {
                if (timeDiff < 30) {
                    mBalloonProgressbar.setChangeColor(true);
                } else {
                    mBalloonProgressbar.setChangeColor(false);
                }
            } else {
                if (timeDiff < downTime * 0.4f) {
                    mBalloonProgressbar.setChangeColor(true);
                } else {
                    mBalloonProgressbar.setChangeColor(false);
                }
            }
        } else {
            // beginCount makes the time-over dialog and stopVoice run only once; the countdown is
            // cancelled on every overdue tick.
            if (((DoSpellWordExercisePresenter) presenter).getBeginCount() == 0) {
                ((DoSpellWordExercisePresenter) presenter).setBeginCount(1);
                answerEnd("抱歉，答题时间已结束，做题结果已自动上交。");
                stopVoice();
            }
            ((DoSpellWordExercisePresenter) presenter).cancelCountdown();
        }

    }

    /**
     * Only read questions have a recording to stop. isCanceled is cleared so the result is still
     * saved by afterRead.
     */
    private void stopVoice() {
        if (((DoSpellWordExercisePresenter) presenter).isReadQuestion()) {
            if (rippleBackground != null) {
                rippleBackground.stopRippleAnimation();
            }
            isCanceled = false;
            VoiceEngine.stop();
        }
    }

    /**
     * 正确答案的配置
     *
     * @param source 数据
     */
    @Override
    public void showCorrectAnswer(QuestionInfoBean source) {
        // Shows the question type name and the answer text in the header's right text and logs the
        // catalog and question ids; it does nothing when the question has no answer.
        QuestionAnswer questionAnswer = source.getQuestionAnswer();
        if (questionAnswer != null) {
            mHeadWidget.setRightText(SpellWordTopicUtil.getUserType(source.getQuestionBean().getQuestionUserType()) + "," + questionAnswer.getAnswerContent());

            Log.v(TAG, source.getCatalogTagBean().getCatalogId() + "------" + source.getQuestionId() + "----" + questionAnswer.getAnswerContent());
        }
    }

    /**
     * 展示错题重新回答试题提示弹窗
     */
    @Override
    public void showAnswerErrorDialog(CatalogTagBean catalogTagBean, DoSpellWordDialog.DialogBean dialogBean, DialogUtil.CallBack callBack) {
        // Uses the dialog bean's title and confirm text; the callback is handed through to the
        // dialog.
        DoSpellWordDialog.showAnswerErrorDialog(this, dialogBean.getTitle(), catalogTagBean, dialogBean.getConfirmText(), callBack);
    }


    /**
     * 显示普通完美UI
     */
    @Override
    public void showNormalPerfectUI(int perfectNum) {
        // Makes sure the streak container is visible before setting the count.
        isShowNormalPerfect(View.VISIBLE, 0);
        mLLPerfectCount.setPerfectCount(perfectNum);
    }

    /**
     * 显示连续完美弹窗
     */
    @Override
    public void showAboveFivePerfectUI(int num, DialogUtil.CallBack callBack) {
        // The reference is kept for onDestroy; 1000 is passed through to the dialog helper.
        continuousPerfectDialog = DoSpellWordDialog.showPrefectAboveFiveDialog(DoSpellWordExerciseActivity.this, num, 1000, callBack);
    }

    /**
     * 是否显示 完美
     *
     * @param visible  View.VISIBLE 或 View.GONE
     * @param leftTime 大于0时重置完美次数，否则隐藏完美次数
     */
    @Override
    public void isShowNormalPerfect(int visible, int leftTime) {
        // Hiding applies only while the container is not already gone. With leftTime above 0 the
        // count is set to -100; otherwise the count view is hidden while mLLPerfect itself stays
        // visible. Showing acts only when the container is not yet visible; every other
        // combination does nothing.
        if (visible == View.GONE && mLLPerfect.getVisibility() != View.GONE) {
            if (leftTime > 0) {
                mLLPerfectCount.setPerfectCount(-100);
            } else {
                mLLPerfectCount.setVisibility(visible);
            }
        } else if (visible == View.VISIBLE && mLLPerfect.getVisibility() != View.VISIBLE) {
            mLLPerfect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 是否显示下一个布局
     */
    @Override
    public void isClickNextTopicLayout(boolean isShow) {
        // Passed straight to the exercise layout.
        exerciseLayout.isClickNextTopicLayout(isShow);
    }

    private void answerEnd(String info) {
        // Confirming submits with isTimeOver true; the dialog is kept in endDialog so showQuestion
        // can dismiss it.
        endDialog = DoSpellWordDialog.showNewCustomCenterDialog(DoSpellWordExerciseActivity.this, "答题结束", info, "好的，我知道了", (i, o) -> submit(true));
        hideProgress();

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the presenter decides whether and how the screen
        // is left.
        if (presenter != null) {
            ((DoSpellWordExercisePresenter) presenter).backPre(DoSpellWordExerciseActivity.this);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked on every down event, and the event is always dispatched normally afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            hideKeyboard(ev, getCurrentFocus(), DoSpellWordExerciseActivity.this);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void hideKeyboard(MotionEvent event, View view, Activity activity) {
        // Acts only when an EditText has focus. The keyboard is hidden unless the touch falls
        // inside the input, the next button or the topic voice icon. Exceptions are printed and
        // swallowed.
        try {
            if (view instanceof EditText) {

                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                if (!isTouchPointInView(mEditInputText, x, y) &&
                        !isTouchPointInView(btnNextTopic, x, y) &&
                        !isTouchPointInView(mImgTopicVoice, x, y)
                ) {
                    InputMethodUtils.hideSoftInput(mEditInputText);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isTouchPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        // Compares raw screen coordinates with the view's on-screen position and measured size,
        // edges included. E.g. a 50x40 view at (100, 200) covers x 100..150 and y 200..240.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left
                && x <= right) {
            return true;
        }
        return false;
    }

    /**
     * 展现 正确率弹窗
     */
    @Override
    public void showAccuracyFailDialog() {
        // "晚点做" closes the screen; "重新做题" asks the presenter to run checkIfInPlatformControl
        // before retrying.
        SelectQuestionJudgeDialog.showCustomDialog(this, "上交失败", "因为未达到上交正确率，上交失败", "晚点做", "重新做题", new SelectQuestionJudgeDialog.Callback() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onConfirm() {
                ((DoSpellWordExercisePresenter) presenter).checkIfInPlatformControl(DoSpellWordExerciseActivity.this);
            }
        });
    }

    @Override
    public void judgeRightOrWrong(CheckOutBean answerBean) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only restarts topic selection; the new intent's extras are not passed to the presenter
        // here.
        if (presenter != null && intent != null) {
            ((DoSpellWordExercisePresenter) presenter).readyToSelectTopic();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reports window focus changes to the Matrix method tracer.
        AppMethodBeat.at(this,hasFocus);
    }

    @Override
    public void resetProgressBar() {

    }
}
