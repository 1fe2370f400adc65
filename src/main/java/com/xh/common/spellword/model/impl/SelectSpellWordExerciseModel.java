/*
 * Supplies the spell-word exercise screen with its questions and its local game state.
 * getSelectQuestionFromNet fetches questions. parseContentAndSaveSelectQuestionBean2SP turns the
 * raw response into a JSON string and stores it in PaperDBManager under a key made from the topic
 * type and homework id. getSelectQuestionNumFromSP and getSelectQuestionListFromSP later read that
 * same key back. The readers expect a flat list for homework types 6 and 2 and topic types -1 and
 * -2, and a list of lists otherwise, so writer and readers must share that branch condition.
 * Unfinished games and game counts come from the local StudentSpellWordGameBean table.
 */
package com.xh.common.spellword.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.abrustu.greendao.StudentSpellWordGameBeanDao;
import com.xh.common.base.XHApplication;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentSpellWordGameBean;
import com.xh.common.doexercise.beans.BaseCodeBean;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requestBean.BookVersionReqBean;
import com.xh.common.http.requests.GameManagerRequest;
import com.xh.common.http.requests.SpellWordsRequestManager;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.spellword.bean.SelectSpellWordsQuestion;
import com.xh.common.spellword.common.http.BaseResponseBeanHelper;
import com.xh.common.spellword.common.util.SpellWordTopicUtil;
import com.xh.common.spellword.model.ISelectSpellWordQuestionJudgeModel;
import com.xh.common.user.UserManager;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, so every method works only from its arguments and the shared database, cache and
 * request helpers.
 */
public class SelectSpellWordExerciseModel implements ISelectSpellWordQuestionJudgeModel {


    /**
     * Picks one request from the homework type and the topic type, and passes the callback
     * straight through to it.
     */
    @Override
    public void getSelectQuestionFromNet(SelectQuestionJudgePresenter.SelectQuestionJudgeBean bean, final RequestCallBack.HttpCallBack callback) {
        String bookId = bean.getBookId();
        String homeWorkId = bean.getHomeWorkId();
        int homeWorkType = bean.getHomeworkType();
        int topicType = bean.getType();
        List<Integer> questionTypeList = bean.getQuestionTypeList();
        // The homework type is checked first. Type 7 goes to selectCorrectionQuestion and types 6
        // and 2 go to pickQuestionTest, both ignoring the topic type. Only other homework types
        // reach the topic-type checks.
        if(7 == homeWorkType){
            GameManagerRequest.selectCorrectionQuestion(bookId, homeWorkId, callback);
        }else if(6 == homeWorkType || 2 == homeWorkType){
            GameManagerRequest.pickQuestionTest(bookId, homeWorkId, callback);
        }else if(topicType == 0 || topicType == 1 || SpellWordTopicUtil.isOwnExerciseQuestion(topicType)){
            // Topic types 0 and 1 send the caller's questionTypeList. For types that
            // SpellWordTopicUtil counts as its own exercise questions, that list is replaced by
            // the util's list for the type.
            boolean isDefaultQuestion = SpellWordTopicUtil.isOwnExerciseQuestion(topicType);
            if(isDefaultQuestion){
                questionTypeList = SpellWordTopicUtil.getQuestionList(topicType);
            }
            GameManagerRequest.getSpellWordQuestionsByExercise(bookId, homeWorkId, questionTypeList, callback);
        }else if(topicType == -1 || topicType == -2){
            // Maps -1 to deleteLevel 0 and -2 to deleteLevel 1.
            int deleteLevel = 0;
            if(topicType == -2){
                deleteLevel = 1;
            }
            GameManagerRequest.getSpellWordQuestionsByLearn(bookId, homeWorkId, deleteLevel, callback);
        }
    }

    /**
     * Looks up one unfinished game, meaning status 1, for the book and homework, and converts it
     * with toStudentGameBean.
     */
    @Override
    public StudentGameBean queryUnFinishGame(String bookId, String homeWorkId) {
        StudentGameBean gameBean;
        // An empty or null homeWorkId matches rows whose HomeWorkId is null, not rows equal to the
        // argument. limit(1).unique() gives at most one row, and whatever it yields, including no
        // match, goes to toStudentGameBean.
        if (TextUtils.isEmpty(homeWorkId)) {
            StudentSpellWordGameBean spellWordGameBean = DBUtil.getStudentSpellWordGameTable().queryBuilder().where(StudentSpellWordGameBeanDao.Properties.BookId.eq(bookId),
                    StudentSpellWordGameBeanDao.Properties.HomeWorkId.isNull(),
                    StudentSpellWordGameBeanDao.Properties.Status.eq(1)).limit(1).unique();
            gameBean = StudentSpellWordGameBean.toStudentGameBean(spellWordGameBean);
        } else {
            StudentSpellWordGameBean spellWordGameBean = DBUtil.getStudentSpellWordGameTable().queryBuilder().where(StudentSpellWordGameBeanDao.Properties.BookId.eq(bookId),
                    StudentSpellWordGameBeanDao.Properties.HomeWorkId.eq(homeWorkId),
                    StudentSpellWordGameBeanDao.Properties.Status.eq(1)).limit(1).unique();
            gameBean = StudentSpellWordGameBean.toStudentGameBean(spellWordGameBean);
        }
        return gameBean;
    }

    /**
     * Same lookup as the two-argument form, with an extra IsHomeWork filter.
     */
    @Override
    public StudentGameBean queryUnFinishGame(String bookId, int homeWorkType, String homeWorkId) {
        StudentGameBean gameBean;
        // homeWorkType filters on IsHomeWork only in this no-homework branch. When homeWorkId is
        // given, the match uses book, id and status 1 alone, so any homework type finds the game.
        if (TextUtils.isEmpty(homeWorkId)) {
            StudentSpellWordGameBean spellWordGameBean = DBUtil.getStudentSpellWordGameTable().queryBuilder().where(StudentSpellWordGameBeanDao.Properties.BookId.eq(bookId),
                    StudentSpellWordGameBeanDao.Properties.HomeWorkId.isNull(),
                    StudentSpellWordGameBeanDao.Properties.Status.eq(1),
                    StudentSpellWordGameBeanDao.Properties.IsHomeWork.eq(homeWorkType)).limit(1).unique();
            gameBean = StudentSpellWordGameBean.toStudentGameBean(spellWordGameBean);
        } else {
            StudentSpellWordGameBean spellWordGameBean = DBUtil.getStudentSpellWordGameTable().queryBuilder().where(StudentSpellWordGameBeanDao.Properties.BookId.eq(bookId),
                    StudentSpellWordGameBeanDao.Properties.Status.eq(1),
                    StudentSpellWordGameBeanDao.Properties.HomeWorkId.eq(homeWorkId)).limit(1).unique();
            gameBean = StudentSpellWordGameBean.toStudentGameBean(spellWordGameBean);
        }
        return gameBean;
    }

    @Override
    public long getHomeWorkNumById(String bookId, String homeWorkId) {
        // Counts, without loading them, the rows for this book and homework whose status is 1, 2,
        // 3 or 4.
        long count = DBUtil.getStudentSpellWordGameTable().queryBuilder().where(StudentSpellWordGameBeanDao.Properties.HomeWorkId.eq(homeWorkId),
                StudentSpellWordGameBeanDao.Properties.BookId.eq(bookId),
                StudentSpellWordGameBeanDao.Properties.Status.in(1,
                        2,
                        3,
                        4)).buildCount().count();
        return count;
    }

    @Override
    public BaseCodeBean parseContentAndSaveSelectQuestionBean2SP(String content, String bookId, String homeWorkId, int homeworkType, int type) {
        // Every path returns a new BaseCodeBean carrying the server message and code. The cache is
        // written only on success.
        BaseCodeBean baseCodeBean = new BaseCodeBean();
        Gson gson = new Gson();
        String responseBodyStr;
        int code;
        // The response is read as a list body or as a single body under the same condition the
        // read methods use. In both cases the body is serialized back to a JSON string for
        // caching.
        if(6 == homeworkType || 2 == homeworkType || type == -1 || type == -2){
            //只有唯一的list
            BaseResponseBeanHelper.BaseResponseBean<List<SelectSpellWordsQuestion>> baseResponseBean
                    = BaseResponseBeanHelper.getActualBody(content);
            baseCodeBean.setMessage(baseResponseBean.getMessage());
            responseBodyStr = gson.toJson(baseResponseBean.getResponseBody());
            code = baseResponseBean.getCode();
        }else {
            BaseResponseBeanHelper.BaseResponseBean<SelectSpellWordsQuestion> baseResponseBean
                    = BaseResponseBeanHelper.getActualBody(content);
            baseCodeBean.setMessage(baseResponseBean.getMessage());
            responseBodyStr = gson.toJson(baseResponseBean.getResponseBody());
            code = baseResponseBean.getCode();
        }
        baseCodeBean.setCode(code);
        // Only code 0 writes the cache. Any other code returns the message and code and leaves the
        // cached data as it was.
        if(code == 0){
            // The key comes from the same gameTypeFromHomeWorkId(type, homeWorkId) call the
            // readers make, so later reads must pass the same type and homeWorkId to find this
            // data.
            String gameType = PaperDBManager.gameTypeFromHomeWorkId(type, homeWorkId);
            saveSelectQuestionBean2SP(responseBodyStr, bookId, gameType);
        }
        return baseCodeBean;
    }

    @Override
    public boolean judgeExistLocalUnUploadNum() {
        // Non-student users always get false, without checking for unsent games.
        if (!XHApplication.isStudent()) {
            return false;
        }
        return TopicUtil.ifExistsUnUploadGames();
    }

    @Override
    public void saveSelectQuestionBean2SP(String selectQuestionBeanStr, String bookId, String type) {
        // type here is the already derived game-type key, not the topic type, and the JSON string
        // is passed last.
        PaperDBManager.saveSelectQuestionData(bookId, type, selectQuestionBeanStr);
    }

    @Override
    public int getSelectQuestionNumFromSP(String bookId, String homeWorkId, int homeWorkType, int type) {
        String gameType = PaperDBManager.gameTypeFromHomeWorkId(type, homeWorkId);
        String selectQuestionData = PaperDBManager.getSelectQuestionData(bookId, gameType);
        // A missing or empty cache entry counts as zero questions.
        if(TextUtils.isEmpty(selectQuestionData)){
            return 0;
        }
        Gson gson = new Gson();
        int questionLength;
        // Topic types -1 and -2 are cached as a single list, like homework types 6 and 2.
        if(6 == homeWorkType || 2 == homeWorkType || type == -1 || type == -2){
            //唯一的list
            List<SelectSpellWordsQuestion> selectSpellWordsQuestions;
            try {
                selectSpellWordsQuestions = gson.fromJson(selectQuestionData, new TypeToken<List<SelectSpellWordsQuestion>>(){}.getType());
            }catch (JsonSyntaxException e){
                return 0;
            }
            if(Utils.isListEmpty(selectSpellWordsQuestions)){
                return 0;
            }
            questionLength = selectSpellWordsQuestions.size();
        }else {
            //二维list
            List<List<SelectSpellWordsQuestion>> lists;
            try {
                lists = gson.fromJson(selectQuestionData, new TypeToken<List<List<SelectSpellWordsQuestion>>>(){}.getType());
            }catch (JsonSyntaxException e){
                return 0;
            }
            if(Utils.isListEmpty(lists)){
                return 0;
            }
            // Only the first inner list is counted. For example, [[q1,q2],[q3]] gives 2, not 3.
            questionLength = lists.get(0).size();
        }
        return questionLength;
    }


    @Override
    public List<SelectSpellWordsQuestion> getSelectQuestionListFromSP(String bookId, String homeWorkId, int homeWorkType, int type) {
        String gameType = PaperDBManager.gameTypeFromHomeWorkId(type, homeWorkId);
        String selectQuestionData = PaperDBManager.getSelectQuestionData(bookId, gameType);
        if(TextUtils.isEmpty(selectQuestionData)){
            // Every failure path returns a new empty ArrayList rather than null, so callers can
            // iterate the result without checks.
            return new ArrayList<>();
        }

        Gson gson = new Gson();
        if(6 == homeWorkType || 2 == homeWorkType || type == -1 || type == -2){
            //唯一的list
            List<SelectSpellWordsQuestion> selectSpellWordsQuestions;
            try {
                selectSpellWordsQuestions = gson.fromJson(selectQuestionData, new TypeToken<List<SelectSpellWordsQuestion>>(){}.getType());
            }catch (JsonSyntaxException e){
                return new ArrayList<>();
            }
            if(Utils.isListEmpty(selectSpellWordsQuestions)){
                return new ArrayList<>();
            }
            return selectSpellWordsQuestions;
        }else {
            //二维list
            List<List<SelectSpellWordsQuestion>> questionLists;
            try {
                questionLists = gson.fromJson(selectQuestionData, new TypeToken<List<List<SelectSpellWordsQuestion>>>(){}.getType());
            }catch (JsonSyntaxException e){
                return new ArrayList<>();
            }
            if(Utils.isListEmpty(questionLists)){
                return new ArrayList<>();
            }

            // Only the first inner list is returned, matching the count taken from lists.get(0).
            return questionLists.get(0);
        }


    }

    /**
     * Stops at the first question whose user type is 1202 or 1301 and returns true. An empty list
     * returns false.
     */
    @Override
    public boolean isExistListenQuestion(List<SelectSpellWordsQuestion> selectSpellWordsQuestions) {
        //判断是否包含听后写词, 连词成句
        for (SelectSpellWordsQuestion selectSpellWordsQuestion : selectSpellWordsQuestions) {
            int questionUserType = selectSpellWordsQuestion.getQuestionUserType();
            if (questionUserType == 1202
                    || questionUserType == 1301) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void getSelectQuestionForStrengthenFromNet(int grade, List<String> knowledgePoints, int questionCount, int bookVersionId,
                                                      RequestCallBack.HttpCallBack callback) {
        // With no knowledge points, questions are chosen by grade, count and book version alone,
        // and the book version is written to the local log. Otherwise the points are sent with the
        // same values.
        if(Utils.isListEmpty(knowledgePoints)){
            GameManagerRequest.selectQuestionForStrengthen(grade, questionCount, bookVersionId, callback);
            LocalLogManager.getInstance().write("bookVersion", "SelectSpellWordExerciseModel->bookVersion:"+bookVersionId);
        }else {
            //不为空, 按知识点选题
            GameManagerRequest.selectQuestionForStrengthenWithNodes(questionCount, bookVersionId, grade, knowledgePoints, callback);
        }
    }

    @Override
    public void requestCatalogData(String bookId,final RequestCallBack.HttpCallBack httpCallBack) {
        // The request carries the book's locally stored library version and the current user's id
        // cast down to int.
        BookVersionReqBean bookVersionReqBean = new BookVersionReqBean();
        bookVersionReqBean.setLibraryBookVersion(new FileDownloadStatusDaoHelper().loadBookVersion(bookId));
        bookVersionReqBean.setStudentId((int)UserManager.getInstance().getLongUserId());

        SpellWordsRequestManager.requestStudentCatalogData(bookId, bookVersionReqBean, httpCallBack);
    }


    /**
     * Returns the constant 10 whatever the state.
     */
    @Override
    public int getPhysicalPower() {
        return 10;
    }

    /**
     * Returns the constant 1 whatever the state.
     */
    @Override
    public int getAvailableNum() {
        return 1;
    }

    /**
     * Returns false for every book, homework and type.
     */
    @Override
    public boolean judgeUseCacheTopic(String bookId, String homeworkId,int type) {
        return false;
    }
}
