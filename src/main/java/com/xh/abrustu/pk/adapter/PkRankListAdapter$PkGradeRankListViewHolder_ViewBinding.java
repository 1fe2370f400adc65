/*
 * Binds the view fields of the grade-rank row holder to views found by id in its inflated row, and
 * clears them again later. The constructor looks up each view and casts it to the field's type.
 * unbind drops the holder reference and nulls each field. Each binding object allows one unbind; a
 * second call throws.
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

public class PkRankListAdapter$PkGradeRankListViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled in. unbind sets this to null, and that null is how a repeated
     * unbind is detected.
     */
    private PkRankListAdapter.PkGradeRankListViewHolder target;

    public PkRankListAdapter$PkGradeRankListViewHolder_ViewBinding(PkRankListAdapter.PkGradeRankListViewHolder target, View source) {
        AppMethodBeat.i(1744);
        this.target = target;

        // Each required lookup throws an exception that names the quoted field if the id is not in
        // source or the view is not the given class. The row layout must therefore contain all
        // eight views.
        target.itemIndex = Utils.findRequiredViewAsType(source, R.id.item_index, "field 'itemIndex'", TextView.class);
        target.itemStudentName = Utils.findRequiredViewAsType(source, R.id.item_studentName, "field 'itemStudentName'", TextView.class);
        target.itemSchoolName = Utils.findRequiredViewAsType(source, R.id.item_schoolName, "field 'itemSchoolName'", TextView.class);
        target.itemWinCup = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.iv_win_cup, "field 'itemWinCup'", ImageView.class);
        target.itemUserIcon = Utils.findRequiredViewAsType(source, R.id.item_userIcon, "field 'itemUserIcon'", PkRankHeaderView.class);
        target.itemGrade = Utils.findRequiredViewAsType(source, R.id.item_grade, "field 'itemGrade'", ImageView.class);
        target.itemGradeName = Utils.findRequiredViewAsType(source, R.id.item_grade_name, "field 'itemGradeName'", ImageView.class);
        target.itemStarNumber = Utils.findRequiredViewAsType(source, R.id.item_star_number, "field 'itemStarNumber'", TextView.class);

        AppMethodBeat.o(1744);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(1746);
        PkRankListAdapter.PkGradeRankListViewHolder target = this.target;
        if (target == null) {
            IllegalStateException stateException = new IllegalStateException("Bindings already cleared.");
            // The exit marker is recorded before throwing, so the entry marker at the top of the
            // method still gets its matching exit.
            AppMethodBeat.o(1746);
            throw stateException;
        }
        // The reference is dropped before the fields are nulled. A later unbind then finds null
        // and fails fast instead of clearing the holder twice.
        this.target = null;

        // Nulling every field lets the holder stop referencing views of a row that is no longer
        // bound.
        target.itemIndex = null;
        target.itemStudentName = null;
        target.itemSchoolName = null;
        target.itemWinCup = null;
        target.itemUserIcon = null;
        target.itemGrade = null;
        target.itemGradeName = null;
        target.itemStarNumber = null;

        AppMethodBeat.o(1746);
    }
}
