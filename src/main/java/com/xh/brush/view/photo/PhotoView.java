package com.xh.brush.view.photo;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The library's zoomable picture view (the shown-image pages of an exam): the photo view of the
 * zoom library under this library's name.
 */
public class PhotoView extends com.github.chrisbanes.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
