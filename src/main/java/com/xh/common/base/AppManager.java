/*
 * Keeps a lazily created singleton that maps each activity's simple class name to a soft
 * reference, in insertion order. Activities are added as they are created and removed as they are
 * destroyed, and the finish methods end the activities still reachable and then empty the map.
 * appExit tells listeners to unbind the batch download service, finishes all pages, stops the app
 * services and ends the process. clearApp does the same steps but leaves the process alive. clean
 * drops the map and the instance, so the next getAppManager builds a fresh manager.
 */
package com.xh.common.base;

import android.app.Activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.util.BrushUtils;
import com.xh.common.interfaces.IClean;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.LocalLogManager;
import com.xh.xhcore.common.util.XHAppUtil;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

/**
 * @Desc 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public class AppManager implements IClean {

    private static AppManager instance;
    /**
     * Keyed by simple class name, so a second live instance of the same activity class replaces
     * the first entry; soft references let the activities still be reclaimed while listed.
     */
    private static LinkedHashMap<String, SoftReference<Activity>> activityStack;// Activity栈

    private AppManager() {

    }

    /**
     * 单一实例
     */
    public static AppManager getAppManager() {
        // Created on first use with no locking, and clean resets it to null.
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        // The map only comes into being here, and finishActivity, removeActivity and clean
        // dereference it without a check, so they assume an activity has been added first.
        if (activityStack == null) {
            activityStack = new LinkedHashMap<>();
        }
        activityStack.put(activity.getClass().getSimpleName(), new SoftReference<>(activity));
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            String activityName = activity.getClass().getSimpleName();
            // Removal is by class name, so it drops whatever entry holds that name, even if it
            // refers to another instance of the same class.
            SoftReference<Activity> softReference = activityStack.remove(activityName);
            if (softReference != null) {
                softReference.clear();
            }
            activity.finish();
        }
    }

    /**
     * 从堆栈中移除Activity(不会finish)
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            String activityName = activity.getClass().getSimpleName();
            SoftReference<Activity> softReference = activityStack.remove(activityName);
            if (softReference != null) {
                softReference.clear();
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        if (activityStack == null) {
            return;
        }
        // Entries are only finished inside the loop, and the map is emptied after it, so it is not
        // modified while being iterated; entries whose activity was already reclaimed are skipped.
        for (String key : activityStack.keySet()) {
            if (activityStack.get(key) == null) {
                continue;
            }
            SoftReference<Activity> softReference = activityStack.get(key);
            Activity current = softReference != null ? softReference.get() : null;
            if (current != null) {
                current.finish();
                softReference.clear();
            }
        }
        activityStack.clear();
    }

    /**
     * Finishes every tracked activity whose exact class differs from the given one, so subclasses
     * of it are finished too; the whole map is then cleared, so the kept activity is no longer
     * tracked either.
     */
    public void finishActivityWithout(Class activity) {
        if (activityStack == null) {
            return;
        }
        for (String key : activityStack.keySet()) {
            if (activityStack.get(key) == null) {
                continue;
            }
            SoftReference<Activity> softReference = activityStack.get(key);
            Activity current = softReference != null ? softReference.get() : null;
            if (current != null && current.getClass() != activity) {
                current.finish();
                softReference.clear();
            }
        }
        activityStack.clear();
    }

    /**
     * 结束应用
     */
    public void appExit() {
        // Steps run in order, and the first exception is printed and skips every later step,
        // including ending the process.
        try {
            LocalLogManager.getInstance().write("LOGIN", "AppManager#appExit");
            //退出时解除与批量下载服务的绑定
            EventBusUtil.sendMsg(new EventMsg("EVENT_UNBIND_BATCH_DOWNLOAD_SERVICE", null));
            finishAllActivity();
            BrushActivityLifecycleManager.getInstance().finishActivitys();
            BrushUtils.stopAppServices(XHApplication.getXHApplication());
            XHAppUtil.killProcess();
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束所有页面并停止应用服务(不退出进程)
     */
    public void clearApp() {
        try {
            // Writes the same log text as appExit, so the local log does not tell the two calls
            // apart.
            LocalLogManager.getInstance().write("LOGIN", "AppManager#appExit");
            //退出时解除与批量下载服务的绑定
            EventBusUtil.sendMsg(new EventMsg("EVENT_UNBIND_BATCH_DOWNLOAD_SERVICE", null));
            finishAllActivity();
            BrushActivityLifecycleManager.getInstance().finishActivitys();
            BrushUtils.stopAppServices(XHApplication.getXHApplication());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clean() {
        // Clears every soft reference without finishing any activity, then nulls both statics so
        // that later calls start from scratch.
        for (String key : activityStack.keySet()) {
            if (activityStack.get(key) == null) {
                continue;
            }
            SoftReference<Activity> softReference = activityStack.get(key);
            if (softReference != null) {
                softReference.clear();
            }
        }
        activityStack.clear();
        activityStack = null;
        instance = null;
    }
}
