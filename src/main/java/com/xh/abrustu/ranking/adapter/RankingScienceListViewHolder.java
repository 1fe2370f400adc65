/*
 * Holds the views of one ranking row for RankingScienceListAdapter. ButterKnife.bind in the
 * constructor fills every @BindView field from the inflated item view, so the fields are usable as
 * soon as the holder exists.
 */
package com.xh.abrustu.ranking.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xh.abrustu.R;
import com.xh.common.widget.CircleImageView;
import com.xh.common.widget.DrawableStateTextView;

public class RankingScienceListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_ranking_order)
    TextView tvRankingOrder;
    @BindView(R.id.headPortrait)
    CircleImageView headPortrait;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    /**
     * A DrawableStateTextView, so the adapter can switch its selected and disabled states for the
     * rank change.
     */
    @BindView(R.id.tv_order_change)
    DrawableStateTextView tvOrderChange;
    @BindView(R.id.tv_home_work_count)
    TextView tvHomeWorkCount;
    @BindView(R.id.tv_week_points)
    TextView tvWeekPoints;
    @BindView(R.id.tv_favorite_count)
    DrawableStateTextView tvFavoriteCount;
    @BindView(R.id.tv_rank_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_home_vocabulary)
    TextView tvHomeVocabulary;
    @BindView(R.id.rightPercent)
    TextView rightPercent;

    public RankingScienceListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
