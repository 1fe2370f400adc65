/*
 * Robolectric tests of ExamAnalysisActivity against the SeededBackend rule. Each test sets the
 * exams response, opens the activity and waits for the list before asserting. The no-argument open
 * passes subject 2 in KEY_SUBJECT_ID; the filter test builds an Intent without it. The listing
 * test lays the RecyclerView out by hand so a row exists to click, then checks the paper Intent;
 * the filter test compares two subject chips' colours under native graphics; the empty test
 * expects the list hidden.
 */
package com.xh.abrustu.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.abrustu.R;
import com.xh.abrustu.exam.adapter.ExamAnalysisAdapter;
import com.xh.abrustu.exam.ui.impl.ExamAnalysisActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.standin.Looks;
import com.xh.standin.SubjectFilter;
import com.xh.standin.Taps;
import com.xh.standin.backend.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Exam analysis: the student's exams per subject from the backend, with the rank line; an
 * exam opens its paper detail; no exams show the empty view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class ExamAnalysisTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    /**
     * Opens the screen as a subject page would, with subject 2 in the KEY_SUBJECT_ID extra.
     */
    private ExamAnalysisActivity open() {
        return open(new Intent(RuntimeEnvironment.getApplication(), ExamAnalysisActivity.class).putExtra("KEY_SUBJECT_ID", 2));
    }

    private static ExamAnalysisActivity open(Intent intent) {
        // setup drives the activity through create, start and resume, so its request for exams is
        // already issued when this returns.
        return Robolectric.buildActivity(ExamAnalysisActivity.class, intent).setup().get();
    }

    @Test
    public void examsOfTheSubjectAreListedAndOneOpensItsPaper() throws Exception {
        // The exams that the start's seed serves.
        backend.seed("api/v1/exam/user/_/exams/GET");
        ExamAnalysisActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.examRecyclerView);
        // The adapter may be set before the response arrives, so the wait also needs at least one
        // row.
        SeededBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        ExamAnalysisAdapter adapter = (ExamAnalysisAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // The first item of the adapter's data is the first exam in the seeded stub.
        assertEquals("七年级上学期 期中考试", adapter.getDataList().get(0).getExamName());

        // A RecyclerView creates view holders only during layout, and in a test nothing lays it
        // out. Without this measure and layout, findViewHolderForAdapterPosition(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ExamPaperDetailActivity.class.getName(), next.getComponent().getClassName());
        // The paper screen receives the clicked exam's id under the examId extra.
        assertEquals("exam-2001", next.getStringExtra("examId"));
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSubjectFilterTakesOneOfTheStudentsSubjects() throws Exception {
        // The student's config names subjects 2 and 3, so the subject filter offers these two
        // after its 全部 chip.
        SeededBackend.mathAndEnglishBookCity("{\"subjectId\":[2,3],\"grade\":[7],\"bookVersion\":[1],\"stages\":[2]}");
        backend.seed("api/v1/exam/user/_/exams/GET");
        // as Mine opens it, with no subject (a subject page's subject holds)
        ExamAnalysisActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), ExamAnalysisActivity.class));

        SubjectFilter.pick(activity, activity.findViewById(R.id.layout_subject), "英语", "全部", "数学", "英语");
        // opened again, the chosen subject's chip looks apart from the others' (the chip of the high-school screen's 切换 too)
        Taps.tap(activity.findViewById(R.id.layout_subject));
        ViewGroup chips = ShadowDialog.getLatestDialog().findViewById(R.id.checkboxLayout);
        // Both chips must be on screen before their colours are compared.
        Taps.assertShown(chips.getChildAt(2));
        Taps.assertShown(chips.getChildAt(1));
        // Each chip is sampled 6 px in from its left edge at half its height, so both samples fall
        // on the same spot of each chip.
        Looks.assertStatesApart(Looks.colourAt(chips.getChildAt(2), 6, chips.getChildAt(2).getHeight() / 2),
                Looks.colourAt(chips.getChildAt(1), 6, chips.getChildAt(1).getHeight() / 2));
    }

    @Test
    public void noExamsShowTheEmptyView() throws Exception {
        // An empty JSON array is a successful answer with no exams, unlike a removed endpoint.
        backend.write("api/v1/exam/user/_/exams", "GET", "[]");
        ExamAnalysisActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.examRecyclerView);
        SeededBackend.waitFor(() -> list.getVisibility() == View.INVISIBLE);

        assertEquals(View.INVISIBLE, list.getVisibility());
        // The adapter is still attached, with no items, while the list itself is hidden.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
