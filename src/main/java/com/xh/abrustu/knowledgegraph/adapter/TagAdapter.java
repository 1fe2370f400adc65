/*
 * Supplies rows for a list-style view from one backing list that may mix item kinds. TagNodeDto
 * items are drawn with the link layout and every other item with the tag layout, chosen by runtime
 * class because T is erased. Items enter only through addAll or clearAndAddAll, which call
 * notifyDataSetChanged so the view asks again for getCount, getItemViewType and getView. getView
 * reuses convertView and keeps a bound holder in the view's tag, so a row is inflated and bound
 * only on first use.
 */
package com.xh.abrustu.knowledgegraph.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.knowledgegraph.bean.KnowledgePointDetailBean;
import com.xh.common.R;
import com.xh.common.R2;
import com.xh.common.db.questionBean.TagRelationBean;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter<T> extends BaseAdapter {

    private final List<T> mDataList;
    /**
     * The two type values must stay within 0 to getViewTypeCount() minus one, as BaseAdapter
     * requires.
     */
    private static final int TYPE_TAG = 0;
    private static final int TYPE_LINK = 1;

    public TagAdapter() {
        AppMethodBeat.i(132996);

        mDataList = new ArrayList<>();

        AppMethodBeat.o(132996);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(132997);

        int count = mDataList.size();

        AppMethodBeat.o(132997);

        return count;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(132999);

        T t = mDataList.get(position);

        AppMethodBeat.o(132999);

        return t;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever items before it are added
        // or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types match TYPE_TAG and TYPE_LINK; the list only hands back a convertView of the
        // same type, so the holder read from its tag is of the class expected in each branch.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        AppMethodBeat.i(133001);

        if (mDataList.get(position) instanceof KnowledgePointDetailBean.TagNodeDto) {
            AppMethodBeat.o(133001);

            return TYPE_LINK;
        } else {
            AppMethodBeat.o(133001);

            return TYPE_TAG;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppMethodBeat.i(133003);

        if (getItemViewType(position) == TYPE_TAG) {
            TagViewHolder viewHolder;
            if (convertView == null) {
                // Passing parent with attachToRoot false gives the row the parent's layout params
                // while letting the list add the view itself.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_tag, parent, false);
                viewHolder = new TagViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (TagViewHolder) convertView.getTag();
            }
            T item = mDataList.get(position);
            // An item that is neither TagRelationBean nor String sets no text, so a reused row
            // keeps the text it showed before.
            if (item instanceof TagRelationBean) {
                TagRelationBean tagRelationBean = (TagRelationBean) item;
                viewHolder.mTvTag.setText(tagRelationBean.getTagName());

            } else if (item instanceof String) {
                viewHolder.mTvTag.setText((String) item);
            }
        } else if (TYPE_LINK == getItemViewType(position)) {
            LinkViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_link, parent, false);
                viewHolder = new LinkViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (LinkViewHolder) convertView.getTag();
            }
            T item = mDataList.get(position);
            if (item instanceof KnowledgePointDetailBean.TagNodeDto) {
                KnowledgePointDetailBean.TagNodeDto tagRelationBean = (KnowledgePointDetailBean.TagNodeDto) item;
                // Every link row except the last gets a separator after the name, forming a path:
                // for nodes A, B, C the rows read "A   >   ", "B   >   " and "C". The check uses
                // the size of the whole list, so it holds only when the last item is the last
                // node.
                if (mDataList.size() == position + 1) {
                    viewHolder.mTvTag.setText(tagRelationBean.getTagName());

                } else {
                    viewHolder.mTvTag.setText(tagRelationBean.getTagName() + "   >   ");

                }

            } else if (item instanceof String) {
                viewHolder.mTvTag.setText((String) item);
            }
        }

        AppMethodBeat.o(133003);

        return convertView;
    }

    static class TagViewHolder {
        @BindView(R2.id.tv_tag)
        TextView mTvTag;

        TagViewHolder(View view) {
            AppMethodBeat.i(119465);

            ButterKnife.bind(this, view);

            AppMethodBeat.o(119465);
        }
    }

    static class LinkViewHolder {
        @BindView(R2.id.tv_tag)
        TextView mTvTag;

        LinkViewHolder(View view) {
            AppMethodBeat.i(136796);

            ButterKnife.bind(this, view);

            AppMethodBeat.o(136796);
        }
    }

    /**
     * 添加展示数据
     *
     * @param list data
     */
    public void addAll(List<T> list) {
        AppMethodBeat.i(133005);

        // A null list makes ArrayList.addAll throw NullPointerException before anything is added
        // or the view notified.
        mDataList.addAll(list);
        notifyDataSetChanged();

        AppMethodBeat.o(133005);
    }

    /**
     * 清空数据 再添加
     *
     * @param list data
     */
    public void clearAndAddAll(List<T> list) {
        AppMethodBeat.i(133006);

        // Clearing first and reusing addAll replaces the contents with a single
        // notifyDataSetChanged call.
        mDataList.clear();
        addAll(list);

        AppMethodBeat.o(133006);
    }
}
