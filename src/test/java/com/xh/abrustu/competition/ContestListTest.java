package com.xh.abrustu.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.xh.abrustu.R;
import com.xh.abrustu.competition.activity.CompetitionActivity;
import com.xh.abrustu.competition.activity.CptMatchRankActivity;
import com.xh.abrustu.competition.activity.CptQuestionListActivity;
import com.xh.abrustu.competition.activity.MatchDetailActivity;
import com.xh.abrustu.competition.activity.MatchListActivity;
import com.xh.abrustu.competition.adapter.CptKnockoutReportAdapter;
import com.xh.abrustu.competition.dialog.MatchPosterDialog;
import com.xh.abrustu.competition.utils.CptRouter;
import com.xh.abrustu.competition.view.CptKnockoutReportCardActivity;
import com.xh.abrustu.competition.view.CptReportCardActivity;
import com.xh.abrustu.competition.view.RoundPagerIndicator;
import com.xh.common.db.BoundXHApplication;
import com.xh.standin.Looks;
import com.xh.standin.Taps;
import com.xh.standin.backend.SeededBackend;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The contest list and a contest's detail, from the backend stand-in; its rank; the scores, a round's report card and a knockout round's. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class ContestListTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void theListShowsTheContestsAndOpensADetailWithItsRounds() throws Exception {
        seedContests();
        backend.write("api/v1/match/user/_/match/info", "GET", seed("api/v1/match/user/_/match/info")
                .replaceFirst("\\{", "{\"matchPoster\": \"http://127.0.0.1:1/poster.png\","));
        Activity list = Robolectric.buildActivity(MatchListActivity.class).setup().get();
        RecyclerView recycle = list.findViewById(R.id.recycle);
        SeededBackend.waitFor(() -> recycle.getAdapter() != null && recycle.getAdapter().getItemCount() == 2);
        // the running contest comes before the one that has ended
        recycle.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycle.layout(0, 0, 1280, 800);
        View first = recycle.getLayoutManager().findViewByPosition(0);
        assertEquals("七年级英语单词赛", ((TextView) first.findViewById(R.id.txt_title)).getText().toString());

        first.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("m1001", detail.getStringExtra("matchId"));

        Activity screen = Robolectric.buildActivity(MatchDetailActivity.class, detail).setup().get();
        ViewPager rounds = screen.findViewById(R.id.viewpager);
        SeededBackend.waitFor(() -> rounds.getAdapter() != null && rounds.getAdapter().getCount() == 2);
        assertEquals("七年级英语单词赛", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
        // the rounds and the state bar have their room on the 1280 x 800 screen
        Taps.assertShown(rounds);
        Taps.assertShown(screen.findViewById(R.id.txt_state));
        // the page opened is the stored nowRound: saving the match moves it on by one when its round
        // has ended by the device clock (the server's time decides only the strip's current mark)
        long firstRoundEnd = 1767398400000L;
        assertEquals(System.currentTimeMillis() > firstRoundEnd ? 1 : 0, rounds.getCurrentItem());
        // the round strip has a tab a round
        assertEquals(2, ((android.view.ViewGroup) ((RoundPagerIndicator) screen.findViewById(R.id.pager)).getChildAt(0)).getChildCount());
        // its poster opens in a dialog that the poster fills under its close (a tap half a second after the last)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        Taps.assertWordOn(screen.findViewById(R.id.iv_poster), "海报");
        Taps.tap(screen.findViewById(R.id.iv_poster));
        View poster = ((MatchDetailActivity) screen).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MatchPosterDialog).findFirst().get().requireView();
        Taps.assertShown(((ViewPager) poster.findViewById(R.id.viewpager_poster)).getChildAt(0));
        Taps.assertWordOn(poster.findViewById(R.id.iv_close), "关闭");
        Taps.tap(poster.findViewById(R.id.iv_close));
        assertTrue(((MatchDetailActivity) screen).getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof MatchPosterDialog));
    }

    @Test
    public void anEmptyListShowsTheEmptyView() throws Exception {
        backend.write("api/v1/match/user/_/match/list", "GET", "{\"nowTime\": 1767225600000, \"studentMatchResponseList\": []}");
        Activity list = Robolectric.buildActivity(MatchListActivity.class).setup().get();
        SeededBackend.waitFor(() -> list.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.refresh).getVisibility());
    }

    /** The ended contest's detail leads to its rank: the students in order, the student's own place below. */
    @Test
    public void theEndedContestsRankShowsTheStudentsPlace() throws Exception {
        seedEndedContest();
        backend.write("api/v1/match/user/_/match/promotion/rank", "GET", "{\"status\":1,\"matchRankResponseList\":["
                + "{\"studentId\":10002,\"studentName\":\"周婷\",\"rank\":1,\"score\":95.0,\"timeConsuming\":40000},"
                + "{\"studentId\":10001,\"studentName\":\"student\",\"rank\":2,\"score\":80.0,\"timeConsuming\":52000}]}");
        Activity detail = openDetail();
        // the button shows before the detail has loaded; it leads somewhere once the state is set
        SeededBackend.waitFor(() -> detail.findViewById(R.id.iv_state).hasOnClickListeners());
        Taps.assertWordOn(detail.findViewById(R.id.iv_state), "榜单");
        Taps.tap(detail.findViewById(R.id.iv_state));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CptMatchRankActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("roundNum", 0));

        CptMatchRankActivity rank = Robolectric.buildActivity(CptMatchRankActivity.class, next).setup().get();
        TextView mine = rank.findViewById(R.id.tv_my_rank);
        SeededBackend.waitFor(() -> "2".contentEquals(mine.getText()));
        assertEquals("2", mine.getText().toString());
        assertEquals("80.0", ((TextView) rank.findViewById(R.id.tv_my_score)).getText().toString());
        assertEquals(2, rank.getRefreshController().getListAdapter().getList().size());
        // the rows, the student's own row and the way back have their room on the 1280 x 800 screen
        Taps.assertShown(rank.findViewById(R.id.contentView));
        Taps.assertShown(mine);
        Taps.assertWordOn(rank.findViewById(R.id.iv_back), "返回");
    }

    /** An empty rank: no rows and no own place. */
    @Test
    public void anEmptyRankShowsNoPlace() throws Exception {
        seedEndedContest();
        backend.write("api/v1/match/user/_/match/promotion/rank", "GET", "{\"status\":1,\"matchRankResponseList\":[]}");
        Activity detail = openDetail();
        // the button shows before the detail has loaded; it leads somewhere once the state is set
        SeededBackend.waitFor(() -> detail.findViewById(R.id.iv_state).hasOnClickListeners());
        Taps.tap(detail.findViewById(R.id.iv_state));
        CptMatchRankActivity rank = Robolectric.buildActivity(CptMatchRankActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // the rank's name shows once the rank has loaded; the place starts hidden, so it can't tell
        SeededBackend.waitFor(() -> rank.findViewById(R.id.txt_match_name).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rank.findViewById(R.id.iv_user_rank).getVisibility());
        assertEquals(View.GONE, rank.findViewById(R.id.ll_bottom_view).getVisibility());
        assertEquals(0, rank.getRefreshController().getListAdapter().getList().size());
    }

    /** The contest's scores list its rounds; a played round opens its report card, which leads to its questions. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPlayedRoundOpensItsReportCard() throws Exception {
        seedContests();
        backend.write("api/v1/match/user/_/match/detail/info", "GET", "[{\"roundNumber\":1,\"sceneNumber\":2,\"roundName\":\"初赛\","
                + "\"commitOrNot\":true,\"matchType\":1,\"rightCount\":8,\"timeConsuming\":61500,\"promotionStatus\":1,\"rank\":3},"
                + "{\"roundNumber\":2,\"sceneNumber\":1,\"roundName\":\"决赛\",\"commitOrNot\":false,\"matchType\":1}]");
        backend.write("api/v1/match/user/_/game/result", "GET", "{\"promotionStatus\":1,\"rightCount\":8,\"score\":80.0,"
                + "\"timeConsuming\":61500,\"rank\":3,\"pkQuestionResultDtoList\":[{\"right\":1},{\"right\":0}]}");
        Activity detail = openDetail();
        SeededBackend.waitFor(() -> "七年级英语单词赛".contentEquals(((TextView) detail.findViewById(R.id.txt_title)).getText()));
        Taps.tap(detail.findViewById(R.id.txt_competition));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CompetitionActivity.class.getName(), next.getComponent().getClassName());

        Activity scores = Robolectric.buildActivity(CompetitionActivity.class, next).setup().get();
        RecyclerView rounds = scores.findViewById(R.id.recycle);
        SeededBackend.waitFor(() -> rounds.getAdapter() != null && rounds.getAdapter().getItemCount() == 2);
        // the later round comes first; only the played one opens, and says 查看
        assertFalse(SeededBackend.boundRow(rounds, 0).hasOnClickListeners());
        java.util.ArrayList<View> words = new java.util.ArrayList<>();
        rounds.getLayoutManager().findViewByPosition(0).findViewsWithText(words, "查看", View.FIND_VIEWS_WITH_TEXT);
        for (View word : words) {
            assertFalse(word.isShown());
        }
        Taps.assertWordOn(rounds.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_detail), "查看");
        Taps.tap(rounds.getLayoutManager().findViewByPosition(1));
        next = shadowOf(scores).getNextStartedActivity();
        assertEquals(CptReportCardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("roundNum", 0));

        Activity card = Robolectric.buildActivity(CptReportCardActivity.class, next).setup().get();
        TextView place = card.findViewById(R.id.tv_rank);
        SeededBackend.waitFor(() -> "排名：3".contentEquals(place.getText()));
        assertEquals("排名：3", place.getText().toString());
        assertEquals("8", ((TextView) card.findViewById(R.id.tv_right_count)).getText().toString());
        RecyclerView cells = card.findViewById(R.id.recycler_integral);
        assertEquals(2, cells.getAdapter().getItemCount());
        assertCellReadable(cells);
        Taps.assertWordOn(card.findViewById(R.id.iv_answer_question_detail), "答题详情");
        Taps.tap(card.findViewById(R.id.iv_answer_question_detail));
        next = shadowOf(card).getNextStartedActivity();
        assertEquals(CptQuestionListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1001", next.getStringExtra("matchId"));
        backend.write("api/v2/match/user/_/game/result/info", "GET", "[{\"tagCode\":\"w1\",\"right\":1,\"studentAnswer\":\"apple\"},"
                + "{\"tagCode\":\"w2\",\"right\":0,\"studentAnswer\":\"t\"}]");
        CptQuestionListActivity answers = Robolectric.buildActivity(CptQuestionListActivity.class, next).setup().get();
        SeededBackend.waitFor(() -> answers.getRefreshController().getListAdapter().getList() != null
                && answers.getRefreshController().getListAdapter().getList().size() == 2);
        assertEquals(2, answers.getRefreshController().getListAdapter().getList().size());
        RecyclerView list = (RecyclerView) answers.getRefreshController().getContentView();
        assertEquals("apple", ((TextView) SeededBackend.boundRow(list, 0).findViewById(R.id.tv_user_text)).getText().toString());
        Taps.assertShown(list);
        // the first answer's row shows its word's play button and the answer on the screen
        View row = list.getLayoutManager().findViewByPosition(0);
        Taps.assertWordOn(row.findViewById(R.id.img_word_play), "播放");
        Taps.assertShown(row.findViewById(R.id.tv_user_text));
        Taps.assertWordOn(answers.findViewById(R.id.iv_open_number), "题号");
        // its numbers read on their tiles, the wrong one's too
        Taps.tap(answers.findViewById(R.id.iv_open_number));
        ViewGroup tiles = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.fl_question_number);
        assertEquals(2, tiles.getChildCount());
        for (int i = 0; i < tiles.getChildCount(); i++) {
            Looks.assertReadable(tiles.getChildAt(i).findViewById(R.id.tv_number));
        }
    }

    /** A knockout round: a student met by no opponent sees the own result and a bye beside it. */
    @Test
    public void aKnockoutRoundWithoutOpponentShowsTheBye() throws Exception {
        seedContests();
        backend.write("api/v1/match/user/_/match/detail/info", "GET", "[{\"roundNumber\":1,\"sceneNumber\":1,\"roundName\":\"淘汰赛\","
                + "\"commitOrNot\":true,\"matchType\":2,\"rightCount\":9,\"timeConsuming\":50000,\"promotionStatus\":1}]");
        backend.write("api/v2/match/user/_/game/result", "GET", "[{\"studentId\":10001,\"studentName\":\"student\",\"rank\":1,"
                + "\"pkResult\":1,\"promotionStatus\":1,\"rightCount\":9,\"score\":90.0,\"pkQuestionResultDtoList\":[{\"right\":1},{\"right\":0}]}]");
        Activity detail = openDetail();
        SeededBackend.waitFor(() -> "七年级英语单词赛".contentEquals(((TextView) detail.findViewById(R.id.txt_title)).getText()));
        Taps.tap(detail.findViewById(R.id.txt_competition));
        Activity scores = Robolectric.buildActivity(CompetitionActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView rounds = scores.findViewById(R.id.recycle);
        SeededBackend.waitFor(() -> rounds.getAdapter() != null && rounds.getAdapter().getItemCount() == 1);
        SeededBackend.boundRow(rounds, 0).performClick();
        Intent next = shadowOf(scores).getNextStartedActivity();
        assertEquals(CptKnockoutReportCardActivity.class.getName(), next.getComponent().getClassName());

        Activity card = Robolectric.buildActivity(CptKnockoutReportCardActivity.class, next).setup().get();
        RecyclerView grades = card.findViewById(R.id.recycler_grades);
        SeededBackend.waitFor(() -> grades.getAdapter() != null);
        assertEquals(2, grades.getAdapter().getItemCount());
        Taps.assertShown(grades);
        assertCellReadable(grades.getLayoutManager().findViewByPosition(0).findViewById(R.id.recycler_question_list));
        Taps.assertWordOn(card.findViewById(R.id.iv_btn_answer_questions_detail), "答题详情");
        Taps.assertWordOn(card.findViewById(R.id.iv_close), "关闭");
        CptKnockoutReportAdapter results = (CptKnockoutReportAdapter) grades.getAdapter();
        assertEquals(Integer.valueOf(10001), results.getDataList().get(0).getStudentId());
        assertTrue(results.getDataList().get(1).getNoOpponent());
        // promoted by winning the pairing
        assertEquals(1, results.getDataList().get(0).getItemColorStatus());
    }

    /** A report card's first question cell is shown, large enough to read its number and to tap (40 px and more a side). */
    private static void assertCellReadable(RecyclerView cells) {
        Taps.assertShown(cells);
        TextView cell = cells.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_question_index);
        Taps.assertShown(cell);
        assertEquals("1", cell.getText().toString());
        assertTrue(cell.getWidth() + "x" + cell.getHeight(), cell.getWidth() >= 40 && cell.getHeight() >= 40);
    }

    /** The match list and a match's details as the backend stand-in's seed holds them (contest m1001, in its first round). */
    private void seedContests() throws Exception {
        for (String path : new String[]{"api/v1/match/user/_/match/list", "api/v1/match/user/_/match/info"}) {
            backend.write(path, "GET", seed(path));
        }
    }

    /** Contest m1001 as the server tells it once its last round is over. */
    private void seedEndedContest() throws Exception {
        backend.write("api/v1/match/user/_/match/info", "GET",
                seed("api/v1/match/user/_/match/info").replace("\"nowTime\": 1767225600000", "\"nowTime\": 1767657600000"));
    }

    private static String seed(String path) throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/backend", path, "GET.json")), StandardCharsets.UTF_8);
    }

    /** Contest m1001's detail, opened as its list entry opens it. */
    private static Activity openDetail() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CptRouter.nextMatchDetail(from, "m1001", 1);
        return Robolectric.buildActivity(MatchDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }
}
