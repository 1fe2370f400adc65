// Stand-in for the Chivox engine's resource helper (com.chivox, not served): the engine's
// resources are not in this app, so nothing is extracted and the answer is null.
package com.chivox;

import android.content.Context;

public class AIEngineHelper {
    public static String extractResourceOnce(Context context, String name, boolean unzip) {
        return null;
    }
}
