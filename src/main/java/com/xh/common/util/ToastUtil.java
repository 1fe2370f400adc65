/*
 * Shows short toasts and skips null or empty text, with an overload that first resolves a string
 * resource.
 */
package com.xh.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast显示工具类
 */
public class ToastUtil {

    /**
     * 显示Toast，文字为空时不显示
     *
     * @param context 上下文
     * @param msg     要显示的文字
     */
    public static void showToastMessage(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A resource that resolves to an empty string is skipped, just like empty text.
     */
    public static void showToastMessage(Context context, int resId) {

        showToastMessage(context, context.getString(resId));
    }

}
