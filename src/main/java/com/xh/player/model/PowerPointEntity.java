package com.xh.player.model;

import java.io.Serializable;

/** The slides of a section: the file listing the slide pages and the slide canvas height. */
public class PowerPointEntity implements Serializable {

    private String pptIndexFile;
    private int courseCanvasHeight;

    public String getPptIndexFile() {
        return pptIndexFile;
    }

    public void setPptIndexFile(String pptIndexFile) {
        this.pptIndexFile = pptIndexFile;
    }

    public int getCourseCanvasHeight() {
        return courseCanvasHeight;
    }

    public void setCourseCanvasHeight(int courseCanvasHeight) {
        this.courseCanvasHeight = courseCanvasHeight;
    }
}
