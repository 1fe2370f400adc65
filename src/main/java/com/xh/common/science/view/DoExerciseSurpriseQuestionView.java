/*
 * A frame layout that inflates R.layout.view_do_exercise_surprise_question and exposes its
 * background image, container, marks text, time-limit progress bar and countdown text as bound
 * fields. Beyond choosing the layout, it adds no behaviour of its own.
 */
package com.xh.common.science.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xh.brush.view.base.BaseFrameLayout;
import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.widget.RoundRectProgressbar;

public class DoExerciseSurpriseQuestionView extends BaseFrameLayout {
    @BindView(R2.id.iv_surprise_bg)
    ImageView mIvSurpriseBg;
    @BindView(4765)
    RelativeLayout mRlSurpriseQuestion;
    @BindView(R2.id.tv_surprise_marks)
    TextView mTvSurpriseMarks;
    @BindView(R2.id.pb_surprise_time_limit)
    RoundRectProgressbar mPbSurpriseTimeLimit;
    @BindView(R2.id.tv_count_down)
    TextView mTvCountdown;


    /**
     * Both constructors only pass through to BaseFrameLayout, and the layout comes from layoutId.
     */
    public DoExerciseSurpriseQuestionView(Context context) {
        super(context);
    }

    public DoExerciseSurpriseQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int layoutId() {
        return R.layout.view_do_exercise_surprise_question;
    }


}
