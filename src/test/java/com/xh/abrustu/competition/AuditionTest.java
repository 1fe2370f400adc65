/*
 * Drives the audition screens under Robolectric, with a SeededBackend rule answering the app's
 * HTTP calls from bodies written or seeded before each screen opens. seedAudition writes the
 * audition info. openAudition reaches SeaElectionDetailActivity through CptRouter, the way the app
 * does, and builds it from the intent that was started. The first test checks the detail's points,
 * status, rule toggle, poster and calendar dialogs, and then the rank screen. The second takes an
 * unsigned commitment through the letter screen, a drawn signature and its upload, up to the saved
 * commitment. Each asynchronous load is awaited with SeededBackend.waitFor before anything is
 * asserted.
 */
package com.xh.abrustu.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelnotor.xh_handwriting.HandWritingView;
import com.xh.abrustu.R;
import com.xh.abrustu.competition.activity.CommitmentLetterActivity;
import com.xh.abrustu.competition.activity.CptAuditionRankActivity;
import com.xh.abrustu.competition.dialog.LookCptCalenderDialog;
import com.xh.abrustu.competition.dialog.MatchPosterDialog;
import com.xh.abrustu.competition.utils.CptRouter;
import com.xh.abrustu.competition.view.SeaElectionDetailActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.standin.Taps;
import com.xh.standin.backend.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** An audition (sea election) from its detail to its rank; its commitment letter, read, signed and saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class AuditionTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh backend. Its
     * bodies must be written before the activity opens, so that the first request finds them.
     */
    @Rule
    public SeededBackend backend = new SeededBackend();

    /** Audition a3001, running by the server's clock, with one book; commitment as given. */
    private void seedAudition(boolean commitment) throws Exception {
        // nowTime 1767225600000 lies between startTime and endTime, which is why the detail shows
        // the running state. The integral of 36.0 is shown as "积分：36". The commitment flag decides
        // whether answering is held back; sign false means the letter is unsigned. The roundNumber
        // of 1 comes back in the saved commitment's body.
        backend.write("api/v1/match/user/_/match/audition/info", "GET", "{\"matchId\":\"a3001\",\"matchName\":\"英语海选赛\","
                + "\"startTime\":1767139200000,\"endTime\":1767571200000,\"nowTime\":1767225600000,\"integral\":36.0,"
                + "\"correctRate\":80,\"wrongRest\":false,\"weekDayList\":[],\"timeList\":[],"
                + "\"bookInfoList\":[{\"bookId\":\"b1\",\"bookName\":\"七年级英语\",\"subjectId\":3}],"
                + "\"matchRule\":\"每天可答题三次\\n以最高积分计\\n正确率不低于80%\",\"matchPoster\":\"http://127.0.0.1:1/poster.png\","
                + "\"commitment\":" + commitment + ",\"sign\":false,\"commitmentInfo\":{\"roundNumber\":1}}");
    }

    /**
     * Starts from a plain Activity, so the route through CptRouter is exercised along with the
     * screen itself. Game type 5 is passed for match a3001.
     */
    private static SeaElectionDetailActivity openAudition() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CptRouter.nextMatchDetail(from, "a3001", 5);
        // Robolectric records the intent instead of launching it, so it is taken from the source
        // activity's shadow and built by hand below.
        Intent open = shadowOf(from).getNextStartedActivity();
        assertEquals(SeaElectionDetailActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(SeaElectionDetailActivity.class, open).setup().get();
    }

    @Test
    public void aRunningAuditionShowsThePointsAndOpensItsRank() throws Exception {
        seedAudition(false);
        // The body lists the rank-2 row before the rank-1 row. The final check only passes if the
        // rank screen's rows come out ordered by rank. The "student" object is the student's own
        // entry: rank 2, 40 questions.
        backend.write("api/v1/match/_/user/_/audition/list", "GET", "{\"matchStatus\":2,"
                + "\"studentList\":[{\"studentId\":10001,\"studentName\":\"student\",\"rank\":2,\"questionCount\":40,\"questionScores\":36.0},"
                + "{\"studentId\":10002,\"studentName\":\"周婷\",\"rank\":1,\"questionCount\":50,\"questionScores\":48.0}],"
                + "\"student\":{\"studentId\":10001,\"studentName\":\"student\",\"rank\":2,\"questionCount\":40,\"questionScores\":36.0}}");
        SeaElectionDetailActivity detail = openAudition();
        TextView points = detail.findViewById(R.id.tv_credits);
        // Waits until the loaded info has been bound, because the points text is set only after
        // the asynchronous request returns.
        SeededBackend.waitFor(() -> "积分：36".contentEquals(points.getText()));
        assertEquals("积分：36", points.getText().toString());
        assertEquals("进行中", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        // With no commitment required, the answer button reads 答题; in the commitment case it reads
        // 承诺书 instead.
        Taps.assertWordOn(detail.findViewById(R.id.iv_answer_question), "答题");
        // the rule's 展开 shows it whole and turns to 收起
        Taps.assertWordOn(detail.findViewById(R.id.iv_expand_switch), "展开");
        Taps.tap(detail.findViewById(R.id.iv_expand_switch));
        Taps.assertWordOn(detail.findViewById(R.id.iv_expand_switch), "收起");
        // 海报 shows the poster, 日历 the contest days; each closes with its 关闭
        Taps.assertWordOn(detail.findViewById(R.id.iv_poster), "海报");
        Taps.tap(detail.findViewById(R.id.iv_poster));
        // closeDialog finds the dialog fragment by its class, taps its close and checks that it is
        // gone.
        closeDialog(detail, MatchPosterDialog.class);
        Taps.assertWordOn(detail.findViewById(R.id.iv_calendar), "日历");
        Taps.tap(detail.findViewById(R.id.iv_calendar));
        closeDialog(detail, LookCptCalenderDialog.class);

        Taps.tap(detail.findViewById(R.id.tv_check_rank));
        // getNextStartedActivity consumes the intent, so the rank screen is built from exactly
        // what the tap started.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CptAuditionRankActivity.class.getName(), next.getComponent().getClassName());
        CptAuditionRankActivity rank = Robolectric.buildActivity(CptAuditionRankActivity.class, next).setup().get();
        TextView mine = rank.findViewById(R.id.tv_my_rank);
        // tv_my_rank is filled from the seeded "student" entry, so 2 is expected. The question
        // count of 40 checked next comes from the same entry.
        SeededBackend.waitFor(() -> "2".contentEquals(mine.getText()));
        assertEquals("2", mine.getText().toString());
        assertEquals("40", ((TextView) rank.findViewById(R.id.tv_question_count)).getText().toString());
        Taps.assertShown(rank.findViewById(R.id.contentView));
        Taps.assertShown(mine);
        Taps.assertWordOn(rank.findViewById(R.id.iv_back), "返回");
        // in the order of the rank
        List<?> rows = rank.getRefreshController().getListAdapter().getList();
        assertEquals(2, rows.size());
        // The list holds StudentList rows; the first must be the rank-1 student, even though that
        // student comes second in the body.
        assertEquals(Integer.valueOf(1), ((com.xh.abrustu.networkapi.entity.StudentList) rows.get(0)).getRank());
    }

    @Test
    public void anUnsignedCommitmentIsSignedAndSavedBeforeAnswering() throws Exception {
        // With commitment true and sign false, answering is held until the letter is signed.
        seedAudition(true);
        // the letter and its save as the backend stand-in's seeds answer them
        backend.seed("api/v1/match/user/_/commitment/GET");
        // Both upload routes answer with the same file address, so the saved commitment carries
        // that address whichever route the signature upload takes.
        String uploaded = "http://127.0.0.1/files/sign.png";
        backend.write("FileServer/file/upload/CA101010", "POST", uploaded);
        backend.write("XHFileServer/file/upload/_", "POST", uploaded);
        backend.seed("api/v1/match/_/student/_/save/commitment/POST");
        SeaElectionDetailActivity detail = openAudition();
        // the running state the loaded audition gives (layout_on_going shows before the audition loads)
        SeededBackend.waitFor(() -> "进行中".contentEquals(((TextView) detail.findViewById(R.id.tv_status)).getText()));
        // answering is held until the letter is signed: the button and the title's 承诺书 say so
        Taps.assertWordOn(detail.findViewById(R.id.iv_commitment), "承诺书");
        Taps.assertWordOn(detail.findViewById(R.id.iv_answer_question), "承诺书");
        Taps.tap(detail.findViewById(R.id.iv_answer_question));
        // The letter is started for a result under request code 110, so the detail can act on its
        // return.
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        Intent next = started.intent;
        assertEquals(CommitmentLetterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(110, started.requestCode);

        // visible() makes the activity's window visible before its views are tapped.
        CommitmentLetterActivity letter = Robolectric.buildActivity(CommitmentLetterActivity.class, next).setup().visible().get();
        TextView word = letter.findViewById(R.id.commitmentWordText);
        // The letter's text arrives from the seeded commitment route; it is read only after it
        // starts with 我承诺：.
        SeededBackend.waitFor(() -> word.getText().toString().startsWith("我承诺："));
        assertTrue(word.getText().toString(), word.getText().toString().startsWith("我承诺："));
        assertEquals(View.VISIBLE, letter.findViewById(R.id.signLayout).getVisibility());
        // Submitting stays disabled until a signature has been committed.
        assertTrue(!letter.findViewById(R.id.submitImage).isEnabled());
        Taps.assertWordOn(letter.findViewById(R.id.iv_back), "返回");

        Taps.assertWordOn(letter.findViewById(R.id.signatureThumb), "签名");
        Taps.tap(letter.findViewById(R.id.signatureThumb));
        // The tap on the signature thumbnail shows a Dialog, and getLatestDialog returns that one.
        Dialog sign = ShadowDialog.getLatestDialog();
        Taps.assertWordOn(sign.findViewById(R.id.iv_close), "关闭");
        Taps.assertWordOn(sign.findViewById(R.id.iv_eraser), "橡皮");
        Taps.assertWordOn(sign.findViewById(R.id.iv_pen), "笔");
        HandWritingView pad = sign.findViewById(R.id.handWritingView);
        // Under Robolectric the pad has no size until it is measured and laid out. At 800 x 400,
        // every point of the stroke falls inside it.
        pad.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 800, 400);
        long t = SystemClock.uptimeMillis();
        int[] xs = {100, 200, 300, 400, 500};
        // One horizontal stroke at y 200, with events 10 ms apart. At i 0 the action is DOWN at x
        // 100; at i 1 to 3 it is MOVE at x 200 to 400; at i 4, the last, it is UP at x 500. Each
        // event is recycled once it has been dispatched.
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i * 10L, action, xs[i], 200, 0);
            pad.dispatchTouchEvent(event);
            event.recycle();
        }
        Taps.tap(sign.findViewById(R.id.iv_pen));
        Taps.tap(sign.findViewById(R.id.btn_commit));
        // Committing the drawn signature is what enables submit on the letter.
        assertTrue(letter.findViewById(R.id.submitImage).isEnabled());

        Taps.assertWordOn(letter.findViewById(R.id.submitImage), "提交");
        Taps.tap(letter.findViewById(R.id.submitImage));
        // Submit uploads the signature and saves the commitment before the letter finishes, so the
        // wait ends only after both requests.
        SeededBackend.waitFor(letter::isFinishing);
        assertTrue(letter.isFinishing());
        // Result code 200 is what the detail receives for request 110.
        assertEquals(200, shadowOf(letter).getResultCode());
        // The underscore segments of the seeded routes take any id. Here the request carried match
        // a3001 and student 10001.
        String saved = backend.server().received("POST", "/api/v1/match/a3001/student/10001/save/commitment").get(0);
        // The body must hold the uploaded address and the roundNumber taken from commitmentInfo.
        assertTrue(saved, saved.contains(uploaded) && saved.contains("\"roundNumber\":1"));
    }

    /** The dialog of that kind shown over screen: its 关闭 closes it. */
    private static void closeDialog(AppCompatActivity screen, Class<? extends Fragment> kind) {
        // Optional.get throws NoSuchElementException when no fragment of that kind is shown, which
        // fails the test.
        Fragment shown = screen.getSupportFragmentManager().getFragments().stream().filter(kind::isInstance).findFirst().get();
        Taps.assertWordOn(shown.requireView().findViewById(R.id.iv_close), "关闭");
        Taps.tap(shown.requireView().findViewById(R.id.iv_close));
        // Closing must remove the dialog fragment from the activity's fragment manager.
        assertTrue(screen.getSupportFragmentManager().getFragments().stream().noneMatch(kind::isInstance));
    }
}
