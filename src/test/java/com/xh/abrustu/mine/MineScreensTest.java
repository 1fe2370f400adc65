/*
 * Checks three of Mine's screens: ClearActivity sizes and deletes cache files,
 * QuestionViewTextSizeSettingActivity stores the chosen size and closes, and AboutActivity shows
 * the version. setUp writes a user settings file into a TemporaryFolder, points
 * LauncherProvider.SETTINGS at it and re-initialises UserManager after that; it also resets the
 * statics PaperDBManager and LocalLogManager keep through reflection, so each test builds its
 * folders for the fresh user; tearDown clears the property.
 */
package com.xh.abrustu.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.xh.abrustu.R;
import com.xh.abrustu.mine.ui.impl.AboutActivity;
import com.xh.abrustu.mine.ui.impl.ClearActivity;
import com.xh.abrustu.mine.ui.impl.QuestionViewTextSizeSettingActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.FileUtil;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.Utils;
import com.xh.standin.ScreenTexts;
import com.xh.standin.Taps;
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
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Mine's rows: clear the storage, the question text size, about.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class MineScreensTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // The settings file is created in the rule's folder, which JUnit makes anew for each test.
        File settings = tmp.newFile("launcher.properties");
        try (FileWriter w = new FileWriter(settings)) {
            w.write("userId=4301\nschoolId=18\nusername=student\nenvironment=1\nsession=s1\n");
        }
        // The property is set before UserManager is cleared and re-initialised, so init runs with
        // this file's path in place.
        System.setProperty(LauncherProvider.SETTINGS, settings.getPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserManager.getInstance().clear();
        UserManager.getInstance().init();
        // What the application does at its start when storage may be written (the test grants it
        // late); the paper book is kept statically for the user's folder, which each test makes anew.
        io.paperdb.Paper.init(RuntimeEnvironment.getApplication());
        java.lang.reflect.Field book = PaperDBManager.class.getDeclaredField("sBook");
        book.setAccessible(true);
        book.set(null, null);
        // Stores an empty module list in the book just made.
        PaperDBManager.putModuleList("[]");
        // The local log's folder is kept statically too: an earlier test's logs are not this user's.
        java.lang.reflect.Field logs = LocalLogManager.class.getDeclaredField("dirPath");
        logs.setAccessible(true);
        logs.set(null, null);
    }

    @After
    public void tearDown() {
        // Cleared so later tests do not see a path into a folder JUnit has deleted.
        System.clearProperty(LauncherProvider.SETTINGS);
    }

    @Test
    public void clearSizesTheCachesAndDeletesThem() throws Exception {
        // Two files of 2048 and 1024 bytes, one in the external files cache folder and one in
        // FileUtil's cache path, give the screen something to size.
        File cache = new File(Utils.getExternalFilesDir(RuntimeEnvironment.getApplication()), "cache/a.bin");
        File picture = new File(FileUtil.getFileCachePath(), "pic.jpg");
        write(cache, 2048);
        write(picture, 1024);

        ClearActivity activity = Robolectric.setupActivity(ClearActivity.class);
        Button clear = activity.findViewById(R.id.btn_clear);
        assertTrue(clear.isEnabled());
        // The sized amount must not start with "0", which shows the two files were counted.
        assertFalse(((TextView) activity.findViewById(R.id.txt_can_clear_space)).getText().toString().startsWith("0"));

        // Idling the main looper lets the clearing finish before the files and the button are
        // checked.
        clear.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Both files are gone, and the button then turns disabled with 无需清理.
        assertFalse(cache.exists());
        assertFalse(picture.exists());
        assertFalse(clear.isEnabled());
        assertEquals("无需清理", clear.getText().toString());
    }

    @Test
    public void nothingToClearDisablesTheButton() {
        // With no files written in this test, the screen opens with the button already disabled.
        ClearActivity activity = Robolectric.setupActivity(ClearActivity.class);
        Button clear = activity.findViewById(R.id.btn_clear);
        assertFalse(clear.isEnabled());
        assertEquals("无需清理", clear.getText().toString());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void textSizeIsSavedAndTheScreenCloses() {
        // The stored type is 19 before the screen opens, and the normal-size radio is checked for
        // it.
        assertEquals(19, PreferenceUtil.getQuestionViewTextSizeType());
        ActivityController<QuestionViewTextSizeSettingActivity> controller =
                Robolectric.buildActivity(QuestionViewTextSizeSettingActivity.class).setup();
        QuestionViewTextSizeSettingActivity activity = controller.get();
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_normal_size)).isChecked());

        RadioButton biggest = activity.findViewById(R.id.rb_biggest_size);
        assertEquals("超大", biggest.getText().toString());
        // The tap goes through Taps rather than performClick, so the radio must be shown to take
        // it.
        Taps.tap(biggest);
        // The live sample shows, and the choices take one at a time.
        Taps.assertShown(activity.findViewById(com.xh.abrutchrank.R.id.qt_question_view));
        // Mine's sample is a maths question: no 播放, which would play nothing
        ArrayList<View> play = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(play, "播放", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(play.isEmpty());
        assertFalse(((RadioButton) activity.findViewById(R.id.rb_normal_size)).isChecked());
        // The header's right text saves the choice; the stored type becomes 26 and the screen
        // finishes.
        Taps.tap(activity.findViewById(com.xh.common.R.id.head_right_text_tv));

        assertEquals(26, PreferenceUtil.getQuestionViewTextSizeType());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        String version = ((TextView) activity.findViewById(R.id.tv_version_code)).getText().toString();
        // The full version text is the assertion's message, so a failure shows what was on screen.
        assertTrue(version, version.startsWith("版本号："));
        // the app's name above it
        assertEquals("学海题舟", ((TextView) activity.findViewById(R.id.tv_app_name)).getText().toString());
    }

    /**
     * Creates missing parent folders first, then fills the file with the given number of zero
     * bytes.
     */
    private static void write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }
}
