/*
 * Adds integer placement, integer size and a thumbnail path to the inherited video url and path.
 * serialize is inherited unchanged, so a written line carries only the action, the time and the
 * video url, not these fields.
 */
package com.xh.player.action.ppt;

import com.xh.player.action.base.BaseVideoAction;

/** Places a video on the canvas at (x, y) with its size and thumbnail. */
public class VideoInsertAction extends BaseVideoAction {

    private int x;

    private int y;

    private int width;

    private int height;

    private String thumbnailPath;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
