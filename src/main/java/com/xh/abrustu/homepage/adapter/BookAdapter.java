/*
 * Shows BookBean items as cards: each holder fills the cover, name, level, rank text, progress and
 * an action button from its bean. Clicks are not handled in place but posted as EventBus messages
 * carrying the bound position as tag and the bean as object. A card click asks for the book
 * detail. A button click asks to exercise or to download, depending on the bean's download status.
 * The optional listener from setOnClickListener runs only for the button, after its message is
 * sent.
 */
package com.xh.abrustu.homepage.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xh.abrustu.R;
import com.xh.common.db.tableBean.BookBean;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.GlideUtils;
import com.xh.common.util.KotlinUtils;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewUtils;
import com.xh.common.widget.DrawableStateTextView;

import java.util.Locale;

public class BookAdapter extends BaseRecycleViewAdapter<BookBean> {
    private View.OnClickListener mOnClickListener;

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    public BookAdapter setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's own ViewHolder type is bound; getItem may return null for a bad
        // position, and init handles that.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).init(position, getItem(position), mOnClickListener);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_root)
        RelativeLayout mLayoutRoot;
        @BindView(R.id.img_book)
        ImageView mImgBook;
        @BindView(com.xh.abrutchrank.R.id.tv_book_name)
        TextView mTvBookName;
        @BindView(R.id.tv_grade)
        TextView mTvGrade;
        @BindView(R.id.tv_book_description)
        TextView mTvBookDescription;
        @BindView(R.id.tv_book_tag)
        TextView mTvBookTag;
        @BindView(R.id.tv_book_finish_schedule)
        TextView mTvBookFinishSchedule;
        @BindView(R.id.btn_do_problem)
        DrawableStateTextView mBtnDoProblem;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void init(int position, BookBean bookBean, View.OnClickListener listener) {
            // Applied before the null check, so even a holder with no bean gets the repeated-click
            // guard.
            ViewUtils.bindDelayContinuousClick((ViewGroup) itemView);
            // On a null bean the views are not reset, so a recycled holder keeps showing its
            // previous book.
            if (bookBean == null) return;
            GlideUtils.loadImage(bookBean.getBookCoverUrl(), mImgBook);
            mLayoutRoot.setOnClickListener(v -> {
                EventMsg eventMsg = new EventMsg("EVENT_ACTION_JUMP_TO_BOOK_DETAIL");
                eventMsg.setTag(position);
                eventMsg.setObject(bookBean);
                EventBusUtil.sendMsg(eventMsg);
            });
            mTvBookName.setText(bookBean.getBookName());
            // Level is a boxed value: null hides the grade label, otherwise level 3, for example,
            // shows as "LV 3".
            if (bookBean.getLevel() == null) {
                mTvGrade.setVisibility(View.GONE);
            } else {
                mTvGrade.setVisibility(View.VISIBLE);
                mTvGrade.setText(String.format(Locale.getDefault(), "LV %d", bookBean.getLevel()));
            }

            int lastWeekClassRank = bookBean.getLastWeekClassRank();
            int lastWeekQuestion = bookBean.getLastWeekQuestion();
            mTvBookDescription.setText(KotlinUtils.getBookRankDesc(lastWeekQuestion, lastWeekClassRank));
            mTvBookFinishSchedule.setText(Utils.calculateAccuracy(bookBean.getQuestionRate(), bookBean.getProgressMaxValue()));
            boolean[] downloadStatus = bookBean.getBookDownloadStatus();
            // Index 0 means no download is needed and index 1 that an update is pending; the array
            // must hold at least two entries.
            boolean notNeedDownload = downloadStatus[0];
            boolean needUpdate = downloadStatus[1];
            Log.d("FileDownloadStatus", "notNeedDownload=" + notNeedDownload + " isUpdate=" + needUpdate);
            // Label choice: no download needed gives "do homework", else a pending update gives
            // "update", else "download"; for example {false, true} shows the update label.
            mBtnDoProblem.setText(notNeedDownload ? R.string.do_home_work : (needUpdate ? R.string.book_update : R.string.go_to_download));
            // The button is in the selected state only while a download or update is still
            // required.
            mBtnDoProblem.setOnSelect(!notNeedDownload);
            mBtnDoProblem.setBackgroundResource(notNeedDownload ? R.drawable.bg_corner_blue_inner_white : R.drawable.bg_corner_inner_blue);
            // The download flag and the bean are stored as tags so the external listener can read
            // them from the clicked view.
            mBtnDoProblem.setTag(R.id.tag_first, notNeedDownload);
            mBtnDoProblem.setTag(bookBean);
            mBtnDoProblem.setOnClickListener(v -> {
                // A first download and an update both post GO_TO_DOWNLOAD; only the button label
                // tells them apart.
                String eventAction = notNeedDownload ? "EVENT_ACTION_DO_EXERCISE" : "EVENT_ACTION_GO_TO_DOWNLOAD";
                EventMsg eventMsg = new EventMsg(eventAction);
                eventMsg.setTag(position);
                eventMsg.setObject(bookBean);
                EventBusUtil.sendMsg(eventMsg);
                if (listener != null) {
                    listener.onClick(v);
                }
            });
        }
    }
}
