/*
 * Serializable record of one drawn stroke: draw type, color, points, bounding edges and flags.
 * copy is the one cloning routine, a shallow Object.clone followed by a fresh pointsList; clone
 * delegates to it, and subclasses build their copies on top of it. matrix and srcBounds are
 * transient working state for transforms, so they come back null after deserialization and are
 * recreated lazily.
 */
package com.pelnotor.xh_handwriting.inner;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PathInfo implements Cloneable, Serializable {
    public String path;
    public int drawType;
    public int color;
    public List<PointInfo> pointsList;
    public float left, top, right, bottom;
    public float paintSizeThreshold;
    public boolean marked;
    public int strokeType = 0;
    protected transient Matrix matrix;
    protected transient RectF srcBounds;
    public boolean touchUpWidthDraw = false;
    private static final long serialVersionUID = 2194593407374665355L;


    @Override
    public Object clone() throws CloneNotSupportedException {
        AppMethodBeat.i(36008);
        PathInfo g = copy();
        AppMethodBeat.o(36008);
        return g;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public void initRotateSrcBounds() {
        AppMethodBeat.i(36003);
        // Snapshots the current edges; later changes to left, top, right or bottom are not seen
        // until this runs again.
        srcBounds = new RectF(left, top, right, bottom);
        AppMethodBeat.o(36003);
    }

    public RectF getSrcBounds() {
        return srcBounds;
    }

    public PathInfo copy() throws CloneNotSupportedException {
        AppMethodBeat.i(36006);
        // Object.clone copies every field by reference, so matrix, srcBounds and any subclass
        // references are shared with the original until replaced.
        PathInfo g = (PathInfo) super.clone();
        // When Utils.deepCopy returns null, the points are copied one by one with PointInfo.copy;
        // a null or empty list stays shared with the original.
        if (Utils.isListNotEmpty(pointsList)) {
            List deepCopy = Utils.deepCopy(pointsList);
            if (deepCopy == null) {
                g.pointsList = new ArrayList<>(pointsList.size());
                for (int i = 0; i < pointsList.size(); i++) {
                    PointInfo pointInfo = pointsList.get(i);
                    g.pointsList.add(pointInfo.copy());
                }
            } else {
                g.pointsList = deepCopy;
            }
        }
        AppMethodBeat.o(36006);
        return g;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(36007);
        String s = "PathInfo{" +
                "path='" + path + '\'' +
                ", drawType=" + drawType +
                ", color=" + color +
                ", pointsList=" + pointsList +
                ", left=" + left +
                ", top=" + top +
                ", right=" + right +
                ", bottom=" + bottom +
                ", paintSizeThreshold=" + paintSizeThreshold +
                ", marked=" + marked +
                ", strokeType=" + strokeType +
                '}';
        AppMethodBeat.o(36007);
        return s;
    }
}
