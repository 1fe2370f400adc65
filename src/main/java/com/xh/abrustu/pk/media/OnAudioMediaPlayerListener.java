/*
 * Receives the end of the last play, or any failure, from AudioMediaPlayerController.
 */
package com.xh.abrustu.pk.media;

public interface OnAudioMediaPlayerListener {

    void onComplete();

    void onError(Throwable throwable);
}
