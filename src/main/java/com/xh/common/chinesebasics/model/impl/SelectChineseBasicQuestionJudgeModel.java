/*
 * Fetches Chinese-basics question sets from the server, stores the returned question JSON locally,
 * and answers local questions about games and stored questions. getSelectQuestionFromNet picks a
 * request by game type first and then by homework type. parseContentAndSaveSelectQuestionBean2SP
 * unwraps the server envelope and, on code 0, saves the body through PaperDBManager under a key
 * built by gameTypeFromHomeWorkId. getSelectQuestionNumFromSP later reads the same key back and
 * counts the questions, so it returns nonzero only after a successful save for that book and
 * homework. Unfinished-game and homework counts come from the local greenDAO
 * StudentChineseBasicGameBean table.
 */
package com.xh.common.chinesebasics.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.abrustu.greendao.StudentChineseBasicGameBeanDao;
import com.xh.common.base.XHApplication;
import com.xh.common.chinesebasics.bean.SelectChineseBasicQuestion;
import com.xh.common.chinesebasics.common.http.BaseResponseBeanHelper;
import com.xh.common.chinesebasics.common.util.ChineseBasicTopicUtil;
import com.xh.common.chinesebasics.model.ISelectChineseBasicQuestionJudgeModel;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.StudentChineseBasicGameBean;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.doexercise.beans.BaseCodeBean;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requestBean.BookVersionReqBean;
import com.xh.common.http.requests.GameManagerRequest;
import com.xh.common.http.requests.SpellWordsRequestManager;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;

import java.util.List;

public class SelectChineseBasicQuestionJudgeModel implements ISelectChineseBasicQuestionJudgeModel {

    @Override
    public void getSelectQuestionFromNet(SelectQuestionJudgePresenter.SelectQuestionJudgeBean entity , RequestCallBack.HttpCallBack callBack) {
        // AppMethodBeat.i and AppMethodBeat.o bracket the method for Matrix tracing, so every
        // early return below calls o with the same id first.
        AppMethodBeat.i(111773);
        String bookId = entity.getBookId();
        String homeWorkId = entity.getHomeWorkId();
        // The entity's homework type is used as gameType and its plain type as homeworkType; the
        // checks below depend on that pairing.
        int gameType = entity.getHomeworkType();
        int homeworkType = entity.getType();
        List<Integer> questionTypeList = entity.getQuestionTypeList();
        // Game type decides first: 7 asks for correction questions, 2 or 6 picks homework
        // questions, and only other game types fall through to the homework-type checks.
        if (gameType == 7) {
            GameManagerRequest.selectCorrectionQuestion(bookId, homeWorkId, callBack);
            AppMethodBeat.o(111773);
            return;
        }
        if (gameType == 2 || gameType == 6) {
            //发起作业
            GameManagerRequest.pickQuestionTest(bookId, homeWorkId, callBack);
            AppMethodBeat.o(111773);
            return;
        }
        // Own-exercise homework types also go to the exercise endpoint, but with a question-type
        // list derived from the homework type in place of the entity's list. A homework type that
        // is none of 0, 1, own-exercise or -2 sends no request, so callBack is not called.
        boolean ownExerciseQuestion = ChineseBasicTopicUtil.isOwnExerciseQuestion(homeworkType);
        if (homeworkType == 0 || homeworkType == 1 || ownExerciseQuestion) {
            if (ownExerciseQuestion) {
                questionTypeList = ChineseBasicTopicUtil.getQuestionList(homeworkType);
            }
            //发起练习
            GameManagerRequest.getChineseBasicQuestionsByExercise(bookId, homeWorkId, questionTypeList , callBack);
        } else if (homeworkType == -2) {
            //基础必考
            GameManagerRequest.getChineseBasicQuestionsByPreparation(bookId, homeWorkId, callBack);
        }
        AppMethodBeat.o(111773);
    }

    @Override
    public StudentGameBean queryUnFinishGame(String bookId, String homeWorkId) {
        AppMethodBeat.i(111781);
        StudentChineseBasicGameBean gameBean;
        // An empty or null homeWorkId matches rows whose HomeWorkId column is null, so
        // self-started games are found apart from assigned homework. Either branch returns at most
        // one row with Status 1, or null if none matches.
        if (TextUtils.isEmpty(homeWorkId)) {
            gameBean = DBUtil.getStudentChineseBasicGameTable().queryBuilder().where(
                    StudentChineseBasicGameBeanDao.Properties.BookId.eq(bookId),
                    StudentChineseBasicGameBeanDao.Properties.HomeWorkId.isNull(),
                    StudentChineseBasicGameBeanDao.Properties.Status.eq(1))
                    .limit(1)
                    .unique();
        } else {
            gameBean = DBUtil.getStudentChineseBasicGameTable().queryBuilder().where(
                    StudentChineseBasicGameBeanDao.Properties.BookId.eq(bookId),
                    StudentChineseBasicGameBeanDao.Properties.HomeWorkId.eq(homeWorkId),
                    StudentChineseBasicGameBeanDao.Properties.Status.eq(1))
                    .limit(1)
                    .unique();
        }
        StudentGameBean studentGameBean = StudentChineseBasicGameBean.toStudentGameBean(gameBean);
        AppMethodBeat.o(111781);
        return studentGameBean;
    }

    @Override
    public StudentGameBean queryUnFinishGame(String bookId, int homeworkType, String homeWorkId) {
        AppMethodBeat.i(111788);
        StudentChineseBasicGameBean gameBean;
        // Only the no-homework branch also filters on IsHomeWork; with a homeWorkId, the id alone
        // narrows the row and homeworkType is ignored.
        if (TextUtils.isEmpty(homeWorkId)) {
            gameBean = DBUtil.getStudentChineseBasicGameTable().queryBuilder().where(
                    StudentChineseBasicGameBeanDao.Properties.BookId.eq(bookId),
                    StudentChineseBasicGameBeanDao.Properties.HomeWorkId.isNull(),
                    StudentChineseBasicGameBeanDao.Properties.Status.eq(1),
                    StudentChineseBasicGameBeanDao.Properties.IsHomeWork.eq(homeworkType))
                    .limit(1)
                    .unique();
        } else {
            gameBean = DBUtil.getStudentChineseBasicGameTable().queryBuilder().where(
                    StudentChineseBasicGameBeanDao.Properties.BookId.eq(bookId),
                    StudentChineseBasicGameBeanDao.Properties.Status.eq(1),
                    StudentChineseBasicGameBeanDao.Properties.HomeWorkId.eq(homeWorkId))
                    .limit(1)
                    .unique();
        }
        StudentGameBean studentGameBean = StudentChineseBasicGameBean.toStudentGameBean(gameBean);
        AppMethodBeat.o(111788);
        return studentGameBean;
    }

    @Override
    public long getHomeWorkNumById(String bookId, String homeWorkId) {
        AppMethodBeat.i(111793);
        // Counts the rows for this book and homework whose Status is 1, 2, 3 or 4. Rows with any
        // other status, such as 8 set by dropGameById, are not counted.
        long homeWorkNum = DBUtil.getStudentChineseBasicGameTable().queryBuilder()
                .where(StudentChineseBasicGameBeanDao.Properties.HomeWorkId.eq(homeWorkId),
                        StudentChineseBasicGameBeanDao.Properties.BookId.eq(bookId),
                        StudentChineseBasicGameBeanDao.Properties.Status.in(1, 2, 3, 4))
                .buildCount().count();
        AppMethodBeat.o(111793);
        return homeWorkNum;
    }

    @Override
    public BaseCodeBean parseContentAndSaveSelectQuestionBean2SP(String content , String bookId , String homeWorkId , int gameType , int homeworkType) {
        AppMethodBeat.i(111810);
        BaseCodeBean result = new BaseCodeBean();
        String json;
        int code;
        Gson gson = new Gson();
        // Both branches unwrap the envelope in the same way. The condition matches the one in
        // getSelectQuestionNumFromSP, which uses it to decide between a flat list and a list of
        // lists.
        if (gameType == 6 || gameType == 2 || homeworkType == -2) {
            BaseResponseBeanHelper.BaseResponseBean actualBody = BaseResponseBeanHelper.getActualBody(content);
            result.setMessage(actualBody.getMessage());
            json = gson.toJson(actualBody.getResponseBody());
            code = actualBody.getCode();
        } else {
            BaseResponseBeanHelper.BaseResponseBean actualBody = BaseResponseBeanHelper.getActualBody(content);
            result.setMessage(actualBody.getMessage());
            json = gson.toJson(actualBody.getResponseBody());
            code = actualBody.getCode();
        }
        result.setCode(code);
        // Only a code of 0 stores the body. Any other code leaves earlier stored data in place and
        // passes the code and message back in result.
        if (code == 0) {
            saveSelectQuestionBean2SP(json , bookId , PaperDBManager.gameTypeFromHomeWorkId(homeworkType, homeWorkId));
        }
        AppMethodBeat.o(111810);
        return result;
    }

    @Override
    public boolean judgeExistLocalUnUploadNum() {
        AppMethodBeat.i(111813);
        // Only a student session checks for games not yet uploaded; any other session always gets
        // false.
        if (XHApplication.isStudent()) {
            boolean result = TopicUtil.ifExistsUnUploadGames();
            AppMethodBeat.o(111813);
            return result;
        }
        AppMethodBeat.o(111813);
        return false;
    }

    @Override
    public void saveSelectQuestionBean2SP(String content , String bookId , String homeWorkId) {
        AppMethodBeat.i(111815);
        PaperDBManager.saveSelectQuestionData(bookId, homeWorkId, content);
        AppMethodBeat.o(111815);
    }

    @Override
    public int getSelectQuestionNumFromSP(String bookId , String highType , int gameType , int homeworkType) {
        AppMethodBeat.i(111820);
        // The key is built the same way as in parseContentAndSaveSelectQuestionBean2SP, so
        // highType must carry the homeWorkId used when saving, or nothing is found.
        String json = PaperDBManager.getSelectQuestionData(bookId, PaperDBManager.gameTypeFromHomeWorkId(homeworkType, highType));
        if (TextUtils.isEmpty(json)) {
            AppMethodBeat.o(111820);
            return 0;
        }
        List<SelectChineseBasicQuestion> list;
        List<List<SelectChineseBasicQuestion>> biList;
        Gson gson = new Gson();
        // Flat-list types return the total number of questions. Missing data, malformed JSON and
        // an empty list all return 0.
        if (gameType == 6 || gameType == 2 || homeworkType == -2) {
            try {
                list = gson.fromJson(json, new TypeToken<List<SelectChineseBasicQuestion>>() {}.getType());
            } catch (JsonSyntaxException e) {
                AppMethodBeat.o(111820);
                return 0;
            }
            if (Utils.isListEmpty(list)) {
                AppMethodBeat.o(111820);
                return 0;
            }
            int size = list.size();
            AppMethodBeat.o(111820);
            return size;
        } else {
            try {
                biList = gson.fromJson(json, new TypeToken<List<List<SelectChineseBasicQuestion>>>() {}.getType());
            } catch (JsonSyntaxException e) {
                AppMethodBeat.o(111820);
                return 0;
            }
            if (Utils.isListEmpty(biList)) {
                AppMethodBeat.o(111820);
                return 0;
            }
            // Nested data counts only the first inner list. For example, [[a,b,c],[d]] gives 3,
            // not 4.
            int size = biList.get(0).size();
            AppMethodBeat.o(111820);
            return size;
        }
    }

    @Override
    public int getPhysicalPower() {
        return 10;
    }

    @Override
    public void getSelectQuestionForStrengthenFromNet(int questionNum, List<String> zhangIds, int productId, int bookVersion, RequestCallBack.HttpCallBack callBack) {
        AppMethodBeat.i(111823);
        // With no chapter ids the request covers the book as a whole and the book version is
        // written to the local log. Otherwise the chapter ids limit the question pool. The two
        // calls take the same values in different orders.
        if (Utils.isListEmpty(zhangIds)) {
            LocalLogManager.getInstance().write("SelectChineseBasicQuestionJudgeModel->bookVersion", "bookVersion:" + bookVersion);
            GameManagerRequest.selectQuestionForStrengthen(questionNum, productId, bookVersion, callBack);
        } else {
            GameManagerRequest.selectQuestionForStrengthenWithNodes(productId, bookVersion, questionNum, zhangIds, callBack);
        }
        AppMethodBeat.o(111823);
    }

    @Override
    public boolean judgeUseCacheTopic(String bookId, String homeworkNum, int gameType) {
        return false;
    }

    @Override
    public int getAvailableNum() {
        return 1;
    }

    @Override
    public void requestCatalogData(String bookId, RequestCallBack.HttpCallBack callBack) {
        AppMethodBeat.i(111827);
        BookVersionReqBean request = new BookVersionReqBean();
        FileDownloadStatusDaoHelper statusDaoHelper = new FileDownloadStatusDaoHelper();
        // The catalog request sends the locally recorded library version of the book together with
        // the current user id narrowed to int.
        long bookVersion = statusDaoHelper.loadBookVersion(bookId);
        request.setLibraryBookVersion(bookVersion);
        request.setStudentId((int)UserManager.getInstance().getLongUserId());
        SpellWordsRequestManager.requestStudentCatalogData(bookId, request, callBack);
        AppMethodBeat.o(111827);
    }
}
