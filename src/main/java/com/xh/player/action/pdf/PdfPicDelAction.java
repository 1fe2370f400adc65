/*
 * Serializes the deletion of a picture from a PDF as action value, time and the picture's file
 * name.
 */
package com.xh.player.action.pdf;

import com.xh.player.action.base.BasePictureDelAction;

import java.io.File;

public class PdfPicDelAction extends BasePictureDelAction {

    @Override
    public void serialize(StringBuilder playWriter) {
        super.serialize(playWriter);
        playWriter.append(getAction().getValue()).append(",")
                .append(getTime()).append(",");
        String path = getPicPath();
        // The last separator is kept, so /a/b/c.png is written as /c.png.
        path = path.substring(path.lastIndexOf(File.separator));
        playWriter.append(path).append(",")
                .append("\n");
    }
}
