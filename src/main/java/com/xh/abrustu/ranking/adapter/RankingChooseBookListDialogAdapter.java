/*
 * Shows a list of books in a RecyclerView, marks the row whose book id equals the chosen id as
 * selected, and posts an EventBus message carrying that row's BookBean when the row is tapped. The
 * owner supplies data through setList and setSelectBookId and then refreshes the adapter. Each row
 * is inflated from item_ranking_choose_book_list and held by RankingChooseBookListViewHolder.
 */
package com.xh.abrustu.ranking.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.abrustu.R;
import com.xh.common.db.tableBean.BookBean;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RankingChooseBookListDialogAdapter extends RecyclerView.Adapter {

    /**
     * Message key that receivers match to recognise a book tap from this list.
     */
    public static final String RANKING_BOOK_CHOOSE_ITEM_CLICK = "rankingBookChooseItemClick";
    List<BookBean> list = new ArrayList<>();
    /**
     * 选择的教材id
     */
    String selectBookId = null;

    public void setSelectBookId(String selectBookId) {
        this.selectBookId = selectBookId;
    }

    public List<BookBean> getList() {
        return list;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so callers refresh the
     * adapter afterwards.
     */
    public void setList(List<BookBean> list) {
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking_choose_book_list, parent, false);
        return new RankingChooseBookListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookBean bean = list.get(position);
        String tvBookName = bean.getBookName();
        RankingChooseBookListViewHolder rankingChooseBookListViewHolder = (RankingChooseBookListViewHolder) holder;
        rankingChooseBookListViewHolder.tvBook.setText(StringUtils.covertNull(tvBookName));
        // A null selectBookId leaves every row unselected, since equals(null) is false.
        rankingChooseBookListViewHolder.tvBook.setSelected(bean.getBookId().equals(selectBookId));
        holder.itemView.setOnClickListener(view -> {
            EventMsg msg = new EventMsg(RANKING_BOOK_CHOOSE_ITEM_CLICK);
            // The tapped BookBean travels as the message object, so the receiver gets the whole
            // book and not only its id.
            msg.setObject(bean);
            EventBusUtil.sendMsg(msg);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
