/*
 * Draws, edits and erases a cube shape. A dragged bounding box is split into a front face and a
 * back face shifted by 30% of the box size. The fifth point-list entry holds that shift as a
 * vector, not a position. Drawing paints the visible edges with the caller's paint and the three
 * hidden edges dashed. Editing shows three drag handles: each move is first checked and written
 * into temporary bounds and the offset, then applied to all corners and handles. Erasing tests the
 * cube's twelve edges and one corner against the eraser.
 */
package com.pelnotor.xh_handwriting.core.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.ViewGroup;

import com.tencent.matrix.trace.core.AppMethodBeat;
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
 * As built by recordGeometryCube, the point list holds the four front-face corners at indices 0 to
 * 3 and the depth offset at index 4. The edit state holds three extra drag points: top, right,
 * bottom.
 */
public class HWCubeDrawable extends HWAbsBaseEditDrawable {
    private static Paint sDashPaint;//画被遮挡的棱
    private static Paint sTopPaint;//绿色
    private static Paint sRightPaint;//红色
    private static Paint sBottomPaint;//蓝色

    private static float sOffsetPercent;// 3D效果偏移的百分比

    static {
        // The paints are static, so every cube instance shares them. AppMethodBeat.i and .o
        // bracket each method with the same id for tracing. Every early return in this class calls
        // .o before leaving, which keeps the pairs balanced.
        AppMethodBeat.i(30610);
        sDashPaint = PaintUtils.getNewEdgePaint(Color.GRAY);
        sTopPaint = PaintUtils.getNewPathPaint(Color.parseColor("#59D1AB"));
        sRightPaint = PaintUtils.getNewPathPaint(Color.parseColor("#F56C6C"));
        sBottomPaint = PaintUtils.getNewPathPaint(Color.parseColor("#31B8D4"));
        // Depth is 30% of the box. A box 100 wide and 100 tall gets a back face shifted 30 right
        // and 30 up.
        sOffsetPercent = 0.3f;
        AppMethodBeat.o(30610);
    }

    public HWCubeDrawable(DrawType geometryDrawType, HWDrawableConfig config) {
        super(geometryDrawType, config);
    }

    //记录立方体的各个顶点、立体偏移量和拖拽点
    private void recordGeometryCube(GeometryEditPathInfo editPathInfo, float drawLeft, float drawTop, float drawRight, float drawBottom) {
        AppMethodBeat.i(30446);
        float offsetPercent = sOffsetPercent;
        // offsetDY is negative, so adding it moves up on screen and the back face sits up and to
        // the right. For the box (0,0,100,100) this gives offsetDX 30, offsetDY -30, a front top
        // of 30 and a front right of 70.
        float offsetDX = (drawRight - drawLeft) * offsetPercent;
        float offsetDY = -(drawBottom - drawTop) * offsetPercent;
        float topY = drawTop - offsetDY;
        float rightX = drawRight - offsetDX;
        ArrayList<PointInfo> list = new ArrayList<>(5);
        list.add(obtainGeometryPoint(drawLeft, topY, 0));
        list.add(obtainGeometryPoint(rightX, topY, 1));
        list.add(obtainGeometryPoint(rightX, drawBottom, 2));
        list.add(obtainGeometryPoint(drawLeft, drawBottom, 3));
        // Index 4 stores the offset vector, (30,-30) in the example, not a point. Index -1 sets it
        // apart from the corners, and every method here reads it with getPoint(...,4).
        list.add(obtainGeometryPoint(offsetDX, offsetDY, -1));
        editPathInfo.pointsList = list;

        // Handles sit halfway along the depth edges. In the example they are top (50,15), right
        // (85,85) and bottom (35,100). The axis lines in drawCube end at these same spots.
        ArrayList<PointInfo> extraDragPoints = new ArrayList<PointInfo>(3);
        float midY = offsetDY / 2;
        extraDragPoints.add(obtainGeometryPoint((drawLeft + drawRight) / 2, drawTop - midY, 0));//上
        extraDragPoints.add(obtainGeometryPoint(drawRight - offsetDX / 2, drawBottom + midY, 1));//右
        extraDragPoints.add(obtainGeometryPoint((drawLeft + rightX) / 2, drawBottom, 2));//下
        editPathInfo.extraDragPoints = extraDragPoints;

        // The stored box is the outer box covering both faces, not the front face alone.
        editPathInfo.left = drawLeft;//外框
        editPathInfo.top = drawTop;
        editPathInfo.right = drawRight;
        editPathInfo.bottom = drawBottom;
        AppMethodBeat.o(30446);
    }

    @Override
    protected void recordGeometryPathInfoInner(GeometryEditPathInfo editPathInfo, float drawLeft, float drawTop, float drawRight, float drawBottom) {
        AppMethodBeat.i(30447);
        recordGeometryCube(editPathInfo, drawLeft, drawTop, drawRight, drawBottom);
        AppMethodBeat.o(30447);
    }

    @Override
    public void updateEditPathInfo(GeometryEditPathInfo editPathInfo, float dx, float dy, float left, float top, float right, float bottom) {
        AppMethodBeat.i(30448);
        // Leaves the shape untouched when isPointsInvalidate rejects the list against the five
        // expected entries.
        if (isPointsInvalidate(editPathInfo, 5)) {
            AppMethodBeat.o(30448);
            return;
        }
        // Only the four corners move. The last entry is the depth vector, and adding dx and dy to
        // it would change the cube's depth instead of moving it.
        int limit = editPathInfo.pointsList.size() - 1;
        for (int i = 0; i < limit; i++) {
            PointInfo pointInfo = editPathInfo.pointsList.get(i);
            pointInfo.x += dx;
            pointInfo.y += dy;
        }
        // The caller supplies the new outer box, so it is copied rather than derived from dx and
        // dy. mConfig.updateRange gets the same box.
        editPathInfo.left = left;
        editPathInfo.top = top;
        editPathInfo.right = right;
        editPathInfo.bottom = bottom;
        mConfig.updateRange(left, top, right, bottom);
        AppMethodBeat.o(30448);
    }

    @Override
    protected List<DragPoint> initAddEditDragPointViewInner(GeometryEditPathInfo editPathInfo, ViewGroup rootLayout) {
        AppMethodBeat.i(30457);
        // Returns null, not an empty list, when there are no corners or no handles.
        if (Utils.isListEmpty(editPathInfo.pointsList) || Utils.isListEmpty(editPathInfo.extraDragPoints)) {
            AppMethodBeat.o(30457);
            return null;
        }
        ArrayList<DragPoint> dragPointList = new ArrayList<DragPoint>(editPathInfo.extraDragPoints.size());
        // One DragPoint per handle. The index each handle was created with (0 top, 1 right, 2
        // bottom) later selects the case in isCubeDragViewCanNotMove.
        for (PointInfo pointInfo : editPathInfo.extraDragPoints) {
            dragPointList.add(initAddDragPoint(editPathInfo, pointInfo, rootLayout, true));
        }
        AppMethodBeat.o(30457);
        return dragPointList;
    }

    //trackView是否不可以移动
    private boolean isCubeDragViewCanNotMove(GeometryEditPathInfo editPathInfo, PointInfo shapePointInfo, float dx, float dy) {
        // Works on copies of the outer box and writes them to the temp fields only when the move
        // is allowed. Case 2 also rewrites the offset entry in place, but only on success, so a
        // rejected drag changes nothing. A point list that fails the check counts as not movable.
        AppMethodBeat.i(30471);
        if (isPointsInvalidate(editPathInfo, 5)) {
            AppMethodBeat.o(30471);
            return true;
        }

        PointInfo offsetInfo = getPoint(editPathInfo, 4);
        float offsetX = offsetInfo.x;
        float offsetY = offsetInfo.y;

        float tempShapeLeft = editPathInfo.left;
        float tempShapeTop = editPathInfo.top;
        float tempShapeRight = editPathInfo.right;
        float tempShapeBottom = editPathInfo.bottom;

        //背面左下角，拖动下方拖拽点时作为缩放的固定点
        float anchorX = tempShapeLeft + offsetX;
        // With offset (30,-30), outer left 0 and outer bottom 100, the anchor is (30,70), the
        // lower-left corner of the back face.
        float anchorY = tempShapeBottom + offsetY;

        boolean isCanNotMove = false;

        int pointIndex = shapePointInfo.index;
        switch (pointIndex) {
            case 0: {//上
                // tempShapeTop - offsetY is the front face's top, so this keeps the front face at
                // least sDragPointRadius tall. The outer top moves and the depth stays the same.
                tempShapeTop = getTempY(tempShapeTop, dy);
                isCanNotMove = tempShapeBottom - (tempShapeTop - offsetY) < HWGlobalConfig.sDragPointRadius;
                break;
            }
            case 1: {//右
                // tempShapeRight - offsetX is the front face's right edge, so the front face must
                // stay at least sDragPointRadius wide.
                tempShapeRight = getTempX(tempShapeRight, dx);

                isCanNotMove = tempShapeRight - offsetX - tempShapeLeft < HWGlobalConfig.sDragPointRadius;
                break;
            }
            case 2: {//下
                // Only dy drives this handle. t is 1 plus dy divided by the anchor-to-corner
                // length, so t is 1 when dy is 0. With offset (30,-30) that length is about 42.43,
                // and a dy of 4.24 gives t 1.1. The new left and bottom come from
                // Bezier.getLineValue between the anchor and the current front lower-left corner
                // at t.
                float parameterT = (float) (dy / MathArithmetic.lineSpace(anchorX, anchorY, tempShapeLeft, tempShapeBottom) + 1.0);
                tempShapeLeft = Bezier.getLineValue(anchorX, tempShapeLeft, parameterT);
                tempShapeBottom = Bezier.getLineValue(anchorY, tempShapeBottom, parameterT);
                //防抖处理，保留一位小数
                tempShapeLeft = HandWritingCacheUtils.keepDecimalPoint1(tempShapeLeft);
                tempShapeBottom = HandWritingCacheUtils.keepDecimalPoint1(tempShapeBottom);

                // Rejects a corner beyond getLeftLimit or getBottomLimit, a t below 0, or an
                // anchor-to-corner length shorter than sDragPointRadius.
                isCanNotMove = tempShapeLeft < getLeftLimit() || tempShapeBottom > getBottomLimit() || parameterT < 0 ||
                        MathArithmetic.lineSpace(anchorX, anchorY, tempShapeLeft, tempShapeBottom) < HWGlobalConfig.sDragPointRadius;

                if (!isCanNotMove) {
                    // The offset is recomputed as the anchor minus the new corner. This keeps the
                    // back lower-left corner fixed, so the front face and the depth scale
                    // together.
                    offsetInfo.update(anchorX - tempShapeLeft, anchorY - tempShapeBottom);
                }
                break;
            }
        }

        // Top and right moves leave the offset alone. Every allowed case passes its box to
        // updateCubePoints through the temp fields.
        if (!isCanNotMove) {
            editPathInfo.tempLeft = tempShapeLeft;
            editPathInfo.tempTop = tempShapeTop;
            editPathInfo.tempRight = tempShapeRight;
            editPathInfo.tempBottom = tempShapeBottom;
        }

        AppMethodBeat.o(30471);
        return isCanNotMove;
    }

    //按临时外框刷新各个顶点和trackView的位置
    private void updateCubePoints(GeometryEditPathInfo editPathInfo) {
        AppMethodBeat.i(30486);
        // Needs exactly three handles, because they are read by index 0 to 2 below.
        if (Utils.isListEmpty(editPathInfo.extraDragPoints) || editPathInfo.extraDragPoints.size() != 3) {
            AppMethodBeat.o(30486);
            return;
        }
        PointInfo leftTopPointInfo = getPoint(editPathInfo, 0);
        PointInfo topRightPointInfo = getPoint(editPathInfo, 1);
        PointInfo rightBottomPointInfo = getPoint(editPathInfo, 2);
        PointInfo bottomLeftPointInfo = getPoint(editPathInfo, 3);
        PointInfo offsetInfo = getPoint(editPathInfo, 4);
        float offsetDX = offsetInfo.x;//立体偏移量
        float offsetDY = offsetInfo.y;

        //获取临时数据以绘制trackView
        float shapeLeft = editPathInfo.tempLeft;
        float shapeTop = editPathInfo.tempTop;
        float shapeRight = editPathInfo.tempRight;
        float shapeBottom = editPathInfo.tempBottom;

        // Same derivation as recordGeometryCube, but using the current offset, which a bottom drag
        // may have just changed.
        float newShapeTop = shapeTop - offsetDY;
        float newShapeRight = shapeRight - offsetDX;

        PointInfo topPoint = editPathInfo.extraDragPoints.get(0);
        PointInfo rightPoint = editPathInfo.extraDragPoints.get(1);
        PointInfo bottomPoint = editPathInfo.extraDragPoints.get(2);

        leftTopPointInfo.update(shapeLeft, newShapeTop);
        topRightPointInfo.update(newShapeRight, newShapeTop);
        rightBottomPointInfo.update(newShapeRight, shapeBottom);
        bottomLeftPointInfo.update(shapeLeft, shapeBottom);

        float midY = offsetDY / 2;
        topPoint.update((shapeLeft + shapeRight) / 2, shapeTop - midY);
        rightPoint.update(shapeRight - offsetDX / 2, shapeBottom + midY);
        // The bottom handle's x is the midpoint of the front face's bottom edge, read back from
        // the corners updated just above.
        bottomPoint.update((rightBottomPointInfo.x + bottomLeftPointInfo.x) / 2, shapeBottom);

        // The temp bounds become the committed outer box here, so the shape and the mConfig range
        // follow the drag.
        editPathInfo.left = shapeLeft;//外框
        editPathInfo.top = shapeTop;
        editPathInfo.right = shapeRight;
        editPathInfo.bottom = shapeBottom;
        mConfig.updateRange(shapeLeft, shapeTop, shapeRight, shapeBottom);
        AppMethodBeat.o(30486);
    }

    @Override
    protected boolean updateEditDragPointInner(GeometryEditPathInfo editPathInfo, PointInfo shapePointInfo, float dx, float dy, boolean isFinalMove) {
        AppMethodBeat.i(30490);
        // Order matters: the check fills the temp box and may update the offset, and
        // updateCubePoints then reads both. When the drag is rejected, this returns false and no
        // point moves.
        boolean isCanNotMove = isCubeDragViewCanNotMove(editPathInfo, shapePointInfo, dx, dy);
        if (isCanNotMove) {
            AppMethodBeat.o(30490);
            return false;
        }
        updateCubePoints(editPathInfo);
        AppMethodBeat.o(30490);
        return true;
    }

    @Override
    protected boolean isGeometryEditInvalidInner(float drawLeft, float drawTop, float drawRight, float drawBottom) {
        AppMethodBeat.i(30493);
        // Absolute values make the size test independent of drag direction. Either side under
        // sDragPointDiameter2 marks the box invalid.
        float width = Math.abs(drawRight - drawLeft);
        float height = Math.abs(drawBottom - drawTop);
        boolean result = width < HWGlobalConfig.sDragPointDiameter2 || height < HWGlobalConfig.sDragPointDiameter2;
        AppMethodBeat.o(30493);
        return result;
    }

    //保证正面宽高不小于拖拽点半径，再刷新所有的可编辑点
    @Override
    protected boolean scaleEditPathInfoInner(GeometryEditPathInfo editPathInfo) {
        AppMethodBeat.i(30500);
        // Only the right and bottom edges can grow; left and top stay put. Example: left 0,
        // offsetDX 30, temp right 35 and a radius of 20 give a front face 5 wide, so right becomes
        // 50 and the front face 20 wide. This method always returns true.
        PointInfo offsetInfo = getPoint(editPathInfo, 4);
        float offsetDX = offsetInfo.x;
        float offsetDY = offsetInfo.y;

        //获取临时数据以绘制trackView
        float shapeLeft = editPathInfo.tempLeft;
        float shapeTop = editPathInfo.tempTop;
        float shapeRight = editPathInfo.tempRight;
        float shapeBottom = editPathInfo.tempBottom;

        float newShapeTop = shapeTop - offsetDY;
        float newShapeRight = shapeRight - offsetDX;

        // The front face top is shapeTop - offsetDY, so bottom is set exactly one radius below it.
        if (shapeBottom - newShapeTop < HWGlobalConfig.sDragPointRadius) {
            shapeBottom = newShapeTop + HWGlobalConfig.sDragPointRadius;
        }

        if (newShapeRight - shapeLeft < HWGlobalConfig.sDragPointRadius) {
            shapeRight = shapeLeft + HWGlobalConfig.sDragPointRadius + offsetDX;
        }

        editPathInfo.tempRight = shapeRight;
        editPathInfo.tempBottom = shapeBottom;
        updateCubePoints(editPathInfo);//根据新尺寸重置可编辑点
        AppMethodBeat.o(30500);
        return true;
    }

    //画正方体方框
    private Path getCubeEntityPath(Path path, PathInfo editPathInfo) {
        // Rebuilds the visible edges from the stored corner points rather than the outer box.
        // Point 0 gives the front top-left, point 2 the front bottom-right, and adding the offset
        // gives the back face. It appends to and returns the given path, so both edge sets can
        // share one Path.
        AppMethodBeat.i(30509);
        if (isPointsInvalidate(editPathInfo, 5)) {
            AppMethodBeat.o(30509);
            return path;
        }
        PointInfo leftTopPointInfo = getPoint(editPathInfo, 0);
        PointInfo rightBottomPointInfo = getPoint(editPathInfo, 2);
        PointInfo offsetInfo = getPoint(editPathInfo, 4);
        float offsetDX = offsetInfo.x;
        float offsetDY = offsetInfo.y;

        float shapeLeft = leftTopPointInfo.x;
        float shapeTop = leftTopPointInfo.y;
        float shapeRight = rightBottomPointInfo.x;
        float shapeBottom = rightBottomPointInfo.y;

        // The back face's top and right are the front edges shifted by the offset.
        float tempShapeTop = shapeTop + offsetDY;
        float tempShapeRight = shapeRight + offsetDX;

        // Draws the front rectangle first. Then it traces from the front top-left across the back
        // top and down the back right to the front bottom-right, and finally the depth edge at the
        // top-right corner.
        path.addRect(shapeLeft, shapeTop, shapeRight, shapeBottom, Path.Direction.CW);
        path.moveTo(shapeLeft, shapeTop);
        path.lineTo(shapeLeft + offsetDX, tempShapeTop);
        path.lineTo(tempShapeRight, tempShapeTop);
        path.lineTo(tempShapeRight, shapeBottom + offsetDY);
        path.lineTo(shapeRight, shapeBottom);

        path.moveTo(shapeRight, shapeTop);
        path.lineTo(tempShapeRight, tempShapeTop);
        AppMethodBeat.o(30509);
        return path;
    }

    private Path getCubeDashPath(Path path, PathInfo editPathInfo) {
        // Builds the hidden edges: the depth edge at the lower-left, the back left edge up to the
        // back top, and the back bottom edge. They match the dashed lines drawCube paints.
        AppMethodBeat.i(30515);
        if (isPointsInvalidate(editPathInfo, 5)) {
            AppMethodBeat.o(30515);
            return path;
        }
        PointInfo leftTopPointInfo = getPoint(editPathInfo, 0);
        PointInfo rightBottomPointInfo = getPoint(editPathInfo, 2);
        PointInfo offsetInfo = getPoint(editPathInfo, 4);
        float offsetDX = offsetInfo.x;
        float offsetDY = offsetInfo.y;

        float shapeLeft = leftTopPointInfo.x;
        float shapeTop = leftTopPointInfo.y;
        float shapeRight = rightBottomPointInfo.x;
        float shapeBottom = rightBottomPointInfo.y;

        float xBottom = shapeBottom + offsetDY;
        float newShapeLeft = shapeLeft + offsetDX;

        path.moveTo(shapeLeft, shapeBottom);
        path.lineTo(newShapeLeft, xBottom);
        path.lineTo(newShapeLeft, shapeTop + offsetDY);

        path.moveTo(newShapeLeft, xBottom);
        path.lineTo(shapeRight + offsetDX, xBottom);
        AppMethodBeat.o(30515);
        return path;
    }

    /**
     * 画正方体方框
     */
    private void drawCube(Canvas canvas, PathInfo editPathInfo, Paint paint, float addX, float addY, boolean isNeedLineXYZ) {
        // addX and addY shift only the outer box. The offset is a vector and is used unshifted.
        AppMethodBeat.i(30521);
        if (isPointsInvalidate(editPathInfo, 5)) {
            AppMethodBeat.o(30521);
            return;
        }
        //平移后的外框
        float drawLeft = editPathInfo.left + addX;
        float drawTop = editPathInfo.top + addY;
        float drawRight = editPathInfo.right + addX;
        float drawBottom = editPathInfo.bottom + addY;

        PointInfo offsetInfo = getPoint(editPathInfo, 4);
        float offsetDX = offsetInfo.x;
        float offsetDY = offsetInfo.y;
        drawCube(canvas, paint, drawLeft, drawTop, drawRight, drawBottom, offsetDX, offsetDY, isNeedLineXYZ);
        AppMethodBeat.o(30521);
    }

    /**
     * 画正方体方框
     */
    private void drawCube(Canvas canvas, Paint paint, float drawLeft, float drawTop, float drawRight, float drawBottom, float offsetDX, float offsetDY) {
        AppMethodBeat.i(30527);
        drawCube(canvas, paint, drawLeft, drawTop, drawRight, drawBottom, offsetDX, offsetDY, false);
        AppMethodBeat.o(30527);
    }

    /**
     * 画正方体方框
     */
    private void drawCube(Canvas canvas, Paint paint, float drawLeft, float drawTop, float drawRight, float drawBottom, float offsetDX, float offsetDY, boolean isNeedLineXYZ) {
        AppMethodBeat.i(30548);
        // Inputs are the outer box. Because offsetDY is negative, the front top sits |offsetDY|
        // below the outer top, and the front right sits offsetDX inside the outer right.
        float drawTop45 = drawTop - offsetDY; //正面上边
        float drawRight135 = drawRight - offsetDX; //正面右边

        float backLeft = drawLeft + offsetDX;//背面左边
        float backBottom = drawBottom + offsetDY;//背面下边

        // All three axes meet at (box mid x, bottom + offsetDY/2) and start from the handle
        // positions that recordGeometryCube uses. They are drawn first so the edges paint over
        // them.
        if (isNeedLineXYZ) {//画X、Y、Z三条轴线
            float midX = (drawLeft + drawRight) / 2;
            float midY = offsetDY / 2;
            float bottomY = drawBottom + midY;

            Path topPath = initGeometryPath();
            topPath.moveTo(midX, drawTop - midY);
            topPath.lineTo(midX, bottomY);
            drawPath(canvas, sTopPaint, topPath);

            Path rightPath = initGeometryPath();
            rightPath.moveTo(drawRight - offsetDX / 2, bottomY);
            rightPath.lineTo(midX, bottomY);
            drawPath(canvas, sRightPaint, rightPath);

            Path bottomPath = initGeometryPath();
            bottomPath.moveTo((drawLeft + drawRight135) / 2, drawBottom);
            bottomPath.lineTo(midX, bottomY);
            drawPath(canvas, sBottomPaint, bottomPath);
        }

        //画可见的棱：实线
        Path path = initGeometryPath();
        // Same outline as getCubeEntityPath, but derived from the outer box instead of the corner
        // points.
        path.addRect(drawLeft, drawTop45, drawRight135, drawBottom, Path.Direction.CW);
        path.moveTo(drawLeft, drawTop45);
        path.lineTo(backLeft, drawTop);
        path.lineTo(drawRight, drawTop);
        path.lineTo(drawRight, backBottom);
        path.lineTo(drawRight135, drawBottom);

        path.moveTo(drawRight135, drawTop45);
        path.lineTo(drawRight, drawTop);
        drawPath(canvas, paint, path);

        //画被遮挡的3条棱：虚线
        Path dashPath = initGeometryPath();
        dashPath.moveTo(drawLeft, drawBottom);
        dashPath.lineTo(backLeft, backBottom);
        dashPath.lineTo(backLeft, drawTop);

        dashPath.moveTo(backLeft, backBottom);
        dashPath.lineTo(drawRight, backBottom);
        // The hidden edges always use the shared dash paint, whatever paint the caller passes.
        drawPath(canvas, sDashPaint, dashPath);
        AppMethodBeat.o(30548);
    }

    @Override
    protected void drawEditPathInfoInner(Canvas canvas, GeometryEditPathInfo editPathInfo, Paint paint) {
        AppMethodBeat.i(30552);
        // Edit mode draws the axis lines and does not shift the shape.
        drawCube(canvas, editPathInfo, paint, 0, 0, true);
        AppMethodBeat.o(30552);
    }

    @Override
    protected void drawPathInfoInner(Canvas canvas, PathInfo pathInfo, Paint paint, float addX, float addY) {
        AppMethodBeat.i(30556);
        // Finished shapes may be shifted by addX and addY and are drawn without axes.
        drawCube(canvas, pathInfo, paint, addX, addY, false);
        AppMethodBeat.o(30556);
    }

    @Override
    protected void onDrawInner(Canvas canvas, PathInfo pathInfo, Paint paint, float lastX, float lastY, float touchX, float touchY) {
        AppMethodBeat.i(30566);
        // Min and max normalize the box, so a drag in any direction works. The offset is
        // recomputed from the box on each call, with y negated as in recordGeometryCube. Dragging
        // from (100,100) to (0,0) draws the box 0 to 100 with offset (30,-30).
        float startX = Math.min(lastX, touchX);
        float endX = Math.max(lastX, touchX);
        float startY = Math.min(lastY, touchY);
        float endY = Math.max(lastY, touchY);
        float sPercent = sOffsetPercent;//指定立体效果偏移百分比
        float offsetDX = (endX - startX) * sPercent;
        float offsetDY = (endY - startY) * sPercent;

        drawCube(canvas, paint, startX, startY, endX, endY, offsetDX, -offsetDY);
        AppMethodBeat.o(30566);
    }

    @Override
    protected void reDrawDeletePathInner(PathInfo pathInfo, Paint paint, RectF invalidateRect) {
        AppMethodBeat.i(30572);
        // Each edge set is rebuilt into its own fresh path, so the visible edges use the shape
        // paint and the hidden ones the dash paint.
        reDrawDeletePath(getCubeEntityPath(initGeometryPath(), pathInfo), paint, invalidateRect);
        reDrawDeletePath(getCubeDashPath(initGeometryPath(), pathInfo), sDashPaint, invalidateRect);
        AppMethodBeat.o(30572);
    }

    @Override
    protected void deletePathInfoInner(PathInfo pathInfo, Paint paint) {
        AppMethodBeat.i(30577);
        deletePath(getCubeEntityPath(initGeometryPath(), pathInfo), paint);
        deletePath(getCubeDashPath(initGeometryPath(), pathInfo), sDashPaint);
        AppMethodBeat.o(30577);
    }

    @Override
    protected void fillPathInner(Path path, PathInfo pathInfo) {
        AppMethodBeat.i(30581);
        // Both sets go into the single supplied path, visible edges first.
        getCubeEntityPath(path, pathInfo);
        getCubeDashPath(path, pathInfo);
        AppMethodBeat.o(30581);
    }

    @Override
    protected boolean doDeleteInner(PathInfo pathInfo, float lastX, float lastY, float x, float y, float deleteRadius) {
        AppMethodBeat.i(30584);
        // true means the eraser reaches the cube.
        boolean result = checkDeleteCube(pathInfo, lastX, lastY, x, y, deleteRadius);
        AppMethodBeat.o(30584);
        return result;
    }

    /**
     * 检测是否能删除立方体
     *
     * @return true-可删除
     */
    private boolean checkDeleteCube(PathInfo pathInfo, float lastX, float lastY, float x, float y, float deleteRadius) {
        AppMethodBeat.i(30604);
        // A point list that fails the check is never erasable.
        if (isPointsInvalidate(pathInfo, 5)) {
            AppMethodBeat.o(30604);
            return false;
        }

        PointInfo pointInfo1 = getPoint(pathInfo, 0);
        // Only the front top-left corner gets a point test against the eraser's current position.
        // All later tests pass an edge's endpoints together with the eraser's last and current
        // positions and radius.
        if (MathArithmetic.checkDelete(pointInfo1.x, pointInfo1.y, x, y, deleteRadius)) {
            AppMethodBeat.o(30604);
            return true;
        }

        PointInfo offsetInfo = getPoint(pathInfo, 4);
        float offsetDX = offsetInfo.x;
        float offsetDY = offsetInfo.y;

        List<PointInfo> list = pathInfo.pointsList;

        // Pass i covers front edge i-1 to i, the depth edge at corner i-1, and the back edge
        // between the two shifted corners. Passes 1 to 3 cover the front top, right and bottom
        // edges, the depth edges at corners 0 to 2, and the matching back edges.
        for (int i = 1; i < 4; i++) {
            PointInfo pointInfoA = list.get(i - 1);
            PointInfo pointInfoB = list.get(i);

            float ax2 = pointInfoA.x + offsetDX;
            float ay2 = pointInfoA.y + offsetDY;
            float bx2 = pointInfoB.x + offsetDX;
            float by2 = pointInfoB.y + offsetDY;

            if (MathArithmetic.checkDelete(pointInfoA, pointInfoB, lastX, lastY, x, y, deleteRadius) ||
                    MathArithmetic.checkDelete(pointInfoA.x, pointInfoA.y, ax2, ay2, lastX, lastY, x, y, deleteRadius) ||
                    MathArithmetic.checkDelete(ax2, ay2, bx2, by2, lastX, lastY, x, y, deleteRadius)) {
                AppMethodBeat.o(30604);
                return true;
            }
        }

        // The last three edges close the loop at corner 3: the front left edge from 0 to 3, the
        // depth edge at 3, and the back left edge. Together with the loop, this covers all twelve
        // edges.
        PointInfo pointInfo3 = getPoint(pathInfo, 3);
        float bx = pointInfo1.x + offsetDX;
        float by = pointInfo1.y + offsetDY;
        float cx = pointInfo3.x + offsetDX;
        float cy = pointInfo3.y + offsetDY;
        boolean delete = MathArithmetic.checkDelete(pointInfo1.x, pointInfo1.y, pointInfo3.x, pointInfo3.y, lastX, lastY, x, y, deleteRadius) ||
                MathArithmetic.checkDelete(pointInfo3.x, pointInfo3.y, cx, cy, lastX, lastY, x, y, deleteRadius) ||
                MathArithmetic.checkDelete(cx, cy, bx, by, lastX, lastY, x, y, deleteRadius);

        AppMethodBeat.o(30604);
        return delete;
    }
}
