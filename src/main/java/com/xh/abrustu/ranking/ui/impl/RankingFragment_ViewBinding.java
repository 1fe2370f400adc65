/*
 * Binds RankingFragment's view fields to views found in a layout and routes clicks on five of
 * those views to the fragment's onClick. The constructor looks each view up by id in source, casts
 * it to the field's type and assigns it to the fragment. Clickable views also get a debouncing
 * listener and are kept in this object's own fields. unbind must be called at most once after
 * construction: it nulls every bound fragment field, then uses the kept views to remove the
 * listeners.
 */
package com.xh.abrustu.ranking.ui.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.common.widget.BaseRecycleView;
import com.xh.common.widget.CircleImageView;
import com.xh.common.widget.DrawableStateTextView;

public class RankingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone, and
   * unbind checks for that first.
   */
  private RankingFragment target;

  /**
   * This field and the next four hold the clickable views only so that unbind can remove their
   * listeners after the fragment's fields are nulled; tvFrowardDetailRules has no fragment field
   * at all.
   */
  private View tvCurrentFilter;

  private View imageFilterExpand;

  private View tvRankingRangeTitle;

  private View tvMyStudyInfo;

  private View tvFrowardDetailRules;

  public RankingFragment_ViewBinding(final RankingFragment target, View source) {
    AppMethodBeat.i(4501);
    this.target = target;

    // Reused for each view that gets both a fragment field and a click listener.
    View view;
    // findRequiredViewAsType combines lookup and cast: a missing id or a wrong type throws, and
    // the quoted description names the field in that error.
    target.rankingRecycle = Utils.findRequiredViewAsType(source, R.id.ranking_recycle, "field 'rankingRecycle'", BaseRecycleView.class);
    view = Utils.findRequiredView(source, R.id.tv_current_filter, "field 'tvCurrentFilter' and method 'onClick'");
    // castView checks the found view against TextView before it is stored in the fragment, while
    // the untyped view is kept here for listener removal.
    target.tvCurrentFilter = Utils.castView(view, R.id.tv_current_filter, "field 'tvCurrentFilter'", TextView.class);
    tvCurrentFilter = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on the
    // main thread, so rapid taps reach onClick once. The clicked view is passed through so onClick
    // can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        AppMethodBeat.i(4487);
        target.onClick(clickedView);
        AppMethodBeat.o(4487);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_filter_expand, "field 'imageFilterExpand' and method 'onClick'");
    target.imageFilterExpand = Utils.castView(view, R.id.image_filter_expand, "field 'imageFilterExpand'", TextView.class);
    imageFilterExpand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        AppMethodBeat.i(4473);
        target.onClick(clickedView);
        AppMethodBeat.o(4473);
      }
    });
    // These are display-only views: they are looked up and cast with no listener, so unbind only
    // nulls them.
    target.lastWeekOrder = Utils.findRequiredViewAsType(source, R.id.last_week_order, "field 'lastWeekOrder'", TextView.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.headPortraitFirst = Utils.findRequiredViewAsType(source, R.id.head_portrait_first, "field 'headPortraitFirst'", CircleImageView.class);
    target.tvMyRankingOrder = Utils.findRequiredViewAsType(source, R.id.tv_my_ranking_order, "field 'tvMyRankingOrder'", TextView.class);
    target.myHeadPortrait = Utils.findRequiredViewAsType(source, R.id.my_head_portrait, "field 'myHeadPortrait'", CircleImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvMyOrderChange = Utils.findRequiredViewAsType(source, R.id.tv_my_order_change, "field 'tvMyOrderChange'", DrawableStateTextView.class);
    target.tvMyHomeWorkCount = Utils.findRequiredViewAsType(source, R.id.tv_my_home_work_count, "field 'tvMyHomeWorkCount'", TextView.class);
    target.tvMyClassName = Utils.findRequiredViewAsType(source, R.id.tv_my_class_name, "field 'tvMyClassName'", TextView.class);
    target.tvMyVocabulary = Utils.findRequiredViewAsType(source, R.id.tv_my_vocabulary, "field 'tvMyVocabulary'", TextView.class);
    target.tvMyWeekPoints = Utils.findRequiredViewAsType(source, R.id.tv_my_week_points, "field 'tvMyWeekPoints'", TextView.class);
    target.tvMyFavoriteCount = Utils.findRequiredViewAsType(source, R.id.tv_my_favorite_count, "field 'tvMyFavoriteCount'", TextView.class);
    target.tvRankingRange = Utils.findRequiredViewAsType(source, R.id._tv_ranking_range, "field 'tvRankingRange'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The id tv_class_week_ranking is bound to the field tvRankingRangeTitle; the id, not the
    // field name, decides which view is found.
    view = Utils.findRequiredView(source, R.id.tv_class_week_ranking, "field 'tvRankingRangeTitle' and method 'onClick'");
    target.tvRankingRangeTitle = Utils.castView(view, R.id.tv_class_week_ranking, "field 'tvRankingRangeTitle'", TextView.class);
    tvRankingRangeTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        AppMethodBeat.i(4499);
        target.onClick(clickedView);
        AppMethodBeat.o(4499);
      }
    });
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.selfRankInfoView = Utils.findRequiredViewAsType(source, R.id.self_rank_info_view, "field 'selfRankInfoView'", LinearLayout.class);
    target.layoutLastWeek = Utils.findRequiredViewAsType(source, R.id.layout_last_week, "field 'layoutLastWeek'", RelativeLayout.class);
    target.tvHeadClassName = Utils.findRequiredViewAsType(source, R.id.tv_head_class_name, "field 'tvHeadClassName'", TextView.class);
    target.tvHeadVocabulary = Utils.findRequiredViewAsType(source, R.id.tv_head_vocabulary, "field 'tvHeadVocabulary'", TextView.class);
    target.rightPercent = Utils.findRequiredViewAsType(source, R.id.rightPercent, "field 'rightPercent'", TextView.class);
    target.tvSelfRankInfoEmpty = Utils.findRequiredViewAsType(source, R.id.tv_self_rank_info_empty, "field 'tvSelfRankInfoEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_study_info, "field 'tvMyStudyInfo' and method 'onClick'");
    target.tvMyStudyInfo = Utils.castView(view, R.id.tv_my_study_info, "field 'tvMyStudyInfo'", TextView.class);
    tvMyStudyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        AppMethodBeat.i(4500);
        target.onClick(clickedView);
        AppMethodBeat.o(4500);
      }
    });
    // This view is only wired for clicks: it is not cast and has no fragment field, so it is
    // reachable only through tvFrowardDetailRules here.
    view = Utils.findRequiredView(source, R.id.tv_froward_detail_rules, "method 'onClick'");
    tvFrowardDetailRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        AppMethodBeat.i(4502);
        target.onClick(clickedView);
        AppMethodBeat.o(4502);
      }
    });
    AppMethodBeat.o(4501);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(4503);
    RankingFragment target = this.target;
    // A second unbind fails fast instead of dereferencing listener fields that were already set to
    // null.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      // The trace exit is recorded before throwing, so the entry and exit markers stay paired on
      // this path too.
      AppMethodBeat.o(4503);
      throw e;
    }
    // Cleared first, so the check above catches any later call.
    this.target = null;

    // Nulls each of the 28 fragment fields the constructor set, so the fragment keeps no view
    // references once its view is gone.
    target.rankingRecycle = null;
    target.tvCurrentFilter = null;
    target.imageFilterExpand = null;
    target.lastWeekOrder = null;
    target.tvOrderInfo = null;
    target.tvFirstName = null;
    target.headPortraitFirst = null;
    target.tvMyRankingOrder = null;
    target.myHeadPortrait = null;
    target.tvStudentName = null;
    target.tvMyOrderChange = null;
    target.tvMyHomeWorkCount = null;
    target.tvMyClassName = null;
    target.tvMyVocabulary = null;
    target.tvMyWeekPoints = null;
    target.tvMyFavoriteCount = null;
    target.tvRankingRange = null;
    target.layoutContent = null;
    target.swipeRefreshLayout = null;
    target.tvRankingRangeTitle = null;
    target.imageBack = null;
    target.selfRankInfoView = null;
    target.layoutLastWeek = null;
    target.tvHeadClassName = null;
    target.tvHeadVocabulary = null;
    target.rightPercent = null;
    target.tvSelfRankInfoEmpty = null;
    target.tvMyStudyInfo = null;

    // Listeners are removed through this object's own references, because the fragment fields were
    // just nulled; removing them also drops each listener's hold on the fragment.
    tvCurrentFilter.setOnClickListener(null);
    tvCurrentFilter = null;
    imageFilterExpand.setOnClickListener(null);
    imageFilterExpand = null;
    tvRankingRangeTitle.setOnClickListener(null);
    tvRankingRangeTitle = null;
    tvMyStudyInfo.setOnClickListener(null);
    tvMyStudyInfo = null;
    tvFrowardDetailRules.setOnClickListener(null);
    tvFrowardDetailRules = null;

    AppMethodBeat.o(4503);
  }
}
