// Stand-in for PhotoView's OnOutsidePhotoTapListener (com.github.chrisbanes:PhotoView, not served).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
