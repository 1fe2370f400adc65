/*
 * Holds the views of one English record row, which ButterKnife fills in the constructor and
 * HomeWorkDoingRecordEnglishAdapter writes into on each bind.
 */
package com.xh.abrustu.homework.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.common.util.TextViewLook;

public class HomeWorkDoingRecordEnglishListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_doing_times)
    TextView tvDoingTimes;

    @BindView(R.id.tv_home_work_doing_time)
    TextView tvHomeWorkDoingTime;

    /**
     * tv_accuracy here and tv_score below come from other modules' R classes, so the row layout
     * must contain views with those ids or binding fails.
     */
    @BindView(com.xh.abrutchrank.R.id.tv_accuracy)
    TextView tvAccuracy;

    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;

    @BindView(com.xh.common.R.id.tv_score)
    TextView tvScore;

    @BindView(R.id.item_upload_indicate)
    ImageView mItemUploadIndicate;

    @BindView(R.id.tv_home_work_type)
    TextView homeWorkType;

    @BindView(R.id.tv_failed_count)
    TextView failedCount;

    @BindView(R.id.item_wait_refer)
    TextView waitRefer;

    /** The layout's own text, text colours and background of waitRefer, for a pending row. */
    TextViewLook waitReferLook;


    public HomeWorkDoingRecordEnglishListViewHolder(View view) {
        super(view);
        AppMethodBeat.i(3539);
        ButterKnife.bind(this, view);
        // This must follow ButterKnife.bind, because waitRefer is still null before it. The look
        // is captured once, from the freshly inflated view, before any bind repaints it.
        waitReferLook = new TextViewLook(waitRefer);
        AppMethodBeat.o(3539);
    }
}
