/*
 * Holds a pause point for a video, with a playback progress value and an optional thumbnail path,
 * and writes them as one comma-separated line after the fields the base action serializes.
 */
package com.xh.player.action.ppt;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.player.action.base.BaseVideoAction;
import com.xh.player.util.FileUtils;
import com.xh.player.util.StringUtils;

/**
 * 视频暂停
 */
public class VideoPauseAction extends BaseVideoAction {

    //缩略图地址
    private String thumbnailPath;
    private int progress;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public void serialize(StringBuilder sb) {
        AppMethodBeat.i(108209);
        super.serialize(sb);
        // With no thumbnail the line ends after progress, e.g. progress 12 adds "12," and then the
        // newline.
        sb.append(progress).append(",");
        if (!StringUtils.isEmpty(thumbnailPath)) {
            sb.append(FileUtils.getFileName(thumbnailPath)).append(",");
        }
        sb.append("\n");
        AppMethodBeat.o(108209);
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
