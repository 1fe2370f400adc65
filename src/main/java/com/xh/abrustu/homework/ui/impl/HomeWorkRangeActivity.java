/*
 * Hosts HomeWorkRangeFragment as the whole screen content. onCreate colors the system bar, then
 * runs the base setup. initView places a new fragment in fragment_container and passes it the
 * activity's intent extras as its arguments. The activity supplies its own presenter and turns off
 * the base class head view.
 */
package com.xh.abrustu.homework.ui.impl;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.homework.presenter.impl.HomeWorkRangeActivityPresenter;
import com.xh.common.base.BaseActivity;
import com.xh.common.util.ViewUtils;
import com.xh.xhcore.common.base.XhBasePresenter;

public class HomeWorkRangeActivity extends BaseActivity {
	@Override
	public XhBasePresenter initPresenter() {
		AppMethodBeat.i(3568);
		HomeWorkRangeActivityPresenter homeWorkRangeActivityPresenter = newHomeWorkRangeActivityPresenter();
		AppMethodBeat.o(3568);
		return homeWorkRangeActivityPresenter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppMethodBeat.i(3562);
		// The system bar color is applied before super.onCreate runs the base setup.
		ViewUtils.initSystemBar(this, ContextCompat.getColor(this, R.color.color_title_bg));
		super.onCreate(savedInstanceState);
		AppMethodBeat.o(3562);
	}

	@Override
	public void initView() {
		AppMethodBeat.i(3565);
		HomeWorkRangeFragment fragment = new HomeWorkRangeFragment();
		// Intent extras are passed on as the fragment arguments; they are null when the intent
		// carries none.
		fragment.setArguments(getIntent().getExtras());
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.fragment_container, fragment);
		// commitAllowingStateLoss lets the commit proceed even after state has been saved, at the
		// cost that the change may be lost on restore.
		ft.commitAllowingStateLoss();
		AppMethodBeat.o(3565);
	}

	public HomeWorkRangeActivityPresenter newHomeWorkRangeActivityPresenter() {
		AppMethodBeat.i(3567);
		HomeWorkRangeActivityPresenter homeWorkRangeActivityPresenter = new HomeWorkRangeActivityPresenter();
		AppMethodBeat.o(3567);
		return homeWorkRangeActivityPresenter;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_home_work_range;
	}

	@Override
	protected boolean isNeedHeadView() {
		return false;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Reports each focus change of this activity to the Matrix tracer.
		AppMethodBeat.at(this, hasFocus);
	}
}
