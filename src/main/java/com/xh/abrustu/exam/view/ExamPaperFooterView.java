/*
 * Shows the exam paper footer; its only behavior is naming view_exam_paper_footer as the layout
 * that BaseFrameLayout inflates.
 */
package com.xh.abrustu.exam.view;

import android.content.Context;

import com.xh.abrustu.R;
import com.xh.brush.view.base.BaseFrameLayout;

public class ExamPaperFooterView extends BaseFrameLayout {
    public ExamPaperFooterView(Context context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.view_exam_paper_footer;
    }
}
