/*
 * Binds a WrongQuestionNoteFragment to views under a source view. The constructor fills the
 * fragment's removeImage, examWritingView and titleView fields, and gives four image views click
 * listeners that all call the fragment's one onClick(View), so that method must tell the views
 * apart by its argument. unbind undoes this once, and a second call throws.
 */
package com.xh.abrustu.homepage.note;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.exam.view.ExamNoteHandwritingView;
import com.xh.abrustu.exam.view.ExamNoteTitleView;

public class WrongQuestionNoteFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private WrongQuestionNoteFragment target;

    /**
     * Each of the four view fields holds one clickable view (removeImage, saveImage, deleteImage,
     * addImage, in constructor order) only so unbind can remove its listener.
     */
    private View view7f0a071c;

    private View view7f0a0757;

    private View view7f0a0180;

    private View view7f0a006a;

    public WrongQuestionNoteFragment_ViewBinding(final WrongQuestionNoteFragment target, View source) {
        AppMethodBeat.i(3506);
        this.target = target;

        View view;
        // removeImage is both a fragment field and a click target, so one lookup is cast to
        // ImageView for the field and also kept here for the listener.
        target.removeImage = Utils.castView(view = Utils.findRequiredView(source, R.id.removeImage, "field 'removeImage' and method 'onClick'"), R.id.removeImage, "field 'removeImage'", ImageView.class);
        view7f0a071c = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession before it calls
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppMethodBeat.i(3486);
                target.onClick(v);
                AppMethodBeat.o(3486);
            }
        });
        target.examWritingView = Utils.findRequiredViewAsType(source, R.id.examWritingView, "field 'examWritingView'", ExamNoteHandwritingView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ExamNoteTitleView.class);
        // saveImage, deleteImage and addImage are only click targets, so the fragment gets no
        // field for them.
        view = Utils.findRequiredView(source, R.id.saveImage, "method 'onClick'");
        view7f0a0757 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppMethodBeat.i(3493);
                target.onClick(v);
                AppMethodBeat.o(3493);
            }
        });
        view = Utils.findRequiredView(source, R.id.deleteImage, "method 'onClick'");
        view7f0a0180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppMethodBeat.i(3494);
                target.onClick(v);
                AppMethodBeat.o(3494);
            }
        });
        view = Utils.findRequiredView(source, R.id.addImage, "method 'onClick'");
        view7f0a006a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppMethodBeat.i(3495);
                target.onClick(v);
                AppMethodBeat.o(3495);
            }
        });
        AppMethodBeat.o(3506);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(3507);
        WrongQuestionNoteFragment target = this.target;
        // A null target means unbind already ran. The matching AppMethodBeat.o runs before the
        // throw, so the entry and exit markers stay paired.
        if (target == null) {
            IllegalStateException ise = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(3507);
            throw ise;
        }
        this.target = null;

        target.removeImage = null;
        target.examWritingView = null;
        target.titleView = null;

        view7f0a071c.setOnClickListener(null);
        view7f0a071c = null;
        view7f0a0757.setOnClickListener(null);
        view7f0a0757 = null;
        view7f0a0180.setOnClickListener(null);
        view7f0a0180 = null;
        view7f0a006a.setOnClickListener(null);
        view7f0a006a = null;
        AppMethodBeat.o(3507);
    }
}
