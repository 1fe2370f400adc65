/*
 * Connects the eight widgets of a catalog row to the fields of
 * WordsBookCatalogAdapter.CatalogViewHolder, then releases them on unbind. The constructor looks
 * each view up in the inflated row by resource id and writes it into the holder. unbind drops the
 * held reference first and then nulls the same eight fields, so a second call finds null and
 * throws. Both methods wrap their bodies in an AppMethodBeat.i/o pair that shares one number, and
 * the exit marker is emitted before the exception so every entry gets a matching exit.
 */
package com.xh.abrustu.spelling.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class WordsBookCatalogAdapter$CatalogViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private WordsBookCatalogAdapter.CatalogViewHolder target;

    public WordsBookCatalogAdapter$CatalogViewHolder_ViewBinding(WordsBookCatalogAdapter.CatalogViewHolder target, View source) {
        AppMethodBeat.i(791);
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is missing from the row layout or
        // the view has another type; the quoted field name is used in that failure message.
        target.mTvWrongOften = Utils.findRequiredViewAsType(source, R.id.tv_wrong_often, "field 'mTvWrongOften'", TextView.class);
        target.mTvWordsTrainProficiencyAvg = Utils.findRequiredViewAsType(source, R.id.tv_words_train_proficiency_avg, "field 'mTvWordsTrainProficiencyAvg'", TextView.class);
        target.mTvWordsTrainBelowAverage = Utils.findRequiredViewAsType(source, R.id.tv_words_train_below_average, "field 'mTvWordsTrainBelowAverage'", TextView.class);
        target.mItemArrow = Utils.findRequiredViewAsType(source, R.id.item_arrow, "field 'mItemArrow'", ImageView.class);
        target.mItemCatalogueName = Utils.findRequiredViewAsType(source, R.id.item_catalogue_name, "field 'mItemCatalogueName'", TextView.class);
        target.mIvWordsSwitch = Utils.findRequiredViewAsType(source, R.id.iv_words_switch, "field 'mIvWordsSwitch'", ImageView.class);
        target.mIvWordsSwitchForTeacher = Utils.findRequiredViewAsType(source, R.id.iv_words_switch_for_teacher, "field 'mIvWordsSwitchForTeacher'", ImageView.class);
        target.mTvWordsNum = Utils.findRequiredViewAsType(source, R.id.tv_words_num, "field 'mTvWordsNum'", TextView.class);
        AppMethodBeat.o(791);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(792);
        WordsBookCatalogAdapter.CatalogViewHolder target = this.target;
        // A second unbind lands here, because the first one already set target to null.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(792);
            throw e;
        }
        // Cleared before the fields, so from here on the binding keeps no reference to the holder.
        this.target = null;

        target.mTvWrongOften = null;
        target.mTvWordsTrainProficiencyAvg = null;
        target.mTvWordsTrainBelowAverage = null;
        target.mItemArrow = null;
        target.mItemCatalogueName = null;
        target.mIvWordsSwitch = null;
        target.mIvWordsSwitchForTeacher = null;
        target.mTvWordsNum = null;
        AppMethodBeat.o(792);
    }
}
