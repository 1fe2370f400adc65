package com.xh.abrustu.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.xh.abrustu.R;
import com.xh.abrustu.homepage.ui.impl.LookQuestionActivity;
import com.xh.abrustu.homepage.ui.impl.StudentBookDetailActivity;
import com.xh.abrustu.homepage.ui.impl.WrongTopicBookActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.science.view.DoExerciseHandwritingView;
import com.xh.standin.ScreenTexts;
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
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A book's wrong-question book, opened from the book's detail (a book of the home tab, or one
 * that only the subject page lists): it lists the served wrong questions of the book and keeps a
 * question's draft; a question with an older version opens
 * the look-at-one-question page on its original, as the backend serves it, or tells that
 * the original could not be fetched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class WrongTopicBookTest {

    private static final String ORIGINAL = "api/v1/question/question/user/_/wrongQuestion/replace/info";

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Before
    public void setUp() throws Exception {
        backend.write("api/v1/books/_/user/_/book", "GET", "{\"bookId\":\"bk-7\",\"bookName\":\"七年级数学\",\"type\":7}");
        backend.write("api/v1/question/v1/question/student/_/allow/WrongQuestion", "GET", "{\"count\":0}");
        backend.write("api/v1/question/question/user/_/student/_/book/bk-7/wrongQuestion", "GET",
                "{\"shieldResponseList\":[],\"wrongQuestionResponseList\":[{\"questionId\":\"hq-1\",\"bookId\":\"bk-7\","
                + "\"result\":2,\"existOldVersion\":1},{\"questionId\":\"hq-2\",\"bookId\":\"bk-7\",\"result\":2}]}");
        // its second page is empty: the list asks for it once its rows leave room
        backend.write("api/v1/question/question/user/_/student/_/book/bk-7/wrongQuestion", "GET.page=2",
                "{\"shieldResponseList\":[],\"wrongQuestionResponseList\":[]}");
        backend.writeWrongQuestions();
        // The device's free space, which the draft's file needs.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
    }

    @Test
    public void theBookListsItsWrongQuestionsAndKeepsADraft() throws Exception {
        WrongTopicBookActivity book = openBook();
        assertEquals("错题本", ((TextView) book.findViewById(R.id.tv_knowledge_graph_point_title)).getText().toString());
        assertEquals(Arrays.asList("hq-1", "hq-2"), ids(book.findViewById(com.xh.abrutchrank.R.id.recycler_view)));
        // the first question's text under its head
        View question = row(book).findViewById(R.id.qt_question_view);
        Taps.assertShown(question);
        assertTrue(ScreenTexts.texts(question).toString(), ScreenTexts.texts(question).toString().contains("+ 4 = ?"));
        Taps.assertWordOn(row(book).findViewById(R.id.iv_topic_collect), "收藏");
        // and the second's, each with its 纠错
        View second = ((RecyclerView) book.findViewById(com.xh.abrutchrank.R.id.recycler_view)).getChildAt(1);
        Taps.assertShown(second.findViewById(R.id.qt_question_view));
        assertTrue(ScreenTexts.texts(second).toString(), ScreenTexts.texts(second).toString().contains("2 × 5 = ?"));
        Taps.assertShown(second.findViewById(R.id.ll_topic_report_error));
        assertEquals(Arrays.asList("纠错"), ScreenTexts.texts(second.findViewById(R.id.ll_topic_report_error)));

        DoExerciseHandwritingView draft = book.findViewById(R.id.handwritingView);
        Taps.tap(row(book).findViewById(R.id.tv_topic_draft_book));
        assertEquals(View.VISIBLE, draft.getVisibility());
        HandWritingView pad = draft.getHandWritingView();
        // the pad covers the screen under its buttons, for the pen
        shadowOf(Looper.getMainLooper()).idle();
        Taps.assertShown(pad);
        assertTrue(pad.getHeight() > 600);
        // wholly on the 800 px screen: its bottom no lower than the window's
        int[] at = new int[2];
        pad.getLocationInWindow(at);
        assertTrue("the pad ends at " + (at[1] + pad.getHeight()), at[1] + pad.getHeight() <= pad.getRootView().getHeight());
        // the title bar's eraser and pen, above the pad, not under it
        View eraser = book.findViewById(R.id.iv_eraser);
        int[] eraserAt = new int[2];
        eraser.getLocationInWindow(eraserAt);
        draft.getLocationInWindow(at);
        assertTrue("the pad starts at " + at[1], at[1] >= eraserAt[1] + eraser.getHeight());
        // the pad's tools carry their words; the pen, chosen as the pad opens, looks chosen
        View tool = book.findViewById(R.id.iv_tool);
        View pen = book.findViewById(R.id.iv_pen);
        View line = book.findViewById(R.id.iv_line);
        Taps.assertWordOn(tool, "工具");
        Taps.assertWordOn(pen, "画笔");
        Taps.assertWordOn(line, "线型");
        Taps.assertWordOn(eraser, "橡皮");
        int chosen = fill(pen);
        int other = fill(eraser);
        assertNotEquals(chosen, other);
        // a shape of 工具 chosen, the tool looks chosen; 工具 again goes back to the pen
        Taps.tap(tool);
        Taps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_juxing));
        assertEquals(chosen, fill(tool));
        // (a tool takes no second tap within 500 ms, on the main looper's clock)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Taps.tap(tool);
        assertEquals(other, fill(tool));
        // 线型 offers its lines
        Taps.tap(line);
        Taps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_solid));
        assertEquals(chosen, fill(line));
        Taps.tap(eraser);
        assertTrue(pad.isRubber());
        assertEquals(chosen, fill(eraser));
        assertEquals(other, fill(pen));
        Taps.tap(pen);
        assertFalse(pad.isRubber());
        assertEquals(chosen, fill(pen));
        String strokes = SeededBackend.drawStroke(pad);
        assertNotEquals("", strokes);
        Taps.tap(draft.findViewById(R.id.iv_draft_close));
        assertEquals(View.GONE, draft.getVisibility());
        // The student's next tap comes later than the guard against a second tap within 500 ms
        // (on the main looper's clock) that the list puts on the rows it holds 100 ms after it
        // opens: whether the served rows are there by then depends on the requests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // The question's draft comes back when it is opened again.
        pad.clear();
        row(book).findViewById(R.id.tv_topic_draft_book).performClick();
        assertEquals(strokes, pad.getStrokes());
    }

    @Test
    public void aQuestionWithAnOlderVersionShowsItsOriginal() throws Exception {
        backend.write(ORIGINAL, "GET", "{\"questionId\":\"hq-1\",\"collectType\":0}");
        LookQuestionActivity look = openOriginal();
        assertEquals("原题记录", ((TextView) look.findViewById(R.id.head_center_title_tv)).getText().toString());
        assertEquals(Arrays.asList("hq-1"), ids(look.findViewById(com.xh.abrutchrank.R.id.recycler_view)));
    }

    @Test
    public void anOriginalThatFailsToLoadLeavesThePageEmptyWithTheError() throws Exception {
        LookQuestionActivity look = openOriginal();
        assertEquals(0, ((RecyclerView) look.findViewById(com.xh.abrutchrank.R.id.recycler_view)).getAdapter().getItemCount());
        assertTrue(SeededBackend.toastShown("服务器请求失败（404）"));
    }

    @Test
    public void aRevisedQuestionIsReplacedFromItsPage() throws Exception {
        // The book's one wrong question hq-2 has been revised: hq-9 is its new version.
        backend.write("api/v1/question/question/user/_/student/_/book/bk-7/wrongQuestion", "GET",
                "{\"shieldResponseList\":[],\"wrongQuestionResponseList\":[{\"questionId\":\"hq-2\",\"bookId\":\"bk-7\",\"result\":2}]}");
        backend.write("api/v4/questions/queryQuestions", "POST", "[" + SeededBackend.question("hq-2", "2 × 5 = ?", "\"newQuestionId\":\"hq-9\",") + "]");
        backend.seed("api/v1/question/question/student/_/wrongQuestion/replace/POST");
        WrongTopicBookActivity book = openBook();
        View revised = row(book).findViewById(R.id.tv_question_corrected);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Taps.tap((View) revised.getParent());
        LookQuestionActivity look = Robolectric.buildActivity(LookQuestionActivity.class,
                shadowOf(book).getNextStartedActivity()).setup().get();
        SeededBackend.settle();

        TextView replace = look.findViewById(R.id.btn_replace_question);
        assertEquals("一键替换", replace.getText().toString());
        Taps.tap(replace);
        SeededBackend.waitFor(() -> SeededBackend.toastShown("替换成功"));
        assertTrue(look.isFinishing());
    }

    @Test
    public void aKnowledgeBookOfTheSubjectPageOpensItsWrongQuestionBook() throws Exception {
        // listed by the subject page only, not among the home tab's books
        WrongTopicBookActivity book = wrongBookOf(HomePageTest.openSubjectBook(backend, 2, "bk-7", "{\"bookId\":\"bk-7\","
                + "\"bookName\":\"七年级数学\",\"subject\":2,\"type\":7}", StudentBookDetailActivity.class));
        assertEquals(Arrays.asList("hq-1", "hq-2"), ids(book.findViewById(com.xh.abrutchrank.R.id.recycler_view)));
    }

    /** The book's detail as the home tab opens it, then its wrong-question button. */
    private WrongTopicBookActivity openBook() throws Exception {
        // 7: a knowledge book, its questions fetched online.
        return wrongBookOf(HomePageTest.openBook(backend, 2, "{\"bookId\":\"bk-7\",\"bookName\":\"七年级数学\","
                + "\"subject\":2,\"type\":7}", StudentBookDetailActivity.class));
    }

    /** The book detail's wrong-question button tapped: the wrong-question book it opens. */
    private static WrongTopicBookActivity wrongBookOf(StudentBookDetailActivity detail) throws Exception {
        SeededBackend.settle();
        Taps.tap(detail.findViewById(R.id.layout_wrong_topic_book));
        SeededBackend.settle();
        // the wrong-question book, not the download dialog (a book of unknown type is taken for one kept on the device)
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertNotNull("the wrong-question book did not open", next);
        assertEquals(WrongTopicBookActivity.class.getName(), next.getComponent().getClassName());
        WrongTopicBookActivity book = Robolectric.buildActivity(WrongTopicBookActivity.class, next).setup().get();
        SeededBackend.settle();
        return book;
    }

    private LookQuestionActivity openOriginal() throws Exception {
        WrongTopicBookActivity book = openBook();
        ((View) row(book).findViewById(R.id.tv_look_origin_question).getParent()).performClick();
        LookQuestionActivity look = Robolectric.buildActivity(LookQuestionActivity.class,
                shadowOf(book).getNextStartedActivity()).setup().get();
        SeededBackend.settle();
        return look;
    }

    /** The fill a draft tool's background shows in its present state (chosen or not). */
    private static int fill(View tool) {
        return ((GradientDrawable) tool.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    private static View row(WrongTopicBookActivity book) {
        return ((RecyclerView) book.findViewById(com.xh.abrutchrank.R.id.recycler_view)).getChildAt(0);
    }

    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ids.add(((QuestionBean) item).getQuestionId());
        }
        return ids;
    }
}
