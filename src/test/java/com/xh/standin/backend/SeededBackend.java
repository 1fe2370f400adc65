package com.xh.standin.backend;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.StrokeTools;
import com.xh.abrustu.competition.utils.CptRouter;
import com.xh.common.base.BrushFileObserver;
import com.xh.common.base.XHApplication;
import com.xh.common.db.DBCore;
import com.xh.common.db.UserDbStatics;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.abrustu.bookstore.manager.BookCityManager;
import com.xh.abrustu.pk.BrushSocketManager;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.OnClickHelper;
import com.xh.common.util.Utils;
import com.xh.standin.ScreenTexts;
import com.xh.standin.Taps;
import com.zalnerex.launcher.standin.LauncherProvider;

import io.paperdb.Paper;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.WatchService;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * For screen tests (under BoundXHApplication): student 10001 logged in through the launcher
 * stand-in, the key-value store and user database open as at the start, and the backend
 * stand-in on 127.0.0.1 answering from a seed folder of the test's own (write), stopped after the
 * test.
 */
public class SeededBackend extends ExternalResource {

    private final TemporaryFolder tmp = new TemporaryFolder();
    private BackendServer server;
    private File seed;

    @Override
    protected void before() throws Throwable {
        tmp.create();
        File settings = tmp.newFile("launcher.properties");
        Files.write(settings.toPath(), "userId=10001\nschoolId=501\nusername=student\nenvironment=1\nsession=s1\n"
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty(LauncherProvider.SETTINGS, settings.getPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // What XHApplication sets up at start for a logged-in user with storage granted.
        XHApplication app = XHApplication.getXHApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Paper.init(app);
        UserManager.getInstance().clear();
        UserManager.getInstance().init();
        forgetTheLastUser();
        app.initDb();
        // The start opens it (the welcome screen's database upgrade).
        DBCore.getDaoSession();
        seed = tmp.newFolder("backend");
        server = new BackendServer(seed);
        System.setProperty("xh.server.default", server.start(0));
        pointSocketsAtSettings();
    }

    /**
     * The socket manager takes its server's address from the settings once, when first used: an
     * earlier test's backend must not stay its address, it reads the settings of this test (again
     * after a test starts its socket stand-in).
     */
    public static void pointSocketsAtSettings() throws Exception {
        BrushSocketManager sockets = BrushSocketManager.Companion.getInstance();
        Constructor<BrushSocketManager> start = BrushSocketManager.class.getDeclaredConstructor();
        start.setAccessible(true);
        BrushSocketManager started = start.newInstance();
        for (String name : new String[]{"host", "port"}) {
            Field field = BrushSocketManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(sockets, field.get(started));
        }
    }

    /**
     * Forgets what the app keeps in statics of the last test's user, as a new process would: the
     * user's database and paper book (an earlier test's, in its own folder, with its rows, must not
     * be the one this test reads), the guards against a second tap and the books' types.
     */
    private static void forgetTheLastUser() throws Exception {
        DBForQuestionUtil.close();
        UserDbStatics.forget();
        Field book = PaperDBManager.class.getDeclaredField("sBook");
        book.setAccessible(true);
        book.set(null, null);
        // The app's guard against a second tap within half a second is static: an earlier test's tap must not count.
        Field lastTap = OnClickHelper.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
        // So is its guard against a second tap within two seconds.
        Utils.lastActionClickTime = 0;
        // And the question rows' guard within a second (ViewUtils.isFastClick).
        Field rowTap = com.xh.common.util.ViewUtils.class.getDeclaredField("lastClickTime");
        rowTap.setAccessible(true);
        rowTap.setLong(null, 0);
        forgetEventSubscribers();
        forgetBookTypes();
        endTamperGuard();
    }

    /**
     * The database's tamper guard is one per process (the first user database opened): the last test's guard
     * ends with it, or a change to that test's files would end this test's run. Its watcher (one of the user's
     * inotify instances under Robolectric, which stopping does not give back) is closed too, as the process's end
     * would: otherwise each test keeps one more, until the user's limit ends a later test's watch.
     */
    public static void endTamperGuard() throws Exception {
        Field instance = BrushFileObserver.class.getDeclaredField("brushFileObserver");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            BrushFileObserver guard = (BrushFileObserver) instance.get(null);
            Object shadow = Shadow.extract(guard);
            Object watcher = field(shadow, "watcherRunnable");
            guard.stopWatching();
            // Its thread waits for the next event, which a stopped watch never gets: interrupted, it ends.
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (watcher != null && "ShadowFileObserver".equals(thread.getName()) && field(thread, "target") == watcher) {
                    thread.interrupt();
                    thread.join();
                }
            }
            ((WatchService) field(shadow, "watchService")).close();
            instance.set(null, null);
        }
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Forgets the books' types and the ancient-prose game size that BookProxyManager learnt while
     * the process ran (from the book lists, the home tab's subscription card, the book-type config),
     * as a new process knows none: an earlier test's answer must not type this test's books. The
     * types it keeps in Paper for a later start go too, as on a device that never ran the app.
     */
    public static void forgetBookTypes() throws Exception {
        Paper.book("book_types").destroy();
        startAgain();
    }

    /** A new start of the program: what BookProxyManager learnt in memory is gone, what Paper keeps stays. */
    public static void startAgain() throws Exception {
        Field books = BookProxyManager.class.getDeclaredField("books");
        books.setAccessible(true);
        ((Map<?, ?>) books.get(BookProxyManager.getInstance())).clear();
        BookProxyManager.getInstance().setQuestionMaxCount(0);
    }

    /**
     * The event bus is one per process, and the screens of an earlier test never end: their fragments stay
     * subscribed and would each answer this test's events (a home row's 下载 then started one download per
     * earlier home screen, all into the same file). A new process starts with a new bus.
     */
    public static void forgetEventSubscribers() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("xh.server.default");
        System.clearProperty(LauncherProvider.SETTINGS);
        tmp.delete();
    }

    /** Seeds the answer of method (GET.json, POST.json, ...) at path ("_" for any segment). */
    public void write(String path, String method, String body) throws IOException {
        File file = new File(seed, path + "/" + method + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    /** Has method at path answer with the last body sent as source ("POST /path"; BackendServer's .from file). */
    public void serveBack(String path, String method, String source) throws IOException {
        File file = new File(seed, path + "/" + method + ".from");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), source.getBytes(StandardCharsets.UTF_8));
    }

    /** Seeds the answer that stubs/backend holds for a path and method ("api/.../GET": its GET.json). */
    public void seed(String pathAndMethod) throws IOException {
        int slash = pathAndMethod.lastIndexOf('/');
        write(pathAndMethod.substring(0, slash), pathAndMethod.substring(slash + 1), stub(pathAndMethod));
    }

    /** The answer stubs/backend holds for a path and method ("api/.../GET": its GET.json). */
    public static String stub(String pathAndMethod) throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs/backend/" + pathAndMethod + ".json")), StandardCharsets.UTF_8);
    }

    /** Serves as is a file that stubs/backend holds ("files/.../GET.wav"). */
    public void seedFile(String path) throws IOException {
        File file = new File(seed, path);
        file.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/backend/" + path), file.toPath());
    }

    public void remove(String path, String method) {
        new File(seed, path + "/" + method + ".json").delete();
    }

    public BackendServer server() {
        return server;
    }

    /** Runs the main looper until the condition holds or 10 s are over (requests answer on other threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Lets the main looper and the background requests run for about a second and a half. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * The two wrong questions hq-1 (3 + 4 = ?) and hq-2 (2 × 5 = ?), and hq-3 (a passage) with its parts hq-3-1 and
     * hq-3-2, as the question service serves their contents.
     */
    public void writeWrongQuestions() throws IOException {
        write("api/v4/questions/queryQuestions", "POST", "[" + question("hq-1", "3 + 4 = ?", "") + "," + question("hq-2", "2 × 5 = ?", "")
                + "," + question("hq-3", "小明有 5 个苹果。", "\"sonQuestionIds\":\"hq-3-1,hq-3-2\",")
                + "," + question("hq-3-1", "吃掉 2 个，还剩几个？", "\"parentQuestionId\":\"hq-3\",")
                + "," + question("hq-3-2", "再买 4 个，共有几个？", "\"parentQuestionId\":\"hq-3\",") + "]");
    }

    public static String question(String id, String stem, String parts) {
        return "{" + parts + "\"questionId\":\"" + id + "\",\"questionSystemType\":1,\"questionUserType\":1,\"subjectId\":2,\"stemContentType\":0,"
                + "\"stemContent\":\"<p>" + stem + "</p>\",\"totalScores\":2,\"answerFiles\":[{\"questionId\":\"" + id + "\",\"index\":0,"
                + "\"optionNum\":4,\"answerContentType\":0,\"answerContent\":\"B\",\"score\":2,\"inputType\":0}]}";
    }

    /** Whether one of the toasts shown (the app's show their text in a view of their own) says text. */
    public static boolean toastShown(String text) {
        return ScreenTexts.toastTexts().contains(text);
    }

    /** Lays the pad out at 400 × 300 and draws one stroke across it, at y 100 from x 50 to 260; the pad's strokes. */
    public static String drawStroke(HandWritingView pad) {
        pad.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 400, 300);
        long t = SystemClock.uptimeMillis();
        int[] xs = {50, 120, 200, 260};
        for (int i = 0; i < xs.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 10L, i == 0 ? MotionEvent.ACTION_DOWN
                    : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, xs[i], 100, 0);
            pad.dispatchTouchEvent(event);
            event.recycle();
        }
        return pad.getStrokes();
    }

    /**
     * A finger's drag 400 px down the shown pad, then one 600 px across it, each through the window as Taps.drag sends
     * them; the {height, width} of all the pad's strokes together.
     */
    public static float[] dragDownAndAcross(HandWritingView pad) {
        Taps.drag(pad, 100, 40, 100, 440);
        Taps.drag(pad, 100, 240, 700, 240);
        float top = Float.MAX_VALUE, bottom = -Float.MAX_VALUE, left = Float.MAX_VALUE, right = -Float.MAX_VALUE;
        for (PathInfo path : StrokeTools.getStrokePathInfo(pad.getStrokes()).getPathInfoList()) {
            top = Math.min(top, path.top);
            bottom = Math.max(bottom, path.bottom);
            left = Math.min(left, path.left);
            right = Math.max(right, path.right);
        }
        return new float[]{bottom - top, right - left};
    }

    /** A contest's detail screen (of the contest's pattern), opened as its list entry opens it. */
    public static <T extends Activity> T contestDetail(Class<T> screen, String matchId, int pattern) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CptRouter.nextMatchDetail(from, matchId, pattern);
        Intent open = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(screen, open).setup().get();
    }

    /** A list's row at position as its adapter makes and binds it (Robolectric lays no list out). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static View boundRow(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The book city's config as the start stores it, with math and English as the subjects. */
    public static void mathAndEnglishBookCity(String bookCityConfig) throws Exception {
        PaperDBManager.updateBookCityConfig(bookCityConfig);
        DBUtil.getQuestionUserTypeTable().insertInTx(Arrays.asList(
                new QuestionUserTypeBean("s2", "subject", 2, "数学", 1),
                new QuestionUserTypeBean("s3", "subject", 3, "英语", 1)));
        Field instance = BookCityManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
