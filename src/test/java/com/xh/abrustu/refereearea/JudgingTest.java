/*
 * Tests RefereeAreaDetailActivity's judging flow. Each test writes replies for the queue, draw and
 * submit paths, opens the activity through open() and settles. It then checks the dialogs shown or
 * the POST bodies the backend recorded. markAndSubmit builds one draw reply around a 1+1 question
 * plus a caller-given appeal fragment, marks every blank and taps submit, so the two submit tests
 * differ only in that fragment. Before each test the judge-student table is cleared and a
 * data-version config is set; after each test the step-log files are deleted.
 */
package com.xh.abrustu.refereearea;

import static com.xh.standin.Taps.assertShown;
import static com.xh.standin.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.util.SparseArray;
import android.widget.EditText;
import android.widget.TextView;

import com.xh.abrustu.R;
import com.xh.abrustu.refereearea.ui.impl.AppealHandlerActivity;
import com.xh.abrustu.refereearea.ui.impl.RefereeAreaDetailActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.DBUtil;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.util.LocalLogManager;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.standin.backend.SeededBackend;
import com.xh.standin.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/**
 * Judging a student's answer: the judge queues, draws a student's answer, marks it and
 * submits the judgement; where an appealed answer is judged otherwise than the teacher did, the
 * judge's reasons go with it; a queue the server refuses shows its reason.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class JudgingTest {

    /**
     * Paths are written without a leading slash; received() is queried with "/" prefixed to the
     * same constant.
     */
    private static final String LINE_UP = "api/v4/judges/judge/student/_/lineUp";
    private static final String DRAW = "api/v5/judges/judge/student/_/judge";
    private static final String SUBMIT = "api/v3/judges/judge/student/_/submit";

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Before
    public void theAppJudgesDataOfVersionTwo() {
        DBUtil.getJudgeStudentTable().deleteAll(); // no task left over to resume
        // The draw reply in markAndSubmit has dataJudge 2, the same number as the "data" field set
        // here.
        PaperDBManager.updateDataVersionConfig("[{\"version\": \"3.45\", \"type\": 2, \"data\": 2}]");
    }

    @After
    public void dropTheStepLog() throws InterruptedException {
        Thread.sleep(300); // the referee's step log is written on its own thread
        // listFiles returns null when the directory is missing, which the loop condition guards
        // against.
        File[] logs = new File(LocalLogManager.getInstance().getDirPath()).listFiles();
        for (int i = 0; logs != null && i < logs.length; i++) {
            logs[i].delete();
        }
    }

    @Test
    public void aMarkedAnswerIsSubmittedAsTheJudgement() throws Exception {
        // With appeal false the judgement is posted directly; exactly one POST must carry the
        // drawn id jd-1 and right 1.
        markAndSubmit("\"appeal\": false");
        SeededBackend.settle();

        List<String> sent = backend.server().received("POST", "/" + SUBMIT);
        assertEquals(1, sent.size());
        // The sent body is the failure message, so a failure prints what was posted.
        assertTrue(sent.get(0), sent.get(0).contains("\"id\":\"jd-1\"") && sent.get(0).contains("\"right\":1"));
    }

    @Test
    public void anAppealJudgedOtherwiseThanBeforeSendsTheJudgesReasons() throws Exception {
        // the teacher had judged it wrong
        RefereeAreaDetailActivity judging = markAndSubmit("\"appeal\": true, \"oldTeacherResult\": 0,"
                + " \"reportType\": 1, \"description\": \"我的答案是对的\","
                + " \"blankDtos\": [{\"questionId\": \"q-1\", \"lists\": [{\"index\": 0, \"proofreadResult\": 2}]}]");
        Intent ask = shadowOf(judging).getNextStartedActivityForResult().intent;
        assertEquals(AppealHandlerActivity.class.getName(), ask.getComponent().getClassName());
        assertTrue(backend.server().received("POST", "/" + SUBMIT).isEmpty());

        // The two activities are built separately, so the reasons screen's result code and intent
        // are handed back to the judging screen with receiveResult.
        AppealHandlerActivity reasons = Robolectric.buildActivity(AppealHandlerActivity.class, ask).setup().get();
        ((EditText) reasons.findViewById(R.id.et_reason)).setText("计算结果正确无误");
        reasons.findViewById(R.id.btn_confirm).performClick();
        shadowOf(judging).receiveResult(ask, shadowOf(reasons).getResultCode(), shadowOf(reasons).getResultIntent());
        SeededBackend.settle();

        List<String> sent = backend.server().received("POST", "/" + SUBMIT);
        assertEquals(1, sent.size());
        // The single POST made after the reasons return must contain the typed reason and
        // appealStatus true.
        assertTrue(sent.get(0), sent.get(0).contains("计算结果正确无误") && sent.get(0).contains("\"appealStatus\":true"));
    }

    @Test
    public void aRefusedQueueShowsTheServersReason() throws Exception {
        // A queue reply with code 512 and a message; the test expects that message, word for word,
        // in a dialog.
        backend.write(LINE_UP, "GET", "{\"code\": 512, \"message\": \"裁判人数已满，请稍后再来\"}");
        RefereeAreaDetailActivity judging = open();

        Dialog reason = ShadowDialog.getLatestDialog();
        assertEquals("裁判人数已满，请稍后再来", ((TextView) reason.findViewById(R.id.dialog_message)).getText().toString());
        assertTrue(reason.isShowing());
    }

    /** A waiting HP bonus's 领取 offers three red envelopes, each reading 红包; one opens to the HP served and 继续校对. */
    @Test
    public void aWaitingHpBonusOffersRedEnvelopes() throws Exception {
        // The queue succeeds, but the draw answers 509 with a token as its body. The envelopes
        // reply comes from the shipped seed file rather than a written one.
        backend.write(LINE_UP, "GET", "{\"code\": 0, \"responseBody\": {\"nextHp\": 13, \"surplusSkipCount\": 3}}");
        backend.write(DRAW, "GET", "{\"code\": 509, \"message\": \"你有一个体力红包\", \"responseBody\": \"hp-token-1\"}");
        backend.seed("api/v1/judges/judge/student/_/judge/red/envelopes/GET");
        open();
        // The OK button of the 509 dialog leads to the envelope dialog that settle() lets load.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok));
        SeededBackend.settle();
        Dialog envelopes = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.red_package_left, R.id.red_package_center, R.id.red_package_right}) {
            Taps.assertWordOn(envelopes.findViewById(id), "红包");
        }
        tap(envelopes.findViewById(R.id.red_package_center));
        SeededBackend.settle();
        assertShown(envelopes.findViewById(R.id.tv_continue_proofread));
        // the count the shipped seed serves
        TextView gained = envelopes.findViewById(R.id.tv_hp_gained);
        assertShown(gained);
        assertEquals("获得3个体力", gained.getText().toString());
    }

    /** Serves a drawn answer "2" to 1+1 (with the appeal's fields), ticks each blank right and submits. */
    private RefereeAreaDetailActivity markAndSubmit(String appeal) throws Exception {
        // Queue reply: code 0 with nextHp and surplusSkipCount.
        backend.write(LINE_UP, "GET", "{\"code\": 0, \"responseBody\": {\"nextHp\": 13, \"surplusSkipCount\": 3}}");
        // studentAnswer is a JSON array held as a string inside the JSON, hence the escaped
        // quotes; it answers "2" in blank index 0. The appeal fragment is spliced between
        // dataJudge and questionResult, so it must be whole fields with no leading or trailing
        // comma.
        backend.write(DRAW, "GET", "{\"code\": 0, \"responseBody\": {\"id\": \"jd-1\", \"questionId\": \"q-1\","
                + " \"bookId\": \"b-math-7a\", \"studentId\": 10009, \"studentName\": \"孙磊\", \"answerType\": 0,"
                + " \"studentAnswer\": \"[{\\\"index\\\": 0, \\\"stuReply\\\": \\\"2\\\", \\\"inputType\\\": 0}]\","
                + " \"hp\": 12, \"surplusHp\": 18, \"dataJudge\": 2, " + appeal + ","
                + " \"questionResult\": {\"questionId\": \"q-1\", \"questionSystemType\": 4, \"questionUserType\": 1,"
                + " \"stemContent\": \"1+1=____\", \"stemContentType\": 0, \"difficulty\": 2}}}");
        // Submit reply: code 0 with 13 as its body.
        backend.write(SUBMIT, "POST", "{\"code\": 0, \"message\": \"\", \"responseBody\": 13}");
        RefereeAreaDetailActivity judging = open();
        // The question view's id comes from another module's R class.
        QTQuestionView question = judging.findViewById(com.xh.abrutchrank.R.id.qt_question_view);
        // the judge sees the question and the student's answer in it
        assertShown(question.getQTStemView());
        // Every blank entry in the sparse array gets proofread result 1. The first test then
        // expects "right":1 in the body.
        SparseArray<QTResultEntity> blanks = question.getQuestion().getQTQuestionEntity().getResultDataSparse();
        for (int i = 0; i < blanks.size(); i++) {
            blanks.valueAt(i).setProofreadResult((byte) 1); // as the judge's tick on each blank
        }
        tap(judging.findViewById(R.id.tv_submit));
        return judging;
    }

    /**
     * Opens judging for grade 7 and settles, so the queue and draw replies are applied before the
     * caller inspects the screen.
     */
    private static RefereeAreaDetailActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefereeAreaDetailActivity.class);
        intent.putExtra("KEY_STUDENT_GRADE", 7);
        RefereeAreaDetailActivity activity = Robolectric.buildActivity(RefereeAreaDetailActivity.class, intent).setup().get();
        SeededBackend.settle();
        return activity;
    }
}
