/*
 * Turns any Throwable from a request into an ApiException, sorting it by type. An HttpException
 * keeps its HTTP status. JSON parse failures get 2, and an ApiException raised from a server error
 * reply gets 4. Timeouts, TLS handshake failures, unknown hosts and anything else get 3. A
 * throwable whose message is exactly "Canceled" yields null instead, so callers must check for
 * null.
 */
package com.tencent.taisdkinner.http;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionMapper {

	public static ApiException toApiException(Throwable throwable) {
		AppMethodBeat.i(48644);
		ApiException apiException = new ApiException();
		// Reuses and mutates the thrown instance; a server reply with Code "X" leaves httpCode 4
		// and errorMsg "X".
		if (throwable instanceof ApiException) {
			apiException = (ApiException) throwable;
			apiException.setHttpCode(4);
			apiException.setErrorMsg(apiException.getServerCode());
		}

		else if (throwable instanceof HttpException) {
			HttpException httpException = (HttpException) throwable;
			apiException.setHttpCode(httpException.code());
			apiException.setErrorMsg(httpException.message());
		} else if (throwable instanceof ConnectTimeoutException) {
			apiException.setHttpCode(3);
			apiException.setErrorMsg(throwable.getMessage());
		} else if (throwable instanceof SocketTimeoutException) {
			apiException.setHttpCode(3);
			apiException.setErrorMsg(throwable.getMessage());
		} else if (throwable instanceof SSLHandshakeException) {
			apiException.setHttpCode(3);
			apiException.setErrorMsg(throwable.getMessage());
		} else if (throwable instanceof JSONException || throwable instanceof JsonParseException) {
			apiException.setHttpCode(2);
			apiException.setErrorMsg(throwable.getMessage());
		} else if (throwable instanceof UnknownHostException) {
			apiException.setHttpCode(3);
			apiException.setErrorMsg(throwable.getMessage());
		} else {
			Log.e("processException msg:", String.valueOf(throwable.getMessage()));
			String msg = throwable.getMessage();
			// Case-sensitive exact match; any other message, including null, falls through to
			// category 3.
			if (msg != null && msg.equals("Canceled")) {
				apiException = null;
				AppMethodBeat.o(48644);
				return apiException;
			}
			apiException.setHttpCode(3);
			apiException.setErrorMsg(throwable.getMessage());
		}
		AppMethodBeat.o(48644);
		return apiException;
	}
}
