package com.zalnerex.service.control;

import android.app.Activity;

/**
 * A usage-control check for one app, shown over the given activity.
 */
public class ControlReq {

    private final Activity activity;
    private final String packageName;

    public ControlReq(Activity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getPackageName() {
        return packageName;
    }
}
