/*
 * Reads student answer records and question-bank data to build a knowledge-graph learning report.
 * Wrong answers for a game come from the student question table, and their ids feed two later
 * steps. The tag lookup prefers the book's question file and falls back to the student tag table.
 * The lecture count checks each id for a lecture URL.
 */
package com.xh.common.doexercise.model.impl;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.StudentQuestionBeanDao;
import com.xh.abrustu.greendao.StudentTagBeanDao;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.DBUtil;
import com.xh.common.db.questionBean.TagRelationBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.db.tableBean.StudentTagBean;
import com.xh.common.doexercise.model.IKnowledgeGraphSchoolReportModel;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识图谱的学情报告页的相关模块处理
 **/
public class KnowledgeGraphSchoolReportModel implements IKnowledgeGraphSchoolReportModel {
    /**
     * A question counts as wrong when it belongs to the game, has Right equal to 0 and has Status
     * 2 or 5.
     */
    @Override
    public List<StudentQuestionBean> queryWrongQuestionByGameId(long gameId) {
        AppMethodBeat.i(137353);
        List<StudentQuestionBean> studentQuestionBeans = DBUtil.getStudentQuestionTable().queryBuilder().where(
                StudentQuestionBeanDao.Properties.GameId.eq(gameId),
                StudentQuestionBeanDao.Properties.Right.eq(0),
                StudentQuestionBeanDao.Properties.Status.in(2, 5)
        ).list();
        AppMethodBeat.o(137353);
        return studentQuestionBeans;
    }

    @Override
    public List<TagRelationBean> queryWrongQuestionTagByQuestionList(
            String showBookId, List<String> questionList) {
        AppMethodBeat.i(137356);
        // An empty id list returns an empty list without touching either source.
        if (Utils.isListEmpty(questionList)) {
            AppMethodBeat.o(137356);
            return new ArrayList<>();
        }
        List<TagRelationBean> tagRelationBeans = null;
        //优先从题库文件中获取
        if (DBForQuestionUtil.checkBookFileExist(showBookId)) {
            tagRelationBeans = DBForQuestionUtil.getTTagRelationHelper(showBookId).queryTagListByQuestionId(questionList);
        }
        // The table fallback runs both when the book file is missing and when the file lookup
        // found nothing. distinct() drops duplicate rows before each row is converted.
        if (Utils.isListEmpty(tagRelationBeans)) {
            //json查找失败就从数据库表中获取
            tagRelationBeans = new ArrayList<>();
            List<StudentTagBean> studentTagBeans = DBUtil.getStudentTagBeanTable().queryBuilder().where(
                    StudentTagBeanDao.Properties.QuestionId.in(questionList)
            ).distinct().list();
            for (int i = 0; i < studentTagBeans.size(); i++) {
                TagRelationBean tagRelationBean = StudentTagBean.toTagRelationBean(studentTagBeans.get(i));
                tagRelationBeans.add(tagRelationBean);
            }
        }
        AppMethodBeat.o(137356);
        return tagRelationBeans;
    }

    @Override
    public List<String> queryWrongQuestionIdListByGameId(long gameId) {
        AppMethodBeat.i(137360);
        // Keeps the order of the wrong-answer query and does not remove repeated ids.
        List<StudentQuestionBean> studentQuestionBeans = queryWrongQuestionByGameId(gameId);
        List<String> questionIds = new ArrayList<>(studentQuestionBeans.size());
        for (int i = 0; i < studentQuestionBeans.size(); i++) {
            questionIds.add(studentQuestionBeans.get(i).getQuestionId());
        }
        AppMethodBeat.o(137360);
        return questionIds;
    }

    /**
     * Counts wrong questions that have a non-empty lecture URL, so three ids of which one has a
     * URL give 1. It returns 0 without checking any id when the book is not available.
     */
    @Override
    public int getCanListenLectureNum(String showBookId, List<String> wrongQuestionList) {
        AppMethodBeat.i(137363);
        if (!DBForQuestionUtil.checkBookExist(showBookId)) {
            AppMethodBeat.o(137363);
            return 0;
        }
        int wrongLecture = 0;
        for (int i = 0; i < wrongQuestionList.size(); i++) {
            String questionId = wrongQuestionList.get(i);
            String lectureUrl = DBForQuestionUtil.getTLectureHelper(showBookId).getLectureUrlByQuestionId(questionId);
            if (!TextUtils.isEmpty(lectureUrl)) {
                //有讲解
                wrongLecture += 1;
            }
        }
        AppMethodBeat.o(137363);
        return wrongLecture;
    }
}
