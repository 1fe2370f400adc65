/*
 * Binds BookStoreIndexFragment's tab layout, pager and filter label from a given root view, and
 * sends debounced clicks on the label to the fragment's onClick. The clickable view is also kept
 * here so unbind can detach its listener after clearing the three fields. unbind can succeed only
 * once per binding.
 */
package com.xh.abrustu.bookstore.ui.impl;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class BookStoreIndexFragment_ViewBinding implements Unbinder {
    private BookStoreIndexFragment target;
    private View tvFilterConditionView;

    public BookStoreIndexFragment_ViewBinding(final BookStoreIndexFragment bookStoreIndexFragment, View view) {
        AppMethodBeat.i(228);
        this.target = bookStoreIndexFragment;
        bookStoreIndexFragment.bookListTabLayout = Utils.findRequiredViewAsType(view, R.id.book_list_tab_layout, "field 'bookListTabLayout'", TabLayout.class);
        bookStoreIndexFragment.bookListViewpager = Utils.findRequiredViewAsType(view, R.id.book_list_viewpager, "field 'bookListViewpager'", ViewPager.class);
        // Fetched untyped first so the same view can get both the field cast and the listener; the
        // error text names both uses.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_filter_condition, "field 'tvFilterCondition' and method 'onClick'");
        bookStoreIndexFragment.tvFilterCondition = Utils.castView(findRequiredView, R.id.tv_filter_condition, "field 'tvFilterCondition'", TextView.class);
        this.tvFilterConditionView = findRequiredView;
        // Debounced, so a burst of taps reaches onClick once and opens the filter dialog only
        // once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                AppMethodBeat.i(256);
                bookStoreIndexFragment.onClick(view2);
                AppMethodBeat.o(256);
            }
        });
        AppMethodBeat.o(228);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        AppMethodBeat.i(231);
        BookStoreIndexFragment bookStoreIndexFragment = this.target;
        // A null target marks a binding that is already cleared, so a second unbind throws.
        if (bookStoreIndexFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(231);
            throw illegalStateException;
        }
        this.target = null;
        bookStoreIndexFragment.bookListTabLayout = null;
        bookStoreIndexFragment.bookListViewpager = null;
        bookStoreIndexFragment.tvFilterCondition = null;
        // Detaching the listener drops the label's reference to the fragment.
        this.tvFilterConditionView.setOnClickListener(null);
        this.tvFilterConditionView = null;
        AppMethodBeat.o(231);
    }
}
