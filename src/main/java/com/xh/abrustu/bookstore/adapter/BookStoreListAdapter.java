/*
 * Binds BookResBean items into bookstore rows and turns taps into EventBusUtil messages. For each
 * row it derives a downloaded and a needs-update state from the bean's FileDownloadStatus, lets an
 * optional per-book batch download map override the button label, and sets label, background,
 * visibility and texts. Taps on the row or on its action button send an EventMsg tagged with
 * fragmentHashCode and carrying the bean, whose key depends on the view tapped and on the state
 * computed at bind time.
 */
package com.xh.abrustu.bookstore.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.batchdownload.BatchDownloadResult;
import com.xh.abrustu.bookstore.bean.BookResBean;
import com.xh.abrustu.bookstore.bean.FileDownloadStatus;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.common.util.BookUtil;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.GlideUtils;
import com.xh.common.util.StringUtils;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class BookStoreListAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty so getItemCount returns 0 before data arrives; the setter swaps in the caller's
     * list by reference.
     */
    private List<BookResBean> bookResBeanList = new ArrayList<>();
    /**
     * Owning fragment's id, put on every click event as the tag; it is read at click time, so a
     * later change also applies to rows already bound.
     */
    public int fragmentHashCode = 0;
    /**
     * Batch download results keyed by book id; null until set, in which case no label is
     * overridden.
     */
    private ConcurrentHashMap<String, BatchDownloadResult> currentDownloadResult;

    public BookStoreListAdapter(int fragmentHashCode) {
        AppMethodBeat.i(5);
        this.fragmentHashCode = fragmentHashCode;
        AppMethodBeat.o(5);
    }

    /**
     * Does not notify; the caller must trigger a RecyclerView refresh after replacing the list.
     */
    public void setBookResBeanList(List<BookResBean> bookResBeanList) {
        this.bookResBeanList = bookResBeanList;
    }

    public List<BookResBean> getBookResBeanList() {
        return this.bookResBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppMethodBeat.i(82);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_store_list, parent, false);
        BookStoreListViewHolder viewHolder = new BookStoreListViewHolder(view);
        AppMethodBeat.o(82);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(86);
        BookResBean bean = bookResBeanList.get(position);
        BookStoreListViewHolder viewHolder = (BookStoreListViewHolder) holder;
        FileDownloadStatus fileDownloadStatus = bean.getFileDownloadStatus();
        // Index 0 is used as downloaded and index 1 as needs update.
        boolean[] status = FileDownloadStatusDaoHelper.getBookDownloadStatus(fileDownloadStatus);
        boolean isDownLoad = status[0];
        boolean needUpdate = status[1];
        // Knowledge books ignore index 0: they count as downloaded only when the stored status is
        // 2, and as not downloaded for a null status; needUpdate is kept.
        if (BookUtil.isKnowledge(bean.getBookType())) {
            if (fileDownloadStatus != null && fileDownloadStatus.getDownloadStatus() == 2) {
                isDownLoad = true;
            } else {
                isDownLoad = false;
            }
        }
        // Label priority: downloaded shows open, else needs-update shows update, else download;
        // for example false and true give the update label.
        viewHolder.tvDoHomeWork.setText(isDownLoad ? R.string.open_book : (needUpdate ? R.string.book_update : R.string.go_to_download));
        // A batch result overrides only the text: status 1 shows the in-progress label, 2 the open
        // label; isDownLoad, the background and the click events still follow the stored status.
        if (currentDownloadResult != null) {
            BatchDownloadResult batchDownloadResult = currentDownloadResult.get(bean.getBookId());
            if (batchDownloadResult != null) {
                // 1: downloading, 2: downloaded
                if (batchDownloadResult.getStatus() == 1) {
                    viewHolder.tvDoHomeWork.setText("更新中...");
                } else if (batchDownloadResult.getStatus() == 2) {
                    viewHolder.tvDoHomeWork.setText(R.string.open_book);
                }
            }
        }
        viewHolder.tvDoHomeWork.setOnSelect(!isDownLoad);
        // Every branch below sets both states, so a recycled holder keeps nothing from its
        // previous row.
        if (isDownLoad) {
            viewHolder.tvDoHomeWork.setBackgroundResource(R.drawable.bg_corner_blue_inner_white);
        } else {
            viewHolder.tvDoHomeWork.setBackgroundResource(R.drawable.bg_corner_inner_blue);
        }
        // Knowledge rows show the rec image and hide size and count; other rows show the count,
        // and show the size only while not downloaded.
        if (BookUtil.isKnowledge(bean.getBookType())) {
            viewHolder.itemView.setBackgroundResource(R.mipmap.icon_home_page_bg);
            viewHolder.recImage.setVisibility(View.VISIBLE);
            viewHolder.tvBookFileSize.setVisibility(View.GONE);
            viewHolder.tvBookDownloadCount.setVisibility(View.GONE);
        } else {
            viewHolder.tvBookDownloadCount.setVisibility(View.VISIBLE);
            viewHolder.itemView.setBackgroundResource(R.mipmap.shadow_195231);
            viewHolder.recImage.setVisibility(View.GONE);
            if (isDownLoad) {
                viewHolder.tvBookFileSize.setVisibility(View.GONE);
            } else {
                viewHolder.tvBookFileSize.setVisibility(View.VISIBLE);
            }
        }
        String bookName = bean.getBookName();
        viewHolder.tvBookName.setText(StringUtils.covertNull(bookName));
        int downloadCount = bean.getDownloadCount();

        String downloadCountText;
        // Example: 998 shows "998", while 999 and above show "999+".
        if (downloadCount < 999) {
            downloadCountText = String.valueOf(downloadCount);
        } else {
            downloadCountText = "999+";
        }
        viewHolder.tvBookDownloadCount.setText(String.format("%s下载", downloadCountText));

        // Two decimals in the default locale, so 1.5 becomes 1.50M, with a comma as separator in
        // locales that use one.
        String fileSize = "大小：" + String.format(Locale.getDefault(), "%.2fM", bean.getSize());
        viewHolder.tvBookFileSize.setText(fileSize);
        String bookIntroduction = bean.getBookIntroduction();
        bean.getRemark();

        // Parsing errors are caught so binding continues. The view is then cleared.
        try {
            viewHolder.tvBookAuthor.setText(Html.fromHtml(bookIntroduction));
        } catch (Exception e) {
            e.printStackTrace();
            viewHolder.tvBookAuthor.setText("");
        }
        GlideUtils.loadImage(bean.getBookCoverUrl(), viewHolder.ivBookCover);
        // Copy for the lambda, so a click uses the state as it was at bind time.
        boolean finalIsDownLoad = isDownLoad;
        View.OnClickListener onClickListener = v -> {
            AppMethodBeat.i(91);
            // When Utils.isFastDoubleClickForSecond reports a fast repeat for this key, the tap is
            // still tracked but no event is sent.
            if (Utils.isFastDoubleClickForSecond("bookstorelist_click")) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(91);
                return;
            }
            String eventKey;
            int key = fragmentHashCode;
            // Button taps send the do-homework key when downloaded and the go-download key
            // otherwise; taps anywhere else on the row send BOOK_STORE_ITEM_CLICK.
            if (v.getId() == R.id.tv_do_home_work) {
                if (finalIsDownLoad) {
                    eventKey = "eventActionDoHomeWork";
                } else {
                    eventKey = "eventActionGoDownloadBook";
                }
            } else {
                eventKey = BOOK_STORE_ITEM_CLICK;
            }

            EventMsg eventMsg = new EventMsg(eventKey);
            eventMsg.setTag(key);
            eventMsg.setObject(bean);
            EventBusUtil.sendMsg(eventMsg);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(91);
        };
        // One listener serves both views; the view id tells them apart.
        holder.itemView.setOnClickListener(onClickListener);
        viewHolder.tvDoHomeWork.setOnClickListener(onClickListener);
        AppMethodBeat.o(86);
    }


    @Override
    public int getItemCount() {
        AppMethodBeat.i(87);
        int size = bookResBeanList.size();
        AppMethodBeat.o(87);
        return size;
    }

    public ConcurrentHashMap<String, BatchDownloadResult> getCurrentDownloadResult() {
        return currentDownloadResult;
    }

    public void setCurrentDownloadResult(ConcurrentHashMap<String, BatchDownloadResult> currentDownloadResult) {
        this.currentDownloadResult = currentDownloadResult;
    }

    /**
     * Key for taps on the row body rather than on its action button.
     */
    public static final String BOOK_STORE_ITEM_CLICK = "bookStoreItemClick";
}
