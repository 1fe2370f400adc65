/*
 * Parses and rebuilds the text format used to store handwriting strokes: a header (a
 * comma-separated range, then '@'-separated version, paint-size threshold and density) followed by
 * paths separated by '=', each path's fields by '#', its points by ';' and a point's values by
 * ','. splitString is the single tokenizer that every parse step calls, handing each piece and its
 * position to a callback, so parsing is a chain of nested callbacks that fire in text order. The
 * nested callback classes either fill StrokeInfo/StrokePathInfo/PathInfo objects or write a scaled
 * copy of the paths into a StringBuilder. getStrokeInfo and getStrokePathInfo parse the header
 * before the paths, because StrokePathInfoInner reads the stroke density when it is built. Each
 * method brackets its body with paired AppMethodBeat.i/o calls on every exit path.
 */
package com.pelnotor.xh_handwriting.inner;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.utils.ConfigureHelper;
import com.pelnotor.xh_handwriting.utils.HandWritingCacheUtils;
import com.pelnotor.xh_handwriting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 笔画工具类
 */
public class StrokeTools {
    private StrokeTools() {

    }

    /**
     * Calls back once per piece with its zero-based position, including empty pieces: "1,2,3" with
     * "," yields (0,"1"), (1,"2"), (2,"3"); "a;" with ";" yields (0,"a") and (1,""); an empty str
     * still yields (0,""). Every caller here passes a one-character separator.
     */
    public static void splitString(String str,String splitStr, SplitCallback callback) {
        AppMethodBeat.i(37172);
        int start = 0;
        int strLength = splitStr.length();
        int length = str.length();
        int index = 0;
        int end;

        // The loop stops only after the piece that reaches the end of str, so the last piece is
        // always reported, even when it is empty.
        do {
            end = str.indexOf(splitStr, start);
            if (end == -1) {
                end = length;
            }

            String sub = str.substring(start, end);
            if (callback != null) {
                callback.onSplit(index, sub);
            }

            // Skips past the separator itself so the next search starts on the following piece.
            start = end + strLength;
            ++index;
        } while (end != length);
        AppMethodBeat.o(37172);
    }

    private static int getStrokePointsIndex(String stroke) {
        AppMethodBeat.i(37175);
        if (TextUtils.isEmpty(stroke)) {
            AppMethodBeat.o(37175);
            return -1;
        }
        int lastAtIndex = stroke.lastIndexOf("@");
        int pointsIndex = stroke.indexOf("#");

        // Requiring the last '@' to come before the first '#' rejects text whose '@' appears only
        // inside path data, or that has neither character.
        if (lastAtIndex != -1 && pointsIndex != -1 && lastAtIndex < pointsIndex) {
            String tempStr = stroke.substring(lastAtIndex + 1, pointsIndex);
            if (tempStr.contains("=")) {
                lastAtIndex = stroke.indexOf("=");
            }

            AppMethodBeat.o(37175);
            return lastAtIndex;
        } else {
            AppMethodBeat.o(37175);
            return -1;
        }
    }

    /**
     * StrokeCallback is passed both as a header and a path callback, so it receives all header
     * events first and then the path events. The split character itself belongs to neither part.
     */
    public static boolean parseStroke(String stroke, StrokeCallback callback) {
        AppMethodBeat.i(37179);
        int index = getStrokePointsIndex(stroke);
        if (index != -1) {
            parseStrokeHeader(stroke.substring(0, index), callback);
            parseStrokePaths(stroke.substring(index + 1), callback);

            AppMethodBeat.o(37179);
            return true;
        } else {
            AppMethodBeat.o(37179);
            return false;
        }
    }

    /**
     * Returns the input unchanged, including null, when no split point is found, so callers cannot
     * tell a bare header from a non-stroke by the result alone.
     */
    public static String getStrokeHeader(String stroke) {
        AppMethodBeat.i(37182);
        int index = getStrokePointsIndex(stroke);
        String header;
        if (index != -1) {
            header = stroke.substring(0, index);
            AppMethodBeat.o(37182);
            return header;
        } else {
            AppMethodBeat.o(37182);
            return stroke;
        }
    }

    /**
     * As with getStrokeHeader, a non-stroke string comes back unchanged rather than empty.
     */
    public static String getStrokePaths(String stroke) {
        AppMethodBeat.i(37183);
        int index = getStrokePointsIndex(stroke);
        String paths;
        if (index != -1) {
            paths = stroke.substring(index + 1);
            AppMethodBeat.o(37183);
            return paths;
        } else {
            AppMethodBeat.o(37183);
            return stroke;
        }
    }

    /**
     * The header is "range&attributes". The range is kept from piece 0 and parsed only once piece
     * 1 arrives, so the attribute callbacks always fire before onStrokeRange. A header without '&'
     * never reports a range.
     */
    private static void parseStrokeHeader(String header, StrokeHeaderCallback callback) {
        AppMethodBeat.i(37184);
        StrokeTools.splitString(header, "&", new SplitCallback() {
            // Holds piece 0 between the two onSplit calls of the same split, which is why an
            // anonymous class with a field is used here instead of a lambda.
            private String mRangeStr;

            @Override
            public void onSplit(int index, String str) {
                AppMethodBeat.i(37111);
                switch (index) {
                    case 0:
                        mRangeStr = str;
                        break;
                    case 1:
                        parseStrokeHeaderAttrs(str, callback);
                        parseStrokeHeaderRange(mRangeStr, callback);
                }
                AppMethodBeat.o(37111);
            }
        });
        AppMethodBeat.o(37184);
    }

    /**
     * Attribute pieces in order: version as raw text, paint-size threshold (-1 when unparsable
     * according to the default passed to toFloat), and density. Missing pieces simply fire no
     * callback, and pieces after the third are ignored.
     */
    private static void parseStrokeHeaderAttrs(String headStr, StrokeHeaderCallback callback) {
        AppMethodBeat.i(37186);
        splitString(headStr, "@", (index, str) -> {
            AppMethodBeat.i(37240);
            switch (index) {
                case 0:
                    if (callback != null) {
                        callback.onStrokeVersion(str);
                    }
                    break;
                case 1:
                    if (callback != null) {
                        callback.onHeaderStrokePaintSizeThreshold(HandWritingCacheUtils.toFloat(str, -1.0F));
                    }
                    break;
                case 2:
                    if (callback != null) {
                        callback.onStrokeDensity(HandWritingCacheUtils.toFloat(str));
                    }
            }
            AppMethodBeat.o(37240);
        });
        AppMethodBeat.o(37186);
    }

    /**
     * Reads "x,y,w,h". One-element arrays let the lambda write values that stay visible after
     * splitString returns. Missing values stay 0 because new float arrays start at zero.
     */
    private static void parseStrokeHeaderRange(String rangeStr, StrokeHeaderCallback callback) {
        AppMethodBeat.i(37201);
        float[] xr = new float[1];
        float[] yr = new float[1];
        float[] wr = new float[1];
        float[] hr = new float[1];
        StrokeTools.splitString(rangeStr, ",", (index, str) -> {
            AppMethodBeat.i(37237);
            switch (index) {
                case 0:
                    xr[0] = HandWritingCacheUtils.toFloat(str);
                    break;
                case 1:
                    yr[0] = HandWritingCacheUtils.toFloat(str);
                    break;
                case 2:
                    wr[0] = HandWritingCacheUtils.toFloat(str);
                    break;
                case 3:
                    hr[0] = HandWritingCacheUtils.toFloat(str);
            }
            AppMethodBeat.o(37237);
        });
        // Reported once, after all pieces are read, so the callback always gets four values even
        // when the range text is short.
        if (callback != null) {
            callback.onStrokeRange(xr[0], yr[0], wr[0], hr[0]);
        }
        AppMethodBeat.o(37201);
    }

    /**
     * Splits the path text on '='. Pieces of length 0 or 1, such as the empty piece after a
     * trailing '=', are skipped without start or end events. The index passed on still counts
     * skipped pieces, so path indexes can have gaps.
     */
    private static void parseStrokePaths(String pathArray, StrokePathCallback callback) {
        AppMethodBeat.i(37202);
        StrokeTools.splitString(pathArray, "=", (index, str) -> {
            AppMethodBeat.i(37234);
            if (str.length() <= 1) {
                AppMethodBeat.o(37234);
            } else {
                if (callback != null) {
                    callback.onStartParseStrokePath(index, str);
                }

                parseStrokePath(index, str, callback);
                if (callback != null) {
                    callback.onEndParseStrokePath(index, str);
                }

                AppMethodBeat.o(37234);
            }
        });
        AppMethodBeat.o(37202);
    }

    /**
     * Path fields by position: 0 draw type, 1 color, 2 points, 3 range, 4 paint-size threshold, 5
     * stroke type. Extra fields are ignored, and a short path simply fires fewer callbacks, always
     * in this order.
     */
    private static void parseStrokePath(int pathIndex, String path, StrokePathCallback callback) {
        AppMethodBeat.i(37203);
        splitString(path, "#", (index, str) -> {
            AppMethodBeat.i(37232);
            switch (index) {
                case 0:
                    if (callback != null) {
                        callback.onStrokePathDrawType(pathIndex, HandWritingCacheUtils.cachedToInt(str));
                    }
                    break;
                case 1:
                    if (callback != null) {
                        callback.onStrokePathColor(pathIndex, HandWritingCacheUtils.cachedToInt(str));
                    }
                    break;
                case 2:
                    parseStrokePoints(pathIndex, str, callback);
                    break;
                case 3:
                    parseStrokePathRange(pathIndex, str, callback);
                    break;
                case 4:
                    if (callback != null) {
                        callback.onStrokePathPaintSizeThreshold(pathIndex, HandWritingCacheUtils.toFloat(str));
                    }
                    break;
                case 5:
                    if (callback != null) {
                        callback.onStrokePathStrokeType(pathIndex, HandWritingCacheUtils.cachedToInt(str));
                    }
            }
            AppMethodBeat.o(37232);
        });
        AppMethodBeat.o(37203);
    }

    /**
     * Each ';'-separated piece becomes one point with its position as pointIndex. A trailing ';'
     * would add one more point parsed from an empty piece.
     */
    private static void parseStrokePoints(int pathIndex, String str, StrokePointCallback callback) {
        AppMethodBeat.i(37205);
        splitString(str, ";", (index, pts) -> {
            AppMethodBeat.i(37230);
            parseStrokePoint(pathIndex, index, pts, callback);
            AppMethodBeat.o(37230);
        });
        AppMethodBeat.o(37205);
    }

    /**
     * A point is "x,y,p". Values missing from the text stay 0 from the array defaults. The
     * pressure-like third value goes through the cached converter, while x and y do not.
     */
    private static void parseStrokePoint(int pathIndex, int pointIndex, String str, StrokePointCallback callback) {
        AppMethodBeat.i(37206);
        float[] xs = new float[1];
        float[] ys = new float[1];
        float[] ps = new float[1];
        splitString(str, ",", (index, ptStr) -> {
            AppMethodBeat.i(37229);
            switch (index) {
                case 0:
                    xs[0] = HandWritingCacheUtils.toFloat(ptStr);
                    break;
                case 1:
                    ys[0] = HandWritingCacheUtils.toFloat(ptStr);
                    break;
                case 2:
                    ps[0] = HandWritingCacheUtils.cachedToFloat(ptStr);
            }
            AppMethodBeat.o(37229);
        });
        if (callback != null) {
            callback.onStrokePoint(pathIndex, pointIndex, xs[0], ys[0], ps[0]);
        }
        AppMethodBeat.o(37206);
    }

    /**
     * Same scheme as parseStrokeHeaderRange, but each piece is converted once before the switch
     * and the result is tagged with the path index.
     */
    private static void parseStrokePathRange(int pathIndex, String range, StrokePathCallback callback) {
        AppMethodBeat.i(37207);
        float[] xrs = new float[1];
        float[] yrs = new float[1];
        float[] wrs = new float[1];
        float[] hrs = new float[1];
        splitString(range, ",", (index, str) -> {
            AppMethodBeat.i(37228);
            float value = HandWritingCacheUtils.toFloat(str);
            switch (index) {
                case 0:
                    xrs[0] = value;
                    break;
                case 1:
                    yrs[0] = value;
                    break;
                case 2:
                    wrs[0] = value;
                    break;
                case 3:
                    hrs[0] = value;
            }
            AppMethodBeat.o(37228);
        });
        if (callback != null) {
            callback.onStrokePathRange(pathIndex, xrs[0], yrs[0], wrs[0], hrs[0]);
        }
        AppMethodBeat.o(37207);
    }

    public static String wrapStrokes(int xr, int yr, int wr, int hr, String version, float thickness, float density, String strokes) {
        AppMethodBeat.i(37208);
        String range = xr + "," + yr + "," + wr + "," + hr;
        String str = range + "&" + version + "@" + thickness + "@" + density + strokes;
        AppMethodBeat.o(37208);
        return str;
    }

    /**
     * Float version is rendered with String.valueOf, so 2f becomes "2.0" in the header.
     */
    public static String wrapStrokes(int xr, int yr, int wr, int hr, float version, float thickness, float density, String strokes) {
        AppMethodBeat.i(37210);
        String str = wrapStrokes(xr, yr, wr, hr, String.valueOf(version), thickness, density, strokes);
        AppMethodBeat.o(37210);
        return str;
    }

    /**
     * Returns null when Utils.isArrayEmpty reports the array empty. Otherwise it keeps only
     * entries that parse as strokes, so the list may be shorter than the array or empty.
     */
    public static List<StrokeInfo> strokesToStrokeInfoList(String[] strokes) {
        AppMethodBeat.i(37213);
        if (Utils.isArrayEmpty(strokes)) {
            AppMethodBeat.o(37213);
            return null;
        } else {
            List<StrokeInfo> list = new ArrayList<>(strokes.length);

            for (String stroke : strokes) {
                StrokeInfo strokeInfo = getStrokeInfo(stroke);
                if (strokeInfo != null) {
                    list.add(strokeInfo);
                }
            }
            AppMethodBeat.o(37213);
            return list;
        }
    }

    /**
     * Only the header is parsed. The path text is stored raw in strokes for later use, for example
     * by updateStrokeInfo.
     */
    public static StrokeInfo getStrokeInfo(String stroke) {
        AppMethodBeat.i(37216);
        int index = getStrokePointsIndex(stroke);
        if (index != -1) {
            StrokeInfo strokeInfo = new StrokeInfo();
            parseStrokeHeader(stroke.substring(0, index), new StrokeInfoHeaderInner(strokeInfo));
            strokeInfo.strokes = stroke.substring(index + 1);
            AppMethodBeat.o(37216);
            return strokeInfo;
        } else {
            AppMethodBeat.o(37216);
            return null;
        }
    }

    /**
     * The header must be parsed before parseStrokePaths, because StrokePathInfoInner copies
     * strokeDensity into its ConfigureHelper when it is built.
     */
    public static StrokePathInfo getStrokePathInfo(String stroke) {
        AppMethodBeat.i(37219);
        int index = getStrokePointsIndex(stroke);
        if (index != -1) {
            StrokePathInfo strokePathInfo = new StrokePathInfo();
            parseStrokeHeader(stroke.substring(0, index), new StrokeInfoHeaderInner(strokePathInfo));
            strokePathInfo.strokes = stroke.substring(index + 1);
            parseStrokePaths(strokePathInfo);
            AppMethodBeat.o(37219);
            return strokePathInfo;
        } else {
            AppMethodBeat.o(37219);
            return null;
        }
    }

    /**
     * Uses the same split-point test that the parse methods rely on, so true here means
     * getStrokeInfo will not return null.
     */
    public static boolean isStroke(String stroke) {
        AppMethodBeat.i(37220);
        if (TextUtils.isEmpty(stroke)) {
            AppMethodBeat.o(37220);
            return false;
        } else {
            boolean result = getStrokePointsIndex(stroke) != -1;
            AppMethodBeat.o(37220);
            return result;
        }
    }

    /**
     * Wraps the stored path text in a callback that turns each path into a PathInfo on
     * strokePathInfo.
     */
    private static void parseStrokePaths(StrokePathInfo strokePathInfo) {
        AppMethodBeat.i(37222);
        parseStrokePaths(strokePathInfo.strokes, new StrokePathInfoInner(strokePathInfo));
        AppMethodBeat.o(37222);
    }

    /**
     * Re-serializes each stored path into sb, multiplying coordinates, range and thresholds by
     * scaleOffset. With empty strokes nothing is appended. sb is only appended to and never
     * cleared.
     */
    public static void updateStrokeInfo(StringBuilder sb, StrokeInfo strokeInfo, float scaleOffset) {
        AppMethodBeat.i(37224);
        if (TextUtils.isEmpty(strokeInfo.strokes)) {
            AppMethodBeat.o(37224);
        } else {
            parseStrokePaths(strokeInfo.strokes, new StrokeInfoAppendInner(sb, strokeInfo, scaleOffset));
            AppMethodBeat.o(37224);
        }
    }

    /**
     * Path callback that builds one PathInfo per path and appends it to the target's path list.
     * Field callbacks use mTempPathInfo without a null check, so they rely on parseStrokePaths
     * calling onStartParseStrokePath first.
     */
    static class StrokePathInfoInner implements StrokePathCallback {
        protected StrokePathInfo mStrokePathInfo;
        /**
         * Path being assembled. It is non-null only between the start and end events of one path.
         */
        protected PathInfo mTempPathInfo;
        protected ConfigureHelper mHelper;

        /**
         * Density is read once here, so it must already hold the parsed header value.
         */
        public StrokePathInfoInner( StrokePathInfo strokePathInfo) {
            AppMethodBeat.i(37151);
            mHelper = new ConfigureHelper();
            mStrokePathInfo = strokePathInfo;
            mHelper.setStrokesDensity(mStrokePathInfo.strokeDensity);
            AppMethodBeat.o(37151);
        }

        @Override
        public void onStartParseStrokePath(int index, String pathStr) {
            AppMethodBeat.i(37154);
            mTempPathInfo = new PathInfo();
            mTempPathInfo.pointsList = new ArrayList<>();
            AppMethodBeat.o(37154);
        }

        @Override
        public void onStrokePathDrawType(int index, int drawType) {
            mTempPathInfo.drawType = drawType;
        }

        @Override
        public void onStrokePathColor(int index, int color) {
            mTempPathInfo.color = color;
        }

        /**
         * Coordinates are converted by the density-configured helper, while pressure p is stored
         * unchanged. The point keeps its position in the path's point list.
         */
        @Override
        public void onStrokePoint(int i, int j, float x, float y, float p) {
            AppMethodBeat.i(37161);
            PointInfo pointInfo = new PointInfo(mHelper.toLocal(x), mHelper.toLocal(y), p);
            pointInfo.index = j;
            mTempPathInfo.pointsList.add(pointInfo);
            AppMethodBeat.o(37161);
        }

        /**
         * The third and fourth range values become right and bottom after conversion, not a width
         * and height added to left and top.
         */
        @Override
        public void onStrokePathRange(int i, float x, float y, float w, float h) {
            AppMethodBeat.i(37163);
            mTempPathInfo.left = mHelper.toLocal(x);
            mTempPathInfo.top = mHelper.toLocal(y);
            mTempPathInfo.right = mHelper.toLocal(w);
            mTempPathInfo.bottom = mHelper.toLocal(h);
            AppMethodBeat.o(37163);
        }

        @Override
        public void onStrokePathPaintSizeThreshold(int i, float paintSizeThreshold) {
            AppMethodBeat.i(37164);
            mTempPathInfo.paintSizeThreshold = mHelper.toLocalFloat(paintSizeThreshold);
            AppMethodBeat.o(37164);
        }

        @Override
        public void onStrokePathStrokeType(int i, int strokeType) {
            mTempPathInfo.strokeType = strokeType;
        }

        /**
         * Stores the raw path text, creates the list on first use, then clears the temp so a later
         * field event without a start would fail instead of editing an added path.
         */
        @Override
        public void onEndParseStrokePath(int index, String pathStr) {
            AppMethodBeat.i(37167);
            if (mTempPathInfo == null) {
                AppMethodBeat.o(37167);
            } else {
                mTempPathInfo.path = pathStr;
                List<PathInfo> pathInfoList = mStrokePathInfo.getPathInfoList();
                if (pathInfoList == null) {
                    pathInfoList = new ArrayList<>();
                    mStrokePathInfo.setPathInfoList(pathInfoList);
                }

                pathInfoList.add(mTempPathInfo);
                mTempPathInfo = null;
                AppMethodBeat.o(37167);
            }
        }
    }

    /**
     * Path callback that writes a scaled copy of each path into mSb in the same '#'-separated
     * layout. Integer values are rounded, so 10.4 with scaleOffset 2 is written as 21.
     */
    static class StrokeInfoAppendInner implements StrokePathCallback {
        private StringBuilder mSb;
        private StrokeInfo mStrokeInfo;
        private float mScaleOffset;

        public StrokeInfoAppendInner( StringBuilder sb, StrokeInfo strokeInfo, float scaleOffset) {
            mSb = sb;
            mStrokeInfo = strokeInfo;
            mScaleOffset = scaleOffset;
        }

        @Override
        public void onStartParseStrokePath(int index, String pathStr) {
            AppMethodBeat.i(37115);
            mSb.append("=");
            AppMethodBeat.o(37115);
        }

        @Override
        public void onStrokePathDrawType(int index, int drawType) {
            AppMethodBeat.i(37117);
            mSb.append(drawType).append("#");
            AppMethodBeat.o(37117);
        }

        @Override
        public void onStrokePathColor(int index, int color) {
            AppMethodBeat.i(37119);
            mSb.append(color).append("#");
            AppMethodBeat.o(37119);
        }

        /**
         * Each point is written as "x,y,p;", with x and y scaled and rounded and p written
         * unscaled. The ';' after the last point is rewritten when the range arrives.
         */
        @Override
        public void onStrokePoint(int i, int j, float x, float y, float p) {
            AppMethodBeat.i(37121);
            mSb.append(Math.round(x * mScaleOffset)).append(",");
            mSb.append(Math.round(y * mScaleOffset)).append(",");
            mSb.append(p).append(";");
            AppMethodBeat.o(37121);
        }

        /**
         * Replacing the last character turns the final point's ';' into the '#' that ends the
         * points field. With no points, the color's trailing '#' is replaced by '#', so nothing
         * changes.
         */
        @Override
        public void onStrokePathRange(int i, float x, float y, float w, float h) {
            AppMethodBeat.i(37126);
            mSb.replace(mSb.length() - 1, mSb.length(), "#");
            mSb.append(Math.round(x * mScaleOffset)).append(",");
            mSb.append(Math.round(y * mScaleOffset)).append(",");
            mSb.append(Math.round(w * mScaleOffset)).append(",");
            mSb.append(Math.round(h * mScaleOffset)).append("#");
            AppMethodBeat.o(37126);
        }

        /**
         * Written with two decimals and no separator after it. A stroke type that follows adds its
         * own leading '#'.
         */
        @Override
        public void onStrokePathPaintSizeThreshold(int i, float paintSizeThreshold) {
            AppMethodBeat.i(37128);
            mSb.append(HandWritingCacheUtils.keepDecimalPoint(paintSizeThreshold * mScaleOffset, 2));
            AppMethodBeat.o(37128);
        }

        @Override
        public void onStrokePathStrokeType(int i, int strokeType) {
            AppMethodBeat.i(37130);
            mSb.append("#").append(strokeType);
            AppMethodBeat.o(37130);
        }

        /**
         * A buffer ending in '#' means the range was written but no threshold followed, so the
         * header's threshold, scaled, is used in its place. Paths without a range end in ';' and
         * get nothing added.
         */
        @Override
        public void onEndParseStrokePath(int i, String pathStr) {
            AppMethodBeat.i(37131);
            if (mSb.lastIndexOf("#") == mSb.length() - 1) {
                mSb.append(HandWritingCacheUtils.keepDecimalPoint(mStrokeInfo.paintSizeThreshold * mScaleOffset, 2));
            }

            AppMethodBeat.o(37131);
        }
    }

    /**
     * Header callback that stores version, density, range and threshold on a StrokeInfo.
     * StrokePathInfo is accepted too, since it is passed here as a StrokeInfo.
     */
    static class StrokeInfoHeaderInner implements StrokeHeaderCallback {
        private StrokeInfo mStrokeInfo;

        public StrokeInfoHeaderInner( StrokeInfo strokeInfo) {
            mStrokeInfo = strokeInfo;
        }

        @Override
        public void onStrokeVersion(String version) {
            AppMethodBeat.i(37138);
            mStrokeInfo.strokeVersion = HandWritingCacheUtils.cachedToFloat(version);
            AppMethodBeat.o(37138);
        }

        /**
         * A density of exactly 0 is stored as 1.0. If the density field is absent, this callback
         * never fires and strokeDensity keeps its prior value.
         */
        @Override
        public void onStrokeDensity(float density) {
            float mStrokeDensity = density == 0.0F ? 1.0F : density;
            mStrokeInfo.strokeDensity = mStrokeDensity;
        }

        /**
         * Mapping: width takes the first value, height the larger of the second and fourth,
         * strokeWidth the third and strokeHeight the fourth, each truncated to int. Example:
         * 800,600,300,650 gives width 800, height 650, strokeWidth 300, strokeHeight 650.
         */
        @Override
        public void onStrokeRange(float x, float y, float w, float h) {
            float tempWidth = x;
            float tempHeight = h > y ? h : y;
            x = w;
            mStrokeInfo.width = (int) tempWidth;
            mStrokeInfo.height = (int) tempHeight;
            mStrokeInfo.strokeWidth = (int) x;
            mStrokeInfo.strokeHeight = (int) h;
        }

        @Override
        public void onHeaderStrokePaintSizeThreshold(float paintSizeThreshold) {
            mStrokeInfo.paintSizeThreshold = paintSizeThreshold;
        }
    }
}
