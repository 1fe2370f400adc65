/*
 * Binds the report activity's fields to the views of a layout and sends three clickable views to
 * its onViewClicked. The constructor looks up each view by id as a required view, casts it to the
 * field's type, and keeps the clickable ones so unbind can later detach their listeners. unbind
 * clears every field and listener once. Because target is nulled first, a second call throws.
 * AppMethodBeat.i and .o calls bracket the constructor, unbind and each click handler with
 * matching ids.
 */
package com.xh.common.chinesebasics.ui.impl;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.widget.FlowTagView;
import com.xh.common.widget.NormalPerfectCount;

public class ChineseBasicOthersSchoolReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is what marks the bindings as cleared.
   */
  private ChineseBasicOthersSchoolReportActivity target;

  /**
   * These three views are kept only so unbind can remove the click listeners set on them.
   */
  private View tvGoToBookCatalogueView;
  private View mBtnPlayAgainView;
  private View txtAchieveDoExerciseConditionView;

  public ChineseBasicOthersSchoolReportActivity_ViewBinding(
      ChineseBasicOthersSchoolReportActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChineseBasicOthersSchoolReportActivity_ViewBinding(
      final ChineseBasicOthersSchoolReportActivity target, View source) {
    AppMethodBeat.i(146821);
    this.target = target;

    View view;
    // Each findRequiredViewAsType fails with an exception naming the field when the id is missing
    // or the view has another type.
    target.tvEliminateWords = Utils.findRequiredViewAsType(source, R.id.tv_eliminate_words, "field 'tvEliminateWords'", TextView.class);
    target.flowTagViewEliminateWords = Utils.findRequiredViewAsType(source, R.id.flowTagView_eliminate_words, "field 'flowTagViewEliminateWords'", FlowTagView.class);
    target.tvNewAddWords = Utils.findRequiredViewAsType(source, R.id.tv_new_add_words, "field 'tvNewAddWords'", TextView.class);
    target.flowTagViewNewAddWords = Utils.findRequiredViewAsType(source, R.id.flowTagView_new_add_words, "field 'flowTagViewNewAddWords'", FlowTagView.class);
    target.txtAchieveTopicResult = Utils.findRequiredViewAsType(source, R.id.txt_achieve_topic_result, "field 'txtAchieveTopicResult'", TextView.class);
    // This view fills a field and also takes a listener, so it is found once, cast separately, and
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_go_to_book_catalogue, "field 'tvGoToBookCatalogue' and method 'onViewClicked'");
    target.tvGoToBookCatalogue = Utils.castView(view, R.id.tv_go_to_book_catalogue, "field 'tvGoToBookCatalogue'", TextView.class);
    tvGoToBookCatalogueView = view;
    // DebouncingOnClickListener drops clicks that come right after one it has just handled, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(139763);
        target.onViewClicked(p0);
        AppMethodBeat.o(139763);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvUnitIntegral = Utils.findRequiredViewAsType(source, R.id.tv_unitIntegral, "field 'tvUnitIntegral'", TextView.class);
    target.tvBookIntegral = Utils.findRequiredViewAsType(source, R.id.tv_bookIntegral, "field 'tvBookIntegral'", TextView.class);
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
    target.tvTimeConsuming = Utils.findRequiredViewAsType(source, R.id.tv_time_consuming, "field 'tvTimeConsuming'", TextView.class);
    target.llPerfectCount = Utils.findRequiredViewAsType(source, R.id.ll_perfect_count, "field 'llPerfectCount'", NormalPerfectCount.class);
    target.tvProficient = Utils.findRequiredViewAsType(source, R.id.tv_proficient, "field 'tvProficient'", TextView.class);
    target.tvTager = Utils.findRequiredViewAsType(source, R.id.tv_tager, "field 'tvTager'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_play_again, "field 'mBtnPlayAgain' and method 'onViewClicked'");
    target.mBtnPlayAgain = Utils.castView(view, R.id.btn_play_again, "field 'mBtnPlayAgain'", Button.class);
    mBtnPlayAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(124057);
        target.onViewClicked(p0);
        AppMethodBeat.o(124057);
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.mViewPlaceHolder = Utils.findRequiredView(source, R.id.view_place_holder, "field 'mViewPlaceHolder'");
    // This view has no field. It is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.txt_achieve_do_exercise_condition, "method 'onViewClicked'");
    txtAchieveDoExerciseConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(130728);
        target.onViewClicked(p0);
        AppMethodBeat.o(130728);
      }
    });
    AppMethodBeat.o(146821);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(146822);
    ChineseBasicOthersSchoolReportActivity target = this.target;
    // A second unbind sees the null stored by the first call. The o call runs before the throw so
    // that trace pair is still closed.
    if (target == null) {
      IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(146822);
      throw localIllegalStateException;
    }
    // Cleared before the fields, so the guard above stops any later call.
    this.target = null;

    target.tvEliminateWords = null;
    target.flowTagViewEliminateWords = null;
    target.tvNewAddWords = null;
    target.flowTagViewNewAddWords = null;
    target.txtAchieveTopicResult = null;
    target.tvGoToBookCatalogue = null;
    target.tvIntegral = null;
    target.tvUnitIntegral = null;
    target.tvBookIntegral = null;
    target.tvAccuracy = null;
    target.tvTimeConsuming = null;
    target.llPerfectCount = null;
    target.tvProficient = null;
    target.tvTager = null;
    target.mBtnPlayAgain = null;
    target.mViewPlaceHolder = null;

    // Listeners are removed through the stored views because the target's fields have already been
    // nulled.
    tvGoToBookCatalogueView.setOnClickListener(null);
    tvGoToBookCatalogueView = null;
    mBtnPlayAgainView.setOnClickListener(null);
    mBtnPlayAgainView = null;
    txtAchieveDoExerciseConditionView.setOnClickListener(null);
    txtAchieveDoExerciseConditionView = null;
    AppMethodBeat.o(146822);
  }
}
