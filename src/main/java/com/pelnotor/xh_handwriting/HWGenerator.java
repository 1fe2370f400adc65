/*
 * Builds an HWInfo from a stroke string by parsing it and simulating the drawing of each path,
 * without putting anything on screen. Every public overload funnels into the four-argument
 * generateHWInfo, which creates the HWInfo, stores the strokes and target height, and hands the
 * string to StrokeTools.parseStroke together with an HWGeneratorCallbackInner. That callback
 * writes into the HWInfo as parse events arrive: header events set density, sizes and the
 * HandWritingCanvas, and each path's values are collected into one PathInfo between its start and
 * end events. At each path end the PathInfo is passed through the factory's drawable, using an
 * HWGeneratorConfig whose range updates do nothing, and is then appended to the HWInfo path list.
 */
package com.pelnotor.xh_handwriting;

import android.graphics.Paint;

import com.pelnotor.xh_handwriting.core.drawable.HWDrawableConfig;
import com.pelnotor.xh_handwriting.core.factory.AbsHWDrawableFactory;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.inner.StrokeCallback;
import com.pelnotor.xh_handwriting.inner.StrokeTools;
import com.pelnotor.xh_handwriting.utils.ConfigureHelper;
import com.pelnotor.xh_handwriting.utils.HWLogUtils;
import com.pelnotor.xh_handwriting.utils.PaintUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类结果无绘制控制
 */
public class HWGenerator
{
    private static final String TAG = HWGenerator.class.getSimpleName();

    /**
     *
     * @param strokes 笔画数据
     * @return HWInfo
     */
    public static HWInfo generateHWInfo(String strokes)
    {
        // A null factory makes the four-argument overload use the HWInfo no-argument constructor.
        return generateHWInfo(strokes, null);
    }

    /**
     *
     * @param strokes 笔画数据
     * @param drawableFactory 可绘制对象的工厂类
     * @return HWInfo
     */
    public static HWInfo generateHWInfo(String strokes, AbsHWDrawableFactory drawableFactory)
    {
        return generateHWInfo(strokes, false, drawableFactory);
    }

    /**
     *
     * @param strokes 笔画数据
     * @param isCutStrokeHeight 是否裁剪高度
     * @return HWInfo
     */
    public static HWInfo generateHWInfo(String strokes, boolean isCutStrokeHeight)
    {
        return generateHWInfo(strokes, isCutStrokeHeight, null);
    }

    /**
     *
     * @param strokes 笔画数据
     * @param isCutStrokeHeight 是否裁剪高度
     * @param drawableFactory 可绘制对象的工厂类
     * @return HWInfo
     */
    public static HWInfo generateHWInfo(String strokes, boolean isCutStrokeHeight, AbsHWDrawableFactory drawableFactory)
    {
        // -1 means no target height, because onStrokeRange only uses a target height greater than
        // 0.
        int targetHeight = -1;
        return generateHWInfo(strokes, targetHeight, isCutStrokeHeight, drawableFactory);
    }

    /**
     *
     * @param strokes 笔画数据
     * @param targetHeight 目标高度
     * @param isCutStrokeHeight 是否裁剪高度
     * @return HWInfo
     */
    public static HWInfo generateHWInfo(String strokes, int targetHeight, boolean isCutStrokeHeight)
    {
        return generateHWInfo(strokes, targetHeight, isCutStrokeHeight, null);
    }

    /**
     *
     * @param strokes 笔画数据
     * @param targetHeight 目标高度
     * @param isCutStrokeHeight 是否裁剪高度
     * @param drawableFactory 可绘制对象的工厂类
     * @return HWInfo
     */
    public static HWInfo generateHWInfo(String strokes, int targetHeight, boolean isCutStrokeHeight, AbsHWDrawableFactory drawableFactory)
    {
        // Without a factory, HWInfo() builds a default HWConfig; otherwise the factory is wrapped
        // in an HWConfig.
        HWInfo hwInfo = (drawableFactory == null ? new HWInfo() : new HWInfo(drawableFactory));
        hwInfo.setStrokes(strokes);
        hwInfo.setTargetHeight(targetHeight);

        // The callback keeps this HWInfo and writes every parsed value into it, so the returned
        // object holds whatever the parse reported by the time parseStroke returns.
        StrokeCallback strokeCallback = new HWGeneratorCallbackInner(hwInfo, isCutStrokeHeight);
        StrokeTools.parseStroke(strokes, strokeCallback);
        return hwInfo;
    }

    /**
     * Creates a new config for each path, asks the factory for the drawable that matches the
     * path's drawType, and calls its drawPathInfo with null as the first argument and 0, 0 as the
     * last two. The result of the call is not kept.
     */
    private static void drawPathInfo(HWInfo hwInfo, PathInfo pathInfo, Paint paint)
    {
        HWGeneratorConfig generatorConfig = new HWGeneratorConfig(hwInfo);
        hwInfo.getHWDrawableFactory()
                .initHWDrawable(DrawType.toDrawType(pathInfo.drawType), generatorConfig)
                .drawPathInfo(null, pathInfo, paint, 0, 0);
    }

    /**
     * 仅仅模拟绘制，不做实际绘制
     */
    static class HWGeneratorConfig implements HWDrawableConfig
    {
        /**
         * Read by the axis-unit and canvas getters.
         */
        HWInfo hwInfo;

        public HWGeneratorConfig(HWInfo hwInfo)
        {
            this.hwInfo = hwInfo;
        }

        /**
         * Left empty, so any range the drawable reports during the simulated draw is discarded.
         */
        @Override
        public void updateRange(float rangeLeft, float rangeTop, float rangeRight, float rangeBottom)
        {

        }

        @Override
        public int getAxisUnit()
        {
            // The HWInfo axis unit, which is DEFAULT_AXIS_UNIT scaled by the helper density.
            return hwInfo.getAxisUnit();
        }

        @Override
        public HandWritingCanvas getHandWritingCanvas()
        {
            return hwInfo.getHandWritingCanvas();
        }

        @Override
        public int getLeftLimit()
        {
            // Each of the four limits returns -1.
            return -1;
        }

        @Override
        public int getTopLimit()
        {
            return -1;
        }

        @Override
        public int getRightLimit()
        {
            return -1;
        }

        @Override
        public int getBottomLimit()
        {
            return -1;
        }
    }

    /**
     * 解析笔画数据，填充 HWInfo
     */
    static class HWGeneratorCallbackInner extends StrokeCallback
    {
        /**
         * Stays at -1 until the header threshold event arrives.
         */
        float strokesPaintSizeThreshold = -1f;
        private HWInfo mHWInfo;
        private boolean mIsCutStrokeHeight;
        /**
         * The PathInfo currently being built; it is replaced at each path start and is null before
         * the first one.
         */
        PathInfo mTempPathInfo;
        /**
         * A single Paint shared by every path of this parse and passed to
         * PaintUtils.getPathPaintFromPathInfo.
         */
        Paint mPaint = PaintUtils.getNewPathPaint();

        public HWGeneratorCallbackInner(HWInfo hwInfo, boolean isCutStrokeHeight)
        {
            mHWInfo = hwInfo;
            mIsCutStrokeHeight = isCutStrokeHeight;
        }

        @Override
        public void onStrokeVersion(String version)
        {
            // Logs the version only when HandWritingViewHelper.DEBUG is set.
            if (HandWritingViewHelper.DEBUG)
            {
                HWLogUtils.i(TAG, "STROKE_VERSION >>> "+version);
            }
        }

        @Override
        public void onHeaderStrokePaintSizeThreshold(float paintSizeThreshold) {
            this.strokesPaintSizeThreshold = paintSizeThreshold;
        }

        @Override
        public void onStrokeDensity(float density)
        {
            mHWInfo.getHelper().setStrokesDensity(density);
        }

        @Override
        public void onStrokeRange(float strokeWidth, float strokeHeight, float LocalStrokeWidth, float LocalStrokeHeight)
        {
            ConfigureHelper helper = mHWInfo.getHelper();
            // Each size is converted through the helper and truncated to int.
            int iStrokeWidth = (int) helper.toLocalFloat(strokeWidth);
            int iStrokeHeight = (int) helper.toLocalFloat(strokeHeight);
            int iLocalStrokeWidth = (int) helper.toLocalFloat(LocalStrokeWidth);
            // The local height is extended by DEF_OTHER_LENGTH (7 dp in px), and the extended
            // value is both stored and used for a cut canvas.
            int iLocalStrokeHeight = (int) helper.toLocalFloat(LocalStrokeHeight) + HWGlobalConfig.DEF_OTHER_LENGTH;

            mHWInfo.setWidth(iStrokeWidth);
            mHWInfo.setHeight(iStrokeHeight);
            mHWInfo.setStrokeWidth(iLocalStrokeWidth);
            mHWInfo.setStrokeHeight(iLocalStrokeHeight);

            // A target height above 0 wins; otherwise cutting picks the local height; otherwise
            // the full height is used. Example: target -1, cut true and a converted local height
            // of 200 give 200 + DEF_OTHER_LENGTH. Target 300 gives 300 whatever the cut flag is.
            // The canvas width is always iStrokeWidth.
            int handWritingCanvasHeight = iStrokeHeight;
            if (mHWInfo.getTargetHeight() > 0)
            {
                handWritingCanvasHeight = mHWInfo.getTargetHeight();
            }
            else if (mIsCutStrokeHeight)
            {
                handWritingCanvasHeight = iLocalStrokeHeight;
            }
            mHWInfo.setHandWritingCanvas(new HandWritingCanvas(iStrokeWidth, handWritingCanvasHeight));
            // The logged width and height are the converted ints, but the local values are logged
            // raw, before conversion.
            HWLogUtils.d(TAG,"[" +
                            "localWidth=" + iStrokeWidth +
                            ", localHeight=" + iStrokeHeight +
                            ", localStrokeWidth=" + LocalStrokeWidth +
                            ", localStrokeHeight=" + LocalStrokeHeight +
                            "]");
        }

        @Override
        public void onStartParseStrokePath(int pathIndex, String path)
        {
            mTempPathInfo = new PathInfo();
            // The list is created here so that onStrokePoint can add to it.
            mTempPathInfo.pointsList = new ArrayList<>();
        }

        @Override
        public void onStrokePathDrawType(int pathIndex, int drawType)
        {
            // Like the other per-path setters, this needs onStartParseStrokePath for the path to
            // have run first; before any start, mTempPathInfo is null.
            mTempPathInfo.drawType = drawType;
        }

        @Override
        public void onStrokePathColor(int pathIndex, int color)
        {
            mTempPathInfo.color = color;
        }

        @Override
        public void onStrokePoint(int pathIndex, int index, float x, float y, float pressure)
        {
            ConfigureHelper helper = mHWInfo.getHelper();
            // x and y are converted with toLocal, while pressure is kept as given.
            PointInfo pointInfo = new PointInfo(helper.toLocal(x), helper.toLocal(y), pressure);
            pointInfo.index = index;
            mTempPathInfo.pointsList.add(pointInfo);
        }

        @Override
        public void onStrokePathRange(int pathIndex, float left, float top, float right, float bottom)
        {
            ConfigureHelper helper = mHWInfo.getHelper();
            // The path bounds are converted into local units, the same way as the points.
            mTempPathInfo.left = helper.toLocal(left);
            mTempPathInfo.top = helper.toLocal(top);
            mTempPathInfo.right = helper.toLocal(right);
            mTempPathInfo.bottom = helper.toLocal(bottom);
        }

        @Override
        public void onStrokePathPaintSizeThreshold(int pathIndex, float paintSizeThreshold)
        {
            ConfigureHelper helper = mHWInfo.getHelper();
            // The threshold is converted with toLocalFloat, as the header sizes are.
            mTempPathInfo.paintSizeThreshold = helper.toLocalFloat(paintSizeThreshold);
        }

        @Override
        public void onStrokePathStrokeType(int pathIndex, int strokeType)
        {
            mTempPathInfo.strokeType = strokeType;
        }

        @Override
        public void onEndParseStrokePath(int pathIndex, String path)
        {
            // Guards against an end event that arrives with no prior start.
            if (mTempPathInfo == null)
            {
                return;
            }
            mTempPathInfo.path = path;
            // The canvas is set only by onStrokeRange, so a path ending before that event is
            // logged and stored but not run through the drawable.
            if (mHWInfo.getHandWritingCanvas() == null)
            {
                HWLogUtils.e(TAG,"hwInfo.getHandWritingCanvas() == NULL！");
            }
            else
            {
                // Derives the paint for this path from the shared mPaint and the values in the
                // PathInfo.
                Paint paint = PaintUtils.getPathPaintFromPathInfo(mPaint, mTempPathInfo, false);
                drawPathInfo(mHWInfo, mTempPathInfo, paint);
            }

            // The list is created lazily on the first completed path. Each path is appended in
            // end-event order, including paths that skipped the simulated draw.
            List<PathInfo> pathsList = mHWInfo.getPathsList();
            if (pathsList == null)
            {
                pathsList = new ArrayList<>();
                mHWInfo.setPathsList(pathsList);
            }
            pathsList.add(mTempPathInfo);
        }
    }
}
