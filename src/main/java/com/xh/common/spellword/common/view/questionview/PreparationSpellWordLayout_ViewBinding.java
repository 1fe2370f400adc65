/*
 * Connects PreparationSpellWordLayout's annotated fields and click handler to views found under a
 * source view. The constructor looks up each required view by id and assigns it to the target. It
 * then attaches debounced click listeners to the remember, not-remember and vague buttons, and all
 * three forward to target.onClick. The button views are kept so that unbind can detach their
 * listeners; unbind also nulls the target's view fields and can succeed only once.
 */
package com.xh.common.spellword.common.view.questionview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.widget.ChildClickableLinearLayout;

public class PreparationSpellWordLayout_ViewBinding implements Unbinder {
  private PreparationSpellWordLayout target;

  /**
   * Held only so that unbind can remove the click listeners from these buttons.
   */
  private View rememberBtnView;
  private View notRememberBtnView;
  private View vagueBtnView;

  public PreparationSpellWordLayout_ViewBinding(PreparationSpellWordLayout target) {
    // The layout is itself a View, so it serves as its own lookup root.
    this(target, target);
  }

  public PreparationSpellWordLayout_ViewBinding(final PreparationSpellWordLayout target, View source) {
    AppMethodBeat.i(112085);
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted string names the field in that error.
    target.clEnToCn = Utils.findRequiredViewAsType(source, R.id.cl_en_to_cn, "field 'clEnToCn'", LinearLayout.class);
    target.mImgTopicVoice = Utils.findRequiredViewAsType(source, R.id.img_topic_voice, "field 'mImgTopicVoice'", ImageView.class);
    target.llPreparationSubmit = Utils.findRequiredViewAsType(source, R.id.ll_preparation_submit, "field 'llPreparationSubmit'", ChildClickableLinearLayout.class);
    target.mTvEnTopicContext = Utils.findRequiredViewAsType(source, R.id.tv_en_topic_content, "field 'mTvEnTopicContext'", TextView.class);
    target.mTvSymbolContext = Utils.findRequiredViewAsType(source, R.id.tv_en_topic_symbol, "field 'mTvSymbolContext'", TextView.class);
    target.mTvCnTopicContext = Utils.findRequiredViewAsType(source, R.id.tv_cn_topic_content, "field 'mTvCnTopicContext'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'ivVoice'", ImageView.class);
    target.ivReadResult = Utils.findRequiredViewAsType(source, R.id.iv_read_result, "field 'ivReadResult'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.remember_btn, "method 'onClick'");
    rememberBtnView = view;
    // The debouncing listener ignores a second click that arrives before the first one's reset
    // runs, so a quick double tap submits a single answer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(139145);
        target.onClick(p0);
        AppMethodBeat.o(139145);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_remember_btn, "method 'onClick'");
    notRememberBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(122642);
        target.onClick(p0);
        AppMethodBeat.o(122642);
      }
    });
    view = Utils.findRequiredView(source, R.id.vague_btn, "method 'onClick'");
    vagueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(145844);
        target.onClick(p0);
        AppMethodBeat.o(145844);
      }
    });
    AppMethodBeat.o(112085);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(112091);
    PreparationSpellWordLayout target = this.target;
    // A second unbind finds target already null and ends up here.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      // The exit mark is recorded before throwing so the trace stays balanced.
      AppMethodBeat.o(112091);
      throw e;
    }
    // Cleared before the fields are released so that any later unbind fails at the check above.
    this.target = null;

    target.clEnToCn = null;
    target.mImgTopicVoice = null;
    target.llPreparationSubmit = null;
    target.mTvEnTopicContext = null;
    target.mTvSymbolContext = null;
    target.mTvCnTopicContext = null;
    target.ivVoice = null;
    target.ivReadResult = null;

    // Removing the listeners drops their references to the target layout.
    rememberBtnView.setOnClickListener(null);
    rememberBtnView = null;
    notRememberBtnView.setOnClickListener(null);
    notRememberBtnView = null;
    vagueBtnView.setOnClickListener(null);
    vagueBtnView = null;
    AppMethodBeat.o(112091);
  }
}
