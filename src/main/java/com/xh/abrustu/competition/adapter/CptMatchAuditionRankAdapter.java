/*
 * Shows a paged list of StudentList entries as leaderboard rows. getViewHolder builds the same
 * holder for every row, and the holder's update styles each row by rank. Ranks 1 to 3 get a taller
 * row, a dark tint, a medal behind the index and a crown image. Other ranks show the number on
 * alternating blue tints. The current user's row, found by comparing the entry's student id with
 * UserManager's long user id, gets its own background, no side margins and larger text. Rows are
 * recycled, so update sets index text, cup visibility, height, margins and text sizes on each
 * call.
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
import com.xh.abrustu.networkapi.entity.StudentList;
import com.xh.abrutchrank.R;
import com.xh.brush.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.xh.brush.adapter.viewholder.BaseRecyclerViewHolder;
import com.xh.common.user.UserManager;
import com.xh.common.util.Utils;
import com.xh.view.util.DisplayUtil;
import com.xh.xhcore.common.util.DensityUtil;

public class CptMatchAuditionRankAdapter extends BaseLoadMoreRecyclerViewAdapter<StudentList> {

    public CptMatchAuditionRankAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder<StudentList> getViewHolder(int viewType) {
        AppMethodBeat.i(1176);
        // context and parent are not declared here and come from the base adapter. viewType is
        // ignored, so all rows share one holder type and layout.
        MatchAuditionRankViewHolder matchRankViewHolder = new MatchAuditionRankViewHolder(context, parent);
        AppMethodBeat.o(1176);
        return matchRankViewHolder;
    }

    /**
     * A non-static inner class, so update can read the outer adapter's context for colors and
     * drawables.
     */
    class MatchAuditionRankViewHolder extends BaseRecyclerViewHolder<StudentList> {
        @BindView(R.id.item_index)
        TextView itemIndex;
        @BindView(R.id.item_student_name)
        TextView itemStudentName;
        @BindView(R.id.item_school_name)
        TextView itemSchoolName;
        @BindView(com.xh.abrustu.R.id.item_score)
        TextView itemScore;
        @BindView(com.xh.abrustu.R.id.item_question_count)
        TextView questionCount;

        @BindView(com.xh.abrustu.R.id.iv_win_cup)
        ImageView itemWinCup;

        /**
         * The bound view fields are filled by the matching _ViewBinding class, not by this
         * constructor.
         */
        MatchAuditionRankViewHolder(Context context, ViewGroup parent) {
            super(context, parent);
        }

        @Override
        public int layoutId() {
            return com.xh.abrustu.R.layout.item_match_audition_rank;
        }

        @Override
        public void initListener() {
            // Only delegates, so rows get no click handling beyond what the base holder adds.
            AppMethodBeat.i(1166);
            super.initListener();
            AppMethodBeat.o(1166);
        }

        @Override
        public void update(StudentList data) {
            AppMethodBeat.i(1168);
            // A null entry returns early and leaves the row showing whatever it last displayed.
            if (data == null) {
                AppMethodBeat.o(1168);
                return;
            }
            // Defaults for the top-three case. Only the else branch writes the rank number and
            // hides the cup, so these resets stop a recycled row from keeping old text or a hidden
            // cup.
            itemIndex.setText("");
            itemWinCup.setVisibility(View.VISIBLE);
            int rank = data.getRank();
            // Row height shrinks with rank: rank 1 gives 96dp, 2 gives 88dp, 3 gives 80dp, and any
            // other rank, such as 7, keeps 72dp.
            int length = DensityUtil.dp2px(72);
            if (rank == 1) {
                length = DensityUtil.dp2px(96);
                itemView.setBackgroundColor(Utils.getColor(CptMatchAuditionRankAdapter.this.context, com.xh.abrustu.R.color.color_24000000));
                itemIndex.setBackground(Utils.getDrawable(CptMatchAuditionRankAdapter.this.context, com.xh.abrustu.R.mipmap.saishi_jiangpai_one));
                itemWinCup.setImageResource(com.xh.abrustu.R.mipmap.saishi_wangguan_one);
            } else if (rank == 2) {
                length = DensityUtil.dp2px(88);
                itemView.setBackgroundColor(Utils.getColor(CptMatchAuditionRankAdapter.this.context, com.xh.abrustu.R.color.color_1a000000));
                itemIndex.setBackground(Utils.getDrawable(CptMatchAuditionRankAdapter.this.context, com.xh.abrustu.R.mipmap.saishi_jiangpai_otwo));
                itemWinCup.setImageResource(com.xh.abrustu.R.mipmap.saishi_wangguan_two);
            } else if (rank == 3) {
                length = DensityUtil.dp2px(80);
                itemView.setBackgroundColor(Utils.getColor(CptMatchAuditionRankAdapter.this.context, com.xh.abrustu.R.color.color_0a000000));
                itemIndex.setBackground(Utils.getDrawable(CptMatchAuditionRankAdapter.this.context, com.xh.abrustu.R.mipmap.saishi_jiangpai_three));
                itemWinCup.setImageResource(com.xh.abrustu.R.mipmap.saishi_wangguan_three);
            } else {
                // Parity comes from the adapter position, not the rank. Position 4 gets
                // color_1a668bff and position 5 gets color_33668bff.
                if (getAdapterPosition() % 2 == 0) {
                    itemView.setBackgroundColor(Utils.getColor(CptMatchAuditionRankAdapter.this.context, com.xh.abrustu.R.color.color_1a668bff));
                } else
                    itemView.setBackgroundColor(Utils.getColor(CptMatchAuditionRankAdapter.this.context, com.xh.abrustu.R.color.color_33668bff));

                // Removes any medal drawable left over from a recycled top-three row.
                itemIndex.setBackground(null);
                itemIndex.setText(String.valueOf(rank));
                itemWinCup.setVisibility(View.GONE);
            }

            // The cast assumes the item is laid out by a RecyclerView. Margins are reset to 5dp on
            // each side first, so a recycled own-user row does not keep its zero margins.
            RecyclerView.LayoutParams layoutParams =
                    (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.setMargins(DisplayUtil.dp2px(CptMatchAuditionRankAdapter.this.context, 5), 0,
                    DisplayUtil.dp2px(CptMatchAuditionRankAdapter.this.context, 5), 0);
            layoutParams.height = length;
            // Matching is by id alone. A match overrides the rank styling above: the drawable
            // replaces the background color set earlier, and the side margins drop to zero.
            if (data.getStudentId() == UserManager.getInstance().getLongUserId()) {
                layoutParams.setMargins(0, 0, 0, 0);
                itemView.setBackground(Utils.getDrawable(CptMatchAuditionRankAdapter.this.context, com.xh.abrustu.R.mipmap.saishi_ziji_blue_three));
                // The int argument is taken in sp, TextView's default unit. Both branches set all
                // four sizes, so recycled rows never keep the other branch's sizes.
                itemStudentName.setTextSize(24);
                itemSchoolName.setTextSize(18);
                itemScore.setTextSize(24);
                questionCount.setTextSize(22);
            } else {
                itemStudentName.setTextSize(20);
                itemSchoolName.setTextSize(16);
                itemScore.setTextSize(20);
                questionCount.setTextSize(20);
            }
            // Reassigning the params makes the new height and margins take effect.
            itemView.setLayoutParams(layoutParams);
            itemSchoolName.setVisibility(View.VISIBLE);
            itemSchoolName.setText(data.getSchoolName());
            itemStudentName.setText(data.getStudentName());
            // The score column shows getQuestionScores, and the count column shows
            // getQuestionCount.
            itemScore.setText(String.valueOf(data.getQuestionScores()));
            questionCount.setText(String.valueOf(data.getQuestionCount()));
            AppMethodBeat.o(1168);
        }
    }

}
