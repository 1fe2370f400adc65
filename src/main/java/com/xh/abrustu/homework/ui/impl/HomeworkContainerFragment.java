/*
 * Holds a tabbed ViewPager of homework pages and a subject filter dialog. onCreateView inflates
 * and binds the views itself. onActivityCreated then builds the pager adapter on the child
 * fragment manager and links the tabs. The filter dialog is built once, with a CheckBoxLayout that
 * gets its items from the presenter's subject list through this fragment as its child adapter
 * listener. Picking an item updates the header label, passes the child fragments and index to the
 * presenter, and closes the dialog kept in the layout's tag. Hide and show changes go on to the
 * page currently shown.
 */
package com.xh.abrustu.homework.ui.impl;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.xh.abrustu.R;
import com.xh.abrustu.homework.adapter.HomeworkFragmentAdapter;
import com.xh.abrustu.homework.presenter.impl.HomeworkContainerPresenter;
import com.xh.abrustu.homework.ui.IHomeworkContainerView;
import com.xh.common.base.BaseFragment;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.util.AlertDialogUtil;
import com.xh.common.util.ViewUtils;
import com.xh.common.widget.CheckBoxLayout;
import com.xh.common.widget.DrawableStateTextView;

public class HomeworkContainerFragment extends BaseFragment implements IHomeworkContainerView,
        CheckBoxLayout.ChildAdapterListener {
    @BindView(R.id.tab_layout_titles)
    TabLayout tabLayout;
    @BindView(R.id.vp_container)
    ViewPager vpContainer;
    @BindView(R.id.tv_subject_filter)
    TextView tvSubjectFilter;
    @BindView(R.id.view1)
    View view1;

    HomeworkFragmentAdapter adapter;
    private Dialog filterDialog;

    /**
     * True only when the pager is on its second page (index 1).
     */
    public boolean isFinish() {
        return vpContainer.getCurrentItem() == 1;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 顶部占位视图高度设为状态栏高度
        int resourceId = getActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such dimension exists, and the spacer then keeps its
        // height from the layout.
        if (resourceId > 0) {
            int statusBarHeight = getActivity().getResources().getDimensionPixelSize(resourceId);
            view1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, and ButterKnife binds the
        // fields to it before initView runs.
        mRootView = inflater.inflate(layoutId(), container, false);
        ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter exists only from this point on, so onHiddenChanged checks it for null in
        // case it is called earlier.
        adapter = new HomeworkFragmentAdapter(getChildFragmentManager());
        vpContainer.setAdapter(adapter);
        tabLayout.setupWithViewPager(vpContainer);
    }

    @Override
    public HomeworkContainerPresenter initPresenter() {
        return new HomeworkContainerPresenter();
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_homework_container;
    }

    @Override
    public void initView() {
    }

    @OnClick(R.id.rightLayout)
    public void onViewClicked() {
        showFilterDialog();
    }

    private void showFilterDialog() {
        // The first call creates the dialog through AlertDialogUtil. Later calls only show that
        // same dialog again when it is hidden, so the same CheckBoxLayout and its selection are
        // reused.
        if (filterDialog == null) {
            View dialogView = ViewUtils.inflate(getContext(), R.layout.dialog_subject_filter);
            filterDialog = AlertDialogUtil.showFillDialog(dialogView);
            CheckBoxLayout checkBoxLayout = dialogView.findViewById(R.id.checkboxLayout);
            // The tag keeps the dialog so that onCheckLayoutChildSelected can close it from the
            // layout alone.
            checkBoxLayout.setTag(filterDialog);
            checkBoxLayout.setChildAdapterListener(this);
            // The item count is read once, when the dialog is built, so later changes to the
            // presenter's subject list do not resize it.
            checkBoxLayout.setCheckItemCount(((HomeworkContainerPresenter) presenter).getSubjectList().size());
        } else if (!filterDialog.isShowing()) {
            filterDialog.show();
        }
    }

    @Override
    public void onBindChild(CheckBoxLayout mCheckboxLayout, TextView mTextView, int index) {
        // index is the position in the presenter's subject list. An item is shown as selected when
        // its id matches the presenter's current subject id.
        QuestionUserTypeBean bean = (QuestionUserTypeBean) ((HomeworkContainerPresenter) presenter).getSubjectList()
                .get(index);
        mTextView.setText(bean.getName());
        ((DrawableStateTextView) mTextView)
                .setOnSelect(bean.getId() == ((HomeworkContainerPresenter) presenter).getCurrentSubjectId());
    }

    @Override
    public void onCheckLayoutChildSelected(CheckBoxLayout mCheckboxLayout, TextView mTextView, int index) {
        CharSequence text = mTextView.getText();
        // The bare "全部" (all) option is shown in the header as "全部学科" (all subjects). Any other
        // label is copied as it is.
        if (TextUtils.equals("全部", text)) {
            text = "全部学科";
        }
        tvSubjectFilter.setText(text);
        ((HomeworkContainerPresenter) presenter).setCurrentSubjectPosition(getChildFragmentManager().getFragments(), index);
        ((Dialog) mCheckboxLayout.getTag()).dismiss();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (adapter != null) {
            int currentItem = vpContainer.getCurrentItem();
            // The page is looked up by its pager position. It is null until the adapter has
            // created that page, and it is cast to HomeWorkFragment.
            HomeWorkFragment fragment = (HomeWorkFragment) adapter.getFragmentSparseArray().get(currentItem);
            if (fragment != null) {
                fragment.onHiddenChanged(hidden);
            }
        }
    }

}
