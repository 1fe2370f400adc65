package com.xh.standin;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * What a person sees of a view, from its window drawn as the screen draws it: real pixels only under Robolectric's
 * native graphics (@GraphicsMode(NATIVE) on the test). Contrast is WCAG's: 1 (alike) to 21 (black on white).
 */
public final class Looks {

    private Looks() {
    }

    /** The colour drawn at (x, y) of view, on its whole window. */
    public static int colourAt(View view, int x, int y) {
        View window = view.getRootView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return screen.getPixel(at[0] + x, at[1] + y);
    }

    /** The colour drawn at the middle of view. */
    public static int colourInside(View view) {
        return colourAt(view, view.getWidth() / 2, view.getHeight() / 2);
    }

    /** Asserts that text's word stands out from what is drawn behind it (at its corner, clear of the word). */
    public static void assertReadable(TextView text) {
        Taps.assertShown(text);
        int behind = colourAt(text, 2, 2);
        double contrast = contrast(text.getCurrentTextColor(), behind);
        assertTrue(text.getText() + ": " + hex(text.getCurrentTextColor()) + " on " + hex(behind) + ", " + contrast + " to 1",
                contrast >= 2.5);
    }

    /** Asserts that a chosen control's colour stands apart from the unchosen's (WCAG's 3 to 1 for a control's states). */
    public static void assertStatesApart(int chosen, int unchosen) {
        double contrast = contrast(chosen, unchosen);
        assertTrue("chosen " + hex(chosen) + " and unchosen " + hex(unchosen) + ", " + contrast + " to 1", contrast >= 3);
    }

    public static double contrast(int a, int b) {
        double la = luminance(a);
        double lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int colour) {
        int[] channel = {Color.red(colour), Color.green(colour), Color.blue(colour)};
        double[] weight = {0.2126, 0.7152, 0.0722};
        double sum = 0;
        for (int i = 0; i < 3; i++) {
            double c = channel[i] / 255.0;
            sum += weight[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return sum;
    }

    private static String hex(int colour) {
        return String.format("#%08X", colour);
    }
}
