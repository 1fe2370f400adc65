/*
 * Dialog showing the note tips layout; tapping its tipsImageView closes the dialog and logs the
 * click with the Sensors analytics helper.
 */
package com.xh.abrustu.exam.fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.brush.activity.BaseDialogFragment;

public class ShowNoteTipsDialogFragment extends BaseDialogFragment {

    @Override
    public void initView() {
        AppMethodBeat.i(2110);
        super.initView();
        rootView.findViewById(R.id.tipsImageView).setOnClickListener(view -> {
            AppMethodBeat.i(2111);
            // Dismissal comes before the analytics call, so the click is tracked after the dismiss
            // request has been issued.
            dismissDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            AppMethodBeat.o(2111);
        });
        AppMethodBeat.o(2110);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_note_tips_images;
    }


}
