/*
 * Makes the activity's content view shrink when the soft keyboard is open by setting that view's
 * layout-parameter height directly. A global layout listener on the first child of the content
 * frame records the tallest height that child has had. Whenever the window's visible frame height
 * changes, the listener sets the child's height to that tallest value minus the measured keyboard
 * height, or back to the tallest value once the keyboard is gone. The keyboard height is the decor
 * view's height minus the visible frame's bottom, less any navigation bar height.
 */
package com.xh.questiontype.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 软键盘弹出时调整页面内容视图的高度
 */
public class AndroidBug5497Workaround {

    /**
     * First child of android.R.id.content. It is both the view being watched for layouts and the
     * view whose height is rewritten.
     */
    private View mChildOfContent;
    /**
     * Visible-frame height seen on the last resize pass. It starts at 0, so the first pass sets a
     * height without requesting a relayout.
     */
    private int usableHeightPrevious;
    /**
     * Only ever grows, so it keeps the keyboard-free height even while the keyboard has shrunk the
     * child.
     */
    private int mChildOfContentHeight;
    /**
     * Last nonzero keyboard height measured. A zero reading never overwrites it.
     */
    private int mKeyboardHeight;
    private Activity mActivity;
    private FrameLayout.LayoutParams frameLayoutParams;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    private static String TAG = "AndroidBug5497Workaround";


    /**
     * The new instance is not stored anywhere; it stays reachable through the anonymous listener
     * registered on the view tree observer.
     */
    public static void assistActivity(Activity activity) {
        AppMethodBeat.i(124962);
        new AndroidBug5497Workaround(activity);
        AppMethodBeat.o(124962);
    }

    private AndroidBug5497Workaround(Activity activity) {
        AppMethodBeat.i(124967);
        this.mActivity = activity;
        if (activity == null) {
            if (mChildOfContent != null && mOnGlobalLayoutListener != null) {
                mChildOfContent.getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
            }
            AppMethodBeat.o(124967);
            return;
        }
        // Needs setContentView to have run already, so that the content frame has a child at index
        // 0.
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AppMethodBeat.i(124951);
                int child_height = mChildOfContent.getHeight();
                if (mChildOfContentHeight < child_height) {
                    mChildOfContentHeight = mChildOfContent.getHeight();
                    if (QTUtils.IS_DEBUG) {
                        QTLogUtils.i(TAG, "mChildOfContentHeight >>> " + mChildOfContentHeight);
                    }
                }
                possiblyResizeChildOfContent();
                AppMethodBeat.o(124951);
            }
        };

        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        // Assumes the child's parent is a FrameLayout. This params object is later changed in
        // place before each requestLayout.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();// 获取当前页面View的布局参数
        AppMethodBeat.o(124967);
    }

    private void possiblyResizeChildOfContent(){
        AppMethodBeat.i(124971);
        int usableHeightNow = computeUsableHeight(); // 重新计算可用高度值
        // Example: the visible frame drops from 1920 to 1100 and the keyboard measures 820. With a
        // tallest child height of 1800, params.height becomes 980.
        if (usableHeightNow != usableHeightPrevious) {
            boolean isShowKeyBoard = isSoftShowing();
            if (isShowKeyBoard){
                if (QTUtils.IS_DEBUG) {
                    QTLogUtils.i(TAG, "mKeyboardHeight >>> " + mKeyboardHeight);
                }
                frameLayoutParams.height = mChildOfContentHeight - mKeyboardHeight;// 将当前的View的可用高度设置成键盘弹起时的可用高度
            } else {
                frameLayoutParams.height = mChildOfContentHeight;// 当前页面的布局改变后，将高度重置为原始值
            }
            // On the first pass the height is only assigned here; it is applied on a later layout.
            if (usableHeightPrevious != 0){
                mChildOfContent.requestLayout(); // 立即刷新
            }
            usableHeightPrevious = usableHeightNow;
        }
        AppMethodBeat.o(124971);
    }

    private int computeUsableHeight() {
        AppMethodBeat.i(124972);
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Excludes the status bar and the area covered by the keyboard, so this value changes when
        // the keyboard opens or closes.
        int usableHeightNow = ( r.bottom - r.top);
        AppMethodBeat.o(124972);
        return usableHeightNow;
    }

    /** 判断虚拟软键盘是否弹出
     */
    private boolean isSoftShowing() {
        AppMethodBeat.i(124978);
        int screenShortHeight = mActivity.getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Example: a decor height of 1920, a visible bottom of 1100 and a navigation bar of 0 give
        // 820. Without a keyboard the bottom equals the decor height minus the bar, giving 0.
        int softKeBoardHeight = screenShortHeight - rect.bottom- getSoftButtonsBarHeight();
        if (softKeBoardHeight != 0 && mKeyboardHeight != softKeBoardHeight) {
            mKeyboardHeight = softKeBoardHeight;
        }
        boolean isShowKeyBoard = softKeBoardHeight != 0;
        AppMethodBeat.o(124978);
        return isShowKeyBoard;
    }

    /**获取底部虚拟按键的高度
     * @return 高度
     */
    private int getSoftButtonsBarHeight() {
        AppMethodBeat.i(124983);
        DisplayMetrics metrics = new DisplayMetrics();
        //这个方法获取可能不是真实屏幕的高度
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        //获取当前屏幕的真实高度
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        // Example: a real height of 1920 and an app-area height of 1794 give 126. No difference
        // returns 0.
        if (realHeight > usableHeight) {
            AppMethodBeat.o(124983);
            return realHeight - usableHeight;
        } else {
            AppMethodBeat.o(124983);
            return 0;
        }
    }
}
