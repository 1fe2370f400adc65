/*
 * Renders a load-more list of books, one TopBookViewHolder per BookBean. Each bind fills the
 * cover, name, last-week rank text and progress, then sets the action button from the book's
 * download status. Taps do not go through adapter callbacks: each builds an EventMsg carrying the
 * action name, the row position and the book, and posts it via EventBusUtil, so whoever handles
 * them must be registered on that bus.
 */
package com.xh.abrustu.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xh.abrustu.R;
import com.xh.brush.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.xh.brush.adapter.viewholder.BaseRecyclerViewHolder;
import com.xh.common.db.tableBean.BookBean;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.GlideUtils;
import com.xh.common.util.KotlinUtils;
import com.xh.common.util.Utils;
import com.xh.common.widget.DrawableStateTextView;

/**
 * The pinned books of one subject on the home page. As in the other book lists, a row tap opens
 * the book (EVENT_ACTION_JUMP_TO_BOOK_DETAIL) and the button practises or downloads it
 * (EVENT_ACTION_DO_EXERCISE / EVENT_ACTION_GO_TO_DOWNLOAD); the event's tag is the row, its object
 * the book.
 */
public class HomePageListAdapter extends BaseLoadMoreRecyclerViewAdapter<BookBean> {
    private int subjectId;

    public HomePageListAdapter(Context context) {
        super(context);
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    @Override
    protected BaseRecyclerViewHolder<BookBean> getViewHolder(int viewType) {
        // All rows use the same holder, whatever the view type.
        return new TopBookViewHolder(context);
    }

    class TopBookViewHolder extends BaseRecyclerViewHolder<BookBean> {
        private ImageView imgBook;
        private TextView bookName;
        private TextView bookDescription;
        private TextView finishSchedule;
        private DrawableStateTextView btnDoProblem;

        TopBookViewHolder(Context context) {
            super(context);
        }

        @Override
        protected int layoutId() {
            return R.layout.item_home_page_top_book;
        }

        @Override
        protected void initView() {
            imgBook = itemView.findViewById(R.id.img_book);
            bookName = itemView.findViewById(R.id.tv_book_name);
            bookDescription = itemView.findViewById(R.id.tv_book_description);
            finishSchedule = itemView.findViewById(R.id.tv_book_finish_schedule);
            btnDoProblem = itemView.findViewById(R.id.btn_do_problem);
        }

        @Override
        protected void update(BookBean book) {
            // The position is captured at bind time, so the event's tag is the row's adapter
            // position as of the last bind.
            int position = getAdapterPosition();
            GlideUtils.loadImage(book.getBookCoverUrl(), imgBook);
            bookName.setText(book.getBookName());
            // The description is derived from last week's question count and class rank.
            bookDescription.setText(KotlinUtils.getBookRankDesc(book.getLastWeekQuestion(), book.getLastWeekClassRank()));
            // Progress text comes from the answered-question rate against the book's progress
            // maximum.
            finishSchedule.setText(Utils.calculateAccuracy(book.getQuestionRate(), book.getProgressMaxValue()));
            itemView.setOnClickListener(v -> send("EVENT_ACTION_JUMP_TO_BOOK_DETAIL", position, book));
            // Index 0 is true when no download is needed, index 1 when an update is needed: {true,
            // x} gives "do homework", {false, true} "update", {false, false} "download".
            boolean[] downloadStatus = book.getBookDownloadStatus();
            boolean notNeedDownload = downloadStatus[0];
            boolean needUpdate = downloadStatus[1];
            btnDoProblem.setText(notNeedDownload ? R.string.do_home_work : (needUpdate ? R.string.book_update : R.string.go_to_download));
            // The selected look marks books that still need a download or update.
            btnDoProblem.setOnSelect(!notNeedDownload);
            btnDoProblem.setBackgroundResource(notNeedDownload ? R.drawable.bg_corner_blue_inner_white : R.drawable.bg_corner_inner_blue);
            // Listeners are reset on every bind so a recycled row never sends the previous book;
            // both download cases post the same download action.
            btnDoProblem.setOnClickListener(v -> send(notNeedDownload ? "EVENT_ACTION_DO_EXERCISE" : "EVENT_ACTION_GO_TO_DOWNLOAD", position, book));
        }

        private void send(String action, int position, BookBean book) {
            EventMsg eventMsg = new EventMsg(action);
            eventMsg.setTag(position);
            eventMsg.setObject(book);
            EventBusUtil.sendMsg(eventMsg);
        }
    }
}
