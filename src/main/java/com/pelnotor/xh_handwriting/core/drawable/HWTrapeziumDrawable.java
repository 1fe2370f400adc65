/*
 * Models a trapezium that is wide at the bottom and narrow at the top, in three forms: a preview
 * drawn straight from a drag box, an editable recorded shape, and a stored path.
 * recordGeometryTrapezium turns a box into four vertices and four edge-midpoint handles on a
 * GeometryEditPathInfo. The drag handlers then move vertices in place, recompute the midpoint
 * handles from the vertices and refresh the bounds. Vertices 0 to 3 run top-left, top-right,
 * bottom-right, bottom-left, and handles 0 to 3 sit on the top, right, bottom and left edges; the
 * update and drag code reads both lists by these indices. Rotation and scaling defer to the base
 * class and then recompute the handles.
 */
package com.pelnotor.xh_handwriting.core.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HWGlobalConfig;
import com.pelnotor.xh_handwriting.inner.GeometryEditPathInfo;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.math.MathArithmetic;
import com.pelnotor.xh_handwriting.utils.HWLogUtils;
import com.pelnotor.xh_handwriting.utils.HandWritingCacheUtils;
import com.pelnotor.xh_handwriting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each overridden Inner hook either forwards to a trapezium routine in this class or to a shared
 * base helper, wrapped in AppMethodBeat enter and exit markers that carry a per-method id.
 */
public class HWTrapeziumDrawable extends HWAbsBaseEditDrawable {

    public HWTrapeziumDrawable(DrawType drawType, HWDrawableConfig config) {
        super(drawType, config);
    }

    /**
     * 记录几何编辑路径的信息（梯形实现）
     * 梯形由4个顶点组成，另有4个位于各边中点的额外拖动点
     * 
     * @param geometryEditPathInfo 几何编辑路径信息对象，用于存储梯形的顶点和额外拖动点信息
     * @param left 梯形的左边界坐标
     * @param top 梯形的上边界坐标  
     * @param right 梯形的右边界坐标
     * @param bottom 梯形的下边界坐标
     */
    protected void recordGeometryTrapezium(GeometryEditPathInfo geometryEditPathInfo, float left, float top, float right, float bottom) {
        // 记录开始执行方法时的时间点，用于性能监控
        AppMethodBeat.i(33112);

        // 创建主锚点列表，存储梯形的4个主要顶点（顺时针顺序）
        List<PointInfo> anchorPoints = new ArrayList<>(4);
        
        // 计算边界框宽度的四分之一
        float baseWidth = (right - left) / 4.0f;
        
        // 计算梯形上底的左右端点坐标（向内缩进baseWidth）
        // 形成下宽上窄的梯形结构
        float topLeft = left + baseWidth;
        // 保留1位小数精度，避免浮点数精度问题
        topLeft = HandWritingCacheUtils.keepDecimalPoint1(topLeft);
        // Worked example: left 0 and right 200 give baseWidth 50, so the top base runs from x 50
        // to x 150 while the bottom spans 0 to 200. When left < right, the top base is half the
        // box width. Both top ends are rounded to one decimal, the same rounding the drag handlers
        // apply to moved vertices.
        float topRight = right - baseWidth;
        topRight = HandWritingCacheUtils.keepDecimalPoint1(topRight);
        
        // 添加主锚点（按顺时针顺序：左上→右上→右下→左下）
        anchorPoints.add(obtainGeometryPoint(topLeft, top, 0));      // 左上点（上底左端点）
        // The indices 0 to 3 passed here become each point's index, which updateEditTrapezium
        // switches on to find the vertex paired with it on the same base.
        anchorPoints.add(obtainGeometryPoint(topRight, top, 1));     // 右上点（上底右端点）
        anchorPoints.add(obtainGeometryPoint(right, bottom, 2));     // 右下点（下底右端点）
        anchorPoints.add(obtainGeometryPoint(left, bottom, 3));      // 左下点（下底左端点）

        // 将主锚点列表设置到几何编辑路径信息中
        geometryEditPathInfo.pointsList = anchorPoints;

        // 计算上底中点的X坐标和上下边之间的中线Y坐标，用于创建额外拖动点
        float centerX = (topLeft + topRight) / 2.0f;
        // centerX is the midpoint of the top base, and because the shape is symmetric it is also
        // the midpoint of the bottom base, so one value serves both handles (100 for the box
        // above).
        float centerY = (top + bottom) / 2.0f;
        
        // 创建额外拖动点列表，存储用于调整梯形形状的控制点
        List<PointInfo> dragPoints = new ArrayList<>(4);
        // 添加额外拖动点（位于4条边的中点）
        dragPoints.add(obtainGeometryPoint(centerX, top, 0));                          // 上边中点
        // Side handles average the top and bottom x of each slanted side at half height: right is
        // (200 + 150) / 2 = 175 and left is (0 + 50) / 2 = 25. The order top, right, bottom, left
        // is the index order that updateTrapeziumExtraPointInfo and updateEditTrapeziumExtra rely
        // on.
        dragPoints.add(obtainGeometryPoint((right + topRight) / 2.0f, centerY, 1));    // 右边中点  
        dragPoints.add(obtainGeometryPoint(centerX, bottom, 2));                       // 下边中点
        dragPoints.add(obtainGeometryPoint((left + topLeft) / 2.0f, centerY, 3));      // 左边中点

        // 将额外拖动点列表设置到几何编辑路径信息中
        geometryEditPathInfo.extraDragPoints = dragPoints;

        // 设置最终的边界信息（从临时边界复制到正式边界）
        geometryEditPathInfo.left = geometryEditPathInfo.tempLeft;      // 设置左边界
        // The stored bounds come from the temp fields, not from the left/top/right/bottom
        // arguments, so those temp fields must already be filled before this runs; the arguments
        // only place the points.
        geometryEditPathInfo.top = geometryEditPathInfo.tempTop;        // 设置上边界
        geometryEditPathInfo.right = geometryEditPathInfo.tempRight;    // 设置右边界
        geometryEditPathInfo.bottom = geometryEditPathInfo.tempBottom;  // 设置下边界

        // 记录方法结束时的时间点，用于性能监控
        AppMethodBeat.o(33112);
    }

    /**
     * Recording an editable shape from a box is handed over entirely to recordGeometryTrapezium.
     */
    @Override
    protected void recordGeometryPathInfoInner(GeometryEditPathInfo geometryEditPathInfo, float left, float top, float right, float bottom) {
        AppMethodBeat.i(33116);
        recordGeometryTrapezium(geometryEditPathInfo, left, top, right, bottom);
        AppMethodBeat.o(33116);
    }

    /**
     * 更新梯形的编辑路径信息
     * <p>
     * 该方法处理梯形顶点拖动时的逻辑：
     * 1. 确定同一条边上的配对顶点（0与1、2与3）
     * 2. 计算拖动后与配对顶点之间的距离比例
     * 3. 沿配对顶点与当前顶点的连线按比例移动当前顶点
     * 4. 新位置超出画布边界时不更新
     *
     * @param geometryEditPathInfo 编辑路径信息对象
     * @param curPointInfo         当前触摸点信息
     * @param offsetX              X轴偏移量
     * @param offsetY              Y轴偏移量
     * @return 如果更新成功返回true，否则返回false
     */
    private boolean updateEditTrapezium(GeometryEditPathInfo geometryEditPathInfo, PointInfo curPointInfo, float offsetX, float offsetY) {
        // 记录方法开始执行的时间点，用于性能监控和耗时统计
        AppMethodBeat.i(33126);

        // 同一条边上的配对顶点：0与1为一组，2与3为一组
        int pointIndex;
        // Vertices pair along their base: 0 with 1 on top, 2 with 3 on the bottom. Moving a vertex
        // along the line from its partner keeps each base on its own line, so only the base length
        // changes. Any other index returns false with nothing changed.
        int index = curPointInfo.index;
        switch (index) {
            case 0:
                pointIndex = 1;
                break;
            case 1:
                pointIndex = 0;
                break;
            case 2:
                pointIndex = 3;
                break;
            case 3:
                pointIndex = 2;
                break;
            default:
                // 如果索引不在预期范围内，直接返回false
                AppMethodBeat.o(33126);
                return false;
        }
        // 获取配对顶点的PointInfo对象
        PointInfo pairPointInfo = getPoint(geometryEditPathInfo, pointIndex);

        // 计算拖动后的目标位置坐标
        float toX = curPointInfo.x + offsetX;
        // The target is clamped to the canvas limits below, but only its distance to the partner
        // is used afterwards. Its direction is dropped, so a sideways or vertical drag still moves
        // the vertex only along its base line.
        float toY = curPointInfo.y + offsetY;

        // 定义画布边界：左、上、右、下
        int l = getLeftLimit();
        int t = getTopLimit();
        int r = getRightLimit();
        int d = getBottomLimit();

        // 边界约束处理：确保目标位置在画布边界内
        if (toX < l) {
            toX = l;
        }
        if (toY < t) {
            toY = t;
        }
        if (toX > r) {
            toX = r;
        }
        if (toY > d) {
            toY = d;
        }

        // 计算原始距离和拖动距离，用于计算缩放比例
        float sourceDistance = (float) MathArithmetic.lineSpace(curPointInfo, pairPointInfo);
        // Worked example: a partner 100 away and a target 120 away give a scale of 1.2. Because
        // newDistance is floored, the scale is never below sDragPointDiameter2 / sourceDistance;
        // with a floor of 40 and a source of 100 that is 0.4.
        float newDistance = (float) MathArithmetic.lineSpace(toX, toY, pairPointInfo.x, pairPointInfo.y);
        // 确定最小距离，避免距离过小导致计算异常
        float minDistance = HWGlobalConfig.sDragPointDiameter2;
        newDistance = newDistance < minDistance ? minDistance : newDistance;
        // 计算距离缩放比例
        float scale = newDistance / sourceDistance;

        // 沿配对顶点到当前顶点的连线按比例计算当前顶点的新位置
        float newX = Bezier.getLineValue(pairPointInfo.x, curPointInfo.x, scale);
        // The new position is derived from the partner, the current vertex and the scale, then
        // rounded to one decimal like the recorded vertices.
        float newY = Bezier.getLineValue(pairPointInfo.y, curPointInfo.y, scale);
        newX = HandWritingCacheUtils.keepDecimalPoint1(newX);
        newY = HandWritingCacheUtils.keepDecimalPoint1(newY);

        // 新位置超出画布边界时不更新
        if (newX < l || newY < t || newX > r || newY > d) {
            // A second range check is needed because the result lies on the base line, not at the
            // clamped target, so it can still fall outside the canvas; in that case the vertex
            // keeps its old position and false is returned.
            AppMethodBeat.o(33126);
            return false;
        }

        // The vertex is moved in place. The handles and bounds are refreshed after it because both
        // are computed from the four vertices.
        curPointInfo.update(newX, newY);

        // 更新梯形的额外拖动点信息，确保它们始终在边的中点位置
        updateTrapeziumExtraPointInfo(geometryEditPathInfo);
        // 更新编辑路径信息的边界范围
        updateEditPathInfoRange(geometryEditPathInfo);

        // 记录方法结束执行的时间点
        AppMethodBeat.o(33126);
        // 返回更新成功标志
        return true;
    }

    /**
     * 更新梯形的额外拖动点信息
     * <p>
     * 额外拖动点位于梯形每条边的中点，
     * 计算方法是将相邻顶点的坐标取平均值，得到边的中点位置。
     *
     * @param geometryEditPathInfo 编辑路径信息对象
     */
    private void updateTrapeziumExtraPointInfo(GeometryEditPathInfo geometryEditPathInfo) {
        // 记录方法开始执行的时间点，用于性能监控
        AppMethodBeat.i(33131);

        // 检查额外拖动点列表是否为空，如果为空则直接返回
        if (Utils.isListEmpty(geometryEditPathInfo.extraDragPoints)) {
            // With no handles there is nothing to refresh. Otherwise the handle list must hold at
            // least four entries and the shape four vertices, both in the recorded index order.
            AppMethodBeat.o(33131);
            return;
        }

        // 获取梯形的四个顶点，按顺时针顺序：左上→右上→右下→左下
        PointInfo topLeft = getPoint(geometryEditPathInfo, 0);      // 左上点（上底左端点）
        PointInfo topRight = getPoint(geometryEditPathInfo, 1);     // 右上点（上底右端点）
        PointInfo bottomRight = getPoint(geometryEditPathInfo, 2);  // 右下点（下底右端点）
        PointInfo bottomLeft = getPoint(geometryEditPathInfo, 3);   // 左下点（下底左端点）

        // 计算梯形四个边的中点坐标
        float topEdgeCenterX = (topLeft.x + topRight.x) / 2f;     // 上边中点X坐标
        // Each handle is the plain average of its edge's two end vertices, so after a vertex move,
        // rotation or scale the handles sit at the edge midpoints even when the edges are no
        // longer axis-aligned.
        float topEdgeCenterY = (topLeft.y + topRight.y) / 2f;     // 上边中点Y坐标
        float bottomEdgeCenterX = (bottomRight.x + bottomLeft.x) / 2f;  // 下边中点X坐标
        float bottomEdgeCenterY = (bottomRight.y + bottomLeft.y) / 2f;  // 下边中点Y坐标
        float leftEdgeCenterX = (topLeft.x + bottomLeft.x) / 2f;        // 左边中点X坐标
        float leftEdgeCenterY = (topLeft.y + bottomLeft.y) / 2f;        // 左边中点Y坐标
        float rightEdgeCenterX = (topRight.x + bottomRight.x) / 2f;     // 右边中点X坐标
        float rightEdgeCenterY = (topRight.y + bottomRight.y) / 2f;     // 右边中点Y坐标

        // 获取四个额外拖动点对象
        PointInfo topPoint = geometryEditPathInfo.extraDragPoints.get(0);      // 上边中点拖动点
        PointInfo rightPoint = geometryEditPathInfo.extraDragPoints.get(1);    // 右边中点拖动点
        PointInfo bottomPoint = geometryEditPathInfo.extraDragPoints.get(2);   // 下边中点拖动点
        PointInfo leftPoint = geometryEditPathInfo.extraDragPoints.get(3);     // 左边中点拖动点

        // 更新四个额外拖动点的坐标到对应边的中点位置
        topPoint.update(topEdgeCenterX, topEdgeCenterY);                // 设置上边中点位置
        // The existing PointInfo objects are updated in place; the handle list itself is not
        // rebuilt.
        rightPoint.update(rightEdgeCenterX, rightEdgeCenterY);         // 设置右边中点位置
        bottomPoint.update(bottomEdgeCenterX, bottomEdgeCenterY);       // 设置下边中点位置
        leftPoint.update(leftEdgeCenterX, leftEdgeCenterY);             // 设置左边中点位置

        // 记录方法结束执行的时间点
        AppMethodBeat.o(33131);
    }

    /**
     * 更新梯形的额外拖动点编辑信息
     * <p>
     * 该方法处理梯形边中点拖动时的逻辑：
     * 1. 将边中点拖动转换为该边两个顶点的调整
     * 2. 边中点索引映射：0(上)→顶点0、1，1(右)→顶点1、2，2(下)→顶点2、3，3(左)→顶点0、3
     * 3. 新顶点超出范围或与对应顶点距离过小时不更新
     *
     * @param geometryEditPathInfo 编辑路径信息对象
     * @param curPointInfo         当前触摸点信息
     * @param offsetX              X轴偏移量
     * @param offsetY              Y轴偏移量
     * @return 如果更新成功返回true，否则返回false
     */
    private boolean updateEditTrapeziumExtra(GeometryEditPathInfo geometryEditPathInfo, PointInfo curPointInfo, float offsetX, float offsetY) {
        // 记录方法开始执行的时间点，用于性能监控和耗时统计
        AppMethodBeat.i(33321);

        // 检查锚点列表和额外拖动点列表是否为空，如果为空则直接返回false
        if (Utils.isListEmpty(geometryEditPathInfo.pointsList) || Utils.isListEmpty(geometryEditPathInfo.extraDragPoints)) {
            // Both lists are required: the vertex list for the moves and the handle list for
            // finding the handle that anchors the scale.
            AppMethodBeat.o(33321);
            return false;
        }

        // 获取当前边中点拖动点的对边中点信息
        PointInfo oPointInfo = getOffsetExtraPoint(geometryEditPathInfo, curPointInfo, 2);

        // 检查对边中点对象是否获取成功，如果失败则直接返回false
        if (null == oPointInfo) {
            // The handle returned for offset 2 anchors the shared scale. Without it the drag is
            // rejected and nothing moves.
            AppMethodBeat.o(33321);
            return false;
        }

        // 计算拖动后的目标位置坐标
        float toX = curPointInfo.x + offsetX;
        // As with vertex drags, the clamped target is used only for its distance to the anchoring
        // handle.
        float toY = curPointInfo.y + offsetY;

        // 定义画布边界：左、上、右、下
        int l = getLeftLimit();
        int t = getTopLimit();
        int r = getRightLimit();
        int d = getBottomLimit();

        // 边界约束处理：确保目标位置在画布边界内
        if (toX < l) {
            toX = l;
        }
        if (toY < t) {
            toY = t;
        }
        if (toX > r) {
            toX = r;
        }
        if (toY > d) {
            toY = d;
        }

        // 计算原始距离和拖动距离，用于计算缩放比例
        float sDistance = (float) MathArithmetic.lineSpace(oPointInfo, curPointInfo);
        // The shared scale is the new distance over the old distance between this handle and the
        // anchoring handle, floored at sDragPointDiameter2. The top and bottom handle cases use
        // it; the side handle cases compute their own per-vertex scales.
        float nDistance = (float) MathArithmetic.lineSpace(oPointInfo.x, oPointInfo.y, toX, toY);
        // 确定最小距离，避免距离过小导致计算异常
        float distance = HWGlobalConfig.sDragPointDiameter2;
        nDistance = nDistance < distance ? distance : nDistance;
        // 计算距离缩放比例
        float scale = nDistance / sDistance;

        // 获取梯形的4个顶点信息
        PointInfo point0 = getPoint(geometryEditPathInfo, 0);  // 左上
        PointInfo point1 = getPoint(geometryEditPathInfo, 1);  // 右上
        PointInfo point2 = getPoint(geometryEditPathInfo, 2);  // 右下
        PointInfo point3 = getPoint(geometryEditPathInfo, 3);  // 左下

        // Stays false for any handle index outside 0 to 3, so such a drag changes nothing and
        // returns false.
        boolean isDrag = false;
        
        // 根据不同的边中点索引处理不同的情况
        if (curPointInfo.index == 0) {
            // 拖动上边的中点：顶点0、1沿着到下边（2-3）垂足的方向按比例移动
            PointF foot0 = MathArithmetic.calcClosestPointOnSegment(point2, point3, point0);
            // Dragging the top handle: each top vertex moves along the line from its closest point
            // on the bottom edge, using the shared scale, which raises or lowers the top base
            // relative to the bottom.
            PointF foot1 = MathArithmetic.calcClosestPointOnSegment(point2, point3, point1);
            float toX0 = HandWritingCacheUtils.keepDecimalPoint1(Bezier.getLineValue(foot0.x, point0.x, scale));
            float toY0 = HandWritingCacheUtils.keepDecimalPoint1(Bezier.getLineValue(foot0.y, point0.y, scale));
            float toX1 = HandWritingCacheUtils.keepDecimalPoint1(Bezier.getLineValue(foot1.x, point1.x, scale));
            float toY1 = HandWritingCacheUtils.keepDecimalPoint1(Bezier.getLineValue(foot1.y, point1.y, scale));
            // Both vertices are checked before either is updated, so a move that would take one of
            // them off the canvas leaves the shape unchanged.
            if (isOutRange(toX0, toY0) || isOutRange(toX1, toY1)) {
                isDrag = false;
            } else {
                point0.update(toX0, toY0);
                point1.update(toX1, toY1);
                isDrag = true;
            }
        } else if (curPointInfo.index == 1) {
            // 拖动右边的中点：顶点1沿0-1边、顶点2沿3-2边按比例移动
            int tempX1 = getTempX(point1.x, offsetX);
            // Dragging the right handle: vertex 1 is treated as shifted by the raw offset through
            // getTempX and getTempY, and only its distance from vertex 0 is kept, so it slides
            // along the top base line. Vertex 2 does the same along the bottom base, measured from
            // vertex 3. Each scale is floored at sDragPointDiameter2.
            int tempY1 = getTempY(point1.y, offsetY);
            float sourceDistance1 = (float) MathArithmetic.lineSpace(point0, point1);
            float newDistance1 = (float) MathArithmetic.lineSpace(point0.x, point0.y, tempX1, tempY1);
            float scale1 = (newDistance1 < distance ? distance : newDistance1) / sourceDistance1;
            float toX1 = HandWritingCacheUtils.keepDecimalPoint1(Bezier.getLineValue(point0.x, point1.x, scale1));
            float toY1 = HandWritingCacheUtils.keepDecimalPoint1(Bezier.getLineValue(point0.y, point1.y, scale1));

            // The bottom vertex gets its own scale from its own base length, so the two bases can
            // grow or shrink by different factors.
            int tempX2 = getTempX(point2.x, offsetX);
            int tempY2 = getTempY(point2.y, offsetY);
            float sourceDistance2 = (float) MathArithmetic.lineSpace(point3, point2);
            float newDistance2 = (float) MathArithmetic.lineSpace(point3.x, point3.y, tempX2, tempY2);
            float scale2 = (newDistance2 < distance ? distance : newDistance2) / sourceDistance2;
            float toX2 = HandWritingCacheUtils.keepDecimalPoint1(Bezier.getLineValue(point3.x, point2.x, scale2));
            float toY2 = HandWritingCacheUtils.keepDecimalPoint1(Bezier.getLineValue(point3.y, point2.y, scale2));

            // Besides the canvas check, both new base lengths, rounded to one decimal, must be
            // strictly greater than sDragPointDiameter2; if either fails, neither vertex moves.
            if (!isOutRange(toX1, toY1) && !isOutRange(toX2, toY2)) {
                float nSpace01 = HandWritingCacheUtils.keepDecimalPoint1(MathArithmetic.lineSpace(point0.x, point0.y, toX1, toY1));
                float nSpace32 = HandWritingCacheUtils.keepDecimalPoint1(MathArithmetic.lineSpace(point3.x, point3.y, toX2, toY2));
                // 新点与对应顶点的距离必须大于拖动点直径
                if (nSpace01 > distance && nSpace32 > distance) {
                    point1.update(toX1, toY1);
                    point2.update(toX2, toY2);
                    // Logs the accepted base lengths next to the threshold they were checked
                    // against.
                    HWLogUtils.i("nSpace01 = " + nSpace01 + "\uff0cnSpace32 = " + nSpace32
                            + "\uff0csDragPointDiameter2 = " + HWGlobalConfig.sDragPointDiameter2);
                    isDrag = true;
                } else {
                    isDrag = false;
                }
            } else {
                isDrag = false;
            }
        } else if (curPointInfo.index == 2) {
            // 拖动下边的中点：顶点2、3沿着到上边（0-1）垂足的方向按比例移动
            PointF foot2 = MathArithmetic.calcClosestPointOnSegment(point0, point1, point2);
            // Dragging the bottom handle mirrors the top case: vertices 2 and 3 move along lines
            // from their closest points on the top edge, using the shared scale.
            PointF foot3 = MathArithmetic.calcClosestPointOnSegment(point0, point1, point3);
            float toX2 = HandWritingCacheUtils.keepDecimalPoint1(Bezier.getLineValue(foot2.x, point2.x, scale));
            float toY2 = HandWritingCacheUtils.keepDecimalPoint1(Bezier.getLineValue(foot2.y, point2.y, scale));
            float toX3 = HandWritingCacheUtils.keepDecimalPoint1(Bezier.getLineValue(foot3.x, point3.x, scale));
            float toY3 = HandWritingCacheUtils.keepDecimalPoint1(Bezier.getLineValue(foot3.y, point3.y, scale));
            if (isOutRange(toX2, toY2) || isOutRange(toX3, toY3)) {
                isDrag = false;
            } else {
                point2.update(toX2, toY2);
                point3.update(toX3, toY3);
                isDrag = true;
            }
        } else if (curPointInfo.index == 3) {
            // 拖动左边的中点：顶点0沿1-0边、顶点3沿2-3边按比例移动
            int tempX0 = getTempX(point0.x, offsetX);
            // Dragging the left handle mirrors the right case: vertex 0 slides along the top base
            // measured from vertex 1, and vertex 3 along the bottom base measured from vertex 2.
            int tempY0 = getTempY(point0.y, offsetY);
            float sourceDistance0 = (float) MathArithmetic.lineSpace(point1, point0);
            float newDistance0 = (float) MathArithmetic.lineSpace(point1.x, point1.y, tempX0, tempY0);
            float scale0 = (newDistance0 < distance ? distance : newDistance0) / sourceDistance0;
            float toX0 = HandWritingCacheUtils.keepDecimalPoint1(Bezier.getLineValue(point1.x, point0.x, scale0));
            float toY0 = HandWritingCacheUtils.keepDecimalPoint1(Bezier.getLineValue(point1.y, point0.y, scale0));

            int tempX3 = getTempX(point3.x, offsetX);
            int tempY3 = getTempY(point3.y, offsetY);
            float sourceDistance3 = (float) MathArithmetic.lineSpace(point2, point3);
            float newDistance3 = (float) MathArithmetic.lineSpace(point2.x, point2.y, tempX3, tempY3);
            float scale3 = (newDistance3 < distance ? distance : newDistance3) / sourceDistance3;
            float toX3 = HandWritingCacheUtils.keepDecimalPoint1(Bezier.getLineValue(point2.x, point3.x, scale3));
            float toY3 = HandWritingCacheUtils.keepDecimalPoint1(Bezier.getLineValue(point2.y, point3.y, scale3));

            // The canvas check comes first. The length test then requires both new base lengths to
            // be strictly greater than sDragPointDiameter2, or neither vertex moves.
            if (isOutRange(toX0, toY0) || isOutRange(toX3, toY3)) {
                isDrag = false;
            } else {
                float nSpace10 = HandWritingCacheUtils.keepDecimalPoint1(MathArithmetic.lineSpace(point1.x, point1.y, toX0, toY0));
                float nSpace23 = HandWritingCacheUtils.keepDecimalPoint1(MathArithmetic.lineSpace(point2.x, point2.y, toX3, toY3));
                // 新点与对应顶点的距离必须大于拖动点直径
                if (!(nSpace10 > distance) || !(nSpace23 > distance)) {
                    isDrag = false;
                } else {
                    point0.update(toX0, toY0);
                    point3.update(toX3, toY3);
                    isDrag = true;
                }
            }
        }

        // 如果拖动成功，需要重新计算边界信息
        if (isDrag) {
            // Bounds and handles are refreshed only after an accepted move, since both are
            // computed from the moved vertices.
            updateEditPathInfoRange(geometryEditPathInfo);
            // 更新额外拖动点的位置
            updateTrapeziumExtraPointInfo(geometryEditPathInfo);
        }

        // 记录方法结束执行的时间点
        AppMethodBeat.o(33321);

        // 返回更新结果标志
        return isDrag;
    }

    /**
     * isExtra selects the handler: true means curPointInfo is an edge-midpoint handle, false means
     * it is a vertex.
     */
    @Override
    public boolean updateEditDragPointInner(GeometryEditPathInfo geometryEditPathInfo, PointInfo curPointInfo, float offsetX, float offsetY, boolean isExtra) {
        AppMethodBeat.i(33480);
        if (isExtra) {
            boolean updateEditTrapeziumExtra = updateEditTrapeziumExtra(geometryEditPathInfo, curPointInfo, offsetX, offsetY);
            AppMethodBeat.o(33480);
            return updateEditTrapeziumExtra;
        } else {
            boolean updateEditTrapezium = updateEditTrapezium(geometryEditPathInfo, curPointInfo, offsetX, offsetY);
            AppMethodBeat.o(33480);
            return updateEditTrapezium;
        }
    }

    @Override
    protected boolean isGeometryEditInvalidInner(float l, float t, float r, float b) {
        AppMethodBeat.i(33484);
        // Rejects a box too small to edit. The top base is always half the box width, so with a
        // drag point diameter of 20, a width of 30 gives a top base of 15 and is invalid, as is
        // any height under 20.
        float h = Math.abs(b - t);
        
        // 计算梯形上底的两个端点横坐标
        float width = r - l;
        float baseQuarterWidth = width / 4.0f;
        
        // 计算上底的左右端点坐标（与recordGeometryTrapezium保持一致）
        float topLeft = l + baseQuarterWidth;
        float topRight = r - baseQuarterWidth;
        float p1X = topLeft;  // 上底左端点
        float p2X = topRight; // 上底右端点

        if (Math.abs(p2X - p1X) < HWGlobalConfig.sDragPointDiameter || h < HWGlobalConfig.sDragPointDiameter) {
            AppMethodBeat.o(33484);
            return true;
        }
        AppMethodBeat.o(33484);
        return false;
    }

    /**
     * Scaling goes through scaleTrapeziumEditPathInfo, which always reports success.
     */
    @Override
    protected boolean scaleEditPathInfoInner(GeometryEditPathInfo geometryEditPathInfo) {
        AppMethodBeat.i(33485);
        boolean scaleEditPathInfo = scaleTrapeziumEditPathInfo(geometryEditPathInfo);
        AppMethodBeat.o(33485);
        return scaleEditPathInfo;
    }

    @Override
    public boolean rotateEditPathInfo(GeometryEditPathInfo geometryEditPathInfo, float degrees) {
        AppMethodBeat.i(33489);
        // The base class transforms the vertices. The handles are recomputed only when it reports
        // success; on failure they are left as they were.
        boolean rotateEditPathInfo = super.rotateEditPathInfo(geometryEditPathInfo, degrees);
        // 旋转后更新额外拖动点位置
        if (rotateEditPathInfo) {
            updateTrapeziumExtraPointInfo(geometryEditPathInfo);
        }
        AppMethodBeat.o(33489);
        return rotateEditPathInfo;
    }

    /**
     * 缩放梯形编辑路径信息
     * <p>
     * 缩放后同步更新额外拖动点信息
     *
     * @param geometryEditPathInfo 编辑路径信息对象
     * @return 返回缩放结果标志，始终为true
     */
    private boolean scaleTrapeziumEditPathInfo(GeometryEditPathInfo geometryEditPathInfo) {
        AppMethodBeat.i(33491);
        //更新数据
        updateScaleEditPathInfo(geometryEditPathInfo);
        updateTrapeziumExtraPointInfo(geometryEditPathInfo);
        AppMethodBeat.o(33491);
        return true;
    }

    /**
     * 获取梯形路径
     *
     * @param pathInfo     路径信息对象
     * @param xOffset      X轴偏移量，用于路径位移
     * @param yOffset      Y轴偏移量，用于路径位移
     * @return             构建好的梯形路径
     */
    private Path getTrapeziumPath(PathInfo pathInfo, float xOffset, float yOffset) {
        AppMethodBeat.i(33495);
        // Builds a fresh path from initGeometryPath and joins the stored points with lines,
        // shifted by the offsets.
        Path path = getLineToPath(initGeometryPath(), pathInfo, xOffset, yOffset);
        AppMethodBeat.o(33495);
        return path;
    }

    /**
     * 绘制梯形路径
     *
     * @param canvas       画布对象，用于绘制路径
     * @param pathInfo     路径信息对象
     * @param paint        绘制画笔配置
     * @param xOffset      X轴偏移量，用于路径位移
     * @param yOffset      Y轴偏移量，用于路径位移
     */
    private void drawTrapezium(Canvas canvas, PathInfo pathInfo, Paint paint, float xOffset, float yOffset) {
        AppMethodBeat.i(33502);
        // Serves stored shapes with their offsets and, with zero offset, the shape under edit.
        Path path = getTrapeziumPath(pathInfo, xOffset, yOffset);
        drawPath(canvas, paint, path);
        AppMethodBeat.o(33502);
    }

    /**
     * 绘制梯形形状
     * <p>
     * 根据边界框绘制梯形（下宽上窄，四个点依次连接）
     *
     * @param canvas       画布对象，用于绘制梯形
     * @param paint        绘制画笔配置
     * @param left         梯形边界框的左边界坐标
     * @param top          梯形边界框的上边界坐标
     * @param right        梯形边界框的右边界坐标
     * @param bottom       梯形边界框的下边界坐标
     */
    private void drawTrapezium(Canvas canvas, Paint paint, float left, float top, float right, float bottom) {
        AppMethodBeat.i(33507);

        // 确定边界框的边界（确保minX < maxX，minY < maxY）
        float minX = Math.min(left, right);       // 取较小值作为左边界
        // Normalising with min and max lets a box dragged up or to the left still draw with its
        // narrow base at minY and its wide base at maxY.
        float minY = Math.min(top, bottom);       // 取较小值作为上边界
        float maxX = Math.max(left, right);       // 取较大值作为右边界
        float maxY = Math.max(top, bottom);       // 取较大值作为下边界

        float width = maxX - minX;
        // Uses the same quarter-width inset as recordGeometryTrapezium. For a box with left <
        // right and top < bottom, the preview matches the recorded shape; a 0 to 200 box gives a
        // top base from 50 to 150.
        float baseQuarterWidth = width / 4.0f;
        
        // 计算梯形上底的两个端点坐标（与recordGeometryTrapezium保持一致）
        float topLeft = minX + baseQuarterWidth;      // 上底左端点
        float topRight = maxX - baseQuarterWidth;     // 上底右端点

        // 初始化几何路径对象，用于存储梯形的路径信息
        Path path = initGeometryPath();
        
        // 绘制梯形路径：从左上顶点开始，顺时针方向绘制（与recordGeometryTrapezium保持一致）
        path.moveTo(topLeft, minY);       // 移动到上底左端点，起始点
        path.lineTo(topRight, minY);      // 连接到上底右端点
        path.lineTo(maxX, maxY);          // 连接到下底右端点
        path.lineTo(minX, maxY);          // 连接到下底左端点
        path.close();                     // 闭合路径，连接到起始点，完成一个封闭的梯形图形
        
        // 执行实际的绘制操作
        drawPath(canvas, paint, path);
        // 记录方法结束的时间点
        AppMethodBeat.o(33507);
    }

    @Override
    protected void drawPathInfoInner(Canvas canvas, PathInfo pathInfo, Paint paint, float offsetX, float offsetY) {
        AppMethodBeat.i(33510);
        // Stored shapes are drawn from their point list, shifted by the given offsets.
        drawTrapezium(canvas, pathInfo, paint, offsetX, offsetY);
        AppMethodBeat.o(33510);
    }

    @Override
    protected void drawEditPathInfoInner(Canvas canvas, GeometryEditPathInfo geometryEditPathInfo, Paint paint) {
        AppMethodBeat.i(33511);
        // The shape under edit is drawn from its current vertices with no offset.
        drawTrapezium(canvas, geometryEditPathInfo, paint, 0, 0);
        AppMethodBeat.o(33511);
    }

    @Override
    protected void onDrawInner(Canvas canvas, PathInfo pathInfo, Paint paint, float left, float top, float right, float bottom) {
        AppMethodBeat.i(33515);
        // The preview while a box is being dragged out is drawn from the box itself, not from any
        // point list.
        drawTrapezium(canvas, paint, left, top, right, bottom);
        AppMethodBeat.o(33515);
    }

    @Override
    protected void reDrawDeletePathInner(PathInfo pathInfo, Paint paint, RectF rectF) {
        AppMethodBeat.i(33516);
        // Redrawing after a delete and deleting both rebuild the outline from the stored points at
        // zero offset, the same outline drawPathInfoInner draws when the offset is zero.
        Path path = getTrapeziumPath(pathInfo, 0, 0);
        reDrawDeletePath(path, paint, rectF);
        AppMethodBeat.o(33516);
    }

    @Override
    protected void deletePathInfoInner(PathInfo pathInfo, Paint paint) {
        AppMethodBeat.i(33519);
        Path path = getTrapeziumPath(pathInfo, 0, 0);
        deletePath(path, paint);
        AppMethodBeat.o(33519);
    }

    @Override
    protected void fillPathInner(Path path, PathInfo pathInfo) {
        AppMethodBeat.i(33521);
        // Appends the point outline to the caller's path instead of to a fresh one.
        getLineToPath(path, pathInfo, 0, 0);
        AppMethodBeat.o(33521);
    }

    @Override
    protected boolean doDeleteInner(PathInfo pathInfo, float l, float t, float r, float b, float radius) {
        AppMethodBeat.i(33525);
        // Hit testing for deletion uses the base default check with the given bounds and radius;
        // no trapezium-specific geometry is applied.
        boolean doDeleteDefault = checkDeleteDefault(pathInfo, l, t, r, b, radius);
        AppMethodBeat.o(33525);
        return doDeleteDefault;
    }


}
