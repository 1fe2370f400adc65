/*
 * Checks that an event posted to FlowBusCore stays in the replay cache of the sticky flow for its
 * key, so a later observer gets "90", while the non-sticky flow replays nothing.
 */
package com.xh.response.libcommon.flowbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FlowBusCoreTest {

    @Test
    public void aStickyObserverAfterThePostGetsTheLastEvent() {
        FlowBusCore core = new FlowBusCore();
        core.postEvent("score", "90");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("90"), core.observeEvent("score", true).getReplayCache());
        assertTrue(core.observeEvent("score", false).getReplayCache().isEmpty());
    }
}
