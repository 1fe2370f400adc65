/*
 * Sets up a test screen: it applies the status-bar compatibility helper, then inflates its test
 * layout. Its two callbacks report method timing and window focus to the Matrix tracer.
 */
package com.xh.abrustu.test;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.brush.util.BrushStatusBarCompat;

public class BrushTestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		AppMethodBeat.i(4554);
        super.onCreate(savedInstanceState);
		BrushStatusBarCompat.compat(this);
		setContentView(R.layout.activity_brush_test);
		AppMethodBeat.o(4554);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		AppMethodBeat.at(this, hasFocus);
	}
}
