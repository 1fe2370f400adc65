/*
 * Draws a cylinder as a top ellipse, two vertical sides and a bottom ellipse whose first half by
 * length is solid and whose second half is dashed, and lets the user edit it through two extra
 * drag handles. Geometry is kept in a GeometryEditPathInfo as four rim points, a fifth entry whose
 * y is the gap between the top oval's bottom and the bottom oval's bottom, and the bounding box. A
 * drag is first checked by isCylinderDragViewCanNotMove2, which writes accepted bounds into the
 * temp fields. updateCylinderPoints then rebuilds every point from those temp bounds and commits
 * them. The drawing, erase-redraw and hit-test paths all derive both ovals from the box plus that
 * gap.
 */
package com.pelnotor.xh_handwriting.core.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.view.ViewGroup;

import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HWGlobalConfig;
import com.pelnotor.xh_handwriting.inner.DragPoint;
import com.pelnotor.xh_handwriting.inner.GeometryEditPathInfo;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.math.MathArithmetic;
import com.pelnotor.xh_handwriting.utils.HandWritingCacheUtils;
import com.pelnotor.xh_handwriting.utils.PaintUtils;
import com.pelnotor.xh_handwriting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆柱绘制器
 */
public class HWCylinderDrawable extends HWAbsBaseEditDrawable {

    /** 虚线画笔 */
    private static Paint sDashPaint;
    /** 上边画笔 */
    private static Paint sTopPaint;
    /** 右边画笔 */
    private static Paint sRightPaint;
    /** 底部椭圆距离百分比 */
    private static float sOffsetYPercent;

    /**
     * Reused on every draw to split the bottom oval by length; reset before each segment is
     * extracted.
     */
    private PathMeasure mPathMeasure;
    private Path mTempPath;

    static {
        sDashPaint = PaintUtils.getNewEdgePaint(Color.GRAY);
        sTopPaint = PaintUtils.getNewPathPaint(Color.parseColor("#59D1AB"));
        sRightPaint = PaintUtils.getNewPathPaint(Color.parseColor("#F56C6C"));
        // Fraction of the box height used as the gap, so a fresh cylinder's ovals are each 30% of
        // its height.
        sOffsetYPercent = 0.7F;
    }

    public HWCylinderDrawable(DrawType drawType, HWDrawableConfig config) {
        super(drawType, config);
        mPathMeasure = new PathMeasure();
        mTempPath = new Path();
    }

    /**
     * 记录图形信息，按照从top的中心点距离，开始顺时针
     * 0号点 top中点
     * 1号点 right中点
     * 2号点 bottom中点
     * 3号点 left中点
     * 4号点 距离top的底部Y值,记录的是圆柱体高度
     * <p>
     * -1号点表示随机点，仅用作其他计算点使用
     * <p>
     * 附加点
     * 0号点 顶部椭圆中心点
     * 1号点 底部椭圆右侧点
     */
    private void recordGeometryCylinder(GeometryEditPathInfo editPathInfo, float left, float top, float right, float bottom) {
        // Example: box 0,0 to 200,100 gives offsetY 70, oval height 30 and centerY 15, so the
        // points are (100,0), (200,15), (100,30), (0,15) and (0,70), and the handles sit at
        // (100,15) and (200,85).
        float centerX = (left + right) / 2;
        float height = bottom - top;
        float offsetY = sOffsetYPercent * height;
        height -= offsetY;
        float radiusHeight = height / 2;
        float centerY = top + radiusHeight;

        List<PointInfo> pointsList = new ArrayList<>(5);
        pointsList.add(obtainGeometryPoint(centerX, top, 0));
        pointsList.add(obtainGeometryPoint(right, centerY, 1));
        pointsList.add(obtainGeometryPoint(centerX, top + height, 2));
        pointsList.add(obtainGeometryPoint(left, centerY, 3));
        // Stores a length, not a position: only y is meaningful and it is the gap, so later code
        // reads it rather than recomputing from the box.
        pointsList.add(obtainGeometryPoint(0, offsetY, -1));
        editPathInfo.pointsList = pointsList;

        // Handle 0 sits at the top oval's centre and handle 1 at the bottom oval's right edge;
        // their indices pick the switch case during a drag.
        List<PointInfo> tempList = new ArrayList<>(2);
        tempList.add(obtainGeometryPoint(centerX, centerY, 0));
        tempList.add(obtainGeometryPoint(right, bottom - radiusHeight, 1));
        editPathInfo.extraDragPoints = tempList;

        editPathInfo.left = left;
        editPathInfo.top = top;
        editPathInfo.right = right;
        editPathInfo.bottom = bottom;
    }

    @Override
    protected void recordGeometryPathInfoInner(GeometryEditPathInfo editPathInfo, float left, float top, float right, float bottom) {
        recordGeometryCylinder(editPathInfo, left, top, right, bottom);
    }

    @Override
    protected List<DragPoint> initAddEditDragPointViewInner(GeometryEditPathInfo editPathInfo, ViewGroup parentView) {
        // Handles need both the rim points and the extra points, so nothing is created unless both
        // lists hold entries.
        if (Utils.isListEmpty(editPathInfo.pointsList) || Utils.isListEmpty(editPathInfo.extraDragPoints)) {
            return null;
        }
        List<DragPoint> dragPoints = new ArrayList<>(editPathInfo.extraDragPoints.size());
        for (PointInfo dragPoint : editPathInfo.extraDragPoints) {
            dragPoints.add(initAddDragPoint(editPathInfo, dragPoint, parentView, true));
        }
        return dragPoints;
    }

    @Override
    public void updateEditPathInfo(GeometryEditPathInfo editPathInfo, float dx, float dy, float l, float t, float r, float b) {
        if (isPointsInvalidate(editPathInfo, 5)) {
            return;
        }
        // The last entry holds the gap length rather than a coordinate, so only the first four
        // points are translated; moving it would change the cylinder's height.
        int size = editPathInfo.pointsList.size() - 1;
        for (int i = 0; i < size; i++) {
            PointInfo point = editPathInfo.pointsList.get(i);
            point.x += dx;
            point.y += dy;
        }
        editPathInfo.left = l;
        editPathInfo.top = t;
        editPathInfo.right = r;
        editPathInfo.bottom = b;
        mConfig.updateRange(l, t, r, b);
    }

    /**
     * 附加拖动点是否不能移动：拖动上边点后圆柱高度不能小于拖动点半径，
     * 拖动右边点后宽度不能小于椭圆高度
     */
    private boolean isCylinderDragViewCanNotMove(GeometryEditPathInfo editPathInfo, PointInfo dragPoint, float lastX, float lastY) {
        if (isPointsInvalidate(editPathInfo, 5)) {
            return true;
        }
        // Compares the new bottom-to-top span with the oval height to decide whether a top-handle
        // drag leaves a tall enough body.
        PointInfo top = getPoint(editPathInfo, 0);
        PointInfo bottom = getPoint(editPathInfo, 2);
        PointInfo extraY = getPoint(editPathInfo, 4);
        float ovalHeight = bottom.y - top.y;

        boolean isOk = false;
        float l = editPathInfo.left;
        float t = editPathInfo.top;
        float r = editPathInfo.right;
        float b = editPathInfo.bottom;
        switch (dragPoint.index) {
            case 0://最上边的点
                t = getTempY(t, lastY);
                float extra = b - t;
                extra -= ovalHeight;
                isOk = extra < HWGlobalConfig.sDragPointRadius;
                if (!isOk) {
                    extraY.update(extraY.x, extra);
                }
                break;
            case 1://最右边的点
                r = getTempX(r, lastX);
                if (r - l < ovalHeight) {
                    isOk = true;
                }
                break;
        }

        if (!isOk) {
            editPathInfo.tempLeft = l;
            editPathInfo.tempTop = t;
            editPathInfo.tempRight = r;
            editPathInfo.tempBottom = b;
        }

        return isOk;
    }

    /**
     * 固定比例进行调整
     */
    private boolean isCylinderDragViewCanNotMove2(GeometryEditPathInfo editPathInfo, PointInfo dragPoint, float lastX, float lastY) {
        // Returns true to reject the drag; on acceptance it writes the proposed bounds into the
        // temp fields and, for the top handle, has already stored the new gap in point 4.
        if (isPointsInvalidate(editPathInfo, 5)) {
            return true;
        }
        PointInfo extraY = getPoint(editPathInfo, 4);
        float l = editPathInfo.left;
        float t = editPathInfo.top;
        float r = editPathInfo.right;
        float b = editPathInfo.bottom;
        float width = r - l;
        float height = b - t;
        // height now holds only the oval height, and value is its ratio to width, which a
        // right-handle drag must preserve.
        height -= extraY.y;

        float value = HandWritingCacheUtils.keepDecimalPoint1(height / width);
        boolean isOk = false;
        switch (dragPoint.index) {
            case 0://最上边的点
                t = getTempY(t, lastY);
                // The new gap is the box height minus the unchanged oval height; a gap smaller
                // than the handle radius is refused so the two ovals cannot overlap.
                float extra = b - t;
                extra -= height;
                isOk = extra < HWGlobalConfig.sDragPointRadius;
                if (!isOk) {
                    extraY.update(extraY.x, extra);
                }
                break;
            case 1://最右边的点
                // The horizontal step is passed through getValidateDistanceX against the right
                // edge and then the left, and is applied to both edges so the centre stays fixed.
                float x = -getValidateDistanceX(r, lastX);
                float y = -getValidateDistanceX(l, x);
                r += y;
                l -= y;
                // The vertical change is scaled by the same fraction of the width, e.g. width 200,
                // oval height 30 and a step of 20 per side give 3 per side, keeping 30/200 equal
                // to 36/240.
                x = height * (y / width);
                x = -getValidateDistanceY(t, -x);
                x = getValidateDistanceY(b, x);
                t -= x;
                b += x;

                height = b - t;
                height -= extraY.y;
                width = r - l;
                // Rejected when clamping shifted the ratio as reduced by keepDecimalPoint1, or
                // when the width would fall below the minimum handle diameter.
                if (value != HandWritingCacheUtils.keepDecimalPoint1(height / width)
                        || width < HWGlobalConfig.sDragPointDiameter2) {
                    isOk = true;
                }
                break;
        }

        if (!isOk) {
            editPathInfo.tempLeft = l;
            editPathInfo.tempTop = t;
            editPathInfo.tempRight = r;
            editPathInfo.tempBottom = b;
        }

        return isOk;
    }

    private void updateCylinderPoints(GeometryEditPathInfo editPathInfo) {
        // Expects exactly the two handles created by recordGeometryCylinder; anything else leaves
        // the shape untouched.
        if (Utils.isListEmpty(editPathInfo.extraDragPoints) || editPathInfo.extraDragPoints.size() != 2) {
            return;
        }
        float left = editPathInfo.tempLeft;
        float top = editPathInfo.tempTop;
        float right = editPathInfo.tempRight;
        float bottom = editPathInfo.tempBottom;

        PointInfo topPoint = getPoint(editPathInfo, 0);
        PointInfo rPoint = getPoint(editPathInfo, 1);
        PointInfo bottomPoint = getPoint(editPathInfo, 2);
        PointInfo lPoint = getPoint(editPathInfo, 3);
        PointInfo extraY = getPoint(editPathInfo, 4);
        // Oval height is the temp box height minus the stored gap, and every rim point and handle
        // is placed from it, as in recordGeometryCylinder.
        float height = bottom - top - extraY.y;
        float radiusHeight = height / 2;
        float centerY = top + radiusHeight;
        float centerX = (left + right) / 2;
        topPoint.update(centerX, top);
        rPoint.update(right, centerY);
        bottomPoint.update(centerX, top + height);
        lPoint.update(left, centerY);
        PointInfo first = editPathInfo.extraDragPoints.get(0);
        PointInfo second = editPathInfo.extraDragPoints.get(1);
        first.update(centerX, centerY);
        second.update(right, bottom - radiusHeight);

        // Commits the temp bounds as the real bounds and widens the config's range to match.
        editPathInfo.left = left;
        editPathInfo.top = top;
        editPathInfo.right = right;
        editPathInfo.bottom = bottom;
        mConfig.updateRange(left, top, right, bottom);
    }

    @Override
    protected boolean updateEditDragPointInner(GeometryEditPathInfo editPathInfo, PointInfo dragPoint, float lastX, float lastY, boolean isFinish) {
        // A rejected drag returns false and leaves every point as it was.
        if (isCylinderDragViewCanNotMove2(editPathInfo, dragPoint, lastX, lastY)) {
            return false;
        }
        updateCylinderPoints(editPathInfo);
        return true;
    }

    @Override
    protected boolean isGeometryEditInvalidInner(float left, float top, float right, float bottom) {
        // Invalid when either side of the box is shorter than the minimum handle diameter.
        float dx = Math.abs(right - left);
        float dy = Math.abs(bottom - top);
        return dx < HWGlobalConfig.sDragPointDiameter2 || dy < HWGlobalConfig.sDragPointDiameter2;
    }

    @Override
    protected boolean scaleEditPathInfoInner(GeometryEditPathInfo editPathInfo) {
        PointInfo extraY = getPoint(editPathInfo, 4);
        float l = editPathInfo.tempLeft;
        float t = editPathInfo.tempTop;
        float r = editPathInfo.tempRight;
        float b = editPathInfo.tempBottom;
        float width, height, value;
        width = editPathInfo.right - editPathInfo.left;
        height = editPathInfo.bottom - editPathInfo.top;
        height -= extraY.y;
        // The current oval-to-width ratio is kept through the scale; a result of 0 is raised to
        // 0.1 so the ovals never collapse to zero height.
        value = HandWritingCacheUtils.keepDecimalPoint1(height / width);
        if (value == 0) {
            value = 0.1F;
        }
        if (r - l < HWGlobalConfig.sDragPointDiameter2) {
            r = l + HWGlobalConfig.sDragPointDiameter2;
        }
        width = r - l;
        height = width * value;
        // width is reused here to hold the new box height.
        width = b - t;
        float extra = width - height;
        // Example: with value 0.2 and a new width of 100 the oval is 20 high; a box 25 high leaves
        // a gap of 5, and if that is below sDragPointRadius the bottom moves to t + 20 +
        // sDragPointRadius.
        if (extra < HWGlobalConfig.sDragPointRadius) {
            extra = HWGlobalConfig.sDragPointRadius;
            b = t + height + extra;
        }
        // A scale that would push the bottom past the limit is refused before point 4 or the temp
        // bounds change.
        if (b > getBottomLimit()) {
            return false;
        }
        extraY.update(extraY.x, extra);
        editPathInfo.tempRight = r;
        editPathInfo.tempBottom = b;
        updateCylinderPoints(editPathInfo);
        return true;
    }

    private void drawCylinder(Canvas canvas, PathInfo pathInfo, Paint paint, float dx, float dy, boolean isDelete) {
        if (isPointsInvalidate(pathInfo, 5)) {
            return;
        }
        // The stored box is shifted by the draw offset; the gap is a length, so it is used
        // unshifted.
        float left = pathInfo.left + dx;
        float top = pathInfo.top + dy;
        float right = pathInfo.right + dx;
        float bottom = pathInfo.bottom + dy;
        float extra = getPoint(pathInfo, 4).y;
        drawCylinder(canvas, paint, left, top, right, bottom, extra, false, null, isDelete);
    }

    private void drawCylinder(Canvas canvas, Paint paint, float left, float top, float right, float bottom, float offsetY) {
        drawCylinder(canvas, paint, left, top, right, bottom, offsetY, false, null, false);
    }

    private void drawCylinder(Canvas canvas, Paint paint, float left, float top, float right, float bottom, float offsetY, boolean isGeometryInvalidate, RectF deletePathBounds, boolean isFinish) {
        // height is the oval height; leftY and rightY are the centre heights of the top and bottom
        // ovals, and topY and bottomY are the top oval's lower edge and the bottom oval's upper
        // edge.
        float height = bottom - top - offsetY;
        float radiusHeight = height / 2;
        float leftY = top + radiusHeight;
        float topY = top + height;
        float bottomY = bottom - height;
        float rightY = bottom - radiusHeight;

        // Edit drawing passes true here and gets two guide lines: the axis between the oval
        // centres and the bottom oval's horizontal radius.
        if (isFinish) {
            float centerX = (left + right) / 2;
            Path path = initGeometryPath();
            path.moveTo(centerX, leftY);
            path.lineTo(centerX, rightY);
            drawPath(canvas, sTopPaint, path);

            path = initGeometryPath();
            path.moveTo(right, rightY);
            path.lineTo(centerX, rightY);
            drawPath(canvas, sRightPaint, path);
        }

        Path path = initGeometryPath();
        // The top oval and both side lines go into one path so they are drawn or erased in one
        // call.
        path.addOval(new RectF(left, top, right, topY), Path.Direction.CW);
        path.moveTo(left, leftY);
        path.lineTo(left, rightY);
        path.moveTo(right, leftY);
        path.lineTo(right, rightY);
        // When true, all three paths are sent to reDrawDeletePath instead of being drawn, which is
        // why the erase caller can pass a null canvas.
        if (isGeometryInvalidate) {
            reDrawDeletePath(path, paint, deletePathBounds);
        } else {
            drawPath(canvas, paint, path);
        }

        path = initGeometryPath();
        path.addOval(new RectF(left, bottomY, right, bottom), Path.Direction.CW);
        mPathMeasure.setPath(path, false);
        float length = mPathMeasure.getLength();
        // The bottom oval is cut at half its measured length: the first half uses the caller's
        // paint and the second half the shared gray dashed paint.
        length /= 2;
        mTempPath.reset();
        mPathMeasure.getSegment(0, length, mTempPath, true);
        if (isGeometryInvalidate) {
            reDrawDeletePath(mTempPath, paint, deletePathBounds);
        } else {
            drawPath(canvas, paint, mTempPath);
        }
        mTempPath.reset();
        mPathMeasure.getSegment(length, length * 2, mTempPath, true);
        if (isGeometryInvalidate) {
            reDrawDeletePath(mTempPath, sDashPaint, deletePathBounds);
        } else {
            drawPath(canvas, sDashPaint, mTempPath);
        }

    }

    @Override
    protected void drawEditPathInfoInner(Canvas canvas, GeometryEditPathInfo editPathInfo, Paint paint) {
        drawCylinder(canvas, editPathInfo, paint, 0, 0, true);
    }

    @Override
    protected void drawPathInfoInner(Canvas canvas, PathInfo pathInfo, Paint paint, float offsetX, float offsetY) {
        drawCylinder(canvas, pathInfo, paint, offsetX, offsetY, false);
    }

    @Override
    protected void onDrawInner(Canvas canvas, PathInfo pathInfo, Paint paint, float left, float top, float right, float bottom) {
        float l = Math.min(left, right);
        float r = Math.max(left, right);
        float t = Math.min(top, bottom);
        float b = Math.max(top, bottom);
        // The box corners may arrive in any order, so they are normalised first; the gap is 70% of
        // the box height, as in recordGeometryCylinder.
        float extraX = (b - t) * sOffsetYPercent;
        drawCylinder(canvas, paint, l, t, r, b, extraX);
    }

    @Override
    protected void reDrawDeletePathInner(PathInfo pathInfo, Paint paint, RectF deletePathBounds) {
        if (isPointsInvalidate(pathInfo, 5)) {
            return;
        }
        // Redraws with the stored box and gap in erase mode, without guide lines.
        drawCylinder(null, paint, pathInfo.left, pathInfo.top, pathInfo.right, pathInfo.bottom, getPoint(pathInfo, 4).y, true, deletePathBounds, false);
    }

    @Override
    protected void deletePathInfoInner(PathInfo path, Paint paint) {

    }

    @Override
    protected void fillPathInner(Path path, PathInfo pathInfo) {

    }

    @Override
    protected boolean doDeleteInner(PathInfo pathInfo, float l, float t, float r, float b, float radius) {
        if (isPointsInvalidate(pathInfo, 5)) {
            return false;
        }
        PointInfo top = getPoint(pathInfo, 0);
        PointInfo right = getPoint(pathInfo, 1);
        PointInfo bottom = getPoint(pathInfo, 2);
        PointInfo left = getPoint(pathInfo, 3);
        PointInfo extraY = getPoint(pathInfo, 4);

        // Each oval is tested as an ellipse with semi-axes of half the width and half the oval
        // height, centred at the top and bottom oval centres.
        float ovalHeight = bottom.y - top.y;
        float width = pathInfo.right - pathInfo.left;
        float x = width / 2;
        float y = ovalHeight / 2;
        float centerY = pathInfo.top + y;
        float centerY2 = pathInfo.bottom - y;
        float centerX = (pathInfo.left + pathInfo.right) / 2;

        // The side segments run from each side rim point down by the gap, which lands on the
        // bottom oval's centre height, e.g. from y 15 to 85 for the example box.
        return MathArithmetic.checkOvalDelete(centerX, centerY, x, y, r, b, radius)
                || MathArithmetic.checkOvalDelete(centerX, centerY2, x, y, r, b, radius)
                || MathArithmetic.checkDelete(right.x, right.y, right.x, right.y + extraY.y, l, t, r, b, radius)
                || MathArithmetic.checkDelete(left.x, left.y, left.x, left.y + extraY.y, l, t, r, b, radius);
    }

}
