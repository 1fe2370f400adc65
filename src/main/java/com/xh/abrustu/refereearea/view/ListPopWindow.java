/*
 * A popup menu for the referee area with three entries. Each call inflates a fresh content view
 * and replaces the previous one. The third entry and its divider line are shown only for teachers.
 * Any tap dismisses the popup first, then forwards code 101, 102 or 103 with a null payload to the
 * registered listener, if one is set.
 */
package com.xh.abrustu.refereearea.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xh.abrustu.R;
import com.xh.brush.listener.OnChildViewClickListener;

/**
 * 裁判区列表弹框
 *
 */

public class ListPopWindow extends PopupWindow {
    /**
     * May stay null; taps then only dismiss the popup.
     */
    public OnChildViewClickListener onChildViewClickListener;
    public void setOnChildViewClickListener(OnChildViewClickListener listener) {
        this.onChildViewClickListener = listener;
    }

    public void showRefereeAreaList(Context context,View anchorView,boolean isTeacher){
        View view = LayoutInflater.from(context).inflate(R.layout.pop_referee_area, null);
        View lineView = view.findViewById(R.id.lineView);
        TextView judgeInfoText = view.findViewById(R.id.judgeInfoText);
        // For non-teachers the judge entry is GONE, so it cannot be tapped and code 103 is not
        // sent.
        if(isTeacher){
            lineView.setVisibility(View.VISIBLE);
            judgeInfoText.setVisibility(View.VISIBLE);
        }else{
            lineView.setVisibility(View.GONE);
            judgeInfoText.setVisibility(View.GONE);
        }
        view.findViewById(R.id.creditText).setOnClickListener(v -> {
            // Dismissing before the callback means the menu is already closed when the listener
            // runs.
            dismissPopWindow();
            if (onChildViewClickListener != null) {
                onChildViewClickListener.onChildViewClick(v,101,null);
            }
        });
        view.findViewById(R.id.refereeText).setOnClickListener(v -> {
            dismissPopWindow();
            if (onChildViewClickListener != null) {
                onChildViewClickListener.onChildViewClick(v,102,null);
            }
        });
        view.findViewById(R.id.judgeInfoText).setOnClickListener(v -> {
            dismissPopWindow();
            if (onChildViewClickListener != null) {
                onChildViewClickListener.onChildViewClick(v,103,null);
            }
        });

        // After the content is set, size, background, focus and touch settings are applied, and
        // the popup is shown below the anchor, shifted 100 pixels to the left of its left edge.
        setContentView(view);
        //设置宽度
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        setBackgroundDrawable(new ColorDrawable(0));
         //设置动画
         setAnimationStyle(R.style.pop_add);
        //设置获取焦点，才能使PopupWindow消失
         setFocusable(true);
         // With focusable and outside touch both on, a tap outside or the Back key closes the
         // popup.
         setTouchable(true);
        //设置点击外部消失
         setOutsideTouchable(true);

        //在Bottom下方显示
        showAsDropDown(anchorView,   -100, 0);
    }

    //弹框显示时关闭
    protected void dismissPopWindow() {
        // The isShowing check lets this run from any entry without calling dismiss on a popup that
        // is already closed.
        if (this.isShowing()) {
            this.dismiss();
        }
    }

}
