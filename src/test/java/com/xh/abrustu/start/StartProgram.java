package com.xh.abrustu.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

import com.xh.abrustu.main.ui.impl.WelcomeActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.standin.backend.BackendServer;
import com.zalnerex.launcher.standin.LauncherProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start command (README, "Start the program"): starts the backend stand-in, grants
 * the storage permissions, starts the manifest's launcher activity under the Application as
 * Android would, and follows each screen it reaches: it prints the screen's title, visible texts,
 * dialogs and toasts and saves a PNG of it in target/start/ (on the main screen, one per tab).
 * The launcher user comes from the settings file named by -Dzalnerex.launcher.settings.
 * Not a test: surefire runs it only when named (-Dtest=StartProgram).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", application = BoundXHApplication.class)
public class StartProgram {

    /** The main screen's tab views, clicked in turn once it is reached. */
    static final String[] TABS = {"tab_home_page", "layout_tab_homework", "tab_rank", "tab_referee_area", "tab_mine"};
    private static final long SCREEN_WAIT_MS = Long.getLong("xh.start.wait", 6000);

    private static BackendServer backend;
    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = startBackendStandIn();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Starts the backend stand-in on a free port of 127.0.0.1 and points every service at it. */
    static BackendServer startBackendStandIn() throws IOException {
        BackendServer server = new BackendServer();
        System.setProperty("xh.server.default", server.start(Integer.getInteger("xh.backend.port", 0)));
        return server;
    }

    /** The device's storage, mounted, and the permissions that the launcher screen's base class asks for. */
    static void grantStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Starts the manifest's launcher activity as Android does. */
    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        return start(intent);
    }

    static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        STARTED.add(controller);
        return controller.setup();
    }

    /**
     * Ends the screens started here, as Android does when the process goes, and runs what they
     * left on the main looper, so that none of their frames runs after the Application has ended.
     */
    static void endScreens() {
        for (ActivityController<? extends Activity> controller : STARTED) {
            Lifecycle.State state = ((ComponentActivity) controller.get()).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                controller.pause();
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                controller.stop();
            }
            if (state.isAtLeast(Lifecycle.State.CREATED)) {
                controller.destroy();
            }
        }
        STARTED.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the screen work (main looper and clock run on, background requests answer) until it
     * starts another screen or the wait is over; returns the intent of the next screen, or null.
     */
    static Intent settle(long waitMs) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + waitMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                shadowOf(Looper.getMainLooper()).idle();
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void run() throws Exception {
        File out = new File("target/start", String.valueOf(System.getProperty("zalnerex.launcher.settings", "no-user"))
                .replaceAll(".*/", "").replaceAll("\\.properties$", ""));
        out.mkdirs();
        String settings = System.getProperty(LauncherProvider.SETTINGS);
        if (settings != null) {
            // The launcher writes the app's unread counts back into its settings: it gets a copy,
            // so that the seed file stays as it is.
            File copy = new File(out, "launcher.properties");
            Files.copy(new File(settings).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.setProperty(LauncherProvider.SETTINGS, copy.getPath());
        }
        System.out.println("backend stand-in: " + backend.getBaseUrl() + ", launcher settings: "
                + (settings == null ? "(none: nobody logged in)" : settings));
        grantStorage();
        ActivityController<? extends Activity> controller = launch();
        int shot = 0;
        for (int screens = 0; screens < 10; screens++) {
            Activity activity = controller.get();
            Intent next = settle(SCREEN_WAIT_MS);
            shot = show(activity, out, shot, "");
            if (next == null) {
                if (activity instanceof WelcomeActivity) {
                    // Nobody logged in: the welcome screen's dialog would end the app (and this JVM).
                    break;
                }
                shot = closePopups(activity, out, shot);
                shot = clickTabs(activity, out, shot);
                tapAncientCard(controller, out, shot);
                break;
            }
            System.out.println("  -> starts " + next.getComponent().getClassName());
            if (activity.isFinishing()) {
                controller.pause().stop().destroy();
            } else {
                controller.pause().stop();
            }
            controller = start(next);
        }
        System.out.println("screens saved in " + out.getAbsolutePath());
    }

    /**
     * Closes the start-up popups over the main screen as a person does, by tapping each one's first
     * clickable view (its button, or the picture that closes it), and saves what the screen shows next.
     */
    private static int closePopups(Activity activity, File out, int shot) throws InterruptedException, IOException {
        for (int popups = 0; popups < 10; popups++) {
            View tap = null;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (tap == null && dialog.isShowing()) {
                    tap = firstClickable(dialog.getWindow().getDecorView());
                }
            }
            if (tap == null) {
                break;
            }
            System.out.println("  -> taps the popup's " + tap.getClass().getSimpleName()
                    + (tap.getId() == View.NO_ID ? "" : " " + activity.getResources().getResourceEntryName(tap.getId())));
            tap.performClick();
            settle(SCREEN_WAIT_MS / 2);
            shot = show(activity, out, shot, "-popup");
        }
        return shot;
    }

    static View firstClickable(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.isClickable()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int clickTabs(Activity activity, File out, int shot) throws InterruptedException, IOException {
        for (String name : TABS) {
            int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            View tab = id == 0 ? null : activity.findViewById(id);
            if (tab == null || !tab.isShown()) {
                continue;
            }
            tab.performClick();
            settle(SCREEN_WAIT_MS / 2);
            shot = show(activity, out, shot, "-" + name);
        }
        return shot;
    }

    /**
     * The home tab's ancient-prose card as the seeds serve it to a student without a running
     * subscription: its button (查看历史题目) opens the passage's history, which is shown. The
     * practice itself is not walked: the shipped seeds grant no subscription, and only a
     * test's own backend answer sets one for its run (StartTest).
     */
    private static void tapAncientCard(ActivityController<? extends Activity> main, File out, int shot) throws Exception {
        View home = byName(main.get(), main.get().getWindow().getDecorView(), "tab_home_page");
        if (home == null || !home.isShown()) {
            return;
        }
        home.performClick();
        settle(SCREEN_WAIT_MS / 2);
        View work = byName(main.get(), main.get().getWindow().getDecorView(), "work");
        if (work == null || !work.isShown()) {
            return;
        }
        System.out.println("  -> taps the ancient-prose card's " + ((TextView) work).getText());
        work.performClick();
        Intent next = settle(SCREEN_WAIT_MS);
        if (next == null) {
            show(main.get(), out, shot, "-ancient");
            return;
        }
        System.out.println("  -> starts " + next.getComponent().getClassName());
        main.pause().stop();
        Activity opened = start(next).get();
        settle(SCREEN_WAIT_MS);
        show(opened, out, shot, "");
    }

    /** The view of that id name under root, or null. */
    private static View byName(Activity activity, View root, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    /** Prints what the screen shows and saves its picture; returns the next picture's number. */
    static int show(Activity activity, File out, int shot, String suffix) throws IOException {
        String name = activity.getClass().getSimpleName() + suffix;
        System.out.println("== screen " + name + " | title: " + activity.getTitle());
        View decor = activity.getWindow().getDecorView();
        for (String text : visibleTexts(decor)) {
            System.out.println("   " + text);
        }
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !dialogs.contains(dialog)) {
                dialogs.add(dialog);
                System.out.println("   [dialog " + dialog.getClass().getSimpleName() + " of " + dialog.getOwnerActivity() + "] " + String.join(" | ", visibleTexts(dialog.getWindow().getDecorView())));
            }
        }
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("   [toast] " + ShadowToast.getTextOfLatestToast());
        }
        File png = new File(out, String.format("%02d-%s.png", shot, name));
        save(decor, dialogs, png);
        System.out.println("   picture: " + png.getPath());
        return shot + 1;
    }

    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen and, dimmed behind them, its dialogs centred on it, into a PNG. */
    private static void save(View decor, List<Dialog> dialogs, File png) throws IOException {
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (Dialog dialog : dialogs) {
            View view = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((width - view.getWidth()) / 2f, (height - view.getHeight()) / 2f);
            view.draw(canvas);
            canvas.restore();
        }
        try (OutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
