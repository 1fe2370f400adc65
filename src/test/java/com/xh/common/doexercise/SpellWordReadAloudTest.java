package com.xh.common.doexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.xh.voicengine.VoiceEngineTest;
import com.xh.common.R;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.spellword.ui.impl.DoSpellWordExerciseActivity;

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

/**
 * J41 with J89: on the spell-word exercise a read-aloud word is held to record, the speech engine
 * (engine 5, as the start selects it) scores the recording against the word, and the screen shows
 * the score that the answer keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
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

    @Test
    public void aWordReadAloudIsScoredAndTheScoreShows() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoSpellWordExerciseActivity.class)
                .putExtra("KEY_BOOK_ID", BOOK).putExtra("KEY_GAME_TYPE", 1);
        ActivityController<DoSpellWordExerciseActivity> controller = Robolectric.buildActivity(DoSpellWordExerciseActivity.class, intent).setup();
        try {
            readAloud(controller.get());
        } finally {
            // the screen stops its countdown and the engine as it closes
            controller.pause().stop().destroy();
        }
    }

    private void readAloud(DoSpellWordExerciseActivity screen) throws Exception {
        TextView pass = screen.findViewById(R.id.tv_read_question_pass);
        assertTrue(pass.getText().toString(), pass.getText().toString().contains("当前 0.0 分"));

        // the microphone hears the two syllables of "morning"
        long speaks = VoiceEngineTest.microphoneHears(VoiceEngineTest.speech(tmp.getRoot(), 2));
        // the record button the screen binds
        View record = screen.findViewById(R.id.img_voice);
        touch(record, MotionEvent.ACTION_DOWN);
        // held for the length of the speech
        Thread.sleep(speaks + 300);
        touch(record, MotionEvent.ACTION_UP);
        VoiceEngineTest.waitFor(() -> pass.getText().toString().contains("当前 100.0 分"));

        // the recording can be played back
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_voice_preview).getVisibility());
    }

    private static void touch(View view, int action) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, 10, 10, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }
}
