/*
 * Opens JudgeApplyActivity without extra flags, so the context given should be an Activity.
 * Android rejects a non-Activity start without FLAG_ACTIVITY_NEW_TASK.
 */
package com.xh.abrustu.judge;

import android.content.Context;
import android.content.Intent;

import com.xh.abrustu.refereearea.ui.impl.JudgeApplyActivity;

public class JudgeRouter {
    public static void nextReportPage(Context context) {
        context.startActivity(new Intent(context, JudgeApplyActivity.class));
    }
}
