package com.xh.voicengine.core;

/**
 * The callback the screens hand to VoiceEngine (see IEngine.Callback).
 */
public abstract class Callback extends IEngine.Callback {
}
