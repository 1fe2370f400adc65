/*
 * Fills the five view fields of a download progress row holder by looking each id up in the row's
 * root view, and clears them again on unbind. Butterknife's required lookup throws if a view is
 * missing or has another type, so a layout without any of these ids fails at bind time. Calling
 * unbind a second time throws an IllegalStateException, because the first call sets target to
 * null. Each AppMethodBeat.i call is matched by an o call with the same number, including on the
 * throwing path.
 */
package com.xh.abrustu.batchdownload;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class BatchDownloadProgressAdapter$DownloadProgressHolder_ViewBinding implements Unbinder {
    private BatchDownloadProgressAdapter.DownloadProgressHolder target;

    public BatchDownloadProgressAdapter$DownloadProgressHolder_ViewBinding(BatchDownloadProgressAdapter.DownloadProgressHolder target, View source) {
        AppMethodBeat.i(145067);
        this.target = target;

        // The quoted field name only appears in the error message when the lookup fails.
        target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.tvNotFrequentHint = Utils.findRequiredViewAsType(source, R.id.tv_not_frequent_hint, "field 'tvNotFrequentHint'", TextView.class);
        AppMethodBeat.o(145067);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(145069);
        BatchDownloadProgressAdapter.DownloadProgressHolder target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            // The o call comes before the throw so the i call above is closed even when unbind
            // fails.
            AppMethodBeat.o(145069);
            throw e;
        }

        // target is cleared first, so any later unbind call takes the throwing branch above.
        this.target = null;
        target.tvBookName = null;
        target.tvInfo = null;
        target.progressBar = null;
        target.ivSelect = null;
        target.tvNotFrequentHint = null;

        AppMethodBeat.o(145069);
    }
}
