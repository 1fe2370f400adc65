package com.xh.abrustu.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.xh.abrustu.R;
import com.xh.abrustu.competition.activity.CptExerciseActivity;
import com.xh.abrustu.networkapi.entity.PkRankBean;
import com.xh.abrustu.pk.dialog.ChooseHeadDialogFragment;
import com.xh.abrustu.pk.dialog.PkAlertDialogFragment;
import com.xh.abrustu.pk.dialog.PkExerciseDialogFragment;
import com.xh.abrustu.pk.helper.PkDatabaseHelper;
import com.xh.common.pk.PkQuestionBean;
import com.xh.common.pk.PkStudentGameBean;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.util.Utils;
import com.xh.abrustu.competition.helper.CptDatabaseHelper;
import com.xh.abrustu.competition.helper.PKMatchHelper;
import com.xh.common.dialog.PkLostMatchDialogFragment;
import com.xh.common.pk.CompetitionGameBean;
import com.xh.common.pk.CompetitionQuestionBean;
import com.xh.abrustu.pk.router.PkRouter;
import com.xh.abrustu.pk.view.impl.HonorRoomActivity;
import com.xh.abrustu.pk.view.PkAIMatchFailDialog;
import com.xh.abrustu.pk.view.impl.PKMatchActivity;
import com.xh.abrustu.pk.view.impl.PKMilestoneActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.FileUtil;
import com.xh.socket.server.TdSocketServer;
import com.xh.socket.server.TdSocketStandIn;
import com.xh.standin.ScreenTexts;
import com.xh.standin.Taps;
import com.xh.standin.backend.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * PK home as the home tab opens it: the season's level, experience and ranked tickets from
 * the backend; a student without a head picture chooses one; "more" opens the milestones of
 * the seasons listed there, with the served results per subject; the footer's rank and honour room and history; starting a PK resumes a round the server holds, or the robot's round held on the device; a contest left unfinished is restored or given
 * up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class PkHomeTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void theSeasonIsShownAndMoreOpensItsMilestones() throws Exception {
        long now = System.currentTimeMillis();
        PkHomeActivity home = openHome("{\"code\":0}", "\"headImg\":[\"http://127.0.0.1:1/head.png\"],\"startTime\":" + (now - 86_400_000L)
                + ",\"endTime\":" + (now + 30 * 86_400_000L) + ",");
        TextView tickets = home.findViewById(R.id.paiWeiTicketText);
        SeededBackend.waitFor(() -> tickets.getText().toString().contains("3/5"));
        // the season's first visit tells its dates; 我知道了 closes the notice
        SeededBackend.waitFor(() -> undoneDialog(home) != null && undoneDialog(home).getView() != null);
        PkAlertDialogFragment season = undoneDialog(home);
        assertEquals("新赛季预告", ((TextView) season.getView().findViewById(R.id.tv_title)).getText().toString());
        Taps.assertWordOn(season.getView().findViewById(R.id.tv_cancel), "我知道了");
        Taps.tap(season.getView().findViewById(R.id.tv_cancel));
        assertNull(undoneDialog(home));

        assertEquals("排位：3/5", tickets.getText().toString());
        assertEquals("LV 4", ((TextView) home.findViewById(R.id.levelText)).getText().toString());
        assertEquals("30/120", ((TextView) home.findViewById(R.id.progressInfo)).getText().toString());
        Taps.assertShown(home.findViewById(R.id.ivTitle));
        // 门票说明 tells in a bubble how the tickets come back
        Taps.tap(home.findViewById(R.id.menPiaoImage));
        android.widget.PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(((TextView) tip.getContentView().findViewById(R.id.tipText)).getText().toString().startsWith("1. 每次排位消耗一张门票"));
        tip.dismiss();

        Taps.tap(home.findViewById(R.id.moreText));
        SeededBackend.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PKMilestoneActivity.class.getName(), next.getComponent().getClassName());

        PKMilestoneActivity milestones = Robolectric.buildActivity(PKMilestoneActivity.class, next).setup().visible().get();
        RecyclerView subjects = milestones.findViewById(R.id.recycle_subject_data);
        SeededBackend.waitFor(() -> subjects.getAdapter().getItemCount() == 2);
        assertEquals(2, subjects.getAdapter().getItemCount());
        // the subjects' figures show on the 1280 x 800 screen
        shadowOf(Looper.getMainLooper()).idle();
        Taps.assertShown(subjects.getChildAt(1));
        assertEquals("全部", ((CheckBox) milestones.findViewById(R.id.cb_competition_season)).getText().toString());
        Taps.assertWordOn(milestones.findViewById(R.id.iv_close), "关闭");
        Taps.tap(milestones.findViewById(R.id.iv_close));
        assertTrue(milestones.isFinishing());
        Taps.assertWordOn(home.findViewById(R.id.exitView), "返回");
        Taps.tap(home.findViewById(R.id.exitView));
        assertTrue(home.isFinishing());
    }

    /** With the contests switched off in the served modules, their area stays covered and a finger on it opens nothing. */
    @Test
    public void aContestAreaSwitchedOffOpensNothing() throws Exception {
        PaperDBManager.putModuleList("[\"CA101010_MODULE_ARENA\",\"CA101010_MODULE_ARENA_RANK\",\"CA101010_MODULE_ARENA_HONORROOM\"]");
        PkHomeActivity home = openHome("{\"code\":0}");
        SeededBackend.settle();
        View game = home.findViewById(R.id.gameLayout);
        Taps.assertShown(home.findViewById(R.id.gameBgImage));
        Taps.drag(game, game.getWidth() / 2, game.getHeight() / 2, game.getWidth() / 2, game.getHeight() / 2);
        SeededBackend.settle();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** The footer's rank opens the season's rank; its win rank's grade tab lists the served students and the student's own place. */
    @Test
    public void theWinRankListsTheSeasonsStudentsAndTheStudentsPlace() throws Exception {
        backend.seed("api/v1/pk/rank/user/_/GET");
        PkHomeActivity home = openHome("{\"code\":0}");
        SeededBackend.waitFor(() -> ((TextView) home.findViewById(R.id.paiWeiTicketText)).getText().toString().contains("3/5"));
        Utils.lastActionClickTime = 0;
        Taps.tap(home.findViewById(R.id.rankLayout));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PKRankActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("SEASON_TYPE", 0));

        PKRankActivity rank = Robolectric.buildActivity(PKRankActivity.class, next).setup().visible().get();
        Taps.tap(rank.findViewById(R.id.cb_rank_switch));
        ViewPager kinds = rank.findViewById(R.id.pk_rank_container_pager);
        assertEquals(1, kinds.getCurrentItem());
        PKRankContainerFragment wins = (PKRankContainerFragment) ((PKRankActivity.PKRankFragmentPagerAdapter) kinds.getAdapter()).getItem(1);
        // the pager slides to the win rank
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Taps.frame(kinds);
        Taps.tap(((com.google.android.material.tabs.TabLayout) wins.getView().findViewById(R.id.pk_rank_tab_layout)).getTabAt(1).view);
        PKRankFragment grade = (PKRankFragment) wins.getPKRankFragmentPagerAdapter().getItem(1);
        SeededBackend.waitFor(() -> grade.getRefreshController().getListAdapter().getList() != null && grade.getRefreshController().getListAdapter().getList().size() == 2);
        // the served students show on the 1280 x 800 screen
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Taps.frame(kinds);
        Taps.assertShown(((ViewGroup) grade.getView().findViewById(R.id.contentView)).getChildAt(1));

        assertEquals("周婷", ((PkRankBean) grade.getRefreshController().getListAdapter().getList().get(0)).getStudentName());
        View own = grade.getViewPkWinBottom();
        assertEquals("15", ((TextView) own.findViewById(R.id.item_index)).getText().toString());
        assertEquals("净胜场：9", ((TextView) own.findViewById(R.id.tv_win_number)).getText().toString());
        // the student's own row and the 我的位置 badge's picture lie on the screen
        Taps.assertShown(own.findViewById(R.id.root_view));
        Taps.assertShown(wins.getView().findViewById(R.id.iv_current_user));
        Taps.assertWordOn(rank.findViewById(R.id.iv_back), "返回");
        Taps.tap(rank.findViewById(R.id.iv_back));
        assertTrue(rank.isFinishing());
    }

    /** A rank tab whose answer lacks the student hides the 我的位置 badge; a tab that ranks the student shows it again. */
    @Test
    public void theOwnPlaceBadgeComesBackOnATabThatRanksTheStudent() throws Exception {
        // the PK home as served, with its dan levels, opens the rank
        backend.seed("api/v1/pk/user/_/home/page/GET");
        backend.seed("api/v1/match/student/_/race/connection/check/GET");
        backend.seed("api/v1/pk/honor/user/_/update/GET");
        backend.seed("api/v1/pk/rank/user/_/GET");
        // 平台 (rankType 4) ranks only another student
        backend.write("api/v1/pk/rank/user/_", "GET.rankType=4", "{\"pkRankStudentList\":[{\"rank\":1,\"studentName\":\"周婷\",\"star\":20,\"headImgList\":[{\"type\":0,\"headerImg\":\"http://127.0.0.1:1/head2.png\"}]}]}");
        AppCompatActivity tab = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PkRouter.nextHomePk(tab);
        PkHomeActivity home = Robolectric.buildActivity(PkHomeActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        SeededBackend.waitFor(() -> ((TextView) home.findViewById(R.id.paiWeiTicketText)).getText().toString().contains("3/5"));
        Utils.lastActionClickTime = 0;
        Taps.tap(home.findViewById(R.id.rankLayout));
        PKRankActivity rank = Robolectric.buildActivity(PKRankActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        PKRankContainerFragment grades = (PKRankContainerFragment) ((PKRankActivity.PKRankFragmentPagerAdapter)
                ((ViewPager) rank.findViewById(R.id.pk_rank_container_pager)).getAdapter()).getItem(0);
        com.google.android.material.tabs.TabLayout tabs = grades.getView().findViewById(R.id.pk_rank_tab_layout);
        View badge = grades.getView().findViewById(R.id.bg_current_user);

        Taps.tap(tabs.getTabAt(3).view);
        PKRankFragment platform = (PKRankFragment) grades.getPKRankFragmentPagerAdapter().getItem(3);
        SeededBackend.waitFor(() -> platform.getRefreshController().getListAdapter().getList() != null && platform.getRefreshController().getListAdapter().getList().size() == 1);
        assertEquals(View.GONE, badge.getVisibility());
        Taps.tap(tabs.getTabAt(1).view);
        PKRankFragment grade = (PKRankFragment) grades.getPKRankFragmentPagerAdapter().getItem(1);
        SeededBackend.waitFor(() -> grade.getRefreshController().getListAdapter().getList() != null && grade.getRefreshController().getListAdapter().getList().size() == 2);
        Taps.assertShown(badge);
    }

    /** The footer's honour opens the honour room with the season's achievements, as served. */
    @Test
    public void theHonourRoomShowsTheSeasonsAchievements() throws Exception {
        backend.seed("api/v1/pk/honor/user/_/room/GET");
        PkHomeActivity home = openHome("{\"code\":0}");
        SeededBackend.waitFor(() -> ((TextView) home.findViewById(R.id.paiWeiTicketText)).getText().toString().contains("3/5"));
        Utils.lastActionClickTime = 0;
        Taps.tap(home.findViewById(R.id.imageC));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HonorRoomActivity.class.getName(), next.getComponent().getClassName());

        HonorRoomActivity honour = Robolectric.buildActivity(HonorRoomActivity.class, next).setup().visible().get();
        RecyclerView battle = honour.findViewById(R.id.recycle_battle_honor);
        SeededBackend.waitFor(() -> battle.getAdapter() != null);
        assertEquals("第三赛季", ((CheckBox) honour.findViewById(R.id.cb_competition_season)).getText().toString());
        assertEquals(1, battle.getAdapter().getItemCount());
        RecyclerView level = honour.findViewById(R.id.recycle_level_honor);
        assertEquals(1, level.getAdapter().getItemCount());
        // both lists have their room on the 1280 x 800 screen
        Taps.assertShown(battle.getChildAt(0));
        Taps.assertShown(level.getChildAt(0));
        // one of the subject's two achievements is gained
        assertEquals("已获成就：1", ((TextView) battle.getChildAt(0).findViewById(R.id.tv_badge_gained)).getText().toString());
        RecyclerView badges = battle.getChildAt(0).findViewById(R.id.recycle_content);
        assertEquals(2, badges.getAdapter().getItemCount());
        // a badge held down tells what gains it
        badges.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        badges.layout(0, 0, 1280, 400);
        badges.getChildAt(1).findViewById(R.id.iv_badge).performLongClick();
        android.widget.PopupWindow told = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("2级成就：\n满足胜场数50场", ((TextView) told.getContentView()).getText().toString());
        // the student's head picture, and the change of it, are on the screen too
        Taps.assertShown(honour.findViewById(R.id.pk_head_view));
        Taps.assertShown(honour.findViewById(R.id.tv_change));
        Taps.assertWordOn(honour.findViewById(R.id.iv_close), "返回");
        Taps.tap(honour.findViewById(R.id.iv_close));
        assertTrue(honour.isFinishing());
    }

    /** A student without a head picture is offered the served ones; the one tapped, with 确定, becomes the PK head. */
    @Test
    public void aStudentWithoutAHeadPictureChoosesOne() throws Exception {
        backend.write("api/v1/pk/picture/student/_/picture/all", "GET", "{\"picture\":[{\"id\":\"p1\",\"url\":\"http://127.0.0.1:1/p1.png\"},"
                + "{\"id\":\"p2\",\"url\":\"http://127.0.0.1:1/p2.png\"},{\"id\":\"p3\",\"url\":\"http://127.0.0.1:1/p3.png\"},"
                + "{\"id\":\"p4\",\"url\":\"http://127.0.0.1:1/p4.png\"}]}");
        backend.write("api/v1/pk/picture/student/_/add/head/portrait", "GET", "true");
        PkHomeActivity home = openHome("{\"code\":0}", "");
        SeededBackend.waitFor(() -> headChooser(home) != null && headChooser(home).getView() != null);
        View chooser = headChooser(home).getView();
        for (int head : new int[]{R.id.headImage1, R.id.headImage2, R.id.headImage3, R.id.headImage4}) {
            Taps.assertShown(chooser.findViewById(head));
        }
        Taps.tap(chooser.findViewById(R.id.headImage2));
        Taps.assertShown(chooser.findViewById(R.id.headImageBg2));
        assertEquals(View.GONE, chooser.findViewById(R.id.headImageBg1).getVisibility());
        Taps.assertWordOn(chooser.findViewById(R.id.okButton), "确定");
        Taps.tap(chooser.findViewById(R.id.okButton));
        SeededBackend.waitFor(() -> "http://127.0.0.1:1/p2.png".equals(PaperDBManager.read("KEY_PK_USER_HEAD_IMG")));
        assertEquals("http://127.0.0.1:1/p2.png", PaperDBManager.read("KEY_PK_USER_HEAD_IMG"));
        assertNull(headChooser(home));
    }

    /** A PK home whose page comes back empty takes its loading veil away. */
    @Test
    public void anEmptyHomePageTakesTheLoaderAway() throws Exception {
        backend.write("api/v1/pk/user/_/home/page", "GET", "");
        AppCompatActivity tab = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PkRouter.nextHomePk(tab);
        PkHomeActivity home = Robolectric.buildActivity(PkHomeActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        SeededBackend.waitFor(() -> !backend.server().received("GET", "/api/v1/pk/user/10001/home/page").isEmpty());
        SeededBackend.settle();
        // the loader's dimmed veil, with its spinner, no longer lies over the home
        assertFalse(((View) home.findViewById(R.id.loaderMsg).getParent()).isShown());
    }

    /** A student without a head picture, offered none by the server, leaves the chooser by 确定. */
    @Test
    public void aStudentOfferedNoHeadPicturesLeavesTheChooserByOk() throws Exception {
        backend.write("api/v1/pk/picture/student/_/picture/all", "GET", "{\"picture\":[]}");
        PkHomeActivity home = openHome("{\"code\":0}", "");
        SeededBackend.waitFor(() -> headChooser(home) != null && headChooser(home).getView() != null);
        View chooser = headChooser(home).getView();
        Taps.assertWordOn(chooser.findViewById(R.id.okButton), "确定");
        Taps.tap(chooser.findViewById(R.id.okButton));
        assertNull(headChooser(home));
    }

    /**
     * A contest's head rewards wait on the PK home in turn: the new head picture with its season's badge and
     * place; 领取 uploads the picture and marks the reward done, and the next one comes (one without a place keeps
     * the plain season badge).
     */
    @Test
    public void aContestsHeadRewardsAreClaimedInTurn() throws Exception {
        backend.write("api/v1/match/student/_/popup/list", "GET", "[{\"matchId\":\"m1001\",\"matchName\":\"七年级英语单词赛\","
                + "\"powersNumber\":8,\"rank\":3,\"matchSeason\":\"S2\",\"imgUrl\":\"http://127.0.0.1:1/r1.png\"},"
                + "{\"matchId\":\"m1002\",\"matchName\":\"七年级数学赛\",\"imgUrl\":\"http://127.0.0.1:1/r2.png\"}]");
        backend.write("api/v1/match/student/_/popup/fix", "GET", "\"ok\"");
        backend.seed("FileServer/file/upload/CA101010/POST");
        PkHomeActivity home = openHome("{\"code\":0}");
        SeededBackend.waitFor(() -> reward(home) != null);
        View first = reward(home).getView();
        assertEquals("进入【七年级英语单词赛】8 强！", ((TextView) first.findViewById(R.id.tv_first_title)).getText().toString());
        Taps.assertShown(first.findViewById(R.id.iv_head_icon));
        Taps.assertShown(first.findViewById(R.id.iv_match_season));
        Taps.assertShown(((ViewGroup) first.findViewById(R.id.ll_rank)).getChildAt(0));
        Taps.tap(first.findViewById(R.id.tv_confirm));
        SeededBackend.waitFor(() -> reward(home) != null && reward(home).getView() != first);
        assertEquals(1, backend.server().received("POST", "/FileServer/file/upload/CA101010").size());
        View second = reward(home).getView();
        assertEquals("进入【七年级数学赛】", ((TextView) second.findViewById(R.id.tv_first_title)).getText().toString());
        Taps.assertShown(second.findViewById(R.id.iv_match_season));
        Taps.assertWordOn(second.findViewById(R.id.tv_confirm), "领取");
    }

    private static com.xh.abrustu.pk.dialog.AvatarsRewardDialogFragment reward(PkHomeActivity home) {
        return (com.xh.abrustu.pk.dialog.AvatarsRewardDialogFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.xh.abrustu.pk.dialog.AvatarsRewardDialogFragment && f.getView() != null).findFirst().orElse(null);
    }

    private static ChooseHeadDialogFragment headChooser(PkHomeActivity home) {
        return (ChooseHeadDialogFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChooseHeadDialogFragment).findFirst().orElse(null);
    }

    /** The footer's history lists the served games; a game opens its report, and the report its questions. */
    @Test
    public void historyOpensAGamesReportAndItsQuestions() throws Exception {
        PkHomeActivity home = openHome("{\"code\":0}");
        backend.write("api/v1/pk/game/user/_/game/history", "GET",
                "[{\"danChange\":-1,\"result\":2,\"subjectId\":3,\"timeConsuming\":52000,\"pkId\":\"pk77\"}]");
        backend.write("api/v1/pk/game/user/_/game/result", "GET", "{\"gameId\":\"g77\",\"result\":1,\"rivalResult\":2,"
                + "\"rightCount\":1,\"timeConsuming\":52000,\"rivalTimeConsuming\":40000,\"title\":\"白银骑士\","
                + "\"pkQuestionResultDtoList\":[{\"right\":1},{\"right\":0}],\"rivalPkQuestionResultDtoList\":[{\"right\":1},{\"right\":1}]}");
        backend.write("api/v1/pk/game/user/_/game/question", "GET", "{\"pkQuestionInfoDtoList\":["
                + "{\"questionIndex\":0,\"right\":1,\"studentAnswer\":\"apple\",\"tagCode\":\"w1\",\"layoutType\":0},"
                + "{\"questionIndex\":1,\"right\":0,\"studentAnswer\":\"t\",\"tagCode\":\"w2\",\"layoutType\":0}],"
                + "\"tagDtoList\":[{\"tagCode\":\"w1\",\"tagName\":\"apple\",\"lectureId\":\"\",\"parentTagCode\":\"\"},"
                + "{\"tagCode\":\"w2\",\"tagName\":\"teacher\",\"lectureId\":\"\",\"parentTagCode\":\"\"}]}");
        // the app's guard of a second tap (2 s by the wall clock) is static: an earlier test's tap must not count
        Utils.lastActionClickTime = 0;
        shadowOf(Looper.getMainLooper()).idle();
        Taps.tap(home.findViewById(R.id.imageB));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PkFightHistoryActivity.class.getName(), next.getComponent().getClassName());

        PkFightHistoryActivity history = Robolectric.buildActivity(PkFightHistoryActivity.class, next).setup().visible().get();
        SeededBackend.waitFor(() -> rows(history) != null && rows(history).getCount() > 0);
        AbsListView rows = rows(history);
        rows.getAdapter().getView(0, null, rows).performClick();
        next = shadowOf(history).getNextStartedActivity();
        assertEquals("pk77", next.getStringExtra("KEY_PK_ID"));

        PkSchoolReportActivity report = Robolectric.buildActivity(PkSchoolReportActivity.class, next).setup().get();
        TextView mine = report.findViewById(R.id.pkSchoolReportOwnView).findViewById(R.id.tv_right_number);
        SeededBackend.waitFor(() -> "总计：正确1题".contentEquals(mine.getText()));
        // the winner's own figures lie on the 1280 x 800 screen beside the win's backdrop
        Taps.assertShown(mine);
        Taps.assertShown(report.findViewById(R.id.pkSchoolReportOwnView).findViewById(R.id.tv_total_time));
        // the screens take a second tap 2 s (by the wall clock) after the last one
        Utils.lastActionClickTime = 0;
        Taps.assertWordOn(report.findViewById(R.id.iv_look_question), "看题");
        Taps.tap(report.findViewById(R.id.iv_look_question));
        next = shadowOf(report).getNextStartedActivity();
        assertEquals(PkQuestionListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g77", next.getStringExtra("KEY_GAME_ID"));

        PkQuestionListActivity questions = Robolectric.buildActivity(PkQuestionListActivity.class, next).setup().visible().get();
        RecyclerView list = questions.findViewById(R.id.contentView);
        SeededBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 800);
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("t", ((TextView) second.findViewById(R.id.tv_user_text)).getText().toString());
        assertEquals("teacher", ((TextView) second.findViewById(R.id.tv_answer_text)).getText().toString());
        Taps.assertWordOn(second.findViewById(R.id.img_word_play), "播放");
        Taps.assertWordOn(questions.findViewById(R.id.iv_back), "返回");
        Taps.tap(questions.findViewById(R.id.iv_back));
        assertTrue(questions.isFinishing());
        Taps.assertWordOn(history.findViewById(R.id.iv_back), "返回");
        Taps.tap(history.findViewById(R.id.iv_back));
        assertTrue(history.isFinishing());
    }

    /** Starting a PK from the home finds a round the server still holds: it is restored, the dialog leads back to it and the round goes on. */
    @Test
    public void startingAPkResumesTheRoundTheServerHolds() throws Exception {
        PkHomeActivity home = openHome("{\"code\":0}");
        backend.write("api/v1/pk/student/_/connection/check", "GET", "{\"status\":0,\"code\":1,\"pkId\":\"pk55\"}");
        backend.seed("api/v1/pk/users/_/td/GET");
        // the game as the server holds it (its seed): the first word answered, the second not yet
        backend.seed("api/v1/pk/student/_/date/restoration/GET");
        // its words' recordings, served here
        backend.seedFile("files/pk/word/w0002/GET.wav");
        List<DataSource> played = PkMatchTest.playedSounds();
        Taps.tap(home.findViewById(R.id.pwLayout));
        SeededBackend.waitFor(() -> undoneDialog(home) != null);

        PkStudentGameBean game = PkDatabaseHelper.getInstance().queryUnFinishGame();
        assertEquals("pk55", game.getPkId());
        // the answer given before the break is kept, with the word's detail from the round's questions
        PkQuestionBean answered = PkDatabaseHelper.getInstance().queryQuestionList(game.getKId()).get(0);
        assertEquals(1, (int) answered.getRight());
        assertNotNull(answered.getTagDescription());
        TdSocketServer sockets = TdSocketStandIn.start();
        try {
            // the round opens at the word not answered yet and rejoins the game over the socket
            AppCompatActivity round = continueTheRound(home);
            SeededBackend.waitFor(() -> !sockets.getLogins().isEmpty());
            SeededBackend.settle();
            assertTheWordIsShown(round, "第2题", "橙子", 6);
            // the word's recording, from the backend, is played: no toast of a missing one
            File kept = new File(FileUtil.getLocalPathForSound(backend.server().getBaseUrl() + "/files/pk/word/w0002"));
            SeededBackend.waitFor(() -> played.contains(DataSource.toDataSource(kept.getPath())));
            assertTrue(played.contains(DataSource.toDataSource(kept.getPath())));
            assertFalse(ScreenTexts.toastTexts().toString(), ScreenTexts.toastTexts().toString().contains("音频地址为空"));
            round.finish();
            assertEquals("周婷", game.getUsers().get(1).getUserName());
        } finally {
            sockets.stop();
            // the device's games outlive the test: this one is done with
            game.setStatus(2);
            PkDatabaseHelper.getInstance().update(game);
        }
    }

    /**
     * With no one else matching, the subject screen's match gives a round against the robot (after the match
     * time, 30 s); left unfinished, it is held on the device, and starting a PK from the home again resumes it.
     * The first word spelled, the round's time runs out; its 查看战报 opens the report of the robot's round.
     */
    @Test
    public void aRobotRoundHeldOnTheDeviceResumesAtItsWord() throws Exception {
        seedTheMatch();
        // the robot's words come with their recordings, served here
        backend.seedFile("files/pk/word/w0003/GET.wav");
        backend.seedFile("files/pk/word/w0006/GET.wav");
        String result = "api/v1/pk/game/user/_/game/result";
        backend.serveBack(result, "GET", new String(Files.readAllBytes(new File("stubs/backend/" + result + "/GET.from").toPath()), StandardCharsets.UTF_8));
        List<DataSource> played = PkMatchTest.playedSounds();
        PkHomeActivity home = openHome("{\"code\":0}");
        TdSocketServer sockets = TdSocketStandIn.start();
        SeededBackend.pointSocketsAtSettings();
        PkStudentGameBean game = null;
        try {
            Activity matching = match(home);
            // no one else matches: past the match time the robot's draw, then the five-second countdown, opens the round
            for (int i = 0; i < 5 && shadowOf(matching).peekNextStartedActivity() == null; i++) {
                SeededBackend.waitFor(() -> shadowOf(matching).peekNextStartedActivity() != null);
            }
            ActivityController<PkExerciseActivity> round = Robolectric.buildActivity(PkExerciseActivity.class, shadowOf(matching).getNextStartedActivity()).setup().visible();
            game = PkDatabaseHelper.getInstance().queryUnFinishGame();
            assertTrue(game.getRobotPk());
            assertTheWordIsShown(round.get(), "第1题", "老师", 7);
            // the app is closed mid-round; the server still holds the game
            round.pause().stop().destroy();
            backend.write("api/v1/pk/student/_/connection/check", "GET", "{\"status\":0,\"code\":1,\"pkId\":\"" + game.getPkId() + "\"}");
            Utils.lastActionClickTime = 0;
            Taps.tap(home.findViewById(R.id.pwLayout));
            SeededBackend.waitFor(() -> undoneDialog(home) != null);
            AppCompatActivity resumed = continueTheRound(home);
            assertTheWordIsShown(resumed, "第1题", "老师", 7);
            RecyclerView keys = resumed.findViewById(R.id.pkQuestionView).findViewById(R.id.recyclerView);
            // the word spelled on its keys (a key tapped leaves the keys)
            for (char letter : "teacher".toCharArray()) {
                for (int i = 0; i < keys.getChildCount(); i++) {
                    TextView key = keys.getChildAt(i).findViewById(R.id.textName);
                    if (key.getText().toString().equals(String.valueOf(letter))) {
                        Taps.tap(key);
                        // the keys take the next tap once laid out again
                        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                        break;
                    }
                }
            }
            assertEquals("teacher", ((TextView) resumed.findViewById(R.id.pkQuestionView).findViewById(R.id.inputText)).getText().toString());
            // the submit takes a tap 3 s after the word is shown
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3100));
            Taps.assertWordOn(resumed.findViewById(R.id.submitImage), "提交");
            Taps.tap(resumed.findViewById(R.id.submitImage));
            SeededBackend.waitFor(() -> "第2题".contentEquals(((TextView) resumed.findViewById(R.id.pkQuestionView).findViewById(R.id.titleName)).getText()));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(16));
            SeededBackend.waitFor(() -> timeUp(resumed) != null);
            View up = timeUp(resumed);
            assertEquals("答题时间已到，已自动上交答案", ((TextView) up.findViewById(R.id.tv_context)).getText().toString());
            Taps.assertWordOn(up.findViewById(R.id.tv_confirm), "查看战报");
            Taps.tap(up.findViewById(R.id.tv_confirm));
            // the report: the student's one word right against the robot, by its title
            PkSchoolReportActivity report = Robolectric.buildActivity(PkSchoolReportActivity.class, shadowOf(resumed).getNextStartedActivity()).setup().visible().get();
            TextView mine = report.findViewById(R.id.pkSchoolReportOwnView).findViewById(R.id.tv_right_number);
            SeededBackend.waitFor(() -> "总计：正确1题".contentEquals(mine.getText()));
            Taps.assertShown(mine);
            assertEquals("旗鼓相当的对手", ((TextView) report.findViewById(R.id.pkSchoolReportOtherView).findViewById(R.id.tv_tag_name)).getText().toString());
            Taps.assertShown(report.findViewById(R.id.pkSchoolReportOtherView).findViewById(R.id.tv_right_number));
            // each word's recording came from the backend along the way, was kept and played: no toast of a missing one
            PkMatchTest.assertRecordingsPlayed(backend, played, "w0003", "w0006");
            Utils.lastActionClickTime = 0;
            Taps.assertWordOn(report.findViewById(R.id.iv_back), "返回");
            Taps.tap(report.findViewById(R.id.iv_back));
            assertTrue(report.isFinishing());
        } finally {
            sockets.stop();
            if (game != null) {
                game.setStatus(2);
                PkDatabaseHelper.getInstance().update(game);
            }
        }
    }

    /** The robot's draw refused (robotFail), the matching screen tells it in a dialog whose 我知道了 leaves the match. */
    @Test
    public void aRobotDrawThatFailsIsToldAndItsButtonLeavesTheMatch() throws Exception {
        seedTheMatch();
        backend.write("api/v1/pk/user/_/questions/matching", "GET", "{\"robotFail\": true}");
        PkHomeActivity home = openHome("{\"code\":0}");
        TdSocketServer sockets = TdSocketStandIn.start();
        SeededBackend.pointSocketsAtSettings();
        try {
            AppCompatActivity matching = match(home);
            // no one else matches: past the match time (30 s) the robot's draw fails
            for (int i = 0; i < 5 && robotFailed(matching) == null; i++) {
                SeededBackend.waitFor(() -> robotFailed(matching) != null);
            }
            View failed = robotFailed(matching);
            ArrayList<View> told = new ArrayList<>();
            failed.findViewsWithText(told, "未匹配到对手，请稍后再试", View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, told.size());
            Taps.assertShown(told.get(0));
            Taps.assertWordOn(failed.findViewById(R.id.iv_pk_got_it), "我知道了");
            Taps.tap(failed.findViewById(R.id.iv_pk_got_it));
            assertNull(robotFailed(matching));
            assertTrue(matching.isFinishing());
        } finally {
            sockets.stop();
        }
    }

    /** The matching screen's dialog of a failed robot draw (with its view), or null. */
    private static View robotFailed(AppCompatActivity matching) {
        return matching.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PkAIMatchFailDialog && f.getView() != null)
                .map(androidx.fragment.app.Fragment::getView).findFirst().orElse(null);
    }

    /** The backend's answers from the PK home's start to the robot's round and its submit, as seeded. */
    private void seedTheMatch() throws Exception {
        for (String path : new String[]{"api/v1/match/student/_/popup/list/GET", "api/v1/match/student/_/recent/match/GET",
                "api/v1/pk/student/_/connection/check/GET", "api/v1/pk/check/student/_/matching/GET", "api/v1/pk/user/_/home/subject/GET",
                "api/v1/pk/check/student/_/season/ban/GET", "api/v1/pk/users/_/td/GET", "api/v1/pk/user/_/questions/matching/GET",
                "api/v1/pk/game/student/_/game/result/POST"}) {
            backend.seed(path);
        }
    }

    /** The PK home's 排位赛 opens the subjects, whose 开始匹配 opens the matching screen. */
    private static AppCompatActivity match(PkHomeActivity home) throws Exception {
        Taps.tap(home.findViewById(R.id.pwLayout));
        SeededBackend.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Activity subjects = Robolectric.buildActivity(ChooseSubjectActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        SeededBackend.waitFor(() -> ((ViewPager) subjects.findViewById(R.id.choose_subject_view_pager)).getAdapter() != null);
        Utils.lastActionClickTime = 0;
        Taps.tap(subjects.findViewById(R.id.iv_start_match));
        SeededBackend.waitFor(() -> shadowOf(subjects).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(PKMatchActivity.class, shadowOf(subjects).getNextStartedActivity()).setup().visible().get();
    }

    /** The round's end dialog when its time has run out (with its view), or null. */
    private static View timeUp(AppCompatActivity round) {
        return round.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PkExerciseDialogFragment && f.getView() != null)
                .map(androidx.fragment.app.Fragment::getView).findFirst().orElse(null);
    }

    private static PkAlertDialogFragment undoneDialog(PkHomeActivity home) {
        return (PkAlertDialogFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PkAlertDialogFragment).findFirst().orElse(null);
    }

    /** The resume dialog's 回到对战 (its cancel button) opens the round. */
    private static AppCompatActivity continueTheRound(PkHomeActivity home) {
        View back = undoneDialog(home).getView().findViewById(R.id.tv_cancel);
        Taps.assertWordOn(back, "回到对战");
        Taps.tap(back);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PkExerciseActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PkExerciseActivity.class, next).setup().visible().get();
    }

    /** The round shows its number, the word's meaning and its letters with a size on 1280 x 800. */
    private static void assertTheWordIsShown(AppCompatActivity round, String number, String meaning, int letters) {
        View question = round.findViewById(R.id.pkQuestionView);
        assertEquals(number, ((TextView) question.findViewById(R.id.titleName)).getText().toString());
        TextView shown = question.findViewById(R.id.cnDefinitionText);
        assertEquals(meaning, shown.getText().toString());
        Taps.assertShown(shown);
        RecyclerView keys = question.findViewById(R.id.recyclerView);
        assertEquals(letters, keys.getChildCount());
        // the last key too lies within the list, not cut off below it
        Taps.assertShown(keys.getChildAt(letters - 1).findViewById(R.id.textName));
        assertTrue(keys.getChildAt(letters - 1).getBottom() <= keys.getHeight());
    }

    /** A contest (m1001) whose game pkId was left while answering, as the backend's connection check reports it. */
    private static String interrupted(String pkId) {
        return "{\"code\":2,\"status\":0,\"pkId\":\"" + pkId + "\",\"pkType\":1,\"time\":0,"
                + "\"mathSettlementDto\":{\"matchId\":\"m1001\",\"matchType\":1,\"extend\":false,\"sceneEndTime\":1767398400000}}";
    }

    /** The PK home finds a contest left while answering; "continue" restores its game and answers and reopens the answering. */
    @Test
    public void anInterruptedContestIsRestoredAndReopened() throws Exception {
        backend.write("api/v1/match/student/_/date/restoration", "GET", "{\"users\":[{\"userId\":10001}],\"rivalInfoDtoList\":[],"
                + "\"pkQuestionDtoList\":[{\"tagCode\":\"w1\",\"right\":1,\"status\":1,\"studentAnswer\":\"apple\"}],"
                + "\"questions\":[{\"tagCode\":\"w1\",\"tagName\":\"apple\",\"index\":0,\"questionScore\":5},"
                + "{\"tagCode\":\"w2\",\"tagName\":\"teacher\",\"index\":1,\"questionScore\":5}],"
                + "\"studentMatchInfoResponse\":{\"matchId\":\"m1001\"}}");
        PkHomeActivity home = openHome(interrupted("cpk8"));
        SeededBackend.waitFor(() -> reconnectDialog(home) != null);
        reconnectDialog(home).getView().findViewById(R.id.tv_confirm).performClick();
        SeededBackend.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CptExerciseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cpk8", next.getStringExtra("pkId"));
        assertEquals("m1001", next.getStringExtra("matchId"));
        // the game is stored again with the answer given before, and the contest itself
        CompetitionGameBean game = CptDatabaseHelper.getInstance().queryStudentGame("cpk8");
        assertEquals(1, (int) game.getTotalRight());
        List<CompetitionQuestionBean> questions = CptDatabaseHelper.getInstance().queryQuestionList("cpk8");
        assertEquals(2, questions.size());
        assertEquals("apple", questions.get(0).getStudentAnswer());
        assertNotNull(PKMatchHelper.getInstance().getMatch("m1001"));
    }

    /** Giving the interrupted contest up tells the backend and closes the game kept on the device. */
    @Test
    public void anInterruptedContestGivenUpIsClosed() throws Exception {
        CompetitionGameBean kept = new CompetitionGameBean();
        kept.setPkId("cpk9");
        kept.setMatchId("m1001");
        kept.setStatus(0);
        kept.setQuestions(new ArrayList<>());
        CptDatabaseHelper.getInstance().insertCompetitionData(kept);
        backend.write("api/v1/match/student/_/match/give/up", "GET", "\"ok\"");
        PkHomeActivity home = openHome(interrupted("cpk9"));
        SeededBackend.waitFor(() -> reconnectDialog(home) != null);
        reconnectDialog(home).getView().findViewById(R.id.tv_cancel).performClick();
        SeededBackend.waitFor(() -> CptDatabaseHelper.getInstance().queryStudentGame("cpk9").getStatus() == 3);

        assertEquals(3, (int) CptDatabaseHelper.getInstance().queryStudentGame("cpk9").getStatus());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    private static PkLostMatchDialogFragment reconnectDialog(PkHomeActivity home) {
        return (PkLostMatchDialogFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PkLostMatchDialogFragment).findFirst().orElse(null);
    }

    /** The PK home, opened as the home tab opens it, with the season of the backend. */
    private PkHomeActivity openHome(String contestConnectionCheck) throws Exception {
        return openHome(contestConnectionCheck, "\"headImg\":[\"http://127.0.0.1:1/head.png\"],");
    }

    private PkHomeActivity openHome(String contestConnectionCheck, String headImg) throws Exception {
        backend.write("api/v1/pk/user/_/home/page", "GET", "{\"season\":3,\"seasonName\":\"第三赛季\",\"ticketCount\":3,"
                + "\"ticketTotal\":5," + headImg
                + "\"studentExperienceDto\":{\"level\":4,\"molecular\":30,\"denominator\":120},"
                + "\"seasonDtoList\":[{\"season\":3,\"seasonName\":\"第三赛季\"},{\"season\":2,\"seasonName\":\"第二赛季\"}],"
                + "\"titleLevelConfigDtoList\":[{\"titleLevel\":1,\"titleName\":\"青铜学徒\",\"imgId\":\"t1\"}]}");
        backend.write("api/v1/match/student/_/race/connection/check", "GET", contestConnectionCheck);
        backend.write("api/v1/pk/honor/user/_/update", "GET", "{\"season\":0,\"subjectMilestoneDtoList\":["
                + "{\"subjectId\":2,\"subjectName\":\"数学\",\"totalCount\":10,\"victoryCount\":6,\"victoryRate\":\"60%\"},"
                + "{\"subjectId\":3,\"subjectName\":\"英语\",\"totalCount\":4,\"victoryCount\":1,\"victoryRate\":\"25%\"}]}");

        AppCompatActivity tab = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PkRouter.nextHomePk(tab);
        Intent start = shadowOf(tab).getNextStartedActivity();
        return Robolectric.buildActivity(PkHomeActivity.class, start).setup().get();
    }

    private static AbsListView rows(Activity screen) {
        View page = ((ViewPager) screen.findViewById(R.id.fight_history_view_pager)).getChildAt(0);
        return page == null ? null : findList(page);
    }

    private static AbsListView findList(View view) {
        if (view instanceof AbsListView) {
            return (AbsListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AbsListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
