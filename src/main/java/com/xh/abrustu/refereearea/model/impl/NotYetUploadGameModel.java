/*
 * Collects unfinished game records from the local game tables and writes single records back. The
 * isSeaElection flag, fixed at construction, decides which tables are read and whether records
 * must have a match id. Each row becomes a NotUploadGameBean, and a missing book name is filled in
 * from the book table. Writing a record back picks the target table from the kind of book its
 * bookId names, converting the bean to that table's type first.
 */
package com.xh.abrustu.refereearea.model.impl;

import android.text.TextUtils;

import com.xh.abrustu.greendao.BookBeanDao;
import com.xh.abrustu.greendao.StudentChineseBasicGameBeanDao;
import com.xh.abrustu.greendao.StudentEnglishGameBeanDao;
import com.xh.abrustu.greendao.StudentGameBeanDao;
import com.xh.abrustu.greendao.StudentSpellWordGameBeanDao;
import com.xh.abrustu.refereearea.bean.NotUploadGameBean;
import com.xh.abrustu.refereearea.model.INotYetUploadGameModel;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.BookBean;
import com.xh.common.db.tableBean.StudentChineseBasicGameBean;
import com.xh.common.db.tableBean.StudentEnglishGameBean;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentSpellWordGameBean;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class NotYetUploadGameModel implements INotYetUploadGameModel {
    private boolean isSeaElection;

    public NotYetUploadGameModel(boolean isSeaElection) {
        this.isSeaElection = isSeaElection;
    }

    @Override
    public List<NotUploadGameBean> getAllNotYetUploadGames() {
        List<StudentGameBean>
                studentGameBeanList;
        // In sea election mode only the general and English game tables are read, and only rows
        // with a non-null match id, so spell word and Chinese basic games are left out.
        if (isSeaElection) {
            // Every query in this method selects rows with status 2, 3 or 4. The list returned
            // here is appended to afterwards, so it must be mutable.
            studentGameBeanList = DBUtil.getStudentGameTable().queryBuilder().where(StudentGameBeanDao.Properties.Status.in(3, 4, 2), StudentGameBeanDao.Properties.MatchId.isNotNull()).list();
            List<StudentEnglishGameBean> studentGameBeans = DBUtil.getStudentEnglishGameTable().queryBuilder().where(StudentEnglishGameBeanDao.Properties.Status.in(3, 4, 2), StudentEnglishGameBeanDao.Properties.MatchId.isNotNull()).list();
            studentGameBeanList.addAll(StudentEnglishGameBean.fromEnglishStudentGameBean(studentGameBeans));
        } else {
            // Outside sea election the match id is not checked and four tables are merged. Each is
            // converted to StudentGameBean before being appended, so the result order is general,
            // English, spell word, then Chinese basic.
            studentGameBeanList = DBUtil.getStudentGameTable().queryBuilder().where(StudentGameBeanDao.Properties.Status.in(3, 4, 2)).list();
            //# Begin 适配英文游戏数据表 StudentEnglishGame
            List<StudentEnglishGameBean> studentGameBeans = DBUtil.getStudentEnglishGameTable().queryBuilder().where(StudentEnglishGameBeanDao.Properties.Status.in(3, 4, 2)).list();
            studentGameBeanList.addAll(StudentEnglishGameBean.fromEnglishStudentGameBean(studentGameBeans));
            // # End 适配英文游戏数据表 StudentEnglishGame

            //# Begin 适配拼词游戏数据表StudentSpellWordGame
            List<StudentSpellWordGameBean> studentSpellWordGameBeans = DBUtil.getStudentSpellWordGameTable().queryBuilder().where(StudentSpellWordGameBeanDao.Properties.Status.in(3, 4, 2)).list();
            studentGameBeanList.addAll(StudentSpellWordGameBean.transformToStudentGameBeanList(studentSpellWordGameBeans));
            // # End 适配拼词游戏数据表StudentSpellWordGame
            // # Begin 适配语文基础游戏数据表StudentChineseBasicGameBean
            List<StudentChineseBasicGameBean> studentChineseBasicGameBeanList = DBUtil.getStudentChineseBasicGameTable().queryBuilder().where(StudentChineseBasicGameBeanDao.Properties.Status.in(3, 4, 2)).list();
            studentGameBeanList.addAll(StudentChineseBasicGameBean.transformToStudentGameBeanList(studentChineseBasicGameBeanList));
            // # End 适配语文基础游戏数据表StudentChineseBasicGameBean

        }
        // An empty merge yields a new empty list, never null.
        if (Utils.isListEmpty(studentGameBeanList)) {
            return new ArrayList<>();
        } else {
            List<NotUploadGameBean> notUploadGameBeans = new ArrayList<>();
            for (StudentGameBean studentGameBean : studentGameBeanList) {
                NotUploadGameBean notUploadGameBean = NotUploadGameBean.fromStudentGameBean(studentGameBean);
                notUploadGameBeans.add(notUploadGameBean);
                // The book lookup runs only for records whose stored name is empty or null. It
                // queries the book table by bookId for at most one row.
                if (TextUtils.isEmpty(notUploadGameBean.getBookName())) {
                    List<BookBean> bookBeanList = null;
                    try {
                        bookBeanList = DBUtil.getBookBeanTable().queryBuilder().where(BookBeanDao.Properties.BookId.eq(studentGameBean.getBookId())).limit(1).list();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    // When no book row comes back, the placeholder name 书籍不存在 is set so the record
                    // still has a non-empty name.
                    if (Utils.isListEmpty(bookBeanList)) {
                        notUploadGameBean.setBookName("书籍不存在");
                    } else {
                        notUploadGameBean.setBookName(bookBeanList.get(0).getBookName());
                    }
                }
            }
            return notUploadGameBeans;
        }
    }

    @Override
    public void deleteOneGameBean(StudentGameBean gameBean) {
        String testPaperId = gameBean.getBookId();
        String selectOrJudgeId = gameBean.getHomeWorkId();
        // Runs before the table update. Failures here are swallowed inside deleteSelectQuestion,
        // so the update below still happens.
        deleteSelectQuestion(testPaperId, selectOrJudgeId);
        String bookId = gameBean.getBookId();
        // Branches are tried in order and the first matching book kind picks the table. Science,
        // knowledge and any unmatched book all go to the general game table.
        if (BookUtil.isChineseBasic(bookId)) {
            DBUtil.getStudentChineseBasicGameTable().update(StudentChineseBasicGameBean.fromStudentGameBean(gameBean));
        } else if (BookUtil.isScience(bookId) || BookUtil.isKnowledge(bookId)) {
            DBUtil.getStudentGameTable().update(gameBean);
        } else if (BookUtil.isEnglish(bookId) || BookUtil.isAncientSubscription(bookId)) {
            DBUtil.getStudentEnglishGameTable().update(StudentEnglishGameBean.fromStudentGameBean(gameBean));

        } else if (BookUtil.isSpellWords(bookId)) {
            // Spell word rows are reloaded by kId and only the status is copied over, so the other
            // fields of the passed bean are not written for this kind.
            StudentSpellWordGameBean swgb = DBUtil.getStudentSpellWordGameTable().query(gameBean.getKId());
            swgb.setStatus(gameBean.getStatus());
            DBUtil.getStudentSpellWordGameTable().update(swgb);
        } else {
            DBUtil.getStudentGameTable().update(gameBean);
        }
    }

    /**
     * Prints and swallows any exception so that a failing cleanup does not stop the caller's
     * update.
     */
    private void deleteSelectQuestion(String bookId, String selectId) {
        try {
            PaperDBManager.deleteSelectQuestionData(bookId, selectId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
