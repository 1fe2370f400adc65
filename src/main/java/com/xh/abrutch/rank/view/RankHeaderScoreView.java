/*
 * Header strip that shows three student figures, the exercise count, vocabulary and accuracy, each
 * as a clickable text. Clicking one shows a toast explaining that figure and reports the click to
 * analytics. The vocabulary text starts hidden in initView and appears only once updateWordsCount
 * receives a value. Each update method checks its field for null, because the binding's unbind
 * sets these fields to null.
 */
package com.xh.abrutch.rank.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutchrank.R;
import com.xh.abrutchrank.R2;
import com.xh.brush.util.BrushToastUtil;
import com.xh.brush.view.base.BaseFrameLayout;

public class RankHeaderScoreView extends BaseFrameLayout {

    @BindView(R2.id.countText1)
    TextView countText1;  //学生做题总量

    @BindView(R2.id.countText2)
    TextView countText2; //学生词汇量

    @BindView(R2.id.countText3)
    TextView countText3; //学生正确率

    public RankHeaderScoreView(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    protected int layoutId() {
        return R.layout.view_rank_header_score;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(54643);
        super.initView();
        // This stays hidden until updateWordsCount passes a non-null count.
        countText2.setVisibility(GONE);
        AppMethodBeat.o(54643);
    }

    @Override
    protected void initListener() {
        AppMethodBeat.i(54645);
        super.initListener();
        countText1.setOnClickListener(v -> {
            AppMethodBeat.i(54670);
            BrushToastUtil.showToast(context, "学生新产生的做题量");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(54670);
        });
        countText2.setOnClickListener(v -> {
            AppMethodBeat.i(54668);
            BrushToastUtil.showToast(context, "学生熟练值为1的词汇量");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(54668);
        });
        countText3.setOnClickListener(v -> {
            AppMethodBeat.i(54664);
            BrushToastUtil.showToast(context, "学生做题的正确率");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(54664);
        });
        AppMethodBeat.o(54645);
    }

    public void updateZuotiCount(String countText) {
        AppMethodBeat.i(54651);
        if (countText1 != null) {
            // The trailing bar separates this figure from the next one, so "120" is shown as "120
            // |".
            countText1.setText(countText + "  |");
        }
        AppMethodBeat.o(54651);
    }

    public void updateAccuracy(String accuracy) {
        AppMethodBeat.i(54655);
        if (countText3 != null) {
            // A percent sign is appended, so pass the bare number: "95" becomes "  95%".
            countText3.setText("  " + accuracy + "%");
        }
        AppMethodBeat.o(54655);
    }

    public void updateWordsCount(Integer wordsCount) {
        AppMethodBeat.i(54661);
        if (countText2 != null) {
            // Null hides the vocabulary text again, while 300 shows "  300  |" and makes it
            // visible.
            if (wordsCount == null) {
                countText2.setVisibility(GONE);
            } else {
                countText2.setText("  " + wordsCount + "  |");
                countText2.setVisibility(VISIBLE);
            }

        }
        AppMethodBeat.o(54661);
    }
}
