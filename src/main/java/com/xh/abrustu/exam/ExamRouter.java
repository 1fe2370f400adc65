/*
 * Static helpers that open the exam-related screens. Each builds an explicit Intent for one
 * activity, puts identifiers and flags as extras under string keys that the receiving screen must
 * read back with the same names, and starts it from the caller's Context. The class keeps no
 * state. The bean-based note helper first hands the question and its list to TopicUtil. The
 * knowledge-point helper checks a module switch before navigating.
 */
package com.xh.abrustu.exam;

import android.content.Context;
import android.content.Intent;

import com.xh.abrustu.R;
import com.xh.abrustu.exam.view.TeacherExamNoteActivity;
import com.xh.abrustu.knowledgegraph.ui.impl.KnowledgePointDetailActivity2;
import com.xh.abrustu.networkapi.entity.ExamQuestionInfoEntity;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.StringUtils;
import com.xh.common.util.TopicUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷页面跳转
 */
public class ExamRouter {
    /**
     * 试卷详情页面
     */
    public static void nextExamPaperDetail(Context context, String examId, int subjectId) {
        Intent intent = new Intent(context, ExamPaperDetailActivity.class);
        intent.putExtra("examId", examId);
        intent.putExtra("KEY_SUBJECT_ID", subjectId);
        // No FLAG_ACTIVITY_NEW_TASK is added here or in the other helpers, so callers are expected
        // to pass an Activity context rather than an application context.
        context.startActivity(intent);
    }

    /**
     * 题目讲解页面
     */
    public static void nextExamNote(Context context, String examId,
                                    int questionIndex, QuestionBean questionBean,
                                    List<QuestionBean> list) {
        // The question and its list go through TopicUtil before the Intent is built. Only the id,
        // index and note URL travel as extras; the beans themselves are not put on the Intent.
        TopicUtil.saveQuestion(questionBean, list);
        Intent intent = new Intent(context, ExamNoteActivity.class);
        intent.putExtra("examId", examId);
        intent.putExtra("questionIndex", questionIndex);
        intent.putExtra("questionId", questionBean.getQuestionId());
        ExamQuestionInfoEntity.QuestionInfoDto questionInfoDto = questionBean.getQuestionInfoDto();
        // "noteUrl" is set only when the question has an info DTO and its note list is non-empty.
        // For notes ["a", "b"], the extra is "a". Otherwise the extra is absent, and the note
        // screen reads null for it.
        if (questionInfoDto != null) {
            List<String> noteContent = questionInfoDto.getNoteContent();
            if (!noteContent.isEmpty()) {
                intent.putExtra("noteUrl", noteContent.get(0));
            }
        }
        context.startActivity(intent);
    }

    /**
     * 题目讲解页面
     */
    public static void nextExamNote(Context context, String examId,
                                    int questionIndex, String questionId, String noteUrl) {
        // This overload skips TopicUtil and takes the note URL directly, so a null noteUrl is
        // passed through unchanged.
        Intent intent = new Intent(context, ExamNoteActivity.class);
        intent.putExtra("examId", examId);
        intent.putExtra("questionIndex", questionIndex);
        intent.putExtra("questionId", questionId);
        intent.putExtra("noteUrl", noteUrl);
        context.startActivity(intent);
    }

    public static void nextTeacherExamNote(Context context, String examId,
                                           String questionId, int questionIndex) {
        // The teacher note screen receives no note URL, only the exam id, question id and index.
        Intent intent = new Intent(context, TeacherExamNoteActivity.class);
        intent.putExtra("examId", examId);
        intent.putExtra("questionId", questionId);
        intent.putExtra("questionIndex", questionIndex);
        context.startActivity(intent);
    }


    /**
     * 跳转到看图模式的页面
     */
    public static void nextShowImages(Context from, ArrayList<ExamQuestionInfoEntity.ImageDto> imageList) {
        Intent intent = new Intent(from, ShowImagesActivity.class);
        // The image list is parceled into the Intent, so each ImageDto is written and then
        // recreated in ShowImagesActivity.
        intent.putParcelableArrayListExtra("images", imageList);
        from.startActivity(intent);
    }

    /**
     * 跳转到拍题列表页面
     */
    public static void nextExaminationQuestionList(Context from, String examId, int subjectId,boolean flagStatus,boolean flagWrong) {
        // Extras are added before setClass. This gives the same explicit Intent as passing the
        // class to the constructor.
        Intent intent = new Intent();
        intent.putExtra("examId", examId);
        intent.putExtra("KEY_SUBJECT_ID", subjectId);
        // Both booleans go under separate keys, so the list screen can combine the status and
        // wrong-answer filters independently.
        intent.putExtra("SUB_QUESTION_STATUS",flagStatus);
        intent.putExtra("SUB_QUESTION_WRONG",flagWrong);
        intent.setClass(from, ExaminationQuestionListActivity.class);
        from.startActivity(intent);
    }

    /**
     * 跳转到拍题列表
     * @param isKnowledgeSubject 是否为知识点学科
     */
    public static void nextCaptureHistory(Context from, String examId, int subjectId,boolean isKnowledgeSubject) {
        Intent intent = new Intent();
        intent.putExtra("examId", examId);
        intent.putExtra("KEY_SUBJECT_ID", subjectId);
        intent.putExtra("isKnowledgeSubject",isKnowledgeSubject);
        intent.setClass(from, CaptureHistoryActivity.class);
        from.startActivity(intent);
    }

    /**
     * 跳转到考试历史
     */
    public static void nextTestHistory(Context from, String examId, int subjectId) {
        Intent intent = new Intent();
        intent.putExtra("examId", examId);
        intent.putExtra("KEY_SUBJECT_ID", subjectId);
        intent.setClass(from, TestHistoryActivity.class);
        from.startActivity(intent);
    }

    /**
     * 考点详情新页面2
     */
    public static void nextKnowledgePointDetail2(Context context, String pointId, int subjectId) {
        // When the knowledge module is switched off, the user only sees a no-permission toast and
        // no screen is opened.
        if (!ModuleConfigManager.getInstance().isKnowledgeOpen()) {
            CustomToastUtil.showInfoToast(StringUtils.loadStringRes(R.string.no_permission_hint));
            return;
        }
        Intent intent = new Intent(context, KnowledgePointDetailActivity2.class);
        // The point id is sent under "KEY_NODE_ID", not a point-specific key.
        intent.putExtra("KEY_NODE_ID", pointId);
        intent.putExtra("KEY_SUBJECT_ID", subjectId);
        context.startActivity(intent);
    }

}
