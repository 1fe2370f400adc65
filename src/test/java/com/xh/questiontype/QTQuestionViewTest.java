/*
 * Drives a QTQuestionView inside a Robolectric activity through each kind of question. The
 * question helper builds a question of a given system type with one answer and one empty result
 * per expected answer. show attaches a fresh view to the activity and hands it the question, and
 * find walks the view tree to reach the widgets the view built. Each test then acts as a student
 * would, by clicking, drawing and tapping spans, or sending text and keys through an
 * InputConnection, and reads the reply and proofread result back from the question's result sparse
 * array. setUp must run first so that QTConfiguration has a context.
 */
package com.xh.questiontype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelnotor.xh_handwriting.HandWritingView;
import com.xh.inputmethod.constant.BooleanExtras;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.bean.QTStuAnswerEntity;
import com.xh.questiontype.core.XHTextEditView;
import com.xh.questiontype.ptc.span.XHJudgeSpan;
import com.xh.questiontype.ptc.span.XHTextInputTextSpan;
import com.xh.questiontype.widget.spell.SpellEdit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDisplay;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QTQuestionViewTest {

    /**
     * A new activity for every test; each view under test becomes its content view, so it is
     * attached to a window before it gets its question.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // QTConfiguration keeps its context in a static field, so init runs only while no context
        // is set, and a context already set in the same class loader is kept.
        if (QTConfiguration.sContext == null) {
            QTConfiguration.init(activity, false);
        }
    }

    /**
     * Builds a question in scene 1 whose content holds one QTQuestionAnswer per entry of answers,
     * each with input type 1, index i and four options, and whose results hold a matching empty
     * QTResultEntity under key i; the id is "q" plus the type, e.g. "q2" for a judge question.
     * Answer and result each carry their own input type, so a caller changing it may need to set
     * both.
     */
    static QTQuestion question(int systemType, String stem, String... answers) {
        QTQuestionContent content = new QTQuestionContent();
        content.setQuestionSystemType(systemType);
        content.setStemContent(stem);
        content.setQuestionId("q" + systemType);
        List<QTQuestionAnswer> list = new ArrayList<>();
        SparseArray<QTResultEntity> results = new SparseArray<>();
        for (int i = 0; i < answers.length; i++) {
            QTQuestionAnswer answer = new QTQuestionAnswer();
            answer.setAnswerContent(answers[i]);
            answer.setInputType(1);
            answer.setIndex(i);
            answer.setOptionsNum(4);
            list.add(answer);
            QTResultEntity result = new QTResultEntity();
            result.setIndex(i);
            result.setInputType(1);
            results.put(i, result);
        }
        content.setAnswerFileList(list);
        QTQuestionEntity entity = new QTQuestionEntity();
        entity.setQuestionContent(content);
        entity.setResultDataSparse(results);
        QTQuestion question = new QTQuestion();
        question.setQTQuestionEntity(entity);
        question.setSceneType(1);
        return question;
    }

    /**
     * The view is attached before setQuestion; show itself never runs the main looper, so tests
     * that read layout or rows idle it themselves.
     */
    private QTQuestionView show(QTQuestion question) throws Exception {
        QTQuestionView view = new QTQuestionView(activity);
        activity.setContentView(view);
        view.setQuestion(question);
        return view;
    }

    /**
     * Depth-first pre-order walk: root is checked before its children and children go in index
     * order, so get(0) is the first match from the top of the tree; out is returned to allow
     * chaining.
     */
    private static <T extends View> List<T> find(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) find(((ViewGroup) root).getChildAt(i), type, out);
        }
        return out;
    }

    @Test
    public void choiceQuestionIsAnsweredAndJudged() throws Exception {
        // The stem lists four options in one paragraph and the key is B, the second option.
        QTQuestionView view = show(question(1, "<p>2+2=?</p><p>A.3 B.4 C.5 D.6</p>", "B"));
        RadioGroup options = find(view, RadioGroup.class, new ArrayList<>()).get(0);
        assertEquals(4, options.getChildCount());
        // Index 1 is B; the click alone records and judges the reply, with no submit step.
        options.getChildAt(1).performClick();
        // the chosen option looks other than the rest
        assertNotEquals(AnswerSteps.shownColour(options.getChildAt(0)), AnswerSteps.shownColour(options.getChildAt(1)));
        // Reply B matches the key, so the result is 1 (right); a later click on C at index 2
        // replaces it and the result becomes 2 (wrong).
        QTResultEntity result = view.getQuestion().getQTQuestionEntity().getResultDataSparse().get(0);
        assertEquals("B", result.getStuReply());
        assertEquals(1, result.getProofreadResult());
        options.getChildAt(2).performClick();
        result = view.getQuestion().getQTQuestionEntity().getResultDataSparse().get(0);
        assertEquals(2, result.getProofreadResult());
    }

    /**
     * Returns the only span of the given type across the whole text of the first XHTextEditView,
     * failing the test if there are none or several.
     */
    private static <T> T span(QTQuestionView view, Class<T> type) {
        XHTextEditView stem = find(view, XHTextEditView.class, new ArrayList<>()).get(0);
        Object[] spans = ((Spanned) stem.getText()).getSpans(0, stem.getText().length(), type);
        assertEquals(1, spans.length);
        return type.cast(spans[0]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void judgeQuestionTakesTheTappedMark() throws Exception {
        // The single empty answer tag at the end of the sentence becomes one XHJudgeSpan in the
        // stem; the key is T.
        QTQuestionView view = show(question(2, "<p>The sun is a star.<answer></answer></p>", "T"));
        XHTextEditView stem = find(view, XHTextEditView.class, new ArrayList<>()).get(0);
        XHJudgeSpan<?> judge = span(view, XHJudgeSpan.class);
        // The span is drawn by hand at x 0 with top 0, baseline 100 and bottom 200 on a 400 by 200
        // bitmap, before any hit test; the tap point (2, 90) sits just right of x 0 and just above
        // the baseline.
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        judge.draw(new Canvas(bitmap), stem.getText(), 0, 1, 0f, 0, 100, 200, stem.getPaint());
        // the right mark is drawn first, the wrong one after it
        assertTrue(judge.containIn(2f, 90f));
        // The tap uses the same point that containIn accepted, so it lands on the first mark.
        judge.onClick(stem, 2f, 90f);
        // the chosen mark is drawn in another colour than before
        Bitmap chosen = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        judge.draw(new Canvas(chosen), stem.getText(), 0, 1, 0f, 0, 100, 200, stem.getPaint());
        assertNotEquals(bitmap.getPixel(2, 90), chosen.getPixel(2, 90));
        // The tapped mark is stored as T and, matching the key, is judged 1.
        QTResultEntity result = view.getQuestion().getQTQuestionEntity().getResultDataSparse().get(0);
        assertEquals("T", result.getStuReply());
        assertEquals(1, result.getProofreadResult());
    }

    @Test
    public void handwrittenBlanksAroundATypedBlankOpenWithAPadEach() throws Exception {
        // Three blanks with keys 2, 4 and 6; their input types are set to 3, 2, 3 on both the
        // answers and the results, so the middle blank is the typed one.
        QTQuestion question = question(3, "<p>1+1=<answer></answer> 2+2=<answer></answer> 3+3=<answer></answer></p>", "2", "4", "6");
        int[] inputTypes = {3, 2, 3};
        for (int i = 0; i < inputTypes.length; i++) {
            question.getQTQuestionEntity().getQuestionContent().getAnswerFileList().get(i).setInputType(inputTypes[i]);
            question.getQTQuestionEntity().getResultDataSparse().get(i).setInputType(inputTypes[i]);
        }
        QTQuestionView view = show(question);
        // Runs pending main-looper tasks before the rows under qt_doing_ll are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = view.findViewById(R.id.qt_doing_ll);
        List<TextView> numbers = new ArrayList<>();
        // Only the number buttons are kept, in tree order; they read "1" and "3", so each keeps
        // its blank's own position rather than a count of rows.
        for (TextView text : find(rows, TextView.class, new ArrayList<>())) {
            if (text.getId() == R.id.qt_item_question_num_btn) numbers.add(text);
        }
        // blanks 1 and 3 get a writing pad, blank 1 is the one being written
        assertEquals(2, find(rows, HandWritingView.class, new ArrayList<>()).size());
        assertEquals("1", numbers.get(0).getText().toString());
        assertEquals("3", numbers.get(1).getText().toString());
        assertTrue(numbers.get(0).isSelected());
        assertFalse(numbers.get(1).isSelected());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void judgeMarksAfterTheSentenceKeepTheirSizeOnceDrawn() throws Exception {
        QTQuestionView view = show(question(2, "<p>The sun is a star.<answer></answer></p>", "T"));
        // The looper is idled so the stem has a Layout for getPrimaryHorizontal below.
        shadowOf(Looper.getMainLooper()).idle();
        XHTextEditView stem = find(view, XHTextEditView.class, new ArrayList<>()).get(0);
        XHJudgeSpan<?> judge = span(view, XHJudgeSpan.class);
        Spanned text = (Spanned) stem.getText();
        int start = text.getSpanStart(judge);
        int end = text.getSpanEnd(judge);
        Paint.FontMetricsInt before = new Paint.FontMetricsInt();
        // getSize fills before with the span's font metrics; its width and the height bottom minus
        // top are kept to compare after drawing.
        int width = judge.getSize(stem.getPaint(), text, start, end, before);
        // the marks are drawn where they sit, after the sentence, and the line is measured again
        float x = stem.getLayout().getPrimaryHorizontal(start);
        assertTrue(x > 0);
        judge.draw(new Canvas(Bitmap.createBitmap(800, 200, Bitmap.Config.ARGB_8888)), text, start, end, x, 0, 100, 200, stem.getPaint());
        Paint.FontMetricsInt after = new Paint.FontMetricsInt();
        // Drawing at a nonzero x must leave both the reported width and the line height unchanged.
        assertEquals(width, judge.getSize(stem.getPaint(), text, start, end, after));
        assertEquals(before.bottom - before.top, after.bottom - after.top);
    }

    @Test
    public void blankTakesTypedTextWithTheQuestionKeyboardAndIsJudged() throws Exception {
        QTQuestion question = question(4, "<p>1+1=<answer></answer></p>", "2");
        // Only the answer is switched to typed input (2); the result keeps input type 1 from the
        // builder.
        question.getQTQuestionEntity().getQuestionContent().getAnswerFileList().get(0).setInputType(2);
        QTQuestionView view = show(question);
        XHTextEditView stem = find(view, XHTextEditView.class, new ArrayList<>()).get(0);
        XHTextInputTextSpan blank = span(view, XHTextInputTextSpan.class);
        // The tap at (1, 1) makes the blank the editing target, so the connection created next
        // writes into it.
        stem.updateFocus(blank, 1f, 1f);
        // the blank's keyboard settings go to the input method with the editor info
        EditorInfo info = new EditorInfo();
        InputConnection connection = stem.onCreateInputConnection(info);
        assertTrue(info.extras.containsKey(BooleanExtras.SUGGESTION_ENABLE.value));
        assertTrue(info.extras.containsKey("InputKeyboardType"));
        // Committing "3" gives reply 3, judged 2; deleting one character before the cursor and
        // committing "2" gives reply 2, judged 1.
        connection.commitText("3", 1);
        QTResultEntity result = view.getQuestion().getQTQuestionEntity().getResultDataSparse().get(0);
        assertEquals("3", result.getStuReply());
        assertEquals(2, result.getProofreadResult());
        connection.deleteSurroundingText(1, 0);
        connection.commitText("2", 1);
        result = view.getQuestion().getQTQuestionEntity().getResultDataSparse().get(0);
        assertEquals("2", result.getStuReply());
        assertEquals(1, result.getProofreadResult());
    }

    @Test
    public void aBlankLowInTheStemTakesTextWhenTheKeyboardComesUp() throws Exception {
        StringBuilder stem = new StringBuilder();
        // Twelve filler paragraphs push the blank onto the stem's last line.
        for (int i = 1; i <= 12; i++) stem.append("<p>Line ").append(i).append(" of the story.</p>");
        QTQuestion question = question(4, stem + "<p>1+1=<answer></answer></p>", "2");
        question.getQTQuestionEntity().getQuestionContent().getAnswerFileList().get(0).setInputType(2);
        QTQuestionView view = show(question);
        // One second of looper time is run so the stem has its layout before lines are measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        XHTextEditView text = find(view, XHTextEditView.class, new ArrayList<>()).get(0);
        XHTextInputTextSpan blank = span(view, XHTextInputTextSpan.class);
        // a tap on the blank, on the stem's last line
        Layout layout = text.getLayout();
        int line = layout.getLineForOffset(((Spanned) text.getText()).getSpanStart(blank));
        // The tap is one pixel above the bottom of the blank's line.
        text.updateFocus(blank, 1f, layout.getLineBottom(line) - 1);
        // the keyboard comes up over the lower half of the screen
        View root = text.getRootView();
        // Precondition: the blank lies in the lower half of the root, the part the shrunk display
        // no longer covers.
        assertTrue(layout.getLineBottom(line) > root.getHeight() / 2);
        // Halving the display height and dispatching a global layout plays out the keyboard
        // showing; the stem's view tree observers run as on a real resize.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(root.getHeight() / 2);
        text.getViewTreeObserver().dispatchOnGlobalLayout();
        // A new connection is made after the resize, and its text still reaches the blank: reply
        // 2, judged 1.
        InputConnection connection = text.onCreateInputConnection(new EditorInfo());
        connection.commitText("2", 1);
        QTResultEntity result = view.getQuestion().getQTQuestionEntity().getResultDataSparse().get(0);
        assertEquals("2", result.getStuReply());
        assertEquals(1, result.getProofreadResult());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tapOnTheFirstLetterOfABlankPutsTheCursorBeforeIt() throws Exception {
        // Key "12"; the student types "2" first and then inserts the missing "1" before it.
        QTQuestion question = question(4, "<p>10+2=<answer></answer></p>", "12");
        question.getQTQuestionEntity().getQuestionContent().getAnswerFileList().get(0).setInputType(2);
        QTQuestionView view = show(question);
        XHTextEditView stem = find(view, XHTextEditView.class, new ArrayList<>()).get(0);
        XHTextInputTextSpan blank = span(view, XHTextInputTextSpan.class);
        stem.updateFocus(blank, 1f, 90f);
        InputConnection connection = stem.onCreateInputConnection(new EditorInfo());
        connection.commitText("2", 1);
        // The blank is drawn while it holds "2", so the next tap at x 1 falls on the left edge of
        // that digit.
        blank.draw(new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)), stem.getText(), 0, 1, 0f, 0, 100, 200, stem.getPaint());
        // a tap on the left edge of the "2", then the missing first digit
        stem.updateFocus(blank, 1f, 90f);
        // The "1" goes in before the "2", so the reply becomes "12" and matches the key.
        connection.commitText("1", 1);
        QTResultEntity result = view.getQuestion().getQTQuestionEntity().getResultDataSparse().get(0);
        assertEquals("12", result.getStuReply());
        assertEquals(1, result.getProofreadResult());
    }

    @Test
    public void stemWordsCanBeSelectedForTheDictionaryWhenTranslationIsOn() throws Exception {
        // Translation is a static switch in QTConfiguration; the finally block turns it off again
        // so later tests see the default.
        QTConfiguration.setOpenHyperTranslate(true);
        try {
            QTQuestionView view = show(question(1, "<p>What is an apple?</p>", "A"));
            XHTextEditView stem = find(view, XHTextEditView.class, new ArrayList<>()).get(0);
            // With translation on, the stem is text-selectable and has a custom selection action
            // mode callback.
            assertNotNull(stem.getCustomSelectionActionModeCallback());
            assertTrue(stem.isTextSelectable());
        } finally {
            QTConfiguration.setOpenHyperTranslate(false);
        }
    }

    @Test
    public void pinyinIsWrittenOverTheCharacterWithToneDigitsAndJudged() throws Exception {
        // System type 21 with input type 5: the answer tag holds JSON with the pinyin as "sup" and
        // the character as "sub", and the view shows a SpellEdit for it.
        QTQuestion question = question(21, "<answer>{\"sup\":\"hǎo\",\"sub\":\"好\"}</answer>", "hǎo");
        question.getQTQuestionEntity().getQuestionContent().getAnswerFileList().get(0).setInputType(5);
        QTQuestionView view = show(question);
        SpellEdit edit = find(view, SpellEdit.class, new ArrayList<>()).get(0);
        // setText alone updates the result; "hao3" is stored as typed and judged right against
        // hǎo, while "hao4" is judged 2.
        edit.setText("hao3");
        QTResultEntity result = view.getQuestion().getQTQuestionEntity().getResultDataSparse().get(0);
        assertEquals("hao3", result.getStuReply());
        assertEquals(1, result.getProofreadResult());
        edit.setText("hao4");
        result = view.getQuestion().getQTQuestionEntity().getResultDataSparse().get(0);
        assertEquals(2, result.getProofreadResult());
    }

    @Test
    public void pinyinComposedPastTheFieldsRoomIsCutToItAndTakesTheToneAfterADelete() throws Exception {
        // zhuàng is six letters plus a tone digit, seven characters, which is the field's room.
        QTQuestion question = question(21, "<answer>{\"sup\":\"zhuàng\",\"sub\":\"壮\"}</answer>", "zhuàng");
        question.getQTQuestionEntity().getQuestionContent().getAnswerFileList().get(0).setInputType(5);
        QTQuestionView view = show(question);
        SpellEdit edit = find(view, SpellEdit.class, new ArrayList<>()).get(0);
        // Text is sent through the field's own input connection, as a keyboard would send it.
        InputConnection connection = edit.onCreateInputConnection(new EditorInfo());
        // the keyboard composes one letter more than the field's 7
        connection.setComposingText("zhuanggg", 1);
        connection.finishComposingText();
        // The eight composed letters "zhuanggg" are cut to seven, "zhuangg", when composing
        // finishes.
        assertEquals("zhuangg", edit.getText().toString());
        // Delete removes the extra g, and key 4 then adds the tone digit, giving zhuang4, judged
        // right against zhuàng.
        for (int key : new int[]{KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_4}) {
            connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        QTResultEntity result = view.getQuestion().getQTQuestionEntity().getResultDataSparse().get(0);
        assertEquals("zhuang4", result.getStuReply());
        assertEquals(1, result.getProofreadResult());
    }

    /** The question's scenes (browse, doing, proofread, revise, submit, finish, bank, teacher corrections, wrong book), both styles. */
    @Test
    public void everySceneShowsEachKindOfQuestionInBothStyles() throws Exception {
        // System types 1, 2, 3, 4 and 6 crossed with fourteen scene values and both styles.
        for (int type : new int[]{1, 2, 3, 4, 6}) {
            for (int scene : new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 15}) {
                if (scene == 2 && type != 3 && type != 6) continue; // choice, judge and typed blanks have no proofread scene
                for (boolean old : new boolean[]{false, true}) {
                    // Type 1 keeps its question in the prompt alone; the others get one answer
                    // tag; the key is T for judge questions and 2 for the rest.
                    QTQuestion question = question(type, type == 1 ? "<p>1+1=?</p>" : "<p>1+1=<answer></answer></p>", type == 2 ? "T" : "2");
                    for (QTQuestionAnswer answer : question.getQTQuestionEntity().getQuestionContent().getAnswerFileList()) {
                        // Input type follows the question type: 1 for choice and judge, 2 for the
                        // typed blank (type 4), 3 for types 3 and 6.
                        answer.setInputType(type == 1 || type == 2 ? 1 : type == 4 ? 2 : 3);
                    }
                    QTQuestionEntity entity = question.getQTQuestionEntity();
                    // Fills every part of the entity the scenes read: a reply of 2, one student
                    // (id 7) sharing the same result sparse, a revise entity with an empty reply
                    // set on both the student and the entity, and one statistics entity both on
                    // its own and under key 0.
                    entity.getResultDataSparse().get(0).setStuReply("2");
                    QTStuAnswerEntity student = new QTStuAnswerEntity();
                    student.setStuId(7);
                    student.setStuName("Li");
                    student.setStuResultDataSparse(entity.getResultDataSparse());
                    QTResultEntity revise = new QTResultEntity();
                    revise.setStuReply("");
                    student.setReviseData(revise);
                    entity.setStuAnswerDataList(new ArrayList<>(java.util.Collections.singletonList(student)));
                    entity.setReviseData(revise);
                    QTStatisticsEntity statistics = new QTStatisticsEntity();
                    entity.setReviseStatisticsData(statistics);
                    SparseArray<QTStatisticsEntity> statisticsSparse = new SparseArray<>();
                    statisticsSparse.put(0, statistics);
                    entity.setStatisticsDataSparse(statisticsSparse);
                    question.setOldStyle(old);
                    question.setSceneType(scene);
                    QTQuestionView view = show(question);
                    // The message names the failing mix, e.g. "type 3 scene 2 old true".
                    assertNotNull("type " + type + " scene " + scene + " old " + old, view.getQTScene());
                    // browsing shows no button without its word (a handwritten blank's row hides its 减/加)
                    for (RadioButton button : find(view, RadioButton.class, new ArrayList<>())) {
                        // Only scene 0 checks buttons: a button shown there must have text.
                        assertTrue("type " + type + " old " + old, scene != 0 || !button.isShown() || button.getText().length() > 0);
                    }
                }
            }
        }
    }
}
