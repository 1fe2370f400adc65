/*
 * Binds the view fields and the rightLayout click handler of HomeworkContainerFragment from a root
 * view, and clears them again in unbind. The constructor looks up each view by id and stores it on
 * the target. It keeps the rightLayout view so that unbind can detach the listener. Each method is
 * wrapped in AppMethodBeat.i and o calls that pair up on every exit path.
 */
package com.xh.abrustu.homework.ui.impl;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class HomeworkContainerFragment_ViewBinding implements Unbinder {
    private HomeworkContainerFragment target;

    private View rightLayoutView;

    public HomeworkContainerFragment_ViewBinding(HomeworkContainerFragment target, View source) {
        AppMethodBeat.i(3680);
        this.target = target;

        View view;
        // Each required lookup fails when the id is missing or the view has another type, and the
        // text names the field in that error.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_titles, "field 'tabLayout'", TabLayout.class);
        target.tvSubjectFilter = Utils.findRequiredViewAsType(source, R.id.tv_subject_filter, "field 'tvSubjectFilter'", TextView.class);
        target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        view = Utils.findRequiredView(source, R.id.rightLayout, "method 'onViewClicked'");
        rightLayoutView = view;
        // The debouncing listener drops clicks that come in quick succession before it forwards to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(3648);
                target.onViewClicked();
                AppMethodBeat.o(3648);
            }
        });
        AppMethodBeat.o(3680);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(3682);
        HomeworkContainerFragment target = this.target;
        // A second unbind throws. The trace call just before the throw keeps the i/o pair
        // balanced.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(3682);
            throw e;
        }
        this.target = null;

        target.tabLayout = null;
        target.tvSubjectFilter = null;
        target.vpContainer = null;
        target.view1 = null;

        // Removing the listener stops the view from holding on to the fragment through the
        // anonymous class.
        rightLayoutView.setOnClickListener(null);
        rightLayoutView = null;
        AppMethodBeat.o(3682);
    }
}
