/*
 * ButterKnife view binding for ExaminationQuestionListActivity: the constructor looks up each
 * required view in the layout, assigns it to the activity's fields and attaches click listeners to
 * the two check boxes, and unbind() reverses all of this. Each listener forwards to the activity's
 * onClick(View), so that method receives both check boxes' clicks and has to tell them apart by
 * the view it is given. unbind() may run only once after construction, and a second call throws.
 */
package com.xh.abrustu.exam;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class ExaminationQuestionListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind(), which is how a repeated unbind() is detected.
     */
    private ExaminationQuestionListActivity target;

    /**
     * Keeps the tv_control_wrong view so that unbind() can remove its click listener afterwards.
     */
    private View view7f0a0902;

    /**
     * Keeps the tv_control_note view for the same reason, so its listener can be removed in
     * unbind().
     */
    private View view7f0a0901;

    public ExaminationQuestionListActivity_ViewBinding(ExaminationQuestionListActivity target) {
        // Binding against the window's decor view lets the lookups search the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
        AppMethodBeat.i(2246);
        AppMethodBeat.o(2246);
    }

    public ExaminationQuestionListActivity_ViewBinding(final ExaminationQuestionListActivity target, View source) {
        AppMethodBeat.i(2247);
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and the quoted text names
        // the field in that error. Here the view is kept as a plain View with no cast.
        target.brushLayoutTitle = Utils.findRequiredView(source, R.id.brush_layout_title, "field 'brushLayoutTitle'");
        target.leftImage = Utils.findRequiredViewAsType(source, R.id.leftImage, "field 'leftImage'", ImageButton.class);
        target.ivOpenNumber = Utils.findRequiredViewAsType(source, R.id.iv_open_number, "field 'ivOpenNumber'", ImageView.class);
        // The view is looked up once and stored, because it is used both as the bound field and as
        // the source of click events.
        view7f0a0902 = Utils.findRequiredView(source, R.id.tv_control_wrong, "field 'tvControlWrong' and method 'onClick'");
        target.tvControlWrong = Utils.castView(view7f0a0902, R.id.tv_control_wrong, "field 'tvControlWrong'", CheckBox.class);
        // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs, so one
        // tap reaches target.onClick only once.
        view7f0a0902.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppMethodBeat.i(2242);
                target.onClick(v);
                AppMethodBeat.o(2242);
            }
        });
        view7f0a0901 = Utils.findRequiredView(source, R.id.tv_control_note, "field 'tvControlNote' and method 'onClick'");
        target.tvControlNote = Utils.castView(view7f0a0901, R.id.tv_control_note, "field 'tvControlNote'", CheckBox.class);
        view7f0a0901.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppMethodBeat.i(2243);
                target.onClick(v);
                AppMethodBeat.o(2243);
            }
        });
        // The refresh layout and list ids come from the common module's R, while the other ids
        // come from this app's R.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.xh.common.R.id.refreshFrameLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.contentView = Utils.findRequiredViewAsType(source, com.xh.common.R.id.contentView, "field 'contentView'", ListView.class);
        target.ivAnswerCard = Utils.findRequiredViewAsType(source, R.id.iv_answer_card, "field 'ivAnswerCard'", ImageView.class);
        AppMethodBeat.o(2247);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(2250);
        ExaminationQuestionListActivity target = this.target;
        // A null target means unbind() has already run.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(2250);
            throw exception;
        }
        // The target is cleared before the fields, so any later call fails fast instead of
        // clearing the fields again.
        this.target = null;

        target.brushLayoutTitle = null;
        target.leftImage = null;
        target.ivOpenNumber = null;
        target.tvControlWrong = null;
        target.tvControlNote = null;
        target.mSwipeRefreshLayout = null;
        target.contentView = null;
        target.ivAnswerCard = null;

        // Removing the listeners drops the anonymous classes' references to the activity, which
        // could otherwise stay reachable from the views.
        view7f0a0902.setOnClickListener(null);
        view7f0a0902 = null;
        view7f0a0901.setOnClickListener(null);
        view7f0a0901 = null;
        AppMethodBeat.o(2250);
    }
}
