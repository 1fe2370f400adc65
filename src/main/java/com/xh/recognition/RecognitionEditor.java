/*
 * Runs queued handwriting tasks through a MyScript iink Editor one at a time. Adding a task starts
 * execution when nothing is running. executeTask pops a task, feeds its pointer events to the
 * editor, and has a single background thread wait for idle before exportTask runs on the main
 * thread. exportTask gives the JIIX result or an error to the ongoing task, clears the editor and
 * calls executeTask again, so executing stays true until the queue drains. close stops pending
 * posts and the executor, then releases the part, its package and the editor.
 */
package com.xh.recognition;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.myscript.iink.ContentPart;
import com.myscript.iink.Editor;
import com.myscript.iink.EditorError;
import com.myscript.iink.IEditorListener;
import com.myscript.iink.IRendererListener;
import com.myscript.iink.MimeType;
import com.myscript.iink.PointerEvent;
import com.myscript.iink.Renderer;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.recognition.model.Task;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 手写引擎
 */
public class RecognitionEditor implements IRendererListener, IEditorListener {
    private static final String TAG = "RecognitionEngine";
    private final ExecutorService executors;
    private final Handler handler;
    private final Editor editor;
    private final TaskQueue taskQueue;
    /**
     * Set by executeTask and reset only when it finds the queue empty; while true, add only
     * enqueues and the export chain picks the task up.
     */
    private boolean executing;
    /**
     * Read by exportTask and onError; it is not reset when the queue empties, so it keeps pointing
     * at the last task.
     */
    private Task ongoingTask;

    RecognitionEditor(Editor editor) {
        AppMethodBeat.i(71223);
        this.handler = new Handler(Looper.getMainLooper());
        this.executing = false;
        // Enqueuing while idle starts processing at once; while a task runs, the new one waits
        // until exportTask calls executeTask.
        taskQueue = new TaskQueue() {
            @Override
            public boolean add(Task task) {
                AppMethodBeat.i(71198);
                boolean add = super.add(task);
                if (!executing) {
                    executeTask();
                }
                AppMethodBeat.o(71198);
                return add;
            }
        };
        // One thread means waitForIdle calls run one after another, never in parallel.
        this.executors = Executors.newSingleThreadScheduledExecutor();

        this.editor = editor;
        // Registering as editor listener is what routes editor errors to onError below.
        init();
        AppMethodBeat.o(71223);
    }

    private void subscribeWaitForIdle() {
        AppMethodBeat.i(71226);
        executors.execute(waitForIdleTask);
        AppMethodBeat.o(71226);
    }

    // 后台等待识别空闲，再回到主线程导出结果
    private final Runnable waitForIdleTask = new Runnable() {
        @Override
        public void run() {
            AppMethodBeat.i(71204);
            // Only the exportTask post advances the queue, so a wait that does not return holds
            // back every later task.
            editor.waitForIdle();
            handler.post(exportTask);
            AppMethodBeat.o(71204);
        }
    };

    public TaskQueue getTaskQueue() {
        return taskQueue;
    }

    private void init() {
        AppMethodBeat.i(71227);
        editor.addListener(this);
        editor.getRenderer().addListener(this);
        AppMethodBeat.o(71227);
    }

    private void executeTask() {
        AppMethodBeat.i(71234);
        // Set before the empty check, so a task whose onStart adds another task only enqueues it.
        executing = true;
        if (taskQueue.isEmpty()) {
            executing = false;
            AppMethodBeat.o(71234);
            return;
        }
        ongoingTask = taskQueue.pop();
        ongoingTask.onStart();
        List<PointerEvent> motionEvents = ongoingTask.getMotionEvents();
        try {
            editor.pointerEvents(motionEvents.toArray(new PointerEvent[]{}), false);

        } catch (Exception e) {
            // A rejected event batch is only logged; the wait and export still follow, so the task
            // still gets onComplete or onError.
            Log.e(TAG, e.getLocalizedMessage() + "\n" + motionEvents.toString());
        }
        // Reached on every non-empty path, even after a failed pointerEvents call, which keeps the
        // chain going to exportTask.
        subscribeWaitForIdle();
        AppMethodBeat.o(71234);
    }

    private final Runnable exportTask = new Runnable() {
        @Override
        public void run() {
            AppMethodBeat.i(71215);
            // Once closed, the editor is not touched and the chain ends here, leaving queued tasks
            // unprocessed and executing true.
            if (editor.isClosed()) {
                AppMethodBeat.o(71215);
                return;
            }
            // If export throws, the task gets an error instead of a result and the queue
            // advances.
            try {
                String result = editor.export_(null, MimeType.JIIX);
                if (ongoingTask != null) {
                    ongoingTask.onComplete(result);
                }
            } catch (IOException e) {
                // TODO: 处理异常
                e.printStackTrace();
                if (ongoingTask != null) {
                    ongoingTask.onError(e.getLocalizedMessage());
                }
            }
            // Clearing before the next task keeps one task's strokes out of the next export.
            editor.clear();
            // Pops the next task, or sets executing back to false when the queue is empty.
            executeTask();
            AppMethodBeat.o(71215);
        }
    };

    // Editor listener

    @Override
    public void partChanging(Editor editor, ContentPart oldPart, ContentPart newPart) {

    }

    @Override
    public void partChanged(Editor editor) {

    }

    @Override
    public void contentChanged(Editor editor, String[] blockIds) {

    }

    @Override
    public void selectionChanged(Editor editor) {

    }

    /**
     * Forwards editor errors to the current task while the export path still runs, so a task can
     * get this onError and then onComplete or onError from export.
     */
    @Override
    public void onError(Editor editor, String blockId, EditorError error, String message) {
        AppMethodBeat.i(71237);
        if (ongoingTask != null) {
            ongoingTask.onError(message);
        }
        AppMethodBeat.o(71237);
    }

    @Override
    public void activeBlockChanged(Editor editor, String blockId) {

    }

    // Renderer listener

    @Override
    public void viewTransformChanged(Renderer renderer) {

    }

    public void close() {
        AppMethodBeat.i(71243);
        // Returns at once when already closed, so repeated calls do nothing.
        if (editor.isClosed()) {
            AppMethodBeat.o(71243);
            return;
        }

        // Drops pending exportTask posts first; an export posted later by a wait still running
        // returns early through its isClosed check.
        removeCallbacksAndMessages();
        executors.shutdown();

        // The package and part are closed before the part is detached and the editor itself is
        // closed.
        ContentPart part = editor.getPart();
        if (part != null) {
            part.getPackage().close();
            part.close();
        }
        editor.setPart(null);

        editor.close();
        AppMethodBeat.o(71243);
    }

    /**
     * Clears every pending post on the main-thread handler, which in this class carries only
     * exportTask.
     */
    public void removeCallbacksAndMessages() {
        AppMethodBeat.i(71245);
        handler.removeCallbacksAndMessages(null);
        AppMethodBeat.o(71245);
    }

    public boolean isClose() {
        AppMethodBeat.i(71246);
        boolean closed = editor.isClosed();
        AppMethodBeat.o(71246);
        return closed;
    }

    /**
     * Reflects only the editor's state, not whether tasks remain queued.
     */
    public boolean isIdle() {
        AppMethodBeat.i(71250);
        boolean idle = editor.isIdle();
        AppMethodBeat.o(71250);
        return idle;
    }
}
