/*
 * Binds rvHomeworkRange from the activity's view tree on construction and clears it on unbind. A
 * missing id fails binding, and unbinding twice throws.
 */
package com.xh.abrustu.spelling.ui.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.abrustu.R;

public class WordsHomeworkRangeActivity_ViewBinding implements Unbinder {
  private WordsHomeworkRangeActivity target;

  @UiThread
  public WordsHomeworkRangeActivity_ViewBinding(WordsHomeworkRangeActivity target) {
    // Uses the window decor view as root, so the content layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordsHomeworkRangeActivity_ViewBinding(WordsHomeworkRangeActivity target, View source) {
    this.target = target;

    target.rvHomeworkRange = Utils.findRequiredViewAsType(source, R.id.rv_homework_range, "field 'rvHomeworkRange'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordsHomeworkRangeActivity target = this.target;
    // Because target is nulled just below, any second call lands on this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHomeworkRange = null;
  }
}
