/*
 * Per-call OkHttp EventListener that logs each connection phase through TaiLogger, with its
 * duration, the session id, the seqId header and a sequential call id. FACTORY creates a new
 * listener for every Call, so all timestamps belong to one call. Each start event stores the
 * current time and logs the time elapsed since callStart. Each end or failed event logs the time
 * since its matching start. RetryInterceptor can run several attempts inside one Call, so the
 * connection events may repeat. In that case the per-phase timestamps are overwritten on each
 * attempt while callStartTime is kept. Times come from the wall clock.
 */
package com.tencent.taisdkinner.http;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.tencent.taisdk.TAIManager;
import com.tencent.taisdkinner.log.TaiLogger;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class TimingEventListener extends EventListener{
    /**
     * These phase timestamps stay 0 until their start event; a reused pooled connection fires no
     * DNS or connect events, so those pairs are simply not logged.
     */
    private long dnsStartTime;
    private long connectStartTime;
    private long secureConnectStartTime;
    private long connectionAcquiredTime;
    /**
     * Unique per listener within the process, taken from FACTORY's counter.
     */
    private final long callId;
    /**
     * Set when the listener is constructed, which happens before callStart fires.
     */
    private long startTime;
    /**
     * Set by callStart, the baseline for the other start events.
     */
    private long callStartTime;
    /**
     * The request's seqId header, or null when the request has none.
     */
    private final String seqId;


    // 创建新的EventListener实例
    public static final Factory FACTORY;

    static {
        AppMethodBeat.i(48750);
        FACTORY = new Factory() {
            // Atomic, so calls created concurrently still get distinct ids.
            final AtomicLong seqCounter;

            {
                AppMethodBeat.i(48733);
                seqCounter = new AtomicLong(1);
                AppMethodBeat.o(48733);
            }

            @Override
            public EventListener create(Call call) {
                AppMethodBeat.i(48736);
                // The first call gets 1, the next 2, and so on.
                long callId = seqCounter.getAndIncrement();
                // Set by ApiClient.sendOralEvaluation for oral-evaluation requests.
                String seqIdHeader = call.request().header("seqId");
                EventListener ret = new TimingEventListener(seqIdHeader, callId, call.request().url());
                AppMethodBeat.o(48736);
                return ret;
            }
        };
        AppMethodBeat.o(48750);
    }

    // 初始化EventListener实例
    public TimingEventListener(String seqId, long callId, HttpUrl url) {
    	AppMethodBeat.i(48745);
        this.callId = callId;
        this.seqId = seqId;
        startTime = System.currentTimeMillis();
        String host = url.toString();
        AppMethodBeat.o(48745);
    }

    /**
     * costTime is now minus start, e.g. start 1000 and now 1250 give 250 ms; the call id goes in
     * the message field and the JSON in the extra field.
     */
    private void logEvent(String event, long start) {
    	AppMethodBeat.i(48749);
        long duration = System.currentTimeMillis() - start;
        String sessionId = TAIManager.getInstance().getSessionId();
        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put("sessionId", sessionId);
            extraInfo.put("seqId", this.seqId);
            extraInfo.put("costTime", duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TaiLogger.log("TAISDK", event,"", "callId: " + this.callId,extraInfo.toString());
        AppMethodBeat.o(48749);
    }

    // 定义一些事件处理方法，例如：
    @Override
    public void callEnd(Call call) {
    	AppMethodBeat.i(48785);
        super.callEnd(call);
        logEvent("callEnd", callStartTime);
        AppMethodBeat.o(48785);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
    	AppMethodBeat.i(48788);
        super.callFailed(call, ioe);
        logEvent("callFailed", callStartTime);
        AppMethodBeat.o(48788);
    }

    @Override
    public void callStart(Call call) {
    	AppMethodBeat.i(48751);
        super.callStart(call);
        this.callStartTime = System.currentTimeMillis();
        logEvent("callStart", startTime);
        AppMethodBeat.o(48751);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
    	AppMethodBeat.i(48766);
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        logEvent("connectEnd", connectStartTime);
        AppMethodBeat.o(48766);
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
    	AppMethodBeat.i(48770);
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        logEvent("connectFailed", connectStartTime);
        AppMethodBeat.o(48770);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
    	AppMethodBeat.i(48758);
        super.connectStart(call, inetSocketAddress, proxy);
        connectStartTime = System.currentTimeMillis();
        logEvent("connectStart", callStartTime);
        AppMethodBeat.o(48758);
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
    	AppMethodBeat.i(48776);
        super.connectionAcquired(call, connection);
        this.connectionAcquiredTime = System.currentTimeMillis();
        logEvent("connectionAcquired", callStartTime);
        AppMethodBeat.o(48776);
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
    	AppMethodBeat.i(48780);
        super.connectionReleased(call, connection);
        logEvent("connectionReleased", connectionAcquiredTime);
        AppMethodBeat.o(48780);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
    	AppMethodBeat.i(48756);
        super.dnsEnd(call, domainName, inetAddressList);
        logEvent("dnsEnd", dnsStartTime);
        AppMethodBeat.o(48756);
    }

    @Override
    public void dnsStart(Call call, String domainName) {
    	AppMethodBeat.i(48753);
        super.dnsStart(call, domainName);
        dnsStartTime = System.currentTimeMillis();
        logEvent("dnsStart", callStartTime);
        AppMethodBeat.o(48753);
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
    	AppMethodBeat.i(48763);
        super.secureConnectEnd(call, handshake);
        logEvent("secureConnectEnd", secureConnectStartTime);
        AppMethodBeat.o(48763);
    }

    @Override
    public void secureConnectStart(Call call) {
    	AppMethodBeat.i(48761);
        super.secureConnectStart(call);
        secureConnectStartTime = System.currentTimeMillis();
        logEvent("secureConnectStart", callStartTime);
        AppMethodBeat.o(48761);
    }
}
