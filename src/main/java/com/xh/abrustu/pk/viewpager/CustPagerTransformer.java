package com.xh.abrustu.pk.viewpager;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.xh.xhcore.common.util.DensityUtil;

/**
 * Scales, fades and shifts each ViewPager page by how far its center sits from the pager's center,
 * and ignores the position argument.
 */
public class CustPagerTransformer implements ViewPager.PageTransformer {
	private ViewPager viewPager;

	// x轴增量最小的缩放比例
	private float minScale = 0.21f;

	// 边缘的透明度，可定制
	private float maxAlpha = 0.9f;

	// x轴偏移量最大值，可定制
	private int maxTranslateOffsetX;

	public CustPagerTransformer(Context context) {
		this.maxTranslateOffsetX = DensityUtil.dp2px(context, 180);
	}

	@Override
	public void transformPage(View view, float position) {
		// The pager is taken from the parent of the first page transformed and cached.
		if (viewPager == null) {
			// 得到viewpager对象
			viewPager = (ViewPager) view.getParent();
		}
		// 计算当前view中心点与viewpager中心点的距离，作为缩放比例的分子
		float numerator = view.getLeft() - viewPager.getScrollX() + view.getMeasuredWidth() / 2 - viewPager.getMeasuredWidth() / 2;
		// 缩放的比例分子和阿尔法 的分子
		float rateScale = minScale * numerator / (float) viewPager.getMeasuredWidth();
		// Example: with a pager 1000 px wide and a page center 500 px right of the pager center,
		// rateScale is 0.105, scale 0.895, rateAlpha 0.45 and alpha 0.55.
		float rateAlpha = maxAlpha * numerator / (float) viewPager.getMeasuredWidth();
		// 边缘scal的比例，可定制
		float scale = 1 - Math.abs(rateScale);
		// 透明度，可定制
		float alpha = 1 - Math.abs(rateAlpha);
		// Pages whose scale would be zero or below keep their previous transform.
		if (scale > 0) {
			// 按照最小的水平，竖直缩放
			view.setScaleX(scale);
			view.setScaleY(scale);
			// 当前的水平最大的偏移量
			view.setTranslationX(-maxTranslateOffsetX * rateScale);
			view.setAlpha(alpha);
		}
	}
}
