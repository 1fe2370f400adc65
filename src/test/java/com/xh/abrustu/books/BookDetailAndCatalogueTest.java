package com.xh.abrustu.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.abrustu.R;
import com.xh.abrustu.homepage.ui.impl.BookCatalogueActivity;
import com.xh.abrustu.homepage.ui.impl.HomePageFragment;
import com.xh.abrustu.homepage.ui.impl.StudentBookDetailActivity;
import com.xh.abrustu.homepage.ui.impl.StudentBookDetailArtsActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.DBUtil;
import com.xh.common.managers.BookProxyManager;
import com.xh.standin.backend.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A book of the home tab (J11, J12): its detail page shows the student's progress, score and ranks
 * from the backend, and its catalogue button opens the chapters served for the book. An English
 * book opens the arts detail, whose catalogue asks for the book to be downloaded first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class BookDetailAndCatalogueTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void theBookShowsItsProgressAndOpensItsCatalogue() throws Exception {
        backend.write("api/v1/books/_/user/_/book", "GET", "{\"bookId\":\"bk-7\",\"bookName\":\"七年级数学\","
                + "\"questionWas\":12,\"questionRight\":9,\"totalScore\":87.9,\"classRank\":3,\"thisWeekClassRank\":0,"
                + "\"questionRate\":20,\"questionCount\":40,\"type\":7}");
        backend.write("api/v2/books/_/user/studentBookCatalog/_", "GET", "{\"code\":200,\"responseBody\":{\"studentCatalog\":["
                + "{\"catalogId\":\"c1\",\"catalogName\":\"第一章 有理数\",\"parentCatalogId\":\"0\",\"leaf\":1,\"catalogSwitch\":1},"
                + "{\"catalogId\":\"c2\",\"catalogName\":\"第二章 整式\",\"parentCatalogId\":\"0\",\"leaf\":1,\"catalogSwitch\":1}]}}");
        // The home tab keeps each listed book's type; 7 is a knowledge book, practised online.
        BookProxyManager.getInstance().putBookType("bk-7", 7);

        // As the home tab opens a book.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentBookDetailActivity.class);
        intent.putExtra("KEY_SUBJECT_ID", 2);
        intent.putExtra("KEY_BOOK_NAME", "七年级数学");
        intent.putExtra("KEY_BOOK_ID", "bk-7");
        StudentBookDetailActivity detail = Robolectric.buildActivity(StudentBookDetailActivity.class, intent).setup().get();
        TextView topics = detail.findViewById(R.id.tvStudentDetailTopicNumValue);
        SeededBackend.waitFor(() -> "12".equals(topics.getText().toString()));

        assertEquals("12", topics.getText().toString());
        assertEquals("75.0%", ((TextView) detail.findViewById(R.id.txt_right_accuracy_num)).getText().toString());
        assertEquals("87", ((TextView) detail.findViewById(R.id.txt_total_score_num)).getText().toString());
        assertEquals("3", ((TextView) detail.findViewById(R.id.txt_rank_in_class_num)).getText().toString());
        assertEquals("本周班级积分榜暂无排名", ((TextView) detail.findViewById(R.id.txt_rank_in_local_week)).getText().toString());
        assertEquals("20/40", ((TextView) detail.findViewById(R.id.tv_question_fraction)).getText().toString());

        detail.findViewById(R.id.layout_book_catalogue).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BookCatalogueActivity.class.getName(), next.getComponent().getClassName());

        BookCatalogueActivity catalogue = Robolectric.buildActivity(BookCatalogueActivity.class, next).setup().get();
        RecyclerView chapters = catalogue.findViewById(com.xh.abrutchrank.R.id.recycler_view);
        SeededBackend.waitFor(() -> chapters.getAdapter().getItemCount() == 2);
        assertEquals(2, chapters.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void anEnglishBookOfTheHomeTabOpensTheArtsDetailWhoseCatalogueNeedsTheBook() throws Exception {
        SeededBackend.mathAndEnglishBookCity("{\"subjectId\":[2,3],\"grade\":[7]}");
        DBUtil.getUserInfoTable().deleteAll();
        backend.write("api/v1/desk/user/_/subject/all", "POST", "{\"questionCount\":10,\"todayQuestionCount\":0,\"hp\":10,"
                + "\"taskPoint\":0,\"praiseCount\":0,\"credit\":92,\"studentSubjectDtoList\":[{\"subjectId\":3,"
                + "\"commonlyBookCount\":1,\"unFinishHomeWorkCount\":0,\"topBookDtoList\":[{\"bookId\":\"b-en-7a\","
                + "\"bookName\":\"英语 七年级上册\",\"subject\":3,\"type\":2,\"questionCount\":50,\"questionRate\":5}]}],"
                + "\"bookUpdateVersionDtoList\":[{\"bookId\":\"b-en-7a\",\"libraryBookVersion\":1}]}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomePageFragment()).commitNow();
        SeededBackend.settle();
        ViewGroup books = ((ViewGroup) host.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(com.xh.common.R.id.recyclerView);
        books.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(StudentBookDetailArtsActivity.class.getName(), next.getComponent().getClassName());

        StudentBookDetailArtsActivity detail = Robolectric.buildActivity(StudentBookDetailArtsActivity.class, next).setup().get();
        SeededBackend.settle();
        // The book is not on the device: its catalogue is not opened, the download dialog is.
        detail.findViewById(R.id.layout_book_catalogue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
