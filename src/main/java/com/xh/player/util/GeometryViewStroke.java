/*
 * Handles the text form of shape strokes. The pair `convert` and `revertConvert` swap commas and
 * underscores so coordinates can sit inside comma-separated stroke text. Two readers fill one
 * shared static four-float array with a shape's coordinates or path bounds. Because they are
 * synchronized on the class and return that same array, a caller must copy the values before
 * another call overwrites them.
 */
package com.xh.player.util;

import android.text.TextUtils;
import android.util.Log;

import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.inner.StrokeTools;

public class GeometryViewStroke {

    /**
     * Shared output buffer for both readers. An empty input returns it unchanged, holding whatever
     * the last call left, or all zeros before any call.
     */
    private static float[] geometryViewRectPoints = new float[4];
    private static final int POINT_LENGTH = 4;

    /**
     * 转换图形笔画中的坐标系符号：逗号转为下划线
     */
    public static String convert(String geometryStroke) {
        return geometryStroke.replaceAll(",", "_");
    }

    /**
     * 返回图形笔画中的坐标系符号：下划线转为逗号
     */
    public static String revertConvert(String geometryStroke) {
        return geometryStroke.replaceAll("_", ",");
    }

    /**
     * 用于判断该笔画是否为图形
     */
    public static boolean isGeometryViewDrawType(DrawType drawType) {
        // Any draw type other than curve, line and dashed line counts as a shape.
        return drawType != DrawType.CURVE && drawType != DrawType.LINE && drawType != DrawType.DASHLINE;
    }

    /**
     * 获取图形笔画中"#"后的坐标数组
     */
    public static synchronized float[] getGeometryViewCoordinate(String geometryStroke) {
        if (TextUtils.isEmpty(geometryStroke)) {
            return geometryViewRectPoints;
        }
        // 图形笔画中"#"符号后面的内容为其坐标数据，使用下划线连接。
        // 例如："pt1,pt2,pt3,pt4,......,#-750_350_-597_-310",则其坐标数据为："-750_350_-597_-310"。
        int index = geometryStroke.lastIndexOf("#");
        // With no '#' the array is returned untouched. A value that is not a float makes
        // `parseFloat` throw and leaves earlier slots already written.
        if(index != -1) {
            String geometryViewCoordinate = geometryStroke.substring(index + 1);
            StringUtils.splitString(geometryViewCoordinate, "_", (i, item)->{
                float value = Float.parseFloat(item);
                // Each value goes to slot i % 4. "-750_350_-597_-310" fills [-750, 350, -597,
                // -310], and a fifth value would overwrite slot 0.
                geometryViewRectPoints[i % POINT_LENGTH] = value;
            });
        }

        return geometryViewRectPoints;
    }

    public static synchronized float[] getGeometryViewRectPoints(String geometryStroke) {
        if (TextUtils.isEmpty(geometryStroke)) {
            return geometryViewRectPoints;
        }
        // Underscores are turned back into commas before the stroke text is parsed.
        String path = GeometryViewStroke.revertConvert(geometryStroke);
        StrokeTools.parseStroke(path, new PlayerStrokeCallbackInner() {
            @Override
            public void onStrokePathRange(int index, float pathLeft, float pathTop, float pathRight, float pathBottom) {
                Log.d("getGeometry", "onStrokePathRange: 图形坐标：pathRight： " + pathRight + "pathBottom: " + pathBottom);
                // Stores left, top, right, bottom. If the parser reports several ranges, the last
                // one wins. If it reports none, the array keeps its previous contents.
                geometryViewRectPoints[0] = pathLeft;
                geometryViewRectPoints[1] = pathTop;
                geometryViewRectPoints[2] = pathRight;
                geometryViewRectPoints[3] = pathBottom;
            }

        });
        return geometryViewRectPoints;
    }
}
