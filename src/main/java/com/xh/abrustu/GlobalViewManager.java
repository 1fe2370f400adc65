/*
 * Shows the simple class name of the currently resumed activity or fragment in a TextView overlaid
 * on each activity's content frame. init hooks activity lifecycle callbacks. On API 26 and up,
 * each created FragmentActivity also gets this singleton registered as a recursive fragment
 * lifecycle callback, and it is unregistered again on destroy. Both activity and fragment resumes
 * go through showText to addGlobalView, which creates the label once per activity and then only
 * updates its text. The shared activityCount tracks created minus destroyed activities, and
 * reaching zero calls removeGlobalView.
 */
package com.xh.abrustu;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.xhcore.common.base.BaseActivityLifecycleCallbacks;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.util.XHScreenUtil;

import java.util.List;

public class GlobalViewManager extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * Incremented in onActivityCreated and decremented in onActivityDestroyed, only for activities
     * seen after init registered the callbacks; lifecycle callbacks arrive on the main thread, so
     * it is not synchronized.
     */
    int activityCount = 0;

    private GlobalViewManager() {
    }

    /**
     * Holder idiom: the JVM creates the instance once, when this class is first initialized by
     * getInstance, so no locking is needed.
     */
    public static class GlobalViewManagerHolder {
        private static final GlobalViewManager instance = new GlobalViewManager();
    }

    public static GlobalViewManager getInstance() {
        AppMethodBeat.i(4707);
        GlobalViewManager globalViewManagerHolder = GlobalViewManagerHolder.instance;
        AppMethodBeat.o(4707);
        return globalViewManagerHolder;
    }

    /**
     * Each call that passes the foreground check registers another callback object, so calling it
     * twice would double every count change and label update.
     */
    public void init(Application application) {
        AppMethodBeat.i(4708);
        // If the process is not foreground at call time, nothing is registered and no label
        // appears unless init is called again later.
        if(!isAppOnForeground()) {
            AppMethodBeat.o(4708);
            return;
        }
        application.registerActivityLifecycleCallbacks(new BaseActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                AppMethodBeat.i(4704);
                super.onActivityCreated(activity, savedInstanceState);
                activityCount++;
                _onActivityCreated(activity);
                AppMethodBeat.o(4704);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                AppMethodBeat.i(4705);
                super.onActivityResumed(activity);
                _onActivityResumed(activity);
                AppMethodBeat.o(4705);
            }


            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                AppMethodBeat.i(4706);
                super.onActivityDestroyed(activity);
                activityCount--;
                _onActivityDestroyed(activity);
                // Zero means the last activity tracked since init has been destroyed.
                if(activityCount == 0){
                    removeGlobalView(application);
                }
                AppMethodBeat.o(4706);
            }

        });
        AppMethodBeat.o(4708);
    }

    public void _onActivityCreated(@NonNull Activity activity) {
        AppMethodBeat.i(4709);
        // Fragment tracking is limited to API 26 (O) and up; below that, onFragmentResumed never
        // fires and only activity names are shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(activity instanceof FragmentActivity){
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                FragmentManager fm = fragmentActivity.getSupportFragmentManager();
                // Passing true makes the registration recursive, so nested child fragments are
                // reported too; the same singleton is registered on each activity's manager.
                fm.registerFragmentLifecycleCallbacks(this, true);
            }
        }
        AppMethodBeat.o(4709);
    }

    public void _onActivityDestroyed(@NonNull Activity activity) {
        AppMethodBeat.i(4710);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(activity instanceof FragmentActivity){
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                FragmentManager fm = fragmentActivity.getSupportFragmentManager();
                // Unregisters the same object so that a destroyed activity's manager no longer
                // calls back into this singleton.
                fm.unregisterFragmentLifecycleCallbacks(this);
            }
        }
        AppMethodBeat.o(4710);
    }



    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        AppMethodBeat.i(4711);
        super.onFragmentResumed(fm, f);
        FragmentActivity fragmentActivity = f.getActivity();
        if(fragmentActivity == null){
            AppMethodBeat.o(4711);
            return;
        }
        showText(fragmentActivity, f);
        AppMethodBeat.o(4711);
    }

    public void _onActivityResumed(@NonNull Activity activity) {
        AppMethodBeat.i(4712);
        showText(activity, activity);
        AppMethodBeat.o(4712);
    }


    public void showText(Activity activity, Object screen) {
        AppMethodBeat.i(4713);
        String name = screen.getClass().getSimpleName();
        addGlobalView(activity, name);
        AppMethodBeat.o(4713);
    }

    public void addGlobalView(Activity activity, String msg) {
        AppMethodBeat.i(4714);
        if(activity == null){
            AppMethodBeat.o(4714);
            return;
        }
        // The lookup by id makes repeated resumes reuse one TextView per activity instead of
        // stacking new ones.
        TextView textView = activity.findViewById(R.id.debug_global_view_id);
        if(textView == null){
            textView = new TextView(activity);
            textView.setTextColor(Color.BLACK);
            textView.setId(R.id.debug_global_view_id);

            // The window's content container is a FrameLayout, which is why gravity and margins on
            // FrameLayout.LayoutParams place the label.
            FrameLayout contentView = activity.getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            // Raises the label by a quarter of the screen height; on a 2000 px tall screen it sits
            // 500 px above the bottom-left corner.
            layoutParams.bottomMargin = XHScreenUtil.getScreenHeight() / 4;
            contentView.addView(textView, layoutParams);
        }
        textView.setText(msg);
        AppMethodBeat.o(4714);
    }

    public void removeGlobalView(Context context) {
    }

    /**
     * 判断应用是否处于前台
     *
     * @return 应用是否处于前台
     */
    private boolean isAppOnForeground() {
        AppMethodBeat.i(4715);
        ActivityManager activityManager =
                (ActivityManager) XhBaseApplication.getXhBaseApplication().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = XhBaseApplication.getXhBaseApplication().getPackageName();
        // A null process list counts as not foreground.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            AppMethodBeat.o(4715);
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only the process named exactly as the package matches, so secondary processes with a
            // suffixed name never count; TextUtils.equals also tolerates a null processName.
            if (TextUtils.equals(appProcess.processName, packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                AppMethodBeat.o(4715);
                return true;
            }
        }
        AppMethodBeat.o(4715);
        return false;
    }

}
