/*
 * Checks the mine tab and its downloaded-books screen against a SeededBackend. MineFragment is
 * hosted in a bare AppCompatActivity, and each row's click is checked for the screen it starts.
 * MineDownloadBooksActivity gets its list from the books path; a book with a stored finished
 * download row and file shows 做作业, and with no answer served the rows show no such button and a
 * toast appears.
 */
package com.xh.abrustu.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xh.abrustu.R;
import com.xh.abrustu.bookstore.bean.FileDownloadStatus;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.abrustu.mine.activity.WebViewActivity;
import com.xh.abrustu.mine.ui.impl.AboutActivity;
import com.xh.abrustu.mine.ui.impl.ClearActivity;
import com.xh.abrustu.mine.ui.impl.MineDownloadBooksActivity;
import com.xh.abrustu.mine.ui.impl.MineFragment;
import com.xh.abrustu.mine.ui.impl.QuestionViewTextSizeSettingActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.managers.PaperDBManager;
import com.xh.standin.backend.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The mine tab shows the student and opens its rows' screens (help: the web page); its books row shows the
 * downloaded books: a book whose package is on the device can be practised, and a list that
 * can't be had keeps the stored books and tells so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class MineTabTest {

    /**
     * GET path of the student's book list; only aDownloadedBookCanBePractised serves it, while
     * aListThatCantBeHadIsToldAndShowsNoBooks leaves it unanswered.
     */
    private static final String BOOKS = "api/v2/books/student/_";

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void theTabShowsTheStudentAndItsRowsOpenTheirScreens() throws Exception {
        // An empty module list is stored before the fragment is added, so the tab is built from
        // it.
        PaperDBManager.putModuleList("[]");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment's views before the rows are looked up, and the idle lets
        // posted work finish.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("student", ((TextView) host.findViewById(R.id.tv_name)).getText().toString());
        // Each assertOpens takes the next started activity off the host's queue, so every row is
        // checked against its own intent.
        assertOpens(host, R.id.booksCell, MineDownloadBooksActivity.class);
        assertOpens(host, R.id.clearCell, ClearActivity.class);
        assertOpens(host, R.id.fontSizeCell, QuestionViewTextSizeSettingActivity.class);
        assertOpens(host, R.id.aboutCell, AboutActivity.class);
        assertOpens(host, R.id.helpCell, WebViewActivity.class);
    }

    @Test
    public void aDownloadedBookCanBePractised() throws Exception {
        // One book, b-501, whose lassWeekQuestionCount 6 and lassWeekQuestClassRank 2 feed the
        // weekly line asserted below.
        backend.write(BOOKS, "GET", "[{\"bookId\":\"b-501\",\"bookName\":\"七年级数学同步练习\",\"questionCount\":40,"
                + "\"questionRate\":10,\"lassWeekQuestionCount\":6,\"lassWeekQuestClassRank\":2,\"type\":1,\"status\":1,"
                + "\"subject\":2,\"libraryBookVersion\":3}]");
        // The book's package as a finished download leaves it.
        File db = new File(DBForQuestionUtil.getBookDbPath("b-501"), "download.db");
        // An empty download.db under the book's database path and a FileDownloadStatus row
        // pointing at that folder make the book count as downloaded.
        db.getParentFile().mkdirs();
        assertTrue(db.createNewFile());
        new FileDownloadStatusDaoHelper().insert(new FileDownloadStatus("b-501", db.getParent(), 2, 3));

        Activity activity = Robolectric.buildActivity(MineDownloadBooksActivity.class).setup().get();
        SeededBackend.settle();

        ViewGroup list = activity.findViewById(R.id.recycle_view);
        // One served book gives exactly one row in the list.
        assertEquals(1, list.getChildCount());
        assertEquals("七年级数学同步练习", ((TextView) list.getChildAt(0).findViewById(R.id.tv_book_name)).getText().toString());
        // The weekly line puts 6 and 2 into "上周做题6道  班级排名第2名", two spaces included.
        assertEquals("上周做题6道  班级排名第2名", ((TextView) list.getChildAt(0).findViewById(R.id.tv_week_work_count)).getText().toString());
        assertEquals("做作业", ((TextView) list.getChildAt(0).findViewById(R.id.tv_do_home_work)).getText().toString());
    }

    @Test
    public void aListThatCantBeHadIsToldAndShowsNoBooks() throws Exception {
        // Nothing is written for BOOKS here, so the list request gets no answer.
        Activity activity = Robolectric.buildActivity(MineDownloadBooksActivity.class).setup().get();
        SeededBackend.settle();

        ViewGroup list = activity.findViewById(R.id.recycle_view);
        // No row may offer 做作业; if the list has no rows the loop checks nothing and the toast
        // assertion still applies.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertNull(list.getChildAt(i).findViewById(R.id.tv_do_home_work));
        }
        assertTrue(ShadowToast.shownToastCount() > 0);
    }

    /**
     * Clicks a row, idles the main looper so the start is recorded, then pops the started intent
     * and compares its component class with the expected screen.
     */
    private static void assertOpens(Activity host, int row, Class<? extends Activity> screen) {
        host.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }
}
