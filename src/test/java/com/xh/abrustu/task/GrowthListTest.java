/*
 * Exercises the growth list screen under Robolectric against a SeededBackend rule. Each test
 * writes or seeds served responses, builds GrowthListActivity, and waits with settle or waitFor.
 * It then reads the rendered rows back through helpers that walk the children of contentView. The
 * task test claims the first shown task's points after swapping the served list, then checks the
 * tip dialog and the reloaded rows. The records test switches the pager to its second page, lays
 * the list out at 1280 by 800, and checks that the help tap starts WebViewActivity.
 */
package com.xh.abrustu.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xh.abrustu.R;
import com.xh.abrustu.mine.activity.WebViewActivity;
import com.xh.abrustu.task.activity.GrowthListActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.standin.Looks;
import com.xh.standin.Taps;
import com.xh.standin.backend.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The growth list: its task page lists the served tasks (those with nothing to show left out),
 * claiming a task's points tells how many came in and lists the tasks again; a failed list shows
 * no tasks. Its study records page lists the served records with their count; its help opens the web page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class GrowthListTest {

    /**
     * The task list's path; it is written twice in the first test, so the list fetched after a
     * claim can differ from the first one.
     */
    private static final String TASKS = "api/v1/task/user/_/list";

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsTheTasksAndClaimsThePoints() throws Exception {
        // Four tasks are served but only t2, t3 and t4 appear as rows, so t1 must be absent from
        // what the screen shows.
        backend.write(TASKS, "GET", "{\"studentTaskDtoList\":["
                + task("t1", "每日签到", 1, 1, 3) + "," + task("t2", "完成一次作业", 3, 3, 3) + ","
                + task("t3", "自主练习", 5, 2, 2) + "," + task("t4", "为同学点赞", 2, 2, 1) + "]}");
        // The claim answers 15, which the tip dialog later reads as +15积分已入账.
        backend.write("api/v1/task/_/student/_/confirm/point", "GET", "15");
        GrowthListActivity activity = Robolectric.buildActivity(GrowthListActivity.class).setup().get();
        // Lets the list request finish and its rows bind before any row is read.
        SeededBackend.settle();
        assertEquals(Arrays.asList("完成一次作业", "自主练习", "为同学点赞"), taskNames(activity));
        assertEquals("立即领取", rowText(activity, 0, R.id.tv_task_operation));
        assertEquals("+15积分", rowText(activity, 0, R.id.tv_task_score));
        // a row reads along one line: its name, then its progress, points and button to its right
        View name = rowView(activity, 0, R.id.tv_task_name);
        // Each view must start at or right of the name's right edge, with its top above the name's
        // bottom, so all of them share the name's line.
        for (int id : new int[]{R.id.tv_task_progress, R.id.tv_task_score, R.id.tv_task_operation}) {
            assertTrue(rowView(activity, 0, id).getLeft() >= name.getRight() && rowView(activity, 0, id).getTop() < name.getBottom());
        }
        assertEquals("前往", rowText(activity, 1, R.id.tv_task_operation));
        // the third row's 前往, in the outlined look, reads on its fill
        assertEquals("前往", rowText(activity, 2, R.id.tv_task_operation));
        Looks.assertReadable((TextView) rowView(activity, 2, R.id.tv_task_operation));
        Taps.assertWordOn(activity.findViewById(R.id.leftImage), "返回");

        // Rewritten before the tap, so the list fetched after the claim holds only t3; the last
        // assertion then proves the reload happened.
        backend.write(TASKS, "GET", "{\"studentTaskDtoList\":[" + task("t3", "自主练习", 5, 2, 2) + "]}");
        rowView(activity, 0, R.id.tv_task_operation).performClick();
        SeededBackend.settle();

        // Fails with AssertionError when no shown dialog exists after the claim.
        DialogFragment tip = tipDialog(activity);
        assertEquals("+15积分已入账", ((TextView) tip.getDialog().findViewById(R.id.tv_task_tip_score)).getText().toString());
        assertEquals(Arrays.asList("自主练习"), taskNames(activity));
    }

    @Test
    public void aFailedListShowsNoTasks() throws Exception {
        // No task list is written here, so whatever the backend does for it must leave the screen
        // without rows.
        GrowthListActivity activity = Robolectric.buildActivity(GrowthListActivity.class).setup().get();
        SeededBackend.settle();
        assertTrue(taskNames(activity).isEmpty());
    }

    @Test
    public void theStudyRecordsTabListsTheServedRecordsAndTheHelpOpens() throws Exception {
        // Both the first page and a second page are seeded; the second page is what the end of the
        // list asks for.
        backend.seed("api/v1/grouping/task/_/learning/record/GET");
        backend.seed("api/v1/grouping/task/_/learning/record/GET.page=2");
        GrowthListActivity activity = Robolectric.buildActivity(GrowthListActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView records = activity.findViewById(R.id.recycler_records);
        // Records are fetched only after the page switch, so this polls until the adapter exists
        // and holds two items.
        SeededBackend.waitFor(() -> records.getAdapter() != null && served(records) == 2);
        assertEquals(2, served(records));
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_records_count)).getText().toString());
        // Without measure and layout the RecyclerView has no child views, and getChildAt(0) would
        // return null.
        records.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        records.layout(0, 0, 1280, 800);
        assertEquals("数学 七年级上册 同步练习", ((TextView) records.getChildAt(0).findViewById(R.id.tv_record_name)).getText().toString());
        // the list's end asks for the next page, which is empty: each record shows once
        SeededBackend.settle();
        // Still two after the second page is fetched, so appending it added no copies.
        assertEquals(2, served(records));

        // the help picture says 帮助
        Taps.assertWordOn(activity.findViewById(R.id.rightImage), "帮助");
        Taps.tap(activity.findViewById(R.id.rightImage));
        // The intent the help tap started; its component names the page it opens.
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
    }

    private static int served(RecyclerView records) {
        // Counts the adapter's data rather than laid-out children, so records off the screen are
        // counted too.
        return ((BaseQuickAdapter<?, ?>) records.getAdapter()).getData().size();
    }

    /**
     * Builds one task's JSON; score is always 5 and finishCount always 1, and only the id, name,
     * sonType, showStatus and maxCount vary.
     */
    private static String task(String id, String name, int sonType, int showStatus, int maxCount) {
        return "{\"taskId\":\"" + id + "\",\"taskName\":\"" + name + "\",\"taskSonType\":" + sonType
                + ",\"showStatus\":" + showStatus + ",\"score\":5,\"maxCount\":" + maxCount
                + ",\"finishCount\":1}";
    }

    private static DialogFragment tipDialog(GrowthListActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only a DialogFragment whose dialog exists is taken, and the first one found is
            // returned.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError("no tip dialog");
    }

    private static ViewGroup list(GrowthListActivity activity) {
        return activity.findViewById(R.id.contentView);
    }

    private static List<String> taskNames(GrowthListActivity activity) {
        List<String> names = new ArrayList<>();
        ViewGroup list = list(activity);
        // A missing contentView or rows without a name view yield fewer names, down to an empty
        // list, rather than an error.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_task_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static android.view.View rowView(GrowthListActivity activity, int row, int id) {
        // ViewGroup.getChildAt returns null past the last child, so a row index beyond the shown
        // rows throws NullPointerException here.
        return list(activity).getChildAt(row).findViewById(id);
    }

    private static String rowText(GrowthListActivity activity, int row, int id) {
        return ((TextView) rowView(activity, row, id)).getText().toString();
    }
}
