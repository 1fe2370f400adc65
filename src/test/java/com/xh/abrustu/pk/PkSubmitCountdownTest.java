package com.xh.abrustu.pk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.xh.abrustu.pk.dialog.SubmitTimerDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * A PK round: when time is up the submit countdown (5 to 0) runs out, closes itself and
 * hands the round on to be submitted; before that it stays up.
 */
@RunWith(RobolectricTestRunner.class)
public class PkSubmitCountdownTest {

    @Test
    public void countdownSubmitsTheRoundWhenItRunsOut() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SubmitTimerDialogFragment countdown = new SubmitTimerDialogFragment();
        boolean[] submitted = {false};
        countdown.setOnTimeFinishedListener(() -> submitted[0] = true);
        countdown.show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(countdown.isShowing());
        assertFalse(submitted[0]);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(submitted[0]);
        assertFalse(countdown.isShowing());
    }
}
