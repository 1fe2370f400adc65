/*
 * Shows a popup grid of drawing options for one of three modes and reports each tap to an
 * OnItemClickListener. The constructor picks a fixed ToolsType table, and buildContent turns it
 * into rows of 48dp cells, each tagged with its type and collected in items. setParams then marks
 * the pen's current colour and size. Taps go through onItemClick, which in pen mode keeps one
 * selection per group. It then calls the listener and, in the other two modes, dismisses the
 * window.
 */
package com.xh.module.doquestion.modules.paints;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 画笔面板的弹窗。mode 0：画笔（线型、颜色、粗细，选中只改预览，关闭弹窗后生效）；
 * mode 1：几何图形；mode 2：字体大小（这两种选中即生效并关闭）。
 */
public class PaintsPopupWindow extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(ToolsType type);
    }

    /**
     * Pen mode table: one row of line styles, two rows of colours and one row of sizes.
     */
    private static final ToolsType[][] PEN = {
            {ToolsType.CURVE, ToolsType.LINE, ToolsType.DASH, ToolsType.DASH_LINE, ToolsType.ARROW},
            {ToolsType.BLACK, ToolsType.GRAY, ToolsType.DEEP_BLUE, ToolsType.BLUE, ToolsType.DEEP_GREEN},
            {ToolsType.GREEN, ToolsType.RED, ToolsType.YELLOW, ToolsType.WHITE, ToolsType.PURPLE},
            {ToolsType.THIN, ToolsType.NORMAL, ToolsType.THICK, ToolsType.STRONG_THICK}};
    private static final ToolsType[][] GEOMETRY = {
            {ToolsType.NUMBER_AXIS, ToolsType.COORDINATE, ToolsType.RECTANGLE, ToolsType.TRIANGLE, ToolsType.OVAL},
            {ToolsType.TRAPEZIUM, ToolsType.RIGHT_CIRCLE, ToolsType.DOT_CIRCLE, ToolsType.ARC2, ToolsType.PARALLELOGRAM},
            {ToolsType.DIAMOND, ToolsType.CUBE, ToolsType.CYLINDER, ToolsType.CONE}};
    private static final ToolsType[][] FONT = {{ToolsType.BIG, ToolsType.GREAT, ToolsType.SUPER_BIG}};

    private final Context context;
    private final int mode;
    private final List<View> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public PaintsPopupWindow(Context context, int mode) {
        this(context, mode, null);
    }

    public PaintsPopupWindow(Context context, int mode, float[] params) {
        super(context);
        this.context = context;
        this.mode = mode;
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set together with outside touchable so that touches outside the
        // popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Any mode other than 0 or 1 falls back to the font table.
        setContentView(buildContent(mode == 0 ? PEN : mode == 1 ? GEOMETRY : FONT));
        // This must come after setContentView, because setParams walks the items list that
        // buildContent fills.
        setParams(params);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 画笔当前参数：params[0] 颜色，params[1] 粗细；对应的选项显示为选中
     */
    public void setParams(float[] params) {
        // With null or fewer than two values nothing is marked, and every cell stays unselected.
        if (params == null || params.length < 2) {
            return;
        }
        for (View item : items) {
            ToolsType type = (ToolsType) item.getTag();
            if (isColor(type)) {
                // The colour arrives as a float and is compared as an int with the resolved colour
                // resource, so only an exact match is marked.
                item.setSelected(ContextCompat.getColor(context, type.getResId()) == (int) params[0]);
            } else if (isSize(type)) {
                // A size cell is marked when PaintsView.getNumber of its dimension resource equals
                // params[1] exactly.
                item.setSelected(PaintsView.getNumber(type.getResId()) == params[1]);
            }
        }
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    private static boolean isColor(ToolsType type) {
        // This relies on enum order: all colours are declared from BLACK to PURPLE, so an option
        // inserted there would count as a colour.
        return type.ordinal() >= ToolsType.BLACK.ordinal() && type.ordinal() <= ToolsType.PURPLE.ordinal();
    }

    private static boolean isSize(ToolsType type) {
        return type.ordinal() >= ToolsType.THIN.ordinal() && type.ordinal() <= ToolsType.STRONG_THICK.ordinal();
    }

    private View buildContent(ToolsType[][] rows) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(8);
        root.setPadding(pad, pad, pad, pad);
        for (ToolsType[] row : rows) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            for (ToolsType type : row) {
                View item = buildItem(type);
                // setParams and onItemClick read the cell's type back from this tag.
                item.setTag(type);
                item.setOnClickListener(this::onItemClick);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(48), dp(48));
                lp.setMargins(dp(4), dp(4), dp(4), dp(4));
                line.addView(item, lp);
                items.add(item);
            }
            root.addView(line);
        }
        return root;
    }

    private View buildItem(ToolsType type) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText(type.getLabel());
        // Geometry mode returns early, so its cells get no selected state.
        if (mode == 1) {
            // 几何图形：名称写在图标上
            text.setBackgroundResource(type.getResId());
            text.setTextColor(Color.WHITE);
            text.setShadowLayer(3, 0, 0, Color.BLACK);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            return text;
        }
        int color = isColor(type) ? ContextCompat.getColor(context, type.getResId()) : Color.WHITE;
        if (isColor(type)) {
            // Text turns black when the RGB sum is above 382, about half of 765: white (765) gets
            // black text, and black (0) gets white text.
            text.setTextColor(Color.red(color) + Color.green(color) + Color.blue(color) > 382 ? Color.BLACK : Color.WHITE);
        }
        // 选中的一项带橙色边框
        GradientDrawable chosen = new GradientDrawable();
        chosen.setColor(color);
        chosen.setStroke(dp(4), 0xFFF87116);
        StateListDrawable look = new StateListDrawable();
        // A StateListDrawable uses the first matching state, so the selected entry must come
        // before the empty state set, which matches everything.
        look.addState(new int[]{android.R.attr.state_selected}, chosen);
        look.addState(new int[0], new ColorDrawable(color));
        text.setBackground(look);
        return text;
    }

    private void onItemClick(View view) {
        ToolsType type = (ToolsType) view.getTag();
        if (mode == 0) {
            // 画笔：只改选中与预览，关闭弹窗时生效
            for (View item : items) {
                ToolsType other = (ToolsType) item.getTag();
                // The groups are colours, sizes and everything else, which is the line styles in
                // pen mode. Only cells in the tapped cell's group change, and only the tapped one
                // ends up selected.
                if ((isColor(type) && isColor(other)) || (isSize(type) && isSize(other))
                        || (!isColor(type) && !isSize(type) && !isColor(other) && !isSize(other))) {
                    item.setSelected(item == view);
                }
            }
        }
        // The listener is called on every tap in every mode, before any dismiss.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(type);
        }
        if (mode != 0) {
            dismiss();
        }
    }

    private int dp(int value) {
        // The result is truncated to whole pixels; at a density of 2.0, dp(48) is 96.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
