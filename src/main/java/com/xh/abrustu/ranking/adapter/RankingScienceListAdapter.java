/*
 * Binds student ranking rows with rank, name, rank change, optional class name and vocabulary,
 * accuracy, count, points and praise count. Display switches come from a FilterData that must be
 * set before any row is bound, because onBindViewHolder reads its fields directly. A tap on the
 * praise count is throttled, refused for the user's own row, and otherwise posted over EventBus
 * with the bean, its position and this adapter's hash code.
 */
package com.xh.abrustu.ranking.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.abrustu.R;
import com.xh.abrustu.ranking.bean.RankingListResBean;
import com.xh.common.user.UserManager;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.ListUtils;
import com.xh.common.util.StringUtils;
import com.xh.common.util.ToastUtil;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.util.XHToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜-理科
 */
public class RankingScienceListAdapter extends RecyclerView.Adapter {
    /**
     * Message key that receivers match to recognise a praise tap from this adapter.
     */
    public static final String EVENT_PRAISE = "eventPraise";
    List<RankingListResBean.StudentRankDtosBean> beanList = new ArrayList<>();

    private FilterData filterData;

    public void setFilterData(FilterData filterData) {
        this.filterData = filterData;
    }

    public List<RankingListResBean.StudentRankDtosBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<RankingListResBean.StudentRankDtosBean> beanList) {
        // A null argument becomes an empty list, so the adapter then shows no rows.
        this.beanList = beanList == null ? new ArrayList<>() : beanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking_science_list, parent, false);
        return new RankingScienceListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RankingListResBean.StudentRankDtosBean bean = beanList.get(position);

        RankingScienceListViewHolder scienceListViewHolder = (RankingScienceListViewHolder) holder;
        scienceListViewHolder.tvRankingOrder.setText(String.valueOf(bean.getRank()));
        String studentName = bean.getStudentName();
        int rankFloat = bean.getRankFloat();
        int praise = bean.getPraise();
        int levelOrCount = bean.getLevelOrCount();
        scienceListViewHolder.tvStudentName.setText(StringUtils.covertNull(studentName));
        // With the change shown, only its magnitude is written, e.g. rankFloat -3 shows 3 and
        // rankFloat 2 shows 2; the sign is carried by the disabled state set below. When the
        // change is hidden, the text is a dash.
        String orderChange = filterData.orderFloatVisible ? String.valueOf(Math.abs(rankFloat)) : "—";
        scienceListViewHolder.tvOrderChange.setText(orderChange);
        // A hidden change puts the view in its selected state; a shown one is disabled only for a
        // negative change, e.g. -3 disables the view and 0 or 2 does not.
        if (!filterData.orderFloatVisible) {
            scienceListViewHolder.tvOrderChange.setOnSelect(true);
        } else {
            scienceListViewHolder.tvOrderChange.setDisable(rankFloat < 0);
        }
        if (filterData.showClassName) {
            scienceListViewHolder.tvClassName.setVisibility(View.VISIBLE);
            scienceListViewHolder.tvClassName.setText(bean.getClassName());
        } else {
            scienceListViewHolder.tvClassName.setVisibility(View.GONE);
        }

        if (filterData.showVocabulary) {
            scienceListViewHolder.tvHomeVocabulary.setVisibility(View.VISIBLE);
            scienceListViewHolder.tvHomeVocabulary.setText(String.valueOf(bean.getWordsCount()));
        } else {
            scienceListViewHolder.tvHomeVocabulary.setVisibility(View.GONE);
        }

        // 正确率
        if (TextUtils.isEmpty(bean.getAccuracy())) {
            // Null or empty accuracy shows a dash; otherwise a percent sign is appended, e.g. 85
            // becomes 85%.
            scienceListViewHolder.rightPercent.setText("-");
        } else {
            scienceListViewHolder.rightPercent.setText(bean.getAccuracy() + "%");
        }

        scienceListViewHolder.tvHomeWorkCount.setText(String.valueOf(levelOrCount));
        // The int cast truncates the points, e.g. 12.7 shows as 12分.
        scienceListViewHolder.tvWeekPoints.setText(String.format("%s分", (int) bean.getIntegral()));
        scienceListViewHolder.tvFavoriteCount.setText(String.valueOf(praise));
        // Same as isPraise == 1: the value 1 selects the praise view, and any other value such as
        // 0 leaves it unselected.
        scienceListViewHolder.tvFavoriteCount.setOnSelect(!(bean.getIsPraise() != 1));
        scienceListViewHolder.tvFavoriteCount.setOnClickListener(view -> {
            // Repeat taps inside the throttle window only show a warning and are not forwarded.
            if (Utils.isFastDoubleClickForSecond()) {
                XHToast.showShort("不要点得太快哦");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The tap is refused when UserManager reports the row's student id, as a string, as
            // the current user.
            if (UserManager.getInstance().isSelf(String.valueOf(bean.getStudentId()))) {
                ToastUtil.showToastMessage(scienceListViewHolder.itemView.getContext(), R.string.un_praise_self);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            EventMsg msg = new EventMsg(EVENT_PRAISE);
            msg.setObject(bean);
            // The tag carries the position captured at bind time and the flag carries this
            // adapter's hash code, so a receiver can tell which adapter and row the praise came
            // from.
            msg.setTag(position);
            msg.setFlag(hashCode());
            EventBusUtil.sendMsg(msg);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.size(beanList);
    }

    /**
     * Display switches read by onBindViewHolder; by default the rank change is shown and class
     * name and vocabulary are hidden.
     */
    public static class FilterData {
        /**
         * 是否响应点击事件
         */
        private boolean itemClickEnable = true;
        /**
         * 浮动名次是否显示
         */
        private boolean orderFloatVisible = true;
        /**
         * 班级名称是否显示
         */
        private boolean showClassName = false;
        /**
         * 词汇量是否显示
         */
        private boolean showVocabulary = false;

        public boolean isItemClickEnable() {
            return itemClickEnable;
        }

        /**
         * Each setter returns this, so options can be chained on one FilterData.
         */
        public FilterData setItemClickEnable(boolean itemClickEnable) {
            this.itemClickEnable = itemClickEnable;
            return this;
        }

        public boolean isOrderFloatVisible() {
            return orderFloatVisible;
        }

        public FilterData setOrderFloatVisible(boolean orderFloatVisible) {
            this.orderFloatVisible = orderFloatVisible;
            return this;
        }

        public boolean isShowClassName() {
            return showClassName;
        }

        public FilterData setShowClassName(boolean showClassName) {
            this.showClassName = showClassName;
            return this;
        }

        public boolean isShowVocabulary() {
            return showVocabulary;
        }

        public FilterData setShowVocabulary(boolean showVocabulary) {
            this.showVocabulary = showVocabulary;
            return this;
        }
    }
}
