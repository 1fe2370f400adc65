package com.xh.player.cover.model;

/**
 * A block covering part of a PDF page until the student slides it away. y and height are
 * fractions of the page height; the course's cover list (JSON) gives them by these names.
 */
public class CoverBlock {

    private float y;
    private float height;
    private boolean hidden;

    public float getY() {
        return y;
    }

    public float getHeight() {
        return height;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
