package com.xh.player.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xh.player.util.UnZipCwpUtil;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** J87: a lecture package is unpacked and its audio plays, from a sought point, to its end. */
@RunWith(RobolectricTestRunner.class)
public class LecturePlaybackTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** AMR-NB file of `frames` 12.2 kbit/s frames (32 bytes each, 20 ms each). */
    private static byte[] amr(int frames) {
        byte[] head = "#!AMR\n".getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[head.length + frames * 32];
        System.arraycopy(head, 0, data, 0, head.length);
        for (int i = 0; i < frames; i++) {
            data[head.length + i * 32] = (byte) (7 << 3 | 0x04);
        }
        return data;
    }

    private File cwp() throws Exception {
        File cwp = temp.newFile("lesson.cwp");
        try (SevenZOutputFile out = new SevenZOutputFile(cwp)) {
            String[] names = {"CourseWare100FenPackage.tmp", "section1/audio.amr"};
            byte[][] contents = {"[course]\nname=lesson".getBytes(StandardCharsets.UTF_8), amr(100)};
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
    public void unpackedLectureAudioPlaysFromSoughtPointToItsEnd() throws Exception {
        File unzipDir = new File(temp.getRoot(), "course");
        String[] unpacked = new String[1];
        UnZipCwpUtil.getInstance().unZip(cwp().getPath(), unzipDir.getPath(), new UnZipCwpUtil.UnZipCwpObserver() {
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
        waitFor(() -> unpacked[0] != null);
        assertEquals(unzipDir.getPath(), unpacked[0]);
        assertTrue(new File(unzipDir, "CourseWare100FenPackage.tmp.copy").isFile());
        assertTrue(UnZipCwpUtil.getInstance().checkUnzipFolderModified(unzipDir.getPath()) == false);

        IPlayerManager player = new PlayerManagerFactory().create();
        List<Integer> progress = new ArrayList<>();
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
        player.initMediaPlayer(new File(unzipDir, "section1/audio.amr").getPath());
        assertEquals(2000, player.getDuration());
        player.setSpeed(1.5f);
        player.seekToProgress(1200);
        player.startMediaPlayer();
        waitFor(() -> completed[0]);
        assertTrue(progress.get(0) > 1200);
        assertEquals(2000, (int) progress.get(progress.size() - 1));
        player.releaseMediaPlayer();
    }

    interface Condition {
        boolean holds();
    }

    private static void waitFor(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.holds()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
