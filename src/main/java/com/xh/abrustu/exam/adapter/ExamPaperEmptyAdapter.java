/*
 * Supplies a list adapter whose rows all use the fixed item_exam_paper_empty layout. update
 * ignores its String argument, so only the number of items affects what is shown.
 */
package com.xh.abrustu.exam.adapter;

import android.content.Context;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.brush.adapter.BaseListViewAdapter;
import com.xh.brush.adapter.viewholder.BaseViewHolder;

public class ExamPaperEmptyAdapter extends BaseListViewAdapter<String> {

    public ExamPaperEmptyAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder<String> getViewHolder(int type) {
        AppMethodBeat.i(1926);
        // A new holder is made on every call, whatever the type.
        ExamPaperEmptyViewHolder examPaperEmptyViewHolder = new ExamPaperEmptyViewHolder(context);
        AppMethodBeat.o(1926);
        return examPaperEmptyViewHolder;
    }

    class ExamPaperEmptyViewHolder extends BaseViewHolder<String> {

        public ExamPaperEmptyViewHolder(Context context) {
            super(context);
        }


        @Override
        protected void update(String data) {

        }

        @Override
        protected int layoutId() {
            return R.layout.item_exam_paper_empty;
        }
    }

}
