/*
 * Fetches, caches and counts practice question banks for one book and optional homework, and reads
 * local game records. The cache is one JSON string per book and homework, read with
 * PaperDBManager.getSelectQuestionData. The code picks a layout for that string by homework type
 * first and book type second: types 7 and 5 use WrongQuestionWrapBean, types 2 and 6 use
 * PickQuestionWrapBean, book type 2 uses a list of SelectEnglishCatalogBean, and every other book
 * uses SelectArtSeriesWrapBean.ResponseBodyBean. A fresh server response is parsed, given the
 * failure counts from the old cached copy, and written back through saveSelectQuestionBean2SP.
 * Later counting and cache decisions read that saved string with the same dispatch, so the
 * dispatch must stay the same in every method.
 */
package com.xh.common.doexercise.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.StudentEnglishGameBeanDao;
import com.xh.common.base.XHApplication;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.StudentEnglishGameBean;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.doexercise.beans.BaseCodeBean;
import com.xh.common.doexercise.beans.PickQuestionWrapBean;
import com.xh.common.doexercise.beans.SelectArtSeriesWrapBean;
import com.xh.common.doexercise.beans.SelectEnglishCatalogBean;
import com.xh.common.doexercise.beans.SelectEnglishQuestionBean;
import com.xh.common.doexercise.beans.SelectEnglishQuestionWrapBean;
import com.xh.common.doexercise.beans.WrongQuestionWrapBean;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requests.GameManagerRequest;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each method that calls AppMethodBeat.i calls AppMethodBeat.o with the same number before every
 * return, including early ones. Any new exit path must keep that pair matched.
 */
public class SelectEnglishQuestionJudgeModel extends SelectQuestionJudgeModel {

    @Override
    public StudentGameBean queryUnFinishGame(String originalBookId, String originalHomeworkId) {
        // Returns the first local English game row for the book with status 1. It matches a null
        // homework id when none is given, and otherwise matches that exact id.
        AppMethodBeat.i(130456);
        StudentEnglishGameBean englishGameBean;
        // An empty or null homework id is matched with isNull() rather than eq(), so rows saved
        // without a homework are found.
        if (TextUtils.isEmpty(originalHomeworkId)) {
            englishGameBean = (StudentEnglishGameBean) DBUtil.getStudentEnglishGameTable().queryBuilder()
                    .where(
                            StudentEnglishGameBeanDao.Properties.BookId.eq(originalBookId),
                            StudentEnglishGameBeanDao.Properties.HomeWorkId.isNull(),
                            StudentEnglishGameBeanDao.Properties.Status.eq(1)
                    ).limit(1).unique();
        } else {
            englishGameBean = (StudentEnglishGameBean) DBUtil.getStudentEnglishGameTable().queryBuilder()
                    .where(
                            StudentEnglishGameBeanDao.Properties.BookId.eq(originalBookId),
                            StudentEnglishGameBeanDao.Properties.HomeWorkId.eq(originalHomeworkId),
                            StudentEnglishGameBeanDao.Properties.Status.eq(1)
                    ).limit(1).unique();
        }

        // The English table row is turned into the shared StudentGameBean type that the base
        // model's callers expect.
        StudentGameBean studentGameBean = StudentEnglishGameBean.toStudentGameBean(englishGameBean);
        AppMethodBeat.o(130456);
        return studentGameBean;
    }

    @Override
    public long getHomeWorkNumById(String originalBookId, String originalHomeworkId) {
        // Counts local rows that match both ids and have any status from 1 through 4. Rows with
        // other status values are not counted.
        AppMethodBeat.i(130460);
        /**
         * 计算此作业在本地已经做过的数量
         * */
        long count = DBUtil.getStudentEnglishGameTable().queryBuilder().where(
                StudentEnglishGameBeanDao.Properties.HomeWorkId.eq(originalHomeworkId),
                StudentEnglishGameBeanDao.Properties.BookId.eq(originalBookId),
                StudentEnglishGameBeanDao.Properties.Status.in(
                        Integer.valueOf(1),
                        Integer.valueOf(2),
                        Integer.valueOf(3),
                        Integer.valueOf(4)))
                .buildCount().count();
        AppMethodBeat.o(130460);
        return count;
    }

    @Override
    public boolean judgeExistLocalUnUploadNum() {
        AppMethodBeat.i(130461);
        // Non-student users are always reported as having nothing to upload, and the local tables
        // are not checked.
        if(!XHApplication.isStudent()){
            AppMethodBeat.o(130461);
            return false;
        }
        boolean numFromDB = TopicUtil.ifExistsUnUploadGames();
        AppMethodBeat.o(130461);
        return numFromDB;
    }

    @Override
    public void getSelectQuestionFromNet(SelectQuestionJudgePresenter.SelectQuestionJudgeBean body, RequestCallBack.HttpCallBack httpCallBack) {
        // Chooses the request endpoint and hands the caller's callback straight to it. Nothing is
        // parsed or cached here.
        AppMethodBeat.i(130464);
        final String bookId = body.getBookId();
        final String homeworkId = body.getHomeWorkId();
        final int homeworkType = body.getHomeworkType();
        /**
         * 根据作业类型和书本类型通过相应的请求获取题库
         */
        if (homeworkType == 7) {
            GameManagerRequest.selectCorrectionQuestion(bookId, homeworkId, httpCallBack);
        } else if (homeworkType == 5) {
            GameManagerRequest.selectWrongQuestion(bookId, homeworkId, httpCallBack);
        } else {
            if (homeworkType == 2 || homeworkType == 6) {
                GameManagerRequest.pickQuestionTest(bookId, homeworkId, httpCallBack);
            } else {
                // The book type is read only for other homework types. Type 5 is tested before the
                // ancient-subscription check, so a type 5 book takes the art-serial request even
                // if BookUtil would also class it as ancient subscription.
                int type = BookProxyManager.getInstance().getBookType(bookId);
                if (type == 5) {
                    GameManagerRequest.selectArtSerialQuestion(bookId, homeworkId, httpCallBack);
                } else if (BookUtil.isAncientSubscription(type)) {
                    GameManagerRequest.selectAncientSubscriptionQuestion(bookId, homeworkId, httpCallBack);
                } else {
                    GameManagerRequest.selectEnglishQuestion(bookId, homeworkId, httpCallBack);
                }
            }
        }
        AppMethodBeat.o(130464);
    }

    @Override
    public int getSelectQuestionNumFromSP(String bookId, String homeworkId, int homeworkType, int englishSubId) {
        // Counts the questions in the cached bank, not the failures. Any missing, empty or
        // unparseable cache gives 0.
        AppMethodBeat.i(130474);
        String selectQuestionStr = PaperDBManager.getSelectQuestionData(bookId, homeworkId);
        if (TextUtils.isEmpty(selectQuestionStr)) {
            AppMethodBeat.o(130474);
            return 0;
        }
        Gson gson = new Gson();
        int totalFailNum = 0;
        /**
         *  根据各种作业的数据结构解析json
         * */
        if (homeworkType == 7 || homeworkType == 5) {
            WrongQuestionWrapBean wrapBean;
            try {
                wrapBean = gson.fromJson(selectQuestionStr, WrongQuestionWrapBean.class);
            } catch (JsonSyntaxException e) {
                AppMethodBeat.o(130474);
                return 0;
            }
            if (wrapBean == null || Utils.isListEmpty(wrapBean.getResponseBody())) {
                AppMethodBeat.o(130474);
                return 0;
            }
            List<WrongQuestionWrapBean.WrongQuestionBean> questionBeans = wrapBean.getResponseBody().get(0);
            if (Utils.isListEmpty(questionBeans)) {
                AppMethodBeat.o(130474);
                return 0;
            }
            totalFailNum = questionBeans.size();
        } else if (homeworkType == 2 || homeworkType == 6) {
            PickQuestionWrapBean wrapBean;
            try {
                wrapBean = gson.fromJson(selectQuestionStr, PickQuestionWrapBean.class);
            } catch (JsonSyntaxException e) {
                AppMethodBeat.o(130474);
                return 0;
            }
            if (wrapBean == null || Utils.isListEmpty(wrapBean.getResponseBody())) {
                AppMethodBeat.o(130474);
                return 0;
            }
            // For pick homework the count is the number of entries in the response body itself.
            totalFailNum = wrapBean.getResponseBody().size();
        } else {
            // The cache layout must match what parseContentAndSaveSelectQuestionBean2SP stored: a
            // bare catalog list for book type 2, and only the art response body otherwise.
            int type = BookProxyManager.getInstance().getBookType(bookId);
            if (type == 2) {
                List<SelectEnglishCatalogBean> catalogBeans;
                try {
                    catalogBeans = gson.fromJson(selectQuestionStr, new TypeToken<List<SelectEnglishCatalogBean>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    AppMethodBeat.o(130474);
                    return 0;
                }
                if (Utils.isListEmpty(catalogBeans)) {
                    AppMethodBeat.o(130474);
                    return 0;
                }
                // Adds the server count of each catalog that still holds questions. For example,
                // catalogs with count 3 and five questions, and count 4 with no questions, give 3.
                for (int i = 0; i < catalogBeans.size(); i++) {
                    SelectEnglishCatalogBean zuYeDBBean = catalogBeans.get(i);
                    int failNum = 0;
                    failNum = zuYeDBBean.getCount();
                    if (!Utils.isListEmpty(zuYeDBBean.getQuestions())) {
                        totalFailNum += failNum;
                    }
                }
            } else {
                SelectArtSeriesWrapBean.ResponseBodyBean responseBodyBean;
                try {
                    // Here any exception, not only a JSON syntax error, is turned into a count of
                    // 0.
                    responseBodyBean = gson.fromJson(selectQuestionStr, SelectArtSeriesWrapBean.ResponseBodyBean.class);
                } catch (Exception e) {
                    AppMethodBeat.o(130474);
                    return 0;
                }
                if (responseBodyBean == null || Utils.isListEmpty(responseBodyBean.getQuestionDtoList())) {
                    AppMethodBeat.o(130474);
                    return 0;
                }
                totalFailNum = responseBodyBean.getQuestionDtoList().size();
            }
        }
        AppMethodBeat.o(130474);
        return totalFailNum;
    }

    @Override
    public boolean judgeUseCacheTopic(String bookId, String homeworkId, int homeworkType) {
        // The divisor is 5 for ancient-subscription books and 2 for all others. The cache is used
        // only when the stored failure total is not a multiple of it: a total of 3 with divisor 2
        // gives 3 % 2 = 1 and returns true, while 4 or 0 gives false.
        AppMethodBeat.i(130480);
        boolean cacheTopic;
        int ancientNum = BookUtil.isAncientSubscription(bookId) ? 5 :
                2;
        // getFailTotalNum returns 0 for a missing or broken cache, so in that case this always
        // evaluates to false.
        cacheTopic = getFailTotalNum(bookId, homeworkId, homeworkType) % ancientNum != 0;
        AppMethodBeat.o(130480);
        return cacheTopic;
    }

    /**
     * Reads the failure total from the cached bank, using the same homework and book type dispatch
     * as the parser that saved it.
     */
    private int getFailTotalNum(String bookId, String homeworkId, int homeworkType) {
        /**
         *  获取本地保存题库中的失败总数
         * */
        AppMethodBeat.i(130485);
        String selectQuestionStr = PaperDBManager.getSelectQuestionData(bookId, homeworkId);
        if (TextUtils.isEmpty(selectQuestionStr)) {
            AppMethodBeat.o(130485);
            return 0;
        }
        if (homeworkType == 7 || homeworkType == 5) {
            int failTotalNumForZhiNengXuanTi = getFailTotalNumForWrongQuestion(selectQuestionStr);
            AppMethodBeat.o(130485);
            return failTotalNumForZhiNengXuanTi;
        } else if (homeworkType == 2 || homeworkType == 6) {
            int failTotalNumForPick = getFailTotalNumForPick(selectQuestionStr);
            AppMethodBeat.o(130485);
            return failTotalNumForPick;
        } else {
            // This branch tests only book type 2 against everything else, so art-serial and
            // ancient-subscription books both read the art layout here.
            int type = BookProxyManager.getInstance().getBookType(bookId);
            if (type == 2) {
                int failTotalNumForEnglish = getFailTotalNumForEnglish(selectQuestionStr);
                AppMethodBeat.o(130485);
                return failTotalNumForEnglish;
            } else {
                int failTotalNumForArt = getFailTotalNumForArt(selectQuestionStr);
                AppMethodBeat.o(130485);
                return failTotalNumForArt;
            }
        }
    }

    /**
     * Returns the wrapper's single stored failure total. An empty response body gives 0 even if a
     * failure count was saved.
     */
    private int getFailTotalNumForWrongQuestion(String selectQuestionStr) {
        AppMethodBeat.i(130487);
        int totalFailNum = 0;
        Gson gson = new Gson();
        WrongQuestionWrapBean wrapBean;
        try {
            wrapBean = gson.fromJson(selectQuestionStr, WrongQuestionWrapBean.class);
        } catch (JsonSyntaxException e) {
            AppMethodBeat.o(130487);
            return 0;
        }
        if(wrapBean == null){
            AppMethodBeat.o(130487);
            return totalFailNum;
        }

        if (Utils.isListEmpty(wrapBean.getResponseBody())) {
            AppMethodBeat.o(130487);
            return totalFailNum;
        }

        totalFailNum = wrapBean.getFailNum();
        AppMethodBeat.o(130487);
        return totalFailNum;
    }

    /**
     * Same rule as the wrong-question reader: the stored total counts only while the response body
     * list is non-empty.
     */
    private int getFailTotalNumForPick(String selectQuestionStr) {
        AppMethodBeat.i(130488);
        int totalFailNum = 0;
        Gson gson = new Gson();
        PickQuestionWrapBean wrapBean;
        try {
            wrapBean = gson.fromJson(selectQuestionStr, PickQuestionWrapBean.class);
        } catch (JsonSyntaxException e) {
            AppMethodBeat.o(130488);
            return 0;
        }

        if (wrapBean == null || Utils.isListEmpty(wrapBean.getResponseBody())) {
            AppMethodBeat.o(130488);
            return totalFailNum;
        }

        totalFailNum = wrapBean.getFailNum();
        AppMethodBeat.o(130488);
        return totalFailNum;
    }


    /**
     * Unlike the other readers, the art reader does not require a non-empty question list. Any
     * parsed body returns its stored failNum.
     */
    private int getFailTotalNumForArt(String selectQuestionStr) {
        AppMethodBeat.i(130492);
        int totalFailNum = 0;
        Gson gson = new Gson();
        SelectArtSeriesWrapBean.ResponseBodyBean wrapBean;
        try {
            wrapBean = gson.fromJson(selectQuestionStr, SelectArtSeriesWrapBean.ResponseBodyBean.class);
        } catch (Exception e) {
            AppMethodBeat.o(130492);
            return 0;
        }

        if (wrapBean == null) {
            AppMethodBeat.o(130492);
            return totalFailNum;
        }
        totalFailNum = wrapBean.getFailNum();
        AppMethodBeat.o(130492);
        return totalFailNum;
    }

    /**
     * Adds only positive catalog failure counts, so zero or negative values add nothing. For
     * example, counts [2, 0, 3] give 5.
     */
    private int getFailTotalNumForEnglish(String selectQuestionStr) {
        AppMethodBeat.i(130500);
        int totalFailNum = 0;
        Gson gson = new Gson();
        List<SelectEnglishCatalogBean> catalogBeans;
        try {
            catalogBeans = gson.fromJson(selectQuestionStr, new TypeToken<List<SelectEnglishCatalogBean>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            AppMethodBeat.o(130500);
            return 0;
        }
        if (Utils.isListEmpty(catalogBeans)) {
            AppMethodBeat.o(130500);
            return 0;
        }
        for (int i = 0; i < catalogBeans.size(); i++) {
            SelectEnglishCatalogBean zuYeDBBean = catalogBeans.get(i);
            if (zuYeDBBean.getFailNum() > 0) {
                totalFailNum += zuYeDBBean.getFailNum();
            }
        }
        AppMethodBeat.o(130500);
        return totalFailNum;
    }

    @Override
    public BaseCodeBean parseContentAndSaveSelectQuestionBean2SP(String content, String bookId, String homeworkId, int homeworkType, int modelId) {
        BaseCodeBean baseCodeBean;
        AppMethodBeat.i(130506);
        // This dispatch must match getFailTotalNum and getSelectQuestionNumFromSP, because they
        // read back what is saved here.
        if (homeworkType == 7 || homeworkType == 5) {
            baseCodeBean = getResponseBodyWithFailNumWithWrongQuestion(content, bookId, homeworkId);
        } else if (homeworkType == 2 || homeworkType == 6) {
            baseCodeBean = getResponseBodyWithFailNumWithPick(content, bookId, homeworkId);
        } else {
            int type = BookProxyManager.getInstance().getBookType(bookId);
            if (type == 2) {
                baseCodeBean = getResponseBodyWithFailNumWithEnglish(content, bookId, homeworkId);
            } else {
                baseCodeBean = getResponseBodyWithFailNumWithArt(content, bookId, homeworkId);
            }
        }
        AppMethodBeat.o(130506);
        return baseCodeBean;
    }

    @Override
    public List<String> saveSeaElectionMatchQuestions(String json, int intigenaceType, String bookId) {
        AppMethodBeat.i(130508);
        BaseCodeBean baseCodeBean;
        if (intigenaceType == 2) {
            baseCodeBean = getResponseBodyWithFailNumWithEnglish(json, bookId, null);
        } else {
            baseCodeBean = getResponseBodyWithFailNumWithArt(json, bookId, null);
        }
        AppMethodBeat.o(130508);
        // This reads questionIds straight from the result. The English and art parsers assign it
        // only after a successful parse with code 0, and the English parser also needs a non-empty
        // catalog list.
        return baseCodeBean.questionIds;
    }

    private BaseCodeBean getResponseBodyWithFailNumWithArt(String content, String bookId, String homeworkId) {
        AppMethodBeat.i(130512);
        // Result codes: -1 means the response could not be parsed, the server's own code
        // otherwise, and 0 means the bank was saved.
        BaseCodeBean baseCodeBean = new BaseCodeBean();
        SelectArtSeriesWrapBean artSeriesWrapBean;
        Gson gson = new Gson();
        try {
            // If Gson returns null for empty content, getMessage throws inside the try, so that
            // case also ends in the -1 result.
            artSeriesWrapBean = gson.fromJson(content, SelectArtSeriesWrapBean.class);
            baseCodeBean.setMessage(artSeriesWrapBean.getMessage());
        } catch (Exception e) {
            baseCodeBean.setMessage("服务器返回数据无法解析，请将问题反馈给智林老师");
            baseCodeBean.setCode(-1);
            AppMethodBeat.o(130512);
            return baseCodeBean;
        }
        baseCodeBean.setCode(artSeriesWrapBean.getCode());
        // A non-zero server code returns early with the server message. The existing cache is left
        // untouched.
        if (baseCodeBean.getCode() != 0) {
            AppMethodBeat.o(130512);
            return baseCodeBean;
        }
        String selectQuestionStr = PaperDBManager.getSelectQuestionData(bookId, homeworkId);
        SelectArtSeriesWrapBean.ResponseBodyBean responseBodyBean = artSeriesWrapBean.getResponseBody();
        // With an existing cache, the new body always takes the old failure total, or 0 if the old
        // text cannot be parsed. Without a cache, the server's failNum is kept.
        if (!TextUtils.isEmpty(selectQuestionStr)) {
            SelectArtSeriesWrapBean.ResponseBodyBean oldResponseBody = null;
            try {
                oldResponseBody = gson.fromJson(selectQuestionStr, SelectArtSeriesWrapBean.ResponseBodyBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            int oldTotalFailNum = 0;
            if (oldResponseBody != null) {
                oldTotalFailNum = oldResponseBody.getFailNum();
            }
            responseBodyBean.setFailNum(oldTotalFailNum);
        }
        List<String> questionIds = new ArrayList<>();
        // Every question in the new body is listed, in server order.
        if (!Utils.isListEmpty(responseBodyBean.getQuestionDtoList())) {
            for (SelectArtSeriesWrapBean.ResponseBodyBean.QuestionDtoListBean questionDtoListBean : responseBodyBean.getQuestionDtoList()) {
                questionIds.add(questionDtoListBean.getQuestionId());
            }
        }
        baseCodeBean.questionIds = questionIds;
        // 保存题库数据到缓存中
        saveSelectQuestionBean2SP(gson.toJson(responseBodyBean),bookId,homeworkId);
        AppMethodBeat.o(130512);
        return baseCodeBean;
    }

    /**
     * Merges old per-catalog failure counts into the new catalog list by catalog id, then saves
     * the whole list.
     */
    private BaseCodeBean getResponseBodyWithFailNumWithEnglish(String content, String bookId, String homeworkId) {
        AppMethodBeat.i(130525);
        BaseCodeBean baseCodeBean = new BaseCodeBean();
        SelectEnglishQuestionWrapBean englishWrapBean;
        Gson gson = new Gson();
        try {
            englishWrapBean = gson.fromJson(content, SelectEnglishQuestionWrapBean.class);
            baseCodeBean.setMessage(englishWrapBean.getMessage());
        } catch (Exception e) {
            baseCodeBean.setMessage("服务器返回数据无法解析，请将问题反馈给智林老师");
            baseCodeBean.setCode(-1);
            AppMethodBeat.o(130525);
            return baseCodeBean;
        }
        baseCodeBean.setCode(englishWrapBean.getCode());
        if (baseCodeBean.getCode() != 0) {
            AppMethodBeat.o(130525);
            return baseCodeBean;
        }
        List<SelectEnglishCatalogBean> allCatalogBeans = englishWrapBean.getResponseBody();
        // An empty catalog list returns code 0 without saving anything or setting questionIds.
        if (Utils.isListEmpty(allCatalogBeans)) {
            AppMethodBeat.o(130525);
            return baseCodeBean;
        }
        HashMap<String, Integer> catalogIdFailNumMap = new HashMap<>();
        int oldTotalFailNum = 0;
        String selectQuestionStr = PaperDBManager.getSelectQuestionData(bookId, homeworkId);
        if (!TextUtils.isEmpty(selectQuestionStr)) {
            //获取旧数据
            List<SelectEnglishCatalogBean> oldCatalogs = null;
            try {
                oldCatalogs = gson.fromJson(selectQuestionStr, new TypeToken<List<SelectEnglishCatalogBean>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (!Utils.isListEmpty(oldCatalogs)) {
                // Only catalogs with a positive failNum enter the map and the old total. Catalogs
                // with zero failures keep the server's value in the new list.
                for (int i = 0; i < oldCatalogs.size(); i++) {
                    SelectEnglishCatalogBean oldCatalogBean = oldCatalogs.get(i);
                    if (oldCatalogBean.getFailNum() > 0) {
                        catalogIdFailNumMap.put(oldCatalogBean.getCatalogId(), oldCatalogBean.getFailNum());
                        oldTotalFailNum += oldCatalogBean.getFailNum();
                    }
                }
                //更新目录下的数量
                if (catalogIdFailNumMap.size() != 0) {
                    // New catalogs whose id was not in the old cache keep the failNum sent by the
                    // server. Old catalogs missing from the new list drop out.
                    for (int i = 0; i < allCatalogBeans.size(); i++) {
                        SelectEnglishCatalogBean catalogBean = allCatalogBeans.get(i);
                        Integer oldFailNum = catalogIdFailNumMap.get(catalogBean.getCatalogId());
                        if (oldFailNum != null) {
                            catalogBean.setFailNum(oldFailNum);
                        }
                    }
                    // Without a homework id, the first catalog's failNum is overwritten with the
                    // old total of all catalogs. For example, old counts A=2 and B=3 give the
                    // first new catalog 5, replacing any value it just took from the map.
                    if (TextUtils.isEmpty(homeworkId) && oldTotalFailNum > 0) {
                        allCatalogBeans.get(0).setFailNum(oldTotalFailNum);
                    }
                }
            }
        }
        List<String> questionIds = new ArrayList<>();
        // Question ids come from the first catalog only. Questions in later catalogs are saved in
        // the cache but not returned.
        SelectEnglishCatalogBean catalogBean = allCatalogBeans.get(0);
        if (!Utils.isListEmpty(catalogBean.getQuestions())) {
            for (SelectEnglishQuestionBean questionBean : catalogBean.getQuestions()) {
                questionIds.add(questionBean.getQuestionId());
            }
        }
        baseCodeBean.questionIds = questionIds;
        // 保存题库数据到缓存中
        saveSelectQuestionBean2SP(gson.toJson(allCatalogBeans),bookId,homeworkId);
        AppMethodBeat.o(130525);
        return baseCodeBean;
    }

    /**
     * Parses a wrong-question response and saves the whole wrapper, so its readers parse the cache
     * as WrongQuestionWrapBean. No question ids are collected.
     */
    private BaseCodeBean getResponseBodyWithFailNumWithWrongQuestion(String content, String bookId, String homeworkId) {
        AppMethodBeat.i(130531);
        BaseCodeBean baseCodeBean = new BaseCodeBean();
        WrongQuestionWrapBean wrongQuestionWrapBean;
        Gson gson = new Gson();
        try {
            wrongQuestionWrapBean = gson.fromJson(content, WrongQuestionWrapBean.class);
            baseCodeBean.setMessage(wrongQuestionWrapBean.getMessage());
        } catch (Exception e) {
            baseCodeBean.setMessage("服务器返回数据无法解析，请将问题反馈给智林老师");
            baseCodeBean.setCode(-1);
            AppMethodBeat.o(130531);
            return baseCodeBean;
        }
        baseCodeBean.setCode(wrongQuestionWrapBean.getCode());
        if (baseCodeBean.getCode() != 0) {
            AppMethodBeat.o(130531);
            return baseCodeBean;
        }
        // 沿用本地旧数据中的失败总数
        String selectQuestionStr = PaperDBManager.getSelectQuestionData(bookId, homeworkId);
        if (!TextUtils.isEmpty(selectQuestionStr)) {
            WrongQuestionWrapBean oldWrongQuestionWrapBean = null;
            try {
                oldWrongQuestionWrapBean = gson.fromJson(selectQuestionStr, WrongQuestionWrapBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            int oldTotalFailNum = 0;
            if (oldWrongQuestionWrapBean != null) {
                oldTotalFailNum = oldWrongQuestionWrapBean.getFailNum();
            }
            // When a cache exists, the old total replaces whatever failNum the server sent, even
            // when the old total is 0.
            wrongQuestionWrapBean.setFailNum(oldTotalFailNum);
        }
        // 保存题库数据到缓存中
        saveSelectQuestionBean2SP(gson.toJson(wrongQuestionWrapBean),bookId,homeworkId);
        AppMethodBeat.o(130531);
        return baseCodeBean;
    }

    /**
     * Same flow as the wrong-question parser, using the pick wrapper. The whole wrapper is saved
     * with the carried-over failure total, and no question ids are collected.
     */
    private BaseCodeBean getResponseBodyWithFailNumWithPick(String content, String bookId, String homeworkId) {
        AppMethodBeat.i(130537);
        BaseCodeBean baseCodeBean = new BaseCodeBean();
        PickQuestionWrapBean pickQuestionWrapBean;
        Gson gson = new Gson();
        try {
            pickQuestionWrapBean = gson.fromJson(content, PickQuestionWrapBean.class);
            baseCodeBean.setMessage(pickQuestionWrapBean.getMessage());
        } catch (Exception e) {
            baseCodeBean.setMessage("服务器返回数据无法解析，请将问题反馈给智林老师");
            baseCodeBean.setCode(-1);
            AppMethodBeat.o(130537);
            return baseCodeBean;
        }
        baseCodeBean.setCode(pickQuestionWrapBean.getCode());
        if (baseCodeBean.getCode() != 0) {
            AppMethodBeat.o(130537);
            return baseCodeBean;
        }
        // 沿用本地旧数据中的失败总数
        String selectQuestionStr = PaperDBManager.getSelectQuestionData(bookId, homeworkId);
        if (!TextUtils.isEmpty(selectQuestionStr)) {
            PickQuestionWrapBean oldPickQuestionWrapBean = null;
            try {
                oldPickQuestionWrapBean = gson.fromJson(selectQuestionStr, PickQuestionWrapBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            int oldTotalFailNum = 0;
            if (oldPickQuestionWrapBean != null) {
                oldTotalFailNum = oldPickQuestionWrapBean.getFailNum();
            }
            pickQuestionWrapBean.setFailNum(oldTotalFailNum);
        }
        // 保存题库数据到缓存中
        saveSelectQuestionBean2SP(gson.toJson(pickQuestionWrapBean),bookId,homeworkId);
        AppMethodBeat.o(130537);
        return baseCodeBean;
    }

    @Override
    public int getAvailableNum() {
        // A fixed value of 1, set here rather than computed from any data.
        return 1;
    }

    @Override
    public int getPhysicalPower() {
        // A fixed value of 10, set here rather than computed from any data.
        return 10;
    }

}
