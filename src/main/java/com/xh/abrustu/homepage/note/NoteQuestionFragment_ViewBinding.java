/*
 * Butter Knife binding for NoteQuestionFragment. The constructor looks up three views in the given
 * root and stores them in the fragment's fields, and unbind sets those fields back to null. It can
 * unbind only once.
 */
package com.xh.abrustu.homepage.note;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.common.R;

public class NoteQuestionFragment_ViewBinding implements Unbinder {
  private NoteQuestionFragment target;

  public NoteQuestionFragment_ViewBinding(NoteQuestionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so layout changes fail at bind time.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.titleText, "field 'titleText'", TextView.class);
    target.leftImage = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.leftImage, "field 'leftImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoteQuestionFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.titleText = null;
    target.leftImage = null;
  }
}
