package com.xh.voicengine.core;

import com.xh.voicengine.entity.MeasureResult;
import com.xh.voicengine.entity.StartObject;

/**
 * One speech-evaluation engine: records, scores against the start parameters and reports
 * through the Callback.
 */
public interface IEngine {

    /**
     * The engines are written against either form of the callback type; each overrides one of the
     * two setters, and the screens' Callback reaches it through this one.
     */
    default void setCallback(com.xh.voicengine.core.Callback callback) {
        setCallback((IEngine.Callback) callback);
    }

    default void setCallback(IEngine.Callback callback) {
    }

    boolean initSuccessful();

    void start(StartObject startParam);

    void stop();

    void cancel();

    void cancel(boolean disableCallback);

    void playback();

    void delete();

    String engineName();

    /** Suffix of the recordings the engine keeps. */
    default String getFileSuffix() {
        return ".wav";
    }

    /**
     * What an evaluation reports; each screen overrides the events it shows.
     */
    abstract class Callback {

        public void onStarted() {
        }

        public void onVolumeChanged(int volume) {
        }

        /** Recorded audio as it arrives. */
        public void onData(byte[] data, int size) {
        }

        /** @param json the engine's own result, result the score the app reads */
        public void onResult(String json, MeasureResult result) {
        }

        public void onError(int code, String message) {
        }

        public void onStopped() {
        }
    }
}
