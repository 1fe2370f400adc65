/*
 * Robolectric tests that open BookStoreActivity against SeededBackend answers and wait, through
 * open(), until the screen shows what each test looks for. setUp stores the book city config,
 * inserts the subject, grade and stage names, and clears BookCityManager's static instance. The
 * tests then cover listing, changing the subject in the filter drawer, opening a book's detail,
 * downloading from a local HttpServer, an empty store, a book the school refuses, a failed
 * request, and a school-made student whose region wheels start at the school's address. The
 * helpers read the shown rows and tags straight from the view tree.
 */
package com.xh.abrustu.bookstore;

import static com.xh.standin.ScreenTexts.toastTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.xh.abrustu.R;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.abrustu.bookstore.manager.BookCityManager;
import com.xh.abrustu.bookstore.ui.impl.BookDetailActivity;
import com.xh.abrustu.bookstore.ui.impl.BookStoreActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.Utils;
import com.sun.net.httpserver.HttpServer;
import com.xh.standin.backend.BookPackage;
import com.xh.standin.backend.SeededBackend;
import com.zalnerex.launcher.standin.LauncherProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/**
 * The book store: it lists the store's books for the subject and grade chosen in its filter
 * drawer, and lists them anew when another subject is chosen; an empty answer shows the empty view,
 * a failed one tells so. A tapped book opens its detail; a book is downloaded from its package
 * and then opens, and a book the school has not opened is not downloaded. A school-made student's filter starts at the school's region (GB2260).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class BookStoreTest {

    /**
     * The store's book list path. Tests seed it again whenever the next fetch should answer
     * something else.
     */
    private static final String BOOKS = "api/v1/bookCity/_/books";

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // The book city's offer as the start stores it: math and Chinese for grade 7 of junior school.
        PaperDBManager.updateBookCityConfig("{\"subjectId\":[2,1],\"grade\":[7],\"bookVersion\":[1],\"stages\":[2],"
                + "\"groupTextBookResult\":[{\"subjectId\":2,\"gradeId\":7,\"stageId\":2,\"textBookVersion\":1},"
                + "{\"subjectId\":1,\"gradeId\":7,\"stageId\":2,\"textBookVersion\":1}]}");
        // The names the store shows for ids: subject 1 is 语文, subject 2 is 数学, grade 7 is 七年级 and
        // stage 2 is 初中. The titles and filter text below come from these rows.
        DBUtil.getQuestionUserTypeTable().insertInTx(Arrays.asList(
                new QuestionUserTypeBean("s1", "subject", 1, "语文", 1),
                new QuestionUserTypeBean("s2", "subject", 2, "数学", 1),
                new QuestionUserTypeBean("g7", "grade", 7, "七年级", 1),
                new QuestionUserTypeBean("t2", "stage", 2, "初中", 1)));
        // Clears BookCityManager's static instance through reflection, so no manager from an
        // earlier test carries into this one.
        Field instance = BookCityManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void listsTheBooksAndListsAgainForAnotherSubject() throws Exception {
        backend.write(BOOKS, "GET", "[" + book("b-math-1", "七年级数学同步练习", 2) + "," + book("b-math-2", "七年级数学期末复习", 2) + "]");
        // Waits until two rows are laid out, which means the list answer has arrived.
        BookStoreActivity activity = open(a -> bookNames(a).size() == 2);
        // The title names 数学, the name stored for subject 2, the first subject in the config's
        // list.
        assertEquals("书城（数学）", text(activity, R.id.tv_title));
        assertEquals("七年级", text(activity, R.id.tv_filter_condition));
        assertEquals(Arrays.asList("七年级数学同步练习", "七年级数学期末复习"), bookNames(activity));

        // Opens the filter drawer. Its subject tags are the config's two subjects.
        activity.findViewById(R.id.tv_filter_condition).performClick();
        ViewGroup subjects = activity.findViewById(R.id.flow_subject);
        SeededBackend.waitFor(() -> subjects.getChildCount() == 2);
        // Choosing 语文 only marks the tag. Nothing is fetched until tv_finish is tapped.
        tagNamed(subjects, "语文").performClick();
        // Seeded before tv_finish, so the new fetch gets the Chinese list.
        backend.write(BOOKS, "GET", "[" + book("b-chinese-1", "七年级语文阅读训练", 1) + "]");
        activity.findViewById(R.id.tv_finish).performClick();
        // Waits for the list to change to the new subject's single book.
        SeededBackend.waitFor(() -> bookNames(activity).equals(Arrays.asList("七年级语文阅读训练")));

        assertEquals("书城（语文）", text(activity, R.id.tv_title));
        assertEquals(Arrays.asList("七年级语文阅读训练"), bookNames(activity));
    }

    @Test
    public void aTappedBookOpensItsDetail() throws Exception {
        backend.write(BOOKS, "GET", "[" + book("b-math-1", "七年级数学同步练习", 2) + "]");
        // The detail page also asks for referrals, which are seeded here with the same book.
        backend.write("api/v1/bookCity/user/_/book/referral", "GET", "[" + book("b-math-1", "七年级数学同步练习", 2) + "]");
        BookStoreActivity store = open(a -> bookNames(a).size() == 1);
        ViewGroup list = store.findViewById(R.id.book_list_recycle);
        // A tap right after an earlier one is ignored as a double tap, and the static time is
        // shared across tests. Setting it to 0 makes this tap count.
        Utils.lastActionClickTime = 0; // an earlier tap (another test) is no double tap
        // Tapping the row itself, not its button, starts the detail activity.
        list.getChildAt(0).performClick();
        // Runs the posted click work, so the activity start is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(store).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());

        BookDetailActivity activity = Robolectric.buildActivity(BookDetailActivity.class, detail).setup().get();
        // the stored book fills the page at once; the refresh's answer hides the loading dialog (a late one
        // would run in the next test)
        SeededBackend.waitFor(() -> "七年级数学同步练习".contentEquals(((TextView) activity.findViewById(R.id.tv_book_name)).getText())
                && ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // The name comes from the stored book before the refresh answers.
        assertEquals("七年级数学同步练习", ((TextView) activity.findViewById(R.id.tv_book_name)).getText().toString());
        // size 1.5 is shown in megabytes with two decimals as 1.50M.
        assertEquals("大小：1.50M", ((TextView) activity.findViewById(R.id.tv_book_file_size)).getText().toString());
        // downloadCount 12 followed by 下载.
        assertEquals("12下载", ((TextView) activity.findViewById(R.id.tv_book_download_count)).getText().toString());
    }

    @Test
    public void aDownloadedBookCanBeOpened() throws Exception {
        // The book's package: a zip holding the book's question database, served on this machine.
        byte[] zip = BookPackage.zip(tmp.newFile("download.db"));
        // Port 0 picks a free port. The URL in the packageVersions answer uses that port.
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/packages/", exchange -> {
            // Every request gets the same zip, with its exact length as the content length.
            exchange.sendResponseHeaders(200, zip.length);
            exchange.getResponseBody().write(zip);
            exchange.close();
        });
        files.start();
        try {
            backend.write(BOOKS, "GET", "[" + book("b-math-1", "七年级数学同步练习", 2) + "]");
            backend.write("api/v1/books/_/student/_/book/verify", "GET", "true");
            backend.write("api/v1/books/_/book", "POST", "{\"responseBody\":3}");
            // The package list points the download at the local server.
            backend.write("api/v1/bookCity/user/_/packageVersions", "GET", "[{\"packageUrl\":\"http://127.0.0.1:"
                    + files.getAddress().getPort() + "/packages/b-math-1_3.zip\",\"basePackageType\":1,\"fileSize\":0.01}]");
            backend.write("api/v1/bookCity/_/book/download/statistics", "POST", "{}");
            BookStoreActivity activity = open(a -> bookNames(a).size() == 1);
            ViewGroup list = activity.findViewById(R.id.book_list_recycle);
            Utils.lastActionClickTime = 0; // an earlier tap (another test) is no double tap
            // The row's action button, labelled 下载 before the download, starts the download.
            list.getChildAt(0).findViewById(R.id.tv_do_home_work).performClick();
            // the download ends with the store told of it
            SeededBackend.waitFor(() -> !backend.server().received("POST", "/api/v1/bookCity/_/book/download/statistics").isEmpty()
                    && "打开".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_do_home_work)).getText()));

            // Status 2 marks a downloaded book.
            assertEquals(2, new FileDownloadStatusDaoHelper().load("b-math-1").getDownloadStatus());
            // The zip's download.db ends up in the folder that DBForQuestionUtil gives for the
            // book, so it was downloaded and unpacked there.
            assertTrue(new File(DBForQuestionUtil.getBookDbPath("b-math-1"), "download.db").isFile());
            TextView open = list.getChildAt(0).findViewById(R.id.tv_do_home_work);
            assertEquals("打开", open.getText().toString());
        } finally {
            // Stops the server whether or not the asserts passed.
            files.stop(0);
            // the app keeps the user database open from test to test: the downloaded book leaves it again
            new FileDownloadStatusDaoHelper().deleteBookDownload("b-math-1");
        }
    }

    @Test
    public void anEmptyStoreShowsTheEmptyView() throws Exception {
        // An empty list answer.
        backend.write(BOOKS, "GET", "[]");
        BookStoreActivity activity = open(a -> a.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
        // The empty view replaces the list.
        assertEquals(View.GONE, activity.findViewById(R.id.book_list_recycle).getVisibility());
        // The message names the subject and grade shown in the filter, 数学·七年级.
        assertEquals("抱歉，暂无教辅 或 学科老师已禁用 数学·七年级", text(activity, R.id.tv_forward_books_store));
    }

    @Test
    public void aBookTheSchoolHasNotOpenedIsNotDownloaded() throws Exception {
        backend.write(BOOKS, "GET", "[" + book("b-math-1", "七年级数学同步练习", 2) + "]");
        // The school refuses the book, so a tap on 下载 must not download it.
        backend.write("api/v1/books/_/student/_/book/verify", "GET", "false");
        // listed, with its download state read
        BookStoreActivity activity = open(a -> bookNames(a).size() == 1 && "下载".contentEquals(
                ((TextView) ((ViewGroup) a.findViewById(R.id.book_list_recycle)).getChildAt(0).findViewById(R.id.tv_do_home_work)).getText()));
        ViewGroup list = activity.findViewById(R.id.book_list_recycle);
        TextView download = list.getChildAt(0).findViewById(R.id.tv_do_home_work);
        assertEquals("下载", download.getText().toString());

        Utils.lastActionClickTime = 0; // an earlier tap (another test) is no double tap
        download.performClick();
        SeededBackend.waitFor(() -> toastTexts().contains("抱歉，这本书学校没有开放哦，去做其他书吧~"));
        assertTrue(toastTexts().contains("抱歉，这本书学校没有开放哦，去做其他书吧~"));
        // The refused book keeps status 0.
        assertEquals(0, new FileDownloadStatusDaoHelper().load("b-math-1").getDownloadStatus());
    }

    @Test
    public void aFailedRequestIsToldAndListsNothing() throws Exception {
        // No list answer is seeded here. The test waits for any toast and expects no rows.
        BookStoreActivity activity = open(a -> ShadowToast.shownToastCount() > 0);
        assertTrue(bookNames(activity).isEmpty());
        assertTrue(ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void aSchoolMadeStudentsRegionPickerStartsAtTheSchool() throws Exception {
        // Settings for a student with schoolFabricated=1, read by UserManager through the path in
        // the LauncherProvider.SETTINGS system property.
        File settings = tmp.newFile("school-made.properties");
        Files.write(settings.toPath(), "userId=10001\nschoolId=501\nusername=student\nenvironment=1\nsession=s1\nschoolFabricated=1\n"
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty(LauncherProvider.SETTINGS, settings.getPath());
        // Clears and reloads the user so the new settings take effect.
        UserManager.getInstance().clear();
        UserManager.getInstance().init();
        // The textbook version 1 name 人教版, which the filter condition text adds after the grade.
        DBUtil.getQuestionUserTypeTable().insert(new QuestionUserTypeBean("v1", "textBookVersion", 1, "人教版", 1));
        // The school's address as the start stores it.
        PaperDBManager.writeString("schoolAddressDto", "{\"sProvinceCode\":\"440000\",\"sProvinceName\":\"广东省\","
                + "\"sCityCode\":\"440300\",\"sCityName\":\"深圳市\",\"sCountyCode\":\"440305\",\"sCountyName\":\"南山区\","
                + "\"stage\":2,\"stageList\":[2]}");
        // This student's store asks for its text books and books on these student paths, not on
        // BOOKS.
        backend.write("api/v1/bookCity/student/_/groupTextBooks/textBooks", "GET",
                "[{\"subjectId\":2,\"gradeId\":7,\"stageId\":2,\"textBookVersion\":1}]");
        backend.write("api/v1/bookCity/student/_/query/books", "GET", "[" + book("b-math-1", "七年级数学同步练习", 2) + "]");

        BookStoreActivity activity = open(a -> bookNames(a).size() == 1);
        assertEquals("书城（数学）", text(activity, R.id.tv_title));
        // Grade and textbook version, separated by a space.
        assertEquals("七年级 人教版", text(activity, R.id.tv_filter_condition));
        assertEquals(Arrays.asList("七年级数学同步练习"), bookNames(activity));

        activity.findViewById(R.id.tv_filter_condition).performClick();
        // The area text fills in asynchronously from the stored school address.
        SeededBackend.waitFor(() -> text(activity, R.id.tv_area).length() > 0);
        // Province, city and county names of the school address, separated by spaces.
        assertEquals("广东省 深圳市 南山区", text(activity, R.id.tv_area));
        // Remembers the latest dialog, so the wait below can tell when a new one opens.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.tv_area).performClick();
        SeededBackend.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        List<String> shown = new ArrayList<>();
        // Walks the new dialog's whole view tree for its wheels.
        collectWheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
        // The three wheels start at the school's province, city and county, in that order.
        assertEquals(Arrays.asList("广东省", "深圳市", "南山区"), shown);
    }

    /**
     * Depth-first walk that adds, for each NumberPicker in layout order, the displayed value at
     * its current index. For example, wheels showing 广东省, 深圳市 and 南山区 add those three names in
     * that order. Views that are neither pickers nor groups are skipped.
     */
    private static void collectWheels(View view, List<String> shown) {
        if (view instanceof NumberPicker) {
            NumberPicker wheel = (NumberPicker) view;
            shown.add(wheel.getDisplayedValues()[wheel.getValue()]);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    /** The store as the student opens it, once it shows what ready looks for. */
    private static BookStoreActivity open(Predicate<BookStoreActivity> ready) throws InterruptedException {
        // Built and set up on the main thread, then polled with waitFor until ready holds.
        BookStoreActivity activity = Robolectric.buildActivity(BookStoreActivity.class).setup().get();
        SeededBackend.waitFor(() -> ready.test(activity));
        return activity;
    }

    private static String book(String id, String name, int subjectId) {
        // A store book for grade 7 with size 1.5 and downloadCount 12, the values the detail test
        // reads back. id and name are placed into the JSON as they are.
        return "{\"bookId\":\"" + id + "\",\"bookName\":\"" + name + "\",\"bookIntroduction\":\"同步练习\","
                + "\"subjectId\":" + subjectId + ",\"gradeId\":7,\"bookType\":1,\"size\":1.5,\"downloadCount\":12}";
    }

    private static String text(BookStoreActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads only the rows that are laid out as children of the list, not the adapter's item count,
     * so a book counts only once its row exists.
     */
    private static List<String> bookNames(BookStoreActivity activity) {
        ViewGroup list = activity.findViewById(R.id.book_list_recycle);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_book_name)).getText().toString());
        }
        return names;
    }

    /**
     * Returns the first tag whose text equals name. If none matches, it throws an AssertionError,
     * which fails the test.
     */
    private static View tagNamed(ViewGroup tags, String name) {
        for (int i = 0; i < tags.getChildCount(); i++) {
            TextView tag = tags.getChildAt(i).findViewById(R.id.tagText);
            if (name.equals(tag.getText().toString())) {
                return tags.getChildAt(i);
            }
        }
        throw new AssertionError("no tag " + name);
    }
}
