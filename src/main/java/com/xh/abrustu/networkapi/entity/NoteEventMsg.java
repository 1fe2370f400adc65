/*
 * Pairs a note's text with a question id in one mutable object, set through the constructor and
 * changeable later through setters; neither value is checked for null.
 */
package com.xh.abrustu.networkapi.entity;

public class NoteEventMsg {
  private  String noteContent;   //  笔记内容
  private String  questionId;


    public NoteEventMsg(String noteContent, String questionId) {
        this.noteContent = noteContent;
        this.questionId = questionId;
    }

    public String getNoteContent() {
        return noteContent;
    }

    public void setNoteContent(String noteContent) {
        this.noteContent = noteContent;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
