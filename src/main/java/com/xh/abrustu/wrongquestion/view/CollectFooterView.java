/*
 * Footer view for a list dialog that inflates the footer layout and makes its whole root
 * clickable, forwarding each click to onChildViewClick with the fixed code 99 and reporting it to
 * Sensors auto-tracking.
 */
package com.xh.abrustu.wrongquestion.view;

import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.brush.view.base.BaseFrameLayout;

public class CollectFooterView extends BaseFrameLayout {

    public CollectFooterView(Context context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_dialog_base_list_footer;
    }

    @Override
    protected void initListener() {
        AppMethodBeat.i(4648);
        super.initListener();
        rootView.setOnClickListener(v -> {
            AppMethodBeat.i(4649);
            // 99 is the only code this view passes, whatever part of the root is tapped.
            onChildViewClick(v, 99);
            // The click is reported to analytics after the child-click callback has run.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(4649);
        });
        AppMethodBeat.o(4648);
    }
}
