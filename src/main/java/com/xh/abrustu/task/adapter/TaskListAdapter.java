/*
 * RecyclerView adapter for the task list, built on BaseLoadMoreRecyclerViewAdapter, with every row
 * shown by a TaskViewHolder. update fills a row from a TaskBean: an icon from the sub-type, the
 * name, finished/max progress, total points and an action button whose label and style come from
 * showStatus. A click on that button sends the stored bean and its showStatus up through
 * onItemChildViewClick, and the base class handles it from there.
 */
package com.xh.abrustu.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.task.TaskConst;
import com.xh.abrustu.networkapi.entity.TaskBean;
import com.xh.brush.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.xh.brush.adapter.viewholder.BaseRecyclerViewHolder;
import com.xh.common.util.Utils;

public class TaskListAdapter extends BaseLoadMoreRecyclerViewAdapter {


    public TaskListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder<TaskBean> getViewHolder(int viewType) {
        AppMethodBeat.i(4507);
        TaskViewHolder vh = new TaskViewHolder(context, parent);
        AppMethodBeat.o(4507);
        return vh;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        AppMethodBeat.i(4508);
        // Binding is left entirely to the base class, which is expected to call update on the
        // holder.
        super.onBindViewHolder(holder, position);
        AppMethodBeat.o(4508);
    }

    static class TaskViewHolder extends BaseRecyclerViewHolder<TaskBean> {

        @BindView(R.id.iv_task_type)
        ImageView ivTaskType;
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.tv_task_score)
        TextView tvTaskScore;
        @BindView(R.id.tv_task_progress)
        TextView tvTaskProgress;
        @BindView(R.id.tv_task_operation)
        TextView tvTaskOperation;
        private Context mContext;
        /**
         * Set in update and read by the click listener, so a click acts on the bean most recently
         * bound to this recycled row.
         */
        private TaskBean mData;

        TaskViewHolder(Context context, ViewGroup root) {
            super(context, root);
            this.mContext = context;
        }

        @Override
        public void initListener() {
            AppMethodBeat.i(4510);
            super.initListener();

            // The listener is registered once per holder and reads mData only when clicked, so
            // rebinding needs no new listener.
            tvTaskOperation.setOnClickListener(v -> {
                AppMethodBeat.i(4514);
                // A click before any bean is bound does nothing except record the click.
                if (mData == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    AppMethodBeat.o(4514);
                    return;
                }

                onItemChildViewClick(v, mData.getShowStatus(), mData);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(4514);
            });

            AppMethodBeat.o(4510);
        }

        @Override
        public void update(TaskBean taskBean) {
            AppMethodBeat.i(4511);
            if (taskBean == null) {
                AppMethodBeat.o(4511);
                return;
            }
            this.mData = taskBean;

            // Positions are made 1-based: adapter position 0 becomes 1, so the first two rows are
            // the ones forced to the filled style below.
            int position = getAdapterPosition() + 1;

            ivTaskType.setImageResource(getImageId(taskBean));
            tvTaskName.setText(taskBean.getTaskName());
            tvTaskProgress.setText(taskBean.getFinishCount() + "/" + taskBean.getMaxCount());
            // The label shows the full reward for all completions: a score of 10 with maxCount 3
            // shows "+30积分".
            int scoreResult = taskBean.getScore() * taskBean.getMaxCount();
            tvTaskScore.setText("+" + scoreResult + "积分");

            tvTaskOperation.setVisibility(View.VISIBLE);
            String text = getTaskStatus(taskBean.getShowStatus());

            // An empty label means no action for this status, so the button is hidden.
            if (!TextUtils.isEmpty(text)) {

                // getTaskSonType is an Integer, and comparing it with the constant unboxes it, so
                // the null check has to come first; sign tasks replace any non-empty label with
                // 立即签到.
                if (taskBean.getTaskSonType() != null && taskBean.getTaskSonType() == TaskConst.TASK_SIGN) {
                    text = "立即签到";
                }

                // Claim and sign labels, and rows 1 and 2 whatever their label, get white text on
                // the filled blue background, while the rest are outlined. For example, 前往 in row
                // 3 is outlined but 前往 in row 1 is filled.
                if (TextUtils.equals("全部领取", text) || TextUtils.equals("立即签到", text) || TextUtils.equals("立即领取", text)
                        || position == 1 || position == 2) {
                    tvTaskOperation.setTextColor(Utils.getColor(mContext, R.color.white));
                    tvTaskOperation.setBackground(Utils.getDrawable(mContext, R.drawable.bg_corner_inner_blue4));
                } else {
                    tvTaskOperation.setTextColor(Utils.getColor(mContext, R.color.color_6c9fff));
                    tvTaskOperation.setBackground(Utils.getDrawable(mContext, R.drawable.bg_corner_blue_inner_white3));
                }

                tvTaskOperation.setText(text);
            } else {
                tvTaskOperation.setVisibility(View.GONE);
            }


            AppMethodBeat.o(4511);
        }

        int getImageId(TaskBean taskBean) {
            AppMethodBeat.i(4512);
            // Switching on a null Integer would throw, so a missing sub-type goes straight to the
            // sign icon.
            if (taskBean.getTaskSonType() == null) {
                AppMethodBeat.o(4512);
                return R.mipmap.task_qiandao;
            }
            int resId = R.mipmap.task_qiandao;
            // A sub-type outside these cases keeps the sign icon, and the rank and competition
            // types share one icon.
            switch (taskBean.getTaskSonType()) {
                case TaskConst.TASK_SIGN:
                    resId = R.mipmap.task_qiandao;
                    break;
                case TaskConst.TASK_PRAISE:
                    resId = R.mipmap.task_dianzan;
                    break;
                case TaskConst.TASK_DAILY_HOMEWORK:
                    resId = R.mipmap.task_zuoye;
                    break;
                case TaskConst.TASK_DAILY_WRONG_QUESTION:
                    resId = R.mipmap.task_cuoti;
                    break;
                case TaskConst.TASK_DAILY_EXERCISE:
                    resId = R.mipmap.task_zilian;
                    break;
                case TaskConst.TASK_DAILY_WEAK_KNOWLEDGE:
                    resId = R.mipmap.task_boruo;
                    break;
                case TaskConst.TASK_DAILY_GAME_RANK:
                case TaskConst.TASK_DAILY_GAME_COMPETITION:
                    resId = R.mipmap.task_qita;
                    break;
            }

            AppMethodBeat.o(4512);
            return resId;
        }

        //2=前往  3=立即领取  4=全部领取  其他=不显示按钮
        String getTaskStatus(int type) {
            String text;
            if (type == TaskConst.ACTION_JUMP) {
                text = "前往";
            } else if (type == TaskConst.ACTION_NEED_SCORE) {
                text = "立即领取";
            } else if (type == TaskConst.ACTION_ALL_SCORE) {
                text = "全部领取";
            } else {
                text = "";
            }
            return text;
        }

        @Override
        public int layoutId() {
            return R.layout.item_task_list;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(4509);
        // This overload casts every holder to BaseRecyclerViewHolder and forwards to the typed
        // overload, so this adapter must only hold that kind of holder.
        onBindViewHolder((BaseRecyclerViewHolder)holder, position);
        AppMethodBeat.o(4509);
    }
}
