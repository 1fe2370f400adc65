/*
 * Assigns the activity's four bound view fields by id from a source view, and clears them again in
 * unbind. The one-argument constructor uses the window's decor view as that source, so the
 * activity's content must be set before it is called.
 */
package com.xh.common.spellword.ui.impl;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.brush.view.RippleBackground;
import com.xh.common.R;
import com.xh.common.spellword.common.view.questionview.PreparationSpellWordLayout;

public class DoSpellWordPreparationActivity_ViewBinding implements Unbinder {
  private DoSpellWordPreparationActivity target;

  public DoSpellWordPreparationActivity_ViewBinding(DoSpellWordPreparationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoSpellWordPreparationActivity_ViewBinding(DoSpellWordPreparationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name is used in that error.
    target.preparationLayout = Utils.findRequiredViewAsType(source, R.id.preparation_layout, "field 'preparationLayout'", PreparationSpellWordLayout.class);
    target.rippleBackground = Utils.findRequiredViewAsType(source, R.id.rippleBackground, "field 'rippleBackground'", RippleBackground.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'ivVoice'", ImageView.class);
    target.ivReadResult = Utils.findRequiredViewAsType(source, R.id.iv_read_result, "field 'ivReadResult'", ImageView.class);
  }

  @Override
  public void unbind() {
    DoSpellWordPreparationActivity target = this.target;
    // A second unbind throws IllegalStateException, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preparationLayout = null;
    target.rippleBackground = null;
    target.ivVoice = null;
    target.ivReadResult = null;
  }
}
