// Stand-in for the SingSound evaluation SDK (not served; engine types 1 and 4, which the app does not select):
// the native library's log call.
package com.tt;

public class SSound {
    public static int ssound_log(long engine, String text) {
        return 0;
    }
}
