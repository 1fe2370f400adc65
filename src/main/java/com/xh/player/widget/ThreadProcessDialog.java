/*
 * Shows a loading indicator as a separate application window, managed from its own looper thread.
 * The constructor inflates the layout and starts the thread; run() prepares a Looper, creates the
 * handler and wakes any waiting callers. show(), hide() and destroy() block until that handler
 * exists, then post tasks that add or remove the view on the looper thread. destroy() also sets
 * activityDestroyed under the object's monitor, so a show task still queued cannot add the window
 * afterwards.
 */
package com.xh.player.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.xh.player.R;

public class ThreadProcessDialog extends Thread {
    private View contentView;

    private WindowManager windowManager;
    private EventHandler handler;
    /**
     * Volatile because the looper thread writes it while callers read it from their own threads.
     */
    private volatile boolean isShowing = false;
    /**
     * Written only by quitTask on the looper thread; once set, the show and hide tasks do nothing.
     */
    private boolean isDestroyed = false;
    // Activity 销毁后不再添加窗口
    private boolean activityDestroyed;

    public ThreadProcessDialog(Activity activity) {
        super();
        contentView = LayoutInflater.from(activity).inflate(R.layout.center_loading_process, null);
        ViewGroup.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(params2);
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // Until the new thread reaches its synchronized block in run(), handler stays null, so
        // callers wait.
        start();
    }

    public boolean isShowing() {
        return this.isShowing;
    }

    public void show() {
        synchronized (this) {
            if (handler == null) {
                try {
                    // Released by notifyAll() in run(); checking and waiting under the same
                    // monitor means the notify cannot slip in between.
                    wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        handler.post(showWindowTask);
    }

    @Override
    public void run() {
        super.run();
        // Must come before the Handler is created, because the no-argument Handler binds to the
        // current thread's Looper.
        Looper.prepare();
        synchronized (this) {
            handler = new EventHandler();
            notifyAll();
        }

        // Blocks here, running posted tasks, until quitTask calls quit().
        Looper.loop();
    }

    public void hide() {
        synchronized (this) {
            if (handler == null) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        handler.post(hideWindowTask);
    }


    public void destroy() {
        synchronized (this) {
            // 最多等待 2 秒
            if (handler == null) {
                try {
                    // If the thread has not created the handler within 2 seconds, destroy()
                    // returns without posting quitTask, but the flag below is still set.
                    wait(2 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Checked under this same lock in showWindowTask, so either the window is never added
            // or it was added before this point and quitTask removes it.
            activityDestroyed = true;
        }
        EventHandler handler = this.handler;
        if (handler == null) {
            return;
        }
        handler.post(quitTask);
    }

    private Runnable showWindowTask = new Runnable() {
        @Override
        public void run() {
            if (isDestroyed || isShowing) {
                return;
            }
            ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
            // Sizes the window from the wrap-content params set in the constructor; dimming is
            // requested but switched off just below.
            final WindowManager.LayoutParams params = new WindowManager.LayoutParams(contentParams.width, contentParams
                    .height, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams
                    .FLAG_DIM_BEHIND, PixelFormat.TRANSPARENT);
            //不启动背景暗化效果
            params.dimAmount = 0;
            //悬浮窗口不获取焦点
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            synchronized (ThreadProcessDialog.this) {
                if (activityDestroyed) {
                    return;
                }
                windowManager.addView(contentView, params);
            }
            // Set only after addView succeeds, so a second queued show is skipped by the check
            // above.
            isShowing = true;
        }
    };

    //    隐藏
    private Runnable hideWindowTask = new Runnable() {
        @Override
        public void run() {
            if (isShowing && !isDestroyed) {
                // Removes the view synchronously, so it is detached before the references are
                // cleared in quitTask.
                windowManager.removeViewImmediate(contentView);
                isShowing = false;
            }
        }
    };

    private Runnable quitTask = new Runnable() {
        @Override
        public void run() {
            // Must run before the window manager and view are set to null below.
            if (isShowing) {
                hideWindowTask.run();
            }
            windowManager = null;
            contentView = null;
            Looper looper = Looper.myLooper();
            if (handler != null) {
                // Drops any show or hide tasks still queued, so none runs against the cleared
                // fields.
                handler.removeCallbacksAndMessages(null);
            }
            if (looper != null) {
                looper.quit();
            }
            isDestroyed = true;
        }
    };

    private static class EventHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Returns null once quitTask has run.
     */
    public View getContentView() {
        return contentView;
    }
}
