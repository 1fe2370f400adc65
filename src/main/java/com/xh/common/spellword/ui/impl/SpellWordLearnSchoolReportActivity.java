/*
 * Shows the report after a review round: a result text and two tag clouds, one for eliminated
 * words and one for newly added words, each with its count. initView sets the title and passes the
 * intent extras to the presenter. The other public methods are view callbacks, which can also hide
 * the play-again button and the exercise-history area. Both clickable views hand this activity
 * back to the presenter, one to start again and one for jump2WatchProblem.
 */
package com.xh.common.spellword.ui.impl;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.common.R;
import com.xh.common.base.BaseActivity;
import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;
import com.xh.common.spellword.adapter.TagAdapter;
import com.xh.common.spellword.presenter.impl.SpellWordSchoolReportPresenter;
import com.xh.common.spellword.ui.ISpellWordLearnSchoolReportView;
import com.xh.common.widget.FlowTagView;

import java.util.List;

/**
 * Description:巩固复习-报告制
 */
public class SpellWordLearnSchoolReportActivity extends BaseActivity<ISpellWordLearnSchoolReportView, SpellWordSchoolReportPresenter>
                                         implements ISpellWordLearnSchoolReportView
{
    @BindView(R.id.tv_eliminate_words)
    TextView tvEliminateWords;
    @BindView(R.id.flowTagView_eliminate_words)
    FlowTagView flowTagViewEliminateWords;

    @BindView(R.id.tv_new_add_words)
    TextView tvNewAddWords;
    @BindView(R.id.flowTagView_new_add_words)
    FlowTagView flowTagViewNewAddWords;
    @BindView(R.id.txt_achieve_topic_result)
    TextView txtAchieveTopicResult;
    @BindView(R.id.btn_play_again)
    Button mBtnPlayAgain;
    @BindView(R.id.fl_achieve_do_exercise_condition)
    FrameLayout flAchieveDoExerciseCondition;

    /**
     * Both adapters are created on the first showWordsResult call and reused by later calls.
     */
    private TagAdapter<StudentSpellWordQuestionBean> mNewAddTagAdapter;
    private TagAdapter<StudentSpellWordQuestionBean> mEliminateTagAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_spell_word_learn_school_report;
    }

    @Override
    public void initView() {
        mHeadWidget.setTitleText(R.string.do_exercise_school_report);
        presenter.init(getIntent().getExtras());
    }

    @Override
    public SpellWordSchoolReportPresenter initPresenter() {
        return new SpellWordSchoolReportPresenter();
    }

    @Override
    public void setTxtAchieveTopicResult(String achieveNum) {
        // The argument is already a String; String.valueOf turns null into the text "null" instead
        // of throwing.
        txtAchieveTopicResult.setText(String.valueOf(achieveNum));
    }

    @Override
    public void hidePlayAgainButton() {
        // GONE also frees the button's layout space.
        mBtnPlayAgain.setVisibility(View.GONE);
    }

    @Override
    public void hideDoHistory() {
        flAchieveDoExerciseCondition.setVisibility(View.GONE);
    }

    @Override
    public void showWordsResult(List<StudentSpellWordQuestionBean> eliminateWords, List<StudentSpellWordQuestionBean> newAddWords) {
        if(mEliminateTagAdapter==null){
            mEliminateTagAdapter = new TagAdapter<>();
        }
        if(mNewAddTagAdapter==null){
            mNewAddTagAdapter = new TagAdapter<>();
        }

        if(eliminateWords.size()>0){
            tvEliminateWords.setVisibility(View.VISIBLE);
            flowTagViewEliminateWords.setVisibility(View.VISIBLE);
            String eliminateTitle ="消灭生词（" + eliminateWords.size() + "）：";
            tvEliminateWords.setText(eliminateTitle);
            // clearAndAddAll replaces the tags, so a repeat call shows the new list rather than
            // appending to the old one.
            flowTagViewEliminateWords.setAdapter(mEliminateTagAdapter);
            mEliminateTagAdapter.clearAndAddAll(eliminateWords);
            flowTagViewEliminateWords.setOnTagClickListener((view, parent, position) -> {
            });
        }else{
            // An empty list hides the title and the tags; a later non-empty call shows them again.
            tvEliminateWords.setVisibility(View.GONE);
            flowTagViewEliminateWords.setVisibility(View.GONE);
        }

        // Follows the same rules as the eliminated block, for the newly added words and their own
        // adapter.
        if(newAddWords.size()>0){
            tvNewAddWords.setVisibility(View.VISIBLE);
            flowTagViewNewAddWords.setVisibility(View.VISIBLE);
            String newAddTitle ="新增生词（" + newAddWords.size() + "）：";
            tvNewAddWords.setText(newAddTitle);
            flowTagViewNewAddWords.setAdapter(mNewAddTagAdapter);
            mNewAddTagAdapter.clearAndAddAll(newAddWords);
            flowTagViewNewAddWords.setOnTagClickListener((view, parent, position) -> {
            });
        }else{
            tvNewAddWords.setVisibility(View.GONE);
            flowTagViewNewAddWords.setVisibility(View.GONE);
        }
    }


    /**
     * Play again goes to the presenter's platform-control check; the exercise-condition text goes
     * to jump2WatchProblem.
     */
    @OnClick({R.id.btn_play_again, R.id.txt_achieve_do_exercise_condition})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.btn_play_again) {
            presenter.checkIfInPlatformControl(SpellWordLearnSchoolReportActivity.this);
        } else if (id == R.id.txt_achieve_do_exercise_condition) {
            presenter.jump2WatchProblem(SpellWordLearnSchoolReportActivity.this);
        }
    }

    @Override
    protected void onDestroy() {   //重写父类onDestroy
        super.onDestroy();
    }

}
