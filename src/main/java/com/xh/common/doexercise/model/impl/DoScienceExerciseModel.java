/*
 * Turns the stored selection string for a book and paper into the StudentQuestionBean list for one
 * game, and trims that stored string once the game is done. fetchProblemsForOneGame reads the
 * string through PaperDBManager and picks one of three Gson parsers by mode and gameType: a
 * depth-study wrapper of bare question ids, a pick wrapper holding a flat question list, or a list
 * of rounds where only the first round is used. deleteSelectQuestion works on the same stored
 * string: it drops the whole entry for gameType 6 or 2 or after the last question, and otherwise
 * removes the first round and saves the rest, so the next fetch sees the next round. Every return
 * path closes the AppMethodBeat trace opened with the same id.
 */
package com.xh.common.doexercise.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.doexercise.beans.PickDepthStudyQuestionWrapBean;
import com.xh.common.doexercise.beans.PickQuestionWrapBean;
import com.xh.common.doexercise.beans.SelectQuestionBean;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class DoScienceExerciseModel extends AbstractDoExerciseModel {

    private static final String TAG = "DoEnglishExerciseModel";

    /**
     * Passes the book id on to the base model.
     */
    public DoScienceExerciseModel(String showBookId) {
        super(showBookId);
    }

    /**
     * Returns an empty list when nothing is stored. Mode 2 is checked before gameType, so mode 2
     * with gameType 6 still uses the strengthen parser. In other modes, gameType 6 or 2 uses the
     * pick parser and any other value uses the round-based parser.
     */
    @Override
    public List<StudentQuestionBean> fetchProblemsForOneGame(String showBookId
            , String paperId, int gameType, int mode) {
        AppMethodBeat.i(127522);
        String selectQuestionResultData = PaperDBManager.getSelectQuestionData(showBookId
                , paperId);
        if (TextUtils.isEmpty(selectQuestionResultData)) {
            AppMethodBeat.o(127522);
            return new ArrayList<>();
        }

        List<StudentQuestionBean> questionList;
        if (mode == 2) {
            //进行强化练习
            questionList =
                    fetchProblemsForOneGameWithPickStrengthenQuestion(selectQuestionResultData);
        } else {
            if (gameType == 6
                    || gameType == 2) {
                questionList = fetchProblemsForOneGameWithPickQuestion(selectQuestionResultData);
            } else {
                questionList = fetchProblemsForOneGameWithSelectQuestion(selectQuestionResultData);
            }
        }
        AppMethodBeat.o(127522);
        return questionList;
    }


    /**
     * Parses the data as a list of rounds, each a list of SelectQuestionBean, and converts only
     * round 0; for example [[q1,q2],[q3]] yields beans for q1 and q2, while q3 waits until
     * deleteSelectQuestion removes the first round. Malformed JSON or no rounds give an empty
     * list.
     */
    private List<StudentQuestionBean> fetchProblemsForOneGameWithSelectQuestion(
            String selectQuestionData) {
        AppMethodBeat.i(127528);
        List<StudentQuestionBean> questionList = new ArrayList<>();
        Gson gson = new Gson();
        List<List<SelectQuestionBean>> selectQuestionResult;
        try {
            selectQuestionResult = gson.fromJson(selectQuestionData
                    , new TypeToken<List<List<SelectQuestionBean>>>() {
                    }.getType());
        } catch (JsonSyntaxException e) {
            AppMethodBeat.o(127528);
            return new ArrayList<>();
        }

        if (Utils.isListEmpty(selectQuestionResult)) {
            AppMethodBeat.o(127528);
            return new ArrayList<>();
        }

        List<SelectQuestionBean> selectQuestions = selectQuestionResult.get(0);
        //获取这一轮次的题目即可
        for (int i = 0; i < selectQuestions.size(); i++) {
            StudentQuestionBean studentQuestionBean = new StudentQuestionBean();
            studentQuestionBean.setQuestionId(selectQuestions.get(i).getQuestionId());
            studentQuestionBean.setCatalogId(selectQuestions.get(i).getCatalogId());
            // The selection's type and level integral become the up-level type and old up-level
            // score, copied one to one.
            studentQuestionBean.setUpLevelType(selectQuestions.get(i).getType());
            studentQuestionBean.setOldUpLevelScore(selectQuestions.get(i).getLevelIntegral());
            questionList.add(studentQuestionBean);
        }
        AppMethodBeat.o(127528);
        return questionList;
    }


    /**
     * Parses a depth-study wrapper; a null result, a null response body or an empty id list each
     * give an empty list.
     */
    private List<StudentQuestionBean> fetchProblemsForOneGameWithPickStrengthenQuestion(
            String pickDepthStudyQuestionStr) {
        AppMethodBeat.i(127534);
        List<StudentQuestionBean> questionList = new ArrayList<>();
        Gson gson = new Gson();

        PickDepthStudyQuestionWrapBean pickStrengthenQuestion;

        try {
            pickStrengthenQuestion = gson
                    .fromJson(pickDepthStudyQuestionStr, PickDepthStudyQuestionWrapBean.class);
        } catch (JsonSyntaxException e) {
            AppMethodBeat.o(127534);
            return new ArrayList<>();
        }

        if (pickStrengthenQuestion == null
                || pickStrengthenQuestion.getResponseBody() == null
                || Utils.isListEmpty(
                pickStrengthenQuestion.getResponseBody().getQuestionIds())) {
            AppMethodBeat.o(127534);
            return new ArrayList<>();
        }
        PickDepthStudyQuestionWrapBean.PickDepthStudyQuestionBean dataResult = pickStrengthenQuestion.getResponseBody();

        // Sets the inherited exerciseId from the response as a side effect; this happens only
        // after the id list is known to be non-empty.
        exerciseId = dataResult.getExcerciseId();
        for (int i = 0; i < dataResult.getQuestionIds().size(); i++) {
            String questionId = dataResult.getQuestionIds().get(i);
            StudentQuestionBean studentQuestionBean = new StudentQuestionBean();
            studentQuestionBean.setQuestionId(questionId);
            // The depth-study data carries only ids, so catalog id, up-level type and score get
            // the fixed values "-1", 1 and 1.0.
            studentQuestionBean.setCatalogId("-1");
            studentQuestionBean.setUpLevelType(1);
            studentQuestionBean.setOldUpLevelScore(1.0);
            questionList.add(studentQuestionBean);
        }

        AppMethodBeat.o(127534);
        return questionList;
    }


    /**
     * Parses a pick wrapper whose response body is a flat list, so every entry in it becomes part
     * of this game; malformed JSON or an empty body gives an empty list.
     */
    private List<StudentQuestionBean> fetchProblemsForOneGameWithPickQuestion(
            String pickQuestionData) {
        AppMethodBeat.i(127541);
        List<StudentQuestionBean> questionList = new ArrayList<>();
        Gson gson = new Gson();

        PickQuestionWrapBean pickQuestion;
        try {
            pickQuestion = gson.fromJson(pickQuestionData, PickQuestionWrapBean.class);
        } catch (JsonSyntaxException e) {
            AppMethodBeat.o(127541);
            return new ArrayList<>();
        }
        if (Utils.isListEmpty(pickQuestion.getResponseBody())) {
            AppMethodBeat.o(127541);
            return new ArrayList<>();
        }

        for (int i = 0; i < pickQuestion.getResponseBody().size(); i++) {
            PickQuestionWrapBean.PickQuestionBean pickQuestionBean = pickQuestion.getResponseBody().get(i);
            StudentQuestionBean studentQuestionBean = new StudentQuestionBean();
            studentQuestionBean.setQuestionId(pickQuestionBean.getQuestionId());
            studentQuestionBean.setCatalogId(pickQuestionBean.getCatalogId());
            studentQuestionBean.setUpLevelType(pickQuestionBean.getType());
            studentQuestionBean.setOldUpLevelScore(pickQuestionBean.getLevelIntegral());
            questionList.add(studentQuestionBean);
        }
        AppMethodBeat.o(127541);
        return questionList;
    }

    /**
     * Delegates to deleteSelectQuestion with isAnswerLastQuestion always false, whatever was
     * passed in, and always returns 0.
     */
    @Override
    public int deleteSelectQuestionForEnglish(String showBookId, String paperId, int gameType, boolean isAnswerLastQuestion) {
        AppMethodBeat.i(127545);
        //其他科目，此方法就是多余的，直接走之前的就行
        deleteSelectQuestion(showBookId,paperId,gameType,false);
        AppMethodBeat.o(127545);
        return 0;
    }

    /**
     * Does nothing when no data is stored, or when the stored string fails to parse or has no
     * rounds.
     */
    @Override
    public void deleteSelectQuestion(String showBookId, String paperId, int gameType
            , boolean isAnswerLastQuestion) {
        AppMethodBeat.i(127551);
        String selectQuestionResultData = PaperDBManager.getSelectQuestionData(showBookId
                , paperId);
        if (TextUtils.isEmpty(selectQuestionResultData)) {
            AppMethodBeat.o(127551);
            return;
        }
        // Game types 6 and 2 use the entire stored entry in fetch, so here it is deleted outright;
        // any entry is also deleted once the last question has been answered.
        if (gameType == 6
                || gameType == 2
                || isAnswerLastQuestion) {
            PaperDBManager.deleteSelectQuestionData(showBookId
                    , paperId);
        } else {
            Gson gson = new Gson();
            List<List<SelectQuestionBean>> selectQuestions;
            try {
                selectQuestions = gson.fromJson(selectQuestionResultData
                        , new TypeToken<List<List<SelectQuestionBean>>>() {
                        }.getType());
            } catch (JsonSyntaxException e) {
                AppMethodBeat.o(127551);
                return;
            }
            if (Utils.isListEmpty(selectQuestions)) {
                AppMethodBeat.o(127551);
                return;
            }
            // Removing round 0 and writing the rest back makes the next fetch return what was
            // round 1; for example [[q1,q2],[q3]] is saved as [[q3]]. With only one round, "[]" is
            // saved, which the round parser then reads as empty.
            selectQuestions.remove(0);
            selectQuestionResultData = gson.toJson(selectQuestions);
            PaperDBManager.saveSelectQuestionData(showBookId, paperId, selectQuestionResultData);
        }
        AppMethodBeat.o(127551);
    }

    /**
     * Always returns an empty string for this model.
     */
    @Override
    public String getEnglishAccuracy(String showBookId, String paperId) {
        return "";
    }
}
