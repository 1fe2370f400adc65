/*
 * Connects each field of the home page view holder to a view in its item layout, found by id and
 * checked against the field's declared type, and nulls them again on unbind. All sixteen lookups
 * happen in the constructor, so the layout must contain every id. The binding is single use: once
 * unbind has cleared the target, a second unbind throws.
 */
package com.xh.abrustu.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.brush.view.swipemenu.SwipeMenuLayout;
import com.xh.common.widget.DrawableStateTextView;
import com.xh.common.widget.FontTextView;

public class SubjectDetailAdapter$HomePageViewHolder_ViewBinding implements Unbinder {
  private SubjectDetailAdapter.HomePageViewHolder target;

  /**
   * The target is stored before any lookup. The lookups then run in field order and stop at the
   * first failure, which leaves the later fields unset.
   */
  public SubjectDetailAdapter$HomePageViewHolder_ViewBinding(SubjectDetailAdapter.HomePageViewHolder target,
      View source) {
    AppMethodBeat.i(2393);
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.mImgBook = Utils.findRequiredViewAsType(source, 2131362562, "field 'mImgBook'", ImageView.class);
    // The book name id comes from another module's R class. The other ids use this module's R,
    // except the book image, which is given as a literal number.
    target.mTvBookName = Utils.findRequiredViewAsType(source, com.xh.abrutchrank.R.id.tv_book_name, "field 'mTvBookName'", FontTextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mTvBookDescription = Utils.findRequiredViewAsType(source, R.id.tv_book_description, "field 'mTvBookDescription'", TextView.class);
    // Book name and finish progress are FontTextViews while grade and description are plain
    // TextViews. A layout change must keep these types, or the lookup fails.
    target.mTvBookFinishSchedule = Utils.findRequiredViewAsType(source, R.id.tv_book_finish_schedule, "field 'mTvBookFinishSchedule'", FontTextView.class);
    target.mBtnDoProblem = Utils.findRequiredViewAsType(source, R.id.btn_do_problem, "field 'mBtnDoProblem'", DrawableStateTextView.class);
    target.mBtnDoProblem1 = Utils.findRequiredViewAsType(source, R.id.btn_do_problem1, "field 'mBtnDoProblem1'", DrawableStateTextView.class);
    target.recImage = Utils.findRequiredViewAsType(source, R.id.recImage, "field 'recImage'", ImageView.class);
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipeMenuLayout, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", LinearLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", LinearLayout.class);
    target.nocommon = Utils.findRequiredViewAsType(source, R.id.nocommon, "field 'nocommon'", LinearLayout.class);
    target.common = Utils.findRequiredViewAsType(source, R.id.common, "field 'common'", LinearLayout.class);
    target.delText = Utils.findRequiredViewAsType(source, R.id.delText, "field 'delText'", LinearLayout.class);
    target.ivXiaohao = Utils.findRequiredViewAsType(source, R.id.iv_xiaohao, "field 'ivXiaohao'", ImageView.class);
    AppMethodBeat.o(2393);
  }

  @Override
  public void unbind() {
    // Trace enter and exit calls bracket the method, and the exit is also issued just before the
    // exception so every path closes it.
    AppMethodBeat.i(2394);
    SubjectDetailAdapter.HomePageViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) {
      IllegalStateException ex = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(2394);
      throw ex;
    }
    this.target = null;

    // Nulling every field drops the holder's references to the item views once unbinding is done.
    target.rootLayout = null;
    target.mImgBook = null;
    target.mTvBookName = null;
    target.mTvGrade = null;
    target.mTvBookDescription = null;
    target.mTvBookFinishSchedule = null;
    target.mBtnDoProblem = null;
    target.mBtnDoProblem1 = null;
    target.recImage = null;
    target.swipeMenuLayout = null;
    target.show = null;
    target.cancel = null;
    target.nocommon = null;
    target.common = null;
    target.delText = null;
    target.ivXiaohao = null;
    AppMethodBeat.o(2394);
  }
}
