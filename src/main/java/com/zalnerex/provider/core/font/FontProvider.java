package com.zalnerex.provider.core.font;

import android.graphics.Typeface;

import java.util.EnumMap;
import java.util.Map;

/**
 * Hands out the platform typefaces, created once each; a null type gives Typeface.DEFAULT.
 */
public class FontProvider {

    private static final Map<FontType, Typeface> CACHE = new EnumMap<>(FontType.class);

    public static synchronized Typeface getTypeface(FontType type) {
        if (type == null) {
            return Typeface.DEFAULT;
        }
        Typeface typeface = CACHE.get(type);
        if (typeface == null) {
            typeface = Typeface.create(type.family, type.style);
            CACHE.put(type, typeface);
        }
        return typeface;
    }
}
