/*
 * Carries one response as a bean: the users, rival progress entries, two separate lists of
 * competition questions, a PKMatch record and a student id, each set and read through plain
 * accessors with no logic linking the fields. The getters for rival progress and both question
 * lists replace a missing list with a new empty one. getUsers and getStudentMatchInfoResponse
 * return null unchanged, so callers must check those two. The nested SelectTagDto is an
 * independent record of a tag with score and difficulty, and a custom Gson adapter reads and
 * writes its description.
 */
package com.xh.abrustu.networkapi.entity;

import com.google.gson.annotations.JsonAdapter;
import com.xh.common.db.tableBean.PKMatch;
import com.xh.common.pk.CompetitionQuestionBean;
import com.xh.common.pk.PkSpellingBean;
import com.xh.common.pk.PkUserBean;
import com.xh.common.pk.PkUserProgressBean;
import com.xh.common.pk.convert.TagDescriptionJsonAdapter;

import java.util.ArrayList;
import java.util.List;

public class MatchDataRestorationResponse {

    /**
     * Unlike the other lists, this one has no null guard in its getter, so a response without
     * users yields null from getUsers.
     */
    private List<PkUserBean> users;
    private List<PkUserProgressBean> rivalInfoDtoList;
    private List<CompetitionQuestionBean> pkQuestionDtoList;
    private List<CompetitionQuestionBean> questions;

    /**
     * May be null; its getter does no substitution.
     */
    private PKMatch studentMatchInfoResponse;
    private int studentId;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    /**
     * A null list yields a fresh empty ArrayList that is not stored, so items added to the
     * returned list are lost unless passed to the setter; getQuestions and getRivalInfoDtoList
     * behave the same way.
     */
    public List<CompetitionQuestionBean> getPkQuestionDtoList() {
        if (pkQuestionDtoList == null) {
            return new ArrayList<>();
        }
        return pkQuestionDtoList;
    }

    public void setPkQuestionDtoList(List<CompetitionQuestionBean> pkQuestionDtoList) {
        this.pkQuestionDtoList = pkQuestionDtoList;
    }

    public List<CompetitionQuestionBean> getQuestions() {
        if (questions == null) {
            return new ArrayList<>();
        }
        return questions;
    }

    public List<PkUserProgressBean> getRivalInfoDtoList() {
        if (rivalInfoDtoList == null) {
            return new ArrayList<>();
        }
        return rivalInfoDtoList;
    }

    public void setRivalInfoDtoList(List<PkUserProgressBean> rivalInfoDtoList) {
        this.rivalInfoDtoList = rivalInfoDtoList;
    }

    public PKMatch getStudentMatchInfoResponse() {
        return studentMatchInfoResponse;
    }

    public void setStudentMatchInfoResponse(PKMatch studentMatchInfoResponse) {
        this.studentMatchInfoResponse = studentMatchInfoResponse;
    }

    public void setQuestions(List<CompetitionQuestionBean> questions) {
        this.questions = questions;
    }

    public List<PkUserBean> getUsers() {
        return users;
    }

    public void setUsers(List<PkUserBean> users) {
        this.users = users;
    }

    /**
     * Static, so it can be built without an enclosing response; its String getters return an empty
     * string instead of null, so callers can compare or display them directly.
     */
    public static class SelectTagDto {
        private double score;
        private String questionId;
        private String tagCode;
        private int difficulty;
        private String tagName;
        /**
         * Gson hands this field to TagDescriptionJsonAdapter instead of mapping PkSpellingBean's
         * fields by reflection, so the JSON shape is whatever that adapter reads and writes.
         */
        @JsonAdapter(value = TagDescriptionJsonAdapter.class)
        private PkSpellingBean tagDescription;

        public int getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public String getQuestionId() {
            return questionId == null ? "" : questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getTagCode() {
            return tagCode == null ? "" : tagCode;
        }

        public void setTagCode(String tagCode) {
            this.tagCode = tagCode;
        }

        public String getTagName() {
            return tagName == null ? "" : tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }



        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public PkSpellingBean getTagDescription() {
            return tagDescription;
        }

        public void setTagDescription(PkSpellingBean tagDescription) {
            this.tagDescription = tagDescription;
        }

    }
}
