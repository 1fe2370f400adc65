/*
 * Offers two connectivity checks. isNetworkConnected asks ConnectivityManager for the active
 * network and reports true only when it is in the CONNECTED state. pingBaidu runs the system ping
 * command with three packets to a fixed public host. It returns the command's exit status, or -1
 * if the command cannot run or is interrupted.
 */
package com.tencent.taisdkinner.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class NetworkUtil {

	public static boolean isNetworkConnected(Context context) {
		AppMethodBeat.i(48623);
		ConnectivityManager connectivityManager = (ConnectivityManager)
				context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns false when the service is unavailable or there is no active network, not only
		// when the network is down.
		if (connectivityManager == null) {
			AppMethodBeat.o(48623);
			return false;
		}

		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		if (info == null) {
			AppMethodBeat.o(48623);
			return false;
		}
		if (info.getState() == NetworkInfo.State.CONNECTED) {
			AppMethodBeat.o(48623);
			return true;
		}
		AppMethodBeat.o(48623);
		return false;
	}

	public static int pingBaidu() {
		AppMethodBeat.i(48625);
		Process process = null;
		try {
		   process = Runtime.getRuntime().exec("ping -c 3 www.baidu.com");
		   // Blocks the calling thread until ping finishes, which can take seconds; status 0 is
		   // ping's success exit code.
		   int status = process.waitFor();
         AppMethodBeat.o(48625);
		   return status;

		} catch (Exception e) {
		} finally {
			// The process is destroyed on every path, after the status has been read.
			if (process != null) {
				process.destroy();
			}
		}
		AppMethodBeat.o(48625);
		return -1;
	}
}
