// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry here.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** A horizontal line at a value of the Y axis, with a label (sizes in dp). */
public class LimitLine {
    private final float limit;
    private final String label;
    private float lineWidth = 1f;
    private int lineColor = Color.RED;
    private int textColor = Color.RED;
    private float textSize = 10f;
    private float[] dash;
    private float dashPhase;
    private LimitLabelPosition labelPosition = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    /** Draws the line as dashes of lineLength with gaps of spaceLength. */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dash = new float[]{lineLength, spaceLength};
        dashPhase = phase;
    }

    /** Dash and gap lengths, or null for a solid line. */
    public float[] getDash() {
        return dash;
    }

    public float getDashPhase() {
        return dashPhase;
    }

    public void setLabelPosition(LimitLabelPosition position) {
        labelPosition = position;
    }

    public LimitLabelPosition getLabelPosition() {
        return labelPosition;
    }

    public enum LimitLabelPosition {
        RIGHT_TOP
    }
}
