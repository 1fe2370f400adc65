/*
 * Loads the native library xh_common on first class use and exposes a native routine taking a
 * directory and zip file name.
 */
package com.xh;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class nativeUtils {
    static {
        AppMethodBeat.i(74158);
        System.loadLibrary("xh_common");
        AppMethodBeat.o(74158);
    }

    public static native void JNIZipFiles(String dir, String zipFileName);
}
