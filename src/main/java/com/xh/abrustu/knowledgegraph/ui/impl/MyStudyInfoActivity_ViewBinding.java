/*
 * Connects MyStudyInfoActivity's annotated fields to views in its layout and routes clicks on the
 * back button, range row and weak-spot button to its onClick. The constructor finds each required
 * view, casts it and assigns it to the target. It keeps the three clickable views so unbind can
 * later detach their listeners and null every field. Each method body is bracketed by
 * AppMethodBeat.i and AppMethodBeat.o calls carrying the same number.
 */
package com.xh.abrustu.knowledgegraph.ui.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.R;
import com.xh.common.widget.radarview.RadarView;

public class MyStudyInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private MyStudyInfoActivity target;

    /**
     * The views given click listeners, held only so unbind can remove those listeners.
     */
    private View view7f0a035e;
    private View view7f0a045e;
    private View view7f0a0a5a;

    /**
     * Uses the activity window's decor view as the root in which views are looked up.
     */
    public MyStudyInfoActivity_ViewBinding(MyStudyInfoActivity target) {
        this(target, target.getWindow().getDecorView());
        AppMethodBeat.i(698);
        AppMethodBeat.o(698);
    }

    public MyStudyInfoActivity_ViewBinding(MyStudyInfoActivity target, View source) {
        AppMethodBeat.i(699);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error. The ids come from three R classes:
        // com.xh.brush.R, com.xh.abrustu.R and com.xh.abrutchrank.R.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.tv_subtitle, "field 'mTvSubTitle'", TextView.class);
        target.mStudyAbilityChart = Utils.findRequiredViewAsType(source, R.id.radar_view, "field 'mStudyAbilityChart'", RadarView.class);
        View view;
        view = Utils.findRequiredView(source, com.xh.abrutchrank.R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(view, com.xh.abrutchrank.R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view7f0a035e = view;
        // DebouncingOnClickListener drops a click that follows another too closely, then forwards
        // the click to the activity's single onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(697);
                target.onClick(p0);
                AppMethodBeat.o(697);
            }
        });
        view = Utils.findRequiredView(source, com.xh.abrustu.R.id.layout_range, "field 'mLayoutRange' and method 'onClick'");
        target.mLayoutRange = Utils.castView(view, com.xh.abrustu.R.id.layout_range, "field 'mLayoutRange'", LinearLayout.class);
        view7f0a045e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(693);
                target.onClick(p0);
                AppMethodBeat.o(693);
            }
        });
        view = Utils.findRequiredView(source, com.xh.abrustu.R.id.tv_weak_spot_training, "field 'mTvWeakSpotTraining' and method 'onClick'");
        target.mTvWeakSpotTraining = Utils.castView(view, com.xh.abrustu.R.id.tv_weak_spot_training, "field 'mTvWeakSpotTraining'", TextView.class);
        view7f0a0a5a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(696);
                target.onClick(p0);
                AppMethodBeat.o(696);
            }
        });
        target.mTvSubjectFilter = Utils.findRequiredViewAsType(source, R.id.tv_subject_filter, "field 'mTvSubjectFilter'", TextView.class);
        target.mIvSelectTriangle = Utils.findRequiredViewAsType(source, R.id.iv_select_triangle, "field 'mIvSelectTriangle'", ImageView.class);
        target.mIvEmptyData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvEmptyData'", ImageView.class);
        target.mTvCheckDetailStudyInfo = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.tv_check_detail_study_info, "field 'mTvCheckDetailStudyInfo'", TextView.class);
        AppMethodBeat.o(699);
    }

    /**
     * A second call throws IllegalStateException; AppMethodBeat.o is called before the throw so
     * the i/o pair still closes.
     */
    @Override
    public void unbind() {
        AppMethodBeat.i(700);
        MyStudyInfoActivity target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(700);
            throw illegalStateException;
        }
        this.target = null;

        target.mTvTitle = null;
        target.mTvSubTitle = null;
        target.mStudyAbilityChart = null;
        target.mIvBack = null;
        target.mLayoutRange = null;
        target.mTvWeakSpotTraining = null;
        target.mTvSubjectFilter = null;
        target.mIvSelectTriangle = null;
        target.mIvEmptyData = null;
        target.mTvCheckDetailStudyInfo = null;

        // Removing the listeners stops these views holding the anonymous listeners, which keep a
        // reference to the activity.
        view7f0a035e.setOnClickListener(null);
        view7f0a035e = null;
        view7f0a045e.setOnClickListener(null);
        view7f0a045e = null;
        view7f0a0a5a.setOnClickListener(null);
        view7f0a0a5a = null;

        AppMethodBeat.o(700);
    }
}
