/*
 * Adapts credit-record entries to list rows. The base adapter asks getViewHolder for a holder,
 * which inflates item_credit_record and, through update, fills the icon, type name, time, signed
 * score change, a detail arrow and an appeal status image. A tap anywhere on a row is reported as
 * a child view click, which the list activity uses to open the detail page. Choosing the icon and
 * formatting the time are left to RefereeAreaUtils.
 */
package com.xh.abrustu.refereearea.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.entity.CreditRecordResponse;
import com.xh.abrustu.refereearea.utils.RefereeAreaUtils;
import com.xh.brush.adapter.BaseListViewAdapter;
import com.xh.brush.adapter.viewholder.BaseViewHolder;

public class CreditRecordListAdapter extends BaseListViewAdapter<CreditRecordResponse.CreditListResponse> {

    public CreditRecordListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder<CreditRecordResponse.CreditListResponse> getViewHolder(int position) {
        // Returns a new holder on each call; position is not used.
        return new CreditRecordListViewHolder(context);
    }

    protected class CreditRecordListViewHolder extends BaseViewHolder<CreditRecordResponse.CreditListResponse> {

        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.typeText)
        TextView typeText;
        @BindView(R.id.createTimeText)
        TextView createTimeText;
        @BindView(R.id.changeText)
        TextView changeText;
        @BindView(R.id.rootLayout)
        View rootLayout;
        @BindView(R.id.arrowIcon)
        View arrowIcon;
        @BindView(R.id.compainImage)
        ImageView compainImage;

        public CreditRecordListViewHolder(Context context) {
            super(context);
        }

        @Override
        protected void initListener() {
            super.initListener();
            rootLayout.setOnClickListener(v -> {
                // 99 is passed as the child position for the whole row; the activity's listener
                // does not read the child position.
                onItemChildViewClick(v, 99);
            });
        }

        @Override
        protected void update(CreditRecordResponse.CreditListResponse data) {
            // The icon is chosen from the type and the change value together.
            RefereeAreaUtils.setIcon(data.getType(), data.getChange(), icon);
            typeText.setText(data.getTypeName());
            createTimeText.setText(RefereeAreaUtils.formatTime(data.getCreateTime()));
            // Only a strictly positive change gets a plus sign and the green color; zero and
            // negatives print as they are, in red, so 5 shows "+5", -3 shows "-3" and 0 shows "0".
            if (data.getChange() > 0) {
                changeText.setText(String.format("+%s", data.getChange()));
                changeText.setTextColor(context.getResources().getColor(R.color.brush_color_4ABF50));
            } else {
                changeText.setText(String.format("%s", data.getChange()));
                changeText.setTextColor(context.getResources().getColor(R.color.color_F05B5B));
            }
            //展示详情小箭头
            if (data.getDetails() != null && data.getDetails()) {
                arrowIcon.setVisibility(View.VISIBLE);
            } else {
                arrowIcon.setVisibility(View.INVISIBLE);
            }
            setCompainImage(data.getAppealStatus(), data.getTwiceAppealStatus());
        }

        /***
         * 根据申诉状态、二次申诉状态设置按钮图片
         */
        private void setCompainImage(CreditRecordResponse.CreditListResponse.AppealStatusDto appealStatus, Integer twiceAppealStatus) {
            //默认无申诉无客诉
            int image = 0;

            // Both statuses are read only when appealStatus is present, so twiceAppealStatus alone
            // has no effect.
            if (appealStatus != null) {
                Integer status = appealStatus.getStatus();
                //判断是本人申诉还是他人
                Boolean appealSelf = appealStatus.getAppealSelf();

                // A null or unlisted status leaves image at 0 unless the second-appeal status sets
                // one below.
                if (status != null) {
                    switch (status) {
                        //申诉中
                        case 1:
                            // A null appealSelf counts as someone else's appeal.
                            if (appealSelf != null && appealSelf) {
                                image = R.mipmap.shensu_zhong;
                            } else {
                                image = R.mipmap.shensu_zhong_other;
                            }
                            break;
                        //申诉成功
                        case 2:
                            if (appealSelf != null && appealSelf) {
                                image = R.mipmap.shensu_success;
                            } else {
                                image = R.mipmap.shensu_success_other;
                            }
                            break;
                        //申诉失败
                        case 3:
                            if (appealSelf != null && appealSelf) {
                                image = R.mipmap.shensu_error;
                            } else {
                                image = R.mipmap.shensu_error_other;
                            }
                            break;
                    }
                }

                // The second-appeal status is checked after the first and overrides it: status 2
                // by the user with twiceAppealStatus 3 ends with ss_erci_chenggong_shibai rather
                // than shensu_success.
                if (twiceAppealStatus != null) {
                    switch (twiceAppealStatus) {
                        //二次申诉中
                        case 1:
                            image = R.mipmap.ss_erci_chenggong_ing;
                            break;
                        //二次申诉成功
                        case 2:
                            image = R.mipmap.ss_erci_chenggong;
                            break;
                        //二次申诉失败
                        case 3:
                        // Statuses 3 and 4 share the failure image.
                        case 4:
                            image = R.mipmap.ss_erci_chenggong_shibai;
                            break;
                    }
                }
            }
            // With image still 0 the view is left with no image.
            compainImage.setImageResource(image);
        }

        @Override
        protected int layoutId() {
            return R.layout.item_credit_record;
        }
    }
}
