/*
 * Pushes one shared handwriting configuration into the HandWritingView instances found in a view
 * tree, and uses the same tree walk to query editability and to destroy those views. Each public
 * reset method passes either one bit or all five bits to a depth-first walk. The walk applies only
 * the config fields whose bits are set to each handwriting view it reaches. The config is a single
 * static HWConfig: callers change it through setHWConfig or through the instance from getHWConfig,
 * then call a reset method so the views pick it up. Colour and threshold fields still at -1 count
 * as unset and are skipped with a warning.
 */
package com.xh.questiontype;

import android.view.View;
import android.view.ViewGroup;

import com.xh.questiontype.utils.QTLogUtils;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HandWritingView;

/**
 * 手写（{@linkplain HandWritingView}）辅助工具类
 *
 */
public class QTHWHelper {

    /**
     * Log tag for the warnings resetHW writes when a configured value is still the -1 "unset"
     * marker.
     */
    private static final String TAG = QTHWHelper.class.getSimpleName();

    // 所有
    private static final int FLAG_CONFIG_ALL = 0x01F;
    // 手写动作
    private static final int FLAG_ACTION_TYPE = 0x0001;
    // 绘图类型
    private static final int FLAG_DRAW_TYPE = 0x0002;
    // 基本画笔颜色
    private static final int FLAG_PEN_COLOR = 0x0004;
    // 几何图形画笔颜色
    private static final int FLAG_GEOMETRY_PEN_COLOR = 0x0008;
    // 手写笔迹粗细阈值
    private static final int FLAG_PAINT_SIZE_THRESHOLD = 0x0010;

    // 默认手写视图配置
    private static HWConfig sHWConfig = new HWConfig();

    /**
     * Not instantiable; all state is the static config below.
     */
    private QTHWHelper() {
    }

    /**
     * 获取手写配置
     *
     * @return 手写配置实例
     */
    public static HWConfig getHWConfig() {
        // Returns the live shared instance, not a copy, so changing it through its setters affects
        // every later reset call without calling setHWConfig.
        return sHWConfig;
    }

    /**
     * 设置手写配置
     * <p>设置手写配置后，调用
     * {@link #resetHWConfig(ViewGroup)}、
     * {@link #resetHWActionType(ViewGroup)}、
     * {@link #resetHWDrawType(ViewGroup)}、
     * {@link #resetHWPenColor(ViewGroup)}以及
     * {@link #resetHWGeometryPaintColor(ViewGroup)}之后手写配置生效
     * </p>
     *
     * @param HWConfig {@linkplain HWConfig}
     */
    public static void setHWConfig(HWConfig HWConfig) {
        // Replaces the shared instance only; views configured earlier keep their old values until
        // a reset method runs. Pass a non-null config, since both resetHW methods call its getters
        // without a null check.
        sHWConfig = HWConfig;
    }

    /**
     * 重置所有手写视图参数
     * <p>此方法会重置：手写操作、
     * {@linkplain DrawType 几何图形绘图模式}、
     * {@linkplain HWConfig#getPenColor() 基本画笔颜色}、
     * {@linkplain HWConfig#getGeometryPaintColor() 几何标记画笔颜色（即几何笔迹颜色）}以及
     * 手写笔迹粗细阈值</p>
     *
     * @param parent 手写视图结构的最外层父视图
     * @see #resetHWActionType(ViewGroup)
     * @see #resetHWDrawType(ViewGroup)
     * @see #resetHWPenColor(ViewGroup)
     * @see #resetHWGeometryPaintColor(ViewGroup)
     * @see #resetHWPaintSizeThreshold(ViewGroup)
     */
    public static void resetHWConfig(ViewGroup parent) {
        // FLAG_CONFIG_ALL is 0x1F = 1 + 2 + 4 + 8 + 16, so every bit test in resetHW passes and
        // all five settings are applied in one walk.
        recursiveHW(parent, FLAG_CONFIG_ALL);
    }

    /**
     * 重置手写操作
     *
     * @param parent {@linkplain #resetHWConfig(ViewGroup)}
     * @see #resetHWDrawType(ViewGroup)
     * @see #resetHWConfig(ViewGroup)
     */
    public static void resetHWActionType(ViewGroup parent) {
        // Only the action type bit is set, so colours, draw type and threshold on the views stay
        // as they are.
        recursiveHW(parent, FLAG_ACTION_TYPE);
    }

    /**
     * 重置绘图类型（即几何图形绘图模式）
     *
     * @param parent {@linkplain #resetHWConfig(ViewGroup)}
     * @see #resetHWActionType(ViewGroup)
     * @see #resetHWConfig(ViewGroup)
     */
    public static void resetHWDrawType(ViewGroup parent) {
        recursiveHW(parent, FLAG_DRAW_TYPE);
    }

    /**
     * 重置笔迹（基本画笔）颜色
     *
     * @param parent {@linkplain #resetHWConfig(ViewGroup)}
     * @see #resetHWConfig(ViewGroup)
     * @see #resetHWGeometryPaintColor(ViewGroup)
     */
    public static void resetHWPenColor(ViewGroup parent) {
        recursiveHW(parent, FLAG_PEN_COLOR);
    }

    /**
     * 重置几何图形画笔颜色
     *
     * @param parent {@linkplain #resetHWConfig(ViewGroup)}
     * @see #resetHWConfig(ViewGroup)
     * @see #resetHWPenColor(ViewGroup)
     */
    public static void resetHWGeometryPaintColor(ViewGroup parent) {
        recursiveHW(parent, FLAG_GEOMETRY_PEN_COLOR);
    }

    /**
     * 重置手写笔迹粗细阈值
     *
     * @param parent {@linkplain #resetHWConfig(ViewGroup)}
     * @see #resetHWConfig(ViewGroup)
     */
    public static void resetHWPaintSizeThreshold(ViewGroup parent) {
        // If the configured threshold is still -1, no view changes and a warning is logged for
        // each handwriting view visited.
        recursiveHW(parent, FLAG_PAINT_SIZE_THRESHOLD);
    }

    /**
     * 递归重置手写视图
     *
     * @param parent 父视图
     * @param flags  标志位
     */
    private static void recursiveHW(ViewGroup parent, int flags) {
        // A null tree is a no-op.
        if (parent == null) {
            return;
        }

        // A root that is itself a handwriting view is reset directly, even if it is the score
        // view, because the id check below applies only to children.
        if (parent instanceof HandWritingView) {
            resetHW((HandWritingView) parent, flags);
            return;
        }

        // Children are visited in index order, depth first.
        int childCount = parent.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                // A handwriting child is reset here instead of being recursed into, so views
                // nested inside it are not searched.
                if (child instanceof HandWritingView) {
                    // 得分手写视图不重置
                    if (child.getId() != R.id.qt_correct_score_hwv) {
                        resetHW((HandWritingView) child, flags);
                    }
                } else if (child instanceof ViewGroup) {
                    // Other containers are searched recursively; plain leaf views are ignored.
                    recursiveHW((ViewGroup) child, flags);
                }
            }
        }
    }

    /**
     * 重置手写配置
     *
     * @param hwv   手写实例对象
     * @param flags 标志位
     */
    private static void resetHW(HandWritingView hwv, int flags) {
        // Read once per view, so all selected fields for this view come from the same config
        // object.
        HWConfig cfg = getHWConfig();

        // 重置手写操作
        if (isFlag(FLAG_ACTION_TYPE, flags)) {
            // Applied as is whenever the bit is set; the default action type is 0.
            hwv.setActionType(cfg.getActionType());
        }

        // 重置绘图类型（即几何图形绘图模式）
        if (isFlag(FLAG_DRAW_TYPE, flags)) {
            // The draw type has no unset check and is passed through as stored; the default is
            // CURVE.
            hwv.setDrawType(cfg.getDrawType());
        }

        // 重置基本画笔颜色（即笔迹颜色）
        if (isFlag(FLAG_PEN_COLOR, flags)) {
            int penColor = cfg.getPenColor();
            // -1 is the unset marker. As an Android ARGB int it equals 0xFFFFFFFF (opaque white),
            // so that exact colour cannot be pushed through this path.
            if (penColor != -1) {
                hwv.setPenColor(penColor);
            } else {
                // Logged once per handwriting view visited, so a tree holding several views logs
                // several warnings.
                QTLogUtils.w(TAG, "无效的基本画笔颜色；该值不能为-1！");
            }
        }

        // 重置几何图形画笔颜色（即几何笔迹颜色）
        if (isFlag(FLAG_GEOMETRY_PEN_COLOR, flags)) {
            int geometryPaintColor = cfg.getGeometryPaintColor();
            if (geometryPaintColor != -1) {
                // Same -1 rule as the pen colour, applied to geometry strokes.
                hwv.setGeometryPaintColor(geometryPaintColor);
            } else {
                QTLogUtils.w(TAG, "无效的几何图形画笔颜色；该值不能为-1！");
            }
        }

        // 重置手写笔迹粗细阈值
        if (isFlag(FLAG_PAINT_SIZE_THRESHOLD, flags)) {
            float paintSizeThreshold = cfg.getPaintSizeThreshold();
            // The int -1 is promoted to -1.0f, so only exactly -1.0f counts as unset; other
            // negative values are passed on to the view.
            if (paintSizeThreshold != -1) {
                hwv.setPaintSizeThreshold(paintSizeThreshold);
            } else {
                QTLogUtils.w(TAG, "无效的手写笔迹宽度阈值；该值不能为-1！");
            }
        }
    }

    /**
     * 根据默认颜色重置手写视图配置；
     * <p>全局配置的颜色为-1时使用传入的默认颜色</p>
     *
     * @param hwv               手写视图
     * @param penColor          默认基本画笔颜色
     * @param geometryPaintColor 默认几何标记画笔颜色
     */
    public static void resetHW(HandWritingView hwv, int penColor, int geometryPaintColor) {
        // Configures one view with no tree walk, no flags and no score-view exemption. Example: if
        // the config pen colour is -1 and the caller passes red, the view gets red; once the
        // config holds blue, the view gets blue whatever the caller passes.
        HWConfig hwConfig = getHWConfig();

        // 基本画笔颜色
        int basePenColor = hwConfig.getPenColor();
        // 优先使用全局配置的颜色
        hwv.setPenColor(basePenColor == -1 ? penColor : basePenColor);

        // 几何标记画笔颜色
        int geometryColor = hwConfig.getGeometryPaintColor();
        // 优先使用全局配置的颜色
        hwv.setGeometryPaintColor(geometryColor == -1 ? geometryPaintColor : geometryColor);

        // 手写笔迹粗细阈值
        float paintSizeThreshold = hwConfig.getPaintSizeThreshold();
        // The threshold has no caller fallback: when unset, the view keeps its current value and,
        // unlike the flagged path, nothing is logged.
        if (paintSizeThreshold != -1) {
            hwv.setPaintSizeThreshold(paintSizeThreshold);
        }

        // 手写操作
        hwv.setActionType(hwConfig.getActionType());
        // 绘图类型（即几何图形绘图模式）
        hwv.setDrawType(hwConfig.getDrawType());
    }

    /**
     * Restores a default config (action 0, CURVE, -1 colours and threshold); views already
     * configured are not touched.
     */
    public static void release() {
        sHWConfig = new HWConfig();
    }

    /**
     * 几何标记视图是否可编辑
     *
     * @param parent 父视图
     * @return 是否可编辑
     */
    public static boolean isHwGeometryEditable(ViewGroup parent) {
        // A null tree counts as not editable.
        if (parent == null) {
            return false;
        }

        // A handwriting root answers for the whole tree; views inside it are not searched.
        if (parent instanceof HandWritingView) {
            return ((HandWritingView) parent).isGeometryEditable();
        }

        // Stops at the first descendant that reports true; returns false if none does, including
        // trees with no handwriting view at all.
        int childCount = parent.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                // Only ViewGroup children are searched, and a handwriting child is tested by the
                // instanceof check at the top of the recursive call.
                if (child instanceof ViewGroup) {
                    if (isHwGeometryEditable((ViewGroup) child)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 手写是否可编辑
     *
     * @param parent 父视图
     * @return 是否可编辑
     */
    public static boolean isHwEditable(ViewGroup parent) {
        // Same walk as isHwGeometryEditable, but it asks for general editability rather than
        // geometry editability.
        if (parent == null) {
            return false;
        }

        if (parent instanceof HandWritingView) {
            return ((HandWritingView) parent).isEditable();
        }

        int childCount = parent.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (child instanceof ViewGroup) {
                    // Short-circuits on the first editable view found at any depth.
                    if (isHwEditable((ViewGroup) child)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 销毁手写视图
     *
     * @param parent 父视图
     */
    public static void destroyHW(ViewGroup parent) {
        // A null tree is a no-op.
        if (parent == null) {
            return;
        }

        if (parent instanceof HandWritingView) {
            ((HandWritingView) parent).destroy();
            // A handwriting root is destroyed and its own children are not searched.
            return;
        }

        int childCount = parent.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                // Unlike recursiveHW, there is no score-view id check here, so the score view is
                // destroyed as well.
                if (child instanceof HandWritingView) {
                    ((HandWritingView) child).destroy();
                } else if (child instanceof ViewGroup) {
                    destroyHW((ViewGroup) child);
                }
            }
        }
    }

    /**
     * True when the two masks share any bit. Example: isFlag(FLAG_PEN_COLOR = 4, 0x1F) gives 4 &
     * 31 = 4, so true; isFlag(4, FLAG_DRAW_TYPE = 2) gives 0, so false.
     */
    private static boolean isFlag(int expected, int actual) {
        return (expected & actual) != 0;
    }

    /**
     * Mutable holder read by both resetHW methods; its defaults are also what release restores.
     */
    public static class HWConfig {

        // 手写动作
        private int mActionType = 0;
        // 绘图类型（即几何图形绘图模式）
        private DrawType mDrawType = DrawType.CURVE;
        // 基本画笔颜色
        private int mPenColor = -1;
        // 几何标记画笔颜色
        private int mGeometryPaintColor = -1;
        // 手写笔迹宽度阈值
        private float mPaintSizeThreshold = -1;

        public int getActionType() {
            return mActionType;
        }

        public DrawType getDrawType() {
            return mDrawType;
        }

        /**
         * -1 means unset: the flagged reset skips it and the public resetHW substitutes the
         * caller's default.
         */
        public int getPenColor() {
            return mPenColor;
        }

        public int getGeometryPaintColor() {
            return mGeometryPaintColor;
        }

        /**
         * Returned as a float, so the -1 check compares against -1.0f.
         */
        public float getPaintSizeThreshold() {
            return mPaintSizeThreshold;
        }

        public void setActionType(int actionType) {
            mActionType = actionType;
        }

        public void setDrawType(DrawType drawType) {
            mDrawType = drawType;
        }

        public void setPenColor(int penColor) {
            mPenColor = penColor;
        }

        public void setGeometryPaintColor(int geometryPaintColor) {
            mGeometryPaintColor = geometryPaintColor;
        }

        public void setPaintSizeThreshold(float paintSizeThreshold) {
            mPaintSizeThreshold = paintSizeThreshold;
        }

        @Override
        public String toString() {
            // Colours print in upper-case hex, so an unset colour of -1 shows as FFFFFFFF.
            return "HWConfig{" +
                    "mActionType=" + mActionType +
                    ", mDrawType=" + mDrawType +
                    ", mPenColor=" + Integer.toHexString(mPenColor).toUpperCase() +
                    ", mGeometryPaintColor=" + Integer.toHexString(mGeometryPaintColor).toUpperCase() +
                    ", mPaintSizeThreshold=" + mPaintSizeThreshold +
                    '}';
        }
    }
}
