/*
 * Drives the word-book and Chinese-basics catalogue screens under Robolectric against the seeded
 * backend rule. Each test first writes a book's local database with one chapter of two words and
 * answers the catalogue request with a JSON body. It then opens the screen through the ranking
 * module and settles before reading rows. The helpers chain in two pairs: book then chapter build
 * the device state, and open then openTheChapter reach the screen and expand its chapter. texts
 * reads row texts back out of the recycler, and catalogue(code) builds the backend answer, with
 * 201 for the plain case and 202 for the teacher-set one.
 */
package com.xh.abrustu.spelling;

import static com.xh.standin.ScreenTexts.toastTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;
import com.xh.abrustu.R;
import com.xh.abrustu.bookstore.bean.FileDownloadStatus;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.abrustu.chinesebasics.ui.impl.StudentChineseBasicCataActivity;
import com.xh.abrustu.homepage.HomePageTest;
import com.xh.abrustu.homepage.ui.impl.StudentBookDetailArtsActivity;
import com.xh.abrustu.spelling.ui.impl.StudentWordsBookCatalogActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.FileUtil;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.module.AppModuleFractory;
import com.xh.standin.Taps;
import com.xh.standin.backend.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The word-book and Chinese-basics catalogues the rank module opens for a downloaded book:
 * the book's chapters with the words under them and the student's figures the backend sends; a
 * word's sound is fetched through the box service when tapped. When the catalogue can't be had,
 * the copy stored by the last load shows. A word book of the home tab: its detail's catalogue
 * button opens the word catalogue on the first tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class WordCatalogueTest {

    /**
     * Key under which backend.write and backend.remove place or drop the catalogue answer for GET.
     * Every book shares it, so the latest write decides what the next catalogue load gets,
     * whatever the book id.
     */
    private static final String CATALOGUE = "api/v2/books/_/user/studentBookCatalog/_";

    /**
     * Holds the seeded answers for the app's requests; each test writes its own answers into it
     * before opening a screen.
     */
    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void aWordBookShowsItsChaptersAndWordsAndPlaysAWord() throws Exception {
        // Local HTTP server on a free port (0), so the word's audio URL points at something the
        // play tap can really download.
        HttpServer sounds = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        sounds.createContext("/sounds/", exchange -> {
            // The declared length of 4 matches the four bytes written, which the file-length check
            // further down relies on.
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write(new byte[]{1, 2, 3, 4});
            exchange.close();
        });
        sounds.start();
        try {
            String audio = "http://127.0.0.1:" + sounds.getAddress().getPort() + "/sounds/morning.mp3";
            // The morning word's tag description carries its Chinese meaning and one audio entry
            // with this URL; 4 is the type these tests use for word books.
            book("words-1", 4, "{\"cnDefinition\":\"早晨\",\"audioFileList\":[{\"audioUrl\":\"" + audio + "\",\"audioType\":1}]}");
            backend.write(CATALOGUE, "GET", catalogue(201));

            ViewGroup rows = openTheChapter("words-1", StudentWordsBookCatalogActivity.class);
            // Row 0 is the chapter and row 1 the morning word; 6 is the count the catalogue answer
            // gives tag w-1.
            assertEquals("6", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_wrong_often)).getText().toString());

            // The switch's spoken word reads 关 here and must read 开 after the tap at the end.
            Taps.assertWordOn(rows.getChildAt(0).findViewById(R.id.iv_words_switch), "关");
            Taps.assertWordOn(rows.getChildAt(1).findViewById(R.id.iv_play), "播放");
            rows.getChildAt(1).findViewById(R.id.iv_play).performClick();
            // The sound is stored under the path FileUtil derives from the book id and URL;
            // waitFor polls until that file appears, because the download finishes after the click
            // returns.
            File sound = new File(FileUtil.getLocalPathForSound("words-1", audio));
            SeededBackend.waitFor(sound::isFile);
            assertEquals(4, sound.length());
            // the chapter switched on: the shipped seed accepts it, and the switch turns
            backend.seed("api/v1/books/_/book/PATCH");
            Thread.sleep(600); // a moment after the play tap, which a quicker tap would repeat
            Taps.tap(rows.getChildAt(0).findViewById(R.id.iv_words_switch));
            // Lets the PATCH answer arrive and the row redraw before the switch is read again.
            SeededBackend.settle();
            Taps.assertWordOn(rows.getChildAt(0).findViewById(R.id.iv_words_switch), "开");
        } finally {
            // stop(0) closes the sound server at once, even when an assertion above failed.
            sounds.stop(0);
        }
    }

    @Test
    public void aChineseBasicsBookOpensItsOwnCatalogue() throws Exception {
        // Type 6 with an empty meaning: chapter() gives the tags tag type 7, as it does for any
        // type other than 4.
        book("basics-1", 6, "");
        backend.write(CATALOGUE, "GET", catalogue(201));

        // openTheChapter's own checks are this test's assertions: the screen class, the chapter
        // name and both words.
        openTheChapter("basics-1", StudentChineseBasicCataActivity.class);
    }

    @Test
    public void aCatalogueThatCantBeHadShowsTheStoredCopy() throws Exception {
        book("words-2", 4, "");
        backend.write(CATALOGUE, "GET", catalogue(201));
        // The first open loads successfully, and that load is what leaves a stored copy for the
        // second.
        open("words-2", StudentWordsBookCatalogActivity.class);

        // With the answer removed the request has nothing to return, so the second screen can show
        // the chapter only from the stored copy; at least one toast is expected with it.
        backend.remove(CATALOGUE, "GET");
        StudentWordsBookCatalogActivity again = open("words-2", StudentWordsBookCatalogActivity.class);
        ViewGroup rows = again.findViewById(R.id.rv_catalog);
        assertEquals(Arrays.asList("Unit 1 Greetings"), texts(rows, R.id.item_catalogue_name));
        assertTrue(ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void aTeacherSetCatalogueIsMarkedAndARefusedOneTellsWhy() throws Exception {
        book("words-3", 4, "");
        // Code 202 marks the same catalogue body as teacher-set.
        backend.write(CATALOGUE, "GET", catalogue(202));
        StudentWordsBookCatalogActivity set = open("words-3", StudentWordsBookCatalogActivity.class);
        // The hint text is the hint layout's first child.
        TextView hint = (TextView) ((ViewGroup) set.findViewById(R.id.layout_teacher_hint)).getChildAt(0);
        assertEquals("老师设置了练习范围", hint.getText().toString());
        Taps.assertShown(hint);
        ViewGroup rows = set.findViewById(R.id.rv_catalog);
        // A teacher-set catalogue shows the teacher switch icon on the chapter row.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.iv_words_switch_for_teacher).getVisibility());

        book("words-4", 4, "");
        // Code 106 with a message: the screen lists no rows and toasts the message exactly as
        // sent.
        backend.write(CATALOGUE, "GET", "{\"code\":106,\"message\":\"该书暂未开放单词本\"}");
        StudentWordsBookCatalogActivity refused = open("words-4", StudentWordsBookCatalogActivity.class);
        assertEquals(0, ((ViewGroup) refused.findViewById(R.id.rv_catalog)).getChildCount());
        assertTrue(toastTexts().contains("该书暂未开放单词本"));
    }

    @Test
    public void aRefusedChineseBasicsCatalogueTellsWhyAndStopsLoading() throws Exception {
        book("basics-2", 6, "");
        backend.write(CATALOGUE, "GET", "{\"code\":106,\"message\":\"该书暂未开放基础知识\"}");
        StudentChineseBasicCataActivity refused = open("basics-2", StudentChineseBasicCataActivity.class);
        assertEquals(0, ((ViewGroup) refused.findViewById(R.id.rv_catalog)).getChildCount());
        assertTrue(toastTexts().contains("该书暂未开放基础知识"));
        // the loading dialog, which back can't close, is gone, so the student can leave the page
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void aWordBookOfTheHomeTabOpensItsWordCatalogue() throws Exception {
        // chapter writes the file but, unlike book(), registers no type; the book JSON handed to
        // the detail below carries type 4.
        chapter("words-home", 4, "");
        // Records a download status row pointing at the same db path that chapter() wrote.
        new FileDownloadStatusDaoHelper().insert(new FileDownloadStatus("words-home", DBForQuestionUtil.getBookDbPath("words-home"), 2, 1L));
        backend.write(CATALOGUE, "GET", catalogue(201));
        // openBook is shared with HomePageTest; totalWords 2 matches the two words in the file.
        StudentBookDetailArtsActivity detail = HomePageTest.openBook(backend, 3, "{\"bookId\":\"words-home\",\"bookName\":\"七年级英语单词\","
                + "\"subject\":3,\"type\":4,\"totalWords\":2,\"libraryBookVersion\":1}", StudentBookDetailArtsActivity.class);
        // The first tap on the catalogue button opens the word catalogue, not the plain chapter list.
        Taps.tap(detail.findViewById(R.id.layout_book_catalogue));
        // The tap only asks for a start; the intent is read off the shadow and the screen is built
        // from it by hand.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(StudentWordsBookCatalogActivity.class.getName(), next.getComponent().getClassName());
        ViewGroup rows = Robolectric.buildActivity(StudentWordsBookCatalogActivity.class, next).setup().get().findViewById(R.id.rv_catalog);
        SeededBackend.settle();
        assertEquals(Arrays.asList("Unit 1 Greetings"), texts(rows, R.id.item_catalogue_name));
        Taps.assertShown(rows.getChildAt(0).findViewById(R.id.item_catalogue_name));
        // The chapter opens on a tap and lists its words, each with its sound and its meaning button.
        Taps.tap(rows.getChildAt(0));
        SeededBackend.settle();
        // Rows now run chapter, morning, evening, so index 2 below is the evening word.
        assertEquals(Arrays.asList("morning", "evening"), texts(rows, R.id.tv_word));
        Taps.assertShown(rows.getChildAt(2).findViewById(R.id.tv_word));
        Taps.assertWordOn(rows.getChildAt(2).findViewById(R.id.iv_play), "播放");
        Taps.assertShown(rows.getChildAt(2).findViewById(R.id.tv_meaning));
    }

    /** Opens the catalogue as the rank module does for a book, and waits for its load. */
    private static <T extends AppCompatActivity> T open(String bookId, Class<T> screen) throws Exception {
        // A plain host activity gives the ranking module a context to start from; Robolectric
        // records the start instead of running it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppModuleFractory.getRankingModule().startWordsCatalogActivity(host, "七年级英语单词", bookId);
        Intent next = shadowOf(host).getNextStartedActivity();
        // Fails here when the module routes the book to another screen, which is how the
        // Chinese-basics test tells the two catalogues apart.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        // Waits for the catalogue request and its rendering, so callers can read rows straight
        // away.
        SeededBackend.settle();
        return activity;
    }

    /** Opens the book's catalogue, which shows its chapter, and the chapter, which shows its words. */
    private static ViewGroup openTheChapter(String bookId, Class<? extends AppCompatActivity> screen) throws Exception {
        ViewGroup rows = open(bookId, screen).findViewById(R.id.rv_catalog);
        assertEquals(Arrays.asList("Unit 1 Greetings"), texts(rows, R.id.item_catalogue_name));
        // The click expands the chapter in place: its words become rows right after it in the same
        // recycler.
        rows.getChildAt(0).performClick();
        SeededBackend.settle();
        assertEquals(Arrays.asList("morning", "evening"), texts(rows, R.id.tv_word));
        return rows;
    }

    /** A downloaded book of this type: one chapter holding two words. */
    public static void book(String bookId, int type, String morning) throws Exception {
        // Registers the type before the file is written; the same type also picks the tag type
        // that chapter() stores.
        BookProxyManager.getInstance().putBookType(bookId, type);
        chapter(bookId, type, morning);
    }

    /** The book's file on the device: one chapter holding two words. */
    private static void chapter(String bookId, int type, String morning) throws Exception {
        // The directory the app reads a book's database from, as DBForQuestionUtil gives it.
        File dir = new File(DBForQuestionUtil.getBookDbPath(bookId));
        dir.mkdirs();
        // CREATE TABLE has no IF NOT EXISTS, so each book id may be written only once per run;
        // every test uses its own id.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "download.db"), null);
        db.execSQL("CREATE TABLE xh_catalog (book_id TEXT, parent_catalog_id TEXT, catalog_id TEXT, catalog_name TEXT,"
                + " total_count INTEGER, count INTEGER, tag_codes TEXT, delete_type INTEGER, catalog_index INTEGER)");
        // One top-level chapter (parent '0'), id c-1, with total and count 2 and index 1; book_id
        // is bound so the row carries the caller's id.
        db.execSQL("INSERT INTO xh_catalog VALUES (?, '0', 'c-1', 'Unit 1 Greetings', 2, 2, '', 2, 1)", new Object[]{bookId});
        db.execSQL("CREATE TABLE xh_catalog_tag (catalog_tag_id TEXT, catalog_id TEXT, tag_type INTEGER,"
                + " tag_name TEXT, tag_code TEXT, tag_description TEXT, delete_type INTEGER, catalog_tag_index INTEGER)");
        // Example: type 4 gives tag type 4, while type 6 gives 7.
        int tagType = type == 4 ? 4 : 7;
        // The morning word's description is the morning argument, which is '' in most tests;
        // evening always gets ''.
        db.execSQL("INSERT INTO xh_catalog_tag VALUES ('ct-1', 'c-1', ?, 'morning', 'w-1', ?, 2, 1)", new Object[]{tagType, morning});
        db.execSQL("INSERT INTO xh_catalog_tag VALUES ('ct-2', 'c-1', ?, 'evening', 'w-2', '', 2, 2)", new Object[]{tagType});
        db.close();
    }

    private static String catalogue(int code) {
        // Names chapter c-1 with the same name as the file, and gives figures for word w-1 alone:
        // count 6 and skilledValue 80.
        return "{\"code\":" + code + ",\"responseBody\":{\"studentCatalog\":[{\"catalogId\":\"c-1\",\"bookId\":\"b\","
                + "\"catalogName\":\"Unit 1 Greetings\",\"catalogSwitch\":1,\"questionCount\":12,\"count\":2}],"
                + "\"tagList\":[{\"tagCode\":\"w-1\",\"catalogId\":\"c-1\",\"tagName\":\"morning\",\"tagSwitch\":1,"
                + "\"count\":6,\"skilledValue\":80}]}}";
    }

    private static List<String> texts(ViewGroup rows, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(id);
            // Rows without that view, or with empty text, are skipped, so item_catalogue_name
            // yields chapter rows and tv_word yields word rows.
            if (text != null && text.length() > 0) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }
}
