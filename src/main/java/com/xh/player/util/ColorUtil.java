/*
 * Converts between named colours and ARGB ints for stroke data. A static block fills two lookup
 * maps from nine name/value pairs: upper-cased name to value, and value to original name.
 * `toColor` tries the name map, then parses the text as a decimal int, and caches both steps.
 * `colorToString` reverses only the nine named values, and both directions fall back to blue.
 */
package com.xh.player.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ColorUtil {

    public static final int WHITE = Color.WHITE;
    public static final int TRANSPARENT = Color.TRANSPARENT;
    public static final int BLACK = Color.BLACK;
    public static final int BLUE = Color.parseColor("#4c88bb");
    public static final int RED = Color.parseColor("#b82f0b");
    public static final int YELLOW = Color.parseColor("#FA9D00");
    public static final int GRAY = Color.parseColor("#999999");
    public static final int DARK_GREEN = Color.parseColor("#00733B");
    public static final int LIGHT_GREEN = Color.parseColor("#60BA46");

    private static final String CL_WHITE = "clWhite";
    public static final String CL_TRANSPARENT = "clTransparent";
    private static final String CL_BLACK = "clBlack";
    private static final String CL_BLUE = "clBlue";
    private static final String CL_RED = "clRed";
    private static final String CL_YELLOW = "clYellow";
    private static final String CL_GRAY = "clGray";
    private static final String CL_DARK_GREEN = "clDarkGreen";
    private static final String CL_LIGHT_GREEN = "clLightGreen";


    private static SparseArray<String> colorValueNameMap = new SparseArray<>();
    /**
     * Keys are upper-case, so lookups ignore case: "clred", "CLRED" and "clRed" all give `RED`.
     */
    private static HashMap<String, Integer> colorNameValueMap = new HashMap<>();

    /**
     * Caches each input string's upper-case form so repeated lookups skip `toUpperCase`. Entries
     * are never removed.
     */
    private static HashMap<String, String> upperCaseCache = new HashMap<>();
    /**
     * Holds parsed numeric strings. Failed parses are not stored, so a bad string is parsed again
     * on every call.
     */
    private static HashMap<String, Integer> colorCache = new HashMap<>();

    static {
        List<ColorInfo> colorList = new ArrayList<>();
        colorList.add(new ColorInfo(CL_BLUE, BLUE));
        colorList.add(new ColorInfo(CL_WHITE, WHITE));
        colorList.add(new ColorInfo(CL_BLACK, BLACK));
        colorList.add(new ColorInfo(CL_RED, RED));
        colorList.add(new ColorInfo(CL_TRANSPARENT, TRANSPARENT));
        colorList.add(new ColorInfo(CL_GRAY, GRAY));
        colorList.add(new ColorInfo(CL_YELLOW, YELLOW));
        colorList.add(new ColorInfo(CL_DARK_GREEN, DARK_GREEN));
        colorList.add(new ColorInfo(CL_LIGHT_GREEN, LIGHT_GREEN));


        for(ColorInfo color : colorList) {
            String upperCash = color.colorName.toUpperCase();
            colorNameValueMap.put(upperCash, color.color);
            // Keyed by the int value. If two entries shared a value the later name would win, but
            // the nine values here are all different.
            colorValueNameMap.put(color.color, color.colorName);
        }
    }

    /**
     * A null name throws from `toUpperCase` before any fallback.
     */
    public static int toColor(String colorName) {
        String upperCash = upperCaseCache.get(colorName);
        if(upperCash == null) {
            upperCash = colorName.toUpperCase();
            upperCaseCache.put(colorName, upperCash);
        }
        Integer color = colorNameValueMap.get(upperCash);
        if(color != null) {
            return color;
        }
        try {
            Integer result = colorCache.get(colorName);
            if(result == null) {
                // Decimal text only: "-16777216" gives that int (opaque black). Hex such as
                // "#FF0000" fails here and drops to the blue fallback.
                result = Integer.parseInt(colorName);
                colorCache.put(colorName, result);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the text is neither a known name nor a decimal int. The stack trace is
        // printed each time.
        return BLUE;
    }

    /**
     * Works only for the nine table values. Any other int, such as a parsed custom colour, returns
     * "clBlue", so toColor then colorToString does not round-trip.
     */
    public static String colorToString(int color) {
        String colorName = colorValueNameMap.get(color);
        if(!TextUtils.isEmpty(colorName)) {
            return colorName;
        }
        return CL_BLUE;
    }



    private static class ColorInfo {
        private String colorName;
        private int color;

        ColorInfo(String colorName, int color) {
            this.colorName = colorName;
            this.color = color;
        }
    }


}
