package com.xh.abrustu.wrongquestion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.xh.abrustu.R;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.xh.abrustu.homepage.conditionselect.CommonDateSelectorDialogFragment;
import com.xh.abrustu.homepage.conditionselect.DeleteClassifyDialogFragment;
import com.xh.abrustu.homepage.note.WrongQuestionNoteActivity;
import com.xh.abrustu.homepage.adapter.CollectQuestionsAdapter;
import com.xh.abrustu.homepage.bean.CollectQuestionListBean;
import com.xh.abrustu.homepage.conditionselect.CollectConditionSelector;
import com.xh.abrustu.homepage.presenter.impl.CollectTypeManager;
import com.xh.abrustu.homepage.ui.impl.HomePageFragment;
import com.xh.abrustu.homepage.ui.impl.SubjectCollectListFragment;
import com.xh.abrustu.homepage.ui.impl.SubjectWrongCollectActivity;
import com.xh.abrustu.homepage.ui.impl.SubjectWrongListFragment;
import com.xh.abrustu.homepage.ui.impl.WholeSubjectWrongQuestionActivity;
import com.xh.abrustu.wrongquestion.dialog.OldCollectListDialogFragment;
import com.xh.abrustu.wrongquestion.dialog.OldCreateClassifyDialogFragment;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.db.tableBean.StudentCollectQuestionBean;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentTagBean;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.science.DoExerciseScienceActivity;
import com.xh.common.util.Utils;
import com.xh.standin.Looks;
import com.xh.standin.ScreenTexts;
import com.xh.standin.Taps;
import com.xh.standin.backend.SeededBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The wrong-question book: the home card opens the in-app book when the student
 * has no subscription, and tells an expired one; the book lists the wrong questions counted per
 * subject and opens a subject's list, unless that subject's wrong-question homework is unfinished;
 * its capture history lists the served records. The subject's book lists the served wrong
 * questions with their count, and a question with parts opens whole, with all its parts, to be answered
 * again from there; a question of it is collected in the new wrong-question book
 * when that app is there, else through the old collect list (a head 取消 | 选择收藏分类 | 确定 over the categories,
 * each radio on its name's row, or a category made by its + 新建分类, whose 确定 waits, grey, for a name), and a collected
 * one's 修改收藏分类 moves it to another category; its error is reported with a
 * chosen reason, and not without one; its handwritten note is saved and opens again with what
 * was saved. The book's collect tab lists the collected questions with their served content (a question's
 * explanation in its panel, its 纠错), and its filter keeps those collected in the chosen time; the filter's
 * edit offers a student's own category's delete mark and ends in 新建. A closed subject book leaves
 * no observer with the collect types' manager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class WrongQuestionBookTest {

    private static final String ALLOW = "api/v1/wrong/question/user/_/allow";

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Before
    public void setUp() throws Exception {
        SeededBackend.mathAndEnglishBookCity("{\"subjectId\":[2,3],\"grade\":[7]}");
    }

    @Test
    public void theHomeCardOpensTheBookOrTellsAnExpiredSubscription() throws Exception {
        backend.write("api/v1/student/_/subscribe/status", "GET", "{\"subscribeStatus\":0}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomePageFragment()).commitNow();
        SeededBackend.settle();
        Taps.tap(host.findViewById(R.id.layout_wrong_question));
        SeededBackend.settle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(WrongQuestionActivity.class.getName(), next.getComponent().getClassName());

        backend.write("api/v1/student/_/subscribe/status", "GET", "{\"subscribeStatus\":2}");
        Taps.tap(host.findViewById(R.id.layout_wrong_question));
        SeededBackend.settle();
        assertNull(shadowOf(host).getNextStartedActivity());
        assertTrue(SeededBackend.toastShown("订阅已过期"));
    }

    @Test
    public void listsTheSubjectsCountsAndOpensASubjectsList() throws Exception {
        backend.write("api/v1/userId/_/wrong/question/count", "GET",
                "[{\"subjectId\":3,\"wrongQuestionCount\":4},{\"subjectId\":2,\"wrongQuestionCount\":12}]");
        backend.write(ALLOW, "GET", "{\"count\":0}");
        WrongQuestionActivity activity = openBook();
        assertEquals(Arrays.asList("数 学:12", "英 语:4"), cards(activity));
        Taps.assertWordOn(activity.findViewById(R.id.leftImage), "返回");

        Taps.tap(card(activity, 1));
        SeededBackend.settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubjectWrongCollectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("KEY_SUBJECT_ID", 0));
    }

    @Test
    public void anUnfinishedWrongHomeworkKeepsTheSubjectClosed() throws Exception {
        backend.write("api/v1/userId/_/wrong/question/count", "GET", "[{\"subjectId\":2,\"wrongQuestionCount\":12}]");
        backend.write(ALLOW, "GET", "{\"count\":2}");
        WrongQuestionActivity activity = openBook();
        Taps.tap(card(activity, 0));
        SeededBackend.settle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(SeededBackend.toastShown("错题作业还未完成，错题本将在错题作业完成后开放"));
    }

    @Test
    public void theCaptureHistoryListsTheServedRecords() throws Exception {
        backend.write("api/v2/studentId/_/wrong/question/record", "GET", "[{\"gameId\":\"g1\",\"subjectId\":2,"
                + "\"wrongCaptureType\":1,\"createTime\":1765760000000,\"timeConsuming\":90,\"showAccuracy\":\"80%\","
                + "\"gameStatus\":1,\"penddingQuestionCount\":1},{\"gameId\":\"g2\",\"subjectId\":3,\"wrongCaptureType\":2,"
                + "\"createTime\":1765770000000,\"timeConsuming\":60,\"showAccuracy\":\"50%\",\"gameStatus\":1}]");
        // a wrong-question practice kept on the device, not uploaded yet
        StudentGameBean local = new StudentGameBean();
        local.setBookId("EXAM_SCIENCE");
        local.setStatus(3);
        local.setIsHomeWork(4);
        local.setQuestionCount(2);
        DBUtil.getStudentGameTable().insert(local);
        WrongQuestionActivity book = Robolectric.buildActivity(WrongQuestionActivity.class).setup().get();
        book.findViewById(R.id.rightText).performClick();
        Intent next = shadowOf(book).getNextStartedActivity();
        WrongCaptureHistoryActivity history = Robolectric.buildActivity(WrongCaptureHistoryActivity.class, next).setup().get();
        SeededBackend.settle();

        ViewGroup list = history.findViewById(R.id.contentView);
        List<String> types = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView type = list.getChildAt(i).findViewById(R.id.item_game_type);
            if (type != null) {
                types.add(type.getText().toString());
            }
        }
        assertEquals(Arrays.asList("错题攻克", "错题攻克", "错题重答"), types.subList(0, Math.min(3, types.size())));
        // the columns' heads stand above the rows
        ArrayList<View> head = new ArrayList<>();
        history.getWindow().getDecorView().findViewsWithText(head, "提交时间", View.FIND_VIEWS_WITH_TEXT);
        Taps.assertShown(head.get(0));
        // the kept practice offers its upload, the served record tells its question to be judged
        Taps.assertShown(list.getChildAt(0).findViewById(R.id.item_upload_indicate));
        TextView judged = list.getChildAt(1).findViewById(R.id.tv_wait_refer);
        Taps.assertShown(judged);
        assertEquals("待裁判", judged.getText().toString());
        Taps.assertWordOn(history.findViewById(R.id.leftImage), "返回");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSubjectBookListsTheServedWrongQuestions() throws Exception {
        SubjectWrongCollectActivity book = openSubjectBook();
        // its tabs' words read on the title bar, the chosen 错题历史 and 收藏题目
        ViewGroup tabs = book.findViewById(R.id.tab_layout);
        assertEquals("错题历史", ((TextView) tabs.getChildAt(0)).getText().toString());
        Looks.assertReadable((TextView) tabs.getChildAt(0));
        Looks.assertReadable((TextView) tabs.getChildAt(1));
        Taps.assertWordOn(book.findViewById(R.id.iv_back), "返回");
        // the draft's 画笔 reads on the bar; 工具, 线型 and 橡皮 wait for the pad
        Taps.assertWordOn(book.findViewById(R.id.iv_pen), "画笔");
        for (int tool : new int[]{R.id.iv_tool, R.id.iv_line, R.id.iv_eraser}) {
            assertFalse(book.findViewById(tool).isShown());
        }

        assertEquals("（数学）", ((TextView) book.findViewById(R.id.tv_subject_name)).getText().toString());
        assertEquals("2道", ((TextView) book.findViewById(R.id.tv_wrong_question_count)).getText().toString());
        assertEquals(2, ((RecyclerView) book.findViewById(R.id.recycler_questions)).getAdapter().getItemCount());
        // both rows on the screen at once, each with its number and question
        String[] stems = {"+ 4 = ?", "× 5 = ?"};
        for (int i = 0; i < 2; i++) {
            View row = ((RecyclerView) book.findViewById(R.id.recycler_questions)).getChildAt(i);
            View question = row.findViewById(R.id.qt_question_view);
            Taps.assertShown(question);
            Taps.assertWordOn(row.findViewById(R.id.iv_topic_collect), "收藏");
            String shown = ScreenTexts.texts(row).toString();
            assertTrue(shown, shown.contains("第" + (i + 1) + "题") && shown.contains(stems[i]));
        }
    }

    @Test
    public void anEmptyListCountsNoneAndTheFilterOpensTheDrawer() throws Exception {
        backend.write("api/v1/question/user/_/student/_/subjectId/2/wrong/question/analysis", "GET", "{\"wrongQuestionResponseList\":[]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SubjectWrongCollectActivity.class).putExtra("KEY_SUBJECT_ID", 2);
        SubjectWrongCollectActivity book = Robolectric.buildActivity(SubjectWrongCollectActivity.class, open).setup().get();
        SeededBackend.settle();
        assertEquals("0道", ((TextView) book.findViewById(R.id.tv_wrong_question_count)).getText().toString());
        assertTrue(backend.server().received("POST", "/api/v4/questions/queryQuestions").isEmpty());

        // The drawer starts to slide in (Robolectric draws no frames to finish it).
        DrawerLayout drawer = book.findViewById(R.id.drawer_layout);
        List<Integer> states = new ArrayList<>();
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                states.add(newState);
            }
        });
        View wrongList = book.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SubjectWrongListFragment).findFirst().get().getView();
        Taps.assertWordOn(wrongList.findViewById(R.id.iv_filter), "筛选");
        Taps.tap(wrongList.findViewById(R.id.iv_filter));
        assertEquals(Arrays.asList(DrawerLayout.STATE_SETTLING), states);
        // the filter's calendar picture says 日历 and opens the calendar
        drawer.openDrawer(Gravity.RIGHT, false);
        Taps.assertWordOn(book.findViewById(R.id.iv_calendar), "日历");
        Taps.tap(book.findViewById(R.id.iv_calendar));
        assertTrue(book.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CommonDateSelectorDialogFragment));
    }

    @Test
    public void theClosedSubjectBookLeavesNoObserverWithTheCollectTypes() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SubjectWrongCollectActivity.class).putExtra("KEY_SUBJECT_ID", 2);
        ActivityController<SubjectWrongCollectActivity> book = Robolectric.buildActivity(SubjectWrongCollectActivity.class, open).setup();
        SeededBackend.settle();
        CollectConditionSelector selector = book.get().getCollectConditionSelector();
        book.pause().stop().destroy();
        Field observers = CollectTypeManager.class.getDeclaredField("observerSet");
        observers.setAccessible(true);
        assertFalse(((Set<?>) observers.get(CollectTypeManager.Companion.getInstance())).contains(selector));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aQuestionIsCollectedInTheNewBookOrTheOldList() throws Exception {
        backend.write("api/v1/student/_/check/subscribe/status", "GET", "true");
        backend.write("api/v1/student/_/collect/question", "POST", "7");
        backend.seed("api/v1/student/_/collect/question/type/POST");
        backend.write("api/v1/studentId/_/collect/find", "GET", "[{\"primaryId\":\"t1\",\"typeName\":\"易错题\",\"defaultTypeOrder\":1},"
                + "{\"primaryId\":\"t2\",\"typeName\":\"重点题\",\"defaultTypeOrder\":2}]");
        SubjectWrongCollectActivity book = openSubjectBook();
        // Without the new wrong-question book the old collect list opens.
        Taps.assertWordOn(row(book, 0).findViewById(R.id.iv_topic_collect), "收藏");
        Taps.tap(row(book, 0).findViewById(R.id.iv_topic_collect));
        SeededBackend.settle();
        View list = ((OldCollectListDialogFragment) book.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OldCollectListDialogFragment).findFirst().get()).getView();
        assertTrue(backend.server().received("POST", "/api/v1/student/_/collect/question").isEmpty());
        // its head reads 取消 | 选择收藏分类 | 确定 over the list, on a background the words read on
        TextView cancel = list.findViewById(R.id.cancelText), title = list.findViewById(R.id.dialogTitle), ok = list.findViewById(R.id.okText);
        Looks.assertReadable(title);
        assertEquals("选择收藏分类", title.getText().toString());
        Rect head = bounds(title);
        assertTrue(bounds(cancel).right <= head.left && head.right <= bounds(ok).left);
        for (View button : new View[]{cancel, ok}) {
            assertTrue(bounds(button) + " " + head, bounds(button).centerY() > head.top && bounds(button).centerY() < head.bottom);
        }
        assertTrue(bounds(list.findViewById(R.id.listView)).top >= head.bottom);
        // each category's radio stands on its name's row, at its side; a tap on 重点题's radio chooses it
        ViewGroup rows = list.findViewById(R.id.listView);
        for (int i = 0; i < 2; i++) {
            Rect name = bounds(rows.getChildAt(i).findViewById(R.id.contentText)), radio = bounds(rows.getChildAt(i).findViewById(R.id.radioButton));
            assertTrue(name + " " + radio, radio.left >= name.right && radio.centerY() > name.top && radio.centerY() < name.bottom);
        }
        View radio = rows.getChildAt(1).findViewById(R.id.radioButton);
        Taps.drag(radio, radio.getWidth() / 2, radio.getHeight() / 2, radio.getWidth() / 2, radio.getHeight() / 2);
        assertTrue(((RadioButton) rows.getChildAt(1).findViewById(R.id.radioButton)).isChecked());
        assertFalse(((RadioButton) rows.getChildAt(0).findViewById(R.id.radioButton)).isChecked());
        Taps.tap(ok);
        SeededBackend.settle();
        List<String> old = backend.server().received("POST", "/api/v1/student/_/collect/question");
        assertEquals(1, old.size());
        assertTrue(old.get(0), old.get(0).contains("\"typeList\":[\"t2\"]"));
        assertTrue(SeededBackend.toastShown("题目收藏成功"));
        // collected, its 收藏 opens 修改收藏分类 on 重点题; 易错题's 确定修改 moves it there
        Taps.tap(row(book, 0).findViewById(R.id.iv_topic_collect));
        SeededBackend.settle();
        View change = collectList(book);
        assertEquals("修改收藏分类", ((TextView) change.findViewById(R.id.dialogTitle)).getText().toString());
        radio = ((ViewGroup) change.findViewById(R.id.listView)).getChildAt(1).findViewById(R.id.radioButton);
        Taps.drag(radio, radio.getWidth() / 2, radio.getHeight() / 2, radio.getWidth() / 2, radio.getHeight() / 2);
        Taps.assertWordOn(change.findViewById(R.id.okText), "确定修改");
        Taps.tap(change.findViewById(R.id.okText));
        SeededBackend.settle();
        List<String> moved = backend.server().received("POST", "/api/v1/student/_/collect/question/type");
        assertTrue(moved.toString(), moved.size() == 1 && moved.get(0).contains("\"typeList\":[\"t1\"]") && moved.get(0).contains("hq-1"));
        assertTrue(SeededBackend.toastShown("修改收藏成功"));
        // the list's 新建分类 under the rows opens the create dialog, whose name makes a category the question goes into
        backend.write("api/v1/studentId/_/collect/create", "GET", "{\"primaryId\":\"t3\",\"typeName\":\"压轴题\"}");
        Taps.tap(row(book, 1).findViewById(R.id.iv_topic_collect));
        SeededBackend.settle();
        View footer = ((ViewGroup) ((ViewGroup) collectList(book).findViewById(R.id.listView)).getChildAt(2)).getChildAt(0);
        Taps.assertWordOn(footer, "+ 新建分类");
        Taps.tap(footer);
        View create = book.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OldCreateClassifyDialogFragment).findFirst().get().getView();
        Looks.assertReadable(create.findViewById(R.id.titleText));
        Taps.assertShown(create.findViewById(R.id.contentText));
        Looks.assertReadable(create.findViewById(R.id.cancelText));
        // 确定 waits, grey, for a name
        TextView confirm = create.findViewById(R.id.confirmText);
        Looks.assertReadable(confirm);
        int grey = Looks.colourAt(confirm, 2, 2);
        assertTrue(Integer.toHexString(grey), !confirm.isEnabled() && Color.red(grey) == Color.blue(grey));
        ((TextView) create.findViewById(R.id.contentText)).setText("压轴题");
        assertTrue(confirm.isEnabled());
        Taps.tap(create.findViewById(R.id.confirmText));
        SeededBackend.settle();
        assertTrue(URLDecoder.decode(backend.server().received("GET", "/api/v1/studentId/_/collect/create").get(0), "UTF-8").contains("newName=压轴题"));
        old = backend.server().received("POST", "/api/v1/student/_/collect/question");
        assertTrue(old.get(1), old.get(1).contains("\"typeList\":[\"t3\"]") && old.get(1).contains("\"questionId\":\"hq-2\""));

        PackageInfo app = new PackageInfo();
        app.packageName = "com.xh.mistakenotebook";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        int toasts = Collections.frequency(ScreenTexts.toastTexts(), "题目收藏成功");
        Taps.tap(row(book, 1).findViewById(R.id.iv_topic_collect));
        SeededBackend.settle();
        List<String> sent = backend.server().received("POST", "/api/v1/student/_/collect/question");
        assertEquals(3, sent.size());
        assertTrue(sent.get(2), sent.get(2).contains("\"questionId\":\"hq-2\"") && sent.get(2).contains("\"subjectId\":2"));
        assertEquals(toasts + 1, Collections.frequency(ScreenTexts.toastTexts(), "题目收藏成功"));
    }

    /** A wrong question served without its scene is collected from its row and from its whole page. */
    @Test
    public void aQuestionServedWithoutASceneIsCollectedFromItsRowAndItsWhole() throws Exception {
        backend.write("api/v1/student/_/check/subscribe/status", "GET", "true");
        backend.write("api/v1/studentId/_/collect/find", "GET", "[{\"primaryId\":\"t1\",\"typeName\":\"易错题\",\"defaultTypeOrder\":1}]");
        SubjectWrongCollectActivity book = openSubjectBook("{\"questionId\":\"hq-3\",\"conquerStatus\":0}");
        Taps.tap(row(book, 0).findViewById(R.id.iv_topic_collect));
        SeededBackend.settle();
        assertEquals("选择收藏分类", ((TextView) collectList(book).findViewById(R.id.dialogTitle)).getText().toString());
        Taps.tap(collectList(book).findViewById(R.id.cancelText));

        Taps.tap(row(book, 0).findViewById(R.id.tv_check_all_questions));
        WholeSubjectWrongQuestionActivity whole = Robolectric.buildActivity(WholeSubjectWrongQuestionActivity.class,
                shadowOf(book).getNextStartedActivity()).setup().get();
        SeededBackend.settle();
        Taps.tap(shownRow(whole.findViewById(R.id.recycler_question), 0).findViewById(R.id.iv_topic_collect));
        SeededBackend.settle();
        assertTrue(whole.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OldCollectListDialogFragment));
    }

    /** The open collect list's view. */
    private static View collectList(SubjectWrongCollectActivity book) {
        return book.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OldCollectListDialogFragment).findFirst().get().getView();
    }

    /** Where view is drawn on its window. */
    private static Rect bounds(View view) {
        Taps.assertShown(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void aQuestionsErrorIsReportedWithAChosenReason() throws Exception {
        DBUtil.getQuestionUserTypeTable().insertInTx(Arrays.asList(
                new QuestionUserTypeBean("w1", "wrongReasonType", 1, "题干有误", 1),
                new QuestionUserTypeBean("w2", "wrongReasonType", 2, "答案有误", 2)));
        backend.write("api/v1/bookCity/_/question/tag/errorReport", "POST", "{}");
        SubjectWrongCollectActivity book = openSubjectBook();
        View report = row(book, 0).findViewById(R.id.ll_topic_report_error);
        assertEquals(Arrays.asList("纠错"), ScreenTexts.texts(report));
        // 取消 closes the dialog, and nothing is sent.
        Taps.tap(report);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView cancel = dialog.findViewById(R.id.tv_cancel);
        Taps.tap(cancel);
        assertFalse(dialog.isShowing());
        // the student's next tap comes after the row's guard against a second tap within a second
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Taps.tap(report);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("题目报错", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        TextView submit = dialog.findViewById(R.id.tv_submit);
        // No reason chosen: nothing is sent.
        Taps.tap(submit);
        assertTrue(SeededBackend.toastShown("未选择报错类型"));
        assertTrue(backend.server().received("POST", "/api/v1/bookCity/_/question/tag/errorReport").isEmpty());

        ViewGroup reasons = dialog.findViewById(R.id.flow_tag_view);
        Taps.tap(reasons.getChildAt(1));
        Taps.tap(submit);
        SeededBackend.settle();
        List<String> sent = backend.server().received("POST", "/api/v1/bookCity/_/question/tag/errorReport");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).contains("\"questionId\":\"hq-1\"") && sent.get(0).contains("\"errorReasonType\":\"2\""));
        assertTrue(SeededBackend.toastShown("题目报错成功"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aQuestionsNoteIsSavedAndReadBack() throws Exception {
        // The device's free space, which the note's file needs.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        backend.seed("FileServer/file/upload/CA101010/POST");
        backend.write("api/v1/wrong/node/student/_/update", "POST", "true");
        SubjectWrongCollectActivity book = openSubjectBook();
        WrongQuestionNoteActivity note = openNote(book);
        // swiped to the pad, its title's 线型 and 工具 read on their tiles, 减高 on its picture
        ((ViewPager) note.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // a finger's drags down and across the pad draw their whole length, and the notes stay on the pad
        assertArrayEquals(new float[]{400, 600}, SeededBackend.dragDownAndAcross(note.findViewById(R.id.handWritingView)), 1);
        assertEquals(1, ((ViewPager) note.findViewById(R.id.viewPager)).getCurrentItem());
        for (int tool : new int[]{R.id.iv_line, R.id.iv_tool}) {
            Looks.assertReadable((TextView) ((ViewGroup) note.findViewById(tool).getParent()).getChildAt(1));
        }
        Taps.assertWordOn(note.findViewById(R.id.removeImage), "减高");
        HandWritingView pad = note.findViewById(R.id.handWritingView);
        String strokes = SeededBackend.drawStroke(pad);
        note.findViewById(R.id.saveImage).performClick();
        SeededBackend.settle();
        List<String> sent = backend.server().received("POST", "/api/v1/wrong/node/student/_/update");
        assertEquals(Arrays.asList("{\"noteContent\":\"" + backend.server().getBaseUrl() + "/files/uploaded/1/hq-1.hw\",\"questionId\":\"hq-1\",\"subjectId\":2}"), sent);
        assertTrue(note.isFinishing());

        // The question's note opens again from the address the list now holds, with what was saved.
        HandWritingView again = openNote(book).findViewById(R.id.handWritingView);
        // The same strokes, on the page's own width.
        assertEquals(strokes.substring(strokes.indexOf('&')), again.getStrokes().substring(again.getStrokes().indexOf('&')));
    }

    @Test
    public void overcomeAndReanswerOpenTheirPractice() throws Exception {
        // Math is a knowledge-graph subject and hq-1 has a knowledge point: its row shows "overcome".
        PaperDBManager.updateKnowledgeTreeConfig("{\"subjectId\":[2],\"grade\":[],\"textBook\":[]}");
        try {
            DBUtil.getStudentTagBeanTable().insert(new StudentTagBean(null, "hq-1", 1, "k1", 0, "加法"));
            backend.seed("api/v1/wrong/game/student/_/capture/GET");
            SubjectWrongCollectActivity book = openSubjectBook();
            Utils.lastActionClickTime = 0;
            Taps.tap(row(book, 0).findViewById(R.id.tv_overcome));
            SeededBackend.settle();
            Intent practice = shadowOf(book).getNextStartedActivity();
            assertEquals(DoExerciseScienceActivity.class.getName(), practice.getComponent().getClassName());
            assertEquals("EXAM_SCIENCE", practice.getStringExtra("KEY_BOOK_ID"));
            assertEquals("hq-1", practice.getStringExtra("KEY_EXAM_WRONG_QUESTION_ID"));
            // The served exercise.
            assertEquals(7002L, practice.getLongExtra("KEY_EXCERCISEID", 0));

            Utils.lastActionClickTime = 0;
            Taps.tap(row(book, 1).findViewById(R.id.tv_reanswer));
            Intent reanswer = shadowOf(book).getNextStartedActivity();
            assertEquals("WRONG_REPOSITORY", reanswer.getStringExtra("KEY_BOOK_ID"));
            assertEquals("hq-2", reanswer.getStringExtra("KEY_QUESTION_ID"));
        } finally {
            PaperDBManager.updateKnowledgeTreeConfig("");
        }
    }

    @Test
    public void aQuestionWithPartsOpensWholeWithAllItsParts() throws Exception {
        WholeSubjectWrongQuestionActivity whole = openWhole();
        assertEquals("第1题", ((TextView) whole.findViewById(R.id.head_center_title_tv)).getText().toString());
        RecyclerView list = whole.findViewById(R.id.recycler_question);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(((TextView) shownRow(list, i).findViewById(R.id.tv_question_index)).getText().toString());
        }
        assertEquals(Arrays.asList("第1题", "1-1", "1-2"), rows);
    }

    @Test
    public void theWholeQuestionIsAnsweredAgainFromItsPage() throws Exception {
        WholeSubjectWrongQuestionActivity whole = openWhole();
        Utils.lastActionClickTime = 0;
        Taps.tap(((RecyclerView) whole.findViewById(R.id.recycler_question)).getChildAt(0).findViewById(R.id.tv_reanswer));
        Intent reanswer = shadowOf(whole).getNextStartedActivity();
        assertEquals("WRONG_REPOSITORY", reanswer.getStringExtra("KEY_BOOK_ID"));
        assertEquals("hq-3", reanswer.getStringExtra("KEY_QUESTION_ID"));
    }

    /** The whole of hq-3 (a passage with two parts), opened from its row in the subject book. */
    private WholeSubjectWrongQuestionActivity openWhole() throws Exception {
        SubjectWrongCollectActivity book = openSubjectBook("{\"questionId\":\"hq-3\",\"scene\":2,\"conquerStatus\":0}");
        Taps.tap(row(book, 0).findViewById(R.id.tv_check_all_questions));
        Intent next = shadowOf(book).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("KEY_SUBJECT_ID", 0));
        WholeSubjectWrongQuestionActivity whole = Robolectric.buildActivity(WholeSubjectWrongQuestionActivity.class, next).setup().get();
        SeededBackend.settle();
        return whole;
    }

    private static WrongQuestionNoteActivity openNote(SubjectWrongCollectActivity book) throws Exception {
        Taps.tap(row(book, 0).findViewById(R.id.tv_note));
        WrongQuestionNoteActivity note = Robolectric.buildActivity(WrongQuestionNoteActivity.class,
                shadowOf(book).getNextStartedActivity()).setup().get();
        SeededBackend.settle();
        return note;
    }

    @Test
    public void theCollectTabListsTheCollectedQuestionsAndFiltersThemByTime() throws Exception {
        long day = 24 * 3600_000L;
        long now = System.currentTimeMillis();
        // Two questions as collecting one stores it: one two days ago, one sixty days ago.
        DBUtil.getStudentCollectQuestionBeanTable().insertInTx(Arrays.asList(
                new StudentCollectQuestionBean(null, "hq-1", 2, "t1", 1, now, now - 2 * day, null, 0, 0),
                new StudentCollectQuestionBean(null, "hq-2", 2, "t1", 1, now, now - 60 * day, null, 0, 0)));
        backend.write("api/v1/studentId/_/collect/find", "GET", "[{\"primaryId\":\"t1\",\"typeName\":\"易错题\",\"defaultTypeOrder\":1},"
                + "{\"primaryId\":\"t2\",\"typeName\":\"我的分类\",\"custom\":true}]");
        backend.write("api/v1/users/_/lectures/exist", "POST", "[]");
        SubjectWrongCollectActivity book = openSubjectBook();
        backend.write("api/v4/questions/queryQuestions", "POST", "[" + SeededBackend.question("hq-1", "3 + 4 = ?",
                "\"explainContent\":\"<p>三加四得七</p>\",") + "," + SeededBackend.question("hq-2", "2 × 5 = ?", "") + "]");
        ((ViewPager) book.findViewById(R.id.vp_fragments)).setCurrentItem(1, false);
        SeededBackend.settle();
        RecyclerView list = book.findViewById(R.id.recycler_collect_questions);
        assertEquals(Arrays.asList("hq-1", "hq-2"), collected(list));
        // the first question's explanation in its panel, and its 纠错
        View first = shownRow(list, 0);
        Taps.assertShown(first.findViewById(R.id.ll_explain));
        Taps.assertWordOn(first.findViewById(R.id.iv_topic_collect), "收藏");
        assertTrue(ScreenTexts.texts(first.findViewById(R.id.ll_explain)).toString().contains("三加四得七"));
        Taps.tap(first.findViewById(R.id.tv_report_error));
        assertEquals("题目报错", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // its 草稿本 opens the pad under the title, whose 工具, 线型 and 橡皮 come with it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Taps.tap(first.findViewById(R.id.tv_draft_book));
        View tool = book.findViewById(R.id.iv_tool);
        Taps.assertWordOn(tool, "工具");
        Taps.assertWordOn(book.findViewById(R.id.iv_line), "线型");
        Taps.assertWordOn(book.findViewById(R.id.iv_eraser), "橡皮");
        int[] toolAt = new int[2];
        int[] padAt = new int[2];
        tool.getLocationInWindow(toolAt);
        book.findViewById(R.id.handwritingView).getLocationInWindow(padAt);
        assertTrue("the pad starts at " + padAt[1], padAt[1] >= toolAt[1] + tool.getHeight());
        // its close puts the tools away with it
        Taps.tap(book.findViewById(com.xh.common.R.id.iv_draft_close));
        assertFalse(tool.isShown());

        // The filter: collected within the last 7 days.
        View filter = book.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SubjectCollectListFragment)
                .findFirst().get().getView().findViewById(R.id.iv_filter);
        Taps.assertWordOn(filter, "筛选");
        Taps.tap(filter);
        // Robolectric draws no frames to finish the drawer's slide.
        ((DrawerLayout) book.findViewById(R.id.drawer_layout)).openDrawer(Gravity.RIGHT, false);
        // its calendar, by its picture's word 日历, offers 取消 and 确定 by their words; 取消 closes it
        Taps.assertWordOn(book.findViewById(R.id.iv_calendar), "日历");
        Taps.tap(book.findViewById(R.id.iv_calendar));
        androidx.fragment.app.DialogFragment calendar = (androidx.fragment.app.DialogFragment) book.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof CommonDateSelectorDialogFragment).findFirst().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the calendar opens on the month of the range
        TextView confirm = calendar.getView().findViewById(R.id.rightText);
        Taps.assertShown(confirm);
        assertEquals("确定", confirm.getText().toString());
        Taps.tap(calendar.getView().findViewById(R.id.leftText));
        assertFalse(calendar.getDialog() != null && calendar.getDialog().isShowing());
        // 编辑: the student's own category offers its delete mark, the list ends in 新建
        Taps.tap(book.findViewById(R.id.tv_edit));
        RecyclerView chips = book.findViewById(R.id.flow_tag_class).findViewById(R.id.recyclerView);
        assertEquals("+ 新建", ((TextView) chips.getChildAt(3).findViewById(R.id.nameText)).getText().toString());
        Taps.assertWordOn(chips.getChildAt(2).findViewById(R.id.deleteImage), "删除");
        Taps.tap(chips.getChildAt(2).findViewById(R.id.deleteImage));
        assertTrue(book.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DeleteClassifyDialogFragment));
        Taps.tap(book.findViewById(R.id.tv_cancel));
        book.findViewById(R.id.radio_btn_14).performClick();
        book.findViewById(R.id.tv_finish).performClick();
        SeededBackend.settle();
        assertEquals(Arrays.asList("hq-1"), collected(list));
    }

    private static List<String> collected(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (CollectQuestionListBean item : ((CollectQuestionsAdapter) list.getAdapter()).getData()) {
            ids.add(item.getQuestionId());
        }
        return ids;
    }

    /** The subject book of math as the wrong-question home opens it, with two served wrong questions. */
    private SubjectWrongCollectActivity openSubjectBook() throws Exception {
        return openSubjectBook("{\"questionId\":\"hq-1\",\"scene\":2,\"conquerStatus\":0},{\"questionId\":\"hq-2\",\"scene\":2,\"conquerStatus\":1}");
    }

    /** The subject book of math with the served wrong questions (the analysis's entries), opened by its card in the book. */
    private SubjectWrongCollectActivity openSubjectBook(String wrongQuestions) throws Exception {
        backend.write("api/v1/question/user/_/student/_/subjectId/2/wrong/question/analysis", "GET",
                "{\"wrongQuestionResponseList\":[" + wrongQuestions + "]}");
        backend.writeWrongQuestions();
        backend.write("api/v1/userId/_/wrong/question/count", "GET", "[{\"subjectId\":2,\"wrongQuestionCount\":2}]");
        backend.write(ALLOW, "GET", "{\"count\":0}");
        WrongQuestionActivity home = openBook();
        Taps.tap(card(home, 0));
        SeededBackend.settle();
        SubjectWrongCollectActivity book = Robolectric.buildActivity(SubjectWrongCollectActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        SeededBackend.settle();
        return book;
    }

    /** The wrong-question book as the home tab's card opens it for a student without the subscription. */
    private WrongQuestionActivity openBook() throws Exception {
        backend.write("api/v1/student/_/subscribe/status", "GET", "{\"subscribeStatus\":0}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomePageFragment()).commitNow();
        SeededBackend.settle();
        Taps.tap(host.findViewById(R.id.layout_wrong_question));
        SeededBackend.settle();
        WrongQuestionActivity book = Robolectric.buildActivity(WrongQuestionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        SeededBackend.settle();
        return book;
    }

    private static View row(SubjectWrongCollectActivity book, int i) {
        return shownRow(book.findViewById(R.id.recycler_questions), i);
    }

    /** The list's row at position i, scrolled onto the screen as the student does (a question row is high). */
    private static View shownRow(RecyclerView list, int i) {
        list.scrollToPosition(i);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static android.view.View card(WrongQuestionActivity activity, int i) {
        ViewGroup list = activity.findViewById(R.id.contentView);
        return list.getChildAt(i).findViewById(R.id.shadowLayout);
    }

    private static List<String> cards(WrongQuestionActivity activity) {
        ViewGroup list = activity.findViewById(R.id.contentView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.subjectNameText);
            TextView count = list.getChildAt(i).findViewById(R.id.wrongCountText);
            if (name != null) {
                out.add(name.getText() + ":" + count.getText());
            }
        }
        return out;
    }
}
