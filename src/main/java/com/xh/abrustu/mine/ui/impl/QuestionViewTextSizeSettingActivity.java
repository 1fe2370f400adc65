/*
 * Screen where the user picks the text size used for question views, showing a sample question as
 * a preview. Three radio buttons and a three-point slider stay in step: positions 0, 1 and 2
 * correspond to sizes 19, 23 and 26, and a checked radio button reports its size to the presenter.
 * The presenter is started with the intent extras and calls back into initUI with the stored size
 * and into showQuestion with the preview question. If the question fails to render, a lazily
 * inflated reload page offers to load an example question, and the header's right text saves the
 * choice.
 */
package com.xh.abrustu.mine.ui.impl;

import android.content.res.Resources;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.mine.presenter.impl.QuestionViewTextSizeSettingPresenter;
import com.xh.abrustu.mine.ui.IQuestionViewTextSizeSettingView;
import com.xh.common.base.BaseActivity;
import com.xh.common.util.SpannableStringBuilderUtil;
import com.xh.common.widget.SetTextSizeView;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.xhcore.common.base.XhBasePresenter;

public class QuestionViewTextSizeSettingActivity extends BaseActivity implements IQuestionViewTextSizeSettingView, View.OnClickListener {
    @BindView(com.xh.abrutchrank.R.id.qt_question_view)
    QTQuestionView qtQuestionView;
    @BindView(R.id.rb_normal_size)
    RadioButton rbNormalSize;
    @BindView(R.id.rb_big_size)
    RadioButton rbBigSize;
    @BindView(R.id.rb_biggest_size)
    RadioButton rbBiggestSize;
    @BindView(R.id.choose_text_size_view)
    SetTextSizeView chooseTextSizeView;
    @BindView(R.id.vs_reload_view)
    ViewStub vsReloadView;
    /**
     * Null until showReloadPage first inflates the stub; afterwards it is only shown or hidden.
     */
    View reloadView;

    @Override
    public XhBasePresenter initPresenter() {
        AppMethodBeat.i(451);
        // The base class stores the result in presenter, and every later cast to
        // QuestionViewTextSizeSettingPresenter depends on this method returning that type.
        XhBasePresenter presenter = createPresenter();
        AppMethodBeat.o(451);
        return presenter;
    }

    public QuestionViewTextSizeSettingPresenter createPresenter() {
        AppMethodBeat.i(440);
        QuestionViewTextSizeSettingPresenter questionViewTextSizeSettingPresenter = new QuestionViewTextSizeSettingPresenter();
        AppMethodBeat.o(440);
        return questionViewTextSizeSettingPresenter;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Reports the focus change to the Matrix tracer after the normal handling.
        AppMethodBeat.at(this, hasFocus);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_question_view_text_size_setting;
    }

    @Override
    public void initView() {
        AppMethodBeat.i(442);
        mHeadWidget.setTitleText("字体大小");
        mHeadWidget.setRightText("保存");
        mHeadWidget.setRightTextSize(22.0F);
        // Tapping the header's right text asks the presenter to save the current size and then
        // records the click for analytics.
        mHeadWidget.setRightTextOnClickListener(v -> {
            AppMethodBeat.i(453);
            ((QuestionViewTextSizeSettingPresenter) presenter).saveQuestionViewTextsize();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(453);
        });
        // Slider positions are turned into radio checks, and the check listener then pushes the
        // size to the presenter; for example, position 1 checks rbBigSize, which leads to
        // onTextSizeChanged(23). Positions other than 0 to 2 are ignored.
        chooseTextSizeView.setOnPointResultListener(position -> {
            AppMethodBeat.i(452);
            if (presenter != null) {
                switch (position) {
                    case 0:
                        rbNormalSize.setChecked(true);
                        break;
                    case 1:
                        rbBigSize.setChecked(true);
                        break;
                    case 2:
                        rbBiggestSize.setChecked(true);
                        break;
                    default:
                        break;
                }
            }
            AppMethodBeat.o(452);
        });
        ((QuestionViewTextSizeSettingPresenter) presenter).init(getIntent().getExtras());
        AppMethodBeat.o(442);
    }

    @Override
    public void initUI(int type) {
        AppMethodBeat.i(443);
        // Maps a stored size to the controls; a value other than 19, 23 or 26 leaves every control
        // as it was.
        switch (type) {
            case 19:
                rbNormalSize.setChecked(true);
                // setChecked fires the listener only when the checked state changes, so this
                // direct call makes sure size 19 reaches the presenter even if the button was
                // already checked.
                onCheckedChanged(rbNormalSize, true);
                chooseTextSizeView.setCurrentProgress(0);
                break;
            case 23:
                rbBigSize.setChecked(true);
                chooseTextSizeView.setCurrentProgress(1);
                break;
            case 26:
                rbBiggestSize.setChecked(true);
                chooseTextSizeView.setCurrentProgress(2);
                break;
            default:
                break;
        }
        AppMethodBeat.o(443);
    }

    @Override
    public void showQuestion(QTQuestion qtQuestion) {
        AppMethodBeat.i(446);
        // Hides a previous reload page before rendering, so a successful retry leaves only the
        // question visible.
        if (null != reloadView) {
            reloadView.setVisibility(View.INVISIBLE);
        }
        try {
            // Any exception while rendering is caught and shown as the reload page instead of
            // failing the screen.
            qtQuestionView.setQuestion(qtQuestion);
        } catch (Exception e) {
            e.printStackTrace();
            showReloadPage();
        }
        AppMethodBeat.o(446);
    }

    @OnCheckedChanged({R.id.rb_normal_size, R.id.rb_big_size, R.id.rb_biggest_size})
    public void onCheckedChanged(CompoundButton radioButton, boolean b) {
        AppMethodBeat.i(448);
        // Checking one radio button also unchecks another, and that second callback arrives with b
        // false; it is ignored here so only the newly selected size is applied.
        if (b) {
            switch (radioButton.getId()) {
                case R.id.rb_normal_size:
                    (( QuestionViewTextSizeSettingPresenter ) presenter).onTextSizeChanged(19);
                    chooseTextSizeView.setCurrentProgress(0);
                    break;
                case R.id.rb_big_size:
                    (( QuestionViewTextSizeSettingPresenter ) presenter).onTextSizeChanged(23);
                    chooseTextSizeView.setCurrentProgress(1);
                    break;
                case R.id.rb_biggest_size:
                    (( QuestionViewTextSizeSettingPresenter ) presenter).onTextSizeChanged(26);
                    chooseTextSizeView.setCurrentProgress(2);
                    break;
                default:
                    break;
            }
        }
        AppMethodBeat.o(448);
    }

    public void showReloadPage() {
        AppMethodBeat.i(449);
        // A ViewStub can be inflated only once, so the inflated view is kept and later calls just
        // make it visible again.
        if (null == reloadView) {
            reloadView = vsReloadView.inflate();
            TextView tvReload = reloadView.findViewById(R.id.tv_reload);
            tvReload.setOnClickListener(this);
            // If the highlight color resource cannot be found, the same message is set as plain
            // text without the colored span.
            try {
                tvReload.setText(SpannableStringBuilderUtil.create("点击切换", "题目加载异常，请点击切换示例题目进行设置",
                        new ForegroundColorSpan(getResources().getColor(R.color.color_6c9fff))));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                tvReload.setText("题目加载异常，请点击切换示例题目进行设置");
            }
        } else {
            reloadView.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(449);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(450);
        (( QuestionViewTextSizeSettingPresenter ) presenter).getQuestionExample();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        AppMethodBeat.o(450);
    }
}
