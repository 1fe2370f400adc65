/*
 * Holds one parsed handwriting result: the stroke string, the HandWritingCanvas, an optional
 * target height, the parsed PathInfo list, and two pairs of sizes. It also owns a ConfigureHelper,
 * an HWConfig, an axis unit and two Path objects, all created in the constructor. HWGenerator's
 * callback fills these values during a parse. equals and hashCode compare only the strokes, the
 * canvas, the path list and the four sizes.
 */
package com.pelnotor.xh_handwriting;

import android.graphics.Path;

import com.pelnotor.xh_handwriting.core.factory.AbsHWDrawableFactory;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.utils.ConfigureHelper;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class HWInfo
{
    private String mStrokes;
    private HandWritingCanvas mHandWritingCanvas;
    // A value of 0 or below means no target height when HWGenerator chooses the canvas height.
    private int mTargetHeight;
    // Null until the first path is stored.
    private List<PathInfo> mPathsList;

    private int mWidth;
    private int mHeight;
    // Local stroke sizes; the height already includes DEF_OTHER_LENGTH when HWGenerator sets it.
    private int mStrokeWidth;
    private int mStrokeHeight;

    private ConfigureHelper mHelper;
    private HWConfig mHWConfig;

    private int mAxisUnit;

    private Path mPath;
    private Path mGeometryPath;

    public HWInfo()
    {
        // Delegates to the HWConfig constructor with a new default HWConfig.
        this(new HWConfig());
    }

    public HWInfo(AbsHWDrawableFactory drawableFactory)
    {
        this(new HWConfig(drawableFactory));
    }

    public HWInfo(HWConfig hwConfig)
    {
        mHelper = new ConfigureHelper();
        // DEFAULT_AXIS_UNIT times the helper density, truncated; for example, a density of 2.75
        // gives 137.
        mAxisUnit = (int)(HWGlobalConfig.DEFAULT_AXIS_UNIT*mHelper.getDensity());
        // Both Paths are created once, and their getters return these same instances.
        mPath = new Path();
        mGeometryPath = new Path();
        mHWConfig = hwConfig;
    }

    public AbsHWDrawableFactory getHWDrawableFactory()
    {
        // The factory always comes from the HWConfig passed to the constructor.
        return mHWConfig.getHWDrawableFactory();
    }

    public String getStrokes()
    {
        return mStrokes;
    }

    public void setStrokes(String strokes)
    {
        mStrokes = strokes;
    }

    public HandWritingCanvas getHandWritingCanvas()
    {
        return mHandWritingCanvas;
    }

    public void setHandWritingCanvas(HandWritingCanvas handWritingCanvas)
    {
        mHandWritingCanvas = handWritingCanvas;
    }

    public List<PathInfo> getPathsList()
    {
        return mPathsList;
    }

    public void setPathsList(List<PathInfo> pathsList)
    {
        mPathsList = pathsList;
    }

    public int getWidth()
    {
        return mWidth;
    }

    public void setWidth(int width)
    {
        mWidth = width;
    }

    public int getHeight()
    {
        return mHeight;
    }

    public void setHeight(int height)
    {
        mHeight = height;
    }

    public int getStrokeWidth()
    {
        return mStrokeWidth;
    }

    public void setStrokeWidth(int strokeWidth)
    {
        mStrokeWidth = strokeWidth;
    }

    public int getStrokeHeight()
    {
        return mStrokeHeight;
    }

    public void setStrokeHeight(int strokeHeight)
    {
        mStrokeHeight = strokeHeight;
    }

    public int getTargetHeight()
    {
        return mTargetHeight;
    }

    public void setTargetHeight(int targetHeight)
    {
        mTargetHeight = targetHeight;
    }

    public ConfigureHelper getHelper()
    {
        return mHelper;
    }

    public int getAxisUnit()
    {
        return mAxisUnit;
    }

    public Path getPath()
    {
        return mPath;
    }

    public Path getGeometryPath()
    {
        return mGeometryPath;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HWInfo hwInfo = (HWInfo) o;

        if (mWidth != hwInfo.mWidth) return false;
        if (mHeight != hwInfo.mHeight) return false;
        if (mStrokeWidth != hwInfo.mStrokeWidth) return false;
        if (mStrokeHeight != hwInfo.mStrokeHeight) return false;
        // Strings, the canvas and the list are compared with equals and treated as equal when both
        // sides are null; List.equals compares elements in order.
        if (mStrokes != null ? !mStrokes.equals(hwInfo.mStrokes) : hwInfo.mStrokes != null) return false;
        if (mHandWritingCanvas != null ? !mHandWritingCanvas.equals(hwInfo.mHandWritingCanvas) : hwInfo.mHandWritingCanvas != null) return false;
        return mPathsList != null ? mPathsList.equals(hwInfo.mPathsList) : hwInfo.mPathsList == null;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same seven fields equals compares, combined with the 31 multiplier, so equal
        // objects get equal hashes.
        int result = mStrokes != null ? mStrokes.hashCode() : 0;
        result = 31 * result + (mHandWritingCanvas != null ? mHandWritingCanvas.hashCode() : 0);
        result = 31 * result + (mPathsList != null ? mPathsList.hashCode() : 0);
        result = 31 * result + mWidth;
        result = 31 * result + mHeight;
        result = 31 * result + mStrokeWidth;
        result = 31 * result + mStrokeHeight;
        return result;
    }

    @Override
    public String toString()
    {
        // Leaves out the stroke string and the path list.
        return "HWInfo{" +
                "mHandWritingCanvas=" + mHandWritingCanvas +
                ", mTargetHeight=" + mTargetHeight +
                ", mWidth=" + mWidth +
                ", mHeight=" + mHeight +
                ", mStrokeWidth=" + mStrokeWidth +
                ", mStrokeHeight=" + mStrokeHeight +
                '}';
    }
}
