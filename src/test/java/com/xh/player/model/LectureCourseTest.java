/*
 * Builds an unpacked lecture in a temporary folder and checks what CwpEntity reads from it: a
 * course file naming one section, plus that section's action file. The action file mixes a slide
 * change, a three-event pen stroke, a blank line, an unknown action, a second slide change and a
 * canvas clear. Only the six known lines come back as actions, in file order with their times and
 * slides. The course's versionCode changes how pen lines are read, and a folder with no course
 * file reports failure through the callback, the error flag and an empty course.
 */
package com.xh.player.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xh.player.action.base.BaseAction;
import com.xh.player.action.ppt.PageChangeAction;
import com.xh.player.action.ppt.PowerPointClearCanvasAction;
import com.xh.player.action.ppt.PowerPointPenAction;
import com.xh.player.util.ColorUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** An unpacked lecture's course file and action file become the actions played back. */
@RunWith(RobolectricTestRunner.class)
public class LectureCourseTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Creates missing parent folders first, since the action file sits in a section subfolder that
     * the folder rule does not make.
     */
    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Builds one comma-separated pen line. Event, x, y, time and page come from the arguments; the
     * rest is fixed, including the values 2, 3 and 20 and the colour clRed that the pen assertions
     * read back.
     */
    private static String pen(String event, int x, int y, long time, int page) {
        return event + "," + x + "," + y + ",0," + time + ",0,0,0,2,3,20,clRed,clWhite," + time
                + ",0,0,0,0,0,0,0,none," + time + ",title,0.5," + page + "\n";
    }

    /**
     * Each call asks for a folder named course, and TemporaryFolder refuses a second folder of the
     * same name, so this runs at most once per test.
     */
    private File course(int versionCode) throws Exception {
        File dir = temp.newFolder("course");
        write(new File(dir, CwpEntity.CONFIG_FILE_NAME), "[course]\nname=lesson\ncourseWareType=PPT\n"
                + "handWritingType=2\ncourseCanvasWidth=1280\ncourseCanvasHeight=720\nversionCode=" + versionCode + "\n"
                + "[section]\ntype=micro\ndirectory=section1\naudioFile=audio.amr\nactionFile=action.txt\n");
        write(new File(dir, "section1/action.txt"),
                "PPT_PAGE_CHANGE,0,0\n"
                        + pen("WM_LBUTTONDOWN", 10, 20, 100, 0)
                        + pen("WM_MOUSEMOVE", 15, 25, 140, 0)
                        + pen("WM_LBUTTONUP", 30, 40, 180, 0)
                        + "\nNOT_AN_ACTION,1,2\n"
                        + "PPT_PAGE_CHANGE,900,1\n"
                        + "CLEAR_CANVAS,950,1\n");
        return dir;
    }

    @Test
    public void lectureReadsIntoTimedPenStrokesAndSlideSteps() throws Exception {
        File dir = course(220);
        boolean[] failed = new boolean[1];
        CwpEntity cwp = new CwpEntity(dir.getPath(), () -> failed[0] = true);
        cwp.initCourse();

        assertFalse(failed[0]);
        assertFalse(cwp.isInitError());
        assertEquals("PPT", cwp.getCourseWareType());
        assertEquals(1280, cwp.getCourseCanvasWidth());
        BaseSectionEntity section = cwp.getSection(0);
        assertEquals(new File(dir, "section1/audio.amr").getPath(), section.getAudioFileFullPath());

        List<BaseAction> actions = section.getActions();
        // Six, not eight: the blank line and the NOT_AN_ACTION line add no action, so the list
        // runs page change, down, move, up, page change, clear.
        assertEquals(6, actions.size());
        assertEquals(1, ((PageChangeAction) actions.get(4)).getPageIndex());
        PowerPointPenAction down = (PowerPointPenAction) actions.get(1);
        assertEquals(MouseAction.LBUTTONDOWN, down.getAction());
        assertEquals(100, down.getTime());
        assertEquals(10f, down.getAxisX(), 0f);
        assertEquals(3f, down.getPenSize(), 0f);
        assertEquals(ColorUtil.RED, down.getPenColor());
        assertEquals(MouseAction.LBUTTONUP, actions.get(3).getAction());
        PowerPointClearCanvasAction clear = (PowerPointClearCanvasAction) actions.get(5);
        assertEquals(950, clear.getTime());
        assertEquals(1, clear.getPptIndex());
    }

    @Test
    public void olderCoursesDrawWithTheFixedPenAndRubber() throws Exception {
        // versionCode 100 against 220 above: the same pen line now yields pen size 2 instead of 3,
        // with rubber size 20.
        CwpEntity cwp = new CwpEntity(course(100).getPath(), null);
        cwp.initCourse();
        PowerPointPenAction down = (PowerPointPenAction) cwp.getSection(0).getActions().get(1);
        assertEquals(2f, down.getPenSize(), 0f);
        assertEquals(20, down.getRubberSize());
    }

    @Test
    public void courseWithoutItsCourseFileFails() throws Exception {
        boolean[] failed = new boolean[1];
        CwpEntity cwp = new CwpEntity(temp.newFolder("empty").getPath(), () -> failed[0] = true);
        cwp.initCourse();
        assertTrue(failed[0]);
        assertTrue(cwp.isInitError());
        assertTrue(cwp.isEmpty());
    }
}
