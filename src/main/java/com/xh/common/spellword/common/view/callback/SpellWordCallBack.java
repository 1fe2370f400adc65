/*
 * Question layouts report audio playback requests and answer submissions through these two
 * methods.
 */
package com.xh.common.spellword.common.view.callback;

/**
 * @Description: 统一回调
 */
public interface SpellWordCallBack<T> {

    void playAudio(String url);

    void submit(T t);
}
