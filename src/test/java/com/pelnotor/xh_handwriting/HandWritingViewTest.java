/*
 * Drives a HandWritingView of 400 by 300 pixels with synthetic touch events under Robolectric's
 * native graphics and checks both the stroke string it produces and the pixels of its bitmap. drag
 * turns coordinates into one down, moves and one up, inked looks for ink near a point, and paths
 * parses a stroke string into PathInfo entries. Tests cover writing, the closed pad, saving and
 * restoring, erasing with undo and redo, area actions, geometry shapes, off-screen rendering and
 * merging.
 */
package com.pelnotor.xh_handwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.StrokePathInfo;
import com.pelnotor.xh_handwriting.inner.StrokeTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * Writing, drawing and erasing, and stroke thumbnails, through the handwriting library.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HandWritingViewTest {
    /**
     * The size goes both to the constructor and to the exact measure and layout, so the bitmap
     * matches it.
     */
    private static final int WIDTH = 400;
    private static final int HEIGHT = 300;

    private HandWritingView view;

    @Before
    public void setUp() {
        view = newView();
    }

    private static HandWritingView newView() {
        HandWritingView hw = new HandWritingView(RuntimeEnvironment.getApplication(), WIDTH, HEIGHT);
        // Measure and layout run by hand because the view is never attached to a window.
        hw.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        hw.layout(0, 0, WIDTH, HEIGHT);
        return hw;
    }

    /** A pen drag through the points (x0, y0, x1, y1, ...), in whole pixels. */
    private static void drag(HandWritingView hw, int... xy) {
        long t = SystemClock.uptimeMillis();
        // Index of the last point; with five points it is 4, so events go DOWN, MOVE, MOVE, MOVE,
        // UP, while a single point gives only DOWN and no UP.
        int last = xy.length / 2 - 1;
        for (int i = 0; i <= last; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == last ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Each event is 10 ms after the previous one, all sharing the down time t, with meta
            // state 0.
            MotionEvent event = MotionEvent.obtain(t, t + i * 10L, action, xy[2 * i], xy[2 * i + 1], 0);
            hw.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private static void writeLine(HandWritingView hw, int y) {
        // Five points 50 px apart, from x 50 to 250 at height y, so x 150 lies on the line.
        drag(hw, 50, y, 100, y, 150, y, 200, y, 250, y);
    }

    private static boolean inked(Bitmap bitmap, int x, int y) {
        // Checks rows y-2 to y+2 at column x, so ink shifted by the pen width still counts; y must
        // stay at least 2 away from the bitmap edges.
        for (int dy = -2; dy <= 2; dy++) {
            if (Color.alpha(bitmap.getPixel(x, y + dy)) != 0) {
                return true;
            }
        }
        return false;
    }

    private static List<PathInfo> paths(String strokes) {
        StrokePathInfo info = StrokeTools.getStrokePathInfo(strokes);
        assertNotNull(strokes, info);
        return info.getPathInfoList();
    }

    @Test
    public void touchStrokeIsStoredAndDrawn() {
        List<String> touches = new java.util.ArrayList<>();
        view.setMotionEventCallback(event -> touches.add(String.valueOf(event.getActionMasked())));
        assertFalse(view.isStrokeChange());

        writeLine(view, 100);

        assertTrue(view.isStrokeChange());
        // One callback per dispatched event: the five events of writeLine.
        assertEquals(5, touches.size());
        List<PathInfo> stored = paths(view.getStrokes());
        assertEquals(1, stored.size());
        assertEquals(DrawType.CURVE.getCode(), stored.get(0).drawType);
        // All five touch points are kept as the curve's points.
        assertEquals(5, stored.get(0).pointsList.size());
        assertTrue(inked(view.getBitmap(), 150, 100));
        assertFalse(inked(view.getBitmap(), 150, 200));
    }

    @Test
    public void closedPadTakesNoStroke() {
        view.closeHandWrite();
        writeLine(view, 100);
        // A closed pad stores nothing, and its stroke string is empty rather than null.
        assertEquals("", view.getStrokes());

        view.openHandWrite();
        writeLine(view, 100);
        assertEquals(1, paths(view.getStrokes()).size());
    }

    @Test
    public void savedStrokesLoadBackEqual() {
        view.setPenColor(Color.RED);
        writeLine(view, 100);
        // The draw type switches before the second drag, so the first stroke stays a red curve and
        // the second is a line.
        view.setDrawType(DrawType.LINE);
        drag(view, 60, 200, 160, 220, 300, 240);
        String saved = view.getStrokes();

        HandWritingView restored = newView();
        restored.restoreToImage(saved);

        assertEquals(saved, restored.getStrokes());
        List<PathInfo> a = paths(saved);
        List<PathInfo> b = paths(restored.getStrokes());
        assertEquals(2, b.size());
        assertEquals(Color.RED, b.get(0).color);
        assertEquals(DrawType.LINE.getCode(), b.get(1).drawType);
        // A line keeps only its two ends out of the three dragged points.
        assertEquals(2, b.get(1).pointsList.size());
        // Exact float equality, delta 0, for the fourth point of the red curve.
        assertEquals(a.get(0).pointsList.get(3).x, b.get(0).pointsList.get(3).x, 0f);
        assertTrue(inked(restored.getBitmap(), 150, 100));
        assertFalse(restored.isStrokeChange());
    }

    @Test
    public void eraseUndoAndClearChangeWhatIsDrawn() {
        writeLine(view, 100);
        writeLine(view, 200);

        view.setToRubber();
        assertTrue(view.isRubber());
        // A vertical rubber drag at x 150 from 80 to 120 crosses only the line at 100, which is
        // removed whole while the line at 200 stays.
        drag(view, 150, 80, 150, 100, 150, 120);
        assertEquals(1, paths(view.getStrokes()).size());
        assertFalse(inked(view.getBitmap(), 150, 100));
        assertTrue(inked(view.getBitmap(), 150, 200));

        // backward returns true when there was a step to undo; here it brings back the erased
        // line.
        assertTrue(view.backward());
        assertEquals(2, paths(view.getStrokes()).size());
        assertTrue(inked(view.getBitmap(), 150, 100));

        assertTrue(view.forward());
        assertEquals(1, paths(view.getStrokes()).size());

        view.clear();
        assertEquals("", view.getStrokes());
        assertFalse(inked(view.getBitmap(), 150, 200));
        assertFalse(view.backward());
    }

    @Test
    public void undoRemovesTheLastStroke() {
        writeLine(view, 100);
        writeLine(view, 200);
        // Undo drops the line drawn last, at 200, and keeps the one at 100.
        assertTrue(view.backward());
        assertEquals(1, paths(view.getStrokes()).size());
        assertTrue(inked(view.getBitmap(), 150, 100));
        assertFalse(inked(view.getBitmap(), 150, 200));
    }

    @Test
    public void areaActionsClearCopyAndMoveTheStrokesInside() {
        writeLine(view, 100);
        // The band from y 50 to 150 holds the line at 100.
        android.graphics.RectF area = new android.graphics.RectF(0, 50, WIDTH, 150);

        // Move by (0, 100) takes the line from 100 to 200.
        view.restoreActionType(area, HandWritingCoreView.AREA_MOVE, 0, 100);
        assertFalse(inked(view.getBitmap(), 150, 100));
        assertTrue(inked(view.getBitmap(), 150, 200));

        // Copying the band 150 to 250, which now holds the moved line, by -150 adds a second line
        // at 50 and leaves the original.
        view.restoreActionType(new android.graphics.RectF(0, 150, WIDTH, 250), HandWritingCoreView.AREA_COPY, 0, -150);
        assertEquals(2, paths(view.getStrokes()).size());
        assertTrue(inked(view.getBitmap(), 150, 50));

        view.restoreActionType(new android.graphics.RectF(0, 0, WIDTH, HEIGHT), HandWritingCoreView.AREA_CLEAR, 0, 0);
        assertEquals("", view.getStrokes());
    }

    @Test
    public void anAreaActionIsToldToTheAreaListener() {
        writeLine(view, 100);
        List<String> told = new java.util.ArrayList<>();
        view.setAreaOperationListener(new HandWritingView.IAreaActionListener() {
            @Override
            public void onSave(android.graphics.RectF rect, int actionType, float offsetX, float offsetY) {
                told.add(rect.top + "," + actionType + "," + offsetY);
            }

            @Override
            public void onCancel(int actionType) {
            }
        });

        view.restoreActionType(new android.graphics.RectF(0, 50, WIDTH, 150), HandWritingCoreView.AREA_MOVE, 0, 100);

        // One call with the area's top, the action code printed as 4 for AREA_MOVE, and the y
        // offset.
        assertEquals("[50.0,4,100.0]", told.toString());
    }

    @Test
    public void undoAfterAnAreaMoveBringsTheStrokesBack() {
        writeLine(view, 100);
        view.restoreActionType(new android.graphics.RectF(0, 50, WIDTH, 150), HandWritingCoreView.AREA_MOVE, 0, 100);
        assertTrue(inked(view.getBitmap(), 150, 200));

        // one undo takes back the whole move
        assertTrue(view.backward());
        // The move changes positions but not the count, so one stroke is stored on either side of
        // the undo.
        assertEquals(1, paths(view.getStrokes()).size());
        assertTrue(inked(view.getBitmap(), 150, 100));
        assertFalse(inked(view.getBitmap(), 150, 200));

        assertTrue(view.forward());
        assertEquals(1, paths(view.getStrokes()).size());
        assertFalse(inked(view.getBitmap(), 150, 100));
        assertTrue(inked(view.getBitmap(), 150, 200));
    }

    @Test
    public void rubberDownThroughTheTopOfAnOvalErasesIt() {
        view.setDrawType(DrawType.OVAL);
        // Dragged from (60,60) through (150,110) to (240,160); the oval must be saved before it
        // becomes a stroke.
        drag(view, 60, 60, 150, 110, 240, 160);
        view.saveGeometryView();
        assertEquals(1, paths(view.getStrokes()).size());

        // straight down over the oval's top, in line with its centre
        view.setToRubber();
        // The rubber runs from y 40 to 80 at x 150, the centre column, crossing the oval's top
        // near y 60.
        drag(view, 150, 40, 150, 60, 150, 80);

        assertEquals("", view.getStrokes());
    }

    @Test
    public void geometryTypeDrawsItsShape() {
        boolean[] saved = new boolean[1];
        view.setGeometryViewListener(new HandWritingView.IGeometryViewListener() {
            @Override
            public void onSaveGeometry(HandWritingView v) {
                saved[0] = true;
            }

            @Override
            public void onCancelGeometry(HandWritingView v) {
            }
        });
        view.setDrawType(DrawType.RECTANGLE);
        drag(view, 60, 60, 150, 120, 250, 200);
        assertTrue(view.isGeometryEditable());

        view.saveGeometryView();

        assertTrue(saved[0]);
        assertFalse(view.isGeometryEditable());
        List<PathInfo> stored = paths(view.getStrokes());
        assertEquals(1, stored.size());
        assertEquals(DrawType.RECTANGLE.getCode(), stored.get(0).drawType);
        // Stored as its four corners, from a three-point drag.
        assertEquals(4, stored.get(0).pointsList.size());
        Bitmap bitmap = view.getBitmap();
        // Top edge at y 60 and bottom edge at y 200 are inked while the inside at 130 is not, so
        // the shape is an outline.
        assertTrue(inked(bitmap, 150, 60));
        assertTrue(inked(bitmap, 150, 200));
        assertFalse(inked(bitmap, 150, 130));
    }

    @Test
    public void shapeTooSmallIsDropped() {
        view.setDrawType(DrawType.CIRCLE);
        // A drag of 2 by 3 pixels yields no editable shape and no stroke.
        drag(view, 100, 100, 102, 103);
        assertFalse(view.isGeometryEditable());
        assertEquals("", view.getStrokes());
    }

    @Test
    public void strokeStringRendersOffScreen() {
        writeLine(view, 100);
        String strokes = view.getStrokes();

        HWInfo info = HWGenerator.generateHWInfo(strokes);

        assertEquals(1, info.getPathsList().size());
        assertEquals(WIDTH, info.getWidth());
        Bitmap bitmap = info.getHandWritingCanvas().getBitmap();
        assertTrue(inked(bitmap, 150, 100));
        assertFalse(inked(bitmap, 150, 200));
    }

    @Test
    public void mergedStrokesHoldAllPaths() {
        writeLine(view, 100);
        String first = view.getStrokes();
        view.clear();
        writeLine(view, 200);
        String second = view.getStrokes();

        String merged = HandWritingViewHelper.mergeStrokes(first, second);

        assertEquals(2, paths(merged).size());
        assertNotEquals(0, HandWritingViewHelper.getHeights(merged)[0]);
        // A null and an empty string merge into an empty string, not null.
        assertEquals("", HandWritingViewHelper.mergeStrokes(new String[]{null, ""}));
    }
}
