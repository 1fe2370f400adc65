/*
 * Binds the eight report views of PkSchoolReportOtherView by id and type, and clears them in
 * unbind. The one-argument constructor uses the target as the search root; the two-argument form
 * lets another view be searched. Each lookup throws if its id is missing or the view has another
 * type, so the layout must hold all eight.
 */
package com.xh.abrustu.pk.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.common.widget.BitmapCopyView;
import com.xh.common.widget.ExamTagFlowLayout;

public class PkSchoolReportOtherView_ViewBinding implements Unbinder {
  private PkSchoolReportOtherView target;

  public PkSchoolReportOtherView_ViewBinding(PkSchoolReportOtherView target) {
    this(target, target);
  }

  public PkSchoolReportOtherView_ViewBinding(PkSchoolReportOtherView target, View source) {
    AppMethodBeat.i(1498);
    this.target = target;

    target.flOtherQuestionList = Utils.findRequiredViewAsType(source, R.id.fl_other_question_list, "field 'flOtherQuestionList'", ExamTagFlowLayout.class);
    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTagName'", TextView.class);
    // iv_tag_img must be a PkRankHeaderView, since update calls updateHead and updateBadge on it.
    target.ivTagImg = Utils.findRequiredViewAsType(source, R.id.iv_tag_img, "field 'ivTagImg'", PkRankHeaderView.class);
    target.llOtherSchoolReport = Utils.findRequiredViewAsType(source, R.id.ll_other_school_report, "field 'llOtherSchoolReport'", ViewGroup.class);
    target.ivFail = Utils.findRequiredViewAsType(source, R.id.iv_fail, "field 'ivFail'", ImageView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.tvRightNumber = Utils.findRequiredViewAsType(source, R.id.tv_right_number, "field 'tvRightNumber'", TextView.class);
    target.bgCvOther = Utils.findRequiredViewAsType(source, R.id.bg_cv_other, "field 'bgCvOther'", BitmapCopyView.class);
    AppMethodBeat.o(1498);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1500);
    PkSchoolReportOtherView target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(1500);
      throw e;
    }
    // target is cleared before the fields, so a repeated unbind stops at the null check with
    // IllegalStateException; AppMethodBeat.o still runs before that throw to close the bracket
    // opened by .i.
    this.target = null;

    target.flOtherQuestionList = null;
    target.tvTagName = null;
    target.ivTagImg = null;
    target.llOtherSchoolReport = null;
    target.ivFail = null;
    target.tvTotalTime = null;
    target.tvRightNumber = null;
    target.bgCvOther = null;
    AppMethodBeat.o(1500);
  }
}
