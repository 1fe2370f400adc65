/*
 * Navigation calls for the home-page module, each building an explicit Intent and passing book,
 * game and subject identifiers as string-keyed extras. Which catalogue screen opens for a book is
 * decided by BookUtil checks on the book id, with the generic BookCatalogueActivity as the
 * fallback. The class also finishes activities tracked after the sea-election detail screen and
 * shows the collect-list dialog. For that dialog, WrongCollectHelper supplies the FragmentManager.
 */
package com.xh.abrustu.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.xh.abrustu.chinesebasics.ui.impl.StudentChineseBasicCataActivity;
import com.xh.abrustu.competition.view.SeaElectionDetailActivity;
import com.xh.abrustu.helper.WrongCollectHelper;
import com.xh.abrustu.homepage.ui.impl.BookCatalogueActivity;
import com.xh.abrustu.homepage.ui.impl.BookCatalogueArtsActivity;
import com.xh.abrustu.homepage.ui.impl.HistoryTopicListActivity;
import com.xh.abrustu.spelling.ui.impl.StudentWordsBookCatalogActivity;
import com.xh.abrustu.wrongquestion.dialog.OldCollectListDialogFragment;
import com.xh.common.base.BrushActivityLifecycleManager;
import com.xh.common.module.HomePageModule;
import com.xh.common.module.impl.BaseModuleImpl;
import com.xh.common.util.BookUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class HomePageModuleImpl extends BaseModuleImpl implements HomePageModule {

    @Override
    public void turnToBookCatalogueActivity(Activity activity, String bookName, String bookId) {
        // Always opens the generic catalogue whatever the book type, unlike goToOpenTopic, which
        // routes by book id.
        Intent i = new Intent(activity, BookCatalogueActivity.class);
        i.putExtra("KEY_BOOK_NAME", bookName);
        i.putExtra("KEY_BOOK_ID", bookId);
        activity.startActivity(i);
    }

    @Override
    public void jump2WatchProblem(Activity activity, long gameId, String bookId, int gameType, int topicType, List<String> questionsHasLecture, String questionMarks, int subjectId) {
        Intent intent = new Intent(activity, HistoryTopicListActivity.class);
        intent.putExtra("KEY_GAME_ID", gameId);
        intent.putExtra("KEY_BOOK_ID", bookId);
        intent.putExtra("KEY_GAME_TYPE", gameType);
        intent.putExtra("KEY_TOPIC_TYPE", topicType);
        // A subject id of zero counts as "no subject": the extra is left out, so the receiver
        // falls back to its own default.
        if (subjectId!=0){
            intent.putExtra("KEY_SUBJECT_ID",subjectId);
        }

        // The cast requires the caller to pass an ArrayList or null; any other List implementation
        // throws ClassCastException here.
        intent.putStringArrayListExtra("KEY_QUESTIONS_HAS_LECTURE", (ArrayList<String>) questionsHasLecture);
        // Null or empty marks are left out instead of being sent as an empty extra.
        if (!TextUtils.isEmpty(questionMarks)) {
            intent.putExtra("KEY_QUESTION_MARKS", questionMarks);
        }
        activity.startActivity(intent);
    }

    @Override
    public void jump2WatchProblem(Activity activity, long gameId, String bookId, int topicType) {
        Intent intent = new Intent(activity, HistoryTopicListActivity.class);
        intent.putExtra("KEY_GAME_ID", gameId);
        intent.putExtra("KEY_BOOK_ID", bookId);
        intent.putExtra("KEY_TOPIC_TYPE", topicType);
        activity.startActivity(intent);
    }


    @Override
    public void goToOpenTopic(Activity activity, String bookId, String bookName) {
        Intent i = new Intent(activity, BookCatalogueActivity.class);
        // Checks run in order and the first match wins: spelling words, then Chinese basics, then
        // English; an id that matches none keeps BookCatalogueActivity.
        if (BookUtil.isSpellWords(bookId)) {
            i.setClass(activity, StudentWordsBookCatalogActivity.class);
        } else if (BookUtil.isChineseBasic(bookId)) {
            i.setClass(activity, StudentChineseBasicCataActivity.class);
        } else if (BookUtil.isEnglish(bookId)) {
            i.setClass(activity, BookCatalogueArtsActivity.class);
        }
        i.putExtra("KEY_BOOK_NAME", bookName);
        i.putExtra("KEY_BOOK_ID", bookId);
        activity.startActivity(i);
    }


    @Override
    public void goToOpenTopicNoSkip(Activity activity, String bookId, String bookName) {
        // Same routing as goToOpenTopic but with no Chinese-basics branch, so such books go on to
        // the English check or the generic catalogue.
        Intent i = new Intent(activity, BookCatalogueActivity.class);
        if (BookUtil.isSpellWords(bookId)) {
            i.setClass(activity, StudentWordsBookCatalogActivity.class);
        } else if (BookUtil.isEnglish(bookId)) {
            i.setClass(activity, BookCatalogueArtsActivity.class);
        }
        i.putExtra("KEY_BOOK_NAME", bookName);
        i.putExtra("KEY_BOOK_ID", bookId);
        activity.startActivity(i);
    }

    @Override
    public void finishSeaActivityAfter() {
        // Asks the brush lifecycle manager to finish the activities it tracks after
        // SeaElectionDetailActivity.
        BrushActivityLifecycleManager.getInstance().finishActivityAfter(SeaElectionDetailActivity.class);
    }

    @Override
    public void showCollectListDialogFragment(Context context, String bookId, String questionId, String collectPrimaryId,
                                              int examType, int subjectId, boolean needSeparation) {
        // The dialog is built only when WrongCollectHelper invokes the callback with a
        // FragmentManager; bookId and collectPrimaryId go only to the dialog, not to the helper.
        WrongCollectHelper.handle(context, examType, questionId, subjectId, null,
                new Function1<FragmentManager, Unit>() {
                    @Override
                    public Unit invoke(FragmentManager manager) {
                        new OldCollectListDialogFragment()
                                .setQuestionId(questionId)
                                .setCollectPrimaryId(collectPrimaryId)
                                .setWrongList(false)
                                .setSubjectId(subjectId)
                                .setBookId(bookId)
                                .show(manager);
                        // The Unit result carries no value, so null is returned from the Java
                        // side.
                        return null;
                    }
                });
    }
}
