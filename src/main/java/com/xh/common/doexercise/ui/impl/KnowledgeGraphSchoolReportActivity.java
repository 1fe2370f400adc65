/*
 * Shows the result report after an exercise session, letting a KnowledgeGraphSchoolReportPresenter
 * fill it in through the IKnowledgeGraphSchoolReportView callbacks. initView hands the intent
 * extras to the presenter and then picks the high-school or ordinary score panel. After that the
 * presenter's calls set texts and switch views between VISIBLE, INVISIBLE and GONE. Several
 * callbacks read visibility left by earlier ones: showAndSetTagAdapter checks the play-again
 * button, and a tap on the continuity-score row only works once showContinuousScore has shown the
 * question mark. So the order of the presenter's calls decides the final screen. Taps, tag clicks
 * and dialog buttons are passed back to the presenter for navigation or replay.
 */
package com.xh.common.doexercise.ui.impl;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cpiz.android.bubbleview.BubbleLinearLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.base.AppManager;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.db.tableBean.StudentNodeBean;
import com.xh.common.doexercise.adapter.TagAdapter;
import com.xh.common.doexercise.presenter.impl.KnowledgeGraphSchoolReportPresenter;
import com.xh.common.doexercise.ui.IKnowledgeGraphSchoolReportView;
import com.xh.common.module.AppModuleFractory;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.DataPointsBuriedUtils;
import com.xh.common.util.Utils;
import com.xh.common.widget.CommentDialog;
import com.xh.common.widget.FlowTagView;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.zalnerex.service.control.ControlDialog;
import com.zalnerex.service.control.ControlServer;

import java.util.Locale;

/**
 * Every call to the presenter casts the inherited presenter field to
 * KnowledgeGraphSchoolReportPresenter, which initPresenter supplies.
 */
public class KnowledgeGraphSchoolReportActivity extends BaseActivity implements IKnowledgeGraphSchoolReportView {

    /**
     * The views below are injected by ButterKnife from the layout returned by getLayoutResId. Most
     * start in the state the layout gives them and are changed only by the callbacks.
     */
    @BindView(R.id.txt_achieve_score)
    TextView mTxtAchieveScore;
    @BindView(R.id.btn_play_again)
    Button mBtnPlayAgain;
    @BindView(R.id.btn_watch_problem)
    Button mBtnWatchProblem;
    @BindView(R.id.txt_info_subject_topic)
    TextView mTxtInfoSubjectTopic;
    @BindView(R.id.txt_achieve_do_exercise_condition)
    TextView mTxtAchieveDoExerciseCondition;
    @BindView(R.id.fl_achieve_do_exercise_condition)
    FrameLayout mFlAchieveDoExerciseCondition;
    @BindView(R.id.txt_achieve_knowledge_graph)
    TextView mTxtAchieveKnowledgeGraph;
    @BindView(R.id.txt_achieve_knowledge_graph_node_info)
    TextView mTxtAchieveKnowledgeGraphNodeInfo;
    @BindView(R.id.fl_flow_tag_view)
    FlowTagView mFlowTagView;
    @BindView(R.id.ll_achieve_knowledge_point)
    LinearLayout mLlAchieveKnowledgePoint;
    @BindView(R.id.view_place_holder)
    View mViewPlaceHolder;
    @BindView(R.id.btn_watch_questions)
    Button mBtnWatchQuestions;
    @BindView(R.id.layout_continuity_score)
    RelativeLayout mLayoutContinuityScore;
    @BindView(R.id.layout_comment)
    ConstraintLayout layoutComment;
    @BindView(R.id.iv_question_mark)
    ImageView mIvQuestionMark;
    @BindView(R.id.txt_achieve_surprise_score)
    TextView mTxtAchieveSurpriseScore;
    @BindView(R.id.txt_achieve_continuous_score)
    TextView mTxtAchieveContinuousScore;
    @BindView(R.id.txt_consuming_time)
    TextView mTxtConsumingTime;
    @BindView(R.id.layout_english_time_info)
    LinearLayout mLayoutEnglishTimeInfo;
    @BindView(R.id.layout_english_info)
    LinearLayout mLayoutEnglishInfo;
    @BindView(R.id.txt_achieve_level_score)
    TextView mTxtAchieveLevelScore;
    @BindView(R.id.txt_achieve_level_score_info)
    TextView mTxtAchieveLevelScoreInfo;
    @BindView(R.id.txt_score_of_wait_judge)
    TextView mTxtScoreOfWaitJudge;
    @BindView(R.id.fl_achieve_subject_topic)
    FrameLayout mLayoutAchieveSubjectTopic;
    @BindView(R.id.txt_achieve_lecture_can_listen)
    TextView mTxtAchieveLectureCanListen;
    @BindView(R.id.txt_achieve_knowledge_graph_head_node_info)
    TextView mTxtAchieveKnowledgeGraphHeadNodeInfo;
    @BindView(R.id.ll_achieve_top_layout)
    LinearLayout mLlAchieveTopLayout;
    @BindView(R.id.txt_achieve_score_label)
    TextView scoreLabelText;
    @BindView(R.id.txt_reach_to_standard)
    TextView mTxtReachToStandard;
    @BindView(R.id.txt_accuracy)
    TextView mTxtAccuracy;
    @BindView(R.id.txt_accuracy_label)
    TextView mTxtAccuracyLabel;
    @BindView(R.id.v_old)//普通高中得分界面
    View vOld;
    @BindView(R.id.v_high_school)//高中得分界面
    View v_high_school;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_knowledge_graph_school_report;
    }

    @Override
    public void initView() {
        // The title is set for every user, but the high-school branch below clears it again.
        mHeadWidget.setTitleText(R.string.do_exercise_school_report);
        //获取传递过来的信息
        Bundle bundle = getIntent().getExtras();
        ((KnowledgeGraphSchoolReportPresenter) presenter).init(bundle);

        // Hides both exercise buttons and the placeholder view that sits between them.
        if (((KnowledgeGraphSchoolReportPresenter) presenter).isHideExerciseButton()) {
            mBtnPlayAgain.setVisibility(View.GONE);
            mViewPlaceHolder.setVisibility(View.GONE);
            mBtnWatchProblem.setVisibility(View.GONE);
        }
        mTxtInfoSubjectTopic.setVisibility(UserManager.getInstance().isSchoolFabricated() ? View.GONE : View.VISIBLE);


        // Exactly one of the two score panels is made visible here. High-school users also lose
        // the pending-judge score line and get an empty title.
        if (UserManager.getInstance().isHighSchool()) {
            v_high_school.setVisibility(View.VISIBLE);
            mTxtScoreOfWaitJudge.setVisibility(View.GONE);
            mHeadWidget.setTitleText("");
        } else {
            vOld.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public KnowledgeGraphSchoolReportPresenter initPresenter() {
        return new KnowledgeGraphSchoolReportPresenter();
    }

    //点击事件监听处理

    @OnClick({R.id.btn_watch_problem, R.id.btn_play_again, R.id.txt_info_subject_topic,
            R.id.txt_achieve_do_exercise_condition, R.id.txt_achieve_knowledge_graph
            , R.id.btn_watch_questions, R.id.layout_continuity_score, R.id.layout_comment
    })
    public void onViewClicked(View view) {
        // Dispatches on the view id. Both txt_achieve_do_exercise_condition and
        // btn_watch_questions lead to jump2WatchProblem.
        int viewId = view.getId();
        if (viewId == R.id.btn_watch_problem) {
            //查看题目回放
            ((KnowledgeGraphSchoolReportPresenter) presenter).clickOnPlayKnowledgeGraph(this);
        } else if (viewId == R.id.btn_play_again) {
            ((KnowledgeGraphSchoolReportPresenter) presenter).clickOnPlayAgain(this);
        } else if (viewId == R.id.txt_info_subject_topic) {
            // Opens the points rule screen through the ranking module, passing the rules layout to
            // show.
            AppModuleFractory.getRankingModule().startRuleDetail(this, R.layout.activty_points_rules);
        } else if (viewId == R.id.txt_achieve_do_exercise_condition) {
            ((KnowledgeGraphSchoolReportPresenter) presenter).jump2WatchProblem(this);

        } else if (viewId == R.id.txt_achieve_knowledge_graph) {
            // Records tracking event 1000 before moving to the study info screen.
            DataPointsBuriedUtils.INSTANCE.setNormalBury(1000, "我的学情-局练习");
            ((KnowledgeGraphSchoolReportPresenter) presenter).jump2MyStudyInfoActivity(this);

        } else if (viewId == R.id.btn_watch_questions) {
            ((KnowledgeGraphSchoolReportPresenter) presenter).jump2WatchProblem(this);
        } else if (viewId == R.id.layout_continuity_score) {
            // The question mark is shown only when showContinuousScore got isValid false.
            // Otherwise a tap on this row does nothing.
            if (mIvQuestionMark.getVisibility() == View.VISIBLE) {
                showContinuousRightsScoreInvalidDialog();
            }
        } else if (viewId == R.id.layout_comment) {
            // The dialog is keyed by the presenter's exercise id, and its callback hides the
            // comment entry through showCommentButton(false).
            CommentDialog commentDialog = new CommentDialog(this,
                    ((KnowledgeGraphSchoolReportPresenter) presenter).getExerciseId(),
                    () -> showCommentButton(false));
            commentDialog.show();

        }

    }

    @Override
    public void setAchieveScore(String achieveScore) {
        mTxtAchieveScore.setText(achieveScore);
    }

    /**
     * Left empty, so a tag adapter passed here is ignored. Tags reach the screen only through
     * showAndSetTagAdapter.
     */
    @Override
    public void setTagAdapter2(TagAdapter adapter) {
    }

    @Override
    public void setScoreOfWaitJudge(String score) {
        mTxtScoreOfWaitJudge.setText(score);
        // The referee switch in the module config decides the visibility of both the subject-topic
        // hint and its frame.
        int visibile = ModuleConfigManager.getInstance().isRefereeOpen() ? View.VISIBLE : View.GONE;
        // For school-fabricated users the hint text is left as it is; initView already hid it for
        // them.
        if (!UserManager.getInstance().isSchoolFabricated()) {
            SpannableString ss = new SpannableString(getString(R.string.do_exercise_info_subject_topic_score_after_judge));
            // Underlines from index 10 up to, but not including, the last character. setSpan needs
            // end >= start, so the string must be at least 11 characters long.
            ss.setSpan(new UnderlineSpan(), 10, ss.length() - 1, 0);
            mTxtInfoSubjectTopic.setText(ss);
            mTxtInfoSubjectTopic.setVisibility(visibile);
        }

        mLayoutAchieveSubjectTopic.setVisibility(visibile);
    }

    @Override
    public void showForHistory() {
        // Only the play-again button is hidden here; the placeholder keeps its current visibility,
        // unlike in hidePlayAgainButton.
        mBtnPlayAgain.setVisibility(View.GONE);

    }

    @Override
    public void hidePlayAgainButton() {
        mBtnPlayAgain.setVisibility(View.GONE);
        mViewPlaceHolder.setVisibility(View.GONE);
    }

    @Override
    public void hideDoQuestionHistory(boolean isPlayExercise) {
        // A true argument leaves both views as they are; only false hides them.
        if (!isPlayExercise) {
            mFlAchieveDoExerciseCondition.setVisibility(View.GONE);
            mBtnWatchQuestions.setVisibility(View.GONE);

        }
    }

    @Override
    public void setUpLevelScore(String upLevelScore) {
        mTxtAchieveLevelScore.setText(upLevelScore);
    }

    @Override
    public void showInfoForStrengthen(String score) {
    }

    @Override
    public void showInfoForEnglish(boolean isStored, boolean needPlayAgain, boolean isHaveAddMoreQuestionBtn) {
        SpannableString ss;
        // The stored and not-stored strings start their underline at different offsets, 10 and 11.
        // Each offset must stay inside its own string.
        if (isStored) {
            ss = new SpannableString(getString(R.string.do_exercise_info_can_be_stored));
            ss.setSpan(new UnderlineSpan(), 10, ss.length() - 1, 0);
        } else {
            ss = new SpannableString(getString(R.string.do_exercise_info_can_not_store));
            ss.setSpan(new UnderlineSpan(), 11, ss.length() - 1, 0);
        }
        mTxtInfoSubjectTopic.setText(ss);

        // Only the button label changes here; its visibility is left to other callbacks.
        if (needPlayAgain) {
            mBtnPlayAgain.setText(getResources().getString(R.string.do_exercise_play_again_for_english));
        } else {
            mBtnPlayAgain.setText(getResources().getString(R.string.do_exercise_next_question_for_english));
        }

    }

    @Override
    public void controlDoExerciseHistoryBtn(boolean isHide, boolean isEnglish) {
        // For English, hiding removes the history frame, the watch-problem button and the
        // placeholder. Showing still hides the frame but shows the watch-questions button with an
        // English label and the placeholder instead.
        if (isEnglish) {
            if (isHide) {
                mFlAchieveDoExerciseCondition.setVisibility(View.GONE);
                mBtnWatchProblem.setVisibility(View.GONE);
                mViewPlaceHolder.setVisibility(View.GONE);
            } else {
                mFlAchieveDoExerciseCondition.setVisibility(View.GONE);
                mViewPlaceHolder.setVisibility(View.VISIBLE);
                mBtnWatchQuestions.setVisibility(View.VISIBLE);
                mBtnWatchQuestions.setText(getResources().getString(R.string.do_exercise_watch_topic_for_english));
            }
        } else {
            // For other subjects only the history frame is toggled.
            if (isHide) {
                mFlAchieveDoExerciseCondition.setVisibility(View.GONE);
            } else {
                mFlAchieveDoExerciseCondition.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showTimeAndAccuracy(boolean reachToStandard, int consumeTime, double accuracy) {
        // Turns on the English info rows and the standard badge, and hides the pending-judge score
        // that would take their place.
        mTxtScoreOfWaitJudge.setVisibility(View.GONE);
        mLayoutEnglishInfo.setVisibility(View.VISIBLE);
        mLayoutEnglishTimeInfo.setVisibility(View.VISIBLE);
        mTxtReachToStandard.setVisibility(View.VISIBLE);

        // Each branch sets the badge text, icon, text color and background together, so a later
        // call fully replaces an earlier one.
        if (reachToStandard) {
            mTxtReachToStandard.setText("已达标");
            mTxtReachToStandard.setBackgroundColor(getResources().getColor(R.color.color_fff322));
            mTxtReachToStandard.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.dabiao), null, null, null);
            mTxtReachToStandard.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            // Only the not-reached branch recolors the accuracy text red. The reached branch
            // leaves its color as it was.
            mTxtAccuracy.setTextColor(Utils.getColor(this, R.color.red));
            mTxtReachToStandard.setText("未达标");
            mTxtReachToStandard.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.weidabiao), null, null, null);
            mTxtReachToStandard.setTextColor(getResources().getColor(R.color.color_ffffff));
            mTxtReachToStandard.setBackgroundColor(getResources().getColor(R.color.color_9d9d9d));
        }
        // The cast drops the fraction before formatting, so an accuracy of 87.9 shows as 87
        // followed by a percent sign.
        mTxtAccuracy.setText(String.format(Locale.getDefault(), "%s%%", (int) accuracy));
        // The duration is passed on to Utils.getFormatTime for display.
        mTxtConsumingTime.setText(Utils.getFormatTime(consumeTime));
    }

    @Override
    public void showSurpriseScore(double surpriseScore) {
        //显示惊喜题的信息
        if (surpriseScore > 0) {
            mTxtAchieveSurpriseScore.setVisibility(View.VISIBLE);
            // %.0f rounds half up, so 4.6 shows as +5 and 2.5 as +3.
            mTxtAchieveSurpriseScore.setText(String.format(Locale.getDefault(), "惊喜题+%.0f", surpriseScore));
        }
    }

    @Override
    public void showContinuousScore(double continueScore, boolean isValid) {
        // Unlike the surprise score, this row is shown for any value, including zero.
        mTxtAchieveContinuousScore.setVisibility(View.VISIBLE);
        mTxtAchieveContinuousScore.setText(String.format(Locale.getDefault(), "连对奖+%.0f", continueScore));
        if (!isValid) {
            // Showing the question mark is what makes a tap on the continuity-score row open the
            // explanation popup.
            mIvQuestionMark.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showKnowledgeGraphTxt() {
        // When the knowledge-graph module is switched off, the entry stays in its layout state.
        if (!ModuleConfigManager.getInstance().isKnowledgeGraphOpen()) {
            return;
        }
        mTxtAchieveKnowledgeGraph.setVisibility(View.VISIBLE);
    }

    /**
     * 向上传递失败，隐藏
     */
    @Override
    public void hideUpUploadTxt() {
        // Hides the node info, the head node info and the tag container together, so no partial
        // knowledge-point section stays on screen.
        mTxtAchieveKnowledgeGraphNodeInfo.setVisibility(View.GONE);
        mTxtAchieveKnowledgeGraphHeadNodeInfo.setVisibility(View.GONE);
        mLlAchieveKnowledgePoint.setVisibility(View.GONE);
    }

    @Override
    public void showAndSetTagAdapter(TagAdapter tagAdapter) {
        // The placeholder comes back only if play-again is still visible. A call to
        // hidePlayAgainButton before this one keeps it hidden.
        if (mBtnPlayAgain.getVisibility() == View.VISIBLE) {
            mViewPlaceHolder.setVisibility(View.VISIBLE);
        }
        // Re-applies the hide-exercise rule, which overrides any earlier visibility of the
        // watch-problem button, such as the English branch of controlDoExerciseHistoryBtn.
        if (((KnowledgeGraphSchoolReportPresenter) presenter).isHideExerciseButton()) {
            mBtnWatchProblem.setVisibility(View.GONE);
        } else {
            mBtnWatchProblem.setVisibility(View.VISIBLE);
        }
        mLlAchieveKnowledgePoint.setVisibility(View.VISIBLE);
        mTxtAchieveKnowledgeGraphHeadNodeInfo.setVisibility(View.VISIBLE);
        mFlowTagView.setVisibility(View.VISIBLE);
        mFlowTagView.setAdapter(tagAdapter);
        // The listener is the field defined at the end of this class, which is already assigned by
        // the time this runs.
        mFlowTagView.setOnTagClickListener(mOnTagClickListener);
    }


    @Override
    public void setCanListenLectureNum(int rightCount) {
        // Zero or a negative count hides the line. A positive count only sets the text and relies
        // on the view already being visible.
        if (rightCount <= 0) {
            mTxtAchieveLectureCanListen.setVisibility(View.GONE);
            return;
        }
        // For example, a count of 3 gives the text with the number 3 in front.
        String txt = String.format(Locale.getDefault(), "%d道题目有微课", rightCount);
        mTxtAchieveLectureCanListen.setText(txt);
    }

    private void showContinuousRightsScoreInvalidDialog() {
        // The layout is inflated with no parent. Its root must be a BubbleLinearLayout because of
        // the cast below.
        View view = getLayoutInflater().inflate(R.layout.dialog_continuity_score_invalid, null, false);
        TextView txtContent = view.findViewById(R.id.tipText);
        // The hint depends on whether the presenter's match id is null or empty.
        if (TextUtils.isEmpty(((KnowledgeGraphSchoolReportPresenter) presenter).getMatchId())) {
            txtContent.setText("请修改范围或更换书本后做题。");
        } else {
            txtContent.setText("请更换书本后做题。");
        }
        BubbleLinearLayout bubbleLinearLayout = (BubbleLinearLayout) view;
        // Points the bubble's arrow at the question-mark icon that was tapped.
        bubbleLinearLayout.setArrowTo(mIvQuestionMark);
        bubbleLinearLayout.setFillColor(getResources().getColor(R.color.color_white));
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        // 创建一个PopuWidow对象
        PopupWindow popupWindow = new PopupWindow(view, width, height);
        // A background drawable together with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);

        // The popup is moved left by half of the dp_400 dimension and 10 pixels down. If that
        // dimension resolves to 400 pixels, the x offset is -200.
        int dp20030 = getResources().getDimensionPixelSize(R.dimen.dp_400);
        popupWindow.showAsDropDown(mIvQuestionMark, -dp20030 / 2, 10);

        // Dims the whole window to 60% alpha while the popup is open. The dismiss listener sets
        // the same params object back to full opacity.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);

        popupWindow.setOnDismissListener(() -> {
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        });
    }

    @Override
    public void hideLevelMarks(boolean isPlayAgain) {
        // For a replay the level views become INVISIBLE and keep their space. The time info then
        // loses its RIGHT_OF anchor and left margin, so it aligns to the parent's left edge.
        // Otherwise both level views become GONE.
        if (isPlayAgain) {
            mTxtAchieveLevelScoreInfo.setVisibility(View.INVISIBLE);
            mTxtAchieveLevelScore.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mLayoutEnglishTimeInfo.getLayoutParams();
            layoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
            layoutParams.leftMargin = 0;
            mLayoutEnglishTimeInfo.setLayoutParams(layoutParams);
        } else {
            mTxtAchieveLevelScoreInfo.setVisibility(View.GONE);
            mTxtAchieveLevelScore.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCommentButton(boolean isNeed) {
        // Guards against an unbound layoutComment, since the CommentDialog callback also calls
        // this method.
        if (null != layoutComment) {
            layoutComment.setVisibility(isNeed ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showTipsDialog() {
        // The dialog only has a single acknowledge button and no callback.
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(this, "提示", "好像太难了。不要着急，先深入学习知识点后再来做题。", "好的，知道了", null);
    }

    @Override
    public void setOfflineShowView() {
        // Offline results have no score yet. The label text changes and every score, badge, bonus,
        // knowledge-point and comment view is hidden.
        scoreLabelText.setText("得分将在上传后结算");

        mTxtAchieveScore.setVisibility(View.GONE);
        mTxtReachToStandard.setVisibility(View.GONE);
        mTxtAchieveSurpriseScore.setVisibility(View.GONE);
        mLayoutContinuityScore.setVisibility(View.GONE);
        mTxtAchieveLevelScoreInfo.setVisibility(View.GONE);
        mTxtAchieveLevelScore.setVisibility(View.GONE);
        mLayoutEnglishTimeInfo.setVisibility(View.GONE);
        mLayoutEnglishInfo.setVisibility(View.GONE);
        mTxtAccuracy.setVisibility(View.GONE);
        mTxtAccuracyLabel.setVisibility(View.GONE);
        mLlAchieveKnowledgePoint.setVisibility(View.GONE);
        mTxtAchieveKnowledgeGraphNodeInfo.setVisibility(View.GONE);
        layoutComment.setVisibility(View.GONE);
    }

    /**
     * 未达到上交正确率，上交失败，提示重新做题
     */
    @Override
    public void showAccuracyFailDialog() {
        // With no match id, "later" closes the screen. "Redo" first asks ControlServer: if
        // checkControlAndShow returns false the replay starts at once; if it returns true the
        // replay happens only through onSure, and onExit quits the app.
        if (TextUtils.isEmpty(((KnowledgeGraphSchoolReportPresenter) presenter).getMatchId())) {
            SelectQuestionJudgeDialog.showCustomDialog(this, "上交失败", "因为未达到上交正确率，上交失败", "晚点做", "重新做题", new SelectQuestionJudgeDialog.Callback() {
                @Override
                public void onCancel() {
                    //finish()离开当前界面
                    KnowledgeGraphSchoolReportActivity.this.finish();
                }

                @Override
                public void onConfirm() {
                    if (!ControlServer.getInstance().checkControlAndShow(
                            KnowledgeGraphSchoolReportActivity.this, XHApplication.sPackageName, new ControlDialog.ControlCallBack() {
                                @Override
                                public void onExit() {
                                    AppManager.getAppManager().appExit();
                                }

                                @Override
                                public void onSure() {
                                    ((KnowledgeGraphSchoolReportPresenter) presenter).clickOnPlayAgain(KnowledgeGraphSchoolReportActivity.this);
                                }
                            })) {
                        ((KnowledgeGraphSchoolReportPresenter) presenter).clickOnPlayAgain(KnowledgeGraphSchoolReportActivity.this);
                    }
                }
            });
        } else {
            // With a match id, both buttons start a replay, so this dialog offers no way to leave
            // the screen.
            SelectQuestionJudgeDialog.showCustomDialog(this, "上交失败", "因为未达到上交正确率，上交失败", "晚点做", "重新做题", new SelectQuestionJudgeDialog.Callback() {
                @Override
                public void onCancel() {
                    ((KnowledgeGraphSchoolReportPresenter) presenter).clickOnPlayAgain(KnowledgeGraphSchoolReportActivity.this);
                }

                @Override
                public void onConfirm() {
                    ((KnowledgeGraphSchoolReportPresenter) presenter).clickOnPlayAgain(KnowledgeGraphSchoolReportActivity.this);
                }
            });
        }


    }


    @Override
    public void updateTopLayout(String txt) {
        // Hides the action buttons, score, bonuses, level score and subject hint, and shows only
        // the label with the given text.
        mBtnPlayAgain.setVisibility(View.GONE);
        mViewPlaceHolder.setVisibility(View.GONE);
        mBtnWatchProblem.setVisibility(View.GONE);
        mTxtAchieveScore.setVisibility(View.GONE);
        mTxtReachToStandard.setVisibility(View.GONE);
        mTxtAchieveSurpriseScore.setVisibility(View.GONE);
        mLayoutContinuityScore.setVisibility(View.GONE);
        mTxtAchieveLevelScoreInfo.setVisibility(View.GONE);
        mTxtAchieveLevelScore.setVisibility(View.GONE);
        mTxtInfoSubjectTopic.setVisibility(View.GONE);
        mLayoutAchieveSubjectTopic.setVisibility(View.GONE);
        scoreLabelText.setText(txt);
        scoreLabelText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // The activity's own teardown runs before the presenter is told to clean up.
        super.onDestroy();
        ((KnowledgeGraphSchoolReportPresenter) presenter).onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reports the focus change to the Matrix trace method recorder.
        AppMethodBeat.at(this, hasFocus);
    }

    /**
     * Tag clicks are ignored for high-school users.
     */
    FlowTagView.OnTagClickListener mOnTagClickListener = (parent, view, position) -> {
        if (UserManager.getInstance().isHighSchool()) {
            return;
        }
        Object data = parent.getAdapter().getItem(position);
        // Items that are not StudentNodeBean are ignored. For a node, a tracking event with its
        // node id is recorded before the detail screen opens.
        if (data instanceof StudentNodeBean) {
            StudentNodeBean studentNodeBean = (StudentNodeBean) data;
            DataPointsBuriedUtils.INSTANCE.setKnowledgePointByGame(studentNodeBean.getNodeId(), true);
            ((KnowledgeGraphSchoolReportPresenter) presenter).jump2KnowledgePointDetailActivity(this, studentNodeBean);
        }

    };

}
