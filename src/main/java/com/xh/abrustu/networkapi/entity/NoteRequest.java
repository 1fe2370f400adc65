/*
 * Body of a note on a question: text, question id and subject. subjectId stays null until it is
 * set.
 */
package com.xh.abrustu.networkapi.entity;

public class NoteRequest {
    private String noteContent;
    private String questionId;
    private Integer subjectId;

    public void setNoteContent(String noteContent) {
        this.noteContent = noteContent;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }
}
