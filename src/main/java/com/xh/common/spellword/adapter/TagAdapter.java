/*
 * getItemViewType picks the row kind from the item's class, and getView inflates item_flow_word or
 * item_flow_exercise for that kind. getView caches a ButterKnife-bound holder in the row view's
 * tag so recycled rows skip the lookup. Both mutators call notifyDataSetChanged themselves, so
 * callers need not notify.
 */
package com.xh.common.spellword.adapter;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;
import com.xh.common.spellword.bean.ExerciseBean;
import com.xh.common.spellword.common.util.SpellWordTopicUtil;
import com.xh.xhcore.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for flow items. StudentSpellWordQuestionBean and String entries render as word
 * tags, and ExerciseBean entries render as an icon with its word. Items are only appended with addAll or
 * replaced with clearAndAddAll.
 */
public class TagAdapter<T> extends BaseAdapter {

    private static final int TYPE_TAG = 0;
    private static final int TYPE_LINK = 1;
    private static final int TYPE_EXERCISE = 2;
    /**
     * Backing list, created empty and final; its element references come from the lists passed to
     * addAll.
     */
    private final List<T> mDataList;

    public TagAdapter() {
        AppMethodBeat.i(135177);
        this.mDataList = new ArrayList<>();
        AppMethodBeat.o(135177);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(135179);
        int size = mDataList.size();
        AppMethodBeat.o(135179);
        return size;
    }

    @Override
    public T getItem(int position) {
        AppMethodBeat.i(135274);
        T item = mDataList.get(position);
        AppMethodBeat.o(135274);
        return item;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when the items before it change.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must exceed the highest code returned by getItemViewType: TYPE_EXERCISE + 1 gives 3
        // recycle pools, for codes 0 to 2.
        return TYPE_EXERCISE + 1;
    }

    @Override
    public int getItemViewType(int position) {
        AppMethodBeat.i(135277);
        // Anything that is not an ExerciseBean, null included, is drawn as a word tag.
        if (mDataList.get(position) instanceof ExerciseBean) {
            AppMethodBeat.o(135277);
            return TYPE_EXERCISE;
        } else {
            AppMethodBeat.o(135277);
            return TYPE_TAG;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppMethodBeat.i(135281);
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_TAG) {
            WordViewHolder holder;
            // convertView is only reused for rows of the same view type, so its tag holds the
            // matching holder type.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                convertView = inflater.inflate(R.layout.item_flow_word, parent, false);
                holder = new WordViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (WordViewHolder) convertView.getTag();
            }
            T item = mDataList.get(position);
            // Items that are neither a question bean nor a String leave the recycled row's
            // previous text in place. Both supported kinds pass through replaceAllMoreAnswer
            // first.
            if (item instanceof StudentSpellWordQuestionBean) {
                holder.mTvTag.setText(SpellWordTopicUtil.replaceAllMoreAnswer(((StudentSpellWordQuestionBean) item).getTagName()));
            } else if (item instanceof String){
                holder.mTvTag.setText(SpellWordTopicUtil.replaceAllMoreAnswer((String)item));
            }
        } else if(TYPE_EXERCISE == itemViewType){
            ExerciseViewHolder holder;
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                convertView = inflater.inflate(R.layout.item_flow_exercise, parent, false);
                holder = new ExerciseViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ExerciseViewHolder) convertView.getTag();
            }
            T item = mDataList.get(position);
            if (item instanceof ExerciseBean) {
                // When the build's incremental version string contains P200, the icon is resized
                // to a 200dp square, converted to pixels by DensityUtil. Otherwise the layout's
                // own size stays.
                if (Build.VERSION.INCREMENTAL.contains("P200")){
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.height = DensityUtil.dp2px(200F);
                    layoutParams.width = DensityUtil.dp2px(200F);
                    holder.mItemIcon.setLayoutParams(layoutParams);
                }
                ExerciseBean exerciseBean = (ExerciseBean)item;

                // getIcon is used as a drawable resource id, and getDesc as the caption.
                holder.mItemIcon.setImageResource(exerciseBean.getIcon());
                holder.mTvTag.setText(exerciseBean.getDesc());

            }
        }
        AppMethodBeat.o(135281);
        return convertView;
    }

    /**
     * Holder for word rows, stored as the row view's tag.
     */
    static class WordViewHolder {

        @BindView(R2.id.tv_tag)
        TextView mTvTag;

        WordViewHolder(View view) {
            AppMethodBeat.i(148486);
            ButterKnife.bind(this, view);
            AppMethodBeat.o(148486);
        }
    }

    /**
     * Holder for exercise rows; ButterKnife.bind fills both fields in the constructor.
     */
    static class ExerciseViewHolder {

        @BindView(R2.id.item_icon)
        ImageView mItemIcon;
        @BindView(R2.id.tv_tag)
        TextView mTvTag;

        ExerciseViewHolder(View view) {
            AppMethodBeat.i(148612);
            ButterKnife.bind(this, view);
            AppMethodBeat.o(148612);
        }
    }

    /**
     * Appends after the current items and redraws. A null list throws from ArrayList.addAll.
     */
    public void addAll(List<T> dataList) {
        AppMethodBeat.i(135283);
        this.mDataList.addAll(dataList);
        notifyDataSetChanged();
        AppMethodBeat.o(135283);
    }

    /**
     * Replaces all items. Only the nested addAll notifies, so the list is redrawn once.
     */
    public void clearAndAddAll(List<T> dataList) {
        AppMethodBeat.i(135284);
        this.mDataList.clear();
        addAll(dataList);
        AppMethodBeat.o(135284);
    }
}
