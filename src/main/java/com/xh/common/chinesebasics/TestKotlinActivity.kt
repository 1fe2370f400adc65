/*
 * Shows the activity_test_kotlin layout, reporting method entry, exit and window focus changes to
 * the Matrix AppMethodBeat tracer.
 */
package com.xh.common.chinesebasics

import android.os.Bundle
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.common.R
import androidx.appcompat.app.AppCompatActivity

class TestKotlinActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The i and o calls share id 140533, so the tracer pairs them as one timed span around the
        // layout setup.
        AppMethodBeat.i(140533)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_kotlin)

        AppMethodBeat.o(140533)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }
}
