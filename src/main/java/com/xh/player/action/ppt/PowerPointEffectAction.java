/*
 * Records an animation trigger in the PPT player: the page, the animation step, the trigger and
 * whether the step goes back. The values are filled in through setters. serialize writes action
 * value, time, page index, step, trigger and a numeric back flag on one line after whatever the
 * base serialize appends.
 */
package com.xh.player.action.ppt;

import com.xh.player.action.base.BaseAction;

/**
 * 动画触发
 */
public class PowerPointEffectAction extends BaseAction implements PowerPointAction {

    private int pptIndex;

    private int scrollX, scrollY;

    private int step; // 步骤

    private int trigger;    // 触发动作

    private boolean isBack; // 是否后退

    private long timeStamp;

    @Override
    public int getPptIndex() {
        return pptIndex;
    }

    @Override
    public void setPptIndex(int pptIndex) {
        this.pptIndex = pptIndex;
    }

    public int getScrollX() {
        return scrollX;
    }

    public void setScrollX(int scrollX) {
        this.scrollX = scrollX;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getTrigger() {
        return trigger;
    }

    public void setTrigger(int trigger) {
        this.trigger = trigger;
    }

    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public void serialize(StringBuilder playWriter) {
        super.serialize(playWriter);
        // The boolean back flag is written as a number, so a backward step gives 1 and a forward
        // step gives 0. Order is action value, time, page index, step, trigger, flag.
        playWriter.append(getAction().getValue()).append(",")
                .append(getTime()).append(",")
                .append(this.getPptIndex()).append(",")
                .append(this.getStep()).append(",")
                .append(this.getTrigger()).append(",")
                .append(this.isBack() ? 1 : 0).append(",")
                .append("\n");
    }

}
