package com.pelnotor.xh_handwriting.utils;

import com.pelnotor.xh_handwriting.inner.PointInfo;

import java.util.List;

/**
 * Converts point lists to and from the x,y pairs that Matrix.mapPoints works on.
 */
public class HWMatrixUtils {
    private HWMatrixUtils() {
    }

    /**
     * Returns null for an empty list.
     */
    public static float[] pointsList2FloatArray(List<PointInfo> pointsList) {
        if (Utils.isListEmpty(pointsList)) {
            return null;
        }
        float[] array = new float[pointsList.size() * 2];
        for (int i = 0; i < pointsList.size(); i++) {
            PointInfo pointInfo = pointsList.get(i);
            array[i * 2] = pointInfo.x;
            array[i * 2 + 1] = pointInfo.y;
        }
        return array;
    }

    /**
     * Writes the pairs back into the points, as many as both hold.
     */
    public static void updatePointsListByFloatArray(List<PointInfo> pointsList, float[] array) {
        if (Utils.isListEmpty(pointsList) || Utils.isFloatArrayEmpty(array)) {
            return;
        }
        int size = Math.min(pointsList.size(), array.length / 2);
        for (int i = 0; i < size; i++) {
            pointsList.get(i).update(HandWritingCacheUtils.keepDecimalPoint1(array[i * 2]),
                    HandWritingCacheUtils.keepDecimalPoint1(array[i * 2 + 1]));
        }
    }
}
