package com.daltezo.text.listener;

import com.daltezo.text.drawable.AsyncBitmapDrawable;

/**
 * Told when an image of the text starts and finishes loading.
 */
public interface AsyncImgCallback {

    void onLoadStarted(AsyncBitmapDrawable asyncBitmapDrawable);

    /**
     * @param state 1 when the image loaded, another value when it failed
     */
    void onLoadFinished(AsyncBitmapDrawable asyncBitmapDrawable, int state);
}
