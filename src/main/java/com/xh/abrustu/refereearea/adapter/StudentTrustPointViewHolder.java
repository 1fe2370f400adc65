/*
 * Holds the seven views of one credit-list row, found by id when the holder is created.
 */
package com.xh.abrustu.refereearea.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class StudentTrustPointViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.headPortrait)
    ImageView headPortrait;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_trust_status)
    ImageView tvTrustStatus;
    @BindView(R.id.tv_trust_point)
    TextView tvTrustPoint;
    @BindView(R.id.iv_badge)
    ImageView ivBadge;


    public StudentTrustPointViewHolder(View itemView) {
        super(itemView);
        AppMethodBeat.i(3954);
        // Binding fills every annotated field from itemView. The returned unbinder is dropped, so
        // the fields stay set for the whole life of the holder.
        ButterKnife.bind(this, itemView);
        AppMethodBeat.o(3954);
    }

}
