/*
 * Records a revoke operation in the PPT player for one page. It writes action value, time and page
 * index on one line after whatever the base serialize appends.
 */
package com.xh.player.action.ppt;

import com.xh.player.action.base.BaseRevokeAction;

/**
 * PPT播放器 撤销操作记录
 */
public class PowerPointRevokeAction extends BaseRevokeAction implements PowerPointAction{

    /**
     * Page the revoke applies to; it is set through the PowerPointAction setter.
     */
    private int pptIndex;

    @Override
    public void serialize(StringBuilder playWriter) {
        super.serialize(playWriter);

        playWriter.append(getAction().getValue()).append(",")
                .append(getTime()).append(",")
                .append(this.getPptIndex()).append(",")
                .append("\n");
    }

    @Override
    public int getPptIndex() {
        return pptIndex;
    }

    @Override
    public void setPptIndex(int pptIndex) {
        this.pptIndex = pptIndex;
    }
}
