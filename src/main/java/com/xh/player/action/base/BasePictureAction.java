/*
 * Plain data holder for a picture's source path and its placement, given as left, top, width and
 * height rather than right and bottom. The insert and delete subclasses add nothing, so both carry
 * these same fields. picPath stays null and the floats stay 0 until set.
 */
package com.xh.player.action.base;

/** A picture placed on (or taken off) the canvas. */
public class BasePictureAction extends BaseAction {

    private String picPath;
    private float picLeft;
    private float picTop;
    private float picWidth;
    private float picHeight;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public float getPicLeft() {
        return picLeft;
    }

    public void setPicLeft(float picLeft) {
        this.picLeft = picLeft;
    }

    public float getPicTop() {
        return picTop;
    }

    public void setPicTop(float picTop) {
        this.picTop = picTop;
    }

    public float getPicWidth() {
        return picWidth;
    }

    public void setPicWidth(float picWidth) {
        this.picWidth = picWidth;
    }

    public float getPicHeight() {
        return picHeight;
    }

    public void setPicHeight(float picHeight) {
        this.picHeight = picHeight;
    }
}
