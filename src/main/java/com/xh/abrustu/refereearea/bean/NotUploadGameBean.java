/*
 * Wraps a StudentGameBean so that a stored game record can be handed to the not-yet-uploaded list
 * as its own type. The constructor forwards each value it receives to the StudentGameBean
 * constructor in the same order. fromStudentGameBean builds an instance by reading each field of
 * an existing bean through its getters. Parent arguments that the constructor does not take are
 * passed as null, so a copy made this way does not carry those values over from the source bean.
 */
package com.xh.abrustu.refereearea.bean;

import com.xh.common.db.tableBean.StudentGameBean;

public class NotUploadGameBean extends StudentGameBean {

    /**
     * Argument order must match the super call exactly. Long runs of neighbouring parameters share
     * a type (several doubles, then several ints), so a swapped pair would still compile and would
     * quietly store values in the wrong fields.
     */
    public NotUploadGameBean(Long kId, String serverId, String localId, String bookId, long createTime, String homeWorkId, int isHomeWork, double score, double penddingScore, int questionRight, int timeConsuming, int status, long updateTime, int classId, int studentId
            , double upLevelScore,
            double upLevelPenddingScore, double newScore, double newUpLevelScore, double newPenddingScore, double newUpLevelPenddingScore, int newQuestionRight, int accuracy, int failCount, int questionType, int right, int continuousMistakes, int continuousRights, double continuityScore, double surpriseScore, int questionCount, long exerciseId, int versionId, int subjectId, int judgeCount, boolean hasKnowledgeTree, String bookName, String bookType, String version, String showAccuracy, String questionInfoDto, String clientVersion
            , int examCaptureType,
            String examId,
            String examNodeIdListJson,
            String examWrongQuestionId, boolean isReDo,
            Integer nodeCaptureType, String matchId, Integer correctRate, boolean wrongRest, int displayAnswer, long weekTime, int finishGameCount, String sourceBookId, boolean isTimeout) {
        // Five of the parent's arguments are fixed to null: two right after nodeCaptureType, two
        // right after displayAnswer, and the final one.
        super(kId, serverId, localId, bookId, createTime, homeWorkId, isHomeWork, score, penddingScore, questionRight, timeConsuming, status, updateTime, classId, studentId, upLevelScore, upLevelPenddingScore, newScore, newUpLevelScore, newPenddingScore, newUpLevelPenddingScore, newQuestionRight, accuracy, failCount, questionType, right, continuousMistakes, continuousRights, continuityScore, surpriseScore, questionCount, exerciseId, versionId, subjectId, judgeCount, hasKnowledgeTree, bookName, bookType, version, showAccuracy, questionInfoDto, clientVersion, examCaptureType, examId, examNodeIdListJson, examWrongQuestionId, isReDo, nodeCaptureType, null, null, matchId, correctRate, wrongRest, displayAnswer, null, null, weekTime, finishGameCount, sourceBookId, isTimeout, null);
    }

    /**
     * Returns null for a null input. Otherwise it copies field by field, taking isReDo from
     * getRedo and isTimeout from getTimeout. Any value the constructor does not accept is left out
     * of the copy.
     */
    public static NotUploadGameBean fromStudentGameBean(StudentGameBean studentGameBean) {
        if (studentGameBean == null)
            return null;
        return new NotUploadGameBean(studentGameBean.getKId(), studentGameBean.getServerId(), studentGameBean.getLocalId(), studentGameBean.getBookId(), studentGameBean.getCreateTime(), studentGameBean.getHomeWorkId(), studentGameBean.getIsHomeWork(), studentGameBean.getScore(), studentGameBean.getPenddingScore(), studentGameBean.getQuestionRight(), studentGameBean.getTimeConsuming(), studentGameBean.getStatus(), studentGameBean.getUpdateTime(), studentGameBean.getClassId(), studentGameBean.getStudentId(), studentGameBean.getUpLevelScore(), studentGameBean.getUpLevelPenddingScore(), studentGameBean.getNewScore(), studentGameBean.getNewUpLevelScore(), studentGameBean.getNewPenddingScore(), studentGameBean.getNewUpLevelPenddingScore(), studentGameBean.getNewQuestionRight(), studentGameBean.getAccuracy(), studentGameBean.getFailCount(), studentGameBean.getQuestionType(), studentGameBean.getRight(), studentGameBean.getContinuousMistakes(), studentGameBean.getContinuousRights(), studentGameBean.getContinuityScore(), studentGameBean.getSurpriseScore(), studentGameBean.getQuestionCount(), studentGameBean.getExerciseId(), studentGameBean.getVersionId(), studentGameBean.getSubjectId(), studentGameBean.getJudgeCount(), studentGameBean.getHasKnowledgeTree(), studentGameBean.getBookName(), studentGameBean.getBookType(), studentGameBean.getVersion(), studentGameBean.getShowAccuracy(), studentGameBean.getQuestionInfoDto(), studentGameBean.getClientVersion(), studentGameBean.getExamCaptureType(), studentGameBean.getExamId(), studentGameBean.getExamNodeIdListJson(), studentGameBean.getExamWrongQuestionId(), studentGameBean.getRedo(), studentGameBean.getNodeCaptureType(), studentGameBean.getMatchId(), studentGameBean.getCorrectRate(), studentGameBean.getWrongRest(), studentGameBean.getDisplayAnswer(), studentGameBean.getWeekTime(), studentGameBean.getFinishGameCount(), studentGameBean.getSourceBookId(), studentGameBean.getTimeout());
    }
}
