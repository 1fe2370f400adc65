package com.xh.player.util;

import com.pelnotor.xh_handwriting.inner.StrokeCallback;

/**
 * Stroke parser callback for the player: every event is ignored unless a subclass overrides it.
 */
public class PlayerStrokeCallbackInner extends StrokeCallback {
}
