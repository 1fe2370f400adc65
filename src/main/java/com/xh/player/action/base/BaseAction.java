package com.xh.player.action.base;

import com.xh.player.model.MouseAction;

/**
 * One line of a lecture's action file: what happened and when (ms from the start of the audio).
 */
public class BaseAction implements Cloneable {

    private MouseAction action;

    private long time;

    /** Set once the action has been drawn, so a seek does not draw it twice. */
    private boolean isHasDrew;

    public MouseAction getAction() {
        return action;
    }

    public void setAction(MouseAction action) {
        this.action = action;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isHasDrew() {
        return isHasDrew;
    }

    public void setHasDrew(boolean hasDrew) {
        isHasDrew = hasDrew;
    }

    /** Writes the action as a line of the action file; subclasses append their fields. */
    public void serialize(StringBuilder playWriter) {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{action=" + action + ", time=" + time + "}";
    }
}
