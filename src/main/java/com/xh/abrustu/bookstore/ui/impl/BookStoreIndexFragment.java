/*
 * Hosts a tabbed pager of book lists, with one page per subject, plus a grade filter opened from
 * tvFilterCondition. initFragments and setCurrentGrade, the IBookStoreIndexView entry points, fill
 * the pager and the filter text. Page changes go back to the presenter through saveOptions, and
 * grade picks go back through onGradeCheckLayoutSelect. The filter dialog's CheckBoxLayout calls
 * back here to bind each option and to report the chosen one. The pager adapter reads the grade id
 * and the current page back through getGrade and getCurrentSubjectIndex.
 */
package com.xh.abrustu.bookstore.ui.impl;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.bookstore.adapter.BookStoreListFragmentAdapter;
import com.xh.abrustu.bookstore.presenter.impl.BookStoreIndexPresenter;
import com.xh.abrustu.bookstore.ui.IBookStoreIndexView;
import com.xh.common.base.BaseFragment;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.util.AlertDialogUtil;
import com.xh.common.util.ViewUtils;
import com.xh.common.widget.CheckBoxLayout;
import com.xh.common.widget.DrawableStateTextView;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.List;

public class BookStoreIndexFragment extends BaseFragment implements View.OnClickListener, CheckBoxLayout.ChildAdapterListener, IBookStoreIndexView, BookStoreListFragmentAdapter.BookStoreAdapterCall {
    static final int INDICATOR_HORIZONTAL_PADDING = 20;
    @BindView(R.id.book_list_tab_layout)
    TabLayout bookListTabLayout;
    @BindView(R.id.book_list_viewpager)
    ViewPager bookListViewpager;
    BookStoreListFragmentAdapter fragmentAdapter;
    /**
     * Kept so that a repeat initFragments call can remove the listener it added before, which
     * stops a page change from being saved twice.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    @BindView(R.id.tv_filter_condition)
    TextView tvFilterCondition;

    @Override
    public void onCheckLayoutChildSelected(CheckBoxLayout checkBoxLayout, TextView textView, int position) {
        AppMethodBeat.i(213);
        // Shows the picked option's text and passes its index to the presenter. It then dismisses
        // the dialog that initFilterDialog stored as the layout's tag, so the tag must be that
        // Dialog or the cast fails.
        tvFilterCondition.setText(textView.getText());
        ((BookStoreIndexPresenter) this.presenter).onGradeCheckLayoutSelect(position);
        ((Dialog) checkBoxLayout.getTag()).dismiss();
        AppMethodBeat.o(213);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        AppMethodBeat.i(201);
        // Inflated without attaching, because onCreateView returns the view rather than adding it
        // to the container.
        this.mRootView = layoutInflater.inflate(layoutId(), viewGroup, false);
        // Binding runs before initView so the @BindView fields are already set; the base class
        // onCreateView is not called.
        ButterKnife.bind(this, this.mRootView);
        initView();
        View view = this.mRootView;
        AppMethodBeat.o(201);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        AppMethodBeat.i(203);
        super.onActivityCreated(bundle);
        // When no presenter is set, the fragment arguments are not passed on at all.
        if (this.presenter != null) {
            ((BookStoreIndexPresenter) this.presenter).initScopes(getArguments());
        }
        AppMethodBeat.o(203);
    }

    @Override
    public void setCurrentGrade(String grade) {
        AppMethodBeat.i(204);
        this.tvFilterCondition.setText(grade);
        BookStoreListFragmentAdapter bookStoreListFragmentAdapter = this.fragmentAdapter;
        // The adapter exists only after initFragments, so an earlier call updates just the label;
        // initFragments then passes its own grade in.
        if (bookStoreListFragmentAdapter != null) {
            bookStoreListFragmentAdapter.setGrade(grade);
        }
        AppMethodBeat.o(204);
    }

    /**
     * defaultSubjectIndex is the page shown first and grade is the starting grade. Calling this again replaces the
     * adapter.
     */
    @Override
    public void initFragments(List<QuestionUserTypeBean> list, int defaultSubjectIndex, String grade) {
        AppMethodBeat.i(207);
        this.bookListTabLayout.setVisibility(View.VISIBLE);
        // A fresh adapter on the child fragment manager, so this fragment owns the subject pages.
        BookStoreListFragmentAdapter bookStoreListFragmentAdapter = new BookStoreListFragmentAdapter(getChildFragmentManager(), list);
        this.fragmentAdapter = bookStoreListFragmentAdapter;
        bookStoreListFragmentAdapter.setGrade(grade);
        this.fragmentAdapter.setBookStoreAdapterCall(this);
        this.bookListViewpager.setAdapter(this.fragmentAdapter);
        this.fragmentAdapter.notifyDataSetChanged();
        // Keeps every subject page alive, for example 5 subjects gives a limit of 5, so switching
        // tabs does not rebuild lists; an empty list passes 0, which ViewPager raises to 1.
        this.bookListViewpager.setOffscreenPageLimit(list.size());
        // Builds one tab per adapter page and keeps tab selection and pager position in step.
        this.bookListTabLayout.setupWithViewPager(this.bookListViewpager);
        ViewUtils.fixTabLayoutOnChange(this.bookListTabLayout);
        // Added before setCurrentItem, so jumping to page defaultSubjectIndex also saves it through
        // saveOptions when defaultSubjectIndex differs from the current page.
        this.bookListViewpager.removeOnPageChangeListener(this.pageChangeListener);
        this.pageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                AppMethodBeat.i(191);
                ((BookStoreIndexPresenter) BookStoreIndexFragment.this.presenter).saveOptions(position);
                AppMethodBeat.o(191);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        this.bookListViewpager.addOnPageChangeListener(this.pageChangeListener);
        // If defaultSubjectIndex already equals the current item, no selection event fires and
        // nothing is saved.
        this.bookListViewpager.setCurrentItem(defaultSubjectIndex);
        AppMethodBeat.o(207);
    }

    @Override
    public XhBasePresenter initPresenter() {
        AppMethodBeat.i(217);
        BookStoreIndexPresenter initPresenter_2 = initPresenter_2();
        AppMethodBeat.o(217);
        return initPresenter_2;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_book_store;
    }

    @Override
    protected void initView() {
    }

    public BookStoreIndexPresenter initPresenter_2() {
        AppMethodBeat.i(208);
        BookStoreIndexPresenter bookStorePresenter = new BookStoreIndexPresenter();
        AppMethodBeat.o(208);
        return bookStorePresenter;
    }

    @Override
    @OnClick(R.id.tv_filter_condition)
    public void onClick(View view) {
        AppMethodBeat.i(210);
        // Only the filter label opens the dialog, but every click is still tracked below.
        if (view.getId() == R.id.tv_filter_condition) {
            initFilterDialog();
        }
        // Reports the click to the Sensors Data auto-tracking helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        AppMethodBeat.o(210);
    }

    private void initFilterDialog() {
        AppMethodBeat.i(211);
        View inflate = ViewUtils.inflate(getContext(), R.layout.dialog_book_store_filter);
        // The returned dialog is stored on the layout so onCheckLayoutChildSelected can close it
        // later.
        AlertDialog showFillDialog = AlertDialogUtil.showFillDialog(inflate);
        CheckBoxLayout checkBoxLayout = inflate.findViewById(R.id.checkboxLayout);
        checkBoxLayout.setTag(showFillDialog);
        checkBoxLayout.setChildAdapterListener(this);
        // The option count is the length of the presenter's filter list; for example 6 entries
        // gives 6 children, each bound through onBindChild with its position.
        checkBoxLayout.setCheckItemCount(((BookStoreIndexPresenter) this.presenter).filterConditionList().length);
        AppMethodBeat.o(211);
    }

    @Override
    public void onBindChild(CheckBoxLayout checkBoxLayout, TextView textView, int position) {
        AppMethodBeat.i(212);
        // position indexes the same array used for the count. The child is marked selected only
        // when position equals the presenter's current grade index, which requires it to be a
        // DrawableStateTextView.
        textView.setText(((BookStoreIndexPresenter) this.presenter).filterConditionList()[position]);
        ((DrawableStateTextView) textView).setOnSelect(position == ((BookStoreIndexPresenter) this.presenter).getCurrentGradeIndex());
        AppMethodBeat.o(212);
    }

    @Override  // com.xh.abrustu.bookstore.adapter.BookStoreListFragmentAdapter.BookStoreAdapterCall
    public int getGrade() {
        AppMethodBeat.i(214);
        // Returns the grade id, not its position in the filter list.
        int currentGradeId = ((BookStoreIndexPresenter) this.presenter).getCurrentGradeId();
        AppMethodBeat.o(214);
        return currentGradeId;
    }

    @Override  // com.xh.abrustu.bookstore.adapter.BookStoreListFragmentAdapter.BookStoreAdapterCall
    public int getCurrentSubjectIndex() {
        AppMethodBeat.i(215);
        // The pager's page index, which equals the subject's position in the list given to
        // initFragments.
        int currentItem = this.bookListViewpager.getCurrentItem();
        AppMethodBeat.o(215);
        return currentItem;
    }
}
