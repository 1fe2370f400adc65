package com.xh.abrustu.judge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xh.abrustu.R;
import com.xh.abrustu.refereearea.ui.impl.RefereeAreaFragment;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.managers.PaperDBManager;
import com.xh.standin.Taps;
import com.xh.standin.backend.SeededBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * The judge record, from the referee tab's menu: a judge's record shows the served figures; a
 * judge whom the server has barred (justice 2) sees the bar on the tab, and the record shows the
 * violation in place of the figures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class JudgeRecordTest {

    private static final long DAY = 24 * 3600 * 1000L;

    @Rule
    public SeededBackend backend = new SeededBackend();

    /** The judges' term as the start stores it from the config; the helper reads it once a run, so it starts afresh. */
    @Before
    public void termRuns() throws Exception {
        long now = System.currentTimeMillis();
        PaperDBManager.updateJusticeConfigResponse("{\"enrollStartTime\":0,\"enrollEndTime\":1,\"startTime\":" + (now - DAY)
                + ",\"endTime\":" + (now + DAY) + ",\"justice\":1,\"weekDay\":3,\"enroll\":true}");
        Field instance = JudgeHelper.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void theMenuOpensTheJudgesRecord() throws Exception {
        backend.write("api/v1/justice/student/_/record", "POST", "{\"jurisdiction\":true,\"studentName\":\"李明\","
                + "\"justiceNumber\":\"J-17\",\"justiceCount\":2,\"wardDayCount\":9,\"weekDay\":3,\"judgeQuestionCount\":41,"
                + "\"creditCount\":12,\"otherCreditCount\":3,\"startTime\":1765760000000,\"endTime\":1766364800000,\"seasonTitle\":\"第三期\"}");
        JudgeInfoActivity record = openRecord(1);

        TextView questions = record.findViewById(R.id.refereeQuestionCount);
        SeededBackend.waitFor(() -> questions.getText().length() > 0);
        assertEquals("已裁判：41 道题目", questions.getText().toString());
        assertEquals("轮值时间：每周三", ((TextView) record.findViewById(R.id.judgeInfoWeek)).getText().toString());
        assertEquals("第三期", ((TextView) record.findViewById(R.id.seasonTitleText)).getText().toString());
        Taps.assertShown(record.findViewById(R.id.helpScoreText));
        assertEquals(View.GONE, record.findViewById(R.id.weiGuiImage).getVisibility());
        Taps.assertWordOn(record.findViewById(R.id.leftImage), "返回");
        Taps.tap(record.findViewById(R.id.leftImage));
        assertTrue(record.isFinishing());
    }

    @Test
    public void aBarredJudgeSeesTheBarAndTheViolationInPlaceOfTheRecord() throws Exception {
        backend.write("api/v1/justice/student/_/record", "POST", "{\"jurisdiction\":false,\"seasonTitle\":\"第三期\"}");
        JudgeInfoActivity record = openRecord(2);

        SeededBackend.waitFor(() -> record.findViewById(R.id.weiGuiImage).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, record.findViewById(R.id.weiGuiImage).getVisibility());
        assertEquals(View.GONE, record.findViewById(R.id.infoLayout).getVisibility());
        assertEquals(View.GONE, record.findViewById(R.id.otherInfoLayout).getVisibility());
        // the record's figures stand in their panels, hidden with them
        assertFalse(record.findViewById(R.id.judgeInfoName).isShown());
        assertFalse(record.findViewById(R.id.helpScoreText).isShown());
    }

    /** The referee tab of a student whose user info gives this justice status; its menu's record entry, opened. */
    private JudgeInfoActivity openRecord(int justice) throws Exception {
        backend.write("api/v2/users/_/user/info", "GET", "{\"studentId\": 10001, \"studentName\": \"李明\", \"grade\": 7,"
                + " \"hp\": 12, \"surplusHp\": 18, \"credit\": 92, \"justice\": " + justice + ", \"updateTime\": 1765760000000}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RefereeAreaFragment()).commitNow();
        SeededBackend.settle();
        View recruit = host.findViewById(R.id.tv_recruit);
        assertEquals(View.VISIBLE, recruit.getVisibility());
        if (justice == 2) {
            // the barred judge's mark
            assertEquals(R.mipmap.ss_img_jinyong, shadowOf(recruit.getBackground()).getCreatedFromResId());
        }

        host.findViewById(R.id.moreView).performClick();
        // the menu's tap guard lets taps through again once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View entry = menu.getContentView().findViewById(R.id.judgeInfoText);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(JudgeInfoActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(JudgeInfoActivity.class, opened).setup().get();
    }
}
