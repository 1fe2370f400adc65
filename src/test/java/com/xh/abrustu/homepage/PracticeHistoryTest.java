package com.xh.abrustu.homepage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xh.abrustu.R;
import com.xh.abrustu.homepage.ui.impl.DoExerciseHistoryActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.standin.backend.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J14, a book's practice history as the book detail opens it: the finished games the backend
 * serves are stored and listed newest first; with none served the empty note shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class PracticeHistoryTest {

    private static final String GAMES = "api/v1/games/_/user/student/game";

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void listsTheServedGamesNewestFirst() throws Exception {
        long now = System.currentTimeMillis();
        backend.write(GAMES, "GET", "{\"code\":0,\"responseBody\":[" + game("g-1", now - 7_200_000, "60%")
                + "," + game("g-2", now - 3_600_000, "90%") + "]}");
        DoExerciseHistoryActivity history = open();

        ViewGroup list = history.findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView accuracy = list.getChildAt(i).findViewById(R.id.item_accuracy);
            if (accuracy != null) {
                rows.add(accuracy.getText().toString());
            }
        }
        assertEquals(Arrays.asList("90%", "60%"), rows);
    }

    @Test
    public void noServedGamesShowTheEmptyNote() throws Exception {
        backend.write(GAMES, "GET", "{\"code\":0,\"responseBody\":[]}");
        DoExerciseHistoryActivity history = open();

        TextView note = history.findViewById(R.id.tv_forward_books_store);
        assertEquals("暂时还没有做题历史喔~", note.getText().toString());
        assertEquals(View.VISIBLE, ((View) note.getParent()).getVisibility());
    }

    private static String game(String id, long createTime, String accuracy) {
        return "{\"id\":\"" + id + "\",\"localId\":\"l-" + id + "\",\"bookId\":\"b-math-7a\",\"subjectId\":2,\"isHomeWork\":1,"
                + "\"createTime\":" + createTime + ",\"updateTime\":" + createTime + ",\"questionCount\":10,\"showAccuracy\":\""
                + accuracy + "\",\"timeConsuming\":300,\"newScore\":80}";
    }

    private static DoExerciseHistoryActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoExerciseHistoryActivity.class)
                .putExtra("KEY_BOOK_NAME", "数学 七年级上册").putExtra("KEY_BOOK_ID", "b-math-7a");
        DoExerciseHistoryActivity history = Robolectric.buildActivity(DoExerciseHistoryActivity.class, intent).setup().get();
        SeededBackend.settle();
        return history;
    }
}
