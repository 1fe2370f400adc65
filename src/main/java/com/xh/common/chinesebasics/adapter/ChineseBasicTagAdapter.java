/*
 * Adapts a list of items for display, drawing each WordsDetailBean.WordsSegment as pinyin above
 * its character. Items come in through addAll or clearAndAddAll, and both notify observers.
 * getView inflates or reuses a row, applies the larger white dialog styling when the mode is
 * DIALOG_MODE, and then fills in the spell and character text. Items of any other type leave the
 * row's text as it was.
 */
package com.xh.common.chinesebasics.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xh.common.R;
import com.xh.common.chinesebasics.bean.WordsDetailBean;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 语文基础视图适配器
 */
public class ChineseBasicTagAdapter<T> extends BaseAdapter {

    /**
     * The only view type: getItemViewType returns it for every position, so the check in getView
     * always passes.
     */
    private static final int TYPE_TAG = 0;
    /**
     * 字词弹框显示
     */
    public static final int DIALOG_MODE = 1;
    /**
     * 默认跳转到字词跟读模式，跟随系统大小
     */
    public static final int EXERCISE_MODE = 2;
    private final List<T> mDataList;
    /**
     * Defaults to EXERCISE_MODE, in which getView keeps the layout's own sizes and colours; rows
     * already drawn keep their styling until they are bound again.
     */
    private int mMode = EXERCISE_MODE;

    public ChineseBasicTagAdapter() {
        super();
        mDataList = new ArrayList<>();
    }

    public void setMode(int mode) {
        mMode = mode;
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
        // The position doubles as the id, so ids change when the data changes.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_TAG;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_TAG) {
            WordViewHolder holder;
            // Reuses a recycled row through the holder stored in its tag, and inflates only when
            // no view is passed in.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_chines_basic_tag, parent, false);
                holder = new WordViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (WordViewHolder) convertView.getTag();
            }
            T boj = mDataList.get(position);

            if (boj instanceof WordsDetailBean.WordsSegment) {
                // Dialog styling sets pinyin text size 20 and character text size 34. The
                // character sits in a 60dp square with a 10px top margin and a grid background,
                // and both texts are white.
                if (mMode == DIALOG_MODE) {
                    holder.mTvSpell.setTextSize(20);
                    holder.mTvSpell.setTextColor(Utils.getColor(convertView.getContext(), R.color.white));
                    LinearLayout.LayoutParams tvParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tvParam.setMargins(0, 10, 0, 0);
                    holder.mTvCharacter.setLayoutParams(tvParam);
                    holder.mTvCharacter.setTextSize(34);
                    holder.mTvCharacter.getLayoutParams().height = DensityUtil.dp2px(convertView.getContext(), 60);
                    holder.mTvCharacter.getLayoutParams().width = DensityUtil.dp2px(convertView.getContext(), 60);
                    holder.mTvCharacter.setTextColor(Utils.getColor(convertView.getContext(), R.color.white));
                    holder.mTvCharacter.setBackground(Utils.getDrawable(convertView.getContext(), R.mipmap.tianzige_xiao));
                }
                WordsDetailBean.WordsSegment b = (WordsDetailBean.WordsSegment) boj;

                holder.mTvSpell.setText(b.getSpell());
                // A segment without pinyin drops the character's background, including the grid
                // set in dialog mode.
                if (TextUtils.isEmpty(b.getSpell())) {
                    holder.mTvCharacter.setBackground(null);
                }
                holder.mTvCharacter.setText(b.getCharacter());
            }
        }
        return convertView;
    }

    static class WordViewHolder {
        @BindView(R.id.tv_spell)
        TextView mTvSpell;
        @BindView(R.id.tv_character)
        TextView mTvCharacter;

        WordViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Pinyin is drawn with the full typeface from TextViewAdaptationUtil.
            Typeface fullTypeface = TextViewAdaptationUtil.getFullTypeface();
            mTvSpell.setTypeface(fullTypeface);
        }
    }

    public void addAll(List<T> beans) {
        mDataList.addAll(beans);
        notifyDataSetChanged();
    }
    /**
     * Clears the list and then delegates to addAll, so observers are notified once, after the list
     * is replaced.
     */
    public void clearAndAddAll(List<T> beans) {
        mDataList.clear();
        addAll(beans);
    }

}
