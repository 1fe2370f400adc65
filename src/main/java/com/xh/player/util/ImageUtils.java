package com.xh.player.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/** Bitmaps of a lecture's pictures and video frames. */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** The picture at the path, or null when there is no such file or it is not an image. */
    public static Bitmap getBitmapByPath(String path, BitmapFactory.Options options) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap getLocalBitmap(String path) {
        return getBitmapByPath(path, null);
    }

    /** Scales the bitmap down to fit the given box, keeping its aspect ratio. */
    public static Bitmap zoomBitmapWidthRatio(Bitmap bitmap, int maxWidth, int maxHeight) {
        float ratio = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        int width = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int height = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
