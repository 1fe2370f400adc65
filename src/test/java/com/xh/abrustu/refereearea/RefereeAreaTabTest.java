/*
 * Hosts RefereeAreaFragment in a bare AppCompatActivity, and openTab seeds user info with the
 * test's hp. Both tests tap the start-judging button, then let five seconds of main-looper time
 * pass. With hp 12, confirming the promise dialog leads to RefereeAreaDetailActivity with a grade
 * extra. With hp 30, a 体力充足 dialog shows and no activity starts. The blocked-student list is
 * checked only by its item count.
 */
package com.xh.abrustu.refereearea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.abrustu.R;
import com.xh.abrustu.refereearea.ui.impl.RefereeAreaDetailActivity;
import com.xh.abrustu.refereearea.ui.impl.RefereeAreaFragment;
import com.xh.common.db.BoundXHApplication;
import com.xh.standin.backend.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The referee tab: it lists the students whose credit got them blocked, and a student with
 * energy still to earn who promises to judge fairly is taken, after the countdown, to judging; one
 * whose energy is full is told so and stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class RefereeAreaTabTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void listsTheBlockedStudentsAndStartsJudgingAfterThePromise() throws Exception {
        // Two blocked entries, so the adapter must report 2 items.
        backend.write("api/v2/users/_/creditBlack", "GET", "[{\"id\": 1, \"studentId\": 10009, \"studentName\": \"孙磊\","
                + " \"classId\": 7031, \"credit\": 35, \"justice\": 0}, {\"id\": 2, \"studentId\": 10011,"
                + " \"studentName\": \"周婷\", \"classId\": 7031, \"credit\": 41, \"justice\": 0}]");
        AppCompatActivity host = openTab(12);

        RecyclerView list = host.findViewById(R.id.list_student_trust_point);
        assertEquals(2, list.getAdapter().getItemCount());
        // tv_points shows the user info's credit (92), not hp.
        assertEquals("92", ((TextView) host.findViewById(R.id.tv_points)).getText().toString());

        host.findViewById(R.id.ll_start_check_home_work).performClick();
        Dialog promise = ShadowDialog.getLatestDialog();
        assertNotNull(promise.findViewById(R.id.tv_confirm));
        promise.findViewById(R.id.tv_confirm).performClick();
        // Advancing the main looper by five seconds lets the countdown that follows the confirm
        // run out and start judging.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Intent judging = shadowOf(host).getNextStartedActivity();
        assertEquals(RefereeAreaDetailActivity.class.getName(), judging.getComponent().getClassName());
        // Only the presence of the grade extra is checked, not its value.
        assertTrue(judging.hasExtra("KEY_STUDENT_GRADE"));
    }

    @Test
    public void aStudentWithEnoughEnergyIsToldSoAndDoesNotJudge() throws Exception {
        // hp 30 is the upper bound named in openTab's comment, so the energy counts as full.
        AppCompatActivity host = openTab(30);

        host.findViewById(R.id.ll_start_check_home_work).performClick();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title);
        assertEquals("体力充足", title.getText().toString());
        // The same five seconds as the first test, so the missing start is not down to too little
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /** The tab for a student with this much energy (a judge earns energy up to 30). */
    private AppCompatActivity openTab(int hp) throws Exception {
        // Only hp varies between tests; credit 92 is what tv_points shows.
        backend.write("api/v2/users/_/user/info", "GET", "{\"studentId\": 10001, \"studentName\": \"李明\","
                + " \"grade\": 7, \"hp\": " + hp + ", \"surplusHp\": 18, \"credit\": 92, \"updateTime\": 1765760000000}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, and settle lets its requests finish
        // before the test reads views.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RefereeAreaFragment()).commitNow();
        SeededBackend.settle();
        return host;
    }
}
