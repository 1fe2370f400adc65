package com.xh.player.action.base;

/** An action on a video of the lecture; the line starts with action, time and video. */
public class BaseVideoAction extends BaseAction {

    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /** The recorder writes the video's path; playback resolves it to an address. */
    public void setVideoPath(String videoPath) {
        this.videoUrl = videoPath;
    }

    @Override
    public void serialize(StringBuilder playWriter) {
        playWriter.append(getAction().getValue()).append(",")
                .append(getTime()).append(",")
                .append(getVideoUrl()).append(",");
    }
}
