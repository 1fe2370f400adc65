/*
 * Serializes a picture inserted into a PDF as action value, time, the picture's four bounds and
 * its file name.
 */
package com.xh.player.action.pdf;

import com.xh.player.action.base.BasePictureInsertAction;

import java.io.File;

public class PdfPicInsertAction extends BasePictureInsertAction {

    @Override
    public void serialize(StringBuilder playWriter) {
        super.serialize(playWriter);
        // Right and bottom are derived rather than stored: left 10 with width 50 gives 60, and top
        // 20 with height 30 gives 50.
        playWriter.append(getAction().getValue()).append(",")
                .append(getTime()).append(",")
                .append(getPicLeft()).append(",")
                .append(getPicTop()).append(",")
                .append(getPicLeft() + getPicWidth()).append(",")
                .append(getPicTop() + getPicHeight()).append(",");
        String path = getPicPath();
        // The leading separator is kept, so /a/b/c.png becomes /c.png.
        path = path.substring(path.lastIndexOf(File.separator));
        playWriter.append(path).append(",")
                .append("\n");
    }
}
