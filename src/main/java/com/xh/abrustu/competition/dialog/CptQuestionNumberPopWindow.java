/*
 * Shows a drop-down panel of question numbers for a competition subject, built from a list of
 * MatchResultInfoResponse items. showQuestionNumber inflates the panel, dims the host activity's
 * window, fills an ExamTagFlowLayout through NumberAdapter, and restores the window when the panel
 * is dismissed. Tapping a number reports that item to the registered OnChildViewClickListener and
 * closes the panel. NumberAdapter colours each number by its right field, so wrong answers get the
 * red label.
 */
package com.xh.abrustu.competition.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.entity.MatchResultInfoResponse;
import com.xh.brush.listener.OnChildViewClickListener;
import com.xh.common.util.Utils;
import com.xh.common.widget.ExamTagFlowLayout;
import com.xh.xhcore.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 科目页面-题目列表显示
 */
public class CptQuestionNumberPopWindow extends PopupWindow{
    /**
     * May be null; taps still close the panel without reporting.
     */
    public OnChildViewClickListener onChildViewClickListener;

    public void setOnChildViewClickListener(OnChildViewClickListener onChildViewClickListener) {
        this.onChildViewClickListener = onChildViewClickListener;
    }

    /**
     * The context must be an Activity, because it is cast to one to change the window's alpha.
     */
    public void showQuestionNumber(final Context context, final View view, List<MatchResultInfoResponse> matchResultInfoResponseList){
        View linkView = LayoutInflater.from(context).inflate(R.layout.pop_question_number, null);
        setContentView(linkView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Being focusable and touchable outside lets a tap outside the panel dismiss it.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        //popupwindow出现时背景改为半透明色
        WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();
        // The window is dimmed to 70% opacity while the panel is open; the dismiss listener sets
        // the same params object back to 1.
        layoutParams.alpha = 0.7f;
        ((Activity) context).getWindow().setAttributes(layoutParams);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                //popupwindow消失后背景恢复不透明
                layoutParams.alpha = 1f;
                ((Activity) context).getWindow().setAttributes(layoutParams);
            }
        });

        TextView tvQuestionNumber = linkView.findViewById(R.id.tv_question_number);
        tvQuestionNumber.setText("说明：红色题号表示题目做错");
        ExamTagFlowLayout flowLayout = linkView.findViewById(R.id.fl_question_number);
        // The adapter keeps its own copy of the list, while the tap handler indexes the caller's
        // list, so positions match only while that list is unchanged.
        final NumberAdapter<MatchResultInfoResponse> numberAdapter = new NumberAdapter<>();
        flowLayout.setAdapter(numberAdapter);
        numberAdapter.clearAndAddAll(matchResultInfoResponseList);

        flowLayout.setOnTagClickListener((parent, tagView, position) -> {
            if(onChildViewClickListener != null){
                MatchResultInfoResponse matchResultInfoResponse = matchResultInfoResponseList.get(position);
                // The question index is passed as the code and the whole item as the data.
                onChildViewClickListener.onChildViewClick(tagView,matchResultInfoResponse.getQuestionIndex(),matchResultInfoResponse);
            }
            // The panel closes after every tap, whether or not a listener is set.
            dismissPopWindow();
        });

        // The panel drops 13 dp below the anchor view, with no horizontal offset.
        showAsDropDown(view,0, DensityUtil.dp2px(13));
    }

    /**
     * Guards dismiss so it only runs while the panel is showing.
     */
    protected void dismissPopWindow(){
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     *
     * <br>description: 数字 adapter</br>
     *
     */
    public class NumberAdapter<T> extends BaseAdapter {

        /**
         * Every position reports TYPE_NUMBER, so getView always takes the number branch.
         */
        private static final int TYPE_NUMBER = 0;
        private static final int TYPE_LINK = 1;
        /**
         * Holds the items shown; it is replaced through clearAndAddAll or extended through addAll.
         */
        private final List<T> mDataList = new ArrayList<>();

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return mDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the stable id.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_NUMBER;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (getItemViewType(position) == TYPE_NUMBER) {
                NumberViewHolder numberViewHolder;
                // A new row is inflated only when no recycled view is given; a recycled row reuses
                // the holder stored in its tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_number, parent, false);
                    numberViewHolder = new NumberViewHolder(convertView);
                    convertView.setTag(numberViewHolder);
                } else {
                    numberViewHolder = (NumberViewHolder) convertView.getTag();
                }

                Object item = mDataList.get(position);

                if (item instanceof MatchResultInfoResponse) {
                    MatchResultInfoResponse matchResultInfoResponse = (MatchResultInfoResponse) item;
                    // The label is the list position plus one, not the question index; the third
                    // item shows "3".
                    numberViewHolder.mTvNumber.setText(String.valueOf(position + 1));
                    Context context = numberViewHolder.mTvNumber.getContext();
                    // Colour and background are reset for each item first, because a recycled row
                    // may still carry the red wrong-answer style.
                    numberViewHolder.mTvNumber.setTextColor(Utils.getColor(context, R.color.color_999999));
                    convertView.setBackground(Utils.getDrawable(context, R.drawable.bg_corner_inner_white2));
                    // A right value of 0 marks a wrong answer and gets the red label background
                    // with white text.
                    if(matchResultInfoResponse.getRight() == 0){
                        convertView.setBackground(Utils.getDrawable(context, R.mipmap.label_tihao_dacuo));
                        numberViewHolder.mTvNumber.setTextColor(Utils.getColor(context, R.color.color_ffffff));
                    }
                }
            }

            return convertView;
        }

        public void addAll(List<T> dataList) {
            mDataList.addAll(dataList);
            // Notifies the layout so it redraws with the appended items.
            notifyDataSetChanged();
        }

        public void clearAndAddAll(List<T> dataList) {
            mDataList.clear();
            // Clears the list first so the panel shows only the new items.
            addAll(dataList);
        }

        /**
         * <br>description: 数字 ViewHolder</br>
         */
        class NumberViewHolder {
            @BindView(R.id.tv_number)
            TextView mTvNumber;

            NumberViewHolder(View view) {
                // Fills mTvNumber from the given row view.
                ButterKnife.bind(this, view);
            }
        }
    }
}
