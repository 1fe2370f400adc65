// Stand-in for the Chivox evaluation engine (com.chivox, a native library, not served; engine
// type 3, which the app does not select): no engine can be made here, so aiengine_new answers 0
// and every call on it fails.
package com.chivox;

import android.content.Context;

public class AIEngine {

    public static final int AIENGINE_MESSAGE_TYPE_JSON = 1;
    public static final int AIENGINE_MESSAGE_TYPE_BIN = 2;

    public interface aiengine_callback {
        int run(byte[] id, int type, byte[] data, int size);
    }

    public static long aiengine_new(String cfg, Context context) {
        return 0;
    }

    public static int aiengine_delete(long engine) {
        return -1;
    }

    public static int aiengine_start(long engine, String param, byte[] id, aiengine_callback callback, Context context) {
        return -1;
    }

    public static int aiengine_feed(long engine, byte[] data, int size) {
        return -1;
    }

    public static int aiengine_stop(long engine) {
        return -1;
    }

    public static int aiengine_cancel(long engine) {
        return -1;
    }
}
