/*
 * A FrameLayout that adds a drag handle image at its bottom center and, while the handle is
 * dragged vertically, resizes this layout's parent by rewriting the parent's layout-params height.
 * Each move adds the finger's vertical offset to the parent's current height. The result is
 * clamped between a minimum height and a maximum worked out from screen height, the parent's top
 * in the window and a bottom margin. The clamped height then goes to an optional callback and is
 * applied. The setters and reset methods change the two limits used on later moves.
 */
package com.xh.module.doquestion.question.view.qtstem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltezo.text.utils.SizeUtils;
import com.xh.module.doquestion.R;
import com.xh.xhcore.common.util.XHScreenUtil;

public class FloatScrollHeaderLayout extends FrameLayout {

    /**
     * Minimum parent height, 100dp converted to pixels once when the class loads.
     */
    private static final int sDefLimitHeight = (int) SizeUtils.INSTANCE.dp2px(100);
    /**
     * Space kept free below the parent, 300dp in pixels, used to cap the maximum height.
     */
    private static final int sDefLimitMarginBottom = (int) SizeUtils.INSTANCE.dp2px(300);

    private int mLimitHeight = sDefLimitHeight;
    private int mLimitMarginBottom = sDefLimitMarginBottom;

    public FloatScrollHeaderLayout(Context context) {
        this(context, null);
    }

    public FloatScrollHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatScrollHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.qt_ic_btn_move_press);
        imageView.setOnTouchListener(new OnTouchListener() {
            private float mDownY;
            private View mParentView;
            private int[] mLocation = new int[2];

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both y and mDownY are in the handle's own coordinates.
                float y = event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownY = event.getY();
                        // The parent is looked up on the first touch and cached; it is only kept
                        // if it is a View.
                        if (mParentView == null) {
                            ViewParent viewParent = getParent();
                            if (viewParent instanceof View) {
                                mParentView = (View) viewParent;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Without a View parent, move events are consumed but resize nothing.
                        if (mParentView == null) {
                            break;
                        }
                        ViewGroup.LayoutParams layoutParams = mParentView.getLayoutParams();
                        // The offset is added to the parent's latest height, not to a height saved
                        // at touch-down; e.g. height 400, y 130, mDownY 110 gives 420.
                        float tempMove = layoutParams.height + y - mDownY;
                        {
                            // mLocation[1] becomes the parent's top edge in window coordinates,
                            // needed for the upper bound below.
                            mParentView.getLocationInWindow(mLocation);
                            if (tempMove <= mLimitHeight) {
                                tempMove = mLimitHeight;
                            } else {
                                // Example: screen 1920, parent top 200, margin 300 gives a maximum
                                // of 1420.
                                float limit = XHScreenUtil.getScreenHeight() - mLocation[1] - mLimitMarginBottom;
                                if (tempMove >= limit) {
                                    tempMove = limit;
                                }
                            }
                        }
                        // Fractional pixels are truncated.
                        layoutParams.height = (int) tempMove;
                        // The callback sees the new height before the parent is re-laid out.
                        if (callBack != null) {
                            callBack.changeHeight((int) tempMove);
                        }
                        mParentView.setLayoutParams(layoutParams);
                        break;
                    default:
                        break;
                }
                // Returning true for every action keeps the whole gesture on the handle; up and
                // cancel need no work.
                return true;
            }
        });
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pinned to the bottom center, so the handle sits at the lower edge of this layout.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        addView(imageView, layoutParams);
    }

    public int getLimitHeight() {
        return mLimitHeight;
    }

    /**
     * Only read on the next move event; the current height is not re-clamped.
     */
    public void setLimitHeight(int limitHeight) {
        this.mLimitHeight = limitHeight;
    }

    public int getLimitMarginBottom() {
        return mLimitMarginBottom;
    }

    public void setLimitMarginBottom(int limitMarginBottom) {
        this.mLimitMarginBottom = limitMarginBottom;
    }

    public void resetDefLimitHeight() {
        setLimitHeight(sDefLimitHeight);
    }

    public void resetDefLimitMarginBottom() {
        setLimitMarginBottom(sDefLimitMarginBottom);
    }

    /******************** setCallBack ********************/
    private HeightCallBack callBack;

    /**
     * Pass null to stop height reports.
     */
    public void setCallBack(HeightCallBack callBack) {
        this.callBack = callBack;
    }

    public interface HeightCallBack {
        /**
         * Receives the clamped parent height in pixels on every resize.
         */
        void changeHeight(int scrollViewHeight);
    }
}
