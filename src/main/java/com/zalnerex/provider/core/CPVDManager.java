package com.zalnerex.provider.core;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Registers an app (by its platform code) for the launcher's broadcasts.
 */
public class CPVDManager {

    private static CPVDReceiver receiver;
    private static Context registeredOn;

    public static synchronized void registerCPVD(Context context, String appCode, CPVDReceiver.BroadcastCallback callback) {
        Context app = context.getApplicationContext();
        // A receiver of an earlier Application object of this process went with it.
        if (receiver != null && registeredOn == app) {
            app.unregisterReceiver(receiver);
        }
        receiver = new CPVDReceiver(callback);
        registeredOn = app;
        IntentFilter filter = new IntentFilter(CPVDContract.ACTION_LAUNCHER_LOGOUT);
        // The launcher is another app, so the receiver must be exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
    }
}
