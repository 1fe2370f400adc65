/*
 * Sends share requests and responses to other apps as Intents carrying a Bundle, and turns
 * received Intents back into request or response objects for a handler. request registers the
 * handler with a shared manager. It then tries the app entry EntryManager finds for the scene and
 * target app, otherwise it falls back to a fixed share action and reports that result to the
 * manager's current handler. Every outgoing bundle carries an SDK version marker of 3. detach
 * clears the context and handler, after which handleIntent returns false.
 */
package com.zalnerex.open.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zalnerex.open.EntryManager;
import com.zalnerex.open.base.BaseRequest;
import com.zalnerex.open.base.BaseResponse;
import com.zalnerex.open.msg.EntryItem;
import com.zalnerex.open.msg.SendMessageToXH;

class XHApi implements IXHAPI {
	private static final String TAG = "XHAPI";
	/**
	 * Registered with EventHandlerManager on each request and removed by detach.
	 */
	private IXHAPIEventHandler eventHandler;
	private Context context;

	public XHApi(Context context) {
		this.context = context;
	}

	public void setEventHandler(IXHAPIEventHandler eventHandler) {
		this.eventHandler = eventHandler;
	}

	/**
	 * 发送请求到支持的应用
	 *
	 * @param req 请求内容
	 */
	public boolean request(BaseRequest req) {
		EventHandlerManager.INSTANCE.addEventHandler(eventHandler);
		Bundle bundle = new Bundle();
		// The sender's package is set before toBundle so that it is serialized into the bundle.
		req.packageName = context.getPackageName();
		req.toBundle(bundle);
		addSDKVersion(bundle);
		// Only type 1 requests are sent; any other type returns false.
		if (req.getType() == 1) {
			if (req instanceof SendMessageToXH.Req) {
				SendMessageToXH.Req shareReq = (SendMessageToXH.Req) req;
				String scene = shareReq.scene;
				// When an entry is found, the intent targets that entry's action and package.
				EntryItem item = EntryManager.INSTANCE.findEntry(context, scene, shareReq.targetApp);
				if (item != null) {
					Intent intent = new Intent();
					intent.setAction(item.getAction());
					intent.putExtras(bundle);
					intent.setPackage(item.getPackageName());
					return send(intent);
				}
			}

			// Reached when the request is not a SendMessageToXH.Req or no entry matched.
			Log.w(TAG, "try to send direct, can not found support app !！");
			boolean ret = sendDirect(bundle);
			// A synthetic response goes to the manager's current handler, with errorCode 0 if the
			// activity started and -3 otherwise.
			IXHAPIEventHandler curHandler = EventHandlerManager.INSTANCE.getEventHandler();
			if (curHandler != null) {
				SendMessageToXH.Resp resp = new SendMessageToXH.Resp();
				resp.targetApp = context.getPackageName();
				resp.transaction = req.transaction;
				if (ret) {
					resp.errorCode = 0;
				} else {
					resp.errorCode = -3;
					resp.errorStr = "send direct fail, not support the request type !！";
				}
				curHandler.onResponse(resp);
			}
			return ret;
		}
		Log.e(TAG, "send fail, not support the request type !！");
		return false;
	}

	private boolean sendDirect(Bundle bundle) {
		Log.d(TAG, "send message direct");
		// The media type maps to 0 through 4; for example "exam" becomes 3. An unknown type leaves
		// -1, and nothing is sent.
		String mediaType = SendMessageToXH.Req.getMediaType(bundle);
		int type = -1;
		switch (mediaType) {
			case "image":
				type = 0;
				break;
			case "homework":
				type = 1;
				break;
			case "answer_card":
				type = 2;
				break;
			case "exam":
				type = 3;
				break;
			case "course":
				type = 4;
				break;
		}
		if ((0 <= type && type <= 4)) {
			Intent intent = new Intent("com.xh.arespunc.share");
			intent.setPackage("com.xh.arespunc");
			intent.putExtras(bundle);
			// On API 19 and later, MULTIPLE_TASK together with NEW_TASK starts the share screen in
			// a new task each time.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			}
			return send(intent);
		}
		Log.e(TAG, "send direct fail, not support the request type !！");
		return false;
	}

	private boolean send(Intent intent) {
		// A Service or other non-Activity context needs NEW_TASK to start an activity. Any
		// throwable, such as no matching activity, returns false.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		try {
			context.startActivity(intent);
			return true;
		} catch (Throwable e) {
			Log.e(TAG, "send exception =  ", e);
			return false;
		}
	}

	/**
	 * 回传数据给请求方应用
	 *
	 * @param resp 回复内容
	 */
	public boolean response(BaseResponse resp) {
		Bundle bundle = new Bundle();
		resp.packageName = context.getPackageName();
		resp.toBundle(bundle);
		addSDKVersion(bundle);
		// Only type 2 responses go out. They are sent explicitly to XHReturnActivity in the
		// package named by targetApp, and an empty target returns false.
		if (resp.getType() == 2) {
			if (resp instanceof SendMessageToXH.Resp) {
				String target = ((SendMessageToXH.Resp) resp).targetApp;
				if (TextUtils.isEmpty(target)) {
					return false;
				}
				Intent intent = new Intent();
				intent.setPackage(target);
				intent.putExtras(bundle);
				intent.setClassName(target, "com.zalnerex.open.XHReturnActivity");
				return send(intent);

			}
		}
		return false;
	}

	private void addSDKVersion(Bundle bundle) {
		// Read back by getSDKVersion, which gives 0 when a bundle has no marker.
		bundle.putLong("_xh_base_sdkVersion", 3L);
	}

	private long getSDKVersion(Bundle bundle) {
		return bundle.getLong("_xh_base_sdkVersion", 0);
	}

	@Override
	public boolean handleIntent(Intent intent, IXHAPIEventHandler handler) {
		// Needs a handler, an intent and extras. Command 1 builds a request, 2 builds a response,
		// and anything else or a parse exception returns false.
		if (null == handler || null == intent || null == intent.getExtras()) {
			Log.w(TAG, "handleIntent fail, check args");
			return false;
		} else {
			if (detached) {
				Log.e(TAG, "handleIntent fail, is detached ");
				return false;
			}
		}

		try {
			long sdkVersion = getSDKVersion(intent.getExtras());
			Log.i(TAG, "handleIntent from sdk version:" + sdkVersion);
			Log.i(TAG, "handleIntent my sdk version is 3");

			int cmd = intent.getIntExtra("_xh_command_type", 0);

			switch (cmd) {
				case 1:// 收到的请求
					BaseRequest req = new SendMessageToXH.Req();
					req.fromBundle(intent.getExtras());
					handler.onRequest(req);
					break;
				case 2: // 收到的回复
					BaseResponse resp = new SendMessageToXH.Resp();
					resp.fromBundle(intent.getExtras());
					handler.onResponse(resp);
					break;
				default:
					Log.e(TAG, "handleIntent unSupport command " + cmd);
					return false;
			}

		} catch (Exception e) {
			Log.e(TAG, "handleIntent exception ", e);
			return false;
		}

		return true;
	}

	/**
	 * Set only by detach and never reset, so a detached instance stays unusable.
	 */
	private boolean detached = false;

	@Override
	public void detach() {
		Log.d(TAG, "detach");
		// Dropping the context and handler releases them; the handler is also removed from the
		// shared manager.
		detached = true;
		context = null;
		EventHandlerManager.INSTANCE.removeEventHandler(eventHandler);
		eventHandler = null;
	}
}
