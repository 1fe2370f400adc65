/*
 * Feeds items to an AdapterView as tag-style text cells, all inflated from one layout. Items live
 * in an internal list that is extended by addAll or replaced by clearAndAddAll, and both notify
 * observers. getView reuses a recycled cell's holder from its tag. It shows a
 * StudentChineseBasicQuestionBean's tag name, or a String item itself, after passing either
 * through ChineseBasicTopicUtil.replaceAllMoreAnswer. Every position reports the same view type.
 */
package com.xh.common.chinesebasics.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.chinesebasics.common.util.ChineseBasicTopicUtil;
import com.xh.common.db.tableBean.StudentChineseBasicQuestionBean;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter<T> extends BaseAdapter {
    private static final int TYPE_TAG = 0;
    private static final int TYPE_LINK = 1;

    private final List<T> mDataList;

    public TagAdapter() {
        mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports TYPE_TAG, so the branch in getView is always taken.
        return TYPE_TAG;
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items are cleared and re-added.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_TAG) {
            WordViewHolder wordViewHolder;
            if (convertView == null) {
                // attachToRoot is false because the AdapterView adds the returned cell itself.
                convertView = (LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_word, parent, false));
                wordViewHolder = new WordViewHolder(convertView);
                // The holder is kept in the cell's tag so recycled cells skip the ButterKnife
                // lookup.
                convertView.setTag(wordViewHolder);
            } else {
                wordViewHolder = (WordViewHolder) convertView.getTag();
            }
            Object item = mDataList.get(position);
            // Items of any other type leave the recycled cell's previous text in place.
            if (item instanceof StudentChineseBasicQuestionBean) {
                StudentChineseBasicQuestionBean question = (StudentChineseBasicQuestionBean) item;
                wordViewHolder.mTvTag.setText(ChineseBasicTopicUtil.replaceAllMoreAnswer(question.getTagName()));
            } else if(item instanceof String) {
                wordViewHolder.mTvTag.setText(ChineseBasicTopicUtil.replaceAllMoreAnswer((String) item));
            }
        }
        return convertView;
    }

    public void addAll(List<T> data) {
        // Passing a null list makes ArrayList.addAll throw before any notification is sent.
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<T> data) {
        // Clearing before addAll means observers are notified once, with the new data already in
        // place.
        mDataList.clear();
        addAll(data);
    }

    static class WordViewHolder {
        @BindView(R2.id.tv_tag)
        TextView mTvTag;

        WordViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
