package com.xh.common.socket.helper;

import android.os.Handler;

import com.xh.common.socket.PkSocketApiImpl;

@Deprecated
public class SocketHeartHelper {

    private Handler heartHandler = new Handler();
    private boolean running = false;

    private static class ClassHolder {
        private static SocketHeartHelper classHolder = new SocketHeartHelper();
    }

    public static SocketHeartHelper getInstance() {
        return ClassHolder.classHolder;
    }

    public void start() {
        running = true;
        heartHandler.removeCallbacks(heartRunnable);
        heartHandler.postDelayed(heartRunnable, 1000);
    }

    /**
     * Only clears the running flag. A run already queued still sends one more heart and then
     * does not re-post.
     */
    public void stop() {
        running = false;
    }

    Runnable heartRunnable = new Runnable() {
        @Override
        public void run() {
            PkSocketApiImpl.Companion.getPkSocketApi().heart();
            // Re-posts itself every 1000 ms while running is set, so the heart chain ends only
            // through stop.
            if (running)
                heartHandler.postDelayed(heartRunnable, 1000);
        }
    };
}
