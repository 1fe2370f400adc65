/*
 * Connects DoExerciseHistoryActivity's view fields to views found under a root view, and sends
 * clicks on the back image and the subject layout to the activity's onViewClicked. unbind undoes
 * this work. The constructors look up each view by id and cast it to the declared type. Each
 * ButterKnife lookup throws if the view is absent or has the wrong type, and the message names the
 * field. unbind nulls the activity's fields, detaches both click listeners and clears target. The
 * object must be constructed before unbind is called, and unbind may run only once.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class DoExerciseHistoryActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by the first unbind, which is how a repeated unbind is
   * detected.
   */
  private DoExerciseHistoryActivity target;

  /**
   * Kept so that unbind can remove the back image's click listener. view3 plays the same role for
   * the subject layout.
   */
  private View view2;

  private View view3;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set. The AppMethodBeat pair runs only after the delegated constructor has bound everything.
   */
  public DoExerciseHistoryActivity_ViewBinding(DoExerciseHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(2821);
    AppMethodBeat.o(2821);
  }

  public DoExerciseHistoryActivity_ViewBinding(final DoExerciseHistoryActivity target,
      View source) {
    AppMethodBeat.i(2822);
    this.target = target;

    // Ids come from several R classes (this module's, abrutchrank, brush and common), so each id
    // must exist in the resource set that the layout actually uses.
    target.mLayoutHeadView = Utils.findRequiredViewAsType(source, R.id.layout_head_view, "field 'mLayoutHeadView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.xh.abrutchrank.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mTxtHeadAchieveScore = Utils.findRequiredViewAsType(source, R.id.txt_head_achieve_score, "field 'mTxtHeadAchieveScore'", TextView.class);
    target.mTxtHeadQuestionCount = Utils.findRequiredViewAsType(source, R.id.txt_head_question_count, "field 'mTxtHeadQuestionCount'", TextView.class);
    // The view is fetched as a plain View first so that one reference can be cast into mIvBack and
    // can also carry the click listener.
    view2 = Utils.findRequiredView(source, com.xh.abrutchrank.R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view2, com.xh.abrutchrank.R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // DebouncingOnClickListener drops rapid repeat clicks. This listener and the one on the
    // subject layout call the same onViewClicked, which must tell the two sources apart by v.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AppMethodBeat.i(2815);
        target.onViewClicked(v);
        AppMethodBeat.o(2815);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.xh.brush.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubjectFilter = Utils.findRequiredViewAsType(source, R.id.tv_subject_filter, "field 'mTvSubjectFilter'", TextView.class);
    view3 = Utils.findRequiredView(source, com.xh.common.R.id.layout_subject, "field 'mLayoutSubject' and method 'onViewClicked'");
    target.mLayoutSubject = Utils.castView(view3, com.xh.common.R.id.layout_subject, "field 'mLayoutSubject'", LinearLayout.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AppMethodBeat.i(2818);
        target.onViewClicked(v);
        AppMethodBeat.o(2818);
      }
    });
    target.mStubEmptyView = Utils.findRequiredViewAsType(source, R.id.stub_empty_view, "field 'mStubEmptyView'", ViewStub.class);
    target.mTvDateFilter = Utils.findRequiredViewAsType(source, R.id.tv_date_filter, "field 'mTvDateFilter'", TextView.class);
    // viewStrength is bound as a plain View with no cast, so any view type under that id works.
    target.viewStrength = Utils.findRequiredView(source, R.id.view_strength, "field 'viewStrength'");
    AppMethodBeat.o(2822);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(2823);
    DoExerciseHistoryActivity target = this.target;
    // AppMethodBeat.o is called before the throw so that every trace entry still gets a matching
    // exit.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(2823);
      throw exception;
    }
    // The target is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.mLayoutHeadView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTxtHeadAchieveScore = null;
    target.mTxtHeadQuestionCount = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvSubjectFilter = null;
    target.mLayoutSubject = null;
    target.mStubEmptyView = null;
    target.mTvDateFilter = null;
    target.viewStrength = null;

    // The listeners are detached before the references are dropped, so the views stop holding
    // anonymous listeners that capture target.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;

    AppMethodBeat.o(2823);
  }
}
