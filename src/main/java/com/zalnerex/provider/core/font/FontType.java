/*
 * Maps each platform face to a system font family name and a Typeface style constant. FontProvider
 * passes these to Typeface.create and caches the result per constant.
 */
package com.zalnerex.provider.core.font;

import android.graphics.Typeface;

/**
 * The platform's font faces, each as a system font family and style.
 */
public enum FontType {
    SANS_REGULAR("sans-serif", Typeface.NORMAL),
    SANS_MEDIUM("sans-serif-medium", Typeface.NORMAL),
    SANS_BOLD("sans-serif", Typeface.BOLD),
    SERIF_REGULAR("serif", Typeface.NORMAL),
    SERIF_BOLD("serif", Typeface.BOLD),
    /**
     * The DIN faces use the condensed system families; the bold one applies the BOLD style to the
     * regular condensed family.
     */
    DIN_REGULAR("sans-serif-condensed", Typeface.NORMAL),
    DIN_MEDIUM("sans-serif-condensed-medium", Typeface.NORMAL),
    DIN_BOLD("sans-serif-condensed", Typeface.BOLD),
    BRUSH_SCRIPT_MT_ITALIC("cursive", Typeface.ITALIC);

    /**
     * Package-private so FontProvider can read them without getters.
     */
    final String family;
    final int style;

    FontType(String family, int style) {
        this.family = family;
        this.style = style;
    }
}
