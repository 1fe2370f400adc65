/*
 * Hosts a ChineseBasicsCatalogFragment for students. initView sets the title, marks the launching
 * Intent's extras as a student view with switching turned off, and passes those extras to the
 * fragment as its arguments.
 */
package com.xh.abrustu.chinesebasics.ui.impl;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.chinesebasics.presenter.impl.StudentChineseBasicCataPresenter;
import com.xh.abrustu.chinesebasics.ui.IStudentChineseBasicCataView;
import com.xh.common.base.BaseActivity;
import com.xh.xhcore.common.base.XhBasePresenter;

/**
 * 描述 ： 学生端中文基础知识目录页
 */
public class StudentChineseBasicCataActivity extends BaseActivity implements IStudentChineseBasicCataView {
    @Override
    public XhBasePresenter initPresenter() {
        AppMethodBeat.i(746);
        StudentChineseBasicCataPresenter presenter = createPresenter();
        AppMethodBeat.o(746);
        return presenter;
    }

    @Override
    public void initView() {
        AppMethodBeat.i(740);
        mHeadWidget.setTitleText(R.string.home_page_book_catalogue);
        Bundle extras = getIntent().getExtras();
        // With no extras, neither flag is set and the fragment receives null arguments.
        if (extras != null) {
            // Both flags go into the same Bundle that is handed to the fragment below.
            extras.putBoolean("isForStudent", true);
            extras.putBoolean("switchEnable", false);
        }

        Fragment fragment = new ChineseBasicsCatalogFragment();
        fragment.setArguments(extras);
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        // Replaces whatever fragment sits in the container, so a repeated initView still leaves
        // only one catalog fragment.
        transaction.replace(com.xh.view.R.id.layout_container, fragment);
        // Commits even after the activity state has been saved, accepting that this transaction
        // can be lost when state is restored.
        transaction.commitAllowingStateLoss();
        AppMethodBeat.o(740);
    }


    public StudentChineseBasicCataPresenter createPresenter() {
        AppMethodBeat.i(743);
        StudentChineseBasicCataPresenter presenter = new StudentChineseBasicCataPresenter();
        AppMethodBeat.o(743);
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_student_chinese_basic_cata;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reports the focus change to the Matrix tracer after the normal handling has run.
        AppMethodBeat.at(this, hasFocus);
    }
}
