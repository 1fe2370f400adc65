/*
 * Shows the answered questions of a review round as a list that can be sorted by result or by
 * question type. initView passes the intent extras to the presenter, builds the adapter and list,
 * then asks the presenter to load. Data comes back through refreshPage and the sort icons through
 * showWrongQuestionOrder. Tapping a row passes the row view's tag to the presenter to play that
 * word's sound. Back navigation, from the header or the device, goes through the presenter rather
 * than finishing directly.
 */
package com.xh.common.spellword.ui.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.abrustu.spelling.widget.SoundManager;
import com.xh.common.R;
import com.xh.common.base.BaseActivity;
import com.xh.common.spellword.adapter.LearnQuestionListAdapter;
import com.xh.common.spellword.bean.CheckOutBean;
import com.xh.common.spellword.presenter.impl.WrongQuestionsToAnswerPresenter;
import com.xh.common.spellword.ui.IWrongQuestionsToAnswerView;
import com.xh.common.util.Utils;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.List;

/**
 * 描    述：复习巩固 - 做题情况
 */
public class SpellLearnQuestionListActivity extends BaseActivity<IWrongQuestionsToAnswerView, WrongQuestionsToAnswerPresenter> implements IWrongQuestionsToAnswerView {

    @BindView(R.id.spelling_img_question_type_order)
    ImageView spellingImgQuestionTypeOrder;
    @BindView(R.id.spelling_img_result_order)
    ImageView spellingImgResultOrder;
    @BindView(R.id.spelling_layout_result_order)
    LinearLayout spellingLayoutResultOrder;
    @BindView(R.id.spelling_layout_question_type_order)
    LinearLayout spellingLayoutQuestionTypeOrder;
    @BindView(R.id.spelling_recycle_view)
    RecyclerView mSpellingRecycleView;

    /**
     * Created in initView; refreshPage relies on it, so initView must have run before the
     * presenter delivers data.
     */
    private LearnQuestionListAdapter mAdapter;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_spell_learn_question_list;
    }

    @Override
    public void initView() {
        // Runs first so the presenter has the launch extras before getGameSource and loadData are
        // called below.
        presenter.init(getIntent().getExtras());
        mHeadWidget.setTitleText("做题情况");
        mHeadWidget.setLeftImgOnClickListener(view -> {
            onBackPressed();
        });
        mAdapter = new LearnQuestionListAdapter();
        LinearLayoutManager manger = new LinearLayoutManager(this);
        mSpellingRecycleView.setLayoutManager(manger);
        int color = ContextCompat.getColor(this, R.color.color_split);
        mSpellingRecycleView.addItemDecoration(new DefaultItemDecoration(color));
        // The clicked view's tag must be a String word id. A view with no tag is ignored; a tag of
        // another type would throw ClassCastException at the cast.
        mAdapter.setOnClickListener(view -> {
            if (view != null && view.getTag() != null) {
                String xh_word_id = (String) view.getTag();
                presenter.playSound(xh_word_id);
            }
        });
        mSpellingRecycleView.setAdapter(mAdapter);
        // Only source 2 switches the adapter to report mode; the title it sets is the same text
        // already set above.
        int gameSource = presenter.getGameSource();
        if (gameSource==2) {
            mHeadWidget.setTitleText("做题情况");
            mAdapter.setFromReport(true);
        }
        // Called last, after the adapter is attached, so data the presenter delivers has a place
        // to go.
        presenter.loadData();
    }

    @Override
    public void refreshPage(List<CheckOutBean> checkOutBeanList) {
        // The bound list is nulled when bindings are cleared, so a late callback returns here
        // instead of touching a released view.
        if (mSpellingRecycleView == null) {
            return;
        }
        // Scrolls to the top so a newly sorted list is seen from its first row.
        mSpellingRecycleView.scrollToPosition(0);
        mAdapter.setNewData(checkOutBeanList);
        mAdapter.notifyDataSetChanged();
        Utils.isListEmpty(checkOutBeanList);
    }

    @Override
    public void showWrongQuestionOrder() {
        // Both icons are redrawn on every call, so toggling one sort also refreshes the other's
        // icon.
        showOrderIml(spellingImgResultOrder, presenter.getOrderResult());
        showOrderIml(spellingImgQuestionTypeOrder, presenter.getQuestionType());
    }

    /**
     * Only the sign of type counts: 1 or 5 give the down icon, 0 gives the default, and -1 gives
     * the up icon.
     */
    private void showOrderIml(ImageView imgOrder, int type) {
        if (type > 0) {
            imgOrder.setBackgroundResource(R.mipmap.button_rank_down);//降序
        } else if (type == 0) {
            imgOrder.setBackgroundResource(R.mipmap.button_rank_default);//默认
        } else {
            imgOrder.setBackgroundResource(R.mipmap.button_rank_up);//升序
        }
    }

    @Override
    public void setCloseWrongQuestionReAnswer(String revackAction, String correctRate) {
    }

    @OnClick({R.id.spelling_layout_result_order, R.id.spelling_layout_question_type_order})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.spelling_layout_result_order) {
            presenter.orderByResult();
        } else if (id == R.id.spelling_layout_question_type_order) {
            presenter.orderByQuestionType();
        }
    }

    @Override
    public WrongQuestionsToAnswerPresenter initPresenter() {
        return new WrongQuestionsToAnswerPresenter();
    }

    @Override
    public void showAccuracyFailDialog() {
        // Cancel closes this screen; confirm hands the activity to the presenter's
        // platform-control check so the questions can be redone.
        SelectQuestionJudgeDialog.showCustomDialog(this, "上交失败", "因为未达到上交正确率，上交失败", "晚点做", "重新做题", new SelectQuestionJudgeDialog.Callback() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onConfirm() {
                presenter.checkIfInPlatformControl(SpellLearnQuestionListActivity.this);
            }
        });
    }

    /**
     * Super is never called, so back does only what backPre does; with no presenter, back is
     * ignored.
     */
    @Override
    public void onBackPressed() {
        if (presenter != null) {
            presenter.backPre(this);
        }
    }

    @Override
    protected void onDestroy() {   //重写父类onDestroy
        // Stops sounds started through playSound before the activity is torn down.
        SoundManager.getInstance().stopAll();
        super.onDestroy();
    }
}
