/*
 * Connects CptTitleView to the views of its layout. The constructor looks up five required views
 * into the target's fields and routes clicks on the line, eraser and tool buttons to
 * target.onClick through debouncing listeners. It keeps those three views so that unbind can
 * detach their listeners after clearing the target's fields; the binding can be unbound only once.
 */
package com.xh.abrustu.competition.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class CptTitleView_ViewBinding implements Unbinder {
    private CptTitleView target;

    private View lineImageView;
    private View clearImageView;
    private View toolsImageView;

    /**
     * Uses the target itself as the root to search, so its layout must already be inflated.
     */
    public CptTitleView_ViewBinding(CptTitleView target) {
        this(target, target);
    }

    public CptTitleView_ViewBinding(CptTitleView target, View source) {
        AppMethodBeat.i(1078);
        this.target = target;

        View view;
        // ButterKnife's required lookups throw if an id is absent or its view has another type, so
        // a layout that lacks any of these ids fails here.
        target.submitImage = Utils.findRequiredViewAsType(source, R.id.submitImage, "field 'submitImage'", ImageView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lineImage, "field 'lineImage' and method 'onClick'");
        target.lineImage = Utils.castView(view, R.id.lineImage, "field 'lineImage'", ImageView.class);
        lineImageView = view;
        // DebouncingOnClickListener drops taps that repeat before its reset runs, then passes the
        // view to target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(1061);
                target.onClick(p0);
                AppMethodBeat.o(1061);
            }
        });
        view = Utils.findRequiredView(source, R.id.clearImage, "field 'clearImage' and method 'onClick'");
        target.clearImage = Utils.castView(view, R.id.clearImage, "field 'clearImage'", ImageView.class);
        clearImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(1059);
                target.onClick(p0);
                AppMethodBeat.o(1059);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolsImage, "field 'toolsImage' and method 'onClick'");
        target.toolsImage = Utils.castView(view, R.id.toolsImage, "field 'toolsImage'", ImageView.class);
        toolsImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(1060);
                target.onClick(p0);
                AppMethodBeat.o(1060);
            }
        });
        AppMethodBeat.o(1078);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(1079);
        CptTitleView target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(1079);
            throw e;
        }
        this.target = null;

        target.submitImage = null;
        target.timeText = null;
        target.lineImage = null;
        target.clearImage = null;
        target.toolsImage = null;

        lineImageView.setOnClickListener(null);
        lineImageView = null;
        clearImageView.setOnClickListener(null);
        clearImageView = null;
        toolsImageView.setOnClickListener(null);
        toolsImageView = null;
        AppMethodBeat.o(1079);
    }
}
