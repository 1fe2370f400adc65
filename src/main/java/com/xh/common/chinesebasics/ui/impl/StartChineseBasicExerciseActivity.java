/*
 * Shows the start-exercise screen for one book: it reads the book id and name from the launching
 * intent, lets the presenter load its state from the intent extras, and fills a flow of tag chips
 * from ChineseBasicTopicUtil. Tapping a chip hands its ExerciseBean to the presenter. The
 * choose-range button opens the words catalog for the stored book, and the presenter reports the
 * chosen range back through showAssignRange. Most method bodies are bracketed by AppMethodBeat.i
 * and AppMethodBeat.o calls with a matching id.
 */
package com.xh.common.chinesebasics.ui.impl;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.base.BaseActivity;
import com.xh.common.chinesebasics.common.util.ChineseBasicTopicUtil;
import com.xh.common.chinesebasics.presenter.impl.StartChineseBasicExercisePresenter;
import com.xh.common.chinesebasics.ui.IStartSpellWordExerciseView;
import com.xh.common.module.AppModuleFractory;
import com.xh.common.spellword.adapter.TagAdapter;
import com.xh.common.spellword.bean.ExerciseBean;
import com.xh.common.widget.FlowTagView;

import java.util.List;

/**
 * 开始刷题的页面
 */
public class StartChineseBasicExerciseActivity extends BaseActivity implements IStartSpellWordExerciseView, View.OnClickListener {

    @BindView(R2.id.btn_own_exercise)
    FrameLayout btnOwnExercise;
    @BindView(R2.id.btn_own_learn)
    FrameLayout btnOwnLearn;
    @BindView(R2.id.btn_choose_assign)
    Button btnChooseAssign;
    @BindView(R2.id.et_choose_assign)
    TextView edChooseAssign;
    @BindView(R2.id.fl_choose_mode)
    FlowTagView flChooseMode;

    /**
     * Set by initPresenter from the KEY_BOOK_ID and KEY_BOOK_NAME extras and passed on by
     * startWordsCatalogActivity; both are null when the intent lacks them.
     */
    private String bookId;
    private String bookName;
    private int type;

    private TagAdapter<ExerciseBean> mTagAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_start_chinese_basic_exercise;
    }

    @Override
    public void initView() {
        AppMethodBeat.i(145375);
        mHeadWidget.setTitleText("开始做题");
        StartChineseBasicExercisePresenter userPresenter = (StartChineseBasicExercisePresenter) this.presenter;
        // The presenter reads its starting state from the whole extras bundle before the tag list
        // is built.
        userPresenter.init(getIntent().getExtras());


        // The adapter is only created when absent, so a repeated initView reuses the one already
        // attached instead of making another.
        if (null == mTagAdapter) {
            mTagAdapter = new TagAdapter<>();
        }
        flChooseMode.setAdapter(mTagAdapter);

        List<ExerciseBean> list = ChineseBasicTopicUtil.getTagList();
        mTagAdapter.addAll(list);

        // A null item from getItem is ignored; otherwise the presenter checks the chosen mode,
        // with the activity as context.
        flChooseMode.setOnTagClickListener((parent, view, position) -> {
            AppMethodBeat.i(145395);
            ExerciseBean item = mTagAdapter.getItem(position);
            if (item != null) {
                ((StartChineseBasicExercisePresenter) presenter).checkIfInPlatformControl(item,this);
            }
            AppMethodBeat.o(145395);
        });
        AppMethodBeat.o(145375);
    }

    @Override
    protected void onResume() {
        AppMethodBeat.i(145377);
        super.onResume();
        ((StartChineseBasicExercisePresenter) presenter).onResume();
        AppMethodBeat.o(145377);
    }

    @Override
    public StartChineseBasicExercisePresenter initPresenter() {
        AppMethodBeat.i(145381);
        bookId = getIntent().getStringExtra("KEY_BOOK_ID");
        bookName = getIntent().getStringExtra("KEY_BOOK_NAME");
        StartChineseBasicExercisePresenter presenter = new StartChineseBasicExercisePresenter();
        AppMethodBeat.o(145381);
        return presenter;
    }

    @Override
    @OnClick({R2.id.btn_choose_assign, R2.id.btn_own_preparation, R2.id.btn_own_exercise, R2.id.btn_own_learn})
    public void onClick(View view) {
        AppMethodBeat.i(145384);
        // Only the choose-range button starts an action; taps on the other three bound ids go
        // straight to the tracking call.
        if (view.getId() == R.id.btn_choose_assign) {
            startWordsCatalogActivity(this);
        }
        // Reports every click to Sensors Data analytics, whether or not it started an action.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        AppMethodBeat.o(145384);
    }

    public void startWordsCatalogActivity(Activity context) {
        AppMethodBeat.i(145386);
        AppModuleFractory.getRankingModule().startWordsCatalogActivity(context, bookName, bookId);
        AppMethodBeat.o(145386);
    }

    @Override
    public void showAssignRange(String range) {
        AppMethodBeat.i(145390);
        edChooseAssign.setText(range);
        // 尚未选择 means no range is chosen yet, and the button then reads 选择范围; any other value, null
        // included, makes it read 重新选择.
        if ("尚未选择".equals(range)){
            btnChooseAssign.setText("选择范围");
        }else {
            btnChooseAssign.setText("重新选择");
        }
        AppMethodBeat.o(145390);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reports the focus change to the Matrix trace after the framework has handled it.
        AppMethodBeat.at(this, hasFocus);
    }
}
