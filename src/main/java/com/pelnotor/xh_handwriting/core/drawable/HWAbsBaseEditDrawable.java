/*
 * Manages editable geometric shapes on a handwriting canvas. It keeps a shape's points inside a
 * boundary made of the config limits inset by the drag-point radius and the image-button diameter.
 * It creates and repositions drag-handle views placed relative to the shape's bounding box, and
 * applies moves, proportional scales, matrix scales and rotations to the points. Public edit entry
 * points hand the per-shape work to abstract Inner methods that subclasses implement. State is
 * shared through the GeometryEditPathInfo passed in (points, extra drag points, box, temp box,
 * dstPointsArray) and through mConfig, whose range is refreshed after each accepted change. Matrix
 * edits call doScale or doRotate first, check dstPointsArray against the limits, and only then
 * copy it into the points.
 */
package com.pelnotor.xh_handwriting.core.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HWGlobalConfig;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;
import com.pelnotor.xh_handwriting.R;
import com.pelnotor.xh_handwriting.inner.DragPoint;
import com.pelnotor.xh_handwriting.inner.GeometryEditPathInfo;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.math.MathArithmetic;
import com.pelnotor.xh_handwriting.utils.HWLogUtils;
import com.pelnotor.xh_handwriting.utils.HWMatrixUtils;
import com.pelnotor.xh_handwriting.utils.HandWritingCacheUtils;
import com.pelnotor.xh_handwriting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class HWAbsBaseEditDrawable extends HWAbsBaseDrawable implements HWEditDrawable {

  /**
   * Values returned by getScaleType to tell subclasses which axis a drag changes.
   */
  protected static final int SCALE_X = 0;
  protected static final int SCALE_Y = 1;
  protected static final int SCALE_XY = 2;


  public HWAbsBaseEditDrawable(DrawType type, HWDrawableConfig config) {
    super(type, config);
  }

  /**
   * Index is the slot used for drag-view tags and offset lookups; points given a negative index
   * get no drag view in initAddEditDragPointViewInner.
   */
  protected PointInfo obtainGeometryPoint(float x, float y, int index) {
    PointInfo pointInfo = new PointInfo();
    pointInfo.x = x;
    pointInfo.y = y;
    pointInfo.index = index;
    return pointInfo;
  }


  @Override
  public boolean isGeometryEditInvalid(float left, float top, float right, float bottom) {
    // Returns true when the box is invalid: any edge outside the inset limits (edges equal to a
    // limit still pass), or the subclass rejects it. For example, with a left limit of 55, a box
    // whose left is 54 is invalid.
    int leftLimit = getLeftLimit();
    int topLimit = getTopLimit();
    int rightLimit = getRightLimit();
    int bottomLimit = getBottomLimit();

    //true : 无效  false : 有效
    return (left < leftLimit || top < topLimit || right > rightLimit || bottom > bottomLimit)
        || isGeometryEditInvalidInner(left, top, right, bottom);
  }

  @Override
  public void recordGeometryPathInfo(int color, GeometryEditPathInfo geometryEditPathInfo, float left, float top, float right, float bottom) {
    // Color and draw-type code are written on the shared info before the subclass fills in the
    // geometry from the box.
    geometryEditPathInfo.color = color;
    geometryEditPathInfo.drawType = mDrawType.getCode();

    recordGeometryPathInfoInner(geometryEditPathInfo, left, top, right, bottom);
  }

  protected DragPoint initAddDragPoint(GeometryEditPathInfo geometryEditPathInfo, PointInfo pointInfo, ViewGroup parent, boolean isExtra) {
    // The returned DragPoint holds the same PointInfo object as the path, so later point updates
    // can reposition this view through updateDragPoints.
    final ImageView dragView = (ImageView) View.inflate(parent.getContext(), R.layout.layout_item_drag_point, null);

    dragView.setTag(getDragViewTag(pointInfo, isExtra));
    parent.addView(dragView, initDragViewParams(geometryEditPathInfo, pointInfo));

    return new DragPoint(dragView, pointInfo, isExtra);
  }

  private String getDragViewTag(PointInfo pointInfo, boolean isExtra) {
    // Extra handles get an "e_" prefix, so an extra point with index 3 is tagged "e_3" while a
    // main point with index 3 is tagged "3"; the two never collide.
    return isExtra ? "e_" + pointInfo.index : String.valueOf(pointInfo.index);
  }

  private RelativeLayout.LayoutParams initDragViewParams(GeometryEditPathInfo geometryEditPathInfo, PointInfo pointInfo) {
    return getDragViewParams(null, geometryEditPathInfo, pointInfo);
  }

  private RelativeLayout.LayoutParams getDragViewParams(RelativeLayout.LayoutParams params, GeometryEditPathInfo geometryEditPathInfo, PointInfo pointInfo) {
    // A null params means first placement, so a new square the size of a drag point is made;
    // otherwise the view's existing params are reused and only the margins change.
    if (params == null) {
      params = new RelativeLayout.LayoutParams(HWGlobalConfig.sDragPointDiameter, HWGlobalConfig.sDragPointDiameter);
    }
    // Margins are the point's offset from the box's top-left plus sImgBtnDiameter, e.g. point x
    // 150, box left 100, button diameter 40 gives a left margin of 90.
    params.setMargins(Math.round(pointInfo.x - geometryEditPathInfo.left + HWGlobalConfig.sImgBtnDiameter),
        Math.round(pointInfo.y - geometryEditPathInfo.top + HWGlobalConfig.sImgBtnDiameter), 0, 0);

    return params;
  }

  @Override
  public List<DragPoint> initAddEditDragPointView(GeometryEditPathInfo geometryEditPathInfo, ViewGroup parent) {
    return initAddEditDragPointViewInner(geometryEditPathInfo, parent);
  }

  protected List<DragPoint> initAddEditDragPointViewInner(GeometryEditPathInfo geometryEditPathInfo, ViewGroup parent) {
    // Returns null rather than an empty list when the shape has no points, so callers must handle
    // null.
    if (Utils.isListEmpty(geometryEditPathInfo.pointsList)) {
      return null;
    }
    List<DragPoint> dragPoints = new ArrayList<>();

    for (PointInfo pointInfo : geometryEditPathInfo.pointsList) {
      if (pointInfo.index < 0) {
        //部分形状存在的index为-1的PointInfo,仅仅是为了计算用,此处不需要添加DragView
        continue;
      }
      dragPoints.add(initAddDragPoint(geometryEditPathInfo, pointInfo, parent, false));
    }
    // Every extra drag point gets a view regardless of its index, tagged as extra.
    if (Utils.isListNotEmpty(geometryEditPathInfo.extraDragPoints)) {
      for (PointInfo pointInfo : geometryEditPathInfo.extraDragPoints) {
        dragPoints.add(initAddDragPoint(geometryEditPathInfo, pointInfo, parent, true));
      }
    }
    return dragPoints;
  }

  @Override
  public void drawEditPathInfo(Canvas canvas, GeometryEditPathInfo geometryEditPathInfo, Paint paint) {
    drawEditPathInfoInner(canvas, geometryEditPathInfo, paint);
  }

  public int getLeftLimit() {
    // Usable area is the config bounds shrunk by the drag-point radius plus the button diameter on
    // each side, e.g. config left 0, radius 15, button 40 gives a left limit of 55.
    return mConfig.getLeftLimit() + HWGlobalConfig.sDragPointRadius + HWGlobalConfig.sImgBtnDiameter;
  }

  public int getTopLimit() {
    return mConfig.getTopLimit() + HWGlobalConfig.sDragPointRadius + HWGlobalConfig.sImgBtnDiameter;
  }

  public int getRightLimit() {
    return mConfig.getRightLimit() - HWGlobalConfig.sDragPointRadius - HWGlobalConfig.sImgBtnDiameter;
  }

  public int getBottomLimit() {
    // The bottom limit is one pixel tighter than the right limit for the same insets.
    return mConfig.getBottomLimit() - HWGlobalConfig.sDragPointRadius - HWGlobalConfig.sImgBtnDiameter - 1;
  }

  protected int getTempX(float startXPoint, float deltaX) {
    // Clamps start plus delta into [leftLimit, rightLimit] and then truncates to int, e.g. start
    // 700, delta 50, right limit 720 gives 720.
    float tempX = startXPoint + deltaX;
    int leftLimit = getLeftLimit();
    int rightLimit = getRightLimit();
    if (tempX < leftLimit) {
      tempX = leftLimit;
    }
    if (tempX > rightLimit) {
      tempX = rightLimit;
    }
    return (int) tempX;
  }

  protected int getTempY(float startYPoint, float deltaY) {
    // Same clamp-and-truncate as getTempX, on the vertical limits.
    float tempY = startYPoint + deltaY;
    int topLimit = getTopLimit();
    int bottomLimit = getBottomLimit();
    if (tempY < topLimit) {
      tempY = topLimit;
    }
    if (tempY > bottomLimit) {
      tempY = bottomLimit;
    }
    return (int) tempY;
  }

  protected int getValidateDistanceX(PointInfo pointInfo, float dx) {
    return getValidateDistanceX(pointInfo.x, dx);
  }

  protected int getValidateDistanceX(float startXPoint, float dx) {
    // Returns the allowed displacement rather than a position: a move past a limit is cut to reach
    // that limit exactly, e.g. start 700, dx 50, right limit 720 returns 20; a move inside the
    // limits returns dx rounded.
    float tempDistanceX = startXPoint + dx;

    int validateDistanceX;
    int leftLimit = getLeftLimit();
    int rightLimit = getRightLimit();

    if (tempDistanceX > rightLimit) {
      validateDistanceX = Math.round(rightLimit - startXPoint);
    } else if (tempDistanceX < leftLimit) {
      validateDistanceX = Math.round(leftLimit - startXPoint);
    } else {
      validateDistanceX = Math.round(dx);
    }
    return validateDistanceX;
  }

  protected int getValidateDistanceY(PointInfo pointInfo, float dy) {
    // Same as the float overload below, using the point's current y as the start.
    float tempDistanceY = pointInfo.y + dy;

    int validateDistanceY;
    int topLimit = getTopLimit();
    int bottomLimit = getBottomLimit();

    if (tempDistanceY > bottomLimit) {
      validateDistanceY = Math.round(bottomLimit - pointInfo.y);
    } else if (tempDistanceY < topLimit) {
      validateDistanceY = Math.round(topLimit - pointInfo.y);
    } else {
      validateDistanceY = Math.round(dy);
    }
    return validateDistanceY;
  }

  protected int getValidateDistanceY(float startYPoint, float dy) {
    // Trims dy so start plus the result stays within [topLimit, bottomLimit], rounding to int.
    float tempDistanceY = startYPoint + dy;

    int validateDistanceY;
    int topLimit = getTopLimit();
    int bottomLimit = getBottomLimit();

    if (tempDistanceY > bottomLimit) {
      validateDistanceY = Math.round(bottomLimit - startYPoint);
    } else if (tempDistanceY < topLimit) {
      validateDistanceY = Math.round(topLimit - startYPoint);
    } else {
      validateDistanceY = Math.round(dy);
    }
    return validateDistanceY;
  }

  protected boolean isOutRange(float x, float y) {
    // Inclusive limits: a point lying exactly on a limit is not out of range.
    return x < getLeftLimit() || x > getRightLimit()
        || y < getTopLimit() || y > getBottomLimit();
  }


  protected PointInfo getPoint(PathInfo geometryPathInfo, int index) {
    // Offset 0 returns the point at that index; the exception is thrown only when the points list
    // is empty.
    PointInfo pointInfo = getOffsetPoint(geometryPathInfo, index, 0);
    if (pointInfo == null) {
      throw new NullPointerException("索引越界");
    }
    return pointInfo;
  }

  protected PointInfo getOffsetPoint(PathInfo geometryPathInfo, PointInfo dragPointInfo, int offsetIndex) {
    return getOffsetPoint(geometryPathInfo, dragPointInfo.index, offsetIndex);
  }

  protected PointInfo getOffsetPoint(PathInfo geometryPathInfo, int dragIndex, int offsetIndex) {
    return getOffsetPoint(geometryPathInfo.pointsList, dragIndex, offsetIndex);
  }

  protected PointInfo getExtraPoint(GeometryEditPathInfo geometryEditPathInfo, int offsetIndex) {
    // Looks up extra drag points by offset, with the same empty-list exception as getPoint.
    PointInfo pointInfo = getOffsetPoint(geometryEditPathInfo.extraDragPoints, offsetIndex, 0);
    if (pointInfo == null) {
      throw new NullPointerException("索引越界");
    }
    return pointInfo;
  }

  protected PointInfo getOffsetExtraPoint(GeometryEditPathInfo geometryEditPathInfo, PointInfo dragPointInfo, int offsetIndex) {
    return getOffsetPoint(geometryEditPathInfo.extraDragPoints, dragPointInfo.index, offsetIndex);
  }

  protected PointInfo getOffsetPoint(List<PointInfo> pointsList, int dragIndex, int offsetIndex) {
    // Null or empty list yields null, which getPoint and getExtraPoint turn into an exception.
    if (Utils.isListEmpty(pointsList)) {
      return null;
    }
    int size = pointsList.size();
    // Sums at or past the end wrap around like a ring, e.g. size 4, dragIndex 3, offset 2 gives 5,
    // then 1. A negative sum is not wrapped, so List.get throws for it.
    int index = dragIndex + offsetIndex;
    while (index >= size) {
      index -= size;
    }
    return pointsList.get(index);
  }

  protected boolean isDragViewCanNotMove(GeometryEditPathInfo geometryEditPathInfo, PointInfo dragPointInfo, float originalTempX,
                                       float originalTempY, int minDistance) {
    // Starting at 2 picks the point two slots after the dragged one, which in a four-point shape
    // is the diagonal corner.
    int relativeIndex = 2;

    boolean isCanNotMove;

    int dragIndex = dragPointInfo.index;
    int pointSize = geometryEditPathInfo.pointsList.size();

    // Axis shapes always compare against their last point. Other shapes wrap dragIndex + 2 once,
    // e.g. index 3 of 4 gives 5, then 1.
    if (mDrawType == DrawType.NUMBER_AXIS || mDrawType == DrawType.COORDINATE) {
      relativeIndex = pointSize - 1;
    } else {
      relativeIndex += dragIndex;
      if (relativeIndex >= pointSize) {
        relativeIndex -= pointSize;
      }
    }

    // Proposed position of the dragged point after applying the delta; nothing is clamped here.
    float tempX = dragPointInfo.x + originalTempX;
    float tempY = dragPointInfo.y + originalTempY;
    PointInfo relativePointInfo = geometryEditPathInfo.pointsList.get(relativeIndex);

    float relativePointX;
    // A trapezium pairs 0 with 1 and 2 with 3 for x, its horizontal neighbour on the same edge,
    // while y still comes from the diagonal point.
    if (mDrawType == DrawType.TRAPEZIUM) {
      switch (dragIndex) {
        case 0:
          relativePointX = geometryEditPathInfo.pointsList.get(1).x;
          break;
        case 1:
          relativePointX = geometryEditPathInfo.pointsList.get(0).x;
          break;
        case 2:
          relativePointX = geometryEditPathInfo.pointsList.get(3).x;
          break;
        case 3:
          relativePointX = geometryEditPathInfo.pointsList.get(2).x;
          break;
        default:
          relativePointX = relativePointInfo.x;
          break;
      }
    } else {
      relativePointX = relativePointInfo.x;
    }

    float relativePointY = relativePointInfo.y;

    // Axis shapes reject any diagonal drag (both deltas non-zero). A horizontal drag checks only
    // the x gap and any other drag only the y gap. Other shapes are blocked when either gap drops
    // below minDistance.
    if (mDrawType == DrawType.NUMBER_AXIS || mDrawType == DrawType.COORDINATE) {
      if (originalTempX != 0) {
        if (originalTempY != 0f) {
          isCanNotMove = true;
        } else {
          isCanNotMove = Math.abs(relativePointX - tempX) < minDistance;
        }
      } else {
        isCanNotMove = Math.abs(relativePointY - tempY) < minDistance;
      }
    } else {
      isCanNotMove = Math.abs(relativePointX - tempX) < minDistance || Math.abs(relativePointY - tempY) < minDistance;
    }

    if (!isCanNotMove) {
      // Direction rules for axis shapes: point 0 must stay at least minDistance above the
      // reference, 1 to its right, 2 below, 3 to its left.
      if (mDrawType == DrawType.NUMBER_AXIS || mDrawType == DrawType.COORDINATE) {
        switch (dragIndex) {
          case 0:
            isCanNotMove = tempY > relativePointY - minDistance;
            break;
          case 1:
            isCanNotMove = tempX < relativePointX + minDistance;
            break;
          case 2:
            isCanNotMove = tempY < relativePointY + minDistance;
            break;
          case 3:
            isCanNotMove = tempX > relativePointX - minDistance;
            break;

          default:
            isCanNotMove = false;
            break;
        }
      } else {
        // For other shapes each corner must keep its quadrant: 0 stays up-left of the reference, 1
        // up-right, 2 down-right, 3 down-left, each by at least minDistance; other indices are
        // never blocked here.
        switch (dragIndex) {
          case 0:
            isCanNotMove = tempY > relativePointY - minDistance || tempX > relativePointX - minDistance;
            break;
          case 1:
            isCanNotMove = tempX < relativePointX + minDistance || tempY > relativePointY - minDistance;
            break;
          case 2:
            isCanNotMove = tempY < relativePointY + minDistance || tempX < relativePointX + minDistance;
            break;
          case 3:
            isCanNotMove = tempX > relativePointX - minDistance || tempY < relativePointY + minDistance;
            break;
          default:
            isCanNotMove = false;
            break;
        }
      }
    }
    return isCanNotMove;
  }

  protected void updateEditPathInfoRange(GeometryEditPathInfo geometryEditPathInfo) {
    // An empty points list leaves the box and the config range as they were.
    if (Utils.isListEmpty(geometryEditPathInfo.pointsList)) {
      return;
    }
    float left = Float.MAX_VALUE;
    float top = Float.MAX_VALUE;
    float right = Float.MIN_VALUE;
    float bottom = Float.MIN_VALUE;

    // The box is the min/max over all points, unclamped, and is then pushed to mConfig so the
    // config range follows the shape.
    for (PointInfo pointInfo : geometryEditPathInfo.pointsList) {
      left = Math.min(left, pointInfo.x);
      top = Math.min(top, pointInfo.y);
      right = Math.max(right, pointInfo.x);
      bottom = Math.max(bottom, pointInfo.y);
    }

    geometryEditPathInfo.left = left;
    geometryEditPathInfo.top = top;
    geometryEditPathInfo.right = right;
    geometryEditPathInfo.bottom = bottom;

    if (HandWritingViewHelper.DEBUG) {
      HWLogUtils.i(TAG, "updatePathRangeInfo() >>> left:" + left + ", top:" + top + ", right:" + right + ", bottom:" + bottom);
    }

    mConfig.updateRange(left, top, right, bottom);
  }

  protected void updatePointInfo(PointInfo dragPointInfo, float dx, float dy) {
    // Both coordinates go through keepDecimalPoint1 before clamping, so a limit always wins over
    // the rounded value.
    float tempX = HandWritingCacheUtils.keepDecimalPoint1(dragPointInfo.x + dx);
    float tempY = HandWritingCacheUtils.keepDecimalPoint1(dragPointInfo.y + dy);

    if (HandWritingViewHelper.DEBUG) {
      HWLogUtils.i(TAG, "updateDragPointInfo() >>> tempX : " + tempX + ",tempY : " + tempY);
    }

    int leftLimit = getLeftLimit();
    int topLimit = getTopLimit();
    int rightLimit = getRightLimit();
    int bottomLimit = getBottomLimit();

    if (tempX < leftLimit) {
      tempX = leftLimit;
    }
    if (tempY < topLimit) {
      tempY = topLimit;
    }
    if (tempX > rightLimit) {
      tempX = rightLimit;
    }
    if (tempY > bottomLimit) {
      tempY = bottomLimit;
    }


    // Writes into the shared PointInfo; any DragPoint holding it needs updateDragPoints to move
    // its view.
    dragPointInfo.update(tempX, tempY);
  }

  public void updateDragPoints(GeometryEditPathInfo geometryEditPathInfo, List<DragPoint> dragPoints) {
    // Call after the points or box change so each handle's margins are recomputed from its
    // PointInfo and the current box.
    if (Utils.isListEmpty(dragPoints)) {
      return;
    }

    for (DragPoint dragPoint : dragPoints) {
      updateDragViewParams(geometryEditPathInfo, dragPoint);
    }
  }

  private void updateDragViewParams(GeometryEditPathInfo geometryEditPathInfo, DragPoint dragPoint) {
    ImageView dragView = dragPoint.getDragView();
    PointInfo pointInfo = dragPoint.getPointInfo();
    RelativeLayout.LayoutParams layoutParams = getDragViewParams((RelativeLayout.LayoutParams) dragView.getLayoutParams(), geometryEditPathInfo, pointInfo);
    dragView.setLayoutParams(layoutParams);
  }


  @Override
  public boolean updateEditDragPoint(GeometryEditPathInfo pathInfo, PointInfo dragPointInfo, float dx, float dy, boolean isExtra) {
    // A zero move returns false without reaching the subclass, so updateEditDragPointInner always
    // sees a non-zero delta.
    if (dx == 0f && dy == 0f) {
      return false;
    }
    return updateEditDragPointInner(pathInfo, dragPointInfo, dx, dy, isExtra);
  }

  @Override
  public void updateEditPathInfo(GeometryEditPathInfo pathInfo, float dx, float dy, float left, float top, float right, float bottom) {
    // Translates every point but does not clamp them. The box comes from the caller rather than
    // from the points, so the caller must pass a box that matches the shift.
    for (PointInfo pointInfo : pathInfo.pointsList) {
      pointInfo.update(
          HandWritingCacheUtils.keepDecimalPoint1(pointInfo.x + dx),
          HandWritingCacheUtils.keepDecimalPoint1(pointInfo.y + dy)
      );
    }

    pathInfo.left = left;
    pathInfo.top = top;
    pathInfo.right = right;
    pathInfo.bottom = bottom;

    mConfig.updateRange(left, top, right, bottom);
  }

  protected void updateGeometryTempRange(GeometryEditPathInfo geometryEditPathInfo) {
    // Commits the temp box set during scaling as the real box and config range.
    geometryEditPathInfo.left = geometryEditPathInfo.tempLeft;
    geometryEditPathInfo.top = geometryEditPathInfo.tempTop;
    geometryEditPathInfo.right = geometryEditPathInfo.tempRight;
    geometryEditPathInfo.bottom = geometryEditPathInfo.tempBottom;

    mConfig.updateRange(geometryEditPathInfo.left, geometryEditPathInfo.top,
        geometryEditPathInfo.right, geometryEditPathInfo.bottom);
  }

  protected boolean updateMatrixScaleEditPathInfo(GeometryEditPathInfo geometryEditPathInfo, int index, PointInfo scalePointInfo,
                                            float originalTempX, float originalTempY, int minDetectDistance) {
    // The anchor is found by offsetting the scale point's index by index with ring wrapping; an
    // empty list gives false and nothing changes.
    PointInfo oppositePointInfo = getOffsetPoint(geometryEditPathInfo, scalePointInfo, index);
    if (oppositePointInfo == null) {
      return false;
    }
    return updateMatrixScaleEditPathInfo(geometryEditPathInfo, oppositePointInfo, scalePointInfo, originalTempX, originalTempY, minDetectDistance);
  }

  /**
   * 以对角点为基准,按拖拽点到对角点的距离变化等比缩放
   */
  protected boolean updateMatrixScaleEditPathInfo(GeometryEditPathInfo geometryEditPathInfo, PointInfo oppositePointInfo,
                                            PointInfo scalePointInfo, float originalTempX, float originalTempY, int minDetectDistance) {
    // Proposed drag position, clamped to the limits before it is used to measure the new size.
    float tempX = scalePointInfo.x + originalTempX;
    float tempY = scalePointInfo.y + originalTempY;

    int leftLimit = getLeftLimit();
    int topLimit = getTopLimit();
    int rightLimit = getRightLimit();
    int bottomLimit = getBottomLimit();

    if (tempX < leftLimit) {
      tempX = leftLimit;
    }
    if (tempY < topLimit) {
      tempY = topLimit;
    }
    if (tempX > rightLimit) {
      tempX = rightLimit;
    }
    if (tempY > bottomLimit) {
      tempY = bottomLimit;
    }

    // The factor is new distance over old distance to the anchor, e.g. old 100 and new 150 give
    // 1.5, applied equally to both axes around the anchor point.
    float scale2 = (float) MathArithmetic.lineSpace(tempX, tempY, oppositePointInfo.x, oppositePointInfo.y);

    float scale1 = (float) MathArithmetic.lineSpace(scalePointInfo, oppositePointInfo);

    //得到缩放系数
    float finalScale = scale2 / scale1;

    geometryEditPathInfo.doScale(finalScale, finalScale, oppositePointInfo.x, oppositePointInfo.y);

    // A result outside the limits, or with consecutive points closer than minDetectDistance,
    // returns false; the points list is only overwritten from dstPointsArray when this check
    // passes.
    if (isPointsArrayOutOfBounds(geometryEditPathInfo, minDetectDistance)) {
      return false;
    }

    return updateEditPathInfoByMatrix(geometryEditPathInfo);
  }

  protected boolean updateScaleEditPathInfo(GeometryEditPathInfo pathInfo) {
    // Maps each point by its relative position in the old box onto the temp box, e.g. old x range
    // 100 to 200, point 150 gives 0.5, and a new range 100 to 300 puts it at 200.
    float scaleXLength = pathInfo.right - pathInfo.left;
    float scaleYLength = pathInfo.bottom - pathInfo.top;
    float newXLength = pathInfo.tempRight - pathInfo.tempLeft;
    float newYLength = pathInfo.tempBottom - pathInfo.tempTop;
    for (PointInfo pointInfo : pathInfo.pointsList) {
      float xScale = (pointInfo.x - pathInfo.left) / scaleXLength;
      float yScale = (pointInfo.y - pathInfo.top) / scaleYLength;
      float tempX = HandWritingCacheUtils.keepDecimalPoint1(pathInfo.tempLeft + xScale * newXLength);
      float tempY = HandWritingCacheUtils.keepDecimalPoint1(pathInfo.tempTop + yScale * newYLength);
      if (HandWritingViewHelper.DEBUG) {
        HWLogUtils.i(TAG, "scaleX = " + xScale + ", scaleY = " + yScale +
            ", tempX = " + tempX + ", tempY = " + tempY);
      }
      pointInfo.update(tempX, tempY);
    }

    // The new points are in place, so the temp box becomes the real box.
    updateGeometryTempRange(pathInfo);
    return true;
  }

  protected boolean updateEditPathInfoByMatrix(GeometryEditPathInfo geometryEditPathInfo) {
    // Copies the transformed coordinates into the points, then rebuilds the box from them; always
    // reports success.
    HWMatrixUtils.updatePointsListByFloatArray(geometryEditPathInfo.pointsList, geometryEditPathInfo.dstPointsArray);
    updateEditPathInfoRange(geometryEditPathInfo);
    return true;
  }

  protected boolean isPointsArrayOutOfBounds(GeometryEditPathInfo geometryEditPathInfo) {
    // -1 turns off the minimum-spacing check, leaving only the bounds test.
    return isPointsArrayOutOfBounds(geometryEditPathInfo, -1);
  }

  protected boolean isPointsArrayOutOfBounds(GeometryEditPathInfo geometryEditPathInfo, int minDetectDistance) {
    float[] matrixDst = geometryEditPathInfo.dstPointsArray;
    // A missing or empty result counts as out of bounds, so no matrix update is applied.
    if (Utils.isFloatArrayEmpty(matrixDst)) {
      return true;
    }

    int leftLimit = getLeftLimit();
    int topLimit = getTopLimit();
    int rightLimit = getRightLimit();
    int bottomLimit = getBottomLimit();

    boolean isOutOfBounds;

    float left = Float.MAX_VALUE;
    float top = Float.MAX_VALUE;
    float right = Float.MIN_VALUE;
    float bottom = Float.MIN_VALUE;

    float lastX = -1;
    float lastY = -1;

    // The array holds x,y pairs, so pair i is at [2i] and [2i+1]; coordinates go through
    // keepDecimalPoint1 first.
    for (int i = 0, size = matrixDst.length >> 1; i < size; i++) {
      float tempX = HandWritingCacheUtils.keepDecimalPoint1(matrixDst[i << 1]);
      float tempY = HandWritingCacheUtils.keepDecimalPoint1(matrixDst[(i << 1) + 1]);

      // The spacing check is skipped for the first pair because lastX and lastY start at -1, and
      // also whenever the previous coordinates are not positive. Any two consecutive points too
      // close end the scan with true.
      if (minDetectDistance > 0 && lastX > 0 && lastY > 0) {
        if (MathArithmetic.lineSpace(lastX, lastY, tempX, tempY) < minDetectDistance) {
          return true;
        }
      }

      left = Math.min(left, tempX);
      top = Math.min(top, tempY);
      right = Math.max(right, tempX);
      bottom = Math.max(bottom, tempY);

      lastX = tempX;
      lastY = tempY;
    }

    // Only the bounding box of all pairs is compared against the limits.
    isOutOfBounds = left < leftLimit || top < topLimit || right > rightLimit || bottom > bottomLimit;

    return isOutOfBounds;
  }

  /**
   * 左上角为基准
   */
  @Override
  public boolean scaleEditPathInfo(GeometryEditPathInfo geometryEditPathInfo, float dx, float dy) {
    // The top-left stays fixed and only right and bottom move. Each is clamped to at most its
    // limit and at least one drag-point diameter past left or top, e.g. left 100, diameter 30,
    // right 200, dx -100 gives 100, raised to 130.
    float left = geometryEditPathInfo.left;
    float top = geometryEditPathInfo.top;
    float right = geometryEditPathInfo.right;
    float bottom = geometryEditPathInfo.bottom;
    int minRight = (int) (left + HWGlobalConfig.sDragPointDiameter);
    int minBottom = (int) (top + HWGlobalConfig.sDragPointDiameter);

    int rightLimit = getRightLimit();
    int bottomLimit = getBottomLimit();

    float tempRight = HandWritingCacheUtils.keepDecimalPoint1(right + dx);
    float tempBottom = HandWritingCacheUtils.keepDecimalPoint1(bottom + dy);

    tempRight = tempRight > rightLimit ? rightLimit : tempRight < minRight ? minRight : tempRight;
    tempBottom = tempBottom > bottomLimit ? bottomLimit : tempBottom < minBottom ? minBottom : tempBottom;

    geometryEditPathInfo.tempLeft = left;
    geometryEditPathInfo.tempTop = top;
    geometryEditPathInfo.tempRight = tempRight;
    geometryEditPathInfo.tempBottom = tempBottom;

    // The temp box is ready; the subclass decides how points follow it and whether the scale is
    // accepted.
    return scaleEditPathInfoInner(geometryEditPathInfo);
  }

  @Override
  public boolean rotateEditPathInfo(GeometryEditPathInfo pathInfo, float rotateAngle) {
    // The rotation is rejected when any rotated point leaves the limits; no spacing check is used
    // here.
    pathInfo.doRotate(rotateAngle);

    if (isPointsArrayOutOfBounds(pathInfo)) {
      return false;
    }

    return updateEditPathInfoByMatrix(pathInfo);
  }


  protected int getScaleType(float dx, float dy) {
    int type;

    // Only x moving gives SCALE_X, only y moving gives SCALE_Y, and both or neither give SCALE_XY.
    if (dx != 0f && dy == 0f) {
      type = HWAbsBaseEditDrawable.SCALE_X;
    } else if (dy != 0f && dx == 0f) {
      type = HWAbsBaseEditDrawable.SCALE_Y;
    } else {
      type = HWAbsBaseEditDrawable.SCALE_XY;
    }
    return type;
  }

  /**
   * Receives the box after color and draw type are already set on the info.
   */
  protected abstract void recordGeometryPathInfoInner(GeometryEditPathInfo geometryEditPathInfo, float left, float top, float right, float bottom);

  /**
   * Reads the temp box prepared by scaleEditPathInfo; returns whether the scale was applied.
   */
  protected abstract boolean scaleEditPathInfoInner(GeometryEditPathInfo geometryEditPathInfo);

  /**
   * Only called with a non-zero dx or dy; isExtra tells whether dragPointInfo comes from
   * extraDragPoints.
   */
  protected abstract boolean updateEditDragPointInner(GeometryEditPathInfo pathInfo, PointInfo dragPointInfo, float dx, float dy, boolean isExtra);

  protected abstract void drawEditPathInfoInner(Canvas canvas, GeometryEditPathInfo geometryEditPathInfo, Paint paint);

  /**
   * Extra per-shape rejection checked after the box has already passed the limit test.
   */
  protected abstract boolean isGeometryEditInvalidInner(float left, float top, float right, float bottom);
}
