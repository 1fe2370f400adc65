/*
 * Shows MatchRankResponse entries as leaderboard rows. Every bound row reads two adapter-level
 * settings: itemType picks what the secondary text line shows, and pattern decides whether the
 * score and time columns appear. Rank styling splits into the top three and the rest, as in the
 * audition list, and the entry's own isUserOwnData flag marks the current user's row. After the
 * normal text is filled in, a rank of zero or below and some promotion statuses overwrite fields
 * with "--". These checks run last, so they win over the earlier styling. The setters only store
 * the value, so visible rows change only when they are bound again.
 */
package com.xh.abrustu.competition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.competition.constant.MatchConst;
import com.xh.abrustu.networkapi.entity.MatchRankResponse;
import com.xh.abrustu.pk.TdConfig;
import com.xh.brush.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.xh.brush.adapter.viewholder.BaseRecyclerViewHolder;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.Utils;
import com.xh.view.util.DisplayUtil;
import com.xh.xhcore.common.util.DensityUtil;

public class CptMatchRankAdapter extends BaseLoadMoreRecyclerViewAdapter<MatchRankResponse> {

    /**
     * The default of 1 falls into the "other" case, so the secondary line is hidden until a caller
     * sets 2 or 3.
     */
    private int itemType = 1;//2显示学校 3显示班级 其他不显示
    /**
     * Only PATTERN_KNOCKOUT changes the display, so this default keeps the score and time visible.
     */
    private int pattern = TdConfig.PATTERN_INTEGRAL;

    public CptMatchRankAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder<MatchRankResponse> getViewHolder(int viewType) {
        AppMethodBeat.i(1179);
        // viewType is unused, and context and parent come from the base adapter.
        MatchRankViewHolder matchRankViewHolder = new MatchRankViewHolder(context, parent);
        AppMethodBeat.o(1179);
        return matchRankViewHolder;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getPattern() {
        return pattern;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    /**
     * An inner class, so update can read the outer adapter's pattern, itemType and context.
     */
    class MatchRankViewHolder extends BaseRecyclerViewHolder<MatchRankResponse> {
        /**
         * Only this id uses the com.xh.abrutchrank R class. The rest use the imported
         * com.xh.abrustu R.
         */
        @BindView(com.xh.abrutchrank.R.id.item_index)
        TextView itemIndex;
        @BindView(R.id.item_student_name)
        TextView itemStudentName;
        @BindView(R.id.item_school_name)
        TextView itemSchoolName;
        @BindView(R.id.item_score)
        TextView itemScore;
        @BindView(R.id.item_game_consuming)
        TextView itemGameConsuming;
        @BindView(R.id.iv_win_cup)
        ImageView itemWinCup;

        MatchRankViewHolder(Context context, ViewGroup parent) {
            super(context, parent);
        }

        @Override
        public int layoutId() {
            return R.layout.item_match_rank;
        }

        @Override
        public void initListener() {
            AppMethodBeat.i(1184);
            super.initListener();
            AppMethodBeat.o(1184);
        }

        @Override
        public void update(MatchRankResponse data) {
            AppMethodBeat.i(1187);
            if (data == null) {
                AppMethodBeat.o(1187);
                return;
            }

            // The knockout pattern hides score and time; other patterns show them.
            if (CptMatchRankAdapter.this.pattern == TdConfig.PATTERN_KNOCKOUT) {
                itemScore.setVisibility(View.GONE);
                itemGameConsuming.setVisibility(View.GONE);
            } else {
                // Visibility is set in both branches, because a recycled row may have been hidden
                // by an earlier knockout bind.
                itemScore.setVisibility(View.VISIBLE);
                itemGameConsuming.setVisibility(View.VISIBLE);
            }

            itemIndex.setText("");
            itemWinCup.setVisibility(View.VISIBLE);
            int rank = data.getRank();
            // Base height is 72dp. Ranks 1, 2 and 3 raise it to 96dp, 88dp and 80dp.
            int length = DensityUtil.dp2px(72);
            if (rank == 1) {
                length = DensityUtil.dp2px(96);
                itemView.setBackgroundColor(Utils.getColor(CptMatchRankAdapter.this.context, R.color.color_24000000));
                itemIndex.setBackground(Utils.getDrawable(CptMatchRankAdapter.this.context, R.mipmap.saishi_jiangpai_one));
                itemWinCup.setImageResource(R.mipmap.saishi_wangguan_one);
            } else if (rank == 2) {
                length = DensityUtil.dp2px(88);
                itemView.setBackgroundColor(Utils.getColor(CptMatchRankAdapter.this.context, R.color.color_1a000000));
                itemIndex.setBackground(Utils.getDrawable(CptMatchRankAdapter.this.context, R.mipmap.saishi_jiangpai_otwo));
                itemWinCup.setImageResource(R.mipmap.saishi_wangguan_two);
            } else if (rank == 3) {
                length = DensityUtil.dp2px(80);
                itemView.setBackgroundColor(Utils.getColor(CptMatchRankAdapter.this.context, R.color.color_0a000000));
                itemIndex.setBackground(Utils.getDrawable(CptMatchRankAdapter.this.context, R.mipmap.saishi_jiangpai_three));
                itemWinCup.setImageResource(R.mipmap.saishi_wangguan_three);
            } else {
                // Alternation follows the adapter position. For example, rank 9 at position 8 gets
                // color_1a668bff.
                if (getAdapterPosition() % 2 == 0) {
                    itemView.setBackgroundColor(Utils.getColor(CptMatchRankAdapter.this.context, R.color.color_1a668bff));
                } else
                    itemView.setBackgroundColor(Utils.getColor(CptMatchRankAdapter.this.context, R.color.color_33668bff));

                // Clears a medal left behind by a recycled top-three row.
                itemIndex.setBackground(null);
                itemIndex.setText(String.valueOf(rank));
                itemWinCup.setVisibility(View.GONE);
            }

            RecyclerView.LayoutParams layoutParams =
                    (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Margins go back to 5dp per side on each bind, because the own-user branch zeroes
            // them.
            layoutParams.setMargins(DisplayUtil.dp2px(CptMatchRankAdapter.this.context, 5), 0,
                    DisplayUtil.dp2px(CptMatchRankAdapter.this.context, 5), 0);
            layoutParams.height = length;
            // The entry carries its own ownership flag here, unlike the audition list's id
            // comparison.
            if (data.isUserOwnData()) {
                layoutParams.setMargins(0, 0, 0, 0);
                itemView.setBackground(Utils.getDrawable(CptMatchRankAdapter.this.context, R.mipmap.saishi_ziji_blue_three));
                itemStudentName.setTextSize(24);
                itemSchoolName.setTextSize(18);
                itemScore.setTextSize(24);
                itemGameConsuming.setTextSize(22);
            } else {
                itemStudentName.setTextSize(20);
                itemSchoolName.setTextSize(16);
                itemScore.setTextSize(20);
                itemGameConsuming.setTextSize(20);
            }
            itemView.setLayoutParams(layoutParams);
            itemSchoolName.setVisibility(View.VISIBLE);
            // With itemType 2 the line shows the school, with 3 it shows the class, and with the
            // default 1 it is hidden.
            if (CptMatchRankAdapter.this.getItemType() == 2) {
                itemSchoolName.setText(data.getSchoolName());
            } else if (CptMatchRankAdapter.this.getItemType() == 3) {
                itemSchoolName.setText(data.getClassName());
            } else {
                itemSchoolName.setVisibility(View.GONE);
            }

            // The formatted time may still be replaced by "--" in the checks below.
            long time = data.getTimeConsuming();
            itemGameConsuming.setText(TimeUtil.getFormatTimeLength3(time));
            itemStudentName.setText(data.getStudentName());
            itemScore.setText(String.valueOf(data.getScore()));

            //未上榜
            if (data.getRank() <= 0) {
                itemIndex.setBackground(null);
                itemIndex.setText("--");
                itemGameConsuming.setText("--");
                itemScore.setText("--");
                itemWinCup.setVisibility(View.GONE);
            }
            // The status is a boxed value. Each comparison below unboxes it, so this null check is
            // what keeps a missing status from throwing.
            if (data.getPromotionStatus() != null) {
                // Status 3 blanks the index, time and score. Status 4 blanks only the index and
                // cup. Status 2 does the same as 4, but only when the rank equals
                // MatchConst.RANK_OF_ALL_WRONG. Any other status leaves the row as filled above.
                if (data.getPromotionStatus() == 3) {
                    itemIndex.setBackground(null);
                    itemIndex.setText("--");
                    itemGameConsuming.setText("--");
                    itemScore.setText("--");
                    itemWinCup.setVisibility(View.GONE);
                } else if (data.getPromotionStatus() == 4) {
                    itemIndex.setBackground(null);
                    itemIndex.setText("--");
                    itemWinCup.setVisibility(View.GONE);
                } else if (data.getPromotionStatus() == 2) {
                    // With status 2, any other rank keeps its number and, for ranks 1 to 3, its
                    // medal and crown.
                    if (data.getRank() == MatchConst.RANK_OF_ALL_WRONG) {
                        itemIndex.setBackground(null);
                        itemIndex.setText("--");
                        itemWinCup.setVisibility(View.GONE);
                    }
                }
            }
            AppMethodBeat.o(1187);
        }
    }

}
