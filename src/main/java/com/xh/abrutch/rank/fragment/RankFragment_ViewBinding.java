/*
 * Binds the seven view fields of RankFragment from its inflated view and clears them again on
 * unbind. The constructor looks up each id with ButterKnife's required lookups, which fail at bind
 * time when a view is missing or has the wrong type. unbind can run only once per binding.
 */
package com.xh.abrutch.rank.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutchrank.R;

public class RankFragment_ViewBinding implements Unbinder {

  private RankFragment target;

  public RankFragment_ViewBinding(RankFragment target, View source) {
    AppMethodBeat.i(50994);
    this.target = target;

    target.leftImage = Utils.findRequiredViewAsType(source, R.id.leftImage, "field 'leftImage'", ImageView.class);
    target.leftText = Utils.findRequiredViewAsType(source, R.id.leftText, "field 'leftText'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // view1 is declared as a plain View, so it needs no type check.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radio_button1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radio_button2, "field 'radioButton2'", RadioButton.class);
    AppMethodBeat.o(50994);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(51000);
    RankFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(51000);
      throw exception;
    }
    // The reference is dropped before the fields are cleared, which is what lets a repeated call
    // be detected.
    this.target = null;

    target.leftImage = null;
    target.leftText = null;
    target.viewPager = null;
    target.radioGroup = null;
    target.view1 = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    AppMethodBeat.o(51000);
  }
}
