/*
 * Wires the views of a SubjectDetailFragment's inflated layout into that fragment's fields, then
 * clears them again. The constructor looks up each id inside `source` and assigns the result
 * straight into `target`. `unbind()` drops the stored target and nulls every one of those fields,
 * so the fragment stops holding views once they are released. The required order is: construct
 * once, then call `unbind()` at most once, because a second call throws. Each method is bracketed
 * by an `AppMethodBeat.i`/`AppMethodBeat.o` pair that uses the same number for entry and exit.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.common.widget.FontTextView;

/**
 * Holds the fragment only between construction and `unbind()`, and uses whether that reference is
 * null to tell if the bindings are still live.
 */
public class SubjectDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in `unbind()`; null means the bindings have
   * already been released.
   */
  private SubjectDetailFragment target;

  /**
   * Looks up every view the fragment needs from `source` (the inflated root) and assigns each one
   * directly into the fragment's package-visible fields.
   */
  public SubjectDetailFragment_ViewBinding(SubjectDetailFragment target, View source) {
    // Opens the trace pair for this constructor; the matching `o` call with the same number closes
    // it after the last lookup.
    AppMethodBeat.i(2796);
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails at once, with the
    // quoted field description in the message, instead of leaving a null field.
    target.llCommon = Utils.findRequiredViewAsType(source, R.id.ll_common, "field 'llCommon'", LinearLayout.class);
    target.llNocommon = Utils.findRequiredViewAsType(source, R.id.ll_nocommon, "field 'llNocommon'", LinearLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.llCommonMore = Utils.findRequiredViewAsType(source, R.id.ll_common_more, "field 'llCommonMore'", FrameLayout.class);
    target.llNocommonMore = Utils.findRequiredViewAsType(source, R.id.ll_nocommon_more, "field 'llNocommonMore'", FrameLayout.class);
    target.llHistoryMore = Utils.findRequiredViewAsType(source, R.id.ll_history_more, "field 'llHistoryMore'", FrameLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llEmpty1 = Utils.findRequiredViewAsType(source, R.id.ll_empty1, "field 'llEmpty1'", LinearLayout.class);
    target.llEmpty2 = Utils.findRequiredViewAsType(source, R.id.ll_empty2, "field 'llEmpty2'", LinearLayout.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", FontTextView.class);
    target.ivCommon = Utils.findRequiredViewAsType(source, R.id.iv_common, "field 'ivCommon'", ImageView.class);
    target.textNum1 = Utils.findRequiredViewAsType(source, R.id.text_num1, "field 'textNum1'", FontTextView.class);
    target.ivNocommon = Utils.findRequiredViewAsType(source, R.id.iv_nocommon, "field 'ivNocommon'", ImageView.class);
    target.textNum2 = Utils.findRequiredViewAsType(source, R.id.text_num2, "field 'textNum2'", FontTextView.class);
    target.ivHistory = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    target.textHomeNum = Utils.findRequiredViewAsType(source, R.id.text_home_num, "field 'textHomeNum'", FontTextView.class);
    // Looked up without a class check, so this field only has to accept a plain View; the same
    // holds for `lineExam` below.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivMore1 = Utils.findRequiredViewAsType(source, R.id.iv_more1, "field 'ivMore1'", ImageView.class);
    target.ivMore2 = Utils.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
    target.textBookStore = Utils.findRequiredViewAsType(source, R.id.text_book_store, "field 'textBookStore'", FontTextView.class);
    target.textEnergy = Utils.findRequiredViewAsType(source, R.id.text_energy, "field 'textEnergy'", FontTextView.class);
    target.recyclerCommon = Utils.findRequiredViewAsType(source, R.id.recycler_common, "field 'recyclerCommon'", RecyclerView.class);
    target.refreshCommon = Utils.findRequiredViewAsType(source, R.id.refresh_common, "field 'refreshCommon'", SwipeRefreshLayout.class);
    target.recyclerNocommon = Utils.findRequiredViewAsType(source, R.id.recycler_nocommon, "field 'recyclerNocommon'", RecyclerView.class);
    target.refreshNocommon = Utils.findRequiredViewAsType(source, R.id.refresh_nocommon, "field 'refreshNocommon'", SwipeRefreshLayout.class);
    target.recyclerHistory = Utils.findRequiredViewAsType(source, R.id.recycler_history, "field 'recyclerHistory'", RecyclerView.class);
    target.refreshHistory = Utils.findRequiredViewAsType(source, R.id.refresh_history, "field 'refreshHistory'", SwipeRefreshLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.lineKnowledge = Utils.findRequiredViewAsType(source, R.id.line_knowledge, "field 'lineKnowledge'", RelativeLayout.class);
    target.knowledgeCatalogue = Utils.findRequiredViewAsType(source, R.id.knowledge_catalogue, "field 'knowledgeCatalogue'", RelativeLayout.class);
    target.errors = Utils.findRequiredViewAsType(source, R.id.errors, "field 'errors'", RelativeLayout.class);
    target.examAnalysis = Utils.findRequiredViewAsType(source, R.id.exam_analysis, "field 'examAnalysis'", RelativeLayout.class);
    // The collapsing toolbar, app bar and toolbar are bound separately, so a layout change must
    // keep all three ids present.
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivDownloadStatus = Utils.findRequiredViewAsType(source, R.id.iv_download_status, "field 'ivDownloadStatus'", ImageView.class);
    target.tvDownloadCount = Utils.findRequiredViewAsType(source, R.id.tv_download_count, "field 'tvDownloadCount'", TextView.class);
    target.ivEnergy = Utils.findRequiredViewAsType(source, R.id.iv_energy, "field 'ivEnergy'", ImageView.class);
    target.textTranslate = Utils.findRequiredViewAsType(source, R.id.text_translate, "field 'textTranslate'", FontTextView.class);
    target.lineExam = Utils.findRequiredView(source, R.id.line_exam, "field 'lineExam'");
    // Closes the constructor's trace pair; it is reached only if every lookup above succeeded.
    AppMethodBeat.o(2796);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(2797);
    // Reads the field into a local so it can be checked and then used after `this.target` is
    // cleared.
    SubjectDetailFragment target = this.target;
    // A null target means `unbind()` already ran; a repeat call is rejected rather than silently
    // ignored.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      // The exit trace is recorded before throwing so the `i`/`o` pair stays balanced on this path
      // too.
      AppMethodBeat.o(2797);
      throw exception;
    }
    // Cleared before the fields are nulled, so any later call takes the error branch above.
    this.target = null;

    // Nulling each field drops the fragment's references to the released view tree; a field added
    // to the constructor must also be cleared here.
    target.llCommon = null;
    target.llNocommon = null;
    target.llHistory = null;
    target.llCommonMore = null;
    target.llNocommonMore = null;
    target.llHistoryMore = null;
    target.llEmpty = null;
    target.llEmpty1 = null;
    target.llEmpty2 = null;
    target.textNum = null;
    target.ivCommon = null;
    target.textNum1 = null;
    target.ivNocommon = null;
    target.textNum2 = null;
    target.ivHistory = null;
    target.textHomeNum = null;
    target.line = null;
    target.ivMore = null;
    target.ivMore1 = null;
    target.ivMore2 = null;
    target.textBookStore = null;
    target.textEnergy = null;
    target.recyclerCommon = null;
    target.refreshCommon = null;
    target.recyclerNocommon = null;
    target.refreshNocommon = null;
    target.recyclerHistory = null;
    target.refreshHistory = null;
    target.appbar = null;
    target.toolbar = null;
    target.parent = null;
    target.lineKnowledge = null;
    target.knowledgeCatalogue = null;
    target.errors = null;
    target.examAnalysis = null;
    target.collapsing = null;
    target.ivDown = null;
    target.ivDownloadStatus = null;
    target.tvDownloadCount = null;
    target.ivEnergy = null;
    target.textTranslate = null;
    target.lineExam = null;
    // Closes the trace pair for the normal path through `unbind()`.
    AppMethodBeat.o(2797);
  }
}
