package com.xh.player.action.base;

/** An action on a video of the lecture; the line starts with action, time and video. */
public class BaseVideoAction extends BaseAction {

    private String videoUrl;

    private String videoPath;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /** The local file of the video, set from the url-to-path map before playback; null until then. */
    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    @Override
    public void serialize(StringBuilder playWriter) {
        playWriter.append(getAction().getValue()).append(",")
                .append(getTime()).append(",")
                .append(getVideoUrl()).append(",");
    }
}
