/*
 * Feeds a RecyclerView catalog with two row kinds: chapter rows and vocabulary rows that extend
 * the shared word row with synonym, antonym, explanation and example-sentence lines.
 * onCreateViewHolder picks the layout by view type, and bindData fills a vocabulary row from two
 * sources: the tag statistics on the catalog bean, and a word detail parsed from the catalog tag's
 * description string. The inherited isForStudent flag decides which statistic views are written.
 * Every return path closes its AppMethodBeat entry with the matching exit id.
 */
package com.xh.abrustu.chinesebasics.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.homepage.bean.WordsBookCatalogBean;
import com.xh.abrustu.spelling.adapter.WordsBookCatalogAdapter;
import com.xh.common.chinesebasics.bean.WordsDetailBean;
import com.xh.common.db.tableBean.TagListBean;
import com.xh.common.util.ChineseBasicUtil;
import com.xh.common.util.Utils;

import java.util.List;
import java.util.Locale;

public class ChineseBasicsCatalogAdapter extends WordsBookCatalogAdapter {

    public ChineseBasicsCatalogAdapter(RecyclerView mRecyclerView, Context context) {
        super(mRecyclerView, context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppMethodBeat.i(706);
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // 2000: catalog (chapter) row
        if (viewType == 2000) {
            View view = layoutInflater.inflate(R.layout.item_words_train_catalog, parent, false);
            CatalogViewHolder catalogViewHolder = new CatalogViewHolder(view);
            AppMethodBeat.o(706);
            return catalogViewHolder;
        }
        // Any view type other than 2000 gets a vocabulary row.
        View view = layoutInflater.inflate(R.layout.item_word_catalog, parent, false);
        VocabularyHolder wordViewHolder = new VocabularyHolder(view);
        AppMethodBeat.o(706);
        return wordViewHolder;
    }

    static class VocabularyHolder extends WordViewHolder {

        @BindView(R.id.tv_synonym)
        TextView tvSynonym;//近义词
        @BindView(R.id.tv_antonym)
        TextView tvAntonym;//反义词
        @BindView(R.id.tv_explanation)
        TextView tvExplanation;//解释
        @BindView(R.id.tv_example_sentence)
        TextView tvExampleSentence;//例句

        public VocabularyHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(705);
            // Nothing in bindData makes the inherited word-meaning view visible again, so it stays
            // hidden for every vocabulary row; the meaning is shown through tvExplanation instead.
            tvWordsMeaning.setVisibility(View.GONE);
            AppMethodBeat.o(705);
        }

        @Override
        protected void bindData(WordsBookCatalogBean wordsBookCatalogBean) {
            AppMethodBeat.i(707);
            if (wordsBookCatalogBean == null) {
                AppMethodBeat.o(707);
                return;
            }
            tvWord.setText(wordsBookCatalogBean.getName());
            TagListBean tagListBean = wordsBookCatalogBean.getTagListBean();
            if (tagListBean != null) {
                // Students see the error count as text. Teachers instead get the high-error icon
                // toggled and, further down, the below-average count.
                if (isForStudent)
                    mTvWrongOften.setText(String.valueOf(tagListBean.getCount()));
                else {
                    ivOftenWrong.setVisibility(tagListBean.isHighError() ? View.VISIBLE : View.GONE);
                }
                // A missing skilled value is shown as "--" rather than a number.
                tvProficiencyAvg.setText(tagListBean.getSkilledValue() == null ? "--" : String.valueOf(tagListBean.getSkilledValue()));
                if (!isForStudent)
                    tvBelowAverage.setText(String.valueOf(tagListBean.getLtAvgCount()));
            }
            // getCatalogTagBean() must not be null here. If the description does not parse, all
            // detail views are cleared or hidden.
            WordsDetailBean wordsDetailBean = ChineseBasicUtil.getWordsDetailBeanFromStr(wordsBookCatalogBean.getCatalogTagBean().getTagDescription());
            if (wordsDetailBean != null) {
                // The word's audio URL rides on the play button as its tag. It is reset to null
                // when parsing fails, so a recycled row cannot keep an old URL.
                ivPlay.setTag(wordsDetailBean.getWordsUrl());
                List<WordsDetailBean.WordsSegment> wordsSegments = wordsDetailBean.getWordsSegmentList();
                if (!Utils.isListEmpty(wordsSegments)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (WordsDetailBean.WordsSegment wordsSegment : wordsSegments) {
                        // Each segment is written as character(spelling) followed by a full-width
                        // comma. For example, segments 日/rì and 月/yuè build "日(rì)，月(yuè)，".
                        stringBuilder.append(wordsSegment.getCharacter() + "(" + wordsSegment.getSpell() + ")，");
                    }
                    if (stringBuilder.length() > 0) {
                        // Dropping the last char removes the trailing comma, giving
                        // "日(rì)，月(yuè)".
                        tvPhoneticSymbol.setText(stringBuilder.substring(0, stringBuilder.length() - 1));
                    }
                } else
                    tvPhoneticSymbol.setText("");
                List<String> synonyms = wordsDetailBean.getSynonym();
                if (!Utils.isListEmpty(synonyms)) {
                    // The builder starts with the label, so ["美丽","漂亮"] becomes "近义词：美丽，漂亮，". The
                    // substring below then trims the final comma.
                    StringBuilder stringBuilder = new StringBuilder("近义词：");
                    for (String synonym : synonyms) {
                        stringBuilder.append(synonym);
                        stringBuilder.append("，");
                    }
                    tvSynonym.setText(stringBuilder.substring(0, stringBuilder.length() - 1));
                    tvSynonym.setVisibility(View.VISIBLE);
                } else {
                    tvSynonym.setVisibility(View.GONE);
                }
                List<String> antonyms = wordsDetailBean.getAntonym();
                if (!Utils.isListEmpty(antonyms)) {
                    StringBuilder stringBuilder = new StringBuilder("反义词：");
                    for (String antonym : antonyms) {
                        stringBuilder.append(antonym);
                        stringBuilder.append("，");
                    }
                    tvAntonym.setText(stringBuilder.substring(0, stringBuilder.length() - 1));
                    tvAntonym.setVisibility(View.VISIBLE);
                } else {
                    tvAntonym.setVisibility(View.GONE);
                }
                // The text is set even when the explanation is empty or null; in that case the
                // next line hides the view, so "解释：null" is never visible.
                tvExplanation.setText(String.format("解释：%s", wordsDetailBean.getExplain()));
                tvExplanation.setVisibility(TextUtils.isEmpty(wordsDetailBean.getExplain()) ? View.GONE : View.VISIBLE);
                // Only the first example sentence is shown, formatted through %s.
                List sentences = wordsDetailBean.getExampleSentenceList();
                if (!Utils.isListEmpty(sentences)) {
                    tvExampleSentence.setText(String.format(Locale.getDefault(), "例句：%s", sentences.get(0)));
                    tvExampleSentence.setVisibility(View.VISIBLE);
                } else {
                    tvExampleSentence.setVisibility(View.GONE);
                }
            } else {
                // On a failed parse, every detail view is reset or hidden so no values from a
                // previously bound word leak into this row.
                ivPlay.setTag(null);
                tvPhoneticSymbol.setText("");
                tvSynonym.setVisibility(View.GONE);
                tvAntonym.setVisibility(View.GONE);
                tvExplanation.setVisibility(View.GONE);
                tvExampleSentence.setVisibility(View.GONE);
            }
            AppMethodBeat.o(707);
        }
    }
}
