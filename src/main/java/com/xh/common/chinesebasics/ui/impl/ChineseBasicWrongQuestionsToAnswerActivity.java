/*
 * Shows a list of CheckOutBean entries for wrongly answered questions and passes every user action
 * to WrongQuestionsToAnswerPresenter. initView gives the intent extras to the presenter, builds
 * the RecyclerView and adapter, adjusts the page when the game source is 2, then calls loadData.
 * The presenter answers through refreshPage, setCloseWrongQuestionReAnswer, showWrongQuestionOrder
 * and showAccuracyFailDialog. Taps on list items, the sort control and the re-answer bar, and the
 * back key, all go to the presenter. Most methods wrap their body in AppMethodBeat.i/o calls with
 * a matching id, so every exit path must reach the o call.
 */
package com.xh.common.chinesebasics.ui.impl;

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

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.spelling.widget.SoundManager;
import com.xh.common.R;
import com.xh.common.base.BaseActivity;
import com.xh.common.chinesebasics.adapter.ChineseBasicWrongQuestionListAdapter;
import com.xh.common.chinesebasics.bean.CheckOutBean;
import com.xh.common.chinesebasics.presenter.impl.WrongQuestionsToAnswerPresenter;
import com.xh.common.chinesebasics.ui.IWrongQuestionsToAnswerView;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.List;

public class ChineseBasicWrongQuestionsToAnswerActivity extends BaseActivity implements IWrongQuestionsToAnswerView {

    @BindView(R.id.spelling_img_question_type_order)
    ImageView spellingImgQuestionTypeOrder;

    /**
     * Created in initView; refreshPage replaces its data, so the list cannot be shown before
     * initView has run.
     */
    private ChineseBasicWrongQuestionListAdapter mAdapter;
    @BindView(R.id.spelling_layout_question_type_order)
    LinearLayout spellingLayoutQuestionTypeOrder;
    @BindView(R.id.tv_wrong_question_answer)
    TextView mTvWrongQuestionAnswer;
    @BindView(R.id.iv_shadow)
    ImageView ivShadow;
    @BindView(R.id.spelling_recycle_view)
    RecyclerView mSpellingRecycleView;
    @BindView(R.id.txt_top_info)
    TextView mTxtTopInfo;
    @BindView(R.id.rl_wrong_question_answer)
    RelativeLayout mRlWrongQuestionAnswer;

    @Override
    public WrongQuestionsToAnswerPresenter initPresenter() {
        AppMethodBeat.i(142896);
        WrongQuestionsToAnswerPresenter presenter = new WrongQuestionsToAnswerPresenter();
        AppMethodBeat.o(142896);
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wrong_questions_to_answer;
    }

    @Override
    public void initView() {
        // The presenter receives the intent extras before getGameSource and loadData are called
        // further down in this method.
        AppMethodBeat.i(142888);
        ((WrongQuestionsToAnswerPresenter) presenter).init(getIntent().getExtras());
        // Default title; it is replaced below when the game source is 2.
        mHeadWidget.setTitleText("题目校对");
        // The back arrow goes through onBackPressed, so it takes the same presenter path as the
        // hardware back key.
        mHeadWidget.setLeftImgOnClickListener(v -> {
            AppMethodBeat.i(142902);
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(142902);
        });
        mAdapter = new ChineseBasicWrongQuestionListAdapter();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mSpellingRecycleView.setLayoutManager(manager);
        int colorDivider = ContextCompat.getColor(this, R.color.color_split);
        mSpellingRecycleView.addItemDecoration(new DefaultItemDecoration(colorDivider));
        // An item view's tag is read as a sound file path and passed to the presenter; views with
        // no tag are ignored, and the cast assumes the tag is a String.
        mAdapter.setOnClickListener(v -> {
            AppMethodBeat.i(142901);
            if (v != null && v.getTag() != null) {
                String path = (String) v.getTag();
                ((WrongQuestionsToAnswerPresenter) presenter).playSound(path);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(142901);
        });
        mSpellingRecycleView.setAdapter(mAdapter);

        // For source 2 the page hides the top info, shadow and re-answer bar and puts the adapter
        // into report mode; this runs before loadData so the adapter flag is already set when the
        // first list arrives.
        if (((WrongQuestionsToAnswerPresenter) presenter).getGameSource() == 2) {
            mHeadWidget.setTitleText("做题情况");
            mTxtTopInfo.setVisibility(View.GONE);
            ivShadow.setVisibility(View.GONE);
            mRlWrongQuestionAnswer.setVisibility(View.GONE);
            mAdapter.setFromReport(true);
        }
        ((WrongQuestionsToAnswerPresenter) presenter).loadData();
        AppMethodBeat.o(142888);
    }

    /**
     * Makes the bar and top info visible again, even if initView hid them for source 2.
     */
    @Override
    public void setCloseWrongQuestionReAnswer(String topInfo, String btn) {
        AppMethodBeat.i(142889);
        mRlWrongQuestionAnswer.setVisibility(View.VISIBLE);
        mTxtTopInfo.setVisibility(View.VISIBLE);
        mTxtTopInfo.setText(topInfo);
        mTvWrongQuestionAnswer.setText(btn);
        AppMethodBeat.o(142889);
    }

    @Override
    public void refreshPage(List<CheckOutBean> list) {
        AppMethodBeat.i(142891);
        // The fields are nulled by unbind, so a late call from the presenter returns here; the o
        // call is repeated so the trace pair stays matched.
        if (mSpellingRecycleView == null) {
            AppMethodBeat.o(142891);
            return;
        }
        // Scrolls to the top before swapping the data, so a re-sorted list starts at its first
        // item.
        mSpellingRecycleView.scrollToPosition(0);
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
        AppMethodBeat.o(142891);
    }

    @Override
    public void showWrongQuestionOrder() {
        AppMethodBeat.i(142892);
        showOrderIml(spellingImgQuestionTypeOrder, ((WrongQuestionsToAnswerPresenter) presenter).getQuestionType());
        AppMethodBeat.o(142892);
    }


    /**
     * Picks the icon by the sign of type: a positive value such as 1 shows button_rank_down, 0
     * shows button_rank_default, and -1 shows button_rank_up.
     */
    private void showOrderIml(ImageView imgOrder, int type) {
        AppMethodBeat.i(142893);
        if (type > 0) {
            imgOrder.setBackgroundResource(R.mipmap.button_rank_down);
        } else if (type == 0) {
            imgOrder.setBackgroundResource(R.mipmap.button_rank_default);
        } else {
            imgOrder.setBackgroundResource(R.mipmap.button_rank_up);
        }
        AppMethodBeat.o(142893);
    }

    /**
     * Both ids get debounced listeners in the binding class; a sort tap asks the presenter to
     * reorder, and a bar tap starts the re-answer flow with this activity.
     */
    @OnClick({R.id.spelling_layout_question_type_order, R.id.rl_wrong_question_answer})
    public void onViewClicked(View v) {
        AppMethodBeat.i(142894);
        int viewId = v.getId();
        if (viewId == R.id.spelling_layout_question_type_order) {
            ((WrongQuestionsToAnswerPresenter) presenter).orderByQuestionType();
        } else if (viewId == R.id.rl_wrong_question_answer) {
            ((WrongQuestionsToAnswerPresenter) presenter).startWrongQuestionAnswer(this);

        }
        AppMethodBeat.o(142894);
    }

    /**
     * The cancel button ("later") closes the page, and the confirm button ("redo") hands the
     * decision to checkIfInPlatformControl with this activity.
     */
    @Override
    public void showAccuracyFailDialog() {
        AppMethodBeat.i(142895);
        SelectQuestionJudgeDialog.showCustomDialog(this, "上交失败", "因为未达到上交正确率，上交失败", "晚点做", "重新做题", new SelectQuestionJudgeDialog.Callback() {
            @Override
            public void onCancel() {
                AppMethodBeat.i(101582);
                finish();
                AppMethodBeat.o(101582);
            }

            @Override
            public void onConfirm() {
                AppMethodBeat.i(101583);
                ((WrongQuestionsToAnswerPresenter) presenter).checkIfInPlatformControl(ChineseBasicWrongQuestionsToAnswerActivity.this);
                AppMethodBeat.o(101583);
            }
        });
        AppMethodBeat.o(142895);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }

    /**
     * super is not called, so the page closes only if the presenter's backPre does it; with a null
     * presenter the back key does nothing.
     */
    @Override
    public void onBackPressed() {
        AppMethodBeat.i(142897);
        if (presenter != null) {
            ((WrongQuestionsToAnswerPresenter) presenter).backPre(this);
        }
        AppMethodBeat.o(142897);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(142898);
        // Stops any sound started by item taps before the activity is torn down.
        SoundManager.getInstance().stopAll();
        super.onDestroy();
        AppMethodBeat.o(142898);
    }
}
