package com.xh.player.model;

import com.xh.player.action.base.BaseAction;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One section of a lecture: a directory of the unpacked course holding the section's audio and
 * its action file, whose lines {@link #init} reads into {@link #getActions()} in time order.
 */
public abstract class BaseSectionEntity implements Serializable {

    /** Default number of axis pixels per unit for coordinate-system shapes. */
    public static final int DEFAULT_AXIS_UNIT = 40;

    protected String cwpUnZipPath;
    protected String directory;
    protected String audioFile;
    protected String actionFile;
    /** Length of the section in ms, as the course file gives it. */
    protected long totalTime;
    protected final List<BaseAction> actions = new ArrayList<>();
    protected ActionReader.ActionReaderInterceptor actionReaderInterceptor;

    private int courseVersionCode;
    private int axisUnit = DEFAULT_AXIS_UNIT;
    private boolean isInitialized;

    /** Reads the section from the unpacked course at unZipPath; subclasses then read actions. */
    public void init(String unZipPath) {
        this.cwpUnZipPath = unZipPath;
        this.isInitialized = true;
    }

    public abstract String getAudioFileFullPath();

    public String getCwpUnZipPath() {
        return cwpUnZipPath;
    }

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    /** The section's directory inside the unpacked course. */
    public String getDirectoryAbsolutePath() {
        return cwpUnZipPath + File.separator + getDirectory();
    }

    public String getAudioFile() {
        return audioFile;
    }

    public void setAudioFile(String audioFile) {
        this.audioFile = audioFile;
    }

    public String getActionFile() {
        return actionFile;
    }

    public void setActionFile(String actionFile) {
        this.actionFile = actionFile;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public List<BaseAction> getActions() {
        return actions;
    }

    public int getCourseVersionCode() {
        return courseVersionCode;
    }

    public void setCourseVersionCode(int courseVersionCode) {
        this.courseVersionCode = courseVersionCode;
    }

    public int getAxisUnit() {
        return axisUnit;
    }

    public void setAxisUnit(int axisUnit) {
        this.axisUnit = axisUnit;
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    public void setActionReaderInterceptor(ActionReader.ActionReaderInterceptor interceptor) {
        this.actionReaderInterceptor = interceptor;
    }
}
