package com.xh.common.widget.wheelView.listener;

import com.xh.common.widget.wheelView.view.WheelView;

/**
 * Wheel scrolled listener interface.
 * <p>
 *     滚动开始与停止事件
 * </p>
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);
	void onScrollingFinished(WheelView wheel);
}
