package com.xh.abrustu.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xh.abrustu.R;
import com.xh.abrustu.competition.activity.CptExerciseActivity;
import com.xh.abrustu.competition.activity.CptWeedMatchRankActivity;
import com.xh.abrustu.competition.activity.MatchDetailActivity;
import com.xh.abrustu.competition.utils.CptRouter;
import com.xh.abrustu.competition.view.CptMatchActivity;
import com.xh.abrustu.competition.view.CptPromoteListFragment;
import com.xh.abrustu.competition.view.CptSettlementActivity;
import com.xh.abrustu.competition.view.CptWeedPromoteListFragment;
import com.xh.abrustu.pk.StwpkHeader;
import com.xh.abrustu.pk.TdConfig;
import com.xh.abrustu.pk.dialog.PkAlertDialogFragment;
import com.xh.abrustu.pk.dialog.PkReConnectionDialogFragment;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.socketv2.SocketManager;
import com.xh.socket.server.SocketStudent;
import com.xh.socket.server.TdSocketServer;
import com.xh.socket.server.TdSocketStandIn;
import com.xh.standin.Taps;
import com.xh.standin.backend.SeededBackend;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The waiting room and answering over the backend and the TD socket stand-ins on 127.0.0.1: a knockout contest's scene from
 * its detail through the waiting room, where the socket pairs the student with the rival who
 * joined, the answers over the socket both ways, to the settlement with the result the answers
 * give; a student left alone plays a bye; a socket that drops during the round reconnects; a draw
 * goes to an extra round that decides; the contest's last scene finishes it (final rank); a rival
 * who stops answering is settled out when the scene's time is up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class ContestMatchTest {

    @Rule
    public SeededBackend backend = new SeededBackend();
    private static TdSocketServer server;
    private static final String host = TdSocketStandIn.HOST;
    private static int port;
    /** Each test's own contest (the socket server lives through the class): m64 and the test's number. */
    private static int contests;
    private String matchId;
    /** The contest's schedule the backend serves (writeMatch), and the pkId of the test's game. */
    private JsonObject match;
    private String pkId;
    /** The screens a test opened, ended after it: an open waiting room or round would take the next test's messages. */
    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> screens = new java.util.ArrayList<>();

    @BeforeClass
    public static void startSocket() throws Exception {
        // a bank of two one-letter words: a round is two questions, each spelt with one tap
        File words = File.createTempFile("contest-words", ".json");
        words.deleteOnExit();
        Files.write(words.toPath(), ("[{\"tagCode\":\"c1\",\"tagName\":\"I\",\"cnDefinition\":\"我\"},"
                + "{\"tagCode\":\"c2\",\"tagName\":\"a\",\"cnDefinition\":\"一个\"}]").getBytes(StandardCharsets.UTF_8));
        System.setProperty("xh.socket.words", words.getPath());
        server = TdSocketStandIn.start();
        port = TdSocketStandIn.port();
    }

    @AfterClass
    public static void stopSocket() {
        server.stop();
        System.clearProperty("xh.server.SB104006");
        System.clearProperty("xh.socket.words");
    }

    /**
     * Contest m1001 (under the test's own id) as a knockout whose first scene starts in a moment; the backend's seed for the
     * way in (line-up check, start, queue), the socket's server id, and what the socket stand-in
     * sends it: a game's questions and the settled rank (none yet: not settled).
     */
    @Before
    public void seedContest() throws Exception {
        long now = System.currentTimeMillis();
        matchId = "m64" + (++contests);
        match = JsonParser.parseString(seed("api/v1/match/user/_/match/info/GET.json").replace("m1001", matchId)).getAsJsonObject();
        match.addProperty("nowTime", now);
        match.addProperty("endTime", now + 3 * 3600_000L);
        JsonArray rounds = match.getAsJsonArray("matchRoundResponseList");
        JsonObject first = rounds.get(0).getAsJsonObject();
        first.addProperty("matchType", TdConfig.PATTERN_KNOCKOUT);
        first.addProperty("endTime", now + 3600_000L);
        first.addProperty("startTime", now);
        first.addProperty("nowScene", 1);
        JsonArray scenes = first.getAsJsonArray("matchSceneResponseList");
        for (int i = 0; i < 2; i++) {
            scenes.get(i).getAsJsonObject().addProperty("sceneStartTime", now + 2000 + i * 1800_000L);
            scenes.get(i).getAsJsonObject().addProperty("sceneEndTime", now + 600_000L + i * 1800_000L);
        }
        JsonObject last = rounds.get(1).getAsJsonObject();
        last.addProperty("startTime", now + 2 * 3600_000L);
        last.addProperty("endTime", now + 3 * 3600_000L);
        JsonObject lastScene = last.getAsJsonArray("matchSceneResponseList").get(0).getAsJsonObject();
        lastScene.addProperty("sceneStartTime", now + 2 * 3600_000L);
        lastScene.addProperty("sceneEndTime", now + 3 * 3600_000L);
        writeMatch();
        backend.write("api/v1/match/check/user/_/line/up/check", "GET", "true");
        backend.write("api/v1/match/check/student/_/matchId/_/recent", "GET", "2000");
        for (String path : new String[]{"api/v1/pk/users/_/td/GET", "api/v1/td/users/_/match/_/lineup/GET",
                "api/v1/match/student/_/game/result/POST"}) {
            backend.seed(path);
        }
        backend.write("api/v1/match/user/_/match/promotion/rank", "GET", "{\"status\": 2, \"nowFightStudentCount\": 0, \"matchRankResponseList\": []}");
        for (String path : new String[]{"api/v1/match/user/_/matchId/_/questions", "api/v1/match/user/_/match/promotion/rank"}) {
            backend.serveBack(path, "GET", seed(path + "/GET.from"));
        }
    }

    @After
    public void logOut() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        SocketManager.getInstance().clearAll();
        server.setRoomWait(30_000);
    }

    @Test
    public void theStudentIsPairedAnswersOverTheSocketAndIsSettledByTheAnswers() throws Exception {
        CptMatchActivity room = enterWaitingRoom();
        Rival rival = new Rival("10002", matchId);
        try {
            String pkId = rival.join();
            // the socket paired the two: the room shows the rival, then the round opens after the countdown
            Intent open = nextStarted(15000);
            assertEquals(CptExerciseActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(pkId, open.getStringExtra("pkId"));
            assertEquals("周婷", ((TextView) room.findViewById(R.id.tv_opponent_name)).getText().toString());
            Taps.assertShown(room.findViewById(R.id.iv_opponent_portrait));
            Taps.assertShown(room.findViewById(R.id.iv_lights));

            // the student spells both words right, each answer over the socket, the next question as the reply
            AppCompatActivity round = open(CptExerciseActivity.class, open);
            answer(round, 0);
            assertNotNull("the rival is told the student's answer", rival.next(TdConfig.ZUO_TI, TdConfig.ACTION_REQ, 5000));
            answer(round, 1);
            // the round is submitted and the settlement waits: the rival has not finished
            Intent settle = nextStarted(8000);
            assertEquals(CptSettlementActivity.class.getName(), settle.getComponent().getClassName());
            String sent = backend.server().received("POST", "/api/v1/match/student/10001/game/result").get(0);
            assertTrue(sent, sent.contains(pkId) && sent.contains("\"totalRight\":2"));
            AppCompatActivity settlement = open(CptSettlementActivity.class, settle);
            View refresh = settlement.findViewById(R.id.refresh_layout_activity_settlement);
            assertEquals(R.id.layout_container, ((View) refresh.getParent()).getId());
            // not settled yet: it counts down to the scene's end, listening on the socket
            TextView countdown = settlement.findViewById(R.id.tv_count_down_time);
            SeededBackend.waitFor(() -> countdown.getText().length() > 0);
            Taps.assertShown(settlement.findViewById(R.id.iv_lights));

            // the rival answers one word right and one wrong: the server settles the game and tells both
            rival.answer(pkId, 1, 1);
            rival.answer(pkId, 2, 0);
            assertNotNull("the rival is told the result", rival.next(TdConfig.GAME_FINISH, TdConfig.ACTION_REQ, 5000));
            SeededBackend.waitFor(() -> promotionList(settlement) != null && refresh.getParent() == null);
            CptWeedPromoteListFragment list = promotionList(settlement);
            assertNotNull("no promotion list; last toast: " + ShadowToast.getTextOfLatestToast(), list);
            // two right beat one right: the student goes through, ranked first
            ImageView head = list.requireView().findViewById(R.id.iv_status_head);
            assertEquals(R.mipmap.saishi_bangdan_four, shadowOf(head.getDrawable()).getCreatedFromResId());
            JsonObject firstRow = lastRank("10001").getAsJsonArray("matchRankResponseList").get(0).getAsJsonObject();
            assertEquals(10001, firstRow.get("studentId").getAsInt());
            assertEquals(20.0, firstRow.get("score").getAsDouble(), 0);
            assertNull(refresh.getParent());
        } finally {
            rival.client.clearAll();
        }
    }

    /** Nobody else joins the room: after the room's wait the student plays alone, shown as a bye. */
    @Test
    public void aStudentLeftAloneInTheRoomPlaysABye() throws Exception {
        server.setRoomWait(1500);
        CptMatchActivity room = enterWaitingRoom();
        Intent open = nextStarted(20000);
        assertEquals(CptExerciseActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("轮空比赛", ((TextView) room.findViewById(R.id.tv_opponent_name)).getText().toString());
        assertEquals(View.VISIBLE, room.findViewById(R.id.tv_hint_no_opponent).getVisibility());
        // the word has no recording: its detail, asked of the backend, has none either, and the word is reported for the contest
        backend.write("api/v1/question/question/users/_/tags/_", "GET", "{\"tagDescription\": \"{\\\"audioFileList\\\":[{}]}\"}");
        backend.write("api/v1/better/log/student/_/wrong/tag", "POST", "true");
        AppCompatActivity round = open(CptExerciseActivity.class, open);
        answer(round, 0);
        SeededBackend.waitFor(() -> !backend.server().received("POST", "/api/v1/better/log/student/10001/wrong/tag").isEmpty());
        assertTrue(backend.server().received("POST", "/api/v1/better/log/student/10001/wrong/tag").get(0).contains("\"id\":\"" + matchId + "\""));
    }

    /** The socket drops in the middle of the round: the reconnect dialog connects again and the round goes on. */
    @Test
    public void theRoundGoesOnAfterTheSocketDropsAndReconnects() throws Exception {
        server.setRoomWait(1500);
        enterWaitingRoom();
        Intent open = nextStarted(20000);
        AppCompatActivity round = open(CptExerciseActivity.class, open);
        answer(round, 0);
        TextView title = round.findViewById(R.id.questionView).findViewById(R.id.titleName);
        SeededBackend.waitFor(() -> "第2题".contentEquals(title.getText()));
        int logins = server.getLogins().size();
        server.dropAll();
        SeededBackend.waitFor(() -> reconnectDialog(round) != null);
        PkReConnectionDialogFragment dialog = reconnectDialog(round);
        assertNotNull("no reconnect dialog", dialog);
        Taps.tap(dialog.requireView().findViewById(R.id.connectText));
        SeededBackend.waitFor(() -> server.getLogins().size() > logins && SocketManager.getInstance().isConnect());
        assertTrue(SocketManager.getInstance().isConnect());
        // the last answer goes through on the new connection: the round is submitted
        answer(round, 1);
        Intent settle = nextStarted(8000);
        assertEquals(CptSettlementActivity.class.getName(), settle.getComponent().getClassName());
    }

    /**
     * Home pressed during the first question: the student comes back, is warned, and spells it right,
     * but a Home exit counts the question wrong, so the round keeps only the second word's point and
     * score, as the socket server counted them.
     */
    @Test
    public void aQuestionLeftByHomeIsNotScoredWhenAnsweredOnReturn() throws Exception {
        server.setRoomWait(1500);
        enterWaitingRoom();
        Intent open = nextStarted(20000);
        AppCompatActivity round = open(CptExerciseActivity.class, open);
        org.robolectric.android.controller.ActivityController<?> screen = screens.get(screens.size() - 1);
        TextView title = round.findViewById(R.id.questionView).findViewById(R.id.titleName);
        SeededBackend.waitFor(() -> "第1题".contentEquals(title.getText()));
        // Home: the system closes its dialogs with the reason "homekey", the round goes to the back and comes back
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        screen.pause().stop();
        screen.restart().start().resume();
        PkAlertDialogFragment warning = (PkAlertDialogFragment) round.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PkAlertDialogFragment && f.getView() != null).findFirst().orElse(null);
        assertNotNull("no warning after Home", warning);
        Taps.tap(warning.requireView().findViewById(com.xh.abrutchrank.R.id.tv_confirm));
        answer(round, 0);
        answer(round, 1);
        Intent settle = nextStarted(8000);
        assertEquals(CptSettlementActivity.class.getName(), settle.getComponent().getClassName());
        String sent = backend.server().received("POST", "/api/v1/match/student/10001/game/result").get(0);
        assertTrue(sent, sent.contains("\"totalRight\":1,") && sent.contains("\"totalScore\":10.0"));
    }

    /** Both score 20: the draw goes to an extra round of one word, which the student wins, going through by extra time. */
    @Test
    public void aDrawGoesToAnExtraRoundThatDecides() throws Exception {
        Rival rival = new Rival("10002", matchId);
        try {
            AppCompatActivity settlement = playAndWait(rival);
            rival.answer(pkId, 1, 1);
            rival.answer(pkId, 2, 1);
            JsonObject draw = rival.next(TdConfig.GAME_FINISH, TdConfig.ACTION_REQ, 5000);
            assertNotNull("the rival is told of the draw", draw);
            assertEquals(3, JsonParser.parseString(draw.get("body").getAsString()).getAsJsonObject().get("status").getAsInt());
            String extraPkId = draw.getAsJsonObject("stwpkHeader").get("pkId").getAsString();
            SeededBackend.waitFor(() -> settlement.findViewById(R.id.iv_overtime).getVisibility() == View.VISIBLE);
            Taps.assertShown(settlement.findViewById(R.id.iv_overtime));

            // after the countdowns the settlement opens the extra round: one word, answered right
            Intent open = nextStarted(20000);
            assertEquals(CptExerciseActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(extraPkId, open.getStringExtra("pkId"));
            assertEquals(TdConfig.PATTERN_ROB.intValue(), open.getIntExtra("pattern", 0));
            answer(open(CptExerciseActivity.class, open), 0);
            AppCompatActivity after = open(CptSettlementActivity.class, nextStarted(8000));
            TextView countdown = after.findViewById(R.id.tv_count_down_time);
            SeededBackend.waitFor(() -> countdown.getText().length() > 0);
            rival.answer(extraPkId, 1, 0);
            assertNotNull("the rival is told the result", rival.next(TdConfig.GAME_FINISH, TdConfig.ACTION_REQ, 5000));
            SeededBackend.waitFor(() -> extraPromotionList(after) != null);
            CptPromoteListFragment list = extraPromotionList(after);
            assertNotNull("no promotion list; last toast: " + ShadowToast.getTextOfLatestToast(), list);
            ImageView head = list.requireView().findViewById(R.id.iv_status_head);
            assertEquals(R.mipmap.saishi_bangdan_four, shadowOf(head.getDrawable()).getCreatedFromResId());
            JsonObject first = lastRank("10001").getAsJsonArray("matchRankResponseList").get(0).getAsJsonObject();
            assertEquals(10001, first.get("studentId").getAsInt());
            assertEquals(20.0, first.get("score").getAsDouble(), 0);
            assertTrue(first.get("extendPromotion").getAsBoolean());
        } finally {
            rival.client.clearAll();
        }
    }

    /** The contest's one scene is its last: its settled game finishes the contest, and the settlement opens the final rank. */
    @Test
    public void theLastScenesGameFinishesTheContest() throws Exception {
        JsonArray rounds = match.getAsJsonArray("matchRoundResponseList");
        rounds.remove(1);
        rounds.get(0).getAsJsonObject().getAsJsonArray("matchSceneResponseList").remove(1);
        writeMatch();
        backend.serveBack("api/v1/match/user/_/match/final/rank", "GET", "POST /api/v1/match/user/_/match/final/rank");
        backend.write("api/v1/match/student/_/final/popup", "GET", "null");
        Rival rival = new Rival("10002", matchId);
        try {
            playAndWait(rival);
            rival.answer(pkId, 1, 1);
            rival.answer(pkId, 2, 0);
            Intent open = nextStarted(10000);
            assertEquals(CptWeedMatchRankActivity.class.getName(), open.getComponent().getClassName());
            assertTrue(lastRank("10001").get("finish").getAsBoolean());
            CptWeedMatchRankActivity rank = open(CptWeedMatchRankActivity.class, open);
            SeededBackend.waitFor(() -> rank.findViewById(R.id.fl_rank_two).getVisibility() == View.VISIBLE);
            assertEquals("student", ((TextView) rank.findViewById(R.id.tv_name_one)).getText().toString());
            assertEquals("周婷", ((TextView) rank.findViewById(R.id.tv_name_two)).getText().toString());
        } finally {
            rival.client.clearAll();
        }
    }

    /** The rival answers one word and then nothing: when the scene's time is up the game is settled and the rival is out. */
    @Test
    public void aRivalWhoTimesOutLosesWhenTheSceneEnds() throws Exception {
        match.getAsJsonArray("matchRoundResponseList").get(0).getAsJsonObject().getAsJsonArray("matchSceneResponseList")
                .get(0).getAsJsonObject().addProperty("sceneEndTime", System.currentTimeMillis() + 20_000);
        writeMatch();
        Rival rival = new Rival("10002", matchId);
        try {
            AppCompatActivity settlement = playAndWait(rival);
            rival.answer(pkId, 1, 1);
            assertNotNull("the rival is told the result", rival.next(TdConfig.GAME_FINISH, TdConfig.ACTION_REQ, 25000));
            SeededBackend.waitFor(() -> promotionList(settlement) != null);
            ImageView head = promotionList(settlement).requireView().findViewById(R.id.iv_status_head);
            assertEquals(R.mipmap.saishi_bangdan_four, shadowOf(head.getDrawable()).getCreatedFromResId());
            JsonArray rows = lastRank("10002").getAsJsonArray("matchRankResponseList");
            assertEquals(10002, rows.get(1).getAsJsonObject().get("studentId").getAsInt());
            assertEquals(2, rows.get(1).getAsJsonObject().get("promotionStatus").getAsInt());
        } finally {
            rival.client.clearAll();
        }
    }

    /** The student enters, the rival joins, the student spells both words right and waits in the settlement. */
    private AppCompatActivity playAndWait(Rival rival) throws Exception {
        enterWaitingRoom();
        pkId = rival.join();
        AppCompatActivity round = open(CptExerciseActivity.class, nextStarted(15000));
        answer(round, 0);
        answer(round, 1);
        AppCompatActivity settlement = open(CptSettlementActivity.class, nextStarted(8000));
        TextView countdown = settlement.findViewById(R.id.tv_count_down_time);
        SeededBackend.waitFor(() -> countdown.getText().length() > 0);
        return settlement;
    }

    private void writeMatch() throws Exception {
        backend.write("api/v1/match/user/_/match/info", "GET", match.toString());
    }

    /** The last rank the socket stand-in posted for the user. */
    private JsonObject lastRank(String user) {
        java.util.List<String> sent = backend.server().received("POST", "/api/v1/match/user/" + user + "/match/promotion/rank");
        return JsonParser.parseString(sent.get(sent.size() - 1)).getAsJsonObject();
    }

    private static CptPromoteListFragment extraPromotionList(AppCompatActivity settlement) {
        return (CptPromoteListFragment) settlement.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CptPromoteListFragment && f.getView() != null
                        && f.getView().findViewById(R.id.iv_status_head).getVisibility() == View.VISIBLE)
                .findFirst().orElse(null);
    }

    /** From the contest's detail into its waiting room, which queues, connects and joins the room. */
    private CptMatchActivity enterWaitingRoom() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CptRouter.nextMatchDetail(from, matchId, 1);
        Activity detail = open(MatchDetailActivity.class, shadowOf(from).getNextStartedActivity());
        SeededBackend.waitFor(() -> detail.findViewById(R.id.iv_state).hasOnClickListeners()); // shown before the detail loads
        Taps.assertWordOn(detail.findViewById(R.id.iv_state), "参赛");
        Taps.tap(detail.findViewById(R.id.iv_state));
        Intent waiting = nextStarted(8000);
        assertEquals(CptMatchActivity.class.getName(), waiting.getComponent().getClassName());
        assertEquals(TdConfig.PATTERN_KNOCKOUT.intValue(), waiting.getIntExtra("pattern", 0));
        int logins = server.getLogins().size();
        CptMatchActivity room = open(CptMatchActivity.class, waiting);
        SeededBackend.waitFor(() -> server.getLogins().size() > logins);
        return room;
    }

    private <T extends AppCompatActivity> T open(Class<T> screen, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup().visible();
        screens.add(controller);
        return controller.get();
    }

    /** Spells question i's one-letter word: taps its letter and the submit button, as shown on the 1280 x 800 screen. */
    private static void answer(AppCompatActivity round, int i) throws Exception {
        View question = round.findViewById(R.id.questionView);
        Thread.sleep(i == 0 ? 0 : 2100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        String title = "第" + (i + 1) + "题";
        SeededBackend.waitFor(() -> title.contentEquals(((TextView) question.findViewById(R.id.titleName)).getText()));
        RecyclerView letters = question.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        Taps.tap(letters.getChildAt(0).findViewById(R.id.textName));
        Taps.assertWordOn(round.findViewById(R.id.submitImage), round.getIntent().getIntExtra("pattern", 0) == TdConfig.PATTERN_ROB ? "提交" : "下一题");
        Taps.tap(round.findViewById(R.id.submitImage));
    }

    private static CptWeedPromoteListFragment promotionList(AppCompatActivity settlement) {
        return (CptWeedPromoteListFragment) settlement.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CptWeedPromoteListFragment && f.getView() != null
                        && f.getView().findViewById(R.id.iv_status_head).getVisibility() == View.VISIBLE)
                .findFirst().orElse(null);
    }

    private static PkReConnectionDialogFragment reconnectDialog(AppCompatActivity round) {
        return (PkReConnectionDialogFragment) round.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PkReConnectionDialogFragment && f.getView() != null).findFirst().orElse(null);
    }

    private static String seed(String path) throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/backend", path)), StandardCharsets.UTF_8);
    }

    private static Intent nextStarted(long waitMs) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + waitMs;
        while (System.currentTimeMillis() < end) {
            // the looper's clock goes on with the wall clock: the waiting room asks again each second
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no screen started; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** The other student of the contest, on its own TD socket client. */
    static class Rival extends SocketStudent {
        final String matchId;

        Rival(String userId, String matchId) throws Exception {
            super(userId);
            this.matchId = matchId;
            client.start("xh-pk", userId, "pk-room", 2, host, port);
            SeededBackend.waitFor(() -> server.getLogins().contains(userId + "@pk-room"));
        }

        /** Asks to join the contest's room until the reply names the game. */
        String join() throws Exception {
            JsonObject request = new JsonObject();
            request.addProperty("userId", Integer.parseInt(userId));
            request.addProperty("userName", "周婷");
            for (int i = 0; i < 50; i++) {
                send(TdConfig.PI_PEI, request);
                JsonObject reply = next(TdConfig.PI_PEI, TdConfig.ACTION_RESP, 1000);
                JsonElement pkId = reply == null ? null : reply.getAsJsonObject("stwpkHeader").get("pkId");
                if (pkId != null && !pkId.isJsonNull()) {
                    return pkId.getAsString();
                }
            }
            throw new AssertionError("the rival was not paired");
        }

        void answer(String pkId, int index, int result) {
            JsonObject progress = new JsonObject();
            progress.addProperty("pkId", pkId);
            progress.addProperty("userId", Long.parseLong(userId));
            progress.addProperty("index", index);
            progress.addProperty("result", result);
            progress.addProperty("score", result == 1 ? 10.0 : 0.0);
            progress.addProperty("time", 3000);
            send(TdConfig.ZUO_TI, progress);
        }

        void send(int type, Object body) {
            send(new StwpkHeader(null, null, userId + System.nanoTime(), null, type, Integer.parseInt(userId), 3,
                    TdConfig.ACTION_REQ, TdConfig.PATTERN_KNOCKOUT, matchId, false), body);
        }
    }
}
