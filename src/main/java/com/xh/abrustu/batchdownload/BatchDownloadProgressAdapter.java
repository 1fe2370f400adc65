/*
 * Shows one RecyclerView row per BatchDownloadResult, with the book name, a status line, a
 * progress bar and a selection toggle. The adapter keeps the caller's list, so callers change that
 * list and then call notifyItemData, notifyItemRemovedByBookId or notifyLastTask, which turn a
 * book id into a row position. mapForNotify caches those positions: the constructor seeds it,
 * lookups fill it, removals clear it and appends extend it. A bind with a non-empty payload only
 * refreshes the progress text and bar. A full bind resets the row's styling and draws one of four
 * status states. Selection clicks are written into the result and reported through
 * BookSelectCallBack.
 */
package com.xh.abrustu.batchdownload;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xh.common.R;
import com.xh.common.util.Utils;

import java.util.HashMap;
import java.util.List;

public class BatchDownloadProgressAdapter extends RecyclerView.Adapter<BatchDownloadProgressAdapter.DownloadProgressHolder> {

    private List<BatchDownloadResult> resultList;
    /**
     * Cache from bookId to adapter position. It can go stale, which is why removals clear it
     * rather than patching each index.
     */
    private HashMap<String, Integer> mapForNotify = new HashMap<>();
    private BookSelectCallBack callBack;

    public BatchDownloadProgressAdapter(List<BatchDownloadResult> resultList) {
        this.resultList = resultList;
        // If a book id appears twice, the later index wins. For ids [a, b, a] the map holds a→2
        // and b→1.
        if (!Utils.isListEmpty(resultList)) {
            for (int i = 0; i < resultList.size(); i++) {
                mapForNotify.put(resultList.get(i).getBookId(), i);
            }
        }
    }

    public void setCallBack(BookSelectCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public DownloadProgressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batch_download_progress, parent, false);
        return new DownloadProgressHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadProgressHolder holder, int position, @NonNull List<Object> payloads) {
        // With an empty payload, the base implementation forwards to the two-argument
        // onBindViewHolder for a full rebind. Otherwise only the progress fields change, and the
        // name, colours and icons stay as they were.
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            BatchDownloadResult result = resultList.get(position);
            holder.tvInfo.setText(result.getDownloadInfo());
            holder.progressBar.setProgress(result.getProgress());
            holder.ivSelect.setEnabled(false);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadProgressHolder holder, int position) {
        BatchDownloadResult result = resultList.get(position);
        holder.tvBookName.setText(result.getBookName());

        Resources resources = holder.itemView.getContext().getResources();
        //每次进入都初始化
        holder.progressBar.setProgressDrawable(resources.getDrawable(R.drawable.bg_batch_download_progress));
        holder.tvInfo.setTextColor(resources.getColor(R.color.color_666666));
        holder.tvInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        holder.tvNotFrequentHint.setVisibility(View.GONE);

        // 2: finished
        if (result.getStatus() == 2) {
            // A finished item always shows a full bar, whether it succeeded or failed.
            holder.progressBar.setProgress(100);
            holder.ivSelect.setEnabled(false);
            int iconWidthHeight = resources.getDimensionPixelSize(R.dimen.dp_18);
            if (!result.isDownloadSuccess()) {
                holder.progressBar.setProgressDrawable(resources.getDrawable(R.drawable.bg_batch_download_progress_fail));
                holder.tvInfo.setText(result.getFailReason());
                holder.tvInfo.setTextColor(resources.getColor(R.color.color_f5222d));
                Drawable drawable = resources.getDrawable(R.mipmap.download_fail);
                // setCompoundDrawables uses the drawable's own bounds, so an 18dp square is set
                // here. The reset above uses the intrinsic-bounds variant instead.
                drawable.setBounds(0,0,iconWidthHeight,iconWidthHeight);
                holder.tvInfo.setCompoundDrawables(null, null, drawable, null);
                holder.tvInfo.setCompoundDrawablePadding(resources.getDimensionPixelSize(R.dimen.dp_12));
            } else {
                holder.tvInfo.setText("更新完成");
                holder.tvInfo.setTextColor(resources.getColor(R.color.color_58c35e));
                Drawable drawable = resources.getDrawable(R.mipmap.download_succeed);
                drawable.setBounds(0,0,iconWidthHeight,iconWidthHeight);
                holder.tvInfo.setCompoundDrawables(null, null, drawable, null);
            }
        } else if (result.getStatus() == 0) {
            // 0: waiting
            holder.ivSelect.setEnabled(false);
            holder.tvInfo.setText("等待下载");
            holder.progressBar.setProgress(0);
        } else if (result.getStatus() == 1) {
            // 1: downloading
            holder.tvInfo.setText(result.getDownloadInfo());
            holder.progressBar.setProgress(result.getProgress());
            holder.ivSelect.setEnabled(false);
        } else {
            holder.tvInfo.setText("");
            holder.ivSelect.setEnabled(true);
            holder.ivSelect.setSelected(result.isSelected());
            holder.progressBar.setProgress(0);
        }

        // The listener is replaced on every bind and captures this position's result, so a
        // recycled holder never toggles the previous item.
        holder.ivSelect.setOnClickListener(v -> {
            // The new state comes from the view, not the result, then is written back to both.
            boolean newSelect = !holder.ivSelect.isSelected();
            holder.ivSelect.setSelected(newSelect);
            result.setSelected(newSelect);
            if (callBack != null) {
                callBack.onBookSelected(newSelect);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return Utils.isListEmpty(resultList) ? 0:resultList.size();
    }

    /**
     * 根据bookId刷新item数据
     * @param bookId
     */
    public void notifyItemData(String bookId){
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        // Unknown ids are ignored silently.
        Integer position = getPositionByBookId(bookId);
        if (position != null) {
            notifyItemChanged(position);
        }
    }

    /**
     * @param bookId
     * @return 对应的position，null说明不存在
     */
    private Integer getPositionByBookId(String bookId) {
        // On a cache miss the whole list is scanned, and the last match is kept and cached. For
        // ids [a, b, a], a lookup of a after a clear returns 2.
        Integer position = mapForNotify.get(bookId);
        if (position == null && !Utils.isListEmpty(resultList)) {
            for (int i = 0; i < resultList.size(); i++) {
                if (bookId.equals(resultList.get(i).getBookId())) {
                    position = i;
                    mapForNotify.put(bookId, i);
                }
            }
        }
        return position;
    }

    /**
     * 根据bookId删除item数据
     *
     * @param bookId
     */
    public void notifyItemRemovedByBookId(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        Integer position = getPositionByBookId(bookId);
        if (position != null) {
            notifyItemRemoved(position);
            // A removal shifts every later position down by one, so the whole cache is dropped.
            // Later lookups rebuild it by scanning.
            mapForNotify.clear();
        }
    }

    /**
     * 将最后一条数据插入
     */
    public void notifyLastTask() {
        // The caller must already have appended the new item. On an empty list the index is -1 and
        // get throws.
        int index = resultList.size() - 1;
        BatchDownloadResult lastItem = resultList.get(index);
        String bookId = lastItem.getBookId();
        //对应的position更新
        mapForNotify.put(bookId, index);
        //通知列表更新
        notifyItemInserted(index);
    }


    static class DownloadProgressHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_book_name)
        TextView tvBookName;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_not_frequent_hint)
        TextView tvNotFrequentHint;

        public DownloadProgressHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated ViewBinding class for this holder.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the new selection state each time a row's select icon is clicked.
     */
    public interface BookSelectCallBack {

        /**
         * @param select 新状态
         */
        void onBookSelected(boolean select);

    }

}
