package com.xh.abrustu.competition;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.xh.abrustu.R;
import com.xh.abrustu.competition.activity.MatchDetailActivity;
import com.xh.abrustu.competition.activity.MatchListActivity;
import com.xh.abrustu.competition.view.RoundPagerIndicator;
import com.xh.common.db.BoundXHApplication;
import com.xh.standin.backend.SeededBackend;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** J62: the contest list and a contest's detail, from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class ContestListTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void theListShowsTheContestsAndOpensADetailWithItsRounds() throws Exception {
        for (String path : new String[]{"api/v1/match/user/_/match/list", "api/v1/match/user/_/match/info"}) {
            backend.write(path, "GET", new String(Files.readAllBytes(Paths.get("stubs/backend", path, "GET.json")), StandardCharsets.UTF_8));
        }
        Activity list = Robolectric.buildActivity(MatchListActivity.class).setup().get();
        RecyclerView recycle = list.findViewById(R.id.recycle);
        SeededBackend.waitFor(() -> recycle.getAdapter() != null && recycle.getAdapter().getItemCount() == 2);
        // the running contest comes before the one that has ended
        recycle.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycle.layout(0, 0, 1280, 800);
        View first = recycle.getLayoutManager().findViewByPosition(0);
        assertEquals("七年级英语单词赛", ((TextView) first.findViewById(R.id.txt_title)).getText().toString());

        first.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("m1001", detail.getStringExtra("matchId"));

        Activity screen = Robolectric.buildActivity(MatchDetailActivity.class, detail).setup().get();
        ViewPager rounds = screen.findViewById(R.id.viewpager);
        SeededBackend.waitFor(() -> rounds.getAdapter() != null && rounds.getAdapter().getCount() == 2);
        assertEquals("七年级英语单词赛", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
        // the page opened is the stored nowRound: saving the match moves it on by one when its round
        // has ended by the device clock (the server's time decides only the strip's current mark)
        long firstRoundEnd = 1767398400000L;
        assertEquals(System.currentTimeMillis() > firstRoundEnd ? 1 : 0, rounds.getCurrentItem());
        // the round strip has a tab a round
        assertEquals(2, ((android.view.ViewGroup) ((RoundPagerIndicator) screen.findViewById(R.id.pager)).getChildAt(0)).getChildCount());
    }

    @Test
    public void anEmptyListShowsTheEmptyView() throws Exception {
        backend.write("api/v1/match/user/_/match/list", "GET", "{\"nowTime\": 1767225600000, \"studentMatchResponseList\": []}");
        Activity list = Robolectric.buildActivity(MatchListActivity.class).setup().get();
        SeededBackend.waitFor(() -> list.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.refresh).getVisibility());
    }
}
