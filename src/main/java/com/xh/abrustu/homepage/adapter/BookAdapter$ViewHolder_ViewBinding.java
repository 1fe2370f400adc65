/*
 * Butter Knife view binding for BookAdapter.ViewHolder. The constructor looks up each required
 * view of the item layout by id and assigns it to the holder's fields. unbind clears the same
 * fields and can succeed only once. Each method is wrapped in an AppMethodBeat i/o pair with
 * matching ids for method tracing.
 */
package com.xh.abrustu.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.common.widget.DrawableStateTextView;

public class BookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookAdapter.ViewHolder target;

  public BookAdapter$ViewHolder_ViewBinding(BookAdapter.ViewHolder target, View source) {
    AppMethodBeat.i(2365);
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", RelativeLayout.class);
    target.mImgBook = Utils.findRequiredViewAsType(source, R.id.img_book, "field 'mImgBook'", ImageView.class);
    // The book-name id comes from the com.xh.abrutchrank R class, matching the @BindView on the
    // holder field.
    target.mTvBookName = Utils.findRequiredViewAsType(source, com.xh.abrutchrank.R.id.tv_book_name, "field 'mTvBookName'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mTvBookDescription = Utils.findRequiredViewAsType(source, R.id.tv_book_description, "field 'mTvBookDescription'", TextView.class);
    target.mTvBookTag = Utils.findRequiredViewAsType(source, R.id.tv_book_tag, "field 'mTvBookTag'", TextView.class);
    target.mTvBookFinishSchedule = Utils.findRequiredViewAsType(source, R.id.tv_book_finish_schedule, "field 'mTvBookFinishSchedule'", TextView.class);
    target.mBtnDoProblem = Utils.findRequiredViewAsType(source, R.id.btn_do_problem, "field 'mBtnDoProblem'", DrawableStateTextView.class);
    AppMethodBeat.o(2365);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(2367);
    BookAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws; the trace end call runs before the throw so
    // every begin still has a matching end.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(2367);
      throw illegalStateException;
    }
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.mLayoutRoot = null;
    target.mImgBook = null;
    target.mTvBookName = null;
    target.mTvGrade = null;
    target.mTvBookDescription = null;
    target.mTvBookTag = null;
    target.mTvBookFinishSchedule = null;
    target.mBtnDoProblem = null;
    AppMethodBeat.o(2367);
  }
}
