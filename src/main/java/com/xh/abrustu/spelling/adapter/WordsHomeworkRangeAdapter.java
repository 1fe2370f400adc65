/*
 * Reuses the book catalog tree adapter for picking a homework word range and swaps in two slimmer
 * row holders. onCreateViewHolder picks the catalog holder for view type 2000 and the word holder
 * for every other type. Catalog rows drop their statistic views and let the name fill the row, and
 * word rows show only the word text.
 */
package com.xh.abrustu.spelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.homepage.bean.WordsBookCatalogBean;
import com.xh.common.widget.multiLevelTree.Node;

public class WordsHomeworkRangeAdapter extends WordsBookCatalogAdapter {


    public WordsHomeworkRangeAdapter(RecyclerView view, Context context) {
        super(view, context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        AppMethodBeat.i(788);
        View itemView;
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 2000 是目录节点的类型
        if (viewType == 2000) {
            itemView = inflater.inflate(R.layout.item_words_train_catalog, parent, false);
            viewHolder = new WordsRangeCatalogViewHolder(itemView);
            AppMethodBeat.o(788);
            return viewHolder;
        }

        // Any type other than 2000 falls through to a word row, so an unknown type still gets the
        // word layout.
        itemView = inflater.inflate(R.layout.item_word_catalog, parent, false);
        viewHolder = new WordsRangeWordViewHolder(itemView);
        AppMethodBeat.o(788);
        return viewHolder;
    }


    public static class WordsRangeCatalogViewHolder extends CatalogViewHolder {
        @BindView(R.id.layout_catalogue_name)
        LinearLayout layoutCatalogueName;


        public WordsRangeCatalogViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void init(Node node, View.OnClickListener clickListener, boolean canShowAll, boolean showTiming) {
            AppMethodBeat.i(775);
            super.init(node, clickListener, canShowAll, showTiming);
            AppMethodBeat.o(775);
        }


        @Override
        protected void initForTxtShow(Node node) {
            AppMethodBeat.i(774);
            super.initForTxtShow(node);
            //放宽章节名称区域并隐藏右侧统计信息
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutCatalogueName.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.weight = 13;
                layoutCatalogueName.setLayoutParams(layoutParams);
            }

            // Lifting the max width lets long names use the whole widened area.
            mItemCatalogueName.setMaxWidth(Integer.MAX_VALUE);
            // GONE rather than INVISIBLE, so the three hidden views take no space.
            mTvWrongOften.setVisibility(View.GONE);
            mTvWordsTrainProficiencyAvg.setVisibility(View.GONE);
            mTvWordsTrainBelowAverage.setVisibility(View.GONE);
            AppMethodBeat.o(774);
        }
    }


    public static class WordsRangeWordViewHolder extends WordViewHolder {

        @BindView(R.id.layout_phonetic)
        LinearLayout layoutPhonetic;


        public WordsRangeWordViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void init(Node node, View.OnClickListener clickListener, boolean canShowAll, boolean showTiming) {
            AppMethodBeat.i(777);
            super.init(node, clickListener, canShowAll, showTiming);
            AppMethodBeat.o(777);
        }


        @Override
        protected void bindData(WordsBookCatalogBean catalogBean) {
            AppMethodBeat.i(776);
            // A null bean returns before any view is touched, so a recycled row keeps whatever the
            // previous binding set.
            if (null == catalogBean) {
                AppMethodBeat.o(776);
                return;
            }
            tvWord.setText(catalogBean.getName());
            // Padding is in pixels: 10 above and below, none at the sides, replacing any padding
            // from the layout.
            tvWord.setPadding(0, 10, 0, 10);

            // Play button, meaning and phonetic views are all removed from layout, leaving the
            // word alone on the row.
            ivPlay.setVisibility(View.GONE);
            tvMeaning.setVisibility(View.GONE);
            layoutPhonetic.setVisibility(View.GONE);
            AppMethodBeat.o(776);
        }
    }

}
