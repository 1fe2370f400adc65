/*
 * Connects a CreditRecordHeaderView to its layout. The constructor looks up the four TextViews and
 * the date selector by id, then routes clicks on the selector to onSelectedClick. Unbind nulls the
 * fields and removes the click listener, and it may run only once.
 */
package com.xh.abrustu.refereearea.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.abrustu.R;

public class CreditRecordHeaderView_ViewBinding implements Unbinder {
    private CreditRecordHeaderView target;
    /**
     * Kept so unbind can detach the click listener from the same view it was set on.
     */
    private View selectDateLayout;

    public CreditRecordHeaderView_ViewBinding(CreditRecordHeaderView target) {
        this(target, target);
    }

    public CreditRecordHeaderView_ViewBinding(CreditRecordHeaderView target, View source) {
        this.target = target;
        target.dateText = Utils.findRequiredViewAsType(source, R.id.dateText, "field 'dateText'", TextView.class);
        target.totalCredit = Utils.findRequiredViewAsType(source, R.id.totalCredit, "field 'totalCredit'", TextView.class);
        target.positiveText = Utils.findRequiredViewAsType(source, R.id.positiveText, "field 'positiveText'", TextView.class);
        target.negativeText = Utils.findRequiredViewAsType(source, R.id.negativeText, "field 'negativeText'", TextView.class);
        // The lookup fails right away if the layout lacks selectDateLayout, instead of failing
        // later on a click.
        selectDateLayout = Utils.findRequiredView(source, R.id.selectDateLayout, "method 'onSelectedClick'");
        // The debouncing listener drops rapid repeat taps, so one quick double tap produces a
        // single onSelectedClick.
        selectDateLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectedClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        CreditRecordHeaderView target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dateText = null;
        target.totalCredit = null;
        target.positiveText = null;
        target.negativeText = null;

        // Removing the listener drops its reference to target, which has already been captured in
        // the closure.
        selectDateLayout.setOnClickListener(null);
        selectDateLayout = null;
    }
}
