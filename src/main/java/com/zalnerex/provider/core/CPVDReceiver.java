package com.zalnerex.provider.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the launcher's broadcasts for one app and hands them to its callback.
 */
public class CPVDReceiver extends BroadcastReceiver {

    private final BroadcastCallback callback;

    public CPVDReceiver(BroadcastCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback != null && CPVDContract.ACTION_LAUNCHER_LOGOUT.equals(intent.getAction())) {
            callback.onLauncherLogout();
        }
    }

    /**
     * Override the events the app reacts to.
     */
    public static class BroadcastCallback {

        public void onLauncherLogout() {
        }
    }
}
