// Stand-in for BubbleView's BubblePopupWindow (com.cpiz.android:bubbleview, not served): a popup
// that shows its bubble below (arrow up) or above (arrow down) the view it points to, and closes
// on a touch outside.
package com.cpiz.android.bubbleview;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BubblePopupWindow extends PopupWindow {

    private final View bubble;

    public BubblePopupWindow(View contentView, View bubbleView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bubble = bubbleView;
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void showArrowTo(View anchor, BubbleStyle.ArrowDirection direction) {
        if (bubble instanceof BubbleTextView) {
            ((BubbleTextView) bubble).setArrowDirection(direction);
        }
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int x = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        if (direction == BubbleStyle.ArrowDirection.Down) {
            showAsDropDown(anchor, x, -anchor.getHeight() - content.getMeasuredHeight());
        } else {
            showAsDropDown(anchor, x, 0);
        }
    }
}
