/*
 * Reports the device's connection type in two ways. getNetworkType and isConnected query
 * ConnectivityManager on demand through the SDK's stored Context. Separately, a broadcast receiver
 * for connectivity changes primes a single shared Runnable with the broadcast's Context and hands
 * it to ConnectivityDispatcher. When run, that Runnable rewrites the shared two-slot networkState
 * array that getNetworkState returns. The array keeps its initial "Unknown" values until a
 * broadcast arrives after registerReceiver.
 */
package com.alibaba.mtl.log.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.alibaba.mtl.log.SdkContext;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class NetworkUtil {

    /**
     * Slot 0 holds the connection kind ("Wi-Fi", "2G/3G" or "Unknown"). Slot 1 holds the mobile
     * subtype name and is written only for mobile connections.
     */
    private static String[] networkState;
    private static NetworkChangeReceiver receiver;
    /**
     * One updater is shared by all broadcasts, so its context field holds whichever Context
     * arrived last.
     */
    private static NetworkStateUpdater updater;

    static {
        AppMethodBeat.i(31391);
        networkState = new String[] { "Unknown", "Unknown" };
        receiver = new NetworkChangeReceiver();
        updater = new NetworkStateUpdater();
        AppMethodBeat.o(31391);
    }


    /**
     * Return the network info value.
     * @return
     *              the network info value.
     */
    public static String getNetworkType() {
        AppMethodBeat.i(31382);
        // Each missing piece yields "Unknown": no context, no permission, no active network, no
        // connection, or a type other than Wi-Fi or mobile. Any exception yields "Unknown" too.
        Context context = SdkContext.getContext();
        if (null == context) {
            AppMethodBeat.o(31382);
            return "Unknown";
        }
        try {
          // Without ACCESS_NETWORK_STATE the connectivity query is not attempted.
          if (PackageManager.PERMISSION_GRANTED != context.getPackageManager()
              .checkPermission("android.permission.ACCESS_NETWORK_STATE", context.getPackageName())) {
            AppMethodBeat.o(31382);
            return "Unknown";
          }
          ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
          NetworkInfo networkInfo = conn.getActiveNetworkInfo();
          if (networkInfo == null) {
            AppMethodBeat.o(31382);
            return "Unknown";
          }
          if (!networkInfo.isConnected()) {
            AppMethodBeat.o(31382);
            return "Unknown";
          }
          if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            AppMethodBeat.o(31382);
            return "wifi";
          }
          // Mobile connections are graded by subtype through mapSubtype; any other connection type
          // falls through to "Unknown".
          if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            int subType = networkInfo.getSubtype();
            String subStr = mapSubtype(subType);
            AppMethodBeat.o(31382);
            return subStr;
          }

          AppMethodBeat.o(31382);
          return "Unknown";
        } catch (Throwable e) {
          AppMethodBeat.o(31382);
          return "Unknown";
        }
    }

    /**
     * Defaults to true when connectivity cannot be determined: a null context, no
     * ConnectivityManager, or an exception. Only a missing active network gives false without
     * consulting isConnected.
     */
    public static boolean isConnected() {
        AppMethodBeat.i(31385);
        Context ctx = SdkContext.getContext();
        if (ctx != null) {
          try {
            ConnectivityManager cm = ((ConnectivityManager) ctx.getSystemService (Context.CONNECTIVITY_SERVICE));
            if (cm == null) {
              AppMethodBeat.o(31385);
              return true;
            }
            NetworkInfo network = cm.getActiveNetworkInfo();
            if (network == null) {
              AppMethodBeat.o(31385);
              return false;
            }
            AppMethodBeat.o(31385);
            return network.isConnected();
          } catch (Exception e) {
            // treated as connected
          }
        }
        AppMethodBeat.o(31385);
        return true;
    }

    /**
     * Return the network state kept up to date by the network change receiver.
     *
     * @param ctx
     *              Not used.
     * @return The current state of network status.
     */
    public static String[] getNetworkState(Context ctx) {
        // Returns the shared array itself rather than a copy, so callers see later updates, and
        // any write by a caller changes the stored state.
        return networkState;
    }

    /**
     * Register network change receiver.
     * The state returned by {@link #getNetworkState(Context)} is only updated
     * while the receiver is registered.
     *
     * @param ctx
     *              The context; nothing is done when it is NULL.
     */
    public static void registerReceiver(Context ctx) {
        AppMethodBeat.i(31388);
        if (null == ctx) {
            AppMethodBeat.o(31388);
            return;
        }
        // Only connectivity-change broadcasts reach the receiver.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        ctx.registerReceiver(receiver, filter);
        AppMethodBeat.o(31388);
    }

    /**
     * Unregister network change receiver.
     *
     * @param ctx
     *              The context; nothing is done when it is NULL.
     */
    public static void unregisterReceiver(Context ctx) {
        AppMethodBeat.i(31390);
        if (null == ctx) {
            AppMethodBeat.o(31390);
            return;
        }
        if (null == receiver) {
            AppMethodBeat.o(31390);
            return;
        }
        ctx.unregisterReceiver(receiver);
        AppMethodBeat.o(31390);
    }

    private static String mapSubtype(int subType) {
      // For example, NETWORK_TYPE_LTE maps to "4G" and NETWORK_TYPE_EDGE to "2G"; any subtype not
      // listed gives "Unknown".
      switch (subType) {
        case TelephonyManager.NETWORK_TYPE_1xRTT:
        case TelephonyManager.NETWORK_TYPE_CDMA:
        case TelephonyManager.NETWORK_TYPE_IDEN:
        case TelephonyManager.NETWORK_TYPE_GPRS:
        case TelephonyManager.NETWORK_TYPE_EDGE:
          return "2G";
        case TelephonyManager.NETWORK_TYPE_HSDPA:
        case TelephonyManager.NETWORK_TYPE_HSPA:
        case TelephonyManager.NETWORK_TYPE_HSPAP:
        case TelephonyManager.NETWORK_TYPE_HSUPA:
        case TelephonyManager.NETWORK_TYPE_UMTS:
        case TelephonyManager.NETWORK_TYPE_EHRPD:
        case TelephonyManager.NETWORK_TYPE_EVDO_0:
        case TelephonyManager.NETWORK_TYPE_EVDO_A:
        case TelephonyManager.NETWORK_TYPE_EVDO_B:
          return "3G";
        case TelephonyManager.NETWORK_TYPE_LTE:
          return "4G";
        default:
          return "Unknown";
      }
    }

    private static class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            AppMethodBeat.i(31332);
            // withContext stores the broadcast's Context on the shared updater and returns it, so
            // priming and handing off happen in one expression.
            ConnectivityDispatcher.getInstance().onNetworkChanged(updater.withContext(context));
            AppMethodBeat.o(31332);
        }
    }

    private static class NetworkStateUpdater implements Runnable {

        private Context context;

        /**
         * Sets the context on this shared instance and returns this for chaining.
         */
        public NetworkStateUpdater withContext(Context context) {
            this.context = context;
            return this;
        }

        @Override
        public void run() {
            AppMethodBeat.i(30205);
            // Nothing is updated until a context has been supplied.
            if (null == context) {
                AppMethodBeat.o(30205);
                return;
            }
            // Any exception leaves both slots as they were.
            try {
              if (PackageManager.PERMISSION_GRANTED != context.getPackageManager()
                  .checkPermission("android.permission.ACCESS_NETWORK_STATE", context.getPackageName())) {
                networkState[0] = "Unknown";
                AppMethodBeat.o(30205);
                return;
              }
              ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
              if (null == conn) {
                networkState[0] = "Unknown";
                AppMethodBeat.o(30205);
                return;
              }
              NetworkInfo networkInfo = conn.getActiveNetworkInfo();
              // A connected Wi-Fi network sets slot 0 to "Wi-Fi" and leaves slot 1 unchanged. A
              // connected mobile network sets both slots. A connected network of another type
              // changes nothing.
              if (null != networkInfo && networkInfo.isConnected()) {
                  if (ConnectivityManager.TYPE_WIFI == networkInfo.getType()) {
                    networkState[0] = "Wi-Fi";
                  } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    networkState[0] = "2G/3G";
                    networkState[1] = networkInfo.getSubtypeName();
                  }
              } else {
                  networkState[0] = "Unknown";
              }
            } catch (Exception e) {
              // state stays unchanged
            }
            AppMethodBeat.o(30205);
        }
    }
}
