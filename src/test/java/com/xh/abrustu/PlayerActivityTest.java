/*
 * Drives the lecture player under Robolectric with lectures built as 7z archives in a temporary
 * folder. Each archive holds a course descriptor, a CSV action file of pen and picture events, and
 * a silent AMR track of 2000 ms. Three tests open PlayerActivity with the archive's path and poll
 * the main looper until the play ends or the screen closes. One test unpacks the archive with
 * UnZipCwpUtil and plays its audio through an IPlayerManager. Boards are read back from
 * HandWritingView's strokes string, and every wait goes through the same polling helper with an
 * 8-second deadline.
 */
package com.xh.abrustu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelnotor.xh_handwriting.HandWritingView;
import com.xh.common.R;
import com.xh.player.audio.IPlayerManager;
import com.xh.player.audio.PlayerManagerFactory;
import com.xh.player.model.PlayerModel;
import com.xh.player.presenter.IPlayerController;
import com.xh.player.presenter.PlayerView;
import com.xh.player.util.UnZipCwpUtil;
import com.xh.standin.Taps;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.util.XHSPUtil;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A recorded lecture (.cwp) opens in the player screen and plays with its pen strokes to its
 * end; unpacked, its audio plays from a sought point, at another speed, to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /**
     * Each test gets a fresh folder, so every test can create lesson.cwp once; the broken-lecture
     * test adds broken.cwp beside it.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** AMR-NB audio of `frames` 12.2 kbit/s frames, 20 ms each. */
    private static byte[] amr(int frames) {
        // The six-byte AMR magic header. ISO-8859-1 turns each character into exactly one byte.
        byte[] head = "#!AMR\n".getBytes(StandardCharsets.ISO_8859_1);
        // Each frame takes 32 bytes, a header byte followed by speech bytes left at zero. So
        // amr(100) is 6 + 3200 bytes, and 100 × 20 ms gives 2000 ms, the length the tests expect
        // from the bar and the player.
        byte[] data = new byte[head.length + frames * 32];
        System.arraycopy(head, 0, data, 0, head.length);
        for (int i = 0; i < frames; i++) {
            // Only each frame's first byte is set: 7 << 3 is 0x38, and OR-ing in 0x04 makes every
            // frame header 0x3C.
            data[head.length + i * 32] = (byte) (7 << 3 | 0x04);
        }
        return data;
    }

    /**
     * Builds one action line from the event name, x, y and a time in ms. The time also repeats in
     * three later columns, and every other column is a fixed value shared by all pen events.
     */
    private static String pen(String event, int x, int y, long time) {
        return event + "," + x + "," + y + ",0," + time + ",0,0,0,2,3,20,clRed,clWhite," + time
                + ",0,0,0,0,0,0,0,none," + time + ",title,0.5,0\n";
    }

    private File lecture() throws Exception {
        // two strokes: one in the first 0.3 s, one from 1.5 s
        return lecture(pen("WM_LBUTTONDOWN", 10, 20, 100) + pen("WM_MOUSEMOVE", 60, 80, 200)
                + pen("WM_LBUTTONUP", 90, 120, 300) + pen("WM_LBUTTONDOWN", 200, 20, 1500)
                + pen("WM_MOUSEMOVE", 260, 80, 1600) + pen("WM_LBUTTONUP", 290, 120, 1700));
    }

    private File lecture(String actions) throws Exception {
        // The fixed name means a test can build at most one lecture, because a second newFile call
        // for the same name finds the file already there.
        File cwp = temp.newFile("lesson.cwp");
        // The descriptor's one section names directory section1, audio.amr and action.txt, and the
        // entries below put those files under section1/VoiceFile and section1/VideoRecordFile.
        String course = "[course]\nname=lesson\ncourseWareType=NONE\nhandWritingType=2\n"
                + "courseCanvasWidth=1024\ncourseCanvasHeight=768\nversionCode=220\n"
                + "[section]\ntype=new\ndirectory=section1\naudioFile=audio.amr\nactionFile=action.txt\n";
        // names and contents are parallel arrays: entry i is written with contents[i], so both
        // arrays must keep the same order and length.
        String[] names = {"CourseWare100FenPackage.tmp", "section1/VideoRecordFile/action.txt", "section1/VoiceFile/audio.amr"};
        byte[][] contents = {course.getBytes(StandardCharsets.UTF_8), actions.getBytes(StandardCharsets.UTF_8), amr(100)};
        // Closing the SevenZOutputFile finishes the archive, so the file is complete only after
        // this block ends.
        try (SevenZOutputFile out = new SevenZOutputFile(cwp)) {
            for (int i = 0; i < names.length; i++) {
                SevenZArchiveEntry entry = new SevenZArchiveEntry();
                entry.setName(names[i]);
                entry.setSize(contents[i].length);
                out.putArchiveEntry(entry);
                out.write(contents[i]);
                out.closeArchiveEntry();
            }
        }
        return cwp;
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void lecturePlaysToItsEnd() throws Exception {
        // Sets the static application context before the activity is built, so code that reads
        // XhBaseApplication.mContext during setup gets the Robolectric application.
        XhBaseApplication.mContext = RuntimeEnvironment.getApplication();
        // The lecture key lesson-1 is also the preference key polled below.
        Intent intent = new Intent().putExtra("path", lecture().getPath()).putExtra("play_lecture_key", "lesson-1");
        ActivityController<PlayerActivity> controller =
                Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        PlayerActivity activity = controller.get();

        // A first play is remembered as done once the lecture has played to its end.
        waitFor(() -> !XHSPUtil.get("lesson-1", true));
        SeekBar bar = activity.findViewById(R.id.bar);
        // 100 frames of 20 ms give 2000 ms, the bar's maximum, shown in whole seconds as 00:02.
        assertEquals(2000, bar.getMax());
        assertEquals("00:02", ((TextView) activity.findViewById(R.id.end)).getText().toString());
        // After the end, the bar is back at 0 and the controller is in PLAY_PAUSE.
        assertEquals(0, bar.getProgress());
        IPlayerController player = ((PlayerView) activity.findViewById(R.id.player_view)).getPlayerController();
        assertEquals(PlayerModel.PLAY_PAUSE, player.getCurrentStatus());
        HandWritingView board = activity.findViewById(com.xh.player.R.id.hand_write_view);
        // The pen's downs, moves and ups were replayed onto the board as two strokes of three points.
        assertEquals(2, strokes(board).length);
        // Field 2 of a '#'-split stroke is its points. The second stroke's events at 1500, 1600
        // and 1700 ms give three ';'-separated points.
        assertEquals(3, strokes(board)[1].split("#")[2].split(";").length);

        // The student drags the bar to 0.5 s and plays on from there: the board shows the
        // lecture as it stood then, and the lecture plays on to its end.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        // The listener is called in the same order a touch drag would call it: start tracking,
        // move to 500 ms, stop tracking.
        drag.onStartTrackingTouch(bar);
        bar.setProgress(500);
        drag.onStopTrackingTouch(bar);
        activity.findViewById(R.id.listening_player_play_iv).performClick();
        // The board is checked only after the status has left PLAY_PAUSE, which is when play has
        // started from the sought point.
        waitFor(() -> player.getCurrentStatus() != PlayerModel.PLAY_PAUSE);
        // At 0.5 s only the first stroke, which ended at 300 ms, is on the board; the second
        // begins at 1500 ms.
        assertEquals(1, strokes(board).length);
        // Progress may already have passed 500 ms while polling, so this checks >= rather than
        // equality.
        assertTrue(bar.getProgress() >= 500);
        // The end is recognised by the paused state and the bar being reset to 0 together, because
        // PLAY_PAUSE alone would not tell an end from a pause.
        waitFor(() -> player.getCurrentStatus() == PlayerModel.PLAY_PAUSE && bar.getProgress() == 0);
        // Playing through 1500 to 1700 ms draws the second stroke again.
        assertEquals(2, strokes(board).length);

        // The play button says what a tap does: 播放; tapped, 暂停 while the lecture plays (here
        // at once to its end), then 播放 again.
        View play = activity.findViewById(R.id.listening_player_play_iv);
        Taps.assertWordOn(play, "播放");
        ArrayList<View> words = new ArrayList<>();
        ((View) play.getParent()).findViewsWithText(words, "播放", View.FIND_VIEWS_WITH_TEXT);
        List<String> read = new ArrayList<>();
        ((TextView) words.get(0)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                read.add(s.toString());
            }
        });
        // (the screen takes no second tap within 500 ms, on the main looper's clock)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // A single tap starts play. The two-second lecture reaches its end within the wait below,
        // so read should get both changes.
        Taps.tap(play);
        waitFor(() -> player.getCurrentStatus() == PlayerModel.PLAY_PAUSE && bar.getProgress() == 0);
        // Exactly two changes are expected, so any extra label update between the start of play
        // and its end fails the test.
        assertEquals(Arrays.asList("暂停", "播放"), read);
        Taps.assertWordOn(play, "播放");
        // Takes the activity through pause, stop and destroy before the test returns.
        controller.pause().stop().destroy();
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void aLectureThatCantBeUnpackedClosesTheScreenWithAMessage() throws Exception {
        XhBaseApplication.mContext = RuntimeEnvironment.getApplication();
        // a lecture whose download broke off halfway
        byte[] whole = Files.readAllBytes(lecture().toPath());
        File broken = temp.newFile("broken.cwp");
        // Keeping only the first half of the bytes cuts the archive off mid-stream; whole.length /
        // 2 rounds down when the length is odd.
        Files.write(broken.toPath(), Arrays.copyOf(whole, whole.length / 2));
        Intent intent = new Intent().putExtra("path", broken.getPath()).putExtra("play_lecture_key", "lesson-2");
        ActivityController<PlayerActivity> controller =
                Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        PlayerActivity activity = controller.get();

        // isFinishing becomes true once the screen has called finish() on itself.
        waitFor(activity::isFinishing);
        // Only the latest toast is compared, so an earlier toast would not affect this check.
        assertEquals("初始化失败，请联系运营人员", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }

    @Test
    public void unpackedLectureAudioPlaysFromSoughtPointToItsEnd() throws Exception {
        // The target folder is not created here, and after unpacking it must equal the path the
        // observer reports.
        File unzipDir = new File(temp.getRoot(), "course");
        // A one-element array lets the anonymous observer leave a result for the test thread. It
        // stays null until a callback runs, and "error" marks a failure.
        String[] unpacked = new String[1];
        UnZipCwpUtil.getInstance().unZip(lecture().getPath(), unzipDir.getPath(), new UnZipCwpUtil.UnZipCwpObserver() {
            @Override
            public void onUnZipCwpProcess(int progress) {
            }

            @Override
            public void onUnZipCwpError() {
                unpacked[0] = "error";
            }

            @Override
            public void onUnZipCwpComplete(String unzipPath) {
                unpacked[0] = unzipPath;
            }
        });
        // waitFor also idles the main looper, so callbacks posted there get to run.
        waitFor(() -> unpacked[0] != null);
        assertEquals(unzipDir.getPath(), unpacked[0]);
        // Unpacking leaves a .copy of the course descriptor beside the extracted entries.
        assertTrue(new File(unzipDir, "CourseWare100FenPackage.tmp.copy").isFile());
        // A folder that has just been unpacked must not be reported as modified.
        assertTrue(UnZipCwpUtil.getInstance().checkUnzipFolderModified(unzipDir.getPath()) == false);

        IPlayerManager player = new PlayerManagerFactory().create();
        List<Integer> progress = new ArrayList<>();
        // Another one-element holder, set from the callback and polled below.
        boolean[] completed = new boolean[1];
        player.setCallBack(new IPlayerManager.PlayProgressCallBack() {
            @Override
            public void onProgressChange(int p) {
                progress.add(p);
            }

            @Override
            public void onCourseAudioPlayCompleted() {
                completed[0] = true;
            }
        });
        player.initMediaPlayer(new File(unzipDir, "section1/VoiceFile/audio.amr").getPath());
        // The duration matches the 100 frames of 20 ms written by amr(100).
        assertEquals(2000, player.getDuration());
        // Speed and seek are set before start. At 1.5× from 1600 ms, the remaining 400 ms of audio
        // take about 267 ms of wall time.
        player.setSpeed(1.5f);
        player.seekToProgress(1600);
        player.startMediaPlayer();
        waitFor(() -> completed[0]);
        // The first reported progress is already past 1600 ms, so nothing is reported from before
        // the seek.
        assertTrue(progress.get(0) > 1600);
        // The last report equals the full duration of 2000 ms.
        assertEquals(2000, (int) progress.get(progress.size() - 1));
        player.releaseMediaPlayer();
    }

    /** A picture or video event: shown at 10,10 to 110,110, with its file name. */
    private static String picture(String event, String file, long time) {
        // Uses the same column layout as pen(), with x and y left at 0. The fixed columns
        // 1,10,10,0,0,110,110 carry the area, and the file name sits in the column that pen()
        // fills with none.
        return event + ",0,0,0," + time + ",0,0,0,2,3,20,clRed,clWhite," + time
                + ",1,10,10,0,0,110,110," + file + "," + time + ",title,0.5,0\n";
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void lectureThatShowsAVideoAndThenRemovesAPicturePlaysToItsEnd() throws Exception {
        XhBaseApplication.mContext = RuntimeEnvironment.getApplication();
        // a video's frame is shown at 0.4 s, a picture is taken away at 0.6 s
        String actions = pen("WM_LBUTTONDOWN", 10, 20, 100) + pen("WM_MOUSEMOVE", 60, 80, 200)
                + pen("WM_LBUTTONUP", 90, 120, 300) + picture("WM_INSERT_STANDARDVIDEO", "clip.mp4", 400)
                + picture("WM_DELETE_PICTURES", "pic.png", 600) + pen("WM_LBUTTONDOWN", 200, 20, 1500)
                + pen("WM_MOUSEMOVE", 260, 80, 1600) + pen("WM_LBUTTONUP", 290, 120, 1700);
        // This archive carries a video event and a picture event between the two pen strokes.
        Intent intent = new Intent().putExtra("path", lecture(actions).getPath()).putExtra("play_lecture_key", "lesson-3");
        ActivityController<PlayerActivity> controller =
                Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        PlayerActivity activity = controller.get();

        // As in the first test, the lecture key lesson-3 is the polled preference key.
        waitFor(() -> !XHSPUtil.get("lesson-3", true));
        // Neither the video insert nor the picture removal adds or removes a stroke, so the board
        // still holds the two pen strokes.
        assertEquals(2, strokes((HandWritingView) activity.findViewById(com.xh.player.R.id.hand_write_view)).length);
        controller.pause().stop().destroy();
    }

    /** The strokes on the board, each "drawType#color#points#bounds#...". */
    private static String[] strokes(HandWritingView board) {
        // Everything before the first '=' is dropped and the rest is split on '=', one element per
        // stroke. If there is no '=', indexOf returns -1, so the whole string is split.
        String all = board.getStrokes();
        return all.substring(all.indexOf('=') + 1).split("=");
    }

    /**
     * A functional interface for the polled check, so lambdas and method references such as
     * activity::isFinishing fit it.
     */
    interface Condition {
        boolean holds();
    }

    private static void waitFor(Condition condition) throws InterruptedException {
        // The deadline is 8000 ms of wall-clock time, taken once before polling starts.
        long end = System.currentTimeMillis() + 8000;
        while (!condition.holds()) {
            // Each pass checks the condition first, so one that already holds returns at once. A
            // condition still false past the deadline fails with "timed out".
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs whatever is queued on the main looper, so callbacks posted by background work
            // reach the test; the 10 ms sleep then gives other threads time to run.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
