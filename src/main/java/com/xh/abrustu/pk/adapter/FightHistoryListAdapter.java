/*
 * Shows a list of match-history rows, one per FightHistoryBean. The adapter only supplies a
 * FightHistoryListViewHolder for each view type. The holder's bound views are filled in update,
 * which picks the row background, mode label, subject, correct count, formatted duration, result
 * icon and rank change text. A tap anywhere on the row is forwarded to onItemChildViewClick with
 * tag 1.
 */
package com.xh.abrustu.pk.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.entity.FightHistoryBean;
import com.xh.abrustu.pk.utils.PkUtils;
import com.xh.brush.adapter.BaseListViewAdapter;
import com.xh.brush.adapter.viewholder.BaseViewHolder;
import com.xh.common.constants.QuestionTypeMap;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewUtils;

public class FightHistoryListAdapter extends BaseListViewAdapter<FightHistoryBean> {
    public FightHistoryListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder<FightHistoryBean> getViewHolder(int viewType) {
        // Every view type gets the same holder class.
        return new FightHistoryListViewHolder(context);
    }

    class FightHistoryListViewHolder extends BaseViewHolder<FightHistoryBean> {
        @BindView(R.id.item_mode)
        TextView itemMode;
        @BindView(R.id.item_subject)
        TextView itemSubject;
        @BindView(R.id.item_right_number)
        TextView itemRightNumber;
        @BindView(R.id.item_consuming_time)
        TextView itemConsumingTime;
        @BindView(R.id.item_result)
        ImageView itemResult;
        @BindView(R.id.item_arrow)
        TextView itemArrow;
        @BindView(R.id.item_star_status)
        TextView itemStarStatus;

        private FightHistoryBean mData;

        FightHistoryListViewHolder(Context context) {
            super(context);
        }

        @Override
        public void initListener() {
            super.initListener();
            // Reports a whole-row tap as child-view tag 1 to the listener wired in the base
            // holder.
            rootView.setOnClickListener(v -> onItemChildViewClick(v, 1));
        }

        @Override
        public int layoutId() {
            return R.layout.item_fight_history;
        }

        @Override
        public void update(FightHistoryBean data) {
            this.mData = data;
            // Alternate row background colors
            if ((position + 1) %2 == 0 ) {
                // position is zero-based, so position 1 (the second row) gets color_33668BFF and
                // position 0 gets color_1a668BFF.
                rootView.setBackgroundColor(Utils.getColor(context, R.color.color_33668BFF));
            } else {
                rootView.setBackgroundColor(Utils.getColor(context, R.color.color_1a668BFF));
            }

            // A pkType of 2 shows the room-match label; any other value shows the ranked-match
            // label.
            String mode = data.getPkType()  == 2 ?  "房间赛" : "排位赛";
            // With a null subject id the subject text is not set here, so the view keeps whatever
            // text it already held.
            if (data.getSubjectId() != null) {
                String subjectName = QuestionTypeMap.getSubjectName(data.getSubjectId());
                itemSubject.setText(subjectName);
            }
            itemMode.setText(mode);
            itemRightNumber.setText(String.valueOf(data.getQuestionRight()));
            itemConsumingTime.setText(TimeUtil.getFormatTimeLength3(data.getTimeConsuming()));

            int result = data.getResult();
            // A result of 1 shows the trophy, 2 shows the cloud, and every other value shows the
            // draw icon.
            if (result == 1) {
                itemResult.setImageResource(R.mipmap.ic_pk_shengli_trophy);
            } else {
                if (result == 2) {
                    itemResult.setImageResource(R.mipmap.ic_pk_shibai_cloud);
                } else {
                    itemResult.setImageResource(R.mipmap.ic_pk_pingju);
                }
            }
            itemArrow.setBackground(Utils.getDrawable(context, R.mipmap.ic_pk_jiantou));
            int change = data.getDanChange();
            String tChange = PkUtils.getTextChange(change);
            itemStarStatus.setText(tChange);


            ViewUtils.bindDelayContinuousClick((ViewGroup) rootView);
        }
    }

}
