/*
 * Drives a drawing toolbar of pen, eraser, geometry and font-size buttons, turning taps and popup
 * picks into draw-type, colour, pen-width and font-size changes. Taps reach onClick, which either
 * switches tool at once or opens one of three lazily built PaintsPopupWindow instances, and their
 * picks come back through onItemClick. Every tool change ends in dispatchDrawTypeChangeListener,
 * which records lastDrawType and lastIsEraser, pushes the mode to the attached QTQuestionView and
 * HandWritingView targets, then notifies listeners. Those targets report shape save or cancel back
 * through onSaveGeometry and onCancelGeometry, which return to the stored pen or eraser via
 * onReset.
 */
package com.xh.module.doquestion.modules.paints;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.xh.module.doquestion.R;
import com.xh.module.doquestion.widget.LineTypeView;
import com.xh.questiontype.QTQuestionView;
import com.xh.response.libcommon.extension.ToastExtendKt;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HandWritingView;

import java.util.HashSet;
import java.util.Set;

/**
 * Implements the click, popup-item and geometry callbacks itself, so this view is the listener it
 * registers with each button, popup and drawing view.
 */
public class PaintsView extends LinearLayout
        implements View.OnClickListener, PaintsPopupWindow.OnItemClickListener, HandWritingView.IGeometryViewListener {


    public interface OnDrawTypeChangeListener {
        /**
         * paintOrEraser is 1 for eraser and 0 for pen. isTools is null for shape picks and
         * onResetDefault. params is empty unless colour and width were passed, then index 0 holds
         * the colour as a float and index 1 the width.
         */
        void onDrawTypeChange(int paintOrEraser, DrawType drawType, Boolean isTools, float... params);
    }

    public interface OnSelectedChangedListener {
        void onSelectedChanged(View view);
    }

    public interface OnFontSizeChangeListener {
        void onFontSizeChange(int fontSize, float imageLarge);
    }


    /**
     * Font size and image scale sent for BIG; the pairs suffixed 1 and 2 are sent for GREAT and
     * SUPER_BIG.
     */
    public static final int FONT_LARGE = 32;
    public static final float IMAGE_LARGE = 1.1f;

    public static final int FONT_LARGE1 = 42;
    public static final float IMAGE_LARGE1 = 1.8f;

    public static final int FONT_LARGE2 = 52;
    public static final float IMAGE_LARGE2 = 2.5f;



    /**
     * Assigned in the three-argument constructor before init, which returns early when it is null;
     * several public methods check it as well.
     */
    private Context context;


    /**
     * Each tool has a FrameLayout and an ImageView; which of the pair carries the selected state
     * depends on the display mode, see setLayoutBack.
     */
    private FrameLayout flEraser;
    private FrameLayout flFontSize;
    private FrameLayout flGeometry;
    private FrameLayout flPen;


    private ImageView ivEraser;
    private ImageView ivFrontSize;
    private ImageView ivGeometry;
    private ImageView ivPen;

    /**
     * Colour at index 0 and pen width at index 1, kept as the array given to setParams, so colour
     * and width picks in onItemClick write into that same array.
     */
    private float[] params;

    private LineTypeView lineType;
    /**
     * defaultIsEraser and defaultDrawType are what onReset returns to; shape picks do not change
     * them, so leaving a shape restores the earlier line type or the eraser.
     */
    private boolean defaultIsEraser = false;
    private DrawType defaultDrawType = DEFAULT_DRAW_TYPE;
    /**
     * Stays -1 until setParams or a width pick stores a value.
     */
    private float penSize = -1;
    /**
     * The values most recently sent by dispatchDrawTypeChangeListener; both are null until the
     * first dispatch.
     */
    private Boolean lastIsEraser = null;
    private DrawType lastDrawType = null;


    private QTQuestionView qtBigView, qtView;

    private HandWritingView handWritingView;

    private PaintsPopupWindow pwFont;
    private PaintsPopupWindow pwPaint;

    private PaintsPopupWindow pwTools;

    /**
     * Created on the first add; being a HashSet, it holds each listener once and calls them in no
     * fixed order.
     */
    private Set<OnDrawTypeChangeListener> mOnDrawTypeChangeListenerSet;

    private OnFontSizeChangeListener onFontSizeChangeListener;

    private OnSelectedChangedListener onSelectedChangedListener = null;


    /**
     * True after updateBack(true); the FrameLayouts then carry the highlight and the ImageViews
     * have no background.
     */
    private boolean isFloatShow;

    /**
     * Every constructor ends in the three-argument one, which sets context before init runs.
     */
    public PaintsView(Context context) {
        this(context, null);
        this.context = context;
    }

    public PaintsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public PaintsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();

    }

    /**
     * Inflates without attaching and adds the root itself, after removeAllViews so a repeated call
     * does not stack layouts. updateBack must run before selectPen because selectPen reads
     * isFloatShow; with the font button hidden and docked mode, the pen ends up selected on both
     * FrameLayout and ImageView.
     */
    private void init() {
        if (context == null) {
            return;
        }
        removeAllViews();
        View view = LayoutInflater.from(context).inflate(R.layout.dqt_layout_paints_view, this, false);
        addView(view);
        ivEraser = view.findViewById(R.id.iv_pv_eraser);
        flFontSize = view.findViewById(R.id.fl_pv_font_size);
        flGeometry = view.findViewById(R.id.fl_pv_geometry);
        flPen = view.findViewById(R.id.fl_pv_pen);
        flEraser = view.findViewById(R.id.fl_pv_eraser);
        ivGeometry = view.findViewById(R.id.iv_pv_geometry);
        ivPen = view.findViewById(R.id.iv_pv_pen);
        ivFrontSize = view.findViewById(R.id.iv_front_size);
        lineType = view.findViewById(R.id.line_type);


        // ivFrontSize gets no click listener, so font taps arrive only through flFontSize.
        ivEraser.setOnClickListener(this);
        flFontSize.setOnClickListener(this);
        flPen.setOnClickListener(this);
        flEraser.setOnClickListener(this);
        flGeometry.setOnClickListener(this);

        ivGeometry.setOnClickListener(this);
        ivPen.setOnClickListener(this);
        flFontSize.setVisibility(View.GONE);

        updateBack(false);
        selectPen();
    }

    /**
     * In docked mode each ImageView gets the dqt_tool_bi background; in float mode resource 0
     * removes it. setLayoutBack then moves the highlight to the views that show it in the new
     * mode.
     */
    public void updateBack(boolean isFloatShow) {

        this.isFloatShow = isFloatShow;
        if (!isFloatShow) {
            setBack(R.drawable.dqt_tool_bi);

        } else {
            setBack(0);
        }
        setLayoutBack();
    }

    private void setBack(int color) {
        ivEraser.setBackgroundResource(color);
        ivGeometry.setBackgroundResource(color);
        ivPen.setBackgroundResource(color);
    }

    /**
     * In float mode each FrameLayout copies its ImageView's selected state; in docked mode the
     * FrameLayout states move to the ImageViews and are cleared. Example: with only flPen
     * selected, switching to docked leaves ivPen selected and flPen not.
     */
    private void setLayoutBack() {
        if (isFloatShow) {
            flEraser.setBackgroundResource(R.drawable.dqt_paint_bg_center);
            flGeometry.setBackgroundResource(R.drawable.dqt_paint_right_bg);
            flPen.setBackgroundResource(R.drawable.dqt_paint_left_bg);


            flEraser.setSelected(ivEraser.isSelected());
            flGeometry.setSelected(ivGeometry.isSelected());
            flPen.setSelected(ivPen.isSelected());

        } else {
            flEraser.setBackgroundResource(R.drawable.dqt_bg_center);
            flGeometry.setBackgroundResource(R.drawable.dqt_bg_right_cornor_dp4);
            flPen.setBackgroundResource(R.drawable.dqt_bg_left_cornor_dp4);

            // Read before clearing, since the next three calls overwrite these states.
            boolean eraserSelected = flEraser.isSelected();
            boolean geometrySelected = flGeometry.isSelected();
            boolean penSelected = flPen.isSelected();


            flEraser.setSelected(false);
            flGeometry.setSelected(false);
            flPen.setSelected(false);

            ivEraser.setSelected(eraserSelected);
            ivGeometry.setSelected(geometrySelected);
            ivPen.setSelected(penSelected);

        }
    }

    /**
     * 设置颜色
     */
    public void setColor(int color) {

        // Only the line-type preview takes the colour; params and the drawing targets are left as
        // they are.
        lineType.setColor(color);
    }


    /**
     * Needs at least two values: index 0 is a colour int carried as a float and cast back here,
     * index 1 the pen width. Example: setParams(color, 2.5f) previews the colour and sets penSize
     * to 2.5. The values reach the drawing targets only on a later dispatch that passes params.
     */
    public void setParams(float... params) {
        if (context == null) {
            return;
        }
        int color = (int) params[0];
        this.params = params;
        lineType.setColor(color);
        penSize = params[1];

    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        // currentIsTools is evaluated before the dispatch updates lastDrawType, so isTools
        // describes the tool being left. Example: with RECTANGLE active, tapping the eraser sends
        // isTools true.
        if (id == R.id.iv_pv_eraser || id == R.id.fl_pv_eraser) {//橡皮
            selectEraser();
            dispatchSelectedChangedListener(v);
            // The current line type travels with the eraser dispatch, and defaultIsEraser makes a
            // later onReset return to the eraser.
            DrawType d = defaultDrawType;
            defaultIsEraser = true;
            dispatchDrawTypeChangeListener(d, true, currentIsTools());
        } else if (id == R.id.fl_pv_font_size) {   //字体大小
            // The selection listener fires first; the popup's dismiss handler later restores pen
            // or eraser through onReset(false).
            dispatchSelectedChangedListener(v);
            selectFont();
            showPopFont();

        } else if (id == R.id.iv_pv_geometry || id == R.id.fl_pv_geometry) {   //几何图形
            // A tap on the highlighted geometry button returns to the default pen or eraser.
            // Otherwise the tap only opens the shape popup; the highlight moves only when a shape
            // is picked in onItemClick.
            if (ivGeometry.isSelected() || flGeometry.isSelected()) {
                onReset(true);
            } else {
                dispatchSelectedChangedListener(v);
                showPopTools();
            }

        } else if (id == R.id.iv_pv_pen || id == R.id.fl_pv_pen) {// 画笔
            // A tap on the already highlighted pen opens the colour, width and line popup; a tap
            // while another tool is active just switches back to pen with the current line type.
            if (ivPen.isSelected() || flPen.isSelected()) {
                dispatchSelectedChangedListener(v);
                showPopPaint();

            } else {
                selectPen();
                DrawType d = defaultDrawType;
                defaultIsEraser = false;
                dispatchDrawTypeChangeListener(d, false, currentIsTools());
            }
        }

    }

    /**
     * True only when the last dispatch was in pen mode with one of the types listed below. An
     * eraser dispatch, or no dispatch yet, gives false. Example: after a pen dispatch with ARROW
     * it returns true; after LINE or CUBE, false.
     */
    public boolean currentIsTools() {
        boolean isTools = false;
        if (lastIsEraser != null && lastIsEraser == true) {
            isTools = false;
        } else {
            if (lastDrawType == null) {
                isTools = false;
            } else {
                switch (lastDrawType) {
                    case ARROW:
                    case TRIANGLE:
                    case RECTANGLE:
                    case TRAPEZIUM:
                    case OVAL:
                    case COORDINATE: //坐标轴
                    case NUMBER_AXIS: //数轴

                    case CIRCLE:
                    case CIRCLE_INCLUSIVE_CENTER:
                    case ARC2:
                        isTools = true;
                        break;
                    default:
                        isTools = false;
                        break;
                }
            }
        }
        return isTools;
    }

    /**
     * Builds the popup once (kind 2), does nothing while it is showing, and anchors it to
     * ivFrontSize. The dismiss handler is set after show on each opening and reapplies the default
     * tool with isTools false.
     */
    private void showPopFont() {
        if (flFontSize == null || context == null) {
            return;
        }
        if (pwFont == null) {
            pwFont = new PaintsPopupWindow(context, 2);
            pwFont.setOnItemClickListener(this);
        }
        if (pwFont.isShowing()) {
            return;
        }
        pwFont.show(ivFrontSize);
        pwFont.setOnDismissListener(() -> {
            onReset(false);
        });
    }

    private void showPopPaint() {
        if (ivPen == null || context == null) {
            return;
        }
        if (pwPaint == null) {
            // params may still be null here; later openings refresh the popup's values only when
            // params is set.
            pwPaint = new PaintsPopupWindow(context, 0, params);
            pwPaint.setOnItemClickListener(this);
        } else {
            if (params != null) {
                pwPaint.setParams(params);
            }
        }
        if (pwPaint.isShowing()) {
            return;
        }
        pwPaint.show(ivPen);
        // Picks in this popup only store state (line type, colour, width); this dismiss handler is
        // what sends them to the drawing targets, with colour and width when params exists.
        pwPaint.setOnDismissListener(() -> {
            DrawType d = defaultDrawType;
            defaultIsEraser = false;
            if (this.params != null && context != null) {
                dispatchDrawTypeChangeListener(d, false, currentIsTools(), this.params[0], this.params[1]);
            } else {
                dispatchDrawTypeChangeListener(d, false, currentIsTools());
            }

        });
    }

    /**
     * Has no dismiss handler; a shape pick is dispatched right away by onItemClick.
     */
    private void showPopTools() {
        if (ivGeometry == null || context == null) {
            return;
        }
        if (pwTools == null) {
            pwTools = new PaintsPopupWindow(context, 1);
            pwTools.setOnItemClickListener(this);
        }
        if (pwTools.isShowing()) {
            return;
        }
        pwTools.show(ivGeometry);
    }

    /**
     * Called by the registered drawing views when a shape is dropped. The pen or eraser default is
     * restored unless ARC2 was the last type, which stays active. Exceptions are printed and shown
     * as a toast.
     */
    @Override
    public void onCancelGeometry(HandWritingView v) {

        try {
            if (lastDrawType != DrawType.ARC2) {
                onReset(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showException(e);
        }
    }

    /**
     * Same as cancel, except onReset receives isTools true.
     */
    @Override
    public void onSaveGeometry(HandWritingView v) {

        try {
            if (lastDrawType != DrawType.ARC2) {
                onReset(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
            showException(e);
        }

    }

    /**
     * Handles picks from all three popups. Line types change defaultDrawType and the preview but
     * are sent later by the paint popup's dismiss; shapes highlight geometry, swap its icon and
     * are sent at once with isTools null, leaving defaultDrawType alone; font picks go only to the
     * font listener.
     */
    @Override
    public void onItemClick(ToolsType type) {

        switch (type) {
            // selectPen also resets the geometry icon to the neutral shape image.
            case CURVE:
                selectPen();
                defaultDrawType = DrawType.CURVE;
                lineType.setDrawType(DrawType.CURVE);
                break;

            case LINE://实线(画笔)
                selectPen();
                defaultDrawType = DrawType.LINE;
                lineType.setDrawType(DrawType.LINE);
                break;

            case DASH:
                selectPen();
                defaultDrawType = DrawType.DASH;
                lineType.setDrawType(DrawType.DASH);
                break;

            case DASH_LINE:
                selectPen();
                defaultDrawType = DrawType.DASHLINE;
                lineType.setDrawType(DrawType.DASHLINE);
                break;
            case ARROW://箭头(画笔)
                selectPen();
                defaultDrawType = DrawType.ARROW;
                lineType.setDrawType(DrawType.ARROW);
                break;

            // Every shape case runs the same four steps. RIGHT_CIRCLE maps to CIRCLE, DOT_CIRCLE
            // to CIRCLE_INCLUSIVE_CENTER and DIAMOND to RHOMBUS, so ToolsType and DrawType names
            // need not match.
            case NUMBER_AXIS://数轴(几何图形)
                selectGeometry();
                ivGeometry.setImageResource(R.mipmap.dqt_ic_shuzhou_new);
                defaultIsEraser = false;
                dispatchDrawTypeChangeListener(DrawType.NUMBER_AXIS, false, null);

                break;
            case COORDINATE://坐标轴(几何图形)
                selectGeometry();
                ivGeometry.setImageResource(R.mipmap.dqt_ic_zuobiaozhou_new);
                defaultIsEraser = false;
                dispatchDrawTypeChangeListener(DrawType.COORDINATE, false, null);

                break;
            case RECTANGLE://长方形(几何图形)
                selectGeometry();
                ivGeometry.setImageResource(R.mipmap.dqt_ic_juxing_new);
                defaultIsEraser = false;
                dispatchDrawTypeChangeListener(DrawType.RECTANGLE, false, null);


                break;
            case TRIANGLE://三角形(几何图形)
                selectGeometry();
                ivGeometry.setImageResource(R.mipmap.dqt_ic_sanjiaoxing);
                defaultIsEraser = false;
                dispatchDrawTypeChangeListener(DrawType.TRIANGLE, false, null);
                break;
            case OVAL://椭圆(几何图形)
                selectGeometry();
                ivGeometry.setImageResource(R.mipmap.dqt_ic_tuoyuan_new);
                defaultIsEraser = false;
                dispatchDrawTypeChangeListener(DrawType.OVAL, false, null);
                break;
            case TRAPEZIUM://梯形(几何图形)
                selectGeometry();
                ivGeometry.setImageResource(R.mipmap.dqt_ic_tixing_new);
                defaultIsEraser = false;
                dispatchDrawTypeChangeListener(DrawType.TRAPEZIUM, false, null);
                break;
            case RIGHT_CIRCLE:
                selectGeometry();
                ivGeometry.setImageResource(R.mipmap.dqt_ic_yuanxing);
                defaultIsEraser = false;
                dispatchDrawTypeChangeListener(DrawType.CIRCLE, false, null);
                break;
            case DOT_CIRCLE:
                selectGeometry();
                ivGeometry.setImageResource(R.mipmap.dqt_ic_yuanxin);
                defaultIsEraser = false;
                dispatchDrawTypeChangeListener(DrawType.CIRCLE_INCLUSIVE_CENTER, false, null);
                break;
            case ARC2:
                selectGeometry();
                ivGeometry.setImageResource(R.mipmap.dqt_ic_huxing);
                defaultIsEraser = false;
                dispatchDrawTypeChangeListener(DrawType.ARC2, false, null);
                break;
            case PARALLELOGRAM:// 平行四边形
                selectGeometry();
                ivGeometry.setImageResource(R.mipmap.dqt_ic_pxsbx);
                defaultIsEraser = false;
                dispatchDrawTypeChangeListener(DrawType.PARALLELOGRAM, false, null);
                break;

            case DIAMOND://菱形
                selectGeometry();
                ivGeometry.setImageResource(R.mipmap.dqt_ic_lx);
                defaultIsEraser = false;
                dispatchDrawTypeChangeListener(DrawType.RHOMBUS, false, null);
                break;
            case CUBE://立方体
                selectGeometry();
                ivGeometry.setImageResource(R.mipmap.dqt_ic_lifangti);
                defaultIsEraser = false;
                dispatchDrawTypeChangeListener(DrawType.CUBE, false, null);
                break;

            case CYLINDER://圆柱体
                selectGeometry();
                ivGeometry.setImageResource(R.mipmap.dqt_ic_yuanzhuti);
                defaultIsEraser = false;
                dispatchDrawTypeChangeListener(DrawType.CYLINDER, false, null);
                break;
            case CONE://圆锥体
                selectGeometry();
                ivGeometry.setImageResource(R.mipmap.dqt_ic_yuanzuiti);
                defaultIsEraser = false;
                dispatchDrawTypeChangeListener(DrawType.CONE, false, null);
                break;

            // Font picks leave tool selection and drawing state untouched. Example: SUPER_BIG
            // sends 52 with scale 2.5.
            case SUPER_BIG: //超大(字体大小)
                dispatchFontSizeChangeListener(FONT_LARGE2, IMAGE_LARGE2);
                break;
            case BLACK:
            case GRAY:
            case DEEP_BLUE:
            case BLUE:
            case DEEP_GREEN:
            case GREEN:
            case RED:
            case YELLOW:
            case WHITE:
            case PURPLE: {

                // The colour is resolved now but reaches the drawing targets only through params
                // on a later dispatch.
                if (context != null) {
                    int color = ContextCompat.getColor(context, type.getResId());
                    lineType.setColor(color);//画笔颜色(黑，灰，蓝，深蓝，绿，深绿，红，紫，黄，白)
                    // Writes into the array stored by setParams, when one has been set.
                    // type.getResId() is a colour resource id here.
                    if (params != null) {
                        params[0] = color;
                    }
                }

                break;
            }


            case THIN:
            case NORMAL:
            case THICK:
            case STRONG_THICK:
                // Example: a pick whose id is R.dimen.dp_5 stores 5 in penSize and in params[1].
                if (context != null) {
                    // type.getResId() is a dimen resource id here. It is mapped by identity in
                    // getNumber, not read as a dimension.
                    float number = getNumber(type.getResId());
                    penSize = number;
                    if (params != null) {
                        params[1] = number;
                    }
                }
                break;

            // BIG sends 32 with scale 1.1.
            case BIG: //大(字体大小)
                dispatchFontSizeChangeListener(FONT_LARGE, IMAGE_LARGE);
                break;
            case GREAT: //巨大(字体大小)
                dispatchFontSizeChangeListener(FONT_LARGE1, IMAGE_LARGE1);
                break;
        }
    }

    /**
     * Compares resource ids, not dimension values, so only these four ids have their own width;
     * any other id falls back to 2.5.
     */
    public static float getNumber(int id) {

        if (id == R.dimen.dp_1) {
            return 1f;
        } else if (id == R.dimen.dqt_dp2_5) {
            return 2.5f;
        } else if (id == R.dimen.dp_5) {
            return 5;
        } else if (id == R.dimen.dp_9) {
            return 9;
        }
        return 2.5f;
    }

    /**
     * Registers this view for shape save and cancel callbacks. Passing null only clears the field;
     * no call is made on an earlier target.
     */
    public void setBigQTView(QTQuestionView qtBigView) {
        this.qtBigView = qtBigView;
        if (qtBigView != null) {
            qtBigView.setGeometryViewListener(this);
        }
    }

    /**
     * Same registration as setBigQTView, for the regular question view.
     */
    public void setQTView(QTQuestionView qtView) {
        this.qtView = qtView;
        if (qtView != null) {
            qtView.setGeometryViewListener(this);
        }
    }

    /**
     * Same registration for a standalone handwriting view, which also takes the eraser and pen
     * switches in dispatch.
     */
    public void setHandWritingView(HandWritingView handWritingView) {
        this.handWritingView = handWritingView;
        if (handWritingView != null) {
            handWritingView.setGeometryViewListener(this);
        }
    }

    /**
     * 设置字体显示与没显示
     */
    public void setFontSizeVisibility(int visibility) {
        // Returns early when init did not run. Once the font button is visible the select methods
        // highlight only FrameLayouts, so the pen highlight moves from ivPen to flPen here.
        if (flFontSize == null) {
            return;
        }
        flFontSize.setVisibility(visibility);
        ivPen.setSelected(false);
        flPen.setSelected(true);
    }

    /**
     * 0 matches the pen code sent by dispatch, where the eraser is 1.
     */
    public static final int DEFAULT_PAINT_OR_ERASER = 0;

    public static final DrawType DEFAULT_DRAW_TYPE = DrawType.CURVE;

    public static final int DEFAULT_FONT_LARGE = FONT_LARGE;

    public static final float DEFAULT_IMAGE_LARGE = IMAGE_LARGE;


    /**
     * Null until the first dispatch.
     */
    public DrawType getCurrentDrawType() {
        return lastDrawType;
    }

    public Boolean currentIsEraser() {
        return lastIsEraser;
    }

    /**
     * 重置
     */
    public void onReset(Boolean isTools) {
        // Highlights pen or eraser from the stored default, then dispatches defaultDrawType.
        // isTools is passed through as given and may be null; no colour or width is sent.
        if (defaultIsEraser) {
            selectEraser();
        } else {
            selectPen();
        }
        dispatchDrawTypeChangeListener(defaultDrawType, defaultIsEraser, isTools);


    }

    /**
     * 恢复最初的默认值
     */
    public void onResetDefault() {
        // Forces pen mode and sends it with colour and width when params exists. defaultDrawType
        // is kept, so an earlier line-type pick survives; it is not set back to DEFAULT_DRAW_TYPE.
        selectPen();
        if (params != null && context != null) {
            DrawType d = defaultDrawType;
            defaultIsEraser = false;
            dispatchDrawTypeChangeListener(d, false, null, this.params[0], this.params[1]);
        } else {
            DrawType d = defaultDrawType;
            defaultIsEraser = false;
            dispatchDrawTypeChangeListener(d, false, null);
        }
    }

    /**
     * 选择画笔
     */
    private void selectPen() {
        // With the font button visible or in float mode only the FrameLayouts change and ImageView
        // states stay as they were; otherwise both views of each pair are set. Either way the font
        // button is cleared and the geometry icon goes back to neutral.
        if (flFontSize.getVisibility() == View.VISIBLE || isFloatShow) {
            flEraser.setSelected(false);
            flGeometry.setSelected(false);
            flPen.setSelected(true);
        } else {
            flEraser.setSelected(false);
            ivEraser.setSelected(false);
            flGeometry.setSelected(false);
            ivGeometry.setSelected(false);
            ivPen.setSelected(true);
            flPen.setSelected(true);
        }

        flFontSize.setSelected(false);
        ivGeometry.setImageResource(R.mipmap.dqt_ic_shape_n);
    }

    /**
     * 选择橡皮
     */
    private void selectEraser() {
        // Same split as selectPen, with the eraser highlighted.
        if (flFontSize.getVisibility() == View.VISIBLE || isFloatShow) {
            flEraser.setSelected(true);
            flGeometry.setSelected(false);
            flPen.setSelected(false);
        } else {
            flEraser.setSelected(true);
            ivEraser.setSelected(true);
            ivGeometry.setSelected(false);
            flGeometry.setSelected(false);
            ivPen.setSelected(false);
            flPen.setSelected(false);
        }
        flFontSize.setSelected(false);
        ivGeometry.setImageResource(R.mipmap.dqt_ic_shape_n);

    }

    /**
     * 选择字体
     */
    private void selectFont() {
        // Clears the three tool buttons and highlights the font button; in float or font-visible
        // mode the ImageViews keep their states.
        if (flFontSize.getVisibility() == View.VISIBLE || isFloatShow) {
            flPen.setSelected(false);
            flEraser.setSelected(false);
            flGeometry.setSelected(false);
        } else {
            ivPen.setSelected(false);
            flPen.setSelected(false);
            ivEraser.setSelected(false);
            flEraser.setSelected(false);
            ivGeometry.setSelected(false);
            flGeometry.setSelected(false);
        }
        flFontSize.setSelected(true);
        ivGeometry.setImageResource(R.mipmap.dqt_ic_shape_n);
    }

    /**
     * 选择几何图形
     */
    private void selectGeometry() {
        // Leaves the geometry icon alone; onItemClick sets the shape icon right after calling
        // this.
        if (flFontSize.getVisibility() == View.VISIBLE || isFloatShow) {
            flPen.setSelected(false);
            flEraser.setSelected(false);
            flGeometry.setSelected(true);
        } else {
            ivPen.setSelected(false);
            flPen.setSelected(false);
            ivEraser.setSelected(false);
            flEraser.setSelected(false);
            ivGeometry.setSelected(true);
            flGeometry.setSelected(true);
        }

        flFontSize.setSelected(false);
    }


    private void dispatchSelectedChangedListener(View view) {
        if (onSelectedChangedListener != null) {
            onSelectedChangedListener.onSelectedChanged(view);
        }
    }


    private void dispatchDrawTypeChangeListener(DrawType lastDrawType, boolean isEraser, Boolean isTools,float... params) {
        // Records the mode first so currentIsTools and the getters see it, then updates targets in
        // order: big question view, question view, handwriting view, listeners. The parameter
        // lastDrawType shadows the field.
        this.lastDrawType = lastDrawType;
        this.lastIsEraser = isEraser;

        if (qtBigView != null) {
            qtBigView.setPaintOrEraser(isEraser ? 1 : 0);
            qtBigView.setDrawType(lastDrawType);
        }
        if (qtView != null) {
            qtView.setPaintOrEraser(isEraser ? 1 : 0);
            qtView.setDrawType(lastDrawType);
            // Colour and width reach this view only when its tag equals set_handwritingview and
            // params is non-empty; params[0] is cast back to an int colour.
            if ("set_handwritingview".equals(qtView.getTag())) {
                if (params != null && params.length != 0) {
                    qtView.setPenColor((int) params[0]);
                    qtView.setPaintSizeThreshold(params[1]);
                    qtView.setGeometryPaintColor((int) params[0]);
                }
            }
        }
        if (handWritingView != null) {
            // In eraser mode only setToRubber is called; the draw type is not passed to the
            // handwriting view.
            if (isEraser) {
                handWritingView.setToRubber();
            } else {
                handWritingView.setToWriting();
                handWritingView.setDrawType(lastDrawType);
                if ("set_handwritingview".equals(handWritingView.getTag())) {
                    if (params != null && params.length != 0) {
                        handWritingView.setPenColor((int) params[0]);
                        handWritingView.setPaintSizeThreshold(params[1]);
                        handWritingView.setGeometryPaintColor((int) params[0]);
                    }
                }
            }
        }

        // Called without extra values, params is an empty array, not null, and listeners receive
        // it that way. The set is iterated directly, so a listener must not add or remove
        // listeners from inside onDrawTypeChange.
        if (mOnDrawTypeChangeListenerSet != null && mOnDrawTypeChangeListenerSet.size() > 0) {
            for (OnDrawTypeChangeListener listener :
                    mOnDrawTypeChangeListenerSet) {
                listener.onDrawTypeChange(isEraser ? 1 : 0, lastDrawType, isTools, params);
            }
        }

    }

    private void dispatchFontSizeChangeListener(int fontSize, float imageLarge) {
        if (onFontSizeChangeListener != null) {
            onFontSizeChangeListener.onFontSizeChange(fontSize, imageLarge);
        }
    }


    /**
     * 异常提示
     */
    private void showException(Exception e) {
        // Shows nothing for a null exception or one without a message; otherwise the message is
        // wrapped in the fixed prefix and shown as a toast.
        if (e == null) {
            return;
        }
        String message = e.getMessage();
        if (message == null) {
            return;
        }
        ToastExtendKt.toast("出错了（" + message + "）", false);
    }

    /**
     * 设置事件监听
     */
    public void addOnDrawTypeChangeListener(OnDrawTypeChangeListener listener) {
        // Null is ignored, and adding a listener that is already present has no effect.
        if (listener == null) {
            return;
        }
        if (mOnDrawTypeChangeListenerSet == null) {
            mOnDrawTypeChangeListenerSet = new HashSet<>();
        }
        mOnDrawTypeChangeListenerSet.add(listener);
    }

    /**
     * 移除事件监听
     */
    public void removeOnDrawTypeChangeListener(OnDrawTypeChangeListener listener) {
        // Null or an unknown listener is ignored.
        if (listener == null) {
            return;
        }
        if (mOnDrawTypeChangeListenerSet != null) {
            mOnDrawTypeChangeListenerSet.remove(listener);
        }
    }

    /**
     * 设置字体大小切换事件的监听
     */
    public void setOnFontSizeChangeListener(OnFontSizeChangeListener onFontSizeChangeListener) {
        this.onFontSizeChangeListener = onFontSizeChangeListener;
    }


    public void setOnSelectedChangedListener(OnSelectedChangedListener onSelectedChangedListener) {
        this.onSelectedChangedListener = onSelectedChangedListener;
    }


    /**
     * Releases and drops each attached drawing target; popups and listeners stay as they are.
     */
    public void release() {

        if (qtBigView != null) {
            qtBigView.release();
            qtBigView = null;
        }
        if (qtView != null) {
            qtView.release();
            qtView = null;
        }
        if (handWritingView != null) {
            handWritingView.release();
            handWritingView = null;
        }


    }

    public void hidePop() {
        // Dismissing fires the popups' dismiss handlers: the font popup runs onReset(false) and
        // the paint popup dispatches pen mode, so calling this can change the tool.
        if (pwFont != null && pwFont.isShowing()) {
            pwFont.dismiss();
        }
        if (pwPaint != null && pwPaint.isShowing()) {
            pwPaint.dismiss();
        }
        if (pwTools != null && pwTools.isShowing()) {
            pwTools.dismiss();
        }

    }
}
