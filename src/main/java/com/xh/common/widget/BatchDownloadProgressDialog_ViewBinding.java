/*
 * Connects the dialog's annotated fields and click handler to the views of its inflated layout,
 * and disconnects them again. The constructor looks up each required view by id, casts it and
 * assigns it to the dialog. It routes clicks on the start and select-all views to onViewClicked
 * through debouncing listeners, and unbind clears the fields and listeners.
 */
package com.xh.common.widget;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.xh.common.R;

/**
 * 批量下载进度弹窗的视图绑定
 *
 */
public class BatchDownloadProgressDialog_ViewBinding implements Unbinder {
    private BatchDownloadProgressDialog target;

    private View startDownloadView;
    private View selectAllView;

    /**
     * The required-view helpers fail if an id is missing or has the wrong type, and each
     * description string names the field for that failure. The click views are kept so unbind can
     * detach their listeners.
     */
    public BatchDownloadProgressDialog_ViewBinding(BatchDownloadProgressDialog target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        View startDownloadView = Utils.findRequiredView(source, R.id.tv_start_download, "field 'tvStartDownload' and method 'onViewClicked'");
        target.tvStartDownload = Utils.castView(startDownloadView, R.id.tv_start_download, "field 'tvStartDownload'", TextView.class);
        this.startDownloadView = startDownloadView;
        startDownloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View selectAllView = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
        target.tvSelectAll = Utils.castView(selectAllView, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        this.selectAllView = selectAllView;
        selectAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSelectedBooks = Utils.findRequiredViewAsType(source, R.id.tv_selected_books, "field 'tvSelectedBooks'", TextView.class);
    }

    /**
     * target doubles as the bound flag. It is nulled first, so a second call throws
     * IllegalStateException instead of clearing twice.
     */
    @Override
    public void unbind() {
        BatchDownloadProgressDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.tvStartDownload = null;
        target.tvSelectAll = null;
        target.tvSelectedBooks = null;

        startDownloadView.setOnClickListener(null);
        startDownloadView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
    }
}
