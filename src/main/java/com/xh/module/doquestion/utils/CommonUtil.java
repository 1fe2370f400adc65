/*
 * Holds small helpers: splitting comma lists, copying map values into a list, the fixed
 * file-server parameter string, a null-safe speed text, and hiding the soft keyboard.
 */
package com.xh.module.doquestion.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CommonUtil {

    /**
     * 文件服务器请求参数（上传、下载时随请求一同发出）
     */
    private static final String FILE_SERVER_PARAM = "{\"timeout\":30000}";

    /**
     * 逗号拼接的字符串转 list，跳过空项；null 或空串得到空 list
     */
    public static List<String> string2ListWithEmptyCheck(String str) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        // Example: " a, ,b," gives ["a", "b"]; blank items are skipped and the rest are trimmed.
        for (String item : str.split(",")) {
            if (!TextUtils.isEmpty(item.trim())) {
                list.add(item.trim());
            }
        }
        return list;
    }

    /**
     * map 的值按 map 的顺序转成 list
     */
    public static <K, V> List<V> covertValue(Map<K, V> map) {
        // The values keep the map's own iteration order; a null map gives an empty list.
        List<V> list = new ArrayList<>();
        if (map != null) {
            Collection<V> values = map.values();
            list.addAll(values);
        }
        return list;
    }

    public static String getFileServerParam() {
        return FILE_SERVER_PARAM;
    }

    /**
     * 进度回调里带回的速度文字，没有时为空串
     */
    public static String getSpeed(String speed) {
        return TextUtils.isEmpty(speed) ? "" : speed;
    }

    public static void hideInputMethod(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view the decor view is used, so a window token is still available
            // for hiding the keyboard.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
