/*
 * Records an audio or video playback operation in the PPT player. It carries page index, media
 * type, operation type, media index, current time and a long parameter, and writes them as one
 * comma-separated line after the base output.
 */
package com.xh.player.action.ppt;

import com.xh.player.action.base.BaseAction;

/**
 * PPT播放器 音视频播放操作记录
 */
public class PowerPointMediaAction extends BaseAction implements PowerPointAction{

    private int mediaType;

    private int type, currentTime, index;
    /**
     * Declared long, unlike the other numeric fields, so it can hold values beyond the int range;
     * it is written as the last field.
     */
    private long param;

    private int pptIndex;

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getParam() {
        return param;
    }

    public void setParam(long param) {
        this.param = param;
    }

    @Override
    public int getPptIndex() {
        return pptIndex;
    }

    @Override
    public void setPptIndex(int pptIndex) {
        this.pptIndex = pptIndex;
    }

    @Override
    public void serialize(StringBuilder playWriter) {
        super.serialize(playWriter);
        // Order is action value, time, page index, media type, type, index, current time, param.
        // Index is written before current time, which differs from the field declaration order, so
        // a reader must follow this sequence.
        playWriter.append(getAction().getValue()).append(",")
                .append(getTime()).append(",")
                .append(this.getPptIndex()).append(",")
                .append(this.getMediaType()).append(",")
                .append(this.type).append(",")
                .append(this.getIndex()).append(",")
                .append(this.getCurrentTime()).append(",")
                .append(this.param).append(",")
                .append("\n");
    }
}
