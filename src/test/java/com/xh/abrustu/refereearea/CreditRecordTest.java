/*
 * Drives the credit-record screens under Robolectric against a SeededBackend rule. Each test
 * writes the JSON replies for the paths it needs and builds the activities. It calls
 * SeededBackend.settle() after every step that starts a request, before reading any view.
 * openRecords reaches the list the way a user would, through RefereeAreaFragment's more menu. The
 * tests then follow each captured Intent by building the next activity from it. records(total)
 * gives the same two entries every time, and only the total changes, so the total text is what
 * shows that a reload happened.
 */
package com.xh.abrustu.refereearea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xh.abrustu.R;
import com.xh.abrustu.refereearea.activity.CreditRecordDetailActivity;
import com.xh.abrustu.refereearea.activity.CreditRecordListActivity;
import com.xh.standin.Taps;
import com.xh.abrustu.refereearea.ui.impl.RefereeAreaFragment;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.util.Utils;
import com.xh.standin.ScreenTexts;
import com.xh.standin.Taps;
import com.xh.standin.backend.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The credit records the referee tab's menu opens: the totals and each change of credit; a
 * change with details opens them (the record, its time and how its appeal stands), one without
 * opens nothing. A finished appeal reloads the list when it shows again; a failed request is told.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class CreditRecordTest {

    /**
     * Path of the credit list reply; the detail reply is written at this path plus "/info".
     */
    private static final String RECORDS = "api/v2/students/user/_/credit/detail";

    /**
     * JUnit 4 builds a new test-class instance for each test method, so each test gets its own
     * SeededBackend.
     */
    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void theMenuOpensTheRecordsAndARecordOpensItsDetail() throws Exception {
        // The list reply puts 92 in totalCredit, and its first entry has details true and its
        // second details false.
        backend.write(RECORDS, "GET", records(92));
        backend.write(RECORDS + "/info", "GET", "{\"questionId\":\"q-9\",\"gameJudgeId\":\"gj-1\",\"appeal\":true,\"answerType\":1,\"studentAnswer\":\"\","
                + "\"appealStatus\":{\"status\":3,\"appealSelf\":true},\"questionResult\":[]}");
        // User info for the referee fragment that openRecords hosts before it opens the menu.
        backend.write("api/v2/users/_/user/info", "GET", "{\"studentId\": 10001, \"studentName\": \"李明\","
                + " \"grade\": 7, \"hp\": 12, \"surplusHp\": 18, \"credit\": 92, \"updateTime\": 1765760000000}");
        CreditRecordListActivity list = openRecords().get();
        // These three values come straight from records(92): totalCredit 92, positive 2 and
        // negative -5.
        assertEquals("92", text(list, R.id.totalCredit));
        assertEquals("2", text(list, R.id.positiveText));
        assertEquals("-5", text(list, R.id.negativeText));
        ListView rows = list.findViewById(R.id.contentView);
        // Row indexes are one ahead of the creditList array: child 1 holds the first entry (m-1,
        // 评卷不公正) and child 2 holds the second (m-2).
        assertEquals("评卷不公正", ((TextView) rows.getChildAt(1).findViewById(R.id.typeText)).getText().toString());
        assertEquals("-5", ((TextView) rows.getChildAt(1).findViewById(R.id.changeText)).getText().toString());
        // The sign is added for gains: change 2 shows as "+2", while -5 keeps its own minus.
        assertEquals("+2", ((TextView) rows.getChildAt(2).findViewById(R.id.changeText)).getText().toString());

        Utils.lastActionClickTime = 0; // the student's taps are seconds apart
        // Row 2 is m-2, whose details is false, so tapping it must start no activity.
        Taps.tap(rows.getChildAt(2).findViewById(R.id.rootLayout));
        assertNull(shadowOf(list).getNextStartedActivity());
        Utils.lastActionClickTime = 0;
        // Row 1 is m-1, whose details is true, so this tap starts the detail.
        Taps.tap(rows.getChildAt(1).findViewById(R.id.rootLayout));
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(CreditRecordDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        // Building from detailIntent gives the detail the row's extras; settle lets its /info
        // request be answered before the views are read.
        CreditRecordDetailActivity detail = Robolectric.buildActivity(CreditRecordDetailActivity.class, detailIntent).setup().get();
        SeededBackend.settle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.headerView).getVisibility());
        assertEquals("评卷不公正", text(detail, R.id.tv_credit_detail_type));
        assertEquals("-5", text(detail, R.id.tv_credit_detail_change));
        assertEquals("申诉失败", text(detail, R.id.tv_credit_detail_appeal));
        // The back image is checked for its 返回 label, then tapped. The detail is finished first
        // and the list second, the order the screens were stacked.
        Taps.assertWordOn(detail.findViewById(R.id.leftImage), "返回");
        Taps.tap(detail.findViewById(R.id.leftImage));
        assertTrue(detail.isFinishing());
        Taps.assertWordOn(list.findViewById(R.id.leftImage), "返回");
        Taps.tap(list.findViewById(R.id.leftImage));
        assertTrue(list.isFinishing());
    }

    @Test
    public void anAppealFromTheDetailIsSentAndTheRecordsReload() throws Exception {
        // Same list as the first test; this detail reply carries one question in questionResult,
        // so the detail's list has a row that can be appealed.
        backend.write(RECORDS, "GET", records(92));
        backend.write(RECORDS + "/info", "GET", "{\"questionId\":\"q-9\",\"gameJudgeId\":\"gj-1\",\"appeal\":true,\"existLesson\":true,"
                + "\"answerType\":1,\"studentAnswer\":\"\",\"questionResult\":[{\"questionId\":\"q-9\","
                + "\"questionSystemType\":4,\"questionUserType\":1,\"stemContent\":\"1+1=____\",\"stemContentType\":0,"
                + "\"difficulty\":2}]}");
        // The appeal POST is answered with an empty object; the test checks only what was sent.
        backend.write("api/v1/student/_/appeal", "POST", "{}");
        ActivityController<CreditRecordListActivity> records = openRecords();
        ListView rows = records.get().findViewById(R.id.contentView);
        Utils.lastActionClickTime = 0;
        Taps.tap(rows.getChildAt(1).findViewById(R.id.rootLayout));
        Intent detailIntent = shadowOf(records.get()).getNextStartedActivity();
        // Pausing the list while the detail is up means the later resume() is what should reload
        // the records.
        records.pause();
        CreditRecordDetailActivity detail = Robolectric.buildActivity(CreditRecordDetailActivity.class, detailIntent).setup().get();
        SeededBackend.settle();

        ListView questions = detail.findViewById(R.id.contentView);
        // The appeal control in the first question row; its only text must be 申诉.
        View appeal = questions.getChildAt(0).findViewById(R.id.ll_topic_complain);
        Taps.assertWordOn(questions.getChildAt(0).findViewById(R.id.lectureImage), "微课");
        assertEquals(Arrays.asList("申诉"), ScreenTexts.texts(appeal));
        Utils.lastActionClickTime = 0;
        Taps.tap(appeal);
        // the appeal's title and its close picture, which closes it
        Dialog complain = ShadowDialog.getLatestDialog();
        assertEquals("题目申诉", ((TextView) complain.findViewById(R.id.tv_title)).getText().toString());
        ImageView close = complain.findViewById(R.id.closeImage);
        assertNotNull(close.getDrawable());
        Taps.assertWordOn(close, "关闭");
        Taps.tap(close);
        assertFalse(complain.isShowing());
        Utils.lastActionClickTime = 0;
        Taps.tap(appeal);
        complain = ShadowDialog.getLatestDialog();
        // 提交 offers nothing until the reason is written
        TextView confirm = complain.findViewById(R.id.tv_confirm);
        Taps.assertShown(confirm);
        assertEquals("提交", confirm.getText().toString());
        // The confirm button is present and labelled but disabled while the reason is empty;
        // setting text below is what enables it.
        assertFalse(confirm.isEnabled());
        ((EditText) complain.findViewById(R.id.editContent)).setText("第一空的答案是对的");
        Utils.lastActionClickTime = 0;
        // Tapping confirm starts the POST, which settle() below completes.
        Taps.tap(confirm);
        // The new list reply is written after the first load and before the reload. The first load
        // showed 92 and the reload should show 97, so "97" can only come from a fresh request.
        backend.write(RECORDS, "GET", records(97));
        SeededBackend.settle();
        // The POST body must carry the reason typed into editContent.
        assertTrue(backend.server().received("POST", "/api/v1/student/_/appeal").get(0).contains("第一空的答案是对的"));

        // Resuming the paused list triggers the reload, and settling lets it finish before the
        // total is read.
        records.resume();
        SeededBackend.settle();
        assertEquals("97", text(records.get(), R.id.totalCredit));
    }

    /** A change whose details the service answers with nothing: the detail ends its loading, nothing covers it. */
    @Test
    public void aDetailAnsweredWithNothingEndsItsLoading() throws Exception {
        backend.write(RECORDS, "GET", records(92));
        // The body "null" is a valid JSON null, not an error status.
        backend.write(RECORDS + "/info", "GET", "null");
        CreditRecordListActivity list = openRecords().get();
        ListView rows = list.findViewById(R.id.contentView);
        Utils.lastActionClickTime = 0;
        Taps.tap(rows.getChildAt(1).findViewById(R.id.rootLayout));
        CreditRecordDetailActivity detail = Robolectric.buildActivity(CreditRecordDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        SeededBackend.settle();
        ArrayList<View> loading = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT gathers every view whose text contains 加载中. The loop passes when
        // none are found or when none of them are shown.
        detail.getWindow().getDecorView().findViewsWithText(loading, "加载中", View.FIND_VIEWS_WITH_TEXT);
        for (View shown : loading) {
            assertFalse("the loading still covers the detail", shown.isShown());
        }
        // Back must still finish the detail after an empty reply.
        Taps.tap(detail.findViewById(R.id.leftImage));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aFailedRequestIsTold() throws Exception {
        // The list is opened directly and no reply is written. The test passes if at least one
        // toast was shown after settling.
        CreditRecordListActivity list = Robolectric.buildActivity(CreditRecordListActivity.class).setup().get();
        SeededBackend.settle();
        assertTrue(ShadowToast.shownToastCount() > 0);
    }

    /** The credit records as the referee tab's 更多 menu opens them. */
    private static ActivityController<CreditRecordListActivity> openRecords() throws Exception {
        // A bare AppCompatActivity hosts the fragment in android.R.id.content. commitNow attaches
        // it at once, so its views exist before the tap.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RefereeAreaFragment()).commitNow();
        // Lets the fragment's startup requests be answered before its more view is tapped.
        SeededBackend.settle();
        Taps.tap(host.findViewById(R.id.moreView));
        // The menu is a PopupWindow, not a view in the host, so it is found through the
        // application shadow's latest popup.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Taps.tap(menu.getContentView().findViewById(R.id.creditText));
        Intent opened = shadowOf(host).getNextStartedActivity();
        // Fails early if the menu's credit item opened some other screen.
        assertEquals(CreditRecordListActivity.class.getName(), opened.getComponent().getClassName());
        // The controller is returned rather than the activity, so a test can pause and resume the
        // list.
        ActivityController<CreditRecordListActivity> records = Robolectric.buildActivity(CreditRecordListActivity.class, opened).setup();
        SeededBackend.settle();
        return records;
    }

    /**
     * Only totalCredit varies. positive 2 and negative -5 stay fixed. The first entry (change -5,
     * details true, appeal status 3) opens a detail, and the second (change 2, details false)
     * opens nothing.
     */
    private static String records(int total) {
        return "{\"totalCredit\":" + total + ",\"positive\":2,\"negative\":-5,\"creditList\":["
                + "{\"mainKey\":\"m-1\",\"type\":1,\"typeName\":\"评卷不公正\",\"change\":-5,\"createTime\":1765700000000,\"details\":true,"
                + "\"appealStatus\":{\"status\":3,\"appealSelf\":true}},"
                + "{\"mainKey\":\"m-2\",\"type\":2,\"typeName\":\"评卷公正\",\"change\":2,\"createTime\":1765600000000,\"details\":false}]}";
    }

    /**
     * Casts to TextView, so the id must name a TextView present in the activity's layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
