// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry here.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** The key of the lines: a mark in each line's colour and its label. Shown once a position is set. */
public class Legend {
    private LegendPosition position;
    private LegendForm form = LegendForm.CIRCLE;
    private float textSize = 10f;
    private int textColor = Color.BLACK;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public LegendPosition getPosition() {
        return position;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public enum LegendPosition {
        ABOVE_CHART_LEFT
    }

    public enum LegendForm {
        CIRCLE
    }
}
