/*
 * Screen from which a learner starts spelling practice: it shows the chosen word range, lists
 * practice modes as tags, and opens the word catalogue to choose a range. The book id and name are
 * read from the intent when the presenter is created, and the catalogue screen receives them
 * later. Tapping a mode tag hands its ExerciseBean to the presenter's checkIfInPlatformControl.
 * onResume forwards to the presenter each time the screen returns, and showAssignRange updates the
 * range text and the button label.
 */
package com.xh.common.spellword.ui.impl;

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
import com.xh.common.base.BaseActivity;
import com.xh.common.module.AppModuleFractory;
import com.xh.common.spellword.adapter.TagAdapter;
import com.xh.common.spellword.bean.ExerciseBean;
import com.xh.common.spellword.common.util.SpellWordTopicUtil;
import com.xh.common.spellword.presenter.impl.StartSpellWordExercisePresenter;
import com.xh.common.spellword.ui.IStartSpellWordExerciseView;
import com.xh.common.widget.FlowTagView;

/**
 * 开始练习巩固
 */
public class StartSpellWordExerciseActivity extends BaseActivity<IStartSpellWordExerciseView, StartSpellWordExercisePresenter> implements IStartSpellWordExerciseView, View.OnClickListener {
    @BindView(R.id.btn_own_exercise)
    FrameLayout btnOwnExercise;
    @BindView(R.id.btn_own_learn)
    FrameLayout btnOwnLearn;
    @BindView(R.id.btn_choose_assign)
    Button btnChooseAssign;
    @BindView(R.id.et_choose_assign)
    TextView edChooseAssign;
    @BindView(R.id.fl_choose_mode)
    FlowTagView flChooseMode;

    private String bookId;
    private String bookName;
    private TagAdapter<ExerciseBean> mTagAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_start_spell_word_exercise;
    }

    @Override
    public StartSpellWordExercisePresenter initPresenter() {
        AppMethodBeat.i(142348);
        // Either value is null if the intent lacks that extra, and it is passed on unchanged to
        // the catalogue screen.
        bookId = getIntent().getStringExtra("KEY_BOOK_ID");
        bookName = getIntent().getStringExtra("KEY_BOOK_NAME");
        StartSpellWordExercisePresenter presenter = new StartSpellWordExercisePresenter();
        AppMethodBeat.o(142348);
        return presenter;

    }

    @Override
    public void initView() {
        AppMethodBeat.i(142346);
        mHeadWidget.setTitleText("开始做题");
        presenter.init(getIntent().getExtras());

        // An adapter that already exists is reused rather than replaced. The mode tags come from
        // SpellWordTopicUtil.getTagList.
        if (mTagAdapter == null) {
            mTagAdapter = new TagAdapter<>();
        }
        flChooseMode.setAdapter(mTagAdapter);
        mTagAdapter.addAll(SpellWordTopicUtil.getTagList());
        flChooseMode.setOnTagClickListener((view, tagView, position) -> {
            AppMethodBeat.i(142355);
            ExerciseBean bean = mTagAdapter.getItem(position);
            // getItem can return null for the tapped position, so the presenter is called only
            // when a bean exists.
            if (bean != null) {
                presenter.checkIfInPlatformControl(bean, StartSpellWordExerciseActivity.this);
            }
            AppMethodBeat.o(142355);
        });
        AppMethodBeat.o(142346);
    }

    @Override
    protected void onResume() {
        AppMethodBeat.i(142347);
        super.onResume();
        presenter.onResume();
        AppMethodBeat.o(142347);
    }

    @OnClick({R.id.btn_own_exercise, R.id.btn_own_learn, R.id.btn_choose_assign})
    @Override
    public void onClick(View v) {
        AppMethodBeat.i(142350);
        // Only the range button opens another screen. Clicks on the other two bound frames only
        // reach the click tracking below.
        if (v.getId() == R.id.btn_choose_assign) {
            startWordsCatalogActivity(this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        AppMethodBeat.o(142350);
    }

    public void startWordsCatalogActivity(Activity activity) {
        AppMethodBeat.i(142351);
        // The catalogue is opened through the ranking module obtained from AppModuleFractory, with
        // the book name and id read from the intent.
        AppModuleFractory.getRankingModule().startWordsCatalogActivity(activity, bookName, bookId);
        AppMethodBeat.o(142351);
    }

    @Override
    public void showAssignRange(String range) {
        AppMethodBeat.i(142353);
        edChooseAssign.setText(range);
        // The text "尚未选择" means nothing has been chosen yet, so the button reads "选择范围" (choose
        // range). Any other range text switches the button to "重新选择" (choose again).
        if ("尚未选择".equals(range)) {
            btnChooseAssign.setText("选择范围");
        } else {
            btnChooseAssign.setText("重新选择");
        }
        AppMethodBeat.o(142353);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
