/*
 * Finds each view of a ranking row by id and assigns it to the matching holder field, and later
 * clears all of them. The constructor binds every field at once, and unbind works only once per
 * instance, after which the holder no longer references its views.
 */
package com.xh.abrustu.ranking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.abrustu.R;
import com.xh.common.widget.CircleImageView;
import com.xh.common.widget.DrawableStateTextView;

public class RankingScienceListViewHolder_ViewBinding implements Unbinder {
  private RankingScienceListViewHolder target;

  public RankingScienceListViewHolder_ViewBinding(RankingScienceListViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or the view has another type, so the layout
    // must contain all ten views with these types.
    target.tvRankingOrder = Utils.findRequiredViewAsType(source, R.id.tv_ranking_order, "field 'tvRankingOrder'", TextView.class);
    target.headPortrait = Utils.findRequiredViewAsType(source, R.id.headPortrait, "field 'headPortrait'", CircleImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvOrderChange = Utils.findRequiredViewAsType(source, R.id.tv_order_change, "field 'tvOrderChange'", DrawableStateTextView.class);
    target.tvHomeWorkCount = Utils.findRequiredViewAsType(source, R.id.tv_home_work_count, "field 'tvHomeWorkCount'", TextView.class);
    target.tvWeekPoints = Utils.findRequiredViewAsType(source, R.id.tv_week_points, "field 'tvWeekPoints'", TextView.class);
    target.tvFavoriteCount = Utils.findRequiredViewAsType(source, R.id.tv_favorite_count, "field 'tvFavoriteCount'", DrawableStateTextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_rank_class_name, "field 'tvClassName'", TextView.class);
    target.tvHomeVocabulary = Utils.findRequiredViewAsType(source, R.id.tv_home_vocabulary, "field 'tvHomeVocabulary'", TextView.class);
    target.rightPercent = Utils.findRequiredViewAsType(source, R.id.rightPercent, "field 'rightPercent'", TextView.class);
  }

  @Override
  public void unbind() {
    RankingScienceListViewHolder target = this.target;
    // Nulling target before clearing the fields makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so a field added above needs a matching
    // reset.
    target.tvRankingOrder = null;
    target.headPortrait = null;
    target.tvStudentName = null;
    target.tvOrderChange = null;
    target.tvHomeWorkCount = null;
    target.tvWeekPoints = null;
    target.tvFavoriteCount = null;
    target.tvClassName = null;
    target.tvHomeVocabulary = null;
    target.rightPercent = null;
  }
}
