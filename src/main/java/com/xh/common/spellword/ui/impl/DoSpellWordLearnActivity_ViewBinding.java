/*
 * Binds the single LearnSpellWordLayout of a DoSpellWordLearnActivity, looked up by id
 * learn_layout, into its learnLayout field and clears it again on unbind. It follows the
 * ButterKnife Unbinder contract, with Matrix AppMethodBeat calls bracketing each method.
 */
package com.xh.common.spellword.ui.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.spellword.common.view.questionview.LearnSpellWordLayout;

public class DoSpellWordLearnActivity_ViewBinding implements Unbinder {
    private DoSpellWordLearnActivity target;

    public DoSpellWordLearnActivity_ViewBinding(DoSpellWordLearnActivity target) {
        // Uses the window's decor view as the root, so the content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
        AppMethodBeat.i(147928);
        AppMethodBeat.o(147928);
    }

    public DoSpellWordLearnActivity_ViewBinding(DoSpellWordLearnActivity target, View source) {
        AppMethodBeat.i(147929);
        this.target = target;

        target.learnLayout = Utils.findRequiredViewAsType(source, R.id.learn_layout, "field 'learnLayout'", LearnSpellWordLayout.class);
        AppMethodBeat.o(147929);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(147930);
        DoSpellWordLearnActivity target = this.target;
        // A null target means unbind already ran, and the trace span is closed before the
        // exception is thrown.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(147930);
            throw e;
        }
        this.target = null;

        target.learnLayout = null;
        AppMethodBeat.o(147930);
    }
}
