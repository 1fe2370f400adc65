/*
 * Connects DoExerciseHeaderView's fields to the views in its layout and sends clicks on six of
 * them to the view's onClick. The constructor looks each view up by id in source and assigns it to
 * the matching field. Each clickable view is also kept in a field of its own, so unbind can remove
 * its listener later. unbind works only once: it clears the target's fields and the listeners, and
 * a second call throws. AppMethodBeat.i and AppMethodBeat.o calls wrap the constructor, unbind and
 * every click body.
 */
package com.xh.common.science.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class DoExerciseHeaderView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings have already been released.
   */
  private DoExerciseHeaderView target;

  /**
   * Each of these fields keeps one view that has a click listener, so unbind can detach that
   * listener.
   */
  private View view2131231386;

  private View view2131231342;

  private View view2131231338;

  private View view2131231344;

  private View view2131232007;

  private View view2131231330;

  public DoExerciseHeaderView_ViewBinding(DoExerciseHeaderView target) {
    // Uses the target itself as the root for every lookup.
    this(target, target);
  }

  public DoExerciseHeaderView_ViewBinding(final DoExerciseHeaderView target, View source) {
    AppMethodBeat.i(148693);
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has the wrong type, so a layout change fails here rather than later.
    target.mLayoutHeadView = Utils.findRequiredViewAsType(source, R.id.layout_head_view, "field 'mLayoutHeadView'", FrameLayout.class);
    target.mImgResultBg = Utils.findRequiredViewAsType(source, R.id.img_result_bg, "field 'mImgResultBg'", ImageView.class);
    target.mLayoutContinuousRights = Utils.findRequiredViewAsType(source, R.id.layout_continuous_rights, "field 'mLayoutContinuousRights'", LinearLayout.class);
    target.mTvContinuousRights = Utils.findRequiredViewAsType(source, R.id.tv_continuous_rights, "field 'mTvContinuousRights'", TextView.class);
    target.mTxtResult = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'mTxtResult'", TextView.class);
    target.mLayoutResult = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'mLayoutResult'", RelativeLayout.class);
    target.mLayoutTipStartProofread = Utils.findRequiredViewAsType(source, R.id.layout_tip_start_proofread, "field 'mLayoutTipStartProofread'", LinearLayout.class);
    target.mTxtResultScore = Utils.findRequiredViewAsType(source, R.id.txt_result_score, "field 'mTxtResultScore'", TextView.class);
    // Only the field is bound for submit; its click handler is set in the view's initView instead.
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    // For a view that is both a field and a click source, the lookup and the cast are separate
    // steps, so the raw view can be stored for unbind.
    view = Utils.findRequiredView(source, R.id.txt_result_proofread_tip, "field 'mTxtResultProofreadTip' and method 'onClick'");
    target.mTxtResultProofreadTip = Utils.castView(view, R.id.txt_result_proofread_tip, "field 'mTxtResultProofreadTip'", TextView.class);
    view2131231386 = view;
    // The debouncing listener ignores quick repeat clicks, then passes the view to onClick, which
    // chooses the action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(141837);
        target.onClick(p0);
        AppMethodBeat.o(141837);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_line, "field 'mIvLine' and method 'onClick'");
    target.mIvLine = Utils.castView(view, R.id.iv_line, "field 'mIvLine'", ImageView.class);
    view2131231338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(131373);
        target.onClick(p0);
        AppMethodBeat.o(131373);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eraser, "field 'mIvEraser' and method 'onClick'");
    target.mIvEraser = Utils.castView(view, R.id.iv_eraser, "field 'mIvEraser'", ImageView.class);
    view2131231330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(127741);
        target.onClick(p0);
        AppMethodBeat.o(127741);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tool, "field 'mIvTool' and method 'onClick'");
    target.mIvTool = Utils.castView(view, R.id.iv_tool, "field 'mIvTool'", ImageView.class);
    view2131231344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(143452);
        target.onClick(p0);
        AppMethodBeat.o(143452);
      }
    });
    target.surpriseQuestionView = Utils.findRequiredViewAsType(source, R.id.surpriseQuestionView, "field 'surpriseQuestionView'", DoExerciseSurpriseQuestionView.class);
    view = Utils.findRequiredView(source, R.id.iv_text_size_setting, "field 'mIvTextSetting' and method 'onClick'");
    target.mIvTextSetting = Utils.castView(view, R.id.iv_text_size_setting, "field 'mIvTextSetting'", ImageView.class);
    view2131232007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(108064);
        target.onClick(p0);
        AppMethodBeat.o(108064);
      }
    });
    // The back button has no field on the target; it is kept only here so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(143027);
        target.onClick(p0);
        AppMethodBeat.o(143027);
      }
    });
    AppMethodBeat.o(148693);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(148694);
    DoExerciseHeaderView target = this.target;
    // A second unbind finds target null; o is called before the throw so every i call still has
    // its matching o.
    if (target == null) {
      IllegalStateException exp = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(148694);
      throw exp;
    }
    // target is cleared first, so any later call fails the check above.
    this.target = null;

    // The target's fields are nulled before the listeners are removed; the listener views are
    // still reachable because this object holds them in its own fields.
    target.mLayoutHeadView = null;
    target.mImgResultBg = null;
    target.mLayoutContinuousRights = null;
    target.mTvContinuousRights = null;
    target.mTxtResult = null;
    target.mLayoutResult = null;
    target.mLayoutTipStartProofread = null;
    target.mTxtResultScore = null;
    target.mTvSubmit = null;
    target.mTxtResultProofreadTip = null;
    target.mIvLine = null;
    target.mIvEraser = null;
    target.mIvTool = null;
    target.surpriseQuestionView = null;
    target.mIvTextSetting = null;

    // Removing each listener drops the reference it holds to the target.
    view2131231386.setOnClickListener(null);
    view2131231386 = null;
    view2131231338.setOnClickListener(null);
    view2131231338 = null;
    view2131231330.setOnClickListener(null);
    view2131231330 = null;
    view2131231344.setOnClickListener(null);
    view2131231344 = null;
    view2131232007.setOnClickListener(null);
    view2131232007 = null;
    view2131231342.setOnClickListener(null);
    view2131231342 = null;
    AppMethodBeat.o(148694);
  }
}
