/*
 * Robolectric tests of the exam paper detail and the screens it leads to, all fed by the
 * SeededBackend rule. setUp stores a knowledge-tree config naming subject 2, adds subject 2 to the
 * question-user-type table, seeds the five endpoints the paper flow calls and builds a bare
 * Activity as ExamRouter's starting point. follow consumes the Intent a screen started last and
 * builds the target from it, which chains analysis, paper, question list, notes, excellent
 * answers, answer sheet and exercise. The error test removes endpoints and expects nothing to
 * start or the paper list to stay GONE. tearDown resets the stored config and
 * Utils.lastActionClickTime so no test inherits them.
 */
package com.xh.abrustu.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.xh.abrustu.R;
import com.xh.abrustu.exam.ui.impl.ExcellentAnswerActivity;
import com.xh.abrustu.exam.view.TeacherExamNoteActivity;
import com.xh.abrustu.networkapi.entity.ExamInfoEntity;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.DBUtil;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.science.DoExerciseScienceActivity;
import com.xh.common.util.Utils;
import com.xh.standin.Looks;
import com.xh.standin.backend.SeededBackend;
import com.xh.standin.ScreenTexts;
import com.xh.standin.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/**
 * The exam paper detail as ExamRouter opens it from the exam analysis, its question list
 * with the teacher's notes, excellent answers and the answer sheet, the exam practice it
 * starts, with their error paths. The own note and the shared picture go from the
 * program's start: StartTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class ExamPaperTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    /**
     * A bare activity used only as the context ExamRouter starts the paper from; follow reads the
     * Intents it started.
     */
    private Activity analysis;

    @Before
    public void setUp() throws Exception {
        // Math is a knowledge-graph subject (the config the start stores), so the paper is a science one.
        PaperDBManager.updateKnowledgeTreeConfig("{\"subjectId\":[2],\"grade\":[],\"textBook\":[]}");
        // Stores subject 2 named 数学 in the question-user-type table within one transaction, next
        // to the config above.
        DBUtil.getQuestionUserTypeTable().insertInTx(Collections.singletonList(
                new QuestionUserTypeBean("s2", "subject", 2, "数学", 1)));
        // The paper's info, the question list's info and question bodies, the teacher notes and
        // the practice exam are seeded for every test; single tests overwrite or remove one of
        // them.
        for (String path : Arrays.asList("api/v1/exam/user/_/exam/info/GET", "api/v1/exam/question/user/_/question/info/GET",
                "api/v4/questions/queryQuestions/POST", "api/v1/exam/note/user/_/exam/_/teacher/note/GET",
                "api/v1/exam/game/student/_/practice/exam/GET")) {
            backend.seed(path);
        }
        analysis = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The key-value store and the double-tap guard outlive the test: the next one starts without them.
        PaperDBManager.updateKnowledgeTreeConfig("");
        Utils.lastActionClickTime = 0;
    }

    /** Follows the screen that the activity started last. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The latest toast text goes into the failure message, since a toast is where a screen
        // reports why it started nothing.
        assertNotNull("no screen started; last toast: " + ShadowToast.getTextOfLatestToast(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the consumed Intent passes its extras to the new screen, as the real start
        // would.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private ExamPaperDetailActivity openPaper() throws Exception {
        // Exam exam-2001 with subject 2, the subject stored in setUp as a knowledge-graph one.
        ExamRouter.nextExamPaperDetail(analysis, "exam-2001", 2);
        ExamPaperDetailActivity paper = follow(analysis, ExamPaperDetailActivity.class);
        ListView list = paper.findViewById(R.id.listView);
        // The node list turns VISIBLE only once the info response is bound; after a failed request
        // it stays GONE.
        SeededBackend.waitFor(() -> list.getVisibility() == View.VISIBLE);
        return paper;
    }

    private static ExamInfoEntity.NodeAnalyzeDtoList node(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        // Adapter positions count the header rows first, so node 0 sits at the header count; with
        // one header it is item 1.
        return (ExamInfoEntity.NodeAnalyzeDtoList) adapter.getItem(position + list.getHeaderViewsCount());
    }

    @Test
    public void paperShowsScoresAndWeakNodesAndOpensItsQuestionList() throws Exception {
        ExamPaperDetailActivity paper = openPaper();
        assertEquals("七年级上学期 期中考试", ((TextView) paper.findViewById(R.id.examNameText)).getText().toString());
        // text1 and text6 show values from the seeded info stub; the test pins them as the stub
        // serves them.
        assertEquals("6", ((TextView) paper.findViewById(R.id.text1)).getText().toString());
        assertEquals("3/5", ((TextView) paper.findViewById(R.id.text6)).getText().toString());
        // The weak knowledge nodes of the exam are listed, the first opens its knowledge point page.
        ListView list = paper.findViewById(R.id.listView);
        assertEquals("有理数的加法", node(list, 0).getNodeName());
        // getView builds the first node's row directly, with no layout pass, so its click listener
        // can be fired.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        row.findViewById(R.id.nodeNameText).performClick();
        Intent point = shadowOf(paper).getNextStartedActivity();
        // The knowledge point page receives the clicked node's id under KEY_NODE_ID.
        assertEquals("n-101", point.getStringExtra("KEY_NODE_ID"));

        paper.findViewById(R.id.examDetailText).performClick();
        ExaminationQuestionListActivity questions = follow(paper, ExaminationQuestionListActivity.class);
        assertEquals("exam-2001", questions.getIntent().getStringExtra("examId"));
        // each title bar's back picture carries its word
        Taps.assertWordOn(paper.findViewById(R.id.leftImage), "返回");
        Taps.assertWordOn(questions.findViewById(R.id.leftImage), "返回");
    }

    /** A passed exam (status 2) says so where its weak nodes would be; a paper without weak nodes says it has none. */
    @Test
    public void aPassedPaperOrOneWithoutWeakNodesSaysSo() throws Exception {
        String info = SeededBackend.stub("api/v1/exam/user/_/exam/info/GET");
        // Sets consolidateStatus to 2 in a copy of the stub; the node list is left as served.
        backend.write("api/v1/exam/user/_/exam/info", "GET", info.replace("\"consolidateStatus\": 1", "\"consolidateStatus\": 2"));
        assertEquals("本次考试已通过巩固", onlyRow(openPaper()));
        // Starts again from the original stub, so this paper has status 1 and no nodes. (?s) lets
        // the match run across lines from the array holding the first nodeId object to a closing
        // bracket, and the array becomes empty.
        backend.write("api/v1/exam/user/_/exam/info", "GET", info.replaceFirst("(?s)\\[\\s*\\{\"nodeId\".*\\}\\s*\\]", "[]"));
        assertEquals("暂无薄弱知识点", onlyRow(openPaper()));
    }

    /** The words of the paper's one row under its head, shown. */
    private static String onlyRow(ExamPaperDetailActivity paper) {
        ListView list = paper.findViewById(R.id.listView);
        // The single row sits right after the headers among the list's laid-out children.
        View row = list.getChildAt(list.getHeaderViewsCount());
        Taps.assertShown(row);
        // Joins the row's visible texts so a sentence split over several views compares as one
        // string.
        return String.join("", ScreenTexts.texts(row));
    }

    private ExaminationQuestionListActivity openQuestionList() throws Exception {
        // The question list is opened directly with the extras the paper would pass, without going
        // through the paper.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationQuestionListActivity.class)
                .putExtra("examId", "exam-2001").putExtra("KEY_SUBJECT_ID", 2);
        ExaminationQuestionListActivity questions = Robolectric.buildActivity(ExaminationQuestionListActivity.class, intent)
                .setup().visible().get();
        ListView list = questions.findViewById(com.xh.common.R.id.contentView);
        // Footers are subtracted so the count is the seeded questions alone, 2 here.
        SeededBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 2);
        return questions;
    }

    @Test
    public void questionListShowsTheAnswersAndTheTeachersNotes() throws Exception {
        ExaminationQuestionListActivity questions = openQuestionList();
        ListView list = questions.findViewById(com.xh.common.R.id.contentView);

        QuestionBean second = (QuestionBean) list.getAdapter().getItem(1);
        assertEquals("hq-2", second.getQuestionId());
        assertEquals(2, second.getIndex());
        // Of the two questions only hq-2, at index 2, is flagged as wrong only.
        assertTrue(second.isWrongOnly());
        assertFalse(((QuestionBean) list.getAdapter().getItem(0)).isWrongOnly());

        View row = list.getAdapter().getView(1, null, list);
        // Row 1 belongs to hq-2, so its teacher-notes link opens the notes for that question id.
        row.findViewById(R.id.txt_teacher_notes).performClick();
        TeacherExamNoteActivity notes = follow(questions, TeacherExamNoteActivity.class);
        assertEquals("hq-2", notes.getIntent().getStringExtra("questionId"));
        RecyclerView teachers = notes.findViewById(com.xh.common.R.id.recyclerView);
        // The notes arrive asynchronously; the seeded stub holds one teacher's note.
        SeededBackend.waitFor(() -> teachers.getAdapter() != null && teachers.getAdapter().getItemCount() == 1);
        assertEquals(1, teachers.getAdapter().getItemCount());
        Taps.assertWordOn(notes.findViewById(R.id.leftImage), "返回");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAnswerSheetShowsTheServedPages() throws Exception {
        // hq-2, answered wrong, holds a note: its number shows red on the note's tile
        backend.write("api/v1/exam/question/user/_/question/info", "GET", SeededBackend.stub("api/v1/exam/question/user/_/question/info/GET")
                .replace("\"noteContent\": [], \"studentCount\": 40, \"rightCount\": 12", "\"noteContent\": [\"https://files.prod.example/notes/exam-hq-2.hw\"], \"studentCount\": 40, \"rightCount\": 12"));
        ExaminationQuestionListActivity questions = openQuestionList();
        // 题号 lists the questions' numbers; 答题卡 opens the sheet
        Taps.assertWordOn(questions.findViewById(R.id.iv_open_number), "题号");
        Taps.tap(questions.findViewById(R.id.iv_open_number));
        // The number popup is a PopupWindow, found through the application shadow rather than as a
        // started screen.
        PopupWindow numbers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(numbers.isShowing());
        ViewGroup tiles = numbers.getContentView().findViewById(R.id.fl_question_number);
        // Each tile's number must stay readable, the noted one in its red colour too.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            Looks.assertReadable(tiles.getChildAt(i).findViewById(R.id.tv_number));
        }
        // Dismissed so the popup does not cover the answer-sheet button tapped next.
        numbers.dismiss();
        Taps.assertWordOn(questions.findViewById(R.id.iv_answer_card), "答题卡");
        Taps.tap(questions.findViewById(R.id.iv_answer_card));
        ShowImagesActivity sheet = follow(questions, ShowImagesActivity.class);
        // 1/1 means the first of one served page; the pager's count below confirms the single
        // page.
        assertEquals("1/1", ((TextView) sheet.findViewById(R.id.descText)).getText().toString());
        assertEquals(1, ((ViewPager) sheet.findViewById(R.id.photoViewPager)).getAdapter().getCount());
        // the served page is drawn
        ImageView page = sheet.findViewById(R.id.photoView);
        // The page image loads asynchronously; the wait ends when a drawable is set.
        SeededBackend.waitFor(() -> page.getDrawable() != null);
        assertTrue(page.getDrawable() != null);
        // its title shown, its 返回 closes it
        Taps.assertShown(sheet.findViewById(R.id.titleText));
        Taps.assertWordOn(sheet.findViewById(R.id.leftImage), "返回");
        Taps.tap(sheet.findViewById(R.id.leftImage));
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void aQuestionsExcellentAnswersAreListed() throws Exception {
        // Only this test seeds the excellent-answers endpoint; the others never open that screen.
        backend.seed("api/v1/exam/question/user/_/exam/_/teacherAnswerGood/GET");
        ExaminationQuestionListActivity questions = openQuestionList();
        ListView list = questions.findViewById(com.xh.common.R.id.contentView);
        // Row 1 is hq-2, and its good-response link opens the excellent answers for that question.
        list.getAdapter().getView(1, null, list).findViewById(R.id.txt_good_response).performClick();
        ExcellentAnswerActivity answers = follow(questions, ExcellentAnswerActivity.class);
        assertEquals("hq-2", answers.getIntent().getStringExtra("KEY_QUESTION_ID"));
        RecyclerView served = answers.findViewById(R.id.recycler_view);
        // The question heads the list, then one row an answer.
        SeededBackend.waitFor(() -> served.getAdapter() != null && served.getAdapter().getItemCount() == 3);
        assertEquals(3, served.getAdapter().getItemCount());
        Taps.assertWordOn(answers.findViewById(R.id.iv_close), "返回");
    }

    @Test
    public void simulatedTestFetchesItsQuestionsAndStartsTheExercise() throws Exception {
        ExamPaperDetailActivity paper = openPaper();
        // text3 inside bottomLayout starts the simulated test; a text3 elsewhere on the screen is
        // not this one.
        paper.findViewById(R.id.bottomLayout).findViewById(R.id.text3).performClick();
        // peekNextStartedActivity leaves the Intent in place, so getNextStartedActivity below
        // still returns it.
        SeededBackend.waitFor(() -> shadowOf(paper).peekNextStartedActivity() != null);

        Intent exercise = shadowOf(paper).getNextStartedActivity();
        assertNotNull("no exercise; last toast: " + ShadowToast.getTextOfLatestToast(), exercise);
        assertEquals(DoExerciseScienceActivity.class.getName(), exercise.getComponent().getClassName());
        assertEquals(2, exercise.getIntExtra("KEY_EXAM_PRACTICE_TYPE", -1));
        assertEquals("exam-2001", exercise.getStringExtra("KEY_EXAM_ID"));
        // The exercise's questions come from a single POST to queryQuestions before the exercise
        // starts.
        assertEquals(1, backend.server().received("POST", "/api/v4/questions/queryQuestions").size());
    }

    @Test
    public void failedRequestsLeaveThePaperHiddenAndStartNoExercise() throws Exception {
        // With the practice endpoint gone, the simulated test has nothing to fetch and must start
        // no screen.
        backend.remove("api/v1/exam/game/student/_/practice/exam", "GET");
        ExamPaperDetailActivity paper = openPaper();
        paper.findViewById(R.id.bottomLayout).findViewById(R.id.text3).performClick();
        // There is nothing to wait for when nothing should start, so settle lets pending work
        // finish before checking that no Intent exists.
        SeededBackend.settle();
        assertNull(shadowOf(paper).getNextStartedActivity());

        // With the info endpoint also gone, the paper opens but its node list is never shown.
        backend.remove("api/v1/exam/user/_/exam/info", "GET");
        ExamRouter.nextExamPaperDetail(analysis, "exam-2001", 2);
        ExamPaperDetailActivity missing = follow(analysis, ExamPaperDetailActivity.class);
        SeededBackend.settle();
        assertEquals(View.GONE, missing.findViewById(R.id.listView).getVisibility());
    }
}
