/*
 * Shows the consolidation-mode learning report for a knowledge-graph exercise and acts as the view
 * half of KnowledgeGraphSchoolReportPresenter. initPresenter supplies the presenter. initView then
 * hands it the intent extras and hides the replay, placeholder and watch-problem controls. From
 * there the presenter drives the screen through the IKnowledgeGraphSchoolReportView methods here,
 * which only change text, colour and visibility of bound views. Clicks on bound views and on
 * knowledge-point tags go back to presenter methods, and several rows also depend on UserManager
 * school flags and ModuleConfigManager switches read at call time.
 */
package com.xh.common.doexercise.ui.impl;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.base.BaseActivity;
import com.xh.common.db.tableBean.StudentNodeBean;
import com.xh.common.doexercise.adapter.TagAdapter;
import com.xh.common.doexercise.presenter.impl.KnowledgeGraphSchoolReportPresenter;
import com.xh.common.doexercise.ui.IKnowledgeGraphSchoolReportView;
import com.xh.common.module.AppModuleFractory;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.Utils;
import com.xh.common.widget.FlowTagView;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.Locale;

/**
 * 学情报告
 * 知识图谱巩固模式学情报告
 */

public class StrengthenSchoolReportActivity extends BaseActivity implements IKnowledgeGraphSchoolReportView {


    /**
     * The views below are injected by StrengthenSchoolReportActivity_ViewBinding from the layout
     * returned by getLayoutResId, and unbind sets them back to null.
     */
    @BindView(R.id.txt_achieve_topic_result)
    TextView mTxtAchieveTopicResult;
    @BindView(R.id.flow_tag_view)
    FlowTagView mFlowTagView;
    @BindView(R.id.flow_tag_view2)
    FlowTagView mFlowTagView2;


    @BindView(R.id.txt_achieve_knowledge_graph_node_info)
    TextView mTxtAchieveKnowledgeGraphNodeInfo;
    @BindView(R.id.txt_consuming_time)
    TextView mTxtConsumingTime;
    @BindView(R.id.txt_accuracy)
    TextView mTxtAccuracy;
    @BindView(R.id.txt_reach_to_standard)
    TextView mTxtReachToStandard;
    @BindView(R.id.layout_english_info)
    LinearLayout mLayoutEnglishInfo;
    @BindView(R.id.txt_score_of_wait_judge)
    TextView mTxtScoreOfWaitJudge;
    @BindView(R.id.layout_achieve_subject_topic)
    FrameLayout mLayoutAchieveSubjectTopic;
    @BindView(R.id.txt_info_subject_topic)
    TextView mTxtInfoSubjectTopic;
    @BindView(R.id.ll_achieve_knowledge_point)
    LinearLayout mLlAchieveKnowledgePoint;
    @BindView(R.id.txt_achieve_knowledge_graph)
    TextView mTxtAchieveKnowledgeGraph;
    @BindView(R.id.txt_achieve_do_exercise_condition)
    TextView mTxtAchieveDoExerciseCondition;
    @BindView(R.id.txt_achieve_lecture_can_listen)
    TextView mTxtAchieveLectureCanListen;
    @BindView(R.id.fl_achieve_do_exercise_condition)
    FrameLayout mFlAchieveDoExerciseCondition;
    @BindView(R.id.btn_play_again)
    Button mBtnPlayAgain;

    @BindView(R.id.view_place_holder)
    View mViewPlaceHolder;
    @BindView(R.id.btn_watch_problem)
    Button mBtnWatchProblem;
    @BindView(R.id.txt_achieve_knowledge_graph_head_node_info)
    TextView mTxtAchieveKnowledgeGraphHeadNodeInfo;

    /**
     * Does nothing beyond the AppMethodBeat pair; in every traced method here, i and o carry the
     * same number, including before early returns.
     */
    public StrengthenSchoolReportActivity() {
        AppMethodBeat.i(142627);
        AppMethodBeat.o(142627);
    }

    /**
     * Later code casts the base presenter field to KnowledgeGraphSchoolReportPresenter, so this
     * must keep returning that type.
     */
    @Override
    public XhBasePresenter initPresenter() {
        AppMethodBeat.i(142661);
        KnowledgeGraphSchoolReportPresenter presenter = initPresenter_2();
        AppMethodBeat.o(142661);
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_knowledge_graph_strengthen_school_report;
    }

    @Override
    public void initView() {
        AppMethodBeat.i(142629);
        // The presenter gets the launching intent's extras before any other call uses it. The
        // subject-topic info link is hidden for school-fabricated or high-school users, the same
        // condition setScoreOfWaitJudge checks before touching it.
        mHeadWidget.setTitleText(R.string.do_exercise_school_report);
        ((KnowledgeGraphSchoolReportPresenter) presenter).init(getIntent().getExtras());
        mBtnPlayAgain.setVisibility(View.GONE);
        mViewPlaceHolder.setVisibility(View.GONE);
        mBtnWatchProblem.setVisibility(View.GONE);
        mTxtInfoSubjectTopic.setVisibility(UserManager.getInstance().isSchoolFabricated() || UserManager.getInstance().isHighSchool() ? View.GONE : View.VISIBLE);
        AppMethodBeat.o(142629);
    }

    /**
     * Builds a new presenter with no arguments; its data arrives later through init in initView.
     */
    public KnowledgeGraphSchoolReportPresenter initPresenter_2() {
        AppMethodBeat.i(142631);
        KnowledgeGraphSchoolReportPresenter presenter = new KnowledgeGraphSchoolReportPresenter();
        AppMethodBeat.o(142631);
        return presenter;
    }


    /**
     * Receives clicks from the five listed ids, which the binding class wraps in debouncing
     * listeners, and dispatches by view id. An id outside these branches does nothing. Each branch
     * passes this activity as context to the presenter or ranking module.
     */
    @OnClick({R.id.txt_info_subject_topic, R.id.txt_achieve_do_exercise_condition, R.id.txt_achieve_knowledge_graph, R.id.btn_watch_problem, R.id.btn_play_again})
    public void onViewClicked(View view) {
        AppMethodBeat.i(142633);
        int id = view.getId();
        if (id == R.id.btn_watch_problem) {
            ((KnowledgeGraphSchoolReportPresenter) presenter).clickOnPlayKnowledgeGraph(this);
        } else if (id == R.id.btn_play_again) {
            ((KnowledgeGraphSchoolReportPresenter) presenter).clickOnPlayAgain(this);
        } else if (id == R.id.txt_info_subject_topic) {
            // The rule-detail screen is opened by the ranking module with the points-rules layout
            // id, not through the presenter.
            AppModuleFractory.getRankingModule().startRuleDetail(this,R.layout.activty_points_rules);
        } else if (id == R.id.txt_achieve_do_exercise_condition) {  //错题解析
            ((KnowledgeGraphSchoolReportPresenter) presenter).jump2WatchProblem(this);
        } else if (id == R.id.txt_achieve_knowledge_graph) { //我的学习
            ((KnowledgeGraphSchoolReportPresenter) presenter).jump2MyStudyInfoActivity(this);
        }
        AppMethodBeat.o(142633);
    }

    /**
     * The pending-judge score is shown only while the referee switch is on. For users who are
     * neither school-fabricated nor high-school, the info link gets an underlined text and follows
     * the same visibility, so it becomes hidden when the switch is off.
     */
    @Override
    public void setScoreOfWaitJudge(String scoreString) {
        AppMethodBeat.i(142637);
        mTxtScoreOfWaitJudge.setText(scoreString);
        int visibility = ModuleConfigManager.getInstance().isRefereeOpen() ? View.VISIBLE : View.GONE;
        mTxtScoreOfWaitJudge.setVisibility(visibility);
        if(!UserManager.getInstance().isSchoolFabricated() && !UserManager.getInstance().isHighSchool()){
            SpannableString spannableString = new SpannableString(getString(R.string.do_exercise_info_subject_topic_score_after_judge));
            // The underline runs from index 10 up to, but not including, the last character; with
            // a 20-character string that is indices 10 to 18.
            spannableString.setSpan(new UnderlineSpan(), 10, spannableString.length() - 1, 0);
            mTxtInfoSubjectTopic.setText(spannableString);
            mTxtInfoSubjectTopic.setVisibility(visibility);
        }
        AppMethodBeat.o(142637);
    }



    /**
     * Only hides the replay button, the same effect as hidePlayAgainButton.
     */
    @Override
    public void showForHistory() {
        AppMethodBeat.i(142639);
        mBtnPlayAgain.setVisibility(View.GONE);
        AppMethodBeat.o(142639);
    }

    @Override
    public void hidePlayAgainButton() {
        AppMethodBeat.i(142641);
        mBtnPlayAgain.setVisibility(View.GONE);
        AppMethodBeat.o(142641);
    }

    /**
     * storage chooses between the can-be-stored and cannot-store messages, replacing any text
     * setScoreOfWaitJudge set on the info link. isNewYearMode can only hide the exercise-condition
     * frame; false leaves it as it is. The replay label switches on isEnglishTestSubject whether
     * or not the button is visible.
     */
    @Override
    public void showInfoForEnglish(boolean storage, boolean isEnglishTestSubject, boolean isNewYearMode) {
        AppMethodBeat.i(142643);
        if (storage) {
            mTxtInfoSubjectTopic.setText(R.string.do_exercise_info_can_be_stored);
        } else {
            mTxtInfoSubjectTopic.setText(R.string.do_exercise_info_can_not_store);
        }
        if (isNewYearMode) {
            mFlAchieveDoExerciseCondition.setVisibility(View.GONE);
        }
        mBtnPlayAgain.setText(isEnglishTestSubject ?
                getResources().getString(R.string.do_exercise_play_again_for_english) :
                getResources().getString(R.string.do_exercise_next_question_for_english));
        AppMethodBeat.o(142643);
    }

    /**
     * The pending-judge score is hidden and the English info block shown. reachToStandard picks
     * green colour, background and label, otherwise red.
     */
    @Override
    public void showTimeAndAccuracy(boolean reachToStandard, int second, double accuracy) {
        AppMethodBeat.i(142646);
        mTxtScoreOfWaitJudge.setVisibility(View.GONE);
        mLayoutEnglishInfo.setVisibility(View.VISIBLE);
        if (reachToStandard) {
            mTxtAccuracy.setTextColor(Utils.getColor(this, R.color.color_green3));
            mTxtReachToStandard.setBackground(Utils.getDrawable(this, R.drawable.bg_corner_inner_green));
            mTxtReachToStandard.setText("已达标");
        } else {
            mTxtAccuracy.setTextColor(Utils.getColor(this, R.color.red));
            mTxtReachToStandard.setBackground(Utils.getDrawable(this, R.drawable.bg_corner_inner_red));
            mTxtReachToStandard.setText("未达标");
        }
        // accuracy is truncated, not rounded, before the literal percent sign is appended: 87.9
        // becomes "87%".
        mTxtAccuracy.setText(String.format(Locale.getDefault(), "%s%%", (int) accuracy));
        mTxtConsumingTime.setText(Utils.getFormatTime(second));
        AppMethodBeat.o(142646);
    }


    /**
     * The knowledge-graph link is shown only when its module switch is open and the presenter's
     * game source is not 1. It is never hidden here, so otherwise the layout's visibility stands.
     */
    @Override
    public void showKnowledgeGraphTxt() {
        AppMethodBeat.i(142648);
        if (!ModuleConfigManager.getInstance().isKnowledgeGraphOpen()) {
            AppMethodBeat.o(142648);
            return;
        }
        if (((KnowledgeGraphSchoolReportPresenter) presenter).getGameSource() != 1) {
            mTxtAchieveKnowledgeGraph.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(142648);
    }

    @Override
    public void hideDoQuestionHistory(boolean yes) {

    }

    /**
     * Swaps both node-info texts for the knowledge-point list. showAndSetTagAdapter and
     * setTagAdapter2 make the head node info visible again, so call order decides which stays
     * shown.
     */
    @Override
    public void hideUpUploadTxt() {
        AppMethodBeat.i(142650);
        mTxtAchieveKnowledgeGraphNodeInfo.setVisibility(View.GONE);
        mTxtAchieveKnowledgeGraphHeadNodeInfo.setVisibility(View.GONE);
        mLlAchieveKnowledgePoint.setVisibility(View.VISIBLE);
        AppMethodBeat.o(142650);
    }

    @Override
    public void updateTopLayout(String content) {

    }


    /**
     * Shared by both tag rows. High-school users get no reaction to taps. Otherwise the item at
     * the tapped position is fetched, and only a StudentNodeBean is forwarded to the presenter
     * with this activity as context; any other item type is ignored.
     */
    FlowTagView.OnTagClickListener mOnTagClickListener = (parent, view, position) -> {
        AppMethodBeat.i(142663);
        if (UserManager.getInstance().isHighSchool()) {
            AppMethodBeat.o(142663);
            return;
        }
        Object adapter = parent.getAdapter().getItem(position);
        if (adapter instanceof StudentNodeBean) {
            StudentNodeBean studentNodeBean = (StudentNodeBean) adapter;
            ((KnowledgeGraphSchoolReportPresenter) presenter).jump2KnowledgePointDetailActivity(this, studentNodeBean);
        }
        AppMethodBeat.o(142663);
    };

    /**
     * Shows the first tag row and its heading, then installs the adapter and the shared listener;
     * a repeat call replaces the adapter.
     */
    @Override
    public void showAndSetTagAdapter(TagAdapter adapter) {
        AppMethodBeat.i(142652);
        mTxtAchieveKnowledgeGraphHeadNodeInfo.setVisibility(View.VISIBLE);
        mFlowTagView.setVisibility(View.VISIBLE);
        mFlowTagView.setAdapter(adapter);
        mFlowTagView.setOnTagClickListener(mOnTagClickListener);
        AppMethodBeat.o(142652);
    }


    /**
     * Same steps for the second tag row; both rows share one heading and one listener.
     */
    @Override
    public void setTagAdapter2(TagAdapter tagAdapter2) {
        AppMethodBeat.i(142653);
        mTxtAchieveKnowledgeGraphHeadNodeInfo.setVisibility(View.VISIBLE);
        mFlowTagView2.setVisibility(View.VISIBLE);
        mFlowTagView2.setAdapter(tagAdapter2);
        mFlowTagView2.setOnTagClickListener(mOnTagClickListener);
        AppMethodBeat.o(142653);
    }

    @Override
    public void setAchieveScore(String letterScore) {

    }

    @Override
    public void setUpLevelScore(String letterScore) {

    }

    /**
     * A count of 3 gives "3道题目有微课". Zero or a negative count hides the view, and this method never
     * makes it visible again.
     */
    @Override
    public void setCanListenLectureNum(int number) {
        AppMethodBeat.i(142655);
        if (number > 0) {
            String text = String.format(Locale.getDefault(), "%d道题目有微课", number);
            mTxtAchieveLectureCanListen.setText(text);
        } else {
            mTxtAchieveLectureCanListen.setVisibility(View.GONE);
        }
        AppMethodBeat.o(142655);
    }


    @Override
    public void showInfoForStrengthen(String content) {
        AppMethodBeat.i(142656);
        mTxtAchieveTopicResult.setText(content);
        AppMethodBeat.o(142656);
    }

    @Override
    public void showSurpriseScore(double luckyScore) {

    }

    @Override
    public void showAccuracyFailDialog() {

    }

    @Override
    public void showContinuousScore(double continuousScore, boolean needShow) {

    }

    /**
     * super runs first, then AppMethodBeat.at records the focus change for this activity.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }

    /**
     * Shows a centred dialog without a cancel button, with title, message and one confirm label;
     * null is passed as the last argument, so no extra handler is supplied here.
     */
    @Override
    public void showTipsDialog() {
        AppMethodBeat.i(142658);
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(this,
                "提示", "好像太难了。不要着急，先深入学习知识点后再来做题。", "好的，知道了", null);
        AppMethodBeat.o(142658);
    }

    @Override
    public void setOfflineShowView() {

    }

    @Override
    public void showCommentButton(boolean needShow) {

    }

    @Override
    public void hideLevelMarks(boolean yesOrNo) {

    }

    @Override
    public void controlDoExerciseHistoryBtn(boolean isVisible, boolean isEnable) {

    }


}
