/*
 * Connects PkEnglishQuestionView's fields to views found in a source view and routes three button
 * clicks to its onButtonClick. The constructor looks up each view by id, and unbind later nulls
 * those fields and detaches the listeners so the target can be released. Paired AppMethodBeat.i
 * and o calls with matching numbers bracket each method body, including each click callback.
 */
package com.xh.abrustu.pk.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class PkEnglishQuestionView_ViewBinding implements Unbinder {
  private PkEnglishQuestionView target;

  /**
   * The button views are kept so unbind can remove their click listeners.
   */
  private View clearImageView;
  private View deleteImageView;
  private View centerSoundImageView;
  public PkEnglishQuestionView_ViewBinding(PkEnglishQuestionView target) {
    // Uses the target itself as the root to search for child views.
    this(target, target);
  }
  
  public PkEnglishQuestionView_ViewBinding(final PkEnglishQuestionView target, View source) {
    AppMethodBeat.i(1601);
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.answerView = Utils.findRequiredViewAsType(source, R.id.answerView, "field 'answerView'", PkAnswerView.class);
    target.inputText = Utils.findRequiredViewAsType(source, R.id.inputText, "field 'inputText'", TextView.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.cnDefinitionText = Utils.findRequiredViewAsType(source, R.id.cnDefinitionText, "field 'cnDefinitionText'", TextView.class);
    target.answerInfoText = Utils.findRequiredViewAsType(source, R.id.answerInfoText, "field 'answerInfoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clearImage, "method 'onButtonClick'");
    clearImageView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs; the clicked view is
    // passed on so onButtonClick can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(1589);
        target.onButtonClick(p0);
        AppMethodBeat.o(1589);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteImage, "method 'onButtonClick'");
    deleteImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(1588);
        target.onButtonClick(p0);
        AppMethodBeat.o(1588);
      }
    });
    view = Utils.findRequiredView(source, R.id.centerSoundImage, "method 'onButtonClick'");
    centerSoundImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(1600);
        target.onButtonClick(p0);
        AppMethodBeat.o(1600);
      }
    });
    AppMethodBeat.o(1601);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1602);
    PkEnglishQuestionView target = this.target;
    // A second unbind throws; o is called first so the i and o pair stays matched.
    if (target == null) {
      IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(1602);
      throw localIllegalStateException;

    }
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.answerView = null;
    target.inputText = null;
    target.icon1 = null;
    target.icon2 = null;
    target.icon3 = null;
    target.titleName = null;
    target.cnDefinitionText = null;
    target.answerInfoText = null;

    // Listeners are removed so the buttons stop holding a reference to the target.
    clearImageView.setOnClickListener(null);
    clearImageView = null;
    deleteImageView.setOnClickListener(null);
    deleteImageView = null;
    centerSoundImageView.setOnClickListener(null);
    centerSoundImageView = null;
    
    AppMethodBeat.o(1602);
  }
}
