/*
 * Tips dialog whose layout holds one image; tapping that image dismisses the dialog, and the click
 * is then reported to the Sensors analytics helper.
 */
package com.xh.abrustu.exam.fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.brush.activity.BaseDialogFragment;

public class ShowImagesDialogFragment extends BaseDialogFragment {

    @Override
    public void initView() {
        AppMethodBeat.i(2096);
        super.initView();
        // The layout must contain a view with id tipsImageView, or findViewById returns null here.
        rootView.findViewById(R.id.tipsImageView).setOnClickListener(view -> {
            AppMethodBeat.i(2098);
            dismissDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            AppMethodBeat.o(2098);
        });
        AppMethodBeat.o(2096);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_show_images;
    }


}
