/*
 * Shows one judging task at a time and hands the judge's actions to a RefereeAreaDetailPresenter,
 * which calls back through the IRefereeAreaDetailView methods to fill or change the screen.
 * initView passes the launching Intent to the presenter. Each showQuestion stores its task in
 * currentQuestion, which submit and back use and resetView clears. A composite question with
 * sub-answers shows its stem in one question view and its sub-questions as ViewPager pages; any
 * other question shows in the single view. Appeal handling goes out to AppealHandlerActivity and
 * returns through onActivityResult to the callback the presenter supplied.
 */
package com.xh.abrustu.refereearea.ui.impl;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.xh.abrustu.R;
import com.xh.abrustu.refereearea.presenter.impl.AppealHandlerPresenter;
import com.xh.abrustu.refereearea.presenter.impl.RefereeAreaDetailPresenter;
import com.xh.abrustu.refereearea.ui.IRefereeAreaDetailView;
import com.xh.abrustu.refereearea.view.AppealReasonReportDialog;
import com.xh.common.base.BaseActivity;
import com.xh.common.bean.AppealDialogDataBean;
import com.xh.common.bean.QuestionAppealReason;
import com.xh.common.interfaces.OnJudgeReasonCallback;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.DialogUtil;
import com.xh.common.widget.SelectHPBonusDialog;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Judging one student's answer in the referee area: the question with the student's
 * answer marked for proofreading, the topic's index and difficulty, the judge's energy, and the
 * appeal reason when the answer was appealed. Submit sends the judgement and fetches the next
 * task; exit sends it and leaves. Everything else is the presenter's.
 */
public class RefereeAreaDetailActivity extends BaseActivity<IRefereeAreaDetailView, RefereeAreaDetailPresenter>
        implements IRefereeAreaDetailView {
    /**
     * These view fields are package-private and no code in this class assigns them. They must be
     * set from the layout before initView runs, or the presenter's first callback dereferences
     * null.
     */
    TextView mTxtResultProofreadTip;
    RelativeLayout mLayoutResult;
    FrameLayout mLayoutHeadView;
    TextView mTxtTopicIndex;
    TextView mTxtTopicDifficulty;
    TextView mTxtTopicScore;
    TextView mTxtTopicExplain;
    TextView mTxtTopicDraftBook;
    TextView mTxtTopicRefereeReport;
    TextView mTxtQuestionAppeal;
    TextView mTvAppealReason;
    QTQuestionView mQtQuestionView;
    LinearLayout layoutProblemView;
    TextView mTvTitleSub;
    LinearLayout mLayoutTipStartProofread;
    ViewPager mQtQuestionViewPager;
    View mQtQuestionSlidingBlock;
    QTQuestionView mQtQuestionViewForComplex;
    FrameLayout mQtQuestionLayoutForComplex;
    ViewStub reloadViewStub;
    TextView tvQuestionCorrected;
    TextView questionTipText;
    TextView tvCanNotJudge;
    LinearLayout layoutAppealReason;
    LinearLayout layoutAppealReasonContainer;
    TextView tvAppealType;
    ImageView imgResultBg;
    TextView tvReportAppealReason;

    /**
     * Inflated from reloadViewStub on the first showReloadPage and null until then; hideReloadView
     * allows for that.
     */
    private View reloadView;
    /**
     * Holds the task on screen. It is null before the first showQuestion and after resetView, and
     * then submit and back send nothing for it.
     */
    private QTQuestion currentQuestion;
    /**
     * Set by setRefereeReportCallBack; a tap on the report button does nothing while this is null.
     */
    private DialogUtil.CallBack refereeReportCallBack;
    /**
     * Kept between showAppealHandleDialog and onActivityResult so the judge's reasons reach the
     * code that asked for them.
     */
    private OnJudgeReasonCallback judgeReasonCallback;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_referee_area_detail;
    }

    @Override
    public RefereeAreaDetailPresenter initPresenter() {
        return new RefereeAreaDetailPresenter();
    }

    @Override
    public void initView() {
        if (mHeadWidget != null) {
            mHeadWidget.setTitleText("自由裁判区");
        }
        // From here on, everything on screen comes from the presenter calling back into this view.
        presenter.init(getIntent());
    }

    /**
     * Dispatches taps by view id. The report button's listener is attached in
     * setRefereeReportCallBack, and its branch also needs the callback to be set.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_submit) {
            if (currentQuestion != null) {
                // Nothing is sent when no question has been shown yet.
                presenter.submit(currentQuestion, true);
            }
        } else if (id == R.id.tv_exit) {
            back();
        } else if (id == R.id.txt_question_corrected) {
            presenter.lookOverNewQuestion(this);
        } else if (id == R.id.tv_can_not_judge) {
            showIfContinueAfterSkipDialog();
        } else if (id == R.id.tv_report_appeal_reason) {
            showReportAppealReasonDialog();
        } else if (id == R.id.txt_topic_referee_report && refereeReportCallBack != null) {
            // Passes 0 and the student currently being judged to the callback the presenter
            // supplied.
            refereeReportCallBack.back(0, presenter.getCurJudgeStudentBean());
        }
    }

    @Override
    public void showTopicInfo(String index, String difficulty) {
        mTxtTopicIndex.setText(index);
        mTxtTopicDifficulty.setText(difficulty);
    }

    @Override
    public void setHPInfo(int hp, int hpAll) {
        // For example, hp 3 and hpAll 10 show "体力 3/10".
        mTvTitleSub.setText(String.format("体力 %d/%d", hp, hpAll));
    }

    @Override
    public void resetView() {
        // Clearing currentQuestion means a back press between tasks closes the screen without
        // sending an exit for the old task.
        currentQuestion = null;
        mLayoutResult.setVisibility(View.GONE);
        layoutAppealReason.setVisibility(View.GONE);
        layoutProblemView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showQuestionError(String errorInfo) {
        questionTipText.setVisibility(View.VISIBLE);
        // The message is appended as given, so a null message shows the text "null".
        questionTipText.setText("题目加载失败：" + errorInfo);
    }

    @Override
    public void showProofreadLayout() {
        mLayoutTipStartProofread.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTipDialog(String hint) {
        // No callback is passed, so closing the tip has no further effect.
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(this, "提示", hint, "我知道了", null);
    }

    @Override
    public boolean showQuestion(QTQuestion questionInfo, List<QTQuestion> questionAnswerList) {
        // Stored before rendering, so submit and back still act on this task even if rendering
        // fails and the error tip shows.
        currentQuestion = questionInfo;
        questionTipText.setVisibility(View.GONE);
        mLayoutTipStartProofread.setVisibility(View.GONE);
        // The composite layout needs both the presenter's composite flag and at least one
        // sub-question; a null or empty list falls back to the single view.
        if (presenter.isComplexQuestion() && questionAnswerList != null && !questionAnswerList.isEmpty()) {
            mQtQuestionView.setVisibility(View.GONE);
            mQtQuestionLayoutForComplex.setVisibility(View.VISIBLE);
            setQuestion(mQtQuestionViewForComplex, questionInfo);
            // A new adapter per question replaces all pages of the previous one.
            mQtQuestionViewPager.setAdapter(new SonQuestionAdapter(questionAnswerList));
        } else {
            mQtQuestionLayoutForComplex.setVisibility(View.GONE);
            mQtQuestionView.setVisibility(View.VISIBLE);
            setQuestion(mQtQuestionView, questionInfo);
        }
        // Always returns true, because a rendering failure is reported through the error tip, not
        // through the result.
        return true;
    }

    /**
     * Catches any exception from rendering, so one bad question shows the error tip and the screen
     * stays open.
     */
    private void setQuestion(QTQuestionView view, QTQuestion question) {
        try {
            view.setQuestion(question);
        } catch (Exception e) {
            showQuestionError(e.getMessage());
        }
    }

    @Override
    public void showQuestionReviseIcon(boolean show) {
        tvQuestionCorrected.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProofreadDialog() {
        showTipDialog(getString(R.string.hint_judge_according_to_questions));
    }

    @Override
    public void checkRefereeBack() {
        back();
    }

    @Override
    public void showIfContinueAfterSkipDialog() {
        // Only the confirm button ("换一题") asks the presenter for another question; cancel leaves
        // the current task in place.
        SelectQuestionJudgeDialog.showCustomDialog(this, "提示", "", "取消", "换一题", new SelectQuestionJudgeDialog.Callback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                presenter.changeQuestion();
            }
        });
    }

    /**
     * The exit button and the presenter's checkRefereeBack both come through here, so an exit is
     * sent for any shown task before the screen closes.
     */
    @Override
    public void back() {
        if (currentQuestion != null) {
            presenter.exitJudge(currentQuestion);
        }
        finish();
    }

    @Override
    public void showSubmitFailureDialog(String msg) {
        showTipDialog(msg);
    }

    @Override
    public void showInfoToast(String errorInfo) {
        CustomToastUtil.showInfoToast(errorInfo);
    }

    @Override
    public void showRefereeOverTimeDialog() {
        // Confirming asks for a new question, because the timed-out one has gone to another judge.
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(this, "提示", "判题超时，这道题已分配给其他裁判", "我知道了",
                (position, t) -> presenter.changeQuestion());
    }

    @Override
    public void showGetRedPackageOverTimeDialog() {
        showTipDialog("体力红包已过期");
    }

    @Override
    public void showGetEnergyEnoughDialog() {
        // Confirming this notice closes the screen.
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(this, getString(R.string.judge_title_energy_enough),
                getString(R.string.judge_info_energy_enough), getString(R.string.judge_sure_btn_energy_enough), (position, t) -> finish());
    }

    @Override
    public void showLineUpFailureDialog(String content) {
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(this, "提示", content, "我知道了", (position, t) -> finish());
    }

    @Override
    public void showHpBonusOptionDialog(String abCoin) {
        // Declining closes the screen; accepting asks the presenter for the hp bonus.
        SelectQuestionJudgeDialog.showCustomDialog(this, "体力不足", "领取体力红包可以继续判题", "退出", "领取", new SelectQuestionJudgeDialog.Callback() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onConfirm() {
                presenter.requestHpBonus();
            }
        });
    }

    @Override
    public void showHPBonusDialog(int hpCount) {
        // When the bonus dialog's callback runs, the presenter reloads the question.
        new SelectHPBonusDialog(this, hpCount, () -> presenter.reloadQuestion()).show();
    }

    @Override
    public void showReportAppealReasonDialog() {
        // The lambda returns Unit.INSTANCE because the dialog takes a Kotlin function type.
        new AppealReasonReportDialog().showDialog(this, (reasonId, reason) -> {
            presenter.reportAppealReason(reasonId, reason);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void hideReportAppealReasonEntrance() {
        tvReportAppealReason.setVisibility(View.GONE);
    }

    @Override
    public void showAppealHandleDialog(List<AppealDialogDataBean> appealDatas, OnJudgeReasonCallback onBackHomeCallback) {
        // A second call before the result comes back replaces the earlier callback.
        judgeReasonCallback = onBackHomeCallback;
        Intent intent = new Intent(this, AppealHandlerActivity.class);
        // The list is wrapped in an ArrayList because putParcelableArrayListExtra only takes that
        // type.
        intent.putParcelableArrayListExtra("indexList", new ArrayList<>(appealDatas));
        startActivityForResult(intent, AppealHandlerPresenter.REASON_REQUEST_CODE);
    }

    /** The reasons the judge wrote for the blanks judged otherwise than before go with the submit. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must hold; a cancelled screen or any other result code leaves the
        // callback uncalled.
        if (requestCode == AppealHandlerPresenter.REASON_REQUEST_CODE
                && resultCode == AppealHandlerPresenter.REASON_RESULT_CODE
                && data != null && judgeReasonCallback != null) {
            ArrayList<QuestionAppealReason> reasons = data.getParcelableArrayListExtra("judgeReasonList");
            judgeReasonCallback.onJudgeReason(reasons);
        }
    }

    @Override
    public void showJudgeReportSuccess(String alertTitle, String alertContent, String alterButton, DialogUtil.CallBack callBack) {
        // The presenter supplies the title, text, button label and what happens when the dialog is
        // closed.
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(this, alertTitle, alertContent, alterButton, callBack);
    }

    @Override
    public void setRefereeReportCallBack(DialogUtil.CallBack callBack) {
        refereeReportCallBack = callBack;
        // The report button gets its listener only here, routed through onClick.
        mTxtTopicRefereeReport.setOnClickListener(this::onClick);
    }

    @Override
    public void isShowRefereeReport(int type, boolean isJudge) {
        // Only isJudge decides visibility; type is not read.
        mTxtTopicRefereeReport.setVisibility(isJudge ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAppealReason(String reason, String type) {
        // A null or empty reason hides the block, but both texts are still set.
        boolean has = reason != null && !reason.isEmpty();
        layoutAppealReason.setVisibility(has ? View.VISIBLE : View.GONE);
        mTvAppealReason.setText(reason);
        tvAppealType.setText(type);
    }

    @Override
    public void hideProblemView() {
        layoutProblemView.setVisibility(View.GONE);
    }

    @Override
    public void showDownloadHandWriteFileError() {
        showTipDialog("作答笔迹下载失败，请稍后重试");
    }

    @Override
    public void hideReloadView() {
        if (reloadView != null) {
            reloadView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showReloadPage() {
        // A ViewStub can be inflated only once, so the inflated view is kept and reused; tapping
        // it reloads the question.
        if (reloadView == null) {
            reloadView = reloadViewStub.inflate();
            reloadView.setOnClickListener(v -> presenter.reloadQuestion());
        }
        reloadView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSubmitFailureDialogWhenNoData() {
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(this, "提示", "暂时没有需要判的题目", "我知道了", (position, t) -> finish());
    }

    /** The sub-questions of a composite question, one page each. */
    private class SonQuestionAdapter extends PagerAdapter {
        /**
         * The list is held as given and read directly for the page count and for each page.
         */
        private final List<QTQuestion> sons;

        SonQuestionAdapter(List<QTQuestion> sons) {
            this.sons = sons;
        }

        @Override
        public int getCount() {
            return sons.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its own view, as returned by instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page gets a fresh question view, which destroyItem removes when the pager drops
            // that page.
            QTQuestionView view = new QTQuestionView(RefereeAreaDetailActivity.this);
            setQuestion(view, sons.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
