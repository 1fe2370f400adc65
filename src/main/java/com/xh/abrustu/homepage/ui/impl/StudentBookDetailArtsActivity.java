/*
 * Shows one textbook's detail screen for the current student: avatar, name, question count,
 * accuracy, score, ranks, exercise progress, level and vocabulary. It also offers entries to the
 * wrong-question book, catalogue, history, analysis and ranking pages. initView hands the intent
 * extras to StudentBookDetailArtsPresenter and asks it to load data; results come back through the
 * IStudentBookDetailArtsView setters, and onResume calls presenter.getStudentBook each time the
 * screen resumes. ButterKnife fills the fields from the @BindView ids. The wrong-book, rank and
 * analysis sections are shown or hidden from both the presenter's book type and
 * ModuleConfigManager switches, and an EventBus message can close the screen.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.abrustu.R;
import com.xh.abrustu.homepage.presenter.impl.StudentBookDetailArtsPresenter;
import com.xh.abrustu.homepage.ui.IStudentBookDetailArtsView;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.KotlinUtils;
import com.xh.common.util.Utils;
import com.xh.common.widget.CustomToast;
import com.xh.common.widget.RoundRectProgressbar;
import com.xh.common.widget.SelectQuestionJudgeDialog;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学生选中的教材界面
 */
public class StudentBookDetailArtsActivity extends BaseActivity<IStudentBookDetailArtsView, StudentBookDetailArtsPresenter> implements IStudentBookDetailArtsView {

    @BindView(R.id.ibUserPhoto)
    ImageView mProfileImage;
    @BindView(R.id.tvUserName)
    TextView mTxtName;
    @BindView(R.id.tvStudentDetailTopicNumValue)
    TextView mTxtTopicNum;
    @BindView(R.id.txt_right_accuracy_num)
    TextView mTxtRightAccuracyNum;
    @BindView(R.id.txt_total_score_num)
    TextView mTxtTotalScoreNum;
    @BindView(R.id.txt_rank_in_class_num)
    TextView mTxtRankInClassNum;
    @BindView(R.id.txt_rank_in_local_week)
    TextView mTxtRankInLocalWeek;
    @BindView(R.id.layout_rank)
    LinearLayout mLayoutRank;
    @BindView(R.id.progress_bar)
    RoundRectProgressbar mProgressBar;
    @BindView(R.id.txt_progress)
    TextView mTxtProgress;
    //题目进度
    @BindView(R.id.tv_question_fraction)
    TextView mTvQuestionFraction;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    //词汇量
    @BindView(R.id.tv_question_master)
    TextView mTvQuestionMaster;
    @BindView(R.id.imageView_question_tip)
    ImageView mQuestionTip;

    /**
     * Its visibility is set in initViewStatus, and it is also a click target routed to the
     * presenter.
     */
    @BindView(R.id.layout_wrong_topic_book)
    LinearLayout mLayoutWrongTopicBook;
    @BindView(R.id.txt_wrong_topic_book_info)
    TextView mTxtWrongTopicBookInfo;
    @BindView(R.id.layout_book_catalogue)
    LinearLayout mLayoutBookCatalogue;
    @BindView(R.id.layout_do_topic_history)
    LinearLayout mLayoutDoTopicHistory;
    //做题记录
    @BindView(R.id.txt_do_problem_num_info)
    TextView mTxtDoProblemNumInfo;
    @BindView(R.id.btn_do_problem)
    Button mBtnDoProblem;

    /**
     * Divider that is made visible together with the wrong-book entry.
     */
    @BindView(R.id.view_wrong_line)
    View viewWrongLine;
    //班级排行
    @BindView(R.id.ll_class_rank)
    ViewGroup mLayoutClassRank;
    @BindView(R.id.layout_exam_analysis)
    ViewGroup mLayoutExamAnalysis;
    @BindView(R.id.layout_student_score)
    LinearLayout mLayoutStudentScore;

    /**
     * The presenter receives the intent extras through init before it is asked for the book name,
     * before loadData, and before initViewStatus queries the book type.
     */
    @Override
    public void initView() {
        //头像
        if (UserManager.getInstance().getUser() != null) {
            KotlinUtils.setImageAvatar(mProfileImage, UserManager.getInstance().getAvatarPath(), UserManager.getInstance().getAvatarMd5(), true);
        }
        presenter.init(getIntent().getExtras());
        mHeadWidget.setTitleText(presenter.getBookName());
        //请求数据
        presenter.loadData();
        initViewStatus();
    }

    /**
     * 设置界面状态
     */
    private void initViewStatus() {
        // The wrong-book entry is shown only for spelling or Chinese basics books, and only when
        // the wrong-book module switch is on. For example, a spelling book with the switch off
        // leaves the entry, divider and labels untouched.
        boolean showWrongBook = (presenter.isSpelling() || presenter.isChineseBasics()) && ModuleConfigManager.getInstance().isWrongBookOpen();
        if (showWrongBook) {
            mLayoutWrongTopicBook.setVisibility(View.VISIBLE);
            viewWrongLine.setVisibility(View.VISIBLE);
            // Spelling books relabel the entry as 错题本; Chinese basics books keep the layout's
            // text.
            if (presenter.isSpelling()) {
                mTxtWrongTopicBookInfo.setText("错题本");
            }
            // The history label is replaced only in the wrong-book case.
            mTxtDoProblemNumInfo.setText(getString(R.string.home_page_topic_num));
        }
        // Both rank sections follow the same rank switch, while exam analysis has its own switch.
        mLayoutRank.setVisibility(ModuleConfigManager.getInstance().isRankOpen() ? View.VISIBLE : View.GONE);
        mLayoutClassRank.setVisibility(ModuleConfigManager.getInstance().isRankOpen() ? View.VISIBLE : View.GONE);
        mLayoutExamAnalysis.setVisibility(ModuleConfigManager.getInstance().isExamAnalysisOpen() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_student_book_detail_arts;
    }

    @Override
    public StudentBookDetailArtsPresenter initPresenter() {
        return new StudentBookDetailArtsPresenter();
    }

    /**
     * Runs on every resume, including the first one after creation, so getStudentBook is called
     * again whenever the student comes back from another page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.getStudentBook();
        }
    }

    /**
     * Returning true opts this activity into EventBus registration so that onMsgEvent receives
     * posted events.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears down the activity.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. Only the EVENT_JUMP_TO_REFEREE_AREA action is handled; it
     * finishes this screen unless the activity is already destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventMsg event) {
        if (event.getAction().equals("EVENT_JUMP_TO_REFEREE_AREA")) {
            if (!Utils.isActivityDestroyed(this)) {
                finish();
            }
        }
    }

    /**
     * One handler covers seven ids. The score panel is handled by the no-argument overload further
     * down.
     */
    @OnClick({R.id.btn_do_problem, R.id.layout_book_catalogue, R.id.layout_do_topic_history, R.id.layout_wrong_topic_book, R.id.layout_rank, R.id.layout_exam_analysis, R.id.imageView_question_tip})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.layout_wrong_topic_book://错题本
                presenter.jumpToWrongTopicBookPage(this);
                break;
            case R.id.layout_book_catalogue://教材目录
                //听写和课时拼音，词汇跳转到听写目录页
                if (presenter.isSpelling() || presenter.isChineseBasics()) {
                    presenter.startWordsOrChineseBasicsCatalogActivity(this);
                } else {//去教材目录
                    presenter.jumpToBookCataloguePage(this);
                }
                break;
            case R.id.layout_do_topic_history://做题记录
                presenter.jumpToDoExerciseHistoryPage(this);
                break;
            case R.id.layout_exam_analysis: //测评分析
                presenter.startExamAnalysis(this);
                break;
            case R.id.layout_rank: //本地周排名
                presenter.jumpToStudentRankingList(this);
                break;
            case R.id.btn_do_problem://去做题
                // A KEY_GET_USER_INFO broadcast is sent app-wide before the exercise page is
                // opened.
                XHApplication.getXHApplication().sendBroadcast(new Intent("KEY_GET_USER_INFO"));
                presenter.click2DoExercisePage(this);
                break;
            case R.id.imageView_question_tip:
                // The tip text is chosen from the book id. Chinese basics and spelling books
                // describe vocabulary usage progress, and all other books describe question
                // progress.
                String tip;
                String bookId = presenter.getBookId();
                if (BookUtil.isChineseBasic(bookId) || BookUtil.isSpellWords(bookId)) {
                    tip = "此为词汇使用进度";
                } else {
                    tip = "此为题目做题进度";
                }
                SelectQuestionJudgeDialog.showQuestionTipDialog(this, mQuestionTip, tip);
                break;
            default:
                break;
        }
    }

    /**
     * The percentage text comes from Utils.calculateAccuracy and the bar value from
     * Utils.getProgressForPB, both given the raw counts. The bar's max is fixed at 100, so pb is
     * read on a 0 to 100 scale. The fraction line shows the raw counts, for example 30 done out of
     * 120 gives "30/120".
     */
    @Override
    public void showDoExerciseProgress(int progress, int maxProgress) {
        String tm = Utils.calculateAccuracy(progress, maxProgress);
        int pb = Utils.getProgressForPB(progress, maxProgress);
        mProgressBar.setProgress(pb);
        mProgressBar.setMax(100);
        mTxtProgress.setText(tm);
        //题目进度
        mTvQuestionFraction.setText(progress + "/" + maxProgress);
    }

    /**
     * Tapping the score panel only shows a centered toast with the
     * home_page_the_above_data_only_valid_for_this_book string.
     */
    @OnClick(R.id.layout_student_score)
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
    public void setRankInLocalClass(String rankInLocalClass) {
        mTxtRankInLocalWeek.setText(rankInLocalClass);
    }

    @Override
    public void setName(String name) {
        mTxtName.setText(name);
    }

    /**
     * A null level hides the badge; otherwise level 3 is shown as "LV 3", formatted with the
     * default locale.
     */
    @Override
    public void setLevel(Integer level) {
        if (level != null) {
            mTvGrade.setText(String.format(Locale.getDefault(), "LV %d", level));
            mTvGrade.setVisibility(View.VISIBLE);
        } else {
            mTvGrade.setVisibility(View.GONE);
        }
    }

    /**
     * A null value hides the vocabulary line; otherwise 250 becomes "词汇量：250词".
     */
    @Override
    public void setQuestionMaster(Integer value) {
        if (value != null) {
            mTvQuestionMaster.setText(String.format(Locale.getDefault(), "词汇量：%s词", value));
            mTvQuestionMaster.setVisibility(View.VISIBLE);
        } else {
            mTvQuestionMaster.setVisibility(View.GONE);
        }
    }

}
