/*
 * Robolectric tests that open a book's detail activity through HomePageTest.openBook against
 * seeded SeededBackend answers, check the figures the page shows, then tap the catalogue entry.
 * The intent captured from that tap is used to build the next activity. A type 7 book goes to
 * StudentBookDetailActivity and on to BookCatalogueActivity. Type 2 books of subject 3 go to
 * StudentBookDetailArtsActivity, whose catalogue opens only when the book's local database exists,
 * otherwise a dialog shows. The last test builds that database with ExerciseTestBooks plus an
 * xh_catalog table and follows a chapter switch through to its PATCH request.
 */
package com.xh.abrustu.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xh.abrustu.R;
import com.xh.abrustu.homepage.ui.impl.BookCatalogueActivity;
import com.xh.abrustu.homepage.ui.impl.BookCatalogueArtsActivity;
import com.xh.abrustu.homepage.HomePageTest;
import com.xh.abrustu.homepage.ui.impl.StudentBookDetailActivity;
import com.xh.abrustu.homepage.ui.impl.StudentBookDetailArtsActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.doexercise.ExerciseTestBooks;
import com.xh.standin.Taps;
import com.xh.standin.backend.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A book of the home tab: its detail page shows the student's progress, score and ranks
 * from the backend, and its catalogue button opens the chapters served for the book. An English
 * book opens the arts detail, whose catalogue asks for the book to be downloaded first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class BookDetailAndCatalogueTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void theBookShowsItsProgressAndOpensItsCatalogue() throws Exception {
        // The student's figures for the book: 12 questions done, 9 right, score 87.9, class rank 3
        // and weekly class rank 0.
        backend.write("api/v1/books/_/user/_/book", "GET", "{\"bookId\":\"bk-7c\",\"bookName\":\"七年级数学\","
                + "\"questionWas\":12,\"questionRight\":9,\"totalScore\":87.9,\"classRank\":3,\"thisWeekClassRank\":0,"
                + "\"questionRate\":20,\"questionCount\":40,\"type\":7}");
        // Two top-level leaf chapters, both switched on. The catalogue later expects exactly two
        // rows.
        backend.write("api/v2/books/_/user/studentBookCatalog/_", "GET", "{\"code\":200,\"responseBody\":{\"studentCatalog\":["
                + "{\"catalogId\":\"c1\",\"catalogName\":\"第一章 有理数\",\"parentCatalogId\":\"0\",\"leaf\":1,\"catalogSwitch\":1},"
                + "{\"catalogId\":\"c2\",\"catalogName\":\"第二章 整式\",\"parentCatalogId\":\"0\",\"leaf\":1,\"catalogSwitch\":1}]}}");
        // Listed on the home tab, which keeps its type: 7 is a knowledge book, practised online.
        StudentBookDetailActivity detail = HomePageTest.openBook(backend, 2, "{\"bookId\":\"bk-7c\",\"bookName\":\"七年级数学\","
                + "\"subject\":2,\"type\":7,\"questionCount\":40,\"questionRate\":20}", StudentBookDetailActivity.class);
        TextView topics = detail.findViewById(R.id.tvStudentDetailTopicNumValue);
        // The page fills in asynchronously, so the test waits until the done count from the answer
        // appears.
        SeededBackend.waitFor(() -> "12".equals(topics.getText().toString()));

        assertEquals("12", topics.getText().toString());
        // 9 right of 12 done gives 0.75, shown with one decimal as 75.0%.
        assertEquals("75.0%", ((TextView) detail.findViewById(R.id.txt_right_accuracy_num)).getText().toString());
        // A score of 87.9 shows as 87, so the fraction is cut off rather than rounded, which would
        // give 88.
        assertEquals("87", ((TextView) detail.findViewById(R.id.txt_total_score_num)).getText().toString());
        assertEquals("3", ((TextView) detail.findViewById(R.id.txt_rank_in_class_num)).getText().toString());
        // A weekly rank of 0 shows the no-ranking text instead of a number.
        assertEquals("本周班级积分榜暂无排名", ((TextView) detail.findViewById(R.id.txt_rank_in_local_week)).getText().toString());
        // questionRate over questionCount, 20 of 40.
        assertEquals("20/40", ((TextView) detail.findViewById(R.id.tv_question_fraction)).getText().toString());

        Taps.tap(detail.findViewById(R.id.layout_book_catalogue));
        // Robolectric records the started activity's intent rather than launching it.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BookCatalogueActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent, so the catalogue gets the extras the detail page put in.
        BookCatalogueActivity catalogue = Robolectric.buildActivity(BookCatalogueActivity.class, next).setup().get();
        // The catalogue's list uses an id from another module's R class.
        RecyclerView chapters = catalogue.findViewById(com.xh.abrutchrank.R.id.recycler_view);
        SeededBackend.waitFor(() -> chapters.getAdapter().getItemCount() == 2);
        assertEquals(2, chapters.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void anEnglishBookOfTheHomeTabOpensTheArtsDetailWhoseCatalogueNeedsTheBook() throws Exception {
        // 61 done, 49 right, score 64.5.
        backend.write("api/v1/books/_/user/_/book", "GET", "{\"bookId\":\"b-en-7a\",\"questionWas\":61,\"questionRight\":49,"
                + "\"totalScore\":64.5,\"classRank\":2,\"questionRate\":20,\"questionCount\":150,\"type\":2}");
        StudentBookDetailArtsActivity detail = HomePageTest.openBook(backend, 3, "{\"bookId\":\"b-en-7a\",\"bookName\":\"英语 七年级上册\","
                + "\"subject\":3,\"type\":2,\"questionCount\":50,\"questionRate\":5}", StudentBookDetailArtsActivity.class);
        TextView score = detail.findViewById(R.id.txt_total_score_num);
        // The book's figures as its request for the student's book answers them (the home tab's
        // record of the book, without them, shows first).
        SeededBackend.waitFor(() -> "64".contentEquals(score.getText()));
        // 64.5 shows as 64, cut off rather than rounded, as on the other detail page.
        assertEquals("64", score.getText().toString());
        // 49 of 61 answered right.
        TextView accuracy = detail.findViewById(R.id.txt_right_accuracy_num);
        Taps.assertShown(accuracy);
        // 49 / 61 = 0.8033, shown as 80.3%.
        assertEquals("80.3%", accuracy.getText().toString());
        // The book is not on the device: its catalogue is not opened, the download dialog is.
        Taps.tap(detail.findViewById(R.id.layout_book_catalogue));
        // Runs the work posted to the main thread by the tap, so a dialog or activity start would
        // already have happened.
        shadowOf(Looper.getMainLooper()).idle();
        // No activity was started.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void aDownloadedEnglishBookOpensItsArtsCatalogueWhereAChapterIsSwitchedOnForPractice() throws Exception {
        // A local book database for b-en-7b holding one question. Its presence lets the catalogue
        // open.
        SQLiteDatabase book = ExerciseTestBooks.book("b-en-7b", 2, new String[]{"q-1", "An ___ a day. A.apple B.pear", "1", "A"});
        // The book's chapter table. The arts catalogue reads its rows for the chapter names.
        book.execSQL("CREATE TABLE xh_catalog (book_id TEXT, parent_catalog_id TEXT, catalog_id TEXT, catalog_name TEXT,"
                + " total_count INTEGER, count INTEGER, tag_codes TEXT, delete_type INTEGER, catalog_index INTEGER)");
        // Two top-level units, with catalog_index ordering Unit 1 before Unit 2.
        book.execSQL("INSERT INTO xh_catalog VALUES ('b-en-7b', '0', 'u1', 'Unit 1', 5, 5, '', 2, 1),"
                + " ('b-en-7b', '0', 'u2', 'Unit 2', 4, 4, '', 2, 2)");
        // Closed before the activities open the same file.
        book.close();
        // The server's state for each unit: u1 is switched on with 61 done, 49 right and level 3,
        // and u2 is switched off at level 1.
        backend.write("api/v2/books/_/user/studentBookCatalog/_", "GET", "{\"code\":200,\"responseBody\":{\"studentCatalog\":["
                + "{\"catalogId\":\"u1\",\"bookId\":\"b-en-7b\",\"catalogSwitch\":1,\"questionCount\":61,\"questionRight\":49,\"level\":3},{\"catalogId\":\"u2\",\"bookId\":\"b-en-7b\",\"catalogSwitch\":0,\"level\":1}]}}");
        // The answer to the switch request. Code 200 leads to the success toast checked at the
        // end.
        backend.write("api/v1/books/_/book", "PATCH", "{\"code\":200,\"message\":\"\"}");

        // libraryBookVersion is set on the home tab's record of the book.
        StudentBookDetailArtsActivity detail = HomePageTest.openBook(backend, 3, "{\"bookId\":\"b-en-7b\",\"bookName\":\"英语 七年级下册\","
                + "\"subject\":3,\"type\":2,\"libraryBookVersion\":1}", StudentBookDetailArtsActivity.class);
        Taps.tap(detail.findViewById(R.id.layout_book_catalogue));
        Intent next = shadowOf(detail).getNextStartedActivity();
        // Because the local database exists, the tap starts the catalogue instead of showing the
        // download dialog.
        assertEquals(BookCatalogueArtsActivity.class.getName(), next.getComponent().getClassName());

        BookCatalogueArtsActivity catalogue = Robolectric.buildActivity(BookCatalogueArtsActivity.class, next).setup().get();
        RecyclerView chapters = catalogue.findViewById(com.xh.abrutchrank.R.id.recycler_view);
        // One row per unit, in catalog_index order.
        SeededBackend.waitFor(() -> chapters.getAdapter().getItemCount() == 2);
        // 49 of Unit 1's 61 answered right.
        TextView unit1 = chapters.getChildAt(0).findViewById(R.id.item_catalogue_accuracy);
        // The first row's accuracy is 49 / 61, shown as 80.3%, the same rule as the detail page.
        Taps.assertShown(unit1);
        assertEquals("80.3%", unit1.getText().toString());
        // The level from the catalogue answer, with an "LV " prefix.
        assertEquals("LV 3", ((TextView) chapters.getChildAt(0).findViewById(R.id.item_catalogue_level)).getText().toString());
        // The second row, Unit 2, which the server has switched off.
        View unit2 = chapters.getChildAt(1);
        Taps.assertShown(unit2.findViewById(R.id.item_catalogue_name));
        assertEquals("Unit 2", ((TextView) unit2.findViewById(R.id.item_catalogue_name)).getText().toString());

        // Switching the chapter on puts it in the book's practice range on the server.
        Taps.assertWordOn(unit2.findViewById(R.id.item_catalogue_switch), "未选");
        // Tapping the switch of the unit that is off sends the change to the server.
        Taps.tap(unit2.findViewById(R.id.item_catalogue_switch));
        // Waits until a PATCH reaches this path, because the request is sent off the main thread.
        SeededBackend.waitFor(() -> !backend.server().received("PATCH", "/api/v1/books/10001/book").isEmpty());
        // Reads the first PATCH body and takes the first entry of its catalogList array.
        JsonObject sent = JsonParser.parseString(backend.server().received("PATCH", "/api/v1/books/10001/book").get(0))
                .getAsJsonObject().getAsJsonArray("catalogList").get(0).getAsJsonObject();
        assertEquals("u2", sent.get("catalogId").getAsString());
        // The tapped unit is sent with catalogSwitch 1, that is, switched on.
        assertEquals(1, sent.get("catalogSwitch").getAsInt());
        // The toast appears only after the server's code 200 answer is handled.
        SeededBackend.waitFor(() -> SeededBackend.toastShown("设置章节成功"));
        assertTrue(SeededBackend.toastShown("设置章节成功"));
    }
}
