/*
 * Shows one subject at a time: a PagerIndicator lists subject names, and selecting a page swaps a
 * SubjectDetailFragment for that subject into the fl_container frame. initView wires the back
 * button, hands the launch intent to the presenter and listens for page selection. initFragments
 * fills the indicator from a subject list and shows the chosen subject's fragment. Page selection
 * reads presenter.subjectList by index, so that list must be in the same order as the names given
 * to the indicator.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.xh.abrustu.homepage.presenter.impl.SubjectPresenter;
import com.xh.abrustu.homepage.ui.ISubjectView;
import com.xh.abrutchrank.R;
import com.xh.common.base.BaseActivity;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.widget.PagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class SubjectActivity extends BaseActivity<ISubjectView, SubjectPresenter> implements ISubjectView {

    @BindView(R.id.pager)
    PagerIndicator pager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Most recently created detail fragment; it is replaced, not reused, on each subject change.
     */
    private SubjectDetailFragment fragment;

    @Override
    protected boolean isNeedHeadView() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return com.xh.abrustu.R.layout.activity_subject;
    }

    @Override
    public void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubjectActivity.this.finish();
            }
        });
        presenter.init(getIntent());
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selection is ignored until a presenter exists.
                if (presenter != null) {
                    // Fall back to the first subject when the position is out of range
                    int positionNew = position;
                    // For example, with three subjects a position of 3 or 5 selects subject 0.
                    if (position >= presenter.subjectList.size()) {
                        positionNew = 0;
                    }
                    QuestionUserTypeBean subject = presenter.subjectList.get(positionNew);
                    initCurrentFragment(subject);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public SubjectPresenter initPresenter() {
        return new SubjectPresenter();
    }

    @Override
    public void initFragments(List<QuestionUserTypeBean> subjectList, int positionSubjectSelect) {
        // Labels follow subjectList order, so indicator page i corresponds to subjectList element
        // i.
        List<String> dataSource = new ArrayList<>();
        for (QuestionUserTypeBean subject : subjectList) {
            dataSource.add(subject.getName());
        }
        pager.setDataSourceList(dataSource, positionSubjectSelect);
        // positionSubjectSelect must be a valid index into subjectList; the same index also
        // preselects the indicator page.
        QuestionUserTypeBean subject = subjectList.get(positionSubjectSelect);
        initCurrentFragment(subject);
    }

    /**
     * Builds a fresh fragment carrying the subject id under "SUBJECT_ID" and replaces whatever
     * fl_container currently holds.
     */
    private void initCurrentFragment(QuestionUserTypeBean subject){
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragment = new SubjectDetailFragment();
        Bundle bundleDetail = new Bundle();
        bundleDetail.putInt("SUBJECT_ID", subject.getId());
        fragment.setArguments(bundleDetail);
        fragmentTransaction.replace(com.xh.abrustu.R.id.fl_container, fragment);
        // commitAllowingStateLoss lets the swap happen even after the activity state is saved, at
        // the cost of the change being lost if that saved state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
