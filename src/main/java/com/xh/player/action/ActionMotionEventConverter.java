/*
 * Builds a single-pointer stylus MotionEvent from a recorded pen point so the hand-writing view
 * can replay it like live input. The recorded mouse action selects DOWN, UP or MOVE. The action's
 * time serves as both the down time and the event time.
 */
package com.xh.player.action;

import android.view.MotionEvent;

import com.xh.player.action.base.BasePenAction;
import com.xh.player.model.MouseAction;

/** Turns a recorded pen action into the stylus touch event the hand-writing layer draws from. */
public final class ActionMotionEventConverter {
    private ActionMotionEventConverter() {
    }

    public static MotionEvent obtainMotionEvent(BasePenAction action) {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.id = 0;
        properties.toolType = MotionEvent.TOOL_TYPE_STYLUS;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.x = action.getAxisX();
        coords.y = action.getAxisY();
        // Zero or negative recorded pressure is replaced by 1, so a point saved with pressure 0
        // replays at full pressure.
        coords.pressure = action.getPressure() > 0 ? action.getPressure() : 1f;
        coords.size = 1f;
        long time = action.getTime();
        // The caller owns the returned event and should recycle it; meta state, button state and
        // edge flags are zero, and both precisions are 1.
        return MotionEvent.obtain(time, time, toMotionAction(action.getAction()), 1,
                new MotionEvent.PointerProperties[]{properties}, new MotionEvent.PointerCoords[]{coords},
                0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    private static int toMotionAction(MouseAction action) {
        if (action == MouseAction.LBUTTONDOWN || action == MouseAction.PDF_PEN_DOWN) {
            return MotionEvent.ACTION_DOWN;
        }
        if (action == MouseAction.LBUTTONUP || action == MouseAction.PDF_PEN_UP) {
            return MotionEvent.ACTION_UP;
        }
        // Every other mouse action, unknown ones included, replays as a move.
        return MotionEvent.ACTION_MOVE;
    }
}
