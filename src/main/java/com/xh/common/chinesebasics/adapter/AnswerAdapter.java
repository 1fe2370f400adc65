/*
 * Backs a list-style adapter view of answer options. Items are kept in an internal list, and each
 * row shows the option text. Once a chosen answer is set, the row whose text matches it is colored
 * green with a correct mark or red with an error mark. Rows for items that are not
 * OptionContentFile get no data bound. Any change to the list or to the chosen answer calls
 * notifyDataSetChanged to redraw.
 */
package com.xh.common.chinesebasics.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.chinesebasics.bean.ChosenAnswer;
import com.xh.common.spellword.common.db.spellwordbean.OptionContentFile;

import java.util.ArrayList;
import java.util.List;

public class AnswerAdapter<T> extends BaseAdapter {
    private static final int TYPE_TAG = 0;
    private static final int TYPE_LINK = 1;
    private final List<T> mDataList;
    private ChosenAnswer chosenAnswer;

    public AnswerAdapter() {
        mDataList = new ArrayList<>();
    }


    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports TYPE_TAG, so getView always takes the tag branch.
        return TYPE_TAG;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == TYPE_TAG) {
            AnswerViewHolder holder;
            if (convertView == null) {
                // Views are inflated once and reused; the holder rides on the view's tag so
                // recycled rows skip the view lookups.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_answer, parent, false);
                holder = new AnswerViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (AnswerViewHolder) convertView.getTag();
            }
            T data = mDataList.get(position);
            if (data instanceof OptionContentFile) {
                OptionContentFile file = (OptionContentFile) data;
                holder.mTvChoose.setText(file.getOptionContent());
                // Colors and background are reset to the defaults captured when the view was first
                // inflated, because a recycled row may still show an earlier row's green or red
                // highlight.
                holder.mTvChoose.setTextColor(holder.mDefaultTextColors);
                // A fresh drawable is made from the saved constant state, so each bind gets its
                // own Drawable instance rather than reusing one object.
                holder.mTvChoose.setBackgroundDrawable(holder.mDefaultBackground == null ? null : holder.mDefaultBackground.newDrawable(convertView.getResources()));
                if (chosenAnswer != null) {
                    holder.mTvStatus.setVisibility(View.INVISIBLE);
                    // Matching is by exact text of the option and the chosen answer; options that
                    // do not match keep the default look with the status hidden.
                    if (TextUtils.equals(file.getOptionContent(), chosenAnswer.getAnswerContext()) && chosenAnswer.isResult()) {
                        holder.mTvStatus.setVisibility(View.VISIBLE);
                        holder.mTvStatus.setBackgroundResource(R.mipmap.do_spelling_topic_small_correct);
                        holder.mTvChoose.setBackgroundColor(convertView.getResources().getColor(R.color.color_8ccf3f));
                        holder.mTvChoose.setTextColor(convertView.getResources().getColor(R.color.white));
                    } else if (TextUtils.equals(file.getOptionContent(), chosenAnswer.getAnswerContext()) && !chosenAnswer.isResult()) {
                        holder.mTvStatus.setVisibility(View.VISIBLE);
                        holder.mTvStatus.setBackgroundResource(R.mipmap.do_spelling_topic_small_error);
                        holder.mTvChoose.setBackgroundColor(holder.mTvChoose.getContext().getResources().getColor(R.color.color_f37272));
                        holder.mTvChoose.setTextColor(convertView.getResources().getColor(R.color.white));
                    }
                } else {
                    holder.mTvStatus.setVisibility(View.INVISIBLE);
                }
            }
        }
        return convertView;
    }

    public void addAll(List<T> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * clear does not notify and addAll does, so the adapter is notified once, after the new items
     * are in.
     */
    public void clearAndAddAll(List<T> list) {
        mDataList.clear();
        addAll(list);
    }

    public void setChosenAnswer(ChosenAnswer chosenAnswer){
        this.chosenAnswer = chosenAnswer;
        notifyDataSetChanged();
    }

    static class AnswerViewHolder {
        @BindView(R2.id.sp_tv_choose)
        TextView mTvChoose;
        @BindView(R2.id.sp_img_status)
        ImageView mTvStatus;
        Drawable.ConstantState mDefaultBackground;
        ColorStateList mDefaultTextColors;

        AnswerViewHolder(View view) {
            ButterKnife.bind(this, view);
            Drawable background = mTvChoose.getBackground();
            // Only the constant state is kept, because the live background is replaced when a row
            // is highlighted.
            mDefaultBackground = background == null ? null : background.getConstantState();
            mDefaultTextColors = mTvChoose.getTextColors();
        }
    }
}
