/*
 * Backs a list or grid widget with one numbered badge per item, coloured by whether that answer
 * was right. Items sit in an internal list that is filled through addAll or clearAndAddAll, and
 * both end by notifying the widget. getView inflates a badge only when no recycled view is offered
 * and keeps the holder in the view's tag. It then rebinds the number and colour for the requested
 * position.
 */
package com.xh.abrustu.pk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.entity.PkQuestionResultDto;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class QuestionNumberAdapter<T> extends BaseAdapter {

    private static final int TYPE_NUMBER = 0;
    private static final int TYPE_LINK = 1;

    /**
     * Owned by the adapter and changed only through addAll and clearAndAddAll. Each of them
     * notifies observers afterwards.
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
        // The position is used as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports TYPE_NUMBER, so getView always takes the badge branch below.
        return TYPE_NUMBER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        int itemViewType = getItemViewType(position);
        NumberViewHolder holder;
        if (itemViewType == TYPE_NUMBER) {
            // Inflate and create a holder only for a new view. A recycled view already carries its
            // holder in its tag from this branch.
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_number, parent, false);
                holder = new NumberViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (NumberViewHolder) view.getTag();
            }
            T data = mDataList.get(position);
            // Only PkQuestionResultDto items set the number and colour; other item types get no
            // text or background set here.
            if (data instanceof PkQuestionResultDto) {
                PkQuestionResultDto dto = (PkQuestionResultDto) data;
                // Numbers are 1-based: position 0 shows "1", position 9 shows "10".
                holder.mTvNumber.setText(String.valueOf(position + 1));
                Context context = holder.mTvNumber.getContext();
                // A right value of 0 selects the red badge, and any other value, such as 1,
                // selects the green one. The background is set on every bind, so recycled views
                // never keep the old colour.
                if (dto.getRight() == 0) {
                    view.setBackground(Utils.getDrawable(context, R.mipmap.ic_pk_tihao_red));
                } else {
                    view.setBackground(Utils.getDrawable(context, R.mipmap.ic_pk_tihao_green));
                }
            }
        }
        return view;
    }

    class NumberViewHolder {
        @BindView(R.id.tv_number)
        TextView mTvNumber;

        NumberViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Appends after the existing items, then redraws. A null list throws NullPointerException from
     * ArrayList.addAll.
     */
    public void addAll(List<T> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears the list and then delegates to addAll, so the widget is notified once, after the new
     * items are in.
     */
    public void clearAndAddAll(List<T> list) {
        mDataList.clear();
        addAll(list);
    }

}
