/*
 * Binds the six views of a MatchRankViewHolder, including the time-consumed text, from the
 * inflated row, and releases them on unbind. Each lookup checks the id and casts it to the
 * requested widget class. unbind clears the target reference first and then each field.
 * AppMethodBeat calls with one tag per method mark entry and every exit.
 */
package com.xh.abrustu.competition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutchrank.R;

public class CptMatchRankAdapter$MatchRankViewHolder_ViewBinding implements Unbinder {
    /**
     * A non-null value means the bindings are live. After unbind it stays null, and any further
     * unbind throws.
     */
    private CptMatchRankAdapter.MatchRankViewHolder target;

    public CptMatchRankAdapter$MatchRankViewHolder_ViewBinding(CptMatchRankAdapter.MatchRankViewHolder target, View source) {
        AppMethodBeat.i(1200);
        this.target = target;
        // A missing id or a wrong view class makes ButterKnife throw, naming the field given in
        // the quoted string.
        target.itemIndex = Utils.findRequiredViewAsType(source, R.id.item_index, "field 'itemIndex'", TextView.class);
        target.itemStudentName = Utils.findRequiredViewAsType(source, R.id.item_student_name, "field 'itemStudentName'", TextView.class);
        target.itemSchoolName = Utils.findRequiredViewAsType(source, R.id.item_school_name, "field 'itemSchoolName'", TextView.class);
        target.itemScore = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.item_score, "field 'itemScore'", TextView.class);
        // The time-consumed view is the one field that differs from the audition holder's binding.
        target.itemGameConsuming = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.item_game_consuming, "field 'itemGameConsuming'", TextView.class);
        target.itemWinCup = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.iv_win_cup, "field 'itemWinCup'", ImageView.class);
        AppMethodBeat.o(1200);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(1201);
        CptMatchRankAdapter.MatchRankViewHolder target = this.target;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            // The closing trace call runs before the throw, keeping the i/o pair balanced.
            AppMethodBeat.o(1201);
            throw exception;
        }

        // Nulling the target before the fields ensures a repeated call hits the exception above.
        this.target = null;

        target.itemIndex = null;
        target.itemStudentName = null;
        target.itemSchoolName = null;
        target.itemScore = null;
        target.itemGameConsuming = null;
        target.itemWinCup = null;
        AppMethodBeat.o(1201);
    }
}
