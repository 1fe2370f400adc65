/*
 * Abstract activity base that joins the MVP activity base with InitComponent; on each window focus
 * change it runs the superclass handling first, then reports to AppMethodBeat.
 */
package com.xh.brush.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.component.lifecycle.InitComponent;

public abstract class BaseBrushActivity extends BaseBrushMvpActivity implements InitComponent {


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
