/*
 * Parses a saved handwriting string into stroke data and writes it back out in the same layout.
 * restoreCanvas splits off a range header, which restoreStrokesRange reads into the stroke width
 * and height. It then branches on the version: below 2 it parses the paths into PathInfo objects,
 * and from 2 up it rebuilds a string through StrokeTools callbacks. getStrokes serialises
 * whichever form was restored and prefixes the shared header through wrapStrokes. Coordinates pass
 * through one ConfigureHelper whose density is set during restore, and setNeedConvert must be
 * called before restoreCanvas for shape conversion to take effect.
 */
package com.pelnotor.xh_handwriting;

import android.util.Log;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.player.util.StringUtils;
import com.xh.xhcore.common.util.XHLog;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.inner.StrokeCallback;
import com.pelnotor.xh_handwriting.inner.StrokeTools;
import com.pelnotor.xh_handwriting.utils.ConfigureHelper;
import com.pelnotor.xh_handwriting.utils.HandWritingCacheUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 手写Canvas操作相关类
 */
public class PdfHandWritingViewProcessor {
    private static final String TAG = "PdfHandWritingView";

    static final String STROKE_VERSION = "1.0";
    static final String STROKE_VERSION_LATEST = "1.1";
    //画面宽度
    private int mWidth;
    //画面高度
    private int mHeight;
    //笔迹宽度
    private int mStrokeWidth;
    //笔迹高度
    private int mStrokeHeight;
    /**
     * 画面笔迹的 绘制等级参考
     */
    private float mPaintSizeThreshold;

    /**
     * Paths parsed from a version-below-2 string; each restore replaces the whole list, and
     * getStrokes serialises it back.
     */
    private List<PathInfo> mLivePathsList = new ArrayList<>();

    /**
     * Rebuilt path text for version 2 and up, written back unchanged by getStrokes.
     */
    private String pathListStr;

    /**
     * Read only while parsing points, so it must be set before restoreCanvas to reshape the paths.
     */
    private boolean needConvert;

    /**
     * Stays 0 until a restore parses a version, so getStrokes takes the version-below-2 branch by
     * default.
     */
    private float strokeVersion;
    private String strokeVersionStr;

    /**
     * Holds the scale offset and the restored density that every toLocal conversion below depends
     * on.
     */
    private ConfigureHelper helper;

    /**
     * Width and height are kept as given and written first in the header by wrapStrokes; only the
     * scale offset goes to the helper.
     */
    public PdfHandWritingViewProcessor(int width, int height, float strokesScaleOffset) {
        AppMethodBeat.i(120889);
        this.mWidth = width;
        this.mHeight = height;
        this.helper = new ConfigureHelper();
        this.helper.setStrokesScaleOffset(strokesScaleOffset);
        AppMethodBeat.o(120889);
    }

    public void setNeedConvert(boolean needConvert) {
        this.needConvert = needConvert;
    }

    public void restoreCanvas(String _str) {
        AppMethodBeat.i(120896);

        int index = _str.indexOf("&");
        if (index != -1) {
            String rangeStr = _str.substring(0, index);
            restoreStrokesRange(rangeStr);

            String strokes = _str.substring(index + 1);

            int strokeVersionIndex = strokes.indexOf("@");
            if (strokeVersionIndex != -1) {
                strokeVersionStr = strokes.substring(0, strokeVersionIndex);

                // The version text must parse as a float; 1.0 and 1.1 take the branch below, and 2
                // or more hands the remainder, version included, to StrokeTools.
                strokeVersion = Float.parseFloat(strokeVersionStr);

                if (strokeVersion < 2) {
                    strokes = strokes.substring(strokeVersionIndex + 1);

                    int strokePaintSizeIndex = strokes.indexOf("@");
                    // the parsed value, or the previous one if absent, is applied once the paths are parsed
                    float paintSizeThreshold = mPaintSizeThreshold;
                    if (strokePaintSizeIndex != -1) {
                        String mPaintStr = strokes.substring(0, strokePaintSizeIndex);
                        paintSizeThreshold = HandWritingCacheUtils.toFloat(mPaintStr);
                        strokes = strokes.substring(strokePaintSizeIndex + 1);
                    }
                    try {
                        // With no '=', the substring call throws; like an unparsable density, the
                        // exception is caught and both density and strokes stay as they were, so
                        // the remaining text is parsed as paths.
                        String density = strokes.substring(0, strokes.indexOf("="));
                        helper.setStrokesDensity(Float.parseFloat(density));
                        strokes = strokes.substring(strokes.indexOf("=") + 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mLivePathsList = strokesToList(strokes);
                    mPaintSizeThreshold = paintSizeThreshold;
                } else {
                    // mLivePathsList keeps its earlier contents in this branch; getStrokes returns
                    // pathListStr instead.
                    pathListStr = strokesToNewStr(strokes);
                }

            } else {
                if (HandWritingViewHelper.DEBUG) {
                    Log.e(TAG, "invalid Stroke >>> str.indexOf(@) == -1");
                }
            }
        } else {
            if (HandWritingViewHelper.DEBUG) {
                Log.e(TAG, "invalid Stroke >>> str.indexOf(&) == -1");
            }
        }
        AppMethodBeat.o(120896);
    }

    /**
     * The string grows in the order the parser fires callbacks: each path's draw type with a
     * leading '=', then its fields prefixed by '#' and its points prefixed by ';'. Header
     * threshold and density update state rather than the string, since wrapStrokes writes them
     * back.
     */
    private String strokesToNewStr(String _str) {
        AppMethodBeat.i(120899);
        final StringBuilder sb = new StringBuilder();
        StrokeTools.parseStroke(_str, new StrokeCallback() {
            @Override
            public void onStrokeVersion(String str) {

            }

            @Override
            public void onHeaderStrokePaintSizeThreshold(float strokePaintSizeThreshold) {
                AppMethodBeat.i(120842);
                mPaintSizeThreshold = strokePaintSizeThreshold;
                AppMethodBeat.o(120842);
            }

            @Override
            public void onStrokeRange(float left, float top, float right, float bottom) {

            }

            @Override
            public void onStrokeDensity(float density) {
                AppMethodBeat.i(120844);
                helper.setStrokesDensity(density);
                AppMethodBeat.o(120844);
            }

            @Override
            public void onStartParseStrokePath(int index, String pathStrokesData) {

            }

            @Override
            public void onStrokePathDrawType(int index, int drawType) {
                AppMethodBeat.i(120846);
                sb.append("=").append(drawType);
                AppMethodBeat.o(120846);
            }

            @Override
            public void onStrokePathColor(int index, int color) {
                AppMethodBeat.i(120847);
                sb.append("#").append(color);
                AppMethodBeat.o(120847);
            }

            @Override
            public void onStrokePoint(int index, int counter, float x, float y, float pressure) {
                AppMethodBeat.i(120849);
                // Coordinates are scaled with toLocal; pressure is copied unchanged.
                sb.append(";").append(helper.toLocal(x)).append(",").append(helper.toLocal(y)).append(",").append(pressure);
                AppMethodBeat.o(120849);
            }

            @Override
            public void onStrokePathRange(int index, float left, float top, float right, float bottom) {
                AppMethodBeat.i(120850);
                sb.append("#").append(helper.toLocal(left)).append(",").append(helper.toLocal(top)).append(",").append(helper.toLocal(right)).append(",").append(helper.toLocal(bottom));
                AppMethodBeat.o(120850);
            }

            @Override
            public void onStrokePathPaintSizeThreshold(int index, float paintSizeThreshold) {
                AppMethodBeat.i(120852);
                sb.append("#").append(helper.toLocalFloat(paintSizeThreshold));
                AppMethodBeat.o(120852);
            }

            @Override
            public void onStrokePathStrokeType(int index, int strokeType) {
                AppMethodBeat.i(120853);
                sb.append("#").append(strokeType);
                AppMethodBeat.o(120853);
            }

            @Override
            public void onEndParseStrokePath(int index, String pathStrokesData) {

            }
        });
        String result = sb.toString();
        AppMethodBeat.o(120899);
        return result;
    }


    /**
     * Splits on '=' and skips any segment of length one or less, such as the empty piece before a
     * leading '='. Paths left with no points, whether none parsed or convert cleared them, are
     * dropped.
     */
    private List<PathInfo> strokesToList(String _str) {
        AppMethodBeat.i(120903);
        final List<PathInfo> pathList = new ArrayList<>();
        System.currentTimeMillis();
        StringUtils.splitString(_str, "=", (index, spoint) -> {
            AppMethodBeat.i(120948);
            final PathInfo pathInfo = new PathInfo();
            if (spoint.length() <= 1) {
                AppMethodBeat.o(120948);
                return;
            }
            pathInfo.pointsList = new ArrayList<>();
            eventStrokes(spoint, pathInfo);
            if (!pathInfo.pointsList.isEmpty()) {
                pathList.add(pathInfo);
            }
            AppMethodBeat.o(120948);
        });
        AppMethodBeat.o(120903);
        return pathList;
    }

    /**
     * Scratch array shared by all paths and calls and never cleared: a range with fewer than four
     * values reuses values left by an earlier path, and parts past the fifth are logged and
     * ignored.
     */
    String[] ranges = new String[5];

    /**
     * Assigns '#'-separated fields by position: draw type, colour, paint size, points, range.
     * Fields past the fifth are ignored; a path with no points field keeps an empty list.
     */
    private void eventStrokes(String _spoint, PathInfo pathInfo) {
        AppMethodBeat.i(120904);
        StringUtils.splitString(_spoint, "#", (subIndex, subStr) -> {
            AppMethodBeat.i(120946);
            switch (subIndex) {
                case 0://绘制类型
                    pathInfo.drawType = HandWritingCacheUtils.cachedToInt(subStr);
                    break;
                case 1://颜色
                    pathInfo.color = HandWritingCacheUtils.cachedToInt(subStr);
                    break;
                case 2://线的粗细
                    pathInfo.paintSizeThreshold = helper.toLocal(HandWritingCacheUtils.cachedToFloat(subStr));
                    break;
                case 3://坐标点
                    StringUtils.splitString(subStr, ";", (poiStrIndex, poiStr) -> {
                        AppMethodBeat.i(120857);
                        if (poiStr.isEmpty()) {
                            AppMethodBeat.o(120857);
                            return;
                        }
                        obtainPointInfo(pathInfo, poiStr);
                        AppMethodBeat.o(120857);
                    });
                    // Conversion runs right after the points are read and uses the drawType stored
                    // from field 0.
                    if (needConvert) {
                        convert(pathInfo);
                    }


                    break;
                case 4:
                    StringUtils.splitString(subStr, ",", (index, rangeStr) -> {
                        AppMethodBeat.i(120861);
                        if (index < ranges.length) {
                            ranges[index] = rangeStr;
                        } else {
                            if (HandWritingViewHelper.DEBUG) {
                                XHLog.e(TAG, "笔迹损坏，大概是丢失了down事件吧");
                            }
                        }
                        AppMethodBeat.o(120861);
                    });
                    // Only the first four parts are used; each is parsed as an int and then scaled
                    // to local units.
                    pathInfo.left = helper.toLocal(HandWritingCacheUtils.toInt(ranges[0]));
                    pathInfo.top = helper.toLocal(HandWritingCacheUtils.toInt(ranges[1]));
                    pathInfo.right = helper.toLocal(HandWritingCacheUtils.toInt(ranges[2]));
                    pathInfo.bottom = helper.toLocal(HandWritingCacheUtils.toInt(ranges[3]));
                    break;
                default:
                    break;
            }
            AppMethodBeat.o(120946);
        });
        AppMethodBeat.o(120904);
    }

    /**
     * Replaces the drawn control points with the shape's vertices. Any type that needs more points
     * than it has ends with an empty list, so strokesToList drops that path.
     */
    private void convert(PathInfo pathInfo) {
        AppMethodBeat.i(120921);
        int drawTypeIndex = pathInfo.drawType;
        DrawType drawType = DrawType.toDrawType(drawTypeIndex);
        switch (drawType) {
            case TRIANGLE:
            case TRAPEZIUM:
                if (pathInfo.pointsList.size() < 2) {
                    pathInfo.pointsList.clear();
                    AppMethodBeat.o(120921);
                    return;
                }
                // Drops the first two points; for example, five points leave three, and exactly
                // two leave an empty path.
                pathInfo.pointsList.remove(0);
                pathInfo.pointsList.remove(0);
                break;
            case RECTANGLE:
            case OVAL:
            case CIRCLE:
            case CIRCLE_INCLUSIVE_CENTER:
                if (pathInfo.pointsList.size() < 2) {
                    pathInfo.pointsList.clear();
                    AppMethodBeat.o(120921);
                    return;
                }
                // Treats the first two points as opposite corners, and any later points are
                // discarded. For example, (10,20) and (50,80) become (10,20), (50,20), (50,80),
                // (10,80), with the two new corners taking the average pressure.
                PointInfo pointInfo_0 = pathInfo.pointsList.get(0);
                PointInfo pointInfo_1 = pathInfo.pointsList.get(1);
                float pressure = (pointInfo_0.pressure + pointInfo_1.pressure) / 2;
                PointInfo[] cornerPoints = new PointInfo[4];
                cornerPoints[0] = pointInfo_0;
                cornerPoints[1] = new PointInfo(pointInfo_1.x, pointInfo_0.y, pressure);
                cornerPoints[2] = pointInfo_1;
                cornerPoints[3] = new PointInfo(pointInfo_0.x, pointInfo_1.y, pressure);

                List<PointInfo> cornerPointList = new ArrayList<>();
                for (PointInfo info : cornerPoints) {
                    cornerPointList.add(info);
                }
                pathInfo.pointsList = cornerPointList;
                break;
            case NUMBER_AXIS:
                if (pathInfo.pointsList.size() < 2) {
                    pathInfo.pointsList.clear();
                    AppMethodBeat.o(120921);
                    return;
                }
                // Builds a horizontal axis at the mean y. For example, (0,10) and (100,30) become
                // (100,20), (0,20) and the midpoint (50,20).
                pointInfo_0 = pathInfo.pointsList.get(0);
                pointInfo_1 = pathInfo.pointsList.get(1);
                float x1 = (pointInfo_0.x + pointInfo_1.x) / 2;
                float y1 = (pointInfo_0.y + pointInfo_1.y) / 2;
                pressure = (pointInfo_0.pressure + pointInfo_1.pressure) / 2;
                PointInfo[] numberAxisPoints = new PointInfo[3];
                numberAxisPoints[0] = new PointInfo(pointInfo_1.x, y1, pressure);
                numberAxisPoints[1] = new PointInfo(pointInfo_0.x, y1, pressure);
                numberAxisPoints[2] = new PointInfo(x1, y1, pressure);

                List<PointInfo> numberAxisPointList = new ArrayList<>();
                for (PointInfo info : numberAxisPoints) {
                    numberAxisPointList.add(info);
                }
                pathInfo.pointsList = numberAxisPointList;
                break;
            case COORDINATE:
                if (pathInfo.pointsList.size() < 3) {
                    pathInfo.pointsList.clear();
                    AppMethodBeat.o(120921);
                    return;
                }
                // The third point acts as the origin. For example, p0 (0,0), p1 (100,100) and p2
                // (40,60) become (40,0), (100,60), (40,100), (0,60), (40,60); pressure averages p0
                // and p1 only.
                pointInfo_0 = pathInfo.pointsList.get(0);
                pointInfo_1 = pathInfo.pointsList.get(1);
                PointInfo pointInfo_2 = pathInfo.pointsList.get(2);
                pressure = (pointInfo_0.pressure + pointInfo_1.pressure) / 2;
                PointInfo[] coordinatePoints = new PointInfo[5];
                coordinatePoints[0] = new PointInfo(pointInfo_2.x, pointInfo_0.y, pressure);
                coordinatePoints[1] = new PointInfo(pointInfo_1.x, pointInfo_2.y, pressure);
                coordinatePoints[2] = new PointInfo(pointInfo_2.x, pointInfo_1.y, pressure);
                coordinatePoints[3] = new PointInfo(pointInfo_0.x, pointInfo_2.y, pressure);
                coordinatePoints[4] = new PointInfo(pointInfo_2.x, pointInfo_2.y, pressure);

                List<PointInfo> coordinatePointList = new ArrayList<>();
                for (PointInfo info : coordinatePoints) {
                    coordinatePointList.add(info);
                }
                pathInfo.pointsList = coordinatePointList;
                break;
            default:
                break;
        }
        AppMethodBeat.o(120921);
    }

    /**
     * x and y are scaled to local units and pressure is kept raw. The point is appended even if
     * fewer than three fields are present.
     */
    final void obtainPointInfo(PathInfo pathInfo, String poiStr) {
        AppMethodBeat.i(120924);
        final PointInfo pointInfo = new PointInfo();
        StringUtils.splitString(poiStr, ",", (subIndex, subStr) -> {
            AppMethodBeat.i(120941);
            switch (subIndex) {
                case 0://x
                    pointInfo.x = helper.toLocal(HandWritingCacheUtils.toFloat(subStr));
                    break;
                case 1://y
                    pointInfo.y = helper.toLocal(HandWritingCacheUtils.toFloat(subStr));
                    break;
                case 2://pressure
                    pointInfo.pressure = HandWritingCacheUtils.cachedToFloat(subStr);
                    break;
                default:
                    break;
            }
            AppMethodBeat.o(120941);
        });
        pathInfo.pointsList.add(pointInfo);
        AppMethodBeat.o(120924);
    }

    /**
     * Reads the last two comma-separated values as stroke height and stroke width; for
     * "800,600,750,1200" the height is 1200 and the width is 750. Each keeps the larger of its
     * current value and the parsed one, and toLocal is then applied to that result, including a
     * value kept from an earlier restore. With no comma, neither is changed.
     */
    private void restoreStrokesRange(String rangeStr) {
        AppMethodBeat.i(120928);

        int lastIndex = rangeStr.lastIndexOf(",");
        if (lastIndex != -1) {
            mStrokeHeight = Math.max(mStrokeHeight, HandWritingCacheUtils.toInt(rangeStr.substring(lastIndex + 1)));
            rangeStr = rangeStr.substring(0, lastIndex);

            mStrokeHeight = helper.toLocal(mStrokeHeight);
            lastIndex = rangeStr.lastIndexOf(",");
            if (HandWritingViewHelper.DEBUG) {
                XHLog.i(TAG, "mStrokeHeight = [" + mStrokeHeight + "]");
            }
        }

        if (lastIndex != -1) {
            mStrokeWidth = Math.max(mStrokeWidth, HandWritingCacheUtils.toInt(rangeStr.substring(lastIndex + 1)));

            mStrokeWidth = helper.toLocal(mStrokeWidth);

            if (HandWritingViewHelper.DEBUG) {
                XHLog.i(TAG, "mStrokeWidth = [" + mStrokeWidth + "]");
            }
        }
        AppMethodBeat.o(120928);
    }

    /**
     * Returns the internal list itself, so changes made by a caller are what getStrokes writes
     * out.
     */
    public List<PathInfo> getPathInfoList() {
        return mLivePathsList;
    }

    public String getStrokes() {
        AppMethodBeat.i(120933);

        if (strokeVersion >= 2) {
            String result = wrapStrokes(pathListStr);
            AppMethodBeat.o(120933);
            return result;
        }

        // An empty list yields "" with no header at all.
        if (mLivePathsList.isEmpty()) {
            AppMethodBeat.o(120933);
            return "";
        }

        // Each path is written as "=type#color#size#x,y,p;x,y,p;#l,t,r,b", in the field order
        // eventStrokes reads it back.
        final StringBuilder sb = new StringBuilder();
        for (PathInfo pathInfo : mLivePathsList) {

            sb.append("=");
            sb.append(pathInfo.drawType);
            sb.append("#");
            sb.append(pathInfo.color);
            sb.append("#");
            sb.append(toStroke(pathInfo.paintSizeThreshold));
            sb.append("#");
            // Every point ends with ';', so re-parsing yields a trailing empty piece that the
            // isEmpty check skips.
            for (PointInfo pointInfo : pathInfo.pointsList) {
                sb.append(toStroke(pointInfo.x));
                sb.append(",");
                sb.append(toStroke(pointInfo.y));
                sb.append(",");
                // Pressure keeps its full float value, while sizes and coordinates go through
                // toStroke and lose their fraction.
                sb.append(pointInfo.pressure);
                sb.append(";");
            }

            sb.append("#");
            sb.append(toStroke(pathInfo.left));
            sb.append(",");
            sb.append(toStroke(pathInfo.top));
            sb.append(",");
            sb.append(toStroke(pathInfo.right));
            sb.append(",");
            sb.append(toStroke(pathInfo.bottom));
        }

        String result = wrapStrokes(sb.toString());
        AppMethodBeat.o(120933);
        return result;
    }

    /**
     * Builds "w,h,sw,sh&version@threshold@density" followed by the strokes. Because the strokes
     * begin with '=', the density ends where restoreCanvas looks for the first '='.
     */
    private String wrapStrokes(String strokes) {
        AppMethodBeat.i(120938);
        String result = toStroke(mWidth) + "," +
                toStroke(mHeight) + "," +
                toStroke(mStrokeWidth) + "," +
                toStroke(mStrokeHeight) +
                "&" + strokeVersionStr + "@" + mPaintSizeThreshold + "@" + helper.getStrokesDensity() + strokes;
        AppMethodBeat.o(120938);
        return result;
    }

    /**
     * Casts toward zero; for example, 12.9 becomes 12 and -3.7 becomes -3.
     */
    private int toStroke(float value) {
        return (int) value;
    }
}
