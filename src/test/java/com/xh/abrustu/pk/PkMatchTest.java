package com.xh.abrustu.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.entity.ChooseSubjectBean;
import com.xh.abrustu.pk.router.PkRouter;
import com.xh.abrustu.pk.dialog.PkVerifyDialogFragment;
import com.xh.abrustu.pk.helper.PkDatabaseHelper;
import com.xh.abrustu.pk.view.PkMatchReConnectDialog;
import com.xh.abrustu.pk.view.impl.PKMatchActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.FileUtil;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.pk.PkStudentGameBean;
import com.xh.common.socketv2.SocketManager;
import com.xh.common.socketv2.api.SocketApiImpl;
import com.xh.common.socketv2.listener.SimpleOnSocketMsgListener;
import com.xh.common.socketv2.response.SocketResponse;
import com.xh.socket.server.SocketStudent;
import com.xh.socket.server.TdSocketServer;
import com.xh.socket.server.TdSocketStandIn;
import com.xh.standin.ScreenTexts;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A PK over the backend and the PK socket stand-ins on 127.0.0.1, from the
 * subject screen through matching and the round's answers to the result, and the socket v2 manager's login and reconnect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class PkMatchTest {

    private static final int WORDS = 2;
    /** The bank's words, whose recordings the backend serves. */
    private static final String[] RECORDED = {"w0001", "w0002"};
    @Rule
    public SeededBackend backend = new SeededBackend();
    private static TdSocketServer server;
    private static String host;
    private static int port;

    @BeforeClass
    public static void startStandIns() throws Exception {
        // a bank of the shipped bank's first two words (apple, orange, with their recordings), so a round is two questions
        File words = File.createTempFile("pk-words", ".json");
        words.deleteOnExit();
        JsonArray shipped = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/socket/pk-words.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonArray();
        JsonArray two = new JsonArray();
        two.add(shipped.get(0));
        two.add(shipped.get(1));
        Files.write(words.toPath(), two.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("xh.socket.words", words.getPath());
        server = TdSocketStandIn.start();
        host = TdSocketStandIn.HOST;
        port = TdSocketStandIn.port();
    }

    @AfterClass
    public static void stopStandIns() {
        server.stop();
        System.clearProperty("xh.server.SB104006");
        System.clearProperty("xh.socket.words");
    }

    /**
     * The PK's answers of the backend stand-in's seed: subjects, ban check, socket server id, submit;
     * a game's result is what the socket stand-in recorded when the game finished.
     */
    @Before
    public void seedPk() throws IOException {
        for (String path : new String[]{"api/v1/pk/user/_/home/subject/GET", "api/v1/pk/check/student/_/season/ban/GET",
                "api/v1/pk/users/_/td/GET", "api/v1/pk/game/student/_/game/result/POST"}) {
            backend.seed(path);
        }
        String result = "api/v1/pk/game/user/_/game/result";
        backend.serveBack(result, "GET", new String(Files.readAllBytes(new File("stubs/backend/" + result + "/GET.from").toPath()), StandardCharsets.UTF_8));
        // the words' recordings, served here
        for (String word : RECORDED) {
            backend.seedFile("files/pk/word/" + word + "/GET.wav");
        }
    }

    @After
    public void logOut() {
        SocketManager.getInstance().clearAll();
    }

    @Test
    public void pkRunsFromTheSubjectScreenThroughMatchingAndTheRoundToTheResult() throws Exception {
        // the PK home keeps the title levels for the matching screen
        PaperDBManager.writeString("TITLE_CONFIG", "[{\"titleLevel\":1,\"titleName\":\"青铜学徒\",\"imgId\":\"t1\"}]");
        List<DataSource> played = playedSounds();
        Activity subjects = Robolectric.buildActivity(ChooseSubjectActivity.class).setup().get();
        SeededBackend.waitFor(() -> loaded(subjects));
        // the subject's page: its figures, and the badge of the subject recommended to the student
        View page = ((ViewPager) subjects.findViewById(R.id.choose_subject_view_pager)).getChildAt(0);
        assertEquals("已排位场数：12", ((TextView) page.findViewById(R.id.tv_had_pos_num)).getText().toString());
        Taps.assertShown(page.findViewById(R.id.ic_pk_tuijian));
        assertEquals("x3", ((TextView) page.findViewById(R.id.tv_star_num)).getText().toString());
        Taps.assertShown(page.findViewById(R.id.tv_dan_name));
        Taps.assertWordOn(subjects.findViewById(R.id.iv_start_match), "开始匹配");
        tapStart(subjects);
        // the season ban check passes: the matching screen opens
        Intent matching = nextStarted();
        assertEquals(PKMatchActivity.class.getName(), matching.getComponent().getClassName());
        assertEquals(3, matching.getIntExtra("KEY_SUBJECT_ID", 0));

        int logins = server.getLogins().size();
        Taps.assertShown(Robolectric.buildActivity(PKMatchActivity.class, matching).setup().get().findViewById(R.id.iv_vs));
        // it fetches the socket's server id, logs in, sends a heartbeat and then its match request
        SeededBackend.waitFor(() -> server.getLogins().size() > logins && server.getLogins().contains("10001@pk-room"));
        Rival rival = new Rival("10002");
        try {
            rival.start();
            JsonObject request = new JsonObject();
            request.addProperty("userId", 10002);
            request.addProperty("userName", "周婷");
            request.addProperty("title", "白银骑士");
            // the rival asks until the app's request has reached the queue and both are paired
            String pkId = null;
            for (int i = 0; i < 50 && pkId == null; i++) {
                rival.send(TdConfig.PI_PEI, TdConfig.ACTION_REQ, request);
                JsonObject game = rival.next(TdConfig.PI_PEI, TdConfig.ACTION_REQ, 200);
                if (game != null) {
                    pkId = JsonParser.parseString(game.get("body").getAsString()).getAsJsonObject().get("pkId").getAsString();
                } else {
                    rival.send(TdConfig.CANCEL_MATCH, TdConfig.ACTION_REQ, request);
                }
            }
            assertNotNull("no match", pkId);
            // after the five-second countdown the round starts with the drawn words stored
            Intent round = nextStarted(12000);
            assertEquals(PkExerciseActivity.class.getName(), round.getComponent().getClassName());
            PkStudentGameBean game = PkDatabaseHelper.getInstance().queryUnFinishGame();
            assertEquals(pkId, game.getPkId());
            assertEquals(WORDS, PkDatabaseHelper.getInstance().queryQuestionList(game.getKId()).size());

            AppCompatActivity exercise = Robolectric.buildActivity(PkExerciseActivity.class, round).setup().visible().get();
            // the student answers each word with its first letter only (wrong), each answer sent over the socket
            View questionView = exercise.findViewById(R.id.pkQuestionView);
            for (int i = 0; i < WORDS; i++) {
                // the submit button takes a tap 2 s after the last one (3 s on the screen's clock)
                Thread.sleep(i == 0 ? 0 : 2100);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3100));
                androidx.recyclerview.widget.RecyclerView letters = questionView.findViewById(R.id.recyclerView);
                assertTrue(letters.getAdapter().getItemCount() > 1);
                // each letter is a key of its own on the 1280 x 800 screen, not a whole row
                Taps.assertShown(letters);
                assertTrue(letters.getChildAt(0).getWidth() < letters.getWidth() / 2);
                android.widget.TextView first = letters.getChildAt(0).findViewById(R.id.textName);
                String letter = first.getText().toString();
                Taps.tap(first);
                // 删除 (first word) or 清空 (second) puts the letter back last among the tiles, where it is typed again
                Taps.tap(questionView.findViewById(i == 0 ? R.id.deleteImage : R.id.clearImage));
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Taps.tap(letters.getChildAt(letters.getChildCount() - 1).findViewById(R.id.textName));
                assertEquals(letter, ((android.widget.TextView) questionView.findViewById(R.id.inputText)).getText().toString());
                Taps.assertWordOn(exercise.findViewById(R.id.submitImage), "提交");
                Taps.tap(exercise.findViewById(R.id.submitImage));
                if (i + 1 < WORDS) {
                    String next = "第" + (i + 2) + "题";
                    SeededBackend.waitFor(() -> next.contentEquals(((android.widget.TextView) questionView.findViewById(R.id.titleName)).getText()));
                }
            }
            // then the rival spells every word right and finishes, over the socket
            for (int i = 1; i <= WORDS; i++) {
                JsonObject progress = new JsonObject();
                progress.addProperty("pkId", pkId);
                progress.addProperty("index", i);
                progress.addProperty("result", 1);
                rival.send(TdConfig.ZUO_TI, TdConfig.ACTION_REQ, progress);
            }
            rival.send(TdConfig.GAME_FINISH, TdConfig.ACTION_REQ, null);
            SeededBackend.waitFor(() -> PkDatabaseHelper.getInstance().query(game.getKId()).getRivalProgress() == WORDS);
            // each word's recording came from the backend, was kept and played: no toast of a missing one
            assertRecordingsPlayed(backend, played, RECORDED);
            // both have finished: the server pushes the rival's win, the game is submitted
            JsonObject result = rival.next(TdConfig.GAME_FINISH, TdConfig.ACTION_REQ, 8000);
            assertNotNull("no result", result);
            assertEquals("10002", JsonParser.parseString(result.get("body").getAsString()).getAsJsonObject().get("winnerId").getAsString());
            SeededBackend.waitFor(() -> exercise.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof com.xh.abrustu.pk.dialog.SubmitTimerEndDialogFragment));
            String sent = backend.server().received("POST", "/api/v1/pk/game/student/10001/game/result").get(0);
            assertTrue(sent, sent.contains(pkId) && !sent.contains("\"right\":1"));
            View end = exercise.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof com.xh.abrustu.pk.dialog.SubmitTimerEndDialogFragment).findFirst().get().getView();
            Taps.assertShown(end.findViewById(R.id.tipContent));
            // its six-second countdown over, the round is left by its 查看战报
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7));
            assertEquals("查看战报", ((android.widget.TextView) end.findViewById(R.id.lookGameText)).getText().toString());
            Taps.tap(end.findViewById(R.id.lookGameText));
            // the report shows the loss, as the socket stand-in recorded it with the backend
            Activity report = Robolectric.buildActivity(PkSchoolReportActivity.class, nextStarted()).setup().get();
            ImageView shown = report.findViewById(R.id.iv_school_report_result);
            // its picture is set once the result has come from the backend
            SeededBackend.waitFor(() -> shown.getVisibility() == View.VISIBLE && shown.getDrawable() != null);
            assertEquals(R.mipmap.img_pk_shibai, shadowOf(shown.getDrawable()).getCreatedFromResId());
            // as the game went: none of the student's answers right, the rival's title beside the rival's two right
            assertEquals("总计：正确0题", ((android.widget.TextView) report.findViewById(R.id.pkSchoolReportOwnView).findViewById(R.id.tv_right_number)).getText().toString());
            // the student's own report has its room on the 1280 x 800 screen beside the rival's
            Taps.assertShown(report.findViewById(R.id.pkSchoolReportOwnView).findViewById(R.id.tv_right_number));
            assertEquals("白银骑士", ((android.widget.TextView) report.findViewById(R.id.pkSchoolReportOtherView).findViewById(R.id.tv_tag_name)).getText().toString());
            // the winner's figures lie on the screen beside the win's backdrop
            Taps.assertShown(report.findViewById(R.id.pkSchoolReportOtherView).findViewById(R.id.tv_right_number));
        } finally {
            rival.client.clearAll();
        }
    }

    @Test
    public void aBannedStudentGetsTheBanDialogInsteadOfAMatch() throws Exception {
        backend.write("api/v1/pk/check/student/_/season/ban", "GET", "{\"code\": 20002, \"message\": \"消极比赛，禁赛中\", \"responseBody\": 5400000}");
        Activity subjects = Robolectric.buildActivity(ChooseSubjectActivity.class).setup().get();
        SeededBackend.waitFor(() -> loaded(subjects));
        tapStart(subjects);
        SeededBackend.waitFor(() -> banDialogShown(subjects));
        assertTrue(banDialogShown(subjects));
        // a 90-minute ban (the backend's milliseconds) counts down from 1时30分
        String left = ((android.widget.TextView) ((AppCompatActivity) subjects).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PkVerifyDialogFragment).findFirst().get().getView().findViewById(R.id.tv_time)).getText().toString();
        assertTrue(left, left.matches("禁赛倒计时：1时(30分0|29分\\d+)秒"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(subjects.isFinishing());
        // 我知道了 closes the dialog, and 返回 the subject screen
        Taps.tap(((AppCompatActivity) subjects).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PkVerifyDialogFragment).findFirst().get().getView().findViewById(R.id.tv_cancel));
        assertFalse(banDialogShown(subjects));
        Taps.assertWordOn(subjects.findViewById(R.id.iv_back), "返回");
        Taps.tap(subjects.findViewById(R.id.iv_back));
        assertTrue(subjects.isFinishing());
    }

    /** "Again" on a finished round's report is refused while the student is banned: the ban dialog, no new match. */
    @Test
    public void againFromTheReportIsRefusedDuringABan() throws Exception {
        PaperDBManager.updatePkSubjectBean(new Gson().fromJson("{\"subjectId\":3,\"subjectName\":\"英语\"}", ChooseSubjectBean.class));
        backend.write("api/v1/pk/game/user/_/game/result", "GET", "{\"gameId\":\"g9\",\"result\":1,\"rivalResult\":2,\"rightCount\":2,"
                + "\"pkQuestionResultDtoList\":[],\"rivalPkQuestionResultDtoList\":[]}");
        backend.write("api/v1/pk/check/student/_/again", "GET", "{\"code\": 20002, \"message\": \"消极比赛，禁赛中\", \"responseBody\": 60000}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PkRouter.nextPkSchoolReport(from, "pk9", "KEY_DO_EXERCISE");
        AppCompatActivity report = Robolectric.buildActivity(PkSchoolReportActivity.class, nextStarted()).setup().get();
        View again = report.findViewById(R.id.tv_game_again);
        SeededBackend.waitFor(() -> again.getVisibility() == View.VISIBLE);
        com.xh.common.util.Utils.lastActionClickTime = 0;
        Taps.assertWordOn(again, "再来一局");
        Taps.tap(again);
        SeededBackend.waitFor(() -> banDialogShown(report));
        assertTrue(banDialogShown(report));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(report.isFinishing());
    }

    private static boolean banDialogShown(Activity subjects) {
        return ((AppCompatActivity) subjects).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PkVerifyDialogFragment);
    }

    @Test
    public void aSocketDroppedWhileMatchingReconnectsFromTheScreensDialog() throws Exception {
        PaperDBManager.writeString("TITLE_CONFIG", "[{\"titleLevel\":1,\"titleName\":\"青铜学徒\",\"imgId\":\"t1\"}]");
        AppCompatActivity subjects = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PkRouter.nextMatchPage(subjects, new Gson().fromJson("{\"subjectId\":3,\"titleName\":\"青铜学徒\",\"grade\":7,"
                + "\"pkPatternDtoList\":[{\"type\":1}]}", ChooseSubjectBean.class));
        int logins = server.getLogins().size();
        ActivityController<PKMatchActivity> screen = Robolectric.buildActivity(PKMatchActivity.class, shadowOf(subjects).getNextStartedActivity()).setup();
        AppCompatActivity matching = screen.get();
        // the socket v2 manager's listeners get the replies and the drop
        Listener listener = new Listener();
        SocketManager.getInstance().addOnSocketMsgListener(listener);
        SeededBackend.waitFor(() -> server.getLogins().size() > logins);
        assertTrue(SocketManager.getInstance().isConnect());
        SocketApiImpl.getInstance().heart();
        assertNotNull(listener.next(5, 2));

        server.dropAll();
        SeededBackend.waitFor(() -> reconnectDialog(matching) != null && listener.disconnects.getCount() == 0);
        assertFalse(SocketManager.getInstance().isConnect());
        assertEquals(0, listener.disconnects.getCount());
        shadowOf(Looper.getMainLooper()).idle();
        // the dialog's two buttons carry their words
        Taps.assertWordOn(reconnectDialog(matching).getView().findViewById(R.id.iv_cancel), "取消");
        Taps.assertWordOn(reconnectDialog(matching).getView().findViewById(R.id.iv_reconnect), "重新连接");
        Taps.tap(reconnectDialog(matching).getView().findViewById(R.id.iv_reconnect));
        // the screen fetches the socket's server again and logs in anew
        SeededBackend.waitFor(() -> server.getLogins().size() > logins + 1 && SocketManager.getInstance().isConnect());
        assertTrue(server.getLogins().size() > logins + 1);
        assertTrue(SocketManager.getInstance().isConnect());
        // a game's screen asks to rejoin its game
        SocketApiImpl.getInstance().reconnect("pk-none");
        SocketResponse<?> rejoin = listener.next(11, 2);
        assertNotNull(rejoin);
        // the rival's progress: none known for a game it does not hold, the start
        assertEquals("{\"index\":0}", rejoin.getBody());
        SocketManager.getInstance().removeOnSocketMsgListener(listener);
        // the student leaves matching by 退出 and its dialog's 退出匹配: the match is cancelled and the screen closes
        Taps.assertWordOn(matching.findViewById(R.id.iv_exit_match), "退出");
        Taps.tap(matching.findViewById(R.id.iv_exit_match));
        View cancel = matching.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.xh.abrustu.pk.view.PkMatchCancelDialog).findFirst().get().getView();
        Taps.assertWordOn(cancel.findViewById(R.id.iv_cancel), "取消");
        Taps.assertWordOn(cancel.findViewById(R.id.iv_confirm), "退出匹配");
        Taps.tap(cancel.findViewById(R.id.iv_confirm));
        SeededBackend.waitFor(matching::isFinishing);
        assertTrue(matching.isFinishing());
        // it stops its socket and listens no more
        screen.pause().stop().destroy();
    }

    private static PkMatchReConnectDialog reconnectDialog(AppCompatActivity screen) {
        return (PkMatchReConnectDialog) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PkMatchReConnectDialog && f.getView() != null).findFirst().orElse(null);
    }

    /** The socket v2 listener a PK screen registers: replies as they are parsed, and the drops. */
    static class Listener extends SimpleOnSocketMsgListener<String> {
        final BlockingQueue<SocketResponse<String>> messages = new LinkedBlockingQueue<>();
        final CountDownLatch disconnects = new CountDownLatch(1);

        @Override
        public void onParseMessage(SocketResponse<String> response) {
            messages.add(response);
        }

        @Override
        public void onDisconnect(String reason) {
            super.onDisconnect(reason);
            disconnects.countDown();
        }

        SocketResponse<String> next(int type, int action) throws InterruptedException {
            long end = System.currentTimeMillis() + 5000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                SocketResponse<String> r = messages.poll();
                if (r == null) {
                    Thread.sleep(20);
                } else if (r.getStwpkHeader().getType() == type && r.getStwpkHeader().getAction() == action) {
                    return r;
                }
            }
            return null;
        }
    }

    /** The other student, on its own TD socket client. */
    static class Rival extends SocketStudent {

        Rival(String userId) {
            super(userId);
        }

        void start() throws Exception {
            client.start("xh-pk", userId, "pk-room", 2, host, port);
            SeededBackend.waitFor(() -> server.getLogins().contains(userId + "@pk-room"));
        }

        void send(int type, int action, Object body) {
            send(new StwpkHeader(null, null, userId + System.nanoTime(), null, type, Integer.parseInt(userId), 3, action, null, null, false), body);
        }
    }

    /** Taps start once the double-tap guard (2 s since the last accepted tap) lets it through. */
    private static void tapStart(Activity subjects) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
        // the guard counts by the wall clock, and it is static: an earlier test's tap must not count
        com.xh.common.util.Utils.lastActionClickTime = 0;
        Taps.tap(subjects.findViewById(R.id.iv_start_match));
    }

    /** The subjects have come from the backend and fill the pager. */
    private static boolean loaded(Activity subjects) {
        ViewPager pager = subjects.findViewById(R.id.choose_subject_view_pager);
        return pager.getAdapter() != null && pager.getAdapter().getCount() > 0;
    }

    private static Intent nextStarted() throws Exception {
        return nextStarted(8000);
    }

    private static Intent nextStarted(long waitMs) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + waitMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no screen started; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** What the player is handed from now on (Robolectric's player knows a file only by what it is told: a second of sound). */
    static List<DataSource> playedSounds() {
        List<DataSource> played = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        return played;
    }

    /** Each word's recording came from the backend, was kept whole and played: no toast of a missing one or a failed request. */
    static void assertRecordingsPlayed(SeededBackend backend, List<DataSource> played, String... words) {
        for (String word : words) {
            assertFalse(backend.server().received("GET", "/files/pk/word/" + word).isEmpty());
            File kept = new File(FileUtil.getLocalPathForSound(backend.server().getBaseUrl() + "/files/pk/word/" + word));
            assertEquals(new File("stubs/backend/files/pk/word/" + word + "/GET.wav").length(), kept.length());
            assertTrue(played.contains(DataSource.toDataSource(kept.getPath())));
        }
        String toasts = ScreenTexts.toastTexts().toString();
        assertFalse(toasts, toasts.contains("音频地址为空") || toasts.contains("服务器请求失败"));
    }
}
