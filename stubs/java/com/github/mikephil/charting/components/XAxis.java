// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry here.
package com.github.mikephil.charting.components;

/** The horizontal axis; its labels sit below the chart. */
public class XAxis extends AxisBase {
    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public enum XAxisPosition {
        BOTTOM
    }
}
