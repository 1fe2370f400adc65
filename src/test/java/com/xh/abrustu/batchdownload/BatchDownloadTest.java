/*
 * Robolectric tests that drive BatchDownloadService through its binder, using SeededBackend
 * answers and a local HttpServer that serves one book package zip. setUp builds the zip and starts
 * the server before seeding the backend, because the server's port goes into the packageVersions
 * answer. The server's handler holds each request for 500 ms and tracks how many requests overlap,
 * so the test can see how many downloads ran at once. bind() registers a callback that fills
 * finished, batchesEnded and created. Each test waits until batchesEnded rises, then checks those
 * fields, the binder's results and the stored download status.
 */
package com.xh.abrustu.batchdownload;

import static com.xh.standin.ScreenTexts.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;
import com.xh.abrustu.R;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.tableBean.BookBean;
import com.xh.common.widget.BatchDownloadProgressDialog;
import com.xh.standin.Looks;
import com.xh.standin.ScreenTexts;
import com.xh.standin.backend.BookPackage;
import com.xh.standin.backend.SeededBackend;
import com.xh.standin.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The batch download: the books chosen in the progress dialog (the frequent ones are chosen
 * at first) go to BatchDownloadService, which downloads two at a time through the box service and
 * ends the batch when every book is done; a package that can't be had and a book the school has not
 * opened end with their reasons, and their books stay not downloaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class BatchDownloadTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Serves the package requests. setUp starts it and tearDown stops it with no delay.
     */
    private HttpServer files;
    /**
     * running counts the package requests inside the handler right now, and mostAtOnce keeps the
     * highest count reached. For example, two requests that overlap during their 500 ms holds push
     * both to 2, and a third request that comes after one has ended leaves mostAtOnce at 2.
     */
    private final AtomicInteger running = new AtomicInteger();
    private final AtomicInteger mostAtOnce = new AtomicInteger();
    /**
     * Set on the test thread but read on the server's pool threads, hence volatile. When true,
     * every package request answers 500.
     */
    private volatile boolean packagesFail;
    /**
     * Maps a book id to the reason given by onTaskFinish, with a null reason stored as "". A
     * ConcurrentHashMap cannot hold null values, and the asserts read "" as a success.
     */
    private final Map<String, String> finished = new ConcurrentHashMap<>();
    /**
     * Counts onDownloadFinish calls. Each test expects exactly one batch end.
     */
    private final AtomicInteger batchesEnded = new AtomicInteger();
    /**
     * Ids from onNewTaskCreated, in the order the service reports them.
     */
    private final List<String> created = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The package is a zip built by BookPackage around a temporary file named download.db.
        // Every request is answered with the same bytes.
        byte[] zip = BookPackage.zip(tmp.newFile("download.db"));
        // Port 0 lets the system pick a free port, which is read back later through
        // getAddress().getPort().
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool handles overlapping requests on separate threads. With HttpServer's
        // default executor, requests would run one after another and mostAtOnce could never exceed
        // 1.
        files.setExecutor(Executors.newCachedThreadPool());
        files.createContext("/packages/", exchange -> {
            // The request counts itself in before the sleep, so any request that starts while
            // another is held raises mostAtOnce.
            mostAtOnce.accumulateAndGet(running.incrementAndGet(), Math::max);
            try {
                // Holds each download open long enough for the service's next request to overlap
                // it, if the service sends one.
                Thread.sleep(500);
                if (packagesFail) {
                    // A 500 status with length -1 sends no body, so the package download fails.
                    exchange.sendResponseHeaders(500, -1);
                } else {
                    exchange.sendResponseHeaders(200, zip.length);
                    exchange.getResponseBody().write(zip);
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag that sleep cleared.
                Thread.currentThread().interrupt();
            } finally {
                // Runs on success, failure and interruption alike, so running falls back to 0 and
                // the exchange is always closed.
                running.decrementAndGet();
                exchange.close();
            }
        });
        files.start();
        // Seeds the verify answer, book POST answer, package list and download statistics used by
        // every test. The failure test later seeds the verify path again with bf-2 in place of one
        // "_".
        backend.write("api/v1/books/_/student/_/book/verify", "GET", "true");
        backend.write("api/v1/books/_/book", "POST", "{\"responseBody\":3}");
        // The package URL is built from the local server's chosen port, so downloads reach the
        // handler above.
        backend.write("api/v1/bookCity/user/_/packageVersions", "GET", "[{\"packageUrl\":\"http://127.0.0.1:"
                + files.getAddress().getPort() + "/packages/book_3.zip\",\"basePackageType\":1,\"fileSize\":0.01}]");
        backend.write("api/v1/bookCity/_/book/download/statistics", "POST", "{}");
    }

    @After
    public void tearDown() {
        files.stop(0);
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChosenBooksDownloadTwoAtATime() throws Exception {
        // A plain activity, set up only to host the dialog.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Four books: three with status 2 and one with status 3. After "select all", starting
        // hands over three results, so one of the four never enters the batch.
        List<BookBean> books = new Gson().fromJson("[{\"bookId\":\"bd-1\",\"bookName\":\"数学同步练习\",\"status\":2},"
                + "{\"bookId\":\"bd-2\",\"bookName\":\"英语同步练习\",\"status\":2},"
                + "{\"bookId\":\"bd-3\",\"bookName\":\"语文同步练习\",\"status\":2},"
                + "{\"bookId\":\"bd-4\",\"bookName\":\"物理拓展\",\"status\":3}]", new TypeToken<List<BookBean>>() {
        }.getType());
        List<BatchDownloadResult> chosen = new ArrayList<>();
        // The last argument receives the chosen results when the start button is tapped, and this
        // callback collects them into chosen.
        BatchDownloadProgressDialog dialog = new BatchDownloadProgressDialog(activity, books, null, chosen::addAll);
        dialog.show();
        TextView start = ShadowDialog.getLatestDialog().findViewById(R.id.tv_start_download);
        assertEquals("开始下载", start.getText().toString());
        // the common books come chosen: a check looks apart when a tap unchooses its book, and the next tap chooses it again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list's rows come with the dialog's first frames
        // findViewById returns the first row's check.
        View check = ShadowDialog.getLatestDialog().findViewById(R.id.iv_select);
        // its word 选择 lies on it, so takes the tap with its picture (the square at its start)
        Taps.assertWordOn(check, "选择");
        // Colours are sampled at (h/2, h/2), where h is the view height. That point is the centre
        // of the square at the start of the check. For example, a 40 px high check is sampled at
        // (20, 20).
        int middle = check.getHeight() / 2;
        int chosenLook = Looks.colourAt(check, middle, middle);
        // The first tap unchooses the first book, and its check must then look different.
        Taps.tap(check);
        Looks.assertStatesApart(chosenLook, Looks.colourAt(check, middle, middle));
        // its bar, at 0%, draws its track and none of its fill (#414961)
        ProgressBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.progress_bar);
        assertEquals(0, bar.getProgress());
        // Inside the bar's bounds at 0% progress, the colour must not be the fill colour.
        assertNotEquals(0xFF414961, Looks.colourInside(bar));
        // The second tap chooses the book again, and the exact first colour must come back.
        Taps.tap(check);
        assertEquals(chosenLook, Looks.colourAt(check, middle, middle));
        // with nothing chosen (取消全选) 开始下载 looks apart from itself with one chosen, its word read on both
        TextView all = ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_all);
        assertEquals("取消全选", all.getText().toString());
        // 取消全选 unchooses every book, so the start button is disabled and its text must still be
        // readable.
        Taps.tap(all);
        assertFalse(start.isEnabled());
        Looks.assertReadable(start);
        // The point (2, 2) lies near the corner, where the button's background shows rather than
        // its text.
        int disabledLook = Looks.colourAt(start, 2, 2);
        Taps.tap(check);
        assertTrue(start.isEnabled());
        Looks.assertReadable(start);
        assertNotEquals(disabledLook, Looks.colourAt(start, 2, 2));
        // 全选 chooses every book that can be chosen. Tapping start then hands exactly three results
        // to chosen.
        Taps.tap(all);
        Taps.tap(start);
        assertEquals(3, chosen.size());

        // As the subject page hands them to the service when none runs yet.
        ConcurrentHashMap<String, BatchDownloadResult> results = new ConcurrentHashMap<>();
        List<String> bookIds = new ArrayList<>();
        for (BatchDownloadResult result : chosen) {
            results.put(result.getBookId(), result);
            bookIds.add(result.getBookId());
        }
        BatchDownloadService.BatchDownloadBinder binder = bind();
        binder.startBatchDownload(bookIds, results);
        // Blocks until the service reports the end of the batch.
        SeededBackend.waitFor(() -> batchesEnded.get() > 0);

        assertEquals(1, batchesEnded.get());
        // Three books, each held for 500 ms by the server, give a peak of exactly 2. A peak of 3
        // would mean more than two downloads ran at once, and a peak of 1 would mean they ran one
        // at a time.
        assertEquals(2, mostAtOnce.get());
        FileDownloadStatusDaoHelper status = new FileDownloadStatusDaoHelper();
        for (String bookId : bookIds) {
            // The book id is the assertion message, so a failure names the book. "" means
            // onTaskFinish gave no reason.
            assertEquals(bookId, "", finished.get(bookId));
            assertTrue(binder.getCurrentDownloadResult().get(bookId).isDownloadSuccess());
            // Download status 2 marks a downloaded book. The failure test expects 0 for books that
            // stay undownloaded.
            assertEquals(2, status.load(bookId).getDownloadStatus());
        }
    }

    @Test
    public void aFailedPackageAndARefusedBookEndWithTheirReasons() throws Exception {
        // Every package request now answers 500, so bf-1 fails at the package step.
        packagesFail = true;
        // Only bf-2's verify answer is false, so bf-2 fails with the school's refusal instead of
        // at the package step.
        backend.write("api/v1/books/_/student/bf-2/book/verify", "GET", "false");
        ConcurrentHashMap<String, BatchDownloadResult> results = new ConcurrentHashMap<>();
        results.put("bf-1", new BatchDownloadResult("bf-1", "数学同步练习", false, null, 0));
        results.put("bf-2", new BatchDownloadResult("bf-2", "英语同步练习", false, null, 0));
        BatchDownloadService.BatchDownloadBinder binder = bind();
        // The id list follows the map's key order, so which book goes first is not fixed. The
        // asserts do not depend on that order.
        List<String> bookIds = new ArrayList<>(results.keySet());
        binder.startBatchDownload(bookIds, results);
        SeededBackend.waitFor(() -> batchesEnded.get() > 0);

        assertEquals(1, batchesEnded.get());
        assertEquals("无下载权限：学校未开放", finished.get("bf-2"));
        // bf-1 finished with a reason, which marks its failed package. get also fails here if bf-1
        // never finished.
        assertFalse(finished.get("bf-1").isEmpty());
        FileDownloadStatusDaoHelper status = new FileDownloadStatusDaoHelper();
        for (String bookId : bookIds) {
            assertFalse(binder.getCurrentDownloadResult().get(bookId).isDownloadSuccess());
            // Neither book is marked successful, and both keep status 0.
            assertEquals(0, status.load(bookId).getDownloadStatus());
        }
    }

    @Test
    public void aBookAddedToARunningBatchIsDownloadedInIt() throws Exception {
        BatchDownloadService.BatchDownloadBinder binder = bind();
        // Before any batch runs there is no queue to add to.
        binder.addBookToDownloadQueue(new BatchDownloadResult("ba-0", "语文同步练习", false, null, 0));
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("添加到下载队列失败，下载队列为空"));
        assertTrue(created.isEmpty());

        ConcurrentHashMap<String, BatchDownloadResult> results = new ConcurrentHashMap<>();
        results.put("ba-1", new BatchDownloadResult("ba-1", "数学同步练习", false, null, 0));
        // A batch with one book, ba-1.
        binder.startBatchDownload(new ArrayList<>(results.keySet()), results);
        // Added right after the start. The server's 500 ms hold on ba-1's package leaves time for
        // ba-2 to join while the batch still runs.
        binder.addBookToDownloadQueue(new BatchDownloadResult("ba-2", "英语同步练习", false, null, 0));
        SeededBackend.waitFor(() -> batchesEnded.get() > 0);

        // Only the added book is reported through onNewTaskCreated. The starting book ba-1 is not.
        assertEquals(Arrays.asList("ba-2"), created);
        // Both books are downloaded within the same, single batch.
        assertEquals(1, batchesEnded.get());
        FileDownloadStatusDaoHelper status = new FileDownloadStatusDaoHelper();
        for (String bookId : Arrays.asList("ba-1", "ba-2")) {
            assertEquals(bookId, "", finished.get(bookId));
            assertEquals(2, status.load(bookId).getDownloadStatus());
        }
    }

    /** Binds the service as its clients do and listens to it. */
    private BatchDownloadService.BatchDownloadBinder bind() {
        // Runs the service's onCreate, then binds with an empty intent. The returned IBinder is
        // cast to the service's binder type.
        BatchDownloadService service = Robolectric.buildService(BatchDownloadService.class).create().get();
        BatchDownloadService.BatchDownloadBinder binder =
                (BatchDownloadService.BatchDownloadBinder) service.onBind(new Intent());
        binder.addDownloadCallback(new BatchDownloadService.BatchDownloadCallBack() {
            @Override
            public void onTaskStart(String bookId) {
            }

            @Override
            public void onTaskDownloading(String bookId, String info, int progress) {
            }

            @Override
            public void onTaskFinish(String bookId, String reason) {
                // A null reason is stored as "" because ConcurrentHashMap rejects null values.
                finished.put(bookId, reason == null ? "" : reason);
            }

            @Override
            public void onDownloadFinish() {
                // Counts every batch end, so a second, unexpected batch would make the equality
                // asserts fail.
                batchesEnded.incrementAndGet();
            }

            @Override
            public void onNewTaskCreated(BatchDownloadResult newResult) {
                created.add(newResult.getBookId());
            }
        });
        return binder;
    }
}
