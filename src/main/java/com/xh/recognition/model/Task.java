/*
 * Holds one recognition job's identifier, the pointer events gathered for it, and the listener
 * that its start, completion and error callbacks forward to along with that identifier.
 */
package com.xh.recognition.model;

import com.myscript.iink.PointerEvent;
import com.xh.recognition.IRecognitionListener;

import java.util.ArrayList;
import java.util.List;

public class Task {

    private final Object taskId;
    /**
     * getMotionEvents returns this list itself, so callers see and can change the live list; reset
     * empties it so the task can be reused.
     */
    private final List<PointerEvent> motionEvents = new ArrayList<>();

    public Task(Object taskId) {
        this.taskId = taskId;
    }

    public void setRecognitionListener(IRecognitionListener recognitionListener) {
        this.recognitionListener = recognitionListener;
    }

    private IRecognitionListener recognitionListener;

    public Object getTaskId() {
        return taskId;
    }

    public void reset() {
        motionEvents.clear();
    }

    public List<PointerEvent> getMotionEvents() {
        return motionEvents;
    }

    public void addMotionEvents(List<PointerEvent> motionEvents) {
        this.motionEvents.addAll(motionEvents);
    }

    /**
     * Each callback needs setRecognitionListener to have been called first; with no listener set,
     * the call throws NullPointerException.
     */
    public void onStart() {
        recognitionListener.onRecognitionStart(taskId);
    }

    public void onComplete(String result) {
        recognitionListener.onRecognitionComplete(taskId, result);
    }

    public void onError(String msg) {
        recognitionListener.onRecognitionError(taskId, msg);
    }
}
