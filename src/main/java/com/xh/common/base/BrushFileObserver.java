/*
 * Watches one file path as a process-wide singleton and exits the whole app through `AppManager`
 * when the path is deleted, has its attributes changed, is closed after writing, or deletes
 * itself. `getInstance` creates the observer on the first call with that call's path; later calls
 * return the same observer and ignore their argument. Watching starts only when a caller invokes
 * `startWatching`.
 */
package com.xh.common.base;

import android.os.FileObserver;
import android.util.Log;

public class BrushFileObserver extends FileObserver {

    /**
     * Marked volatile so that double-checked locking publishes a fully constructed instance to
     * other threads.
     */
    private static volatile BrushFileObserver brushFileObserver;

    public static BrushFileObserver getInstance(String path) {
        if (brushFileObserver == null) {
            synchronized (BrushFileObserver.class) {
                if (brushFileObserver == null) {
                    brushFileObserver = new BrushFileObserver(path);
                }
            }
        }
        return brushFileObserver;
    }

    private String path;

    private BrushFileObserver(String path) {
        super(path);
        this.path = path;
    }

    @Override
    public void onEvent(int event, String file) {
        Log.e(BrushFileObserver.class.getSimpleName(), "event:" + event);
        // Compares with equality, so only events whose value is exactly one of these four
        // constants match.
        if (event == FileObserver.DELETE || event == FileObserver.ATTRIB || event == FileObserver.CLOSE_WRITE
                || event == FileObserver.DELETE_SELF) {
            // Watching stops before exit so that no further events arrive while the app shuts
            // down.
            stopWatching();
            AppManager.getAppManager().appExit();
        }
    }

    @Override
    public void startWatching() {
        try {
            if (path != null) {
                super.startWatching();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopWatching() {
        try {
            if (path != null) {
                super.stopWatching();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
