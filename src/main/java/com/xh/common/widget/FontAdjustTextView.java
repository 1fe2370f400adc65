/*
 * Text view that applies a bundled font, draws an optional underline, and switches text size and
 * color with its selected state. init reads the typeface mode, underline color and height, and the
 * default and selected sizes from attributes. The first setFontType call records the vertical
 * gravity and base padding. After that, modifyBottom recomputes extra top and bottom padding from
 * the current text size whenever the font, the size or the selected state changes, always starting
 * from the recorded padding so the offsets never add up.
 */
package com.xh.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.xh.common.R;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.zalnerex.provider.core.font.FontProvider;
import com.zalnerex.provider.core.font.FontType;

/**
 * <p><b>Description</b> :</p>
 * 可以设置下划线、
 *
 */
public class FontAdjustTextView extends FontTextView {

    /**下划线颜色*/
    private int color = -1;
    /**下划线高度*/
    private int height = 1;
    /**画笔*/
    private Paint mPaint;
    //默认颜色
    private int defaultColor = 0;
    //选中颜色
    private int selectColor = 0;
    //默认字体
    private int defaultSize;
    //选中字体
    private int selectSize;

    private boolean isDefault=false;

    /**
     * Base padding recorded on the first setFontType call. modifyBottom adds its offsets to these
     * values, not to the current padding.
     */
    private int bottom;
    private int top;
    private int right;
    private int left;
    private FontType font=null;

    // 垂直方向的对齐方式，-1表示尚未记录
    private int gravity = -1;

    /**
     * Skips init, so no attributes are read. There is no underline, both sizes stay 0 so selection
     * leaves the size alone, and padding is not adjusted until setFontType is called.
     */
    public FontAdjustTextView(Context context) {
        super(context);
    }

    public FontAdjustTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);

    }
    public FontAdjustTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs){

        //目的:取消上下增高的多余部分
        this.setIncludeFontPadding(false);

        // 按照TypefaceMode设置字体
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        // 0是普通模式,1--10是字体模式
        int typefaceMode = typedArray.getInt(R.styleable.FontTextView_typefaceMode, 0);
        // Mode 10 sets the typeface directly and bypasses setFontType, so no padding is recorded
        // and modifyBottom never runs from here. Modes 1 to 9 go through setFontType.
        if (10 == typefaceMode) {
            setTypeface(TextViewAdaptationUtil.getFullTypeface());
        } else if (0 != typefaceMode) {
            switch (typefaceMode) {
                case 1:
                    font = FontType.SANS_REGULAR;
                    break;
                case 2:
                    font = FontType.SANS_BOLD;
                    break;
                case 3:
                    font = FontType.SANS_MEDIUM;
                    break;
                case 4:
                    font = FontType.SERIF_REGULAR;
                    break;
                case 5:
                    font = FontType.SERIF_BOLD;
                    break;
                case 6:
                    font = FontType.DIN_REGULAR;
                    break;
                case 7:
                    font = FontType.DIN_BOLD;
                    break;
                case 8:
                    // DIN Medium
                    font = FontType.DIN_MEDIUM;
                    break;
                case 9:
                    // Brush Script MT Italic
                    font = FontType.BRUSH_SCRIPT_MT_ITALIC;
                    break;
            }
            setFontType(font);
        }
        /**下划线颜色*/
        color = typedArray.getColor(R.styleable.FontTextView_underLineColor, -1);
        /**下划线高度*/
        height = typedArray.getDimensionPixelOffset(R.styleable.FontTextView_underLineHeight, 1);

        // 0 means unset. setSelected changes size and color only when both sizes are non-zero.
        defaultSize =typedArray.getDimensionPixelSize(R.styleable.FontTextView_defaultSize, 0);
        selectSize= typedArray.getDimensionPixelSize(R.styleable.FontTextView_selectSize, 0);
        typedArray.recycle();

        // Read after the attributes are applied, so it holds the XML text color. selectColor
        // starts equal to it, so selection changes only the size unless setSelectColor is called.
        defaultColor = getCurrentTextColor();
        selectColor = defaultColor;

    }

    public void setFontType(FontType font) {
        Typeface typeface = FontProvider.getTypeface(font);
        setTypeface(typeface);
        // Only the first call records state, masked to the vertical gravity bits, so a later font
        // switch reapplies offsets to the original padding instead of adding to them.
        if (-1 == gravity) {
            gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            left = getPaddingLeft();
            top = getExtendedPaddingTop();
            right = getPaddingRight();
            bottom = getExtendedPaddingBottom();
        }
        modifyBottom(Typeface.DEFAULT == typeface);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(-1!=color){
            // Created once. setStrokeWidth reads the height field, because the local height
            // declared below only shadows the field after its declaration.
            if(mPaint==null) {
                mPaint = new Paint();
                // 设置线的高度
                mPaint.setStrokeWidth(height);
                // 设置颜色
                mPaint.setColor(color);
            }
            int scrollX = getScrollX();
            int width = getMeasuredWidth();
            // The line sits one pixel above the bottom edge and extends by the horizontal scroll,
            // so it reaches the visible right edge when the text is scrolled.
            int height = getMeasuredHeight()-1;
            canvas.drawLine(0, height, width+scrollX, height, mPaint);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    /**
     * Sizes are set in pixels through the two-argument setTextSize, which the one-argument
     * override below does not catch, so padding is recomputed here.
     */
    @Override
    public void setSelected(boolean selected) {

        super.setSelected(selected);
        if (selectSize!=0&&defaultSize!=0) {
            if (selected) {
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectSize);
                this.setTextColor(selectColor);
            } else {
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSize);
                this.setTextColor(defaultColor);
            }
            if (-1 != gravity) {
                modifyBottom(FontProvider.getTypeface(font) == Typeface.DEFAULT);
            }
        }
    }

    /**
     * This setter and the three below only store the value. It takes effect on the next
     * setSelected call.
     */
    @Override
    public void setDefaultSize(int defaultSize) {
        this.defaultSize = defaultSize;
    }

    @Override
    public void setSelectSize(int selectSize) {
        this.selectSize = selectSize;
    }

    @Override
    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    @Override
    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // Padding offsets scale with text size, so they are recomputed after every size change
        // once base padding has been recorded.
        if (-1 != gravity) {
            modifyBottom(FontProvider.getTypeface(font) == Typeface.DEFAULT);
        }
    }

    /**
     *
     * @param isDefaultTypeface 是否是系统字体
     */
    private void modifyBottom(boolean isDefaultTypeface) {
        // Offsets scale with the text size in pixels. For the system font at 30px with centered
        // gravity, the top gains (int)(7*30/30)=7 and the bottom (int)(30/5)=6. Top or bottom
        // gravity puts a single 13/30 offset on the opposite side. A bundled font at 30px adds
        // only (int)(30/7.5)=4, above for bottom gravity and below otherwise.
        float textSize = getTextSize();
        if (isDefaultTypeface){
            switch (gravity) {
                case Gravity.TOP:
                    setPadding(left, top, right, bottom+(int)(13 * textSize / 30.0f));
                    break;
                case Gravity.NO_GRAVITY:
                case Gravity.CLIP_HORIZONTAL:
                    setPadding(left, top+(int)(7 * textSize / 30.0f), right, bottom+(int)(textSize / 5.0f));
                    break;
                case Gravity.CENTER:
                case Gravity.CENTER_VERTICAL:
                    setPadding(left, top+(int)(7 * textSize / 30.0f), right, bottom+(int)(textSize / 5.0f));
                    break;
                case Gravity.BOTTOM:
                    setPadding(left, top+(int)(13 * textSize / 30.0f), right, bottom);
                    break;
                // Any other vertical gravity, such as fill, gets the centered offsets.
                default:
                    setPadding(left, top+(int)(7 * textSize / 30.0f), right, bottom+(int)(textSize / 5.0f));
                    break;
            }
        } else {
            switch (gravity) {
                case Gravity.TOP:
                case Gravity.NO_GRAVITY:
                case Gravity.CLIP_HORIZONTAL:
                    setPadding(left, top, right, bottom+(int)(textSize / 7.5));
                    break;
                case Gravity.CENTER:
                case Gravity.CENTER_VERTICAL:
                    setPadding(left, top, right, bottom+(int)(textSize / 7.5));
                    break;
                case Gravity.BOTTOM:
                    setPadding(left, top+(int)(textSize / 7.5), right, bottom);
                    break;
                default:
                    setPadding(left, top, right, bottom + (int) (textSize / 7.5));
                    break;
            }
        }
    }


}
