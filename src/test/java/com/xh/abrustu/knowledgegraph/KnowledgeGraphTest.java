/*
 * Drives the study-analysis screens against a SeededBackend that serves a five-node knowledge
 * tree: setUp stores a math offer for grades 7 and 8 with one textbook version, and each test
 * opens MyStudyInfoActivity, either through the mine tab's row or directly. The test then waits
 * with SeededBackend.settle, reaches KnowledgeGraphActivity by tapping the radar's top vertex, and
 * reaches KnowledgePointDetailActivity2 by tapping a leaf row. The JSON bodies come from node,
 * nodes and tree, so a test can rewrite the served answer before the request it should affect.
 */
package com.xh.abrustu.knowledgegraph;

import static com.xh.standin.ScreenTexts.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xh.abrustu.R;
import com.xh.abrustu.knowledgegraph.ui.impl.KnowledgeGraphActivity;
import com.xh.abrustu.knowledgegraph.ui.impl.KnowledgePointDetailActivity2;
import com.xh.abrustu.knowledgegraph.ui.impl.MyStudyInfoActivity;
import com.xh.abrustu.mine.ui.impl.MineFragment;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.db.tableBean.StudentNodeBean;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.module.AppModuleFractory;
import com.xh.common.widget.radarview.RadarView;
import com.xh.standin.Taps;
import com.xh.standin.backend.SeededBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The study analysis the mine tab's row opens: the radar of the first-level knowledge nodes
 * the backend sends for the stored subject, grade and textbook; a tapped vertex opens the
 * node's tree, whose branches open and whose leaves open the point's page. An empty tree or
 * a failed request shows no chart; a node with nothing under it is told so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class KnowledgeGraphTest {

    /**
     * GET path of the tree the study screen loads; setUp serves tree() on it, and tests overwrite
     * it with backend.write or drop it with backend.remove before opening a screen, to change what
     * that screen receives.
     */
    private static final String TREE = "api/v2/depthStudy/user/_/knowledge/tree";

    @Rule
    public SeededBackend backend = new SeededBackend();

    /**
     * Runs before every test, so each screen built later gets nodes() unless the test writes
     * another body first.
     */
    @Before
    public void setUp() throws Exception {
        backend.write(TREE, "GET", tree());
        // The app keeps the node table in a static: no nodes of an earlier test stay.
        DBUtil.getKnowledgeGraphNodeTable().deleteAll();
        // Cleared as well, since aGamesReportShowsTheBooksTreeWithEachNodesChange stores a
        // before-and-after row for node n11 in this table.
        DBUtil.getStudentNodeBeanTable().deleteAll();
        // The knowledge-tree offer as the start stores it: math, grades 7 and 8, one textbook version.
        DBUtil.getQuestionUserTypeTable().insertInTx(Arrays.asList(
                new QuestionUserTypeBean("s2", "subject", 2, "数学", 1),
                new QuestionUserTypeBean("g7", "grade", 7, "七年级", 1),
                new QuestionUserTypeBean("g8", "grade", 8, "八年级", 1),
                new QuestionUserTypeBean("v1", "textBookVersion", 1, "人教版", 1)));
        // The config pairs subject 2 with grades 7 and 8 under book version 1; the screens open on
        // grade 7, as the filter text asserted below shows, and
        // anotherGradeChosenInTheRangeLoadsItsNodes switches to the grade 8 pair.
        PaperDBManager.updateKnowledgeTreeConfig("{\"subjectId\":[2],\"grade\":[7,8],\"bookVersion\":[1],"
                + "\"result\":[{\"subjectId\":2,\"gradeId\":7,\"textBookVersion\":1},"
                + "{\"subjectId\":2,\"gradeId\":8,\"textBookVersion\":1}]}");
    }

    @Test
    public void theMineRowOpensTheRadarOfTheFirstLevelNodes() throws Exception {
        // The mine tab's row starts the study screen; the intent it started is fed to
        // buildActivity, so any extras the row puts on it reach the screen.
        AppCompatActivity host = mineTab();
        host.findViewById(R.id.studyCell).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(MyStudyInfoActivity.class.getName(), opened.getComponent().getClassName());

        MyStudyInfoActivity activity = Robolectric.buildActivity(MyStudyInfoActivity.class, opened).setup().get();
        SeededBackend.settle();
        // With a non-empty tree the chart is VISIBLE and the no-data image INVISIBLE; the expected
        // filter text ends in a space and is compared exactly.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.radar_view).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_no_data).getVisibility());
        assertEquals("查看详细学情", text(activity, R.id.tv_check_detail_study_info));
        assertEquals("数学 七年级 人教版 ", text(activity, R.id.tv_subject_filter));

        // The top vertex is n1 数与代数, the first level-1 node served (sort 1, ahead of n2 with sort
        // 2), so the graph's title joins grade, subject and that node: "七年级·数学 > 数与代数".
        Intent graph = tapFirstVertex(activity);
        assertEquals(KnowledgeGraphActivity.class.getName(), graph.getComponent().getClassName());
        assertEquals("七年级·数学 > 数与代数", graph.getStringExtra("KEY_SUBJECT_NAME"));
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void theTreeOpensBranchesAndALeafOpensItsPoint() throws Exception {
        Intent graph = tapFirstVertex(openStudyInfo());
        KnowledgeGraphActivity activity = Robolectric.buildActivity(KnowledgeGraphActivity.class, graph).setup().get();
        SeededBackend.settle();
        // Under n1 only its level-2 children show, n11 有理数 then n12 整式; n111 stays hidden until
        // its parent row is opened.
        ViewGroup rows = activity.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("有理数", "整式"), names(rows));

        // Row 0 is n11, which has n111 under it: the tap inserts 正数和负数 below it and starts no
        // screen.
        rows.getChildAt(0).performClick();
        SeededBackend.settle();
        assertEquals(Arrays.asList("有理数", "正数和负数", "整式"), names(rows));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // the node that opens its point shows its arrow
        Taps.assertShown(rows.getChildAt(2).findViewById(R.id.item_catalogue_right_arrow));

        // After the insert, row 2 is n12 整式, which has nothing under it, so the tap starts the
        // point page with its id n12 and book version 1 from the stored config; idling the main
        // looper is enough because no backend answer is awaited.
        rows.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent point = shadowOf(activity).getNextStartedActivity();
        assertEquals(KnowledgePointDetailActivity2.class.getName(), point.getComponent().getClassName());
        assertEquals("n12", point.getStringExtra("KEY_NODE_ID"));
        assertEquals(1, point.getIntExtra("KEY_BOOK_VERSION", 0));
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void anotherGradeChosenInTheRangeLoadsItsNodes() throws Exception {
        // The screen first loads nodes(); the body written after it answers only the request made
        // once grade 8 is confirmed, with m1 实数 holding m11 under it.
        MyStudyInfoActivity activity = openStudyInfo();
        backend.write(TREE, "GET", "{\"code\":0,\"responseBody\":{\"changes\":["
                + node("m1", 1, null, "实数", 0.7, 1) + "," + node("m11", 2, "m1", "平方根", 0.7, 1) + "]}}");

        Taps.tap(activity.findViewById(R.id.layout_range));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the picker's rows take taps once laid out
        Dialog range = ShadowDialog.getLatestDialog();
        // its chips and buttons are shown on the picker, by their words
        Taps.assertShown(((ViewGroup) range.findViewById(R.id.checkbox_subject_layout)).getChildAt(0));
        // Grade chips are matched by their text, so the loop taps 八年级 wherever it sits among the
        // chips.
        ViewGroup grades = range.findViewById(R.id.checkbox_term_layout);
        for (int i = 0; i < grades.getChildCount(); i++) {
            if ("八年级".equals(((TextView) grades.getChildAt(i)).getText().toString())) {
                Taps.tap(grades.getChildAt(i));
            }
        }
        Taps.assertShown(((ViewGroup) range.findViewById(R.id.checkbox_book_version_layout)).getChildAt(0));
        Taps.assertShown(range.findViewById(R.id.tv_cancel));
        // Confirming sends the request for grade 8, and settle lets its answer reach the screen
        // before the filter and radar are read.
        Taps.tap(range.findViewById(R.id.tv_confirm));
        SeededBackend.settle();

        // The filter now names grade 8, and the top vertex is m1, so the title becomes "八年级·数学 >
        // 实数".
        assertEquals("数学 八年级 人教版 ", text(activity, R.id.tv_subject_filter));
        assertEquals("八年级·数学 > 实数", tapFirstVertex(activity).getStringExtra("KEY_SUBJECT_NAME"));
    }

    @Test
    public void aGamesReportShowsTheBooksTreeWithEachNodesChange() throws Exception {
        // The game report reads the book's tree from this path: grade 7, subject 2, book version
        // 1, with nodes() as its node list.
        backend.write("api/v2/depthStudy/user/_/book/knowledge/tree", "GET", "{\"code\":0,\"responseBody\":{"
                + "\"gradeList\":[7],\"bookVersion\":[1],\"historyGameKnowledgeTreeResult\":{\"gradeId\":7,\"subject\":2,"
                + "\"bookVersion\":1,\"studentKnowledgeTreeDtoList\":" + nodes() + "}}}");
        // What the game's report stored: the mastery of a node before and after the game.
        DBUtil.getStudentNodeBeanTable().insert(new StudentNodeBean(null, 77L, "n11", "有理数", 0.9, 0.75));
        // The module call starts the study screen from a bare host; its 77L is the same value the
        // stored StudentNodeBean carries, and the started intent is fed straight to buildActivity.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppModuleFractory.getKnowledgeGraphModule().jump2MyStudyInfoActivity(host, 77L, "bk-9", 1, 2, 10001, "student");
        MyStudyInfoActivity activity = Robolectric.buildActivity(MyStudyInfoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        SeededBackend.settle();
        assertEquals("数学 七年级 人教版 ", text(activity, R.id.tv_subject_filter));

        // The first row is n11, the only node with a stored pair: 0.9 shows as "90.0%", and 0.9 −
        // 0.75 = 0.15 shows as "+15.0%"; row 1 is n12, which has no stored pair, so its change
        // label is GONE.
        KnowledgeGraphActivity graph = Robolectric.buildActivity(KnowledgeGraphActivity.class, tapFirstVertex(activity)).setup().get();
        SeededBackend.settle();
        ViewGroup rows = graph.findViewById(R.id.recycler_view);
        TextView change = rows.getChildAt(0).findViewById(R.id.item_catalogue_rate_change);
        assertEquals(View.VISIBLE, change.getVisibility());
        assertEquals("+15.0%", change.getText().toString());
        assertEquals("90.0%", ((TextView) rows.getChildAt(0).findViewById(R.id.item_catalogue_rate)).getText().toString());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.item_catalogue_rate_change).getVisibility());
    }

    @Test
    public void whatTheSchoolHasNotOpenedIsNotOffered() throws Exception {
        // The knowledge graph without its tree: the mine tab offers no study analysis.
        PaperDBManager.putModuleList("[\"CA101010_MODULE_KNOWLEDGE_GRAPH\"]");
        // The module list names the graph but not its tree, so the tab hides its study row.
        AppCompatActivity host = mineTab();
        assertEquals(View.GONE, host.findViewById(R.id.studyCell).getVisibility());

        // With the tree but without node training, the weak-spot training is refused.
        PaperDBManager.putModuleList("[\"CA101010_MODULE_KNOWLEDGE_GRAPH\",\"CA101010_MODULE_KNOWLEDGE_GRAPH_NODE_TREE\"]");
        // The tree module lets the screen open, but without node training the weak-spot tap starts
        // nothing and the latest toast's texts include no_permission_hint.
        MyStudyInfoActivity activity = openStudyInfo();
        activity.findViewById(R.id.tv_weak_spot_training).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains(activity.getString(R.string.no_permission_hint)));
    }

    @Test
    public void anEmptyTreeOrAFailedRequestShowsNoChart() throws Exception {
        // An empty changes list leaves the chart INVISIBLE (not GONE), shows the no-data image and
        // changes the detail label to 暂无学情.
        backend.write(TREE, "GET", "{\"code\":0,\"responseBody\":{\"changes\":[]}}");
        MyStudyInfoActivity empty = openStudyInfo();
        assertEquals(View.INVISIBLE, empty.findViewById(R.id.radar_view).getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.iv_no_data).getVisibility());
        assertEquals("暂无学情", text(empty, R.id.tv_check_detail_study_info));

        // With the path removed the tree request gets no answer; the chart state is the same, and
        // at least one toast has been shown during this test.
        backend.remove(TREE, "GET");
        MyStudyInfoActivity failed = openStudyInfo();
        assertEquals(View.INVISIBLE, failed.findViewById(R.id.radar_view).getVisibility());
        assertEquals("暂无学情", text(failed, R.id.tv_check_detail_study_info));
        assertTrue(ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void aNodeWithNothingUnderItIsToldAndOpensNoTree() throws Exception {
        // Only n3 is served, a level-1 node with no children.
        backend.write(TREE, "GET", "{\"code\":0,\"responseBody\":{\"changes\":["
                + node("n3", 1, null, "统计与概率", 0.25, 1) + "]}}");
        MyStudyInfoActivity activity = openStudyInfo();
        // Its vertex tap starts nothing, so tapFirstVertex returns null, and the latest dialog
        // carries 暂无详细学情 instead.
        assertNull(tapFirstVertex(activity));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message);
        assertEquals("暂无详细学情", message.getText().toString());
    }

    /**
     * commitNow attaches MineFragment's views before returning, so findViewById on the host finds
     * the tab's rows at once.
     */
    private static AppCompatActivity mineTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        return host;
    }

    /**
     * settle is called before returning so callers read the screen after the served tree has been
     * applied.
     */
    private static MyStudyInfoActivity openStudyInfo() throws InterruptedException {
        MyStudyInfoActivity activity = Robolectric.buildActivity(MyStudyInfoActivity.class).setup().get();
        SeededBackend.settle();
        return activity;
    }

    /** Taps the radar's top label (the first node's) and returns the screen it opened, if any. */
    private static Intent tapFirstVertex(Activity activity) {
        // The radar is measured and laid out at exactly 400 × 400 so the touch below has fixed
        // coordinates: the centre is (200, 200), and y = 200 − 200 × 0.65 = 70 puts the tap 130 px
        // straight above it, where the top label is expected.
        RadarView radar = activity.findViewById(R.id.radar_view);
        radar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        radar.layout(0, 0, 400, 400);
        long now = SystemClock.uptimeMillis();
        float y = 200 - 200 * 0.65f;
        // DOWN and UP at the same point, 50 ms apart, form one tap; the looper is then idled so
        // any start it causes is recorded, and getNextStartedActivity returns null when none was.
        radar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, y, 0));
        radar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 200, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Wraps nodes() in the {"code":0,"responseBody":{"changes":[...]}} shape the tree path answers
     * with.
     */
    private static String tree() {
        return "{\"code\":0,\"responseBody\":{\"changes\":" + nodes() + "}}";
    }

    /**
     * Two level-1 roots, n1 and n2; n1 holds n11 (sort 1) and n12 (sort 2), n11 holds n111, and n2
     * has nothing under it.
     */
    private static String nodes() {
        return "[" + node("n1", 1, null, "数与代数", 0.8, 1) + ","
                + node("n2", 1, null, "图形与几何", 0.5, 2) + ","
                + node("n11", 2, "n1", "有理数", 0.9, 1) + ","
                + node("n111", 3, "n11", "正数和负数", 0.7, 1) + ","
                + node("n12", 2, "n1", "整式", 0.6, 2) + "]";
    }

    /**
     * A null parent is written as the JSON literal null, any other parent as a quoted id;
     * node("n11", 2, "n1", "有理数", 0.9, 1) gives
     * {"id":"n11","level":2,"parentId":"n1","name":"有理数","mastery":0.9,"sort":1,"version":1}.
     */
    private static String node(String id, int level, String parent, String name, double mastery, int sort) {
        return "{\"id\":\"" + id + "\",\"level\":" + level + ",\"parentId\":" + (parent == null ? "null" : "\"" + parent + "\"")
                + ",\"name\":\"" + name + "\",\"mastery\":" + mastery + ",\"sort\":" + sort + ",\"version\":1}";
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Collects the name of each row currently attached to the list, in order, for comparing
     * against the expected tree rows.
     */
    private static List<String> names(ViewGroup rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.item_catalogue_name)).getText().toString());
        }
        return names;
    }
}
