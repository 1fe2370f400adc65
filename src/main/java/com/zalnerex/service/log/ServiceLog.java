package com.zalnerex.service.log;

import android.util.Log;

/**
 * Debug log of the platform services.
 */
public class ServiceLog {

    public static void d(String tag, String msg) {
        Log.d("ZService." + tag, msg);
    }
}
