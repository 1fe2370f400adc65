/*
 * Watches one path with Android's FileObserver. On a delete, attribute change, close-after-write
 * or self-delete event it logs the event code and path, then stops watching. The event is compared
 * with ==, so a code carrying extra flag bits does not match. Starting and stopping do nothing
 * when the path is null.
 */
package com.xh.module.doquestion.db;

import android.os.FileObserver;

import com.xh.xhcore.common.http.strategy.LogUtils;

public class OwnerDbFileObserver extends FileObserver {

    private static final String TAG = "OwnerDbFileObserver";
    /**
     * Kept so startWatching and stopWatching can skip the superclass call when no path was given.
     */
    private final String path;

    public OwnerDbFileObserver(String path) {
        super(path);
        this.path = path;
    }

    @Override
    public void onEvent(int event, String path) {
        if (event == FileObserver.DELETE ||
                event == FileObserver.ATTRIB ||
                event == FileObserver.CLOSE_WRITE ||
                event == FileObserver.DELETE_SELF) {
            LogUtils.e(TAG, "\u6570\u636e\u5e93FileObserver event:" + event + "\uff0cpath\uff1a" + path);
            // The observer stops after the first matching event, so a caller must call
            // startWatching again to keep observing.
            stopWatching();
        }
    }

    @Override
    public void startWatching() {
        try {
            if(path != null){
                super.startWatching();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void stopWatching() {
        try {
            if(path != null){
                super.stopWatching();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
