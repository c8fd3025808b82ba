// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry here.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** What the X and Y axes share: label count and colour, axis and grid lines, fixed ends. */
public abstract class AxisBase {
    private int labelCount = 6;
    private int textColor = Color.DKGRAY;
    private float textSize = 10f;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private Float axisMinimum;
    private Float axisMaximum;

    /** Roughly how many labels to show; they fall on round steps. */
    public void setLabelCount(int count) {
        labelCount = Math.max(1, count);
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** The fixed minimum, or null to follow the data. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** The fixed maximum, or null to follow the data. */
    public Float getAxisMaximum() {
        return axisMaximum;
    }
}
