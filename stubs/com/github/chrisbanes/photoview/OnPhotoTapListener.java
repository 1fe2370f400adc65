// Stand-in for PhotoView's OnPhotoTapListener (com.github.chrisbanes:PhotoView, not served).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** x and y: where on the picture, 0..1 of its width and height. */
    void onPhotoTap(ImageView view, float x, float y);
}
