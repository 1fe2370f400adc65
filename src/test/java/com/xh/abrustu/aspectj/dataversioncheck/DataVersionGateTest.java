package com.xh.abrustu.aspectj.dataversioncheck;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.xh.abrustu.R;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.abrustu.homework.ui.impl.HomeworkContainerFragment;
import com.xh.abrustu.start.AppExitTest;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.Utils;
import com.xh.standin.backend.SeededBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The homework data-version gate (the woven @DataVersionCheck on HomeWorkPresenter.jump2DoExercisePage):
 * "do homework" on the homework tab goes on to the exercise only when the homework's data version
 * is not newer than the one the config gives this app version; a newer one asks for an update.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class DataVersionGateTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    private AppCompatActivity host;

    @Before
    public void openTheHomeworkTab() {
        PaperDBManager.updateDataVersionConfig("[{\"version\": \"3.45\", \"type\": 1, \"data\": 3}]");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HomeworkContainerFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The exercise choice logs each start; that log is no cache other screens' tests should find. */
    @After
    public void dropTheStartLog() throws Exception {
        AppExitTest.removeExitLog();
    }

    @Test
    public void aNewerHomeworkAsksForAnUpdateAndAnAllowedOneGoesOnToTheExercise() {
        doHomework(4);
        assertTrue(shown(host.getString(R.string.need_update_app)));
        assertFalse(toasted("书籍Id为空"));

        ShadowDialog.reset();
        Utils.lastActionClickTime = 0; // an earlier tap (another test) is no double tap
        doHomework(3);
        assertFalse(shown(host.getString(R.string.need_update_app)));
        // the exercise choice ran: its first check, the homework's book, answered
        assertTrue(toasted("书籍Id为空"));
    }

    /** What a homework card's "do homework" button sends. */
    private void doHomework(int dataVersion) {
        HomeWorkResBean homework = new HomeWorkResBean();
        homework.setId("hw-1");
        homework.setBookId("");
        homework.setDataHomeWork(dataVersion);
        EventMsg msg = new EventMsg("homeWorkDoHomeWork", homework);
        EventBusUtil.sendMsg(msg);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shown(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView view = dialog.findViewById(R.id.dialog_title);
            if (dialog.isShowing() && view != null && title.equals(view.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    private static boolean toasted(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() instanceof TextView && text.equals(((TextView) toast.getView()).getText().toString())) {
                return true;
            }
        }
        return false;
    }
}
