/*
 * First-in, first-out list of recognition tasks. add appends valid tasks, pop takes the oldest
 * from the front, and remove or cancelTasks drop pending ones. isEmpty and pop are
 * package-private, so only classes in this package drain the queue.
 */
package com.xh.recognition;

import com.myscript.iink.PointerEvent;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.recognition.model.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * 待识别任务队列，可添加、取消和按顺序取出任务
 */
public class TaskQueue {
    /**
     * Insertion order is the processing order: index 0 is always the next task to pop.
     */
    private final List<Task> taskList;

    public TaskQueue() {
        AppMethodBeat.i(71291);
        taskList = new ArrayList<>();
        AppMethodBeat.o(71291);
    }

    public void cancelTasks() {
        AppMethodBeat.i(71294);
        taskList.clear();
        AppMethodBeat.o(71294);
    }

    public boolean remove(Task task) {
        AppMethodBeat.i(71296);
        boolean remove = taskList.remove(task);
        AppMethodBeat.o(71296);
        return remove;
    }

    boolean isEmpty() {
        AppMethodBeat.i(71298);
        boolean isEmpty = taskList.isEmpty();
        AppMethodBeat.o(71298);
        return isEmpty;
    }

    /**
     * Rejects null, tasks whose motion events are null or empty, and tasks already queued by
     * equals, returning false in each case. For example, adding the same task twice leaves one
     * entry.
     */
    public boolean add(Task task) {
        AppMethodBeat.i(71301);
        if (task == null) {
            AppMethodBeat.o(71301);
            return false;
        }
        List<PointerEvent> motionEvents = task.getMotionEvents();
        if (motionEvents != null && !motionEvents.isEmpty()) {
            if (taskList.contains(task)) {
                AppMethodBeat.o(71301);
                return false;
            }
            boolean add = taskList.add(task);
            AppMethodBeat.o(71301);
            return add;
        }
        AppMethodBeat.o(71301);
        return false;
    }

    /**
     * Returns null when empty. Removing index 0 shifts the remaining entries down.
     */
    Task pop() {
        AppMethodBeat.i(71305);
        if (taskList.isEmpty()) {
            AppMethodBeat.o(71305);
            return null;
        }
        Task remove = taskList.remove(0);
        AppMethodBeat.o(71305);
        return remove;
    }
}
