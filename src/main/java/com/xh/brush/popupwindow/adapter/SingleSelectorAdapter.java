/*
 * Binds SelectorEntity rows for a single-choice popup list, giving each row a rounded background
 * that depends on where it sits in the list. The adapter creates one SingleSelectorViewHolder per
 * row, which finds its views and forwards taps on the text to onItemChildViewClick. On update it
 * chooses the background and divider first, then sets the text and its selected or unselected
 * color.
 */
package com.xh.brush.popupwindow.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.xh.brush.R;
import com.xh.brush.adapter.BaseListViewAdapter;
import com.xh.brush.adapter.viewholder.BaseViewHolder;
import com.xh.brush.popupwindow.entity.SelectorEntity;

public class SingleSelectorAdapter extends BaseListViewAdapter<SelectorEntity> {


    public SingleSelectorAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder<SelectorEntity> getViewHolder(int viewType) {
        return new SingleSelectorViewHolder(context);
    }

    public class SingleSelectorViewHolder extends BaseViewHolder<SelectorEntity> {
        View rootLayout;
        TextView singleText;
        View lineView;

        public SingleSelectorViewHolder(Context context) {
            super(context);
        }

        @Override
        protected int layoutId() {
            return R.layout.brush_item_pop_single_selector;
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
                    // Forwards the tap to the adapter's child-click handling, and the selection
                    // flag is not touched here.
                    onItemChildViewClick(v, 89);
                }
            });
        }

        @Override
        protected void update(SelectorEntity singleEntity) {
            //设置背景
            if (position == 0) {
                rootLayout.setBackgroundResource(R.drawable.shape_pop_single_first);
                lineView.setVisibility(View.VISIBLE);
            } else if (position == list.size() - 1) {
                rootLayout.setBackgroundResource(R.drawable.shape_pop_single_last);
                // The last row hides its divider, while the first and middle rows keep theirs.
                lineView.setVisibility(View.GONE);
            } else {
                rootLayout.setBackgroundResource(R.drawable.shape_pop_single_other);
                lineView.setVisibility(View.VISIBLE);
            }
            // This is checked after the position branches so that it overrides them. With one row,
            // position 0 first gets the first-row look, and then this swaps in the only-one
            // background and hides the divider.
            if (list.size() == 1) {
                rootLayout.setBackgroundResource(R.drawable.shape_pop_single_only_one);
                lineView.setVisibility(View.GONE);
            }

            singleText.setText(singleEntity.getText());
            // Selection is only read here and sets the color, primary when selected and dark grey
            // otherwise.
            singleText.setTextColor(context.getResources().getColor(singleEntity.isSelected() ? R.color.brush_colorPrimary : R.color.brush_color_333333));
        }
    }
}
