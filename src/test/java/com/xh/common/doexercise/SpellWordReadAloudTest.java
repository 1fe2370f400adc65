package com.xh.common.doexercise;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.database.sqlite.SQLiteDatabase;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xh.abrustu.spelling.widget.SoundManager;
import com.xh.voicengine.VoiceEngineTest;
import com.xh.common.R;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.FileUtil;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.rules.ScoreLevelRule;
import com.xh.common.spellword.ui.impl.DoSpellWordExerciseActivity;
import com.xh.common.spellword.ui.impl.DoSpellWordLearnActivity;
import com.xh.common.spellword.ui.impl.SpellLearnQuestionListActivity;
import com.xh.common.spellword.ui.impl.SpellWordLearnSchoolReportActivity;
import com.xh.common.spellword.ui.impl.SpellWordTopicListActivity;
import com.xh.common.spellword.ui.impl.StartSpellWordExerciseActivity;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.Utils;
import com.xh.common.spellword.ui.impl.SpellWordOthersSchoolReportActivity;
import com.xh.common.spellword.ui.impl.WrongQuestionsToAnswerActivity;
import com.xh.questiontype.AnswerSteps;
import com.xh.standin.ScreenTexts;
import com.xh.standin.Taps;
import com.xh.standin.backend.BackendServer;
import com.xh.standin.backend.SeededBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * On the spell-word exercise a read-aloud word is held to record, the speech engine
 * (engine 5, as the start selects it) scores the recording against the word, and the screen shows
 * the score that the answer keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class SpellWordReadAloudTest {

    private static final String BOOK = "words-book";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        ExerciseTestBooks.logIn(RuntimeEnvironment.getApplication(), tmp.newFile("launcher.properties"));
        // a word book (type 4) with one read-aloud question (user type 1301) of the word "morning"
        SQLiteDatabase db = ExerciseTestBooks.book(BOOK, 4, new String[]{"q-1", "morning", "1301", "morning"});
        // what a word book's tables carry beside a science book's
        db.execSQL("ALTER TABLE xh_question ADD COLUMN audio_file_list TEXT");
        db.execSQL("UPDATE xh_answer SET option_content_file_list = '[]'");
        db.execSQL("CREATE TABLE xh_catalog_tag (catalog_tag_id TEXT, catalog_id TEXT, tag_type INTEGER,"
                + " tag_name TEXT, tag_code TEXT, tag_description TEXT, delete_type INTEGER, catalog_tag_index INTEGER)");
        db.execSQL("INSERT INTO xh_catalog_tag VALUES ('ct-1', 'c-1', 4, 'morning', 'w-1', ?, 2, 1)", new Object[]{
                "{\"cnDefinition\":\"早晨\",\"audioFileList\":[{\"audioUrl\":\"http://127.0.0.1:1/morning.mp3\",\"audioType\":1}]}"});
        db.close();
        // what the practice's start drew for this book's exercise
        PaperDBManager.saveSelectQuestionData(BOOK, PaperDBManager.gameTypeFromHomeWorkId(1, null),
                "[[{\"catalogId\":\"c-1\",\"questionId\":\"q-1\",\"questionUserType\":1301,\"tagCode\":\"w-1\"}]]");
        VoiceEngineTest.startEngine("4301");
    }

    @After
    public void tearDown() throws Exception {
        ShadowAudioRecord.clearSource();
        ExerciseTestBooks.logOut();
    }

    /**
     * Then 下一题 ends the game on its report, which shows the answers right, the points and
     * the unit's reward that the service answered for the uploaded game, the accuracy and the time; its
     * 查看做题详情 lists the word, whose 我的读音 plays the reading as the upload kept it.
     */
    @Test
    public void aWordReadAloudIsScoredAndTheScoreShows() throws Exception {
        File seed = tmp.newFolder("backend");
        ExerciseTestBooks.seed(seed, "api/v1/games/_/word/game", "POST",
                "{\"integral\":4,\"unitIntegral\":2,\"bookIntegral\":0,\"perfectList\":[\"morning\"],\"progressList\":[]}");
        for (String path : new String[]{"api/v1/question/v1/question/student/_/readAloud", "api/v1/question/question/user/_/addErrorLog",
                "FileServer/file/upload/CA101010"}) {
            ExerciseTestBooks.seed(seed, path, "POST", SeededBackend.stub(path + "/POST"));
        }
        BackendServer backend = ExerciseTestBooks.serve(seed);
        List<ActivityController<?>> screens = new ArrayList<>();
        try {
            DoSpellWordExerciseActivity screen = ExerciseTestBooks.open(screens, Robolectric.buildActivity(DoSpellWordExerciseActivity.class, practice()));
            readAloud(screen);
            File reading = new File(Utils.getExternalFilesDir(screen), "voices/" + BOOK).listFiles()[0];
            byte[] heard = Files.readAllBytes(reading.toPath());
            Taps.tap(screen.findViewById(R.id.btn_next_topic));
            Activity report = ExerciseTestBooks.open(screens, Robolectric.buildActivity(SpellWordOthersSchoolReportActivity.class, next(screen)));
            TextView unit = report.findViewById(R.id.tv_unitIntegral);
            AnswerSteps.waitUntil(unit::isShown);
            int[] ids = {R.id.txt_achieve_topic_result, R.id.tv_integral, R.id.tv_unitIntegral, R.id.tv_accuracy, R.id.tv_time_consuming};
            String[] texts = {"共对1题", "积分：4", "单元奖励 2", "正确率：100%", "耗时："};
            for (int i = 0; i < ids.length; i++) {
                TextView shown = report.findViewById(ids[i]);
                Taps.assertShown(shown);
                assertTrue(shown.getText().toString(), shown.getText().toString().startsWith(texts[i]));
            }
            // the score is sent; neither its answer nor the error log's (the shipped seeds') is logged as a reply that is no JSON (type 91)
            ExerciseTestBooks.awaitRequests();
            assertEquals(1, backend.received("POST", "/api/v1/question/v1/question/student/4301/readAloud").size());
            List<String> logs = backend.received("POST", "/api/v1/question/question/user/4301/addErrorLog");
            assertEquals(logs.toString(), 0, logs.stream().filter(log -> log.contains("\"type\":91")).count());
            // 查看做题详情 lists the word, whose 我的读音 plays the reading from where its upload keeps it
            Taps.tap(report.findViewById(R.id.txt_achieve_do_exercise_condition));
            ViewGroup rows = ExerciseTestBooks.open(screens, Robolectric.buildActivity(SpellWordTopicListActivity.class, next(report))).findViewById(R.id.recycler_view);
            AnswerSteps.waitUntil(() -> rows.getChildCount() > 0);
            Taps.tap(rows.getChildAt(0).findViewById(R.id.tv_user_say));
            String played = FileUtil.getLocalPathForSound(BOOK, reading.getName());
            ShadowSoundPool sounds = shadowOf((SoundPool) ReflectionHelpers.getField(SoundManager.getInstance(), "soundPool"));
            // the pool's load ends once the app, the reading downloaded, asked for it
            AnswerSteps.waitUntil(() -> {
                try {
                    sounds.notifyPathLoaded(played, true);
                } catch (IllegalArgumentException notAskedYet) {
                    return false;
                }
                return sounds.wasPathPlayed(played);
            });
            assertArrayEquals(heard, Files.readAllBytes(new File(played).toPath()));
        } finally {
            // the screens stop their countdown and the engine as they close
            ExerciseTestBooks.close(screens, backend);
        }
    }

    /**
     * A word read short of its syllables is missed; the miss dialog's button ends the game
     * on its proofreading, whose 错题重答 practises the word again.
     */
    @Test
    public void aMissedWordIsAnsweredAgain() throws Exception {
        List<ActivityController<?>> screens = new ArrayList<>();
        try {
            DoSpellWordExerciseActivity screen = ExerciseTestBooks.open(screens, Robolectric.buildActivity(DoSpellWordExerciseActivity.class, practice()));
            // one syllable of the two heard: 50 points, under the 60 that pass
            TextView pass = screen.findViewById(R.id.tv_read_question_pass);
            record(screen, 1);
            VoiceEngineTest.waitFor(() -> pass.getText().toString().contains("当前 50.0 分"));
            Dialog before = ShadowDialog.getLatestDialog();
            Taps.tap(screen.findViewById(R.id.btn_next_topic));
            // the miss is told a moment after the answer
            AnswerSteps.waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return ShadowDialog.getLatestDialog() != before;
            });
            Dialog miss = ShadowDialog.getLatestDialog();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("morning", ((TextView) miss.findViewById(R.id.tv_en_topic_content)).getText().toString());
            Taps.assertWordOn(miss.findViewById(R.id.img_topic_voice), "播放");
            Taps.tap(miss.findViewById(R.id.dialog_btn_ok));
            Activity proofreading = ExerciseTestBooks.open(screens, Robolectric.buildActivity(WrongQuestionsToAnswerActivity.class, next(screen)));
            TextView again = proofreading.findViewById(R.id.tv_wrong_question_answer);
            Taps.assertShown(again);
            assertEquals("错题重答", again.getText().toString());
            // the list's row shows the word; tapped, its meaning
            View row = wordRow(proofreading, R.id.item_correct_answer, "morning");
            Taps.tap(row.findViewById(R.id.ll_wrong_questions_item));
            assertEquals("早晨", shownText(row, R.id.txt_chinese_interpretation));
            Taps.assertWordOn(row.findViewById(R.id.img_audio), "播放");
            Taps.tap(proofreading.findViewById(R.id.rl_wrong_question_answer));
            assertEquals(DoSpellWordExerciseActivity.class.getName(), shadowOf(proofreading).getNextStartedActivity().getComponent().getClassName());
        } finally {
            for (ActivityController<?> opened : screens) {
                opened.pause().stop().destroy();
            }
        }
    }

    /**
     * 预习测评 (the word not known at first, then chosen right) ends on its report, whose 查看做题详情 lists the
     * word with its question type; the list sorts by 题型 and 结果, and a row opens the word's meaning.
     */
    @Test
    public void theLearnTestsReportListsItsWords() throws Exception {
        File seed = tmp.newFolder("backend");
        ExerciseTestBooks.seed(seed, "api/v1/spellWords/games/student/_/questions/study", "GET", "{\"code\":0,\"message\":\"\",\"responseBody\":"
                + "[{\"catalogId\":\"c-1\",\"questionId\":\"q-1\",\"questionUserType\":1102,\"tagCode\":\"w-1\"}]}");
        BackendServer backend = ExerciseTestBooks.serve(seed);
        List<ActivityController<?>> screens = new ArrayList<>();
        try {
            ExerciseTestBooks.grantStorage();
            // the book's word asked as a choice (中翻英) rather than read aloud
            SQLiteDatabase db = SQLiteDatabase.openDatabase(DBForQuestionUtil.getBookDbPath(BOOK) + "/download.db", null, SQLiteDatabase.OPEN_READWRITE);
            db.execSQL("UPDATE xh_question SET question_user_type = 1102, question_system_type = 1102");
            db.execSQL("UPDATE xh_answer SET answer_content = '0', option_content_file_list = ?", new Object[]{
                    "[{\"optionContent\":\"morning\",\"optionIndex\":0},{\"optionContent\":\"evening\",\"optionIndex\":1}]"});
            db.close();
            PreferenceUtil.updateStudentBookConfig("[{\"type\":4,\"bookId\":[\"" + BOOK + "\"],\"score\":3,\"accuracy\":1.0}]");
            ScoreLevelRule.getRenewStudentBookConfig(BOOK);
            DBUtil.getUserInfoTable().deleteAll();
            UserInfoBean user = new UserInfoBean();
            user.setHp(5);
            DBUtil.getUserInfoTable().insert(user);
            Activity bookScreen = Robolectric.buildActivity(Activity.class).setup().get();
            new SelectQuestionJudgePresenter().selectQuestion(bookScreen, BOOK, "单词");
            Activity start = ExerciseTestBooks.open(screens, Robolectric.buildActivity(StartSpellWordExerciseActivity.class, next(bookScreen)));
            // each way's word on its picture; the second, 预习测评, tapped
            ViewGroup ways = start.findViewById(R.id.fl_choose_mode);
            String[] words = {"预习", "预习测评", "综合练", "听写题", "朗读题", "中翻英"};
            for (int i = 0; i < words.length; i++) {
                Taps.assertWordOn(ways.getChildAt(i), words[i]);
            }
            Utils.lastActionClickTime = 0;
            Taps.tap(ways.getChildAt(1));
            Activity learn = ExerciseTestBooks.open(screens, Robolectric.buildActivity(DoSpellWordLearnActivity.class, next(start)));
            Dialog before = ShadowDialog.getLatestDialog();
            AnswerSteps.waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return learn.findViewById(R.id.tv_practice_mode_unable) != null;
            });
            ExerciseTestBooks.pause();
            Taps.tap(learn.findViewById(R.id.tv_practice_mode_unable));
            // the word not known is told; 确定 asks it again, and its right choice ends the test
            AnswerSteps.waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return ShadowDialog.getLatestDialog() != before;
            });
            Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok));
            ArrayList<View> right = new ArrayList<>();
            learn.findViewById(R.id.radio_btn_answer_question).findViewsWithText(right, "morning", View.FIND_VIEWS_WITH_TEXT);
            // the word asked, large, over its choices: rows a finger taps
            assertEquals("morning", shownText(learn.findViewById(R.id.learn_layout), R.id.tv_en_content));
            Taps.assertWordOn(learn.findViewById(R.id.learn_layout).findViewById(R.id.img_topic_voice), "播放");
            assertTrue(((TextView) learn.findViewById(R.id.tv_en_content)).getTextSize() >= 30 * learn.getResources().getDisplayMetrics().scaledDensity);
            assertTrue(right.get(0).getHeight() >= 48 * learn.getResources().getDisplayMetrics().density);
            ExerciseTestBooks.pause();
            Taps.tap(right.get(0));
            Activity report = ExerciseTestBooks.open(screens, Robolectric.buildActivity(SpellWordLearnSchoolReportActivity.class, next(learn)));
            TextView details = report.findViewById(R.id.txt_achieve_do_exercise_condition);
            assertEquals("查看做题详情", details.getText().toString());
            Taps.tap(details);
            Activity list = ExerciseTestBooks.open(screens, Robolectric.buildActivity(SpellLearnQuestionListActivity.class, next(report)));
            Taps.tap(list.findViewById(R.id.spelling_layout_question_type_order));
            Taps.tap(list.findViewById(R.id.spelling_layout_result_order));
            View row = wordRow(list, R.id.item_word_name, "morning");
            assertEquals("中翻英", shownText(row, R.id.item_question_type));
            Taps.tap(row.findViewById(R.id.ll_wrong_questions_item));
            assertEquals("早晨", shownText(row, R.id.txt_chinese_interpretation));
            Taps.assertWordOn(row.findViewById(R.id.img_audio), "发音");
        } finally {
            ExerciseTestBooks.close(screens, backend);
        }
    }

    /**
     * The practice's start asks for the book's catalogue; an answer with a code it does not keep (200, as the
     * other books' catalogues answer) still ends its loading dialog, which back can't close, so the ways can be tapped.
     */
    @Test
    public void theStartsLoadingEndsOnACatalogueItDoesNotKeep() throws Exception {
        File seed = tmp.newFolder("backend");
        ExerciseTestBooks.seed(seed, "api/v2/books/_/user/studentBookCatalog/_", "GET",
                "{\"code\":200,\"message\":\"\",\"responseBody\":{\"studentCatalog\":[],\"tagList\":[]}}");
        BackendServer backend = ExerciseTestBooks.serve(seed);
        List<ActivityController<?>> screens = new ArrayList<>();
        try {
            ExerciseTestBooks.grantStorage();
            // the books' rules and the student's stamina, as the start stored them
            PreferenceUtil.updateStudentBookConfig("[{\"type\":4,\"bookId\":[\"" + BOOK + "\"],\"score\":3,\"accuracy\":1.0}]");
            ScoreLevelRule.getRenewStudentBookConfig(BOOK);
            DBUtil.getUserInfoTable().deleteAll();
            UserInfoBean user = new UserInfoBean();
            user.setHp(5);
            DBUtil.getUserInfoTable().insert(user);
            Activity bookScreen = Robolectric.buildActivity(Activity.class).setup().get();
            new SelectQuestionJudgePresenter().selectQuestion(bookScreen, BOOK, "单词");
            Activity start = ExerciseTestBooks.open(screens, Robolectric.buildActivity(StartSpellWordExerciseActivity.class, next(bookScreen)));
            Taps.assertShown(start.findViewById(R.id.fl_choose_mode));
            ExerciseTestBooks.awaitRequests();
            AnswerSteps.waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        } finally {
            ExerciseTestBooks.close(screens, backend);
        }
    }

    /** The first row of screen's list, once its text id shows word. */
    private static View wordRow(Activity screen, int id, String word) throws Exception {
        ViewGroup rows = screen.findViewById(R.id.spelling_recycle_view);
        AnswerSteps.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return rows.getChildCount() > 0;
        });
        assertEquals(word, shownText(rows.getChildAt(0), id));
        return rows.getChildAt(0);
    }

    private static String shownText(View row, int id) {
        TextView text = row.findViewById(id);
        Taps.assertShown(text);
        return text.getText().toString();
    }

    /** The book's exercise, as the practice's start opens it. */
    private static Intent practice() {
        return new Intent(RuntimeEnvironment.getApplication(), DoSpellWordExerciseActivity.class)
                .putExtra("KEY_BOOK_ID", BOOK).putExtra("KEY_GAME_TYPE", 1);
    }

    /** The screen that from opens next. */
    private static Intent next(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        AnswerSteps.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (next[0] = shadowOf(from).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    private void readAloud(DoSpellWordExerciseActivity screen) throws Exception {
        TextView pass = screen.findViewById(R.id.tv_read_question_pass);
        assertTrue(pass.getText().toString(), pass.getText().toString().contains("当前 0.0 分"));
        // the word to read and its meaning
        assertEquals("morning", ((TextView) screen.findViewById(R.id.tv_en_content)).getText().toString());
        Taps.assertShown(screen.findViewById(R.id.tv_en_content));
        assertTrue(ScreenTexts.texts(screen.findViewById(R.id.exercise_layout)).toString().contains("早晨"));

        // the microphone hears the two syllables of "morning"
        record(screen, 2);
        VoiceEngineTest.waitFor(() -> pass.getText().toString().contains("当前 100.0 分"));

        // the recording is kept in the book's voices folder and played back
        Taps.assertWordOn(screen.findViewById(R.id.img_voice_preview), "回放");
        Taps.tap(screen.findViewById(R.id.img_voice_preview));
        assertFalse(ScreenTexts.toastTexts().toString(), ScreenTexts.toastTexts().contains("文件不存在!"));
        File[] kept = new File(Utils.getExternalFilesDir(screen), "voices/" + BOOK).listFiles();
        assertTrue(kept != null && kept.length == 1 && kept[0].length() > 44);
    }

    /** The shown record button held while the microphone hears the syllables of a speech. */
    private void record(DoSpellWordExerciseActivity screen, int syllables) throws Exception {
        long speaks = VoiceEngineTest.microphoneHears(VoiceEngineTest.speech(tmp.getRoot(), syllables));
        View record = screen.findViewById(R.id.img_voice);
        Taps.assertWordOn(record, "按住录音");
        touch(record, MotionEvent.ACTION_DOWN);
        Thread.sleep(speaks + 300);
        touch(record, MotionEvent.ACTION_UP);
    }

    private static void touch(View view, int action) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, 10, 10, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }
}
