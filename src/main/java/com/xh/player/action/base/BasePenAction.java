package com.xh.player.action.base;

import android.graphics.Color;

/** A pen or rubber point of a stroke. */
public class BasePenAction extends BaseAction {

    private float axisX;
    private float axisY;
    /** Draw type of the stroke (2 pen, 7 rubber, 10 line, 11.. shapes). */
    private int status;
    private float penSize;
    private int penColor;
    private int rubberSize;
    private float pressure;

    public float getAxisX() {
        return axisX;
    }

    public void setAxisX(float axisX) {
        this.axisX = axisX;
    }

    public float getAxisY() {
        return axisY;
    }

    public void setAxisY(float axisY) {
        this.axisY = axisY;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getPenSize() {
        return penSize;
    }

    public void setPenSize(float penSize) {
        this.penSize = penSize;
    }

    public int getPenColor() {
        return penColor;
    }

    public void setPenColor(int penColor) {
        this.penColor = penColor;
    }

    public int getRubberSize() {
        return rubberSize;
    }

    public void setRubberSize(int rubberSize) {
        this.rubberSize = rubberSize;
    }

    public float getPressure() {
        return pressure;
    }

    public void setPressure(float pressure) {
        this.pressure = pressure;
    }

    /**
     * A stroke of the transparent pen: it leaves no path in the notes, only a mark that fades out
     * about a second after it is drawn (the rubber is never one).
     */
    public boolean isNoPathAction() {
        return penColor == Color.TRANSPARENT && status != 7;
    }
}
