/*
 * Connects KnowledgePointDetailActivity's annotated view fields to the views in its layout. The
 * constructor first lets the base binding handle the base activity's fields, then finds each view
 * by id in the source view and assigns it to the matching field. unbind sets the same fields back
 * to null and can run only once per binding. The recycler view id comes from the imported
 * com.xh.abrutchrank.R, while every other id uses com.xh.abrustu.R.
 */
package com.xh.abrustu.knowledgegraph.ui.impl;

import androidx.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.xh.abrustu.homepage.ui.impl.BaseDraftBookActivity_ViewBinding;
import com.xh.abrutchrank.R;
import com.xh.common.widget.FlowTagView;
import com.xh.richtext.XHRichText;

public class KnowledgePointDetailActivity_ViewBinding extends BaseDraftBookActivity_ViewBinding {
  /**
   * Kept only until unbind; a null value marks the bindings as cleared.
   */
  private KnowledgePointDetailActivity target;

  @UiThread
  public KnowledgePointDetailActivity_ViewBinding(KnowledgePointDetailActivity target) {
    // With no source given, lookups start at the window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgePointDetailActivity_ViewBinding(KnowledgePointDetailActivity target, View source) {
    // The base class binds its own fields before this class binds the subclass fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted field name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mBtnDoExercise = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.btn_do_exercise, "field 'mBtnDoExercise'", Button.class);
    target.mLLDoExercise = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.ll_do_exercise, "field 'mLLDoExercise'", LinearLayout.class);
    // Found without a type check because the field is a plain View.
    target.mDoExerciseLine = Utils.findRequiredView(source, com.xh.abrustu.R.id.ll_do_exercise_line, "field 'mDoExerciseLine'");
    target.mLayoutKnowledgePointDetailHead = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.layout_knowledge_point_detail_head, "field 'mLayoutKnowledgePointDetailHead'", LinearLayout.class);
    target.mKnowledgePointName = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.knowledge_point_name, "field 'mKnowledgePointName'", TextView.class);
    target.mKnowledgePointConcept = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.knowledge_point_concept, "field 'mKnowledgePointConcept'", XHRichText.class);
    target.mLLKnowledgePointModule = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.ll_knowledge_point_module, "field 'mLLKnowledgePointModule'", FlowTagView.class);
    target.mTvKnowledgePointAnswer = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.tv_knowledge_point_answer, "field 'mTvKnowledgePointAnswer'", TextView.class);
    target.mCheckBoxKnowledgePointAnswerSwitch = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.checkbox_knowledge_point_answer_switch, "field 'mCheckBoxKnowledgePointAnswerSwitch'", CheckBox.class);
    target.mLLKnowledgePointSmallClass = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.ll_knowledge_point_small_class, "field 'mLLKnowledgePointSmallClass'", LinearLayout.class);
    target.mTvKnowledgePointSmallClass = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.tv_knowledge_point_small_class, "field 'mTvKnowledgePointSmallClass'", TextView.class);
    target.mTvKnowledgePointSmallClassTitle = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.knowledge_point_small_class_title, "field 'mTvKnowledgePointSmallClassTitle'", TextView.class);
    target.mImageViewKnowledgePointSmallClass = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.knowledge_point_small_class, "field 'mImageViewKnowledgePointSmallClass'", ImageView.class);
  }

  @Override
  public void unbind() {
    KnowledgePointDetailActivity target = this.target;
    // A second unbind call fails here rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call hits the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mBtnDoExercise = null;
    target.mLLDoExercise = null;
    target.mDoExerciseLine = null;
    target.mLayoutKnowledgePointDetailHead = null;
    target.mKnowledgePointName = null;
    target.mKnowledgePointConcept = null;
    target.mLLKnowledgePointModule = null;
    target.mTvKnowledgePointAnswer = null;
    target.mCheckBoxKnowledgePointAnswerSwitch = null;
    target.mLLKnowledgePointSmallClass = null;
    target.mTvKnowledgePointSmallClass = null;
    target.mTvKnowledgePointSmallClassTitle = null;
    target.mImageViewKnowledgePointSmallClass = null;

    // The base class clears its own bindings last, after this class has cleared its fields.
    super.unbind();
  }
}
