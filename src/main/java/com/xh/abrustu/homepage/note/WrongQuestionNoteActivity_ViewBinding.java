/*
 * Butter Knife binding for WrongQuestionNoteActivity, which finds the ViewPager in the given root
 * and clears the field again in unbind.
 */
package com.xh.abrustu.homepage.note;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.abrustu.R;

public class WrongQuestionNoteActivity_ViewBinding implements Unbinder {
  private WrongQuestionNoteActivity target;

  public WrongQuestionNoteActivity_ViewBinding(WrongQuestionNoteActivity target) {
    // For an activity, the window's decor view is used as the root that the ViewPager is searched
    // in.
    this(target, target.getWindow().getDecorView());
  }

  public WrongQuestionNoteActivity_ViewBinding(WrongQuestionNoteActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WrongQuestionNoteActivity target = this.target;
    // Throws on a second call because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
