package com.xh.questiontype;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

/** What a student does on a question screen: find a choice by its letter, tap it, wait for the screen. */
public final class AnswerSteps {

    private AnswerSteps() {
    }

    /** Runs the main looper until done holds (requests answer on other threads), asking it once a round; fails after 10 s. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        boolean reached;
        while (!(reached = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(reached);
    }

    /** The option named name ("A", "B", ...) of a choice question shown under view, or null. */
    public static TextView choice(View view, String name) {
        if (view instanceof TextView && view.getParent() instanceof RadioGroup
                && name.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = choice(((ViewGroup) view).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps view as a person does: it must be shown and have a size on the screen. */
    public static void tap(View view) {
        assertShown(view);
        view.performClick();
    }

    /** view is shown and has a size (laid out on the screen). */
    public static void assertShown(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view + " is not shown", view.isShown());
        assertTrue(view + " has no size: " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
    }

    /** The view itself or the nearest parent that takes taps. */
    public static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
