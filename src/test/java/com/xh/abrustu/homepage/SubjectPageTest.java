/*
 * Tests for the subject screen. Before each test a book city for subjects 2 and 3 at grade 7 is
 * seeded. Each test then sets the backend's answer for the subject info path and opens the screen
 * through `HomePageTest.openSubject`. It then reads the screen's counters and the common-books
 * list. The helpers build a book's JSON, read a text view by id, and collect the names from the
 * laid-out rows of the common list.
 */
package com.xh.abrustu.homepage;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xh.abrustu.R;
import com.xh.abrustu.homepage.ui.impl.SubjectActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.standin.Taps;
import com.xh.standin.backend.SeededBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The subject page: the home tab's row of a subject opens it on that subject; it lists the
 * subject's common books with their progress, the counts and energy the backend serves; an empty
 * answer shows the empty hint.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class SubjectPageTest {

    /**
     * The subject info path whose `GET` answer each test writes before opening the screen.
     */
    private static final String INFO = "api/v1/desk/user/_/subject/info";

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so both subject ids used below, 2 and 3, have books in the seeded
        // city.
        SeededBackend.mathAndEnglishBookCity("{\"subjectId\":[2,3],\"grade\":[7]}");
    }

    @Test
    public void listsTheSubjectsCommonBooks() throws Exception {
        // The answer lists two common book ids and two book entries, one unfinished homework and
        // an energy (`hp`) of 60, for subject 3.
        backend.write(INFO, "GET", "{\"subjectId\":3,\"hp\":60,\"deleteBookCount\":0,\"unFinishHomeWorkCount\":1,"
                + "\"commonlyBookCount\":[\"b-en-1\",\"b-en-2\"],\"unCommonlyBookCount\":[],\"topBookDtoList\":[],"
                + "\"bookStudentResponseList\":[" + book("b-en-1", "英语 七年级上册 单元检测") + ","
                + book("b-en-2", "英语 七年级上册 阅读理解") + "]}");
        // The subject id passed here, 3, matches the `subjectId` of the served answer.
        SubjectActivity activity = HomePageTest.openSubject(backend, 3);

        // With two common books the count reads 2本.
        assertEquals("2本", text(activity, R.id.text_num));
        assertEquals("60", text(activity, R.id.text_energy));
        assertEquals("1份作业", text(activity, R.id.text_home_num));
        assertEquals(Arrays.asList("英语 七年级上册 单元检测", "英语 七年级上册 阅读理解"), bookNames(activity));
        // A book's progress: 20 of its 150 questions.
        TextView progress = activity.findViewById(R.id.recycler_common).findViewById(R.id.tv_book_finish_schedule);
        Taps.assertShown(progress);
        // The progress is `questionRate` over `questionCount`: 20 / 150 = 0.1333…, shown to one
        // decimal place as 13.3%.
        assertEquals("13.3%", progress.getText().toString());
        // the batch update's 更新, and the common list's 说明
        Taps.assertWordOn(activity.findViewById(R.id.iv_down), "更新");
        Taps.assertWordOn(activity.findViewById(R.id.iv_more), "说明");
        Taps.tap(activity.findViewById(R.id.iv_more));
    }

    @Test
    public void anEmptySubjectShowsTheEmptyHint() throws Exception {
        backend.write(INFO, "GET", "{\"subjectId\":2,\"hp\":0,\"deleteBookCount\":0,\"unFinishHomeWorkCount\":0,"
                + "\"commonlyBookCount\":[],\"unCommonlyBookCount\":[],\"topBookDtoList\":[],\"bookStudentResponseList\":[]}");
        SubjectActivity activity = HomePageTest.openSubject(backend, 2);

        // With no books, the count shows empty text rather than 0本.
        assertEquals("", text(activity, R.id.text_num));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(0, bookNames(activity).size());
    }

    private static String book(String id, String name) {
        // Every book is served with 150 questions, 20 of them done, so each row's progress is the
        // same.
        return "{\"bookId\":\"" + id + "\",\"bookName\":\"" + name + "\",\"subject\":3,\"type\":1,\"status\":2,"
                + "\"questionCount\":150,\"questionRate\":20,\"libraryBookVersion\":1}";
    }

    private static String text(SubjectActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only rows currently laid out are read. Children without a `tv_book_name`, such as other row
     * kinds, are skipped, so an empty list gives an empty result.
     */
    private static List<String> bookNames(SubjectActivity activity) {
        ViewGroup list = activity.findViewById(R.id.recycler_common);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_book_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }
}
