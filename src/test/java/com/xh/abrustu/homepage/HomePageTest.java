package com.xh.abrustu.homepage;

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

import com.xh.abrustu.R;
import com.xh.abrustu.homepage.ui.impl.HomePageFragment;
import com.xh.abrustu.homepage.ui.impl.SubjectActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.StudentEnglishGameBean;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.managers.PaperDBManager;
import com.xh.standin.backend.SeededBackend;
import com.xh.standin.Taps;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/**
 * The home tab: the student's subjects with their top books and the header's figures, as the
 * backend serves them; a failed request shows the copy stored by the last load, or the retry view
 * when none is stored; with no subjects nothing is asked of the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class HomePageTest {

    private static final String SUBJECTS = "api/v1/desk/user/_/subject/all";

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Before
    public void setUp() throws Exception {
        // The book city's subjects as the start stores them: math and English.
        SeededBackend.mathAndEnglishBookCity("{\"subjectId\":[2,3],\"grade\":[7],\"bookVersion\":[1],\"stages\":[2]}");
        DBUtil.getUserInfoTable().deleteAll();
    }

    @Test
    public void showsTheSubjectsTopBooksAndHeaderFigures() throws Exception {
        backend.write(SUBJECTS, "POST", "{\"studentId\":10001,\"studentName\":\"李明\",\"questionCount\":320,"
                + "\"todayQuestionCount\":12,\"hp\":80,\"taskPoint\":150,\"praiseCount\":5,\"credit\":92,"
                + "\"studentSubjectDtoList\":["
                + "{\"subjectId\":3,\"commonlyBookCount\":0,\"unFinishHomeWorkCount\":0,\"topBookDtoList\":[]},"
                + "{\"subjectId\":2,\"commonlyBookCount\":2,\"unFinishHomeWorkCount\":1,\"topBookDtoList\":["
                + "{\"bookId\":\"b-math-7a\",\"bookName\":\"数学 七年级上册 同步练习\",\"subject\":2,\"type\":1,"
                + "\"questionCount\":240,\"questionRate\":40,\"libraryBookVersion\":3}]},"
                + "{\"subjectId\":9,\"commonlyBookCount\":1,\"topBookDtoList\":[]}],"
                + "\"bookUpdateVersionDtoList\":[{\"bookId\":\"b-math-7a\",\"libraryBookVersion\":3}]}");
        AppCompatActivity host = open(h -> "320".equals(text(h, R.id.txt_topic_num_statistics)) && subjectTotals(h).size() == 2);

        assertEquals("320", text(host, R.id.txt_topic_num_statistics));
        assertEquals("12", text(host, R.id.txt_topic_num_today));
        assertEquals("80", text(host, R.id.txt_energy_num));
        assertEquals("150", text(host, R.id.txt_task_score));
        assertEquals("5", text(host, R.id.txt_praise));
        // Subjects in id order, only those the student has (9 is not among them).
        ViewGroup rows = host.findViewById(R.id.recycler_view);
        List<String> totals = new ArrayList<>();
        List<String> books = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView total = rows.getChildAt(i).findViewById(R.id.txt_total);
            if (total == null) {
                continue;
            }
            totals.add(total.getText().toString());
            ViewGroup bookList = rows.getChildAt(i).findViewById(com.xh.common.R.id.recyclerView);
            for (int j = 0; j < bookList.getChildCount(); j++) {
                books.add(((TextView) bookList.getChildAt(j).findViewById(R.id.tv_book_name)).getText().toString());
            }
        }
        assertEquals(Arrays.asList("常用2本", "科目详情"), totals);
        assertEquals(Arrays.asList("数学 七年级上册 同步练习"), books);
        // The book's progress: 40 of its 240 questions.
        TextView progress = rows.getChildAt(0).findViewById(R.id.tv_book_finish_schedule);
        Taps.assertShown(progress);
        assertEquals("16.7%", progress.getText().toString());
        assertEquals("1份未完成作业", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_homework)).getText().toString());
    }

    @Test
    public void aFailedRequestShowsTheStoredCopyOrTheRetryView() throws Exception {
        AppCompatActivity host = open(h -> h.findViewById(R.id.tv_forward_books_store) != null);
        assertTrue(subjectTotals(host).isEmpty());
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_forward_books_store).getVisibility());

        backend.write(SUBJECTS, "POST", "{\"questionCount\":7,\"todayQuestionCount\":0,\"hp\":10,\"credit\":92,\"studentSubjectDtoList\":[{\"subjectId\":2,"
                + "\"commonlyBookCount\":0,\"unFinishHomeWorkCount\":0,\"topBookDtoList\":[]}],\"bookUpdateVersionDtoList\":[]}");
        open(h -> "7".equals(text(h, R.id.txt_topic_num_statistics)));
        backend.remove(SUBJECTS, "POST");
        host = open(h -> "7".equals(text(h, R.id.txt_topic_num_statistics)) && !subjectTotals(h).isEmpty());
        assertEquals("7", text(host, R.id.txt_topic_num_statistics));
        assertEquals(Arrays.asList("科目详情"), subjectTotals(host));
    }

    @Test
    public void noSubjectsAskToStartAgain() throws Exception {
        PaperDBManager.updateBookCityConfig("{\"subjectId\":[],\"grade\":[7]}");
        AppCompatActivity host = open(h -> h.findViewById(R.id.tv_forward_books_store) != null);
        assertEquals("学科获取失败，请重新进入应用", text(host, R.id.tv_forward_books_store));
        assertTrue(backend.server().received("POST", "/" + SUBJECTS).isEmpty());
    }

    /** The backend's answer without a list of book updates still lists the subjects. */
    @Test
    public void anAnswerWithoutBookUpdatesStillListsTheSubjects() throws Exception {
        backend.write(SUBJECTS, "POST", "{\"questionCount\":9,\"todayQuestionCount\":0,\"hp\":10,\"credit\":92,\"studentSubjectDtoList\":[{\"subjectId\":2,"
                + "\"commonlyBookCount\":0,\"unFinishHomeWorkCount\":0,\"topBookDtoList\":[]}]}");
        AppCompatActivity host = open(h -> !subjectTotals(h).isEmpty());
        assertEquals("9", text(host, R.id.txt_topic_num_statistics));
        assertEquals(Arrays.asList("科目详情"), subjectTotals(host));
    }

    /** An English practice kept on the device, not uploaded yet, keeps the energy it left over the served one. */
    @Test
    public void anEnglishPracticeNotYetUploadedKeepsTheEnergyItLeft() throws Exception {
        backend.write(SUBJECTS, "POST", "{\"questionCount\":9,\"todayQuestionCount\":0,\"hp\":80,\"credit\":92,\"studentSubjectDtoList\":[{\"subjectId\":3,"
                + "\"commonlyBookCount\":0,\"unFinishHomeWorkCount\":0,\"topBookDtoList\":[]}],\"bookUpdateVersionDtoList\":[]}");
        open(h -> "80".equals(text(h, R.id.txt_energy_num)));
        // The practice spent 20 of the stored energy, as the exercise stores it, and waits for its upload.
        UserInfoBean stored = DBUtil.getUserInfoTable().queryBuilder().limit(1).unique();
        stored.setHp(60);
        DBUtil.getUserInfoTable().update(stored);
        StudentEnglishGameBean practice = new StudentEnglishGameBean();
        practice.setBookId("b-eng-7a");
        practice.setStatus(3);
        DBUtil.getStudentEnglishGameTable().insert(practice);

        AppCompatActivity host = open(h -> !subjectTotals(h).isEmpty());
        SeededBackend.settle();
        assertEquals("60", text(host, R.id.txt_energy_num));
    }

    /** A match the push announces shows the PK entry's picture with its word, 开启. */
    @Test
    public void anAnnouncedMatchShowsThePkEntrysOpenWord() throws Exception {
        AppCompatActivity host = open(h -> h.findViewById(R.id.rl_timer) != null);
        assertEquals(View.GONE, host.findViewById(R.id.rl_timer).getVisibility());
        com.xh.common.util.EventBusUtil.sendMsg(new com.xh.common.util.EventMsg("KEY_EXIST_MATCH"));
        shadowOf(Looper.getMainLooper()).idle();
        Taps.assertShown(host.findViewById(R.id.iv_timer));
        Taps.assertShown(host.findViewById(R.id.tv_timer));
        assertEquals("开启", text(host, R.id.tv_timer));
    }

    private static List<String> subjectTotals(AppCompatActivity host) {
        ViewGroup rows = host.findViewById(R.id.recycler_view);
        List<String> totals = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView total = rows.getChildAt(i).findViewById(R.id.txt_total);
            if (total != null) {
                totals.add(total.getText().toString());
            }
        }
        return totals;
    }

    /**
     * The home tab listing book (its JSON) as the one top book of the subject (2 or 3), and the screen
     * that tapping the book opens (of the class detail), once its requests have answered.
     */
    public static <T extends Activity> T openBook(SeededBackend backend, int subjectId, String book, Class<T> detail) throws Exception {
        SeededBackend.mathAndEnglishBookCity("{\"subjectId\":[2,3],\"grade\":[7]}");
        DBUtil.getUserInfoTable().deleteAll();
        backend.write(SUBJECTS, "POST", "{\"questionCount\":10,\"todayQuestionCount\":0,\"hp\":10,\"credit\":92,"
                + "\"studentSubjectDtoList\":[{\"subjectId\":" + subjectId + ",\"commonlyBookCount\":1,\"unFinishHomeWorkCount\":0,\"topBookDtoList\":["
                + book + "]}],\"bookUpdateVersionDtoList\":[" + book + "]}");
        AppCompatActivity host = open(h -> firstBook(h) != null);
        Taps.tap(firstBook(host));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(detail.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(detail, next).setup().get();
        SeededBackend.settle();
        return screen;
    }

    /**
     * The subject page that the home tab's row of the subject (one of the book city's) opens, once its
     * requests have answered.
     */
    public static SubjectActivity openSubject(SeededBackend backend, int subjectId) throws Exception {
        DBUtil.getUserInfoTable().deleteAll();
        backend.write(SUBJECTS, "POST", "{\"questionCount\":7,\"todayQuestionCount\":0,\"hp\":10,\"credit\":92,\"studentSubjectDtoList\":[{\"subjectId\":"
                + subjectId + ",\"commonlyBookCount\":0,\"unFinishHomeWorkCount\":0,\"topBookDtoList\":[]}],\"bookUpdateVersionDtoList\":[]}");
        AppCompatActivity host = open(h -> !subjectTotals(h).isEmpty());
        // A person's tap comes later than the rows' guard against a second tap within 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Taps.tap(host.findViewById(R.id.recycler_view).findViewById(R.id.layout_root));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SubjectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(subjectId, next.getIntExtra("SUBJECT_ID", 0));
        SubjectActivity page = Robolectric.buildActivity(SubjectActivity.class, next).setup().get();
        SeededBackend.settle();
        return page;
    }

    /**
     * The home tab listing the subject (2 or 3) with no top book, its row tapped, and on the subject
     * page its one common book (bookId, its JSON) tapped: the screen that opens (of the class detail).
     */
    public static <T extends Activity> T openSubjectBook(SeededBackend backend, int subjectId, String bookId, String book, Class<T> detail)
            throws Exception {
        SeededBackend.mathAndEnglishBookCity("{\"subjectId\":[2,3],\"grade\":[7]}");
        backend.write("api/v1/desk/user/_/subject/info", "GET", "{\"subjectId\":" + subjectId + ",\"hp\":10,\"deleteBookCount\":0,"
                + "\"unFinishHomeWorkCount\":0,\"commonlyBookCount\":[\"" + bookId + "\"],\"unCommonlyBookCount\":[],\"topBookDtoList\":[],"
                + "\"bookStudentResponseList\":[" + book + "]}");
        SubjectActivity subject = openSubject(backend, subjectId);
        ViewGroup books = subject.findViewById(R.id.recycler_common);
        SeededBackend.waitFor(() -> books.getChildCount() > 0);
        Taps.tap(books.getChildAt(0).findViewById(R.id.root_layout));
        Intent next = shadowOf(subject).getNextStartedActivity();
        assertEquals(detail.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(detail, next).setup().get();
        SeededBackend.settle();
        return screen;
    }

    private static View firstBook(AppCompatActivity host) {
        ViewGroup rows = host.findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup books = rows.getChildAt(i).findViewById(com.xh.common.R.id.recyclerView);
            if (books != null && books.getChildCount() > 0) {
                return books.getChildAt(0);
            }
        }
        return null;
    }

    /** The home tab, once it shows what ready looks for. */
    private static AppCompatActivity open(Predicate<AppCompatActivity> ready) throws InterruptedException {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomePageFragment()).commitNow();
        SeededBackend.waitFor(() -> ready.test(host));
        return host;
    }

    private static String text(AppCompatActivity host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }
}
