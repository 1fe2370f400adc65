package com.xh.abrutch.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xh.abrutch.rank.fragment.RankListFragment;
import com.xh.abrutchrank.R;
import com.xh.common.db.BoundXHApplication;
import com.xh.standin.backend.SeededBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * J77, the rank screen a book's detail opens (the rank tab's fragment for one book): the books
 * and the rank come from the backend; a failed rank request shows a toast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class RankTabTest {

    private static final String RANK = "api/v1/ranks/b-math-7a/rank";

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Before
    public void seedBooks() throws Exception {
        backend.write("api/v1/desk/student/_/book/info", "GET",
                "[{\"subject\": 2, \"bookId\": \"b-math-7a\", \"bookName\": \"数学\"}]");
        // A first, cold opening: the rank pages must exist before the book list answers, as on a
        // device, where the answer takes longer than the first layout.
        openRank();
    }

    @Test
    public void showsTheServedRankOfTheBook() throws Exception {
        backend.write(RANK, "GET", "{\"studentRank\": {\"studentId\": 10001, \"studentName\": \"李明\", \"rank\": 2, \"integral\": 860, \"levelPoint\": 3, \"levelOrCount\": 40, \"accuracy\": \"80%\", \"praise\": 1, \"isPraise\": 0, \"rankFloat\": 0, \"classId\": 7031, \"className\": \"七年级3班\"},"
                + " \"studentRankDtos\": ["
                + "{\"studentId\": 10007, \"studentName\": \"周婷\", \"rank\": 1, \"integral\": 920, \"levelPoint\": 3, \"levelOrCount\": 40, \"accuracy\": \"80%\", \"praise\": 1, \"isPraise\": 0, \"rankFloat\": 0, \"classId\": 7031, \"className\": \"七年级3班\"},"
                + "{\"studentId\": 10001, \"studentName\": \"李明\", \"rank\": 2, \"integral\": 860, \"levelPoint\": 3, \"levelOrCount\": 40, \"accuracy\": \"80%\", \"praise\": 1, \"isPraise\": 0, \"rankFloat\": 0, \"classId\": 7031, \"className\": \"七年级3班\"},"
                + "{\"studentId\": 10004, \"studentName\": \"刘洋\", \"rank\": 3, \"integral\": 790, \"levelPoint\": 3, \"levelOrCount\": 40, \"accuracy\": \"80%\", \"praise\": 1, \"isPraise\": 0, \"rankFloat\": 0, \"classId\": 7031, \"className\": \"七年级3班\"}]}");
        ListView list = listOf(openRank());

        View header = list.getAdapter().getView(0, null, list);
        assertEquals("周婷", ((TextView) header.findViewById(R.id.nameText1)).getText().toString());
        assertEquals("李明", ((TextView) header.findViewById(R.id.nameText2)).getText().toString());
        assertEquals("刘洋", ((TextView) header.findViewById(R.id.nameText3)).getText().toString());
    }

    @Test
    public void aFailedRankRequestShowsAToast() throws Exception {
        ShadowToast.reset();
        openRank();
        assertTrue(ShadowToast.shownToastCount() > 0);
    }

    private Activity openRank() throws InterruptedException {
        Intent intent = new Intent().putExtra("bookId", "b-math-7a");
        Activity activity = Robolectric.buildActivity(RankActivity.class, intent).setup().get();
        SeededBackend.settle();
        return activity;
    }

    /** The list of the first rank tab (the rank fragment's pages sit beside it or inside it). */
    private static ListView listOf(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            List<Fragment> all = new ArrayList<>(f.getChildFragmentManager().getFragments());
            all.add(f);
            for (Fragment page : all) {
                if (page instanceof RankListFragment && page.getView() != null) {
                    return page.getView().findViewById(R.id.listView);
                }
            }
        }
        throw new AssertionError("no rank list shown");
    }
}
