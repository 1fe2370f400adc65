/*
 * Records a strokes event for a PDF that carries a note directory, written as action value, time
 * and directory on one line.
 */
package com.xh.player.action.pdf;

import com.xh.player.action.base.BaseAction;

public class PDFStrokesAction extends BaseAction {
    private String noteDir;

    public String getNoteDir() {
        return noteDir;
    }

    public void setNoteDir(String noteDir) {
        this.noteDir = noteDir;
    }

    @Override
    public void serialize(StringBuilder playWriter) {
        super.serialize(playWriter);
        // A null noteDir is appended by StringBuilder as the text null.
        playWriter.append(getAction().getValue()).append(",")
                .append(getTime()).append(",")
                .append(noteDir).append(",")
                .append("\n");
    }
}
