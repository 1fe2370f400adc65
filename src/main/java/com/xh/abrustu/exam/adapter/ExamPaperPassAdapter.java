/*
 * Supplies rows for a list of strings, each built by ExamPaperPassViewHolder from the
 * item_exam_paper_pass layout.
 */
package com.xh.abrustu.exam.adapter;

import android.content.Context;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.brush.adapter.BaseListViewAdapter;
import com.xh.brush.adapter.viewholder.BaseViewHolder;

public class ExamPaperPassAdapter extends BaseListViewAdapter<String> {
    public ExamPaperPassAdapter(Context context) {
        super(context);
    }
    @Override
    protected BaseViewHolder<String> getViewHolder(int viewType) {
        AppMethodBeat.i(1948);
        // viewType is ignored, so every row gets the same holder type.
        ExamPaperPassViewHolder holder = new ExamPaperPassViewHolder(context);
        AppMethodBeat.o(1948);
        return holder;
    }
    class ExamPaperPassViewHolder extends BaseViewHolder<String> {

        public ExamPaperPassViewHolder(Context context) {
            super(context);
        }
        @Override
        protected int layoutId() {
            return R.layout.item_exam_paper_pass;
        }
        @Override
        protected void update(String s) {

        }
    }
}
