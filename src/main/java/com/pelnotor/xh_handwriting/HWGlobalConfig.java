/*
 * Holds library-wide size constants, converted from dp to pixels with DensityUtil.dp2px once when
 * the class initializes, plus static default flags read and written through paired getters and
 * setters. The flags are process-wide, so a setter changes the default for every later reader.
 */
package com.pelnotor.xh_handwriting;

import com.xh.xhcore.common.util.DensityUtil;

public class HWGlobalConfig
{
    // 画笔最小值
    public static final int MIN_PEN_SIZE = DensityUtil.dp2px(1f);
    // 画笔默认值
    public static final int DEF_STROKE_WIDTH = DensityUtil.dp2px(2f);

    // 箭头高度
    public static final int DEF_ARROW_HEIGHT = DensityUtil.dp2px(16f);
    // 箭头另两条边的长度
    public static final int DEF_OTHER_LENGTH = DensityUtil.dp2px(7f);
    // 坐标轴 箭头高度
    public static final int AXIS_ARROW_HEIGHT = DensityUtil.dp2px(10f);
    // 坐标轴 箭头另两条边的长度
    public static final int AXIS_OTHER_LENGTH = DensityUtil.dp2px(4f);

    /**
     * Set to a raw 28, not passed through dp2px as most of the neighbouring sizes are.
     */
    public static final int DEL_RANGE_OFFSET = 28;

    /**
     * 1 dp in pixels.
     */
    public static final int BASE_VALID_ABS = DensityUtil.dp2px(1f);
    // 虚实线 实线内容有效值
    public static final int DASH_VALID_ABS = DensityUtil.dp2px(12f);
    // 操作点
    public static final int sDragPointDiameter = DensityUtil.dp2px(16f);
    /**
     * The derived sizes use integer arithmetic, so the radius rounds down: a 33 px diameter gives
     * 66 for the doubled size and 16 for the radius.
     */
    public static final int sDragPointDiameter2 = sDragPointDiameter*2;
    public static final int sDragPointRadius = sDragPointDiameter/2;
    /**
     * The doubled and halved values below follow the same integer rules as the drag-point sizes.
     */
    public static final int sImgBtnDiameter = DensityUtil.dp2px(28f);
    public static final int sImgBtnDiameter2 = sImgBtnDiameter*2;
    public static final int sImgBtnRadius = sImgBtnDiameter/2;

    // 限制圆
    public static final int sCircleLimitDiameter = DensityUtil.dp2px(32f);

    // 默认坐标轴 每小格 px
    public static final int DEFAULT_AXIS_UNIT = 50;

    // 圆心半径
    public static final int CIRCLE_CENTER_RADIUS = 1;

    /**
     * Each default starts false, except the strokes limit, which starts true.
     */
    private static boolean sDefCanScale = false;
    private static boolean sDefLocalMode = false;
    private static boolean sDefAsync = false;
    @Deprecated
    private static boolean sDefOptCurve = false;
    private static boolean sDefEnableStrokesLimit = true;
    private static boolean sDefRotateEnable = false;

    /**
     * Private, so the class is only used through its static members.
     */
    private HWGlobalConfig()
    {
    }

    public static boolean isDefCanScale()
    {
        return sDefCanScale;
    }

    public static void setDefCanScale(boolean defCanScale)
    {
        sDefCanScale = defCanScale;
    }

    public static boolean isDefLocalMode()
    {
        return sDefLocalMode;
    }

    public static void setDefLocalMode(boolean defLocalMode)
    {
        sDefLocalMode = defLocalMode;
    }

    public static boolean isDefAsync()
    {
        return sDefAsync;
    }

    public static void setDefAsync(boolean defAsync)
    {
        sDefAsync = defAsync;
    }

    @Deprecated
    public static boolean isDefOptCurve()
    {
        return sDefOptCurve;
    }

    @Deprecated
    public static void setDefOptCurve(boolean defOptCurve)
    {
        sDefOptCurve = defOptCurve;
    }

    /**
     * Reads and writes sDefEnableStrokesLimit, even though the accessor name drops the Def.
     */
    public static boolean isEnableStrokesLimit()
    {
        return sDefEnableStrokesLimit;
    }

    public static void setEnableStrokesLimit(boolean enableLimit)
    {
        sDefEnableStrokesLimit = enableLimit;
    }

    public static boolean isRotateEnable()
    {
        return sDefRotateEnable;
    }

    public static void setRotateEnable(boolean rotateEnable)
    {
        sDefRotateEnable = rotateEnable;
    }
}
