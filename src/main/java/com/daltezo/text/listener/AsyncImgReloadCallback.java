package com.daltezo.text.listener;

/**
 * Loads an image again, after a failed load, when its span is clicked.
 */
public interface AsyncImgReloadCallback {

    void onReload();
}
