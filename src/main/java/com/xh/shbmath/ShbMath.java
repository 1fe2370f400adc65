/*
 * Loads native shbmath when the class initializes, then logs an expression and output path and
 * hands them to a native call whose int result is returned unchanged.
 */
package com.xh.shbmath;

import android.util.Log;

import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * JNI相关
 *
 */
public class ShbMath {

    static {
        AppMethodBeat.i(74152);
        System.loadLibrary("shbmath");
        AppMethodBeat.o(74152);
    }

    /**
     * 根据传回的公式表达式和gif文件的保存路径，把合成的gif文件保存到该路径下
     */
    public static int CreateGifFromEq(String expression , String gifFilePath) {
        AppMethodBeat.i(74155);
        Log.v("SHB_MATH", "expression=" + expression + " gifFilePath=" + gifFilePath);
        int ret = JNICreateGifFromEq(expression, gifFilePath);
        AppMethodBeat.o(74155);
        return ret;
    }

    /**
     * Implemented in the loaded shbmath library.
     */
    private native static int JNICreateGifFromEq(String expression , String gifFilePath);

}
