/*
 * Fills the seven view fields of a StudentTrustPointViewHolder from a row view and clears them
 * later. The constructor looks up each field by id in the source view and checks it against the
 * field's declared class. unbind sets the same fields to null and lets go of the holder, and it
 * can run only once per binder.
 */
package com.xh.abrustu.refereearea.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class StudentTrustPointViewHolder_ViewBinding implements Unbinder {
    private StudentTrustPointViewHolder target;

    public StudentTrustPointViewHolder_ViewBinding(StudentTrustPointViewHolder target, View source) {
        AppMethodBeat.i(3971);
        this.target = target;

        // The lookup throws if an id is missing or the view is of another class, and the message
        // names the quoted field. Because of this, every id used here must exist in the row view
        // the holder is built on.
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
        target.headPortrait = Utils.findRequiredViewAsType(source, R.id.headPortrait, "field 'headPortrait'", ImageView.class);
        target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        target.tvTrustStatus = Utils.findRequiredViewAsType(source, R.id.tv_trust_status, "field 'tvTrustStatus'", ImageView.class);
        target.tvTrustPoint = Utils.findRequiredViewAsType(source, R.id.tv_trust_point, "field 'tvTrustPoint'", TextView.class);
        target.ivBadge = Utils.findRequiredViewAsType(source, R.id.iv_badge, "field 'ivBadge'", ImageView.class);
        AppMethodBeat.o(3971);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(3972);
        StudentTrustPointViewHolder target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(3972);
            throw illegalStateException;
        }
        // The target is cleared first, so any second call on this binder fails at the null check
        // above.
        this.target = null;

        target.tvOrder = null;
        target.headPortrait = null;
        target.tvStudentName = null;
        target.tvClassName = null;
        target.tvTrustStatus = null;
        target.tvTrustPoint = null;
        target.ivBadge = null;
        AppMethodBeat.o(3972);
    }
}
