/*
 * Maps an EditorInfo to the text shown on the IME's enter key. getImeActionLabel first sorts the
 * editor via getImeOptionsActionIdFromEditorInfo into no action, custom label, or a masked action
 * id. It then either shortens the custom actionLabel or looks the id up in the static SparseArray,
 * which is filled once at class load.
 */
package com.xh.inputmethod.constant;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.inputmethod.EditorInfo;

/**
 * 根据EditorInfo的imeOptions与actionLabel获取回车键显示的文案；
 * 设置了actionLabel时展示actionLabel（最多3个字符），否则按actionId展示对应文案
 */
public class ImeActionOptions {

    public static final String DEFAULT_LABEL = "换行";
    /**
     * Sits above the 0xff IME_MASK_ACTION range, so it cannot equal any action id masked out of
     * imeOptions.
     */
    public static final int IME_ACTION_CUSTOM_LABEL = 0x00000100;

    private static final SparseArray<String> imeOptionsMap = new SparseArray<>();

    static{
        imeOptionsMap.put(EditorInfo.IME_ACTION_SEND,"发送");
        imeOptionsMap.put(EditorInfo.IME_ACTION_DONE,"完成");
        imeOptionsMap.put(EditorInfo.IME_ACTION_GO,"转到");
        imeOptionsMap.put(EditorInfo.IME_ACTION_SEARCH,"搜索");
        imeOptionsMap.put(EditorInfo.IME_ACTION_NEXT,"下一步");
        imeOptionsMap.put(EditorInfo.IME_ACTION_PREVIOUS,"上一步");
    }
    private static String getActionLabel(int imeOptionsActionId) {
        String map = imeOptionsMap.get(imeOptionsActionId);
        // Ids with no mapping fall back to DEFAULT_LABEL, as do IME_ACTION_NONE and
        // IME_ACTION_UNSPECIFIED, which are never put in the map.
        return map != null ? map: DEFAULT_LABEL;
    }

    public static String getImeActionLabel(EditorInfo editorInfo) {

        if (editorInfo == null) {
            return DEFAULT_LABEL.toString();
        }

        final int imeOptionsActionId = getImeOptionsActionIdFromEditorInfo(editorInfo);
        CharSequence label;
        if (IME_ACTION_CUSTOM_LABEL == imeOptionsActionId) {
            // actionLabel is non-empty here because the custom id is only returned for a non-empty
            // label; a label such as "Submit" keeps only "Sub".
            label = editorInfo.actionLabel.length() > 3? editorInfo.actionLabel.subSequence(0, 3):editorInfo.actionLabel;
        } else {
            label = getActionLabel(imeOptionsActionId);
        }
        return label.toString();
    }

    private static int getImeOptionsActionIdFromEditorInfo(EditorInfo editorInfo) {
        // The no-enter-action flag wins over both a custom label and the action id.
        if ((editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            return EditorInfo.IME_ACTION_NONE;
        } else if (!TextUtils.isEmpty(editorInfo.actionLabel)) {
            return IME_ACTION_CUSTOM_LABEL;
        } else {
            return editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
        }
    }

}
