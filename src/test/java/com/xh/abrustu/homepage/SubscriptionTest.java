/*
 * Tests for the subscription parts of the home tab. Each test hosts `HomePageFragment` in a bare
 * activity, after writing the backend's `subjects/all` answer and, where needed, a reminder into
 * stored config. It then checks the card, the dialog or the started intent. Two pieces of state
 * outlive a test: the static `DialogHelper.isFirst` flag and the stored `subscribeReminder`
 * string. `setUp` sets the first and `tearDown` clears both, so each test starts the same way.
 */
package com.xh.abrustu.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xh.abrustu.R;
import com.xh.abrustu.homepage.dialoghelper.DialogHelper;
import com.xh.abrustu.homepage.ui.impl.DoExerciseEnglishHistoryActivity;
import com.xh.abrustu.homepage.ui.impl.HomePageFragment;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.DBUtil;
import com.xh.common.managers.PaperDBManager;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The subscriptions on the home tab. The app reads no end date itself: the backend says
 * whether a subscription runs (1) or has run out (2). A run-out ancient-prose subscription's card
 * offers only the past questions, in the practice history; the reminder that the start's config carries is shown once after
 * the home's first load; a running wrong-book subscription opens the wrong-book app, and a status
 * that can't be had opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class SubscriptionTest {

    /**
     * The home's subject summary, served on `POST`; its `ancientInfoDto` drives the ancient-prose
     * card.
     */
    private static final String SUBJECTS = "api/v1/desk/user/_/subject/all";
    /**
     * The subscription status checked when the wrong-book entry is tapped; it is left unwritten
     * until a test needs a status.
     */
    private static final String STATUS = "api/v1/student/_/subscribe/status";

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Before
    public void setUp() throws Exception {
        SeededBackend.mathAndEnglishBookCity("{\"subjectId\":[2,3],\"grade\":[7]}");
        // Starts each test with no stored user row.
        DBUtil.getUserInfoTable().deleteAll();
        // The start-up popups have run in this process: the home's first load goes on to its download check.
        DialogHelper.isFirst = true;
    }

    @After
    public void tearDown() {
        // The flag is static, so it is reset here; otherwise a later test would see the start-up
        // popups as already run.
        DialogHelper.isFirst = false;
        // Clears the stored reminder, so the next test does not find one and show its dialog.
        PaperDBManager.writeString("subscribeReminder", "");
    }

    @Test
    public void aRunOutAncientSubscriptionOffersOnlyItsPastQuestions() throws Exception {
        // `subscribeStatus` 2 marks the ancient-prose subscription as run out; its `functionId` is
        // later passed as the history's book id.
        backend.write(SUBJECTS, "POST", "{\"questionCount\":7,\"todayQuestionCount\":0,\"hp\":10,\"taskPoint\":0,\"praiseCount\":0,\"credit\":92,\"studentSubjectDtoList\":[{\"subjectId\":2,"
                + "\"commonlyBookCount\":0,\"unFinishHomeWorkCount\":0,\"topBookDtoList\":[]}],\"bookUpdateVersionDtoList\":[],\"ancientInfoDto\":"
                + "{\"functionId\":\"ANCIENT_SERVICE\",\"name\":\"初中古文\",\"subjectId\":1,\"serviceType\":6,\"step\":3,"
                + "\"finishGameCount\":4,\"subscribeStatus\":2}}");
        AppCompatActivity host = open();
        assertEquals("初中古文", ((TextView) host.findViewById(R.id.name)).getText().toString());
        // A run-out card's action reads 查看历史题目, shows the `maturity` view and hides `more`.
        assertEquals("查看历史题目", ((TextView) host.findViewById(R.id.work)).getText().toString());
        assertEquals(View.VISIBLE, host.findViewById(R.id.maturity).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.more).getVisibility());
        host.findViewById(R.id.work).performClick();
        Intent history = shadowOf(host).getNextStartedActivity();
        assertEquals(DoExerciseEnglishHistoryActivity.class.getName(), history.getComponent().getClassName());
        // The history screen gets the service's `functionId` as its book id, not a real book.
        assertEquals("ANCIENT_SERVICE", history.getStringExtra("KEY_BOOK_ID"));
    }

    @Test
    public void theConfigsReminderShowsOnceAfterTheFirstLoad() throws Exception {
        backend.write(SUBJECTS, "POST", "{\"questionCount\":7,\"todayQuestionCount\":0,\"hp\":10,\"taskPoint\":0,\"praiseCount\":0,\"credit\":92,\"studentSubjectDtoList\":[],\"bookUpdateVersionDtoList\":[]}");
        // The reminder is a JSON array of strings, each string a JSON object with `text`. Here the
        // first string goes to the `welcome` view and the second to `content`.
        PaperDBManager.writeString("subscribeReminder", "[\"{\\\"text\\\":\\\"亲爱的同学\\\"}\","
                + "\"{\\\"text\\\":\\\"你的古文订阅将于7月1日到期\\\"}\"]");
        open();
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertNotNull(reminder);
        assertEquals("亲爱的同学", ((TextView) reminder.findViewById(com.xh.common.R.id.welcome)).getText().toString());
        assertEquals("你的古文订阅将于7月1日到期",
                ((TextView) reminder.findViewById(com.xh.common.R.id.content)).getText().toString());
        reminder.findViewById(com.xh.common.R.id.dialog_btn_ok).performClick();
        assertTrue(!reminder.isShowing());

        // The reminder is still stored, so a fresh home showing no dialog after the reset shows
        // that it appears only once.
        ShadowDialog.reset();
        open();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theConfigsReminderShowsAGreetingSetInMediumFromItsFirstCharacter() throws Exception {
        backend.write(SUBJECTS, "POST", "{\"questionCount\":7,\"todayQuestionCount\":0,\"hp\":10,\"taskPoint\":0,\"praiseCount\":0,\"credit\":92,\"studentSubjectDtoList\":[],\"bookUpdateVersionDtoList\":[]}");
        // The `medium` span runs from 0 to 5, covering all five characters of the greeting. The
        // text must still read the same, with the dialog showing.
        PaperDBManager.writeString("subscribeReminder", "[\"{\\\"text\\\":\\\"亲爱的同学\\\",\\\"medium\\\":[{\\\"start\\\":0,\\\"end\\\":5}]}\"]");
        open();
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertNotNull(reminder);
        assertTrue(reminder.isShowing());
        assertEquals("亲爱的同学", ((TextView) reminder.findViewById(com.xh.common.R.id.welcome)).getText().toString());
    }

    @Test
    public void aRunningWrongBookSubscriptionOpensTheWrongBookApp() throws Exception {
        // No status answer has been written yet, so the status request cannot succeed.
        AppCompatActivity host = open();
        // The status can't be had: nothing opens and the failure is told.
        host.findViewById(R.id.layout_wrong_question).performClick();
        SeededBackend.settle();
        assertNull(shadowOf(host).getNextStartedActivity());
        assertTrue(ShadowToast.shownToastCount() > 0);

        // Registers a wrong-book activity with the wake-up action and default category, so the
        // package manager can resolve the intent the app sends.
        ComponentName wrongBook = new ComponentName("com.xh.mistakenotebook", "com.xh.mistakenotebook.Home");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(wrongBook);
        IntentFilter wakeUp = new IntentFilter("com.xh.gqstu.wakeup.tz");
        wakeUp.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(wrongBook, wakeUp);
        // Status 1 means the subscription runs, so the second tap starts the wrong-book app.
        backend.write(STATUS, "GET", "{\"subscribeStatus\":1}");
        host.findViewById(R.id.layout_wrong_question).performClick();
        SeededBackend.settle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        // The started intent carries the wake-up action, targets the wrong-book package and asks
        // for its home page through `targetPage`.
        assertEquals("com.xh.gqstu.wakeup.tz", next.getAction());
        assertEquals("com.xh.mistakenotebook", next.getPackage());
        assertEquals("HOME_PAGE", next.getStringExtra("targetPage"));
    }

    private static AppCompatActivity open() throws InterruptedException {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // `commitNow` attaches the fragment at once, so its requests have started before the
        // backend settles.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomePageFragment()).commitNow();
        // Lets the home's backend calls and their callbacks finish before the caller reads views
        // or dialogs.
        SeededBackend.settle();
        return host;
    }
}
