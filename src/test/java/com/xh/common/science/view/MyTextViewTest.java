/*
 * A wrap-content MyTextView sits in a FrameLayout that is laid out at 1280x800. Its width is read
 * once with short text and again after longer text and a fresh layout pass.
 */
package com.xh.common.science.view;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyTextViewTest {

    /**
     * getWidth reflects only the last layout, so this pass must follow every setText; the exact
     * specs make the frame 1280x800 and leave the child free to size itself.
     */
    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 800);
    }

    @Test
    public void longerTextWidensAWrapContentView() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout frame = new FrameLayout(context);
        MyTextView view = new MyTextView(context, Robolectric.buildAttributeSet().build());
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setText("Hi");
        layOut(frame);
        int shortWidth = view.getWidth();

        view.setText("Hi, a much longer line");
        layOut(frame);

        assertTrue(view.getWidth() > shortWidth);
    }
}
