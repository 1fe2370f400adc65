/*
 * Drives the tag dialog under Robolectric against an in-process HTTP server on a free loopback
 * port, which serves the label configuration, the category lists of subjects 2 and 3, and category
 * creation for student 42. setUp points the app at that server through a system property and at a
 * temporary settings file giving userId 42, which is the id every served path expects; tearDown
 * undoes both. Each test shows the dialog on a fresh activity and uses waitFor to pump the main
 * looper until the server's answers reach the adapters. It then taps buttons laid out by tags and
 * checks either the bean handed to the submit callback or the requests recorded in seen and
 * answered.
 */
package com.xh.tagsclassifications.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xh.tagsclassifications.R;
import com.xh.tagsclassifications.helper.OnClickHelper;
import com.xh.tagsclassifications.ui.widget.TagFlexLayout;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.zalnerex.launcher.standin.LauncherProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The tag dialog reads the labels and the categories of the subject from the backend, and
 * hands the subject, category, mastery and reasons the student picked to its caller; a category
 * created there (CreateSortDialogFragment) comes into the list, one of a name already there is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class TagDialogFragmentTest {
    /**
     * Holds the settings file for one test; JUnit deletes it afterwards.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * A new server is started for every test and stopped in tearDown.
     */
    private HttpServer server;
    /**
     * Every request as "METHOD uri", query included, added before routing, so 404s are listed too;
     * server threads write it while the test thread reads, hence the copy-on-write list.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();
    /**
     * Paths of requests answered with 200, added only after the body is written and closed, so a
     * test can tell that a response was fully sent.
     */
    private final List<String> answered = new CopyOnWriteArrayList<>();
    /** While set, the categories of subject 3 are answered only once it is counted down. */
    private volatile CountDownLatch holdSubject3;

    /**
     * Subject allows exactly one pick (selectMin 1, selectMax 1), mastery at most one, wrong
     * reasons up to two; labelPid ties a reason to subject ids, so subject 2 gets 21 and 23 and
     * subject 3 gets 22 and 23, two reasons each.
     */
    private static final String LABELS = "{\"subjectInfo\":{\"name\":\"学科\",\"selectMin\":1,\"selectMax\":1,"
            + "\"labelList\":[{\"labelId\":\"2\",\"labelName\":\"数学\"},{\"labelId\":\"3\",\"labelName\":\"英语\"}]},"
            + "\"masteryInfo\":{\"name\":\"掌握程度\",\"selectMin\":0,\"selectMax\":1,"
            + "\"labelList\":[{\"labelId\":\"11\",\"labelName\":\"已掌握\"},{\"labelId\":\"12\",\"labelName\":\"未掌握\"}]},"
            + "\"wrongLabelInfo\":{\"name\":\"错误原因\",\"selectMin\":0,\"selectMax\":2,"
            + "\"labelList\":[{\"labelId\":\"21\",\"labelName\":\"粗心\",\"labelPid\":[2]},"
            + "{\"labelId\":\"22\",\"labelName\":\"语法\",\"labelPid\":[3]},"
            + "{\"labelId\":\"23\",\"labelName\":\"概念不清\",\"labelPid\":[2,3]}]}}";

    @Before
    public void setUp() throws Exception {
        // The dialog's guard against a second tap within 400 ms is static: an earlier test's tap must not count.
        Field tap = OnClickHelper.class.getDeclaredField("clickTime");
        // The field is private, so reflection must open it first.
        tap.setAccessible(true);
        // A static field takes a null target.
        tap.setLong(null, 0L);
        // Port 0 lets the system choose a free port; backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        // A cached pool lets other requests be answered while a held subject-3 request blocks its
        // own thread, which the third test relies on.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        // The base URL uses the port actually bound.
        System.setProperty("xh.server.default", "http://127.0.0.1:" + server.getAddress().getPort());
        File settings = temp.newFile("launcher.properties");
        // userId=42 must match the student id in every path answer() serves.
        Files.write(settings.toPath(), "userId=42\nusername=Lin\n".getBytes(StandardCharsets.UTF_8));
        System.setProperty(LauncherProvider.SETTINGS, settings.getPath());
        // Cleared again in tearDown so no context leaks into the next test.
        XhBaseApplication.mContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Stops at once without waiting for open exchanges.
        server.stop(0);
        System.clearProperty("xh.server.default");
        System.clearProperty(LauncherProvider.SETTINGS);
        XhBaseApplication.mContext = null;
    }

    /**
     * Routes on the path alone, so method and query string do not matter.
     */
    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        seen.add(ex.getRequestMethod() + " " + ex.getRequestURI());
        String body;
        // An unknown subject or student id falls through to 404.
        if (path.equals("/api/v1/config/student/42/label/info")) {
            body = LABELS;
        } else if (path.equals("/api/v1/category/student/42/subject/2/collect/category/list")) {
            body = "[{\"id\":\"c1\",\"categoryName\":\"默认\"},{\"id\":\"c2\",\"categoryName\":\"期中\"}]";
        } else if (path.equals("/api/v1/category/student/42/collect/category/create")) {
            body = "{\"id\":\"c3\",\"categoryName\":\"单元测\"}";
        } else if (path.equals("/api/v1/category/student/42/subject/3/collect/category/list")) {
            // The volatile field is read once, so a later change cannot affect this request.
            CountDownLatch hold = holdSubject3;
            if (hold != null) {
                try {
                    // Waits at most 10 s and then answers anyway, so a latch never counted down
                    // cannot hang the server thread for good.
                    hold.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and goes on to answer.
                    Thread.currentThread().interrupt();
                }
            }
            body = "[{\"id\":\"e1\",\"categoryName\":\"单词\"}]";
        } else {
            // Length -1 sends the status with no body.
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        // The length is the UTF-8 byte count, not the character count: each Chinese character
        // takes three bytes.
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        answered.add(path);
    }

    /**
     * Up to 250 rounds of idling the main looper and sleeping 20 ms, about 5 s, run the callbacks
     * that deliver responses; a last idle precedes the assertion that fails on timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** The tag buttons of a section, laid out so that the list creates them. */
    private static RecyclerView tags(View root, int sectionId) {
        // The section's list is found inside the given section, because every section has its own
        // R.id.recyclerView.
        TagFlexLayout section = root.findViewById(sectionId);
        RecyclerView list = section.findViewById(R.id.recyclerView);
        // A RecyclerView creates no child views until it is measured and laid out: 1600 px exact
        // width, height up to 1200 px; without this getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1600, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void picksSubjectCategoryMasteryAndReasonsAndHandsThemOn() throws Exception {
        // setup() takes the activity through create, start and resume so the fragment can be
        // shown.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array lets the lambda store the bean.
        CacheTagBean[] submitted = new CacheTagBean[1];
        TagDialogFragment dialog = new TagDialogFragment();
        dialog.setShowSubject(true);
        dialog.setSubmitCallBack(bean -> {
            submitted[0] = bean;
            // The callback is a Kotlin function type, so Java must return Unit.
            return kotlin.Unit.INSTANCE;
        });
        dialog.show(activity.getSupportFragmentManager());
        // Runs the pending fragment transaction so the view exists.
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getView();
        assertNotNull(root);
        // Two categories, c1 and c2, are subject 2's list, so this waits for the first subject's
        // load to finish.
        waitFor(() -> tags(root, R.id.layout_sort).getAdapter() != null
                && tags(root, R.id.layout_sort).getAdapter().getItemCount() == 2);

        assertEquals(2, tags(root, R.id.layout_subject).getAdapter().getItemCount());
        // the reasons of the first subject only: 粗心 and 概念不清
        assertEquals(2, tags(root, R.id.layout_wrong_reason).getAdapter().getItemCount());

        // switching the subject reloads its categories and its reasons
        tags(root, R.id.layout_subject).getChildAt(1).performClick();
        // Subject 3 has the single category e1.
        waitFor(() -> tags(root, R.id.layout_sort).getAdapter().getItemCount() == 1);
        // Subject 3's reasons are 22 and 23.
        assertEquals(2, tags(root, R.id.layout_wrong_reason).getAdapter().getItemCount());
        tags(root, R.id.layout_subject).getChildAt(0).performClick();
        waitFor(() -> tags(root, R.id.layout_sort).getAdapter().getItemCount() == 2);

        // Index 1 is c2.
        tags(root, R.id.layout_sort).getChildAt(1).performClick();
        // Index 1 of mastery is label 12.
        tags(root, R.id.layout_master).getChildAt(1).performClick();
        // Index 0 of subject 2's reasons is 21, 粗心.
        tags(root, R.id.layout_wrong_reason).getChildAt(0).performClick();
        // past the dialog's delayed reset of the review box and the double-click guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((CheckBox) root.findViewById(R.id.cb_add_review)).setChecked(true);
        // With the guard passed, OK calls the callback synchronously, so submitted can be checked
        // at once.
        root.findViewById(R.id.ft_ok).performClick();

        assertNotNull(submitted[0]);
        assertEquals(2, submitted[0].getSubjectId());
        assertEquals("c2", submitted[0].getSortId());
        assertEquals(12, submitted[0].getMastery());
        assertEquals(1, submitted[0].getWrongReasonList().size());
        assertEquals("粗心", submitted[0].getWrongReasonList().get(0));
        assertTrue(submitted[0].isAddReview());
        // The exact string includes the query, so it checks that the category list is requested
        // with sortType=1.
        assertTrue(seen.contains("GET /api/v1/category/student/42/subject/2/collect/category/list?sortType=1"));
    }

    @Test
    public void aNewCategoryIsCreatedAndComesFirstUnlessItsNameIsTaken() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TagDialogFragment dialog = new TagDialogFragment();
        dialog.setShowSubject(true);
        dialog.show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getView();
        waitFor(() -> tags(root, R.id.layout_sort).getAdapter() != null
                && tags(root, R.id.layout_sort).getAdapter().getItemCount() == 2);
        // Idles past the double-click guard before tapping create.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.findViewById(R.id.ft_create).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The create dialog is looked up among the activity's fragments by type.
        CreateSortDialogFragment create = (CreateSortDialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CreateSortDialogFragment).findFirst().orElse(null);
        assertNotNull(create);
        EditText name = create.getView().findViewById(R.id.contentText);
        // Confirm stays disabled while the name is empty.
        assertFalse(create.getView().findViewById(R.id.confirmText).isEnabled());

        // 期中 is already c2's name, so confirm only shows a toast.
        name.setText("期中");
        create.getView().findViewById(R.id.confirmText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分类名称已存在", ShadowToast.getTextOfLatestToast());
        // The duplicate name sent no POST at all.
        assertTrue(seen.stream().noneMatch(r -> r.startsWith("POST")));

        // A new name is POSTed; the server answers c3, and the list grows from 2 to 3.
        name.setText("单元测");
        create.getView().findViewById(R.id.confirmText).performClick();
        waitFor(() -> tags(root, R.id.layout_sort).getAdapter().getItemCount() == 3);
        assertTrue(seen.contains("POST /api/v1/category/student/42/collect/category/create"));
    }

    @Test
    public void theCategoriesOfASubjectLeftBeforeTheyCameDoNotReplaceThoseOfThePickedOne() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CacheTagBean[] submitted = new CacheTagBean[1];
        TagDialogFragment dialog = new TagDialogFragment();
        dialog.setShowSubject(true);
        dialog.setSubmitCallBack(bean -> {
            submitted[0] = bean;
            return kotlin.Unit.INSTANCE;
        });
        dialog.show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getView();
        waitFor(() -> tags(root, R.id.layout_sort).getAdapter() != null
                && tags(root, R.id.layout_sort).getAdapter().getItemCount() == 2);
        String math = "/api/v1/category/student/42/subject/2/collect/category/list";
        String english = "/api/v1/category/student/42/subject/3/collect/category/list";

        // 英语 is picked and, before its categories come, 数学 again
        CountDownLatch hold = new CountDownLatch(1);
        // Set before the tap so the subject-3 request is held.
        holdSubject3 = hold;
        tags(root, R.id.layout_subject).getChildAt(1).performClick();
        // The subject-3 request has reached the server and is now blocked on the latch.
        waitFor(() -> seen.stream().anyMatch(r -> r.contains("/subject/3/")));
        // Going back to subject 2 sends its second list request; the first came when the dialog
        // opened.
        tags(root, R.id.layout_subject).getChildAt(0).performClick();
        // Both subject-2 answers are sent while subject 3's is still held.
        waitFor(() -> answered.stream().filter(math::equals).count() == 2);
        // Releases the held subject-3 answer, which now arrives after the later subject-2 one.
        hold.countDown();
        waitFor(() -> answered.contains(english));
        // About another second of idling, so the late subject-3 response has every chance to reach
        // the adapter if it is applied.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // Still c1 and c2, not subject 3's single e1.
        assertEquals(2, tags(root, R.id.layout_sort).getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Idled past the guard above, so OK submits.
        root.findViewById(R.id.ft_ok).performClick();
        assertNotNull(submitted[0]);
        assertEquals(2, submitted[0].getSubjectId());
        // With no category tapped, c1, the first of subject 2's list, is what is handed on.
        assertEquals("c1", submitted[0].getSortId());
    }
}
