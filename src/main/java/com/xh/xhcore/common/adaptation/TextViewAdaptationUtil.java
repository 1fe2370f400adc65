package com.xh.xhcore.common.adaptation;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.xh.xhcore.common.base.XhBaseApplication;

/**
 * Text adaptation of the question views. With the new version ({@link #setIsNewVersion}) sizes
 * given in design dp are turned into pixels with {@link #getAdaptationRadio()}; the content takes
 * the screen's full width, so no space is left over at the sides.
 */
public class TextViewAdaptationUtil {

    private static boolean sNewVersion;

    public static void setIsNewVersion(boolean isNewVersion) {
        sNewVersion = isNewVersion;
    }

    public static boolean isNoteCreatedNewVersion() {
        return sNewVersion;
    }

    /** Pixels per design dp. */
    public static float getAdaptationRadio() {
        return XhBaseApplication.mContext != null
                ? XhBaseApplication.mContext.getResources().getDisplayMetrics().density
                : Resources.getSystem().getDisplayMetrics().density;
    }

    /** Design dp (or sp) to pixels, not rounded. */
    public static float dpSpToPxForcePrecision(float value) {
        return value * getAdaptationRadio();
    }

    /** Unused width at the left of the content, in pixels. */
    public static int getRedundantSpaceLeft() {
        return 0;
    }

    /** Unused width at the right of the content, in pixels. */
    public static int getRedundantSpaceRight() {
        return 0;
    }

    public static int getRedundantSpace() {
        return getRedundantSpaceLeft() + getRedundantSpaceRight();
    }

    /** The typeface that holds every glyph the questions use. */
    public static Typeface getFullTypeface() {
        return Typeface.DEFAULT;
    }

    /** The value rounded up to an int, and odd ints up to the next even one. */
    public static int oddIntToUpperEven(float value) {
        int i = (int) Math.ceil(value);
        return i % 2 == 0 ? i : i + 1;
    }

    /** Paint settings for exact text measuring: sub-pixel positions and the full typeface. */
    public static void doTextPaintAdaptation(Paint paint) {
        paint.setSubpixelText(true);
        paint.setTypeface(getFullTypeface());
    }
}
