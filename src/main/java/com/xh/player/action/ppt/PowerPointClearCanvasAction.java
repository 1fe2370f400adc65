/*
 * Records a canvas clear in the PPT player, tagged with the page index and written as action
 * value, time and page index.
 */
package com.xh.player.action.ppt;

import com.xh.player.action.base.BaseClearCanvasAction;

/**
 * PPT播放器 记录清除画布操作
 */
public class PowerPointClearCanvasAction extends BaseClearCanvasAction implements PowerPointAction{

    /**
     * Page whose canvas was cleared; it is set through the PowerPointAction setter before
     * serialize runs.
     */
    private int pptIndex;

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
        playWriter.append(getAction().getValue()).append(",")
                .append(getTime()).append(",")
                .append(this.getPptIndex()).append(",")
                .append("\n");
    }
}
