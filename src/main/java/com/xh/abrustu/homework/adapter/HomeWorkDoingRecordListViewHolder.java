/*
 * Holds the views of one record row for HomeWorkDoingRecordAdapter, which ButterKnife fills in the
 * constructor; unlike the English row it has a question-count cell and a FlexboxLayout score block
 * that the adapter hides as a whole.
 */
package com.xh.abrustu.homework.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.common.util.TextViewLook;

public class HomeWorkDoingRecordListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_doing_times)
    TextView tvDoingTimes;

    @BindView(R.id.tv_home_work_doing_time)
    TextView tvHomeWorkDoingTime;

    /**
     * tv_accuracy here and tv_score below come from other modules' R classes, so the row layout
     * must define views with those ids.
     */
    @BindView(com.xh.abrutchrank.R.id.tv_accuracy)
    TextView tvAccuracy;

    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;

    @BindView(com.xh.common.R.id.tv_score)
    TextView tvScore;

    @BindView(R.id.tv_question_count)
    TextView tvQuestionCount;

    @BindView(R.id.layout_score)
    FlexboxLayout layoutScore;

    @BindView(R.id.item_upload_indicate)
    ImageView mItemUploadIndicate;

    @BindView(R.id.item_wait_refer)
    TextView waitRefer;

    /** The layout's own text, text colours and background of waitRefer, for a pending row. */
    TextViewLook waitReferLook;


    public HomeWorkDoingRecordListViewHolder(View view) {
        super(view);
        AppMethodBeat.i(3520);
        ButterKnife.bind(this, view);
        // This must come after ButterKnife.bind, since waitRefer is null until then. It records
        // the look of the freshly inflated view, before any bind repaints it as reported.
        waitReferLook = new TextViewLook(waitRefer);
        AppMethodBeat.o(3520);
    }
}
