package com.xh.recognition;

import android.graphics.Typeface;
import android.util.DisplayMetrics;

import com.myscript.iink.text.IFontMetricsProvider;

import java.util.Map;

/**
 * The editor's text measurer: the screen's metrics and the typefaces already loaded, by family.
 */
public class FontMetricsProvider implements IFontMetricsProvider {

    private final DisplayMetrics displayMetrics;
    private final Map<String, Typeface> typefaceMap;

    public FontMetricsProvider(DisplayMetrics displayMetrics, Map<String, Typeface> typefaceMap) {
        this.displayMetrics = displayMetrics;
        this.typefaceMap = typefaceMap;
    }
}
