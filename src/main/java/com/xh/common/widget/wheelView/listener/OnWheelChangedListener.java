package com.xh.common.widget.wheelView.listener;

import com.xh.common.widget.wheelView.view.WheelView;

/**
 * Wheel changed listener interface.
 * <p>The onChanged() method is called whenever current wheel positions is changed:
 * <li> New Wheel position is set
 * <li> Wheel view is scrolled
 */
public interface OnWheelChangedListener {

	/**
	 * 改变时回调
	 * @param wheelView
	 * @param oldValue
	 * @param newValue
     */
	void onChanged(WheelView wheelView, int oldValue, int newValue);
}
