/*
 * Holds one exam question selection: an exercise id read from the JSON key "excerciseId", a list
 * of questions, a list of JudgeQuestion results and an optional source difficulty. Both list
 * getters return an empty list instead of null, so callers can iterate them without a null check.
 */
package com.xh.common.doexercise.beans;

import com.google.gson.annotations.SerializedName;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.JudgeQuestion;

import java.util.ArrayList;
import java.util.List;

public class ExamSelectQuestionBean {
    /**
     * The spelling in the annotation must match the incoming key. Renaming the Java field is
     * harmless, but changing this string stops the id from being filled.
     */
    @SerializedName("excerciseId")
    private int exerciseId;
    private List<QuestionInfoDtoBean> questionList;
    private List<JudgeQuestion> questionResultList;
    /**
     * Boxed Double, so null can stand for "no difficulty given", separate from 0.0.
     */
    private Double sourceDifficulty;

    public int getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public List<QuestionInfoDtoBean> getQuestionList() {
        AppMethodBeat.i(116176);
        // The empty list returned here is new on every call and is not stored. Items added to it
        // are lost, so use setQuestionList to attach a list.
        if (questionList == null) {
            List<QuestionInfoDtoBean> result = new ArrayList<>();
            AppMethodBeat.o(116176);
            return result;
        }
        AppMethodBeat.o(116176);
        return questionList;
    }

    public void setQuestionList(List<QuestionInfoDtoBean> questionList) {
        this.questionList = questionList;
    }

    public List<JudgeQuestion> getQuestionResultList() {
        AppMethodBeat.i(116179);
        // Same rule as getQuestionList: a fresh, unstored empty list when no results were set.
        if (questionResultList == null) {
            List<JudgeQuestion> result = new ArrayList<>();
            AppMethodBeat.o(116179);
            return result;
        }
        AppMethodBeat.o(116179);
        return questionResultList;
    }

    public void setQuestionResultList(List<JudgeQuestion> questionResultList) {
        this.questionResultList = questionResultList;
    }

    public Double getSourceDifficulty() {
        return sourceDifficulty;
    }

    public void setSourceDifficulty(Double sourceDifficulty) {
        this.sourceDifficulty = sourceDifficulty;
    }
}
