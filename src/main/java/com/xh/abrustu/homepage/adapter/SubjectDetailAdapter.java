/*
 * Lists the books of one subject page section, with state chosen at construction (1 history, 2
 * common, 3 uncommon). Each bind fills the book's cover, name, optional level, rank text and
 * progress, shows the pinned badge when the book's id is in tops, and picks which swipe-menu
 * entries appear from state and the pinned flag. Every click goes to onItemChildViewClick with an
 * action code as the view type, leaving the moving, pinning and downloading to the listener. tops
 * must be kept current by the caller, through setTops or setTop, before the rows are rebound.
 */
package com.xh.abrustu.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xh.abrustu.R;
import com.xh.abrustu.homepage.ui.impl.SubjectDetailFragment;
import com.xh.brush.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.xh.brush.adapter.viewholder.BaseRecyclerViewHolder;
import com.xh.brush.view.swipemenu.SwipeMenuLayout;
import com.xh.common.db.tableBean.BookBean;
import com.xh.common.util.GlideUtils;
import com.xh.common.util.KotlinUtils;
import com.xh.common.util.Utils;
import com.xh.common.widget.DrawableStateTextView;
import com.xh.common.widget.FontTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The books of one list of the subject page: state 1 the history, 2 the common books, 3 the
 * uncommon ones. A row's swipe menu moves the book between the lists; the child click's view type
 * is the action: 0 pin or unpin (common), 1 to the history, 2 to the common books, 3 to the
 * uncommon ones, and SubjectDetailFragment's ACTION_DO_EXERCISE, ACTION_GO_TO_DOWNLOAD and
 * ACTION_BOOKDETAIL for the row's buttons.
 */
public class SubjectDetailAdapter extends BaseLoadMoreRecyclerViewAdapter<BookBean> {
    /**
     * Fixed per adapter; it decides which swipe-menu entries each row shows.
     */
    private final int state;
    /**
     * Ids of the pinned books; a row is shown as pinned when its bookId is in here.
     */
    private List<String> tops = new ArrayList<>();

    public SubjectDetailAdapter(Context context, int state) {
        super(context);
        this.state = state;
    }

    public List<String> getTops() {
        return tops;
    }

    public void setTops(List<String> tops) {
        // null is replaced by an empty list; a non-null list is kept by reference, so later setTop
        // calls add to the caller's list.
        this.tops = tops == null ? new ArrayList<>() : tops;
    }

    public void setTop(String bookId) {
        // Adding an id that is already pinned does nothing, so the list holds no duplicates.
        if (!tops.contains(bookId)) {
            tops.add(bookId);
        }
    }

    @Override
    protected BaseRecyclerViewHolder<BookBean> getViewHolder(int viewType) {
        // parent is the adapter's field, passed so the holder can inflate its layout against it.
        return new HomePageViewHolder(context, parent);
    }

    class HomePageViewHolder extends BaseRecyclerViewHolder<BookBean> {
        RelativeLayout rootLayout;
        ImageView mImgBook;
        FontTextView mTvBookName;
        TextView mTvGrade;
        TextView mTvBookDescription;
        FontTextView mTvBookFinishSchedule;
        DrawableStateTextView mBtnDoProblem;
        DrawableStateTextView mBtnDoProblem1;
        ImageView recImage;
        SwipeMenuLayout swipeMenuLayout;
        LinearLayout show;
        LinearLayout cancel;
        LinearLayout nocommon;
        LinearLayout common;
        LinearLayout delText;
        ImageView ivXiaohao;

        HomePageViewHolder(Context context, ViewGroup parent) {
            super(context, parent);
        }

        @Override
        protected int layoutId() {
            return R.layout.item_subject_detail_book;
        }

        @Override
        protected void initListener() {
            // Pin and unpin report the same code 0; the listener tells them apart by whether the
            // book is already in tops.
            show.setOnClickListener(v -> onItemChildViewClick(v, 0));
            cancel.setOnClickListener(v -> onItemChildViewClick(v, 0));
            delText.setOnClickListener(v -> onItemChildViewClick(v, 1));
            common.setOnClickListener(v -> onItemChildViewClick(v, 2));
            nocommon.setOnClickListener(v -> onItemChildViewClick(v, 3));
            rootLayout.setOnClickListener(v -> onItemChildViewClick(v, SubjectDetailFragment.ACTION_BOOKDETAIL));
        }

        @Override
        protected void update(BookBean book) {
            GlideUtils.loadImage(book.getBookCoverUrl(), mImgBook);
            mTvBookName.setText(book.getBookName());
            // With no level the grade label is hidden; a level of 3 shows "LV 3".
            if (book.getLevel() == null) {
                mTvGrade.setVisibility(View.GONE);
            } else {
                mTvGrade.setVisibility(View.VISIBLE);
                mTvGrade.setText(String.format(Locale.getDefault(), "LV %d", book.getLevel()));
            }
            mTvBookDescription.setText(KotlinUtils.getBookRankDesc(book.getLastWeekQuestion(), book.getLastWeekClassRank()));
            mTvBookFinishSchedule.setText(Utils.calculateAccuracy(book.getQuestionRate(), book.getProgressMaxValue()));
            recImage.setVisibility(book.getRecommend() ? View.VISIBLE : View.GONE);

            // Pinned state is looked up by bookId on every bind, so a change to tops shows up on
            // the next rebind.
            boolean top = tops.contains(book.getBookId());
            ivXiaohao.setVisibility(top ? View.VISIBLE : View.GONE);
            // The menu: pinning only in the common list, moving to the other list, and back to the
            // history from both; the history list has no menu.
            show.setVisibility(state == 2 && !top ? View.VISIBLE : View.GONE);
            // In the common list exactly one of pin (show) and unpin (cancel) is visible, by the
            // pinned flag.
            cancel.setVisibility(state == 2 && top ? View.VISIBLE : View.GONE);
            nocommon.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
            common.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
            // Every list but the history offers a move to the history; in state 3 that is this
            // entry plus "to common".
            delText.setVisibility(state == 1 ? View.GONE : View.VISIBLE);

            // Index 0 is true when no download is needed and index 1 when an update is due, giving
            // the labels do homework, update, or download.
            boolean[] downloadStatus = book.getBookDownloadStatus();
            boolean notNeedDownload = downloadStatus[0];
            boolean needUpdate = downloadStatus[1];
            mBtnDoProblem.setText(notNeedDownload ? R.string.do_home_work : (needUpdate ? R.string.book_update : R.string.go_to_download));
            mBtnDoProblem.setOnSelect(!notNeedDownload);
            mBtnDoProblem.setBackgroundResource(notNeedDownload ? R.drawable.bg_corner_blue_inner_white : R.drawable.bg_corner_inner_blue);
            // The listener is set on every bind so a recycled row reports its current book's
            // action.
            mBtnDoProblem.setOnClickListener(v -> onItemChildViewClick(v,
                    notNeedDownload ? SubjectDetailFragment.ACTION_DO_EXERCISE : SubjectDetailFragment.ACTION_GO_TO_DOWNLOAD));
            // The second action button is always hidden.
            mBtnDoProblem1.setVisibility(View.GONE);
        }
    }
}
