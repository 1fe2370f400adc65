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
import com.xh.standin.backend.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/**
 * J72, becoming a judge: the recruiting screen asks the backend whether the student may enrol;
 * one who may goes on to the application, one already enrolled gets the served tip instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class JudgeRecruitingTest {

    private static final String CHECK = "api/v1/justice/student/_/apply/check";

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void aStudentWhoMayEnrolGoesOnToTheApplication() throws Exception {
        backend.write(CHECK, "GET", "{\"alreadyEnroll\": false, \"canEnroll\": true}");
        Activity activity = open();
        TextView report = activity.findViewById(R.id.tv_start_report);
        assertEquals("小法官报名", report.getText().toString());

        Utils.lastClickTime2 = 0; // an earlier tap (another test) is no double tap
        report.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JudgeApplyActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anEnrolledStudentGetsTheServedTipAndStays() throws Exception {
        backend.write(CHECK, "GET", "{\"alreadyEnroll\": true, \"canEnroll\": true, \"describe\": \"你已经报过名了\"}");
        Activity activity = open();
        TextView report = activity.findViewById(R.id.tv_start_report);
        assertEquals("已报名", report.getText().toString());

        Utils.lastClickTime2 = 0; // an earlier tap (another test) is no double tap
        report.performClick();
        SeededBackend.settle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        boolean tipShown = false;
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            tipShown |= toast.getView() instanceof TextView
                    && "你已经报过名了".equals(((TextView) toast.getView()).getText().toString());
        }
        assertTrue(tipShown);
    }

    private static Activity open() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(JudgeRecruitingActivity.class).setup().get();
        SeededBackend.settle();
        return activity;
    }
}
