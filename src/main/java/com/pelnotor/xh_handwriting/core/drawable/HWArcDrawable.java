/*
 * Draws arc shapes on a handwriting canvas and supports editing, erasing and redrawing them.
 * During a live stroke, onDrawInner sends ARC to drawArc and every other type to drawArc2. Both
 * build a 10-degree arc around the direction from the press point to the current point. They write
 * the result into the ArcPathInfo and report its bounds to mConfig. A saved arc is kept as four
 * points (centre, arc start, midpoint, arc stop), and obtainSimpleArcPath rebuilds the circle rect
 * and angles from them for redraw, path fill and eraser tests. Drag edits pass through
 * updateEditDragPointInner, and every candidate arc is checked by reviseOutOfArcBounds, which
 * leaves its bounds in the shared ArcUtils.sArcBounds for the caller to read back.
 */
package com.pelnotor.xh_handwriting.core.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.ViewGroup;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.xhcore.common.util.DensityUtil;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HWGlobalConfig;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;
import com.pelnotor.xh_handwriting.inner.ArcPathInfo;
import com.pelnotor.xh_handwriting.inner.DragPoint;
import com.pelnotor.xh_handwriting.inner.GeometryEditPathInfo;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.utils.ArcUtils;
import com.pelnotor.xh_handwriting.utils.HWLogUtils;
import com.pelnotor.xh_handwriting.utils.PaintUtils;
import com.pelnotor.xh_handwriting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 弧形绘制：
 * 按下的点为圆心，松开的点为跟随点，跟随点的方向和到圆心的距离决定弧线的位置和半径。
 */
public class HWArcDrawable extends HWAbsBaseEditDrawable {

    //弧的起始位置 + 第三个用来确定半径大小的点
    private float[] mArcStarts = new float[2];
    //弧的结束位置
    private float[] mArcStops = new float[2];
    /**
     * Receives the tangent that PathMeasure.getPosTan requires as an out parameter; the tangent
     * values are never read here.
     */
    private float[] mTan = new float[2];
    //弧的外接正方形
    private RectF mArcRectF = new RectF();
    //用于重新设置图形整体的边界
    private RectF mArcBounds = new RectF();

    /**
     * A single measurer shared by every method; each use calls setPath first, so no earlier path
     * carries over between calls.
     */
    private PathMeasure mPathMeasure;
    /**
     * Reused for the arc stroke in the eraser tests; initPath prepares it before each use.
     */
    private Path mArcPath = new Path();
    /**
     * Scratch path for candidate arcs in bounds checks and point sampling; it is reset before each
     * use.
     */
    private Path mTempArcPath = new Path();
    //用于判断橡皮擦作用于目标图形的区域
    private Path mRubberPath;
    /**
     * The three regions are created lazily by doDeleteLessThanTarget19 and then kept for later
     * calls.
     */
    private Region mClipRegion;
    private Region mArcRegion;
    private Region mRubberRegion;

    //第一个弧线代表的路径Path，依赖于第二个弧线，用以绘制第一个弧线
    Path mPrevPath = new Path();
    //第一个弧线的弧形，必须在mPrevPath之前更新其值
    RectF mPrevArcRectF = new RectF();
    //第一个弧线使用浅灰色绘制
    private static int mPrevColor = Color.parseColor("#FFCCCCCC");
    //半径与第一个弧线相差在此范围内时，吸附到第一个弧线的半径
    private static int mPrevArcOffset = DensityUtil.dp2px(12);


    /**
     * 可以绘制两种形状的弧线（ARC、ARC2），底层存储为同一种格式
     */
    public HWArcDrawable(DrawType drawType, HWDrawableConfig config) {
        // The constructor serves both ARC and ARC2; the branches in onDrawInner and
        // initAddEditDragPointViewInner decide the behaviour by mDrawType.
        super(drawType, config);

        mPathMeasure = new PathMeasure();
        mRubberPath = new Path();
    }

    /**
     * 记录圆心、弧起点、中点、弧终点四个点以及图形边界。
     */
    private void recordGeometryArc(PathInfo pathInfo, float min_x, float min_y, float max_x, float max_y) {
        // 最终x坐标边界处理，让点可以全部显示出来
        int dragPointsWidth = HWGlobalConfig.sDragPointRadius * 4;
        // Widens a narrow x range to at least four drag-point radii, split evenly on both sides.
        // For example, with a radius of 10 the minimum is 40, so a range of 100..120 gets temp 10
        // and becomes 90..130.
        float temp;
        if ((max_x - min_x) < dragPointsWidth) {
            temp = (dragPointsWidth - (max_x - min_x)) / 2.0f;
            min_x -= temp;
            max_x += temp;
        }
        // A null result means the info is not an ArcPathInfo and has no four-point list; the
        // method then returns without touching either the points or the bounds.
        ArcPathInfo arcPathInfo = getArcPathInfo(pathInfo, 0, 0);
        if (arcPathInfo == null) {
            return;
        }

        // The order fixes the indices that the rest of the class relies on: 0 centre (startX), 1
        // arc start, 2 midpoint handle (endX/endY), 3 arc stop.
        List<PointInfo> mGeometryPointList = new ArrayList<>(4);
        mGeometryPointList.add(obtainGeometryPoint(arcPathInfo.startX, arcPathInfo.startY, 0));
        mGeometryPointList.add(obtainGeometryPoint(arcPathInfo.arcStartX, arcPathInfo.arcStartY, 1));
        mGeometryPointList.add(obtainGeometryPoint(arcPathInfo.endX, arcPathInfo.endY, 2));
        mGeometryPointList.add(obtainGeometryPoint(arcPathInfo.arcStopX, arcPathInfo.arcStopY, 3));
        pathInfo.pointsList = mGeometryPointList;

        // The x bounds are the widened ones, while the y bounds are stored exactly as passed in.
        pathInfo.left = min_x;
        pathInfo.top = min_y;
        pathInfo.right = max_x;
        pathInfo.bottom = max_y;

    }

    /**
     * 记录编辑后的ArcPathInfo，注意只改变坐标数据，其余保持不变
     */
    @Override
    protected void recordGeometryPathInfoInner(GeometryEditPathInfo pathInfo, float min_x, float min_y, float max_x, float max_y) {
        recordGeometryArc(pathInfo, min_x, min_y, max_x, max_y);
    }

    /**
     * ARC2只在弧终点创建一个DragPoint；
     * ARC在中点、弧终点各创建一个DragPoint
     */
    @Override
    protected List<DragPoint> initAddEditDragPointViewInner(GeometryEditPathInfo pathInfo,
                                                            ViewGroup rootLayout) {
        // An empty point list yields null instead of an empty list.
        if (Utils.isListEmpty(pathInfo.pointsList)) {
            return null;
        }
        List<DragPoint> mDragPointViewList;
        // ARC2 uses the last point of the list, which is index 3 (the arc stop) when the list has
        // four points.
        if (mDrawType == DrawType.ARC2) {
            //第二种，不显示Start位置，中心位置和圆弧位置
            DragPoint arcStopDragPoint = initAddDragPoint(pathInfo, pathInfo.pointsList.get(pathInfo.pointsList.size() - 1), rootLayout, false);
            mDragPointViewList = new ArrayList<>(1);
            mDragPointViewList.add(arcStopDragPoint);
        } else {
            //两个DragPoint:第一个为中心点位置，第二个为终点区域
            mDragPointViewList = new ArrayList<>(2);
            // Indices 2 and 3 match the cases handled in updateEditDragPointInner, so these two
            // handles are the only ones that can change the arc.
            PointInfo arcCenterInfo = getPoint(pathInfo, 2);
            PointInfo arcStopInfo = getPoint(pathInfo, 3);
            DragPoint arcCenterDragPoint = initAddDragPoint(pathInfo, arcCenterInfo, rootLayout, false);
            DragPoint arcStopDragPoint = initAddDragPoint(pathInfo, arcStopInfo, rootLayout, false);
            mDragPointViewList.add(arcCenterDragPoint);
            mDragPointViewList.add(arcStopDragPoint);
        }
        return mDragPointViewList;
    }

    /**
     * Arc如果偏移超出了整个画布，进行重新设置
     * 直接修改ArcUtils.sArcBounds的值
     */
    private boolean reviseOutOfArcBounds(RectF rectF, float startAngle, float sweepAngle) {
        // Adds the candidate arc to a scratch path, takes its exact bounds into the shared
        // sArcBounds and clamps each side to the canvas limits. It returns true if any side was
        // clamped. Callers treat true as a rejected edit. On false, sArcBounds holds the arc's
        // unclamped tight bounds, and updateEditDragPointInner copies those afterwards.
        boolean reachEdge = false;
        mTempArcPath.reset();
        // addArc reads the rect before computeBounds overwrites sArcBounds, so callers may pass
        // sArcBounds itself as rectF.
        mTempArcPath.addArc(rectF, startAngle, sweepAngle);
        // Passing true gives the tight bounds of the arc stroke only, not of the whole circle.
        mTempArcPath.computeBounds(ArcUtils.sArcBounds, true);
        int leftLimit = getLeftLimit();
        int topLimit = getTopLimit();
        int rightLimit = getRightLimit();
        int bottomLimit = getBottomLimit();
        if (ArcUtils.sArcBounds.left < leftLimit) {
            ArcUtils.sArcBounds.left = leftLimit;
            reachEdge = true;
        }
        if (ArcUtils.sArcBounds.top < topLimit) {
            ArcUtils.sArcBounds.top = topLimit;
            reachEdge = true;
        }
        if (ArcUtils.sArcBounds.right > rightLimit) {
            ArcUtils.sArcBounds.right = rightLimit;
            reachEdge = true;
        }
        if (ArcUtils.sArcBounds.bottom > bottomLimit) {
            ArcUtils.sArcBounds.bottom = bottomLimit;
            reachEdge = true;
        }
        return reachEdge;
    }

    /**
     * 主要更新以下几个字段：
     * arcStartX、arcStartY、arcStopX、arcStopY，以及按需更新endX、endY
     */
    private void updateArcPointInfo(ArcPathInfo arcPathInfo, boolean updateCenterPoint) {
        mTempArcPath.reset();
        mTempArcPath.addArc(arcPathInfo.rectF, arcPathInfo.startAngle, arcPathInfo.sweepAngle);
        // With forceClosed false, the measured length is the arc length alone, so 0, half and full
        // length give the two ends and the midpoint.
        mPathMeasure.setPath(mTempArcPath, false);
        float pathLength = mPathMeasure.getLength();
        float[] tempLocation = new float[2];
        float[] tempTan = new float[2];

        mPathMeasure.getPosTan(0.0f, tempLocation, tempTan);
        // Coordinates are truncated to int and mirrored into point 1 of the list, keeping the
        // fields and the point list in step.
        arcPathInfo.arcStartX = (int) tempLocation[0];
        arcPathInfo.arcStartY = (int) tempLocation[1];
        PointInfo pointInfo = getPoint(arcPathInfo, 1);
        pointInfo.x = arcPathInfo.arcStartX;
        pointInfo.y = arcPathInfo.arcStartY;

        // The midpoint is resampled only when the caller asks for it. A locked rotation needs it,
        // while an unlocked drag has already placed the midpoint at the finger.
        if (updateCenterPoint) {
            mPathMeasure.getPosTan(pathLength / 2, tempLocation, tempTan);
            arcPathInfo.endX = (int) tempLocation[0];
            arcPathInfo.endY = (int) tempLocation[1];
            pointInfo = getPoint(arcPathInfo, 2);
            pointInfo.x = arcPathInfo.endX;
            pointInfo.y = arcPathInfo.endY;
        }

        // The full length gives the arc stop, which is written to both the field and point 3.
        mPathMeasure.getPosTan(pathLength, tempLocation, tempTan);
        arcPathInfo.arcStopX = (int) tempLocation[0];
        arcPathInfo.arcStopY = (int) tempLocation[1];
        pointInfo = getPoint(arcPathInfo, 3);
        pointInfo.x = arcPathInfo.arcStopX;
        pointInfo.y = arcPathInfo.arcStopY;
    }

    /**
     * 以圆心为中心进行环绕拖拽，修改startAngle、degree以及弧上各点的坐标，
     * 半径和扫过角度不变。
     */
    private boolean updateLockedCenterArcDragView(ArcPathInfo arcPathInfo, PointInfo pointInfo,
                                                  float dx, float dy) {
        // Rotates the arc about its centre to follow the finger while keeping the radius and
        // sweep.
        float finalPointX = pointInfo.x + dx;
        float finalPointY = pointInfo.y + dy;
        // Angle from the centre to the dragged position. The change against the stored degree is
        // added to startAngle, so the arc stays centred on the finger's direction. For example,
        // degree 30 and startAngle 25 with the finger moved to 50 give a change of 20, a new
        // startAngle of 45 and an arc of 45..55.
        float finalDegree = ArcUtils.getArcDegree(arcPathInfo.startX, arcPathInfo.startY, finalPointX, finalPointY);
        float changeAngle = finalDegree - arcPathInfo.degree;
        float startAngleTemp = arcPathInfo.startAngle + changeAngle;
        // An arc that would leave the canvas is rejected and nothing is changed.
        if (reviseOutOfArcBounds(arcPathInfo.rectF, startAngleTemp, arcPathInfo.sweepAngle)) {
            //超出边界，不发生任何改动
            return false;
        }
        arcPathInfo.startAngle = startAngleTemp;
        arcPathInfo.degree = finalDegree;

        // The finger may lie off the circle, so the midpoint is recomputed on the arc instead of
        // being taken from the finger.
        updateArcPointInfo(arcPathInfo, true);
        return true;
    }

    /**
     * 未锁定时拖动中点，同时改变半径和startAngle，扫过角度不变
     */
    private boolean updateUnlockedCenterArcDragView(ArcPathInfo arcPathInfo, PointInfo pointInfo,
                                                    float dx, float dy) {
        float finalPointX = pointInfo.x + dx;
        float finalPointY = pointInfo.y + dy;
        // Vector from the centre to the finger. Its length becomes the new radius and its angle
        // rotates the arc, as in the locked case.
        float finalPointX2 = finalPointX - arcPathInfo.startX;
        float finalPointY2 = finalPointY - arcPathInfo.startY;
        float finalDegree = ArcUtils.getArcDegree(finalPointX2, finalPointY2);
        float changeAngle = finalDegree - arcPathInfo.degree;
        float startAngleTemp = arcPathInfo.startAngle + changeAngle;//旧的startAngle与旧的degree的差值加上新的degree为最新的StartAngle
        // 半径不能小于两种拖拽点直径之和
        double distance = Math.sqrt(finalPointX2 * finalPointX2 + finalPointY2 * finalPointY2);
        // The radius must be at least the sum of the two drag-point diameters, so the handles
        // cannot overlap the centre marker.
        if (distance < (HWGlobalConfig.sDragPointDiameter2 + HWGlobalConfig.sDragPointDiameter)) {
            return false;
        }
        // 先更新ArcBounds，进行范围检查，才调用updateArcPointInfo更新各个点的坐标
        float left = (float) (arcPathInfo.startX - distance);
        // The candidate circle rect is written into sArcBounds and passed as the rect to
        // reviseOutOfArcBounds. This works because addArc reads it before the bounds overwrite it.
        float top = (float) (arcPathInfo.startY - distance);
        float right = (float) (arcPathInfo.startX + distance);
        float bottom = (float) (arcPathInfo.startY + distance);
        ArcUtils.sArcBounds.set(left, top, right, bottom);
        if (reviseOutOfArcBounds(ArcUtils.sArcBounds, startAngleTemp, arcPathInfo.sweepAngle)) {
            //超出边界，不发生任何改动
            return false;
        }
        // The midpoint follows the finger exactly, so updateArcPointInfo is later called without
        // resampling it.
        arcPathInfo.endX = finalPointX;
        pointInfo.x = finalPointX;
        arcPathInfo.endY = finalPointY;
        pointInfo.y = finalPointY;
        //更新半径信息，更新弧形的Rect信息
        arcPathInfo.rectF.set(left, top, right, bottom);
        //弧形的start以及degree有所改变，需要改变它们
        arcPathInfo.startAngle = startAngleTemp;
        arcPathInfo.degree = finalDegree;
        updateArcPointInfo(arcPathInfo, false);
        return true;
    }

    /**
     * 改变弧线的终点
     */
    private boolean updateStopArcDragView(ArcPathInfo arcPathInfo, PointInfo pointInfo,
                                          float dx, float dy) {
        // An end angle above 180 is shifted down by 360 before its difference from the finger
        // angle is taken.
        float currentEndAngle = arcPathInfo.startAngle + arcPathInfo.sweepAngle;
        if (currentEndAngle > 180) {
            currentEndAngle -= 360;
        }
        float finalDegree = ArcUtils.getArcDegree(arcPathInfo.startX, arcPathInfo.startY,
                pointInfo.x + dx,
                pointInfo.y + dy);
        // The sweep grows by three times the angle change and the start moves back by one and a
        // half times, so the midpoint angle stays put. For example, start 85 and sweep 10 (end 95)
        // with the finger at 100 give a change of 5, sweep 25 and start 77.5. The midpoint stays
        // at 90 and the end moves to 102.5.
        float changeAngle = finalDegree - currentEndAngle;
        float sweepAngleTemp = arcPathInfo.sweepAngle + 3 * changeAngle;
        //开始位置、扫过的角度都需改变
        float startAngleTemp = arcPathInfo.startAngle - changeAngle * 1.5f;
        // Sweeps outside 10..360 degrees are rejected and the arc is left unchanged.
        if (sweepAngleTemp < 10 || sweepAngleTemp > 360) {
            //扫过角度需在10到360度之间
            return false;
        }
        if (reviseOutOfArcBounds(arcPathInfo.rectF, startAngleTemp, sweepAngleTemp)) {
            return false;
        }
        arcPathInfo.startAngle = startAngleTemp;
        arcPathInfo.sweepAngle = sweepAngleTemp;
        // The midpoint is not resampled because its angle and radius are unchanged.
        updateArcPointInfo(arcPathInfo, false);
        return true;
    }

    /**
     * 判断当前拖拽是否超出边界，否则更新最新最值。
     */
    @Override
    protected boolean updateEditDragPointInner(GeometryEditPathInfo pathInfo, PointInfo pointInfo,
                                               float dx, float dy, boolean isTouchUp) {
        // Only an ArcPathInfo can be edited; other infos report no change.
        if (!(pathInfo instanceof ArcPathInfo)) {
            return false;
        }
        boolean result = false;
        ArcPathInfo arcPathInfo = (ArcPathInfo) pathInfo;
        //更新pointInfo，Path,以及边界
        switch (pointInfo.index) {
            case 3://改变弧线的终点
                result = updateStopArcDragView(arcPathInfo, pointInfo, dx, dy);
                break;
            case 2: {//改变弧形的中心点
                if (arcPathInfo.isArcLocked) {
                    result = updateLockedCenterArcDragView(arcPathInfo, pointInfo, dx, dy);
                } else {
                    result = updateUnlockedCenterArcDragView(arcPathInfo, pointInfo, dx, dy);
                }
            }
            break;
        }
        if (!result) {
            return false;
        }
        // After a successful edit, sArcBounds holds the accepted arc's tight bounds from the last
        // reviseOutOfArcBounds call, because a clamp would have rejected the edit.
        arcPathInfo.top = ArcUtils.sArcBounds.top;
        arcPathInfo.bottom = ArcUtils.sArcBounds.bottom;
        // 最终x坐标处理，让点可以全部显示出来
        float min_x = ArcUtils.sArcBounds.left;
        float max_x = ArcUtils.sArcBounds.right;
        // The x range is widened to the sDragPointDiameter2 minimum, not the four radii used in
        // recordGeometryArc, and the y range is not widened.
        int dragPointsWidth = HWGlobalConfig.sDragPointDiameter2;
        float temp;
        if ((max_x - min_x) < dragPointsWidth) {
            temp = (dragPointsWidth - (max_x - min_x)) / 2.0f;
            min_x -= temp;
            max_x += temp;
        }
        arcPathInfo.left = min_x;
        arcPathInfo.right = max_x;
        return true;
    }

    /**
     * 平移弧形的外接矩形以及各个点的坐标
     */
    private void updateEditArcPathInfo(ArcPathInfo arcPathInfo, float dx, float dy) {
        // A move only translates coordinates; startAngle, sweepAngle and degree stay the same.
        arcPathInfo.rectF.set(arcPathInfo.rectF.left + dx, arcPathInfo.rectF.top + dy,
                arcPathInfo.rectF.right + dx, arcPathInfo.rectF.bottom + dy);
        arcPathInfo.startX += dx;
        arcPathInfo.startY += dy;
        arcPathInfo.endX += dx;
        arcPathInfo.endY += dy;
        arcPathInfo.arcStartX += dx;
        arcPathInfo.arcStartY += dy;
        arcPathInfo.arcStopX += dx;
        arcPathInfo.arcStopY += dy;
    }

    /**
     * 同时更新整个图形所在矩形的边界
     */
    @Override
    public void updateEditPathInfo(GeometryEditPathInfo pathInfo, float dx, float dy, float minX,
                                   float minY, float maxX, float maxY) {
        if (pathInfo instanceof ArcPathInfo) {
            ArcPathInfo arcPathInfo = (ArcPathInfo) pathInfo;
            // Without a rect the arc cannot be moved, so the error is logged and the super update
            // is skipped as well.
            if (arcPathInfo.rectF == null) {
                HWLogUtils.e("HWArcDrawable", "弧形异常！DrawType = " + mDrawType + "，" + arcPathInfo);
                return;
            }
            updateEditArcPathInfo(arcPathInfo, dx, dy);
            // The super call gets the same arguments once the arc-specific fields have been
            // translated.
            super.updateEditPathInfo(pathInfo, dx, dy, minX, minY, maxX, maxY);
        }
    }

    /**
     * 判断此笔修改是否无效：宽度和高度都小于拖拽点半径。
     */
    @Override
    protected boolean isGeometryEditInvalidInner(float minX, float minY, float maxX, float maxY) {
        // An edit is invalid only when both width and height are below one drag-point radius, so a
        // thin but long arc still counts.
        float onX = Math.abs(maxX - minX);
        float onY = Math.abs(maxY - minY);
        return onX < HWGlobalConfig.sDragPointRadius && onY < HWGlobalConfig.sDragPointRadius;
    }

    /**
     * 获取该样式的简单路径信息
     */
    private Path getArcPath(PathInfo pathInfo) {
        // Fills the path from initGeometryPath with the arc rebuilt from the stored points.
        return getArcPath(initGeometryPath(), pathInfo);
    }

    /**
     * 将PathInfo转换为ArcPathInfo，已是ArcPathInfo时直接返回
     */
    public ArcPathInfo getArcPathInfo(PathInfo pathInfo, float translateX, float translateY) {
        // An ArcPathInfo is returned as it is and ignores the translation; only a rebuilt info is
        // offset by translateX and translateY.
        return pathInfo instanceof ArcPathInfo
                ? (ArcPathInfo) pathInfo : obtainSimpleArcPath(pathInfo, translateX, translateY);
    }

    /**
     * 由前四个点（圆心、弧起点、中点、弧终点）还原出弧形信息，
     * 半径为圆心到弧起点的距离。点数不为4时返回null。
     */
    public static ArcPathInfo obtainSimpleArcPath(PathInfo pathInfo, float dx, float dy) {
        ArcPathInfo arcPathInfo = null;
        // Anything other than exactly four points returns null, and every caller checks for that.
        if (pathInfo.pointsList != null && pathInfo.pointsList.size() == 4) {
            PointInfo startPoint = pathInfo.pointsList.get(0);
            PointInfo arcStart = pathInfo.pointsList.get(1);
            PointInfo centerPoint = pathInfo.pointsList.get(2);
            PointInfo endPoint = pathInfo.pointsList.get(3);
            // Each point is offset by dx and dy, then truncated to int.
            int startPointX = (int) (startPoint.x + dx);
            int startPointY = (int) (startPoint.y + dy);
            int arcStartX = (int) (arcStart.x + dx);
            int arcStartY = (int) (arcStart.y + dy);
            int centerPointX = (int) (centerPoint.x + dx);
            int centerPointY = (int) (centerPoint.y + dy);
            int arcStopX = (int) (endPoint.x + dx);
            int arcStopY = (int) (endPoint.y + dy);
            int x0 = arcStartX - startPointX;
            int y0 = arcStartY - startPointY;
            // startAngle is the direction from the centre to the arc start, and endAngle is the
            // direction from the centre to the arc stop.
            float startAngle = ArcUtils.getArcDegree(x0, y0);
            float endAngle = ArcUtils.getArcDegree(startPointX, startPointY, arcStopX, arcStopY);
            // The radius is the truncated distance from the centre to the arc start; the arc stop
            // gives only an angle.
            int radius = (int) Math.sqrt(x0 * x0 + y0 * y0);
            arcPathInfo = new ArcPathInfo();
            arcPathInfo.startX = startPointX;
            arcPathInfo.startY = startPointY;
            arcPathInfo.endX = centerPointX;
            arcPathInfo.endY = centerPointY;
            arcPathInfo.arcStartX = arcStartX;
            arcPathInfo.arcStartY = arcStartY;
            arcPathInfo.arcStopX = arcStopX;
            arcPathInfo.arcStopY = arcStopY;
            arcPathInfo.startAngle = startAngle;
            // A sweep of zero or less gets 360 added. For example, start 170 and end -175 give
            // -345, which becomes 15, and equal angles give a full 360.
            float sweepAngle = endAngle - startAngle;
            if (!(sweepAngle > 0)) {
                sweepAngle += 360;
            }
            arcPathInfo.sweepAngle = sweepAngle;
            arcPathInfo.rectF = new RectF(startPointX - radius, startPointY - radius,
                    startPointX + radius, startPointY + radius);
            // pointsList and path are the same objects as in the source info, not copies; degree
            // and isArcLocked are not set here.
            arcPathInfo.drawType = pathInfo.drawType;
            arcPathInfo.color = pathInfo.color;
            arcPathInfo.path = pathInfo.path;
            arcPathInfo.pointsList = pathInfo.pointsList;
            // The bounds are translated and truncated like the points.
            arcPathInfo.left = (int) (pathInfo.left + dx);
            arcPathInfo.top = (int) (pathInfo.top + dy);
            arcPathInfo.right = (int) (pathInfo.right + dx);
            arcPathInfo.bottom = (int) (pathInfo.bottom + dy);
        }
        return arcPathInfo;
    }

    private Path getArcPath(Path path, PathInfo pathInfo) {
        // The arc is always rebuilt from the four points, so the stored angles of an ArcPathInfo
        // are not used on this path.
        ArcPathInfo arcPathInfo = obtainSimpleArcPath(pathInfo, 0, 0);
        if (arcPathInfo == null) {
            HWLogUtils.e(TAG, "PathInfo无法转换为ArcPathInfo");
            return path;
        }
        return getArcPath(path, arcPathInfo);
    }

    private Path getArcPath(Path path, ArcPathInfo arcPathInfo) {
        // The arc is appended to whatever the path already holds; this method does not reset it.
        path.addArc(arcPathInfo.rectF, arcPathInfo.startAngle, arcPathInfo.sweepAngle);
        return path;
    }

    /**
     * 开始绘图
     */
    private void drawArc(Canvas canvas, PathInfo pathInfo, Paint paint, float dx, float dy) {
        // Redraws a saved arc at an offset of dx and dy; an info that cannot be rebuilt is logged
        // and skipped.
        ArcPathInfo arcPathInfo = obtainSimpleArcPath(pathInfo, dx, dy);
        if (arcPathInfo == null) {
            HWLogUtils.e(TAG, "无效弧形笔迹信息!!!");
            return;
        }
        drawArc(canvas, paint, arcPathInfo);
    }

    /**
     * 开始绘图
     */
    private void drawArc(Canvas canvas, Paint paint, ArcPathInfo arcPathInfo) {
        Path tempPath = getArcPath(initGeometryPath(), arcPathInfo);
        drawPath(canvas, paint, tempPath);
    }

    /**
     * 更新底层数据，以便计算图形的边界值
     */
    private void drawArc(Canvas canvas, PathInfo pathInfo, Paint paint, float x1, float y1,
                         float x2, float y2) {
        // The live preview writes its geometry back, so it needs an ArcPathInfo to fill in.
        if (!(pathInfo instanceof ArcPathInfo)) {
            return;
        }
        ArcPathInfo arcPathInfo = (ArcPathInfo) pathInfo;
        // The save/restore pair keeps canvas state unchanged for the rest of the drawing.
        canvas.save();
        Path path = initGeometryPath();
        float degree = ArcUtils.getArcDegree(x2 - x1, y2 - y1);
        // The radius is the truncated distance from the press point to the current point, and
        // degree is that vector's direction.
        int radiusInt = (int) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
        if (HandWritingViewHelper.DEBUG) {
            HWLogUtils.i(TAG, "半径radius : " + radiusInt + ", 角度degree : " + degree);
        }
        float radius = radiusInt;
        float left = x1 - radius;
        float top = y1 - radius;
        float right = x1 + radius;
        float bottom = y1 + radius;
        mArcRectF.set(left, top, right, bottom);
        // The preview is always a 10-degree arc centred on degree. For a degree of 90 it runs from
        // 85 to 95, so the current point sits on its middle.
        float startAngle = degree - 5;
        float sweepAngle = 10;
        path.addArc(mArcRectF, startAngle, sweepAngle);
        canvas.drawPath(path, paint);
        ArcUtils.drawArcCenter(canvas, x1, y1, paint);
        ArcUtils.drawArcRadiusDashLine(canvas, x1, y1, x2, y2, PaintUtils.initDashPathEffect(), paint);
        mPathMeasure.setPath(path, false);
        float pathLength = mPathMeasure.getLength();
        // Samples the two arc ends into the shared arrays; the values are copied into locals
        // straight away.
        mPathMeasure.getPosTan(0.0f, mArcStarts, mTan);
        mPathMeasure.getPosTan(pathLength, mArcStops, mTan);
        float mArcStartX = mArcStarts[0];
        float mArcStartY = mArcStarts[1];
        float mArcStopX = mArcStops[0];
        float mArcStopY = mArcStops[1];
        if (HandWritingViewHelper.DEBUG) {
            HWLogUtils.i(TAG, "arc starts : [" + mArcStartX + "," + mArcStartY + "]; stops : [" + mArcStopX + "," + mArcStopY + "]");
        }
        //更新底层数据信息
        arcPathInfo.degree = degree;
        arcPathInfo.startAngle = startAngle;
        arcPathInfo.sweepAngle = sweepAngle;
        arcPathInfo.arcStartX = (int) mArcStartX;
        arcPathInfo.arcStartY = (int) mArcStartY;
        arcPathInfo.arcStopX = (int) mArcStopX;
        arcPathInfo.arcStopY = (int) mArcStopY;//弧线的结束点位置
        // rectF is set to the mArcRectF field object itself, shared with every later live draw of
        // this drawable.
        arcPathInfo.rectF = mArcRectF;
        arcPathInfo.startX = x1;
        arcPathInfo.startY = y1;
        // endX/endY keep the current point, which lies on the arc's midpoint up to rounding and
        // later serves as the midpoint handle.
        arcPathInfo.endX = x2;
        arcPathInfo.endY = y2;
        path.computeBounds(mArcBounds, true);
        // The tight arc bounds, not the circle, are reported as the drawn range.
        mConfig.updateRange(mArcBounds.left, mArcBounds.top, mArcBounds.right, mArcBounds.bottom);
        canvas.restore();
    }

    /**
     * 以前一个弧线为参考绘制第二个弧线，没有前一个弧线时按第一种方式绘制
     */
    private void drawArc2(Canvas canvas, PathInfo pathInfo, Paint paint, float x1, float y1,
                          float x2, float y2) {
        if (!(pathInfo instanceof ArcPathInfo)) {
            return;
        }
        ArcPathInfo arcPathInfo = (ArcPathInfo) pathInfo;
        // Without a previous arc, ARC2 draws exactly like ARC.
        if (arcPathInfo.prev == null) {
            //没有前一个弧线时，直接按第一种方式绘制
            drawArc(canvas, pathInfo, paint, x1, y1, x2, y2);
            return;
        }
        canvas.save();
        ArcPathInfo prevPathInfo = arcPathInfo.prev;
        //确定第一个圆弧的大小
        int prevRadiusInt = (int) Math.sqrt((prevPathInfo.endX - prevPathInfo.startX) * (prevPathInfo.endX - prevPathInfo.startX) +
                (prevPathInfo.endY - prevPathInfo.startY) * (prevPathInfo.endY - prevPathInfo.startY));
        float prevRadius = prevRadiusInt;
        // The grey reference circle is centred on the new press point but uses the previous
        // radius.
        mPrevArcRectF.set(x1 - prevRadius, y1 - prevRadius, x1 + prevRadius, y1 + prevRadius);

        Path path = initGeometryPath();
        float degree = ArcUtils.getArcDegree(x2 - x1, y2 - y1);
        int radiusInt = (int) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));

        //在第一个弧线半径左右一点区域内都认为是第一个弧线的半径
        boolean needActualRadius = prevRadiusInt - mPrevArcOffset < radiusInt && radiusInt < prevRadiusInt + mPrevArcOffset;
        int actualRadius = prevRadiusInt;
        if (!needActualRadius) {
            actualRadius = radiusInt;
        }
        if (HandWritingViewHelper.DEBUG) {
            HWLogUtils.i(TAG, "半径radius : " + actualRadius + ", 角度degree : " + degree);
        }
        float radius = actualRadius;
        float left = x1 - radius;
        float top = y1 - radius;
        float right = x1 + radius;
        float bottom = y1 + radius;
        mArcRectF.set(left, top, right, bottom);
        float startAngle = degree - 5;
        float sweepAngle = 10;
        path.addArc(mArcRectF, startAngle, sweepAngle);
        //mPathMeasure更新替换
        mPathMeasure.setPath(path, false);
        /**获取实际的点位置**/
        float mArcStartX;
        float mArcStartY;
        float mArcStopX;
        float mArcStopY;
        float pathLength = mPathMeasure.getLength();
        // When snapping, the current point moves to the midpoint of the snapped arc, so the radius
        // line and the stored endX/endY land on the arc instead of the finger.
        if (needActualRadius) {
            mPathMeasure.getPosTan(pathLength / 2, mArcStarts, mTan);
            x2 = (int) mArcStarts[0];
            y2 = (int) mArcStarts[1];
        }
        mPathMeasure.getPosTan(0.0f, mArcStarts, mTan);
        mPathMeasure.getPosTan(pathLength, mArcStops, mTan);
        // The ends are copied out before mArcStarts is reused for the grey arc's midpoint below.
        mArcStartX = mArcStarts[0];
        mArcStartY = mArcStarts[1];
        mArcStopX = mArcStops[0];
        mArcStopY = mArcStops[1];
        if (HandWritingViewHelper.DEBUG) {
            HWLogUtils.i(TAG, "arc starts : [" + mArcStartX + "," + mArcStartY + "]; stops : [" + mArcStopX + "," + mArcStopY + "]");
        }
        /*****************绘制第一个弧线**********************/
        mPrevPath.reset();
        // The grey arc uses the same start and sweep as the new arc, so both sit on the same ray
        // from the centre.
        mPrevPath.addArc(mPrevArcRectF, startAngle, sweepAngle);
        ArcUtils.drawArcPath(canvas, mPrevPath, paint, mPrevColor);
        canvas.drawPath(path, paint);
        ArcUtils.drawArcCenter(canvas, x1, y1, paint);
        ArcUtils.drawArcRadiusDashLine(canvas, x1, y1, x2, y2, PaintUtils.initDashPathEffect(), paint);
        //---------------------------------
        //连接到第一个弧线中点的虚线
        mPathMeasure.setPath(mPrevPath, false);
        pathLength = mPathMeasure.getLength();
        mPathMeasure.getPosTan(pathLength / 2, mArcStarts, mTan);
        ArcUtils.drawDashLine(canvas, x2, y2, mArcStarts[0], mArcStarts[1], PaintUtils.initDashPathEffect(),
                paint, mPrevColor);
        /*****************绘制第一个弧线**********************/
        //更新底层数据信息
        arcPathInfo.degree = degree;
        arcPathInfo.startAngle = startAngle;
        arcPathInfo.sweepAngle = sweepAngle;
        arcPathInfo.arcStartX = (int) mArcStartX;
        arcPathInfo.arcStartY = (int) mArcStartY;
        arcPathInfo.arcStopX = (int) mArcStopX;
        arcPathInfo.arcStopY = (int) mArcStopY;//弧线的结束点位置
        // Like drawArc, the stored geometry refers to the shared mArcRectF and records the
        // possibly snapped endX/endY.
        arcPathInfo.rectF = mArcRectF;
        arcPathInfo.startX = x1;
        arcPathInfo.startY = y1;
        arcPathInfo.endX = x2;
        arcPathInfo.endY = y2;
        path.computeBounds(mArcBounds, true);
        mConfig.updateRange(mArcBounds.left, mArcBounds.top, mArcBounds.right, mArcBounds.bottom);
        canvas.restore();
    }

    @Override
    protected void onDrawInner(Canvas canvas, PathInfo pathInfo, Paint paint, float x1, float y1, float x2,
                               float y2) {
        // Only ARC takes the single-arc path; every other type goes to drawArc2.
        switch (mDrawType) {
            case ARC:
                drawArc(canvas, pathInfo, paint, x1, y1, x2, y2);
                break;
            default:
                drawArc2(canvas, pathInfo, paint, x1, y1, x2, y2);
                break;
        }

    }

    @Override
    protected void drawPathInfoInner(Canvas canvas, PathInfo pathInfo, Paint paint, float dx, float dy) {
        // Finished arcs are redrawn from their points, offset by dx and dy.
        drawArc(canvas, pathInfo, paint, dx, dy);
    }

    @Override
    protected void drawEditPathInfoInner(Canvas canvas, GeometryEditPathInfo pathInfo,
                                         Paint paint) {
        // In edit mode the arc is drawn without an offset, then the centre marker and a dashed
        // radius to the midpoint handle are added.
        drawArc(canvas, pathInfo, paint, 0, 0);
        if (pathInfo instanceof ArcPathInfo) {
            ArcPathInfo arcPathInfo = (ArcPathInfo) pathInfo;
            ArcUtils.drawArcCenter(canvas, arcPathInfo.startX, arcPathInfo.startY, paint);
            ArcUtils.drawArcRadiusDashLine(canvas, arcPathInfo.startX, arcPathInfo.startY, arcPathInfo.endX
                    , arcPathInfo.endY, PaintUtils.getEdgePathEffect(), paint);
        }
    }

    /**
     * 不支持缩放
     */
    @Override
    protected boolean scaleEditPathInfoInner(GeometryEditPathInfo pathInfo) {
        // Returning false reports that arcs cannot be scaled.
        return false;
    }

    /**
     * 获取Path
     */
    @Override
    protected void fillPathInner(Path path, PathInfo pathInfo) {
        // An ArcPathInfo is filled from its stored rect and angles, while a plain info is rebuilt
        // from its points.
        if (pathInfo instanceof ArcPathInfo) {
            getArcPath(path, (ArcPathInfo) pathInfo);
        } else {
            getArcPath(path, pathInfo);
        }
    }

    /**
     * 用弧线路径重绘被删除的区域
     */
    @Override
    protected void reDrawDeletePathInner(PathInfo pathInfo, Paint paint, RectF area) {
        // Passes the rebuilt arc path to the base redraw with the given area.
        Path path = getArcPath(pathInfo);
        reDrawDeletePath(path, paint, area);
    }

    /**
     * 删除弧线路径
     */
    @Override
    protected void deletePathInfoInner(PathInfo pathInfo, Paint paint) {
        // Passes the rebuilt arc path to the base delete routine.
        Path path = getArcPath(pathInfo);
        deletePath(path, paint);
    }

    /**
     * 判断橡皮擦是否与笔迹有交集
     *
     * @param eraseWidth 橡皮擦的半径
     */
    @Override
    protected boolean doDeleteInner(PathInfo pathInfo, float touchX, float touchY, float eraserX, float eraserY, float eraseWidth) {
        // A hit needs two things: the eraser circle must overlap the arc stroke, and the eraser
        // must lie within eraseWidth of the arc's radius from the centre.
        ArcPathInfo arcPathInfo = obtainSimpleArcPath(pathInfo, 0, 0);
        if (arcPathInfo == null) {
            return false;
        }
        //圆形橡皮擦的路径
        initPath(mRubberPath);
        // The eraser is a circle of radius eraseWidth around the eraser point.
        mRubberPath.addCircle(eraserX, eraserY, eraseWidth, Path.Direction.CW);
        //圆弧Path
        Path mArcPath2 = getArcPath(initPath(mArcPath), arcPathInfo);
        double mRadiusInt = -1;
        int arcStartXOffset = -1;
        if (mPathMeasure == null) {
            mPathMeasure = new PathMeasure();
        }
        //用于表征两个是否相交，可能返回false，但是其实相交的
        boolean isIntersect = mRubberPath.op(mArcPath2, Path.Op.INTERSECT);
        mPathMeasure.setPath(mRubberPath, false);
        if (HandWritingViewHelper.DEBUG) {
            HWLogUtils.i(TAG, "arc isIntersect : " + isIntersect + ", " + mPathMeasure.getLength());
        }
        if (mPathMeasure.getLength() > 0) {
            float x = eraserX - arcPathInfo.startX;
            float y = eraserY - arcPathInfo.startY;
            // The distance from the eraser to the centre is compared with the radius, taken as the
            // centre x minus the rect's left edge.
            mRadiusInt = Math.sqrt(x * x + y * y);
            arcStartXOffset = (int) (arcPathInfo.startX - arcPathInfo.rectF.left);
        }
        //与圆心的距离在半径误差允许范围内
        return mRadiusInt != -1 && mRadiusInt >= arcStartXOffset - eraseWidth && mRadiusInt <= arcStartXOffset + eraseWidth;


    }

    /**
     * 使用Region判断橡皮擦是否与笔迹有交集
     *
     * @param eraseWidth 橡皮擦的半径
     */
    private boolean doDeleteLessThanTarget19(PathInfo pathInfo, float eraserX, float eraserY, float eraseWidth) {
        // Same two-step test as doDeleteInner, using Regions in place of path ops.
        ArcPathInfo arcPathInfo = obtainSimpleArcPath(pathInfo, 0, 0);
        if (arcPathInfo == null) {
            return false;
        }
        //圆形橡皮擦的路径
        initPath(mRubberPath);
        mRubberPath.addCircle(eraserX, eraserY, eraseWidth, Path.Direction.CW);
        //圆弧Path
        Path tempPath = getArcPath(initPath(mArcPath), arcPathInfo);
        double mRadiusInt = -1;
        int arcStartXOffset = -1;
        if (mClipRegion == null) {
            // The clip runs from the origin to this info's right and bottom. It is created on the
            // first call only and reused for later infos.
            mClipRegion = new Region(0, 0, Math.round(pathInfo.right), Math.round(pathInfo.bottom));
        }
        if (mArcRegion == null) {
            mArcRegion = new Region();
        }
        if (mRubberRegion == null) {
            mRubberRegion = new Region();
        }
        mArcRegion.setPath(tempPath, mClipRegion);
        mRubberRegion.setPath(mRubberPath, mClipRegion);
        //两者相交时才进行距离判定
        boolean quickReject = !mRubberRegion.quickReject(mArcRegion) && mRubberRegion.op(mArcRegion, Region.Op.INTERSECT);
        if (quickReject) {
            float x = eraserX - arcPathInfo.startX;
            float y = eraserY - arcPathInfo.startY;
            mRadiusInt = Math.sqrt(x * x + y * y);
            arcStartXOffset = (int) (arcPathInfo.startX - arcPathInfo.rectF.left);
        }
        //与圆心的距离在半径误差允许范围内
        return mRadiusInt != -1 && mRadiusInt >= arcStartXOffset - eraseWidth && mRadiusInt <= arcStartXOffset + eraseWidth;
    }


}
