/*
 * Collects stylus touches on a view into a recognition task and submits it once the pen has been
 * idle for delayTime milliseconds. onTouch records each stroke and, on every pen lift, posts
 * pushTask on the handler; any newer stylus event cancels that pending post. pushTask queues the
 * task, raises the onRecognition and intercept flags, and reports the timeout through the
 * callback. After that, stylus events are swallowed until a result, error or cancelTask clears
 * onRecognition and a new pen-down clears intercept. setCallBack must be called before the first
 * timeout or recognition event, because callBack is used without a null check.
 */
package com.xh.recognition.impl;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.myscript.iink.PointerEvent;
import com.myscript.iink.PointerEventType;
import com.myscript.iink.PointerType;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.recognition.IRecognitionListener;
import com.xh.recognition.InputController;
import com.xh.recognition.R;
import com.xh.recognition.TaskQueue;
import com.xh.recognition.model.Task;

import java.util.ArrayList;
import java.util.List;

public class InputTouchController implements InputController, IRecognitionListener {
    private static final String TAG = "InputTouchController";
    /**
     * Indexed by the masked action value: DOWN 0, UP 1, MOVE 2 and CANCEL 3 match the MotionEvent
     * constants in order.
     */
    private static final PointerEventType[] POINT_TYPES = {
            PointerEventType.DOWN,
            PointerEventType.UP,
            PointerEventType.MOVE,
            PointerEventType.CANCEL
    };

    private final TaskQueue taskQueue;//负责添加任务，取消任务
    /**
     * Points of the stroke in progress. They are cleared on each pen-down and handed to the task
     * on pen lift.
     */
    private final List<PointerEvent> pointerEvents = new ArrayList<>();
    /**
     * Created with no Looper argument, so it posts to the thread that constructs this controller;
     * that thread therefore needs a Looper.
     */
    private final Handler handler = new Handler();
    private int delayTime = 500;//毫秒
    /**
     * True from submission until cancelTask or a recognition result or error. While it is true, a
     * pen-down does not lift the intercept.
     */
    private boolean onRecognition = false;
    /**
     * Created lazily on the first recorded event and kept across strokes; clear resets it rather
     * than discarding it.
     */
    private Task task;

    private boolean intercept = false;//拦截处理钢笔事件
    private InputTouchCallBack callBack;

    public InputTouchController(TaskQueue queue) {
        AppMethodBeat.i(71358);
        this.taskQueue = queue;
        AppMethodBeat.o(71358);
    }

    private void updateIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    private void updateOnRecognition(boolean onRecognition) {
        this.onRecognition = onRecognition;
    }

    public void setDelayTime(int millis) {
        this.delayTime = millis;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppMethodBeat.i(71380);
        // Takes the pointer index bits of the action and reads that pointer's tool type. Only
        // stylus input goes further; finger and other tools return false.
        int pointerId = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
        int pointerToolType = event.getToolType(pointerId);

        if (pointerToolType != MotionEvent.TOOL_TYPE_STYLUS) {
            AppMethodBeat.o(71380);
            return false;
        }

        final int actionId = event.getActionMasked();

        // 忽略设备自定义的 211、212、213 动作
        switch (actionId) {
            case 211:
            case 213:
            case 212:
                AppMethodBeat.o(71380);
                return false;
            default:
                // Any masked action above ACTION_CANCEL, such as pointer down/up or hover, is
                // dropped. This keeps actionId inside the bounds of POINT_TYPES.
                if (actionId > MotionEvent.ACTION_CANCEL) {
                    AppMethodBeat.o(71380);
                    return false;
                }
                break;
        }

        boolean isStart = actionId == MotionEvent.ACTION_DOWN;
        boolean isEnd = actionId == MotionEvent.ACTION_UP || actionId == MotionEvent.ACTION_CANCEL;


        // A new pen-down re-enables recording only once recognition has ended. During recognition
        // intercept stays set and the stroke is consumed.
        if (isStart && onRecognition == false) {
            updateIntercept(false);
        }
        if (intercept) {
            AppMethodBeat.o(71380);
            return true;
        }

        if (task == null) {
            // The view's tag under tag_recognition_task becomes the task's target, and this
            // controller listens for the task's recognition events.
            Object tag = v.getTag(R.id.tag_recognition_task);
            task = new Task(tag);
            task.setRecognitionListener(this);
        }

        PointerEventType type = POINT_TYPES[actionId];
        PointerType pointerType = PointerType.PEN;
        PointerEvent pointerEvent = new PointerEvent(type, event.getX(), event.getY(), event.getEventTime(), 0, pointerType, pointerId);
        if (isStart) {
            pointerEvents.clear();
        }
        // Every accepted event cancels the pending submission, so the idle timer restarts. For
        // example, with delayTime 500, a lift at 0 ms, a pen-down at 300 ms and a final lift at
        // 900 ms submit once, at 1400 ms.
        handler.removeCallbacks(pushTask);
        pointerEvents.add(pointerEvent);
        if (isEnd) {
            // Completed strokes accumulate in the same task, so several strokes written before the
            // timeout are recognized together.
            task.addMotionEvents(pointerEvents);
            handler.postDelayed(pushTask, delayTime);
        }
        AppMethodBeat.o(71380);
        // Returns false so the view still receives the stylus event.
        return false;
    }

    @Override
    public void clear() {
        AppMethodBeat.i(71381);
        handler.removeCallbacks(pushTask);
        if (task != null) {
            task.reset();
        }
        AppMethodBeat.o(71381);
    }

    /**
     * Runs on the handler's thread after the idle delay. taskQueue.add ignores a duplicate or
     * empty task, but the flags and the callback fire regardless.
     */
    private final Runnable pushTask = new Runnable() {
        @Override
        public void run() {
            AppMethodBeat.i(71334);
            taskQueue.add(task);

            updateOnRecognition(true);//进入识别中状态
            updateIntercept(true);//识别结束前拦截后续钢笔事件

            callBack.onInputTimeOut(task.getTaskId());
            AppMethodBeat.o(71334);
        }
    };

    /**
     * Drops the current task from the queue and ends the recognition state. Intercept stays set
     * until the next pen-down.
     */
    @Override
    public void cancelTask() {
        AppMethodBeat.i(71385);
        if (taskQueue != null) {
            taskQueue.remove(task);
        }
        updateOnRecognition(false);
        AppMethodBeat.o(71385);
    }

    public void setCallBack(InputTouchCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onRecognitionStart(Object targetId) {
        AppMethodBeat.i(71386);
        callBack.onRecognitionStart(targetId);
        AppMethodBeat.o(71386);
    }

    @Override
    public void onRecognitionComplete(Object targetId, String result) {
        AppMethodBeat.i(71390);
        // Clearing onRecognition lets the next pen-down lift the intercept.
        updateOnRecognition(false);
        callBack.onRecognitionComplete(targetId, result);
        AppMethodBeat.o(71390);
    }

    @Override
    public void onRecognitionError(Object targetId, String info) {
        AppMethodBeat.i(71392);
        updateOnRecognition(false);
        callBack.onRecognitionError(targetId, info);
        AppMethodBeat.o(71392);
    }
}
