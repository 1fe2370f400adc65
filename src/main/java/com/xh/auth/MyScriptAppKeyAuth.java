package com.xh.auth;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class MyScriptAppKeyAuth {

    /**
     * Native call that returns the engine authorisation key.
     *
     * @param context the object handed to the native library
     * @return byte array of the key.
     */
    public static native byte[] authEngineByAppKey(Object context);

    static {
        AppMethodBeat.i(70355);
        // The native library must be loaded before authEngineByAppKey is first called, or that
        // call throws UnsatisfiedLinkError.
        System.loadLibrary("MyScriptAppKeyAuth");
        AppMethodBeat.o(70355);
    }
}
