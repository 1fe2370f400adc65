/*
 * Shows the report after a learning-mode Chinese-basics exercise. Two label-and-tag-view pairs
 * list the words removed from and added to the new-word list, alongside a result line, a
 * play-again button and an entry for reviewing the exercise. Views are bound to the fields by
 * ChineseBasicLearnSchoolReportActivity_ViewBinding. initView hands the intent extras to a
 * ChineseBasicSchoolReportPresenter, the view-interface methods below update the screen, and both
 * click targets are forwarded to that presenter.
 */
package com.xh.common.chinesebasics.ui.impl;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.common.R;
import com.xh.common.base.BaseActivity;
import com.xh.common.chinesebasics.adapter.TagAdapter;
import com.xh.common.chinesebasics.presenter.impl.ChineseBasicSchoolReportPresenter;
import com.xh.common.chinesebasics.ui.IChineseBasicLearnSchoolReportView;
import com.xh.common.db.tableBean.StudentChineseBasicQuestionBean;
import com.xh.common.widget.FlowTagView;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.List;

public class ChineseBasicLearnSchoolReportActivity extends BaseActivity implements IChineseBasicLearnSchoolReportView {
    @BindView(R.id.tv_eliminate_words)
    TextView tvEliminateWords;
    @BindView(R.id.flowTagView_eliminate_words)
    FlowTagView flowTagViewEliminateWords;
    @BindView(R.id.tv_new_add_words)
    TextView tvNewAddWords;
    @BindView(R.id.flowTagView_new_add_words)
    FlowTagView flowTagViewNewAddWords;
    /**
     * Created on the first showWordsResult call and then reused, so later calls replace the tags'
     * contents instead of building new adapters.
     */
    private TagAdapter<StudentChineseBasicQuestionBean> mEliminateTagAdapter;
    private TagAdapter<StudentChineseBasicQuestionBean> mNewAddTagAdapter;

    @BindView(R.id.txt_achieve_topic_result)
    TextView txtAchieveTopicResult;
    @BindView(R.id.btn_play_again)
    Button mBtnPlayAgain;
    @BindView(R.id.tip1_tv)
    TextView tip1Tv;
    @BindView(R.id.fl_achieve_do_exercise_condition)
    FrameLayout flAchieveDoExerciseCondition;


    /**
     * Returns createPresenter's object. The casts to ChineseBasicSchoolReportPresenter in this
     * class depend on presenter being of that type.
     */
    @Override
    public XhBasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_spell_word_learn_school_report;
    }

    /**
     * Sets the title and the hint text, then passes the intent extras to the presenter; getExtras
     * gives null when the intent carries none.
     */
    @Override
    public void initView() {
        mHeadWidget.setTitleText(R.string.do_exercise_school_report);
        if (tip1Tv != null) {
            // Hint for learning mode: a wrongly answered word is marked as a new word, and a later
            // correct answer removes the mark.
            tip1Tv.setText("·预习模式中，答错的词标记为“生词”，下次答对后即可取消标记");
        }
        ((ChineseBasicSchoolReportPresenter) presenter).init(getIntent().getExtras());
    }

    public ChineseBasicSchoolReportPresenter createPresenter() {
        return new ChineseBasicSchoolReportPresenter();
    }

    @Override
    public void setTxtAchieveTopicResult(String text) {
        // String.valueOf turns a null argument into the text "null" instead of throwing.
        txtAchieveTopicResult.setText(String.valueOf(text));
    }

    @Override
    public void hidePlayAgainButton() {
        mBtnPlayAgain.setVisibility(View.GONE);
    }

    @Override
    public void hideDoHistory() {
        flAchieveDoExerciseCondition.setVisibility(View.GONE);
    }

    /**
     * Both lists must be non-null, because size() is called on each. A non-empty list shows its
     * label with the count and fills its tag view; for example, three eliminated words give the
     * label 消灭生词（3）：. An empty list hides both its label and its tag view, so tags from an earlier
     * call do not stay visible.
     */
    @Override
    public void showWordsResult(List<StudentChineseBasicQuestionBean> eliminateWords, List<StudentChineseBasicQuestionBean> newAddWords) {
        if (mEliminateTagAdapter == null) {
            mEliminateTagAdapter = new TagAdapter<StudentChineseBasicQuestionBean>();
        }
        if (mNewAddTagAdapter == null) {
            mNewAddTagAdapter = new TagAdapter<StudentChineseBasicQuestionBean>();
        }
        //区分新增生词和消灭生词
        if (eliminateWords.size() > 0) {
            tvEliminateWords.setVisibility(View.VISIBLE);
            flowTagViewEliminateWords.setVisibility(View.VISIBLE);
            String a1 = "消灭生词";
            a1 = a1 + "（" + (eliminateWords.size()) + "）：";
            tvEliminateWords.setText(a1);
            // The adapter is attached again on each call, and clearAndAddAll then replaces its
            // items with this list.
            flowTagViewEliminateWords.setAdapter(mEliminateTagAdapter);
            mEliminateTagAdapter.clearAndAddAll(eliminateWords);
            flowTagViewEliminateWords.setOnTagClickListener((parent, view, position) -> {

            });
        } else {
            tvEliminateWords.setVisibility(View.GONE);
            flowTagViewEliminateWords.setVisibility(View.GONE);
        }

        if (newAddWords.size() > 0) {
            tvNewAddWords.setVisibility(View.VISIBLE);
            flowTagViewNewAddWords.setVisibility(View.VISIBLE);
            String a2 = "新增生词";
            a2 = a2 + "（" + (newAddWords.size()) + "）：";
            tvNewAddWords.setText(a2);
            flowTagViewNewAddWords.setAdapter(mNewAddTagAdapter);
            mNewAddTagAdapter.clearAndAddAll(newAddWords);
            flowTagViewNewAddWords.setOnTagClickListener((parent, view, position) -> {

            });
        } else {
            tvNewAddWords.setVisibility(View.GONE);
            flowTagViewNewAddWords.setVisibility(View.GONE);
        }
    }


    /**
     * Both ids are wired to this method by the binding class. Play-again calls
     * checkIfInPlatformControl and the condition text calls jump2WatchProblem, each with this
     * activity.
     */
    @OnClick({R.id.btn_play_again, R.id.txt_achieve_do_exercise_condition})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_play_again) {
            ((ChineseBasicSchoolReportPresenter) presenter).checkIfInPlatformControl(this);
        } else if (id == R.id.txt_achieve_do_exercise_condition) {
            ((ChineseBasicSchoolReportPresenter) presenter).jump2WatchProblem(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
