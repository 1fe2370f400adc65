/*
 * Adds rotate and scale previews to a path: on first use doRotate or doScale snapshot pointsList
 * into a flat x,y array, then each call sets the transform afresh on matrix and writes the mapped
 * points into dstPointsArray, leaving pointsList untouched. resetMatrix drops the cached matrix,
 * bounds and arrays, so the next transform re-reads pointsList and the edges. copyGeometry extends
 * PathInfo.copy to the extra drag points.
 */
package com.pelnotor.xh_handwriting.inner;

import android.graphics.Matrix;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.utils.HWMatrixUtils;
import com.pelnotor.xh_handwriting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GeometryEditPathInfo extends PathInfo {
    public boolean isInvalidate;
    public float tempTop;
    public float tempBottom;
    public float tempLeft;
    public float tempRight;
    public float[] dstPointsArray;
    public List<PointInfo> extraDragPoints;
    /**
     * Filled only once, so successive calls do not accumulate: doRotate(30) then doRotate(45)
     * leaves dstPointsArray at 45 degrees from the original points.
     */
    private float[] srcPointsArray;

    @Override
    public PathInfo copy() throws CloneNotSupportedException {
        AppMethodBeat.i(35993);
        GeometryEditPathInfo g = copyGeometry();
        AppMethodBeat.o(35993);
        return g;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        AppMethodBeat.i(35994);
        GeometryEditPathInfo g = copyGeometry();
        AppMethodBeat.o(35994);
        return g;
    }

    public void doRotate(float degree) {
        AppMethodBeat.i(35983);
        if (matrix == null) {
            matrix = new Matrix();
        }
        // Rotation pivots on the center of the edges captured at the first call, not the current
        // edges, until resetMatrix clears them.
        if (srcBounds == null) {
            initRotateSrcBounds();
        }
        if (srcPointsArray == null) {
            srcPointsArray = HWMatrixUtils.pointsList2FloatArray(pointsList);
            if (srcPointsArray != null) {
                dstPointsArray = new float[srcPointsArray.length];
            }
        }
        matrix.setRotate(degree, srcBounds.centerX(), srcBounds.centerY());
        matrix.mapPoints(dstPointsArray, srcPointsArray);
        AppMethodBeat.o(35983);
    }

    public void doScale(float xScale, float yScale, float px, float py) {
        AppMethodBeat.i(35989);
        if (matrix == null) {
            matrix = new Matrix();
        }
        if (srcPointsArray == null) {
            srcPointsArray = HWMatrixUtils.pointsList2FloatArray(pointsList);
            if (srcPointsArray != null) {
                dstPointsArray = new float[srcPointsArray.length];
            }
        }
        // No bounds are needed here; the caller supplies the pivot px, py.
        matrix.setScale(xScale, yScale, px, py);
        matrix.mapPoints(dstPointsArray, srcPointsArray);
        AppMethodBeat.o(35989);
    }

    public void resetMatrix() {
        matrix = null;
        srcBounds = null;
        srcPointsArray = null;
        dstPointsArray = null;
    }

    public GeometryEditPathInfo copyGeometry() throws CloneNotSupportedException {
        AppMethodBeat.i(35992);
        // Calls PathInfo.copy directly rather than the virtual copy, which in this class and in
        // ArcPathInfo routes back into copyGeometry and would loop.
        GeometryEditPathInfo g = (GeometryEditPathInfo) super.copy();
        // A null or empty extraDragPoints stays shared with the original; otherwise each point is
        // copied, falling back to PointInfo.copy when Utils.deepCopy yields null.
        if (Utils.isListNotEmpty(extraDragPoints)) {
            List deepCopy = Utils.deepCopy(extraDragPoints);
            if (deepCopy == null) {
                g.extraDragPoints = new ArrayList<>(extraDragPoints.size());
                for (int i = 0; i < extraDragPoints.size(); i++) {
                    PointInfo pointInfo = extraDragPoints.get(i);
                    g.extraDragPoints.add(pointInfo.copy());
                }
            } else {
                g.extraDragPoints = deepCopy;
            }
        }
        AppMethodBeat.o(35992);
        return g;
    }
}
