/*
 * Connects KnowledgeGraphContinuousMistakeActivity's annotated fields to views in its layout and
 * routes their clicks to onViewClicked. The constructor finds each required view under the given
 * root and casts it to the field type; for clickable views it keeps the view and installs a
 * DebouncingOnClickListener. unbind reverses this by nulling the activity fields and removing
 * those listeners, and it may run only once. AppMethodBeat.i and AppMethodBeat.o calls bracket
 * methods for Matrix method tracing.
 */
package com.xh.common.doexercise.ui.impl;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.widget.FlowTagView;

public class KnowledgeGraphContinuousMistakeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the bindings are already gone.
   */
  private KnowledgeGraphContinuousMistakeActivity target;

  /**
   * Kept only so unbind can remove their click listeners; the header back image has no activity
   * field and is held only here.
   */
  private View mistakeDesc2Click;
  private View lookMistakeTopicClick;
  private View playAgainClick;
  private View haveARestClick;
  private View continueClick;
  private View headLeftClick;

  public KnowledgeGraphContinuousMistakeActivity_ViewBinding(
      KnowledgeGraphContinuousMistakeActivity target) {
    // Uses the window's decor view as root, so every id, including the header's head_left_img_iv,
    // is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(143187);
    AppMethodBeat.o(143187);
  }

  public KnowledgeGraphContinuousMistakeActivity_ViewBinding(
      KnowledgeGraphContinuousMistakeActivity target, View source) {
    AppMethodBeat.i(143188);
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, quoting
    // the given field name in the error.
    target.txtRestTime = Utils.findRequiredViewAsType(source, R.id.txt_rest_time, "field 'txtRestTime'", TextView.class);
    target.llAchieveTopLayout = Utils.findRequiredViewAsType(source, R.id.ll_achieve_top_layout, "field 'llAchieveTopLayout'", LinearLayout.class);
    target.txtMistakeDesc = Utils.findRequiredViewAsType(source, R.id.txt_mistake_desc, "field 'txtMistakeDesc'", TextView.class);
    // Clickable views are found first and cast afterwards, so the same View is stored in the
    // activity field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.txt_mistake_desc2, "field 'txtMistakeDesc2' and method 'onViewClicked'");
    target.txtMistakeDesc2 = Utils.castView(view, R.id.txt_mistake_desc2, "field 'txtMistakeDesc2'", TextView.class);
    mistakeDesc2Click = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a rapid double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(143924);
        target.onViewClicked(p0);
        AppMethodBeat.o(143924);
      }
    });
    target.txtAchieveKnowledgeGraphHeadNodeInfo = Utils.findRequiredViewAsType(source, R.id.txt_achieve_knowledge_graph_head_node_info, "field 'txtAchieveKnowledgeGraphHeadNodeInfo'", TextView.class);
    target.flowTagView = Utils.findRequiredViewAsType(source, R.id.flow_tag_view, "field 'flowTagView'", FlowTagView.class);
    target.txtAchieveKnowledgeGraphNodeInfo = Utils.findRequiredViewAsType(source, R.id.txt_achieve_knowledge_graph_node_info, "field 'txtAchieveKnowledgeGraphNodeInfo'", TextView.class);
    target.llAchieveKnowledgePoint = Utils.findRequiredViewAsType(source, R.id.ll_achieve_knowledge_point, "field 'llAchieveKnowledgePoint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_achieve_look_mistake_topic, "field 'txtAchieveLookMistakeTopic' and method 'onViewClicked'");
    target.txtAchieveLookMistakeTopic = Utils.castView(view, R.id.txt_achieve_look_mistake_topic, "field 'txtAchieveLookMistakeTopic'", TextView.class);
    lookMistakeTopicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(127796);
        target.onViewClicked(p0);
        AppMethodBeat.o(127796);
      }
    });
    target.txtAchieveLectureCanListen = Utils.findRequiredViewAsType(source, R.id.txt_achieve_lecture_can_listen, "field 'txtAchieveLectureCanListen'", TextView.class);
    target.flAchieveLookMistakeTopic = Utils.findRequiredViewAsType(source, R.id.fl_achieve_look_mistake_topic, "field 'flAchieveLookMistakeTopic'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_play_again, "field 'btnPlayAgain' and method 'onViewClicked'");
    target.btnPlayAgain = Utils.castView(view, R.id.btn_play_again, "field 'btnPlayAgain'", Button.class);
    playAgainClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(143460);
        target.onViewClicked(p0);
        AppMethodBeat.o(143460);
      }
    });
    // Spacers are bound as plain View, so no cast is needed.
    target.viewPlaceHolder = Utils.findRequiredView(source, R.id.view_place_holder, "field 'viewPlaceHolder'");
    target.viewPlaceHolder2 = Utils.findRequiredView(source, R.id.view_place_holder2, "field 'viewPlaceHolder2'");
    view = Utils.findRequiredView(source, R.id.btn_have_a_rest, "field 'btnHaveARest' and method 'onViewClicked'");
    target.btnHaveARest = Utils.castView(view, R.id.btn_have_a_rest, "field 'btnHaveARest'", Button.class);
    haveARestClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(131623);
        target.onViewClicked(p0);
        AppMethodBeat.o(131623);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    continueClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(125587);
        target.onViewClicked(p0);
        AppMethodBeat.o(125587);
      }
    });
    // The header back image is bound only for its click and stored in no activity field.
    view = Utils.findRequiredView(source, R.id.head_left_img_iv, "method 'onViewClicked'");
    headLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(139946);
        target.onViewClicked(p0);
        AppMethodBeat.o(139946);
      }
    });
    AppMethodBeat.o(143188);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(143189);
    KnowledgeGraphContinuousMistakeActivity target = this.target;
    // A second unbind throws; the trace exit is recorded before throwing so entry and exit stay
    // paired.
    if (target == null) {
      IllegalStateException exception;
      exception=new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(143189);
      throw exception;
    }
    // Cleared before the fields are released so any repeated call hits the check above.
    this.target = null;

    // After this, activity methods that touch these fields would hit null views.
    target.txtRestTime = null;
    target.llAchieveTopLayout = null;
    target.txtMistakeDesc = null;
    target.txtMistakeDesc2 = null;
    target.txtAchieveKnowledgeGraphHeadNodeInfo = null;
    target.flowTagView = null;
    target.txtAchieveKnowledgeGraphNodeInfo = null;
    target.llAchieveKnowledgePoint = null;
    target.txtAchieveLookMistakeTopic = null;
    target.txtAchieveLectureCanListen = null;
    target.flAchieveLookMistakeTopic = null;
    target.btnPlayAgain = null;
    target.viewPlaceHolder = null;
    target.viewPlaceHolder2 = null;
    target.btnHaveARest = null;
    target.btnContinue = null;

    // Each kept view loses its listener, which references the activity, and then the view
    // reference itself is dropped.
    mistakeDesc2Click.setOnClickListener(null);
    mistakeDesc2Click = null;
    lookMistakeTopicClick.setOnClickListener(null);
    lookMistakeTopicClick = null;
    playAgainClick.setOnClickListener(null);
    playAgainClick = null;
    haveARestClick.setOnClickListener(null);
    haveARestClick = null;
    continueClick.setOnClickListener(null);
    continueClick = null;
    headLeftClick.setOnClickListener(null);
    headLeftClick = null;
    AppMethodBeat.o(143189);
  }
}
