/*
 * Robolectric tests that open an exam report through the test history screen and check its counts,
 * its node tags, the styling of a failed record, the rules link and a node's knowledge-point page.
 * setUp seeds two backend responses and stores a rules JSON in preferences. openReport builds the
 * history activity for exam-2001 and waits for one record row. It then clicks that row and returns
 * the report the click starts. tearDown restores the stored rule, the stored micro list and the
 * last-click time that the tests change, so each test starts from the same state.
 */
package com.xh.abrustu.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.abrustu.R;
import com.xh.abrustu.homepage.ui.impl.HistoryTopicListActivity;
import com.xh.abrustu.knowledgegraph.ui.impl.KnowledgePointDetailActivity2;
import com.xh.abrustu.mine.activity.WebViewActivity;
import com.xh.abrustu.networkapi.entity.MicroEntity;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.doexercise.ui.impl.ExamSchoolReportActivity;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.FlowTagView;
import com.xh.standin.Taps;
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

import java.util.ArrayList;
import java.util.List;

/**
 * The exam report as the test history opens it, its rules page and the knowledge
 * point page of a node it lists, with their error paths.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class ExamReportTest {

    /**
     * Two base addresses. The rules link loads the help-centre one. A listed node loads the node
     * one, with tagCode and teacherId appended as query parameters.
     */
    private static final String RULES = "{\"helpCenterUrl\":\"https://docs.prod.example/helpCenter/helpCenter.html\","
            + "\"nodeUrl\":\"https://docs.prod.example/node/detail.html\"}";

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Before
    public void setUp() throws Exception {
        // The detection-info response is the one the failed-record test overwrites with status 2,
        // before the report is opened.
        backend.seed("api/v1/exam/game/user/_/detection/info/GET");
        backend.seed("api/v2/games/_/user/game/question/GET");
        // Stored before any activity opens, because the rules link and the node page both take
        // their addresses from this preference.
        PreferenceUtil.updateIntegrityScoreRule(RULES);
    }

    @After
    public void tearDown() {
        PreferenceUtil.updateIntegrityScoreRule("");
        PaperDBManager.updateMicroList(new ArrayList<>());
        // Zeroing the static last-click time keeps a click made in this test from counting against
        // the first click of the next test.
        Utils.lastActionClickTime = 0;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the view
     * is absent.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The test history of exam-2001, and the report of its first record. */
    private ExamSchoolReportActivity openReport() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestHistoryActivity.class)
                .putExtra("examId", "exam-2001").putExtra("KEY_SUBJECT_ID", 2);
        TestHistoryActivity history = Robolectric.buildActivity(TestHistoryActivity.class, intent).setup().get();
        ListView list = history.findViewById(com.xh.common.R.id.contentView);
        // Footer views are subtracted so that only record rows count. The wait ends once exactly
        // one record is listed.
        SeededBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 1);
        // A fresh row view is built and clicked. This only reaches the report if the click
        // listener is set on the view the adapter returns, not on the list.
        list.getAdapter().getView(0, null, list).performClick();
        return ExamPaperTest.follow(history, ExamSchoolReportActivity.class);
    }

    @Test
    public void reportOfATestRecordShowsItsCountsAndTheNodesThatDidNotGrow() throws Exception {
        ExamSchoolReportActivity report = openReport();
        FlowTagView nodes = report.findViewById(com.xh.common.R.id.flow_tag_view);
        // Both the count text and the node tags are awaited, so the assertions below see the
        // filled report and not its empty layout.
        SeededBackend.waitFor(() -> "答对3题".equals(text(report, com.xh.common.R.id.tv_question_count1)) && nodes.getChildCount() > 0);
        assertEquals("答对3题", text(report, com.xh.common.R.id.tv_question_count1));
        assertEquals("答错2题", text(report, com.xh.common.R.id.tv_question_count2));
        assertEquals("待裁定的主观题：1题", text(report, com.xh.common.R.id.tv_question_not_judged));
        // A record with status 1 shows keep_fighting. The failed-record test expects
        // overcome_failed in the same view.
        assertEquals(report.getString(com.xh.common.R.string.keep_fighting), text(report, com.xh.common.R.id.tv_exam_marks));
        // Only the node whose mastery fell is listed.
        assertEquals(1, nodes.getChildCount());
        // The record was practised already: no retry button is offered.
        assertEquals(View.GONE, report.findViewById(com.xh.common.R.id.btn_practice_again).getVisibility());
        // The wrong-question details open from their link.
        Taps.tap(report.findViewById(com.xh.common.R.id.txt_achieve_do_exercise_condition));
        // Only the started intent is checked. The topic list activity itself is never built.
        assertEquals(HistoryTopicListActivity.class.getName(),
                shadowOf(report).getNextStartedActivity().getComponent().getClassName());
        // The click guard turns on again only once the looper runs, before the next test clicks.
        SeededBackend.settle();
    }

    /** A record whose overcome failed (status 2): the title bar the student sees turns dark, the report's own head gets its gradient and its picture. */
    @Test
    public void aFailedRecordDarkensTheTitleBar() throws Exception {
        // The status is switched by a plain text replace. If the stub's spacing around "status"
        // differs, nothing changes and the wait below times out.
        backend.write("api/v1/exam/game/user/_/detection/info", "GET",
                SeededBackend.stub("api/v1/exam/game/user/_/detection/info/GET").replace("\"status\": 1", "\"status\": 2"));
        ExamSchoolReportActivity report = openReport();
        SeededBackend.waitFor(() -> report.getString(com.xh.common.R.string.overcome_failed).equals(text(report, com.xh.common.R.id.tv_exam_marks)));
        // The bar is found as the title text's grandparent, so this depends on the title layout's
        // nesting.
        View bar = (View) report.findViewById(com.xh.common.R.id.head_center_title_tv).getParent().getParent();
        // The cast assumes a plain colour background. A gradient or other drawable would throw
        // here.
        assertEquals(report.getResources().getColor(com.xh.common.R.color.color_23272B), ((ColorDrawable) bar.getBackground()).getColor());
        Taps.assertShown(bar);
        // the failed record's picture takes the shooting star's place
        Taps.assertShown(report.findViewById(com.xh.common.R.id.iv_overcome_failed));
    }

    @Test
    public void rulesLinkOpensTheHelpCentreOrSaysThereIsNone() throws Exception {
        ExamSchoolReportActivity report = openReport();
        report.findViewById(com.xh.common.R.id.tv_referee_specific_rule).performClick();
        WebViewActivity help = ExamPaperTest.follow(report, WebViewActivity.class);
        WebView web = help.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertNotNull(url);
        // Only the prefix is checked. The userType value after it is left open.
        assertEquals(true, url.startsWith("https://docs.prod.example/helpCenter/helpCenter.html?userType="));
        assertEquals(View.GONE, help.findViewById(R.id.emptyView).getVisibility());

        // The same report is clicked again after the rule is cleared. The rule is therefore read
        // after the report opened, and an empty rule gives the empty view with its message.
        PreferenceUtil.updateIntegrityScoreRule("");
        report.findViewById(com.xh.common.R.id.tv_referee_specific_rule).performClick();
        WebViewActivity none = ExamPaperTest.follow(report, WebViewActivity.class);
        assertEquals(View.VISIBLE, none.findViewById(R.id.emptyView).getVisibility());
        assertEquals("暂无帮助内容", text(none, R.id.errorText));
    }

    @Test
    public void aListedNodeOpensItsKnowledgePointPageOrTellsTheAddressIsWrong() throws Exception {
        ExamSchoolReportActivity report = openReport();
        FlowTagView nodes = report.findViewById(com.xh.common.R.id.flow_tag_view);
        SeededBackend.waitFor(() -> nodes.getChildCount() > 0);
        nodes.getChildAt(0).performClick();
        KnowledgePointDetailActivity2 point = ExamPaperTest.follow(report, KnowledgePointDetailActivity2.class);
        WebView web = point.findViewById(R.id.webView);
        // The node's address is the stored node URL with the first tag's code, n-101, and
        // teacherId 10001 appended.
        assertEquals("https://docs.prod.example/node/detail.html?tagCode=n-101&teacherId=10001",
                shadowOf(web).getLastLoadedUrl());
        // From a report (source 2) the page offers no exercise.
        assertEquals(View.GONE, point.findViewById(R.id.ll_do_exercise).getVisibility());
        // Its web page's 草稿本 (the bridge's showDraftBook) opens the pad; the pad's tools, hidden till then, carry their words.
        assertEquals(View.GONE, point.findViewById(R.id.iv_tool).getVisibility());
        // The bridge method is called directly, in place of the web page's script. This shows the
        // pad and its tool icons.
        point.clickOnShowDraft("n-101");
        Taps.assertWordOn(point.findViewById(R.id.iv_tool), "工具");
        Taps.assertWordOn(point.findViewById(R.id.iv_line), "线型");
        Taps.assertWordOn(point.findViewById(R.id.iv_eraser), "橡皮");
        // Tapping the eraser puts the handwriting view into rubber mode, which isRubber reports.
        Taps.tap(point.findViewById(R.id.iv_eraser));
        assertEquals(true, ((com.xh.common.science.view.DoExerciseHandwritingView) point.findViewById(R.id.handwritingView)).getHandWritingView().isRubber());

        // An address outside the allowed hosts that the start stores is not loaded.
        PaperDBManager.updateMicroList(new Gson().fromJson("[{\"url\":\"docs.school.example\"}]",
                new TypeToken<List<MicroEntity>>() {}.getType()));
        // A second page is built from the same intent after the stored list has been set to a
        // different host. The node address is then outside the allowed hosts and is not loaded.
        KnowledgePointDetailActivity2 wrong = Robolectric.buildActivity(KnowledgePointDetailActivity2.class,
                point.getIntent()).setup().get();
        assertEquals(View.VISIBLE, wrong.findViewById(R.id.emptyView).getVisibility());
        // The error names the base address only, without the tagCode and teacherId query.
        assertEquals("地址不合法：https://docs.prod.example/node/detail.html", text(wrong, R.id.errorText));
    }
}
