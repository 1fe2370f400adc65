/*
 * Binds the catalog-row holder's name container from its row view and clears it on unbind, layered
 * on the parent catalog binding, which handles the inherited views through the super calls. Unbind
 * works once per binding, and trace enter and exit calls bracket each method, including the
 * throwing path.
 */
package com.xh.abrustu.spelling.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class WordsHomeworkRangeAdapter$WordsRangeCatalogViewHolder_ViewBinding extends WordsBookCatalogAdapter$CatalogViewHolder_ViewBinding {

    private com.xh.abrustu.spelling.adapter.WordsHomeworkRangeAdapter.WordsRangeCatalogViewHolder target;

    public WordsHomeworkRangeAdapter$WordsRangeCatalogViewHolder_ViewBinding(com.xh.abrustu.spelling.adapter.WordsHomeworkRangeAdapter.WordsRangeCatalogViewHolder target, View source) {
        super(target, source);
        AppMethodBeat.i(793);
        this.target = target;

        target.layoutCatalogueName = Utils.findRequiredViewAsType(source, R.id.layout_catalogue_name, "field 'layoutCatalogueName'", LinearLayout.class);
        AppMethodBeat.o(793);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(794);
        com.xh.abrustu.spelling.adapter.WordsHomeworkRangeAdapter.WordsRangeCatalogViewHolder target = this.target;
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(794);
            throw localIllegalStateException;
        }
        // Nulling the target first makes any later unbind hit the check above and throw.
        this.target = null;

        target.layoutCatalogueName = null;

        // The parent then clears the inherited fields.
        super.unbind();
        AppMethodBeat.o(794);
    }
}
