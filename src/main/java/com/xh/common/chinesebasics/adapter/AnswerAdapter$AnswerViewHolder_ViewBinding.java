/*
 * Binds the answer view holder's option text and status image to views looked up by id in an item
 * view, and fails if either view is missing or of the wrong type. unbind clears both fields and
 * throws if it is called a second time.
 */
package com.xh.common.chinesebasics.adapter;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChoose = null;
    target.mTvStatus = null;
  }
}
