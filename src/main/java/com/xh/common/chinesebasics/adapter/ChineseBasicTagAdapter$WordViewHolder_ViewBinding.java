/*
 * Binds the spell and character text views of a ChineseBasicTagAdapter.WordViewHolder by id from
 * the given root view, and fails if either view is missing or of the wrong type; unbind clears
 * both again. Each method is wrapped in AppMethodBeat.i and .o calls with the same number,
 * including just before the throw.
 */
package com.xh.common.chinesebasics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class ChineseBasicTagAdapter$WordViewHolder_ViewBinding implements Unbinder {
  private ChineseBasicTagAdapter.WordViewHolder target;

  public ChineseBasicTagAdapter$WordViewHolder_ViewBinding(ChineseBasicTagAdapter.WordViewHolder target,
      View source) {
    AppMethodBeat.i(130622);

    this.target = target;

    target.mTvSpell = Utils.findRequiredViewAsType(source, R.id.tv_spell, "field 'mTvSpell'", TextView.class);
    target.mTvCharacter = Utils.findRequiredViewAsType(source, R.id.tv_character, "field 'mTvCharacter'", TextView.class);

    AppMethodBeat.o(130622);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(130626);

    ChineseBasicTagAdapter.WordViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) {
      IllegalStateException exp = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(130626);
      throw exp;
    }

    this.target = null;

    target.mTvSpell = null;
    target.mTvCharacter = null;

    AppMethodBeat.o(130626);
  }
}
