// Stand-in for the SingSound evaluation SDK's engine (com.xs, native library, not served; engine
// types 1 and 4, which the app does not select). Its native engine can't be created here:
// createEngine and start end with an error through the listener, and the engine never reports
// ready, so SSoundImpl stays uninitialised.
package com.xs;

import android.content.Context;

import com.constraint.AudioTypeEnum;
import com.constraint.CoreProvideTypeEnum;
import com.constraint.ResultBody;
import com.xs.impl.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseSingEngine {

    public static final int ERROR_ENGINE_UNAVAILABLE = 70010;

    public interface AudioErrorCallback {
        void onAudioError(int errorCode);
    }

    protected final Context mContext;
    protected long mEngineState;
    protected boolean mIsRecordStop;
    protected String mResultTag = CoreProvideTypeEnum.CLOUD.getValue();
    private ResultListener listener;
    private JSONObject startCfg;

    protected BaseSingEngine(Context context) {
        mContext = context;
    }

    protected abstract void ssoundCallBack(String callBackTag, String originData);

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * The setters without a body are no-ops here. The SDK's engine applies such settings (logging,
     * timeouts, audio type, VAD, wav path) to its configuration, while this stub keeps only the
     * listener, server type and start config.
     */
    public void switchLog(boolean log, boolean file) {
    }

    public void setAudioErrorCallback(AudioErrorCallback callback) {
    }

    public void setAudioType(AudioTypeEnum type) {
    }

    public void setServerType(CoreProvideTypeEnum type) {
        mResultTag = type.getValue();
    }

    public void setServerTimeout(long seconds) {
    }

    public void setConnectTimeout(long seconds) {
    }

    public void setLogLevel(long level) {
    }

    public void enableVolume() {
    }

    public void setOpenVad(boolean open, String resource) {
    }

    public void setNativeZip(String name) {
    }

    public void setWavPath(String path) {
    }

    public JSONObject buildInitJson(String appKey, String secretKey) {
        JSONObject json = new JSONObject();
        try {
            json.put("appKey", appKey);
            json.put("secretKey", secretKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public JSONObject buildStartJson(String userId, JSONObject request) {
        JSONObject json = new JSONObject();
        try {
            json.put("app", new JSONObject().put("userId", userId));
            json.put("request", request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public void setNewCfg(JSONObject cfg) {
    }

    public void createEngine() {
        mEngineState = 0;
        buildEndResult(ERROR_ENGINE_UNAVAILABLE, "evaluation engine unavailable");
    }

    public void setStartCfg(JSONObject cfg) {
        startCfg = cfg;
    }

    public void start() {
        buildEndResult(ERROR_ENGINE_UNAVAILABLE, "evaluation engine unavailable");
    }

    public void startWithPCM(String path) {
        start();
    }

    public void stop() {
        mIsRecordStop = true;
    }

    public void cancel() {
    }

    public void playback() {
    }

    public void deleteSafe() {
    }

    protected void updateWssUrl(String originData) {
    }

    /**
     * Every end result here carries the fixed ERROR_ENGINE_UNAVAILABLE code, and the callback tag
     * is dropped, unlike the SDK, which reports its engine's own result.
     */
    protected void buildEndResult(String callBackTag, String originData) {
        buildEndResult(ERROR_ENGINE_UNAVAILABLE, originData);
    }

    protected void buildEndResult(int code, String message, String callBackTag) {
        buildEndResult(code, message);
    }

    protected void buildEndResult(int code, String message) {
        if (listener != null) {
            listener.onEnd(new ResultBody(code, message));
        }
    }

    protected void notifyUpdateVolume(int volume) {
        if (listener != null) {
            listener.onUpdateVolume(volume);
        }
    }

    protected void notifyBackVadTimeOut() {
        if (listener != null) {
            listener.onBackVadTimeOut();
        }
    }

    protected void notifyFrontVadTimeOut() {
        if (listener != null) {
            listener.onFrontVadTimeOut();
        }
    }

    protected void notifyResult(JSONObject result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }

    protected void notifyRealTimeEval(JSONObject result) {
    }
}
