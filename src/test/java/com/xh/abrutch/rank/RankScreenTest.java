/*
 * Opens the rank screen in Robolectric against a seeded backend and checks what its rank list
 * shows. Each test writes a book list and a rank response under the two paths, then opens the
 * screen in one of three ways: directly as RankActivity, as a RankFragment tab in a plain host, or
 * from a home-tab book's detail page. Every route ends in rankOnceShown. It polls listOf, which
 * looks up the first RankListFragment that has a view, until a caller's predicate holds on that
 * fragment's ListView. Only then are the podium, the rows, the marked colour and the laid-out
 * positions read.
 */
package com.xh.abrutch.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xh.abrutch.rank.adapter.RankEmptyAdapter;
import com.xh.abrutch.rank.adapter.RankListAdapter;
import com.xh.abrutch.rank.fragment.RankFragment;
import com.xh.abrutch.rank.fragment.RankListFragment;
import com.xh.abrutchrank.R;
import com.xh.abrustu.homepage.HomePageTest;
import com.xh.abrustu.homepage.ui.impl.StudentBookDetailActivity;
import com.xh.common.db.BoundXHApplication;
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

import java.util.function.Predicate;

/**
 * A book's rank screen: the served class rank fills the podium and the list; a book nobody
 * has a rank in yet shows the empty rank. Here the book list answers before the pager has made
 * its pages, as it may on a device, so each list takes up the books it was handed on creation.
 * A book of the home tab: its detail's rank button opens the rank with the served rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class RankScreenTest {

    /**
     * These are the seed keys for the book list and the class rank. Each test writes its own GET
     * response under both keys before it opens a screen, because the screen asks for both on
     * opening.
     */
    private static final String BOOKS = "api/v1/desk/student/_/book/info";
    private static final String RANK = "api/v1/ranks/_/rank";

    /**
     * JUnit builds a new test instance for every test method, so each test writes its responses
     * into a fresh backend.
     */
    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void theServedRankFillsThePodiumAndTheList() throws Exception {
        backend.write(BOOKS, "GET", "[{\"subject\": 2, \"bookId\": \"b-math-7a\", \"bookName\": \"数学 七年级上册\"}]");
        // The student from rankOf (10001) is at place 2, both as studentRank and among the four
        // rows.
        backend.write(RANK, "GET", "{\"studentRank\": " + row(10001, "李明", 2) + ","
                + " \"studentRankDtos\": [" + row(10007, "周婷", 1) + "," + row(10001, "李明", 2) + ","
                + row(10004, "刘洋", 3) + "," + row(10005, "陈晨", 4) + "]}");
        // Waiting for 周婷 (rank 1) in the podium's first slot makes sure the served rank has been
        // bound, not just the layout inflated.
        ListView list = openRank(shown -> "周婷".equals(((TextView) shown.findViewById(R.id.nameText1)).getText().toString()));

        assertEquals("周婷", ((TextView) list.findViewById(R.id.nameText1)).getText().toString());
        // The list's adapter comes wrapped in a HeaderViewListAdapter, so the rows are read from
        // the wrapped RankListAdapter. Four served rows with three on the podium leave one row,
        // rank 4.
        RankListAdapter rows = (RankListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(1, rows.getCount());
        assertEquals("陈晨", rows.getItem(0).getStudentName());
        // the float at the list's edge shows the student's whole place ("No.2"), pushed past the edge only by its padding
        ViewGroup frame = (ViewGroup) list.getParent();
        // A fixed 1280x700 measure and layout gives the views real bounds. Without this pass every
        // edge would be 0, and the bound check below would pass for any layout.
        frame.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 1280, 700);
        TextView place = frame.findViewById(R.id.rankPositionText);
        // noText and rankPositionText are two separate views; together they must read No.2 for
        // place 2.
        assertEquals("No.2", ((TextView) frame.findViewById(R.id.noText)).getText().toString() + place.getText());
        // The loop adds each ancestor's left edge up to the frame, turning the place's right edge
        // into frame coordinates. For example, a right edge of 60 inside a parent at left 1200
        // gives 1260, which is within 1280.
        int right = place.getRight();
        for (View v = (View) place.getParent(); v != frame; v = (View) v.getParent()) {
            right += v.getLeft();
        }
        assertTrue(right <= frame.getWidth());
    }

    /** Two students share a place under the podium: only the student's own row is marked as theirs. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void aSharedPlaceMarksOnlyTheStudentsOwnRow() throws Exception {
        backend.write(BOOKS, "GET", "[{\"subject\": 2, \"bookId\": \"b-math-7a\", \"bookName\": \"数学 七年级上册\"}]");
        // The student now shares place 4 with 陈晨: five rows, three on the podium and two below it.
        backend.write(RANK, "GET", "{\"studentRank\": " + row(10001, "李明", 4) + ","
                + " \"studentRankDtos\": [" + row(10007, "周婷", 1) + "," + row(10004, "刘洋", 2) + ","
                + row(10006, "王芳", 3) + "," + row(10005, "陈晨", 4) + "," + row(10001, "李明", 4) + "]}");
        ListView list = openRank(shown -> "周婷".equals(((TextView) shown.findViewById(R.id.nameText1)).getText().toString()));

        // A row counts as marked only if its itemRoot background is a ColorDrawable of exactly
        // this colour.
        int marked = RuntimeEnvironment.getApplication().getResources().getColor(com.xh.abrustu.R.color.color_3952A6);
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.rankName);
            // Children without a shown rankName are skipped, so only the rank rows below the
            // podium are counted.
            if (name == null || !name.isShown()) {
                continue;
            }
            rows++;
            android.graphics.drawable.Drawable background = list.getChildAt(i).findViewById(R.id.itemRoot).getBackground();
            boolean isMarked = background instanceof android.graphics.drawable.ColorDrawable
                    && ((android.graphics.drawable.ColorDrawable) background).getColor() == marked;
            // Both rows carry rank 4, so the marking has to follow the student's own row: 李明 is
            // marked and 陈晨 is not.
            assertEquals(name.getText() + "'s row", "李明".contentEquals(name.getText()), isMarked);
        }
        // Five served rows minus three on the podium leaves two.
        assertEquals(2, rows);
    }

    @Test
    public void aBookWithoutRanksShowsTheEmptyRank() throws Exception {
        backend.write(BOOKS, "GET", "[{\"subject\": 2, \"bookId\": \"b-math-7a\", \"bookName\": \"数学 七年级上册\"}]");
        // An empty studentRankDtos with no studentRank is what a book nobody has ranked yet
        // returns.
        backend.write(RANK, "GET", "{\"studentRankDtos\": []}");
        // The predicate waits for the empty adapter inside the header wrapper, not for a name.
        ListView list = openRank(shown -> shown.getAdapter() instanceof HeaderViewListAdapter
                && ((HeaderViewListAdapter) shown.getAdapter()).getWrappedAdapter() instanceof RankEmptyAdapter);

        assertTrue(((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() instanceof RankEmptyAdapter);

    }

    @Test
    public void theRankTabShownForTheFirstTimeBringsTheRank() throws Exception {
        backend.write(BOOKS, "GET", "[{\"subject\": 1, \"bookId\": \"b-chinese-7a\", \"bookName\": \"语文 七年级上册\"}]");
        backend.write(RANK, "GET", "{\"studentRankDtos\": [" + row(10007, "周婷", 1) + "]}");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = controller.get();
        RankFragment tab = new RankFragment();
        // as the main screen switches to a tab: added, every tab hidden and the chosen one shown, at once
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).hide(tab).show(tab).commitNow();
        ListView list = rankOnceShown(host, shown -> "周婷".equals(((TextView) shown.findViewById(R.id.nameText1)).getText().toString()));

        assertEquals("周婷", ((TextView) list.findViewById(R.id.nameText1)).getText().toString());
        // the tab has no way back, nor its word
        java.util.ArrayList<View> back = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects views whose text contains 返回. Each one found must be
        // hidden or have zero width.
        host.getWindow().getDecorView().findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_TEXT);
        for (View word : back) {
            assertFalse(word.isShown() && word.getWidth() > 0);
        }
        // Destroying the controller ends the host's lifecycle, so its fragments do not outlive the
        // test.
        controller.destroy();
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void aBookOfTheHomeTabOpensItsRankWithTheServedRows() throws Exception {
        backend.write(BOOKS, "GET", "[{\"subject\": 2, \"bookId\": \"home-math\", \"bookName\": \"数学 七年级上册\"}]");
        backend.write(RANK, "GET", "{\"studentRankDtos\": [" + row(10007, "周婷", 1) + "," + row(10001, "李明", 2) + ","
                + row(10004, "刘洋", 3) + "," + row(10005, "陈晨", 4) + "]}");
        StudentBookDetailActivity detail = HomePageTest.openBook(backend, 2, "{\"bookId\":\"home-math\",\"bookName\":\"数学 七年级上册\","
                + "\"subject\":2,\"type\":1}", StudentBookDetailActivity.class);
        Taps.tap(detail.findViewById(com.xh.abrustu.R.id.layout_rank));
        // The rank screen is built from the intent the detail page actually started, so it gets
        // exactly the extras the book detail passes.
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ListView list = rankOnceShown(rank, shown -> "周婷".equals(((TextView) shown.findViewById(R.id.nameText1)).getText().toString()));

        assertEquals("周婷", ((TextView) list.findViewById(R.id.nameText1)).getText().toString());
        Taps.assertShown(list.findViewById(R.id.nameText1));
        // the row below the podium reads as one line: the student's name, and the figures beside it
        View below = null;
        // The loop keeps the last child whose rankName reads 陈晨. below stays null if the rank-4
        // row was never laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.rankName);
            below = name != null && "陈晨".contentEquals(name.getText()) ? list.getChildAt(i) : below;
        }
        assertNotNull("no row below the podium", below);
        TextView name = below.findViewById(R.id.rankName);
        TextView score = below.findViewById(R.id.scoreText);
        Taps.assertShown(name);
        Taps.assertShown(score);
        // 960 is the integral row gives rank 4: 1000 − 4·10.
        assertEquals("960", score.getText().toString());
        int[] nameAt = new int[2];
        int[] scoreAt = new int[2];
        name.getLocationInWindow(nameAt);
        score.getLocationInWindow(scoreAt);
        // The name and score count as one line when their tops differ by less than the name's
        // height.
        assertTrue(Math.abs(nameAt[1] - scoreAt[1]) < name.getHeight());
        // the filter names the book
        assertEquals("数学 七年级上册", ((TextView) rank.findViewById(R.id.title1)).getText().toString());
        // its 返回 closes it
        Taps.assertWordOn(rank.findViewById(R.id.leftImage), "返回");
        Taps.tap(rank.findViewById(R.id.leftImage));
        assertTrue(rank.isFinishing());
    }

    /**
     * The integral falls by 10 per place: rank 1 gets 990, rank 2 gets 980. All rows share the
     * same class and the other fixed figures.
     */
    private static String row(int id, String name, int rank) {
        return "{\"studentId\": " + id + ", \"studentName\": \"" + name + "\", \"classId\": 7031, \"rank\": " + rank
                + ", \"integral\": " + (1000 - rank * 10) + ", \"levelPoint\": 3, \"levelOrCount\": 40, \"accuracy\": \"80%\", \"praise\": 3, \"isPraise\": 0}";
    }

    private static Intent rankOf(String bookId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankActivity.class);
        intent.putExtra("bookId", bookId);
        // 10001 is the id that row gives 李明, so this student's own place is 李明's.
        intent.putExtra("studentId", 10001);
        return intent;
    }

    /** The rank screen of a book, as its book page opens it, with its first list once answered. */
    private static ListView openRank(Predicate<ListView> answered) throws InterruptedException {
        // setup() runs create, start and resume before polling begins.
        RankActivity activity = Robolectric.buildActivity(RankActivity.class, rankOf("b-math-7a")).setup().get();
        return rankOnceShown(activity, answered);
    }

    /** The rank list, once it shows what answered holds of. */
    private static ListView rankOnceShown(FragmentActivity activity, Predicate<ListView> answered) throws InterruptedException {
        // listOf is evaluated anew on each poll, because the fragment's view may appear only after
        // the pager makes its pages.
        SeededBackend.waitFor(() -> listOf(activity) != null && answered.test(listOf(activity)));
        ListView list = listOf(activity);
        assertNotNull("no rank list", list);
        return list;
    }

    private static ListView listOf(FragmentActivity activity) {
        // This returns the first RankListFragment whose view exists, or null while no page has
        // been made yet.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RankListFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.listView);
            }
        }
        return null;
    }
}
