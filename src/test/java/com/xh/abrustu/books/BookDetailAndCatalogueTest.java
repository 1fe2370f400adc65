package com.xh.abrustu.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.abrustu.R;
import com.xh.abrustu.homepage.ui.impl.BookCatalogueActivity;
import com.xh.abrustu.homepage.ui.impl.StudentBookDetailActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.managers.BookProxyManager;
import com.xh.standin.backend.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A book of the home tab (J11, J12): its detail page shows the student's progress, score and ranks
 * from the backend, and its catalogue button opens the chapters served for the book.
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
}
