/*
 * Shows a screen whose layout resource comes from the "layoutId" extra of the launching intent,
 * with no base head view. The system bar is coloured before the base onCreate runs. The presenter
 * adds nothing beyond the base attach and detach. AppMethodBeat calls mark method entry and exit
 * for tracing.
 */
package com.xh.abrustu.ranking.ui.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.mine.activity.WebViewActivity;
import com.xh.common.base.BaseActivity;
import com.xh.common.util.ViewUtils;
import com.xh.xhcore.common.base.XhBasePresenter;

public class PointRulesDetailActivity extends BaseActivity {

    /**
     * Opens WebViewActivity, not this class, through an intent that carries no extras.
     */
    public static void startRuleDetail(Activity activity, int requestCode){
        AppMethodBeat.i(4420);
        activity.startActivity(new Intent(activity, WebViewActivity.class));
        AppMethodBeat.o(4420);
    }

    @Override
    protected boolean isNeedHeadView() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        AppMethodBeat.i(4421);
        // Falls back to 0 when the intent has no "layoutId" extra.
        int layoutId = getIntent().getIntExtra("layoutId", 0);
        AppMethodBeat.o(4421);
        return layoutId;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(4419);
        ViewUtils.initSystemBar(this, Color.parseColor("#6CA1FF"));
        super.onCreate(savedInstanceState);
        AppMethodBeat.o(4419);
    }

    @Override
    public XhBasePresenter initPresenter() {
        AppMethodBeat.i(4422);
        XhBasePresenter presenter = new XhBasePresenter() {
            @Override
            public void attach(Object baseView) {
                AppMethodBeat.i(4412);
                super.attach(baseView);
                AppMethodBeat.o(4412);
            }

            @Override
            public void detach() {
                AppMethodBeat.i(4413);
                super.detach();
                AppMethodBeat.o(4413);
            }
        };
        AppMethodBeat.o(4422);
        return presenter;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs after super, so the tracer is told of the focus change once the base handling is
        // done.
        AppMethodBeat.at(this, hasFocus);
    }
}
