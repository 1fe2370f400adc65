package com.xh.common.widget.radarview;

import android.graphics.Color;

import java.util.List;

/**
 * One series of a radar chart: a value per vertex and the colour it is drawn in.
 */
public class RadarData {
    private final List<Float> values;
    private int color = Color.parseColor("#1890FF");

    public RadarData(List<Float> values) {
        this.values = values;
    }

    public List<Float> getValues() {
        return values;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
