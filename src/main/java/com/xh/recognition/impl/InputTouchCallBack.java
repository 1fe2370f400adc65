package com.xh.recognition.impl;

/**
 * What a score view hears from InputTouchController: the input paused long enough to be
 * recognised, and the recognition's start, result or error.
 */
public abstract class InputTouchCallBack {

    protected void onInputTimeOut(Object taskId) {
    }

    public void onRecognitionStart(Object taskId) {
    }

    public void onRecognitionComplete(Object taskId, String result) {
    }

    public void onRecognitionError(Object taskId, String error) {
    }
}
