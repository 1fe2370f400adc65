/*
 * Binds the text size screen's question view, three size radio buttons, slider and reload stub
 * into the activity's fields. Each radio button gets a check listener that forwards to the
 * activity's onCheckedChanged and then records the event for analytics. Unbind runs once, clearing
 * the fields and removing the three listeners, and throws on a second call.
 */
package com.xh.abrustu.mine.ui.impl;

import android.view.View;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutchrank.R;
import com.xh.common.widget.SetTextSizeView;
import com.xh.questiontype.QTQuestionView;

public class QuestionViewTextSizeSettingActivity_ViewBinding implements Unbinder {
  private QuestionViewTextSizeSettingActivity target;

  /**
   * Kept so unbind can reach the radio buttons and remove their listeners after the activity's own
   * fields have been cleared.
   */
  private View rbNormalSizeView;

  private View rbBigSizeView;

  private View rbBiggestSizeView;

  public QuestionViewTextSizeSettingActivity_ViewBinding(QuestionViewTextSizeSettingActivity target) {
    // Uses the window's decor view as the search root; because the chained call must come first,
    // the trace entry is recorded only after all binding is done.
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(475);
    AppMethodBeat.o(475);
  }

  public QuestionViewTextSizeSettingActivity_ViewBinding(QuestionViewTextSizeSettingActivity target,
      View source) {
    AppMethodBeat.i(476);
    this.target = target;

    target.qtQuestionView = Utils.findRequiredViewAsType(source, R.id.qt_question_view, "field 'qtQuestionView'", QTQuestionView.class);
    View view;
    view = Utils.findRequiredView(source, com.xh.abrustu.R.id.rb_normal_size, "field 'rbNormalSize' and method 'onCheckedChanged'");
    target.rbNormalSize = Utils.castView(view, com.xh.abrustu.R.id.rb_normal_size, "field 'rbNormalSize'", RadioButton.class);
    rbNormalSizeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        AppMethodBeat.i(458);
        // Forwards both checking and unchecking events; the activity ignores the unchecked ones.
        target.onCheckedChanged(p0, p1);
        SensorsDataAutoTrackHelper.trackViewOnClick(p0);
        AppMethodBeat.o(458);
      }
    });
    view = Utils.findRequiredView(source, com.xh.abrustu.R.id.rb_big_size, "field 'rbBigSize' and method 'onCheckedChanged'");
    target.rbBigSize = Utils.castView(view, com.xh.abrustu.R.id.rb_big_size, "field 'rbBigSize'", RadioButton.class);
    rbBigSizeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        AppMethodBeat.i(460);
        target.onCheckedChanged(p0, p1);
        SensorsDataAutoTrackHelper.trackViewOnClick(p0);
        AppMethodBeat.o(460);
      }
    });
    view = Utils.findRequiredView(source, com.xh.abrustu.R.id.rb_biggest_size, "field 'rbBiggestSize' and method 'onCheckedChanged'");
    target.rbBiggestSize = Utils.castView(view, com.xh.abrustu.R.id.rb_biggest_size, "field 'rbBiggestSize'", RadioButton.class);
    rbBiggestSizeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        AppMethodBeat.i(480);
        target.onCheckedChanged(p0, p1);
        SensorsDataAutoTrackHelper.trackViewOnClick(p0);
        AppMethodBeat.o(480);
      }
    });
    target.chooseTextSizeView = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.choose_text_size_view, "field 'chooseTextSizeView'", SetTextSizeView.class);
    target.vsReloadView = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.vs_reload_view, "field 'vsReloadView'", ViewStub.class);
    AppMethodBeat.o(476);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(477);
    QuestionViewTextSizeSettingActivity target = this.target;
    // A second unbind finds target null and throws, recording the trace exit first so entry and
    // exit stay paired.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(477);
      throw e;
    } else {
      // Clearing this.target first makes any later call take the guard branch.
      this.target = null;
      target.qtQuestionView = null;
      target.rbNormalSize = null;
      target.rbBigSize = null;
      target.rbBiggestSize = null;
      target.chooseTextSizeView = null;
      target.vsReloadView = null;
      ((CompoundButton) rbNormalSizeView).setOnCheckedChangeListener(null);
      rbNormalSizeView = null;
      ((CompoundButton) rbBigSizeView).setOnCheckedChangeListener(null);
      rbBigSizeView = null;
      ((CompoundButton) rbBiggestSizeView).setOnCheckedChangeListener(null);
      rbBiggestSizeView = null;
      AppMethodBeat.o(477);
    }
  }
}
