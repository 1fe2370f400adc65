/*
 * Connects ChineseBasicWrongQuestionsToAnswerActivity's @BindView fields and its onViewClicked
 * handler to the inflated views, as a ButterKnife Unbinder. The constructor looks up each required
 * view by id in the source view, casts it to the field's type and stores it in the activity. The
 * sort layout and the re-answer bar also get DebouncingOnClickListener instances that forward to
 * onViewClicked. unbind reverses this by nulling the activity fields and removing both listeners,
 * and the target field shows whether the binding is still active.
 */
package com.xh.common.chinesebasics.ui.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class ChineseBasicWrongQuestionsToAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private ChineseBasicWrongQuestionsToAnswerActivity target;

  /**
   * Kept so unbind can detach the listeners after the activity's own fields have been cleared.
   */
  private View spellingLayoutQuestionTypeOrderView;

  private View rlWrongQuestionAnswerView;

  public ChineseBasicWrongQuestionsToAnswerActivity_ViewBinding(
      ChineseBasicWrongQuestionsToAnswerActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(148419);
    AppMethodBeat.o(148419);
  }

  public ChineseBasicWrongQuestionsToAnswerActivity_ViewBinding(
      final ChineseBasicWrongQuestionsToAnswerActivity target, View source) {
    AppMethodBeat.i(148420);
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing or the view has the wrong
    // type.
    target.spellingImgQuestionTypeOrder = Utils.findRequiredViewAsType(source, R.id.spelling_img_question_type_order, "field 'spellingImgQuestionTypeOrder'", ImageView.class);
    // The lookup and the cast are separate steps because the same view must be kept both as a
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.spelling_layout_question_type_order, "field 'spellingLayoutQuestionTypeOrder' and method 'onViewClicked'");
    target.spellingLayoutQuestionTypeOrder = Utils.castView(view, R.id.spelling_layout_question_type_order, "field 'spellingLayoutQuestionTypeOrder'", LinearLayout.class);
    spellingLayoutQuestionTypeOrderView = view;
    // Drops clicks that arrive in quick succession, so one tap cannot start the presenter action
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(128058);
        target.onViewClicked(p0);
        AppMethodBeat.o(128058);
      }
    });
    target.mTvWrongQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.tv_wrong_question_answer, "field 'mTvWrongQuestionAnswer'", TextView.class);
    target.ivShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'ivShadow'", ImageView.class);
    target.mSpellingRecycleView = Utils.findRequiredViewAsType(source, R.id.spelling_recycle_view, "field 'mSpellingRecycleView'", RecyclerView.class);
    target.mTxtTopInfo = Utils.findRequiredViewAsType(source, R.id.txt_top_info, "field 'mTxtTopInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wrong_question_answer, "field 'mRlWrongQuestionAnswer' and method 'onViewClicked'");
    target.mRlWrongQuestionAnswer = Utils.castView(view, R.id.rl_wrong_question_answer, "field 'mRlWrongQuestionAnswer'", RelativeLayout.class);
    rlWrongQuestionAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(138977);
        target.onViewClicked(p0);
        AppMethodBeat.o(138977);
      }
    });
    AppMethodBeat.o(148420);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(148421);
    ChineseBasicWrongQuestionsToAnswerActivity target = this.target;
    // Guards against unbinding twice; the o call comes before the throw so the trace pair stays
    // matched.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(148421);
      throw e;
    }
    this.target = null;

    target.spellingImgQuestionTypeOrder = null;
    target.spellingLayoutQuestionTypeOrder = null;
    target.mTvWrongQuestionAnswer = null;
    target.ivShadow = null;
    target.mSpellingRecycleView = null;
    target.mTxtTopInfo = null;
    target.mRlWrongQuestionAnswer = null;

    // Listeners are removed through the saved references, because the activity fields were nulled
    // just above.
    spellingLayoutQuestionTypeOrderView.setOnClickListener(null);
    spellingLayoutQuestionTypeOrderView = null;
    rlWrongQuestionAnswerView.setOnClickListener(null);
    rlWrongQuestionAnswerView = null;

    AppMethodBeat.o(148421);
  }
}
