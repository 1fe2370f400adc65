/*
 * Records a stroke on a PPT page and serializes it as action value, time, the stroke converted to
 * text by GeometryViewStroke.convert, and page index.
 */
package com.xh.player.action.ppt;

import com.xh.player.action.base.BaseStrokeAction;
import com.xh.player.util.GeometryViewStroke;

/***
 * PPT文档 笔迹 记录
 */
public class PowerPointStrokeAction extends BaseStrokeAction implements PowerPointAction {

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

        // The base serialize is not invoked first, so this single line is all that is appended for
        // a stroke, ending in a trailing comma and newline.
        playWriter.append(getAction().getValue()).append(",")
                .append(getTime()).append(",")
                .append(GeometryViewStroke.convert(getStroke())).append(",")
                .append(this.pptIndex).append(",")
                .append("\n");
    }
}
