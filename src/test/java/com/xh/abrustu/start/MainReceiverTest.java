package com.xh.abrustu.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.xh.abrustu.competition.dialog.CptAlertDialogFragment;
import com.xh.abrustu.main.receiver.MainReceiver;

import org.json.JSONObject;

import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main receiver's push messages (J99): a match that starts later is announced over the
 * screen in front.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartXHApplication.class)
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
    }
}
