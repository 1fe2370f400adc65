/*
 * Process-wide singleton holding input-method settings: the number of candidate words (5 by
 * default) and an optional Interceptor callback. getInstance uses double-checked locking on a
 * volatile field, so concurrent first calls create only one instance and every thread sees it
 * fully built. The settings are plain fields read and replaced through getters and setters.
 */
package com.xh.questiontype.config;

import android.view.inputmethod.EditorInfo;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class XHInputMethodConfig {
    private static volatile XHInputMethodConfig sInstance;

    private int mCandidateWordsSize = 5;
    /**
     * Null until setInterceptor is called; callers of getInterceptor must check for null.
     */
    private Interceptor mInterceptor;

    private XHInputMethodConfig() { }
    public static XHInputMethodConfig getInstance() {
        AppMethodBeat.i(109483);
        if (sInstance == null) {
            synchronized(XHInputMethodConfig.class) {
                if (sInstance == null) {
                    sInstance = new XHInputMethodConfig();
                }
            }
        }
        // Read into a local so that the trace exit call runs before returning.
        XHInputMethodConfig instance = sInstance;
        AppMethodBeat.o(109483);
        return instance;
    }

    public int getCandidateWordsSize() {
        return mCandidateWordsSize;
    }

    /**
     * 设置候选词的数目，默认5个
     * @param candidateWordsSize 设置的候选词数目
     */
    public void setCandidateWordsSize(int candidateWordsSize) {
        // Stored without a range check; zero or negative values are kept as given.
        mCandidateWordsSize = candidateWordsSize;
    }

    public Interceptor getInterceptor() {
        return mInterceptor;
    }

    public void setInterceptor(Interceptor interceptor) {
        mInterceptor = interceptor;
    }

    public interface Interceptor {
        /**
         * 拦截输入框所用的键盘类型
         *
         * @param editorInfo        拦截的编辑输入框信息
         * @param languageId        输入框设置的语种
         * @param keyboardLangId    键盘语种
         */
        void onInterceptKeyboardType(EditorInfo editorInfo, int languageId, int keyboardLangId);
    }

}
