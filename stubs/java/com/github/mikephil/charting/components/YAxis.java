// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry here.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/** The left vertical axis, with its limit lines. */
public class YAxis extends AxisBase {
    private final List<LimitLine> limitLines = new ArrayList<>();

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }
}
