package com.xh.abrustu.judge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.xh.abrustu.R;
import com.xh.abrustu.refereearea.ui.impl.JudgeApplyActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.util.Utils;
import com.xh.standin.Taps;
import com.xh.standin.backend.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


/**
 * Becoming a judge: the recruiting screen asks the backend whether the student may enrol;
 * one who may goes on to the application, one already enrolled gets the served tip instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class JudgeRecruitingTest {

    private static final String CHECK = "api/v1/justice/student/_/apply/check";

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void aStudentWhoMayEnrolGoesOnToTheApplication() throws Exception {
        Activity activity = tapReport("{\"alreadyEnroll\": false, \"canEnroll\": true}", "小法官报名");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JudgeApplyActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anEnrolledStudentGetsTheServedTipAndStays() throws Exception {
        Activity activity = tapReport("{\"alreadyEnroll\": true, \"canEnroll\": true, \"describe\": \"你已经报过名了\"}", "已报名");
        SeededBackend.settle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        boolean tipShown = false;
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            tipShown |= toast.getView() instanceof TextView
                    && "你已经报过名了".equals(((TextView) toast.getView()).getText().toString());
        }
        assertTrue(tipShown);
    }

    @Test
    public void aStudentWhoMayEnrolOnReturningGoesOnToTheApplication() throws Exception {
        backend.write(CHECK, "GET", "{\"alreadyEnroll\": false, \"canEnroll\": false, \"describe\": \"诚信分不足\"}");
        ActivityController<JudgeRecruitingActivity> screen = Robolectric.buildActivity(JudgeRecruitingActivity.class).setup();
        SeededBackend.settle();
        TextView report = screen.get().findViewById(R.id.tv_start_report);
        assertEquals("尚未满足报名条件", report.getText().toString());

        // The student leaves the screen, meets the conditions and comes back to it.
        backend.write(CHECK, "GET", "{\"alreadyEnroll\": false, \"canEnroll\": true}");
        screen.pause().stop().restart().start().resume();
        SeededBackend.settle();
        assertEquals("小法官报名", report.getText().toString());

        Utils.lastActionClickTime = 0; // an earlier tap (another test) is no double tap
        Taps.tap(report);
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(JudgeApplyActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Opens the screen on the served check, sees the button's label and taps it. */
    private Activity tapReport(String check, String label) throws Exception {
        backend.write(CHECK, "GET", check);
        Activity activity = Robolectric.buildActivity(JudgeRecruitingActivity.class).setup().get();
        SeededBackend.settle();
        TextView report = activity.findViewById(R.id.tv_start_report);
        assertEquals(label, report.getText().toString());

        Utils.lastActionClickTime = 0; // an earlier tap (another test) is no double tap
        Taps.tap(report);
        return activity;
    }
}
