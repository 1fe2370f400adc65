/*
 * Binds SelectorEntity rows for a multi-choice popup list. Each row shows its text in the primary
 * color when selected and in dark grey otherwise. The adapter creates one MultiSelectorViewHolder
 * per row, and that holder finds its views and passes a tap on the text to onItemChildViewClick.
 * On each update it picks a rounded background by whether the row is first, last or in between.
 * maxCount is set from outside and decides whether the last row keeps its divider, and selected
 * rows also report a click each time they are bound.
 */
package com.xh.brush.popupwindow.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.xh.brush.R;
import com.xh.brush.adapter.BaseListViewAdapter;
import com.xh.brush.adapter.viewholder.BaseViewHolder;
import com.xh.brush.popupwindow.entity.SelectorEntity;

public class MultiSelectorAdapter extends BaseListViewAdapter<SelectorEntity> {
    /**
     * Compared against the list size for the last row's divider. It stays 0 until setMaxCount is
     * called, and at 0 the last row of any list with two or more rows hides its divider.
     */
    private int maxCount;
    public void setMaxCount(int max){
        this.maxCount = max;
    }

    public MultiSelectorAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder<SelectorEntity> getViewHolder(int viewType) {
        return new MultiSelectorViewHolder(context);
    }

    public class MultiSelectorViewHolder extends BaseViewHolder<SelectorEntity> {
        View rootLayout;
        TextView singleText;
        View lineView;

        public MultiSelectorViewHolder(Context context) {
            super(context);
        }

        @Override
        protected int layoutId() {
            return R.layout.brush_item_pop_muiti_selector;
        }

        @Override
        protected void initView() {
            super.initView();
            rootLayout = rootView.findViewById(R.id.rootView);
            singleText = rootView.findViewById(R.id.singleText);
            lineView = rootView.findViewById(R.id.lineView);
        }

        @Override
        protected void initListener() {
            super.initListener();
            singleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped text view on to the adapter's child-click handling,
                    // without changing the selection here.
                    onItemChildViewClick(v,89);
                }
            });
        }

        @Override
        protected void update(SelectorEntity singleEntity) {
            singleText.setText(singleEntity.getText());
            singleText.setTextColor(context.getResources().getColor(singleEntity.isSelected() ? R.color.brush_colorPrimary : R.color.brush_color_333333));
            // Position 0 is tested before the last index, so a one-row list gets the first-row
            // background and a visible divider.
            if (position == 0) {
               if(singleEntity.isSelected()){
                   rootLayout.setBackgroundResource(R.drawable.shape_pop_left_first_selected);
               }else{
                   rootLayout.setBackgroundResource(R.drawable.shape_pop_left_first);
               }
                lineView.setVisibility(View.VISIBLE);
            } else if (position == list.size() - 1) {
                if(singleEntity.isSelected()){
                    rootLayout.setBackgroundResource(R.drawable.shape_pop_left_last_selected);
                }else{
                    rootLayout.setBackgroundResource(R.drawable.shape_pop_left_last);
                }
                // The last row's divider shows only when the list has no more rows than maxCount.
                // For example, with maxCount 5, seven rows hide it and five rows show it.
                lineView.setVisibility(list.size() > maxCount ? View.GONE : View.VISIBLE);
            } else {
                if(singleEntity.isSelected()){
                    rootLayout.setBackgroundResource(R.drawable.shape_pop_left_other_selected);
                }else{
                    rootLayout.setBackgroundResource(R.drawable.shape_pop_left_other);
                }
                lineView.setVisibility(View.VISIBLE);
            }

            //默认点击事件
            if(singleEntity.isSelected()){
                // This runs on every bind, so a handler receives a click with the row's real
                // position each time a selected row is shown or redrawn.
                onItemChildViewClick(singleText,position);
            }
        }
    }
}
