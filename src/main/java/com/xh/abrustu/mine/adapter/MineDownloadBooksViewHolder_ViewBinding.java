/*
 * Fills each field of a MineDownloadBooksViewHolder by looking up its id under the item view, and
 * later clears those fields again. Typed lookups check each view's class, and any missing view
 * fails the bind at once rather than on later use. This class registers no listeners, so unbind
 * only nulls fields. After unbind the holder can no longer reach its views. The binding is
 * single-use: a second unbind throws.
 */
package com.xh.abrustu.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.brush.view.swipemenu.SwipeMenuLayout;
import com.xh.common.widget.DrawableStateTextView;

public class MineDownloadBooksViewHolder_ViewBinding implements Unbinder {
  private MineDownloadBooksViewHolder target;

  public MineDownloadBooksViewHolder_ViewBinding(MineDownloadBooksViewHolder target, View source) {
    AppMethodBeat.i(275);
    this.target = target;

    target.ivBookCover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'ivBookCover'", ImageView.class);
    target.tvBookProcess = Utils.findRequiredViewAsType(source, R.id.tv_book_process, "field 'tvBookProcess'", TextView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, com.xh.abrutchrank.R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvWeekWorkCount = Utils.findRequiredViewAsType(source, R.id.tv_week_work_count, "field 'tvWeekWorkCount'", TextView.class);
    target.tvDoHomeWork = Utils.findRequiredViewAsType(source, R.id.tv_do_home_work, "field 'tvDoHomeWork'", DrawableStateTextView.class);
    target.tvPutBackToDesk = Utils.findRequiredViewAsType(source, R.id.tv_put_back_to_desk, "field 'tvPutBackToDesk'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipeMenuLayout, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
    // recImage and layoutRoot are plain Views, so they are looked up without a type check.
    target.recImage = Utils.findRequiredView(source, R.id.recImage, "field 'recImage'");
    target.layoutRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    AppMethodBeat.o(275);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(277);
    MineDownloadBooksViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of silently
    // doing nothing.
    if (target == null) {
      AppMethodBeat.o(277);
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, so any later unbind call sees null and throws.
    this.target = null;

    target.ivBookCover = null;
    target.tvBookProcess = null;
    target.tvBookName = null;
    target.tvWeekWorkCount = null;
    target.tvDoHomeWork = null;
    target.tvPutBackToDesk = null;
    target.mTvGrade = null;
    target.swipeMenuLayout = null;
    target.recImage = null;
    target.layoutRoot = null;
    AppMethodBeat.o(277);
  }
}
