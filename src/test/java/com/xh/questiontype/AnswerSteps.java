package com.xh.questiontype;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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

    /** The colour view's background shows in its present state (a colour, or a shape's fill). */
    public static int shownColour(View view) {
        Drawable shown = view.getBackground().getCurrent();
        return shown instanceof ColorDrawable ? ((ColorDrawable) shown).getColor()
                : ((GradientDrawable) shown).getColor().getDefaultColor();
    }

    /** The view itself or the nearest parent that takes taps. */
    public static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
