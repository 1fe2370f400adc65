/*
 * Draws a cone as two slanted sides running from an apex to the ends of an elliptical base, with
 * the base split into a solid front arc and a dashed back arc. It also supports creating,
 * dragging, scaling and erasing that shape. recordGeometryCone stores five points: the top, right,
 * bottom and left points of the base ellipse, plus a fifth point whose y is the negative gap
 * between the apex and the ellipse top. Every drawing path passes bounds and that offset to one
 * drawCone routine. Drags on the apex or right handle are checked into temp bounds, which
 * updateConePoints then commits to the points, the handles and the config range.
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
import com.pelnotor.xh_handwriting.HandWritingViewHelper;
import com.pelnotor.xh_handwriting.inner.DragPoint;
import com.pelnotor.xh_handwriting.inner.GeometryEditPathInfo;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.math.MathArithmetic;
import com.pelnotor.xh_handwriting.utils.HWLogUtils;
import com.pelnotor.xh_handwriting.utils.HandWritingCacheUtils;
import com.pelnotor.xh_handwriting.utils.PaintUtils;
import com.pelnotor.xh_handwriting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆锥形，共5个点
 */
public class HWConeDrawable extends HWAbsBaseEditDrawable {

	/**
	 * 圆锥底部椭圆背面的虚线画笔
	 */
	private static Paint sDashPaint = PaintUtils.getNewEdgePaint(Color.GRAY);
	/**
	 * 圆锥顶点到底面中心的线画笔
	 */
	private static Paint sTopPaint = PaintUtils.getNewPathPaint(Color.parseColor("#59D1AB"));
	/**
	 * 圆锥底面半径线画笔
	 */
	private static Paint sRightPaint = PaintUtils.getNewPathPaint(Color.parseColor("#F56C6C"));

	/**
	 * 圆锥底部椭圆 高：宽
	 */
	private static float sOvalAspectRatio = 0.25f;
	/**
	 * 底部椭圆的绘制区域
	 */
	private RectF mOvalRectF = new RectF();

	public HWConeDrawable(DrawType drawType, HWDrawableConfig config) {
		super(drawType, config);
	}

	@Override
	protected void onDrawInner(Canvas canvas, PathInfo pathInfo, Paint paint, float left, float top, float right, float bottom) {
		// Puts the corners in order so that a drag in any direction gives left < right and top <
		// bottom before the cone is sized.
		float tempLeft = Math.min(left, right);
		float tempRight = Math.max(left, right);
		float tempTop = Math.min(top, bottom);
		float tempBottom = Math.max(top, bottom);
		float height = tempBottom - tempTop;
		// The base ellipse is a quarter as tall as it is wide, so a 200 by 300 preview gets an
		// ellipse 50 high.
		float ovalHeight = (tempRight - tempLeft) * sOvalAspectRatio;
		// Nothing is drawn while the apex would sit less than one drag-point diameter above the
		// ellipse top.
		if (ovalHeight > height - HWGlobalConfig.sDragPointDiameter) {
			return;
		}
		// The offset passed is the negative gap from apex to ellipse top, for example -(300 - 50)
		// = -250, so drawCone recovers the ellipse height as 300 - 250 = 50.
		drawCone(canvas, paint, tempLeft, tempTop, tempRight, tempBottom, -(height - ovalHeight));
	}

	@Override
	protected void drawPathInfoInner(Canvas canvas, PathInfo pathInfo, Paint paint, float dx, float dy) {
		// Stored shapes are drawn shifted by dx and dy without helper lines. Shapes being edited
		// are drawn in place with the height and radius helpers.
		drawCone(canvas, pathInfo, paint, dx, dy, false);
	}

	@Override
	protected void drawEditPathInfoInner(Canvas canvas, GeometryEditPathInfo editPathInfo, Paint paint) {
		drawCone(canvas, editPathInfo, paint, 0, 0, true);
	}

	/**
	 * @param canvas   画布
	 * @param pathInfo 圆锥信息，底面椭圆最上、最右、最下、最左四个点坐标 加 底部椭圆-圆点 的偏移量
	 * @param paint    绘制的画笔
	 * @param dx       绘制的x偏移量
	 * @param dy       绘制的y偏移量
	 * @param editMode 是否绘制编辑状态下的辅助线
	 */
	private void drawCone(Canvas canvas, PathInfo pathInfo, Paint paint, float dx, float dy, boolean editMode) {
		// All five points must be present, because point 4 carries the apex offset that drawCone
		// needs.
		if (isPointsInvalidate(pathInfo, 5)) {
			return;
		}
		PointInfo info4 = getPoint(pathInfo, 4);
		// Only point 4's y is read here. The outline comes from the pathInfo bounds, so points 0
		// to 3 do not affect drawing.
		drawCone(canvas, paint, pathInfo.left + dx, pathInfo.top + dy, pathInfo.right + dx, pathInfo.bottom + dy, info4.y, false, null, editMode);
	}

	/**
	 * @param canvas       画布
	 * @param paint        绘制的画笔
	 * @param left         最左边点x
	 * @param top          最上边y
	 * @param right        右边
	 * @param bottom       底部
	 * @param coneBottomDy 圆锥底部距离最底部的高度差
	 */
	private void drawCone(Canvas canvas, Paint paint, float left, float top, float right, float bottom, float coneBottomDy) {
		drawCone(canvas, paint, left, top, right, bottom, coneBottomDy, false, null, false);
	}

	/**
	 * @param canvas           画布
	 * @param paint            绘制的画笔
	 * @param left             最左边点x
	 * @param top              最上边y
	 * @param right            右边
	 * @param bottom           底部
	 * @param coneBottomOffset 圆锥底部距离最底部的高度差
	 * @param deleteMode       是否删除某部分
	 * @param deleteRect       删除点位
	 * @param forDrawPath      是否绘制高线和底面半径辅助线
	 */
	private void drawCone(Canvas canvas, Paint paint, float left, float top, float right, float bottom, float coneBottomOffset, boolean deleteMode, RectF deleteRect, boolean forDrawPath) {
		float centerX = (left + right) / 2;
		// With the negative offset this is the ellipse height. radius is its vertical semi-axis,
		// and coneBottom is the y of the ellipse centre, where both sides end.
		float height = bottom - top + coneBottomOffset;
		float radius = height / 2;

		float ovalTop = bottom - height;
		float coneBottom = bottom - radius;

		// In edit mode, a height line is drawn from the apex to the base centre and a radius line
		// from the centre to the right end, each with its own static paint.
		if (forDrawPath) {
			Path mPath = initGeometryPath();
			mPath.moveTo(centerX, top);
			mPath.lineTo(centerX, coneBottom);
			drawPath(canvas, sTopPaint, mPath);

			mPath = initGeometryPath();
			mPath.moveTo(right, coneBottom);
			mPath.lineTo(centerX, coneBottom);
			drawPath(canvas, sRightPaint, mPath);
		}

		Path ovalPath = initGeometryPath();
		// Each side starts with its own moveTo from the apex, so the two lines stay separate
		// subpaths and are not joined across the base.
		ovalPath.moveTo(centerX, top);
		ovalPath.lineTo(left, coneBottom);
		ovalPath.moveTo(centerX, top);
		ovalPath.lineTo(right, coneBottom);

		// In delete mode the canvas is never touched, which is why reDrawDeletePathInner can pass
		// null for it.
		if (deleteMode) {
			reDrawDeletePath(ovalPath, paint, deleteRect);
		} else {
			drawPath(canvas, paint, ovalPath);
		}

		//椭圆参数方程,最右最左的点坐标思路：圆心的坐标为底部中心点,底部 边的2条线和椭圆都相切
		// 计算椭圆与2条线的交点，确定椭圆左边最高点切线方程形式等，画出圆锥底部的椭圆弧线
		float w = (right - left) / 2;
		// Because w * k equals h, sc reduces to radius squared. Worked case with w = 100, radius =
		// 25, h = 200: k = 2, sc = 625, k2 = -4,000,000, b2 = 62,500, and x2 - centerX = 3,937,500
		// / 40,625 ≈ 96.92.
		float h = coneBottom - top;
		// 腰线的斜率
		float k = h / (right - centerX);
		//判别式 sc = 椭圆x半轴^2 * k^2 + 椭圆y半轴^2 - h^2
		float sc = (float) (Math.pow(w, 2) * Math.pow(k, 2) + Math.pow(radius, 2) - Math.pow(h, 2));
		//另一条切线斜率的x2的倍数(右边)
		float k2 = (float) (-1 * Math.pow(w, 2) * k * h);
		//另一条切线斜率的常数
		float b2 = (float) (radius * w * Math.sqrt(sc));
		//另一条切线的斜率
		float k1 = k;
		//算出另一条切线与椭圆的x2/x^2的倍数 切点横坐标有俩个 任取一个即可
		float x2 = (float) ((-b2 - k2) / (Math.pow(w, 2) * Math.pow(k1, 2) + Math.pow(radius, 2))) + centerX;
		//切点纵坐标
		float y2 = k1 * x2 + (coneBottom - (k1 * right));
		// The other root is computed only for the debug log and plays no part in drawing.
		if (HandWritingViewHelper.DEBUG) {
			//算出另一条切线与椭圆另一个交点x/椭圆x^2的倍数 切点横坐标有俩个 任取一个即可,用于调试
			float x1 = (float) ((b2 - k2) / (Math.pow(w, 2) * Math.pow(k1, 2) + Math.pow(radius, 2))) + centerX;
			HWLogUtils.i(TAG, "斜率 = " + k + " sc= " + sc + "； 交点1 = " + x1 + "；"
					+ (k1 * x1 + (coneBottom - (k1 * right))) + "； 交点2 = " + x2 + "；" + y2);
		}
		//cos α = (切点的x减去椭圆中心x)/水平半轴长度
		float cosα = (float) -Math.toDegrees(Math.acos((x2 - centerX) / w));
		float cosα2 = -180 - cosα;

		//椭圆下半部分线、虚线绘制制，cosα和（-180﹣cosα）获得相切位置大体坐标
		drawOvalArc(canvas, paint, left, ovalTop, right, bottom, cosα, cosα2, deleteMode, deleteRect);
		drawOvalArc(canvas, sDashPaint, left, ovalTop, right, bottom, cosα2, cosα, deleteMode, deleteRect);
	}

	/**
	 * @param canvas     画布
	 * @param paint      绘制的画笔
	 * @param left       最左边点x
	 * @param top        最上边y
	 * @param right      右边
	 * @param bottom     底部
	 * @param startAngle 圆弧起始角度，x轴正向为0度，顺时针为正
	 * @param endAngle   终止角度
	 * @param deleteMode 是否删除某部分
	 * @param deleteRect 删除点位
	 */
	private void drawOvalArc(Canvas canvas, Paint paint, float left, float top, float right, float bottom, float startAngle, float endAngle, boolean deleteMode, RectF deleteRect) {
		// A non-positive sweep gets 360 added, so an arc always goes clockwise from start to end
		// and two calls with swapped ends together cover the full ellipse.
		float sweep = endAngle - startAngle;
		if (sweep <= 0) {
			sweep += 360;
		}
		// One RectF owned by this drawable is reset on each call, so arcs must be built one at a
		// time.
		mOvalRectF.set(left, top, right, bottom);
		Path mPath = initGeometryPath();
		mPath.addArc(mOvalRectF, startAngle, sweep);

		if (deleteMode) {
			reDrawDeletePath(mPath, paint, deleteRect);
		} else {
			drawPath(canvas, paint, mPath);
		}
	}

	@Override
	protected void recordGeometryPathInfoInner(GeometryEditPathInfo editPathInfo, float left, float top, float right, float bottom) {
		recordGeometryCone(editPathInfo, left, top, right, bottom);
	}

	private void recordGeometryCone(GeometryEditPathInfo editPathInfo, float left, float top, float right, float bottom) {
		// Unlike onDrawInner, the bounds are used as given and not put in order first.
		float height = bottom - top;
		float ovalHeight = (right - left) * sOvalAspectRatio;
		// This is the same size rule as the preview, so a shape is only recorded when its preview
		// was drawable.
		if (ovalHeight > height - HWGlobalConfig.sDragPointDiameter) {
			return;
		}
		float centerX = (left + right) / 2;
		float coneBottom = bottom - ovalHeight / 2;
		//底部椭圆的上、右、下、左
		ArrayList<PointInfo> pointInfoArrayList = new ArrayList<>(5);
		pointInfoArrayList.add(obtainGeometryPoint(centerX, bottom - ovalHeight, 0));
		pointInfoArrayList.add(obtainGeometryPoint(right, coneBottom, 1));
		pointInfoArrayList.add(obtainGeometryPoint(centerX, bottom, 2));
		pointInfoArrayList.add(obtainGeometryPoint(left, coneBottom, 3));
		//底部椭圆-圆点 的偏移量
		pointInfoArrayList.add(obtainGeometryPoint(0, -(height - ovalHeight), -1));
		editPathInfo.pointsList = pointInfoArrayList;

		ArrayList<PointInfo> extraDragPoints = new ArrayList<>(2);
		// The two handles are the apex (index 0) and the right end (index 1). These indices select
		// the cases in the drag check.
		extraDragPoints.add(obtainGeometryPoint(centerX, top, 0));
		extraDragPoints.add(obtainGeometryPoint(right, coneBottom, 1));
		editPathInfo.extraDragPoints = extraDragPoints;

		editPathInfo.left = left;
		editPathInfo.top = top;
		editPathInfo.right = right;
		editPathInfo.bottom = bottom;
	}

	@Override
	protected List<DragPoint> initAddEditDragPointViewInner(GeometryEditPathInfo editPathInfo, ViewGroup viewGroup) {
		// Returns null, so no handles are added, when either list is empty.
		if (Utils.isListEmpty(editPathInfo.pointsList) || Utils.isListEmpty(editPathInfo.extraDragPoints)) {
			return null;
		}
		List<DragPoint> dragPointList = new ArrayList<>(editPathInfo.extraDragPoints.size());
		for (PointInfo pointInfo : editPathInfo.extraDragPoints) {
			dragPointList.add(initAddDragPoint(editPathInfo, pointInfo, viewGroup, true));
		}
		return dragPointList;
	}

	@Override
	protected void fillPathInner(Path drawPath, PathInfo pathInfo) {

	}

	@Override
	public void updateEditPathInfo(GeometryEditPathInfo editPathInfo, float dx, float dy, float left, float top, float right, float bottom) {
		if (isPointsInvalidate(editPathInfo, 5)) {
			return;
		}
		// The loop stops one short of the end, so the relative offset point at index 4 is left
		// unchanged while the four base points move.
		for (int i = 0, size = editPathInfo.pointsList.size() - 1; i < size; i++) {
			PointInfo pointInfo = editPathInfo.pointsList.get(i);
			pointInfo.x += dx;
			pointInfo.y += dy;
		}
		editPathInfo.left = left;
		editPathInfo.top = top;
		editPathInfo.right = right;
		editPathInfo.bottom = bottom;
		mConfig.updateRange(left, top, right, bottom);
	}

	private boolean isConeDragViewCanNotMove(GeometryEditPathInfo editPathInfo, PointInfo pointInfo, float dx, float dy) {
		if (isPointsInvalidate(editPathInfo, 5)) {
			return true;
		}
		boolean canNotMove = false;
		PointInfo pointInfo0 = getPoint(editPathInfo, 0);
		PointInfo pointInfo2 = getPoint(editPathInfo, 2);
		PointInfo pointInfo4 = getPoint(editPathInfo, 4);
		//底部椭圆高，即椭圆最上点到最下点的距离
		float ovalHeight = pointInfo2.y - pointInfo0.y;

		float newLeft = editPathInfo.left;
		float newTop = editPathInfo.top;
		float newRight = editPathInfo.right;
		float newBottom = editPathInfo.bottom;
		switch (pointInfo.index) {
			case 0:
				newTop = getTempY(newTop, dy);
				float gg = -(newBottom - newTop - ovalHeight);//最小高度差
				canNotMove = Math.abs(gg) < HWGlobalConfig.sDragPointDiameter;
				if (!canNotMove) {
					//保持底部椭圆高度不变，修改偏移量
					pointInfo4.update(0, gg);
				}
				break;
			case 1:
				newRight = getTempX(newRight, dx);
				canNotMove = newRight - newLeft < ovalHeight;
				break;
		}
		//可以移动时记录新的范围
		if (!canNotMove) {
			editPathInfo.tempLeft = newLeft;
			editPathInfo.tempTop = newTop;
			editPathInfo.tempRight = newRight;
			editPathInfo.tempBottom = newBottom;
		}
		return canNotMove;
	}

	private boolean isConeDragViewCanNotMove2(GeometryEditPathInfo editPathInfo, PointInfo pointInfo, float dx, float dy) {
		if (isPointsInvalidate(editPathInfo, 5)) {
			return true;
		}
		boolean canNotMove = false;
		float newLeft = editPathInfo.left;
		float newTop = editPathInfo.top;
		float newRight = editPathInfo.right;
		float newBottom = editPathInfo.bottom;
		PointInfo pointInfo4 = getPoint(editPathInfo, 4);
		//当前底部椭圆最上点的y
		float ovalTopY = newTop - pointInfo4.y;
		//当前圆锥宽
		float coneWidth = newRight - newLeft;
		float ovalHeight = newBottom - ovalTopY;
		// The base ratio is rounded by keepDecimalPoint1 so that a right-handle drag can check
		// afterwards that the rounded ratio is unchanged.
		float leftRightRatio = HandWritingCacheUtils.keepDecimalPoint1(ovalHeight / coneWidth);
		switch (pointInfo.index) {
			case 0:
				newTop = getTempY(newTop, dy);
				// gg is the new negative apex gap. Dragging the apex to within one drag-point
				// diameter of the ellipse top is refused, and otherwise the ellipse height stays
				// fixed while the gap changes.
				float gg = -(newBottom - newTop - ovalHeight);//最小高度差
				canNotMove = gg > -HWGlobalConfig.sDragPointDiameter;
				if (!canNotMove) {
					//保持底部椭圆高度不变，修改偏移量
					pointInfo4.update(0, gg);
				}
				break;
			case 1:
				// The right handle widens both sides equally: right moves by validateX and left
				// moves by -validateX, each limited by getValidateDistanceX.
				float validateX = -getValidateDistanceX(newLeft, -(float) getValidateDistanceX(newRight, dx));
				newRight = newRight + validateX;
				newLeft = newLeft - validateX;

				//底部随宽度等比移动的距离
				float validateY = -getValidateDistanceY(ovalTopY, -(float) getValidateDistanceY(newBottom, ovalHeight * (validateX / coneWidth)));
				newBottom = newBottom + validateY;
				float newOvalTopY = ovalTopY - validateY;

				// The assignment inside the condition refuses a move that brings the ellipse top
				// within one drag-point diameter of the apex, or that makes the width smaller than
				// sDragPointDiameter2.
				if (canNotMove = newOvalTopY - newTop < HWGlobalConfig.sDragPointDiameter || newRight - newLeft < HWGlobalConfig.sDragPointDiameter2) {
					//不修改圆锥位置
				} else {
					ovalHeight = newBottom - newOvalTopY;
					// The move is also refused when clamping has changed the rounded
					// height-to-width ratio, which keeps the base proportions fixed.
					canNotMove = leftRightRatio != HandWritingCacheUtils.keepDecimalPoint1(ovalHeight / (newRight - newLeft));
					if (!canNotMove) {
						//修改底部的椭圆高度
						pointInfo4.update(0, -(newBottom - newTop - ovalHeight));
					}
				}
				break;
		}
		//可以移动时记录新的范围
		if (!canNotMove) {
			editPathInfo.tempLeft = newLeft;
			editPathInfo.tempTop = newTop;
			editPathInfo.tempRight = newRight;
			editPathInfo.tempBottom = newBottom;
		}
		return canNotMove;
	}

	@Override
	protected boolean updateEditDragPointInner(GeometryEditPathInfo editPathInfo, PointInfo pointInfo, float dx, float dy, boolean needCheck) {
		//直接边边的长宽来调整点
		if (isConeDragViewCanNotMove2(editPathInfo, pointInfo, dx, dy)) {
			return false;
		}
		updateConePoints(editPathInfo);
		return true;
	}

	private void updateConePoints(GeometryEditPathInfo editPathInfo) {
		// Exactly two handles are required, because both are repositioned below.
		if (Utils.isListEmpty(editPathInfo.extraDragPoints) || editPathInfo.extraDragPoints.size() != 2) {
			return;
		}
		float newLeft = editPathInfo.tempLeft;
		float newTop = editPathInfo.tempTop;
		float newRight = editPathInfo.tempRight;
		float newBottom = editPathInfo.tempBottom;
		PointInfo pointInfo0 = getPoint(editPathInfo, 0);
		PointInfo pointInfo1 = getPoint(editPathInfo, 1);
		PointInfo pointInfo2 = getPoint(editPathInfo, 2);
		PointInfo pointInfo3 = getPoint(editPathInfo, 3);
		PointInfo pointInfo4 = getPoint(editPathInfo, 4);
		// Point 4 must already hold the new offset, so this yields the new ellipse height, from
		// which all four base points and both handles are rebuilt.
		float height = newBottom - newTop + pointInfo4.y;
		float centerX = (newLeft + newRight) / 2;
		float coneBottom = newBottom - height / 2;
		//底部椭圆的上、右、下、左
		pointInfo0.update(centerX, newBottom - height);
		pointInfo1.update(newRight, coneBottom);
		pointInfo2.update(centerX, newBottom);
		pointInfo3.update(newLeft, coneBottom);

		PointInfo pointInfo5 = editPathInfo.extraDragPoints.get(0);
		PointInfo pointInfo6 = editPathInfo.extraDragPoints.get(1);
		pointInfo5.update(centerX, newTop);
		pointInfo6.update(newRight, coneBottom);

		editPathInfo.left = newLeft;
		editPathInfo.top = newTop;
		editPathInfo.right = newRight;
		editPathInfo.bottom = newBottom;
		mConfig.updateRange(newLeft, newTop, newRight, newBottom);
	}

	@Override
	protected boolean isGeometryEditInvalidInner(float left, float top, float right, float bottom) {
		// A shape is too small to edit when either side is shorter than sDragPointDiameter2, in
		// either drag direction.
		float dx = Math.abs(right - left);
		float dy = Math.abs(bottom - top);
		return dx < HWGlobalConfig.sDragPointDiameter2 || dy < HWGlobalConfig.sDragPointDiameter2;
	}

	@Override
	protected void reDrawDeletePathInner(PathInfo pathInfo, Paint paint, RectF deleteRange) {
		if (isPointsInvalidate(pathInfo, 5)) {
			return;
		}
		PointInfo pointInfo4 = getPoint(pathInfo, 4);
		// Delete mode never draws, so no canvas is needed.
		drawCone(null, paint, pathInfo.left, pathInfo.top, pathInfo.right, pathInfo.bottom, pointInfo4.y, true, deleteRange, false);
	}

	@Override
	protected boolean doDeleteInner(PathInfo pathInfo, float startX, float startY, float endX, float endY, float radius) {
		if (isPointsInvalidate(pathInfo, 5)) {
			return false;
		}
		PointInfo pointInfo0 = getPoint(pathInfo, 0);
		PointInfo pointInfo1 = getPoint(pathInfo, 1);
		PointInfo pointInfo2 = getPoint(pathInfo, 2);
		PointInfo pointInfo3 = getPoint(pathInfo, 3);
		float radiusX = (pathInfo.right - pathInfo.left) / 2;
		float radiusY = (pointInfo2.y - pointInfo0.y) / 2;
		float centerX = (pathInfo.left + pathInfo.right) / 2;
		// The base ellipse is centred half its height above bottom. Its vertical radius comes from
		// points 2 and 0.
		float centerY = pathInfo.bottom - radiusY;
		// The ellipse test uses only the end point of the eraser stroke. The two side tests check
		// the whole stroke segment against apex-to-point-1 and apex-to-point-3.
		return MathArithmetic.checkOvalDelete(centerX, centerY, radiusX, radiusY, endX, endY, radius)
				|| MathArithmetic.checkDelete(centerX, pathInfo.top, pointInfo1.x, pointInfo1.y, startX, startY, endX, endY, radius)
				|| MathArithmetic.checkDelete(centerX, pathInfo.top, pointInfo3.x, pointInfo3.y, startX, startY, endX, endY, radius);
	}

	@Override
	protected void deletePathInfoInner(PathInfo pathInfo, Paint paint) {

	}

	@Override
	protected boolean scaleEditPathInfoInner(GeometryEditPathInfo editPathInfo) {
		float newLeft = editPathInfo.tempLeft;
		float newTop = editPathInfo.tempTop;
		float newRight = editPathInfo.tempRight;
		float newBottom = editPathInfo.tempBottom;

		//底部椭圆的高宽比
		PointInfo pointInfo4 = getPoint(editPathInfo, 4);
		float width = editPathInfo.right - editPathInfo.left;
		float oWidthScale = editPathInfo.bottom - editPathInfo.top + pointInfo4.y;
		// The ratio of ellipse height to width, rounded to one decimal, is kept through the scale.
		// 50 over 200 gives 0.25, and a zero result is raised to 0.1 so the base does not
		// collapse.
		oWidthScale = HandWritingCacheUtils.keepDecimalPoint1(oWidthScale / width);
		if (oWidthScale == 0) {
			//0 无法重置缩放
			oWidthScale = 0.1f;
		}
		//调整宽度，有最新的范围定下
		if (newRight - newLeft < HWGlobalConfig.sDragPointDiameter2) {
			// A too-narrow result is widened to the left plus sDragPointDiameter2, keeping left
			// fixed.
			newRight = newLeft + HWGlobalConfig.sDragPointDiameter2;
		}
		float height = oWidthScale * (newRight - newLeft);
		// In the worked case, widening to 300 gives an ellipse height of 75. With temp top 0 and
		// bottom 400, coneHeight is -(400 - 0 - 75) = -325.
		float coneHeight = -(newBottom - newTop - height);//最小高度差
		// When the apex would come within one drag-point diameter of the ellipse top, the gap is
		// clamped to that diameter and bottom is pushed down to make room.
		if (coneHeight > -HWGlobalConfig.sDragPointDiameter) {
			//最小高度
			coneHeight = -HWGlobalConfig.sDragPointDiameter;
			//修改新的底部高度
			newBottom = newTop + height - coneHeight;
		}
		// If the result would pass getBottomLimit, the scale is rejected before point 4 or the
		// temp bounds are changed.
		if (newBottom > getBottomLimit()) {
			return false;
		}
		// Only the offset y changes, and temp left and top are already in place, so
		// updateConePoints rebuilds every point from the new temp bounds.
		pointInfo4.update(pointInfo4.x, coneHeight);
		editPathInfo.tempRight = newRight;
		editPathInfo.tempBottom = newBottom;
		updateConePoints(editPathInfo);
		return true;
	}

}
