/*
 * Shows the current student's rank position in a floating label, or a not-ranked label, from a
 * RankEntity. update chooses between the two states and writes the result into noText. inRank
 * later reads that same label back, so its answer reflects only the last update call.
 */
package com.xh.abrutch.rank.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutch.rank.entity.RankEntity;
import com.xh.abrutch.rank.entity.StudentRankEntity;
import com.xh.abrutchrank.R;
import com.xh.abrutchrank.R2;
import com.xh.brush.view.base.BaseDataFrameLayout;

public class RankFloatView extends BaseDataFrameLayout<RankEntity> {

    @BindView(R2.id.rankPositionText)
    TextView rankPositionText;

    @BindView(R2.id.noText)
    TextView noText;

    public RankFloatView(Context context) {
        super(context);
    }

    public RankFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void update(RankEntity rankEntity) {
        AppMethodBeat.i(50147);
        // A null entity leaves both labels as they were.
        if (rankEntity != null) {
            StudentRankEntity student = rankEntity.getStudentRank();
            List<StudentRankEntity> studentRankEntityList = rankEntity.getStudentRankDtos();
            // The student counts as ranked when the rank is at most the list size plus three. With
            // seven list entries, rank 10 is shown as "No." 10, while rank 11 gets the not-ranked
            // label (未上榜). A null student also gets that label.
            if (student != null &&
                    student.getRank() <= 3 + studentRankEntityList.size()) {
                rankPositionText.setText(String.valueOf(student.getRank()));
                noText.setVisibility(View.VISIBLE);
                noText.setText("No.");
                rankPositionText.setVisibility(View.VISIBLE);
            } else {
                rankPositionText.setVisibility(View.GONE);
                noText.setText("未上榜");
                noText.setVisibility(View.VISIBLE);
            }
        }
        AppMethodBeat.o(50147);
    }

    /**
     * layout id
     */
    @Override
    protected int layoutId() {
        return R.layout.view_rank_float;
    }

    /**
     * Whether the student is shown as ranked; an empty label counts as ranked.
     */
    public boolean inRank() {
        AppMethodBeat.i(50152);
        // The ranked state is read back from noText: "No." gives true and the not-ranked text
        // gives false.
        String str = noText.getText().toString().trim();
        if (!TextUtils.isEmpty(str)) {
            boolean contains = str.contains("No");
            AppMethodBeat.o(50152);
            return contains;
        }
        AppMethodBeat.o(50152);
        return true;
    }
}
