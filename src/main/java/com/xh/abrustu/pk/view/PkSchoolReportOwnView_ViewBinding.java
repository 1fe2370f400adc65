/*
 * Connects each annotated view field of PkSchoolReportOwnView to its view in the inflated layout,
 * and later clears those fields. The constructor looks up every id under the source view and casts
 * it to the field's type. unbind nulls the same fields and forgets the target, so a second unbind
 * fails. AppMethodBeat entry and exit calls bracket both methods for tracing.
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

public class PkSchoolReportOwnView_ViewBinding implements Unbinder {
	private PkSchoolReportOwnView target;

	public PkSchoolReportOwnView_ViewBinding(PkSchoolReportOwnView target) {
		// With no separate source view, the view itself is searched for its child ids.
		this(target, target);
	}

	public PkSchoolReportOwnView_ViewBinding(PkSchoolReportOwnView target, View source) {
		AppMethodBeat.i(1497);
		this.target = target;

		// Each lookup is required: a missing id or a view of another type throws, and the quoted
		// field description goes into that error message.
		target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
		target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
		target.tvChangeLevel = Utils.findRequiredViewAsType(source, R.id.tv_change_level, "field 'tvChangeLevel'", TextView.class);
		target.tvWei = Utils.findRequiredViewAsType(source, R.id.tv_wei, "field 'tvWei'", TextView.class);
		target.tvChangeWei = Utils.findRequiredViewAsType(source, R.id.tv_change_wei, "field 'tvChangeWei'", TextView.class);
		target.ivPkStatus = Utils.findRequiredViewAsType(source, R.id.iv_pk_status, "field 'ivPkStatus'", ImageView.class);
		target.ivCurrentUser = Utils.findRequiredViewAsType(source, R.id.iv_current_user, "field 'ivCurrentUser'", PkHeaderView.class);
		target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
		target.tvRightNumber = Utils.findRequiredViewAsType(source, R.id.tv_right_number, "field 'tvRightNumber'", TextView.class);
		target.flOwnQuestionList = Utils.findRequiredViewAsType(source, R.id.fl_own_question_list, "field 'flOwnQuestionList'", ExamTagFlowLayout.class);
		target.llOwnSchoolReport = Utils.findRequiredViewAsType(source, R.id.ll_own_school_report, "field 'llOwnSchoolReport'", ViewGroup.class);
		target.ivOwnFail = Utils.findRequiredViewAsType(source, R.id.iv_own_fail, "field 'ivOwnFail'", ImageView.class);
		target.tvPkSchoolReportTip = Utils.findRequiredViewAsType(source, R.id.tv_pk_school_report_tip, "field 'tvPkSchoolReportTip'", TextView.class);
		target.bgCvOwn = Utils.findRequiredViewAsType(source, R.id.bg_cv_own, "field 'bgCvOwn'", BitmapCopyView.class);
		AppMethodBeat.o(1497);
	}

	@Override
	public void unbind() {
		AppMethodBeat.i(1499);
		PkSchoolReportOwnView target = this.target;
		// A second call to unbind finds the target already null and throws instead of silently
		// doing nothing.
		if (target == null) {
			IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
			// The exit trace call runs before the throw, so every entry call still has a matching
			// exit.
			AppMethodBeat.o(1499);
			throw illegalStateException;
		}
		this.target = null;

		// Nulling every field drops this object's references to the views while the
		// PkSchoolReportOwnView itself may still be held.
		target.tvUserName = null;
		target.tvLevel = null;
		target.tvChangeLevel = null;
		target.tvWei = null;
		target.tvChangeWei = null;
		target.ivPkStatus = null;
		target.ivCurrentUser = null;
		target.tvTotalTime = null;
		target.tvRightNumber = null;
		target.flOwnQuestionList = null;
		target.llOwnSchoolReport = null;
		target.ivOwnFail = null;
		target.tvPkSchoolReportTip = null;
		target.bgCvOwn = null;
		AppMethodBeat.o(1499);
	}
}
