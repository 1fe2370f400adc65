/*
 * Keeps one process-wide set of speech-evaluation engines and routes calls to them. init checks
 * its arguments at once, then builds the default engine and any extra ones on a single background
 * thread. It stores them by engine type in delegateMap and also keeps the default in delegate.
 * start picks an engine by the StartObject's type, remembers it in curDelegate and gives it the
 * shared callback. stop, cancel, delete and playback then act on that last started engine, and all
 * state is static and shared.
 */
package com.xh.voicengine;

import android.content.Context;

import com.xh.voicengine.annotation.EngineType;
import com.xh.voicengine.core.Callback;
import com.xh.voicengine.core.ChivoxImpl;
import com.xh.voicengine.core.EngineDelegate;
import com.xh.voicengine.core.SSoundImpl;
import com.xh.voicengine.core.SSoundProImpl;
import com.xh.voicengine.core.TAIImpl;
import com.xh.voicengine.core.XfYunImpl;
import com.xh.voicengine.entity.StartObject;
import com.xh.voicengine.exception.VoiceException;
import com.xh.voicengine.exception.VoiceInitException;
import com.xh.voicengine.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 语音引擎
 */
public class VoiceEngine {

    private static LogCallBack logCallBack;

    public static Callback mCallback;

    /**
     * Holds the engine used by the last successful start; stop, cancel, delete and playback do
     * nothing while it is null.
     */
    private static EngineDelegate curDelegate;

    /**
     * A single thread creates the engines, so init tasks run in submit order and never in
     * parallel.
     */
    private static ExecutorService workerThread = Executors.newFixedThreadPool(1);

    /**
     * Keyed by engine type. A later config with the same type replaces the earlier entry, and a
     * failed or unknown type stores null.
     */
    private static Map<Integer, EngineDelegate> delegateMap = Collections.synchronizedMap(new HashMap<>());

    /**
     * Stays -1 until init is called. It is set before the engines are built, so it can be read
     * while the engine is still missing.
     */
    private static int deftDelegateType = -1;

    /**
     * Written on the worker thread and read from other threads, hence volatile; it is null until
     * creation finishes, or stays null if creation failed.
     */
    private static volatile EngineDelegate delegate;

    /**
     * 初始化默认语音评测引擎
     *
     * @param context 上下文
     * @param config  默认引擎配置
     */
    public static void init(Context context, VoiceInitConfig config) throws VoiceException {
        init(context, config, new ArrayList<>());
    }

    /**
     * 初始化语音评测引擎（默认引擎+特定引擎）
     *
     * @param context      上下文
     * @param defConfig    默认引擎配置
     * @param configs      特定引擎配置
     */
    public static void init(Context context, VoiceInitConfig defConfig, List<VoiceInitConfig> configs) throws VoiceException {
        if (context == null) {
            throw new VoiceInitException("context 不能为null");
        }

        if (defConfig == null) {
            throw new VoiceInitException("config 不能为null,请传入正确的配置信息");
        }

        // init returns right after submitting. Until the task has run, initSuccessful is false and
        // start reports an uninitialised engine.
        deftDelegateType = defConfig.getEngineType();
        LogUtil.setOutputLog(defConfig.isDebug());

        workerThread.submit(() -> {
            log("初始化默认引擎");
            delegate = createEngine(context, defConfig);
            delegateMap.put(defConfig.getEngineType(), delegate);
            log("初始化更多引擎");
            if (configs != null && !configs.isEmpty()) {
                for (VoiceInitConfig voiceInitConfig : configs) {
                    // If an extra config shares the default's type, its engine replaces the
                    // default in the map but not in delegate.
                    delegateMap.put(voiceInitConfig.getEngineType(), createEngine(context, voiceInitConfig));
                }
            }
        });

    }

    /**
     * Returns a delegate wrapping the implementation for the config's engine type. It returns null
     * for an unknown type or when construction throws; the error is logged, not rethrown.
     */
    private static EngineDelegate createEngine(Context context, VoiceInitConfig config) {
        EngineDelegate engine = null;
        try {
            switch (config.getEngineType()) {
                case EngineType.SSOUND:
                    log("初始化先声");
                    engine = new EngineDelegate(new SSoundImpl(context, config));
                    break;
                case EngineType.SSOUND_PRO:
                    log("初始化先声高阶版");
                    engine = new EngineDelegate(new SSoundProImpl(context, config));
                    break;
                case EngineType.CHIVOX:
                    log("初始化驰声");
                    engine = new EngineDelegate(new ChivoxImpl(context, config));
                    break;
                case EngineType.XFYUN:
                    log("初始化讯飞");
                    engine = new EngineDelegate(new XfYunImpl(context, config));
                    break;
                case EngineType.TAI:
                    log("初始化腾讯智聆");
                    engine = new EngineDelegate(new TAIImpl(context, config));
                    break;
                default:
                    log("未知的评测引擎");
            }
        } catch (Exception e) {
            LogUtil.e("初始化评测引擎失败：" + e.getMessage());
            e.printStackTrace();
        }
        return engine;
    }

    public static void setLogCallBack(LogCallBack callBack) {
        logCallBack = callBack;
    }

    public static void setCallback(Callback callback) {
        log("setCallback");
        mCallback = callback;
    }

    public static boolean initSuccessful() {
        // Reads the volatile field once, so the null check and the call see the same engine.
        EngineDelegate defDelegate = delegate;
        return defDelegate != null && defDelegate.initSuccessful();
    }

    public static void start(StartObject startObject) throws VoiceException {

        // Problems here are reported through mCallback with code -1, not thrown; with no callback
        // set they are dropped silently.
        if (startObject == null) {
            if (mCallback != null) {
                mCallback.onError(-1, "评测参数不能为空");
            }
            return;
        }

        log("开始评测 start 想要获取的评测引擎->" + startObject.getEngineType());
        // A null type selects the default engine. A type that init never configured gives null and
        // takes the error path below.
        EngineDelegate targetDelegate = getDelegate(startObject.getEngineType());
        if (targetDelegate == null) {
            log("获取评测引擎失败");
            if (mCallback != null) {
                mCallback.onError(-1, "评测引擎未初始化（" + startObject.getEngineType() + "）");
            }
            return;
        }
        log("获取评测引擎成功 -> " + targetDelegate.engineName());
        curDelegate = targetDelegate;

        // The callback is bound at start time, so a later setCallback reaches the engine only on
        // the next start.
        targetDelegate.setCallback(mCallback);
        targetDelegate.start(startObject);
    }

    private static EngineDelegate getDelegate(Integer engineType) {

        if (engineType == null) {
            return delegate;
        }

        return delegateMap.get(engineType);
    }


    public static int getDefEngineDelegateType() {
        return deftDelegateType;
    }

    public static void stop() {
        log("stop");

        if (curDelegate != null) {
            curDelegate.stop();
        }
    }

    public static void cancel() {
        log("cancel");
        if (curDelegate != null) {
            curDelegate.cancel();
        }
    }

    public static void cancel(boolean destroyCallback) {
        log("cancel(" + destroyCallback + ")");
        if (curDelegate != null) {
            curDelegate.cancel(destroyCallback);
            // The callback is cleared only when an engine was started; delete clears it in every
            // case.
            if (destroyCallback) {
                mCallback = null;
                log("cancel->销毁了回调");
            }
        }
    }

    public static void delete() {
        log("delete");
        if (curDelegate != null) {
            curDelegate.delete();
        }
        mCallback = null;
    }

    public static void playback() {
        log("playback");
        if (curDelegate != null) {
            curDelegate.playback();
        }
    }


    public static void log(String tag, String txt) {
        if (logCallBack != null) {
            logCallBack.onInfo(tag, txt);
        }
    }

    /**
     * Logs under the tag VoiceEngine; both log methods do nothing until setLogCallBack is given a
     * non-null callback.
     */
    public static void log(String txt) {
        if (logCallBack != null) {
            logCallBack.onInfo("VoiceEngine", txt);
        }
    }


}
