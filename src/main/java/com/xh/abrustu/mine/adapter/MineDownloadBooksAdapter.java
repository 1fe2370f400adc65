/*
 * Shows the user's downloaded books in a RecyclerView, one row per MineDownloadBookResBean. Each
 * row shows the book name, last-week count and rank, optional level and progress, plus an action
 * button. The button's label comes from the stored download status, a knowledge-type override and
 * any batch download in progress. Taps on the button, the put-back action and the row all go out
 * as one EventMsg on the event bus. The message carries the position, this adapter's hash code and
 * the bean, so receivers can tell which adapter and row sent it. notifyByBookId refreshes one row
 * after its download changes.
 */
package com.xh.abrustu.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.batchdownload.BatchDownloadResult;
import com.xh.abrustu.bookstore.bean.FileDownloadStatus;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.abrustu.mine.bean.MineDownloadBookResBean;
import com.xh.common.util.BookUtil;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.GlideUtils;
import com.xh.common.util.KotlinUtils;
import com.xh.common.util.Utils;
import com.xh.view.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MineDownloadBooksAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount is 0 until setList supplies data. setList swaps in the
     * caller's list, and later changes to that list show only after a notify call.
     */
    private List<MineDownloadBookResBean> list;
    public static final String EVENT_ACTION_DO_HOME_WORK = "eventActionDoHomeWork";
    public static final String EVENT_ACTION_PUT_TO_DESKTOP = "eventActionPutToDeskTop";

    public MineDownloadBooksAdapter() {
        AppMethodBeat.i(278);
        list = new ArrayList<>();
        AppMethodBeat.o(278);
    }

    public List<MineDownloadBookResBean> getList() {
        return list;
    }

    public void setList(List<MineDownloadBookResBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(279);
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_download_books, parent, false);
        MineDownloadBooksViewHolder holder = new MineDownloadBooksViewHolder(v);
        AppMethodBeat.o(279);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        AppMethodBeat.i(281);
        Context context = vh.itemView.getContext();
        MineDownloadBookResBean bean = list.get(position);
        MineDownloadBooksViewHolder viewHolder = (MineDownloadBooksViewHolder) vh;
        String name = bean.getBookName();
        viewHolder.tvBookName.setText(name);

        Integer weekCount = bean.getLassWeekQuestionCount();
        Integer rank = bean.getLassWeekQuestClassRank();
        // Missing week stats count as 0, so getBookRankDesc never receives null.
        weekCount = weekCount == null ? 0 : weekCount;
        rank = rank == null ? 0 : rank;
        // Spelling and basic Chinese books measure progress against total words. Every other book
        // uses the question count.
        int totalCount = (BookUtil.isSpellWords(bean.getBookId()) || BookUtil.isChineseBasic(bean.getBookId()))
                ? bean.getTotalWords() : bean.getQuestionCount();
        int count = bean.getQuestionRate();
        viewHolder.tvWeekWorkCount.setText(KotlinUtils.getBookRankDesc(weekCount, rank));
        // A null level hides the grade badge. A level of 3, for example, shows "LV 3".
        if (bean.getLevel() == null) {
            viewHolder.mTvGrade.setVisibility(View.GONE);
        } else {
            viewHolder.mTvGrade.setVisibility(View.VISIBLE);
            viewHolder.mTvGrade.setText(String.format(Locale.getDefault(), "LV %d", bean.getLevel()));
        }

        viewHolder.tvBookProcess.setText(Utils.calculateAccuracy(count, totalCount));

        bean.getBookId();
        FileDownloadStatus status = bean.getFileDownloadStatus();
        // The helper returns a flag pair: index 0 means the local copy can be used for homework,
        // and index 1 means an update is needed.
        boolean[] booleans = FileDownloadStatusDaoHelper.getBookDownloadStatus(status);
        boolean canDoHomeWork = booleans[0];
        boolean needToUpdate = booleans[1];
        //知识点类型：下载完成后才允许做题
        if (BookUtil.isKnowledge(bean.getType())) {
            if (status != null && status.getDownloadStatus() == 2) {
                canDoHomeWork = true;
            } else {
                canDoHomeWork = false;
            }
        }
        // The label is chosen in order: homework if allowed, otherwise update if needed, otherwise
        // download.
        viewHolder.tvDoHomeWork.setText(canDoHomeWork ? R.string.do_home_work : needToUpdate ? R.string.book_update : R.string.go_to_download);
        viewHolder.tvDoHomeWork.setOnSelect(!canDoHomeWork);
        viewHolder.tvDoHomeWork.setBackgroundResource(canDoHomeWork ? R.drawable.bg_corner_blue_inner_white : R.drawable.bg_corner_inner_blue);
        //如果本地未准备好，显示下载状态
        if (!canDoHomeWork) {
            BatchDownloadResult downloadBean = bean.getBatchDownloadResult();
            if (downloadBean != null) {
                if (downloadBean.getStatus() == 0) {
                    viewHolder.tvDoHomeWork.setText("等待下载");
                } else if (downloadBean.getStatus() == 1) {
                    viewHolder.tvDoHomeWork.setText("更新中");
                } else if (!downloadBean.isDownloadSuccess()) {
                    viewHolder.tvDoHomeWork.setText("下载失败");
                }
            }
        }
        // The listener needs an effectively final copy, because canDoHomeWork is reassigned above.
        boolean doHomeWork = canDoHomeWork;
        View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(285);
                // A row tap jumps to book detail. A button tap either starts homework or asks for
                // a download, depending on the state captured at bind time.
                String action = "EVENT_ACTION_JUMP_TO_BOOK_DETAIL";
                int id = v.getId();
                if (id == R.id.tv_do_home_work) {
                    action = doHomeWork ? EVENT_ACTION_DO_HOME_WORK : "eventActionGoDownloadBook";
                } else if (id == R.id.tv_put_back_to_desk) {
                    action = EVENT_ACTION_PUT_TO_DESKTOP;
                }
                EventMsg event = new EventMsg(action);
                // The position is captured at bind time, so it is stale if rows move without being
                // rebound.
                event.setTag(position);
                event.setFlag(MineDownloadBooksAdapter.this.hashCode());
                event.setObject(bean);
                EventBusUtil.sendMsg(event);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(285);
            }
        };
        viewHolder.tvDoHomeWork.setOnClickListener(itemClickListener);
        viewHolder.tvPutBackToDesk.setOnClickListener(itemClickListener);
        viewHolder.layoutRoot.setOnClickListener(itemClickListener);
        GlideUtils.loadImage(bean.getBookCoverUrl(), viewHolder.ivBookCover);
        // Knowledge books get a different background and a 50dp right margin on the button. Other
        // books get 40dp.
        if (BookUtil.isKnowledge(bean.getType())) {
            viewHolder.swipeMenuLayout.setBackgroundResource(R.mipmap.icon_home_page_bg);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.tvDoHomeWork.getLayoutParams();
            layoutParams.setMargins(0, 0, DisplayUtil.dp2px(context, 50), 0);
            viewHolder.tvDoHomeWork.setLayoutParams(layoutParams);
        } else {
            viewHolder.swipeMenuLayout.setBackgroundResource(R.mipmap.shadow_195231);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.tvDoHomeWork.getLayoutParams();
            layoutParams.setMargins(0, 0, DisplayUtil.dp2px(context, 40), 0);
            viewHolder.tvDoHomeWork.setLayoutParams(layoutParams);
        }
        if (BookUtil.isKnowledge(bean.getType())) {
            viewHolder.recImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.recImage.setVisibility(View.INVISIBLE);
        }
        AppMethodBeat.o(281);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(283);
        int size = list.size();
        AppMethodBeat.o(283);
        return size;
    }

    /**
     * Refreshes only the first row whose book id matches. bookId must be non-null, because equals
     * is called on it. If no row matches, nothing happens.
     */
    public void notifyByBookId(String bookId) {
        AppMethodBeat.i(284);
        if (Utils.isListEmpty(list)) {
            AppMethodBeat.o(284);
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            if (bookId.equals(list.get(i).getBookId())) {
                notifyItemChanged(i);
                break;
            }
        }
        AppMethodBeat.o(284);
    }
}
