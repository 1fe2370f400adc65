/*
 * Shows a student's results for one book: avatar, name, level, progress bar, score, accuracy,
 * question count and ranks. It also offers entries to exercises, history, exam analysis,
 * catalogue, ranking, knowledge graph and wrong-question book. `initView` fills the presenter from
 * the intent extras and starts loading, then applies module switches and the high-school override.
 * `onResume` asks the presenter for the student's book data again. The presenter pushes results
 * back through the setter callbacks, and each click on an entry is passed to a matching presenter
 * method with this activity as context. An EventBus subscription closes the page when a jump event
 * arrives.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.homepage.presenter.impl.StudentBookDetailPresenter;
import com.xh.abrustu.homepage.ui.IStudentBookDetailView;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.EventMsg;
import com.xh.common.util.KotlinUtils;
import com.xh.common.util.Utils;
import com.xh.common.widget.CustomToast;
import com.xh.common.widget.RoundRectProgressbar;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学生书本详情页面。
 */
public class StudentBookDetailActivity extends BaseActivity<IStudentBookDetailView, StudentBookDetailPresenter> implements IStudentBookDetailView {

    @BindView(R.id.tv_grade)                   TextView  mTvGrade;
    @BindView(R.id.txt_progress)               TextView  mTxtProgress;
    @BindView(R.id.progress_bar)               RoundRectProgressbar mProgressBar;
    @BindView(R.id.txt_total_score_num)        TextView  mTxtTotalScoreNum;
    @BindView(R.id.txt_right_accuracy_num)     TextView  mTxtRightAccuracyNum;
    @BindView(R.id.txt_topic_num)              TextView  mTxtTopicNum;
    @BindView(R.id.txt_rank_in_class_num)      TextView mTxtRankInClassNum;
    @BindView(R.id.txt_rank_in_local_week)     TextView mTxtRankInLocalWeek;
    @BindView(R.id.txt_name)                   TextView mTxtName;
    @BindView(R.id.imageView_question_tip)     ImageView mQuestionTip;
    @BindView(R.id.tv_question_fraction)       TextView  mTvQuestionFraction;
    @BindView(R.id.layout_exam_analysis)       LinearLayout layoutExamAnalysis;
    @BindView(R.id.ll_class_rank)              ViewGroup mLayoutClassRank;
    @BindView(R.id.layout_rank)                LinearLayout mLayoutRank;
    @BindView(R.id.ll_integral)                ViewGroup mLayoutIntegral;
    @BindView(R.id.layout_knowledge_graph)     LinearLayout mLayoutKnowledgeGraph;
    @BindView(R.id.layout_wrong_topic_book)    ViewGroup mLayoutWrongTopicBook;
    @BindView(R.id.profile_image)              ImageView mProfileImage;
    /**
     * Bound from the common module's resources; `setNewKnowledgeContext` changes its label.
     */
    @BindView(com.xh.common.R.id.tv_score)                   TextView mTvScore;

    @Override
    public boolean isRegisterEventBus() {
        // Opts this activity into EventBus delivery, which the `@Subscribe` handler `onMsgEvent`
        // relies on.
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // The avatar is loaded only when a user is logged in.
        if (UserManager.getInstance().getUser() != null) {
            KotlinUtils.setImageAvatar(mProfileImage, UserManager.getInstance().getAvatarPath(), UserManager.getInstance().getAvatarMd5(), true);
        }
        presenter.init(getIntent().getExtras());
        // The header starts with the book name; `setName` later replaces it with the class name.
        mHeadWidget.setTitleText(presenter.getBookName());
        presenter.loadData();
        // The ranking and exam-analysis entries follow the module config. `handleHighSchool` runs
        // afterwards, so for high-school users it hides them regardless of the config.
        mLayoutRank.setVisibility(ModuleConfigManager.getInstance().isRankOpen() ? View.VISIBLE : View.GONE);
        mLayoutClassRank.setVisibility(ModuleConfigManager.getInstance().isRankOpen() ? View.VISIBLE : View.GONE);
        layoutExamAnalysis.setVisibility(ModuleConfigManager.getInstance().isExamAnalysisOpen() ? View.VISIBLE : View.GONE);
        handleHighSchool();
    }

    public StudentBookDetailPresenter createPresenter() {
        return new StudentBookDetailPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            // `onResume` also runs after `initView` on first start, so this request is made on the
            // first start and again each time the page returns to the front.
            presenter.getStudentBook();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_student_book_detail;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // The presenter is shut down before the base class tears the activity down.
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventMsg msg) {
        // Only this action closes the page, and only while the activity is not already destroyed.
        if (msg.getAction().equals("EVENT_JUMP_TO_REFEREE_AREA")
                && !Utils.isActivityDestroyed(this)) {
            this.finish();
        }
    }

    @OnClick({R.id.btn_do_problem, R.id.layout_do_topic_history, R.id.layout_exam_analysis,
            R.id.layout_book_catalogue,
            R.id.imageView_question_tip, R.id.layout_rank, R.id.layout_knowledge_graph,
            R.id.layout_wrong_topic_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_do_problem:    //开始做题
                // Sends the `KEY_GET_USER_INFO` broadcast through the application context before
                // opening the exercise page.
                XHApplication.getXHApplication().sendBroadcast(new Intent("KEY_GET_USER_INFO"));
                presenter.click2DoExercisePage(this);
                break;
            case R.id.layout_do_topic_history: //做题历史
                presenter.jumpToDoExerciseHistoryPage(this);
                break;
            case R.id.layout_exam_analysis:  //考试分析
                presenter.startExamAnalysis(this);
                break;
            case R.id.layout_book_catalogue:  //目录
                presenter.jumpToBookCataloguePage(this);
                break;
            case R.id.imageView_question_tip://进度说明
                // Only this case checks for a null presenter.
                if (presenter != null) {
                    // The dialog text depends on whether the presenter reports a knowledge-point
                    // book rather than a question book.
                    String title = presenter.getIsKnowledge() ? "此为知识点学习进度" : "此为题目做题进度";
                    SelectQuestionJudgeDialog.showQuestionTipDialog(this, mQuestionTip, title);
                }
                break;
            case R.id.layout_rank://排行榜
                presenter.jumpToStudentRankingList(this);
                break;
            case R.id.layout_knowledge_graph:
                presenter.jump2MyStudyInfoActivity(this);
                break;
            case R.id.layout_wrong_topic_book:
                presenter.jumpToWrongTopicBookPage(this);
                break;
        }
    }

    /**
     * 做题进度
     * @param doneCount 做题数
     * @param totalCount 题目总数
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showDoExerciseProgress(int doneCount, int totalCount) {
        // The percentage text and the bar value are both derived by `Utils` from the same two
        // counts. The bar's maximum is 100, and the fraction label reads like `3/12` for 3 done
        // out of 12.
        String progress = Utils.calculateAccuracy(doneCount, totalCount);

        int progressForPB = Utils.getProgressForPB(doneCount, totalCount);
        mProgressBar.setProgress(progressForPB);
        mProgressBar.setMax(100);

        mTxtProgress.setText(progress);
        mTvQuestionFraction.setText(doneCount + "/" + totalCount);
    }

    /**
     * Handler for the view with this numeric id; it shows the string resource as a centered toast.
     */
    @OnClick(2131362925)
    public void onViewClicked() {
        CustomToast.showCenter(getString(R.string.home_page_the_above_data_only_valid_for_this_book));
    }

    @Override
    public void setTopicNum(String topicNum) {
        mTxtTopicNum.setText(topicNum);
    }

    @Override
    public void setRightAccuracy(String rightAccuracy) {
        mTxtRightAccuracyNum.setText(rightAccuracy);
    }

    @Override
    public void setTotalScore(String totalScore) {
        mTxtTotalScoreNum.setText(totalScore);
    }

    @Override
    public void setRankInClass(String rankInClass) {
        mTxtRankInClassNum.setText(rankInClass);
    }

    @Override
    public void setRankInLocalClass(String classRankValue) {
        mTxtRankInLocalWeek.setText(classRankValue);
    }

    @Override
    public void setName(String studentName, String className) {
        mTxtName.setText(studentName);
        // Replaces the book-name title set in `initView`.
        mHeadWidget.setTitleText(className);
    }

    @Override
    public void setLevel(Integer level) {
        // A level of 3 shows as "LV 3"; a null level removes the label from layout.
        if (level != null) {
            mTvGrade.setText(String.format(Locale.getDefault(), "LV %d", level));
            mTvGrade.setVisibility(View.VISIBLE);
        } else {
            mTvGrade.setVisibility(View.GONE);

        }
    }

    /**
     * 设置是否展示“知识图谱”入口以及分数显示样式
     * */
    @Override
    public void setNewKnowledgeContext(boolean showKnowledgeGraph) {
        // When the argument is false nothing changes. When true, the entry still depends on the
        // module config, and the label is set to "积分". This method does not check `isHighSchool`,
        // so if it runs after `handleHighSchool` its visibility wins.
        if (showKnowledgeGraph) {
            int visible = ModuleConfigManager.getInstance().isKnowledgeGraphOpen() ? View.VISIBLE : View.GONE;
            mLayoutKnowledgeGraph.setVisibility(visible);
            mTvScore.setText("积分");
        } else {
            return;
        }
    }

    //高中
    private void handleHighSchool() {
        // For high-school users, ranking, class rank, exam analysis, points, knowledge graph and
        // wrong-question book are all hidden. The other entries stay as they were.
        if (UserManager.getInstance().isHighSchool()) {
            mLayoutRank.setVisibility(View.GONE);
            mLayoutClassRank.setVisibility(View.GONE);
            layoutExamAnalysis.setVisibility(View.GONE);
            mLayoutIntegral.setVisibility(View.GONE);
            mLayoutKnowledgeGraph.setVisibility(View.GONE);
            mLayoutWrongTopicBook.setVisibility(View.GONE);
        }
    }

    @Override
    public StudentBookDetailPresenter initPresenter() {
        // Returns a new presenter on each call.
        return createPresenter();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Passes every focus change to `AppMethodBeat` after the normal handling.
        AppMethodBeat.at(this, hasFocus);
    }
}
