/*
 * Holds the text view of one book row; ButterKnife.bind fills the package-private tvBook field
 * from the inflated item view when the holder is built.
 */
package com.xh.abrustu.ranking.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xh.abrustu.R;

public  class RankingChooseBookListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_book)
    TextView tvBook;

    public RankingChooseBookListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
