/*
 * Shows answer options as a recycler list of LetterBean items and stores a lastLetter value
 * through its setter. Each PkAnswerViewHolder applies a full typeface to its text, and update
 * draws the item's name and selected state. The first tap on an unselected item marks it selected,
 * redraws it and reports child-view tag 99. Later taps on an already selected item are logged but
 * not reported again.
 */
package com.xh.abrustu.pk.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.xh.abrustu.R;
import com.xh.brush.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.xh.brush.adapter.viewholder.BaseRecyclerViewHolder;
import com.xh.common.pk.LetterBean;
import com.xh.common.socketv2.utils.SocketLogUtils;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;

public class PkAnswerAdapter extends BaseLoadMoreRecyclerViewAdapter<LetterBean> {

    private String lastLetter;

    public void setLastLetter(String lastLetter) {
        this.lastLetter = lastLetter;
    }

    public PkAnswerAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder<LetterBean> getViewHolder(int viewType) {
        return new PkAnswerViewHolder(context, parent);
    }

    class PkAnswerViewHolder extends BaseRecyclerViewHolder<LetterBean> {
        @BindView(R.id.textName)
        TextView textName;

        public PkAnswerViewHolder(Context context, ViewGroup parent) {
            // textName is used right after super, so the base constructor must already have
            // inflated the layout and bound the views, or this line fails.
            super(context, parent);
            Typeface fullTypeface = TextViewAdaptationUtil.getFullTypeface();
            textName.setTypeface(fullTypeface);
        }

        @Override
        protected int layoutId() {
            return R.layout.item_pk_answer_text;
        }

        @Override
        protected void initListener() {
            super.initListener();
            textName.setOnClickListener(view -> {
                try {
                    // getAdapterPosition is negative when the holder has no current adapter
                    // position, for example while its item is being removed; the tap is then only
                    // logged.
                    if (getAdapterPosition() < 0) {
                        SocketLogUtils.answerAdapterPosition(getAdapterPosition());
                        return;
                    }
                    LetterBean data = PkAnswerAdapter.this.getItem(getAdapterPosition());
                    if (null == data) return;
                    SocketLogUtils.answerAdapterClick(data.getName());
                    // Only the first click on an answer is reported
                    if (!data.isSelected()) {
                        // The flag is set on the data item itself, so it survives rebinding and
                        // blocks any second report for that item.
                        data.setSelected(true);
                        update(data);
                        onItemChildViewClick(view, 99);
                        return;
                    }

                } catch (Exception e) {
                    // Exceptions from the lookup or the listener are printed here rather than
                    // propagating out of the click handler.
                    e.printStackTrace();
                }

            });
        }

        @Override
        protected void update(LetterBean data) {
            if (data != null) {
                // Copies the item's flag into the view's selected state and resets it for
                // unselected items, so a reused cell does not keep an earlier selection.
                if (data.isSelected()) {
                    textName.setSelected(true);
                } else {
                    textName.setSelected(false);
                }
                textName.setText(data.getName());
            }
        }

    }
}
