/*
 * Binds the four vocabulary detail TextViews of a VocabularyHolder from its row view, after the
 * parent binding has bound the shared word-row views, and clears them on unbind. The target field
 * keeps the holder between the two calls; a second unbind finds it null and throws.
 */
package com.xh.abrustu.chinesebasics.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.spelling.adapter.WordsBookCatalogAdapter$WordViewHolder_ViewBinding;

public class ChineseBasicsCatalogAdapter$VocabularyHolder_ViewBinding extends WordsBookCatalogAdapter$WordViewHolder_ViewBinding {
  private ChineseBasicsCatalogAdapter.VocabularyHolder target;

  @UiThread
  public ChineseBasicsCatalogAdapter$VocabularyHolder_ViewBinding(
      ChineseBasicsCatalogAdapter.VocabularyHolder target, View source) {
    super(target, source);
    AppMethodBeat.i(708);
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message if the id is absent
    // from the row layout, so each layout given to this holder must contain all four ids.
    target.tvSynonym = Utils.findRequiredViewAsType(source, R.id.tv_synonym, "field 'tvSynonym'", TextView.class);
    target.tvAntonym = Utils.findRequiredViewAsType(source, R.id.tv_antonym, "field 'tvAntonym'", TextView.class);
    target.tvExplanation = Utils.findRequiredViewAsType(source, R.id.tv_explanation, "field 'tvExplanation'", TextView.class);
    target.tvExampleSentence = Utils.findRequiredViewAsType(source, R.id.tv_example_sentence, "field 'tvExampleSentence'", TextView.class);
    AppMethodBeat.o(708);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(709);
    ChineseBasicsCatalogAdapter.VocabularyHolder target = this.target;
    if (target == null) {
      // The trace exit is recorded before throwing so the entry and exit markers for 709 still
      // pair up.
      AppMethodBeat.o(709);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvSynonym = null;
    target.tvAntonym = null;
    target.tvExplanation = null;
    target.tvExampleSentence = null;

    // This class's fields are nulled first; super.unbind then clears the inherited word-row
    // fields.
    super.unbind();
    AppMethodBeat.o(709);
  }
}
