/*
 * Shows one card per subject with its wrong-question count in a load-more RecyclerView list. Each
 * WrongQuestionViewHolder keeps its own GradientDrawable and recolours it from the subject id on
 * every update. The holder takes the subject name from QuestionTypeMap and derives the
 * first-character badge, the name text and its size from it. Clicks on the shadow card go to the
 * base holder's click dispatch.
 */
package com.xh.abrustu.wrongquestion.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.WrongQuestionResponse;
import com.xh.brush.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.xh.brush.adapter.viewholder.BaseRecyclerViewHolder;
import com.xh.brush.shadow.BrushShadowLayout;
import com.xh.common.constants.QuestionTypeMap;
import com.xh.common.util.BrushUtil;

public class WrongQuestionAdapter extends BaseLoadMoreRecyclerViewAdapter<WrongQuestionResponse> {

    public WrongQuestionAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder<WrongQuestionResponse> getViewHolder(int viewType) {
        AppMethodBeat.i(4555);
        WrongQuestionViewHolder viewHolder = new WrongQuestionViewHolder(context, parent);
        AppMethodBeat.o(4555);
        return viewHolder;
    }

    class WrongQuestionViewHolder extends BaseRecyclerViewHolder<WrongQuestionResponse> {

        @BindView(R.id.gradientView)
        View gradientView;
        @BindView(R.id.prefixText)
        TextView prefixText;
        @BindView(R.id.subjectNameText)
        TextView subjectNameText;
        @BindView(R.id.wrongCountText)
        TextView wrongCountText;
        @BindView(R.id.shadowLayout)
        BrushShadowLayout shadowLayout;

        GradientDrawable drawable ;

        public WrongQuestionViewHolder(Context context, ViewGroup parent) {
            super(context, parent);
            AppMethodBeat.i(4561);
            // The drawable starts with the colours for subject id 1 and is recoloured in update,
            // so each holder reuses one drawable rather than allocating one per bind.
            drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, BrushUtil.getSubjectColors(1));
            AppMethodBeat.o(4561);
        }

        @Override
        protected void initView() {
            AppMethodBeat.i(4562);
            super.initView();
            shadowLayout.setShadowRadius(20f);
            shadowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(4566);
                    // Card clicks reach the base holder's onItemChildViewClick with the value 99
                    // and are then reported to the analytics click tracker.
                    onItemChildViewClick(v, 99);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    AppMethodBeat.o(4566);
                }
            });
            AppMethodBeat.o(4562);
        }

        @Override
        protected void update(WrongQuestionResponse data) {
            AppMethodBeat.i(4564);
            Integer id = data.getSubjectId();
            drawable.setColors(BrushUtil.getSubjectColors(id));
            gradientView.setBackground(drawable);
            String name = QuestionTypeMap.getSubjectName(id);
            // The size is reset to sp_40 on every bind before the long-name check, because a
            // reused holder may still carry the smaller size from an earlier long name.
            subjectNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    WrongQuestionAdapter.this.context.getResources().getDimension(R.dimen.sp_40));
            if (!TextUtils.isEmpty(name)) {
                // A non-empty name puts its first character in the badge. Names of four or more
                // characters drop to sp_32, so a 4-character name gets the smaller size while a
                // 3-character name keeps sp_40.
                prefixText.setText(name.substring(0, 1));
                if (name.length() >= 4) {
                    subjectNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            WrongQuestionAdapter.this.context.getResources().getDimension(R.dimen.sp_32));
                }
            }
            // A two-character name is spaced out, so xy is shown as x y; any other length, or
            // null, is set unchanged.
            if (name != null && name.length() == 2) {
                char[] chars = name.toCharArray();
                subjectNameText.setText(chars[0] + " " + chars[1]);
            } else {
                subjectNameText.setText(name);
            }
            // A null count is shown as 0 rather than left blank.
            if (data.getWrongQuestionCount() != null) {
                wrongCountText.setText(String.valueOf(data.getWrongQuestionCount()));
            } else {
                wrongCountText.setText("0");
            }
            AppMethodBeat.o(4564);
        }

        @Override
        protected int layoutId() {
            return R.layout.item_wrong_question;
        }
    }
}
