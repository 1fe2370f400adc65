/*
 * Binds ExamNoteActivity's viewPager field from the decor view or a given root, and unbind clears
 * it; unbinding twice throws IllegalStateException because the target reference is dropped on the
 * first call.
 */
package com.xh.abrustu.exam;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.abrustu.R;

public class ExamNoteActivity_ViewBinding implements Unbinder {
    private ExamNoteActivity target;

    public ExamNoteActivity_ViewBinding(ExamNoteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExamNoteActivity_ViewBinding(ExamNoteActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ExamNoteActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewPager = null;
    }
}
