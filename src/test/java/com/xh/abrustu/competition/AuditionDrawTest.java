package com.xh.abrustu.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.abrustu.R;
import com.xh.abrustu.competition.view.SeaElectionDetailActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.DBUtil;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.rules.ScoreLevelRule;
import com.xh.common.science.DoExerciseScienceActivity;
import com.xh.common.util.PreferenceUtil;
import com.xh.standin.Taps;
import com.xh.standin.backend.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The audition's draw: with a book chosen, "answer" draws the book's question set from the
 * service, fetches the questions' contents and opens the practice of the book's type for the match.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class AuditionDrawTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void theChosenBooksDrawnQuestionsOpenItsPractice() throws Exception {
        backend.seed("api/v1/match/user/_/match/audition/info/GET");
        backend.seed("api/v1/audition/match/student/_/game/GET");
        backend.seed("api/v4/questions/queryQuestions/POST");
        // the math book's score rule, as the start's config stores it
        PreferenceUtil.updateStudentBookConfig("[{\"type\":1,\"bookId\":[\"b-math-7a\"],\"score\":3,\"accuracy\":1.0}]");
        ScoreLevelRule.getRenewStudentBookConfig("b-math-7a");

        SeaElectionDetailActivity detail = SeededBackend.contestDetail(SeaElectionDetailActivity.class, "a3001", 5);
        RecyclerView books = detail.findViewById(R.id.recycler_books);
        SeededBackend.waitFor(() -> books.getAdapter() != null && books.getAdapter().getItemCount() == 2);
        // the student picks the math book (the English one is chosen at first)
        SeededBackend.waitFor(() -> books.getLayoutManager().findViewByPosition(1) != null);
        Taps.tap(books.getLayoutManager().findViewByPosition(1));
        Taps.tap(detail.findViewById(R.id.iv_answer_question));
        Intent[] practice = new Intent[1];
        SeededBackend.waitFor(() -> (practice[0] = shadowOf(detail).getNextStartedActivity()) != null);

        assertNotNull(practice[0]);
        assertEquals(DoExerciseScienceActivity.class.getName(), practice[0].getComponent().getClassName());
        assertEquals("a3001", practice[0].getStringExtra("KEY_MATCH_ID"));
        assertEquals("b-math-7a", practice[0].getStringExtra("KEY_BOOK_ID"));
        assertEquals(5, practice[0].getIntExtra("KEY_GAME_TYPE", 0));
        // the drawn set is kept for the practice, and the contents of its questions were asked for and kept
        String drawn = PaperDBManager.getSelectQuestionData("b-math-7a", null);
        assertTrue(drawn, drawn.contains("\"hq-1\"") && drawn.contains("\"hq-2\""));
        String asked = backend.server().received("POST", "/api/v4/questions/queryQuestions").get(0);
        assertTrue(asked, asked.contains("hq-1") && asked.contains("hq-2"));
        assertEquals(2, DBUtil.getJudgeQuestionTable().queryBuilder().list().size());
    }
}
