/*
 * Lists every option of the paint popup in display order, each with a label shown on its cell and
 * a resource id whose kind depends on the group. Declaration order matters because
 * PaintsPopupWindow finds colours and sizes by ordinal ranges, BLACK to PURPLE and THIN to
 * STRONG_THICK. A new option therefore has to go inside the matching range.
 */
package com.xh.module.doquestion.modules.paints;

import com.xh.module.doquestion.R;

/**
 * 画笔面板的选项。resId：颜色项为颜色资源，粗细项为尺寸资源，几何图形项为图标资源，其余为 0。
 */
public enum ToolsType {
    // 线型（画笔）
    CURVE(0, "曲线"), LINE(0, "直线"), DASH(0, "虚线"), DASH_LINE(0, "点划线"), ARROW(0, "箭头"),
    // 颜色（画笔）
    BLACK(R.color.dqt_paint_black, "黑"), GRAY(R.color.dqt_color_999999, "灰"), DEEP_BLUE(R.color.dqt_paint_deep_blue, "深蓝"),
    BLUE(R.color.dqt_paint_blue, "蓝"), DEEP_GREEN(R.color.dqt_paint_deep_green, "深绿"), GREEN(R.color.dqt_paint_green, "绿"),
    RED(R.color.dqt_color_f83f40, "红"), YELLOW(R.color.dqt_color_fabd4f, "黄"), WHITE(R.color.dqt_paint_white, "白"),
    PURPLE(R.color.dqt_paint_purple, "紫"),
    // 粗细（画笔）
    THIN(R.dimen.dp_1, "细"), NORMAL(R.dimen.dqt_dp2_5, "中"), THICK(R.dimen.dp_5, "粗"), STRONG_THICK(R.dimen.dp_9, "特粗"),
    // 几何图形
    NUMBER_AXIS(R.mipmap.dqt_ic_shuzhou_new, "数轴"), COORDINATE(R.mipmap.dqt_ic_zuobiaozhou_new, "坐标轴"),
    RECTANGLE(R.mipmap.dqt_ic_juxing_new, "长方形"), TRIANGLE(R.mipmap.dqt_ic_sanjiaoxing, "三角形"),
    OVAL(R.mipmap.dqt_ic_tuoyuan_new, "椭圆"), TRAPEZIUM(R.mipmap.dqt_ic_tixing_new, "梯形"),
    RIGHT_CIRCLE(R.mipmap.dqt_ic_yuanxing, "圆"), DOT_CIRCLE(R.mipmap.dqt_ic_yuanxin, "带圆心的圆"),
    ARC2(R.mipmap.dqt_ic_huxing, "弧"), PARALLELOGRAM(R.mipmap.dqt_ic_pxsbx, "平行四边形"), DIAMOND(R.mipmap.dqt_ic_lx, "菱形"),
    CUBE(R.mipmap.dqt_ic_lifangti, "立方体"), CYLINDER(R.mipmap.dqt_ic_yuanzhuti, "圆柱体"), CONE(R.mipmap.dqt_ic_yuanzuiti, "圆锥体"),
    // 字体大小
    BIG(0, "大"), GREAT(0, "巨大"), SUPER_BIG(0, "超大");

    /**
     * This is 0 for line styles and font sizes. PaintsPopupWindow reads it only for colours, sizes
     * and geometry icons.
     */
    private final int resId;
    private final String label;

    ToolsType(int resId, String label) {
        this.resId = resId;
        this.label = label;
    }

    public int getResId() {
        return resId;
    }

    public String getLabel() {
        return label;
    }
}
