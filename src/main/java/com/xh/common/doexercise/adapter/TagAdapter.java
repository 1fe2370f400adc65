/*
 * Feeds a list view with one tag row per StudentNodeBean, showing the node's name, a space, and
 * the change from its old mastery to its current mastery. getView reuses a recycled row through
 * the ViewHolder stored in the row's tag. It then colours the change part with colorPrimary when
 * mastery rose and red otherwise. addAll and clearAndAddAll change the backing list and call
 * notifyDataSetChanged so the view redraws. getNodeList reads the node ids back in display order.
 */
package com.xh.common.doexercise.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.db.tableBean.StudentNodeBean;
import com.xh.common.util.DepthStudyUtil;
import com.xh.common.util.SpannableStringBuilderUtil;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends BaseAdapter {

    /**
     * Backing list for every position-based method. It is created once and only its contents
     * change, through addAll and clearAndAddAll.
     */
    private final List<StudentNodeBean> mDataList;

    public TagAdapter() {
        AppMethodBeat.i(135654);
        mDataList = new ArrayList<>();
        AppMethodBeat.o(135654);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(135655);
        int size = mDataList.size();
        AppMethodBeat.o(135655);
        return size;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(135669);
        StudentNodeBean studentNode = getStudentNode(position);
        AppMethodBeat.o(135669);
        return studentNode;
    }

    /**
     * Typed form of getItem. A position outside 0..getCount()-1 makes ArrayList.get throw
     * IndexOutOfBoundsException.
     */
    public StudentNodeBean getStudentNode(int position) {
        AppMethodBeat.i(135656);
        StudentNodeBean studentNodeBean = mDataList.get(position);
        AppMethodBeat.o(135656);
        return studentNodeBean;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable once the list is cleared or
        // refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppMethodBeat.i(135661);
        ViewHolder holder;
        // A new row is inflated only when there is no view to recycle. The holder goes into its
        // tag so later calls can skip the view lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_tag, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StudentNodeBean studentNodeBean = mDataList.get(position);
        StringBuilder tag = new StringBuilder();
        // A null or empty name becomes "", so the text always starts with exactly the name's
        // characters.
        tag.append(TextUtils.isEmpty(studentNodeBean.getName()) ? "" : studentNodeBean.getName());
        // Only a strictly positive difference counts as a rise. Equal mastery, such as 0.5 and
        // 0.5, gives false and so the red colour.
        boolean isDeep = (studentNodeBean.getMastery() - studentNodeBean.getOldMastery()) > 0;
        tag.append(" ").append(DepthStudyUtil.getChangeRate(studentNodeBean.getMastery(), studentNodeBean.getOldMastery()));
        try {
            String name = studentNodeBean.getName();
            // Applies the same empty-name rule as the appended text, so name.length() is the exact
            // index where the space and change rate begin.
            if (TextUtils.isEmpty(name)) {
                name = "";
            }
            // Colour only the change rate that follows the name
            SpannableStringBuilder spannableStringBuilder = SpannableStringBuilderUtil.create(tag.toString(), name.length(), tag.length(), new ForegroundColorSpan(ContextCompat.getColor(convertView.getContext(), isDeep ? R.color.colorPrimary : R.color.red)));
            holder.mTvTag.setText(spannableStringBuilder);
        } catch (Exception e) {
            e.printStackTrace();
            holder.mTvTag.setText(tag.toString());
        }
        AppMethodBeat.o(135661);
        return convertView;
    }

    /**
     * Appends after any existing items rather than replacing them. A null argument makes
     * ArrayList.addAll throw before the views are notified.
     */
    public void addAll(List<StudentNodeBean> dataList) {
        AppMethodBeat.i(135662);
        mDataList.addAll(dataList);
        notifyDataSetChanged();
        AppMethodBeat.o(135662);
    }

    /**
     * Clearing first and then going through addAll means only one notifyDataSetChanged is sent,
     * after the new items are in place.
     */
    public void clearAndAddAll(List<StudentNodeBean> dataList) {
        AppMethodBeat.i(135663);
        mDataList.clear();
        addAll(dataList);
        AppMethodBeat.o(135663);
    }


    /**
     * Returns null, not an empty list, when Utils.isListEmpty reports no items. Otherwise it
     * returns a new list of node ids in display order, with duplicates kept.
     */
    public List<String> getNodeList() {
        AppMethodBeat.i(135668);
        if (Utils.isListEmpty(mDataList)) {
            AppMethodBeat.o(135668);
            return null;
        }
        List<String> nodeList = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            nodeList.add(mDataList.get(i).getNodeId());
        }
        AppMethodBeat.o(135668);
        return nodeList;

    }

    /**
     * ButterKnife.bind fills mTvTag through the generated binding class for this holder.
     */
    static class ViewHolder {
        @BindView(R2.id.tv_tag)
        TextView mTvTag;

        ViewHolder(View view) {
            AppMethodBeat.i(123237);
            ButterKnife.bind(this, view);
            AppMethodBeat.o(123237);
        }
    }
}
