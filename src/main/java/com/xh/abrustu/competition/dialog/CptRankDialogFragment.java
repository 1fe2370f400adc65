/*
 * Shows a full-screen, non-cancelable dialog with a competition's title and progress, a ranked
 * list of students, and the current student's own rank, score and question count, all read from an
 * AuditionPopUpsResponse passed in the arguments under "data". initView creates the list and its
 * adapter before initData fills the header texts and hands the student list to that adapter. Both
 * buttons dismiss the dialog and report false to an optional dismiss listener; the ok button also
 * opens the match detail page when a match id was loaded. Each list row highlights the logged-in
 * student and marks the top three ranks with images.
 */
package com.xh.abrustu.competition.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.competition.listener.OnDialogDismissListener;
import com.xh.abrustu.competition.utils.CptRouter;
import com.xh.abrustu.networkapi.entity.AuditionPopUpsResponse;
import com.xh.brush.activity.BaseDialogFragment;
import com.xh.brush.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.xh.brush.adapter.viewholder.BaseRecyclerViewHolder;
import com.xh.common.user.UserManager;
import com.xh.common.util.Utils;
import com.xh.view.util.DisplayUtil;
import com.xh.xhcore.common.util.DensityUtil;

import java.util.List;

public class CptRankDialogFragment extends BaseDialogFragment {
    @BindView(R.id.matchTitleText)
    TextView matchTitleText;
    @BindView(R.id.matchDescText)
    TextView matchDescText;
    @BindView(R.id.studentRankText)
    TextView studentRankText;
    @BindView(R.id.studentScoreText)
    TextView studentScoreText;
    @BindView(R.id.studentQuestionCountText)
    TextView studentQuestionCountText;
    /**
     * Looked up by hand in initView, from an id in the common module's resources, rather than
     * bound like the text fields above.
     */
    RecyclerView recyclerView;
    CptPromotionRankAdapter listAdapter;
    /**
     * Set only when the response carries match info; it stays null otherwise, which makes the ok
     * button show a toast instead of navigating.
     */
    String matchId;
    /**
     * Optional and may be null, so every call through it is guarded.
     */
    OnDialogDismissListener onDialogDismissListener;

    @Override
    public void onStart() {
        AppMethodBeat.i(1271);
        super.onStart();
        // -1 is MATCH_PARENT for both width and height, stretching the dialog window over the
        // whole screen.
        getDialog().getWindow().setLayout(-1, -1);
        AppMethodBeat.o(1271);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(1272);
        super.initView();
        recyclerView = rootView.findViewById(com.xh.common.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        listAdapter = new CptPromotionRankAdapter(context);
        recyclerView.setAdapter(listAdapter);
        // With cancel disabled, back presses and outside touches do not close the dialog, so the
        // two image buttons are the only ways out.
        setCancelable(false);
        AppMethodBeat.o(1272);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(1275);
        super.initData();
        Bundle args = getArguments();
        // Requires an arguments bundle; a null "data" entry returns early and leaves every view
        // with its layout text.
        AuditionPopUpsResponse popUpsResponse = args.getParcelable("data");
        if (popUpsResponse == null) {
            AppMethodBeat.o(1275);
            return;
        }
        AuditionPopUpsResponse.MatchInfo matchInfo = popUpsResponse.getMatchInfo();
        if (matchInfo != null) {
            matchId = matchInfo.getMatchId();
            matchTitleText.setText(matchInfo.getMatchName());
            // The format fills its two placeholders in order with the current day and the season's
            // total days, e.g. days 3 and totalDays 30 put 3 first and 30 second.
            matchDescText.setText(String.format("本赛季第%s天，一共%s天", matchInfo.getDays(), matchInfo.getTotalDays()));
        }
        List<AuditionPopUpsResponse.Student> studentList = popUpsResponse.getStudentList();
        if (studentList != null) {
            // The adapter is created in initView, so initData must run after it;
            // notifyDataSetChanged then redraws the whole list.
            listAdapter.setList(studentList);
            listAdapter.notifyDataSetChanged();
        }
        AuditionPopUpsResponse.Student ranker = popUpsResponse.getStudentRank();
        if (ranker != null) {
            // Each own-rank field is written only when present; a missing one keeps whatever text
            // the layout already shows.
            if (ranker.getRank() != null) {
                studentRankText.setText(String.valueOf(ranker.getRank()));
            }
            if (ranker.getQuestionScores() != null) {
                studentScoreText.setText(String.valueOf(ranker.getQuestionScores()));
            }
            if (ranker.getQuestionCount() != null) {
                studentQuestionCountText.setText(String.valueOf(ranker.getQuestionCount()));
            }
        }
        AppMethodBeat.o(1275);
    }

    @OnClick({R.id.okImage, com.xh.abrutchrank.R.id.closeImage})
    public void onClick(View v) {
        AppMethodBeat.i(1276);
        int id = v.getId();
        // Close and ok both dismiss first and pass false to the listener, so the listener cannot
        // tell which button was pressed.
        if (id == com.xh.abrutchrank.R.id.closeImage) {
            dismissDialog();
            if (onDialogDismissListener != null) {
                onDialogDismissListener.onDismiss(false);
            }
        } else if (id == R.id.okImage) {
            dismissDialog();
            if (onDialogDismissListener != null) {
                onDialogDismissListener.onDismiss(false);
            }
            // An empty or null id shows a toast and returns; the click is still tracked before
            // leaving, so both exit paths report it.
            if (TextUtils.isEmpty(matchId)) {
                showToast("赛事ID为空，请联系晨星老师");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(1276);
                return;
            }
            CptRouter.nextSeaMatchDetail(context, matchId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        AppMethodBeat.o(1276);
    }

    public void setOnDialogDismissListener(OnDialogDismissListener onDialogDismissListener) {
        this.onDialogDismissListener = onDialogDismissListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cpt_rank;
    }

    class CptPromotionRankAdapter extends BaseLoadMoreRecyclerViewAdapter<AuditionPopUpsResponse.Student> {
        public CptPromotionRankAdapter(Context context) {
            super(context);
        }

        @Override
        protected BaseRecyclerViewHolder<AuditionPopUpsResponse.Student> getViewHolder(int viewType) {
            AppMethodBeat.i(1262);
            CptPromotionRankViewHolder viewHolder = new CptPromotionRankViewHolder(context, parent);
            AppMethodBeat.o(1262);
            return viewHolder;
        }

        class CptPromotionRankViewHolder extends BaseRecyclerViewHolder<AuditionPopUpsResponse.Student> {
            @BindView(R.id.numberText)
            TextView numberText;
            @BindView(R.id.nameText)
            TextView nameText;
            @BindView(R.id.schoolText)
            TextView schoolText;
            @BindView(R.id.scoreText)
            TextView scoreText;
            @BindView(R.id.questionCountText)
            TextView questionCountText;
            @BindView(R.id.headerSpace)
            View headerSpace;
            @BindView(R.id.footerSpace)
            View footerSpace;

            public CptPromotionRankViewHolder(Context context, ViewGroup parent) {
                super(context, parent);
            }

            @Override
            protected int layoutId() {
                return R.layout.item_cpt_dialog_rank;
            }


            @Override
            protected void update(AuditionPopUpsResponse.Student item) {
                AppMethodBeat.i(1273);
                // Every row is first set to 72dp high with 18dp side margins; the branches below
                // then adjust margins and styling.
                int height = DensityUtil.dp2px(72.0f);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                layoutParams.setMargins(DisplayUtil.dp2px(CptPromotionRankAdapter.this.context, 18.0f), 0, DisplayUtil.dp2px(CptPromotionRankAdapter.this.context, 18.0f), 0);
                layoutParams.height = height;
                // Stripes by adapter position: positions 0, 2, 4 get color_4A70CD and positions 1,
                // 3, 5 get color_486BC5.
                if (getAdapterPosition() % 2 == 0) {
                    itemView.setBackgroundColor(ContextCompat.getColor(CptPromotionRankAdapter.this.context, R.color.color_4A70CD));
                } else {
                    itemView.setBackgroundColor(ContextCompat.getColor(CptPromotionRankAdapter.this.context, R.color.color_486BC5));
                }
                // Compares the row's student id with the logged-in user's id, so studentId must be
                // non-null. The user's row drops its side margins, swaps the stripe color for an
                // image background, enlarges the text and shows the spacer views.
                if (item.getStudentId().equals(UserManager.getInstance().getLongUserId())) {
                    layoutParams.setMargins(0, 0, 0, 0);
                    itemView.setBackground(ContextCompat.getDrawable(CptPromotionRankAdapter.this.context, R.mipmap.saishi_ziji_blue_three));
                    numberText.setTextSize(20);
                    nameText.setTextSize(20);
                    schoolText.setTextSize(16);
                    scoreText.setTextSize(20);
                    headerSpace.setVisibility(View.VISIBLE);
                    footerSpace.setVisibility(View.VISIBLE);
                } else {
                    numberText.setTextSize(18);
                    nameText.setTextSize(18);
                    schoolText.setTextSize(14);
                    scoreText.setTextSize(18);
                    headerSpace.setVisibility(View.GONE);
                    footerSpace.setVisibility(View.GONE);
                }
                // Text is cleared first so ranks 1 to 3 show only their medal image; e.g. rank 2
                // gets the second image and no digits, while rank 7 clears the background and
                // shows "7".
                numberText.setText("");
                if (item.getRank() == 1) {
                    numberText.setBackground(Utils.getDrawable(CptPromotionRankAdapter.this.context, R.mipmap.saishi_jiangpai_one));
                } else if (item.getRank() == 2) {
                    numberText.setBackground(Utils.getDrawable(CptPromotionRankAdapter.this.context, R.mipmap.saishi_jiangpai_otwo));
                } else if (item.getRank() == 3) {
                    numberText.setBackground(Utils.getDrawable(CptPromotionRankAdapter.this.context, R.mipmap.saishi_jiangpai_three));
                } else {
                    numberText.setBackground(null);
                    numberText.setText(String.valueOf(item.getRank()));
                }
                // Reapplies the params mutated above so the new height and margins take effect on
                // this row.
                itemView.setLayoutParams(layoutParams);
                nameText.setText(item.getStudentName());
                schoolText.setText(item.getSchoolName());
                scoreText.setText(String.valueOf(item.getQuestionScores()));
                questionCountText.setText(String.valueOf(item.getQuestionCount()));
                AppMethodBeat.o(1273);
            }
        }
    }
}
