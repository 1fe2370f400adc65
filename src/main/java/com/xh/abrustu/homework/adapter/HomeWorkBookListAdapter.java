/*
 * Shows each HomeWorkResBean of the adapter's own list as one row and turns taps into EventBus
 * messages instead of calling back into a screen. Callers fill the list through getList and must
 * notify the adapter afterwards, since nothing here does. The row-tap and do-homework messages
 * carry the row position as tag and the bean as object, as the download message does, but set no
 * flag.
 */
package com.xh.abrustu.homework.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.abrustu.R;
import com.xh.abrustu.bookstore.bean.FileDownloadStatus;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The homework list. A row tap opens the homework ("homeWorkBookListItemClick"); its button does
 * the homework ("homeWorkDoHomeWork") once the book is downloaded (status 2), else goes to
 * download it ("eventActionGoDownloadBook", flagged with this adapter, tagged with the row).
 */
public class HomeWorkBookListAdapter extends RecyclerView.Adapter<HomeWorkBookListAdapter.HomeWorkViewHolder> {
    /**
     * The same list object that getList returns, so edits made there are what binding reads.
     */
    private final List<HomeWorkResBean> list = new ArrayList<>();

    public List<HomeWorkResBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public HomeWorkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeWorkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_work_book_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeWorkViewHolder holder, int position) {
        HomeWorkResBean bean = list.get(position);
        holder.name.setText(bean.getHomeWorkName());
        holder.book.setText(bean.getBookName());
        holder.teacher.setText(bean.getTeacherName());
        // An endTime of 0 or less leaves the deadline blank; otherwise it is read as epoch
        // milliseconds and printed as month-day hour:minute after the deadline label.
        holder.deadline.setText(bean.getEndTime() > 0
                ? "截止：" + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(bean.getEndTime())) : "");
        // Progress is finished over total games: finishCount 3 and gameCount 10 show 3/10.
        holder.progress.setText(String.format(Locale.CHINA, "%d/%d", bean.getFinishCount(), bean.getGameCount()));
        FileDownloadStatus status = bean.getFileDownloadStatus();
        // A null status counts as not downloaded, so the button offers the download.
        boolean downloaded = status != null && status.getDownloadStatus() == 2;
        holder.action.setText(downloaded ? R.string.do_home_work : R.string.go_to_download);
        holder.itemView.setOnClickListener(v -> send("homeWorkBookListItemClick", bean, position));
        // The downloaded flag is fixed when the row binds, so the button switches to doing the
        // homework only after the row is bound again.
        holder.action.setOnClickListener(v -> {
            if (downloaded) {
                send("homeWorkDoHomeWork", bean, position);
            } else {
                EventMsg msg = new EventMsg("eventActionGoDownloadBook");
                msg.setFlag(hashCode());
                msg.setTag(position);
                msg.setObject(bean);
                EventBusUtil.sendMsg(msg);
            }
        });
    }

    /**
     * Builds and posts a message in one step for the two actions that carry no flag.
     */
    private static void send(String action, HomeWorkResBean bean, int position) {
        EventMsg msg = new EventMsg(action);
        msg.setTag(position);
        msg.setObject(bean);
        EventBusUtil.sendMsg(msg);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the six views once per inflated row, so binding does no lookups.
     */
    static class HomeWorkViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView book;
        final TextView teacher;
        final TextView deadline;
        final TextView progress;
        final TextView action;

        HomeWorkViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_home_work_name);
            book = itemView.findViewById(R.id.tv_home_work_book);
            teacher = itemView.findViewById(R.id.tv_home_work_teacher);
            deadline = itemView.findViewById(R.id.tv_home_work_deadline);
            progress = itemView.findViewById(R.id.tv_home_work_progress);
            action = itemView.findViewById(R.id.tv_home_work_action);
        }
    }
}
