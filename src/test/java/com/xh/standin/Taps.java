package com.xh.standin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/** Taps as a person does: only a view that is shown and has a size on its window (the 1280 × 800 screen, or its dialog). */
public final class Taps {

    private Taps() {
    }

    /** Asserts that view is shown, has a size and has its centre on its window. */
    public static void assertShown(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " is " + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1] + " on "
                        + window.getWidth() + "x" + window.getHeight(),
                view.getWidth() > 0 && view.getHeight() > 0 && x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight());
    }

    /** The x of view's centre on its window. */
    public static int centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0] + view.getWidth() / 2;
    }

    /** Draws view's window once, as the screen does at each frame: a pager's slide moves on only then. */
    public static void frame(View view) {
        View window = view.getRootView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Taps view once it is shown with a size on its window (and, a text button, with a word). */
    public static boolean tap(View view) {
        assertShown(view);
        assertTrue(view + " has no word", !(view instanceof TextView) || ((TextView) view).getText().toString().trim().length() > 0);
        boolean clicked = view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return clicked;
    }

    /**
     * Drags a finger over view from (x0, y0) to (x1, y1), in its own pixels, both shown on its window, in ten moves
     * sent to the window as the screen sends them: the view's parents see them first and may take them.
     */
    public static void drag(View view, int x0, int y0, int x1, int y1) {
        assertShown(view);
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(view + " shows " + shown, shown.contains(at[0] + x0, at[1] + y0) && shown.contains(at[0] + x1, at[1] + y1));
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            MotionEvent finger = MotionEvent.obtain(down, down + step * 16L, action,
                    at[0] + x0 + (x1 - x0) * step / 10f, at[1] + y0 + (y1 - y0) * step / 10f, 0);
            view.getRootView().dispatchTouchEvent(finger);
            finger.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asserts that button is shown with word, a shown text of that word, drawn over it (a picture button's word). */
    public static void assertWordOn(View button, String word) {
        assertShown(button);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        button.getRootView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        for (View text : found) {
            int[] t = new int[2];
            text.getLocationInWindow(t);
            int x = t[0] + text.getWidth() / 2;
            int y = t[1] + text.getHeight() / 2;
            if (text.isShown() && text.getWidth() > 0 && word.contentEquals(((TextView) text).getText())
                    && x >= at[0] && x < at[0] + button.getWidth() && y >= at[1] && y < at[1] + button.getHeight()) {
                return;
            }
        }
        throw new AssertionError(word + " is not shown on " + button);
    }
}
