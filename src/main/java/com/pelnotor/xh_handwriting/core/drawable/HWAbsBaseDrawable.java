/*
 * Provides the shared base for drawing tools, where each public HWDrawable entry point delegates
 * to an abstract *Inner hook that a subclass implements. It also holds helpers the hooks reuse:
 * building a polyline or arrow path, drawing to either a given Canvas or the HandWritingCanvas
 * from the config, and erasing or redrawing paths for deletion. The default eraser hit test walks
 * the stored points segment by segment. mPath and mGeometryPath belong to the instance and are
 * reset and reused on each initPath call.
 */
package com.pelnotor.xh_handwriting.core.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HWGlobalConfig;
import com.pelnotor.xh_handwriting.HandWritingCanvas;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.math.MathArithmetic;
import com.pelnotor.xh_handwriting.utils.HWLogUtils;
import com.pelnotor.xh_handwriting.utils.HandWritingCacheUtils;
import com.pelnotor.xh_handwriting.utils.PaintUtils;
import com.pelnotor.xh_handwriting.utils.Utils;

import java.util.List;

/**
 * 抽象绘制基类
 */

public abstract class HWAbsBaseDrawable implements HWDrawable{

    /**
     * Log的TAG
     */
    protected final String TAG;
    protected DrawType mDrawType;// 绘制类型
    protected HWDrawableConfig mConfig;
    protected final Path mPath = new Path();//绘制专用
    protected final Path mGeometryPath = new Path();//绘制专用

    /**
     * mDrawType is assigned before TAG is built, because TAG calls getCode() on it.
     */
    public HWAbsBaseDrawable(DrawType drawType, HWDrawableConfig config){
        this.mDrawType = drawType;
        this.mConfig  = config;
        TAG = this.getClass().getSimpleName() + "[" + mDrawType.getCode() +"]";
    }

    public DrawType getDrawType() {
        return mDrawType;
    }

    /**
     * 路径绘制
     * @param canvas  画布
     * @param pathInfo 路径信息类
     * @param paint  画笔
     * @param offsetX 偏移量X
     * @param offsetY 偏移量Y
     */
    @Override
    public void drawPathInfo(Canvas canvas, PathInfo pathInfo, Paint paint, float offsetX, float offsetY) {
        drawPathInfoInner(canvas, pathInfo, paint, offsetX, offsetY);
    }

    /**
     * Forces the paint to full opacity before a stroke begins; touchMove and touchUp do nothing
     * here and are left for subclasses to override.
     */
    public void touchDown(Canvas canvas, Paint paint, float x, float y, float pressure, float xTilt, float yTilt, float orientation, float clickCount, float toolMajor) {
        resetPaintColorAlpha(paint);
    }

    protected void resetPaintColorAlpha(Paint paint) {
        if (paint.getAlpha() != 255) {
            paint.setAlpha(255);
        }
    }

    public void touchMove(Canvas canvas, Paint paint, float x, float y, float pressure, float xTilt, float yTilt, float orientation, float clickCount, float toolMajor) {

    }

    public void touchUp(Canvas canvas, Paint paint, float x, float y, float pressure, float xTilt, float yTilt, float orientation, float clickCount, float toolMajor) {

    }

    @Override
    public void onDraw(Canvas canvas, PathInfo pathInfo, Paint paint, float startX, float startY, float endX, float endY) {
        onDrawInner(canvas, pathInfo, paint, startX, startY, endX, endY);
    }

    protected boolean isDrawType(DrawType checkDrawType) {
        return mDrawType == checkDrawType;
    }

    protected boolean isPointsInvalidate(PathInfo pathInfo, int minPointSize) {
        return Utils.isListNotSize(pathInfo.pointsList, minPointSize);
    }

    @Override
    public boolean reDrawDeletePath(PathInfo pathInfo, RectF deleteRectF) {
        // Grows the stored bounds by half the stroke size on each side so thick strokes at the
        // edge still count; a threshold of 10 adds 5.
        float ratio = pathInfo.paintSizeThreshold / 2;
        if (!Utils.intersects(deleteRectF, pathInfo.left - ratio, pathInfo.top - ratio, pathInfo.right + ratio, pathInfo.bottom + ratio)) {
            return false;
        }
        Paint pathPaint = PaintUtils.getPathPaintFromPathInfo(pathInfo, false);
        //重绘删除选中区域的点
        reDrawDeletePathInner(pathInfo, pathPaint, deleteRectF);

        return true;
    }

    @Override
    public void deletePathInfo(PathInfo pathInfo) {
        Paint deletePathPaint = PaintUtils.getPathPaintFromPathInfo(pathInfo, true);
        deletePathInfoInner(pathInfo, deletePathPaint);
    }

    protected float getPaintSizeThreshold(PathInfo pathInfo) {
        return PaintUtils.getPaintSizeThreshold(pathInfo, HWGlobalConfig.DEF_STROKE_WIDTH);
    }

    /**
     * Adds the offset to each point, rounds it through keepDecimalPoint1, and appends it to the
     * path that was passed in; an empty list is logged and the path comes back unchanged.
     */
    protected Path getLineToPath(Path path, PathInfo pathInfo, float offsetX, float offsetY) {
        final List<PointInfo> pointsList = pathInfo.pointsList;
        if (Utils.isListEmpty(pointsList)) {
            HWLogUtils.e(TAG, "PathInfo信息封装有误，pointsList为空");
            return path;
        }
        final int size = pointsList.size();
        for (int i=0;i<size;i++){
            final PointInfo pointInfo = pointsList.get(i);
            float x = HandWritingCacheUtils.keepDecimalPoint1(pointInfo.x + offsetX);
            float y = HandWritingCacheUtils.keepDecimalPoint1(pointInfo.y + offsetY);
            if (i==0) {
                path.moveTo(x, y);
            }else {
                path.lineTo(x, y);
            }
        }
        // Closing the path joins the last point back to the first, giving a polygon outline.
        path.close();

        return path;
    }

    /**
     * offsetX and offsetY are the start of the shaft and endX and endY are its tip; l is the head
     * length along the line and h its half-width.
     */
    protected Path obtainArrowPath(Path arrowPath, float offsetX, float offsetY, float endX, float endY, float l, float h) {
        //线段的长度
        double curLineLength = Math.hypot((offsetX - endX), (offsetY - endY));
        // When the line is shorter than the head, the argument is returned untouched, and it may
        // be null.
        if(curLineLength < l){
            return arrowPath;
        }
        // For l = 4 and h = 3, alpha is atan(0.75) and c is 5, the distance from the tip to each
        // barb.
        double alpha = Math.atan(h / l);
        double c = Math.sqrt(l * l + h * h);

        float vectorX1 = endX - offsetX, vectorY1 = endY - offsetY;
        // The direction vector is rotated by +alpha and -alpha and scaled to c by rotateVec;
        // subtracting each result from the tip gives the two barb corners.
        double[] point1 = MathArithmetic.rotateVec(vectorX1, vectorY1, alpha, true, c);
        double[] point2 = MathArithmetic.rotateVec(vectorX1, vectorY1, -alpha, true, c);

        //计算箭头顶点位置
        int x2 = (int) (endX - point1[0]);
        int y2 = (int) (endY - point1[1]);
        int x3 = (int) (endX - point2[0]);
        int y3 = (int) (endY - point2[1]);
        if (arrowPath == null) {
            arrowPath=new Path();
        }
        // The head and shaft are added only if at least one barb coordinate is non-zero after the
        // int truncation.
        if (x2 != 0 || y2 != 0 || x3 != 0 || y3 != 0) {
            arrowPath.moveTo(endX, endY);
            arrowPath.lineTo(x2, y2);
            arrowPath.lineTo(x3, y3);
            arrowPath.close();

            arrowPath.moveTo(offsetX, offsetY);
            arrowPath.lineTo(endX, endY);
        }
        return arrowPath;
    }

    /**
     * Draws on the given canvas if there is one, and otherwise on the config's HandWritingCanvas;
     * with neither, it only logs a warning.
     */
    protected void drawPath(Canvas canvas, Paint paint, Path path) {
        if (path == null) {
            HWLogUtils.e(TAG, "Path == NULL");
            return;
        }
        if (canvas != null) {
            canvas.drawPath(path, paint);
        } else {
            final HandWritingCanvas handWritingCanvas = mConfig.getHandWritingCanvas();
            if (handWritingCanvas != null) {
                handWritingCanvas.drawPath(path, paint);
            } else {
                HWLogUtils.w(TAG, "canvas == NULL && mHandWritingCanvas == NULL");
            }
        }
    }

    protected void drawPath(Canvas canvas, Paint paint, Path path, float px, float py, float rotation) {
        if (path == null) {
            HWLogUtils.e(TAG, "Path == NULL");
            return;
        }
        if (canvas != null) {
            // save and restore keep the rotation from leaking into later draws on the same canvas.
            canvas.save();
            canvas.rotate(rotation, px, py);
            canvas.drawPath(path, paint);
            canvas.restore();
        } else {
            final HandWritingCanvas handWritingCanvas = mConfig.getHandWritingCanvas();
            if (handWritingCanvas != null) {
                handWritingCanvas.drawPathAndRotate(path, paint, px, py, rotation);
            } else {
                HWLogUtils.w(TAG, "canvas == NULL && mHandWritingCanvas == NULL");
            }
        }
    }

    /**
     * Unlike drawPath, this helper has no Canvas argument; without a HandWritingCanvas it does
     * nothing.
     */
    protected void reDrawDeletePath(Path path, Paint paint, RectF deleteRectF) {
        if (path == null) {
            HWLogUtils.e(TAG, "Path == NULL");
            return;
        }
        final HandWritingCanvas handWritingCanvas = mConfig.getHandWritingCanvas();
        if (handWritingCanvas != null) {
            handWritingCanvas.reDrawDeletePath(path, paint, deleteRectF);
        }

    }

    protected void deletePath(Path path, Paint paint) {
        if (path == null) {
            HWLogUtils.e(TAG, "Path == NULL");
            return;
        }
        // getFillPath turns the stroked outline into a filled area, so the deleted region matches
        // the stroke width rather than its centre line.
        Path fillPath = new Path();
        paint.getFillPath(path, fillPath);

        final HandWritingCanvas handWritingCanvas = mConfig.getHandWritingCanvas();
        if (handWritingCanvas != null) {
            handWritingCanvas.deletePath(fillPath, paint);
        }
    }

    @Override
    public boolean doDelete(PathInfo pathInfo, float startX, float startY, float x, float y, float paintSizeThreshold) {
        return doDeleteInner(pathInfo, startX, startY, x, y, paintSizeThreshold);
    }

    /**
     * Expects at least one point, since get(0) is read before any size check.
     */
    protected boolean checkDeleteDefault(PathInfo pathInfo, float startX, float startY, float x, float y, float paintSizeThreshold) {
        final List<PointInfo> pointsList = pathInfo.pointsList;

        PointInfo firstPointInfo = pointsList.get(0);

        //直接在点划过区域中
        if (MathArithmetic.checkDelete(firstPointInfo.x, firstPointInfo.y, x, y, paintSizeThreshold)) {
            return true;
        }

        final int size = pointsList.size();
        // Each stored segment (i-1, i) is tested against the eraser movement from (startX, startY)
        // to (x, y).
        for (int i = 1; i < size; i++) {
            PointInfo startPoint = pointsList.get(i - 1);
            PointInfo endPoint = pointsList.get(i);

            //线段和点划过线段区域中
            if (MathArithmetic.checkDelete(startPoint, endPoint, startX, startY, x, y, paintSizeThreshold)) {
                return true;
            }

            // For closed shapes, the last iteration also tests the closing edge from the last
            // point back to the first; with 4 points, i = 3 adds edge 3 to 0.
            if ((DrawType.isDefDrawType(pathInfo.drawType, DrawType.TRIANGLE) || DrawType.isDefDrawType(pathInfo.drawType, DrawType.RECTANGLE)
                    || DrawType.isDefDrawType(pathInfo.drawType, DrawType.TRAPEZIUM) || DrawType.isDefDrawType(pathInfo.drawType, DrawType.PARALLELOGRAM)
                    || DrawType.isDefDrawType(pathInfo.drawType, DrawType.RHOMBUS)) && i == size - 1) {
                if (MathArithmetic.checkDelete(pointsList.get(0), endPoint, startX, startY, x, y, paintSizeThreshold)) {
                    return true;
                }
            }
        }
        return false;
    }



    @Override
    public void fillPath(Path path, PathInfo pathInfo) {
        fillPathInner(path, pathInfo);
    }

    protected Path initPath(){
        return initPath(mPath);
    }

    protected Path initGeometryPath(){
        return initPath(mGeometryPath);
    }

    /**
     * The fields are never null, so for them this only resets; callers must use the returned path,
     * which is the same object that earlier calls handed out.
     */
    protected Path initPath(Path path){
        if (path == null) {
            path = new Path();
        } else {
            path.reset();
        }
        return path;
    }

    protected abstract void drawPathInfoInner(Canvas canvas, PathInfo pathInfo, Paint paint, float offsetX, float offsetY);

    protected abstract void onDrawInner(Canvas canvas, PathInfo pathInfo, Paint paint, float startX, float startY, float endX, float endY);

    // 重绘将删除的Path
    protected abstract void reDrawDeletePathInner(PathInfo pathInfo, Paint pathPaint, RectF deleteRectF);

    /**
     * 将path填充操作单独提取供外部使用
     */
    protected abstract void fillPathInner(Path path, PathInfo pathInfo);

    protected abstract void deletePathInfoInner(PathInfo pathInfo, Paint deletePathPaint);

    protected abstract boolean doDeleteInner(PathInfo pathInfo, float startX, float startY, float x, float y, float paintSizeThreshold);
}
