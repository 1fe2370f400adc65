package com.xh.standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.xh.abrustu.R;
import com.xh.common.widget.CheckBoxLayout;

import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** A list screen's subject filter: its dialog offers the choices and closes on the one tapped, which the filter's label then shows. */
public final class SubjectFilter {

    private SubjectFilter() {
    }

    /** Taps filter, checks that its dialog offers choices, taps pick and checks that the dialog closed and screen's label shows pick. */
    public static void pick(Activity screen, View filter, String pick, String... choices) {
        Taps.tap(filter);
        Dialog dialog = ShadowDialog.getLatestDialog();
        CheckBoxLayout boxes = dialog.findViewById(R.id.checkboxLayout);
        List<String> offered = Arrays.asList(choices);
        assertEquals(offered, ScreenTexts.texts(boxes));
        Taps.tap(boxes.getChildAt(offered.indexOf(pick)));
        assertFalse(dialog.isShowing());
        assertEquals(pick, ((TextView) screen.findViewById(R.id.tv_subject_filter)).getText().toString());
    }
}
