/*
 * Title row of the rank header whose score-column caption depends on the subject being ranked.
 * update picks the caption from the subject type, and setCiHuiCountVisibility shows or hides the
 * vocabulary text. getRootLayout hands the root view to callers.
 */
package com.xh.abrutch.rank.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutchrank.R;
import com.xh.abrutchrank.R2;
import com.xh.brush.view.base.BaseFrameLayout;
import com.xh.common.util.BookUtil;

public class RankHeaderTitleView extends BaseFrameLayout {

    @BindView(R2.id.rootLayout)
    View rootLayout;

    @BindView(R2.id.ciHuiCountText)
    TextView ciHuiCountText;

    @BindView(R2.id.jifenText)
    TextView jifenText;

    public RankHeaderTitleView(Context context) {
        super(context);
    }

    public RankHeaderTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int layoutId() {
        return R.layout.view_rank_title;
    }

    public View getRootLayout() {
        return rootLayout;
    }

    public void setCiHuiCountVisibility(int visibility) {
        AppMethodBeat.i(51012);
        // Calls made before binding or after unbind are ignored.
        if (ciHuiCountText != null) {
            ciHuiCountText.setVisibility(visibility);
        }
        AppMethodBeat.o(51012);
    }

    public void update(Integer ciHuiZiHuiScale, String subjectType) {
        AppMethodBeat.i(51016);
        if (jifenText != null) {
            // Without a scale value the caption is points (积分), whatever the subject.
            if (ciHuiZiHuiScale == null) {
                jifenText.setText("积分");
            } else {
                // Spelling and Chinese basics are checked before knowledge subjects, so a type
                // matching both gets the vocabulary caption (词汇量). Knowledge subjects get mastery
                // (掌握度), and anything else gets grade score (等级分).
                boolean flag = false; //是否英语拼写或者中文基础
                if (BookUtil.isSpellWords(subjectType)) {
                    flag = true;
                } else {
                    flag = BookUtil.isChineseBasic(subjectType);
                }
                if (flag) {
                    jifenText.setText("词汇量");
                } else if (BookUtil.isKnowledge(subjectType)) {
                    jifenText.setText("掌握度");
                } else {
                    jifenText.setText("等级分");
                }
            }
        }
        AppMethodBeat.o(51016);
    }
}
