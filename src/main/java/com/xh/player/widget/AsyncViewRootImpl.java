/*
 * A worker thread that runs its own Looper and puts one view into the window manager as a
 * transparent, non-focusable media-type window. The constructor starts the thread. run() prepares
 * the looper, creates the handler and wakes any caller blocked in getHandler, addView, remove or
 * quit, each of which waits up to one second for that handler. quit() sets the destroyed flag and
 * posts quitTask, which drops the references and stops the looper on this thread.
 */
package com.xh.player.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class AsyncViewRootImpl extends Thread {
    private static final String TAG = "AsyncViewRootImpl";
    private WindowManager windowManager;
    private Handler handler;
    private View contentView;
    /**
     * Set by quit() and read by addView() and remove(), which may run on other threads. Once it is
     * true, neither of them touches the window manager.
     */
    private volatile boolean isDestroyed = false;

    public AsyncViewRootImpl(Context context){
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The thread starts at once, so handler stays null until run() reaches the Handler
        // creation; callers must wait for it.
        start();
    }

    @Override
    public void run() {
        super.run();
        Looper.prepare();
        // A no-argument Handler binds to this thread's looper, which was prepared on the line
        // above.
        handler = new Handler();
        synchronized (this){
            // Wakes callers blocked in wait(1000) so they can see the new handler instead of
            // timing out.
            notifyAll();
        }
        Looper.loop();
    }

    public Handler getHandler(){
        synchronized (this){
            if(handler == null){
                try {
                    // The wait is capped at 1000 ms; if the looper is not ready by then, this
                    // returns null.
                    wait(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return handler;
    }

    public void addView(View childView){
        // Only one view is held at a time, so a second addView is ignored until remove() clears
        // contentView.
        if(contentView != null){
            return;
        }
        synchronized (this){
            if(handler == null){
                try {
                    wait(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // The view is recorded before the destroyed check, so after quit() it is kept but never
        // added to the window.
        contentView = childView;
        if(isDestroyed){
            return;
        }
        // The child must already carry layout params; their width and height become the window
        // size.
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        int type = WindowManager.LayoutParams.TYPE_APPLICATION_MEDIA;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                params.width, params.height, type,
                0, PixelFormat.TRANSPARENT);
        layoutParams.dimAmount = 0.0f;
        layoutParams.flags = layoutParams.flags | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        windowManager.addView(contentView,layoutParams);

    }

    public void remove(){
        synchronized (this){
            if(handler == null){
                try {
                    wait(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if(isDestroyed || contentView == null){
            return;
        }
        // The view is removed synchronously, and contentView is then cleared so that addView can
        // add a view again.
        windowManager.removeViewImmediate(contentView);
        contentView = null;
    }

    public void quit(){
        isDestroyed = true;
        synchronized (this){
            if(handler == null){
                try {
                    wait(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // If the handler never appeared within the wait, the flag stays set but the looper is left
        // running.
        if(handler == null)
            return;
        handler.post(quitTask);
    }

    /**
     * Runs on the looper thread, so Looper.myLooper() returns this thread's looper; pending
     * messages are cleared before it quits.
     */
    private Runnable quitTask = new Runnable() {
        @Override
        public void run() {
            windowManager = null;
            contentView = null;
            Looper looper = Looper.myLooper();
            if(handler != null){
                handler.removeCallbacksAndMessages(null);
            }
            if(looper != null){
                looper.quit();
            }
        }
    };

    public void post(Runnable runnable){
        getHandler().post(runnable);
    }
}
