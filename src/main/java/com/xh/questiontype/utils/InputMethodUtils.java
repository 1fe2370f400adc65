/*
 * Wraps soft-keyboard show, hide and restart calls, and fills an EditorInfo's extras Bundle with
 * the settings the input method reads: the suggestion flag, a candidate count and the keyboard to
 * open. The keyboard is the caller's explicit keyboardType if given, else a default derived from
 * inputType and, for inputType 2, from answerContentType. An interceptor registered in
 * XHInputMethodConfig takes over the keyboard choice in one case, and in that case no keyboard
 * extra is written here.
 */
package com.xh.questiontype.utils;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.daltezo.text.utils.IMUtils;
import com.xh.inputmethod.constant.BooleanExtras;
import com.xh.questiontype.QTConfiguration;
import com.xh.questiontype.config.XHInputMethodConfig;

public class InputMethodUtils {

    private static final String TAG = InputMethodUtils.class.getSimpleName();

    public static void showSoftInput(View view) {
        IMUtils.INSTANCE.showSoftInput(view);
    }

    public static void hideSoftInput(View view) {
        IMUtils.INSTANCE.hideSoftInput(view);
    }

    public static void restartSoftInput(View view) {
        IMUtils.INSTANCE.restartSoftInput(view);
    }

    /**
     * Short form with answerContentType fixed at 2 and keyboardType at -1, so the inputType
     * default decides, unless inputType is 2 and an interceptor is registered.
     */
    public static void initXHInputMethodConfig(EditorInfo editorInfo, int inputType, boolean suggestionEnable) {
        initXHInputMethodConfig(editorInfo, inputType, 2,
                -1, suggestionEnable);
    }

    /**
     * @param editorInfo 输入框对象
     */
    public static void initXHInputMethodConfig(EditorInfo editorInfo, int inputType,
                                               int answerContentType, int keyboardType,
                                               boolean suggestionEnable) {
        // A null EditorInfo is ignored and nothing is written.
        if (editorInfo == null) {
            return;
        }

        // A fresh EditorInfo may have no extras; a new Bundle is created so the puts below cannot
        // hit null.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }

        editorInfo.extras.putBoolean(BooleanExtras.SUGGESTION_ENABLE.value, suggestionEnable);

        // Fallback used when keyboardType is -1: inputType 5 and 6 keep 1, and unknown inputTypes
        // set -1, which means no keyboard extra is written at all.
        int defuaultKeyboardType = 1;

        switch (inputType) {
            case 2:
                defuaultKeyboardType = initKeyboardTypeByAnswerContentType(answerContentType);
                break;
            case 5:
                break;
            case 6:  //!< 候选词
                // Only inputType 6 passes the candidate count from the shared config.
                editorInfo.extras.putInt("CandidateSize",
                        XHInputMethodConfig.getInstance().getCandidateWordsSize());  //如果是直接弹出候选词面板，设置候选词数量。
                break;
            default:
                defuaultKeyboardType = -1;
                break;
        }

        XHInputMethodConfig.Interceptor interceptor = XHInputMethodConfig.getInstance().getInterceptor();
        // With an interceptor present and both inputType and answerContentType equal to 2, the
        // interceptor alone decides; the InputKeyboardType extra is not put here and nothing is
        // logged.
        if (interceptor != null && inputType == 2 && answerContentType == 2) {
            interceptor.onInterceptKeyboardType(editorInfo, QTConfiguration.getDefKeyboardType(), keyboardType);
        } else {
            // An explicit keyboardType wins and -1 falls back to the default. Example: inputType
            // 2, content 7 and keyboardType -1 give 3; inputType 9 with -1 stays -1 and no extra
            // is put.
            keyboardType = keyboardType == -1 ? defuaultKeyboardType : keyboardType;
            if (keyboardType != -1) {
                editorInfo.extras.putInt("InputKeyboardType", keyboardType);
            }

            QTLogUtils.i(TAG, "keyboardType = ["
                    + keyboardType + "], inputType = ["
                    + inputType + "], answerContentType = ["
                    + answerContentType + "], suggestionEnable = ["
                    + suggestionEnable + "]");
        }
    }

    /**
     * Maps answer content type to keyboard: 7 gives 3, 8 gives 4, and anything else gets the
     * default from QTConfiguration.
     */
    private static int initKeyboardTypeByAnswerContentType(int contentType) {
        int keyboardType;
        switch (contentType) {
            case 7:
                keyboardType = 3;
                break;
            case 8:
                keyboardType = 4;
                break;
            default:
                keyboardType = QTConfiguration.getDefKeyboardType();
                break;
        }
        return keyboardType;
    }

}
