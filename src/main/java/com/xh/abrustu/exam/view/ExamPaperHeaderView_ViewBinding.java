/*
 * Connects an ExamPaperHeaderView to its child views. The constructor finds each required view
 * under source and stores it in the matching target field. For batImage, examDetailText and
 * v_tv_error_count it also installs a listener that forwards clicks to target.onClick. Only those
 * clickable views are kept in private fields, because unbind must later remove their listeners.
 * unbind nulls every target field and detaches the three listeners, and a second call throws.
 * AppMethodBeat.i and AppMethodBeat.o with a shared id bracket each body.
 */
package com.xh.abrustu.exam.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class ExamPaperHeaderView_ViewBinding implements Unbinder {
  private ExamPaperHeaderView target;

  private View batImageClick;

  private View examDetailTextClick;

  private View errorCountClick;

  public ExamPaperHeaderView_ViewBinding(ExamPaperHeaderView target) {
    // The header view is its own search root, so every id must be inside its hierarchy.
    this(target, target);
  }

  public ExamPaperHeaderView_ViewBinding(ExamPaperHeaderView target, View source) {
    AppMethodBeat.i(2022);
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or the view is not of the given type. A
    // layout that drops one of these ids therefore breaks binding, not a later update.
    target.scoreImages = Utils.findRequiredViewAsType(source, R.id.scoreImages, "field 'scoreImages'", ViewGroup.class);
    target.examNameText = Utils.findRequiredViewAsType(source, R.id.examNameText, "field 'examNameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.tv_error_count_name = Utils.findRequiredViewAsType(source, R.id.tv_error_count_name, "field 'tv_error_count_name'", TextView.class);
    target.iv_error_count_name = Utils.findRequiredViewAsType(source, R.id.iv_error_count_name, "field 'iv_error_count_name'", ImageView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.gongGuIcon = Utils.findRequiredViewAsType(source, R.id.gongGuIcon, "field 'gongGuIcon'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    // batImage is both a field and a click source, so the view found is cast for the field and
    // also kept in batImageClick.
    view = Utils.findRequiredView(source, R.id.batImage, "field 'batImage' and method 'onClick'");
    target.batImage = Utils.castView(view, R.id.batImage, "field 'batImage'", ImageView.class);
    batImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        AppMethodBeat.i(2001);
        target.onClick(clickedView);
        AppMethodBeat.o(2001);
      }
    });
    // titleLayout is declared as a plain View on the target, so no type is checked or cast.
    target.titleLayout = Utils.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    // examDetailText and v_tv_error_count have no target field; examDetailTextClick and
    // errorCountClick are the only references to them.
    view = Utils.findRequiredView(source, R.id.examDetailText, "method 'onClick'");
    examDetailTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        AppMethodBeat.i(2004);
        target.onClick(clickedView);
        AppMethodBeat.o(2004);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_tv_error_count, "method 'onClick'");
    errorCountClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        AppMethodBeat.i(2006);
        target.onClick(clickedView);
        AppMethodBeat.o(2006);
      }
    });
    AppMethodBeat.o(2022);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(2023);
    ExamPaperHeaderView target = this.target;
    // Guards against unbinding twice, since target is null after the first call. The o call runs
    // before the throw so the trace pair stays closed.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(2023);
      throw exception;
    }
    this.target = null;

    target.scoreImages = null;
    target.examNameText = null;
    target.timeText = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.tv_error_count_name = null;
    target.iv_error_count_name = null;
    target.text5 = null;
    target.text6 = null;
    target.gongGuIcon = null;
    target.titleText = null;
    target.batImage = null;
    target.titleLayout = null;

    // Listeners are removed as well as the fields cleared. The anonymous listeners capture target,
    // so this stops the views from holding it.
    batImageClick.setOnClickListener(null);
    batImageClick = null;
    examDetailTextClick.setOnClickListener(null);
    examDetailTextClick = null;
    errorCountClick.setOnClickListener(null);
    errorCountClick = null;
    AppMethodBeat.o(2023);
  }
}
