/*
 * Shows a MicroLectureDialog for question q-7 on a bare FragmentActivity, with the lectures path
 * serving a platform lecture and then a school one. The test waits until the dialog's RecyclerView
 * holds both, lays it out, and checks the row order, the fine marker and the callback a row tap
 * fires.
 */
package com.xh.abrustu.microlecture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.abrustu.R;
import com.xh.common.db.BoundXHApplication;
import com.xh.standin.backend.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A question's micro-lecture button lists the question's lectures from the service, the
 * school's own first and the fine ones marked, and a tapped lecture goes to the screen's player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class MicroLectureDialogTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void theQuestionsLecturesAreListedAndATappedOneGoesToThePlayer() throws Exception {
        FragmentActivity question = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MicroLectureDialog dialog = new MicroLectureDialog();
        Bundle args = new Bundle();
        args.putString("KEY_QUESTION_ID", "q-7");
        dialog.setArguments(args);
        // A two-slot array lets the lambda record the url and id, since a local it captures must
        // be effectively final.
        String[] tapped = new String[2];
        dialog.setOnLectureClickCallback((url, id) -> {
            tapped[0] = url;
            tapped[1] = id;
        });
        // Served order is l-1 (publicType 1, fineStatus 0) then l-2 (publicType 2, fineStatus 1);
        // the list is expected to put l-2 first.
        backend.write("api/v1/users/_/lectures/questionIdList", "GET", "["
                + "{\"lectureId\":\"l-1\",\"lectureName\":\"platform lecture\",\"publicType\":\"1\",\"source\":\"1\",\"fineStatus\":\"0\",\"lectureLength\":\"65\",\"lectureUrl\":\"http://127.0.0.1:1/l-1.mp4\",\"userName\":\"A\"},"
                + "{\"lectureId\":\"l-2\",\"lectureName\":\"school lecture\",\"publicType\":\"2\",\"source\":\"1\",\"fineStatus\":\"1\",\"lectureLength\":\"30\",\"lectureUrl\":\"http://127.0.0.1:1/l-2.mp4\",\"userName\":\"B\"}"
                + "]");
        dialog.show(question.getSupportFragmentManager(), "micro_lecture");

        // Polls until the dialog exists, its list has an adapter and that adapter holds both
        // lectures, since the request answers after show returns.
        SeededBackend.waitFor(() -> dialog.getDialog() != null && lectures(dialog).getAdapter() != null
                && lectures(dialog).getAdapter().getItemCount() == 2);
        RecyclerView list = lectures(dialog);
        assertEquals(2, list.getAdapter().getItemCount());
        // An explicit 800 × 600 measure and layout gives the list child views, which getChildAt
        // needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 600);

        View first = list.getChildAt(0);
        // a row's number, name, 精品, length and author stand apart
        int[] parts = {R.id.tv_index, R.id.tv_lecture_name, R.id.tv_high_quality, R.id.tv_duration, R.id.tv_author_name};
        // Each part's left edge must lie past the previous part's right edge, so the five parts
        // sit in order without overlapping.
        for (int i = 1; i < parts.length; i++) assertTrue(first.findViewById(parts[i]).getLeft() > first.findViewById(parts[i - 1]).getRight());
        assertEquals("school lecture", ((TextView) first.findViewById(R.id.tv_lecture_name)).getText().toString());
        // Row 0 is l-2, whose fineStatus is 1, so its 精品 label shows; row 1, l-1 with fineStatus
        // 0, hides it.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_high_quality).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_high_quality).getVisibility());

        // Row 1 is the platform lecture l-1, so the callback receives its url and id.
        list.getChildAt(1).performClick();
        assertEquals("http://127.0.0.1:1/l-1.mp4", tapped[0]);
        assertEquals("l-1", tapped[1]);
    }

    private static RecyclerView lectures(MicroLectureDialog dialog) {
        return dialog.getDialog().findViewById(R.id.recycler_view);
    }
}
