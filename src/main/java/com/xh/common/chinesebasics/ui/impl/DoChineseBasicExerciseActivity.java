/*
 * Runs the screen for a timed Chinese-basics exercise. A presenter drives it: the activity shows
 * what the presenter tells it to and passes user actions back. initView gives the intent extras to
 * the presenter and starts topic selection. The presenter then calls showQuestion for each
 * question and updateCostTimeCountdown on each timer tick. A submit, whether from the next button
 * or from the time-up dialog, first pulls the answer out of the question view and then hands a
 * ChosenAnswer to the presenter. Presenter calls also trigger the streak display, the error and
 * result dialogs, and moves to the report or wrong-question pages, while lifecycle callbacks are
 * forwarded to the presenter.
 */
package com.xh.common.chinesebasics.ui.impl;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.spelling.widget.SoundManager;
import com.xh.common.R;
import com.xh.common.base.BaseActivity;
import com.xh.common.chinesebasics.bean.CheckOutBean;
import com.xh.common.chinesebasics.bean.ChosenAnswer;
import com.xh.common.chinesebasics.common.util.ChineseBasicTopicUtil;
import com.xh.common.chinesebasics.presenter.impl.DoChineseBasicExercisePresenter;
import com.xh.common.chinesebasics.ui.IDoChineseBasicExerciseView;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.user.UserManager;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.DialogUtil;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.BalloonProgressbar;
import com.xh.common.widget.DoSpellWordDialog;
import com.xh.common.widget.NormalPerfectCount;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.util.XHLog;
import com.zalnerex.launcher.common.base.FontUtil;

import java.util.List;
import java.util.Locale;

/**
 * The presenter field is not declared here, so every use casts it to
 * DoChineseBasicExercisePresenter, the type that initPresenter creates.
 */
public class DoChineseBasicExerciseActivity extends BaseActivity implements IDoChineseBasicExerciseView, View.OnClickListener {

    @BindView(R.id.btn_next_topic)
    Button btnNextTopic; // 知道了
    @BindView(R.id.img_topic_voice)
    ImageView mImgTopicVoice; //音频

    @BindView(R.id.progressbar_balloon)
    BalloonProgressbar mBalloonProgressbar;
    @BindView(R.id.ll_perfect)
    ViewGroup mLLPerfect;
    @BindView(R.id.ll_perfect_count)
    NormalPerfectCount mLLPerfectCount;
    @BindView(R.id.fl_next_topic_layout)
    FrameLayout flNextTopicLayout;

    @BindView(R.id.qt_question_view)
    QTQuestionView mQtQuestionView;

    /**
     * Kept so that onDestroy can dismiss the streak dialog opened by showAboveFivePerfectUI.
     */
    private Dialog continuousPerfectDialog;
    /**
     * Holds the time-up dialog from answerEnd; it is dismissed when the next question is shown and
     * again on destroy.
     */
    private Dialog endDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Installed before super.onCreate, so layouts inflated from then on go through the proxied
        // inflater with the full typeface.
        FontUtil.proxyInflater(this, TextViewAdaptationUtil.getFullTypeface());
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_do_chinese_basic_exercise;
    }

    /**
     * The extras are handed to the presenter before readyToSelectTopic, so topic selection can use
     * them; the perfect-count widget is then put into its exercise mode.
     */
    @Override
    public void initView() {
        // The header's back image goes through onBackPressed, so it gets the same presenter
        // handling as the hardware back key.
        mHeadWidget.setLeftImgOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ((DoChineseBasicExercisePresenter) presenter).initExtra(getIntent().getExtras());
        ((DoChineseBasicExercisePresenter) presenter).readyToSelectTopic();
        // set the mode of doing question
        if (null != mLLPerfectCount) {
            mLLPerfectCount.setDoExerciseMode(4);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            ((DoChineseBasicExercisePresenter) presenter).onResume();
        }
    }

    @Override
    public DoChineseBasicExercisePresenter initPresenter() {
        return new DoChineseBasicExercisePresenter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            ((DoChineseBasicExercisePresenter) presenter).onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before super.onDestroy so that none stays attached to the
        // finishing activity; the presenter is torn down and all sounds are stopped only when a
        // presenter exists.
        if (continuousPerfectDialog != null) {
            continuousPerfectDialog.dismiss();
            continuousPerfectDialog = null;
        }
        Utils.dismissDialog(endDialog);
        if (presenter != null) {
            ((DoChineseBasicExercisePresenter) presenter).onDestroy();
            SoundManager.getInstance().stopAll();
        }
        super.onDestroy();
    }

    /**
     * A press of the next button is a user submit, so the time-over flag is false.
     */
    @OnClick({R.id.btn_next_topic})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next_topic) {
            submit(false);
        }
    }

    /**
     * getQuestion runs first so the question view gathers the current answer before the presenter
     * is asked to submit. systemSubmit becomes the time-over flag, and in this class only
     * answerEnd passes true.
     */
    public void submit(boolean systemSubmit) {
        getQuestion();
        ChosenAnswer chosenAnswer = new ChosenAnswer();
        chosenAnswer.setTimeOver(systemSubmit);
        ((DoChineseBasicExercisePresenter) presenter).submit(chosenAnswer);
    }

    @Override
    public void checkAnswerText(String message) {
        CustomToastUtil.showInfoToast(message);
    }

    @Override
    public void judgeRightOrWrong(CheckOutBean result) {
    }

    @Override
    public void setAnswerAndUnableKnowClick(boolean clickAble) {
        btnNextTopic.setClickable(clickAble);
    }

    @Override
    public void showTipDialogAndClose(String string) {
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(this, null, "啊喔~抽题失败," + string, "好的，知道了", new DialogUtil.CallBack() {
            @Override
            public void back(int type, Object data) {
                finish();
            }
        });
    }

    /**
     * Hides the countdown balloon and resets its colour for the new question; the next
     * updateCostTimeCountdown tick makes it visible again.
     */
    public void updateTitle(String title) {
        mHeadWidget.setTitleText(title);
        if (null != mBalloonProgressbar) {
            mBalloonProgressbar.resetPaintColor();
            mBalloonProgressbar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }

    /**
     * 指定学校显示标准答案
     */
    private void showAnswerWhenVisible(final QTQuestion question) {
        try {
            if ("2747".equals(String.valueOf(UserManager.getInstance().getSchoolId()))) {
                List<QTQuestionAnswer> answerFileList = question.getQTQuestionEntity().getQuestionContent().getAnswerFileList();
                if (!Utils.isListEmpty(answerFileList)) {
                    StringBuilder answerStr = new StringBuilder();
                    for (int i = 0; i < answerFileList.size(); i++) {
                        if (i != 0)
                            answerStr.append(",");
                        String answerContent = answerFileList.get(i).getAnswerContent();
                        answerStr.append(answerContent);
                    }
                    final QTQuestionContent questionContent = question.getQTQuestionEntity().getQuestionContent();
                    final String finalText;
                    if (questionContent instanceof QuestionBean) {
                        finalText = ((QuestionBean) questionContent).getQuestionUserType() + "," + answerStr.toString();
                    } else {
                        finalText = "";
                    }


                    mHeadWidget.setRightText(answerStr.toString());
                    mHeadWidget.setRightLayoutOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CustomToastUtil.showInfoToast(finalText);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getQuestion() {
        // Asks the question view to collect the current answer; a failure is reported as a toast
        // instead of propagating, so submit still goes ahead.
        try {
            if (mQtQuestionView != null) {
                mQtQuestionView.getQuestion();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CustomToastUtil.showErrorToast("校对异常：" + e.getMessage());
        }
    }

    @Override
    public QTQuestionView getQuestionView() {
        return mQtQuestionView;
    }

    @Override
    public boolean showQuestion(String title, QTQuestion question) {
        updateTitle(title);
        showAnswerWhenVisible(question);

        if (mQtQuestionView.getVisibility() != View.VISIBLE) {
            mQtQuestionView.setVisibility(View.VISIBLE);
        }
        try {
            mQtQuestionView.setQuestion(question);
        } catch (Exception e) {
            ((DoChineseBasicExercisePresenter) presenter).uploadQuestionError(e.getMessage(), question);
            showTipDialogAndClose(String.format(Locale.getDefault(), "题目加载异常，请将问题反馈给启航老师。题目id为：%s，原因：%s", ((DoChineseBasicExercisePresenter) presenter).getCurQuestionId(), e.getMessage()));
            return false;
        }


        // The bean and tag are captured now, so the audio URL built on a tap comes from the
        // question that was shown.
        final QuestionBean questionBean = ((DoChineseBasicExercisePresenter) presenter).getQuestionBean();
        final CatalogTagBean catalogTagBean = ((DoChineseBasicExercisePresenter) presenter).getCatalogTagBean();
        //前端音频播放控件
        if (((DoChineseBasicExercisePresenter) presenter).isListeningWriteQuestion()) {
            mImgTopicVoice.setVisibility(View.VISIBLE);
            mImgTopicVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = ChineseBasicTopicUtil.getAudioUrl(questionBean.getFileListeningUrl(), catalogTagBean.getTagDescription());
                    ((DoChineseBasicExercisePresenter) presenter).playSound(url);
                }
            });
        } else {
            mImgTopicVoice.setVisibility(View.GONE);
        }

        Utils.dismissDialog(endDialog);
        return true;
    }

    @Override
    public void showGradePage() {
        if (presenter != null) {
            ((DoChineseBasicExercisePresenter) presenter).jumpToSchoolReport(this);
        }
    }

    @Override
    public void showWrongTopics(Long sequenceFlag) {
        if (presenter != null) {
            ((DoChineseBasicExercisePresenter) presenter).jumpToWrongQuestionAnswer(this);
        }
    }

    @Override
    public void updateCostTimeCountdown(final int costTime, int SurpriseLimitTime, int unusedArg) {
        if (mBalloonProgressbar.getVisibility() != View.VISIBLE) {
            mBalloonProgressbar.setVisibility(View.VISIBLE);
        }
        int firstProgress = 0;
        int totalSecond;
        ((DoChineseBasicExercisePresenter) presenter).saveCurProgress(costTime);

        int totalSurpriseLimitTime = SurpriseLimitTime * 1000;
        int costSecond = (totalSurpriseLimitTime - costTime) / 1000;

        // costSecond is truncated, so adding 1 keeps the display from reading 0 while time still
        // remains; at or past the limit it shows 0.
        if (costTime < totalSurpriseLimitTime) {
            totalSecond = costSecond + 1;
        } else {
            totalSecond = 0;
        }

        XHLog.d("Time", "totalSurpriseLimitTime: " + totalSurpriseLimitTime + ", costTime:" + SurpriseLimitTime + ", totalSecond:" + totalSecond
                + ",progress:" + costTime + ", totalSecond:" + totalSecond);

        String formatTime = TimeUtil.getFormatTime2(totalSecond);
        mBalloonProgressbar.setMax(totalSurpriseLimitTime);
        mBalloonProgressbar.setProgress(firstProgress + costTime);
        mBalloonProgressbar.setTxt(formatTime);
        // The exercise ends only once costTime passes the limit. beginCount makes the time-up
        // dialog and the auto submit happen once even if more ticks arrive, and the countdown is
        // cancelled.
        if (costTime > totalSurpriseLimitTime) {
            if (((DoChineseBasicExercisePresenter) presenter).getBeginCount() == 0) {
                ((DoChineseBasicExercisePresenter) presenter).setBeginCount(1);
                answerEnd("抱歉，答题时间已结束，做题结果已自动上交。");
            }
            ((DoChineseBasicExercisePresenter) presenter).cancelCountdown();
        } else {
            int totalTimeInt = totalSurpriseLimitTime / 1000;
            if (totalTimeInt >= 120 && costSecond < 30) {
                mBalloonProgressbar.setChangeColor(true);
            } else if (totalTimeInt < 120 && costSecond < totalTimeInt * 0.4f) {
                mBalloonProgressbar.setChangeColor(true);
            } else {
                mBalloonProgressbar.setChangeColor(false);
            }
        }

    }

    @Override
    public void showAnswerErrorDialog(CatalogTagBean catalogTagBean, DoSpellWordDialog.DialogBean dialogBean, DialogUtil.CallBack callBack) {
        DoSpellWordDialog.showChineseBasicAnswerErrorDialog(this, dialogBean.getTitle(), catalogTagBean, dialogBean.getConfirmText(), callBack);
    }

    @Override
    public void showNormalPerfectUI(int perfectStreak) {
        isShowNormalPerfect(View.VISIBLE, 0);
        mLLPerfectCount.setPerfectCount(perfectStreak);
    }

    @Override
    public void showAboveFivePerfectUI(int perfectStreak, DialogUtil.CallBack callBack) {
        continuousPerfectDialog = DoSpellWordDialog.showChineseBasicPrefectAboveFiveDialog(this, perfectStreak, 1000, callBack);
    }

    @Override
    public void isShowNormalPerfect(int showType, int perfectCount) {
        if (showType == View.GONE && mLLPerfect.getVisibility() != View.GONE) {
            if (perfectCount > 0) { //当前取消连击
                mLLPerfectCount.setPerfectCount(-100);  // 连击取消
            } else {
                mLLPerfectCount.setVisibility(showType);
            }
        } else if (showType == View.VISIBLE && mLLPerfect.getVisibility() != View.VISIBLE) {
            mLLPerfect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void isClickNextTopicLayout(boolean clickOption) {
        btnNextTopic.setClickable(clickOption);
        if (clickOption) {
            flNextTopicLayout.setBackground(Utils.getDrawable(this, R.drawable.bg_topic_ok));
        } else {
            flNextTopicLayout.setBackground(Utils.getDrawable(this, R.drawable.bg_topic_ok_unclick));
        }
    }

    @Override
    public void showNormalDialog(DoSpellWordDialog.DialogBean dialogBean, DialogUtil.CallBack callBack) {
        DoSpellWordDialog.showCustomCenterDialog(this, dialogBean.getTitle(),
                dialogBean.getContextText(), dialogBean.getConfirmText(), dialogBean.getCancelText(), callBack);
    }

    /**
     * Confirming the dialog submits with the time-over flag set; the progress indicator is hidden
     * right away.
     */
    private void answerEnd(String content) {
        endDialog = DoSpellWordDialog.showNewCustomCenterDialog(this, "答题结束", content, "好的，我知道了", new DialogUtil.CallBack() {
            @Override
            public void back(int type, Object data) {
                submit(true);
            }
        });
        hideProgress();
    }

    /**
     * 按下返回键后事件监听
     */
    @Override
    public void onBackPressed() {
        if (presenter != null) {
            ((DoChineseBasicExercisePresenter) presenter).backPre(this);
        }
    }

    @Override
    public void showAccuracyFailDialog() {
        SelectQuestionJudgeDialog.showCustomDialog(this, "上交失败", "因为未达到上交正确率，上交失败", "晚点做", "重新做题", new SelectQuestionJudgeDialog.Callback() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onConfirm() {
                ((DoChineseBasicExercisePresenter) presenter).checkIfInPlatformControl(DoChineseBasicExerciseActivity.this);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (presenter != null && intent != null) {
            ((DoChineseBasicExercisePresenter) presenter).readyToSelectTopic();
        }
    }
}
