/*
 * Tests how a contest round ends under Robolectric. The first test stores a round with one
 * answered and one unanswered question through CptDatabaseHelper and reopens it with its scene end
 * already past. It expects the exercise to post the result, mark the stored round and hand over to
 * CptSettlementActivity. The second saves the seeded contest under id m6501, and with the
 * promotion rank reported as finished, expects the settlement to open CptMatchRankActivity for the
 * stored current round.
 */
package com.xh.abrustu.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.xh.abrustu.R;
import com.xh.abrustu.competition.activity.CptMatchRankActivity;

import com.xh.abrustu.competition.activity.CptExerciseActivity;
import com.xh.abrustu.competition.helper.CptDatabaseHelper;
import com.xh.abrustu.competition.helper.PKMatchHelper;
import com.xh.abrustu.competition.utils.CptRouter;
import com.xh.abrustu.competition.view.CptSettlementActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.tableBean.PKMatch;
import com.xh.common.pk.CompetitionGameBean;
import com.xh.common.pk.CompetitionQuestionBean;
import com.xh.standin.backend.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Answering a contest round: a round whose time is up is submitted with its answers, then the
 * settlement opens; the settlement of the last round leads to the contest's rank.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class ContestAnsweringTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void aRoundWhoseTimeIsUpIsSubmittedWithItsAnswers() throws Exception {
        // The result route answers true, standing for a submission the server accepted.
        backend.write("api/v1/match/student/_/game/result", "POST", "true");
        CompetitionGameBean game = new CompetitionGameBean();
        game.setPkId("cpk64");
        game.setMatchId("m1001");
        // Status 0 is the stored round before submission; after it, the round must read status 2.
        game.setStatus(0);
        List<CompetitionQuestionBean> questions = new ArrayList<>();
        // Index 0 is answered "apple", marked right, with status 1. Index 1 has a null answer,
        // status 0 and is not right. So the totals of 1 right and 5.0 score count only the first
        // question.
        for (int i = 0; i < 2; i++) {
            CompetitionQuestionBean question = new CompetitionQuestionBean();
            question.setTagCode("w" + i);
            question.setTagName(i == 0 ? "apple" : "teacher");
            question.setIndex(i);
            question.setQuestionScore(5.0);
            question.setStatus(i == 0 ? 1 : 0);
            question.setRight(i == 0 ? 1 : 0);
            question.setStudentAnswer(i == 0 ? "apple" : null);
            questions.add(question);
        }
        game.setQuestions(questions);
        game.setTotalRight(1);
        game.setTotalScore(5.0);
        // Stored before the exercise opens, so that the activity finds the round in the database
        // by pkId cpk64.
        CptDatabaseHelper.getInstance().insertCompetitionData(game);

        // the round is opened again after its scene has ended
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The scene end is 1000 ms in the past, so the round is already out of time when it opens
        // and goes straight to submitting.
        CptRouter.nextCptExercise(from, "cpk64", 1, "m1001", System.currentTimeMillis() - 1000);
        Intent open = shadowOf(from).getNextStartedActivity();
        CptExerciseActivity round = Robolectric.buildActivity(CptExerciseActivity.class, open).setup().get();
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity call
        // below still returns it.
        SeededBackend.waitFor(() -> shadowOf(round).peekNextStartedActivity() != null);

        Intent next = shadowOf(round).getNextStartedActivity();
        assertEquals(CptSettlementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1001", next.getStringExtra("matchId"));
        // The exercise finishes itself once the settlement is started.
        assertTrue(round.isFinishing());
        // Student 10001 fills the route's underscore. The body must carry the pkId, the stored
        // answer and the total right.
        String sent = backend.server().received("POST", "/api/v1/match/student/10001/game/result").get(0);
        assertTrue(sent, sent.contains("\"pkId\":\"cpk64\"") && sent.contains("\"studentAnswer\":\"apple\"") && sent.contains("\"totalRight\":1"));
        // The stored round moves from status 0 to 2 once its result has been posted.
        assertEquals(2, (int) CptDatabaseHelper.getInstance().queryStudentGame("cpk64").getStatus());
    }

    /** Once the server has settled the contest's last round, the settlement moves on to the contest's rank. */
    @Test
    public void theSettledLastRoundMovesOnToTheRank() throws Exception {
        // the contest as its detail stored it (m6501: the seed's contest under an id of this test's own)
        String info = new String(Files.readAllBytes(Paths.get("stubs/backend/api/v1/match/user/_/match/info/GET.json")), StandardCharsets.UTF_8);
        // The seed file is read from the working directory. Its m1001 is replaced with m6501 so
        // this stored contest has its own id.
        PKMatchHelper.getInstance().savePKMatch(new Gson().fromJson(info.replace("m1001", "m6501"), PKMatch.class));
        // finish true with an empty list tells the settlement that the contest is over, so it
        // moves on to the rank.
        backend.write("api/v1/match/user/_/match/promotion/rank", "GET", "{\"status\":1,\"finish\":true,\"matchRankResponseList\":[]}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle round = new Bundle();
        round.putString("matchId", "m6501");
        round.putInt("pattern", 1);
        // A scene end of now marks the round as having ended as the settlement opens.
        round.putLong("sceneEndTime", System.currentTimeMillis());
        CptRouter.nextCptSettlement(from, round);
        CptSettlementActivity settlement = Robolectric.buildActivity(CptSettlementActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // the round settled is the stored contest's current one (saving moved it on once the first had ended)
        int nowRound = PKMatchHelper.getInstance().getMatch("m6501").getNowRound();
        // Only rounds 1 and 2 are mapped: nowRound 2 expects 第二轮, and any other value expects 第一轮.
        assertEquals("第" + (nowRound == 2 ? "二" : "一") + "轮", ((TextView) settlement.findViewById(R.id.tv_competition_round)).getText().toString());
        SeededBackend.waitFor(() -> shadowOf(settlement).peekNextStartedActivity() != null);

        Intent next = shadowOf(settlement).getNextStartedActivity();
        assertEquals(CptMatchRankActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m6501", next.getStringExtra("matchId"));
        // The rank opens for the same round the stored contest names as current.
        assertEquals(nowRound, next.getIntExtra("roundNum", 0));
    }
}
