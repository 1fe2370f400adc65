/*
 * Records a video deletion; serialize appends only a newline after whatever the inherited video
 * action writes.
 */
package com.xh.player.action.ppt;

import com.xh.player.action.base.BaseVideoAction;

/**
 * 视频删除
 **/
public class VideoDeleteAction extends BaseVideoAction {

    public VideoDeleteAction() {
    }

    @Override
    public void serialize(StringBuilder playWriter) {
        super.serialize(playWriter);
        playWriter.append("\n");
    }
}
