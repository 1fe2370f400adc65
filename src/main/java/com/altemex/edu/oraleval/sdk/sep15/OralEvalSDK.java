/*
 * Runs one oral evaluation session on a single background HandlerThread. The constructor starts
 * that thread and posts the creation of an Arbitrator, passing this object as the ISDK it calls
 * back into. Every handler from newHandler shares the same looper. stop and cancel post events to
 * Arbitrator.THIS on that thread, quit clears it and ends the looper, and join waits for the
 * thread to exit. Device ID and info are static and filled lazily from the first context that
 * needs them.
 */
package com.altemex.edu.oraleval.sdk.sep15;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.altemex.edu.oraleval.sdk.sep15.handlers.Arbitrator;
import com.altemex.edu.oraleval.sdk.sep15.intf.ISDK;
import com.altemex.edu.oraleval.sdk.sep15.intf.MessageProcessor;
import com.altemex.edu.oraleval.sdk.sep15.utils.LogBuffer;

import java.util.regex.Pattern;

class OralEvalSDK implements IOralEvalSDK, ISDK {
	public static int								PORT;
	public static String							SERVER;
	/**
	 * Filled together by getDeviceInfo(Context) on first use and then shared by every instance.
	 */
	static String									DID;
	static String									INFO;

	HandlerThread									_ht;
	Handler											_handler;
	private Context									_cxt;
	private OralEvalSDKFactory.StartConfig			_startCfg;
	private IOralEvalSDK.ICallback					_cb;

	OralEvalSDK(Context cxt, OralEvalSDKFactory.StartConfig cfg, IOralEvalSDK.ICallback cb) {
		super();
		Runtime.getRuntime().gc();
		// Oral text wrapped in braces disables the offline fallback
		if (Pattern.compile("^\\{.*\\}$").matcher(cfg.getOralText()).matches()) {
			// Mutates the caller's config object, so the change also applies to any later session
			// that reuses it.
			cfg.set_useOfflineWhenFailedToConnectToServer(false);
		}
		_cxt = cxt;
		_startCfg = cfg;
		_cb = cb;
		_ht = new HandlerThread("OralEvalSDK-BGT");
		_ht.start();
		// Created after start() because the handler must bind to the running thread's looper.
		_handler = new Handler(_ht.getLooper());
		// Runs before the Arbitrator is built, since that construction is only posted to the
		// background thread.
		LogBuffer.SETONE(_startCfg.isBufferLog());
		_handler.post(new Runnable() {
			@Override
			public void run() {
				// Built on the background thread, so its setup runs in order with every later
				// posted task.
				new Arbitrator(OralEvalSDK.this);
			}
		});
	}

	@Override
	public String getServer() {
		return SERVER;
	}

	@Override
	public int getPort() {
		return PORT;
	}

	@Override
	public String getDeviceInfo() {
		// Either getter triggers one call that fills both DID and INFO.
		if (INFO == null) {
			getDeviceInfo(_cxt);
		}
		return INFO;
	}

	@Override
	public void quit() {
		// Clearing this makes any stop or cancel task already dequeued skip its trigger; quit then
		// drops messages still pending.
		Arbitrator.THIS = null;
		_ht.quit();
		return;
	}

	@Override
	public String getDeviceID() {
		if (DID == null) {
			getDeviceInfo(_cxt);
		}
		return DID;
	}

	@Override
	public IOralEvalSDK.ICallback cb() {
		return _cb;
	}

	@Override
	public String getAppKey() {
		return "YOUR_APP_KEY";
	}

	@Override
	public void join() {
		try {
			// Blocks until the background thread ends after quit; an interrupt ends the wait
			// silently.
			_ht.join();
		}
		catch (InterruptedException e) {
		}
	}

	@Override
	public Handler newHandler(String summary, final MessageProcessor h) {
		final HandlerThread t = _ht;
		Log.i("SDK", "new  " + summary + "handler @ t" + t.getId());
		// Processors all share one looper, so their messages run one at a time on the same thread
		// and never overlap.
		return new Handler(t.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Just pass the messages to handler, without handling by myself.
				h.handleMessage(msg);
			}
		};
	}

	@Override
	public Handler getWorkingHandler() {
		return _handler;
	}

	@Override
	public OralEvalSDKFactory.StartConfig getCfg() {
		return _startCfg;
	}

	@Override
	public void stop() {
		try {
			// Once the thread has quit there is no Arbitrator to notify, so no event is posted.
			if (_ht == null || !_ht.isAlive()) {
				// background thread is gone, nothing to stop
			}
			else {
				// Posted rather than called directly, so the stop event is handled on the
				// background thread after work already queued.
				this._handler.post(new Runnable() {
					@Override
					public void run() {
						try {
							if (Arbitrator.THIS != null) {
								Arbitrator.THIS.trigger(Arbitrator.ExternalEvents.exStop, null);
							}
						}
						catch (Exception e) {
							LogBuffer.ONE.e("OralEvalSDK", "ERROR-----ERROR---------------", e);
						}
					}
				});
			}
		}
		catch (Exception e) {
			LogBuffer.ONE.e("OralEvalSDK", "ERROR-----ERROR---------------", e);
		}
		return;
	}

	@Override
	public void cancel() {
		try {
			if (_ht == null || !_ht.isAlive()) {
				// background thread is gone, nothing to cancel
			}
			else {
				// Same pattern as stop, with the cancel event.
				this._handler.post(new Runnable() {
					@Override
					public void run() {
						try {
							if (Arbitrator.THIS != null) {
								Arbitrator.THIS.trigger(Arbitrator.ExternalEvents.exCancel, null);
							}
						}
						catch (Exception e) {
							LogBuffer.ONE.e("OralEvalSDK", "ERROR-----ERROR---------------", e);
						}
					}
				});
			}
		}
		catch (Exception e) {
			LogBuffer.ONE.e("OralEvalSDK", "ERROR-----ERROR---------------", e);
		}
		return;
	}

	@Override
	public String getLog() {
		return LogBuffer.ONE.getString();
	}

	@SuppressWarnings("deprecation")
	private static void getDeviceInfo(Context context) {
		Context app = context;
		// Device ID is "MAC-" followed by the Wi-Fi connection's MAC address string.
		DID = "MAC-" + ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
		INFO = "Android 3.6.28 " + Build.BRAND + " " + Build.MODEL + Build.VERSION.SDK + " " + app.getPackageName() + " ";
		try {
			PackageManager manager = app.getPackageManager();
			PackageInfo info = manager.getPackageInfo(app.getPackageName(), 0);
			String pn = info.versionName;
			INFO += " " + pn;
		}
		catch (PackageManager.NameNotFoundException e) {
			// Lookup is for this app's own package, so on failure INFO simply stays without the
			// version name.
			LogBuffer.ONE.e("SDK", "SHOULD NOT SHOWN because we are looking for current package information", e);
		}
	}
}
