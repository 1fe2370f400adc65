/*
 * Reads and writes local spell-word game and question rows through DBUtil's greenDAO tables, and
 * posts finished games to the server. uploadOneGame chooses the payload by the game's IsHomeWork
 * value. Value -1 sends a self-study summary built from its top-level questions. Values 1 and 0
 * send the game bean with those questions attached. saveTopicList2Db inserts or updates each
 * question under a given game id, and the remaining methods are single queries by id, homework or
 * word type.
 */
package com.xh.common.spellword.model.impl;

import com.xh.abrustu.greendao.HomeWorkResBeanDao;
import com.xh.abrustu.greendao.StudentSpellWordGameBeanDao;
import com.xh.abrustu.greendao.StudentSpellWordQuestionBeanDao;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.StudentSpellWordGameBean;
import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.spellword.bean.upload.PostSelfStudyBean;
import com.xh.common.spellword.model.ISpellWordSchoolReportModel;
import com.xh.common.user.UserManager;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SpellWordSchoolReportModel implements ISpellWordSchoolReportModel {

    public SpellWordSchoolReportModel(String bookId) {
    }

    /**
     * Returns top-level questions only: rows that have a parent question id are left out.
     */
    private static List<StudentSpellWordQuestionBean> queryQuestionListByGameId(Long gameId){
        return DBUtil.getStudentSpellWordQuestionTable().queryBuilder().where(
                StudentSpellWordQuestionBeanDao.Properties.GameId.eq(gameId)
                , StudentSpellWordQuestionBeanDao.Properties.ParentQuestionId.isNull())
                .list();
    }

    private static void uploadOneLearnGameForSpellWord(PostSelfStudyBean postSelfStudyBean, RequestCallBack.HttpCallBack httpCallBack){
        String tempUserId = UserManager.getInstance().getUserId();
        // With the empty first argument the path becomes /api/v1/games/<userId>/selfStudy/game, a
        // relative path like the one the exercise upload builds.
        String url = String.format(Locale.getDefault(), "%s/api/v1/games/%s/selfStudy/game", "", tempUserId);
        HttpBaseReq.requestPost("SA101010",url, postSelfStudyBean, httpCallBack);
    }

    private static void uploadOneExerciseGameForSpellWord(StudentSpellWordGameBean studentSpellWordGameBean, RequestCallBack.HttpCallBack httpCallBack){
        String tempUserId = UserManager.getInstance().getUserId();
        String url = String.format(Locale.getDefault(), "/api/v1/games/%s/word/game", tempUserId);
        HttpBaseReq.requestPost("SA101010",url, studentSpellWordGameBean, httpCallBack);
    }

    @Override
    public void uploadOneGame(StudentSpellWordGameBean gameBean, RequestCallBack.HttpCallBack httpCallBack) {
        // Any IsHomeWork value other than -1, 0 or 1 sends nothing and never calls httpCallBack.
        int isHomeWork = gameBean.getIsHomeWork();
        if(isHomeWork == -1){
            //习得的路上的
            PostSelfStudyBean postSelfStudyBean = new PostSelfStudyBean();
            // Each question contributes only its catalog id, tag code and wrong-word flag to the
            // self-study payload.
            List<StudentSpellWordQuestionBean> questionBeans = queryQuestionListByGameId(gameBean.getKId());
            List<PostSelfStudyBean.Word> wordList = new ArrayList<>();
            for (StudentSpellWordQuestionBean questionBean : questionBeans) {
                PostSelfStudyBean.Word word = new PostSelfStudyBean.Word();
                word.setCatalogId(questionBean.getCatalogId());
                word.setTagCode(questionBean.getTagCode());
                word.setWrongWord(questionBean.isWrongWord());
                wordList.add(word);
            }
            postSelfStudyBean.setWordList(wordList);
            postSelfStudyBean.setBookId(gameBean.getBookId());
            uploadOneLearnGameForSpellWord(postSelfStudyBean, httpCallBack);
        }else if(isHomeWork == 1 || isHomeWork == 0){
            List<StudentSpellWordQuestionBean> questionBeans = queryQuestionListByGameId(gameBean.getKId());
            // The question list is set on the passed bean itself, so the caller's object is
            // changed before it is posted.
            gameBean.setQuestionList(questionBeans);
            uploadOneExerciseGameForSpellWord(gameBean, httpCallBack);
        }
    }

    @Override
    public StudentSpellWordGameBean queryStudentSpellWordGameById(long gameId) {
        return DBUtil.getStudentSpellWordGameTable().query(gameId);
    }

    @Override
    public int getLocalHomeWorkFinishNum(String homeWorkId, String bookId) {
        // Counts only statuses 2, 3 and 4. Status 1 rows are left out, and the long count is cast
        // to int.
        int count = (int) DBUtil.getStudentSpellWordGameTable().queryBuilder()
                .where(StudentSpellWordGameBeanDao.Properties.HomeWorkId.eq(homeWorkId),
                        StudentSpellWordGameBeanDao.Properties.BookId.eq(bookId),
                        StudentSpellWordGameBeanDao.Properties.Status.in(2,
                                3,
                                4)).buildCount().count();
        return count;
    }

    @Override
    public List<StudentSpellWordQuestionBean> getEliminateOrNewAddSpellWord(Long gameId, int type) {
        // Filters by game id and WordType only, so child questions with a parent id are included
        // here, unlike in queryQuestionListByGameId.
        return DBUtil.getStudentSpellWordQuestionTable().queryBuilder().where(
                StudentSpellWordQuestionBeanDao.Properties.GameId.eq(gameId)
                , StudentSpellWordQuestionBeanDao.Properties.WordType.eq(type)).build().list();
    }

    @Override
    public Long saveTopicList2Db(long studentId, StudentSpellWordGameBean spellWordGameBean, int debug) {
        List<StudentSpellWordQuestionBean> questionBeans = spellWordGameBean.getQuestionList();
        // An empty question list saves nothing, not even the list strings below, and returns
        // studentId unchanged.
        if (Utils.isListEmpty(questionBeans)) {
            return studentId;
        }

        // The perfect and progress lists are turned into JSON strings on the bean. The game row
        // itself is not written by this method.
        String perfectListStr = JsonUtil.toJsonString(spellWordGameBean.getPerfectList());
        String progressListStr = JsonUtil.toJsonString(spellWordGameBean.getProgressList());
        spellWordGameBean.setPerfectListStr(perfectListStr);
        spellWordGameBean.setProgressListStr(progressListStr);

        for (int i = 0; i < questionBeans.size(); i++) {
            StudentSpellWordQuestionBean questionBean = questionBeans.get(i);
            // studentId is stored as each question's game id, and the method returns that same
            // value.
            questionBean.setGameId(studentId);
            questionBean.setServerId(spellWordGameBean.getServerId());
            try {
                // A row with the same game id, question id and catalog id is updated in place by
                // reusing its primary key; otherwise a new row is inserted. Repeated saves
                // therefore don't duplicate questions. When several rows match, only the first
                // one's id is reused.
                List<StudentSpellWordQuestionBean> questionBeanList = DBUtil.getStudentSpellWordQuestionTable().queryBuilder().where(
                        StudentSpellWordQuestionBeanDao.Properties.GameId.eq(studentId)
                        , StudentSpellWordQuestionBeanDao.Properties.QuestionId.eq(questionBean.getQuestionId())
                        , StudentSpellWordQuestionBeanDao.Properties.CatalogId.eq(questionBean.getCatalogId())
                ).list();
                if (Utils.isListEmpty(questionBeanList)) {
                    DBUtil.getStudentSpellWordQuestionTable().insert(questionBean);
                } else {
                    Long id = questionBeanList.get(0).getId();
                    questionBean.setId(id);
                    DBUtil.getStudentSpellWordQuestionTable().update(questionBean);
                }
            } catch (Exception e) {
                // A failure on one question is printed and skipped, so the remaining questions are
                // still saved.
                e.printStackTrace();
            }

        }
        return studentId;
    }

    @Override
    public HomeWorkResBean getHomeWorkById(String homeworkId) {
        // Takes the homework row with this id, limited to one.
        return (HomeWorkResBean) DBUtil.getHomeWorkResBeanTable().queryBuilder().where(HomeWorkResBeanDao.Properties.Id.eq(homeworkId)).limit(1).unique();
    }
}
