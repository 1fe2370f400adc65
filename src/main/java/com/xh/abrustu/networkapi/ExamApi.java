/*
 * Declares the exam calls: exam info, per-question scores, uploading, deleting, updating and
 * downloading papers, teacher-uploaded papers, and two ways to fetch the student's question
 * records. Each returns nothing and reports through a typed listener. The two getStudentGameList
 * overloads differ by their parameters: one takes a student id, a String update time and a page
 * size, the other only an int update time.
 */
package com.xh.abrustu.networkapi;

import com.xh.abrustu.main.beans.ExamGameUploadedResponseBean;
import com.xh.abrustu.main.beans.WrongTranscript;
import com.xh.abrustu.networkapi.entity.ExamInfoEntity;
import com.xh.abrustu.networkapi.entity.ExamQuestionInfoEntity;
import com.xh.abrustu.networkapi.entity.TeacherExamNoteEntity;
import com.xh.common.listener.AbstractOnApiListener;

import java.util.List;

/**
 * Updating a paper names both the new and the old image URL, while deleting names only the image
 * URL to remove.
 */
public interface ExamApi {

    //    1.获取考试信息
    void examInfo(String examId, AbstractOnApiListener<ExamInfoEntity> listener);

    //  2.获取每题的的得分信息
    void examQuestionInfo(String basePictureUrl, AbstractOnApiListener<ExamQuestionInfoEntity> listener);

    //  3.上传试卷
    void uploadNote(String filePath, AbstractOnApiListener<String> listener);

    //  4.删除试卷
    void deleteNote(String examId, String imgUrl, AbstractOnApiListener<Boolean> listener);

    //  5.更新试卷
    void updateNote(String examId, String newImgUrl, String oldImgUrl, AbstractOnApiListener<Boolean> listener);

    //  6.获取老师上传的试卷
    void getTeacherNotes(String studentId, String examId, AbstractOnApiListener<List<TeacherExamNoteEntity>> listener);

    //  7.下载试卷
    void downloadNote(String url, String filePath, AbstractOnApiListener<String> listener);

    //8断点续传拉取所有题目信息
    void getStudentGameList(String studentId,String updateTime,int pageSize,AbstractOnApiListener<List<ExamGameUploadedResponseBean>> listener);
    //  9获取我云端最新的题目信息
    void getStudentGameList(int updateTime, AbstractOnApiListener<List<WrongTranscript>> listener);
}
