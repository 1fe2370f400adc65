/*
 * Applies ApiClient's current timeout to connect, read and write for requests to the SOE host. The
 * timeout is read again for each request, so setTimeout takes effect without rebuilding the
 * client; other URLs keep the client's defaults.
 */
package com.tencent.taisdkinner.http;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TimeoutInterceptor implements Interceptor {
	public TimeoutInterceptor() {
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		AppMethodBeat.i(48729);
		Request request = chain.request();
		String url = request.url().toString();
		// Plain substring test: any URL containing this text anywhere matches.
		if (url.contains("soe.tencentcloudapi.com")) {
			int timeout = ApiClient.getInstance().getTimeout();
			// RetryInterceptor runs after this one and inherits these timeouts, so every retry
			// attempt uses them.
			Response response = chain.withConnectTimeout(timeout, TimeUnit.SECONDS)
					.withReadTimeout(timeout, TimeUnit.SECONDS)
					.withWriteTimeout(timeout, TimeUnit.SECONDS)
					.proceed(request);
			AppMethodBeat.o(48729);
			return response;
		} else {
			Response response = chain.proceed(request);
			AppMethodBeat.o(48729);
			return response;
		}
	}
}
