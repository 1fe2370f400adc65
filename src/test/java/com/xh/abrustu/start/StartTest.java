package com.xh.abrustu.start;

import static com.xh.standin.Taps.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.xh.abrustu.judge.JudgeHelper;
import com.xh.abrustu.bookstore.ui.impl.BookDetailActivity;
import com.xh.abrustu.bookstore.ui.impl.BookStoreActivity;
import com.xh.abrustu.competition.activity.CompetitionActivity;
import com.xh.abrustu.competition.activity.CptQuestionListActivity;
import com.xh.abrustu.competition.activity.MatchDetailActivity;
import com.xh.abrustu.competition.activity.MatchListActivity;
import com.xh.abrustu.competition.view.CptReportCardActivity;
import com.xh.abrustu.exam.ui.impl.BookCatalogueOnLineActivity;
import com.xh.abrustu.exam.CatalogueQuestionActivity;
import com.xh.abrustu.homepage.ui.impl.StudentBookDetailActivity;
import com.xh.abrustu.homepage.ui.impl.StudentBookDetailArtsActivity;
import com.xh.abrustu.homework.ui.impl.HomeWorkRangeActivity;
import com.xh.abrustu.mine.ui.impl.ClearActivity;
import com.xh.abrustu.mine.ui.impl.QuestionViewTextSizeSettingActivity;
import com.xh.common.base.XHApplication;
import com.xh.abrustu.judge.JudgeRecruitingActivity;
import com.xh.abrustu.refereearea.ui.impl.JudgeApplyActivity;
import com.xh.abrustu.refereearea.ui.impl.RefereeAreaDetailActivity;
import com.xh.abrustu.knowledgegraph.ui.impl.KnowledgeGraphActivity;
import com.xh.abrustu.knowledgegraph.ui.impl.KnowledgePointDetailActivity2;
import com.xh.abrustu.pk.PkHomeActivity;
import com.xh.abrustu.pk.PKRankActivity;
import com.xh.abrustu.pk.helper.DanLevelHelper;
import com.xh.abrustu.homepage.ui.impl.HistoryTopicListActivity;
import com.xh.abrustu.homepage.ui.impl.SubjectActivity;
import com.sun.net.httpserver.HttpServer;
import com.xh.common.doexercise.ui.impl.DoAncientExerciseActivity;
import com.xh.abrustu.homepage.ui.impl.DoExerciseEnglishHistoryActivity;
import com.xh.common.science.DoExerciseScienceActivity;
import com.xh.common.widget.radarview.RadarView;
import com.xh.standin.ScreenTexts;
import com.xh.standin.Taps;
import com.xh.abrustu.exam.ExamPaperDetailActivity;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.widget.ListView;
import android.widget.PopupWindow;
import androidx.viewpager.widget.ViewPager;
import com.xh.abrustu.exam.ExamNoteActivity;
import com.xh.abrustu.exam.ExamNoteFragment;
import com.xh.abrustu.exam.ExaminationQuestionListActivity;
import com.xh.common.dialog.QuestionAndAnswerDialog;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import com.xh.abrustu.exam.ui.impl.ExamAnalysisActivity;
import com.xh.common.doexercise.ui.impl.ExamSchoolReportActivity;
import com.xh.common.util.OnClickHelper;
import com.xh.standin.backend.SeededBackend;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.xh.common.db.UserDbStatics;
import com.xh.questiontype.AnswerSteps;
import com.xh.abrustu.R;
import com.xh.abrustu.bookstore.manager.BookCityManager;
import com.xh.abrustu.highschool.ui.HighSchoolMainActivity;
import com.xh.abrustu.homepage.BackGroundService;
import com.xh.abrustu.ancient.ui.impl.AncientProseActivity;
import com.xh.abrustu.homepage.SubscriptionView;
import com.xh.abrustu.homepage.dialoghelper.DialogHelper;
import com.xh.abrustu.homepage.ui.impl.HomePageFragment;
import com.xh.abrustu.homework.ui.impl.HomeWorkDetailActivity;
import com.xh.abrustu.homework.ui.impl.HomeworkContainerFragment;
import com.xh.abrustu.knowledgegraph.ui.impl.MyStudyInfoActivity;
import com.xh.abrustu.main.ui.impl.MainActivity;
import com.xh.abrustu.main.ui.impl.SchemeActivity;
import com.xh.abrustu.main.ui.impl.WelcomeActivity;
import com.xh.abrustu.mine.ui.impl.MineFragment;
import com.xh.abrustu.refereearea.ui.impl.RefereeAreaFragment;
import com.xh.abrutch.rank.fragment.RankFragment;
import com.xh.common.bean.StudentSubjectDto;
import com.xh.common.db.FileUtil;
import com.xh.common.db.MyDaoMaster;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.managers.StaticCleanManager;
import com.xh.common.service.UploadService;
import com.xh.common.user.UserManager;
import com.xh.module.doquestion.modules.ui.DoQuestionAct;
import com.xh.standin.backend.BackendServer;
import com.yanzhenjie.recyclerview.swipe.SwipeAdapterWrapper;
import com.zalnerex.launcher.standin.LauncherProvider;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * The program's start: from the manifest's launcher activity under XHApplication, with
 * the launcher and backend stand-ins, to the main screen and its five tabs, or to the high-school
 * screen; router:// links through SchemeActivity. The start's own jobs: its popups, the log
 * upload, the collect sync and the database's tamper guard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartXHApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartTest {

    private static final long WAIT_MS = 8000;
    private static final String SUBJECTS = "/api/v1/desk/user/_/subject/all";
    /** A question's lectures: whether it has any, and their list. */
    private static final String[] LECTURES = {"/api/v1/users/_/lectures/exist", "/api/v1/users/_/lectures/questionIdList"};
    private static final String HOMEWORKS = "/api/v4/homeWorks/student/_";
    /** A contest's scores (which the seeds serve), a round's result and its answers, which a test may answer for its own run. */
    private static final String[] CONTEST = {"/api/v1/match/user/_/match/detail/info", "/api/v1/match/user/_/game/result",
            "/api/v2/match/user/_/game/result/info"};
    private static BackendServer backend;
    private static String backendUrl;
    private static ActivityController<? extends Activity> mainScreen;
    private File settings;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = StartProgram.startBackendStandIn();
        backendUrl = System.getProperty("xh.server.default");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void setUp() throws Exception {
        // Each start is a new process: the book city's offer comes from the config this start stores.
        Field instance = BookCityManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // so does the judge recruiting's config, which JudgeHelper reads once
        Field judge = JudgeHelper.class.getDeclaredField("sInstance");
        judge.setAccessible(true);
        judge.set(null, null);
        DialogHelper.isFirst = false;
        XHApplication.setHasCheckedBatchDownload(false);
        SeededBackend.forgetEventSubscribers();
        // the practice's guard against a second tap within half a second counts on the uptime clock, which each test starts anew
        Field submitTap = OnClickHelper.class.getDeclaredField("lastClickTime");
        submitTap.setAccessible(true);
        submitTap.setLong(null, 0L);
        StaticCleanManager.getInstance().clearAllStatic();
        // and the books' rules, which ScoreLevelRule reads once from the config that the start stores
        Field rules = com.xh.common.rules.ScoreLevelRule.class.getDeclaredField("instance");
        rules.setAccessible(true);
        rules.set(null, null);
        SeededBackend.endTamperGuard();
    }

    @After
    public void tearDown() throws Exception {
        // The tamper guard ends first: an event of it while the screens end would exit the JVM. The screens end, and
        // their pending frames run, in this test, not in the next one's application.
        SeededBackend.endTamperGuard();
        StartProgram.endScreens();
        System.clearProperty(LauncherProvider.SETTINGS);
        System.setProperty("xh.server.default", backendUrl);
        backend.answer("POST", SUBJECTS, null);
        backend.answer("GET", HOMEWORKS, null);
        for (String contest : CONTEST) {
            backend.answer("GET", contest, null);
        }
        backend.answer("POST", LECTURES[0], null);
        backend.answer("GET", LECTURES[1], null);
        if (settings != null) {
            settings.delete();
        }
        AppExitTest.removeExitLog();
    }

    /** Logs the student in: the launcher reads (and writes back into) a copy of the seed settings. */
    private void user(String name) throws IOException {
        settings = File.createTempFile(name, ".properties");
        Files.copy(new File("stubs/launcher/" + name + ".properties").toPath(), settings.toPath(), StandardCopyOption.REPLACE_EXISTING);
        System.setProperty(LauncherProvider.SETTINGS, settings.getPath());
    }

    /** Starts the launcher activity and follows it to the screen it opens (null: it opens none). */
    private static Intent startFromLauncher() throws Exception {
        Activity welcome = StartProgram.launch().get();
        assertTrue(welcome instanceof WelcomeActivity);
        return StartProgram.settle(WAIT_MS);
    }

    private static MainActivity startMain() throws Exception {
        Intent next = startFromLauncher();
        // on a busy machine the start's requests and checks may take longer than the wait (seen once in a full run)
        next = next != null ? next : StartProgram.settle(2 * WAIT_MS);
        assertNotNull("the start opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        mainScreen = StartProgram.start(next);
        MainActivity main = (MainActivity) mainScreen.get();
        StartProgram.settle(WAIT_MS / 2);
        return main;
    }

    private static Fragment shownFragment(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible() && fragment.getView().isShown()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void startReachesTheMainScreenWithTheServedSubjectsAndItsFiveTabs() throws Exception {
        user("student-10001");
        MainActivity main = startMain();
        Fragment home = shownFragment(main);
        assertTrue(home instanceof HomePageFragment);
        RecyclerView list = home.getView().findViewById(R.id.recycler_view);
        SwipeAdapterWrapper wrapper = (SwipeAdapterWrapper) list.getAdapter();
        List<Integer> subjects = new ArrayList<>();
        for (StudentSubjectDto dto : ((com.xh.abrustu.homepage.adapter.SubjectPageListAdapter) wrapper.getOriginAdapter()).getList()) {
            subjects.add(dto.getSubjectId());
        }
        // stubs/backend/api/v1/desk/user/_/subject/all/POST.json, in the order of their ids
        assertEquals(Arrays.asList(1, 2, 3, 4), subjects);

        int[] tabs = {R.id.layout_tab_homework, R.id.tab_rank, R.id.tab_referee_area, R.id.tab_mine, R.id.tab_home_page};
        Class<?>[] shown = {HomeworkContainerFragment.class, RankFragment.class, RefereeAreaFragment.class,
                MineFragment.class, HomePageFragment.class};
        // What the homework and rank tabs show: stubs/backend/api/v4/homeWorks/student/_/GET.json,
        // stubs/backend/api/v1/ranks/_/rank/GET.json
        String[] served = {"第一章 有理数 课后作业", "周婷", null, null, null};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            StartProgram.settle(500);
            assertEquals(shown[i], shownFragment(main).getClass());
            long end = System.currentTimeMillis() + WAIT_MS;
            while (served[i] != null && !onScreen(main, served[i]) && System.currentTimeMillis() < end) {
                StartProgram.settle(100);
            }
            if (served[i] != null) {
                assertTrue(served[i], onScreen(main, served[i]));
            }
            if (i == 0) {
                // Scrolled to its end, the homework list asks for its next page
                // (stubs/backend/api/v4/homeWorks/student/_/GET.type=1.json, empty) and says it has no more.
                ((RecyclerView) main.findViewById(R.id.home_work_book_list)).scrollBy(0, 100000);
                end = System.currentTimeMillis() + WAIT_MS;
                while (!onScreen(main, "没有更多了") && System.currentTimeMillis() < end) {
                    StartProgram.settle(100);
                }
                assertTrue("the homework list's paging did not end", onScreen(main, "没有更多了"));
            }
        }
        assertFalse(main.isFinishing());
    }

    /** A text that the screen shows: visible, of some size and inside the window. */
    private static boolean onScreen(Activity activity, String text) {
        View decor = activity.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        decor.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            if (view.isShown() && view.getHeight() > 0 && at[1] < decor.getHeight() && at[0] < decor.getWidth()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theFirstStartShowsTheStartUpPopupsInTurn() throws Exception {
        // the library holds a new version (4) of the math book, a common one (status 2, as the home's seed gives it): the
        // batch update's reminder comes last
        backend.answer("POST", SUBJECTS, SeededBackend.stub("api/v1/desk/user/_/subject/all/POST").replace(
                "\"bookName\": \"数学 七年级上册 同步练习\", \"libraryBookVersion\": 3,", "\"bookName\": \"数学 七年级上册 同步练习\", \"libraryBookVersion\": 4,")
                .replace("{\"studentId\": 10001,", "{\"studentId\": 10001, \"newStudent\": true,"));
        user("student-10001");
        MainActivity main = startMain();
        // a student new to the app: the guide comes first, its close button closes it
        Dialog guide = ShadowDialog.getLatestDialog();
        Taps.assertWordOn(guide.findViewById(R.id.iv_close), "关闭");
        tap(guide.findViewById(R.id.iv_close));
        StartProgram.settle(WAIT_MS / 4);
        assertFalse(guide.isShowing());
        // The credit rule comes next for a user new on this device; its picture closes it.
        Dialog rule = ShadowDialog.getLatestDialog();
        assertTrue(rule.isShowing());
        Taps.assertWordOn(rule.findViewById(R.id.imageView), "点击关闭");
        rule.findViewById(R.id.imageView).performClick();
        StartProgram.settle(WAIT_MS / 4);
        assertFalse(rule.isShowing());
        // The growth list is open for this student: the weekly sign-in follows, and signs in.
        Dialog signIn = ShadowDialog.getLatestDialog();
        assertTrue(signIn.isShowing());
        TextView text = signIn.findViewById(R.id.tv_task_sign_text);
        assertEquals("签到成功，继续完成今天的成长任务吧！", text.getText().toString());
        signIn.findViewById(R.id.tv_task_tips_confirm).performClick();
        StartProgram.settle(WAIT_MS / 4);
        assertFalse(signIn.isShowing());
        Dialog reminder = ShadowDialog.getLatestDialog();
        List<String> shown = ScreenTexts.texts(reminder.getWindow().getDecorView());
        assertEquals(Arrays.asList("批量更新提醒", "有教辅需要更新，是否立即更新？", "稍后", "立即更新"), shown);
        Taps.assertShown(reminder.findViewById(R.id.dialog_message));
        Taps.assertShown(reminder.findViewById(R.id.dialog_btn_cancel));
        // its 立即更新 opens the update list with the book
        tap(reminder.findViewById(R.id.dialog_btn_ok));
        assertFalse(reminder.isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertTrue(ScreenTexts.texts(update.getWindow().getDecorView()).contains("数学 七年级上册 同步练习"));
        // it comes chosen; the word 选择 on its check takes the tap: it leaves it out, and the next chooses it again
        List<View> names = new ArrayList<>();
        collect(update.getWindow().getDecorView(), R.id.tv_book_name, names);
        View check = null;
        for (View name : names) {
            check = "数学 七年级上册 同步练习".contentEquals(((TextView) name).getText()) ? ((View) name.getParent().getParent()).findViewById(R.id.iv_select) : check;
        }
        Taps.assertWordOn(check, "选择");
        tap(check);
        assertFalse(check.isSelected());
        tap(check);
        assertTrue(check.isSelected());
        // whose 开始下载 downloads it: its home row then offers 做作业
        tap(update.findViewById(R.id.tv_start_download));
        SeededBackend.waitFor(() -> "做作业".equals(bookButton(main, "数学 七年级上册 同步练习").getText().toString()));
        assertEquals("做作业", bookButton(main, "数学 七年级上册 同步练习").getText().toString());
    }

    @Test
    public void theServersLogSwitchUploadsTheLogsAndReportsWhereTheyAre() throws Exception {
        user("student-10002");
        assertNotNull(startFromLauncher());
        // stubs/backend/api/v3/configs/student/10002/config/info/POST.json: "studentLogConfigResponse"
        Intent upload = startedService(UploadService.class);
        assertNotNull("the log switch started no upload", upload);
        // The behaviour log the app keeps: the upload zips it with the databases.
        File log = new File(FileUtil.getLocalLogPath(), "behaviour.log");
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), "start".getBytes(StandardCharsets.UTF_8));
        UploadService service = Robolectric.buildService(UploadService.class, upload).create().get();
        service.onStartCommand(upload, 0, 1);
        runWorker(service);
        long end = System.currentTimeMillis() + WAIT_MS;
        while (service.getStatus() != 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        List<String> sent = backend.received("POST", "/FileServer/file/upload/CA101010");
        assertFalse(sent.isEmpty());
        assertTrue(sent.get(sent.size() - 1).contains("brush/2019226"));
        // The address was reported: the zip's checksum is kept, so the same logs are not sent again.
        assertEquals(0, service.getStatus());
        assertNotNull(PaperDBManager.getUploadFileMd5());
    }

    @Test
    public void theMainScreenStartsTheCollectSyncWhichEndsReadyForTheNext() throws Exception {
        user("student-10001");
        startMain();
        Intent sync = startedService(BackGroundService.class);
        assertNotNull("the main screen started no collect sync", sync);
        BackGroundService service = Robolectric.buildService(BackGroundService.class, sync).create().get();
        service.onStartCommand(sync, 0, 1);
        runWorker(service);
        assertEquals(0, service.getStatus());
    }

    @Test
    public void deletingTheUsersDatabaseEndsTheApp() throws Exception {
        user("student-10001");
        StartProgram.grantStorage();
        UserManager.getInstance().clear();
        UserManager.getInstance().init();
        // The user's database file as MyDaoMaster finds it for DBCore: from then on it is watched.
        File db = MyDaoMaster.getContextWrapper(RuntimeEnvironment.getApplication()).getDatabasePath("user_db_10001.db");
        assertTrue(db.getPath(), db.isFile() && db.getPath().contains("/zalnerex/501/databases/"));
        AppExitTest.NoExit noExit = new AppExitTest.NoExit();
        System.setSecurityManager(noExit);
        try {
            assertTrue(db.delete());
            long end = System.currentTimeMillis() + WAIT_MS;
            while (noExit.status == null && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            // the watcher hands on each event of the one delete (DELETE, DELETE_SELF): the exit of the second, however late
            // it comes, is refused too, the watcher ended before the guard is lifted
            Thread.sleep(500);
        } finally {
            SeededBackend.endTamperGuard();
            System.setSecurityManager(null);
        }
        assertEquals(Integer.valueOf(0), noExit.status);
    }

    /** The last service of this class that the app started. */
    private static Intent startedService(Class<?> type) {
        Intent found = null;
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                found = intent;
            }
        }
        return found;
    }

    /** Runs what the IntentService's worker thread holds. */
    private static void runWorker(IntentService service) throws Exception {
        Field looper = IntentService.class.getDeclaredField("mServiceLooper");
        looper.setAccessible(true);
        shadowOf((Looper) looper.get(service)).idle();
    }

    @Test
    public void withoutALauncherUserTheStartStaysOnTheWelcomeScreen() throws Exception {
        assertNull(startFromLauncher());
    }

    @Test
    public void anEmptyModuleListShowsTheNoPermissionDialog() throws Exception {
        user("student-10003");
        assertNull(startFromLauncher());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    /** A config whose book rule list is empty (no rules for the school) still stores the modules: the start reaches the main screen. */
    @Test
    public void aConfigWithAnEmptyBookRuleListStillReachesTheMainScreen() throws Exception {
        String config = "/api/v3/configs/student/10002/config/info";
        String noRules = SeededBackend.stub("api/v3/configs/student/10002/config/info/POST")
                .replaceFirst("\"bookRuleList\": \\[[^\\]]*\\]", "\"bookRuleList\": []");
        assertTrue(noRules.contains("\"bookRuleList\": []"));
        backend.answer("POST", config, noRules);
        try {
            user("student-10002");
            Intent next = startFromLauncher();
            assertNotNull("the start opened no screen", next);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            backend.answer("POST", config, null);
        }
    }

    @Test
    public void whenTheConfigCannotBeFetchedTheStartStaysOnTheWelcomeScreenAndSaysSo() throws Exception {
        user("student-10001");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("xh.server.default", "http://127.0.0.1:" + closed.getLocalPort());
        }
        assertNull(startFromLauncher());
        assertTrue(ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void theHomeworkRedDotCountReachesTheLauncher() throws Exception {
        user("student-10001");
        MainActivity main = startMain();
        TextView dot = main.findViewById(R.id.redDotView);
        // stubs/backend/api/v1/homeWorks/student/_/red/dot/GET.json
        assertEquals(View.VISIBLE, dot.getVisibility());
        assertEquals("1", dot.getText().toString());
        Properties launcher = new Properties();
        try (InputStream in = new FileInputStream(settings)) {
            launcher.load(in);
        }
        assertEquals("1", launcher.getProperty("unread.com.xh.abrustu.10001"));
    }

    @Test
    public void aRouterLinkBeforeTheStartWaitsForItAndThenOpensItsScreen() throws Exception {
        user("student-10001");
        SchemeActivity.Companion.setIState(false);
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("router://abrustu/lookKnowledge"));
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(SchemeActivity.class.getName(), target.activityInfo.name);
        StartProgram.start(link.setClassName(app, target.activityInfo.name));
        Intent welcome = StartProgram.settle(WAIT_MS);
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());

        // The welcome screen opens the main screen and hands the link on to SchemeActivity.
        StartProgram.start(welcome);
        Intent first = StartProgram.settle(WAIT_MS);
        Intent second = shadowOf(app).getNextStartedActivity();
        Intent relayed = SchemeActivity.class.getName().equals(first.getComponent().getClassName()) ? first : second;
        assertEquals(SchemeActivity.class.getName(), relayed.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), (relayed == first ? second : first).getComponent().getClassName());

        StartProgram.start(relayed);
        Intent main = StartProgram.settle(WAIT_MS);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        StartProgram.start(main);
        Intent opened = StartProgram.settle(WAIT_MS);
        assertEquals(MyStudyInfoActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** A link to the study of a subject opens the study on that subject. */
    @Test
    public void aLinkToTheStudyOfASubjectOpensItOnThatSubject() throws Exception {
        user("student-10001");
        SchemeActivity.Companion.setIState(false);
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("router://abrustu/lookKnowledge?subjectId=2"));
        StartProgram.start(link.setClassName(app, SchemeActivity.class.getName()));
        StartProgram.start(StartProgram.settle(WAIT_MS));
        Intent first = StartProgram.settle(WAIT_MS);
        Intent second = shadowOf(app).getNextStartedActivity();
        StartProgram.start(SchemeActivity.class.getName().equals(first.getComponent().getClassName()) ? first : second);
        StartProgram.start(StartProgram.settle(WAIT_MS));
        MyStudyInfoActivity study = opened(MyStudyInfoActivity.class);
        SeededBackend.settle();

        // no choice of subject is asked for: the study is the linked subject's
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest == null || !latest.isShowing() || latest.findViewById(R.id.checkbox_subject_layout) == null);
        String filter = ((TextView) study.findViewById(R.id.tv_subject_filter)).getText().toString();
        assertTrue(filter, filter.startsWith("数学"));
    }

    /** Another app's link to a paper, sent to the launcher activity while the main screen runs, opens the paper alone. */
    @Test
    public void anotherAppsLinkWhileTheAppRunsOpensThePaperAndNoSecondMainScreen() throws Exception {
        user("student-10001");
        startMain();
        Application app = RuntimeEnvironment.getApplication();
        // ARouter keeps the application of the first test that started it; navigate in this one
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(app);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xhhomework://" + app.getPackageName()
                + "/doQuestion?paperId=hw-1&fromPackageName=com.other")).setClassName(app, WelcomeActivity.class.getName());
        Activity welcome = StartProgram.start(link).get();
        Intent opened = StartProgram.settle(WAIT_MS);
        assertEquals(DoQuestionAct.class.getName(), opened.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertNull(StartProgram.settle(WAIT_MS / 4));
    }

    @Test
    public void aHighSchoolStudentGetsTheHighSchoolScreen() throws Exception {
        // another student: the app keeps the last one's database tables in statics (their unfinished games are not this one's)
        UserDbStatics.forget();
        user("student-10004");
        Intent next = startFromLauncher();
        assertNotNull("the start opened no screen", next);
        assertEquals(HighSchoolMainActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = StartProgram.start(next).get();
        StartProgram.settle(WAIT_MS / 2);
        assertFalse(screen.isFinishing());
        TextView subject = screen.findViewById(R.id.txt_book_subject);
        // The grade's name comes from dictionaries that earlier tests of this JVM may have cached.
        assertTrue(subject.getText().toString().endsWith("/数学"));
        // its 切换 opens the filter, whose lists and buttons show their words
        tap(screen.findViewById(R.id.v_book_subject));
        Dialog filter = ShadowDialog.getLatestDialog();
        assertReads(filter.getWindow().getDecorView(), "学科", "年级", "数学", "取消");
        Taps.assertShown(filter.findViewById(com.xh.abrutchrank.R.id.tv_confirm));
        tap(filter.findViewById(com.xh.abrutchrank.R.id.tv_cancel));
        assertFalse(filter.isShowing());
        // its 去练习 draws the grade's weak items and starts their practice, which shows its first question's choices
        tap(screen.findViewById(R.id.tv_knowledge_graph_do));
        Activity practice = opened(DoExerciseScienceActivity.class);
        View decor = practice.getWindow().getDecorView();
        SeededBackend.waitFor(() -> AnswerSteps.choice(decor, "B") != null);
        assertNotNull(ScreenTexts.texts(decor) + " " + ScreenTexts.toastTexts(), AnswerSteps.choice(decor, "B"));
    }

    @Test
    public void theLaunchersExitBroadcastClosesTheMainScreen() throws Exception {
        user("student-10001");
        MainActivity main = startMain();
        AppExitTest.NoExit noExit = new AppExitTest.NoExit();
        System.setSecurityManager(noExit);
        try {
            main.sendBroadcast(new Intent("com.xh.launcher.exit"));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(main.isFinishing());
            // the app's process is gone: its screens end, and what they leave to run runs, while exits are refused
            StartProgram.endScreens();
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(Integer.valueOf(0), noExit.status);
    }

    /** The screen that the last one opens, started as Android does. */
    private static <T extends Activity> T opened(Class<T> type) throws Exception {
        Intent next = StartProgram.settle(WAIT_MS);
        assertNotNull("no screen opened; toasts: " + ScreenTexts.toastTexts(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return type.cast(StartProgram.start(next).get());
    }

    /** The main screen, its start-up popups closed as a person does (each one's first clickable view). */
    private static MainActivity startMainWithoutPopups() throws Exception {
        MainActivity main = startMain();
        for (int i = 0; i < 5 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Dialog popup = ShadowDialog.getLatestDialog();
            tap(StartProgram.firstClickable(popup.getWindow().getDecorView()));
            // the next popup comes once the last one's requests have answered
            long end = System.currentTimeMillis() + WAIT_MS / 2;
            while (ShadowDialog.getLatestDialog() == popup && System.currentTimeMillis() < end) {
                StartProgram.settle(100);
            }
        }
        return main;
    }

    /** With the shipped seeds the ancient-prose card shows no running subscription: it offers the history. */
    @Test
    public void theAncientCardOfTheShippedSeedsOffersOnlyTheHistory() throws Exception {
        user("student-10001");
        MainActivity main = startMainWithoutPopups();
        TextView work = main.findViewById(R.id.work);
        assertEquals("查看历史题目", work.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.maturity).getVisibility());
        tap(work);
        DoExerciseEnglishHistoryActivity history = opened(DoExerciseEnglishHistoryActivity.class);
        // its columns have their heads
        assertReads(history.getWindow().getDecorView(), "序号", "时间", "题型", "正确率", "用时", "提交次数");
    }

    /**
     * A subscription that this test's backend grants (for this run) has a tap on the card open the weekly
     * task with its numbers, and the card's 做题 the passage's practice.
     */
    @Test
    public void aSubscribedStudentsAncientCardOpensTheWeeklyTaskAndThePractice() throws Exception {
        backend.answer("POST", SUBJECTS, SeededBackend.stub("api/v1/desk/user/_/subject/all/POST")
                .replace("\"step\": 3, \"finishGameCount\": 0, \"subscribeStatus\": 0", "\"step\": 1, \"finishGameCount\": 0, \"subscribeStatus\": 1"));
        user("student-10001");
        MainActivity main = startMainWithoutPopups();
        TextView work = main.findViewById(R.id.work);
        assertEquals("做题", work.getText().toString());
        View card = work;
        while (!(card instanceof SubscriptionView)) {
            card = (View) card.getParent();
        }
        tap(card);
        AncientProseActivity weekly = opened(AncientProseActivity.class);
        assertEquals("初中古文", ((TextView) weekly.findViewById(R.id.tvTitle)).getText().toString());
        // its numbers (stubs/backend/api/v1/ancient/task/1/student/_/statistics): the totals and the week of the history's game
        ViewGroup weeks = weekly.findViewById(R.id.rlList);
        SeededBackend.waitFor(() -> weeks.getChildCount() > 0 || !ScreenTexts.toastTexts().isEmpty());
        assertEquals(new ArrayList<>(), ScreenTexts.toastTexts());
        assertReads(weekly.getWindow().getDecorView(), "累计完成：1", "累计周数：1", "本周剩余：0", "本周已完成：0");
        assertReads(weeks, "第1周", "100.0%", "完成");
        tap(work);
        opened(DoAncientExerciseActivity.class);
    }

    /** The config opens the arena: the home tab's PK entry opens the PK home with the served season and totals; its rank's class tab. */
    @Test
    public void theHomeTabsPkEntryOpensThePkHome() throws Exception {
        user("student-10001");
        MainActivity main = startMainWithoutPopups();
        tap(main.findViewById(R.id.layout_pk));
        PkHomeActivity pk = opened(PkHomeActivity.class);
        TextView tickets = pk.findViewById(R.id.paiWeiTicketText);
        SeededBackend.waitFor(() -> tickets.getText().toString().contains("3/5"));
        assertEquals("排位：3/5", tickets.getText().toString());
        StartProgram.settle(WAIT_MS / 4);
        assertEquals(new ArrayList<>(), ScreenTexts.toastTexts());
        // the season's totals
        assertTrue(onScreen(pk, "总场数：14场") && onScreen(pk, "胜率：50%"));
        // the rank's class tab names the student's class (the home subjects' studentClassDtoList) and lists its students
        forgetDanLevels();
        tap(pk.findViewById(R.id.rankLayout));
        PKRankActivity rank = opened(PKRankActivity.class);
        SeededBackend.waitFor(() -> onScreen(rank, "七年级3班") && onScreen(rank, "周婷"));
        assertTrue(onScreen(rank, "七年级3班") && onScreen(rank, "周婷"));
    }

    /** The dan levels are read once a process, from the PK home's config: an earlier test's home must not be this start's. */
    private static void forgetDanLevels() throws Exception {
        Field levels = DanLevelHelper.class.getDeclaredField("danLevelHelper");
        levels.setAccessible(true);
        levels.set(null, null);
    }

    /** Mine's study analysis, its radar's node opens the tree, a leaf its point page, whose practice starts. */
    @Test
    public void theMineTabsStudyAnalysisReachesAKnowledgePointsPractice() throws Exception {
        // the practice's questions have lectures
        backend.answer("POST", LECTURES[0], "[\"hq-1\",\"hq-2\"]");
        backend.answer("GET", LECTURES[1], "[{\"lectureId\":\"l-1\",\"lectureName\":\"整式的加减\",\"publicType\":\"1\","
                + "\"source\":\"1\",\"fineStatus\":\"0\",\"lectureLength\":\"65\",\"lectureUrl\":\"http://127.0.0.1:1/l-1.mp4\"}]");
        user("student-10001");
        MainActivity main = startMainWithoutPopups();
        tapTabsEntry(main, R.id.tab_mine, R.id.studyCell);
        MyStudyInfoActivity study = opened(MyStudyInfoActivity.class);
        RadarView radar = study.findViewById(R.id.radar_view);
        // the first-level nodes are bound: the chart's label below it offers the details
        TextView details = study.findViewById(R.id.tv_check_detail_study_info);
        SeededBackend.waitFor(() -> "查看详细学情".equals(details.getText().toString()) && radar.getWidth() > 0);
        // the radar's top label, the first node's (RadarView lays its labels out of the chart's radius)
        float x = radar.getWidth() / 2f;
        float y = radar.getHeight() / 2f - (Math.min(radar.getWidth(), radar.getHeight()) / 2f * 0.65f
                + 12 * study.getResources().getDisplayMetrics().scaledDensity * 1.5f);
        long now = SystemClock.uptimeMillis();
        radar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        radar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        KnowledgeGraphActivity graph = opened(KnowledgeGraphActivity.class);
        ViewGroup rows = graph.findViewById(com.xh.abrutchrank.R.id.recycler_view);
        // a node without branches opens its point page
        SeededBackend.waitFor(() -> row(rows, "整式的加减") != null);
        tap(row(rows, "整式的加减"));
        KnowledgePointDetailActivity2 point = opened(KnowledgePointDetailActivity2.class);
        SeededBackend.waitFor(() -> point.findViewById(R.id.btn_do_exercise).isShown());
        tap(point.findViewById(R.id.btn_do_exercise));
        Activity practice = opened(DoExerciseScienceActivity.class);
        // the book's type known (DEFAULT_SCIENCE), the practice shows its first question's choices
        View decor = practice.getWindow().getDecorView();
        SeededBackend.waitFor(() -> AnswerSteps.choice(decor, "B") != null);
        assertNotNull(ScreenTexts.texts(decor) + " " + ScreenTexts.toastTexts(), AnswerSteps.choice(decor, "B"));
        // the question's head offers 收藏
        Taps.assertWordOn(practice.findViewById(R.id.txt_topic_collect), "收藏");
        // its 字号 opens the text size setting, with the sample (the point's questions are in no downloaded book)
        tap(practice.findViewById(com.xh.common.R.id.iv_text_size_setting));
        Activity size = opened(QuestionViewTextSizeSettingActivity.class);
        Taps.assertShown(size.findViewById(com.xh.abrutchrank.R.id.qt_question_view));
        assertTrue(ScreenTexts.texts(size.getWindow().getDecorView()).toString(), onScreen(size, "示例题目"));
        StartProgram.settle(600);
        // the question's 草稿本 opens the draft pad for the pen
        tap(practice.findViewById(R.id.txt_topic_draft_book));
        com.xh.standin.Taps.assertShown(((com.xh.common.science.view.DoExerciseHandwritingView) practice.findViewById(R.id.handwritingView)).getHandWritingView());
        // the pad closed and the question handed in, its lecture button lists the question's lectures
        tap(practice.findViewById(com.xh.common.R.id.iv_draft_close));
        tap(AnswerSteps.clickable(AnswerSteps.choice(decor, "B")));
        StartProgram.settle(600);
        tap(practice.findViewById(com.xh.common.R.id.tv_submit));
        View lecture = practice.findViewById(com.xh.common.R.id.txt_topic_lecture);
        SeededBackend.waitFor(lecture::isShown);
        // wholly shown in the question column
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(seen.toString(), lecture.getGlobalVisibleRect(seen) && seen.width() == lecture.getWidth() && seen.height() == lecture.getHeight());
        Taps.assertWordOn(lecture, "微课");
        tap(lecture);
        SeededBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_lecture_name) != null);
        Dialog lectures = ShadowDialog.getLatestDialog();
        TextView name = lectures.findViewById(R.id.tv_lecture_name);
        com.xh.standin.Taps.assertShown(name);
        assertEquals("整式的加减", name.getText().toString());
        Taps.assertWordOn(lectures.findViewById(R.id.iv_close), "关闭");
        tap(lectures.findViewById(R.id.iv_close));
        assertFalse(lectures.isShowing());
    }

    /** Mine's exam analysis, an exam's simulated test answered to its end, and the exam report with its figures; a question shared. */
    @Test
    public void theExamAnalysisSimulatedTestEndsOnTheExamReport() throws Exception {
        int submitted = backend.received("POST", "/api/v1/exam/game/student/_/submit").size();
        user("student-10001");
        MainActivity main = startMainWithoutPopups();
        tapTabsEntry(main, R.id.tab_mine, R.id.layout_exam_analysis);
        ExamAnalysisActivity exams = opened(ExamAnalysisActivity.class);
        RecyclerView list = exams.findViewById(R.id.examRecyclerView);
        SeededBackend.waitFor(() -> list.getChildCount() > 0);
        tap(list.getChildAt(0));
        ExamPaperDetailActivity paper = opened(ExamPaperDetailActivity.class);
        View simulate = paper.findViewById(R.id.bottomLayout).findViewById(R.id.text3);
        SeededBackend.waitFor(simulate::isShown);
        tap(simulate);
        DoExerciseScienceActivity practice = opened(DoExerciseScienceActivity.class);
        View decor = practice.getWindow().getDecorView();
        TextView submit = practice.findViewById(com.xh.common.R.id.tv_submit);
        // both questions answered B (the first right, the second wrong): 提交, then 下一题, the last 成绩单;
        // the practice takes no second tap within half a second of the last
        for (int question = 0; question < 2; question++) {
            AnswerSteps.waitUntil(() -> "提交".equals(submit.getText().toString()) && AnswerSteps.choice(decor, "B") != null);
            tap(AnswerSteps.clickable(AnswerSteps.choice(decor, "B")));
            StartProgram.settle(600);
            tap(submit);
            AnswerSteps.waitUntil(() -> !"提交".equals(submit.getText().toString()));
            StartProgram.settle(600);
            tap(submit);
        }
        ExamSchoolReportActivity report = opened(ExamSchoolReportActivity.class);
        // the submit's answer (stubs/backend/api/v1/exam/game/student/_/submit/POST.json): the counts, the score, the node that did not grow
        View shown = report.getWindow().getDecorView();
        AnswerSteps.waitUntil(() -> ScreenTexts.texts(shown).contains("有理数的加法 -10.0%"));
        List<String> texts = ScreenTexts.texts(shown);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("2", "共：2题", "错：1题", "待裁定的主观题：0题", "有理数的加法 -10.0%")));
        assertFalse(texts.toString(), texts.toString().contains("一元一次方程"));
        for (int id : new int[]{com.xh.common.R.id.tv_exam_marks, com.xh.common.R.id.tv_question_count1,
                com.xh.common.R.id.tv_question_count2, com.xh.common.R.id.flow_tag_view}) {
            Taps.assertShown(report.findViewById(id));
        }
        assertEquals(submitted + 1, backend.received("POST", "/api/v1/exam/game/student/_/submit").size());
        // the report's questions; one asked about, saved as a picture for the response app, which this device
        // lacks: the first send already says so
        tap(report.findViewById(com.xh.common.R.id.txt_achieve_do_exercise_condition));
        HistoryTopicListActivity questions = opened(HistoryTopicListActivity.class);
        RecyclerView asked = questions.findViewById(R.id.recycler_view);
        SeededBackend.waitFor(() -> asked.getChildCount() > 0 && asked.getChildAt(0).findViewById(R.id.tv_ask).isShown());
        StartProgram.settle(600);
        tap(asked.getChildAt(0).findViewById(R.id.tv_ask));
        View share = ShadowDialog.getLatestDialog().findViewById(com.xh.common.R.id.tv_confirm);
        StartProgram.settle(600);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(share);
        SeededBackend.waitFor(() -> "当前响应版本太低，请升级响应".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("当前响应版本太低，请升级响应", ShadowToast.getTextOfLatestToast());
        // the question's 纠错 offers the served reasons; one chosen, the report is sent
        String errorReport = "/api/v1/bookCity/_/question/tag/errorReport";
        int reported = backend.received("POST", errorReport).size();
        // the rows take no second tap within a second of the last
        StartProgram.settle(1100);
        tap(asked.getChildAt(0).findViewById(R.id.ll_topic_report_error));
        Dialog wrong = ShadowDialog.getLatestDialog();
        ViewGroup reasons = wrong.findViewById(com.xh.common.R.id.flow_tag_view);
        assertReads(reasons, "题干有误", "答案有误", "解析有误", "其他");
        tap(reasons.getChildAt(1));
        tap(wrong.findViewById(com.xh.common.R.id.tv_submit));
        SeededBackend.waitFor(() -> backend.received("POST", errorReport).size() > reported);
        List<String> sent = backend.received("POST", errorReport);
        assertEquals(reported + 1, sent.size());
        assertTrue(sent.get(reported), sent.get(reported).contains("\"errorReasonType\":\"2\""));
    }

    /** The home tab's 书城 lists the store's books; a book's detail opens its online catalogue, a row a chapter, and its questions. */
    @Test
    public void aStoreBooksCatalogueListsItsChapters() throws Exception {
        user("student-10001");
        MainActivity main = startMainWithoutPopups();
        tap(main.findViewById(R.id.layout_book_store));
        BookStoreActivity store = opened(BookStoreActivity.class);
        ViewGroup books = store.findViewById(R.id.book_list_recycle);
        SeededBackend.waitFor(() -> books.getChildCount() == 3);
        tap(row(books, R.id.tv_book_name, "数学 七年级上册 同步练习"));
        BookDetailActivity detail = opened(BookDetailActivity.class);
        View catalogue = detail.findViewById(R.id.tv_look_catalogue);
        // the detail's refresh answered: its loading dialog has closed
        SeededBackend.waitFor(() -> catalogue.isShown() && !ShadowDialog.getLatestDialog().isShowing());
        tap(catalogue);
        BookCatalogueOnLineActivity chapters = opened(BookCatalogueOnLineActivity.class);
        ViewGroup rows = chapters.findViewById(com.xh.abrutchrank.R.id.recycler_view);
        // stubs/backend/api/v1/books/b-math-7a/user/_/catalogs/offLine/GET.json
        SeededBackend.waitFor(() -> rows.getChildCount() > 0 || !ScreenTexts.toastTexts().isEmpty());
        assertEquals(new ArrayList<>(), ScreenTexts.toastTexts());
        for (String chapter : new String[]{"第一章 有理数", "第二章 整式的加减", "第三章 一元一次方程"}) {
            Taps.assertShown(row(rows, chapter));
        }
        // back on the detail, its 查看题目 opens the questions under their title, whose back closes them
        chapters.finish();
        tap(detail.findViewById(R.id.tv_look_question));
        CatalogueQuestionActivity questions = opened(CatalogueQuestionActivity.class);
        assertReads(questions.getWindow().getDecorView(), "查看题目");
        // the book's questions (stubs/backend/api/v1/books/b-math-7a/user/_/questions/offLine, their contents
        // POST api/v1/question/question/users/_), numbered
        ListView asked = questions.findViewById(com.xh.common.R.id.contentView);
        SeededBackend.waitFor(() -> asked.getChildCount() > 0 || !ScreenTexts.toastTexts().isEmpty());
        assertEquals(new ArrayList<>(), ScreenTexts.toastTexts());
        assertReads(asked, "第1题", "+ 5 = ?");
        Taps.assertWordOn(questions.findViewById(R.id.leftImage), "返回");
        tap(questions.findViewById(R.id.leftImage));
        assertTrue(questions.isFinishing());
    }

    /** The PK home's contests; a played round's report card lists its answers, the load-more footer after them. */
    @Test
    public void aContestsPlayedRoundListsItsAnswers() throws Exception {
        backend.answer("GET", CONTEST[1], "{\"promotionStatus\":1,\"rightCount\":8,\"score\":80.0,\"timeConsuming\":61500,\"rank\":3,"
                + "\"pkQuestionResultDtoList\":[{\"right\":1},{\"right\":0}]}");
        backend.answer("GET", CONTEST[2], "[{\"tagCode\":\"w1\",\"right\":1,\"studentAnswer\":\"apple\"},"
                + "{\"tagCode\":\"w2\",\"right\":0,\"studentAnswer\":\"t\"}]");
        RecyclerView list = aPlayedRoundsAnswers();
        SeededBackend.waitFor(() -> list.getChildCount() == 3);
        assertEquals("apple", ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_text)).getText().toString());
        // the list is asked for whole: its footer says there is no more
        assertEquals("没有更多了", ((TextView) list.getChildAt(2)).getText().toString());
        for (int i = 0; i < 3; i++) {
            Taps.assertShown(list.getChildAt(i));
        }
        Taps.assertWordOn(list.getChildAt(0).findViewById(R.id.img_word_play), "播放");
    }

    /** From the home tab: PK -> 比赛 -> the running contest -> its rounds -> the first played round's report card -> its answers. */
    private RecyclerView aPlayedRoundsAnswers() throws Exception {
        user("student-10001");
        MainActivity main = startMainWithoutPopups();
        tap(main.findViewById(R.id.layout_pk));
        PkHomeActivity pk = opened(PkHomeActivity.class);
        SeededBackend.waitFor(() -> pk.findViewById(R.id.gameLayout).isShown());
        tap(pk.findViewById(R.id.gameLayout));
        RecyclerView contests = opened(MatchListActivity.class).findViewById(R.id.recycle);
        SeededBackend.waitFor(() -> contests.getChildCount() > 0);
        // the running contest (七年级英语单词赛) first
        tap(contests.getLayoutManager().findViewByPosition(0));
        MatchDetailActivity detail = opened(MatchDetailActivity.class);
        SeededBackend.waitFor(() -> "七年级英语单词赛".contentEquals(((TextView) detail.findViewById(R.id.txt_title)).getText()));
        // the detail takes no tap within half a second of the last
        StartProgram.settle(600);
        tap(detail.findViewById(R.id.txt_competition));
        // the contest's rounds played (stubs/backend/api/v1/match/user/_/match/detail/info/GET.json)
        RecyclerView rounds = opened(CompetitionActivity.class).findViewById(R.id.recycle);
        SeededBackend.waitFor(() -> rounds.getChildCount() > 0);
        tap(rounds.getChildAt(0));
        CptReportCardActivity card = opened(CptReportCardActivity.class);
        SeededBackend.waitFor(() -> "排名：3".contentEquals(((TextView) card.findViewById(R.id.tv_rank)).getText()));
        tap(card.findViewById(R.id.iv_answer_question_detail));
        CptQuestionListActivity answers = opened(CptQuestionListActivity.class);
        return (RecyclerView) answers.getRefreshController().getContentView();
    }

    /** The row of rows whose text of that id is name (a catalogue's node, by default). */
    private static View row(ViewGroup rows, String name) {
        return row(rows, R.id.item_catalogue_name, name);
    }

    private static View row(ViewGroup rows, int id, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(id);
            if (text != null && name.equals(text.getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** In the enrol window (relative to today) the referee tab's 小法官招募 opens the recruiting. */
    @Test
    public void theRefereeTabsRecruitingOpensInTheEnrolWindow() throws Exception {
        user("student-10001");
        MainActivity main = startMainWithoutPopups();
        tapTabsEntry(main, R.id.tab_referee_area, R.id.tv_recruit);
        JudgeRecruitingActivity recruiting = opened(JudgeRecruitingActivity.class);
        TextView report = recruiting.findViewById(R.id.tv_start_report);
        SeededBackend.waitFor(() -> report.isShown() && "小法官报名".equals(report.getText().toString()));
        tap(report);
        JudgeApplyActivity apply = opened(JudgeApplyActivity.class);
        // the application: the served rules and oath, the recording and signature, and 申请 (a name first)
        TextView oath = apply.findViewById(R.id.tv_judge_swear);
        SeededBackend.waitFor(() -> oath.getText().length() > 0);
        Taps.assertShown(apply.findViewById(R.id.tv_judge_rule));
        Taps.assertShown(oath);
        assertEquals("我志愿成为小法官，认真裁判，公正无私，诚实守信。", oath.getText().toString());
        Taps.assertWordOn(apply.findViewById(R.id.iv_record), "录音");
        // the oath recorded, 试听 plays it
        List<DataSource> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        tap(apply.findViewById(R.id.iv_record));
        tap(apply.findViewById(R.id.iv_record));
        tap(apply.findViewById(R.id.tv_record_play));
        assertEquals(1, played.size());
        Taps.assertShown(apply.findViewById(R.id.iv_signature_thumb));
        tap(apply.findViewById(R.id.btn_apply_for_judge));
        assertTrue(ScreenTexts.toastTexts().toString(), SeededBackend.toastShown("申请人姓名未填写！"));
    }

    /** Opens a tab of the main screen and taps its entry once the tab shows it. */
    private static void tapTabsEntry(MainActivity main, int tab, int entry) throws InterruptedException {
        tap(main.findViewById(tab));
        SeededBackend.waitFor(() -> main.findViewById(entry) != null && main.findViewById(entry).isShown());
        tap(main.findViewById(entry));
    }

    /** The referee tab's 开始裁判 draws an answer whose question the judging screen shows. */
    @Test
    public void theRefereeTabsJudgingShowsTheDrawnQuestion() throws Exception {
        user("student-10001");
        MainActivity main = startMainWithoutPopups();
        tapTabsEntry(main, R.id.tab_referee_area, R.id.ll_start_check_home_work);
        // the trust promise, then a countdown opens the judging
        View promise = ShadowDialog.getLatestDialog().findViewById(com.xh.abrutchrank.R.id.tv_confirm);
        SeededBackend.waitFor(() -> promise.getWidth() > 0);
        tap(promise);
        RefereeAreaDetailActivity judging = opened(RefereeAreaDetailActivity.class);
        // the drawn answer's question is shown (a question the screen cannot show says 题目加载失败)
        SeededBackend.waitFor(() -> ScreenTexts.texts(judging.getWindow().getDecorView()).contains("答案: 2"));
        List<String> shown = ScreenTexts.texts(judging.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("学生: 2") && shown.contains("答案: 2"));
        assertFalse(shown.toString(), shown.toString().contains("题目加载失败"));
        // the judge's marks beside the drawn answer, on the 1280 x 800 screen, with their words
        Taps.assertWordOn(judging.findViewById(R.id.qt_proofread_wrong_iv), "错");
        Taps.assertWordOn(judging.findViewById(R.id.qt_proofread_right_iv), "对");
        tap(judging.findViewById(R.id.qt_proofread_right_iv));
    }

    /** The homework tab lists each homework once however often the student leaves it (a homework's detail, another tab) and comes back. */
    @Test
    public void eachReturnToTheHomeworkTabListsEachHomeworkOnce() throws Exception {
        user("student-10001");
        MainActivity main = startMainWithoutPopups();
        tap(main.findViewById(R.id.layout_tab_homework));
        SeededBackend.waitFor(() -> !onWindow(shownWithId(main, R.id.swipe_refresh_layout)).isEmpty());
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) onWindow(shownWithId(main, R.id.swipe_refresh_layout)).get(0);
        // stubs/backend/api/v4/homeWorks/student/_/GET.json
        List<String> served = Arrays.asList("第一章 有理数 课后作业", "Unit 1 单词听写");
        SeededBackend.waitFor(() -> homeworkRows(main).equals(served));
        for (int visit = 0; visit < 3; visit++) {
            tap((View) onWindow(shownWithId(main, R.id.tv_home_work_name)).get(0).getParent().getParent());
            HomeWorkDetailActivity detail = opened(HomeWorkDetailActivity.class);
            // the detail covers the main screen, as Android stops it; the back key returns to it
            mainScreen.pause().stop();
            detail.onBackPressed();
            mainScreen.restart().start().resume();
            // the tab asks for its list again; the rows come once its request and the stored list have answered
            assertTrue(refresh.isRefreshing());
            SeededBackend.waitFor(() -> !refresh.isRefreshing());
            SeededBackend.settle();
            assertEquals(served, homeworkRows(main));

            tap(main.findViewById(R.id.tab_home_page));
            tap(main.findViewById(R.id.layout_tab_homework));
            SeededBackend.waitFor(() -> !refresh.isRefreshing());
            SeededBackend.settle();
            assertEquals(served, homeworkRows(main));
        }
    }

    /** The names of the homework rows on the main screen's window. */
    private static List<String> homeworkRows(MainActivity main) {
        List<String> rows = new ArrayList<>();
        for (View name : onWindow(shownWithId(main, R.id.tv_home_work_name))) {
            rows.add(((TextView) name).getText().toString());
        }
        return rows;
    }

    /** Those of the views that begin on their window (not on a pager's page beside it). */
    private static List<View> onWindow(List<View> views) {
        List<View> on = new ArrayList<>();
        for (View view : views) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            if (at[0] >= 0 && at[0] < view.getRootView().getWidth() && at[1] < view.getRootView().getHeight()) {
                on.add(view);
            }
        }
        return on;
    }

    /** Each book the home tab lists downloads from its row's 下载. */
    @Test
    public void eachHomeBookDownloadsFromItsRow() throws Exception {
        user("student-10001");
        MainActivity main = startMainWithoutPopups();
        RecyclerView subjects = main.findViewById(R.id.recycler_view);
        List<String> done = new ArrayList<>();
        for (int page = 0; page < 4; page++) {
            for (View name : shownWithId(main, R.id.tv_book_name)) {
                String book = ((TextView) name).getText().toString();
                int[] at = new int[2];
                bookButton(main, book).getLocationInWindow(at);
                // a row cut by the screen's bottom edge comes up whole as the list scrolls
                if (done.contains(book) || at[1] + bookButton(main, book).getHeight() > main.getWindow().getDecorView().getHeight()) {
                    continue;
                }
                assertEquals(book, "下载", bookButton(main, book).getText().toString());
                tap(bookButton(main, book));
                SeededBackend.waitFor(() -> bookButton(main, book) != null && "做作业".equals(bookButton(main, book).getText().toString()));
                assertEquals(book, "做作业", bookButton(main, book).getText().toString());
                done.add(book);
            }
            // the rows below come up as a person scrolls
            subjects.scrollBy(0, subjects.getHeight());
            StartProgram.settle(300);
        }
        // stubs/backend/api/v1/desk/user/_/subject/all/POST.json: the three subjects' top books
        assertEquals(3, done.size());
    }

    private static List<View> shownWithId(Activity screen, int id) {
        List<View> found = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), id, found);
        return found;
    }

    /** The 下载/做作业 button of the home tab's row of that book. */
    private static TextView bookButton(Activity main, String book) {
        for (View name : shownWithId(main, R.id.tv_book_name)) {
            if (book.equals(((TextView) name).getText().toString())) {
                return ((View) name.getParent().getParent()).findViewById(R.id.btn_do_problem);
            }
        }
        return null;
    }

    /** Asserts that window shows each word, in a view of some size on the window; returns the last one's view. */
    private static View assertReads(View window, String... words) {
        View shown = null;
        for (String word : words) {
            ArrayList<View> found = new ArrayList<>();
            window.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            shown = null;
            for (View view : found) {
                shown = view.isShown() && view.getWidth() > 0 ? view : shown;
            }
            assertNotNull(word + " is not shown: " + ScreenTexts.texts(window), shown);
            Taps.assertShown(shown);
        }
        return shown;
    }

    /** The home tab's row of that book. */
    private static View bookRow(Activity main, String book) {
        return (View) bookButton(main, book).getParent().getParent();
    }

    /** A book's detail labels its figures, the English book's (arts) too. */
    @Test
    public void theBookDetailsLabelTheirFigures() throws Exception {
        user("student-10001");
        MainActivity main = startMainWithoutPopups();
        // a person's tap comes later than the rows' guard against a second tap within 500 ms
        StartProgram.settle(600);
        tap(bookRow(main, "数学 七年级上册 同步练习"));
        StudentBookDetailActivity math = opened(StudentBookDetailActivity.class);
        SeededBackend.waitFor(() -> ((TextView) math.findViewById(R.id.tvStudentDetailTopicNumValue)).length() > 0);
        assertReads(math.getWindow().getDecorView(), "总分", "正确率", "做题数", "班级排名", "做题进度");
        math.finish();
        RecyclerView subjects = main.findViewById(R.id.recycler_view);
        subjects.scrollBy(0, subjects.getHeight());
        StartProgram.settle(300);
        tap(bookRow(main, "英语 七年级上册 单元检测"));
        StudentBookDetailArtsActivity english = opened(StudentBookDetailArtsActivity.class);
        assertReads(english.getWindow().getDecorView(), "总分", "正确率", "做题数", "班级排名");
    }

    /** A homework's range shows its book's chapters, the homework's marked, under its title and back. */
    @Test
    public void aHomeworksRangeMarksItsChaptersUnderItsTitle() throws Exception {
        // the math homework as a knowledge book's (type 7): its range is the served catalogue's chapters
        backend.answer("GET", HOMEWORKS, SeededBackend.stub("api/v4/homeWorks/student/_/GET").replace("\"type\": 1,", "\"type\": 7,"));
        user("student-10001");
        MainActivity main = startMainWithoutPopups();
        tap(main.findViewById(R.id.layout_tab_homework));
        SeededBackend.waitFor(() -> !onWindow(shownWithId(main, R.id.tv_home_work_name)).isEmpty());
        tap((View) onWindow(shownWithId(main, R.id.tv_home_work_name)).get(0).getParent().getParent());
        HomeWorkDetailActivity detail = opened(HomeWorkDetailActivity.class);
        // the head fills the range's words from the homework's catalogues on another thread
        SeededBackend.waitFor(() -> detail.findViewById(R.id.tv_homework_range) != null && detail.findViewById(R.id.tv_homework_range).isShown()
                && ((TextView) detail.findViewById(R.id.tv_homework_range)).length() > 0);
        Taps.frame(detail.findViewById(R.id.tv_homework_range));
        tap(detail.findViewById(R.id.tv_homework_range));
        HomeWorkRangeActivity range = opened(HomeWorkRangeActivity.class);
        ViewGroup rows = range.findViewById(com.xh.abrutchrank.R.id.recycler_view);
        SeededBackend.waitFor(() -> row(rows, "第一章 有理数") != null);
        Taps.assertShown(row(rows, "第一章 有理数").findViewById(R.id.item_catalogue_switch_for_teacher));
        View back = assertReads(range.getWindow().getDecorView(), "作业范围", "返回");
        // the word lies over its picture, which takes the tap
        tap(((ViewGroup) back.getParent()).getChildAt(0));
        assertTrue(range.isFinishing());
    }

    /** Mine's 一键清理 sizes what it may delete, and its button, so named, deletes it. */
    @Test
    public void mineClearsTheCachesByItsNamedButton() throws Exception {
        user("student-10001");
        MainActivity main = startMainWithoutPopups();
        // the device keeps an old cache file
        File cache = new File(com.xh.common.util.Utils.getExternalFilesDir(main), "cache/old.bin");
        cache.getParentFile().mkdirs();
        Files.write(cache.toPath(), new byte[2048]);
        tapTabsEntry(main, R.id.tab_mine, R.id.clearCell);
        ClearActivity clear = opened(ClearActivity.class);
        assertReads(clear.getWindow().getDecorView(), "可清理空间");
        TextView button = clear.findViewById(R.id.btn_clear);
        assertEquals("一键清理", button.getText().toString());
        tap(button);
        assertEquals("无需清理", button.getText().toString());
        assertFalse(cache.exists());
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown() && view.getWidth() > 0) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * A subject page counts the common books its batch update would download (no 404 toast), and its exam analysis
     * keeps the page's subject: a touch on the subject filter opens no choice.
     */
    @Test
    public void aSubjectPagesExamAnalysisKeepsThePagesSubject() throws Exception {
        user("student-10001");
        MainActivity main = startMainWithoutPopups();
        // the first subject's row (语文)
        tap(main.findViewById(R.id.recycler_view).findViewById(R.id.layout_root));
        SubjectActivity page = opened(SubjectActivity.class);
        // stubs/backend/api/v1/desk/student/_/update/version/GET.json: the two common books, less one an earlier start downloaded
        TextView toDownload = page.findViewById(R.id.tv_download_count);
        SeededBackend.waitFor(toDownload::isShown);
        assertTrue(toDownload.getText().toString(), toDownload.getText().toString().matches("[12]"));
        assertFalse(ScreenTexts.toastTexts().toString(), ScreenTexts.toastTexts().contains("服务器请求失败（404）"));
        // the page takes no tap within half a second of the last
        StartProgram.settle(600);
        tap(page.findViewById(R.id.exam_analysis));
        ExamAnalysisActivity exams = opened(ExamAnalysisActivity.class);
        RecyclerView list = exams.findViewById(R.id.examRecyclerView);
        SeededBackend.waitFor(() -> list.getChildCount() > 0);
        View filter = exams.findViewById(R.id.layout_subject);
        Taps.assertShown(filter);
        // a person's touch, once the screen has settled
        StartProgram.settle(600);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            filter.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, action, filter.getWidth() / 2f, filter.getHeight() / 2f, 0));
        }
        StartProgram.settle(300);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue("the subject filter opened", shown == null || !shown.isShowing() || shown.findViewById(R.id.checkboxLayout) == null);
        assertEquals("语文", ((TextView) exams.findViewById(R.id.tv_subject_filter)).getText().toString());
    }

    /** A homework's 下载 opens its book, whose download tells how fast its package comes; back, the homework offers 做作业. */
    @Test
    public void aHomeworksBookDownloadShowsItsSpeedAndTheHomeworkThenStarts() throws Exception {
        byte[] zip = Files.readAllBytes(new File("stubs/backend/files/book/package/_/GET.zip").toPath());
        // the package comes in two halves, three seconds apart
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, zip.length);
            OutputStream out = exchange.getResponseBody();
            out.write(zip, 0, zip.length / 2);
            out.flush();
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            out.write(zip, zip.length / 2, zip.length - zip.length / 2);
            out.close();
        });
        slow.start();
        String versions = "/api/v1/bookCity/user/_/packageVersions";
        backend.answer("GET", versions, "[{\"packageUrl\": \"http://127.0.0.1:" + slow.getAddress().getPort()
                + "/book.zip\", \"basePackageType\": 1, \"fileSize\": 0.01}]");
        try {
            user("student-10001");
            MainActivity main = startMainWithoutPopups();
            // stubs/backend/api/v4/homeWorks/student/_/GET.json: the math homework waits for its book, whose page its 下载 opens
            tap(main.findViewById(R.id.layout_tab_homework));
            SeededBackend.waitFor(() -> homeworkButton(main, HOMEWORK) != null && "下载".contentEquals(homeworkButton(main, HOMEWORK).getText()));
            tap(homeworkButton(main, HOMEWORK));
            BookDetailActivity detail = opened(BookDetailActivity.class);
            // the page covers the main screen, as Android stops it
            mainScreen.pause().stop();
            View download = detail.findViewById(R.id.tv_download_book);
            SeededBackend.waitFor(() -> download.isShown() && "下载".contentEquals(((TextView) download).getText()));
            tap(download);
            SeededBackend.waitFor(() -> progress() != null && progress().matches(".*\\(\\d+KB/s\\)"));
            assertTrue(progress(), progress().matches("正在下载第1/1个题库压缩包\\.\\.\\.\\d+%\\(\\d+KB/s\\)"));
            SeededBackend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            // back on the homework tab the homework offers to start
            detail.onBackPressed();
            mainScreen.restart().start().resume();
            SeededBackend.waitFor(() -> "做作业".contentEquals(homeworkButton(main, HOMEWORK).getText()));
            assertEquals("做作业", homeworkButton(main, HOMEWORK).getText().toString());
        } finally {
            backend.answer("GET", versions, null);
            slow.stop(0);
        }
    }

    /** What the open download dialog tells, or null. */
    private static String progress() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView info = dialog == null ? null : dialog.findViewById(R.id.process_info);
        return info == null ? null : info.getText().toString();
    }

    /** The homework of stubs/backend/api/v4/homeWorks/student/_/GET.json on the book of the store's first detail. */
    private static final String HOMEWORK = "第一章 有理数 课后作业";

    /** The 下载/做作业 button of the homework tab's row of that homework. */
    private static TextView homeworkButton(MainActivity main, String homework) {
        for (View name : onWindow(shownWithId(main, R.id.tv_home_work_name))) {
            if (homework.equals(((TextView) name).getText().toString())) {
                View row = name;
                while (row.findViewById(R.id.tv_home_work_action) == null) {
                    row = (View) row.getParent();
                }
                return row.findViewById(R.id.tv_home_work_action);
            }
        }
        return null;
    }

    /** The rank tab takes a praise of the first student (stubs/backend/api/v1/students/_/praise/POST.json): it says so and counts one more. */
    @Test
    public void theRankTabsPraiseCountsOneMore() throws Exception {
        user("student-10001");
        MainActivity main = startMainWithoutPopups();
        tap(main.findViewById(R.id.tab_rank));
        SeededBackend.waitFor(() -> onScreen(main, "周婷") && !onWindow(shownWithId(main, R.id.rankPraiseView1)).isEmpty());
        View praise = onWindow(shownWithId(main, R.id.rankPraiseView1)).get(0);
        TextView count = praise.findViewById(R.id.praiseCountText);
        assertEquals("8", count.getText().toString());
        tap(praise.findViewById(R.id.rootLayout));
        SeededBackend.waitFor(() -> "9".contentEquals(count.getText()));
        assertEquals("9", count.getText().toString());
        assertTrue(ScreenTexts.toastTexts().toString(), ScreenTexts.toastTexts().contains("点赞成功"));
    }

    /** Mine's exam analysis, its first exam and that exam's 查看试题: the question list. */
    private ExaminationQuestionListActivity openExamQuestions() throws Exception {
        user("student-10001");
        MainActivity main = startMainWithoutPopups();
        tapTabsEntry(main, R.id.tab_mine, R.id.layout_exam_analysis);
        ExamAnalysisActivity exams = opened(ExamAnalysisActivity.class);
        RecyclerView rows = exams.findViewById(R.id.examRecyclerView);
        SeededBackend.waitFor(() -> rows.getChildCount() > 0);
        // both exams on the screen, a row each with its figures
        assertEquals(2, rows.getChildCount());
        Taps.assertShown(rows.getChildAt(1));
        assertTrue(onScreen(exams, "第一单元 测验") && onScreen(exams, "3/5"));
        tap(rows.getChildAt(0));
        ExamPaperDetailActivity paper = opened(ExamPaperDetailActivity.class);
        View detail = paper.findViewById(R.id.examDetailText);
        SeededBackend.waitFor(detail::isShown);
        assertTrue(onScreen(paper, "班级排名") && onScreen(paper, "3/5"));
        // the first weak node's row: its name, its error rate on the same line, its 攻克
        ListView nodes = paper.findViewById(R.id.listView);
        View node = nodes.getChildAt(nodes.getHeaderViewsCount());
        TextView name = node.findViewById(R.id.nodeNameText);
        TextView rate = node.findViewById(R.id.errorRateText);
        assertEquals("有理数的加法 40.0%", name.getText() + " " + rate.getText());
        assertTrue(name.getTop() < rate.getBottom() && rate.getTop() < name.getBottom());
        Taps.assertShown(node.findViewById(R.id.gongKeIcon));
        tap(detail);
        ExaminationQuestionListActivity questions = opened(ExaminationQuestionListActivity.class);
        SeededBackend.waitFor(() -> onScreen(questions, "第2题"));
        assertTrue(ScreenTexts.texts(questions.getWindow().getDecorView()).toString(), onScreen(questions, "第2题"));
        return questions;
    }

    /** The row of the exam's question list that shows that number. */
    private static View questionRow(ExaminationQuestionListActivity questions, String number) {
        ListView list = questions.findViewById(com.xh.common.R.id.contentView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView index = list.getChildAt(i).findViewById(R.id.txt_topic_index);
            if (index != null && number.equals(index.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** An exam's questions are listed; one shared is saved as the picture its dialog shows. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anExamsQuestionIsSharedAsThePictureItsDialogShows() throws Exception {
        ExaminationQuestionListActivity questions = openExamQuestions();
        for (String word : new String[]{"试题详情", "显示作答", "只看错题", "第1题", "正确：30/40人", "第2题"}) {
            assertTrue(word, onScreen(questions, word));
        }
        Taps.assertShown(questions.findViewById(R.id.iv_answer_card));
        // hq-2 is to be overcome (攻克)
        Taps.assertShown(questionRow(questions, "第2题").findViewById(R.id.txt_capture));
        tap(questionRow(questions, "第1题").findViewById(R.id.v_more));
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(more.getContentView().findViewById(R.id.v_add_question));
        QuestionAndAnswerDialog dialog = (QuestionAndAnswerDialog) questions.getSupportFragmentManager()
                .findFragmentByTag(QuestionAndAnswerDialog.class.getName());
        SeededBackend.waitFor(() -> dialog.getView() != null && dialog.getView().getWidth() > 0);
        Taps.assertWordOn(dialog.getView().findViewById(com.xh.common.R.id.tv_close), "关闭");
        RecyclerView shown = dialog.getView().findViewById(com.xh.common.R.id.rlvList);
        // the question's type over it, named by the served dictionaries
        TextView type = shown.getChildAt(0).findViewById(com.xh.common.R.id.tv_title);
        Taps.assertShown(type);
        assertEquals("选择题", type.getText().toString());
        // the question as wide as the dialog's list, without the scene's empty pads
        View question = shown.getChildAt(0).findViewById(com.xh.common.R.id.qt_topic);
        assertTrue(question.getWidth() + " in " + shown.getWidth(), question.getWidth() <= shown.getWidth());
        List<View> pads = new ArrayList<>();
        collect(shown, com.xh.common.R.id.qt_hand_writing_hwv, pads);
        collect(shown, com.xh.common.R.id.qt_correct_revise_hwv, pads);
        assertEquals(new ArrayList<>(), pads);
        // without the response app (191 and up) the dialog stays and says so; with it, the app takes the picture
        tap(dialog.getView().findViewById(com.xh.common.R.id.tv_confirm));
        SeededBackend.waitFor(() -> "当前响应版本太低，请升级响应".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("当前响应版本太低，请升级响应", ShadowToast.getTextOfLatestToast());
        SeededBackend.settle();
        PackageInfo app = new PackageInfo();
        app.packageName = "com.xh.arespunc";
        app.versionCode = 191;
        shadowOf(questions.getPackageManager()).installPackage(app);
        tap(dialog.getView().findViewById(com.xh.common.R.id.tv_confirm));
        SeededBackend.waitFor(() -> shadowOf(questions).peekNextStartedActivity() != null);
        Intent share = shadowOf(questions).getNextStartedActivity();
        assertEquals("com.xh.arespunc.share", share.getAction());
        String path = share.getStringExtra("content").replaceAll(".*\"path\":\"([^\"]+)\".*", "$1");
        byte[] saved = Files.readAllBytes(new File(path).toPath());
        Bitmap picture = BitmapFactory.decodeByteArray(saved, 0, saved.length);
        // the list's rows as the dialog shows them, on white
        int high = 0;
        for (int i = 0; i < shown.getChildCount(); i++) {
            high += shown.getChildAt(i).getHeight();
        }
        assertEquals(shown.getWidth() + "x" + high, picture.getWidth() + "x" + picture.getHeight());
        int corner = picture.getPixel(picture.getWidth() - 1, 0);
        assertTrue(Integer.toHexString(corner), Math.min(Color.red(corner), Math.min(Color.green(corner), Color.blue(corner))) > 240);
        // shared again, its 关闭 closes the dialog
        StartProgram.settle(600);
        tap(questionRow(questions, "第1题").findViewById(R.id.v_more));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.v_add_question));
        QuestionAndAnswerDialog again = (QuestionAndAnswerDialog) questions.getSupportFragmentManager()
                .findFragmentByTag(QuestionAndAnswerDialog.class.getName());
        SeededBackend.waitFor(() -> again.getView() != null && again.getView().getWidth() > 0);
        StartProgram.settle(600);
        tap(again.getView().findViewById(com.xh.common.R.id.tv_close));
        assertFalse(again.getDialog() != null && again.getDialog().isShowing());
    }

    /** A question's 我的便签 opens its note; the pad's 保存 sends it for the exam, and the note reopened shows what was drawn. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anExamQuestionsOwnNoteIsSavedFromItsPad() throws Exception {
        // the device's storage, mounted, and its free space, which the note's file needs
        StartProgram.grantStorage();
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        String info = "/api/v1/exam/question/user/_/question/info";
        // hq-2 holds a note written before
        backend.answer("GET", info, SeededBackend.stub("api/v1/exam/question/user/_/question/info/GET").replace(
                "\"noteContent\": [], \"studentCount\": 40, \"rightCount\": 12", "\"noteContent\": [\"https://files.prod.example/notes/exam-hq-2.hw\"], \"studentCount\": 40, \"rightCount\": 12"));
        backend.answer("GET", "/notes/exam-hq-2.hw", "");
        int sent = backend.received("POST", "/api/v1/exam/note/student/_/update").size();
        try {
            ExaminationQuestionListActivity questions = openExamQuestions();
            tap(questionRow(questions, "第2题").findViewById(R.id.txt_student_notes));
            ExamNoteActivity note = opened(ExamNoteActivity.class);
            // the first note shows its tip, which a tap closes
            Dialog tip = ShadowDialog.getLatestDialog();
            assertTrue(ScreenTexts.texts(tip.getWindow().getDecorView()).contains("左右滑动切换题目和便签，点击关闭"));
            tap(tip.findViewById(R.id.tipsImageView));
            assertFalse(tip.isShowing());
            // the swipe from the question to its pad
            ((ViewPager) note.findViewById(R.id.viewPager)).setCurrentItem(1, false);
            View pad = note.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ExamNoteFragment)
                    .findFirst().get().getView();
            Taps.assertShown(pad.findViewById(R.id.examWritingView));
            assertTrue(onScreen(note, "第2题  便签"));
            // a finger's drags down and across the pad draw their whole length, and the notes stay on the pad
            assertArrayEquals(new float[]{400, 600}, SeededBackend.dragDownAndAcross(pad.findViewById(R.id.handWritingView)), 1);
            assertEquals(1, ((ViewPager) note.findViewById(R.id.viewPager)).getCurrentItem());
            // the pad's tools carry their words
            Taps.assertWordOn(note.findViewById(R.id.iv_line), "线型");
            Taps.assertWordOn(note.findViewById(R.id.iv_tool), "工具");
            Taps.assertWordOn(note.findViewById(R.id.iv_eraser), "橡皮");
            Taps.assertWordOn(pad.findViewById(R.id.removeImage), "减高");
            String strokes = SeededBackend.drawStroke(pad.findViewById(R.id.handWritingView));
            tap(note.findViewById(R.id.iv_eraser));
            tap(pad.findViewById(R.id.saveImage));
            SeededBackend.waitFor(note::isFinishing);
            List<String> update = backend.received("POST", "/api/v1/exam/note/student/_/update");
            assertEquals(sent + 1, update.size());
            assertTrue(update.get(sent), update.get(sent).contains("\"examId\":\"exam-2001\"") && update.get(sent).contains("\"questionId\":\"hq-2\""));
            // reopened from 我的便签, the note shows the strokes saved (on the page's own width)
            tap(questionRow(questions, "第2题").findViewById(R.id.txt_student_notes));
            HandWritingView again = opened(ExamNoteActivity.class).findViewById(R.id.handWritingView);
            SeededBackend.waitFor(() -> again.getStrokes().contains("&"));
            assertEquals(strokes.substring(strokes.indexOf('&')), again.getStrokes().substring(again.getStrokes().indexOf('&')));
        } finally {
            backend.answer("GET", info, null);
            backend.answer("GET", "/notes/exam-hq-2.hw", null);
        }
    }

    /** A question without a note takes its first from 更多's 添加便签; the note's question page shows it across the screen, its 返回 closes. */
    @Test
    public void anExamQuestionsFirstNoteIsAddedFromItsMore() throws Exception {
        ExaminationQuestionListActivity questions = openExamQuestions();
        tap(questionRow(questions, "第1题").findViewById(R.id.v_more));
        View add = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.v_add_notes);
        Taps.assertWordOn(add, "添加便签");
        tap(add);
        ExamNoteActivity note = opened(ExamNoteActivity.class);
        View page = note.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.xh.abrustu.homepage.note.NoteQuestionFragment).findFirst().get().getView();
        assertTrue(onScreen(note, "第1题  题目"));
        RecyclerView question = page.findViewById(com.xh.common.R.id.contentView);
        Taps.assertShown(question.getChildAt(0));
        assertEquals(note.getWindow().getDecorView().getWidth(), question.getWidth());
        tap(page.findViewById(R.id.leftImage));
        assertTrue(note.isFinishing());
    }

    /** A question's 老师批改 opens the question and, a swipe on, its teachers' notes by name; 返回 closes. */
    @Test
    public void anExamQuestionsTeacherNotesNameTheirTeacher() throws Exception {
        ExaminationQuestionListActivity questions = openExamQuestions();
        tap(questionRow(questions, "第2题").findViewById(R.id.txt_teacher_notes));
        com.xh.abrustu.exam.view.TeacherExamNoteActivity notes = opened(com.xh.abrustu.exam.view.TeacherExamNoteActivity.class);
        assertTrue(onScreen(notes, "第2题  题目"));
        ((ViewPager) notes.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        View page = notes.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.xh.abrustu.exam.view.TeacherExamNoteFragment).findFirst().get().getView();
        RecyclerView names = page.findViewById(com.xh.common.R.id.recyclerView);
        SeededBackend.waitFor(() -> names.getChildCount() > 0);
        assertTrue(onScreen(notes, "老师便签") && onScreen(notes, "王老师"));
        Taps.assertShown(page.findViewById(R.id.handwritingView));
        // the teacher's note, downloaded, is drawn on the board
        com.xh.abrustu.exam.view.ExamNoteHandwritingView board = page.findViewById(R.id.handwritingView);
        SeededBackend.waitFor(() -> !android.text.TextUtils.isEmpty(board.getContent()));
        assertFalse(android.text.TextUtils.isEmpty(board.getContent()));
        tap(names.getChildAt(0).findViewById(R.id.nameText));
        tap(page.findViewById(R.id.leftImage));
        assertTrue(notes.isFinishing());
    }

    /** The question list's answer sheet draws its served page (decoded from the download's cache file). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anExamsAnswerSheetDrawsItsServedPage() throws Exception {
        ExaminationQuestionListActivity questions = openExamQuestions();
        tap(questions.findViewById(R.id.iv_answer_card));
        android.widget.ImageView page = opened(com.xh.abrustu.exam.ShowImagesActivity.class).findViewById(R.id.photoView);
        SeededBackend.waitFor(() -> page.getDrawable() != null);
        Taps.assertShown(page);
        Bitmap drawn = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new android.graphics.Canvas(drawn));
        // the served page is one grey-blue sheet
        assertEquals(Integer.toHexString(0xFFDDE3EA), Integer.toHexString(drawn.getPixel(page.getWidth() / 2, page.getHeight() / 2)));
    }

    /**
     * An exam's 测验记录 and 攻克记录 list the served record under their columns' heads (the record's report
     * with its picture), and a question's 优质回答 lists the answers, each row as high as its content, the recommended
     * one marked, an answer's picture in it. The paper's weak points read 攻克 and 已攻克 on their pictures, and 攻克
     * starts the node's practice; the paper's 返回 closes it.
     */
    @Test
    public void anExamsHistoriesAndExcellentAnswersShowTheirRows() throws Exception {
        String good = "/api/v1/exam/question/user/_/exam/_/teacherAnswerGood";
        String questions = "/api/v4/questions/queryQuestions";
        // hq-2 a fill-in question, which has excellent answers to show (a choice question offers none)
        backend.answer("POST", questions, SeededBackend.stub("api/v4/questions/queryQuestions/POST")
                .replace("\"hq-2\", \"questionIndex\": 2, \"questionSystemType\": 1", "\"hq-2\", \"questionIndex\": 2, \"questionSystemType\": 3"));
        backend.answer("GET", good, SeededBackend.stub("api/v1/exam/question/user/_/exam/_/teacherAnswerGood/GET")
                .replaceFirst("\"answerUrlList\": \\[\\]", "\"answerUrlList\": [\"https://files.prod.example/answers/a1.png\"]"));
        try {
            user("student-10001");
            MainActivity main = startMainWithoutPopups();
            tapTabsEntry(main, R.id.tab_mine, R.id.layout_exam_analysis);
            RecyclerView exams = opened(ExamAnalysisActivity.class).findViewById(R.id.examRecyclerView);
            SeededBackend.waitFor(() -> exams.getChildCount() > 0);
            tap(exams.getChildAt(0));
            ExamPaperDetailActivity paper = opened(ExamPaperDetailActivity.class);
            View bottom = paper.findViewById(R.id.bottomLayout);
            SeededBackend.waitFor(bottom::isShown);
            tap(bottom.findViewById(R.id.text2));
            Activity tests = opened(com.xh.abrustu.exam.TestHistoryActivity.class);
            SeededBackend.waitFor(() -> onScreen(tests, "继续加油"));
            // stubs/backend/api/v1/exam/game/user/_/detection/info/GET.json: one record, a subjective question to be judged
            assertReads(tests.getWindow().getDecorView(), "测验记录", "序号", "提交时间", "成绩", "结果", "继续加油", "待裁判");
            tap(((ListView) tests.findViewById(com.xh.common.R.id.contentView)).getChildAt(0));
            ExamSchoolReportActivity report = opened(ExamSchoolReportActivity.class);
            Taps.assertShown(report.findViewById(com.xh.common.R.id.iv_shooting_star));
            report.finish();
            Taps.assertWordOn(tests.findViewById(R.id.leftImage), "返回");
            tap(tests.findViewById(R.id.leftImage));
            assertTrue(tests.isFinishing());
            tap(bottom.findViewById(R.id.text1));
            Activity captures = opened(com.xh.abrustu.exam.CaptureHistoryActivity.class);
            SeededBackend.waitFor(() -> onScreen(captures, "知识点攻克"));
            assertReads(captures.getWindow().getDecorView(), "攻克记录", "序号", "类型", "提交时间", "正确率", "用时", "知识点攻克", "60%", "待裁判");
            Taps.assertWordOn(captures.findViewById(R.id.leftImage), "返回");
            // the record opens its game's report (stubs/backend/api/v1/grouping/task/_/Transcript/GET.gameId=g-3001.json)
            tap(((ListView) captures.findViewById(com.xh.common.R.id.contentView)).getChildAt(0));
            ExamSchoolReportActivity captured = opened(ExamSchoolReportActivity.class);
            assertReads(captured.getWindow().getDecorView(), "答对3题", "答错2题", "待裁定的主观题：1题");
            captured.finish();
            captures.finish();

            tap(paper.findViewById(R.id.examDetailText));
            ExaminationQuestionListActivity list = opened(ExaminationQuestionListActivity.class);
            SeededBackend.waitFor(() -> onScreen(list, "优质回答：2"));
            tap(assertReads(list.getWindow().getDecorView(), "优质回答：2"));
            Activity answers = opened(com.xh.abrustu.exam.ui.impl.ExcellentAnswerActivity.class);
            RecyclerView rows = answers.findViewById(R.id.recycler_view);
            SeededBackend.waitFor(() -> rows.getChildCount() == 3);
            assertReads(answers.getWindow().getDecorView(), "第2题", "回答1", "回答2");
            View first = rows.getChildAt(1);
            Taps.assertShown(first.findViewById(R.id.iv_recommend));
            assertEquals(View.INVISIBLE, rows.getChildAt(2).findViewById(R.id.iv_recommend).getVisibility());
            assertTrue(first.getHeight() + " of " + rows.getHeight(), first.getHeight() < rows.getHeight() / 2);
            assertEquals(1, ((ViewGroup) first.findViewById(R.id.student_answer_list)).getChildCount());
            // back on the paper, the weak points read 攻克 (to be overcome) and 已攻克 on their pictures;
            // the first's 攻克 starts the practice of its node
            answers.finish();
            list.finish();
            ListView nodes = paper.findViewById(R.id.listView);
            Taps.assertWordOn(nodes.getChildAt(nodes.getHeaderViewsCount() + 1).findViewById(R.id.gongKeIcon), "已攻克");
            View overcome = nodes.getChildAt(nodes.getHeaderViewsCount()).findViewById(R.id.gongKeIcon);
            Taps.assertWordOn(overcome, "攻克");
            tap(overcome);
            DoExerciseScienceActivity practice = opened(DoExerciseScienceActivity.class);
            assertEquals("[\"n-101\"]", practice.getIntent().getStringExtra("KEY_EXAM_NODE_LIST"));
            practice.finish();
            // the paper's 返回 closes it
            View back = paper.findViewById(R.id.leftImage);
            Taps.assertWordOn(back, "返回");
            tap(back);
            assertTrue(paper.isFinishing());
        } finally {
            backend.answer("GET", good, null);
            backend.answer("POST", questions, null);
            // the node's practice stays unfinished in the user's database, which the app keeps in statics: the next
            // test's exam practices must not find it
            StartProgram.endScreens();
            UserDbStatics.forget();
        }
    }

    /** A finished week's popup at the start reads the weeks kept; its 我知道了 closes it and tells the backend it was seen. */
    @Test
    public void theFinishedWeeksPopupClosesByItsButton() throws Exception {
        String pop = "/api/v1/ancient/user/_/week/finish/pop";
        backend.answer("GET", pop, "{\"viewPop\": true, \"totalWeekCount\": 3}");
        try {
            user("student-10001");
            startMain();
            Dialog weeks = null;
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                weeks = shown.isShowing() && shown.findViewById(R.id.tvWeekCountDesc) != null ? shown : weeks;
            }
            assertNotNull(weeks);
            assertReads(weeks.getWindow().getDecorView(), "本周古文任务完成啦", "已坚持3周");
            Taps.assertWordOn(weeks.findViewById(R.id.tvIknow), "我知道了");
            tap(weeks.findViewById(R.id.tvIknow));
            assertFalse(weeks.isShowing());
            SeededBackend.waitFor(() -> backend.received("GET", "/api/v1/ancient/users/10001/popup/update").contains("type=3"));
            assertTrue(backend.received("GET", "/api/v1/ancient/users/10001/popup/update").contains("type=3"));
        } finally {
            backend.answer("GET", pop, null);
        }
    }

    /** The application's signature box opens the pad; signed with 笔 and 确定, the box shows the signature at the screen's next draw. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theApplicationIsSignedOnItsPadAndShowsTheSignature() throws Exception {
        user("student-10001");
        MainActivity main = startMainWithoutPopups();
        tapTabsEntry(main, R.id.tab_referee_area, R.id.tv_recruit);
        TextView report = opened(JudgeRecruitingActivity.class).findViewById(R.id.tv_start_report);
        SeededBackend.waitFor(() -> report.isShown() && "小法官报名".equals(report.getText().toString()));
        tap(report);
        JudgeApplyActivity apply = opened(JudgeApplyActivity.class);
        android.widget.ImageView box = apply.findViewById(R.id.iv_signature_thumb);
        tap(box);
        Dialog sign = ShadowDialog.getLatestDialog();
        Taps.assertWordOn(sign.findViewById(R.id.iv_close), "关闭");
        Taps.assertWordOn(sign.findViewById(R.id.iv_eraser), "橡皮");
        Taps.assertWordOn(sign.findViewById(R.id.iv_pen), "笔");
        tap(sign.findViewById(R.id.iv_pen));
        com.pelnotor.xh_handwriting.HandWritingView pad = sign.findViewById(R.id.handWritingView);
        Taps.assertShown(pad);
        // a stroke across the middle of the pad
        int y = pad.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 4; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 10L, i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP
                    : MotionEvent.ACTION_MOVE, pad.getWidth() * (i + 1) / 6f, y, 0);
            pad.dispatchTouchEvent(event);
            event.recycle();
        }
        tap(sign.findViewById(R.id.btn_commit));
        assertFalse(sign.isShowing());
        // the apply screen draws again, the signature in its box
        Taps.frame(box);
        Bitmap signature = ((android.graphics.drawable.BitmapDrawable) box.getDrawable()).getBitmap();
        assertFalse(signature.isRecycled());
        assertTrue(Color.alpha(signature.getPixel(pad.getWidth() / 2, y)) > 0);
    }

    /** A question to be overcome reads 攻克 in the exam's question list; the tap starts its practice. */
    @Test
    public void anExamQuestionsOvercomeStartsItsPractice() throws Exception {
        ExaminationQuestionListActivity questions = openExamQuestions();
        TextView overcome = questionRow(questions, "第2题").findViewById(R.id.txt_capture);
        assertEquals("攻克", overcome.getText().toString());
        tap(overcome);
        opened(DoExerciseScienceActivity.class);
    }

    /**
     * Mine's 知识强化 lists the served strengthen games; a row opens its report, as the service gives the game.
     * Its 查看做题详情 lists the game's questions, on a device that never played a practice.
     */
    @Test
    public void aStrengthenGameOfMinesHistoryOpensItsReport() throws Exception {
        // a device that never played a practice: the strengthen book's type was never asked of the service
        io.paperdb.Paper.init(RuntimeEnvironment.getApplication());
        SeededBackend.forgetBookTypes();
        user("student-10001");
        MainActivity main = startMainWithoutPopups();
        tapTabsEntry(main, R.id.tab_mine, R.id.strengthCell);
        Activity history = opened(com.xh.abrustu.homepage.ui.impl.DoExerciseHistoryActivity.class);
        RecyclerView games = history.findViewById(R.id.recycler_view);
        SeededBackend.waitFor(() -> games.getChildCount() > 0);
        tap(games.getChildAt(0));
        Activity report = opened(com.xh.common.doexercise.ui.impl.StrengthenSchoolReportActivity.class);
        TextView result = report.findViewById(com.xh.common.R.id.txt_achieve_topic_result);
        Taps.assertShown(result);
        assertEquals("答对1题，答错1题", result.getText().toString());
        // a person taps it once the report's loading dialog is gone (the game's questions are saved by then)
        SeededBackend.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        tap(report.findViewById(com.xh.common.R.id.txt_achieve_do_exercise_condition));
        RecyclerView questions = opened(HistoryTopicListActivity.class).findViewById(R.id.recycler_view);
        SeededBackend.waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 2);
        assertEquals(2, questions.getAdapter().getItemCount());
    }

    /** The home tab's PK entry with homework left: its dialog's 去完成作业 opens the homework tab, 继续PK the PK home. */
    @Test
    public void thePkEntryWithHomeworkLeftOffersTheHomeworkOrThePk() throws Exception {
        String check = "/api/v1/pk/check/student/_/homeWork";
        backend.answer("GET", check, "{\"code\": 20001, \"message\": \"你还有作业没有完成，先去完成作业吧\"}");
        try {
            user("student-10001");
            MainActivity main = startMainWithoutPopups();
            tap(main.findViewById(R.id.layout_pk));
            StartProgram.settle(WAIT_MS / 4);
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertReads(dialog, "有未完成作业", "你还有作业没有完成，先去完成作业吧");
            Taps.assertWordOn(dialog.findViewById(com.xh.abrutchrank.R.id.tv_confirm), "去完成作业");
            tap(dialog.findViewById(com.xh.abrutchrank.R.id.tv_confirm));
            StartProgram.settle(500);
            assertEquals(HomeworkContainerFragment.class, shownFragment(main).getClass());

            tap(main.findViewById(R.id.tab_home_page));
            tap(main.findViewById(R.id.layout_pk));
            StartProgram.settle(WAIT_MS / 4);
            dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            Taps.assertWordOn(dialog.findViewById(com.xh.abrutchrank.R.id.tv_cancel), "继续PK");
            tap(dialog.findViewById(com.xh.abrutchrank.R.id.tv_cancel));
            opened(PkHomeActivity.class);
        } finally {
            backend.answer("GET", check, null);
        }
    }

    /** A played round's question (not a word) offers its 微课, which lists the question's lectures. */
    @Test
    public void aContestsQuestionOffersItsLectures() throws Exception {
        backend.answer("GET", CONTEST[1], "{\"promotionStatus\":1,\"rightCount\":1,\"score\":10.0,\"timeConsuming\":61500,\"rank\":3,"
                + "\"pkQuestionResultDtoList\":[{\"right\":1}]}");
        backend.answer("GET", CONTEST[2], "[{\"questionId\":\"hq-1\",\"right\":1,\"studentAnswer\":\"B\",\"lesson\":true}]");
        backend.answer("GET", LECTURES[1], "[{\"lectureId\":\"l-1\",\"lectureName\":\"整式的加减\",\"publicType\":\"1\","
                + "\"source\":\"1\",\"fineStatus\":\"0\",\"lectureLength\":\"65\",\"lectureUrl\":\"http://127.0.0.1:1/l-1.mp4\"}]");
        RecyclerView list = aPlayedRoundsAnswers();
        SeededBackend.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.txt_topic_lecture) != null
                && list.getChildAt(0).findViewById(R.id.txt_topic_lecture).isShown());
        View lecture = list.getChildAt(0).findViewById(R.id.txt_topic_lecture);
        Taps.assertWordOn(lecture, "微课");
        tap(lecture);
        SeededBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_lecture_name) != null);
        TextView name = ShadowDialog.getLatestDialog().findViewById(R.id.tv_lecture_name);
        Taps.assertShown(name);
        assertEquals("整式的加减", name.getText().toString());
    }

    /**
     * The home tab's 成长清单, its 学习记录: a served record's 成绩单 opens that record's game's report (the English
     * record's 60%), its 查看解析 that game's questions with the student's answers (the math record's five).
     */
    @Test
    public void theGrowthListsStudyRecordsOpenTheirGamesReportAndQuestions() throws Exception {
        user("student-10001");
        MainActivity main = startMainWithoutPopups();
        tap(main.findViewById(R.id.layout_growth_list));
        Activity growth = opened(com.xh.abrustu.task.activity.GrowthListActivity.class);
        tap(assertReads(growth.getWindow().getDecorView(), "学习记录"));
        RecyclerView records = growth.findViewById(R.id.recycler_records);
        // the served records, by their books (an earlier start's game not uploaded may be listed too)
        SeededBackend.waitFor(() -> row(records, R.id.tv_record_name, "英语 七年级上册 单元检测") != null);
        // the pager slides to the records
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Taps.frame(records);
        View math = row(records, R.id.tv_record_name, "数学 七年级上册 同步练习");
        View english = row(records, R.id.tv_record_name, "英语 七年级上册 单元检测");
        assertReads(english, "英语 七年级上册 单元检测", "60%");
        tap(english.findViewById(R.id.tv_report_card));
        Activity report = opened(com.xh.common.doexercise.ui.impl.KnowledgeGraphSchoolReportActivity.class);
        TextView accuracy = report.findViewById(com.xh.common.R.id.txt_accuracy);
        Taps.assertShown(accuracy);
        assertEquals("60%", accuracy.getText().toString());
        report.finish();
        // a second tap on the records within two seconds is dropped
        StartProgram.settle(2500);

        assertReads(math, "数学 七年级上册 同步练习", "80%");
        tap(math.findViewById(R.id.tv_check_analysis));
        RecyclerView questions = opened(HistoryTopicListActivity.class).findViewById(R.id.recycler_view);
        SeededBackend.waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 5);
        assertEquals(5, questions.getAdapter().getItemCount());
        String[] answers = {"B", "C", "A", "D", "B"};
        for (int i = 0; i < answers.length; i++) {
            View row = SeededBackend.boundRow(questions, i);
            ViewGroup reply = row.findViewById(com.xh.questiontype.R.id.qt__result_choice_ll);
            assertNotNull("row " + i + " shows no answer", reply);
            assertEquals(answers[i], ((TextView) reply.getChildAt(0)).getText().toString());
            // the score of the math book's rule (type 1) in the served config
            assertEquals("2分", ((TextView) row.findViewById(R.id.txt_topic_score)).getText().toString());
        }
        Taps.assertShown(questions.getChildAt(0));
    }

    /**
     * The home tab's 错题本, its 攻克记录: each served record opens its game's report, the 错题攻克 the exam report with its
     * counts, the 错题重答 the wrong-question book's report with its own.
     */
    @Test
    public void theWrongQuestionCaptureHistoryOpensEachRecordsReport() throws Exception {
        user("student-10001");
        MainActivity main = startMainWithoutPopups();
        tap(main.findViewById(R.id.layout_wrong_question));
        Activity book = opened(com.xh.abrustu.wrongquestion.WrongQuestionActivity.class);
        tap(book.findViewById(R.id.rightText));
        Activity history = opened(com.xh.abrustu.wrongquestion.WrongCaptureHistoryActivity.class);
        // stubs/backend/api/v2/studentId/_/wrong/question/record/GET.json (a start's games not uploaded may be listed too)
        SeededBackend.waitFor(() -> onScreen(history, "错题重答"));
        ListView records = history.findViewById(R.id.contentView);
        tap(record(records, "错题攻克", "80%"));
        ExamSchoolReportActivity overcome = opened(ExamSchoolReportActivity.class);
        assertReads(overcome.getWindow().getDecorView(), "答对4题", "答错1题");
        overcome.finish();

        tap(record(records, "错题重答", "50%"));
        Activity again = opened(com.xh.common.doexercise.ui.impl.KnowledgeGraphSchoolReportActivity.class);
        SeededBackend.waitFor(() -> onScreen(again, "答对2题，答错2题"));
        assertReads(again.getWindow().getDecorView(), "答对2题，答错2题");
        again.finish();
        // the list's end asks for the next page, which is empty (GET.pageNum=2.json): each record shows once
        tap(assertReads(records, "正在加载…"));
        SeededBackend.waitFor(() -> onScreen(history, "没有更多了"));
        record(records, "错题攻克", "80%");
        record(records, "错题重答", "50%");
    }

    /** The capture history's row of a record of that type and accuracy, which it shows once. */
    private static View record(ListView records, String type, String accuracy) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < records.getChildCount(); i++) {
            View row = records.getChildAt(i);
            TextView shown = row.findViewById(R.id.item_game_type);
            if (shown != null && type.contentEquals(shown.getText())
                    && accuracy.contentEquals(((TextView) row.findViewById(R.id.item_game_accuracy)).getText())) {
                rows.add(row);
            }
        }
        assertEquals(type + " " + accuracy + " in " + ScreenTexts.texts(records), 1, rows.size());
        assertReads(rows.get(0), type, accuracy);
        return rows.get(0);
    }
}
