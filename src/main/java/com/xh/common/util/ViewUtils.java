/*
 * Gathers view helpers used across screens. Two double-tap guards keep separate clocks:
 * isFastClick shares one static time with every caller, while bindDelayContinuousClick wraps each
 * listener it finds in a DelayClickListener that times only its own view. Both are independent of
 * OnClickHelper's clock. fixTabLayoutOnChange is called once per TabLayout: it adds a listener,
 * then styles the tabs already present. The status-bar path goes from initSystemBar to
 * setTranslucentStatus, which changes window flags before it sets the colour.
 */
package com.xh.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * View helpers: status bar colour and height, inflating, the guard against double taps and the
 * bold text of the selected tab.
 */
public class ViewUtils {
    /**
     * Milliseconds of elapsedRealtime, used by isFastClick and DelayClickListener alike; that
     * clock does not jump when the wall clock is changed.
     */
    private static final long MIN_CLICK_INTERVAL = 500;
    /**
     * 0 means no tap has been accepted yet; it is read and written only inside the synchronized
     * isFastClick.
     */
    private static long lastClickTime;

    public static View inflate(Context context, int layoutId) {
        // With no parent, the layout's root gets no layout params from its layout_ attributes
        // until it is added to a parent.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /** True when the last accepted tap is at least MIN_CLICK_INTERVAL old (this one is accepted). */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Example: a tap accepted at 1000 ms makes a tap at 1300 return false and leaves the time
        // at 1000, so a tap at 1500 returns true and moves it to 1500; rejected taps never extend
        // the window.
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * Wraps the click listener of every clickable view under root so that a second tap within
     * MIN_CLICK_INTERVAL is dropped.
     */
    public static void bindDelayContinuousClick(ViewGroup root) {
        if (root == null) {
            return;
        }
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // Nested groups are walked first, and the group itself can still be wrapped below,
            // since a clickable layout may hold its own listener.
            if (child instanceof ViewGroup) {
                bindDelayContinuousClick((ViewGroup) child);
            }
            View.OnClickListener listener = getOnClickListener(child);
            // Skipping listeners that are already DelayClickListener makes a second call on the
            // same tree leave it unchanged instead of wrapping twice.
            if (listener != null && !(listener instanceof DelayClickListener)) {
                // setOnClickListener turns clickable on, so the earlier flag is saved and put
                // back; a view that was not clickable stays that way.
                boolean clickable = child.isClickable();
                child.setOnClickListener(new DelayClickListener(listener));
                child.setClickable(clickable);
            }
        }
    }

    private static View.OnClickListener getOnClickListener(View view) {
        // hasOnClickListeners is public, so views without a listener never reach the reflection
        // below.
        if (!view.hasOnClickListeners()) {
            return null;
        }
        try {
            // Reads the framework's hidden listener holder by reflection; any exception, such as
            // the member being absent or inaccessible on a platform version, gives null and the
            // view stays unwrapped.
            Method getListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
            getListenerInfo.setAccessible(true);
            Object listenerInfo = getListenerInfo.invoke(view);
            Field field = listenerInfo.getClass().getDeclaredField("mOnClickListener");
            field.setAccessible(true);
            return (View.OnClickListener) field.get(listenerInfo);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each instance keeps its own lastTime, so taps on two different wrapped views within 500 ms
     * both pass; only repeats on the same view are dropped.
     */
    private static class DelayClickListener implements View.OnClickListener {
        private final View.OnClickListener listener;
        private long lastTime;

        DelayClickListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            long now = SystemClock.elapsedRealtime();
            if (lastTime != 0 && now - lastTime < MIN_CLICK_INTERVAL) {
                return;
            }
            lastTime = now;
            listener.onClick(v);
        }
    }

    /** Space between the view's bottom edge and the bottom of the screen, in px. */
    public static int distanceToScreenBottom(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Example: screen height 1920, view top at 1500 and height 200 give 1920 - 1500 - 200 =
        // 220; a view reaching past the bottom gives a negative value.
        return view.getResources().getDisplayMetrics().heightPixels - location[1] - view.getHeight();
    }

    /** Shows the selected tab's text bold and the others plain, now and on every change. */
    public static void fixTabLayoutOnChange(TabLayout tabLayout) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabBold(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabBold(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Styles the tabs that exist now, because the listener only fires on later changes;
        // reselecting a tab leaves its style as it is.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                setTabBold(tab, tab.isSelected());
            }
        }
    }

    private static void setTabBold(TabLayout.Tab tab, boolean bold) {
        View view = tab.view;
        // Only direct TextView children of the tab's view are changed.
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) {
                ((TextView) group.getChildAt(i)).setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's dimension by name; 0 when it is not found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Colours the status bar of the activity. */
    public static void initSystemBar(Activity activity, int color) {
        setTranslucentStatus(activity.getWindow(), color, activity);
    }

    public static void setTranslucentStatus(Window window, int color, Context context) {
        if (window == null) {
            return;
        }
        // Setting the colour only shows when the translucent flag is off and the window draws the
        // system bar backgrounds itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
