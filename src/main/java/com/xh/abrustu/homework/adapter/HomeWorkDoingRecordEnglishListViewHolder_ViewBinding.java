/*
 * Fills and clears the @BindView fields of HomeWorkDoingRecordEnglishListViewHolder.
 * ButterKnife.bind finds this class by the holder's class name plus the _ViewBinding suffix, so
 * the two names must stay in step. The constructor looks up each row view by id and stores it in
 * the matching holder field; unbind sets them back to null. A field added to the holder but not
 * listed here stays null.
 */
package com.xh.abrustu.homework.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class HomeWorkDoingRecordEnglishListViewHolder_ViewBinding implements Unbinder {
    private HomeWorkDoingRecordEnglishListViewHolder target;

    public HomeWorkDoingRecordEnglishListViewHolder_ViewBinding(
        HomeWorkDoingRecordEnglishListViewHolder target, View source) {
        AppMethodBeat.i(3548);
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
        // missing from source or the view has another type, so a layout mismatch shows up as soon
        // as a holder is created.
        target.tvDoingTimes = Utils
            .findRequiredViewAsType(source, R.id.tv_doing_times, "field 'tvDoingTimes'", TextView.class);
        target.tvHomeWorkDoingTime = Utils
            .findRequiredViewAsType(source, R.id.tv_home_work_doing_time, "field 'tvHomeWorkDoingTime'",
                TextView.class);
        target.tvAccuracy = Utils
            .findRequiredViewAsType(source, com.xh.abrutchrank.R.id.tv_accuracy, "field 'tvAccuracy'",
                TextView.class);
        target.tvRecordTime = Utils
            .findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
        target.tvScore = Utils
            .findRequiredViewAsType(source, com.xh.common.R.id.tv_score, "field 'tvScore'", TextView.class);
        target.mItemUploadIndicate = Utils
            .findRequiredViewAsType(source, R.id.item_upload_indicate, "field 'mItemUploadIndicate'",
                ImageView.class);
        target.homeWorkType = Utils
            .findRequiredViewAsType(source, R.id.tv_home_work_type, "field 'homeWorkType'",
                TextView.class);
        target.failedCount = Utils
            .findRequiredViewAsType(source, R.id.tv_failed_count, "field 'failedCount'",
                TextView.class);
        target.waitRefer = Utils
            .findRequiredViewAsType(source, R.id.item_wait_refer, "field 'waitRefer'",
                TextView.class);
        AppMethodBeat.o(3548);
    }

    @CallSuper
    @Override
    public void unbind() {
        AppMethodBeat.i(3550);
        HomeWorkDoingRecordEnglishListViewHolder target = this.target;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(3550);
            throw exception;
        }
        this.target = null;

        // Nulls every view field set in the constructor, so the holder no longer refers to the
        // row's views.
        target.tvDoingTimes = null;
        target.tvHomeWorkDoingTime = null;
        target.tvAccuracy = null;
        target.tvRecordTime = null;
        target.tvScore = null;
        target.mItemUploadIndicate = null;
        target.homeWorkType = null;
        target.failedCount = null;
        target.waitRefer = null;
        AppMethodBeat.o(3550);
    }
}
