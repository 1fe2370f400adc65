/*
 * Reuses synthetic `MotionEvent` objects that carry only a pressure value, one per hundredth of
 * pressure. It also keeps a side table from each event's `hashCode` to an action code, which new
 * events get as 0 (ACTION_DOWN).
 */
package com.xh.player.util;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MotionEvent;

public class MotionEventPressureCache {
    private static SparseIntArray motionAction = new SparseIntArray();
    /**
     * 按压力（精确到0.01）缓存的MotionEvent
     */
    private static SparseArray<MotionEvent> motionEventSparseArray = new SparseArray<>();
    public static MotionEvent obtainMotionEvent(float pressure) {
        // The value is truncated, so 0.756 and 0.751 both map to 75 and share the event created
        // with whichever pressure came first.
        int key = (int)(pressure * 100);
        MotionEvent motionEvent = motionEventSparseArray.get(key);
        if(motionEvent == null) {
            // Uses the 12-argument `obtain`: zero times, action 0, position (0,0) and the given
            // pressure. The event is kept for the life of the process.
            motionEvent = MotionEvent.obtain(0, 0, 0,
                    0, 0,
                    pressure,
                    0, 0,
                    0, 0, 0, 0);
            motionEventSparseArray.put(key, motionEvent);
            putAction(motionEvent, 0);
        }
        return motionEvent;
    }

    public static void putAction(MotionEvent event, int ACTION_DOWN) {
        motionAction.put(event.hashCode(), ACTION_DOWN);
    }

    public static int getAction(MotionEvent event) {
        // Returns 0 for an event that was never stored, the `SparseIntArray` default.
        return motionAction.get(event.hashCode());
    }
}
