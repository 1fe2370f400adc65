/*
 * Binds SelectorEntity rows for a plainer multi-choice popup list, in which each row is only a
 * text view with no background or divider handling. The adapter builds a MultiSelectorViewHolder
 * per row, which inflates its own layout and forwards taps on the text to onItemChildViewClick. On
 * update it sets the text and colors it primary when selected, or mid grey otherwise.
 */
package com.xh.brush.popupwindow.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.xh.brush.R;
import com.xh.brush.adapter.BaseListViewAdapter;
import com.xh.brush.adapter.viewholder.BaseViewHolder;
import com.xh.brush.popupwindow.entity.SelectorEntity;

public class MultiSelectorAdapter2 extends BaseListViewAdapter<SelectorEntity> {
    public MultiSelectorAdapter2(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder<SelectorEntity> getViewHolder(int viewType) {
        return new MultiSelectorViewHolder(context);
    }

    public class MultiSelectorViewHolder extends BaseViewHolder<SelectorEntity> {

        TextView singleText;

        public MultiSelectorViewHolder(Context context) {
            super(context);
        }

        @Override
        protected int layoutId() {
            return R.layout.brush_item_pop_muiti_selector2;
        }

        @Override
        protected void initView() {
            super.initView();

            singleText = rootView.findViewById(R.id.singleText);

        }

        @Override
        protected void initListener() {
            super.initListener();
            singleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection state is not changed here, and the tap is only passed on to
                    // the adapter's child-click handling.
                    onItemChildViewClick(v,89);
                }
            });
        }

        @Override
        protected void update(SelectorEntity singleEntity) {
            singleText.setText(singleEntity.getText());
            singleText.setTextColor(context.getResources().getColor(singleEntity.isSelected() ? R.color.brush_colorPrimary : R.color.brush_color_666666));

        }
    }
}
