/*
 * Shows a list of checked-out question entries and hands every user action to its presenter, which
 * calls back into the view methods to refresh the list, the sort icon, the re-answer bar and the
 * accuracy failure dialog. initView must first give the presenter the intent extras, then build
 * the list, switch to a read-only report layout when the game source is 2, and only then ask the
 * presenter to load data. Item clicks play a sound whose URL sits in the clicked view's tag, and
 * all sounds are stopped when the activity is destroyed.
 */
package com.xh.common.spellword.ui.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.abrustu.spelling.widget.SoundManager;
import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.base.BaseActivity;
import com.xh.common.spellword.adapter.WrongQuestionListAdapter;
import com.xh.common.spellword.bean.CheckOutBean;
import com.xh.common.spellword.presenter.impl.WrongQuestionsToAnswerPresenter;
import com.xh.common.spellword.ui.IWrongQuestionsToAnswerView;
import com.xh.common.util.Utils;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.List;

public class WrongQuestionsToAnswerActivity extends BaseActivity implements IWrongQuestionsToAnswerView {


    /**
     * Its background shows the current question type sort direction and is changed only through
     * showOrderIml.
     */
    @BindView(R2.id.spelling_img_question_type_order)
    ImageView spellingImgQuestionTypeOrder;//题型排序


    @BindView(R2.id.spelling_layout_question_type_order)
    LinearLayout spellingLayoutQuestionTypeOrder;
    @BindView(R2.id.tv_wrong_question_answer)
    TextView mTvWrongQuestionAnswer;
    @BindView(R2.id.iv_shadow)
    ImageView ivShadow;
    @BindView(R2.id.spelling_recycle_view)
    RecyclerView mSpellingRecycleView;
    @BindView(R2.id.txt_top_info)
    TextView mTxtTopInfo;
    @BindView(R2.id.rl_wrong_question_answer)
    RelativeLayout mRlWrongQuestionAnswer;

    /**
     * Created in initView and then only fed new data by refreshPage, so refreshPage must not run
     * before initView.
     */
    private WrongQuestionListAdapter mAdapter;

    @Override
    public XhBasePresenter initPresenter() {
        // Every cast of presenter to WrongQuestionsToAnswerPresenter in this class relies on it
        // holding the instance made here.
        return newPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_spell_wrong_questions_to_answer;
    }

    @Override
    public void initView() {
        ((WrongQuestionsToAnswerPresenter) presenter).init(getIntent().getExtras());
        mHeadWidget.setTitleText("题目校对");
        // The back arrow goes through onBackPressed so that the presenter, not the activity,
        // decides whether to leave.
        mHeadWidget.setLeftImgOnClickListener(v -> onBackPressed());

        mAdapter = new WrongQuestionListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mSpellingRecycleView.setLayoutManager(layoutManager);
        int color = ContextCompat.getColor(this, R.color.color_split);
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(color);
        mSpellingRecycleView.addItemDecoration(itemDecoration);
        // A clicked view's tag must be the sound URL as a String; views with no tag are ignored,
        // and a tag of any other type would fail the cast.
        mAdapter.setOnClickListener(v -> {
            if (v != null && v.getTag() != null) {
                String url = (String) v.getTag();
                ((WrongQuestionsToAnswerPresenter) presenter).playSound(url);
            }
        });
        mSpellingRecycleView.setAdapter(mAdapter);
        // With game source 2 the page becomes a report: a different title, no top info, shadow or
        // re-answer bar, and the adapter in report mode. This is set before loadData so the first
        // data is already drawn that way.
        if (((WrongQuestionsToAnswerPresenter) presenter).getGameSource() == 2) {
            mHeadWidget.setTitleText("做题情况");
            mTxtTopInfo.setVisibility(View.GONE);
            ivShadow.setVisibility(View.GONE);
            mRlWrongQuestionAnswer.setVisibility(View.GONE);
            mAdapter.setFromReport(true);
        }
        ((WrongQuestionsToAnswerPresenter) presenter).loadData();
    }

    @Override
    public void setCloseWrongQuestionReAnswer(String info, String btnText) {
        // Makes the bar and its info text visible again even if initView hid them.
        mRlWrongQuestionAnswer.setVisibility(View.VISIBLE);
        mTxtTopInfo.setVisibility(View.VISIBLE);
        mTxtTopInfo.setText(info);
        mTvWrongQuestionAnswer.setText(btnText);
    }

    @Override
    public void refreshPage(List<CheckOutBean> beanList) {
        // The bound views are null once unbinding has cleared them, so a late presenter callback
        // returns here without touching the list.
        if (mSpellingRecycleView == null) {
            return;
        }
        // Jumps back to the first row so a re-sorted list is seen from its top instead of from the
        // old scroll offset.
        mSpellingRecycleView.scrollToPosition(0);
        mAdapter.setNewData(beanList);
        mAdapter.notifyDataSetChanged();
        Utils.isListEmpty(beanList);
    }

    @Override
    public void showWrongQuestionOrder() {
        showOrderIml(spellingImgQuestionTypeOrder, ((WrongQuestionsToAnswerPresenter) presenter).getQuestionType());
    }

    /********************自定义方法**********************/
    private void showOrderIml(ImageView orderImageView, int bigAndSmall) {
        // Only the sign counts: for example a question type value of 1 gives the down icon, 0 the
        // default icon and -3 the up icon.
        if (bigAndSmall > 0) {
            orderImageView.setBackgroundResource(R.mipmap.button_rank_down);
        } else if (bigAndSmall == 0) {
            orderImageView.setBackgroundResource(R.mipmap.button_rank_default);
        } else {
            orderImageView.setBackgroundResource(R.mipmap.button_rank_up);
        }
    }

    /**
     * Both clickable containers share this handler, which picks the presenter action by the
     * clicked view's id.
     */
    @OnClick({R2.id.spelling_layout_question_type_order, R2.id.rl_wrong_question_answer})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.spelling_layout_question_type_order) {
            ((WrongQuestionsToAnswerPresenter) presenter).orderByQuestionType();
        } else if (i == R.id.rl_wrong_question_answer) {
            ((WrongQuestionsToAnswerPresenter) presenter).startWrongQuestionAnswer(this);
        }
    }

    public WrongQuestionsToAnswerPresenter newPresenter() {
        return new WrongQuestionsToAnswerPresenter();
    }

    @Override
    public void showAccuracyFailDialog() {
        // Cancelling closes the page; confirming asks the presenter to check platform control
        // before answering again.
        SelectQuestionJudgeDialog.showCustomDialog(this, "上交失败",
                "因为未达到上交正确率，上交失败",
                "晚点做",
                "重新做题",
                new SelectQuestionJudgeDialog.Callback() {
                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onConfirm() {
                        ((WrongQuestionsToAnswerPresenter) presenter).checkIfInPlatformControl(WrongQuestionsToAnswerActivity.this);
                    }
                });
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the page stays open unless the presenter closes
        // it, and with no presenter the back key does nothing.
        if (presenter != null) {
            ((WrongQuestionsToAnswerPresenter) presenter).backPre(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Sounds started from list clicks are stopped before the activity is torn down.
        SoundManager.getInstance().stopAll();//释放声音播放资源
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
