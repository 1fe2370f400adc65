/*
 * Binds the two views of an answer row, a TextView and an ImageView, to the holder's fields by id,
 * and unbind later sets them back to null. Because unbind nulls the target before clearing the
 * fields, a second unbind call throws instead of touching the holder again.
 */
package com.xh.common.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.common.R;

public class ChooseJudgeWrongDialog$AnswerAdapter$AnswerViewHolder_ViewBinding implements Unbinder {
  private ChooseJudgeWrongDialog.AnswerAdapter.AnswerViewHolder target;

  @UiThread
  public ChooseJudgeWrongDialog$AnswerAdapter$AnswerViewHolder_ViewBinding(ChooseJudgeWrongDialog.AnswerAdapter.AnswerViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails unless source contains each id with a view of the given class,
    // so the row layout must provide both ids.
    target.mTvChoose = Utils.findRequiredViewAsType(source, R.id.sp_tv_choose, "field 'mTvChoose'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.sp_img_status, "field 'mTvStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseJudgeWrongDialog.AnswerAdapter.AnswerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChoose = null;
    target.mTvStatus = null;
  }
}
