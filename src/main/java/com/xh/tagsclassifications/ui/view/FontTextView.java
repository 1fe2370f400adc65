/*
 * A text view that chooses a typeface from an XML mode, can draw a colored underline along its
 * bottom edge, and swaps text size and color when its selected state changes. init reads the
 * styled attributes once, and onDraw and setSelected then use the stored fields. The one-argument
 * constructor skips init, so such views keep the field defaults: no underline and no size
 * switching.
 */
package com.xh.tagsclassifications.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.xh.tagsclassifications.R;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.zalnerex.provider.core.font.FontProvider;
import com.zalnerex.provider.core.font.FontType;

public class FontTextView extends AppCompatTextView {
    private Paint mPaint;
    /**
     * Underline color; -1 means no underline is drawn.
     */
    private int color = -1;
    /**
     * Underline stroke width in pixels.
     */
    private int height = 1;
    /**
     * Pixel text sizes for the unselected and selected states; a 0 in either one disables
     * switching.
     */
    private int defaultSize;
    private int selectSize;
    /**
     * Colors applied when the selection changes; init sets both to the current text color.
     */
    private int defaultColor = 0;
    private int selectColor = 0;


    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setIncludeFontPadding(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);

        // Mode 0 keeps the inherited typeface, 10 uses the full typeface from the adaptation util,
        // and 1 to 9 map to font provider types.
        int mode = a.getInt(R.styleable.FontTextView_typefaceMode, 0);
        if (10 == mode) {
            Typeface fontTypeface = TextViewAdaptationUtil.getFullTypeface();
            setTypeface(fontTypeface);
        } else if (0 != mode) {
            // Any other nonzero mode leaves mFontType null, and it is still passed to
            // FontProvider.getTypeface.
            FontType mFontType = null;
            switch (mode) {
                case 1:
                    //设置默认的typeface
                    mFontType = FontType.SANS_REGULAR;
                    break;
                case 2:
                    mFontType = FontType.SANS_BOLD;
                    break;
                case 3:
                    mFontType = FontType.SANS_MEDIUM;
                    break;
                case 4:
                    mFontType = FontType.SERIF_REGULAR;
                    break;
                case 5:
                    mFontType = FontType.SERIF_BOLD;
                    break;
                case 6:
                    mFontType = FontType.DIN_REGULAR;
                    break;
                case 7:
                    mFontType = FontType.DIN_BOLD;
                    break;
                case 8:
                    mFontType = FontType.DIN_MEDIUM;
                    break;
                case 9:
                    mFontType = FontType.BRUSH_SCRIPT_MT_ITALIC;
                    break;
                default:
                    break;
            }
            Typeface fontTypeface = FontProvider.getTypeface(mFontType);
            setTypeface(fontTypeface);
        }

        color = a.getColor(R.styleable.FontTextView_underLineColor, -1);
        // getDimensionPixelOffset truncates to whole pixels, and the default is a 1px line.
        height = a.getDimensionPixelOffset(R.styleable.FontTextView_underLineHeight, 1);
        defaultSize = a.getDimensionPixelSize(R.styleable.FontTextView_defaultSize, 0);
        selectSize = a.getDimensionPixelSize(R.styleable.FontTextView_selectSize, 0);
        a.recycle();

        // By now the superclass constructor has applied the XML textColor, so both states start
        // with that color.
        defaultColor = getCurrentTextColor();
        selectColor = defaultColor;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (-1 != color) {
            // The paint is built once on first draw, from color and height as init left them.
            if (mPaint == null) {
                mPaint = new Paint();
                mPaint.setStrokeWidth(height);
                mPaint.setColor(color);
            }
            // The canvas is in content coordinates. With scrollX 50 and width 200, the line runs
            // from x 0 to 250, which covers the visible 50 to 250 range.
            int left = getScrollX();
            int right = left + getMeasuredWidth();
            // y is the last pixel row. A stroke wider than 1px is centered on it, so half of it
            // extends past the bottom edge.
            int y = getMeasuredHeight() - 1;
            canvas.drawLine(0, y, right, y, mPaint);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Switching happens only when both sizes are nonzero. The colors are the XML text color
        // unless their setters run first.
        if (selectSize != 0 && defaultSize != 0) {
            if (selected) {
                // Pixel units match the way the sizes were read with getDimensionPixelSize.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, selectSize);
                setTextColor(selectColor);
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSize);
                setTextColor(defaultColor);
            }
        }
    }

    /**
     * The size and color setters only store values, which take effect on the next setSelected
     * call.
     */
    public void setDefaultSize(int defaultSize) {
        this.defaultSize = defaultSize;
    }

    public void setSelectSize(int selectSize) {
        this.selectSize = selectSize;
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }
}
