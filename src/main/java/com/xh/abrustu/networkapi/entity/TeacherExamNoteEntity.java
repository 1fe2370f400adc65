/*
 * A note with a name and its content lines, read through getters. selected is the only field with
 * a setter, so it is the only one changed after the object is built.
 */
package com.xh.abrustu.networkapi.entity;

import java.util.List;

public class TeacherExamNoteEntity {
    private String noteName;
    private List<String> noteContent;
    private boolean selected;

    public String getNoteName() {
        return noteName;
    }

    public List<String> getNoteContent() {
        return noteContent;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
