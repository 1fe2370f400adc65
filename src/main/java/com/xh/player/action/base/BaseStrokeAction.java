/*
 * Holds one saved stroke list as a string and writes it back as a line of the action file.
 */
package com.xh.player.action.base;

import com.xh.player.util.GeometryViewStroke;

/** Replaces the strokes of the canvas by a saved stroke list. */
public class BaseStrokeAction extends BaseAction {

    private String stroke;

    public String getStroke() {
        return stroke;
    }

    public void setStroke(String stroke) {
        this.stroke = stroke;
    }

    @Override
    public void serialize(StringBuilder playWriter) {
        // The line is the action value, then the time, then the stroke string after
        // GeometryViewStroke.convert, then a trailing comma and a newline.
        playWriter.append(getAction().getValue()).append(",")
                .append(getTime()).append(",")
                .append(GeometryViewStroke.convert(getStroke())).append(",")
                .append("\n");
    }
}
