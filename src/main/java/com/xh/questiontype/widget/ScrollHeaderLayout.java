/*
 * A FrameLayout with a drag handle image at its bottom centre; dragging the handle up or down
 * changes the layout height of this view's parent. The new height is kept between mLimitHeight and
 * a maximum that keeps the parent's bottom mLimitMarginBottom pixels above the bottom of the
 * screen, based on the parent's top position in the window. The limits can be changed or reset to
 * their defaults at any time, and they take effect on the next move.
 */
package com.xh.questiontype.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltezo.text.utils.SizeUtils;
import com.xh.questiontype.R;
import com.xh.xhcore.common.util.XHScreenUtil;

public class ScrollHeaderLayout extends FrameLayout {

    private int mLimitHeight;
    private int mLimitMarginBottom;

    /**
     * The defaults are converted from 100 dp and 300 dp once, when the class loads.
     */
    private static final int sDefLimitHeight =
            (int) SizeUtils.INSTANCE.dp2px(100);

    private static final int sDefLimitMarginBottom =
            (int)SizeUtils.INSTANCE.dp2px(300);

    public ScrollHeaderLayout(@NonNull Context context) {
        this(context, null);
    }

    public ScrollHeaderLayout(@NonNull Context context,
                              @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollHeaderLayout(@NonNull final Context context,
                              @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLimitHeight = sDefLimitHeight;
        mLimitMarginBottom = sDefLimitMarginBottom;

        ImageView moveView = new ImageView(context);
        moveView.setImageResource(R.mipmap.qt_ic_btn_move_press);
        moveView.setOnTouchListener(new OnTouchListener() {
            private float mDownY;
            private View mParentView;
            private int[] mLocation = new int[2];
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This Y is relative to the handle. mDownY stays fixed from the down event, so
                // each move adds the finger's current offset from that point to the height.
                float moveY = event.getY();
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        mDownY = event.getY();
                        if (mParentView== null) {
                            // This getParent() is the parent of this layout. It is found on the
                            // first down event and cached; if it is not a View, nothing is
                            // resized.
                            ViewParent viewParent = getParent();
                            if (viewParent instanceof View) {
                                mParentView = (View) viewParent;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mParentView != null) {
                            ViewGroup.LayoutParams layoutParam = mParentView.getLayoutParams();
                            // A MATCH_PARENT or WRAP_CONTENT height is negative, so a small drag
                            // leaves it below the minimum and it is clamped up to mLimitHeight.
                            float curHeight = layoutParam.height;
                            curHeight = curHeight + (moveY - mDownY);
                            mParentView.getLocationInWindow(mLocation);

                            // 高度限制在最小高度与距屏幕底部的最小距离之间
                            if (curHeight <= mLimitHeight) {
                                curHeight = mLimitHeight;
                            } else {
                                // For example, screen height 2000, parent top 300 and margin 300
                                // give a maximum of 1400. The maximum is checked only when the
                                // height is above the minimum, so the minimum wins if the two
                                // cross.
                                float curMaxMoveHeight = XHScreenUtil.getScreenHeight() - mLocation[1] - mLimitMarginBottom;
                                if (curHeight>=curMaxMoveHeight) {
                                    curHeight = curMaxMoveHeight;
                                }
                            }

                            layoutParam.height = (int) curHeight;

                            mParentView.setLayoutParams(layoutParam);
                        }
                        break;
                }
                // Every event is consumed, so the handle keeps the whole gesture.
                return true;
            }
        });

        LayoutParams layoutParams =
                new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        addView(moveView, layoutParams);
    }

    public int getLimitHeight() {
        return mLimitHeight;
    }

    /**
     * This does not resize the parent; the new limit applies from the next move.
     */
    public void setLimitHeight(int mLimitHeight) {
        this.mLimitHeight = mLimitHeight;
    }

    public int getLimitMarginBottom() {
        return mLimitMarginBottom;
    }

    public void setLimitMarginBottom(int mLimitMarginBottom) {
        this.mLimitMarginBottom = mLimitMarginBottom;
    }


    public void resetDefLimitHeight() {
        setLimitHeight(sDefLimitHeight);
    }

    public void resetDefLimitMarginBottom() {
        setLimitMarginBottom(sDefLimitMarginBottom);
    }
}
