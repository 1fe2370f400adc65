/*
 * Shows answer options as reusable cells and highlights the option whose text matches the chosen
 * answer: green with a correct icon when its result is true, red with an error icon when it is
 * false. Options come in through addAll or clearAndAddAll, and the chosen answer through
 * setChosenAnswer. Each of these calls notifyDataSetChanged, so visible cells are bound again
 * through getView. Each cell's holder records the text view's default background and colors once,
 * and every bind restores them before it applies a highlight. Only OptionContentFile items get
 * text and styling, so a cell reused for any other item keeps what it showed before.
 */
package com.xh.common.spellword.adapter;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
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
import com.xh.common.spellword.bean.ChosenAnswer;
import com.xh.common.spellword.common.db.spellwordbean.OptionContentFile;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 答案adapter
 */
public class AnswerAdapter<T> extends BaseAdapter {


    private static final int TYPE_TAG = 0;
    private static final int TYPE_LINK = 1;
    /**
     * Null means no answer is chosen yet, and every status icon stays hidden.
     */
    private ChosenAnswer chosenAnswer;
    /**
     * The adapter owns this list; addAll copies the caller's elements into it and does not keep
     * the caller's list.
     */
    private final List<T> mDataList;



    public AnswerAdapter() {
        mDataList = new ArrayList<T>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift whenever the list is cleared or refilled.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Always TYPE_TAG, so getView takes the inflating branch for every position.
        return TYPE_TAG;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final View ret;
        int type = getItemViewType(position);

        View item;
        switch (type) {
            case TYPE_TAG:
                if (convertView == null) {
                    // Passing parent with false gives the cell its layout params without attaching
                    // it; the list view attaches the returned view itself.
                    item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_answer, parent, false);
                    AnswerViewHolder answerViewHolder = new AnswerViewHolder(item);
                    item.setTag(answerViewHolder);
                } else {
                    item = convertView;
                }
                // The holder is created only on inflation and kept in the tag, so reused cells
                // skip the view lookups.
                AnswerViewHolder viewHolder = (AnswerViewHolder) item.getTag();
                T data = mDataList.get(position);
                if (data instanceof OptionContentFile) {
                    OptionContentFile optionContentFile = (OptionContentFile) data;
                    viewHolder.mTvChoose.setText(optionContentFile.getOptionContent());
                    // Reset to the saved defaults first, otherwise a reused cell that was green or
                    // red would keep that color for an unchosen option. newDrawable builds a fresh
                    // drawable for each bind from the shared ConstantState.
                    viewHolder.mTvChoose.setBackgroundDrawable(viewHolder.mDefaultBackground == null ? null : viewHolder.mDefaultBackground.newDrawable());
                    viewHolder.mTvChoose.setTextColor(viewHolder.mDefaultTextColors);
                    if (null != chosenAnswer) {
                        // Example: options "cat" and "cap", chosen "cap" with result false. "cat"
                        // keeps the defaults with its icon hidden, and "cap" gets a red
                        // background, white text and the error icon.
                        viewHolder.mTvStatus.setVisibility(View.INVISIBLE);
                        // TextUtils.equals also counts two null strings as equal, so an option
                        // with null content matches a chosen answer with null content.
                        if (TextUtils.equals(optionContentFile.getOptionContent(), chosenAnswer.getAnswerContext()) && chosenAnswer.isResult()) {
                            viewHolder.mTvStatus.setVisibility(View.VISIBLE);
                            viewHolder.mTvStatus.setBackgroundResource(R.mipmap.do_spelling_topic_small_correct);
                            viewHolder.mTvChoose.setBackgroundColor(item.getResources().getColor(R.color.color_8ccf3f));
                            viewHolder.mTvChoose.setTextColor(item.getResources().getColor(R.color.white));
                        } else if (TextUtils.equals(optionContentFile.getOptionContent(), chosenAnswer.getAnswerContext()) && !chosenAnswer.isResult()) {
                            viewHolder.mTvStatus.setVisibility(View.VISIBLE);
                            viewHolder.mTvStatus.setBackgroundResource(R.mipmap.do_spelling_topic_small_error);
                            viewHolder.mTvChoose.setBackgroundColor(viewHolder.mTvChoose.getContext().getResources().getColor(R.color.color_f37272));
                            viewHolder.mTvChoose.setTextColor(item.getResources().getColor(R.color.white));
                        }
                    } else {
                        viewHolder.mTvStatus.setVisibility(View.INVISIBLE);
                    }
                }
                ret = item;
                break;
            default:
                ret = convertView;
        }


        return ret;
    }

    public void addAll(List<T> dataList) {
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Clearing before addAll means one notifyDataSetChanged covers both the removal and the new
     * items.
     */
    public void clearAndAddAll(List<T> dataList) {
        mDataList.clear();
        addAll(dataList);
    }

    public void setChosenAnswer(ChosenAnswer chosenAnswer) {
        this.chosenAnswer = chosenAnswer;
        notifyDataSetChanged();
    }

    /**
     * Static, so a holder keeps no reference to the adapter; it exists only as a view tag.
     */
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
            // The ConstantState is kept instead of the drawable so each bind can build its own
            // copy. A missing background stays null, and the bind then sets a null background.
            mDefaultBackground = background == null ? null : background.getConstantState();
            mDefaultTextColors = mTvChoose.getTextColors();
            // Runs once for each inflated cell, because reused cells keep their holder and their
            // typeface.
            Typeface fullTypeface = TextViewAdaptationUtil.getFullTypeface();
            mTvChoose.setTypeface(fullTypeface);
        }

    }
}
