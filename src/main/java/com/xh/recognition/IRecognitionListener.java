package com.xh.recognition;

/**
 * Progress of one recognition task, keyed by the task's target id.
 */
public interface IRecognitionListener {

    void onRecognitionStart(Object targetId);

    void onRecognitionComplete(Object targetId, String result);

    void onRecognitionError(Object targetId, String info);
}
