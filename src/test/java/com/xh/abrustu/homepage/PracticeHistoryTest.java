package com.xh.abrustu.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.abrustu.R;
import com.xh.abrustu.homepage.ui.impl.DoExerciseEnglishHistoryActivity;
import com.xh.abrustu.homepage.ui.impl.DoExerciseHistoryActivity;
import com.xh.abrustu.homepage.ui.impl.HistoryTopicListActivity;
import com.xh.abrustu.homepage.ui.impl.StudentBookDetailActivity;
import com.xh.abrustu.homepage.ui.impl.StudentBookDetailArtsActivity;
import com.xh.abrustu.knowledgegraph.ui.impl.MyStudyInfoActivity;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.doexercise.ExerciseTestBooks;
import com.xh.common.doexercise.ui.impl.KnowledgeGraphSchoolReportActivity;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.util.BookUtil;
import com.xh.common.db.BoundXHApplication;
import com.xh.standin.SubjectFilter;
import com.xh.standin.backend.SeededBackend;
import com.xh.standin.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/**
 * A book's practice history as the book detail opens it: the finished games the backend
 * serves are stored and listed newest first; with none served the empty note shows. A
 * finished game's questions as its report opens them, also of a knowledge book of the home tab
 * through its history's report on the first visit. An English book's detail opens the arts
 * history, which lists the book's served games.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class PracticeHistoryTest {

    private static final String GAMES = "api/v1/games/_/user/student/game";

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void listsTheServedGamesNewestFirst() throws Exception {
        long now = System.currentTimeMillis();
        backend.write(GAMES, "GET", "{\"code\":0,\"responseBody\":[" + game("g-1", "b-math-7a", now - 7_200_000, "60%")
                + "," + game("g-2", "b-math-7a", now - 3_600_000, "90%") + "]}");
        DoExerciseHistoryActivity history = open(h -> accuracies(h).size() == 2);
        assertEquals(Arrays.asList("90%", "60%"), accuracies(history));
        Taps.assertWordOn(history.findViewById(R.id.iv_back), "返回");
    }

    /** A game kept on the device and not yet uploaded comes first and reads 上传 on its upload picture; a served one has none; each reads the time it took. */
    @Test
    public void aGameNotYetUploadedOffersItsUpload() throws Exception {
        long now = System.currentTimeMillis();
        backend.write(GAMES, "GET", "{\"code\":0,\"responseBody\":[" + game("g-1", "b-math-7a", now - 7_200_000, "60%") + "]}");
        StudentGameBean local = new StudentGameBean();
        local.setBookId("b-math-7a");
        local.setLocalId("l-local");
        local.setStatus(3);
        local.setCreateTime(now);
        local.setTimeConsuming(755);
        DBUtil.getStudentGameTable().insert(local);
        DoExerciseHistoryActivity history = open(h -> accuracies(h).size() == 2);
        ViewGroup list = history.findViewById(R.id.recycler_view);
        Taps.assertWordOn(list.getChildAt(0).findViewById(R.id.item_upload_indicate), "上传");
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.item_upload_indicate).getVisibility());
        // a game's time is in seconds: the kept 755 and the served 300
        assertEquals("12分35秒", ((TextView) list.getChildAt(0).findViewById(R.id.item_consuming_time)).getText().toString());
        assertEquals("5分0秒", ((TextView) list.getChildAt(1).findViewById(R.id.item_consuming_time)).getText().toString());
        // each row's 正确率 stands under its head, the row with 上传 as the row without
        ArrayList<View> head = new ArrayList<>();
        history.findViewById(R.id.layout_head_view).findViewsWithText(head, "正确率", View.FIND_VIEWS_WITH_TEXT);
        for (int i = 0; i < 2; i++) assertEquals(Taps.centre(head.get(0)), Taps.centre(list.getChildAt(i).findViewById(R.id.item_accuracy)), 3);
    }

    /** A game a referee's report is on reads 被举报; a game waiting for its referee reads 待裁判, also in a row that showed the reported one. */
    @Test
    public void aWaitingGameReadsWaitingInTheRowThatShowedAReportedOne() throws Exception {
        long now = System.currentTimeMillis();
        StringBuilder games = new StringBuilder(game("g-0", "b-math-7a", now, "60%").replace("}", ",\"reportCount\":1}"));
        for (int i = 1; i < 20; i++) {
            games.append(",").append(game("g-" + i, "b-math-7a", now - i * 3_600_000L, "80%").replace("}", ",\"penddingLevelIntegral\":2}"));
        }
        backend.write(GAMES, "GET", "{\"code\":0,\"responseBody\":[" + games + "]}");
        DoExerciseHistoryActivity history = open(h -> accuracies(h).size() > 0);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        assertEquals("被举报", ((TextView) list.getChildAt(0).findViewById(R.id.item_wait_refer)).getText().toString());
        // the person scrolls down the list, row by row, to its end
        for (int step = 0; step < 20; step++) {
            list.scrollBy(0, 48);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView badge = row.findViewById(R.id.item_wait_refer);
                // the rows of games, not the list's load-more foot
                if (badge != null && list.getChildAdapterPosition(row) > 0) {
                    assertEquals(View.VISIBLE, badge.getVisibility());
                    assertEquals("row " + list.getChildAdapterPosition(row), "待裁判", badge.getText().toString());
                }
            }
        }
        assertTrue(list.getChildAdapterPosition(list.getChildAt(0)) > 0);
    }

    private static List<String> accuracies(DoExerciseHistoryActivity history) {
        ViewGroup list = history.findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView accuracy = list.getChildAt(i).findViewById(R.id.item_accuracy);
            if (accuracy != null) {
                rows.add(accuracy.getText().toString());
            }
        }
        return rows;
    }

    @Test
    public void theSubjectFilterOffersItsChoicesAndTakesOne() throws Exception {
        // The modules the start stores: with homework open the history offers its filter.
        PaperDBManager.putModuleList("[\"CA101010_MODULE_HOMEWORK\"]");
        backend.write(GAMES, "GET", "{\"code\":0,\"responseBody\":[]}");
        DoExerciseHistoryActivity history = open(h -> h.findViewById(R.id.tv_forward_books_store) != null);

        SubjectFilter.pick(history, history.findViewById(R.id.layout_subject), "作业", "全部", "自练", "作业");
    }

    @Test
    public void noServedGamesShowTheEmptyNote() throws Exception {
        backend.write(GAMES, "GET", "{\"code\":0,\"responseBody\":[]}");
        DoExerciseHistoryActivity history = open(h -> h.findViewById(R.id.tv_forward_books_store) != null);

        TextView note = history.findViewById(R.id.tv_forward_books_store);
        assertEquals("暂时还没有做题历史喔~", note.getText().toString());
        assertEquals(View.VISIBLE, ((View) note.getParent()).getVisibility());
    }

    @Test
    public void anEnglishBooksDetailOpensItsPracticeHistoryWithTheServedGame() throws Exception {
        ExerciseTestBooks.book("b-english-7a", 2).close();
        // The start's finished games: one each of the math, Chinese and English books.
        backend.seed(GAMES + "/GET");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentBookDetailArtsActivity.class)
                .putExtra("KEY_BOOK_NAME", "英语 七年级上册").putExtra("KEY_BOOK_ID", "b-english-7a");
        StudentBookDetailArtsActivity detail = Robolectric.buildActivity(StudentBookDetailArtsActivity.class, intent).setup().get();
        detail.findViewById(R.id.layout_do_topic_history).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        DoExerciseEnglishHistoryActivity history = Robolectric.buildActivity(DoExerciseEnglishHistoryActivity.class, next).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        SeededBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        assertEquals(1, list.getAdapter().getItemCount());
        // The list shows the row on the screen.
        Taps.assertShown(list.getChildAt(0));
        View row = SeededBackend.boundRow(list, 0);
        assertEquals("自练", ((TextView) row.findViewById(R.id.item_game_index)).getText().toString());
        assertEquals("90", ((TextView) row.findViewById(R.id.item_score)).getText().toString());
        // The empty note, shown while the device had no game, goes once the served one is listed.
        assertEquals(View.GONE, ((View) history.findViewById(R.id.tv_forward_books_store).getParent()).getVisibility());
    }

    @Test
    public void aFinishedGamesQuestionsAreListedFromItsReport() throws Exception {
        // A finished game of the science book with two answered questions, as stored on the device.
        RecyclerView list = questionsOfAFinishedGame(BookUtil.DEFAULT_SCIENCE);

        assertEquals(2, list.getAdapter().getItemCount());
        // both rows are on the screen, each with its number, score, kind and the entries a person taps
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            Taps.assertShown(row);
            for (int id : new int[]{R.id.txt_topic_index, R.id.txt_topic_score, R.id.txt_topic_type, R.id.tv_ask, R.id.txt_topic_collect,
                    R.id.ll_topic_report_error, R.id.qt_question_view}) {
                Taps.assertShown(row.findViewById(id));
            }
            Taps.assertWordOn(row.findViewById(R.id.txt_topic_collect), "收藏");
        }
    }

    @Test
    public void aKnowledgeBookOfTheHomeTabListsAGamesQuestionsFromItsHistorysReport() throws Exception {
        // The backend holds a finished game of the home tab's knowledge book (7, practised online) and its two answered questions (the shipped seed's).
        // of a book with a knowledge tree; its first question has a lecture
        backend.write(GAMES, "GET", "{\"code\":0,\"responseBody\":[" + game("g-k1", "home-k", System.currentTimeMillis(), "50%")
                .replace("}", ",\"hasKnowledgeTree\":true}") + "]}");
        backend.seed("api/v2/games/_/user/game/question/GET");
        backend.write("api/v1/users/_/lectures/exist", "POST", "[\"hq-1\"]");
        backend.write("api/v1/users/_/lectures/questionIdList", "GET", "[{\"lectureId\":\"l-1\",\"lectureName\":\"整式的加减\",\"publicType\":\"1\","
                + "\"source\":\"1\",\"fineStatus\":\"0\",\"lectureLength\":\"65\",\"lectureUrl\":\"http://127.0.0.1:1/l-1.mp4\"}]");
        backend.write("api/v4/questions/queryQuestions", "POST", "[" + question("hq-1") + "," + question("hq-2") + "]");
        StudentBookDetailActivity detail = HomePageTest.openBook(backend, 2, "{\"bookId\":\"home-k\",\"bookName\":\"七年级数学\","
                + "\"subject\":2,\"type\":7}", StudentBookDetailActivity.class);
        Taps.tap(detail.findViewById(R.id.layout_do_topic_history));
        DoExerciseHistoryActivity history = next(detail, DoExerciseHistoryActivity.class);
        RecyclerView games = history.findViewById(R.id.recycler_view);
        SeededBackend.waitFor(() -> games.getChildCount() > 0);
        Taps.tap(games.getChildAt(0));
        KnowledgeGraphSchoolReportActivity report = next(history, KnowledgeGraphSchoolReportActivity.class);
        SeededBackend.settle();
        // The report's figure: the game's score.
        Taps.assertShown(report.findViewById(R.id.txt_achieve_score));
        // the book's knowledge tree: 我的学情 opens the student's study
        TextView study = report.findViewById(R.id.txt_achieve_knowledge_graph);
        SeededBackend.waitFor(study::isShown);
        assertEquals("我的学情", study.getText().toString());
        Taps.tap(study);
        assertEquals(MyStudyInfoActivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
        // once it knows which questions have lectures
        TextView lectures = report.findViewById(R.id.txt_achieve_lecture_can_listen);
        SeededBackend.waitFor(() -> "1道题目有微课".contentEquals(lectures.getText()));
        Taps.tap(report.findViewById(R.id.txt_achieve_do_exercise_condition));
        RecyclerView list = next(report, HistoryTopicListActivity.class).findViewById(R.id.recycler_view);
        SeededBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        assertEquals(2, list.getAdapter().getItemCount());
        Taps.assertShown(list.getChildAt(0));
        // each row shows the student's answer as the service keeps it: B to the first, A to the second
        String[] answers = {"B", "A"};
        for (int i = 0; i < 2; i++) {
            ViewGroup reply = list.getChildAt(i).findViewById(com.xh.questiontype.R.id.qt__result_choice_ll);
            assertNotNull("row " + i + " shows no answer", reply);
            Taps.assertShown(reply.getChildAt(0));
            assertEquals(answers[i], ((TextView) reply.getChildAt(0)).getText().toString());
        }
        // the first question's 微课 lists its lectures
        View lecture = list.getChildAt(0).findViewById(R.id.txt_topic_lecture);
        Taps.assertWordOn(lecture, "微课");
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.txt_topic_lecture).getVisibility());
        Taps.tap(lecture);
        SeededBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_lecture_name) != null);
        TextView name = ShadowDialog.getLatestDialog().findViewById(R.id.tv_lecture_name);
        Taps.assertShown(name);
        assertEquals("整式的加减", name.getText().toString());
    }

    /** The screen of the given class that from has started, opened. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Stores a finished game of bookId with two answered questions, has the backend serve them, and
     * opens the question list that the game's report opens, once it lists them.
     */
    private RecyclerView questionsOfAFinishedGame(String bookId) throws Exception {
        StudentGameBean game = new StudentGameBean();
        game.setServerId("g-h1");
        game.setBookId(bookId);
        game.setStatus(6);
        long gameId = DBUtil.getStudentGameTable().insert(game);
        for (int i = 1; i <= 2; i++) {
            StudentQuestionBean answer = new StudentQuestionBean();
            answer.setGameId(gameId);
            answer.setQuestionId("hq-" + i);
            answer.setServerIndex(i);
            answer.setStudentAnswer("B");
            answer.setRight(i % 2);
            DBUtil.getStudentQuestionTable().insert(answer);
        }
        backend.write("api/v4/questions/queryQuestions", "POST", "[" + question("hq-1") + "," + question("hq-2") + "]");
        AppCompatActivity report = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new HomePageModuleImpl().jump2WatchProblem(report, gameId, bookId, 1, 2, new ArrayList<>(), null, 2);
        HistoryTopicListActivity questions = Robolectric.buildActivity(HistoryTopicListActivity.class,
                shadowOf(report).getNextStartedActivity()).setup().get();
        RecyclerView list = questions.findViewById(R.id.recycler_view);
        SeededBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static String question(String id) {
        return "{\"questionId\":\"" + id + "\",\"questionSystemType\":1,\"questionUserType\":1,\"subjectId\":2,\"stemContentType\":0,"
                + "\"stemContent\":\"<p>3 + 4 = ?</p>\",\"totalScores\":2,\"answerFiles\":[{\"questionId\":\"" + id + "\",\"index\":0,"
                + "\"optionNum\":4,\"answerContentType\":0,\"answerContent\":\"B\",\"score\":2,\"inputType\":0}]}";
    }

    private static String game(String id, String bookId, long createTime, String accuracy) {
        return "{\"id\":\"" + id + "\",\"localId\":\"l-" + id + "\",\"bookId\":\"" + bookId + "\",\"subjectId\":2,\"isHomeWork\":1,"
                + "\"createTime\":" + createTime + ",\"updateTime\":" + createTime + ",\"questionCount\":10,\"showAccuracy\":\""
                + accuracy + "\",\"timeConsuming\":300,\"newScore\":80}";
    }

    /** The math book's practice history, once it shows what ready looks for. */
    private static DoExerciseHistoryActivity open(Predicate<DoExerciseHistoryActivity> ready) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoExerciseHistoryActivity.class)
                .putExtra("KEY_BOOK_NAME", "数学 七年级上册").putExtra("KEY_BOOK_ID", "b-math-7a");
        DoExerciseHistoryActivity history = Robolectric.buildActivity(DoExerciseHistoryActivity.class, intent).setup().get();
        SeededBackend.waitFor(() -> ready.test(history));
        return history;
    }
}
