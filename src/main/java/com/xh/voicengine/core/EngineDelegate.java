/*
 * Holds one IEngine, fixed at construction, and forwards every call to it, returning its results
 * unchanged and adding no logic or state of its own.
 */
package com.xh.voicengine.core;

import com.xh.voicengine.entity.StartObject;

/**
 * The engine VoiceEngine holds for one engine type; passes each call on to it.
 */
public class EngineDelegate {

    private final IEngine engine;

    public EngineDelegate(IEngine engine) {
        this.engine = engine;
    }

    /**
     * Goes to IEngine's default setCallback(Callback), which casts to IEngine.Callback. An engine
     * therefore receives the callback whichever of the two setters it overrides.
     */
    public void setCallback(Callback callback) {
        engine.setCallback(callback);
    }

    public boolean initSuccessful() {
        return engine.initSuccessful();
    }

    public void start(StartObject startParam) {
        engine.start(startParam);
    }

    public void stop() {
        engine.stop();
    }

    public void cancel() {
        engine.cancel();
    }

    public void cancel(boolean disableCallback) {
        engine.cancel(disableCallback);
    }

    public void playback() {
        engine.playback();
    }

    public void delete() {
        engine.delete();
    }

    public String engineName() {
        return engine.engineName();
    }

    public String getFileSuffix() {
        return engine.getFileSuffix();
    }
}
