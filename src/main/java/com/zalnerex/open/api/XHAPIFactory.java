/*
 * Creates IXHAPI instances backed by XHApi from an Activity or a Service context.
 */
package com.zalnerex.open.api;

import android.app.Activity;
import android.app.Service;

public class XHAPIFactory {
	public static IXHAPI createXHAPI(Activity context) {
		return new XHApi(context);
	}

	public static IXHAPI createXHAPI(Service context) {
		return new XHApi(context);
	}
}
