/*
 * Finds a working server address. The host list comes from the built-in hosts or from a config
 * JSON fetched from them. updateWssUrl resolves one host at a time to an IP through an HTTP lookup
 * service, then probes that host's health-check URL. The IP is reported to the HttpDnsListener
 * only if the probe answers "OK". Every network call runs in order on one single-thread executor,
 * and results that need parsing are posted to the main thread through mHandler. Failures go
 * through tryNextHost, which moves on to the next host. mCurrentIndex, mProbeUrl and
 * mOkReqeustIndex are read and written from both threads.
 */
package com.xs.dynvisit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.core.HttpDnsListener;
import com.core.ResponseCallback;
import com.core.entity.BasicUrlsEntity;
import com.core.entity.GingerEndpointsEntity;
import com.core.sp.PreferencesManager;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xs.utils.JsonUtils;
import com.xs.utils.LocalLog;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpDNS {
    private static final String TAG = "HttpDns";
    private static final boolean IS_DEBUG = false;
    /**
     * Message codes for mHandler: HANDLE_GET_IP carries a resolved IP, and HANDLE_GET_NEW_URLS
     * carries the fetched config JSON, or an empty string when every fetch failed.
     */
    private static final int HANDLE_GET_IP = 10000;
    private static final int HANDLE_GET_NEW_URLS = 10001;

    private Handler mHandler;
    private Context mContext;
    private String mAccountId;
    private String mAppKey;
    private ArrayList<String> mWssList;
    /**
     * Position in mWssList of the next host to probe. updateWssUrl wraps it back to 0 after the
     * last entry, and getNewUrls resets it when the list is replaced.
     */
    private int mCurrentIndex;
    private HttpDnsListener mHttpDnsListener;
    private int mOkReqeustIndex;
    /**
     * Health-check URL most recently built by updateWssUrl. getIp probes this URL, so the IP and
     * URL belong to the same host only if updateWssUrl was not called again in between.
     */
    private String mProbeUrl;
    /**
     * Being single-threaded, the executor runs DNS lookups, probes and config fetches one after
     * another in the order they were submitted.
     */
    private ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    /**
     * Six release entries, matching the "6 hosts" count in the tryNextHost comment. The debug list
     * adds a seventh.
     */
    public static final String[] NATIVE_URLS_RELEASE = new String[]{"api.service.example", "gate-01.api.service.example",
            "gate-02.api.service.example","gate-03.api.service.example","203.0.113.10","203.0.113.20"};
    private static final String[] NATIVE_URLS_DEBUG = new String[]{"api.service.example", "gate-01.api.service.example",
            "gate-02.api.service.example","gate-03.api.service.example","203.0.113.10","203.0.113.20","trial.service.example"};

    private final String SERVER_IP = "203.107.1.1";
    private void initHttpDns(Context context, String accoutId) {
    }

    public void setHttpDnsListener(HttpDnsListener httpDnsListener) {
        this.mHttpDnsListener = httpDnsListener;
    }

    /**
     * mWssList must exist before initDefaultUrls adds to it. mHandler is created last, and any
     * message sent before it exists is silently dropped by sendHandleMessage.
     */
    public HttpDNS(Context context, String appKey, String accountId) {
        mWssList = new ArrayList<>();
        this.mContext = context;
        this.mAccountId = accountId;
        this.mAppKey = appKey;
        mCurrentIndex = 0;
        initDefaultUrls();
        initHttpDns(context, accountId);
        initHandler();
    }

    /**
     * The lookup runs asynchronously, so the index is advanced before the result arrives. With 6
     * hosts and mCurrentIndex at 5, this probes host 5 and then wraps the index to 0. An empty
     * list does nothing and reports nothing.
     */
    public void updateWssUrl() {
        if (mWssList != null && mWssList.size() > 0) {
            mProbeUrl = getCurrentUrl();
            httpDnsReqeust(mProbeUrl);
            mCurrentIndex++;
            if (mCurrentIndex >= mWssList.size()) {
                mCurrentIndex = 0;
            }
        }
    }

    /**
     * With isHaveNewEvaluatingUrls returning false, this always goes to the network fetch rather
     * than the cached JSON.
     */
    public void getCurrentEvaluatingUrls() {
        if (isHaveNewEvaluatingUrls()) {
            sendHandleMessage(HANDLE_GET_NEW_URLS, PreferencesManager.getInstance(mContext).readBasicUrlsJson());
        } else {
            getNewEvaluatingUrls();
        }
    }

    private boolean isHaveNewEvaluatingUrls() {
        return false;
    }

    /**
     * IS_DEBUG is a compile-time false, so the release list is the one used.
     */
    private void initDefaultUrls() {
        String[] urls = IS_DEBUG ? NATIVE_URLS_DEBUG : NATIVE_URLS_RELEASE;
        Collections.addAll(mWssList, urls);
    }

    /**
     * Bound to the main looper, so getIp and getNewUrls run on the main thread no matter which
     * thread sent the message.
     */
    private void initHandler() {
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case HANDLE_GET_IP:
                        getIp((String) msg.obj);
                        break;
                    case HANDLE_GET_NEW_URLS:
                        getNewUrls((String) msg.obj);
                        break;
                }
            }
        };
    }

    /**
     * The probe targets the host's health-check URL, not the IP itself. The result arrives on the
     * executor thread.
     */
    private void getIp(final String ip) {
        basicReqeust(mProbeUrl, new ResponseCallback() {
            @Override
            public void responseSuccess(String result) {
                LocalLog.w(TAG, "OkReqeust responseSuccess");
                // The body must equal "OK" exactly, because the reader keeps every byte. Extra
                // characters such as a trailing newline count as a failed probe.
                if ("OK".equals(result) && !TextUtils.isEmpty(ip)) {
                    if (mHttpDnsListener != null) {
                        mHttpDnsListener.httpDNSDataSuccess(ip);
                    }
                } else {
                    // A wrong body goes through the same retry path as a network error.
                    responseFail();
                }
            }

            @Override
            public void responseFail() {
                LocalLog.w(TAG, "OkReqeust responseFail");
                tryNextHost();
            }
        });
    }

    // Runs on the executor thread. mOkReqeustIndex counts failed lookups and probes and resets
    // only when failure is reported. With 6 hosts, failures at counts 0 to 5 each rotate to the
    // next host, and the seventh failure calls httpDNSDataFail.
    private void tryNextHost() {
        if (mOkReqeustIndex >= mWssList.size()) {
            mOkReqeustIndex = 0;
            httpDNSDataFail();
        } else {
            mOkReqeustIndex++;
            updateWssUrl();
        }
    }


    /**
     * Each of the four failure cases (empty text, unparsable JSON, missing endpoints, empty or
     * null list) reports failure straight away, without trying any host.
     */
    private void getNewUrls(String result) {
        if (TextUtils.isEmpty(result)) {
            httpDNSDataFail();
            return;
        }
        LocalLog.w(TAG, "HANDLE_GET_NEW_URLS: " + result);
        BasicUrlsEntity basicUrlsEntity = JsonUtils.parseBasicJson(result);
        if (basicUrlsEntity == null) {
            httpDNSDataFail();
            return;
        }
        GingerEndpointsEntity gingerEndpointsEntity = basicUrlsEntity.getGingerEndpoints();
        if (gingerEndpointsEntity == null) {
            httpDNSDataFail();
            return;
        }
        ArrayList<String> wss = gingerEndpointsEntity.getWss();
        if (wss != null && wss.size() > 0) {
            // The index is reset first so it is valid for the new list, which may be shorter than
            // the old one.
            mCurrentIndex = 0;
            mWssList = wss;
            updateWssUrl();
        } else {
            httpDNSDataFail();
        }
    }

    private String getCurrentUrl() {
        if (mWssList != null && mWssList.size() > 0) {
            if (mCurrentIndex >= mWssList.size()) {
                return "";
            }
            return "https://" + mWssList.get(mCurrentIndex) + "/healthy_check";
        } else {
            return "";
        }
    }

    /**
     * A message sent while mHandler is null is dropped without notice.
     */
    private void sendHandleMessage(int code, String msg) {
        if (mHandler != null) {
            Message message = mHandler.obtainMessage();
            message.what = code;
            message.obj = msg;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Always walks the release host list, whatever IS_DEBUG says. A successful body is cached in
     * preferences before it is posted for parsing.
     */
    private void getNewEvaluatingUrls() {
        recursionGetEvaluatingUrls(0, NATIVE_URLS_RELEASE, new ResponseCallback() {
            @Override
            public void responseSuccess(String result) {
                PreferencesManager.getInstance(mContext).writeBasicUrlsJson(result);
                sendHandleMessage(HANDLE_GET_NEW_URLS, result);
            }

            @Override
            public void responseFail() {
                sendHandleMessage(HANDLE_GET_NEW_URLS, "");
            }
        });
    }

    /**
     * Tries currentNativeUrls[i], and on failure tries the next host from within the failure
     * callback, on the executor thread. Each new request is queued, so the stack does not grow.
     * With 6 hosts, the callback's responseFail is called only after i reaches 6.
     */
    private void recursionGetEvaluatingUrls(int i, final String[] currentNativeUrls, final ResponseCallback responseCallback) {
        Log.w(TAG, "recursion i:" + i + " urls: " + Arrays.toString(currentNativeUrls));
        // One-element arrays let the anonymous callback change values that belong to this call.
        final int[] index = {i};
        final String[] url = {""};
        if (i >= currentNativeUrls.length) {
            if (responseCallback != null) {
                responseCallback.responseFail();
            }
            return;
        }
        // The same app key and client_type query go to every host.
        final String finalUrl = "https://" + currentNativeUrls[i] + "/entry_param_config?application_id=" + mAppKey + "&client_type=app";
        try {
            basicReqeust(finalUrl, new ResponseCallback() {
                @Override
                public void responseSuccess(String result) {
                    url[0] = result;
                    if (responseCallback != null) {
                        responseCallback.responseSuccess(url[0]);
                    }
                }

                @Override
                public void responseFail() {
                    index[0]++;
                    recursionGetEvaluatingUrls(index[0], currentNativeUrls, responseCallback);

                }
            });
        } catch (Exception e) {
            index[0]++;
            recursionGetEvaluatingUrls(index[0], currentNativeUrls, responseCallback);
        }
    }

    /**
     * Does nothing when no listener is set.
     */
    private void httpDNSDataFail() {
        if (mHttpDnsListener != null) {
            mHttpDnsListener.httpDNSDataFail();
        }
    }

    /**
     * Sends only the host name from originalUrl to the lookup server at SERVER_IP, under a path
     * built from the account id. It uses plain HTTP with 10-second timeouts.
     */
    private void httpDnsReqeust(final String originalUrl) {
        LocalLog.d(TAG, "httpDnsReqeust originalUrl: " + originalUrl);
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    URL url = new URL(originalUrl);
                    String query = url.getHost();
                    String result = "http://" + SERVER_IP
                            + "/" + mAccountId + "/d?host=" + query;
                    URL httpdns = new URL(result);
                    conn = (HttpURLConnection) httpdns.openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    // getResponseCode sends the request. Any status other than 200 is handled like
                    // an empty result.
                    int stateCode = conn.getResponseCode();
                    if (stateCode == 200) {
                        InputStream in = conn.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                        StringBuilder builder = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            builder.append(line);
                        }
                        reader.close();
                        String response = builder.toString();
                        // A body without an "ips" array makes getJSONArray throw, which the catch
                        // below handles as a failed lookup. Only the first address is used.
                        JSONObject json = new JSONObject(response);
                        JSONArray ips = json.getJSONArray("ips");
                        if (null == ips || 0 == ips.length()) {
                            tryNextHost();
                        } else {
                            String ip = ips.getString(0);
                            Log.d(TAG, "httpDns ip: " + ip);
                            sendHandleMessage(HANDLE_GET_IP, ip);
                        }
                    } else {
                        tryNextHost();
                    }
                } catch (Exception e) {
                    tryNextHost();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    /**
     * An empty URL reports failure to the listener without calling responseCallback. A recursive
     * fetch chain that reaches this point therefore stops.
     */
    private void basicReqeust(final String originalUrl, final ResponseCallback responseCallback) {
        if (TextUtils.isEmpty(originalUrl)) {
            httpDNSDataFail();
            return;
        }
        // "https" is checked first because every https URL also contains "http".
        if (originalUrl.contains("https")) {
            httpsReqeust(originalUrl, responseCallback);
        } else if (originalUrl.contains("http")) {
            httpReqeust(originalUrl, responseCallback);
        } else {
            httpDNSDataFail();
        }
    }

    /**
     * Runs on the executor with 1-second timeouts, and calls back on the executor thread. A status
     * of 400 or above makes getInputStream throw, which is handled as responseFail.
     */
    private void httpReqeust(final String originalUrl, final ResponseCallback responseCallback) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    URL url = new URL(originalUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(1000);
                    conn.setReadTimeout(1000);
                    DataInputStream input = new DataInputStream(conn.getInputStream());
                    byte[] buf = new byte[4096];
                    StringBuilder responseBody = new StringBuilder();
                    int success;
                    // Each chunk of up to 4096 bytes is decoded on its own with the platform
                    // default charset and appended.
                    while ((success = input.read(buf)) != -1) {
                        responseBody.append(new String(buf, 0, success));
                    }
                    input.close();
                    LocalLog.w(TAG, "Response: " + responseBody.toString());
                    if (responseCallback != null) {
                        responseCallback.responseSuccess(responseBody.toString());
                    }

                } catch (Throwable e) {
                    Log.w(TAG, "normal request failed.", e);
                    if (responseCallback != null) {
                        responseCallback.responseFail();
                    }
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Same flow as httpReqeust, but the connection is cast to HttpsURLConnection. This suits the
     * URLs basicReqeust sends here, which contain "https".
     */
    private void httpsReqeust(final String originalUrl, final ResponseCallback responseCallback) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                HttpsURLConnection conn = null;
                try {
                    URL url = new URL(originalUrl);
                    conn = (HttpsURLConnection) url.openConnection();
                    conn.setConnectTimeout(1000);
                    conn.setReadTimeout(1000);
                    LocalLog.w(TAG, "originalUrl: " + originalUrl);
                    DataInputStream input = new DataInputStream(conn.getInputStream());
                    byte[] buf = new byte[4096];
                    StringBuilder responseBody = new StringBuilder();
                    int success;
                    while ((success = input.read(buf)) != -1) {
                        responseBody.append(new String(buf, 0, success));
                    }
                    input.close();
                    LocalLog.w(TAG, "Response: " + responseBody.toString());
                    if (responseCallback != null) {
                        responseCallback.responseSuccess(responseBody.toString());
                    }

                } catch (Throwable e) {
                    Log.w(TAG, "normal request failed.", e);
                    if (responseCallback != null) {
                        responseCallback.responseFail();
                    }
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }
}
