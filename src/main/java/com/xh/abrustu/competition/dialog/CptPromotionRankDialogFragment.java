/*
 * Shows a full-screen dialog that the user cannot cancel, listing students' promotion rankings for
 * a match. The data is an AuditionPopUpsResponse passed in the fragment arguments under the key
 * "data". initView must run before initData, because initData fills the adapter that initView
 * creates. initData sets the match name, the student list and the current student's rank and
 * score, and skips any part that is null. Both buttons dismiss the dialog and notify the optional
 * listener; the OK button also opens the match detail screen using the matchId stored by initData.
 */
package com.xh.abrustu.competition.dialog;

import android.content.Context;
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

public class CptPromotionRankDialogFragment extends BaseDialogFragment {
    RecyclerView recyclerView;
    CptPromotionRankAdapter listAdapter;
    /**
     * Set only in initData from the match info. It stays null when the entity or its match info is
     * absent, and the OK handler checks for that before routing.
     */
    String matchId;
    /**
     * Optional; both button branches null-check it before calling onDismiss.
     */
    OnDialogDismissListener onDialogDismissListener;
    @BindView(R.id.matchTitleText)
    TextView matchTitleText;
    @BindView(R.id.matchDescText)
    TextView matchDescText;
    @BindView(R.id.studentRankText)
    TextView studentRankText;
    @BindView(R.id.studentScoreText)
    TextView studentScoreText;

    @Override
    public void onStart() {
        AppMethodBeat.i(1261);
        super.onStart();
        // Runs after super.onStart so the dialog window exists, then stretches it to fill the
        // screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AppMethodBeat.o(1261);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(1263);
        super.initView();
        recyclerView = rootView.findViewById(com.xh.common.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(listAdapter = new CptPromotionRankAdapter(context));
        // Back presses and outside taps no longer dismiss the dialog, so only the two buttons
        // close it.
        setCancelable(false);
        AppMethodBeat.o(1263);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(1264);
        super.initData();
        // A missing "data" entry returns early, leaving every view at its layout defaults and
        // matchId null.
        AuditionPopUpsResponse entity = getArguments().getParcelable("data");
        if (entity == null) {
            AppMethodBeat.o(1264);
            return;
        }
        AuditionPopUpsResponse.MatchInfo matchInfo = entity.getMatchInfo();
        if (matchInfo != null) {
            matchId = matchInfo.getMatchId();
            // The match name goes into matchDescText; matchTitleText is never written here.
            matchDescText.setText(matchInfo.getMatchName());
        }
        List<AuditionPopUpsResponse.Student> studentList = entity.getStudentList();
        if (studentList != null) {
            listAdapter.setList(studentList);
            // Makes every visible row rebind through the holder's update.
            listAdapter.notifyDataSetChanged();
        }
        AuditionPopUpsResponse.Student studentRank = entity.getStudentRank();
        if (studentRank != null) {
            // Rank and score are nullable and checked separately, so a student with a rank but no
            // score shows only the rank; rank 7 becomes the text "7".
            if (studentRank.getRank() != null) {
                studentRankText.setText(String.valueOf(studentRank.getRank()));
            }
            if (studentRank.getQuestionScores() != null) {
                studentScoreText.setText(String.valueOf(studentRank.getQuestionScores()));
            }
        }
        AppMethodBeat.o(1264);
    }

    @OnClick({R.id.closeImage, R.id.okImage})
    public void onClick(View view) {
        AppMethodBeat.i(1265);
        final int id = view.getId();
        // Both buttons dismiss first and report onDismiss(true). The OK branch routes afterwards,
        // so the detail screen opens while the dialog is already closing.
        if (id == com.xh.abrutchrank.R.id.closeImage) {
            dismissDialog();
            if (onDialogDismissListener != null) {
                onDialogDismissListener.onDismiss(true);
            }
        } else if (id == R.id.okImage) {
            dismissDialog();
            if (onDialogDismissListener != null) {
                onDialogDismissListener.onDismiss(true);
            }

            // With no matchId the user gets a toast instead of navigation. The click is still
            // tracked, and the trace exit is closed before the early return.
            if (TextUtils.isEmpty(matchId)) {
                showToast("赛事ID为空，请联系示例老师");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                AppMethodBeat.o(1265);
                return;
            }

            CptRouter.nextSeaMatchDetail(context, matchId);

        }
        // Click tracking runs for either button once its branch finishes.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        AppMethodBeat.o(1265);
    }

    public void setOnDialogDismissListener(OnDialogDismissListener onDialogDismissListener) {
        this.onDialogDismissListener = onDialogDismissListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cpt_promotion_rank;
    }

    /**
     * Adapter over the Student list. Each row is a CptPromotionRankViewHolder, which restyles
     * itself in update every time it is bound.
     */
    class CptPromotionRankAdapter extends BaseLoadMoreRecyclerViewAdapter<AuditionPopUpsResponse.Student> {

        public CptPromotionRankAdapter(Context context) {
            super(context);
        }

        @Override
        protected BaseRecyclerViewHolder<AuditionPopUpsResponse.Student> getViewHolder(
                int viewType
        ) {
            AppMethodBeat.i(1246);
            // A new holder is made on each call, and viewType is not used, so every row shares one
            // layout.
            CptPromotionRankViewHolder holder = new CptPromotionRankViewHolder(context, parent);
            AppMethodBeat.o(1246);
            return holder;
        }

        class CptPromotionRankViewHolder
                extends BaseRecyclerViewHolder<AuditionPopUpsResponse.Student> {
            @BindView(R.id.numberText)
            TextView numberText;
            @BindView(R.id.nameText)
            TextView nameText;
            @BindView(R.id.schoolText)
            TextView schoolText;
            @BindView(R.id.scoreText)
            TextView scoreText;
            @BindView(R.id.headerSpace)
            View headerSpace;
            @BindView(R.id.footerSpace)
            View footerSpace;

            public CptPromotionRankViewHolder(Context context, ViewGroup parent) {
                super(context, parent);
            }

            @Override
            protected int layoutId() {
                return R.layout.item_cpt_dialog_promotion_rank;
            }

            @Override
            protected void update(AuditionPopUpsResponse.Student data) {
                AppMethodBeat.i(1248);
                // Fixed row height of 72dp, converted to pixels.
                final int height = DensityUtil.dp2px(72.0F);

                RecyclerView.LayoutParams layoutParams
                        = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                // By default each row is inset 20dp on both sides; the user's own row resets these
                // margins to zero below.
                layoutParams.setMargins(DisplayUtil.dp2px(context, 20.0F), 0,
                        DisplayUtil.dp2px(context, 20.0F), 0);
                layoutParams.height = height;
                // Rows alternate two blue shades by adapter position: positions 0, 2 and 4 take
                // the first, and 1, 3 and 5 take the second.
                if (getAdapterPosition() % 2 == 0) {
                    itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_4A70CD));
                } else {
                    itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_486BC5));
                }
                // The current user's own row is shown full width and enlarged
                if (data.getStudentId().equals(UserManager.getInstance().getLongUserId())) {
                    layoutParams.setMargins(0, 0, 0, 0);
                    // This drawable replaces the alternating colour set just above.
                    itemView.setBackground(
                            ContextCompat.getDrawable(context, R.mipmap.saishi_ziji_blue_three));
                    numberText.setTextSize(20);
                    nameText.setTextSize(20);
                    schoolText.setTextSize(16);
                    scoreText.setTextSize(20);
                    // The spacers show only around the user's own row.
                    headerSpace.setVisibility(View.VISIBLE);
                    footerSpace.setVisibility(View.VISIBLE);
                } else {
                    // Both branches set visibility and text sizes because holders are recycled. A
                    // holder reused after showing the user's row would otherwise keep the larger
                    // sizes and visible spacers.
                    headerSpace.setVisibility(View.GONE);
                    footerSpace.setVisibility(View.GONE);
                    numberText.setTextSize(18);
                    nameText.setTextSize(18);
                    schoolText.setTextSize(14);
                    scoreText.setTextSize(18);
                }
                // Text is cleared first so that medal rows show only their drawable. Ranks 1 to 3
                // get a medal background; any other rank, for example 12, clears the background
                // and shows "12".
                numberText.setText(null);
                if (data.getRank().intValue() == 1) {
                    numberText.setBackground(
                            Utils.getDrawable(context, R.mipmap.saishi_jiangpai_one));
                } else if (data.getRank().intValue() == 2) {
                    numberText.setBackground(
                            Utils.getDrawable(context, R.mipmap.saishi_jiangpai_otwo));
                } else if (data.getRank().intValue() == 3) {
                    numberText.setBackground(
                            Utils.getDrawable(context, R.mipmap.saishi_jiangpai_three));
                } else {
                    numberText.setBackground(null);
                    numberText.setText(String.valueOf(data.getRank()));
                }
                // The params are applied after all margin and height changes, so the row is laid
                // out once with the final values.
                itemView.setLayoutParams(layoutParams);
                nameText.setText(data.getStudentName());
                schoolText.setText(data.getSchoolName());
                scoreText.setText(String.valueOf(data.getQuestionScores()));
                AppMethodBeat.o(1248);
            }
        }
    }
}
