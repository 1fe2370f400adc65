/*
 * Makes a TextView selectable with a custom action-mode callback while keeping its movement
 * method, and broadcasts an intent whose action comes from a string resource.
 */
package com.xh.dict.mutual;

import android.content.Context;
import android.content.Intent;
import android.text.method.MovementMethod;
import android.widget.TextView;

/**
 * 文字选择回调设置
 */

public class CustomSelectionUtils {

    /**
     * 设置文本选择回调
     *
     * @param textView
     */
    public static void setActionModelCallBack(TextView textView) {
        if (textView == null) {
            return;
        }

        // Saved before setTextIsSelectable changes the view's setup, then put back below if the
        // view had one.
        MovementMethod movementMethod = textView.getMovementMethod();
        textView.setTextIsSelectable(true);
        textView.setCustomSelectionActionModeCallback(new SimpleActionModeCallBack(textView, textView.getContext()));
        // 恢复原有的MovementMethod
        if (movementMethod != null) {
            textView.setMovementMethod(movementMethod);
        }
    }

    /**
     * 发消息给自主关闭选择
     *
     * @param ctx
     */
    public static void sendCancelBrodCastReceiver(Context ctx) {
        // The action is looked up on each call, and any receiver registered for it gets an intent
        // with no extras.
        String action = ctx.getResources().getString(R.string.mutual_dict_auto_switch_page_receiver_action);
        ctx.sendBroadcast(new Intent(action));
    }
}
