/*
 * Binds the seven view fields of the win-rank row holder to views found by id in its row, and
 * releases them on unbind. Binding runs once in the constructor. unbind works only the first time;
 * after that the stored target is null and the call throws.
 */
package com.xh.abrustu.pk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.pk.view.PkRankHeaderView;
import com.xh.abrutchrank.R;

public class PkRankListAdapter$PkWinRankListViewHolder_ViewBinding implements Unbinder {
    /**
     * Target holder. It stays set until the first unbind and is null afterwards.
     */
    private PkRankListAdapter.PkWinRankListViewHolder target;

    public PkRankListAdapter$PkWinRankListViewHolder_ViewBinding(PkRankListAdapter.PkWinRankListViewHolder target, View source) {
        AppMethodBeat.i(1735);
        this.target = target;

        // Every lookup is required. A missing id or a view of another class throws, and the
        // message names the quoted field.
        target.itemIndex = Utils.findRequiredViewAsType(source, R.id.item_index, "field 'itemIndex'", TextView.class);
        target.itemStudentName = Utils.findRequiredViewAsType(source, R.id.item_studentName, "field 'itemStudentName'", TextView.class);
        target.itemSchoolName = Utils.findRequiredViewAsType(source, R.id.item_schoolName, "field 'itemSchoolName'", TextView.class);
        target.itemWinCup = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.iv_win_cup, "field 'itemWinCup'", ImageView.class);
        target.itemUserIcon = Utils.findRequiredViewAsType(source, R.id.item_userIcon, "field 'itemUserIcon'", PkRankHeaderView.class);
        // The two count fields map to ids named differently from the fields, so a layout change
        // must keep tv_total_count and tv_win_count.
        target.itemTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'itemTotalNumber'", TextView.class);
        target.itemWinNumber = Utils.findRequiredViewAsType(source, R.id.tv_win_count, "field 'itemWinNumber'", TextView.class);

        AppMethodBeat.o(1735);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(1736);
        PkRankListAdapter.PkWinRankListViewHolder target = this.target;
        if (target == null) {
            IllegalStateException stateException = new IllegalStateException("Bindings already cleared.");
            // Exit marker first, so the entry at the top of unbind is closed even on this failure
            // path.
            AppMethodBeat.o(1736);
            throw stateException;
        }
        // Cleared before the fields, so any later unbind reaches the exception above.
        this.target = null;

        target.itemIndex = null;
        target.itemStudentName = null;
        target.itemSchoolName = null;
        target.itemWinCup = null;
        target.itemUserIcon = null;
        target.itemTotalNumber = null;
        target.itemWinNumber = null;

        AppMethodBeat.o(1736);
    }
}
