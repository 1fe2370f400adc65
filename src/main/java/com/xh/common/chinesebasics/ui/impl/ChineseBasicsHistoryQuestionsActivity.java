/*
 * Hosts a ChineseBasicQuestionListFragment showing a history list of questions, with a summary
 * line of totals above it. initView places the fragment under a fixed tag and passes it the same
 * intent extras the presenter got, then asks ChineseBasicsHistoryQuestionsPresenter to load from
 * the database. The presenter reports back through setSummaryText, refresh and showTipDialog.
 * refresh finds the fragment again by that tag to hand it the list.
 */
package com.xh.common.chinesebasics.ui.impl;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.base.BaseActivity;
import com.xh.common.chinesebasics.presenter.impl.ChineseBasicsHistoryQuestionsPresenter;
import com.xh.common.chinesebasics.ui.IChineseBasicsHistoryQuestionsView;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.widget.SelectQuestionJudgeDialog;

import java.util.List;
import java.util.Locale;

public class ChineseBasicsHistoryQuestionsActivity extends BaseActivity implements IChineseBasicsHistoryQuestionsView {
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    /**
     * initView and refresh both use this tag; if the two drift apart, refresh finds no fragment
     * and the list is dropped.
     */
    private String fragmentTag = "chinese_question_list";

    @Override
    public ChineseBasicsHistoryQuestionsPresenter initPresenter() {
        AppMethodBeat.i(132598);
        // The presenter gets the extras at construction, so it has them before initView calls
        // loadDataFromDb.
        ChineseBasicsHistoryQuestionsPresenter presenter = new ChineseBasicsHistoryQuestionsPresenter(getIntent().getExtras());
        AppMethodBeat.o(132598);
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_chinese_basics_history_questions;
    }

    @Override
    public void initView() {
        AppMethodBeat.i(132597);
        mHeadWidget.setTitleText(R.string.home_page_topic_list);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = new ChineseBasicQuestionListFragment();
        fragment.setArguments(getIntent().getExtras());
        transaction.replace(R.id.layout_frag_container, fragment, fragmentTag);
        // Does not throw if the activity state has already been saved, but the replacement can
        // then be lost on restore.
        transaction.commitAllowingStateLoss();
        ((ChineseBasicsHistoryQuestionsPresenter) presenter).loadDataFromDb();
        AppMethodBeat.o(132597);
    }

    @Override
    public void setSummaryText(int count, int rightCount, int wrongCount) {
        AppMethodBeat.i(132600);
        String summaryText = String.format(Locale.getDefault(), "共%d题　对%d题　错%d题", count, rightCount, wrongCount);
        tvSummary.setText(summaryText);
        AppMethodBeat.o(132600);
    }

    @Override
    public void refresh(List<QuestionBean> list) {
        AppMethodBeat.i(132603);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        // The instanceof check also covers a null result, so the list is ignored if no fragment
        // carries the tag.
        if (fragment instanceof ChineseBasicQuestionListFragment) {
            ((ChineseBasicQuestionListFragment) fragment).setQuestionList(list);
        }
        AppMethodBeat.o(132603);
    }

    @Override
    public void showTipDialog(String text) {
        AppMethodBeat.i(132607);
        // A single-button dialog with no callback passed for the confirm button.
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(this,
                "提示", text, "确定", null);
        AppMethodBeat.o(132607);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
