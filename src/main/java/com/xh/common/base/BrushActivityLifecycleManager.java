package com.xh.common.base;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.xh.xhcore.common.util.XhPermissionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered by XHApplication: keeps the app's live activities in the order they were opened,
 * knows the one in front, and finishes groups of them.
 */
public class BrushActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {
    private static final BrushActivityLifecycleManager INSTANCE = new BrushActivityLifecycleManager();

    private final List<Activity> activities = new ArrayList<>();
    private Activity currentActivity;
    private boolean init;

    public static BrushActivityLifecycleManager getInstance() {
        return INSTANCE;
    }

    /** Set once the app's storage, user and database setup has run. */
    public void setInit(boolean init) {
        this.init = init;
    }

    /** The activity last resumed, or the one opened last when none is resumed yet. */
    public synchronized Activity getCurrentActivity() {
        if (currentActivity != null) {
            return currentActivity;
        }
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public synchronized void finishActivitys() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /** Finishes every activity whose class is not the given one. */
    public synchronized void finishActivityWithout(Class<?> keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != keep) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    /** Finishes the activities opened after the last one of the given class. */
    public synchronized void finishActivityAfter(Class<?> anchor) {
        int index = -1;
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == anchor) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        while (activities.size() > index + 1) {
            activities.remove(activities.size() - 1).finish();
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
        initOncePermitted(activity);
    }

    /** The app's setup waits for the storage permission, which the first screen asks for. */
    private void initOncePermitted(Activity activity) {
        if (!init && activity.getApplication() instanceof XHApplication
                && XhPermissionUtil.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ((XHApplication) activity.getApplication()).initWithStorage();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        currentActivity = activity;
        initOncePermitted(activity);
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
