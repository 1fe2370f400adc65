/*
 * Picks a typeface from a numeric XML attribute, can draw a line along the view's bottom edge, and
 * switches between two pixel text sizes and colors when its selected state changes. init reads
 * every styled attribute once, at inflation. After that, onDraw and setSelected only use the
 * fields init filled. The setters replace those sizes and colors later.
 */
package com.xh.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.zalnerex.provider.core.font.FontProvider;
import com.zalnerex.provider.core.font.FontType;

public class FontTextView extends AppCompatTextView {

	private Paint mPaint;
	private int color = 0xffffffff;// 下划线颜色
	private int height = 1;// 下划线高度

	private int defaultSize;//未选中字体
	private int selectSize;//选中字体

	private int defaultColor = 0;//未选中
	private int selectColor = 0;//选中

	public FontTextView(Context context) {
		super(context);
	}

	public FontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		AppMethodBeat.i(131174);
		init(context, attrs);
		AppMethodBeat.o(131174);
	}

	public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		AppMethodBeat.i(131178);
		init(context, attrs);
		AppMethodBeat.o(131178);
	}

	private void init(Context context, AttributeSet attrs) {
		AppMethodBeat.i(131184);
		setIncludeFontPadding(false);// 设置Font高度和实际高度一致
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
		// Mode 0 keeps the inherited typeface, 10 takes the adaptation helper's full typeface, and
		// 1 to 9 map to fixed font types; for example, 7 gives DIN_BOLD.
		int typefaceMode = typedArray.getInt(R.styleable.FontTextView_typefaceMode, 0);
		if (10 == typefaceMode) {
			setTypeface(TextViewAdaptationUtil.getFullTypeface());
		} else if (typefaceMode != 0) {
			FontType fontType = null;
			switch (typefaceMode) {
				case 1:
					fontType = FontType.SANS_REGULAR;
					break;
				case 2:
					fontType = FontType.SANS_BOLD;
					break;
				case 3:
					fontType = FontType.SANS_MEDIUM;
					break;
				case 4:
					fontType = FontType.SERIF_REGULAR;
					break;
				case 5:
					fontType = FontType.SERIF_BOLD;
					break;
				case 6:
					fontType = FontType.DIN_REGULAR;
					break;
				case 7:
					fontType = FontType.DIN_BOLD;
					break;
				case 8:
					fontType = FontType.DIN_MEDIUM;
					break;
				case 9:
					fontType = FontType.BRUSH_SCRIPT_MT_ITALIC;
					break;
				default:
					break;
			}
			setTypeface(FontProvider.getTypeface(fontType));
		}

		// Opaque white, the attribute default, means "no underline" in onDraw, so a line of
		// exactly that color is never drawn.
		color = typedArray.getColor(R.styleable.FontTextView_underLineColor, 0xffffffff);
		height = typedArray.getDimensionPixelOffset(R.styleable.FontTextView_underLineHeight, 1);

		defaultSize = typedArray.getDimensionPixelSize(R.styleable.FontTextView_defaultSize, 0);
		selectSize = typedArray.getDimensionPixelSize(R.styleable.FontTextView_selectSize, 0);
		typedArray.recycle();

		// Both colors start as the inflated text color, so selecting changes only the size until
		// setSelectColor is called.
		defaultColor = getCurrentTextColor();
		selectColor = defaultColor;

		AppMethodBeat.o(131184);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		AppMethodBeat.i(131191);
		super.onDraw(canvas);
		if (0xffffffff != color) {
			// The paint is built once and then reused, using the stroke width and color read in
			// init.
			if (mPaint == null) {
				mPaint = new Paint();
				mPaint.setStrokeWidth(height);
				mPaint.setColor(color);
			}
			// 画下划线
			int scrollX = getScrollX();
			int width = getMeasuredWidth();
			// The line sits one pixel above the measured height, which keeps it inside the view's
			// bounds.
			int y = getMeasuredHeight() - 1;
			canvas.drawLine(0, y, scrollX + width, y, mPaint);
		}
		AppMethodBeat.o(131191);
	}

	@Override
	public void setSelected(boolean selected) {

		AppMethodBeat.i(131193);
		super.setSelected(selected);
		// The swap runs only when both sizes are nonzero; otherwise selecting leaves size and
		// color alone. Sizes are raw pixels, so a selectSize of 40 is applied as 40 px at any
		// density.
		if (0 != selectSize && 0 != defaultSize) {
			if (selected) {
				setTextSize(TypedValue.COMPLEX_UNIT_PX, selectSize);
				setTextColor(selectColor);
			} else {
				setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSize);
				setTextColor(defaultColor);
			}
		}
		AppMethodBeat.o(131193);
	}

	/**
	 * Only stored; the new size takes effect on the next setSelected call.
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
