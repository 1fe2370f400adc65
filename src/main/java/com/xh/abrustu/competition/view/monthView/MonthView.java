/*
 * Draws each day cell of the month grid: a blue filled rounded box with a dark outline behind the
 * selected day, then the day number in 22sp text. Both draw methods anchor on the same point, y
 * minus a sixth of the cell height plus the inherited text baseline, so the box lines up behind
 * the number.
 */
package com.xh.abrustu.competition.view.monthView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.xh.abrustu.R;
import com.xh.xhcore.common.util.DensityUtil;

/**
 * 绘制Calendar标记的月视图
 */

public class MonthView extends BaseMonthView {
	private int mPadding;

	public MonthView(Context context) {
		this(context, null);
	}

	public MonthView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public MonthView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mPadding = CalendarUtil.dipToPx(getContext(), 4);
		updateItemHeight();
	}

	@Override
	protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
		// 选中框的圆角半径 wh、高 h、宽 w
		int wh = CalendarUtil.dipToPx(mContext, 16.5f);
		int h = CalendarUtil.dipToPx(mContext, 32f);
		int w = CalendarUtil.dipToPx(mContext, 54f);
		// Same anchor as onDrawText, so top here equals the baseline of the day number.
		int dis = y - mItemHeight / 6;
		int top = (int)(dis + mTextBaseLine);

		int left = x + mItemWidth / 2 - w / 2;
		int bottom = top + h;
		mSchemePaint.setStyle(Paint.Style.FILL);
		mSchemePaint.setColor(getResources().getColor(R.color.color_00AAFF));

		// Lifts the box by three quarters of its height so the baseline sits three quarters down
		// it; with h at 64 px the box spans baseline minus 48 to baseline plus 16.
		RectF rectf = new RectF(left, top - h * 3 / 4, left + w, bottom - (h * 3 / 4));
		// The eight values are x and y radii for the four corners; making them all equal gives
		// evenly rounded corners.
		float [] radius = new float[8];
		radius[0] = wh;
		radius[1] = wh;
		radius[2] = wh;
		radius[3] = wh;
		radius[4] = wh;
        radius[5] = wh;
        radius[6] = wh;
        radius[7] = wh;
		Path path = new Path();
        path.addRoundRect(rectf, radius, Path.Direction.CW);
		canvas.drawPath(path, mSchemePaint);

		// The stroke reuses the filled path and runs after the fill, so the outline lands on top
		// of it.
		mSchemePaint.setStyle(Paint.Style.STROKE);
		mSchemePaint.setStrokeWidth(CalendarUtil.dipToPx(mContext, 2));
		mSchemePaint.setColor(getResources().getColor(R.color.color_313851));
		canvas.drawPath(path, mSchemePaint);

		return true;
	}

	@Override
	protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

		mOtherMonthTextPaint.setTextSize(DensityUtil.sp2px(22));
		mCurMonthTextPaint.setTextSize(DensityUtil.sp2px(22));
		mSelectTextPaint.setTextSize(DensityUtil.sp2px(22));

		final int cx = x + mItemWidth / 2;
		final int top = y - mItemHeight / 6;
		String day = String.valueOf(calendar.getDay());
		if (isSelected) {
			mSelectTextPaint.setColor(getResources().getColor(R.color.color_white));
			canvas.drawText(day, cx,  mTextBaseLine + top,
					mSelectTextPaint);
		} else {
			canvas.drawText(day, cx, mTextBaseLine + top,
					getPaint(calendar));
		}
	}

	private Paint getPaint(Calendar calendar) {
		// A day whose time is earlier than now takes the other-month paint even when it lies in
		// the shown month.
		if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
			return mOtherMonthTextPaint;
		}
		return calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
	}
}
