package com.xh.abrustu.homework.ui.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.xh.abrustu.R;
import com.xh.abrustu.spelling.WordCatalogueTest;
import com.xh.abrustu.spelling.ui.impl.WordsHomeworkRangeActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.doexercise.ExerciseTestBooks;
import com.xh.standin.SubjectFilter;
import com.xh.standin.backend.SeededBackend;
import com.xh.standin.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The homework tab as the main screen shows it: when the homework list can't be had from the
 * backend or read, the list stays empty and shows its error footer (tap to retry). A homework of the list
 * opens its detail, which lists the served doing records; a knowledge homework's range
 * lists the catalogues the backend serves for its book; a word homework's range shows its downloaded
 * book's chapters with the words the homework sets, and waits for the book's download.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class HomeworkTabTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    private HomeWorkFragment openTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeworkContainerFragment tab = new HomeworkContainerFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment child : tab.getChildFragmentManager().getFragments()) {
            if (child instanceof HomeWorkFragment && !((HomeWorkFragment) child).getArguments().getBoolean("KEY_IS_FINISHED")) {
                return (HomeWorkFragment) child;
            }
        }
        throw new AssertionError("no unfinished homework page");
    }

    @Test
    public void aFailedRequestLeavesTheListEmpty() throws Exception {
        // The seed of this test has no homework list: the request fails.
        HomeWorkFragment page = openTab();
        SeededBackend.waitFor(() -> page.homeWorkBookList.getFooterViewList().contains(page.bottomLoadingError));

        assertEquals(0, page.homeWorkBookListAdapter.getList().size());
        assertTrue(page.homeWorkBookList.getFooterViewList().contains(page.bottomLoadingError));
    }

    @Test
    public void anUnreadableListShowsTheErrorFooter() throws Exception {
        // A list that does not read as the homework answer fails as a failed request does.
        backend.write("api/v4/homeWorks/student/_", "GET", "[]");
        HomeWorkFragment page = openTab();
        SeededBackend.waitFor(() -> page.homeWorkBookList.getFooterViewList().contains(page.bottomLoadingError));

        assertTrue(page.homeWorkBookList.getFooterViewList().contains(page.bottomLoadingError));
    }

    @Test
    public void theSubjectFilterTakesOneOfTheStudentsSubjects() throws Exception {
        SeededBackend.mathAndEnglishBookCity("{\"subjectId\":[2,3],\"grade\":[7],\"bookVersion\":[1],\"stages\":[2]}");
        Activity host = openTab().getActivity();

        SubjectFilter.pick(host, host.findViewById(R.id.rightLayout), "数学", "全部", "数学", "英语");
    }

    @Test
    public void aHomeworkOpensItsDetailWithTheDoingRecords() throws Exception {
        // The server's key of a game is "id".
        HomeWorkDetailActivity detail = openDetail("b-math-7a", 1, "{\"gameDtoList\":["
                + "{\"id\":\"g-1\",\"bookId\":\"b-math-7a\",\"homeWorkId\":\"hw-1001\",\"isHomeWork\":1,\"createTime\":1765760000000,"
                + "\"showAccuracy\":\"80%\",\"timeConsuming\":300,\"subjectId\":2},"
                + "{\"id\":\"g-2\",\"bookId\":\"b-math-7a\",\"homeWorkId\":\"hw-1001\",\"isHomeWork\":1,\"createTime\":1765770000000,"
                + "\"showAccuracy\":\"50%\",\"timeConsuming\":200,\"subjectId\":2}],\"catalogs\":[]}");

        assertEquals("第一章 课后作业", ((TextView) detail.findViewById(R.id.tv_times)).getText().toString());
        ViewGroup records = detail.findViewById(R.id.list_do_home_work_record);
        List<String> rows = new ArrayList<>();
        ArrayList<View> head = new ArrayList<>();
        detail.findViewById(R.id.layout_title_container).findViewsWithText(head, "得分", View.FIND_VIEWS_WITH_TEXT);
        for (int i = 0; i < records.getChildCount(); i++) {
            TextView times = records.getChildAt(i).findViewById(R.id.tv_doing_times);
            TextView accuracy = records.getChildAt(i).findViewById(com.xh.abrutchrank.R.id.tv_accuracy);
            rows.add(times.getText() + " " + accuracy.getText());
            // its score stands under the head 得分
            assertEquals(Taps.centre(head.get(0)), Taps.centre(records.getChildAt(i).findViewById(com.xh.common.R.id.tv_score)), 3);
        }
        assertEquals(Arrays.asList("第1局 80%", "第2局 50%"), rows);
        // Two of three games done: the do-homework button stays.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_do_home_work).getVisibility());
        assertEquals(false, detail.isFinishing());
    }

    @Test
    public void aKnowledgeHomeworksRangeListsTheServedCatalogues() throws Exception {
        HomeWorkDetailActivity detail = openDetail("b-know-1", 7, "{\"gameDtoList\":[],\"catalogs\":[{\"catalogId\":\"c1\",\"catalogSwitch\":1}]}");
        backend.write("api/v2/books/b-know-1/user/_/catalogs", "GET", "{\"catalogList\":["
                + "{\"catalogId\":\"c1\",\"catalogName\":\"第一章 声\",\"parentCatalogId\":\"0\",\"catalogSwitch\":1},"
                + "{\"catalogId\":\"c2\",\"catalogName\":\"第二章 光\",\"parentCatalogId\":\"0\",\"catalogSwitch\":1}]}");
        HomeWorkRangeActivity range = openRange(detail, HomeWorkRangeActivity.class);

        ViewGroup list = range.findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.item_catalogue_name)).getText().toString());
        }
        assertEquals(Arrays.asList("第一章 声", "第二章 光"), names);
    }

    @Test
    public void aWordHomeworksRangeShowsTheChapterWithTheSetWords() throws Exception {
        // Downloaded (the download record), with the word book's chapter.
        ExerciseTestBooks.book("words-hw", 4).close();
        WordCatalogueTest.book("words-hw", 4, "");
        HomeWorkDetailActivity detail = openDetail("words-hw", 4, "{\"gameDtoList\":[],\"catalogs\":[{\"catalogId\":\"c-1\",\"catalogSwitch\":1}],"
                + "\"bookTagDtoList\":[{\"tagCode\":\"w-1\",\"catalogId\":\"c-1\",\"tagSwitch\":1}]}");
        WordsHomeworkRangeActivity range = openRange(detail, WordsHomeworkRangeActivity.class);

        ViewGroup list = range.findViewById(R.id.rv_homework_range);
        View chapter = list.getChildAt(0);
        assertEquals("Unit 1 Greetings", ((TextView) chapter.findViewById(R.id.item_catalogue_name)).getText().toString());
        // One of the chapter's two words is set.
        assertEquals("1词", ((TextView) chapter.findViewById(R.id.tv_words_num)).getText().toString());
    }

    @Test
    public void aWordHomeworksRangeWaitsForItsBook() throws Exception {
        HomeWorkDetailActivity detail = openDetail("words-absent", 4, "{\"gameDtoList\":[],\"catalogs\":[]}");
        detail.findViewById(R.id.tv_homework_range).performClick();

        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        assertTrue(SeededBackend.toastShown(" 还没有下载此书。"));
    }

    @Test
    public void aFailedDetailRequestKeepsTheScreenWithoutRecords() throws Exception {
        HomeWorkDetailActivity detail = openDetail("b-math-7a", 1, null);

        ViewGroup records = detail.findViewById(R.id.list_do_home_work_record);
        for (int i = 0; i < records.getChildCount(); i++) {
            assertEquals(null, records.getChildAt(i).findViewById(R.id.tv_doing_times));
        }
        assertEquals(false, detail.isFinishing());
    }

    @Test
    public void aDetailWithAnEmptyAnswerStopsLoading() throws Exception {
        HomeWorkDetailActivity detail = openDetail("b-math-7a", 1, "");

        // The detail's loading dialog, which can't be closed by hand, goes once the answer is in.
        SeededBackend.waitFor(() -> !loadingShown(detail));
        assertEquals(false, loadingShown(detail));
        assertEquals(false, detail.isFinishing());
    }

    @Test
    public void aKnowledgeHomeworksRangeStopsLoadingOnAnEmptyAnswer() throws Exception {
        HomeWorkDetailActivity detail = openDetail("b-know-1", 7, "{\"gameDtoList\":[],\"catalogs\":[{\"catalogId\":\"c1\",\"catalogSwitch\":1}]}");
        backend.write("api/v2/books/b-know-1/user/_/catalogs", "GET", "");
        HomeWorkRangeActivity range = openRange(detail, HomeWorkRangeActivity.class);

        // The range's loading dialog, which can't be closed by hand, goes once the answer is in.
        SeededBackend.waitFor(() -> !loadingShown(range));
        assertEquals(false, loadingShown(range));
        assertEquals(false, range.isFinishing());
    }

    /** Whether a dialog of the screen (its loading dialog) is showing. */
    private static boolean loadingShown(Activity screen) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && owner == screen) {
                return true;
            }
        }
        return false;
    }

    /** Opens the detail of the tab's one homework (of the book and book type) with the served games. */
    private HomeWorkDetailActivity openDetail(String bookId, int type, String detail) throws Exception {
        serveOneHomework(bookId, type);
        if (detail != null) {
            backend.write("api/v2/homeWorks/_/user/_/student/homeWork", "GET", detail);
        }
        HomeWorkFragment page = openTab();
        SeededBackend.waitFor(() -> page.homeWorkBookListAdapter.getList().size() == 1);
        layOut(page.homeWorkBookList);
        page.homeWorkBookList.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
        HomeWorkDetailActivity screen = Robolectric.buildActivity(HomeWorkDetailActivity.class, next).setup().get();
        SeededBackend.settle();
        return screen;
    }

    /** The tab's list: one homework of the book and book type. */
    private void serveOneHomework(String bookId, int type) throws Exception {
        backend.write("api/v4/homeWorks/student/_", "GET", "{\"isDelete\":0,\"createHomeWorkList\":[{\"id\":\"hw-1001\","
                + "\"homeWorkName\":\"第一章 课后作业\",\"bookId\":\"" + bookId + "\",\"bookName\":\"七年级上册\",\"subjectId\":2,"
                + "\"createTime\":1765760000000,\"endTime\":1799999999000,\"updateTime\":1765760000000,\"gameCount\":3,\"finishCount\":1,"
                + "\"isFinish\":0,\"type\":" + type + ",\"homeWorkType\":1,\"questionCount\":10,\"status\":0,\"openStatus\":true}],\"updateHomeWorkList\":[]}");
    }

    /** Taps the detail's homework range and opens the screen it starts. */
    private static <T extends Activity> T openRange(HomeWorkDetailActivity detail, Class<T> screen) throws Exception {
        detail.findViewById(R.id.tv_homework_range).performClick();
        T range = Robolectric.buildActivity(screen, shadowOf(detail).getNextStartedActivity()).setup().get();
        SeededBackend.settle();
        return range;
    }

    /** The tab's pages stand in a pager that Robolectric leaves unmeasured. */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1280, 800);
    }
}
