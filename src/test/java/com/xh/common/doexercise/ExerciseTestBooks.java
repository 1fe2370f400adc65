package com.xh.common.doexercise;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;

import com.xh.abrustu.bookstore.bean.FileDownloadStatus;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.common.db.DBCore;
import com.xh.common.db.UserDbStatics;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.Utils;
import com.xh.questiontype.AnswerSteps;
import com.xh.tagsclassifications.helper.OnClickHelper;
import com.xh.xhcore.common.http.strategy.xh.XHBaseRequestProxy;
import com.xh.xhcore.common.quesition.EncryptAndDecryptQuestionUtils;
import com.xh.standin.backend.BackendServer;
import com.xh.standin.backend.SeededBackend;
import com.zalnerex.launcher.standin.LauncherProvider;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import io.paperdb.Paper;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The launcher's student with an open user database, and downloaded books: a book database with
 * its questions, answers, word tags, and a finished download record, of a given book type; the
 * backend stand-in and the screens an exercise test opens, ended after it.
 */
public final class ExerciseTestBooks {

    private ExerciseTestBooks() {
    }

    static void logIn(Application app, File settings) throws Exception {
        try (FileWriter w = new FileWriter(settings)) {
            w.write("userId=4301\nschoolId=17\nusername=student\nenvironment=1\nsession=s1\n");
        }
        System.setProperty(LauncherProvider.SETTINGS, settings.getPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserManager.getInstance().clear();
        UserManager.getInstance().init();
        // What XHApplication does once storage may be written.
        Paper.init(app);
        DBCore.init(app);
        // The app's debounces of a repeated tap or finish are static: the last test's must not count.
        Utils.lastActionClickTime = 0;
        Field tap = OnClickHelper.class.getDeclaredField("clickTime");
        tap.setAccessible(true);
        tap.setLong(null, 0L);
        // The exercise's submit guard counts on the uptime clock, which each test starts anew.
        Field submitTap = com.xh.common.util.OnClickHelper.class.getDeclaredField("lastClickTime");
        submitTap.setAccessible(true);
        submitTap.setLong(null, 0L);
        SeededBackend.forgetBookTypes();
        SeededBackend.forgetEventSubscribers();
        SeededBackend.endTamperGuard();
    }

    /** Closes the books and forgets the user's database and paper book, which the app keeps in statics. */
    static void logOut() throws Exception {
        DBForQuestionUtil.close();
        UserDbStatics.forget();
        clearStatics(PaperDBManager.class, "sBook");
        // The practice wrote its local log, which the log manager keeps for the next screens.
        delete(new File(LocalLogManager.getInstance().getDirPath()));
        System.clearProperty(LauncherProvider.SETTINGS);
    }

    /**
     * Waits until the app's requests have answered (10 s at most) and runs their answers on the main
     * looper, while this test's user still stands: a later answer would reach the next test's.
     */
    static void awaitRequests() throws Exception {
        Field client = XHBaseRequestProxy.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        Dispatcher requests = ((OkHttpClient) client.get(null)).dispatcher();
        AnswerSteps.waitUntil(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Storage granted, as on a device that has run the app (the Application then sets itself up for storage). */
    static void grantStorage() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The backend stand-in answering from seed, which the app's services now point at. */
    static BackendServer serve(File seed) throws IOException {
        BackendServer backend = new BackendServer(seed);
        System.setProperty("xh.server.default", backend.start(0));
        return backend;
    }

    /** Seeds the answer of method (GET, POST, ...) at path ("_" for any segment) under seed. */
    static void seed(File seed, String path, String method, String body) throws IOException {
        File dir = new File(seed, path);
        dir.mkdirs();
        Files.write(new File(dir, method + ".json").toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    /** Opens the screen; close ends it after the test, as leaving it does (it stops hearing the app's events). */
    static <T extends Activity> T open(List<ActivityController<?>> screens, ActivityController<T> controller) {
        screens.add(controller);
        return controller.setup().get();
    }

    /** The screens ignore a tap too soon after the last (by the clock and the uptime): the student's taps are slower. */
    static void pause() throws InterruptedException {
        Thread.sleep(600);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Lets the app's requests answer (a late answer would run in the next test), ends the screens, stops the backend and logs out. */
    static void close(List<ActivityController<?>> screens, BackendServer backend) throws Exception {
        awaitRequests();
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        System.clearProperty("xh.server.default");
        backend.stop();
        logOut();
    }

    /**
     * An exercise test's student, logged in through launcher settings in a folder of the test's
     * own, with the seed folder of the backend stand-in it serves and the screens it opens; all
     * ended after the test, as close ends them.
     */
    static final class Student extends ExternalResource {

        private final TemporaryFolder tmp = new TemporaryFolder();
        private final List<ActivityController<?>> screens = new ArrayList<>();
        File seed;
        private BackendServer backend;

        @Override
        protected void before() throws Throwable {
            tmp.create();
            logIn(RuntimeEnvironment.getApplication(), tmp.newFile("launcher.properties"));
            seed = tmp.newFolder("backend");
        }

        /** Seeds the answer of method at path ("_" for any segment) in the backend's seed folder. */
        void seed(String path, String method, String body) throws IOException {
            ExerciseTestBooks.seed(seed, path, method, body);
        }

        /** The backend stand-in answering from the seed folder, which the app's services now point at. */
        BackendServer serve() throws IOException {
            backend = ExerciseTestBooks.serve(seed);
            return backend;
        }

        /** Opens the screen, ended after the test. */
        <T extends Activity> T open(ActivityController<T> controller) {
            return ExerciseTestBooks.open(screens, controller);
        }

        /** Waits for the screen that from starts, which must be of the given type, and opens it. */
        <T extends Activity> T openNext(Activity from, Class<T> screen) throws InterruptedException {
            Intent[] next = new Intent[1];
            AnswerSteps.waitUntil(() -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
            assertEquals(screen.getName(), next[0].getComponent().getClassName());
            return open(Robolectric.buildActivity(screen, next[0]));
        }

        @Override
        protected void after() {
            try {
                close(screens, backend);
            } catch (Exception e) {
                throw new AssertionError(e);
            } finally {
                tmp.delete();
            }
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Sets the named static fields (null: every static object field that is not final) to null. */
    private static void clearStatics(Class<?> type, String... names) throws Exception {
        for (Field field : type.getDeclaredFields()) {
            int mod = field.getModifiers();
            boolean named = names == null || java.util.Arrays.asList(names).contains(field.getName());
            if (named && Modifier.isStatic(mod) && !Modifier.isFinal(mod) && !field.getType().isPrimitive()) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }

    /** A downloaded book of bookType; each question is {id, stem, system type, answer}. */
    public static SQLiteDatabase book(String bookId, int bookType, String[]... questions) throws Exception {
        File dir = new File(DBForQuestionUtil.getBookDbPath(bookId));
        dir.mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "download.db"), null);
        db.execSQL("CREATE TABLE xh_question (question_id TEXT, parent_question_id TEXT, son_question_ids TEXT,"
                + " stem_content TEXT, stem_content_type INTEGER, explain_content TEXT, explain_content_type INTEGER,"
                + " question_system_type INTEGER, system_catalog_id TEXT, drawing_url TEXT, local_drawing_url TEXT,"
                + " listening_url TEXT, question_user_type INTEGER, difficulty INTEGER, check_type INTEGER,"
                + " other_field_str TEXT, delete_type INTEGER)");
        db.execSQL("CREATE TABLE xh_answer (question_id TEXT, answer_index INTEGER, answer_content TEXT,"
                + " answer_content_type INTEGER, input_type INTEGER, option_num INTEGER, m_keyboard_type TEXT,"
                + " option_content_file_list TEXT)");
        for (String[] q : questions) {
            db.execSQL("INSERT INTO xh_question (question_id, stem_content, stem_content_type, question_system_type,"
                            + " question_user_type, difficulty, delete_type) VALUES (?, ?, 0, ?, ?, 2, 2)",
                    new Object[]{q[0], EncryptAndDecryptQuestionUtils.encryptContent(q[1]), q[2], q[2]});
            db.execSQL("INSERT INTO xh_answer (question_id, answer_index, answer_content, answer_content_type,"
                    + " input_type, option_num) VALUES (?, 0, ?, 0, 0, 4)", new Object[]{q[0], q[3]});
        }
        new FileDownloadStatusDaoHelper().insert(new FileDownloadStatus(bookId, dir.getPath(), 2, 1L));
        BookProxyManager.getInstance().putBookType(bookId, bookType);
        return db;
    }
}
