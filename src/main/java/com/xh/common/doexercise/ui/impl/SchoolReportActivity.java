/*
 * Displays a score report: achieved score, a score awaiting judgement, time and accuracy, bonus
 * marks, and buttons to review problems or play again. ButterKnife binds the views from R2 ids.
 * initView sets the title, passes the intent extras to SchoolReportPresenter and sets the info
 * text's visibility from a user flag. The overriding setters fill in or hide parts of the layout.
 * Clicks are either forwarded to the presenter or handled locally.
 */
package com.xh.common.doexercise.ui.impl;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.base.BaseActivity;
import com.xh.common.doexercise.presenter.impl.SchoolReportPresenter;
import com.xh.common.doexercise.ui.ISchoolReportView;
import com.xh.common.module.AppModuleFractory;
import com.xh.common.user.UserManager;
import com.xh.common.util.Utils;

import java.util.Locale;

public class SchoolReportActivity extends BaseActivity<ISchoolReportView, SchoolReportPresenter> implements ISchoolReportView {

    /**
     * ButterKnife fills these from R2 ids, which work as annotation constants in a library module
     * where R ids do not. Code below compares against R ids, which hold the same values at
     * runtime.
     */
    @BindView(R2.id.iv_school_report_bg)
    ImageView mIvSchoolReportBg;
    @BindView(R2.id.head_left_img_iv)
    ImageView mHeadLeftImgIv;
    @BindView(R2.id.head_left_text_tv)
    TextView mHeadLeftTextTv;
    @BindView(R2.id.head_left_msg_iv)
    ImageView mHeadLeftMsgIv;
    @BindView(R2.id.head_left_msg_red_tv)
    TextView mHeadLeftMsgRedTv;
    @BindView(R2.id.head_left_msg_rl)
    RelativeLayout mHeadLeftMsgRl;
    @BindView(R2.id.head_left_layout)
    FrameLayout mHeadLeftLayout;
    @BindView(R2.id.head_center_title_tv)
    TextView mHeadCenterTitleTv;
    @BindView(R2.id.head_center_layout)
    LinearLayout mHeadCenterLayout;
    @BindView(R2.id.head_right_before_iv)
    ImageView mHeadRightBeforeIv;
    @BindView(R2.id.head_right_after_iv)
    ImageView mHeadRightAfterIv;
    @BindView(R2.id.head_right_text_tv)
    TextView mHeadRightTextTv;
    @BindView(R2.id.head_right_layout)
    LinearLayout mHeadRightLayout;
    @BindView(R2.id.txt_achieve_score)
    TextView mTxtAchieveScore;
    @BindView(R2.id.txt_score_of_wait_judge)
    TextView mTxtScoreOfWaitJudge;
    @BindView(R2.id.txt_info_subject_topic)
    TextView mTxtInfoSubjectTopic;
    @BindView(R2.id.btn_play_again)
    Button mBtnPlayAgain;
    @BindView(R2.id.view_place_holder)
    View mViewPlaceHolder;
    @BindView(R2.id.btn_watch_problem)
    Button mBtnWatchProblem;
    @BindView(R2.id.txt_score_of_up_level_score)
    TextView mTxtScoreOfUpLevelScore;
    @BindView(R2.id.layout_english_info)
    LinearLayout mLayoutEnglishInfo;
    @BindView(R2.id.txt_consuming_time)
    TextView mTxtConsumingTime;
    @BindView(R2.id.txt_accuracy)
    TextView mTxtAccuracy;
    @BindView(R2.id.txt_info_the_round_of_integration)
    TextView mTxtInfoTheRoundOfIntegration;
    @BindView(R2.id.txt_reach_to_standard)
    TextView mTxtReachToStandard;
    @BindView(R2.id.tv_surprise_marks)
    TextView mTvSurpriseMarks;
    @BindView(R2.id.tv_continuous_rights_marks)
    TextView mTvContinuousRightsMarks;
    @BindView(R2.id.layout_surprise_continuous_rights)
    LinearLayout mLayoutSurpriseContinuousRights;


    @Override
    public SchoolReportPresenter initPresenter() {
        return new SchoolReportPresenter();
    }

    /**
     * Returns false. The head_* views used here, such as the title and back image, come from this
     * activity's own layout.
     */
    @Override
    protected boolean isNeedHeadView() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_school_report;
    }

    @Override
    public void initView() {
        mHeadCenterTitleTv.setText(getString(R.string.do_exercise_school_report));
        // Gets the extras bundle as is; Android returns null when the intent carries no extras.
        presenter.init(getIntent().getExtras());
        // Runs after presenter.init, so it decides visibility whatever text init may have set.
        // INVISIBLE still keeps the view's space in the layout, unlike GONE.
        mTxtInfoSubjectTopic.setVisibility(UserManager.getInstance().isSchoolFabricated() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Dispatches by comparing the view's id with R ids in an if chain. The R2 ids listed above and
     * these branches must stay in step, and any other id is ignored.
     */
    @OnClick({R2.id.head_left_img_iv, R2.id.btn_watch_problem, R2.id.btn_play_again, R2.id.txt_info_subject_topic})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.head_left_img_iv) {
            finish();
        } else if (i == R.id.btn_watch_problem) {
            presenter.jump2WatchProblem(this);
        } else if (i == R.id.btn_play_again) {
            presenter.clickOnPlayAgain(this);
        } else if (i == R.id.txt_info_subject_topic) {
            // Opens the ranking module's rule page, passing this activity and a rules layout
            // resource.
            AppModuleFractory.getRankingModule().startRuleDetail(this, R.layout.activty_points_rules);

        }
    }

    @Override
    public void setAchieveScore(String achieveScore) {
        mTxtAchieveScore.setText(achieveScore);
    }

    @Override
    public void setScoreOfWaitJudge(String score) {
        mTxtScoreOfWaitJudge.setText(score);
        // Replaces whatever text the info view held with a fixed string resource. The score
        // parameter goes only to the wait-judge view.
        SpannableString spannableString = new SpannableString(getString(R.string.do_exercise_info_subject_topic_score_after_judge));
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // Underlines from index 10 up to, but not including, the last character; for a
        // 20-character string that is indices 10 to 18. The resource must be at least 11
        // characters long, or setSpan throws because the end would come before the start.
        spannableString.setSpan(underlineSpan, 10, spannableString.length() - 1, 0);
        mTxtInfoSubjectTopic.setText(spannableString);
    }

    @Override
    public void showForHistory() {
        // Same effect as hidePlayAgainButton: GONE removes both the button and its placeholder
        // from layout, so neither keeps any space.
        mBtnPlayAgain.setVisibility(View.GONE);
        mViewPlaceHolder.setVisibility(View.GONE);
    }

    @Override
    public void hidePlayAgainButton() {
        mBtnPlayAgain.setVisibility(View.GONE);
        mViewPlaceHolder.setVisibility(View.GONE);
    }

    @Override
    public void setUpLevelScore(String levelScore) {
        // Puts a fixed label in front of the given score. Locale.getDefault() has no effect on a
        // plain %s string argument.
        mTxtScoreOfUpLevelScore.setText(String.format(Locale.getDefault(), "等级分%s", levelScore));
    }

    @Override
    public void showInfoForEnglish(boolean canBeStored, boolean hasNextQuestion, boolean hasNewQuestion) {
        // The three flags act independently. canBeStored picks the info text. hasNewQuestion hides
        // the watch button and placeholder or else relabels the button. hasNextQuestion picks one
        // of two labels for the play-again button.
        if (canBeStored) {
            mTxtInfoSubjectTopic.setText(R.string.do_exercise_info_can_be_stored);
        } else {
            mTxtInfoSubjectTopic.setText(R.string.do_exercise_info_can_not_store);
        }
        if (hasNewQuestion) {
            mBtnWatchProblem.setVisibility(View.GONE);
            mViewPlaceHolder.setVisibility(View.GONE);
        } else {
            mBtnWatchProblem.setText(getResources().getString(R.string.do_exercise_watch_topic_for_english));
        }
        if (hasNextQuestion) {
            mBtnPlayAgain.setText(getResources().getString(R.string.do_exercise_play_again_for_english));
        } else {
            mBtnPlayAgain.setText(getResources().getString(R.string.do_exercise_next_question_for_english));
        }
    }

    @Override
    public void showTimeAndAccuracy(boolean reachToStandard, int consumingSeconds, double accuracy) {
        // Swaps the wait-judge score for the time-and-accuracy layout. The accuracy text colour
        // and the badge's background and label follow reachToStandard.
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
        // The cast truncates toward zero, so 87.9 shows as 87 followed by a percent sign; %%
        // prints a literal percent sign.
        mTxtAccuracy.setText(String.format(Locale.getDefault(), "%s%%", (int) accuracy));
        mTxtConsumingTime.setText(Utils.getFormatTime(consumingSeconds));
    }

    public void showContinuousScore(double surprise, double continuousScore) {
        // Shows the bonus row and writes both values with %.0f, which rounds to a whole number, so
        // 12.6 appears as 13 after its fixed label and plus sign.
        mLayoutSurpriseContinuousRights.setVisibility(View.VISIBLE);
        mTvSurpriseMarks.setText(String.format(Locale.getDefault(), "惊喜题+%.0f", surprise));
        mTvContinuousRightsMarks.setText(String.format(Locale.getDefault(), "连对奖+%.0f", continuousScore));

    }

}
