/*
 * Looks up the choice text view and the status image in an inflated answer cell and stores them on
 * the holder's fields. unbind later sets those fields to null again, so the holder stops pointing
 * at the views.
 */
package com.xh.common.spellword.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.common.R;

public class AnswerAdapter$AnswerViewHolder_ViewBinding implements Unbinder {
  private AnswerAdapter.AnswerViewHolder target;

  public AnswerAdapter$AnswerViewHolder_ViewBinding(AnswerAdapter.AnswerViewHolder target,
      View source) {
    this.target = target;

    target.mTvChoose = Utils.findRequiredViewAsType(source, R.id.sp_tv_choose, "field 'mTvChoose'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.sp_img_status, "field 'mTvStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    AnswerAdapter.AnswerViewHolder target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChoose = null;
    target.mTvStatus = null;
  }
}
