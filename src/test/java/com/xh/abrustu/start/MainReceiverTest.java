package com.xh.abrustu.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.xh.abrustu.R;
import com.xh.abrustu.competition.activity.MatchDetailActivity;
import com.xh.abrustu.competition.dialog.CptAlertDialogFragment;
import com.xh.abrustu.main.receiver.MainReceiver;
import com.xh.standin.Taps;

import org.json.JSONObject;

import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main receiver's push messages: a match that starts later is announced over the
 * screen in front, and the announcement leads to the match.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class MainReceiverTest {

    private static final String PUSH = "com.xh.push.message.trans.com.xh.abrustu";

    @After
    public void tearDown() throws Exception {
        // The receiver logs what it gets; the log outlives the test.
        AppExitTest.removeExitLog();
    }

    @Test
    public void aComingMatchIsAnnouncedOverTheScreenInFront() throws Exception {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        JSONObject match = new JSONObject().put("type", 1).put("matchId", "m-1").put("matchName", "春季PK赛")
                .put("matchType", 1).put("startTime", System.currentTimeMillis() + 600000L);
        // The push service wraps the message twice, each time as a string under "payload".
        String body = new JSONObject().put("payload", new JSONObject().put("payload", match.toString()).toString()).toString();
        new MainReceiver().onReceive(screen, new Intent(PUSH).putExtra(PUSH, body));
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = screen.getSupportFragmentManager().getFragments();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof CptAlertDialogFragment);
        // the alert names the match and its time left, and its 进入比赛 opens the match's detail
        View alert = shown.get(0).getView();
        assertEquals("春季PK赛", ((TextView) alert.findViewById(R.id.cptNameText)).getText().toString());
        assertTrue(((TextView) alert.findViewById(R.id.timeText)).getText().toString().startsWith("距停止入场还剩："));
        Taps.assertWordOn(alert.findViewById(R.id.closeImage), "关闭");
        Taps.assertWordOn(alert.findViewById(R.id.enterImage), "进入比赛");
        Taps.tap(alert.findViewById(R.id.enterImage));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m-1", next.getStringExtra("matchId"));
    }
}
