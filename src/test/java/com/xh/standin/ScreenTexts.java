package com.xh.standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The texts a screen or a toast shows, as tests read them. */
public final class ScreenTexts {

    private ScreenTexts() {
    }

    /** The texts of every TextView under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The texts of the toasts shown (the app's show their text in a view of their own). */
    public static List<String> toastTexts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            texts.addAll(texts(toast.getView()));
        }
        return texts;
    }

    /** Whether view is on the screen: shown, of some size and inside its window. */
    public static boolean onScreen(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && at[0] < root.getWidth() && at[1] < root.getHeight();
    }

    /** Taps view as a person does: it must be on the screen. */
    public static void tap(View view) {
        if (!onScreen(view)) {
            throw new AssertionError("not on the screen: " + view + " " + view.getWidth() + "x" + view.getHeight());
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
