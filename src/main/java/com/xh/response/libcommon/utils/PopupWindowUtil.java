/*
 * Helpers for placing a popup next to an anchor view and aligning its arrow views, all from
 * on-screen coordinates. isShowUp and calculatePopWindowPos use the same rule: a popup opens above
 * the anchor when the room below it is shorter than the popup's measured height. The arrow helpers
 * then set an arrow's left margin relative to its container, so the arrow points into the anchor.
 */
package com.xh.response.libcommon.utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.xhcore.common.util.XHScreenUtil;

public class PopupWindowUtil {
    /**
     * 根据anchorView的位置调整小箭头在contentView中的水平位置
     */
    public static void setUpAdjustArrowPos(final View upArrow, View anchorView, final View contentView) {
        AppMethodBeat.i(8614);
        final int anchorWidth = anchorView.getWidth();
        final int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // Deferred with post so the content view's screen position is read later, after the
        // current pass has placed it.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(8601);
                final int[] verLocation = new int[2];
                contentView.getLocationOnScreen(verLocation);
                FrameLayout.LayoutParams arrowLayoutParams = (FrameLayout.LayoutParams) upArrow.getLayoutParams();
                // The arrow's centre is put one third of the way across the anchor. For example,
                // anchor x 300, content x 200, anchor width 90 and arrow width 12 give
                // 300-200+30-6 = 124.
                arrowLayoutParams.leftMargin = location[0] - verLocation[0] + anchorWidth / 3 - upArrow.getWidth() / 2;
                upArrow.setLayoutParams(arrowLayoutParams);
                AppMethodBeat.o(8601);
            }
        });
        AppMethodBeat.o(8614);
    }

    // 计算popwindow在屏幕中的位置
    public static int[] calculatePopWindowPos(View anchorView, View contentView) {
        AppMethodBeat.i(8619);
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = XHScreenUtil.getScreenHeight();
        final int screenWidth = XHScreenUtil.getScreenWidth();
        // 计算contentView的高宽
        contentView.measure(0, 0);
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            // In both branches x aligns the window's right edge with the screen's right edge; only
            // y differs.
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        AppMethodBeat.o(8619);
        return windowPos;
    }

    // 查看是弹出在anchorView的上方还是下方
    public static boolean isShowUp(View anchorView, View popupView) {
        AppMethodBeat.i(8622);
        final int anchorLoc[] = new int[2];

        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);

        // 获取屏幕的高
        final int screenHeight = XHScreenUtil.getScreenHeight();

        final int anchorHeight = anchorView.getHeight();

        // 判断需要向上弹出还是向下弹出显示
        popupView.measure(0, 0);
        // Same room-below rule as calculatePopWindowPos, without working out a position.
        boolean isShowUp = (screenHeight - anchorLoc[1] - anchorHeight < popupView.getMeasuredHeight());
        AppMethodBeat.o(8622);
        return isShowUp;
    }

    /**
     * 根据锚点View和指向其的箭头位置，将实际的箭头居中显示出来。
     */
    public static void autoAdjustArrowPos(View parentView,
            View anchorView,
            View upArrow,
            View downArrow,
            boolean isShowUp) {
        AppMethodBeat.i(8626);
        final int location[] = new int[2];
        parentView.getLocationOnScreen(location);

        final int parentLeft = location[0];
        anchorView.getLocationOnScreen(location);

        // Centres the arrow under the anchor, relative to parentView. For example, parent x 20,
        // anchor x 100, anchor width 90 and arrow width 10 give 100-20+45-5 = 120.
        final int padding = location[0] - parentLeft + anchorView.getWidth() / 2 - upArrow.getWidth() / 2;

        // Only one arrow is visible at a time: the down arrow when the popup sits above the
        // anchor. Both get the same margin, and the up arrow's width is used for both.
        upArrow.setVisibility(isShowUp ? View.INVISIBLE : View.VISIBLE);
        RelativeLayout.LayoutParams upLayoutParam = (RelativeLayout.LayoutParams) upArrow.getLayoutParams();
        upLayoutParam.leftMargin = padding;
        upArrow.setLayoutParams(upLayoutParam);

        downArrow.setVisibility(isShowUp ? View.VISIBLE : View.INVISIBLE);
        RelativeLayout.LayoutParams downLayoutParam = (RelativeLayout.LayoutParams) downArrow.getLayoutParams();
        downLayoutParam.leftMargin = padding;
        downArrow.setLayoutParams(downLayoutParam);
        AppMethodBeat.o(8626);
    }
}
