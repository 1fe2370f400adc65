/*
 * Connects a CptHeaderViewStyle1 to the views of its layout. The constructor looks up each child
 * by id in source and assigns it to the matching field; unbind clears those fields again. unbind
 * may succeed only once per instance, after which the binding no longer references the header.
 */
package com.xh.abrustu.competition.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class CptHeaderViewStyle1_ViewBinding implements Unbinder {

    private CptHeaderViewStyle1 target;

    /**
     * The header is its own root view, so it serves as both the target and the source of the
     * lookups.
     */
    public CptHeaderViewStyle1_ViewBinding(CptHeaderViewStyle1 target) {
        this(target, target);
    }

    public CptHeaderViewStyle1_ViewBinding(CptHeaderViewStyle1 target, View source) {
        AppMethodBeat.i(1051);
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view has a different type. A layout missing one of these ids therefore fails at binding
        // time.
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", CptProgressView.class);
        target.schoolText1 = Utils.findRequiredViewAsType(source, R.id.schoolText1, "field 'schoolText1'", SingleMoreTextView.class);
        target.schoolText2 = Utils.findRequiredViewAsType(source, R.id.schoolText2, "field 'schoolText2'", SingleMoreTextView.class);
        target.timeImage = Utils.findRequiredViewAsType(source, R.id.timeImage, "field 'timeImage'", ImageView.class);
        target.curUserNameText = Utils.findRequiredViewAsType(source, R.id.curUserNameText, "field 'curUserNameText'", TextView.class);
        target.userNameText1 = Utils.findRequiredViewAsType(source, R.id.userNameText1, "field 'userNameText1'", TextView.class);
        target.userNameText2 = Utils.findRequiredViewAsType(source, R.id.userNameText2, "field 'userNameText2'", TextView.class);
        // Looked up without a cast, because these fields are declared as plain View.
        target.userNameLayout1 = Utils.findRequiredView(source, R.id.userNameLayout1, "field 'userNameLayout1'");
        target.userNameLayout2 = Utils.findRequiredView(source, R.id.userNameLayout2, "field 'userNameLayout2'");
        target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
        AppMethodBeat.o(1051);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(1053);
        CptHeaderViewStyle1 target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(1053);
            throw illegalStateException;
        }
        this.target = null;

        // Once these fields are null, any later use of them in the header throws a
        // NullPointerException.
        target.progressView = null;
        target.schoolText1 = null;
        target.schoolText2 = null;
        target.timeImage = null;
        target.curUserNameText = null;
        target.userNameText1 = null;
        target.userNameText2 = null;
        target.userNameLayout1 = null;
        target.userNameLayout2 = null;
        target.imageView1 = null;
        AppMethodBeat.o(1053);
    }
}
