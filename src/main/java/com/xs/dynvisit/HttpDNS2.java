/*
 * Finds a reachable server IP and reports it through HttpDnsListener. getCurrentUsableIp first
 * health-checks a cached domain–IP pair. Otherwise it walks the entry domains and fetches an entry
 * config whose wss list names hosts or IPs. It resolves those hosts through HTTPDNS servers and
 * health-checks each resulting IP. Each failure advances one cursor (resolved IP, HTTPDNS server,
 * wss entry, entry domain), so the index fields and mWssList are state shared across the
 * asynchronous steps. All network work runs on a two-thread pool, while a 10-second timer runs
 * alongside and isReturnIp gates what reaches the listener.
 */
package com.xs.dynvisit;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.core.HttpDnsListener;
import com.core.ResponseCallback;
import com.core.entity.BasicUrlsEntity;
import com.core.entity.GingerEndpointsEntity;
import com.core.sp.PreferencesManager;
import com.xs.utils.IpUtils;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpDNS2 {
    private static final String TAG = "HttpDns2";
    //正式批，相关接口地址
    private static final String[] NATIVE_URLS_RELEASE = {"api.cloud.vendor.example", "gate-01.api.cloud.vendor.example","gate-02.api.cloud.vendor.example","gate-03.api.cloud.vendor.example",
    "203.0.113.10", "203.0.113.11"};

    //测试批，相关接口地址
    public static final String[] NATIVE_URLS_DEBUG = {"api.cloud.vendor.example", "gate-01.api.cloud.vendor.example","gate-02.api.cloud.vendor.example","gate-03.api.cloud.vendor.example",
            "203.0.113.10","203.0.113.11","trial.cloud.vendor.example"};
    /**
     * Entry domains or IPs tried in order by pollingDomainNameUrl; the constructor sets this to
     * the release list.
     */
    private String[] mDomainNameArr;

    private final static boolean IS_DEBUG = false;

    //保存域名与ip时使用的分隔符
    private final static String SPLIT = "_Vendor_";

    //阿里HTTPDNS服务器地址
    private static final String[] SERVER_IP = {
            "203.107.1.1",
            "203.107.1.33",
            "203.107.1.34",
            "203.107.1.35",
    };

    /**
     * Gate shared by the success path and the timeout path; a notification goes to the listener
     * only when claimReturnIp reports that it moved this flag from false to true.
     */
    private AtomicBoolean isReturnIp = new AtomicBoolean(false);
    /**
     * Delay in milliseconds before startTimer reports failure.
     */
    private static final long COUNT_DOWN_TIME = 10000;
    private Context mContext;
    /**
     * 阿里dns分配的值
     */
    private String mAccountId;
    /**
     * 请求入口配置时使用的应用id
     */
    private String mAppKey;

    private HttpDnsListener mHttpDnsListener;
    /**
     * Every HTTP request and every callback chained from it runs on these two threads, so the
     * cursor fields below are read and written from pool threads.
     */
    private ExecutorService mExecutorService = Executors.newFixedThreadPool(2);

    /**
     * 访问我们域名
     */
    private int mCurrentDomainNameIndex;
    /**
     * 动态加速地址数组
     */
    private ArrayList<String> mWssList = new ArrayList<>();
    /**
     * 当前取得ip的索引
     */
    private int mCurrentIpIndex;


    public HttpDNS2(Context context, String appkey, String account_id) {
        mContext = context;
        mAccountId = account_id;
        mAppKey = appkey;
        mDomainNameArr = NATIVE_URLS_RELEASE;
        mCurrentIpIndex = 0;
        mCurrentDomainNameIndex = 0;
    }

    public void setHttpDnsListener(HttpDnsListener httpDnsListener) {
        mHttpDnsListener = httpDnsListener;
    }

    /**
     * Starts the timeout first, so even a cached pair that never answers ends in a failure
     * callback after 10 seconds.
     */
    public void getCurrentUsableIp(){
        startTimer();
        if (isHaveUsableIp()){
            String ipJson = PreferencesManager.getInstance(mContext).readUsableIpJson();
            // A stored value without the separator gives fewer than two parts; it is then
            // discarded and the full domain search runs instead.
            String[] array = ipJson.split(SPLIT);
            if (array.length >= 2){
                JSONArray jsonArray = new JSONArray();
                String domainName = array[0];
                String ip = array[1];
                jsonArray.put(ip);
                LocalLog.w(TAG, "domainName: " + domainName + "   ip: " + ip);
                // The cached domain is passed along so the health check sends it as the Host
                // header and validates the certificate against it rather than against the bare IP.
                ipHealthyCheck(0, jsonArray, domainName);
            } else {
                pollingDomainNameUrl();
                PreferencesManager.getInstance(mContext).clearUsableIpJson();
            }
        } else {
            pollingDomainNameUrl();
        }
    }


    /**
     * 是否保存有可用的域名-ip对
     */
    private boolean isHaveUsableIp() {
        boolean isHaveUsefulIp = false;
        String ipJson = PreferencesManager.getInstance(mContext).readUsableIpJson();
        if (!TextUtils.isEmpty(ipJson)) {
            isHaveUsefulIp = true;
        }
        LocalLog.w(TAG, "isHaveUsefulIp: " + isHaveUsefulIp);
        return isHaveUsefulIp;
    }

    /**
     * 动态加速地址获取
     */
    private void getNewEvaluatingUrls() {
        // Both outcomes funnel into getNewUrls; an empty string there is treated as a failure and
        // moves on to the next entry domain.
        recursionGetEvaluatingUrls(new ResponseCallback() {
            @Override
            public void responseSuccess(String response) {
                getNewUrls(response);
            }

            @Override
            public void responseFail() {
                getNewUrls("");
            }
        });
    }

    private void recursionGetEvaluatingUrls(ResponseCallback responseCallback){
        Log.w(TAG, "mCurrentDomainNameIndex: " + mCurrentDomainNameIndex + " urls: " + Arrays.toString(mDomainNameArr));
        try {
            // originalUrl is null here, so the request goes straight to the entry host with no
            // Host override. A failed request tries the next entry domain instead of calling the
            // outer callback's responseFail.
            basicReqeust(null,"https://" + mDomainNameArr[mCurrentDomainNameIndex] + "/entry_param_config?application_id=" + mAppKey + "&client_type=app",new ResponseCallback() {
                @Override
                public void responseSuccess(String response) {
                    if (responseCallback != null){
                        responseCallback.responseSuccess(response);
                    }
                }

                @Override
                public void responseFail() {
                    pollingDomainNameUrl();
                }

            });
        }catch (Exception e){
            pollingDomainNameUrl();
        }
    }

    /**
     * A usable config must carry ginger endpoints with a non-empty wss list. If any level is
     * missing, the search moves to the next entry domain; otherwise the list replaces mWssList and
     * IP selection restarts at index 0.
     */
    private void getNewUrls(final String s) {
         LocalLog.w(TAG,"getNewUrls: " + s);
        if (!TextUtils.isEmpty(s)){
            BasicUrlsEntity evaluated = JsonUtils.parseBasicJson(s);
            if (evaluated == null){
                pollingDomainNameUrl();
                return;
            }
            GingerEndpointsEntity ginger = evaluated.getGingerEndpoints();
            if (ginger == null){
                pollingDomainNameUrl();
                return;
            }
            ArrayList<String> wss = ginger.getWss();
            if (wss == null || wss.isEmpty()) {
                pollingDomainNameUrl();
                return;
            }
            mCurrentIpIndex = 0;
            mWssList = wss;
            updateWssUrl();
        } else {
            pollingDomainNameUrl();
        }
    }

    /**
     * 获取下一个域名，进行获取dns ip
     */
    private synchronized void pollingDomainNameUrl() {
        LocalLog.w(TAG, "mCurrentDomainNameIndex: " + mCurrentDomainNameIndex + "  mDomainNameArr size: " + mDomainNameArr.length);
        if (mCurrentDomainNameIndex >= mDomainNameArr.length) {
            mCurrentDomainNameIndex = 0;
            httpDNSDataFail();
            return;
        }
        getNewEvaluatingUrls();
        mCurrentDomainNameIndex++;
    }

    /**
     * get动态地址中的ip
     */
    private synchronized void updateWssUrl() {
        LocalLog.w(TAG, "mCurrentIpIndex: " + mCurrentIpIndex + "  mWssList size: " + mWssList.size());
        if (mWssList == null || mWssList.isEmpty()) {
            PreferencesManager.getInstance(mContext).clearUsableIpJson();
            pollingDomainNameUrl();
            return;
        }
        if (mCurrentIpIndex >= mWssList.size()) {
            mCurrentIpIndex = 0;
            pollingDomainNameUrl();
            return;
        }

        String s = mWssList.get(mCurrentIpIndex);
        // A literal IP skips resolution and is health-checked directly, using the fixed API host
        // name for the Host header and certificate check.
        if (IpUtils.isIp(s)){
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(s);
            ipHealthyCheck(0, jsonArray, "api.cloud.vendor.example");
        }else {
            httpDnsReqeust(0,s);
        }
        mCurrentIpIndex++;
    }


    /**
     * 访问阿里dns去获取ip
     */
    private void httpDnsReqeust(int index,String originalUrl){
        LocalLog.d(TAG,"httpDnsReqeust originalUrl: " + originalUrl);
        // The index is held in an array so the anonymous Runnable can increment it; each retry
        // submits a new task rather than growing the stack.
        int[] indexRef = {index};
        if (indexRef[0] >= SERVER_IP.length){
            updateWssUrl();
            return;
        }
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    String serverIp = SERVER_IP[indexRef[0]];
                    LocalLog.w(TAG, "ali server ip: " + serverIp);
                    String urlString = "http://" + serverIp + "/" + mAccountId + "/d?host=" + originalUrl;
                    URL url = new URL(urlString);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(1000);
                    conn.setReadTimeout(1000);

                    if (conn.getResponseCode() == 200) {
                        InputStream is = conn.getInputStream();
                        BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                        String line;
                        StringBuilder builder = new StringBuilder();
                        while ((line = br.readLine()) != null) {
                            builder.append(line);
                        }
                        JSONObject jsonObject = new JSONObject(builder.toString());
                        // getJSONArray throws when "ips" is absent, which the catch below turns
                        // into a retry on the next server.
                        JSONArray ips = jsonObject.getJSONArray("ips");
                        if (ips == null || ips.length() == 0) {
                            Log.d(TAG, "ips.length() is 0...");
                            updateWssUrl();
                        } else {
                            Log.d(TAG, "httpDns ip: " + ips.toString());
                            ipHealthyCheck(0, ips, originalUrl);
                        }

                    } else {
                        indexRef[0] ++;
                        httpDnsReqeust(indexRef[0],originalUrl);
                        LocalLog.w(TAG, "parse ip failed");
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    indexRef[0] ++;
                    httpDnsReqeust(indexRef[0],originalUrl);
                    LocalLog.e(TAG, "parse ip failed");
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    /**
     * 依次对ip做健康检查，成功则保存域名-ip对并回调可用ip
     */
    private void ipHealthyCheck(int index ,JSONArray ips,String domainName){
        int[] indexRef = {index};
        if (indexRef[0] >= ips.length()){
            updateWssUrl();
            return;
        }
        String ip = ips.optString(indexRef[0]);

        basicReqeust(domainName,"https://" + ip + "/healthy_check", new ResponseCallback() {
            @Override
            public void responseSuccess(String response) {
                LocalLog.w(TAG, "OkReqeust responseSuccess");
                if (!"OK".equals(response) || TextUtils.isEmpty(ip)){
                    responseFail();
                    return;
                }

                // An existing cached pair is kept; only the first success when the cache is empty
                // is written, and later getCurrentUsableIp calls reuse it.
                if (!isHaveUsableIp()){
                    String allUseIp = domainName + SPLIT + ip;
                    PreferencesManager.getInstance(mContext).writeUsableIpJson(allUseIp);
                }
                LocalLog.w(TAG, "ipHealthyCheck  isReturnIp: " + isReturnIp.get());
                if (claimReturnIp()) {
                    if (mHttpDnsListener != null) {
                        mHttpDnsListener.httpDNSDataSuccess(ip);
                    }
                }
            }

            @Override
            public void responseFail() {
                LocalLog.w(TAG, "OkReqeust responseFail");
                indexRef[0] ++;
                ipHealthyCheck(indexRef[0],ips,domainName);
            }

        });
    }
    /**
     * Sleeps on its own thread and then reports failure through the same claimReturnIp gate the
     * success path uses.
     */
    private void startTimer() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(COUNT_DOWN_TIME);
                    httpDNSDataFail();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void httpDNSDataFail() {
        LocalLog.w(TAG, "httpDNSDataFail,  isReturnIp: " + isReturnIp.get());
        if (claimReturnIp()) {
            if (mHttpDnsListener != null) {
                mHttpDnsListener.httpDNSDataFail();
            }
        }
    }

    /**
     * Atomically toggles isReturnIp and returns true when this call changed it from false to true;
     * the loop retries if another thread changed the flag between the read and the
     * compare-and-set.
     */
    private boolean claimReturnIp() {
        while (true) {
            boolean returned = isReturnIp.get();
            if (isReturnIp.compareAndSet(returned, !returned)) {
                return !returned;
            }
        }
    }

    /**
     * Chooses the transport from the URL text. "https" is tested first because every https URL
     * also contains "http".
     */
    private void basicReqeust(String originalUrl ,String newUrl, ResponseCallback responseCallback){
        if (TextUtils.isEmpty(newUrl)){
            httpDNSDataFail();
        }
        if (newUrl.contains("https")){
            httpsReqeust(originalUrl,newUrl,responseCallback);
        } else if (newUrl.contains("http")){
            httpReqeust(newUrl,responseCallback);
        } else {
            httpDNSDataFail();
        }
    }

    /**
     * When originalUrl is set, the target is an IP. The certificate is then checked against
     * originalUrl through the default verifier, and the same name is sent as the Host header. The
     * body is read in 4096-byte chunks, each decoded with the platform default charset. Any
     * Throwable becomes responseFail on the pool thread.
     */
    private void httpsReqeust(String originalUrl ,String newUrl, ResponseCallback responseCallback){
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                HttpsURLConnection connection = null;
                try {
                    // 创建URL
                    URL url = new URL(newUrl);
                    // 创建HttpURLConnection
                    connection = (HttpsURLConnection) url.openConnection();
                    if (!TextUtils.isEmpty(originalUrl)) {
                        // 按ip访问时，使用原始域名校验证书
                        final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
                        connection.setHostnameVerifier(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                return defaultVerifier.verify(originalUrl, session);
                            }
                        });
                    }

                    // 设置超时时间
                    connection.setConnectTimeout(1000);
                    connection.setReadTimeout(1000);
                    if (!TextUtils.isEmpty(originalUrl)) {
                        connection.setRequestProperty("Host", originalUrl);
                    }
                    connection.disconnect();
                    LocalLog.w(TAG,"originalUrl: " + originalUrl);
                    DataInputStream in = new DataInputStream(connection.getInputStream());
                    byte[] buff = new byte[4096];
                    int readlen;
                    StringBuilder sb = new StringBuilder();
                    while ((readlen = in.read(buff)) != -1) {
                        String rev = new String(buff, 0, readlen);
                        sb.append(rev);
                    }
                    LocalLog.w(TAG, "Response: " + sb.toString());
                    if (responseCallback != null){
                        responseCallback.responseSuccess(sb.toString());
                    }
                } catch (Throwable e) {
                    Log.w(TAG, "normal request failed.", e);
                    if (responseCallback != null){
                        responseCallback.responseFail();
                    }
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Plain HTTP variant with no Host override or certificate handling; the parameter holds the
     * full request URL.
     */
    private void httpReqeust(String originalUrl, ResponseCallback responseCallback){
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {

                    // 创建URL
                    URL url = new URL(originalUrl);
                    // 创建HttpURLConnection
                    connection = (HttpURLConnection) url.openConnection();

                    // 设置超时时间
                    connection.setConnectTimeout(1000);
                    connection.setReadTimeout(1000);

                    DataInputStream in = new DataInputStream(connection.getInputStream());
                    byte[] buff = new byte[4096];
                    int readlen;
                    StringBuilder sb = new StringBuilder();
                    while ((readlen = in.read(buff)) != -1) {
                        String rev = new String(buff, 0, readlen);
                        sb.append(rev);
                    }
                    LocalLog.w(TAG, "Response: " + sb.toString());
                    if (responseCallback != null){
                        responseCallback.responseSuccess(sb.toString());
                    }
                } catch (Throwable e) {
                    Log.w(TAG, "normal request failed.", e);
                    if (responseCallback != null){
                        responseCallback.responseFail();
                    }
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Resumes the search at the next wss entry, using the list and cursor left by the previous
     * run, with a fresh 10-second timeout.
     */
    public void updateWssUrlWithTimer() {
        LocalLog.w(TAG, "updateWssUrlWithTimer");
        startTimer();
        updateWssUrl();
    }

}
