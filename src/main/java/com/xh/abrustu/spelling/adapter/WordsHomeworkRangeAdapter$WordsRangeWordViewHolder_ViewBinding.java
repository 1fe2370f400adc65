/*
 * Binds the word-row holder's phonetic container from its row view and clears it on unbind, on top
 * of the parent word-row binding reached through the super calls. As with the catalog binding,
 * unbind may run only once, and the trace exit is called before the exception so each enter has a
 * matching exit.
 */
package com.xh.abrustu.spelling.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class WordsHomeworkRangeAdapter$WordsRangeWordViewHolder_ViewBinding extends WordsBookCatalogAdapter$WordViewHolder_ViewBinding {
    private com.xh.abrustu.spelling.adapter.WordsHomeworkRangeAdapter.WordsRangeWordViewHolder target;

    public WordsHomeworkRangeAdapter$WordsRangeWordViewHolder_ViewBinding(WordsHomeworkRangeAdapter.WordsRangeWordViewHolder target, View source) {
        super(target, source);
        AppMethodBeat.i(795);
        this.target = target;

        target.layoutPhonetic = Utils.findRequiredViewAsType(source, R.id.layout_phonetic, "field 'layoutPhonetic'", LinearLayout.class);
        AppMethodBeat.o(795);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(797);
        WordsHomeworkRangeAdapter.WordsRangeWordViewHolder target = this.target;
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(797);
            throw localIllegalStateException;
        }
        // A cleared target makes a repeated unbind throw.
        this.target = null;

        target.layoutPhonetic = null;

        super.unbind();
        AppMethodBeat.o(797);
    }
}
