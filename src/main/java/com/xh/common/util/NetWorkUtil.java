/*
 * Tells whether a network is connected right now. It uses the application context, so it can be
 * called without an activity.
 */
package com.xh.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.xh.xhcore.common.base.XhBaseApplication;

/**
 * Whether the device has a connected network.
 */
public class NetWorkUtil {

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) XhBaseApplication.mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the call returns null, which counts as unavailable.
        return info != null && info.isConnected();
    }
}
