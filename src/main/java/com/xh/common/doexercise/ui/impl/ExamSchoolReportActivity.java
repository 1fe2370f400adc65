/*
 * Shows the report screen after a school exam or practice session. On creation it sets the title
 * and the rule link, shows a placeholder message when offline, then passes the intent extras to
 * ExamSchoolReportPresenter. The presenter calls back through the IExamSchoolReportView methods to
 * fill in the question counts, score, lecture count, knowledge-point tags and result status.
 * Clicks on the rule link, the practice-again button, the exercise-condition text and the tags go
 * to the presenter or to the ranking module. The extra "KEY_EXAM_PRACTICE_TYPE" equal to 2
 * switches both the offline message and the wording of the counts.
 */
package com.xh.common.doexercise.ui.impl;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.base.BaseActivity;
import com.xh.common.db.tableBean.StudentNodeBean;
import com.xh.common.doexercise.adapter.TagAdapter;
import com.xh.common.doexercise.presenter.impl.ExamSchoolReportPresenter;
import com.xh.common.doexercise.ui.IExamSchoolReportView;
import com.xh.common.module.AppModuleFractory;
import com.xh.common.user.UserManager;
import com.xh.common.util.DataPointsBuriedUtils;
import com.xh.common.util.KotlinUtils;
import com.xh.common.util.NetWorkUtil;
import com.xh.common.util.SpannableStringBuilderUtil;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewUtils;
import com.xh.common.widget.FlowTagView;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.List;
import java.util.Locale;

/**
 * Three methods write to tvExamMarks: showOffLineUI, setSimulateScore and setOvercomeStatus.
 * Whichever runs last decides what the user sees.
 */
public class ExamSchoolReportActivity extends BaseActivity implements IExamSchoolReportView {

    @BindView(R2.id.tv_exam_marks)
    TextView tvExamMarks;
    @BindView(R2.id.tv_question_count1)
    TextView tvQuestionCount1;
    @BindView(R2.id.tv_question_count2)
    TextView tvQuestionCount2;
    @BindView(R2.id.layout_question_count2)
    LinearLayout layoutQuestionCount2;
    @BindView(R2.id.tv_question_not_judged)
    TextView tvQuestionNotJudged;
    @BindView(R2.id.tv_referee_specific_rule)
    TextView tvRefereeSpecificRule;
    @BindView(R2.id.flow_tag_view)
    FlowTagView flowTagView;
    @BindView(R2.id.ll_achieve_knowledge_point)
    LinearLayout llAchieveKnowledgePoint;
    @BindView(R2.id.txt_achieve_lecture_can_listen)
    TextView txtAchieveLectureCanListen;
    @BindView(R2.id.btn_practice_again)
    Button btnPracticeAgain;
    @BindView(R2.id.iv_overcome_failed)
    ImageView ivOvercomeFailed;
    @BindView(R2.id.iv_shooting_star)
    ImageView ivShootingStar;
    @BindView(R2.id.layout_head)
    RelativeLayout layoutHead;
    /**
     * Created lazily on the first non-empty node list and reused for later lists, so the
     * FlowTagView gets only one adapter.
     */
    private TagAdapter mTagAdapter;

    @Override
    public XhBasePresenter initPresenter() {
        // Every handler below casts the inherited presenter to ExamSchoolReportPresenter, so this
        // must keep returning that type.
        return createPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_exam_school_report;
    }

    @Override
    public void initView() {
        mHeadWidget.setTitleText("成绩单");
        // The underline styling comes from SpannableStringBuilderUtil, built from the two strings
        // given.
        SpannableStringBuilder referee_specific_rule = SpannableStringBuilderUtil.createUnderline("查看详细规则", "（查看详细规则）");
        tvRefereeSpecificRule.setText(referee_specific_rule);
        // The rule link is hidden for school-fabricated users, so clicks on it can only come from
        // other users.
        tvRefereeSpecificRule.setVisibility(UserManager.getInstance().isSchoolFabricated() ? View.GONE : View.VISIBLE);
        // The placeholder is written before the presenter starts, so any score or status callback
        // that follows replaces it.
        if (!NetWorkUtil.isNetworkAvailable()) {
            showOffLineUI();
        }

        ((ExamSchoolReportPresenter) presenter).init(getIntent().getExtras());
    }

    private void showOffLineUI() {
        // getExtras() must not be null here. A missing key reads as 0, which takes the else
        // branch.
        if(getIntent().getExtras().getInt("KEY_EXAM_PRACTICE_TYPE") == 2){
            tvExamMarks.setText(R.string.check_marks_after_uploaded);
        }else{
            tvExamMarks.setText(R.string.check_result_after_uploaded);
        }
    }

    public ExamSchoolReportPresenter createPresenter() {
        return new ExamSchoolReportPresenter();
    }

    /**
     * txt_achieve_do_exercise_condition has no field. It is bound only so its click reaches this
     * method.
     */
    @OnClick({R2.id.tv_referee_specific_rule, R2.id.btn_practice_again,R2.id.txt_achieve_do_exercise_condition})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_referee_specific_rule) {
            AppModuleFractory.getRankingModule().startRuleDetail(this, R.layout.activty_points_rules);
        } else if (view.getId() == R.id.btn_practice_again) {
            ((ExamSchoolReportPresenter) presenter).startPractice(this);
        }else if(view.getId() == R.id.txt_achieve_do_exercise_condition) {
            ((ExamSchoolReportPresenter) presenter).startQuestionsDetailActivity(this);
        }
    }

    @Override
    public void refreshKnowledgeNodes(List<StudentNodeBean> nodes) {
        // A null or empty list hides the whole knowledge-point section and returns, leaving any
        // existing adapter contents in place.
        if (Utils.isListEmpty(nodes)) {
            llAchieveKnowledgePoint.setVisibility(View.GONE);
            return;
        }
        llAchieveKnowledgePoint.setVisibility(View.VISIBLE);
        flowTagView.setVisibility(View.VISIBLE);
        flowTagView.setOnTagClickListener(mOnTagClickListener);
        // On the first call the adapter is created, attached and filled. Later calls replace its
        // items instead of attaching a new adapter.
        if (mTagAdapter == null) {
            mTagAdapter = new TagAdapter();
            flowTagView.setAdapter(mTagAdapter);
            mTagAdapter.addAll(nodes);
        } else {
            mTagAdapter.clearAndAddAll(nodes);
        }
    }

    /**
     * The item is looked up by position in the tag view's adapter. Only StudentNodeBean items
     * record the data point and open the detail screen, and any other item type is ignored.
     */
    FlowTagView.OnTagClickListener mOnTagClickListener = (parent, view, position) -> {
        Object adapter = parent.getAdapter().getItem(position);
        if (adapter instanceof StudentNodeBean) {
            StudentNodeBean item = (StudentNodeBean) adapter;
            DataPointsBuriedUtils.INSTANCE.setKnowledgePointByGame(item.getNodeId(), true);
            ((ExamSchoolReportPresenter) presenter).jump2KnowledgePointDetailActivity(this, item);
        }
    };

    @Override
    public void setRightAndWrongCount(int questionCountAll, int rightCount, int wrongCount, int judgeCount) {
        // For type 2 the total and wrong counts are shown, and the wrong row is visible even at
        // zero. For other types the right count is shown, and the wrong row goes INVISIBLE at
        // zero, keeping its space. For example, with 10 questions, 7 right and 3 wrong, type 2
        // shows "共：10题" and "错：3题", while other types show "答对7题" and "答错3题".
        if(getIntent().getExtras().getInt("KEY_EXAM_PRACTICE_TYPE") == 2){
            tvQuestionCount1.setText(String.format(Locale.getDefault(), "共：%d题", questionCountAll));
            layoutQuestionCount2.setVisibility(View.VISIBLE);
            tvQuestionCount2.setText(String.format(Locale.getDefault(), "错：%d题", wrongCount));
        }else{
            tvQuestionCount1.setText(String.format(Locale.getDefault(), "答对%d题", rightCount));
            if (wrongCount == 0) {
                layoutQuestionCount2.setVisibility(View.INVISIBLE);
            } else {
                layoutQuestionCount2.setVisibility(View.VISIBLE);
                tvQuestionCount2.setText(String.format(Locale.getDefault(), "答错%d题", wrongCount));
            }
        }
        // The count of subjective questions awaiting judgement is shown in every mode.
        tvQuestionNotJudged.setText(String.format(Locale.getDefault(), "待裁定的主观题：%d题", judgeCount));
    }

    @Override
    public void setLectureCount(int lectureCount) {
        // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift when
        // there are no lectures.
        if (lectureCount == 0) {
            txtAchieveLectureCanListen.setVisibility(View.INVISIBLE);
        } else {
            txtAchieveLectureCanListen.setVisibility(View.VISIBLE);
            txtAchieveLectureCanListen.setText(String.format(Locale.getDefault(), "%d道题目有微课", lectureCount));
        }
    }

    @Override
    public void setSimulateScore(double simulateScore) {
        // This replaces the offline placeholder. A later setOvercomeStatus call replaces it again.
        tvExamMarks.setText(KotlinUtils.getScore(simulateScore));
    }

    @Override
    public void setOvercomeStatus(int overcomeResult, boolean isPracticed) {
        int prompts;
        // Results 0, 1 and 2 each pick a prompt and a button label. The button is shown only when
        // isPracticed is false, and otherwise keeps its current visibility. Any other value shows
        // the wait-for-judge prompt and hides the button.
        switch (overcomeResult) {
            case 0:
                prompts = R.string.overcome_success;
                if (!isPracticed) {
                    btnPracticeAgain.setVisibility(View.VISIBLE);
                    btnPracticeAgain.setText(R.string.try_other_questions);
                }
                break;
            case 1:
                prompts = R.string.keep_fighting;
                if (!isPracticed) {
                    btnPracticeAgain.setVisibility(View.VISIBLE);
                    btnPracticeAgain.setText(R.string.try_harder_questions);
                }
                break;
            case 2:
                prompts = R.string.overcome_failed;
                if (!isPracticed) {
                    btnPracticeAgain.setVisibility(View.VISIBLE);
                    btnPracticeAgain.setText(R.string.try_easier_questions);
                }
                // Only the failed result darkens the screen: head widget, system bar, head
                // background and images all change together.
                final int color = getResources().getColor(R.color.color_23272B);
                mHeadWidget.setHeadLayoutBackgroundColor(color);

                // The system-bar colour is posted to the decor view and runs about 10 ms later on
                // the UI thread, after this method has returned.
                getWindow().getDecorView().postDelayed(() -> ViewUtils.initSystemBar(this, color), 10);
                ivOvercomeFailed.setVisibility(View.VISIBLE);
                ivShootingStar.setVisibility(View.INVISIBLE);
                layoutHead.setBackgroundResource(R.drawable.shape_black_gradient);
                break;
            default:
                prompts = R.string.wait_for_judge;
                btnPracticeAgain.setVisibility(View.GONE);
                break;
        }
		// This sets tvExamMarks to the status prompt, replacing any score shown by
		// setSimulateScore.
		tvExamMarks.setText(prompts);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
