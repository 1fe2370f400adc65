/*
 * Binds the activity's six view fields to views found by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. The
 * two-argument constructor first lets the BaseDraftBookActivity binding handle its own fields.
 * Every lookup is a required one, so a missing view makes binding throw rather than leave a field
 * null.
 */
package com.xh.abrustu.knowledgegraph.ui.impl;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.homepage.ui.impl.BaseDraftBookActivity_ViewBinding;
import com.xh.common.widget.MyWebView;

public class KnowledgePointDetailActivity2_ViewBinding extends BaseDraftBookActivity_ViewBinding {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private KnowledgePointDetailActivity2 target;

    public KnowledgePointDetailActivity2_ViewBinding(KnowledgePointDetailActivity2 target) {
        this(target, target.getWindow().getDecorView());
        AppMethodBeat.i(692);
        AppMethodBeat.o(692);
    }

    public KnowledgePointDetailActivity2_ViewBinding(KnowledgePointDetailActivity2 target, View source) {
        super(target, source);
        AppMethodBeat.i(694);
        this.target = target;

        // Typed lookups also check the view's class. The quoted text names the field in the
        // exception if the view is absent or of the wrong type.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        target.mBtnDoExercise = Utils.findRequiredViewAsType(source, R.id.btn_do_exercise, "field 'mBtnDoExercise'",
                Button.class);
        target.mLLDoExercise = Utils.findRequiredViewAsType(source, R.id.ll_do_exercise, "field 'mLLDoExercise'",
                LinearLayout.class);
        target.mDoExerciseLine = Utils.findRequiredView(source, R.id.ll_do_exercise_line, "field 'mDoExerciseLine'");
        target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
        AppMethodBeat.o(694);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(695);
        KnowledgePointDetailActivity2 target = this.target;
        // A second unbind throws. AppMethodBeat.o is called before the throw so the trace's in/out
        // pair stays matched.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(695);
            throw e;
        }
        this.target = null;

        target.webView = null;
        target.emptyView = null;
        target.mBtnDoExercise = null;
        target.mLLDoExercise = null;
        target.mDoExerciseLine = null;
        target.errorText = null;

        // This class's fields are cleared first, and then the superclass unbinds its own fields.
        super.unbind();
        AppMethodBeat.o(695);
    }
}
