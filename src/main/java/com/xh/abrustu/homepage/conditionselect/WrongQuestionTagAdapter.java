/*
 * Supplies tag rows to a list-style view, one row per IndexDto entry. getView reuses convertView
 * when one is given, keeping a ViewHolder in its tag so each inflated row looks up its TextView
 * only once. It then shows the entry's notes along with its selected and enabled state. The list
 * is held by reference, so outside changes to it appear once the owner notifies the adapter.
 */
package com.xh.abrustu.homepage.conditionselect;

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
import com.xh.abrustu.networkapi.entity.WrongBookParametersResponse;

import java.util.List;

/**
 * 错题标签选择适配器
 */
public class WrongQuestionTagAdapter extends BaseAdapter {

    public List<WrongBookParametersResponse.IndexDto> list;

    public Context context;

    public WrongQuestionTagAdapter(Context context, List<WrongBookParametersResponse.IndexDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public WrongBookParametersResponse.IndexDto getItem(int position) {
        return getIndexDto(position);
    }

    public WrongBookParametersResponse.IndexDto getIndexDto(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_tag_complain, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Reused rows always carry a ViewHolder, because every row inflated in the branch
            // above gets one.
            holder = (ViewHolder) convertView.getTag();
        }
        WrongBookParametersResponse.IndexDto item = getIndexDto(position);
        holder.tagText.setText(item.getNotes());
        holder.tagText.setSelected(item.isSelected());
        holder.tagText.setEnabled(item.isEnable());
        // Disabled tags are dimmed to 40% opacity. The else branch resets full opacity, because a
        // recycled row may have been dimmed earlier.
        if (!item.isEnable()) {
            holder.tagText.setAlpha(0.4f);
        } else {
            holder.tagText.setAlpha(1.0f);
        }
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.tagText)
        TextView tagText;

        /**
         * ButterKnife.bind fills tagText from the row view.
         */
        ViewHolder(View view) {
            AppMethodBeat.i(3341);
            ButterKnife.bind(this, view);
            AppMethodBeat.o(3341);
        }
    }
}
