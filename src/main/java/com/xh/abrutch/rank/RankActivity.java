/*
 * Hosts the ranking screen: it uses the activity_rank layout, and initView adds a RankFragment to
 * fragmentContainer with the launching intent's extras plus IS_ACTIVITY set to true as its
 * arguments.
 */
package com.xh.abrutch.rank;

import android.os.Bundle;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutch.rank.fragment.RankFragment;
import com.xh.abrutchrank.R;
import com.xh.brush.activity.BaseBrushActivity;

/**
 * 排行榜
 */

public class RankActivity extends BaseBrushActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    public void initView() {
        // The AppMethodBeat.i and o calls bracket a method body with one shared id for Matrix
        // method tracing.
        AppMethodBeat.i(50486);
        super.initView();
        RankFragment fragment = new RankFragment();
        Bundle bundle = getIntent().getExtras();
        bundle.putBoolean("IS_ACTIVITY", true);
        fragment.setArguments(bundle);
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment).commitAllowingStateLoss();
        AppMethodBeat.o(50486);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }

}
