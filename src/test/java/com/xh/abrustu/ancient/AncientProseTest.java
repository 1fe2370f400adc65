/*
 * Opens AncientProseActivity the way a student does, from a click on the subscription card's
 * total. A backend rule answers the statistics and popup requests with responses seeded per path
 * and method. The first test checks the header totals, the three week rows and the rules dialog
 * shown on a first visit. It also checks the request sent when that dialog is closed, reopening
 * the dialog from 任务规则, and leaving with 返回. The second test seeds nothing and checks the empty
 * state. Dialogs are found as added DialogFragments, and every wait goes through
 * SeededBackend.waitFor.
 */
package com.xh.abrustu.ancient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.xh.abrustu.R;
import com.xh.abrustu.ancient.ui.impl.AncientProseActivity;
import com.xh.abrustu.homepage.SubscriptionView;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.tableBean.AncientInfoDto;
import com.xh.standin.Taps;
import com.xh.standin.backend.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The ancient-prose weekly task the subscription card opens: the student's totals and the
 * weeks, newest first, with last week's missed task offered for making up; the task's rules show
 * by themselves the first time. A failed request shows the empty view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class AncientProseTest {

    /**
     * The path is seeded with '_' in the user segment, while the popup request below is received
     * with 10001 there.
     */
    private static final String STATISTICS = "api/v1/ancient/task/1/student/_/statistics";

    /**
     * write seeds a response for a path and method, and server().received lists what arrived at a
     * path.
     */
    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void theCardOpensTheWeeksAndTotals() throws Exception {
        // first:true opens the rules by themselves. The three weeks differ in finishStatus (1, 0
        // and 2) and in weekTime.
        backend.write(STATISTICS, "GET", "{\"studentName\":\"李明\",\"introductionList\":[\"每周完成3篇古文默写\"],"
                + "\"totalWeekCount\":3,\"totalFinishGameCount\":7,\"finishGameCount\":1,\"weekSurplus\":2,\"first\":true,"
                + "\"list\":[{\"week\":0,\"weekTime\":1764000000000,\"finishGameCount\":3,\"averageAccuracy\":91.25,\"finishStatus\":1},"
                + "{\"week\":1,\"weekTime\":1765200000000,\"finishGameCount\":1,\"averageAccuracy\":80,\"finishStatus\":0},"
                + "{\"week\":2,\"weekTime\":1764600000000,\"finishGameCount\":0,\"averageAccuracy\":0,\"finishStatus\":2}]}");
        // Answers the request sent when the rules dialog is closed.
        backend.write("api/v1/ancient/users/_/popup/update", "GET", "\"ok\"");
        AncientProseActivity activity = Robolectric.buildActivity(AncientProseActivity.class, fromCard()).setup().get();
        // Waits until all three week rows are laid out and the first-visit dialog has been added.
        SeededBackend.waitFor(() -> ((ViewGroup) activity.findViewById(R.id.rlList)).getChildCount() == 3 && rules(activity) != null);

        // The title comes from the card's name field set in fromCard, not from the statistics
        // reply.
        assertEquals("初中古文", text(activity, R.id.tvTitle));
        assertEquals("李明", text(activity, R.id.tvStudentName));
        // Each total is a label followed by its JSON count: totalFinishGameCount 7, totalWeekCount
        // 3, weekSurplus 2 and finishGameCount 1.
        assertEquals("累计完成：7", text(activity, R.id.tvTotalFinishCount));
        assertEquals("累计周数：3", text(activity, R.id.tvWeekFinishCount));
        assertEquals("本周剩余：2", text(activity, R.id.tvWeekSurplusCount));
        assertEquals("本周已完成：1", text(activity, R.id.tvWeekFinishGameCount));
        ViewGroup weeks = activity.findViewById(R.id.rlList);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < weeks.getChildCount(); i++) {
            names.add(((TextView) weeks.getChildAt(i).findViewById(R.id.tvWeek)).getText().toString());
        }
        assertEquals(Arrays.asList("本周", "上周", "第1周"), names);
        // Only the second row is checked for the make-up button.
        assertEquals(View.VISIBLE, weeks.getChildAt(1).findViewById(R.id.tvSupplementDoWork).getVisibility());
        // 91.25 is shown rounded to one decimal as 91.3%. It is week 0's accuracy, the entry with
        // the earliest weekTime, yet it lands on the third row, so the rows are not in the reply's
        // order.
        assertEquals("91.3%", ((TextView) weeks.getChildAt(2).findViewById(R.id.tvAverageAccuracy)).getText().toString());

        // The rules, shown by themselves on the first visit, close with 我知道了, which tells the backend they were seen.
        DialogFragment rules = rules(activity);
        assertTrue(((TextView) rules.getView().findViewById(R.id.tvContentText)).getText().toString().contains("每周完成3篇古文默写"));
        Taps.assertWordOn(rules.getView().findViewById(R.id.tvIknow), "我知道了");
        Taps.tap(rules.getView().findViewById(R.id.tvIknow));
        String seen = "/api/v1/ancient/users/10001/popup/update";
        // Waits both for the dialog to close and for the request to reach the server, since the
        // request may arrive after the dialog is gone.
        SeededBackend.waitFor(() -> rules(activity) == null && !backend.server().received("GET", seen).isEmpty());
        assertEquals(null, rules(activity));
        // Exactly one request, with the query type=2, reached the popup path.
        assertEquals(Arrays.asList("type=2"), backend.server().received("GET", seen));
        // The task's rules open again from their word; their 我知道了 closes them.
        Taps.assertWordOn(activity.findViewById(R.id.flTaskRule), "任务规则");
        Taps.tap(activity.findViewById(R.id.flTaskRule));
        SeededBackend.waitFor(() -> rules(activity) != null);
        Taps.tap(rules(activity).getView().findViewById(R.id.tvIknow));
        SeededBackend.waitFor(() -> rules(activity) == null);
        assertEquals(null, rules(activity));
        // 返回 leaves the task
        Taps.assertWordOn(activity.findViewById(R.id.ivBack), "返回");
        Taps.tap(activity.findViewById(R.id.ivBack));
        // Back finishes the screen at once, with no looper idle needed.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedRequestShowsTheEmptyView() throws Exception {
        // No response is seeded here, so the statistics request fails.
        AncientProseActivity activity = Robolectric.buildActivity(AncientProseActivity.class, fromCard()).setup().get();
        SeededBackend.waitFor(() -> ShadowToast.shownToastCount() > 0);
        // On failure the list container is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.refreshFrameLayout).getVisibility());
        assertTrue(ShadowToast.shownToastCount() > 0);
        // The totals keep their zero defaults when no statistics arrive.
        assertEquals("累计完成：0", text(activity, R.id.tvTotalFinishCount));
    }

    /** Taps the subscription card of the ancient-prose service and returns the screen it opens. */
    private static Intent fromCard() {
        // A plain host activity gives the card a real context and window.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SubscriptionView card = new SubscriptionView(host);
        host.setContentView(card);
        // functionId becomes the KEY_BOOK_ID extra, and name becomes the screen's title.
        card.setAncientInfo(new Gson().fromJson("{\"functionId\":\"ANCIENT_SERVICE\",\"name\":\"初中古文\",\"subjectId\":1,"
                + "\"serviceType\":6,\"step\":1,\"finishGameCount\":1,\"subscribeStatus\":1}", AncientInfoDto.class));
        card.findViewById(R.id.txt_total).performClick();
        // Idling the main looper lets a start posted by the click happen before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity returns the intent without launching it, so the test builds the
        // screen from that intent itself.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AncientProseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ANCIENT_SERVICE", next.getStringExtra("KEY_BOOK_ID"));
        return next;
    }

    /**
     * Returns the first DialogFragment that is still added, or null if there is none; a dialog
     * fragment that is listed but no longer added is skipped.
     */
    private static DialogFragment rules(AppCompatActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.isAdded()) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
