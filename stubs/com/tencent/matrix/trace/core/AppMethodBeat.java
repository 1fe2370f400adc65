// Stand-in for Tencent Matrix's AppMethodBeat (not served by any registry).
// The method-tracing calls are inserted by Matrix's build-time tool; here they record nothing.
package com.tencent.matrix.trace.core;

import android.app.Activity;

public class AppMethodBeat {
    public static void i(int methodId) {
    }

    public static void o(int methodId) {
    }

    public static void at(Activity activity, boolean isFocus) {
    }
}
