/*
 * Connects the dialog's view fields to its inflated layout: the constructor looks each view up by
 * id in source and assigns it into the target's fields. unbind nulls those fields.
 */
package com.xh.abrustu.competition.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.competition.view.monthView.MonthView;
import com.xh.abrutchrank.R;

public class LookCptCalenderDialog_ViewBinding implements Unbinder {
    private LookCptCalenderDialog target;

    public LookCptCalenderDialog_ViewBinding(LookCptCalenderDialog target, View source) {
        AppMethodBeat.i(1225);
        this.target = target;

        // The close icon's id comes from the imported abrutchrank R, matching its @BindView, while
        // the other ids use the abrustu R. findRequiredViewAsType throws if a view is absent or of
        // the wrong type.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.cbCptYear = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.cb_cpt_year, "field 'cbCptYear'", CheckBox.class);
        target.cbCptMonth = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.cb_cpt_month, "field 'cbCptMonth'", CheckBox.class);
        target.llChoose = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.ll_choose, "field 'llChoose'", ViewGroup.class);
        target.monthView = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.monthView, "field 'monthView'", MonthView.class);
        AppMethodBeat.o(1225);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(1227);
        LookCptCalenderDialog target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) {
            AppMethodBeat.o(1227);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivClose = null;
        target.cbCptYear = null;
        target.cbCptMonth = null;
        target.llChoose = null;
        target.monthView = null;
        AppMethodBeat.o(1227);
    }
}
