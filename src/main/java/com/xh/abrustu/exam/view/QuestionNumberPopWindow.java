/*
 * Shows a drop-down popup of question numbers in a flow layout, optionally limited to questions
 * not marked right. While the popup is shown, the host activity's window is dimmed, and dismissal
 * restores it. Tapping a number passes that question to the registered listener and then closes
 * the popup. The inner adapter keeps its own list and colours each cell from the question's note
 * content and right flag.
 */
package com.xh.abrustu.exam.view;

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

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.entity.ExamQuestionInfoEntity;
import com.xh.brush.listener.OnChildViewClickListener;
import com.xh.common.util.Utils;
import com.xh.common.widget.ExamTagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class QuestionNumberPopWindow extends PopupWindow {
    /**
     * This field is read when a number is tapped, not when the popup is shown. If it is null, a
     * tap only dismisses the popup.
     */
    public OnChildViewClickListener onChildViewClickListener;

    public void setOnChildViewClickListener(OnChildViewClickListener onChildViewClickListener) {
        this.onChildViewClickListener = onChildViewClickListener;
    }

    /**
     * The context must be an Activity, because it is cast to one for window dimming. When
     * rightIsVisible is true, only questions whose getRight() is not 1 are listed.
     */
    public void showQuestionNumber(final Context context, View view, final List<ExamQuestionInfoEntity.QuestionInfoDto> questions,
                                   boolean rightIsVisible) {
        AppMethodBeat.i(2071);
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_question_number, null);
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background, together with focusable and outside-touchable, lets a tap
        // outside the popup close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // The same attributes object is captured by the dismiss listener below. The window drops
        // to 0.7 alpha now and goes back to 1 when the popup closes.
        final WindowManager.LayoutParams attributes = ((Activity) context).getWindow().getAttributes();
        attributes.alpha = 0.7f;
        ((Activity) context).getWindow().setAttributes(attributes);
        setOnDismissListener(() -> {
            AppMethodBeat.i(2076);
            attributes.alpha = 1f;
            ((Activity) context).getWindow().setAttributes(attributes);
            AppMethodBeat.o(2076);
        });

        ExamTagFlowLayout tagFlowLayout = popView.findViewById(R.id.fl_question_number);
        // A new adapter is built on each call, so no numbers from an earlier showing carry over.
        NumberAdapter<ExamQuestionInfoEntity.QuestionInfoDto> adapter = new NumberAdapter<>();
        tagFlowLayout.setAdapter(adapter);
        // Example: rights of 1, 0 and 2 leave the second and third questions in the list, labelled
        // 1 and 2 because labels come from adapter position. With an empty questions list, the
        // adapter stays empty.
        if (rightIsVisible) {
            List<ExamQuestionInfoEntity.QuestionInfoDto> errorLists = new ArrayList<>();
            for (ExamQuestionInfoEntity.QuestionInfoDto questionInfoDto : questions) {
                if (questionInfoDto.getRight() != 1) {
                    errorLists.add(questionInfoDto);
                }
                adapter.clearAndAddAll(errorLists);
            }
        } else {
            adapter.clearAndAddAll(questions);
        }
        // The position is an index into the adapter's list. The listener receives the entity's own
        // getPosition() instead, which stays meaningful after filtering.
        tagFlowLayout.setOnTagClickListener((parent, tagView, position) -> {
            AppMethodBeat.i(2074);
            if (onChildViewClickListener != null) {
                // the shown list may be filtered, so take the item from the adapter
                ExamQuestionInfoEntity.QuestionInfoDto questionInfoDto = (ExamQuestionInfoEntity.QuestionInfoDto) adapter.getItem(position);
                onChildViewClickListener.onChildViewClick(tagView, questionInfoDto.getPosition(), questionInfoDto);
            }
            // The popup closes after every tap, whether or not a listener is set.
            dismissPopWindow();
            AppMethodBeat.o(2074);
        });
        // Anchors the popup directly below view with no offset.
        showAsDropDown(view, 0, 0);
        AppMethodBeat.o(2071);
    }

    /**
     * Calls dismiss only when the popup is showing, so calling this twice is harmless.
     */
    protected void dismissPopWindow() {
        AppMethodBeat.i(2072);
        if (isShowing()) {
            dismiss();
        }
        AppMethodBeat.o(2072);
    }


    /**
     * Only QuestionInfoDto items get a label and colours in getView. Items of any other type
     * return the inflated view without text.
     */
    public class NumberAdapter<T> extends BaseAdapter {
        private static final int TYPE_NUMBER = 0;
        private static final int TYPE_LINK = 1;
        private final List<T> mDataList;

        public NumberAdapter() {
            AppMethodBeat.i(2073);
            mDataList = new ArrayList<>();
            AppMethodBeat.o(2073);
        }

        @Override
        public int getCount() {
            AppMethodBeat.i(2075);
            int size = mDataList.size();
            AppMethodBeat.o(2075);
            return size;
        }

        @Override
        public Object getItem(int position) {
            AppMethodBeat.i(2077);
            Object item = mDataList.get(position);
            AppMethodBeat.o(2077);
            return item;
        }

        @Override
        public long getItemId(int position) {
            // The id equals the position, so ids change whenever the list is refilled.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Every row reports TYPE_NUMBER, so the branch in getView always runs.
            return TYPE_NUMBER;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AppMethodBeat.i(2078);
            if (getItemViewType(position) == TYPE_NUMBER) {
                NumberViewHolder holder;
                // Recycled views carry their holder as a tag, so inflation and binding happen only
                // for new views.
                if (convertView == null) {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    convertView = inflater.inflate(R.layout.item_flow_number, parent, false);
                    holder = new NumberViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (NumberViewHolder) convertView.getTag();
                }
                Object item = mDataList.get(position);
                if (item instanceof ExamQuestionInfoEntity.QuestionInfoDto) {
                    ExamQuestionInfoEntity.QuestionInfoDto questionInfoDto = (ExamQuestionInfoEntity.QuestionInfoDto) item;
                    // The label is one-based. For example, position 0 shows "1".
                    holder.mTvNumber.setText(String.valueOf(position + 1));
                    Context context = holder.mTvNumber.getContext();
                    // Grey text on white is set first because the view may be recycled. Without
                    // this reset, a cell could keep the blue or red of an earlier item.
                    holder.mTvNumber.setTextColor(Utils.getColor(context, R.color.color_999999));
                    convertView.setBackground(Utils.getDrawable(context, R.drawable.bg_corner_inner_white2));
                    // A question with note content gets a blue background and white text. If its
                    // right flag is also 0, the red text set below overrides the white, giving red
                    // on blue.
                    if (!questionInfoDto.getNoteContent().isEmpty()) {
                        convertView.setBackground(Utils.getDrawable(context, R.drawable.bg_corner_inner_blue3));
                        holder.mTvNumber.setTextColor(Utils.getColor(context, R.color.color_white));

                    }
                    if (questionInfoDto.getRight() == 0) {
                        holder.mTvNumber.setTextColor(Utils.getColor(context, R.color.color_da4e4d));
                    }
                }
            }
            AppMethodBeat.o(2078);
            return convertView;
        }

        /**
         * Appends to the existing items and refreshes the views.
         */
        public void addAll(List<T> list) {
            AppMethodBeat.i(2079);
            mDataList.addAll(list);
            notifyDataSetChanged();
            AppMethodBeat.o(2079);
        }

        /**
         * Clears first, then relies on addAll for the single change notification.
         */
        public void clearAndAddAll(List<T> list) {
            AppMethodBeat.i(2080);
            mDataList.clear();
            addAll(list);
            AppMethodBeat.o(2080);
        }

        /**
         * The text field is filled by ButterKnife.bind in the constructor, so mTvNumber can be
         * used as soon as the holder exists.
         */
        class NumberViewHolder {
            @BindView(R.id.tv_number)
            TextView mTvNumber;

            NumberViewHolder(View view) {
                AppMethodBeat.i(2069);
                ButterKnife.bind(this, view);
                AppMethodBeat.o(2069);
            }

        }
    }


}
