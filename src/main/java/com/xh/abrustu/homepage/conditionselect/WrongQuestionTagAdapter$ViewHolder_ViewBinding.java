/*
 * Fills the tagText field of a WrongQuestionTagAdapter row holder from the row view and clears it
 * again on unbind. The constructor requires tagText to be present in the view.
 */
package com.xh.abrustu.homepage.conditionselect;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class WrongQuestionTagAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WrongQuestionTagAdapter.ViewHolder target;

    public WrongQuestionTagAdapter$ViewHolder_ViewBinding(WrongQuestionTagAdapter.ViewHolder target, View source) {
        AppMethodBeat.i(3387);
        this.target = target;

        target.tagText = Utils.findRequiredViewAsType(source, R.id.tagText, "field 'tagText'", TextView.class);
        AppMethodBeat.o(3387);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(3388);
        WrongQuestionTagAdapter.ViewHolder target = this.target;
        // Calling unbind a second time throws IllegalStateException, after closing the matching
        // AppMethodBeat pair.
        if (target == null) {
            IllegalStateException ise = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(3388);
            throw ise;
        }

        // Nulling the target here is what makes a repeated unbind fail the check above.
        this.target = null;

        target.tagText = null;
        AppMethodBeat.o(3388);
    }
}
