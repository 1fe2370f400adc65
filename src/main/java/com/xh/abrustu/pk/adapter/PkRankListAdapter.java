/*
 * Feeds a load-more recycler list of PK ranking entries and shows each PkRankBean in one of two
 * row styles. The rank type on the adapter is checked when a holder is created. It decides whether
 * rows show a dan tier with a star count, or game and net-win counts. The filter type is read on
 * every bind to show or hide the school name. Both row styles give ranks 1 to 3 their own
 * background, medal and crown, and show any other rank as a plain row with the number as text. A
 * tap on a whole row goes to the base adapter's child-click path and to analytics.
 */
package com.xh.abrustu.pk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.networkapi.entity.PkDanLevelResult;
import com.xh.abrustu.networkapi.entity.PkRankBean;
import com.xh.abrustu.pk.constant.PkConst;
import com.xh.abrustu.pk.helper.DanLevelHelper;
import com.xh.abrustu.pk.utils.PkUtils;
import com.xh.abrustu.pk.view.PkRankHeaderView;
import com.xh.abrutchrank.R;
import com.xh.brush.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.xh.brush.adapter.viewholder.BaseRecyclerViewHolder;
import com.xh.common.util.Utils;

import java.util.List;

public class PkRankListAdapter extends BaseLoadMoreRecyclerViewAdapter<PkRankBean> {
    private int rankType;//1为等级榜，2为胜场榜
    /**
     * Read by both holders on every bind, so it affects only rows bound after it changes. Only
     * values 4 and 5 make the school name visible.
     */
    private int filterType;

    public PkRankListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder<PkRankBean> getViewHolder(int viewType) {
        // rankType is read only here, when a holder is created. Any value other than GRADE_RANK,
        // including the default 0, gets the win-count row. setRankType must run before holders are
        // built for them to use the new style.
        if (rankType == PkConst.RankConst.GRADE_RANK) {
            return new PkGradeRankListViewHolder(context, parent);
        } else {
            return new PkWinRankListViewHolder(context, parent);
        }
    }

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    /**
     * Win-rank row with the rank styling, student, optional school, avatar, and total and net-win
     * counts.
     */
    class PkWinRankListViewHolder extends BaseRecyclerViewHolder<PkRankBean> {
        @BindView(com.xh.abrustu.R.id.iv_win_cup)
        ImageView itemWinCup;
        @BindView(R.id.item_index)
        TextView itemIndex;
        @BindView(R.id.item_studentName)
        TextView itemStudentName;
        @BindView(R.id.item_schoolName)
        TextView itemSchoolName;
        @BindView(R.id.item_userIcon)
        PkRankHeaderView itemUserIcon;
        @BindView(R.id.tv_total_count)
        TextView itemTotalNumber;
        @BindView(R.id.tv_win_count)
        TextView itemWinNumber;
        private PkRankBean mData;

        PkWinRankListViewHolder(Context context, ViewGroup parent) {
            super(context, parent);
        }

        @Override
        public void initListener() {
            super.initListener();
            // A tap anywhere on the row goes to the base holder's child-click handling with tag 1,
            // and is then recorded by the Sensors auto-track helper.
            itemView.setOnClickListener(v -> {
                onItemChildViewClick(v, 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        public void update(PkRankBean data) {
            mData = data;
            getAdapterPosition();
            // Reset first. A recycled holder may still carry rank text, or a crown hidden by an
            // earlier bind with a rank above 3.
            itemIndex.setText("");
            itemWinCup.setVisibility(View.VISIBLE);
            int rank = data.getRank();
            // Ranks 1, 2 and 3 each pick a matching row background, medal behind the index and
            // crown. The index text stays empty, so only the medal shows.
            if (rank == 1) {
                itemView.setBackground(Utils.getDrawable(PkRankListAdapter.this.context, com.xh.abrustu.R.mipmap.img_pk_bg_bangdan_one));
                itemIndex.setBackground(Utils.getDrawable(PkRankListAdapter.this.context, com.xh.abrustu.R.mipmap.ic_pk_jiangpai_one));
                itemWinCup.setImageResource(com.xh.abrustu.R.mipmap.ic_pk_wangguan_one);
            } else if (rank == 2) {
                itemView.setBackground(Utils.getDrawable(PkRankListAdapter.this.context, com.xh.abrustu.R.mipmap.img_pk_bg_bangdan_two));
                itemIndex.setBackground(Utils.getDrawable(PkRankListAdapter.this.context, com.xh.abrustu.R.mipmap.ic_pk_jiangpai_two));
                itemWinCup.setImageResource(com.xh.abrustu.R.mipmap.ic_pk_wangguan_two);
            } else if (rank == 3) {
                itemView.setBackground(Utils.getDrawable(PkRankListAdapter.this.context, com.xh.abrustu.R.mipmap.img_pk_bg_bangdan_three));
                itemIndex.setBackground(Utils.getDrawable(PkRankListAdapter.this.context, com.xh.abrustu.R.mipmap.ic_pk_jiangpai_three));
                itemWinCup.setImageResource(com.xh.abrustu.R.mipmap.ic_pk_wangguan_three);
            } else {
                // Every other rank lands here, including 0 or negative values. For rank 7: plain
                // background, medal removed, text "7", crown hidden.
                itemView.setBackground(Utils.getDrawable(PkRankListAdapter.this.context, com.xh.abrustu.R.mipmap.img_pk_bg_bangdan_four));
                itemIndex.setBackground(null);
                itemIndex.setText(String.valueOf(rank));
                itemWinCup.setVisibility(View.GONE);
            }
            // Values 4 and 5 show the school name. Any other filter value makes the view GONE, so
            // it takes no space in the row.
            if (filterType == 4 || filterType == 5) {
                itemSchoolName.setVisibility(View.VISIBLE);
                itemSchoolName.setText(data.getSchoolName());
            } else {
                itemSchoolName.setVisibility(View.GONE);
            }
            itemStudentName.setText(data.getStudentName());
            List<PkRankBean.StudentHeaderInfo> headImgList = data.getHeadImgList();
            // The avatar is built from the bean's list of head images by PkUtils.
            PkUtils.loadDefaultPic(itemUserIcon, headImgList);
            // Total games and net wins each follow a fixed label. %s prints the value as returned
            // by the bean.
            itemTotalNumber.setText(String.format("总场：%s", data.getGameCount()));
            itemWinNumber.setText(String.format("净胜场：%s", data.getVictoryCount()));
        }

        /**
         * The inflated layout must hold all seven bound ids, because every binding is required.
         */
        @Override
        public int layoutId() {
            return com.xh.abrustu.R.layout.item_pk_win_rank;
        }
    }

    /**
     * Grade-rank row. It uses the same rank, school and avatar handling as the win row, and adds a
     * tier image, a tier-name image and a star count in place of the game counts.
     */
    class PkGradeRankListViewHolder extends BaseRecyclerViewHolder<PkRankBean> {
        @BindView(com.xh.abrustu.R.id.iv_win_cup)
        ImageView itemWinCup;
        @BindView(R.id.item_index)
        TextView itemIndex;
        @BindView(R.id.item_studentName)
        TextView itemStudentName;
        @BindView(R.id.item_schoolName)
        TextView itemSchoolName;
        @BindView(R.id.item_userIcon)
        PkRankHeaderView itemUserIcon;
        @BindView(R.id.item_grade)
        ImageView itemGrade;
        @BindView(R.id.item_grade_name)
        ImageView itemGradeName;
        @BindView(R.id.item_star_number)
        TextView itemStarNumber;
        private PkRankBean mData;

        PkGradeRankListViewHolder(Context context, ViewGroup parent) {
            super(context, parent);
        }

        @Override
        public void initListener() {
            super.initListener();
            // Same whole-row click handling as the win row: tag 1 to the base handler, then
            // analytics.
            itemView.setOnClickListener(v -> {
                onItemChildViewClick(v, 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        public void update(PkRankBean data) {
            mData = data;
            getAdapterPosition();
            // Same reset as the win row, for the same recycling reason.
            itemIndex.setText("");
            itemWinCup.setVisibility(View.VISIBLE);
            int rank = data.getRank();
            if (rank == 1) {
                itemView.setBackground(Utils.getDrawable(PkRankListAdapter.this.context, com.xh.abrustu.R.mipmap.img_pk_bg_bangdan_one));
                itemIndex.setBackground(Utils.getDrawable(PkRankListAdapter.this.context, com.xh.abrustu.R.mipmap.ic_pk_jiangpai_one));
                itemWinCup.setImageResource(com.xh.abrustu.R.mipmap.ic_pk_wangguan_one);
            } else if (rank == 2) {
                itemView.setBackground(Utils.getDrawable(PkRankListAdapter.this.context, com.xh.abrustu.R.mipmap.img_pk_bg_bangdan_two));
                itemIndex.setBackground(Utils.getDrawable(PkRankListAdapter.this.context, com.xh.abrustu.R.mipmap.ic_pk_jiangpai_two));
                itemWinCup.setImageResource(com.xh.abrustu.R.mipmap.ic_pk_wangguan_two);
            } else if (rank == 3) {
                itemView.setBackground(Utils.getDrawable(PkRankListAdapter.this.context, com.xh.abrustu.R.mipmap.img_pk_bg_bangdan_three));
                itemIndex.setBackground(Utils.getDrawable(PkRankListAdapter.this.context, com.xh.abrustu.R.mipmap.ic_pk_jiangpai_three));
                itemWinCup.setImageResource(com.xh.abrustu.R.mipmap.ic_pk_wangguan_three);
            } else {
                itemView.setBackground(Utils.getDrawable(PkRankListAdapter.this.context, com.xh.abrustu.R.mipmap.img_pk_bg_bangdan_four));
                itemIndex.setBackground(null);
                itemIndex.setText(String.valueOf(rank));
                itemWinCup.setVisibility(View.GONE);
            }
            if (filterType == 4 || filterType == 5) {
                itemSchoolName.setVisibility(View.VISIBLE);
                itemSchoolName.setText(data.getSchoolName());
            } else {
                itemSchoolName.setVisibility(View.GONE);
            }
            itemStudentName.setText(data.getStudentName());
            List<PkRankBean.StudentHeaderInfo> headImgList = data.getHeadImgList();
            PkUtils.loadDefaultPic(itemUserIcon, headImgList);
            PkDanLevelResult danLevelImg = data.getDanLevelImg();
            // With tier data, the tier image is loaded from its URL and the name image comes from
            // DanLevelHelper by tier name. The star text shows the level that PkUtils derives from
            // the star count, the tier's minimum level and its dan level.
            if (danLevelImg != null) {
                int minLevel = danLevelImg.getMinLevel();
                int level = PkUtils.getLevel(data.getStar(), minLevel, danLevelImg.getDanLevel());
                PkUtils.oldLoadImageFitCenter(danLevelImg.getImgUrl(), itemGrade);
                itemGradeName.setImageResource(DanLevelHelper.getDanWeiPic(danLevelImg.getDanLevelName()));
                itemStarNumber.setText(String.format("x%s", level));
            } else {
                // Without tier data, Glide.clear cancels any pending load and empties itemGrade,
                // so a recycled row does not keep an earlier tier image. The raw star count is
                // shown instead; 5 stars gives "x5".
                Glide.clear(itemGrade);
                itemGradeName.setImageDrawable(null);
                itemStarNumber.setText(String.format("x%s", data.getStar()));
            }
        }

        /**
         * This layout must contain all eight bound ids, or binding fails when the holder is
         * created.
         */
        @Override
        public int layoutId() {
            return com.xh.abrustu.R.layout.item_pk_grade_rank;
        }
    }
}
