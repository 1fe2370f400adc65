/*
 * List adapter for the ranking: each StudentRankEntity becomes one item_rank row showing rank,
 * avatar, name, rank change, counts, accuracy, score and praise state. Callers set the display
 * context with setStudentRankEntity (the current student, book id and sort mode) and with
 * setAllClass. Every row update reads these fields, so a change only affects rows bound
 * afterwards. Clicks on a row or on its praise view are forwarded as RankConstant.Action codes
 * through onItemChildViewClick.
 */
package com.xh.abrutch.rank.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutch.rank.constant.RankConstant;
import com.xh.abrutch.rank.entity.StudentRankEntity;
import com.xh.abrutch.rank.view.RankPraiseView;
import com.xh.abrutchrank.R;
import com.xh.abrutchrank.R2;
import com.xh.brush.adapter.MicroUpdateListViewAdapter;
import com.xh.brush.adapter.viewholder.BaseViewHolder;
import com.xh.common.util.BookUtil;
import com.xh.common.util.BrushUtil;
import com.zalnerex.provider.utils.TextAvatarDrawable;

/**
 * 排行榜列表
 */

public class RankListAdapter extends MicroUpdateListViewAdapter<StudentRankEntity> {

    /**
     * Passed to BookUtil to decide whether the score column shows the word count instead of
     * points.
     */
    private String bookId;
    /**
     * Only checked against null: a non-null value shows level points, null shows the integral.
     */
    private Integer sortBy;
    /**
     * The current student's entry. The row whose student id matches it gets the highlight
     * background; null highlights no row.
     */
    private StudentRankEntity studentRank;
    /**
     * When true, each row also shows its class name next to centerView.
     */
    private boolean isAllClass = false;

    public RankListAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores values for later updates; it does not refresh rows already shown.
     */
    public void setStudentRankEntity(StudentRankEntity studentRank, String bookId, Integer sortBy) {
        this.studentRank = studentRank;
        this.bookId = bookId;
        this.sortBy = sortBy;
    }

    public void setAllClass(boolean allClass) {
        isAllClass = allClass;
    }

    /**
     * Every position gets the same holder type, so position is not used.
     */
    @Override
    protected BaseViewHolder<StudentRankEntity> getViewHolder(int position) {
        AppMethodBeat.i(50498);
        RankListViewHolder holder = new RankListViewHolder(context);
        AppMethodBeat.o(50498);
        return holder;
    }

    /**
     * Holder for one item_rank row; its annotated view fields are filled by the matching
     * _ViewBinding class.
     */
    class RankListViewHolder extends BaseViewHolder {
        @BindView(R2.id.itemRoot)
        View itemRoot;
        @BindView(R2.id.positonText)
        TextView positonText;
        @BindView(R2.id.rankIcon)
        ImageView rankIcon;
        @BindView(R2.id.rankName)
        TextView rankName;
        @BindView(R2.id.arrowIcon)
        ImageView arrowIcon;
        @BindView(R2.id.arrowText)
        TextView arrowText;
        @BindView(R2.id.zuoTiCount)
        TextView zuoTiCount;
        @BindView(R2.id.ciHuiCount)
        TextView ciHuiCount;
        @BindView(R2.id.accuracyText)
        TextView accuracyText;
        @BindView(R2.id.scoreText)
        TextView scoreText;
        @BindView(R2.id.rankPraiseView)
        RankPraiseView rankPraiseView;
        @BindView(R2.id.rankLineView)
        View rankLineView;
        @BindView(R2.id.centerView)
        View centerView;
        @BindView(R2.id.rankClassName)
        TextView rankClassName;

        public RankListViewHolder(Context context) {
            super(context);
        }

        /**
         * Entry point from the base holder. The cast requires every list item to be a
         * StudentRankEntity.
         */
        @Override
        protected void update(Object data) {
            AppMethodBeat.i(50554);
            update((StudentRankEntity) data);
            AppMethodBeat.o(50554);
        }

        @Override
        protected int layoutId() {
            return R.layout.item_rank;
        }

        @Override
        protected void initListener() {
            AppMethodBeat.i(50535);
            super.initListener();
            // Praise view clicks pass on whatever action and payload the praise view supplies.
            rankPraiseView.setOnChildViewClickListener((childView, action, obj) -> {
                AppMethodBeat.i(50560);
                onItemChildViewClick(childView, action, obj);
                AppMethodBeat.o(50560);
            });
            // A tap anywhere on the row sends STUDENT_HOME_BY_LIST_ACTION, and the Sensors call
            // records the click for analytics.
            itemRoot.setOnClickListener(view -> {
                AppMethodBeat.i(50558);
                onItemChildViewClick(view, RankConstant.Action.STUDENT_HOME_BY_LIST_ACTION);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                AppMethodBeat.o(50558);
            });
            AppMethodBeat.o(50535);
        }

        protected void update(StudentRankEntity entity) {
            AppMethodBeat.i(50552);
            rankName.setText(entity.getStudentName());
            // When rankFloat is null the arrow views are left untouched, so they keep the
            // visibility and text they already had.
            if (entity.getRankFloat() != null) {
                // Example: rankFloat 3 shows the shangshen icon with green text "3", -2 shows the
                // xiajiang icon with red text "2", and 0 hides both arrow views.
                if (entity.getRankFloat() > 0) {
                    arrowIcon.setImageResource(R.mipmap.shangshen);
                    arrowIcon.setVisibility(View.VISIBLE);
                    arrowText.setText(String.valueOf(entity.getRankFloat()));
                    arrowText.setTextColor(context.getResources().getColor(R.color.color_91F896));
                    arrowText.setVisibility(View.VISIBLE);
                } else if (entity.getRankFloat() < 0) {
                    arrowIcon.setImageResource(R.mipmap.xiajiang);
                    arrowIcon.setVisibility(View.VISIBLE);
                    arrowText.setText(String.valueOf(entity.getRankFloat()));
                    // Only the absolute value is shown; the icon gives the direction.
                    arrowText.setText(String.valueOf(Math.abs(entity.getRankFloat())));
                    arrowText.setTextColor(context.getResources().getColor(R.color.color_FF8686));
                    arrowText.setVisibility(View.VISIBLE);
                } else {
                    arrowIcon.setVisibility(View.GONE);
                    arrowText.setVisibility(View.GONE);
                }
            }
            rankIcon.setImageDrawable(new TextAvatarDrawable(entity.getStudentName(), entity.getStudentId()));
            zuoTiCount.setText(BrushUtil.formatZuoTiCount(entity.getLevelOrCount()));
            ciHuiCount.setText(String.valueOf(entity.getWordsCount()));
            ciHuiCount.setVisibility(View.VISIBLE);
            // Accuracy is a string: "85" becomes "85%", while null or empty shows "-".
            if (TextUtils.isEmpty(entity.getAccuracy())) {
                accuracyText.setText("-");
            } else {
                accuracyText.setText(entity.getAccuracy() + "%");
            }
            // The score source depends only on whether sortBy is set, not on its value.
            if (sortBy != null) {
                scoreText.setText(String.valueOf(entity.getLevelPoint()));
            } else {
                scoreText.setText(String.valueOf(entity.getIntegral()));
            }
            rankPraiseView.update(entity.getPraise(), entity.getIsPraise());
            positonText.setText(String.valueOf(entity.getRank()));

            // For spelling-word and Chinese-basic books, the score column shows the word count in
            // place of points. ciHuiCount ends up hidden in both branches, which overrides the
            // visibility set above.
            if (BookUtil.isSpellWords(bookId) || BookUtil.isChineseBasic(bookId)) {
                ciHuiCount.setVisibility(View.VISIBLE);
                //隐藏单词数量
                ciHuiCount.setVisibility(View.GONE);
                scoreText.setText(String.valueOf(entity.getWordsCount()));
            } else {
                ciHuiCount.setVisibility(View.GONE);
            }

            // centerView and the class name are shown or hidden together.
            if (isAllClass) {
                centerView.setVisibility(View.VISIBLE);
                rankClassName.setText(entity.getClassName());
                rankClassName.setVisibility(View.VISIBLE);
            } else {
                centerView.setVisibility(View.GONE);
                rankClassName.setVisibility(View.GONE);
            }

            // Student ids are compared with Objects.equals, so boxed ids are not compared by
            // reference. Only the current student's own row is highlighted. The
            // else branch resets the background to transparent.
            if (studentRank != null && Objects.equals(entity.getStudentId(), studentRank.getStudentId())) {
                itemRoot.setBackgroundColor(context.getResources().getColor(R.color.color_3952A6));
            } else {
                itemRoot.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            }
            AppMethodBeat.o(50552);
        }
    }
}
