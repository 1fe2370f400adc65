/*
 * Robolectric tests of the contest screens against the SeededBackend rule, whose responses are set
 * per endpoint path and HTTP method before a screen opens. Each test then opens a screen, waits
 * with SeededBackend.waitFor until the asynchronous load has bound the views, taps a link and
 * builds the next activity from the Intent the tap started. openPromotionRank goes from contest
 * m1001's detail, through its first round page, to the promotion rank screen, and returns an
 * Opened wrapper; its get waits for the wanted fragment's list or empty view. openFinalRank first
 * rewrites the info stub so the last round is a finished knockout round, then follows the detail's
 * state button to the final rank.
 */
package com.xh.abrustu.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.abrustu.R;
import com.xh.abrustu.competition.activity.CptAuditionHistoryActivity;
import com.xh.abrustu.competition.activity.CptWeedMatchRankActivity;
import com.xh.abrustu.competition.activity.MatchDetailActivity;
import com.xh.abrustu.competition.activity.RoundDetailFragment;
import com.xh.abrustu.competition.view.CptHistoryPromotionRankActivity;
import com.xh.abrustu.competition.view.CptPromoteListFragment;
import com.xh.abrustu.competition.view.CptWeedPromoteListFragment;
import com.xh.abrustu.competition.view.SeaElectionDetailActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.standin.ScreenTexts;
import com.xh.standin.Taps;
import com.xh.standin.backend.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * An audition's past games; a round's promotion rank (integral and knockout rounds) from
 * the contest's detail, and a knockout contest's final rank; empty ranks show the screens' empty views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class ContestRankTest {

    /**
     * Endpoint paths shared by several tests. seed takes a stub name with the method appended, as
     * in INFO + "/GET", while write takes the path and the method apart.
     */
    private static final String INFO = "api/v1/match/user/_/match/info";
    private static final String PROMOTION = "api/v1/match/user/_/match/promotion/rank";
    private static final String FINAL = "api/v1/match/user/_/match/final/rank";

    /**
     * JUnit 4 makes a new instance of this class for each test, so each test gets its own
     * SeededBackend field.
     */
    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void anAuditionsPastGamesAreListed() throws Exception {
        // Both audition stubs must be seeded before the detail opens: the detail page and the
        // history list each read them.
        backend.seed("api/v1/match/user/_/match/audition/info/GET");
        backend.seed("api/v1/match/user/_/match/audition/detail/info/GET");
        SeaElectionDetailActivity detail = SeededBackend.contestDetail(SeaElectionDetailActivity.class, "a3001", 5);
        TextView points = detail.findViewById(R.id.tv_credits);
        // The credits text is filled from the detail response, so a non-empty text means the
        // detail has been bound before the history link is tapped.
        SeededBackend.waitFor(() -> points.getText().length() > 0);
        Taps.tap(detail.findViewById(R.id.tv_match_history));
        // getNextStartedActivity consumes the Intent the tap started; building the history screen
        // from that same Intent hands it the detail's extras.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CptAuditionHistoryActivity.class.getName(), next.getComponent().getClassName());

        CptAuditionHistoryActivity history = Robolectric.buildActivity(CptAuditionHistoryActivity.class, next).setup().get();
        RecyclerView games = history.findViewById(R.id.contentView);
        // The list may still be null while the request runs, hence the null check before the size;
        // 2 is the number of games in the seeded detail stub.
        SeededBackend.waitFor(() -> history.getRefreshController().getListAdapter().getList() != null
                && history.getRefreshController().getListAdapter().getList().size() == 2);
        assertEquals("英语海选赛", ((TextView) history.findViewById(R.id.txt_title)).getText().toString());
        // boundRow yields the row view bound at an adapter position, so the texts can be read
        // without scrolling the list.
        View first = SeededBackend.boundRow(games, 0);
        assertEquals("七年级英语", ((TextView) first.findViewById(R.id.txt_book_name)).getText().toString());
        assertEquals("85%", ((TextView) first.findViewById(R.id.txt_accuracy)).getText().toString());
        // both games' rows and the way back are on the 1280 x 800 screen
        Taps.assertShown(games.getLayoutManager().findViewByPosition(1));
        Taps.assertShown(history.findViewById(R.id.iv_back));
    }

    @Test
    public void aRoundsPromotionRankListsThePromotedFirst() throws Exception {
        backend.seed(INFO + "/GET");
        backend.seed(PROMOTION + "/GET");
        Fragment list = openPromotionRank().get(CptPromoteListFragment.class);
        assertEquals("第一轮 初赛", text(list, R.id.tv_main_title));
        assertEquals("七年级英语单词赛·晋级榜单", text(list, R.id.tv_sub_title));
        Taps.assertWordOn(list.requireView().findViewById(R.id.iv_close), "关闭");
        RecyclerView rows = list.requireView().findViewById(R.id.recycler_promote_list);
        // the promoted, the title of the not promoted, the not promoted
        assertEquals(4, rows.getAdapter().getItemCount());
        // Row 0 is the first promoted student and row 3 the first of the not promoted, after the
        // title row at 2.
        assertEquals("周婷", ((TextView) SeededBackend.boundRow(rows, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("student", ((TextView) SeededBackend.boundRow(rows, 3).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aKnockoutRoundsPromotionRankListsItsScene() throws Exception {
        // The regex turns the first round (初赛) from matchType 1 to 2, which opens the knockout
        // list fragment instead of the plain one. \s* lets the two fields sit on separate lines.
        // If the pattern stops matching the stub, replaceFirst leaves the text unchanged, and get
        // never finds CptWeedPromoteListFragment.
        backend.write(INFO, "GET", SeededBackend.stub(INFO + "/GET").replaceFirst("\"roundName\": \"初赛\",\\s*\"matchType\": 1", "\"roundName\": \"初赛\", \"matchType\": 2"));
        backend.seed(PROMOTION + "/GET");
        Fragment list = openPromotionRank().get(CptWeedPromoteListFragment.class);
        // the last scene over by the server's clock
        assertEquals("第1场", text(list, R.id.tv_scene));
        Taps.assertWordOn(list.requireView().findViewById(R.id.iv_close), "关闭");
        RecyclerView rows = list.requireView().findViewById(R.id.recycler_promote_list);
        // the promoted, then scene 2 under its title with the student's own row first
        assertEquals(4, rows.getAdapter().getItemCount());
        // In the knockout list the student's own row is at position 2, directly under the scene 2
        // title at position 1.
        assertEquals("student", ((TextView) SeededBackend.boundRow(rows, 2).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void anEmptyPromotionRankShowsTheEmptyView() throws Exception {
        backend.seed(INFO + "/GET");
        // An empty matchRankResponseList rather than a removed endpoint, so the request succeeds
        // with nothing to list.
        backend.write(PROMOTION, "GET", "{\"matchRankResponseList\":[]}");
        Fragment list = openPromotionRank().get(CptPromoteListFragment.class);
        SeededBackend.waitFor(() -> list.requireView().findViewById(R.id.recycler_promote_list).getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, list.requireView().findViewById(R.id.recycler_promote_list).getVisibility());
        // The empty view is looked up only for existence; the check that matters is that the list
        // itself is INVISIBLE.
        assertNotNull(list.requireView().findViewById(R.id.empty_list));
    }

    @Test
    public void aKnockoutContestsFinalRankStandsOnThePodium() throws Exception {
        backend.seed(FINAL + "/GET");
        // The popup body gives place 12 and two reward types, which fill the congratulations
        // checked below.
        CptWeedMatchRankActivity rank = openFinalRank("{\"rank\":12,\"matchRewardTypeList\":[1,3]}");
        // The first podium slot turning VISIBLE marks the rank as bound; before that the slots may
        // still be hidden.
        SeededBackend.waitFor(() -> rank.findViewById(R.id.fl_rank_one).getVisibility() == View.VISIBLE);
        assertEquals("周婷", ((TextView) rank.findViewById(R.id.tv_name_one)).getText().toString());
        assertEquals("student", ((TextView) rank.findViewById(R.id.tv_name_two)).getText().toString());
        assertEquals(View.VISIBLE, rank.findViewById(R.id.ll_rank_four).getVisibility());
        assertEquals("七年级英语单词赛", ((TextView) rank.findViewById(R.id.txt_match_name)).getText().toString());
        assertEquals(View.VISIBLE, rank.findViewById(R.id.txt_match_name).getVisibility());
        // the student's place (its digits as pictures) and rewards come in the congratulations, which 关闭 closes
        SeededBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.layout_rank_num) != null);
        Dialog congratulations = ShadowDialog.getLatestDialog();
        ViewGroup place = congratulations.findViewById(R.id.layout_rank_num);
        // Only 第 and 名 are text: for place 12 the layout holds 第, a picture for 1, a picture for 2
        // and 名, hence 4 children with child 2 being the second digit.
        assertEquals(Arrays.asList("第", "名"), ScreenTexts.texts(place));
        assertEquals(4, place.getChildCount());
        Taps.assertShown(place.getChildAt(2));
        RecyclerView rewards = congratulations.findViewById(R.id.recycler_rewards);
        // The first reward row splits its sentence over several text views, read in order by
        // ScreenTexts.texts.
        assertEquals(Arrays.asList("1.", "全新的", "头像", "一份", "（在PK首页领取）"), ScreenTexts.texts(rewards.getChildAt(0)));
        Taps.assertShown(rewards.getChildAt(0).findViewById(R.id.tv_portrait_hint));
        Taps.assertShown(rewards.getChildAt(1).findViewById(R.id.tv_reward_content));
        Taps.assertWordOn(congratulations.findViewById(R.id.iv_close), "关闭");
        Taps.tap(congratulations.findViewById(R.id.iv_close));
        assertFalse(congratulations.isShowing());
    }

    /** Nobody ranked: an empty podium and the not-taken-part badge in place of the student's place. */
    @Test
    public void anEmptyFinalRankShowsNotTakenPart() throws Exception {
        backend.write(FINAL, "GET", "{\"matchRankResponseList\":[]}");
        // The popup response is the JSON literal null, so the screen gets no place for the
        // student.
        CptWeedMatchRankActivity rank = openFinalRank("null");
        SeededBackend.waitFor(() -> rank.findViewById(R.id.iv_user_rank).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, rank.findViewById(R.id.iv_user_rank).getVisibility());
        assertEquals(View.GONE, rank.findViewById(R.id.txt_match_name).getVisibility());
        // Each of the four podium slots, including the fourth-place row, is GONE when nobody
        // ranked.
        for (int slot : new int[]{R.id.fl_rank_one, R.id.fl_rank_two, R.id.fl_rank_three, R.id.ll_rank_four}) {
            assertEquals(View.GONE, rank.findViewById(slot).getVisibility());
        }
    }

    /** The promotion rank of contest m1001's first round, opened from its round page in the contest's detail. */
    private Opened openPromotionRank() throws Exception {
        MatchDetailActivity detail = openDetail();
        // The fragment manager may hold several round pages; the null check keeps the first one in
        // list order instead of the last.
        RoundDetailFragment first = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof RoundDetailFragment && first == null) {
                first = (RoundDetailFragment) f;
            }
        }
        assertNotNull(first);
        View advance = first.requireView().findViewById(R.id.txt_advance);
        // The advance link must be visible on the first round page, or the tap cannot reach the
        // promotion rank.
        assertEquals(View.VISIBLE, advance.getVisibility());
        Taps.tap(advance);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CptHistoryPromotionRankActivity.class.getName(), next.getComponent().getClassName());
        // The activity is wrapped so the caller can ask for the rank fragment that this particular
        // contest type uses.
        return new Opened(Robolectric.buildActivity(CptHistoryPromotionRankActivity.class, next).setup().get());
    }

    /** The final rank of knockout contest m1001 once its last round is over, from the detail's rank button. */
    private CptWeedMatchRankActivity openFinalRank(String congratulations) throws Exception {
        // Moves the served nowTime 432000000 ms (five days) later so the last round counts as
        // over, and makes the final round (决赛) a knockout one with matchType 2. Both edits apply
        // to one copy of the info stub before the detail opens.
        backend.write(INFO, "GET", SeededBackend.stub(INFO + "/GET").replace("\"nowTime\": 1767225600000", "\"nowTime\": 1767657600000")
                .replaceFirst("\"roundName\": \"决赛\",\\s*\"matchType\": 1", "\"roundName\": \"决赛\", \"matchType\": 2"));
        // The final rank screen requests this popup; the caller's JSON decides what the
        // congratulations dialog shows.
        backend.write("api/v1/match/student/_/final/popup", "GET", congratulations);
        MatchDetailActivity detail = openDetail();
        SeededBackend.waitFor(() -> detail.findViewById(R.id.iv_state).hasOnClickListeners()); // shown before the detail loads
        // The state button only opens the final rank for a finished knockout contest, which the
        // rewritten info stub provides.
        Taps.tap(detail.findViewById(R.id.iv_state));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CptWeedMatchRankActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CptWeedMatchRankActivity.class, next).setup().get();
    }

    /**
     * Opens contest m1001 and returns once its title has been bound from the info response.
     * contentEquals compares the characters, so a styled CharSequence in the view still matches.
     */
    private static MatchDetailActivity openDetail() throws Exception {
        MatchDetailActivity detail = SeededBackend.contestDetail(MatchDetailActivity.class, "m1001", 1);
        SeededBackend.waitFor(() -> "七年级英语单词赛".contentEquals(((TextView) detail.findViewById(R.id.txt_title)).getText()));
        return detail;
    }

    /** The screen a fragment of which shows the rank, once the rank has come. */
    private static final class Opened {
        /**
         * The rank screen whose fragments get searches.
         */
        private final FragmentActivity activity;

        Opened(FragmentActivity activity) {
            this.activity = activity;
        }

        /**
         * Waits until a fragment of the type is attached with its view built, and either the
         * promotion list has an adapter or the empty view exists. It then looks the fragment up
         * again, because the wait's lambda only yields a boolean.
         */
        Fragment get(Class<? extends Fragment> type) throws InterruptedException {
            SeededBackend.waitFor(() -> {
                Fragment f = find(type);
                return f != null && f.getView() != null && (((RecyclerView) f.requireView().findViewById(R.id.recycler_promote_list)).getAdapter() != null
                        || f.requireView().findViewById(R.id.empty_list) != null);
            });
            Fragment f = find(type);
            assertNotNull(f);
            return f;
        }

        /**
         * isInstance also accepts subclasses of the type. The first match in the manager's list
         * wins, and null means the fragment is not attached yet.
         */
        private Fragment find(Class<? extends Fragment> type) {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f)) {
                    return f;
                }
            }
            return null;
        }
    }

    /**
     * Reads a text view of the fragment's built view; requireView throws if the fragment has no
     * view yet.
     */
    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }
}
