/*
 * Activity-side observer hooks. Every method has a default body, so implementers override only
 * what they need, and the touch hook returns false unless overridden.
 */
package com.xh.view.base.outlifecycle

import android.content.Intent
import android.view.MotionEvent

import com.tencent.matrix.trace.core.AppMethodBeat

interface OutLifecycleActivityObserver: OutLifecycleObserver {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
    fun _dispatchTouchEvent(ev: MotionEvent):Boolean {
        AppMethodBeat.i(85410);
        AppMethodBeat.o(85410);return false
    }
}
