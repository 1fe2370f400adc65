/*
 * Looks up the tv_book view in a book row and assigns it to the holder, and later clears that
 * reference again.
 */
package com.xh.abrustu.ranking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.abrustu.R;

public class RankingChooseBookListViewHolder_ViewBinding implements Unbinder {
  private RankingChooseBookListViewHolder target;

  public RankingChooseBookListViewHolder_ViewBinding(RankingChooseBookListViewHolder target,
      View source) {
    this.target = target;

    // Fails if the layout lacks tv_book or that view is not a TextView.
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
  }

  @Override
  public void unbind() {
    RankingChooseBookListViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBook = null;
  }
}
