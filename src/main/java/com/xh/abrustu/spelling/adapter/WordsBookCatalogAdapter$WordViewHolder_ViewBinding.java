/*
 * Connects the sixteen widgets of a word row to the fields of
 * WordsBookCatalogAdapter.WordViewHolder when the holder is created, and disconnects them on
 * unbind. The constructor resolves each view from the inflated row by resource id and writes it
 * into the holder. unbind reads and clears the held reference first, then nulls the same sixteen
 * fields, so a second call finds null and throws. Several ids, including item_arrow,
 * tv_wrong_often and iv_words_switch, also appear in the catalog row binding, so the adapter's
 * id-based click routing serves both row kinds. Each method opens and closes an AppMethodBeat
 * trace marker with the same number, and the exit marker is emitted before the throw so the pair
 * stays balanced.
 */
package com.xh.abrustu.spelling.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class WordsBookCatalogAdapter$WordViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; null once unbind has run.
     */
    private WordsBookCatalogAdapter.WordViewHolder target;

    public WordsBookCatalogAdapter$WordViewHolder_ViewBinding(WordsBookCatalogAdapter.WordViewHolder target, View source) {
        AppMethodBeat.i(789);
        this.target = target;

        // A missing id or a view of the wrong type fails here, while the row is being bound, and
        // the error names the field from the quoted text.
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
        target.tvMeaning = Utils.findRequiredViewAsType(source, R.id.tv_meaning, "field 'tvMeaning'", TextView.class);
        target.layoutMeaning = Utils.findRequiredViewAsType(source, R.id.layout_meaning, "field 'layoutMeaning'", LinearLayout.class);
        target.itemArrow = Utils.findRequiredViewAsType(source, R.id.item_arrow, "field 'itemArrow'", ImageView.class);
        target.ivSpace = Utils.findRequiredViewAsType(source, R.id.iv_space, "field 'ivSpace'", ImageView.class);
        target.mTvWrongOften = Utils.findRequiredViewAsType(source, R.id.tv_wrong_often, "field 'mTvWrongOften'", TextView.class);
        // Here the field names differ from the resource ids, as with tvProficiencyAvg for
        // tv_words_train_proficiency_avg; the quoted text names the field, not the id.
        target.tvProficiencyAvg = Utils.findRequiredViewAsType(source, R.id.tv_words_train_proficiency_avg, "field 'tvProficiencyAvg'", TextView.class);
        target.tvBelowAverage = Utils.findRequiredViewAsType(source, R.id.tv_words_train_below_average, "field 'tvBelowAverage'", TextView.class);
        target.tvPhoneticSymbol = Utils.findRequiredViewAsType(source, R.id.tv_phonetic_symbol, "field 'tvPhoneticSymbol'", TextView.class);
        target.ivOftenWrong = Utils.findRequiredViewAsType(source, R.id.iv_often_wrong, "field 'ivOftenWrong'", ImageView.class);
        target.ivWordsSwitch = Utils.findRequiredViewAsType(source, R.id.iv_words_switch, "field 'ivWordsSwitch'", ImageView.class);
        target.ivWordsSwitchForTeacher = Utils.findRequiredViewAsType(source, R.id.iv_words_switch_for_teacher, "field 'ivWordsSwitchForTeacher'", ImageView.class);
        target.txtTopicReportError = Utils.findRequiredViewAsType(source, R.id.txt_topic_report_error, "field 'txtTopicReportError'", TextView.class);
        target.llWordsReportError = Utils.findRequiredViewAsType(source, R.id.ll_words_report_error, "field 'llWordsReportError'", LinearLayout.class);
        target.tvWordsMeaning = Utils.findRequiredViewAsType(source, R.id.tv_words_meaning, "field 'tvWordsMeaning'", TextView.class);
        AppMethodBeat.o(789);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(790);
        WordsBookCatalogAdapter.WordViewHolder target = this.target;
        // Reached on a second unbind, since the first one left target null.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(790);
            throw e;
        }
        // Cleared before the fields, so from here on the binding no longer reaches the holder.
        this.target = null;

        // Nulls exactly the sixteen fields the constructor set, in the same order.
        target.ivPlay = null;
        target.tvWord = null;
        target.tvMeaning = null;
        target.layoutMeaning = null;
        target.itemArrow = null;
        target.ivSpace = null;
        target.mTvWrongOften = null;
        target.tvProficiencyAvg = null;
        target.tvBelowAverage = null;
        target.tvPhoneticSymbol = null;
        target.ivOftenWrong = null;
        target.ivWordsSwitch = null;
        target.ivWordsSwitchForTeacher = null;
        target.txtTopicReportError = null;
        target.llWordsReportError = null;
        target.tvWordsMeaning = null;
        AppMethodBeat.o(790);
    }
}
