package com.xh.module.doquestion.modules.ui;

import static com.xh.questiontype.AnswerSteps.choice;
import static com.xh.standin.Taps.assertShown;
import static com.xh.questiontype.AnswerSteps.clickable;
import static com.xh.questiontype.AnswerSteps.shownColour;
import static com.xh.standin.Taps.tap;
import static com.xh.questiontype.AnswerSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.UserDbStatics;
import com.xh.module.doquestion.ConfigBean;
import com.xh.module.doquestion.DoQuestionConfigFactory;
import com.xh.module.doquestion.R;
import com.xh.module.doquestion.bean.DoWorkStateBean;
import com.xh.module.doquestion.db.impl.DbServiceImpl;
import com.xh.module.doquestion.db.impl.DoWorkStateDaoImpl;
import com.xh.module.doquestion.db.impl.EmptyDataDaoImpl;
import com.xh.module.doquestion.db.impl.HandwritingDaoImpl;
import com.xh.module.doquestion.db.impl.StudentQuestionDaoImpl;
import com.xh.module.doquestion.manager.RouterManager;
import com.xh.module.doquestion.modules.dialogs.HasNoDoWorkTipDialog;
import com.xh.module.doquestion.question.api.view.DoQuestionView;
import com.xh.module.doquestion.question.bean.EmptyDataBean;
import com.xh.module.doquestion.question.bean.HandwritingBean;
import com.xh.module.doquestion.utils.SchemaUriUtils;
import com.xh.module.doquestion.widget.AccessoryPlayer;
import com.xh.standin.Taps;
import com.xh.standin.backend.BackendServer;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.standin.Taps;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;

import kotlin.Unit;

/**
 * A homework paper opens with its questions from the backend, the answers are chosen and
 * submitted; a submit that fails keeps them for the next opening; the draft pad; proofreading.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class DoQuestionActTest {

    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer();
        String url = backend.start(0);
        System.setProperty("xh.server.default", url);
        app = RuntimeEnvironment.getApplication();
        XhBaseApplication.mContext = app;
        // The user database and the component's session an earlier test opened (in the app's
        // statics) are not this test's: its pages read the question types from a database of their own
        UserDbStatics.forget();
        DbServiceImpl.getInstance().resetSession();
        // ARouter keeps the application of the first test that started it; navigate in this one
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(app);
        boolean[] opened = new boolean[1];
        DoQuestionConfigFactory.get().setConfigAndInitDb(app, new ConfigBean(7L, url, 3), () -> {
            opened[0] = true;
            return Unit.INSTANCE;
        });
        waitUntil(() -> opened[0]);
    }

    @After
    public void tearDown() {
        System.clearProperty("xh.server.default");
        backend.stop();
    }

    @Test
    public void aPapersQuestionsOpenAndTheChosenAnswerIsSubmitted() throws Exception {
        DoQuestionAct act = open("hw-1");
        assertEquals("1", ((TextView) act.findViewById(R.id.tvNum)).getText().toString());
        // the question is on the screen: its stem and its options
        assertShown(((DoQuestionView) currentPage(act).findViewById(R.id.qt_content)).getQTView().getQTStemView());

        tap(choice(currentPage(act), "B"));
        // the chosen option looks other than the rest
        assertNotEquals(shownColour(choice(currentPage(act), "A")), shownColour(choice(currentPage(act), "B")));

        // the number panel of the submit dialog shows what is left and jumps to it
        tap(act.findViewById(R.id.tvSubmit));
        HasNoDoWorkTipDialog tip = waitForDialog(act);
        assertEquals("还有1题未做完", ((TextView) tip.getView().findViewById(R.id.tip_title)).getText().toString());
        clickable(numberIn(tip.getView(), "2")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", ((TextView) act.findViewById(R.id.tvNum)).getText().toString());
        // the pager slides to the question
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Taps.frame(act.getWindow().getDecorView());

        tap(choice(currentPage(act), "A"));
        // the button takes one tap in 800 ms
        Thread.sleep(850);
        tap(act.findViewById(R.id.tvSubmit));
        tip = waitForDialog(act);
        assertEquals("题目已做完，请上交", ((TextView) tip.getView().findViewById(R.id.tip_title)).getText().toString());
        tap(tip.getView().findViewById(R.id.confirm));

        waitUntil(() -> !backend.received("POST", "/api/v1/user/7/submit").isEmpty());
        String body = backend.received("POST", "/api/v1/user/7/submit").get(0);
        JSONObject submitted = new JSONObject(body);
        assertEquals("hw-1", submitted.getString("paperId"));
        JSONArray answers = submitted.getJSONArray("stuAnswerList");
        assertEquals(2, answers.length());
        // the right choice gets the question's 2 points, the wrong one none; each carries its number
        assertEquals("hq-1", answers.getJSONObject(0).getString("questionId"));
        assertEquals(2.0, answers.getJSONObject(0).getDouble("score"), 0);
        assertEquals("1", answers.getJSONObject(0).getString("number"));
        assertEquals(0.0, answers.getJSONObject(1).getDouble("score"), 0);
        assertEquals("2", answers.getJSONObject(1).getString("number"));
        waitUntil(act::isFinishing);
        Intent report = shadowOf(act).getNextStartedActivity();
        assertTrue(String.valueOf(report), report.getData().toString().contains("answerId=ans-501&paperId=hw-1"));
    }

    @Test
    public void aFailedSubmitKeepsTheAnswersAndTheNextOpeningSubmitsThem() throws Exception {
        DoQuestionAct act = open("hw-2");
        choice(currentPage(act), "B").performClick();
        tap(act.findViewById(R.id.ivNext));
        choice(currentPage(act), "C").performClick();

        // the server is gone when the student hands in
        backend.stop();
        act.findViewById(R.id.tvSubmit).performClick();
        waitForDialog(act).getView().findViewById(R.id.confirm).performClick();
        waitUntil(() -> {
            DoWorkStateBean state = DoWorkStateDaoImpl.getInstance().query("hw-2");
            return state != null && state.getDoWorkType() == 14;
        });
        assertFalse(act.isFinishing());
        assertEquals(2, StudentQuestionDaoImpl.getInstance().queryStudentQuestionBeans("hw-2").size());

        // back online: opening the paper again hands in what was kept
        serve(new BackendServer());
        DoQuestionAct again = open("hw-2");
        waitUntil(() -> !backend.received("POST", "/api/v1/user/7/submit").isEmpty());
        JSONArray answers = new JSONObject(backend.received("POST", "/api/v1/user/7/submit").get(0)).getJSONArray("stuAnswerList");
        assertEquals(2, answers.length());
        assertEquals(5.0, answers.getJSONObject(0).getDouble("score") + answers.getJSONObject(1).getDouble("score"), 0);
        waitUntil(again::isFinishing);
        assertTrue(shadowOf(again).getNextStartedActivity().getData().toString().contains("answerId=ans-501"));
        // handed in: the kept answers are cleared
        waitUntil(() -> StudentQuestionDaoImpl.getInstance().queryStudentQuestionBeans("hw-2").isEmpty());
    }

    /** A paper left waiting for self-marking opens in proofreading, with the typed answer and the key. */
    @Test
    public void aPaperWaitingForSelfMarkingOpensInProofreading() throws Exception {
        // this paper has one fill-in question
        serve(new BackendServer(new File("src/test/resources/proofread-seed")));
        // what answering left: the blank typed as "12", not marked by the key (a fill-in is marked by the student)
        EmptyDataBean blank = EmptyDataDaoImpl.autoCreateEmptyDataBean("hw-3", "hq-3", 0, 2);
        blank.setExistDoing(true);
        blank.setTchProof(0);
        blank.setStuProof(0);
        EmptyDataDaoImpl.saveData(blank);
        HandwritingDaoImpl.saveData(new HandwritingBean("hw-3", "hq-3", 0, 2, 1, "12"));
        DoWorkStateDaoImpl.setCurrentDoWorkType("hw-3", 12);

        RouterManager.openDoQuestion("hw-3");
        DoQuestionAct act = Robolectric.buildActivity(DoQuestionAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitUntil(act::isFinishing);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ProofreadActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ProofreadActivity> shown = Robolectric.buildActivity(ProofreadActivity.class, intent).setup();
        ProofreadActivity proofread = shown.get();
        TextView total = proofread.findViewById(R.id.tvTotalNum);
        waitUntil(() -> "/1".contentEquals(total.getText()));

        View page = null;
        for (Fragment f : proofread.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProofreadFragment && f.isMenuVisible()) page = f.getView();
        }
        assertEquals("学生: 12", ((TextView) page.findViewById(R.id.qt_reply_tv)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.qt_right_answer_tv)).getText().toString().contains("12"));
        // the page's head reads as its parts (number, type, score)
        int[] head = {R.id.tv_num, R.id.tv_title, R.id.tv_score};
        for (int i = 1; i < head.length; i++) assertTrue(page.findViewById(head[i]).getLeft() > page.findViewById(head[i - 1]).getRight());

        // not handed in before the student has marked it
        proofread.findViewById(R.id.tvSubmit).performClick();
        HasNoDoWorkTipDialog tip = waitForDialog(proofread);
        assertEquals("还有1题未自批", ((TextView) tip.getView().findViewById(R.id.tip_title)).getText().toString());
        assertEquals("继续自批", ((TextView) tip.getView().findViewById(R.id.confirm)).getText().toString());
        tip.getView().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.received("POST", "/api/v1/user/7/submit").isEmpty());
        // its 上一题, 下一题 and 返回
        assertMarked(proofread.findViewById(R.id.ivPre), "上一题");
        assertMarked(proofread.findViewById(R.id.ivNext), "下一题");
        assertMarked(proofread.findViewById(R.id.ivBack), "返回");
        Taps.assertWordOn(proofread.findViewById(R.id.ivPre), "上一题");
        Taps.assertWordOn(proofread.findViewById(R.id.ivNext), "下一题");
        Taps.assertWordOn(proofread.findViewById(R.id.ivBack), "返回");
        for (int id : new int[]{R.id.ivPre, R.id.ivNext, R.id.ivBack}) assertWordClear(proofread.findViewById(id));
        // its pen (chosen already) opens its panel: 红 and 粗, picked by their words, look chosen
        tap(clickable(word(proofread.findViewById(R.id.pvPaintsview), "画笔")));
        android.widget.PopupWindow pens = shadowOf(app).getLatestPopupWindow();
        View[] picks = {word(pens.getContentView(), "中"), word(pens.getContentView(), "红"), word(pens.getContentView(), "粗")};
        android.graphics.drawable.Drawable[] looks = new android.graphics.drawable.Drawable[3];
        for (int i = 0; i < 3; i++) looks[i] = picks[i].getBackground().getCurrent();
        tap(picks[1]);
        tap(picks[2]);
        for (int i = 0; i < 3; i++) assertNotSame(looks[i], picks[i].getBackground().getCurrent());
        pens.dismiss();
        // another app comes over it and goes: its saved state (the page's question, whose blank offers words) goes in a Parcel
        Bundle saved = new Bundle();
        shown.pause().stop().saveInstanceState(saved);
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.recycle();
        shown.restart().resume();
        tap(proofread.findViewById(R.id.ivBack));
        assertTrue(proofread.isFinishing());
    }

    /**
     * A handwritten fill-in is written on its pad and handed in to self-marking; the
     * proofreading shows the writing and the key (a handwritten score is then recognised).
     */
    @Test
    public void aHandwrittenAnswerIsWrittenAndShownForSelfMarking() throws Exception {
        serve(new BackendServer(new File("src/test/resources/handwriting-seed")));
        DoQuestionAct act = open("hw-5", "/1");
        HandWritingView pad = currentPage(act).findViewById(R.id.qt_hand_writing_hwv);
        // the pad is shown with a size, wholly on the 800 px screen, and takes the pen
        int[] at = new int[2];
        pad.getLocationInWindow(at);
        assertTrue("pad at " + at[1] + ", " + pad.getHeight() + " px high", pad.isShown() && pad.getWidth() > 0
                && pad.getHeight() > 0 && at[1] >= 0 && at[1] + pad.getHeight() <= pad.getRootView().getHeight());
        stroke(pad, 40);
        assertFalse(pad.getStrokes().isEmpty());
        tap(act.findViewById(R.id.tvSubmit));
        HasNoDoWorkTipDialog tip = waitForDialog(act);
        assertEquals("题目已做完，请校对", ((TextView) tip.getView().findViewById(R.id.tip_title)).getText().toString());
        tap(tip.getView().findViewById(R.id.confirm));

        waitUntil(act::isFinishing);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ProofreadActivity.class.getName(), intent.getComponent().getClassName());
        ProofreadActivity proofread = Robolectric.buildActivity(ProofreadActivity.class, intent).setup().get();
        waitUntil(() -> "/1".contentEquals(((TextView) proofread.findViewById(R.id.tvTotalNum)).getText()));
        View page = null;
        for (Fragment f : proofread.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProofreadFragment && f.isMenuVisible()) page = f.getView();
        }
        HandWritingView written = page.findViewById(R.id.qt_proofread_stu_reply_bg_hw);
        assertShown(written);
        // the writing is restored on another thread
        waitUntil(() -> !written.getStrokes().isEmpty());
        assertShown(page.findViewById(R.id.qt_right_answer_tv));
    }

    /** A listening question's play button, above its questions, opens the player on its recording. */
    @Test
    public void aListeningQuestionsButtonOpensThePlayer() throws Exception {
        serve(new BackendServer(new File("src/test/resources/listening-seed")));
        DoQuestionAct act = open("hw-6", "/1");
        View[] play = new View[1];
        waitUntil(() -> (play[0] = act.findViewById(R.id.qt_listening_ll)) != null);
        assertShown(choice(currentPage(act), "A"));
        Taps.assertWordOn(play[0], "播放");
        tap(play[0]);
        waitUntil(() -> AccessoryPlayer.getInstance().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        Taps.assertWordOn(play[0], "暂停");
        // the player's play and close
        Taps.assertWordOn(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.listening_player_play_iv), "播放");
        View close = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.listening_player_close_iv);
        assertMarked(close, "关闭");
        Taps.assertWordOn(close, "关闭");
        tap(close);
        assertFalse(AccessoryPlayer.getInstance().isShowing());
    }

    /**
     * The scratch layer: what is scribbled on a question's draft comes back on it, and not on the
     * next question; its 清空 empties it. The pen's tools (画笔, 橡皮, 图形) show which is chosen.
     */
    @Test
    public void aQuestionsDraftComesBackOnItAndNotOnTheNext() throws Exception {
        DoQuestionAct act = open("hw-4");
        // the page's head reads as its parts (number, type, score, 草稿); the arrows leave 返回, 上一题 and 下一题 whole
        int[] head = {R.id.tv_num, R.id.tv_title, R.id.tv_score, R.id.tv_draft};
        for (int i = 1; i < head.length; i++) assertTrue(currentPage(act).findViewById(head[i]).getLeft() > currentPage(act).findViewById(head[i - 1]).getRight());
        for (int id : new int[]{R.id.ivPre, R.id.ivNext, R.id.ivBack}) assertWordClear(act.findViewById(id));
        ViewGroup pad = act.findViewById(R.id.hflDraft);
        HandWritingView draft = (HandWritingView) pad.getChildAt(pad.getChildCount() - 1);
        currentPage(act).findViewById(R.id.tv_draft).performClick();
        assertEquals(View.VISIBLE, act.findViewById(R.id.flDraftRoot).getVisibility());
        stroke(pad, 120);
        String strokes = draft.getStrokes();
        assertFalse(strokes.isEmpty());
        Taps.assertWordOn(act.findViewById(R.id.ivDraftClose), "关闭");
        tap(act.findViewById(R.id.ivDraftClose));
        assertEquals(View.GONE, act.findViewById(R.id.flDraftRoot).getVisibility());

        // the paper's 下一题, 上一题 and 返回 (pictures, named for the screen reader)
        View next = act.findViewById(R.id.ivNext);
        assertMarked(next, "下一题");
        Taps.assertWordOn(next, "下一题");
        tap(next);
        currentPage(act).findViewById(R.id.tv_draft).performClick();
        assertEquals("", draft.getStrokes());
        act.findViewById(R.id.ivDraftClose).performClick();

        View pre = act.findViewById(R.id.ivPre);
        assertMarked(pre, "上一题");
        Taps.assertWordOn(pre, "上一题");
        tap(pre);
        Thread.sleep(850);
        currentPage(act).findViewById(R.id.tv_draft).performClick();
        assertEquals(strokes, draft.getStrokes());
        // 清空, and its dialog's 清空, empty the draft
        tap(clickable(word(act.findViewById(R.id.flDraftRoot), "清空")));
        tap(clickable(word(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "清空")));
        assertEquals("", draft.getStrokes());
        tap(act.findViewById(R.id.ivDraftClose));

        // the pen's tools, each by its word: the chosen one looks chosen
        View tools = act.findViewById(R.id.pvPaintsview);
        View pen = clickable(word(tools, "画笔"));
        View eraser = clickable(word(tools, "橡皮"));
        View shapes = clickable(word(tools, "图形"));
        int chosen = shownColour(pen);
        int other = shownColour(eraser);
        assertNotEquals(chosen, other);
        tap(eraser);
        assertEquals(chosen, shownColour(eraser));
        assertEquals(other, shownColour(pen));
        // 图形 offers the shapes by their names
        tap(shapes);
        tap(clickable(word(shadowOf(app).getLatestPopupWindow().getContentView(), "长方形")));
        assertEquals(chosen, shownColour(shapes));
        assertEquals(other, shownColour(eraser));
        // the chosen pen, tapped again, offers its lines: the one tapped looks chosen
        tap(pen);
        assertEquals(chosen, shownColour(pen));
        tap(pen);
        android.widget.PopupWindow pens = shadowOf(app).getLatestPopupWindow();
        View line = word(pens.getContentView(), "直线");
        android.graphics.drawable.Drawable unchosen = line.getBackground().getCurrent();
        tap(line);
        assertNotSame(unchosen, line.getBackground().getCurrent());
        // its colours and sizes, by their words: the paper's pen (蓝, 中) looks chosen until 红 and 粗 are picked
        View[] picks = {word(pens.getContentView(), "蓝"), word(pens.getContentView(), "中"),
                word(pens.getContentView(), "红"), word(pens.getContentView(), "粗")};
        android.graphics.drawable.Drawable[] looks = new android.graphics.drawable.Drawable[4];
        for (int i = 0; i < 4; i++) looks[i] = picks[i].getBackground().getCurrent();
        tap(picks[2]);
        tap(picks[3]);
        for (int i = 0; i < 4; i++) assertNotSame(looks[i], picks[i].getBackground().getCurrent());
        looks[2] = picks[2].getBackground().getCurrent();
        pens.dismiss();
        // the pen keeps them: its panel opens again on 红
        tap(pen);
        assertSame(looks[2], picks[2].getBackground().getCurrent());
        pens.dismiss();
        View back = act.findViewById(R.id.ivBack);
        assertMarked(back, "返回");
        Taps.assertWordOn(back, "返回");
        tap(back);
        assertTrue(act.isFinishing());
    }

    /** Another app's link to a paper opens it, once, in the answering screen. */
    @Test
    public void anotherAppsLinkOpensThePaperOnce() {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("xhhomework://" + app.getPackageName() + "/doQuestion?paperId=hw-9&fromPackageName=com.other"));
        assertTrue(SchemaUriUtils.catchSchemaUri(link));
        assertTrue(SchemaUriUtils.openActBySchemaUriData(false));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DoQuestionAct.class.getName(), opened.getComponent().getClassName());
        assertEquals("hw-9", opened.getStringExtra("paperId"));
        assertFalse(SchemaUriUtils.openActBySchemaUriData(false));
        // a link to another app is not the component's
        assertFalse(SchemaUriUtils.catchSchemaUri(new Intent(Intent.ACTION_VIEW, Uri.parse("xhhomework://com.other/doQuestion?paperId=1"))));
    }

    /** The text under root that reads word. */
    private static TextView word(View root, String word) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        for (View text : found) {
            if (word.contentEquals(((TextView) text).getText())) return (TextView) text;
        }
        throw new AssertionError(word + " is not under " + root);
    }

    /** A picture button as a person finds it: named, and at least 24 dp each way. */
    private static void assertMarked(View button, String name) {
        assertEquals(name, button.getContentDescription());
        float least = 24 * button.getResources().getDisplayMetrics().density;
        assertTrue(name + " is " + button.getWidth() + "x" + button.getHeight(), button.getWidth() >= least && button.getHeight() >= least);
    }

    /** Asserts that a picture button's word lies clear of what its picture draws. */
    private static void assertWordClear(View button) {
        android.widget.ImageView picture = (android.widget.ImageView) button;
        android.graphics.RectF drawn = new android.graphics.RectF(picture.getDrawable().getBounds());
        picture.getImageMatrix().mapRect(drawn);
        drawn.offset(picture.getLeft() + picture.getPaddingLeft(), picture.getTop() + picture.getPaddingTop());
        TextView text = word((View) picture.getParent(), picture.getContentDescription().toString());
        assertFalse(text.getText() + " lies under its picture", android.graphics.RectF.intersects(drawn,
                new android.graphics.RectF(text.getLeft(), text.getTop(), text.getRight(), text.getBottom())));
    }

    /** A pen stroke across view at height y. */
    private static void stroke(View view, int y) {
        long t = android.os.SystemClock.uptimeMillis();
        int[] xs = {50, 100, 150, 200};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // the pad's pen
            MotionEvent.PointerProperties pen = new MotionEvent.PointerProperties();
            pen.toolType = MotionEvent.TOOL_TYPE_STYLUS;
            MotionEvent.PointerCoords at = new MotionEvent.PointerCoords();
            at.x = xs[i];
            at.y = y;
            at.pressure = 1;
            MotionEvent e = MotionEvent.obtain(t, t + i * 10L, action, 1, new MotionEvent.PointerProperties[]{pen},
                    new MotionEvent.PointerCoords[]{at}, 0, 0, 1, 1, 0, 0, android.view.InputDevice.SOURCE_STYLUS, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /**
     * The app's backend from now on: next, at a free port the app is pointed at (a port given up
     * is not kept for a restart: anything on the machine may take it meanwhile).
     */
    private void serve(BackendServer next) throws java.io.IOException {
        backend.stop();
        backend = next;
        String url = backend.start(0);
        System.setProperty("xh.server.default", url);
        DoQuestionConfigFactory.get().setConfig(new ConfigBean(7L, url, 3));
    }

    /** Opens the paper through the component's route and waits for its two questions. */
    private DoQuestionAct open(String paperId) throws InterruptedException {
        return open(paperId, "/2");
    }

    private DoQuestionAct open(String paperId, String total) throws InterruptedException {
        RouterManager.openDoQuestion(paperId);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DoQuestionAct.class.getName(), intent.getComponent().getClassName());
        DoQuestionAct act = Robolectric.buildActivity(DoQuestionAct.class, intent).setup().get();
        waitUntil(() -> total.contentEquals(((TextView) act.findViewById(R.id.tvTotalNum)).getText()));
        return act;
    }

    private static HasNoDoWorkTipDialog waitForDialog(FragmentActivity act) throws InterruptedException {
        HasNoDoWorkTipDialog[] found = new HasNoDoWorkTipDialog[1];
        waitUntil(() -> {
            for (Fragment f : act.getSupportFragmentManager().getFragments()) {
                if (f instanceof HasNoDoWorkTipDialog && f.getView() != null && f.isVisible()) {
                    found[0] = (HasNoDoWorkTipDialog) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The page the pager shows (the pager keeps its neighbours too). */
    private static View currentPage(DoQuestionAct act) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof DoQuestionFragment && f.isMenuVisible()) {
                return f.getView();
            }
        }
        return null;
    }

    private static View numberIn(View view, String number) {
        if (view.getId() == R.id.tvQuestionNumber && number.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = numberIn(((ViewGroup) view).getChildAt(i), number);
                if (found != null) return found;
            }
        }
        return null;
    }
}
