/*
 * Shows one image in a zoomable photo view: initView takes the image address from the fragment
 * arguments, shows a loading indicator, and starts an asynchronous load whose completion callback
 * hides that indicator again.
 */
package com.xh.abrustu.exam.fragment;

import android.widget.ImageView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.brush.fragment.BaseBrushFragment;
import com.xh.brush.view.photo.PhotoView;
import com.xh.common.util.GlideUtils;

public class ShowImageFragment extends BaseBrushFragment {

    PhotoView photoView;

    @Override
    protected void initView() {
        AppMethodBeat.i(2081);
        super.initView();
        photoView = rootView.findViewById(R.id.photoView);
        // The fragment's arguments must be set with an "img" key before the view is built.
        String url = getArguments().getString("img");
        photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        showLoader();
        GlideUtils.loadImageWithBox(url, photoView, () -> {
            AppMethodBeat.i(2082);
            closeLoader();
            AppMethodBeat.o(2082);
        }, false, false, 0);
        AppMethodBeat.o(2081);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.brush_fragment_show_photo;
    }
}
